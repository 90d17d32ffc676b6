/*
 * Holds one page of the lawyer list as ResponseParser reads it through Gson: the cards plus the
 * nothing flag that ends paging. Each card only has getters, and LawyerFeatured reuses the same
 * card shape for featured lawyers.
 */
package com.telvefen.user.model;

import java.util.List;

/**
 * One page of lawyers.
 */
public class LawyerBean {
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
     * A lawyer card.
     */
    public static class ListBean {
        private int id;
        private String avatar;
        private String nickname;
        private int favorable_rate;
        private int recent_ask;
        private int recent_zan;
        /**
         * Practice areas shown as labels.
         */
        private List<String> goodat;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getFavorable_rate() {
            return favorable_rate;
        }

        public int getRecent_ask() {
            return recent_ask;
        }

        public int getRecent_zan() {
            return recent_zan;
        }

        /**
         * Returns the held list itself, so a caller's changes show in the card; it is null when
         * the reply has no goodat field.
         */
        public List<String> getGoodat() {
            return goodat;
        }
    }
}
