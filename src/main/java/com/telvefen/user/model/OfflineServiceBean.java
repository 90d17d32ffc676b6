package com.telvefen.user.model;

/**
 * A kind of offline (face to face) service.
 */
public class OfflineServiceBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
