package com.telvefen.user.model;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class IncomeBean {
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
     * One withdrawal: what, how much, when and its state.
     */
    public static class ListBean {
        private String title;
        private String money;
        private String createtime_text;
        private String status_text;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public String getStatus_text() {
            return status_text;
        }
    }
}
