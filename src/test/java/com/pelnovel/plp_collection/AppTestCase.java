package com.pelnovel.plp_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.pelnovel.plp_collection.Activity.MoreItemActivity;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** What the screens' tests share: their database file, an HTTP server on 127.0.0.1, and waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * The order matters: item "n" of the full list is NODES[n - 1], and HomeScreenTest's LISTS and
     * TITLES follow it.
     */
    static final String[] NODES = {"card_design", "fb_design", "political_design", "bd_all_day",
            "Sports_Cover", "education_poster", "islamic_Cover", "recent"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Released by a test to let the server's /slow.zip answer finish. */
    final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;

    @After
    public void stopServer() {
        // Released first so a /slow.zip handler still waiting in await can return instead of
        // holding its thread.
        release.countDown();
        if (server != null) {
            server.stop(0);
        }
    }

    /** Points the database at a file of this JSON. */
    void database(JSONObject tree) throws IOException {
        File file = folder.newFile();
        Files.writeString(file.toPath(), tree.toString());
        // Tests call this before starting the screen that should read the file.
        System.setProperty("firebase.database.file", file.getPath());
    }

    /**
     * Each list node with the children "10", "1" and "2", in that order in the file. No server
     * listens at their pictures' address, so the lists show the placeholder.
     */
    static JSONObject lists() throws JSONException {
        JSONObject tree = new JSONObject();
        for (String node : NODES) {
            // The file order 10, 1, 2 differs from key order 1, 2, 10, so the last child by key is
            // not the last one in the file.
            tree.put(node, new JSONObject(children(node, "10", "1", "2")));
        }
        return tree;
    }

    /** A list node's children with these keys, in this order. */
    static Map<String, Object> children(String node, String... keys) {
        Map<String, Object> children = new LinkedHashMap<>();
        for (String key : keys) {
            // The url is only a mark, e.g. "recent/url10", that tests match in the started intent.
            children.put(key, Map.of("img", "http://localhost:1/" + node + "/img" + key, "url", node + "/url" + key));
        }
        return children;
    }

    /** Writes the value at the path, as another client of the database does, and lets the screens hear it. */
    static void change(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        // Runs the callbacks that the write posted to the main looper before the caller asserts.
        idle();
    }

    /**
     * Serves /ok.zip (the body), /unsized.zip (the body with no length given), /missing.zip
     * (404 "no such design") and /slow.zip (a part, then the rest on release).
     */
    String serve(byte[] body) throws IOException {
        // Port 0 takes a free port; the returned address carries the one chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok.zip", answer(200, body.length, body));
        // A length of 0 makes the server send the body chunked, with no Content-Length, so the
        // client sees no size.
        server.createContext("/unsized.zip", answer(200, 0, body));
        byte[] message = "no such design".getBytes();
        server.createContext("/missing.zip", answer(404, message.length, message));
        server.createContext("/slow.zip", exchange -> {
            // The full length is declared so the client can work out a percentage; for 100,000
            // bytes it gets 50,000, which is 50%.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, body.length / 2);
                // Flushed so the first half reaches the client before the handler blocks.
                out.flush();
                release.await();
                out.write(body, body.length / 2, body.length - body.length / 2);
            } catch (InterruptedException | IOException stopped) {
                // The client went away or the wait was interrupted: the exchange is closed without
                // the rest.
                exchange.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers with the status and the bytes, giving this length (0: none given). */
    private static HttpHandler answer(int status, long length, byte[] bytes) {
        return exchange -> {
            // A status of 400 or more sends the bytes as the error body, which the client reads as
            // the message.
            exchange.sendResponseHeaders(status, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        };
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds, for answers from other threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds at most, then the test fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            // Callbacks from the transfer's thread are posted to the main looper, so it has to run
            // for the condition to change.
            idle();
        }
    }

    /** Taps each {view id, "item", "title"} and checks that it opens that full list. */
    static void opensLists(Activity screen, Object[][] buttons) {
        for (Object[] button : buttons) {
            screen.findViewById((int) button[0]).performClick();
            Intent list = nextStarted();
            assertEquals(MoreItemActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(button[1], list.getStringExtra("item"));
            assertEquals(button[2], list.getStringExtra("title"));
        }
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row that the list shows first: the top one, or the leftmost one. */
    static View firstShown(RecyclerView list) {
        View first = list.getChildAt(0);
        for (int i = 1; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A child's index need not match its place on screen, so the smallest top plus left
            // wins; this holds for lists that scroll one way only.
            if (child.getTop() + child.getLeft() < first.getTop() + first.getLeft()) {
                first = child;
            }
        }
        return first;
    }

    /** The zips in the public Downloads folder whose names start so. */
    static File[] saved(String prefix) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(".zip"));
        // listFiles gives null when the folder is missing.
        return files == null ? new File[0] : files;
    }
}
