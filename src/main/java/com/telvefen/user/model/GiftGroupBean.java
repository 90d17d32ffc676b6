/*
 * Wraps a list of GiftItemBean as one SimpleBannerInfo entry. The list is kept by reference, not
 * copied, and may be null.
 */
package com.telvefen.user.model;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.util.List;

public class GiftGroupBean extends SimpleBannerInfo {
    private List<GiftItemBean> list;

    public GiftGroupBean(List<GiftItemBean> list) {
        this.list = list;
    }

    /**
     * Returns the same constant value whatever the list holds.
     */
    @Override
    public Object getXBannerUrl() {
        return "";
    }

    public List<GiftItemBean> getList() {
        return list;
    }

    public void setList(List<GiftItemBean> list) {
        this.list = list;
    }
}
