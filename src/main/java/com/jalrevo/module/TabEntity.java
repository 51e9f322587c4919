/*
 * Supplies a fixed title to the FlycoTabLayout tab interface and reports 0 for both icon
 * resources. The title is set once in the constructor and never changes.
 */
package com.jalrevo.module;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a CommonTabLayout: a title and no icons.
 */
public class TabEntity implements CustomTabEntity {

    /**
     * Final, so a tab's title cannot change after construction; a new title needs a new TabEntity.
     */
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * Returns 0, which is never a valid Android resource id, so no selected icon resource is
     * referenced.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    /**
     * Also 0, so selected and unselected states share the same absence of an icon.
     */
    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
