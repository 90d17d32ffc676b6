/*
 * Supplies one tab's title and its selected and unselected icon ints to the FlycoTabLayout tab bar
 * through CustomTabEntity; the constructor fixes all three, and nothing changes them later.
 */
package com.telvefen.user.model;

import com.flyco.tablayout.listener.CustomTabEntity;

public class MyTabEntity implements CustomTabEntity {
    private String title;
    private int selIcon;
    private int unSelIcon;

    public MyTabEntity(String mTitle, int mSelIcon, int mUnSelIcon) {
        title = mTitle;
        selIcon = mSelIcon;
        unSelIcon = mUnSelIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelIcon;
    }
}
