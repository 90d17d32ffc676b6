package com.telvefen.user.model;

import java.util.List;

/**
 * One page of monthly income figures.
 */
public class MonthlyBean {
    private List<ListBean> list;
    /**
     * True when the server has no further page after this one.
     */
    private boolean nothing;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isNothing() {
        return nothing;
    }

    /**
     * One month: its income and what was withdrawn.
     */
    public static class ListBean {
        private String date;
        private String gain;
        private String apply;

        public String getDate() {
            return date;
        }

        public String getGain() {
            return gain;
        }

        public String getApply() {
            return apply;
        }
    }
}
