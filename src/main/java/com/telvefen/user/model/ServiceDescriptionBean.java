package com.telvefen.user.model;

import java.util.List;

/**
 * A service's introduction page: name, picture, HTML content, price and tips, plus the kinds on
 * offer for the document and offline services.
 */
public class ServiceDescriptionBean {
    private String name;
    private String image;
    private String content;
    private String price;
    private String tip;
    private String tip2;
    /**
     * Only for the document service.
     */
    private List<PaperServiceBean> paper_type;
    /**
     * Only for the offline service.
     */
    private List<OfflineServiceBean> offline_type;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getTip() {
        return tip;
    }

    public String getTip2() {
        return tip2;
    }

    public List<PaperServiceBean> getPaper_type() {
        return paper_type;
    }

    public List<OfflineServiceBean> getOffline_type() {
        return offline_type;
    }
}
