package com.telvefen.user.model;

/**
 * A practice area, also used as the question type of a consultation.
 */
public class LawyerGoodatBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
