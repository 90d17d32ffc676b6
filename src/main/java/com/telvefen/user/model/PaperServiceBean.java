package com.telvefen.user.model;

/**
 * A kind of document service.
 */
public class PaperServiceBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
