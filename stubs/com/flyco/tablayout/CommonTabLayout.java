// Stand-in for FlycoTabLayout's CommonTabLayout: the served io.github.h07000223:flycoTabLayout:3.0.0 is built on androidx (appcompat, material), which cannot sit beside the support-library 28 build, so this is a tab strip built in code.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/** One equal-width tab per entity: icon (when it has one) above the title, a bar under the selected tab. */
public class CommonTabLayout extends LinearLayout {
    private static final int SELECTED = Color.parseColor("#057DFF");
    private static final int UNSELECTED = Color.parseColor("#666666");

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set only reaches LinearLayout. FlycoTabLayout's own tl_ styling attributes,
     * such as the indicator and text colors, are ignored, so the fixed colors above always apply.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * FlycoTabLayout throws IllegalStateException for a null or empty list. Here an empty list
     * just leaves the strip with no tabs, and null fails in addAll with a NullPointerException.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs.clear();
        tabs.addAll(tabEntities);
        removeAllViews();
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setGravity(Gravity.CENTER);
            View bar = new View(getContext());
            tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
            tab.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
            final int position = i;
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= tabs.size()) currentTab = 0;
        updateTabs();
    }

    /** Selects a tab without telling the listener. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            boolean selected = i == currentTab;
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            int res = selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon();
            if (res != 0) {
                icon.setImageResource(res);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED : UNSELECTED);
            tab.getChildAt(2).setBackgroundColor(selected ? SELECTED : Color.TRANSPARENT);
        }
    }
}
