/*
 * Pairs a tab title with the Fragment shown under it, so the tab layout can draw the title while
 * callers fetch the page through getFragment.
 */
package com.jalrevo.retail.bean;

import android.support.v4.app.Fragment;
import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 促销方案页的一个标签页
 */
public class TabBean implements CustomTabEntity {

    private String title;
    private Fragment fragment;

    /**
     * Both arguments are stored as given; neither is checked for null.
     */
    public TabBean(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * The tabs are text only.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
