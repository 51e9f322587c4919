/*
 * Shows a tabbed list of business bills with a search box and a filter action. onCreate binds the
 * views, sets up the title bar and the search and filter handlers, then builds four pages in a
 * ViewPager linked to a TabLayout. Three are bill pages with types 1 to 3, and the fourth is a
 * label-scheme page with type 4. The fragments list is shared by the pager adapter, the search
 * button and the filter result, and all three act on the page at the pager's current index. A
 * SelectBillCompleteEvent on the EventBus closes the screen, and the bus registration in onCreate
 * is paired with unregistration in onDestroy.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.SelectBillCompleteEvent;
import com.jalrevo.view.fragment.BusinessDocumentsFragment;
import com.jalrevo.view.fragment.LabelSchemeFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessDocumentsActivity extends YunBaseActivity {
    public static final String TAG = "BusinessDocumentsActivity";
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    private String[] stringArray;
    /**
     * Each index matches a pager position; instantiateItem overwrites entries so each index holds
     * the fragment the pager really shows.
     */
    private List<YunBaseFragment> fragments = new ArrayList<>();


    public static void startActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, BusinessDocumentsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_documents);
        // Must run before initViews and initViewPager, which both use the bound fields.
        ButterKnife.bind(this);

        initViews();
        initViewPager();
        registerEvent();
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    private void initViewPager() {
        // The key is whatever the box holds when the pages are created; later searches pass a
        // fresh key through each page's search method.
        String key = etSearch.getText().toString().trim();
        fragments.add(BusinessDocumentsFragment.getInstance(1, key));
        fragments.add(BusinessDocumentsFragment.getInstance(2, key));
        fragments.add(BusinessDocumentsFragment.getInstance(3, key));
        fragments.add(LabelSchemeFragment.getInstance(this, 4, key));

        // The tab titles come from this array, and getCount uses its length. The array must
        // therefore have no more entries than the four fragments, or getItem would index past the
        // list.
        stringArray = getResources().getStringArray(R.array.tab_business_bills);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String title : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        FragmentAdapter pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // A limit of 5 is above the page count, so the pager keeps all four pages alive while the
        // user switches tabs.
        viewpager.setOffscreenPageLimit(5);
        // This rebuilds the tabs from the adapter's page titles and replaces those added in the
        // loop above; both come from the same array, so the labels match.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /**
     * Serves pages from the shared fragments list, and its count and titles from the tab title
     * array.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the fragment manager may return an existing page instead of
            // calling getItem, so the list is kept pointing at the page actually shown.
            YunBaseFragment fragment = (YunBaseFragment) super.instantiateItem(container, position);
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
        titleTextView.setText("业务单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入查询信息");
        llRoot.setVisibility(View.VISIBLE);
        // Request code 12 links the filter screen's result to onActivityResult below.
        rightFunction2TextView.setOnClickListener((View v) -> RetailProductStatementConditionsFilterActivity.startActivityForResult(this, 12));
        backImageView.setOnClickListener((View v) -> BusinessDocumentsActivity.this.finish());
        tvSearch.setOnClickListener((View v) -> {
            String key = etSearch.getText().toString().trim();
            // Search goes only to the visible page, and each page type has its own search method.
            // A page of any other type ignores the search.
            YunBaseFragment fragment = fragments.get(viewpager.getCurrentItem());
            if (fragment instanceof BusinessDocumentsFragment) {
                ((BusinessDocumentsFragment) fragment).search(key);
            } else if (fragment instanceof LabelSchemeFragment) {
                ((LabelSchemeFragment) fragment).search(key);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //筛选返回结果
        if (data != null) {
            // Both the request code and the filter screen's own result code must match; a
            // cancelled or other result is ignored.
            if (requestCode == 12 && resultCode == RetailProductStatementConditionsFilterActivity.RESULT_CODE) {
                List<String> filterConditions = (List<String>) data.getSerializableExtra("filterConditions");
                // For a result list like [begin, end], entry 0 becomes beginDate and entry 1
                // becomes endDate. A missing list or one with fewer than two entries is dropped.
                if (filterConditions != null && filterConditions.size() >= 2) {
                    List<String> states = (List<String>) data.getSerializableExtra("filterConditions");
                    if (states == null || states.size() < 2) {
                        return;
                    }
                    String beginDate = states.get(0);
                    String endDate = states.get(1);
                    YunBaseFragment current = fragments.get(viewpager.getCurrentItem());
                    // Only bill pages take the date range; on the label-scheme tab a filter result
                    // has no effect.
                    if (current instanceof BusinessDocumentsFragment) {
                        ((BusinessDocumentsFragment) current).searchV1(beginDate, endDate);
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread, so finish is called there; priority 100 puts this subscriber ahead
     * of lower-priority ones on the same posting thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof SelectBillCompleteEvent) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the default bus stops holding and calling this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
