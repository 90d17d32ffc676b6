package com.telvefen.user.model;

import java.util.List;

/**
 * The whole area table in three flat levels. A level-2 entry belongs to the level-1 entry whose id
 * equals its pid, and likewise for level 3.
 */
public class AllCityPickBean {
    private List<CommonAreaPickBean> lv1;
    private List<CommonAreaPickBean> lv2;
    private List<CommonAreaPickBean> lv3;

    public List<CommonAreaPickBean> getLv1() {
        return lv1;
    }

    public List<CommonAreaPickBean> getLv2() {
        return lv2;
    }

    public List<CommonAreaPickBean> getLv3() {
        return lv3;
    }
}
