// Stand-in for FlycoTabLayout's OnTabSelectListener (served only as an androidx build): hears a tab tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
