/*
 * Screen that lists price-adjustment bills in a tabbed pager of AdjustPriceSaleBillsFragment
 * pages. onCreate binds views and sets up the header, search box and period buttons, then reads
 * all stores from the local database on a background thread; the pager and its three fragments are
 * built only after that read ends, whether it succeeds or fails. Until then the fragments list is
 * empty, and the search and period handlers check for that. Search text, period buttons, filter
 * results and tab switches all send their filters to the fragment at the pager's current position.
 */
package com.jalrevo.activity.adjustmentprice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.activity.adjustmentprice.fragment.AdjustPriceSaleBillsFragment;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.activity.WantProductApplyConditionsActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AdjustPriceSaleBillsActivity extends YunBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public static final String TAG = "WholeSaleBillsActivity";

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    public static final String BILL_CONDITIONS = "bill_conditions";
    /**
     * Stays empty until initViewPager runs after the store query, and is then indexed by pager
     * position, so it must stay in step with the adapter.
     */
    private List<AdjustPriceSaleBillsFragment> fragments = new ArrayList<>();
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_this_week)
    TextView tv_this_week;
    @BindView(R.id.tv_this_month)
    TextView tv_this_month;
    @BindView(R.id.tv_this_year)
    TextView tv_this_year;
    @BindView(R.id.include_time)
    View includeTime;
    /**
     * Holds the tab titles; the adapter's page count is this array's length, so it must not have
     * more entries than the fragments list.
     */
    private String[] stringArray;
    private List<String> filterList;
    /**
     * Stays null if the query returns null or fails, and is passed to every fragment as it is.
     */
    private ArrayList<StoreBean> storeList;
    public static void startActivity(YunBaseActivity context) {
        Intent intent = new Intent(context, AdjustPriceSaleBillsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply);
        // Binding must happen before initViews, which uses the bound fields at once.
        ButterKnife.bind(AdjustPriceSaleBillsActivity.this);
        initViews();
        getStoreInfo();
        tv_today.setOnClickListener(this);
        tv_this_week.setOnClickListener(this);
        tv_this_month.setOnClickListener(this);
        tv_this_year.setOnClickListener(this);
    }

    private void getStoreInfo() {
        // The database read runs on the io scheduler, the result is delivered on the main thread,
        // and the subscription is dropped when the activity is destroyed.
        Observable.create((ObservableEmitter<List<StoreBean>> e) -> {
            List<StoreBean> list = StoreDaoHelper.queryAll();
            e.onNext(list);
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> storeBeans) {
                        if (storeBeans != null) {
                            // The cast requires queryAll to return an ArrayList.
                            storeList = (ArrayList<StoreBean>) storeBeans;
                        }
                        initViewPager();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The pager is still built on failure, so the tabs appear with a null
                        // store list.
                        initViewPager();
                    }
                });
    }

    private void initViewPager() {
        // The indices 0, 1 and 2 match the three tab positions.
        fragments.add(AdjustPriceSaleBillsFragment.getInstance(0, storeList));
        fragments.add(AdjustPriceSaleBillsFragment.getInstance(1, storeList));
        fragments.add(AdjustPriceSaleBillsFragment.getInstance(2, storeList));
        stringArray = getResources().getStringArray(R.array.tab_want_product_apply);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String tab : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(fragmentAdapter);
        // A limit of 5 exceeds the three pages, so every page stays attached and the list entries
        // keep pointing at live fragments.
        viewpager.setOffscreenPageLimit(5);
        // setupWithViewPager rebuilds the tabs from the adapter, whose getPageTitle reads the same
        // title array.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Each tab change goes through onPageSelected, which resets the new page to today.
        viewpager.setOnPageChangeListener(this);
    }

    private void initViews() {
        includeTime.setVisibility(View.VISIBLE);
        // This only highlights the Today button; no search is sent, because no fragments exist
        // yet.
        updataSelectTimeView(1);
        titleTextView.setText("调价单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        // The filter button is hidden, but its listener is still attached in case it is shown
        // again.
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.setHint("请输入单据号");
        llRoot.setVisibility(View.VISIBLE);
        rightFunction2TextView.setOnClickListener(view -> {
            // Request code 12 is the one handled in onActivityResult.
            WantProductApplyConditionsActivity.startActivityForResult(AdjustPriceSaleBillsActivity.this, 12, 1);
        });

        backImageView.setOnClickListener(v -> finish());

        tvSearch.setOnClickListener(v -> {
            String search = etSearch.getText().toString().trim();
            // A tap before the pager is built does nothing.
            if (fragments.size() == 0) {
                return;
            }
            // Input made only of spaces trims to empty and is sent as an empty condition.
            if (TextUtils.isEmpty(search)) {
                fragments.get(viewpager.getCurrentItem()).setCond("");
                return;
            }
            fragments.get(viewpager.getCurrentItem()).setCond(search);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Deleting all the search text clears the current page's results at once,
                    // without waiting for another search tap; any exception from the fragment is
                    // shown as a toast and not thrown.
                    if (TextUtils.isEmpty(s)) {
                        if (fragments.size() > 0) {
                            fragments.get(viewpager.getCurrentItem()).clearProduct();
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showMessage("异常：" + e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result has no data and is ignored.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 12:
                if (resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
                    // The extra is cast without a check to a list of strings; an empty list sends
                    // no search.
                    List<String> conditions = (List<String>) data.getSerializableExtra(BILL_CONDITIONS);
                    if (conditions != null && conditions.size() > 0) {
                        fragments.get(viewpager.getCurrentItem()).search(conditions);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_today:
                // Each period runs from its own start to the end of today, so This Week covers the
                // first day of the week through today.
                setTime(TimeUtils.getCurrentDayStart2(), TimeUtils.getCurrentDayEnd2());
                updataSelectTimeView(1);
                break;
            case R.id.tv_this_week:
                setTime(TimeUtils.getFirstWEEK2(), TimeUtils.getCurrentDayEnd2());
                updataSelectTimeView(2);
                break;
            case R.id.tv_this_month:
                setTime(TimeUtils.getFirstMonth2(), TimeUtils.getCurrentDayEnd2());
                updataSelectTimeView(3);
                break;
            case R.id.tv_this_year:
                setTime(TimeUtils.getFirstYear2(), TimeUtils.getCurrentDayEnd2());
                updataSelectTimeView(4);
                break;
        }
    }

    /**
     * An argument of 1 to 4 selects Today, This Week, This Month or This Year. The chosen button
     * gets the bg2 background and white text, and the rest get bg1 and color_333333; any other
     * value changes nothing.
     */
    public void updataSelectTimeView(int i) {
        switch (i) {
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

    private void setTime(String startTime, String endTime) {
        // The fragment's search receives seven entries: start, end and five empty slots. For
        // example, tapping This Month sends [first of month, end of today, "", "", "", "", ""].
        filterList = new ArrayList<>();
        filterList.add(startTime);
        filterList.add(endTime);
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");

        // The list is always non-empty here, so only the fragments check can skip the search,
        // which happens before the pager exists.
        if (filterList != null && filterList.size() > 0 && fragments.size() > 0) {
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // At this point the pager's current item is already the new position, so the newly shown
        // page is searched for today.
        setTime(TimeUtils.getCurrentDayStart2(), TimeUtils.getCurrentDayEnd2());
        updataSelectTimeView(1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves pages from the activity's fragments list; getItem never creates new fragments.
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
            AdjustPriceSaleBillsFragment fragment = (AdjustPriceSaleBillsFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Uses the title array length rather than the fragments list size, so the two must
            // agree.
            return stringArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringArray[position];
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking; this call is paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
