package com.telvefen.user.model;

import java.util.List;

/**
 * One page of the user's team.
 */
public class TeamBean {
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
     * A team member and the income they brought.
     */
    public static class ListBean {
        private String headimage;
        private String nickname;
        private String create_time_text;
        private String gain;

        public String getHeadimage() {
            return headimage;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public String getGain() {
            return gain;
        }
    }
}
