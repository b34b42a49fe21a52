package com.pelnovel.plp_collection.Modle;

/**
 * One design of a list node in the database: its picture ("img") and its zip's link ("url"). The
 * database fills it from a child with getValue(Modle.class).
 */
public class Modle {

    private String img;
    private String url;

    /**
     * getValue(Modle.class) needs this empty constructor; a missing child field stays null.
     */
    public Modle() {
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
