/*
 * Checks the bottom navigation bar on all four screens. On each of the three other screens, home
 * starts MainActivity, while on MainActivity itself home starts nothing. On every screen, the
 * my-file item starts MainActivity, and the more item starts a share chooser that carries the
 * app's link text.
 */
package com.pelnovel.plp_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.pelnovel.plp_collection.Activity.FontDownload;
import com.pelnovel.plp_collection.Activity.MainActivity;
import com.pelnovel.plp_collection.Activity.MoreItemActivity;
import com.pelnovel.plp_collection.Activity.PLPDownload;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NavigationTest extends AppTestCase {

    @Test
    public void bottomNavigationOnEveryScreen() throws Exception {
        database(lists());
        Intent list = new Intent().putExtra("item", "1").putExtra("title", "Business Card Design");
        // The empty link causes no trouble here, because the download button is never tapped.
        Intent design = new Intent().putExtra("img", "").putExtra("link", "");
        Activity[] screens = {
                Robolectric.buildActivity(MoreItemActivity.class, list).setup().get(),
                Robolectric.buildActivity(PLPDownload.class, design).setup().get(),
                Robolectric.buildActivity(FontDownload.class).setup().get()};
        for (Activity screen : screens) {
            tap(screen, R.id.home);
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
            checkMyFileAndShare(screen);
        }

        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(home, R.id.home);
        // Home on the home screen starts no activity at all.
        assertNull(nextStarted());
        checkMyFileAndShare(home);
    }

    private static void checkMyFileAndShare(Activity screen) {
        tap(screen, R.id.myfile);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(screen, R.id.more);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, so the test unwraps it to
        // check the text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(screen.getString(R.string.applink), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void tap(Activity screen, int item) {
        // Searching inside bottom_Navigation finds the bar's item rather than any other view with
        // the same id on the screen.
        screen.findViewById(R.id.bottom_Navigation).findViewById(item).performClick();
        // Idling runs whatever the click posted before the test checks for a started activity.
        idle();
    }
}
