package com.telvefen.user.model;

/**
 * One area node: a province, city or region. pid is the id of the parent node.
 */
public class CommonAreaPickBean {
    private int id;
    private int pid;
    private String shortname;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getShortname() {
        return shortname;
    }
}
