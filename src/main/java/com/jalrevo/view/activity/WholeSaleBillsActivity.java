/*
 * Shows sales bills in four tabbed pages, each a WholeSaleBillsFragment, and sends the search,
 * filter and time-range criteria to whichever page is currently selected. Stores are read from the
 * local database on an IO thread, and the pager is built in that query's callback. So fragments
 * stays empty until the query finishes, which is why every handler checks its size before indexing
 * it. The time buttons, the conditions screen (request code 12) and the two EventBus event types
 * all end in a search call on the current page only. filterList holds the last time range so an
 * event can repeat that search.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.FinishOrderEvent;
import com.jalrevo.event.WholeSaleEvent;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.fragment.WholeSaleBillsFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc：批发销售单据
 */

public class WholeSaleBillsActivity extends YunBaseActivity implements View.OnClickListener {

    EditText etSearch;
    LinearLayout llRoot;
    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    ImageView ivScan;
    ImageView tvSearch;
    TabLayout tabLayout;

    /**
     * Stays null until the store query delivers a non-null list; after a failure or a null result
     * the fragments are created with null.
     */
    private ArrayList<StoreBean> storeList;
    /**
     * One fragment per page, indexed by pager position; the adapter may replace entries with the
     * instances it actually shows.
     */
    private List<WholeSaleBillsFragment> fragments = new ArrayList<>();
    /**
     * Tab titles; its length is the adapter's page count, so it must not exceed the four fragments
     * created in initViewPager.
     */
    private String[] stringArray;
    public static final String TAG = "WholeSaleBillsActivity";
    /**
     * Extra key under which the conditions screen returns its list of conditions.
     */
    public static final String BILL_CONDITIONS = "bill_conditions";
    /**
     * Last time-range criteria built by setTime; null until a time button is clicked, and reused
     * by onDataSynEvent.
     */
    private List<String> filterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply);
        ButterKnife.bind(this);
        // The guard prevents a second registration, which EventBus would reject; onDestroy
        // unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        // The pager is built in this query's callback, not here, so fragments is still empty when
        // onCreate returns.
        getStoreInfo();
        tv_today.setOnClickListener(this);
        tv_this_week.setOnClickListener(this);
        tv_this_month.setOnClickListener(this);
        tv_this_year.setOnClickListener(this);

    }

    public static void startActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, WholeSaleBillsActivity.class));
    }

    private void getStoreInfo() {

        // Reads every store on an IO thread and delivers the result on the main thread;
        // bindUntilEvent(DESTROY) drops the result if the activity is destroyed first, so
        // initViewPager never runs on a destroyed activity.
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) emmit -> {
            emmit.onNext(StoreDaoHelper.queryAll());
            emmit.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> response) {
                        if (response != null) {
                            // The cast requires queryAll to return an ArrayList at runtime.
                            storeList = (ArrayList<StoreBean>) response;
                        }
                        initViewPager();
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        // A failed query still builds the tabs, leaving storeList as it was (null
                        // on first load).
                        initViewPager();
                    }
                });
    }

    private void initViewPager() {
        // Indexes 0 to 3 give each page its own type, and all four pages share the same store
        // list.
        fragments.add(WholeSaleBillsFragment.getInstance(0, storeList));
        fragments.add(WholeSaleBillsFragment.getInstance(1, storeList));
        fragments.add(WholeSaleBillsFragment.getInstance(2, storeList));
        fragments.add(WholeSaleBillsFragment.getInstance(3, storeList));
        stringArray = getResources().getStringArray(R.array.tab_whole_sale_bills);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String title : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // A limit of 5 is more than the four pages, so the pager keeps every page alive and the
        // fragments entries stay attached when tabs switch.
        viewpager.setOffscreenPageLimit(5);
        // Links tab taps to page swipes; the tab text comes from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    TextView tv_today, tv_this_week, tv_this_month, tv_this_year;
    View includeTime;

    private void initViews() {
        includeTime.setVisibility(View.VISIBLE);
        // Only highlights "today": no search is sent here, so filterList stays null.
        updataSelectTimeView(1);
        titleTextView.setText("销售单据");
        LogUtils.d("销售单据进来了");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入单据号");
        llRoot.setVisibility(View.VISIBLE);
        // Request code 12 is the value onActivityResult checks for.
        rightFunction2TextView.setOnClickListener(v -> WantProductApplyConditionsActivity.startActivityForResult(this, 12, WantProductApplyConditionsActivity.WHOLE_SALE_BILLS));
        backImageView.setOnClickListener(v -> finish());
        // Applies only to the visible page; an empty box sends "" so that page drops its text
        // condition.
        tvSearch.setOnClickListener(v -> {
            if (fragments.size() == 0) {
                return;
            }
            String cond = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(cond)) {

                fragments.get(viewpager.getCurrentItem()).setCond("");

            } else {

                fragments.get(viewpager.getCurrentItem()).setCond(cond);

            }

        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Clearing the box to empty calls clearProduct on the current page; any exception
            // becomes a toast instead of breaking text entry.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (TextUtils.isEmpty(s) && fragments.size() > 0) {
                        fragments.get(viewpager.getCurrentItem()).clearProduct();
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

    /**
     * Acts only on request 12 with the conditions screen's RESULT_CODE; a missing intent, null
     * list or empty list is ignored, and the unchecked cast assumes the extra is a List of
     * strings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 12 && resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
            List<String> conditions = (List<String>) data.getSerializableExtra(BILL_CONDITIONS);
            if (conditions != null && conditions.size() > 0 && fragments.size() > 0) {
                fragments.get(viewpager.getCurrentItem()).search(conditions);
            }
        }
    }

    ViewPager viewpager;

    /**
     * Each button searches from the start of its period to the end of today, then moves the
     * highlight; for example, "this week" sends getFirstWEEK() as the start and getCurrentDayEnd()
     * as the end.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                setTime(TimeUtils.getCurrentDayStart(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(1);
                break;
            case R.id.tv_this_week:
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
     * Values 1 to 4 select today, week, month and year: the chosen view gets bg2 and white text,
     * the rest get bg1 and 333333. Any other value leaves all four unchanged.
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

    /**
     * Builds a new seven-entry list with start and end first and five empty strings after, stores
     * it for later event refreshes, and sends it to the current page only.
     */
    private void setTime(String time1, String time2) {
        filterList = new ArrayList<>();
        filterList.add(time1);
        filterList.add(time2);
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        if (filterList != null && filterList.size() > 0 && fragments.size() > 0) {
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }


    /**
     * Serves pages from the shared fragments list rather than creating new ones.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * After a state restore, FragmentPagerAdapter can return an existing fragment without
         * calling getItem. Writing it back keeps fragments pointing at the instances on screen, so
         * search and setCond reach visible pages.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            WholeSaleBillsFragment fragment = (WholeSaleBillsFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        /**
         * Page count follows the titles array, not the size of fragments.
         */
        @Override
        public int getCount() {
            return stringArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (stringArray)[position];
        }
    }

    /**
     * Runs on the main thread at priority 100 and reacts only to FinishOrderEvent or
     * WholeSaleEvent. It repeats the current page's search with the last filterList, which is null
     * if no time button has been clicked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent event) {
        if ((event instanceof FinishOrderEvent || event instanceof WholeSaleEvent) && fragments.size() > 0) {
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; the onResume and onPause calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in onCreate so the destroyed activity receives no more
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
