package com.telvefen.user.model;

/**
 * One review of a lawyer, with the reviewing user.
 */
public class CommentBean {
    private UserBean user;
    /**
     * Rating from 0 to 5.
     */
    private float star;
    private String createtime_text;
    private String content;

    public UserBean getUser() {
        return user;
    }

    public float getStar() {
        return star;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public String getContent() {
        return content;
    }

    /**
     * The user who wrote the review.
     */
    public static class UserBean {
        private String headimage;
        private String mobile;

        public String getHeadimage() {
            return headimage;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
