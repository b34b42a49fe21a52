/*
 * Tests the full list screen, MoreItemActivity, which gets an "item" from "1" to "8" and a title
 * through its intent. With lists() in the database, item n shows the node NODES[n-1] in a vertical
 * list, last child first. Tapping a row's download button or its picture opens PLPDownload with
 * that child's url. A node that changes while the screen is open replaces the list; after the
 * screen is destroyed, further changes leave it as it was.
 */
package com.pelnovel.plp_collection;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.plp_collection.Activity.MoreItemActivity;
import com.pelnovel.plp_collection.Activity.PLPDownload;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FullListTest extends AppTestCase {

    private static ActivityController<MoreItemActivity> start(String item, String title) {
        Intent intent = new Intent().putExtra("item", item).putExtra("title", title);
        ActivityController<MoreItemActivity> list = Robolectric.buildActivity(MoreItemActivity.class, intent).setup();
        idle();
        return list;
    }

    @Test
    public void showsTheNodeLastChildFirstAndOpensADesign() throws Exception {
        database(lists());
        MoreItemActivity screen = start("8", "Recent Design").get();

        assertEquals("Recent Design", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.prog).getVisibility());
        RecyclerView list = screen.findViewById(R.id.recview);
        // The home sections are not checked for orientation; here the list must be vertical.
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertEquals(3, list.getAdapter().getItemCount());

        // Firebase orders keys that are integers by number, 1, 2, 10, so a top row holding child
        // "10" shows that the list runs from the last child.
        View top = firstShown(list);
        top.findViewById(R.id.download).performClick();
        Intent design = nextStarted();
        assertEquals(PLPDownload.class.getName(), design.getComponent().getClassName());
        assertEquals("recent/url10", design.getStringExtra("link"));
        top.findViewById(R.id.logo).performClick();
        assertEquals("recent/url10", nextStarted().getStringExtra("link"));
    }

    @Test
    public void eachItemListsItsOwnNodeAndItsChangesWhileOpen() throws Exception {
        database(lists());
        for (int item = 1; item <= 8; item++) {
            String node = NODES[item - 1];
            ActivityController<MoreItemActivity> screen = start(String.valueOf(item), "");
            RecyclerView list = screen.get().findViewById(R.id.recview);
            firstShown(list).findViewById(R.id.logo).performClick();
            assertEquals(node + "/url10", nextStarted().getStringExtra("link"));

            // Two children replace the three, so an open screen follows changes.
            change(node, children(node, "1", "2"));
            assertEquals(node, 2, list.getAdapter().getItemCount());
            screen.destroy();
            change(node, children(node, "1"));
            // The count stays at 2 after destroy and a one-child write, so the screen stops
            // listening once it is destroyed.
            assertEquals(node, 2, list.getAdapter().getItemCount());
        }
    }
}
