/*
 * Shows order bills in a tabbed pager, with one WholeOrderBillsFragment per tab. The fragments are
 * built only after the store list has been read from the local database on an IO thread, and that
 * list is handed to each fragment. Typed search text, the filter screen's result, the four period
 * buttons and the ReOrderBillsListEvent bus event all send their query to the fragment at the
 * pager's current index, so each tab keeps its own filter. Until the store query finishes,
 * fragments is empty and every one of those paths does nothing. The Activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.jalrevo.activity.wholesaleorder;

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
import com.jalrevo.activity.wholesaleorder.fragment.WholeOrderBillsFragment;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.ReOrderBillsListEvent;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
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

public class WholeOrderBillsActivity extends YunBaseActivity implements View.OnClickListener {

    public static final String TAG = "WholeSaleBillsActivity";
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.view_include_time)
    View includeTime;
    private String[] stringArray;
    /**
     * Indexed by pager position. initViewPager fills it, then the adapter swaps in, entry by
     * entry, the instance the FragmentManager actually attaches, so handlers reach the live
     * fragment.
     */
    private List<WholeOrderBillsFragment> fragments = new ArrayList<>();
    /**
     * Stays null if the store query returns null or fails, and the fragments then receive null.
     */
    private ArrayList<StoreBean> storeList;
    /**
     * Rebuilt on every setTime call and always holds seven entries.
     */
    private List<String> filterList;
    /**
     * Key under which the filter screen's result intent carries a serializable List<String>, read
     * in onActivityResult.
     */
    public static final String BILL_CONDITIONS = "bill_conditions";
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_this_week)
    TextView tv_this_week;
    @BindView(R.id.tv_this_month)
    TextView tv_this_month;
    @BindView(R.id.tv_this_year)
    TextView tv_this_year;


    /**
     * An incoming ReOrderBillsListEvent resets the current tab to today's range and highlights the
     * today button. setTime reaches the fragment at the current page index once initViewPager has
     * built the fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof ReOrderBillsListEvent) {
            setTime(TimeUtils.getCurrentDayStart(), TimeUtils.getCurrentDayEnd());
            updataSelectTimeView(1);
        }
    }

    public static void startActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, WholeOrderBillsActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews configures this layout's title, hint and buttons for order bills.
        setContentView(R.layout.activity_want_product_apply);
        // Must run before initViews and the listener setup below, which dereference the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        // Builds the pager asynchronously, so user actions in between hit the empty-fragments
        // guards.
        getStoreInfo();
        // Registering the same subscriber twice makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_today.setOnClickListener(this);
        tv_this_week.setOnClickListener(this);
        tv_this_month.setOnClickListener(this);
        tv_this_year.setOnClickListener(this);
    }

    private void getStoreInfo() {
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) emitter -> {
            // Runs on the IO thread chosen by subscribeOn and emits the whole table once.
            emitter.onNext(StoreDaoHelper.queryAll());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {

                    @Override
                    public void onSuccess(List<StoreBean> storeBeans) {
                        if (storeBeans != null) {
                            // The cast requires queryAll to hand back an ArrayList.
                            storeList = (ArrayList<StoreBean>) storeBeans;
                        }
                        initViewPager();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed query still builds the pager, with storeList left null, so the
                        // tabs appear anyway.
                        initViewPager();
                    }
                });

    }

    private void initViewPager() {

        //初始化三个Tab页对应的Fragment

        fragments.add(WholeOrderBillsFragment.getInstance(0, storeList));
        // Fragment indices are 0 to 2, but getCount returns the length of tab_whole_order_bills,
        // so that array must hold at most three entries for getItem to stay in range.
        fragments.add(WholeOrderBillsFragment.getInstance(1, storeList));
        fragments.add(WholeOrderBillsFragment.getInstance(2, storeList));

        //初始化选项卡数据
        stringArray = getResources().getStringArray(R.array.tab_whole_order_bills);
        // Fixed mode gives all tabs equal width without scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);

        for (String tabText : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(tabText));
        }

        //设置适配器
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(fragmentAdapter);
        //ViewPager最大缓存的页面个数
        viewpager.setOffscreenPageLimit(5);
        // Rebuilds the tabs from the adapter's getPageTitle, which returns the same strings as the
        // tabs added above.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }


    private void initViews() {
        includeTime.setVisibility(View.VISIBLE);
        // Highlights today only visually. No query is sent here, because fragments is still empty.
        updataSelectTimeView(1);
        titleTextView.setText("订货单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入单据号");
        llRoot.setVisibility(View.VISIBLE);
        rightFunction2TextView.setOnClickListener(v -> {
            // Request code 12 is the value that onActivityResult checks for.
            WantProductApplyConditionsActivity.startActivityForResult(this, 12, WantProductApplyConditionsActivity.WHOLE_SALE_ORDER_BILLS);
        });

        backImageView.setOnClickListener(v -> finish());
        tvSearch.setOnClickListener(v -> {
            // Taps arriving before the store query completes are ignored.
            if (fragments.size() == 0) {
                return;
            }
            String search = etSearch.getText().toString().trim();
            // The text is trimmed first, so "  A1 " sends "A1" and whitespace-only input sends an
            // empty condition.
            if (TextUtils.isEmpty(search)) {
                fragments.get(viewpager.getCurrentItem()).setCond("");
            } else {
                fragments.get(viewpager.getCurrentItem()).setCond(search);
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An exception while clearing is shown as a toast instead of escaping the text
                // callback.
                try {
                    // Only an edit that empties the field acts, by calling clearProduct on the
                    // current tab. Non-empty edits wait for the search tap.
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
        // Acts only when data is present, the request code is 12 and the result code equals the
        // filter screen's RESULT_CODE.
        if (data != null && requestCode == 12 && resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
            List<String> list = (List<String>) data.getSerializableExtra(BILL_CONDITIONS);
            // An empty list, or a pager that is not built yet, leaves the current tab's results
            // unchanged.
            if (list != null && list.size() > 0 && fragments.size() > 0) {
                fragments.get(viewpager.getCurrentItem()).search(list);
            }
        }
    }

    /**
     * ViewPager适配器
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
            // super.instantiateItem returns the fragment the FragmentManager already holds for
            // this position (for example, one restored after recreation) instead of calling
            // getItem. Storing it keeps fragments pointing at the attached instance.
            WholeOrderBillsFragment fragment = (WholeOrderBillsFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count comes from the tab string array, not from fragments.size().
            return stringArray.length;
        }

        //此方法用来显示tab上的名字
        @Override
        public CharSequence getPageTitle(int position) {

            return stringArray[position];
        }
    }

    @Override
    public void onClick(View v) {
        // Each button queries from the start of its period to the end of today and highlights
        // itself. For example, the week button sends getFirstWEEK() to getCurrentDayEnd() and
        // passes 2 to updataSelectTimeView.
        switch (v.getId()) {
            //今日
            case R.id.tv_today:
                setTime(TimeUtils.getCurrentDayStart(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(1);
                break;
            //本周
            case R.id.tv_this_week:
                setTime(TimeUtils.getFirstWEEK(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(2);
                break;
            //本月
            case R.id.tv_this_month:
                setTime(TimeUtils.getFirstMonth(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(3);
                break;
            //本年
            case R.id.tv_this_year:
                setTime(TimeUtils.getFirstYear(), TimeUtils.getCurrentDayEnd());
                updataSelectTimeView(4);
                break;
            default:
                break;
        }
    }

    /**
     * Positions 1 to 4 are today, week, month and year. The chosen button gets bg2 with white
     * text, the rest get bg1 with color_333333, and any other value changes nothing.
     */
    public void updataSelectTimeView(int position) {
        switch (position) {
            case 1://今日
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_today.setTextColor(getResources().getColor(R.color.white));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_month.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 2://本周
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.white));
                tv_this_month.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 3://本月
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_month.setTextColor(getResources().getColor(R.color.white));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 4://本年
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
     * Entries 0 and 1 carry the range and entries 2 to 6 are empty strings. Only the current tab
     * receives it, so other tabs keep their previous conditions.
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
        // Before the pager exists, the range is dropped rather than queued.
        if (filterList != null && filterList.size() > 0 && fragments.size() > 0) {
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resumed screen to the analytics agent, paired with onPause below.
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
        // Stops bus events from reaching a destroyed Activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
