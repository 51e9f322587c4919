/*
 * Feeds a ViewPager from a list of FunctionBean, one page per bean. The page count is the list
 * size, each tab title is the bean's function name, and each page is the fragment the bean already
 * holds. The list is kept by reference and must not be null.
 */
package com.jalrevo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevo.module.FunctionBean;

import java.util.ArrayList;

public class FlycoPageAdapter extends FragmentPagerAdapter {
	private ArrayList<FunctionBean> mFunctionList;

	public FlycoPageAdapter(FragmentManager fm, ArrayList<FunctionBean> mFunctionList) {
		super(fm);
		this.mFunctionList = mFunctionList;
	}

	@Override
	public int getCount() {
		return mFunctionList.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mFunctionList.get(position).getFunctionName();
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter asks for a page only when the FragmentManager has none for that
		// position. The bean's existing fragment is returned rather than created here.
		return mFunctionList.get(position).getFragment();
	}
}
