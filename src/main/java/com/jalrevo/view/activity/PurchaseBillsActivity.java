/*
 * Shows purchase bills on four tab pages, each a PurchaseBillsFragment, and sends the user's
 * filters to whichever page is current. onCreate binds the views, registers for events and sets up
 * the title bar and search box. It then loads stores from the local database off the main thread.
 * The pager and tabs are built only when that load returns, so each handler first checks that
 * fragments is non-empty. Date tabs, the conditions screen and order-finished events all end in
 * search on the current fragment, while the search box goes through setCond and clearProduct.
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
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.view.fragment.PurchaseBillsFragment;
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
 * 功能描述： 采购单据
 */

public class PurchaseBillsActivity extends YunBaseActivity {
    public static final String TAG = "PurchaseBillsActivity";

    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;

    TabLayout tabLayout;
    ImageView ivBack;
    EditText etSearch;
    ImageView ivScan;
    ImageView tvSearch;
    LinearLayout llRoot;
    ViewPager viewpager;
    View includeTime;
    TextView tv_today;
    TextView tv_this_week;
    TextView tv_this_month;
    TextView tv_this_year;

    /**
     * One fragment per tab, in tab order. It stays empty until the store query returns, and
     * FragmentAdapter.instantiateItem keeps it in step with the instances the pager actually
     * shows.
     */
    private List<PurchaseBillsFragment> fragments = new ArrayList<>();
    private String[] stringArray;
    private ArrayList<StoreBean> storeList;
    /**
     * Last filter built by setTime: seven strings, holding start time, end time, then five blanks.
     * It is null until a date tab is tapped, and onDataSynEvent reuses it to refresh the current
     * page.
     */
    private List<String> filterList;

    /**
     * Extra key under which the conditions screen returns its serialized filter list to
     * onActivityResult.
     */
    public static final String BILL_CONDITIONS = "bill_conditions";

    /**
     * Runs on the main thread with priority 100, so it receives an event ahead of lower-priority
     * main-thread subscribers. Only FinishOrderEvent reruns the current page's search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent baseEvent) {
        // fragments is filled only after the store query returns. Until then there is no page to
        // search.
        if (baseEvent instanceof FinishOrderEvent && fragments.size() > 0)
            fragments.get(viewpager.getCurrentItem()).search(filterList);

    }

    public static void startActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, PurchaseBillsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply);
        // Must run before initViews, which uses the bound view fields. The binding throws if a
        // required view is absent from the layout.
        ButterKnife.bind(this);
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initViews();

        // Asynchronous: the pager is built in its callback, not here.
        getStoreInfo();

        backImageView.setOnClickListener(view -> finish());
    }

    /**
     * Bound to the four date views. Each range starts at the start of the day, week, month or year
     * and ends at the end of today. The flag passed to updataSelectTimeView picks the matching
     * highlight.
     */
    public void onViewClicked(View view) {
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
            default:
                break;
        }
    }

    /**
     * Flag 1 to 4 highlights today, week, month or year. The chosen view gets bg2 with white text,
     * and the other three get bg1 with color_333333. Any other flag leaves every view unchanged.
     */
    public void updataSelectTimeView(int timeFlag) {
        switch (timeFlag) {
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
            default:
                break;
        }

    }

    /**
     * Stores the list in filterList before searching, so a later FinishOrderEvent reruns the same
     * range even if no page existed yet. For example, tapping this month gives the month start,
     * today's end and five empty strings.
     */
    private void setTime(String startTime, String endTime) {
        filterList = new ArrayList<>();
        filterList.add(startTime);
        filterList.add(endTime);
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        // filterList is never null or empty here. Only the fragments check can fail, before the
        // store query has built the pager.
        if (filterList != null && filterList.size() > 0 && fragments.size() > 0) {
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 13 is the request code passed when the right-hand title button opens the conditions
            // screen. Both it and the result code must match.
            if (requestCode == 13 && resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
                // This local list shadows the field. A conditions result is applied to the current
                // page once but is not kept in filterList for later order events.
                List<String> filterList = (List<String>) data.getSerializableExtra(BILL_CONDITIONS);
                if (filterList != null && filterList.size() > 0 && fragments.size() > 0) {
                    fragments.get(viewpager.getCurrentItem()).search(filterList);
                }
            }
        }
    }

    private void getStoreInfo() {
        // Reads all stores on an io thread and delivers them on the main thread.
        // bindUntilEvent(DESTROY) disposes the stream when the activity is destroyed, so the
        // callbacks do not run after that.
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) e -> {
            e.onNext(StoreDaoHelper.queryAll());
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> storeBeans) {
                        if (storeBeans != null) {
                            // The cast requires queryAll to return an ArrayList. On a null result
                            // storeList stays null and the fragments receive null.
                            storeList = (ArrayList<StoreBean>) storeBeans;
                        }
                        initViewPager();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The pager is still built on failure, with storeList null, so the screen
                        // shows its tabs without store data.
                        initViewPager();
                    }
                });

    }

    /**
     * Called once, from the store callback. Indexes 0 to 3 give the four fragments their type
     * argument. getCount uses the tab string array, so that array must have no more than four
     * entries, or getItem would read past fragments.
     */
    private void initViewPager() {
        fragments.add(PurchaseBillsFragment.getInstance(0, storeList));
        fragments.add(PurchaseBillsFragment.getInstance(1, storeList));
        fragments.add(PurchaseBillsFragment.getInstance(2, storeList));
        fragments.add(PurchaseBillsFragment.getInstance(3, storeList));


        stringArray = getResources().getStringArray(R.array.tab_whole_sale_bills);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        // setupWithViewPager below removes these tabs and rebuilds them from the adapter's page
        // titles, which come from the same array.
        for (String tab : stringArray) {
            //添加tab选项卡
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // A limit of 5 covers all four pages, so no page is destroyed when switching tabs and each
        // keeps its list and filter.
        viewpager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /*
        初始化View
     */
    private void initViews() {
        // Highlights today at start without calling setTime. No search is issued and filterList
        // stays null.
        updataSelectTimeView(1);
        //设置标题
        titleTextView.setText("采购单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入单据号/货商编码/货商名称");
        llRoot.setVisibility(View.VISIBLE);

        // Opens the conditions screen with request code 13. Its result comes back through
        // onActivityResult.
        rightFunction2TextView.setOnClickListener(view -> {
            WantProductApplyConditionsActivity.startActivityForResult(PurchaseBillsActivity.this, 13, WantProductApplyConditionsActivity.PURCHASE_PUT_REPERTORY);
        });

        // Applies the trimmed text as the search condition on the current page only. An empty or
        // all-blank box sends an empty condition.
        tvSearch.setOnClickListener(view -> {
            if (fragments.size() == 0) {
                return;
            }
            String content = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                fragments.get(viewpager.getCurrentItem()).setCond("");
            } else {
                fragments.get(viewpager.getCurrentItem()).setCond(content);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box empties the current page's list. Text of only spaces is not
                // empty here and does not trigger it.
                if (TextUtils.isEmpty(charSequence) && fragments.size() > 0)
                    fragments.get(viewpager.getCurrentItem()).clearProduct();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        includeTime.setVisibility(View.VISIBLE);
    }

    /**
     * Serves pages from the activity's fragments list and titles from stringArray, so both must be
     * filled before the adapter is set.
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
            // When the FragmentManager already holds a fragment for this position, such as one
            // restored after recreation, it returns that fragment instead of calling getItem.
            // Writing it back into fragments keeps search and setCond aimed at the page on screen.
            PurchaseBillsFragment fragment = (PurchaseBillsFragment) super.instantiateItem(container, position);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking. onResume and onPause must be called in pairs.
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
        // Matches the register in onCreate, so events stop reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
