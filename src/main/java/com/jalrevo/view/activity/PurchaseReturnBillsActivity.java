/*
 * Shows purchase return bills in three tabbed pages and lets the user narrow them by a date range,
 * a conditions screen or a typed search. onCreate binds the views, registers on the EventBus and
 * sets up the toolbar and search row. It then loads stores off the main thread, and only when that
 * query ends does initViewPager create the three fragments and attach the pager. Date buttons, the
 * conditions result, the search icon and FinishOrderEvent all act on the fragment of the current
 * page. The fragments list is the state these handlers share with the adapter, which replaces its
 * entries with the instances the FragmentManager actually shows.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.FinishOrderEvent;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.view.fragment.PurchaseReturnBillsFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseReturnBillsActivity extends YunBaseActivity {

    public static final String TAG = "PurchaseBillsActivity";

    /**
     * Extra key under which the conditions screen returns its filter list; onActivityResult reads
     * it for request code 13.
     */
    public static final String BILL_CONDITIONS = "bill_conditions";


    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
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
     * Tab titles loaded in initViewPager and null until then; its length is the adapter's page
     * count, so it needs exactly one entry per fragment or getItem indexes past the end of
     * fragments.
     */
    private String[] stringArray;
    /**
     * Page fragments in tab order; empty until the store query finishes, which is why every
     * handler checks its size first, and the adapter overwrites entries with the instances it
     * attaches.
     */
    private List<PurchaseReturnBillsFragment> fragments = new ArrayList<>();
    /**
     * Stores read from the local database and passed to each fragment; stays null if the query
     * fails or returns null.
     */
    private ArrayList<StoreBean> storeList;
    /**
     * Last date filter built by setTime; null until a date button has been clicked.
     */
    private List<String> filterList;//筛选条件

    /**
     * Runs on the main thread at priority 100, so it is delivered before lower-priority
     * subscribers of the same event. On FinishOrderEvent the current page is searched again with
     * the stored date filter; conditions from the conditions screen are not kept in the field and
     * so are not reapplied here.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent baseEvent) {

        if (baseEvent instanceof FinishOrderEvent && fragments.size() > 0) {
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }

    /**
     * Launches this screen with no extras and without waiting for a result.
     */
    public static void startActivity(YunBaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, PurchaseReturnBillsActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply);
        ButterKnife.bind(this);

        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initViews();

        // The fragment list stays empty until this asynchronous store query delivers, so code that
        // indexes fragments first checks that the pager is built.
        getStoreInfo();

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each date button sets a range that ends at getCurrentDayEnd and highlights itself; the index
     * passed to updataSelectTimeView follows the button order from today (1) to this year (4).
     */
    @OnClick({R.id.tv_today, R.id.tv_this_week, R.id.tv_this_month, R.id.tv_this_year})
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
        }
    }

    /**
     * Highlights one of the four date buttons: an i of 1 to 4 gives that button the bg2 background
     * and white text and resets the other three to bg1 with color_333333 text. Any other value
     * changes nothing. initViews calls it with 1, so the today button looks selected before any
     * date filter exists.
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
     * Builds a positional seven-item filter: start and end time followed by five empty strings for
     * the other conditions, e.g. this week gives [getFirstWEEK(), getCurrentDayEnd(), "", "", "",
     * "", ""]. The new list replaces the field, so the latest date button wins, and it is sent to
     * the current page only once the pager exists.
     */
    private void setTime(String startTime, String endTime) {
        filterList = new ArrayList<String>();
        filterList.add(startTime);
        filterList.add(endTime);
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        if (filterList != null && filterList.size() > 0 && fragments.size() > 0) {
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // Request code 13 is the one used when the filter button opens the conditions screen;
            // a matching result code with a non-empty list re-searches the current page. The local
            // variable shadows the field, so these conditions are applied once but not stored for
            // later refreshes.
            if (requestCode == 13 && resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
                List<String> filterList = (List<String>) data.getSerializableExtra(BILL_CONDITIONS);
                if (filterList != null && filterList.size() > 0 && fragments.size() > 0) {
                    fragments.get(viewpager.getCurrentItem()).search(filterList);
                }
            }
        }
    }

    /**
     * 初始化Tab(动态)
     */
    private void getStoreInfo() {

        // Reads all stores on the io scheduler and delivers them on the main thread, where views
        // may be touched. Binding to DESTROY ends the chain when the activity is destroyed, so the
        // pager is not built for a screen that is gone.
        Observable.create(new ObservableOnSubscribe<List<StoreBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<StoreBean>> e) {

                List<StoreBean> storeBeanList = StoreDaoHelper.queryAll();
                e.onNext(storeBeanList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//销毁rx内存泄漏
                .subscribe(new YunObserver<List<StoreBean>>() {

                    @Override
                    public void onSuccess(List<StoreBean> response) {
                        // A null result leaves storeList unchanged, which on the first load means
                        // null.
                        if (null != response) {
                            storeList = (ArrayList<StoreBean>) response;
                        }
                        initViewPager();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure still builds the pager, with a null store list, so the tabs
                        // appear whether or not the query succeeds.
                        initViewPager();
                    }
                });
    }

    private void initViewPager() {

        // One fragment per tab index 0 to 2, all sharing the same store list; their order has to
        // match the titles in stringArray.
        fragments.add(PurchaseReturnBillsFragment.getInstance(0, storeList));
        fragments.add(PurchaseReturnBillsFragment.getInstance(1, storeList));
        fragments.add(PurchaseReturnBillsFragment.getInstance(2, storeList));

        stringArray = getResources().getStringArray(R.array.tab_whole_sale_bills_return);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String str : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(str));
        }

        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mFragmentAdapter);
        // A limit of 4 exceeds the two neighbours a three-page pager can have, so all three
        // fragments stay alive and keep their results when the user switches tabs.
        viewpager.setOffscreenPageLimit(4);
        // setupWithViewPager repopulates the tabs from the adapter's page titles, which come from
        // the same array used for the tabs added above.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        LogUtils.d("退货单据进来了");
        updataSelectTimeView(1);
        titleTextView.setText("退货单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入单据号/货商编码/货商名称");
        llRoot.setVisibility(View.VISIBLE);

        // Opens the conditions screen with request code 13 and the PURCHASE_PUT_REPERTORY_RETURN
        // mode; its answer arrives in onActivityResult.
        rightFunction2TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WantProductApplyConditionsActivity.startActivityForResult(PurchaseReturnBillsActivity.this,
                        13,
                        WantProductApplyConditionsActivity.PURCHASE_PUT_REPERTORY_RETURN);
            }
        });
        // Search runs only when this icon is tapped, not while typing; the trimmed text goes to
        // the current page, and input of only spaces is sent as an empty condition.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragments.size() == 0) {
                    return;
                }
                String cond = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(cond)) {
                    fragments.get(viewpager.getCurrentItem()).setCond("");
                } else {
                    fragments.get(viewpager.getCurrentItem()).setCond(cond);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field becomes empty, e.g. after deleting the last character, the
                // current page's results are cleared at once instead of waiting for a search tap.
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
     * Pager adapter over the activity's fragments list with getCount taken from stringArray, so it
     * is only created after initViewPager has filled both.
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
            // After a configuration change the FragmentManager may return a restored fragment
            // instead of calling getItem; writing it into fragments makes search, setCond and
            // clearProduct reach the instance on screen rather than the one created in
            // initViewPager.
            PurchaseReturnBillsFragment fragment = (PurchaseReturnBillsFragment) super.instantiateItem(container, position);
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
        // Paired with the call in onPause so the analytics library can time each visit to this
        // screen.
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
        // Matches the registration in onCreate so the bus keeps no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
