/*
 * Shows a screen of three tabbed WantProductApplyFragment pages that share one eight-slot list of
 * filter strings. onCreate binds the views and fills that list with today's start and end. It then
 * builds the pager, which hands the list to each fragment. The date buttons, the search box and
 * the filter screen each send new criteria, but only to the fragment of the page currently shown.
 * The fragments list is indexed by page position, and the adapter keeps it in step with the pages
 * the pager really holds.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.fragment.WantProductApplyFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 要货申请
 **/

public class WantProductApplyActivity extends YunBaseActivity {

    /**
     * The binding class fills these view fields directly by id; they stay null until
     * ButterKnife.bind runs and are null again after unbind.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    TabLayout tabLayout;
    ViewPager viewpager;
    EditText etSearch;
    ImageView tvSearch;
    LinearLayout llRoot;
    TextView tv_today;
    TextView tv_this_week;
    TextView tv_this_month;
    TextView tv_this_year;
    View includeTime;
    //选择条件
    public static final int CONDITIONS_SELECT_REQUEST_CODE = 23;
    /**
     * The index equals the pager position; FragmentAdapter.instantiateItem overwrites each entry
     * with the instance actually attached.
     */
    private List<WantProductApplyFragment> fragments = new ArrayList<>();
    /**
     * Filter conditions with slot 0 as range start and slot 1 as range end; they are sent to the
     * filter screen and wholly replaced by its result.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Tab titles from resources; the length is also the adapter's page count.
     */
    private String[] stringArray;
    /**
     * Criteria built by the date buttons; rebuilt from scratch on each press.
     */
    private List<String> filterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply);
        // Must run before initViews, which dereferences the bound view fields.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        // initData has to come before initViewPager because each fragment receives list when it is
        // created.
        initData();
        initViewPager();
    }

    /**
     * Launches the screen with a bare intent and no extras.
     */
    public static void startActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, WantProductApplyActivity.class);
        activity.startActivity(intent);
    }

    private void initIntentData() {

    }

    private void initData() {
        // Yields exactly eight entries: i=0 adds today's start, i=1 today's end, and i=2..7 add
        // blanks, e.g. [start, end, "", "", "", "", "", ""].
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                list.add(TimeUtils.getCurrentDayStart());
            } else if (i == 1) {
                list.add(TimeUtils.getCurrentDayEnd());
            } else {
                list.add("");
            }
        }
    }

    /**
     * Receives clicks from the seven views the binding class wires up; any other id falls through
     * and does nothing. Each date button first sends its range and then moves the highlight.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.rightFunction1TextView:
                clickSelect();
                break;
            case R.id.tv_search:
                clickSearch();
                break;
            case R.id.tv_today:
                setTime(TimeUtils.getCurrentDayStart(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(1);
                break;
            case R.id.tv_this_week:
                // Ranges run from the period's first moment up to the end of the current day, so
                // week, month and year all stop at today.
                setTime(TimeUtils.getFirstWEEK(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(2);
                break;
            case R.id.tv_this_month:
                setTime(TimeUtils.getFirstMonth(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(3);
                break;
            case R.id.tv_this_year:
                setTime(TimeUtils.getFirstYear(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(4);
                break;
        }
    }

    /**
     * pos 1 to 4 selects today, week, month or year; the selected view gets bg2 with white text
     * and the other three get bg1 with color_333333. Any other value leaves all four unchanged.
     */
    public void updataSelectTimeView(int pos) {
        switch (pos) {
            case 1:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_today.setTextColor(getResources().getColor(R.color.white));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_month.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 2:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.white));
                tv_this_month.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 3:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_month.setTextColor(getResources().getColor(R.color.white));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 4:
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_month.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_year.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Builds a new eight-entry list: start, end, five blanks and "全部" at index 7. It does not
     * touch list, so the filter screen still reopens with the conditions it last returned.
     */
    private void setTime(String start, String end) {
        filterList = new ArrayList<>();
        filterList.add(start);
        filterList.add(end);
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("全部");
        if (filterList != null && filterList.size() > 0) {
            // Only the visible page is searched; the other pages keep their earlier results.
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }

    private void clickSearch() {
        // Trimming makes whitespace-only input count as blank, which shows a toast and stops
        // before any search.
        String s = etSearch.getText().toString().trim();
        if (StringUtils.isBlank(s)) {
            ToastUtils.showMessage("单据号不能为空");
            return;
        }
        // Sends the text to the current page only, through searchKey rather than the list-based
        // search.
        fragments.get(viewpager.getCurrentItem()).searchKey(s);
    }

    private void clickSelect() {
        // Passes the current list so the filter screen starts from the last conditions; its answer
        // comes back in onActivityResult under request code 23.
        ProductManagerFilterActivity.startQueryFilterActivity(WantProductApplyActivity.this,
                CONDITIONS_SELECT_REQUEST_CODE, list,  ProductManagerFilterActivity.APPLY_PRODUCT_BILL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent leaves list and the fragments unchanged.
        if (data == null) return;
        // Both the request code and result code 100 must match before the "filter_result" extra is
        // read.
        if (requestCode == CONDITIONS_SELECT_REQUEST_CODE && resultCode == 100) {
            list = (List<String>) data.getSerializableExtra("filter_result");
            // The size check requires at least the eight slots that initData and setTime build
            // before any fragment is searched.
            if (list != null && list.size() > 7) {
                fragments.get(viewpager.getCurrentItem()).search(list);
            }
        }
    }

    private void initViewPager() {
        // Page indexes 0, 1 and 2 are each given the same list reference held at this moment.
        fragments.add(WantProductApplyFragment.getInstance(0, list));
        fragments.add(WantProductApplyFragment.getInstance(1, list));
        fragments.add(WantProductApplyFragment.getInstance(2, list));
        // Because getCount returns this array's length, it must not hold more than the three
        // entries in fragments, or getItem will index past the list.
        stringArray = getResources().getStringArray(R.array.tab_want_product_apply);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String tab : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // With only three pages, a limit of four keeps every page created, so each fragments entry
        // stays attached while the user switches tabs.
        viewpager.setOffscreenPageLimit(4);
        // Links the tabs to the pager, so the selected tab follows the current page and tab titles
        // come from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /**
     * Serves the prebuilt fragments by position and shares the outer class's fragments and
     * stringArray.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing instance rather than creating one; position must be below the
            // fragments size.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the fragment manager may return an existing page instead of
            // calling getItem, so the list is kept pointing at the page actually shown.
            WantProductApplyFragment fragment = (WantProductApplyFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return stringArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringArray[position];
        }
    }


    private void initViews() {
        // Highlights today to match the default range initData put in list.
        updataSelectTimeView(1);
        titleTextView.setText("要货申请");
        rightFunction1TextView.setText("筛选");
        rightFunction2TextView.setVisibility(View.GONE);
        llRoot.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        etSearch.setHint("请输入单据号");
        // Shows the row with the four date buttons.
        includeTime.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent session tracking needs matching onResume and onPause calls from this
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
