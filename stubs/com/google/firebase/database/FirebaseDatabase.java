/*
 * Replacement for the Firebase Realtime Database client, which no registry here serves: the
 * database is a JSON tree in a local file, named by the system property "firebase.database.file"
 * (by default stubs/database.json).
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
