/*
 * Drives the design screen, PLPDownload, against the local HTTP server that AppTestCase starts.
 * Each test opens the screen with a link, taps download, and then checks the progress dialog, the
 * toast and the file left in the public Downloads folder. Both storage permissions are granted
 * before each test. The slow case holds the transfer halfway by way of the shared release latch,
 * and frees it only after the cancel.
 */
package com.pelnovel.plp_collection;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnovel.plp_collection.Activity.PLPDownload;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Random;

public class DesignScreenTest extends AppTestCase {

    /**
     * At 100,000 bytes the body spans many 8192-byte reads, so the percentage label moves through
     * several values before it reaches 100%.
     */
    private final byte[] zip = new byte[100_000];
    private PLPDownload screen;

    @Before
    public void grant() {
        // The fixed seed gives the same bytes on every run, so the saved file can be compared with
        // them byte for byte.
        new Random(7).nextBytes(zip);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the design screen with this link and taps its download button. */
    private AlertDialog download(String link) {
        Intent intent = new Intent().putExtra("img", "").putExtra("link", link);
        screen = Robolectric.buildActivity(PLPDownload.class, intent).setup().get();
        screen.findViewById(R.id.download).performClick();
        idle();
        // This is null when the tap showed no dialog, and the empty-link test relies on that.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void downloadsTheLinkIntoDownloadsWithProgress() throws Exception {
        AlertDialog dialog = download(serve(zip) + "/ok.zip");
        TextView percent = dialog.findViewById(R.id.parsen);
        // An empty "img" extra still leaves a drawable in the picture view.
        assertNotNull(((ImageView) screen.findViewById(R.id.img)).getDrawable());

        waitUntil(() -> !dialog.isShowing());
        assertEquals("100%", percent.getText().toString());
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved("PLP_Collection").length);
        assertArrayEquals(zip, Files.readAllBytes(saved("PLP_Collection")[0].toPath()));
    }

    @Test
    public void aTransferOfUnknownSizeShowsNoPercentage() throws Exception {
        AlertDialog dialog = download(serve(zip) + "/unsized.zip");
        waitUntil(() -> !dialog.isShowing());
        // With length 0, HttpServer sends the body chunked, so DownloadRequest gets -1 as the
        // total, and the label still reads 0% when the dialog closes, although every byte was
        // saved.
        assertEquals("0%", ((TextView) dialog.findViewById(R.id.parsen)).getText().toString());
        assertArrayEquals(zip, Files.readAllBytes(saved("PLP_Collection")[0].toPath()));
    }

    @Test
    public void anEmptyOrMissingLinkSaysSo() {
        for (String link : new String[] {"", null}) {
            assertNull(download(link));
            assertEquals("Link Not Found Contact Developer", ShadowToast.getTextOfLatestToast());
        }
        // Two links give exactly two toasts, one per tap and no others.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedTransferSaysWhy() throws Exception {
        AlertDialog dialog = download(serve(zip) + "/missing.zip");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast is the screen's text followed directly by the 404 body, which DownloadRequest
        // reads from the error stream, with no space between them.
        assertEquals("Network error timeout please try againno such design", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelStopsTheTransferAndLeavesNoFile() throws Exception {
        AlertDialog dialog = download(serve(zip) + "/slow.zip");
        TextView percent = dialog.findViewById(R.id.parsen);
        // /slow.zip sends 50,000 of the 100,000 bytes and then waits on release, so progress stops
        // at exactly 50%.
        waitUntil(() -> percent.getText().toString().equals("50%"));

        dialog.findViewById(R.id.cancel1).performClick();
        // The cancel comes before the release, so DownloadRequest's loop sees cancelled before its
        // next read and writes none of the remaining bytes.
        release.countDown();
        assertFalse(dialog.isShowing());
        // The pause gives the transfer thread time to end and delete the file; idle then runs any
        // posted reports, which are dropped after a cancel, so no toast appears.
        Thread.sleep(200);
        idle();
        assertEquals(0, saved("PLP_Collection").length);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
