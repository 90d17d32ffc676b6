package com.telvefen.user.model;

import java.util.List;

/**
 * A lawyer's home page: the profile, the four services with their prices, and the latest reviews.
 */
public class LawyerCenterBean {
    private String avatar;
    private String nickname;
    private String area_text;
    private String license;
    private int favorable_rate;
    private int service_num;
    private int favor_num;
    /**
     * Prices are decimal strings; an empty one shows as 0.
     */
    private String text_price;
    private String tel_price;
    private String private_price;
    private String video_price;
    /**
     * Read by position: text, phone, private lawyer, video.
     */
    private List<ServiceInfoBean> service_info;
    private List<CommentBean> comment_list;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getArea_text() {
        return area_text;
    }

    public String getLicense() {
        return license;
    }

    public int getFavorable_rate() {
        return favorable_rate;
    }

    public int getService_num() {
        return service_num;
    }

    public int getFavor_num() {
        return favor_num;
    }

    public String getText_price() {
        return text_price;
    }

    public String getTel_price() {
        return tel_price;
    }

    public String getPrivate_price() {
        return private_price;
    }

    public String getVideo_price() {
        return video_price;
    }

    public List<ServiceInfoBean> getService_info() {
        return service_info;
    }

    public List<CommentBean> getComment_list() {
        return comment_list;
    }

    /**
     * One service the lawyer sells. Not the top-level ServiceInfoBean.
     */
    public static class ServiceInfoBean {
        private int id;
        private String name;
        private String price;
        private String content;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getContent() {
            return content;
        }
    }
}
