// Stand-in for FlycoTabLayout's CustomTabEntity (served only as an androidx build): a tab's title and icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
