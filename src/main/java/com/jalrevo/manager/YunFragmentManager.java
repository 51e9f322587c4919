/*
 * Hands out one fragment for each tab position 0 to 3. Each is created on first request and cached
 * in a static SparseArray, so later requests get the same instance.
 */
package com.jalrevo.manager;

import android.util.SparseArray;

import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.view.fragment.BusinessFragment;
import com.jalrevo.view.fragment.FirstPageFragment;
import com.jalrevo.view.fragment.InformationFragment;
import com.jalrevo.view.fragment.SettingFragment;

public class YunFragmentManager {
    /**
     * Not assigned here. A caller must set it before createFragment runs, and all callers share
     * it.
     */
    public static SparseArray<YunBaseFragment> mFragments;

    public static YunBaseFragment createFragment(int position) {
        YunBaseFragment baseFragment = mFragments.get(position);
        if (baseFragment == null) {
            switch (position) {
                case 0:
                    baseFragment = new FirstPageFragment();
                    break;
                case 1:
                    baseFragment = new BusinessFragment();
                    break;
                case 2:
                    baseFragment = new InformationFragment();
                    break;
                case 3:
                    baseFragment = new SettingFragment();
                    break;
            }
            // Positions other than 0 to 3 return null and are not cached, so each later request
            // for them falls through again.
            if (baseFragment != null) {
                mFragments.put(position, baseFragment);
            }
        }
        return baseFragment;
    }
}
