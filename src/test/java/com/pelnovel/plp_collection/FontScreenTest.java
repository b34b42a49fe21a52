/*
 * Tests the font screen, FontDownload, which takes its link from the database's font/link and
 * saves the pack in Downloads under a name starting Bijoy_All_font_SampleStudio. Every test but
 * the denial case keeps both storage permissions granted. That case withdraws them and walks
 * Dexter's flow by hand: the tap starts DexterActivity, the test builds that activity from the
 * started intent, answers the system's request, and expects a download dialog afterwards. The
 * other tests cover an empty link, a later change to the link, and the tiles that open the full
 * lists.
 */
package com.pelnovel.plp_collection;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.karumi.dexter.DexterActivity;
import com.pelnovel.plp_collection.Activity.FontDownload;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

public class FontScreenTest extends AppTestCase {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    private static FontDownload start() {
        FontDownload screen = Robolectric.buildActivity(FontDownload.class).setup().get();
        // Idling lets the database's first answer reach the screen before the test taps anything.
        idle();
        return screen;
    }

    @Test
    public void downloadsTheFontPackFromTheDatabaseLink() throws Exception {
        byte[] fonts = "the fonts' zip".getBytes();
        // The link must be in the file before start, because the screen reads it when it starts.
        database(new JSONObject().put("font", new JSONObject().put("link", serve(fonts) + "/ok.zip")));
        start().findViewById(R.id.download).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        waitUntil(() -> !dialog.isShowing());
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved("Bijoy_All_font_SampleStudio").length);
        assertArrayEquals(fonts, Files.readAllBytes(saved("Bijoy_All_font_SampleStudio")[0].toPath()));

        // A later change of the link is no new tap: it starts nothing.
        change("font/link", serve(fonts) + "/ok.zip");
        // The same dialog object as before shows that no second dialog was built.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void afterADenialTheRequestGoesOnToTheSystem() throws Exception {
        database(new JSONObject().put("font", new JSONObject().put("link", serve("fonts".getBytes()) + "/ok.zip")));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        for (String permission : new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}) {
            // Each permission reports that a rationale should be shown, the state after an earlier
            // denial, while the request is still expected to reach the system.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        start().findViewById(R.id.download).performClick();
        // Robolectric only records started activities, so the test builds DexterActivity itself
        // from the intent the tap started.
        ActivityController<DexterActivity> asking = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup();
        idle();

        ShadowActivity.PermissionsRequest request = shadowOf(asking.get()).getLastRequestedPermission();
        assertNotNull("the system was never asked", request);
        // The permissions are granted in the package manager before the result is delivered, so
        // any later check agrees with the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        asking.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        asking.destroy();
        // Destroying the asking activity and idling lets the result reach the screen; a dialog
        // afterwards means the download went ahead.
        idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anEmptyLinkStartsNothing() throws Exception {
        database(new JSONObject().put("font", new JSONObject().put("link", "")));
        start().findViewById(R.id.download).performClick();
        idle();
        // An empty link shows no dialog and writes no file.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, saved("Bijoy_All_font_SampleStudio").length);
    }

    @Test
    public void tilesOpenTheirLists() throws Exception {
        database(lists());
        FontDownload screen = start();
        // Each row is {view id, "item", "title"}, the same shape HomeScreenTest uses for its
        // buttons.
        Object[][] tiles = {{R.id.ediPoster, "7", "Islamic Poster Design"}, {R.id.fb_cover, "2", "Facebook Cover Design"},
                {R.id.card_design, "1", "Business Card Design"}};
        opensLists(screen, tiles);
        screen.findViewById(R.id.fontColl).performClick();
        // The font tile starts the font screen again, even from the font screen itself.
        assertEquals(FontDownload.class.getName(), nextStarted().getComponent().getClassName());
    }
}
