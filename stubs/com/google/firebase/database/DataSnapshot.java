/*
 * Replacement for the Firebase Realtime Database client (see FirebaseDatabase): a node's value as
 * it was read from the database file.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(name, value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    /**
     * Gives a JSONObject for a node with children, and numbers as org.json parsed them, where
     * Firebase gives a Map and a Long or Double.
     */
    public Object getValue() {
        return value;
    }

    /** The children in the database's key order: integer keys by number first, then the rest by text. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(child(keys.next()));
            }
        }
        children.sort((a, b) -> {
            Long x = number(a.key), y = number(b.key);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            return x != null ? -1 : y != null ? 1 : a.key.compareTo(b.key);
        });
        return children;
    }

    /** A new object of the class with each child's value in the field of the child's name. */
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (DataSnapshot child : getChildren()) {
                Field field;
                try {
                    field = type.getDeclaredField(child.key);
                } catch (NoSuchFieldException unknown) {
                    continue;
                }
                field.setAccessible(true);
                field.set(object, child.value);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't map " + key + " onto " + type.getName(), e);
        }
    }

    private static Long number(String key) {
        try {
            long n = Long.parseLong(key);
            return n == (int) n ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
