/*
 * Feeds a ViewPager one page per TabBean, taking both the page's fragment and its title from the
 * same list entry.
 */
package com.jalrevo.retail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevo.retail.bean.TabBean;

import java.util.List;

/**
 * One page per tab; the page is the tab's own fragment and its title the tab's title.
 */
public class TabPageAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied. A null list gives zero pages, and then getItem and
     * getPageTitle must not be called.
     */
    private final List<TabBean> tabList;

    public TabPageAdapter(FragmentManager fm, List<TabBean> tabList) {
        super(fm);
        this.tabList = tabList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment stored in the bean rather than building a new one, so the same
        // instance is reused.
        return tabList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabList == null ? 0 : tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position).getTabTitle();
    }
}
