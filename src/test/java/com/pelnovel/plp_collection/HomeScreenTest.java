/*
 * Tests the home screen, MainActivity, which shows eight sections, each a title and a list filled
 * from one node in NODES, last child first. The tests fill the database with lists(), start the
 * screen and idle, then check each section, its live changes, the hidden state before any data,
 * the buttons that open full lists under both ad names, the font tile, and the question that back
 * asks before closing.
 */
package com.pelnovel.plp_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.plp_collection.Activity.FontDownload;
import com.pelnovel.plp_collection.Activity.MainActivity;
import com.pelnovel.plp_collection.Activity.PLPDownload;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeScreenTest extends AppTestCase {

    /** Each list, its node, and its section's title, in the order of NODES. */
    static final int[] LISTS = {R.id.recview_card, R.id.recview_fb, R.id.recview_Political, R.id.recview_bd_day,
            R.id.recview_Sports, R.id.recview_education, R.id.recview_islamic, R.id.recview_recent};
    /**
     * Before any data arrives the sections-hidden test expects every one of these titles to be
     * GONE.
     */
    static final int[] TITLES = {R.id.title2, R.id.title3, R.id.title4, R.id.title5, R.id.title6, R.id.title7,
            R.id.title8, R.id.titlerecent};

    /** Each home button, with the "item" and "title" that it opens the full list with. */
    static final Object[][] BUTTONS = {
            {R.id.more_recent, "8", "Recent Design"}, {R.id.more_item8, "7", "Islamic Poster Design"},
            {R.id.more_item7, "6", "Education Cover Design"}, {R.id.more_item6, "5", "Sports Cover Design"},
            {R.id.more_item5, "4", "Bangladesh Day Poster"}, {R.id.more_item4, "3", "Political Poster Design"},
            {R.id.more_item, "1", "Business Card Design"}, {R.id.more_item1, "2", "Facebook Cover Design"},
            {R.id.ediPoster, "7", "Islamic Poster Design"}, {R.id.fb_cover, "2", "Facebook Cover Design"},
            {R.id.card_design, "1", "Business Card Design"}};

    private MainActivity start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets each node's answer reach its section before the checks.
        idle();
        return home;
    }

    @Test
    public void fillsEverySectionFromItsNodeLastChildFirst() throws Exception {
        database(lists());
        MainActivity home = start();

        // The progress bar hides once the data is in.
        assertEquals(View.GONE, home.findViewById(R.id.prog).getVisibility());
        // No name stored: StartApp's banner, and no AdMob one.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.banner)).getChildCount());
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        for (int i = 0; i < LISTS.length; i++) {
            assertEquals(NODES[i], View.VISIBLE, home.findViewById(TITLES[i]).getVisibility());
            RecyclerView list = home.findViewById(LISTS[i]);
            assertEquals(NODES[i], 3, list.getAdapter().getItemCount());
            // The children in key order are 1, 2, 10: the last one, 10, comes first.
            firstShown(list).performClick();
            Intent design = nextStarted();
            assertEquals(PLPDownload.class.getName(), design.getComponent().getClassName());
            // The "img" extra carries the child's picture address; nothing listens on port 1, so
            // only the text is compared.
            assertEquals("http://localhost:1/" + NODES[i] + "/img10", design.getStringExtra("img"));
            assertEquals(NODES[i] + "/url10", design.getStringExtra("link"));
        }
    }

    @Test
    public void aChangedNodeReplacesItsSection() throws Exception {
        database(lists());
        MainActivity home = start();
        for (int i = 0; i < LISTS.length; i++) {
            // Replacing a node with children "1" and "2" must leave its section with 2 rows.
            change(NODES[i], children(NODES[i], "1", "2"));
            assertEquals(NODES[i], 2, ((RecyclerView) home.findViewById(LISTS[i])).getAdapter().getItemCount());
        }
    }

    @Test
    public void sectionsStayHiddenUntilTheirDataArrives() throws Exception {
        // No file exists at this path, so every title stays hidden and the progress bar stays up.
        System.setProperty("firebase.database.file", folder.getRoot() + "/none.json");
        MainActivity unread = start();
        for (int title : TITLES) {
            assertEquals(View.GONE, unread.findViewById(title).getVisibility());
        }
        assertEquals(View.VISIBLE, unread.findViewById(R.id.prog).getVisibility());

        // A node that exists but has no children still counts as data: its title shows over an
        // empty list.
        database(new JSONObject().put("fb_design", new JSONObject()));
        MainActivity read = start();
        assertEquals(View.VISIBLE, read.findViewById(R.id.title3).getVisibility());
        assertEquals(0, ((RecyclerView) read.findViewById(R.id.recview_fb)).getAdapter().getItemCount());
    }

    @Test
    public void homeButtonsOpenTheirLists() throws Exception {
        database(lists());
        opensLists(start(), BUTTONS);
    }

    @Test
    public void homeButtonsOpenTheirListsWithAdmobToo() throws Exception {
        // commit writes synchronously, so AdsPref reads "admob" as soon as the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_pref", Context.MODE_PRIVATE)
                .edit().putString("ads_name", "admob").commit();
        database(lists());
        MainActivity home = start();
        // Under "admob" the AdMob view shows and the StartApp banner stays empty, the reverse of
        // the default case.
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.banner)).getChildCount());
        opensLists(home, BUTTONS);
        home.findViewById(R.id.fontColl).performClick();
        assertEquals(FontDownload.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fontTileOpensTheFontScreen() throws Exception {
        database(lists());
        start().findViewById(R.id.fontColl).performClick();
        assertEquals(FontDownload.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeClosing() throws Exception {
        database(lists());
        MainActivity home = start();

        home.onBackPressed();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(asked.isShowing());
        asked.findViewById(R.id.No).performClick();
        // "No" closes the question and leaves the screen running.
        assertFalse(asked.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A second back builds a new dialog; "yes" closes it and finishes the screen.
        again.findViewById(R.id.yes).performClick();
        assertFalse(again.isShowing());
        assertTrue(home.isFinishing());
    }
}
