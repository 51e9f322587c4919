package com.jalrevo.retail.bean;

import android.support.v4.app.Fragment;
import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 促销方案页的一个标签页
 */
public class TabBean implements CustomTabEntity {

    private String title;
    private Fragment fragment;

    public TabBean(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
