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
import java.nio.file.Paths;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the database file and answers on the main thread after this call returns: with the
     * snapshot of the node at the path (one that doesn't exist where there is none), or with
     * onCancelled where the file can't be read.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object node;
            try {
                String file = System.getProperty("firebase.database.file", "stubs/database.json");
                node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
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
        return listener;
    }
}
