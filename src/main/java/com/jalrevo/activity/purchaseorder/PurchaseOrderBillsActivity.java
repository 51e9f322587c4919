/*
 * Shows order bills in four tabs, each a PurchaseOrderBillsFragment, and sends every query to the
 * fragment on the page now selected. onCreate binds the views and sets up the header, the search
 * box and the period buttons. It then loads the stores from the local database off the main
 * thread. The fragments and pager are built only when that load ends, whether it succeeds or
 * fails, so until then the fragments list is empty and the size checks in the handlers turn
 * searches into no-ops. Queries come from the period buttons and the refresh event (through
 * setTime), the conditions screen (through onActivityResult) and the keyword box.
 */
package com.jalrevo.activity.purchaseorder;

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
import com.jalrevo.activity.purchaseorder.fragment.PurchaseOrderBillsFragment;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.ReOrderBillsListEvent;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.view.activity.WantProductApplyConditionsActivity;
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
 * @Description: 订货单据
 */
public class PurchaseOrderBillsActivity extends YunBaseActivity {
    public static final String TAG = "PurchaseBillsActivity";
    /*标题部分*/
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    /*搜索部分*/
    EditText etSearch;

    TabLayout tabLayout;
    LinearLayout llRoot;
    ViewPager viewpager;
    TextView tv_this_month;
    View includeTime;
    ImageView ivBack;
    ImageView ivScan;
    ImageView tvSearch;
    TextView tv_today;
    TextView tv_this_week;
    TextView tv_this_year;

    /**
     * Pages in tab order. instantiateItem replaces entries with the instances the FragmentManager
     * actually attaches, so calls made through this list reach the live fragments.
     */
    private List<PurchaseOrderBillsFragment> fragments = new ArrayList<>();
    private String[] stringArray;
    /**
     * Filled from the database query. It stays null when the query fails or returns null, and is
     * then passed as null to every fragment.
     */
    private ArrayList<StoreBean> storeList;                 //门店列表
    /**
     * Extra key under which the conditions screen returns its filter list.
     */
    public static final String BILL_CONDITIONS = "bill_conditions";
    /**
     * Rebuilt on each setTime call as a start, an end and five empty strings.
     */
    private List<String> filterList;

    /**
     * 订货单据列表刷新事件
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        // 按今天的时间重新查询
        if (event instanceof ReOrderBillsListEvent) {
            // Priority 100 lets this subscriber receive the event before main-thread subscribers
            // with lower priority. A refresh sets the current page to today and highlights the
            // today button, the same as tapping it.
            setTime(TimeUtils.getCurrentDayStart(),TimeUtils.getCurrentDayEnd());
            updataSelectTimeView(1);
        }
    }

    /**
     * 启动界面
     *
     * @param baseActivity
     */
    public static void startActivity(YunBaseActivity baseActivity) {
        // Started without extras; the screen reads nothing from the caller's intent.
        baseActivity.startActivity(new Intent(baseActivity, PurchaseOrderBillsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply);
        // Binding must come before initViews, which uses the bound fields. getStoreInfo comes last
        // because its callback builds the pager.
        ButterKnife.bind(this);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        getStoreInfo();
        backImageView.setOnClickListener(view -> finish());
    }

    /**
     * Target of the bound clicks on the four period buttons. Each button sets a range that ends at
     * the end of today and starts at the start of today, the week, the month or the year, then
     * highlights itself with the matching code 1 to 4.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                setTime(TimeUtils.getCurrentDayStart(),TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(1);
                break;
            case R.id.tv_this_week:
                setTime(TimeUtils.getFirstWEEK(),TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(2);
                break;
            case R.id.tv_this_month:
                setTime(TimeUtils.getFirstMonth(),TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(3);
                break;
            case R.id.tv_this_year:
                setTime(TimeUtils.getFirstYear(),TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(4);
                break;
        }
    }


    /**
     * 修改时间的样式
     * @param view
     */
    public void updataSelectTimeView(int view){
        // Code 1 is today, 2 week, 3 month and 4 year. The chosen button gets the bg2 background
        // and white text, the other three get bg1 and dark text; any other code leaves the styles
        // unchanged.
        switch (view) {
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
        // Positions 0 and 1 carry the start and end; five empty strings pad the list to seven
        // entries and leave the other filter positions blank. For example, today gives [dayStart,
        // dayEnd, "", "", "", "", ""].
        filterList = new ArrayList<>();
        filterList.add(startTime);
        filterList.add(endTime);
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        // Only the visible page is queried again; the other tabs keep their previous results.
        // Before the pager is built, fragments is empty and the call is skipped.
        if (filterList != null && filterList.size() > 0 && fragments.size() > 0) {
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Without an intent there is no filter list to read.
        if (null == intent) {
            return;
        }
        // 0x0d is the request code passed when the filter button opens the conditions screen. A
        // null or empty list is ignored.
        if (requestCode == 0x0d && resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
            List<String> filterList = (List<String>) intent.getSerializableExtra(BILL_CONDITIONS);
            if (filterList != null && filterList.size() > 0 && fragments.size() > 0) {
                fragments.get(viewpager.getCurrentItem()).search(filterList);
            }
        }
    }

    /**
     * 查询门店信息
     */
    private void getStoreInfo() {
        // The database read runs on an io thread and the result is delivered on the main thread,
        // because the callback touches views. bindUntilEvent drops the subscription on destroy, so
        // a late result cannot build pages for a finished screen.
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) emitter -> {
            emitter.onNext(StoreDaoHelper.queryAll());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> storeList) {
                        if (storeList != null) {
                            PurchaseOrderBillsActivity.this.storeList = (ArrayList<StoreBean>) storeList;
                        }
                        // Both outcomes build the pager, so the tabs appear even when no stores
                        // were loaded.
                        initViewPager();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        initViewPager();
                    }
                });
    }

    private void initViewPager() {
        // Indices 0 to 3 give each page its own category inside the fragment; all four pages share
        // the same store list.
        fragments.add(PurchaseOrderBillsFragment.getInstance(0, storeList));
        fragments.add(PurchaseOrderBillsFragment.getInstance(1, storeList));
        fragments.add(PurchaseOrderBillsFragment.getInstance(2, storeList));
        fragments.add(PurchaseOrderBillsFragment.getInstance(3, storeList));
        // This array supplies the tab labels and, through getCount, the page count. It must have
        // no more entries than there are fragments (four), or getItem indexes past the list.
        stringArray = this.getResources().getStringArray(R.array.tab_want_product_apply);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String s : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // A limit of 5 exceeds the four pages, so every page stays alive and keeps its loaded list
        // when the user switches tabs.
        viewpager.setOffscreenPageLimit(5);
        // Linking the pager rebuilds the tabs from the adapter's getPageTitle values.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    private void initViews() {
        updataSelectTimeView(1);
        titleTextView.setText("订货单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入单据号/货商编码/货商名称");
        llRoot.setVisibility(View.VISIBLE);
        // Request code 0x0d must match the check in onActivityResult, or the returned filters are
        // ignored.
        rightFunction2TextView.setOnClickListener(view -> WantProductApplyConditionsActivity.startActivityForResult(PurchaseOrderBillsActivity.this, 0x0d, WantProductApplyConditionsActivity.PURCHASE_PUT_ORDER_REPERTORY));

        tvSearch.setOnClickListener(v -> {
            if (fragments.size() == 0) {
                return;
            }
            // The text is trimmed, so input made only of spaces is sent as an empty condition, the
            // same as an empty box.
            String keyword = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                fragments.get(viewpager.getCurrentItem()).setCond("");
            } else {
                fragments.get(viewpager.getCurrentItem()).setCond(keyword);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box resets the current page through clearProduct without waiting
                // for the search button. Other edits do nothing until that button is tapped.
                if (TextUtils.isEmpty(s) && fragments.size() > 0) {
                    fragments.get(viewpager.getCurrentItem()).clearProduct();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        includeTime.setVisibility(View.VISIBLE);
    }

    /**
     * Serves pages directly from the fragments list and titles from stringArray. Both must be
     * filled before this adapter is set, which initViewPager ensures.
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
            // After the activity is recreated, the FragmentManager may return a restored fragment
            // instead of calling getItem. Writing it back keeps fragments pointing at the instance
            // on screen.
            PurchaseOrderBillsFragment fragment = (PurchaseOrderBillsFragment) super.instantiateItem(container, position);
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
        // Pairs the analytics page session with the activity's visible lifetime, ended again in
        // onPause.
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
        // Unregistering stops refresh events from reaching the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
