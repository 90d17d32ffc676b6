package com.telvefen.user.model;

/**
 * Pushed note that a lawyer took the user's order.
 */
public class LaywterOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The lawyer who took the order.
     */
    public static class DataBean {
        /**
         * The lawyer's IM user id.
         */
        private String lawyer_txuserid;
        private int lawyer_id;

        public String getLawyer_txuserid() {
            return lawyer_txuserid;
        }

        public int getLawyer_id() {
            return lawyer_id;
        }
    }
}
