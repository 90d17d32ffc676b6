package com.telvefen.user.model;

/**
 * One stage of a document order and the hours it takes, built by the client for the hours list.
 */
public class WorkerHoursBean {
    private String title;
    /**
     * Already includes the unit, e.g. "2小时".
     */
    private String hours;

    public WorkerHoursBean(String title, String hours) {
        this.title = title;
        this.hours = hours;
    }

    public String getTitle() {
        return title;
    }

    public String getHours() {
        return hours;
    }
}
