package com.telvefen.user.model;

/**
 * Holds only OfflineTypeBean; the service-info call is read straight into that nested class.
 */
public class ServiceInfoBean {
    /**
     * A service's introduction page read through the offline service's name; the same data as
     * ServiceDescriptionBean.
     */
    public static class OfflineTypeBean extends ServiceDescriptionBean {
    }
}
