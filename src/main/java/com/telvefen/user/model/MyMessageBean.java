package com.telvefen.user.model;

import java.util.List;

/**
 * One page of the user's questions left to lawyers.
 */
public class MyMessageBean {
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
     * A question and the lawyer's reply.
     */
    public static class ListBean {
        private LawyerBeanX lawyer;
        private String createtime;
        private String content;
        /**
         * Null until the lawyer replies.
         */
        private ReplyBean reply;

        public LawyerBeanX getLawyer() {
            return lawyer;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public ReplyBean getReply() {
            return reply;
        }

        /**
         * A lawyer as shown beside a question or reply.
         */
        public static class LawyerBeanX {
            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }

        /**
         * The lawyer's reply.
         */
        public static class ReplyBean {
            private LawyerBeanX lawyer;
            private String createtime;
            private String content;

            public LawyerBeanX getLawyer() {
                return lawyer;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
