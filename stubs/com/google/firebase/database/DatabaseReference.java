/*
 * Replacement for the Firebase Realtime Database client (see FirebaseDatabase): a node of the
 * database file, by its path.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {

    /** The listeners that hear every change, each with the reference that it was added to. */
    private static final Map<ValueEventListener, DatabaseReference> LISTENERS = new HashMap<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Tells the listener the node now and after each change to it, until it is removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // One listener added to a second reference stops hearing the first one, unlike Firebase,
        // where it hears both.
        LISTENERS.put(listener, this);
        tell(listener, false);
        return listener;
    }

    /** Tells the listener the node once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        tell(listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * Writes the value (a string, number, boolean or map of them) at the path in the database file
     * and tells the listeners on the path, above or below it, as a change from any client does.
     */
    public void setValue(Object value) {
        // A failed write throws IllegalStateException here, while Firebase's setValue returns a
        // Task that reports the failure.
        try {
            JSONObject root = read();
            JSONObject parent = root;
            String[] names = path.split("/");
            for (int i = 0; i < names.length - 1; i++) {
                if (parent.optJSONObject(names[i]) == null) {
                    parent.put(names[i], new JSONObject());
                }
                parent = parent.getJSONObject(names[i]);
            }
            parent.put(names[names.length - 1], JSONObject.wrap(value));
            Files.write(file(), root.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Can't write " + path, e);
        }
        for (Map.Entry<ValueEventListener, DatabaseReference> listening : LISTENERS.entrySet()) {
            DatabaseReference other = listening.getValue();
            if ((path + "/").startsWith(other.path + "/") || (other.path + "/").startsWith(path + "/")) {
                other.tell(listening.getKey(), false);
            }
        }
    }

    private static Path file() {
        return Paths.get(System.getProperty("firebase.database.file", "stubs/database.json"));
    }

    private static JSONObject read() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(file()), StandardCharsets.UTF_8));
    }

    /**
     * Reads the database file and answers on the main thread after this call returns: with the
     * snapshot of the node at the path (one that doesn't exist where there is none), or with
     * onCancelled where the file can't be read. A listener removed by then hears nothing.
     */
    private void tell(ValueEventListener listener, boolean once) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!once && !LISTENERS.containsKey(listener)) {
                return;
            }
            Object node;
            try {
                node = read();
            } catch (IOException | JSONException e) {
                listener.onCancelled(new DatabaseError(e.toString()));
                return;
            }
            String key = null;
            for (String name : path.split("/")) {
                if (!name.isEmpty()) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
                    key = name;
                }
            }
            listener.onDataChange(new DataSnapshot(key, node));
        });
    }
}
