/*
 * Shows three wholesale-return bill pages in a tabbed ViewPager, with a bill-number search box, a
 * filter screen and four quick time-range buttons. onCreate binds the views, registers with
 * EventBus and sets up the listeners. It then loads all stores from the local database on an IO
 * thread. Only when that load succeeds or fails are the three fragments built with the store list
 * and the pager wired up. Every search, filter result, text clear, time-range click and
 * FinishOrderEvent goes to whichever fragment is the pager's current item. Each of those paths
 * does nothing while the fragment list is still empty.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.FinishOrderEvent;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.view.fragment.WholeSaleReturnBillsFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 批发退货单据
 */
public class WholeSaleReturnBillsActivity extends YunBaseActivity implements View.OnClickListener {
    public static final String TAG = "WholeSaleBillsActivity";

    /**
     * Key used to read the chosen conditions from the result Intent in onActivityResult.
     */
    public static final String BILL_CONDITIONS = "bill_conditions";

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
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.include_time)
    View includeTime;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_this_week)
    TextView tv_this_week;
    @BindView(R.id.tv_this_month)
    TextView tv_this_month;
    @BindView(R.id.tv_this_year)
    TextView tv_this_year;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds the pages in tab order. It is filled only in initViewPager, and the adapter's
     * instantiateItem overwrites each slot with the instance the FragmentManager attaches, so
     * calls through this list reach the page on screen.
     */
    private List<WholeSaleReturnBillsFragment> fragments = new ArrayList<>();
    /**
     * Tab titles from the tab_whole_sale_bills_return array. The adapter's getCount reads its
     * length, so it has to be set before the adapter is attached, as initViewPager does.
     */
    private String[] stringArray;
    /**
     * Stores read from the database; it stays null when the query fails or returns null, and is
     * handed to each fragment as it is.
     */
    private ArrayList<StoreBean> storeList;


    /**
     * Priority 100 puts this subscriber ahead of lower-priority ones on the main thread. On a
     * FinishOrderEvent the current page reruns search with filterList, which only setTime assigns,
     * so before any time button click it passes null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof FinishOrderEvent && fragments.size() > 0) {//退货后刷新界面
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }

    /**
     * Starts this screen with no extras; everything it shows is loaded after creation.
     */
    public static void startActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, WholeSaleReturnBillsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply);
        ButterKnife.bind(this);

        // EventBus throws when the same object registers twice, so the check guards re-entry;
        // onDestroy mirrors it when unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Views are set up first, but the pager is built later from the store query callback.
        // Until then fragments is empty and every handler's size check turns it into a no-op.
        initViews();
        getStoreInfo();
    }

    /**
     * 查询门店信息
     */
    private void getStoreInfo() {
        // Runs StoreDaoHelper.queryAll on an IO thread and delivers its list on the main thread.
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so the
        // callbacks never touch destroyed views.
        Observable.create((ObservableEmitter<List<StoreBean>> observableEmitter) -> {
            observableEmitter.onNext(StoreDaoHelper.queryAll());
            observableEmitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> value) {
                        if (value != null) {
                            storeList = (ArrayList<StoreBean>) value;
                            LogUtils.d("返回的数据长度 = " + storeList.size());
                        }
                        // Both callbacks build the pager, so the tabs appear even if the store
                        // query fails; in that case the fragments receive a null storeList.
                        initViewPager();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        initViewPager();
                    }
                });
    }

    private void initViewPager() {
        // Pages get the indexes 0, 1 and 2, in the same order as the tab titles.
        fragments.add(WholeSaleReturnBillsFragment.getInstance(0, storeList));
        fragments.add(WholeSaleReturnBillsFragment.getInstance(1, storeList));
        fragments.add(WholeSaleReturnBillsFragment.getInstance(2, storeList));
        stringArray = getResources().getStringArray(R.array.tab_whole_sale_bills_return);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        // setupWithViewPager below clears these tabs and recreates them from getPageTitle, which
        // reads the same array, so the titles stay the same.
        for (String title : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // Five pages are kept on each side of the current one, so all three pages stay attached
        // while swiping and the references in fragments remain live.
        viewpager.setOffscreenPageLimit(5);//多留点位子
        //将TabLayout和Viewpager关联起来。
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }


    private void initViews() {
        LogUtils.d("退货单据 = 进来了");
        // Only highlights the today button; no search runs here, so filterList stays null until a
        // time button is clicked.
        updataSelectTimeView(1);
        titleTextView.setText("退货单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入单据号");
        llRoot.setVisibility(View.VISIBLE);

        rightFunction2TextView.setOnClickListener(v -> {
            // Opens the conditions screen with request code 12 in WHOLE_SALE_BILLS_RETURN mode;
            // its answer comes back through onActivityResult.
            WantProductApplyConditionsActivity.startActivityForResult(this, 12, WantProductApplyConditionsActivity.WHOLE_SALE_BILLS_RETURN);
        });
        backImageView.setOnClickListener(v -> finish());
        //搜索单据
        tvSearch.setOnClickListener((v) -> {
            if (fragments.size() == 0) {
                return;
            }
            String cond = etSearch.getText().toString().trim();
            // Blank or whitespace-only input sends an empty string, otherwise the trimmed bill
            // number; either way only the visible page receives it.
            if (TextUtils.isEmpty(cond)) {
                //输入为空
                fragments.get(viewpager.getCurrentItem()).setCond("");
            } else {
                //按输入的单据号搜索
                fragments.get(viewpager.getCurrentItem()).setCond(cond);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The new text is empty once the box is cleared, and the current page then runs
                // clearProduct at once, without waiting for the search button.
                if (TextUtils.isEmpty(s) && fragments.size() > 0) {
                    fragments.get(viewpager.getCurrentItem()).clearProduct();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows the time-range bar; its four buttons are handled by this class's onClick.
        includeTime.setVisibility(View.VISIBLE);
        tv_today.setOnClickListener(this);
        tv_this_week.setOnClickListener(this);
        tv_this_month.setOnClickListener(this);
        tv_this_year.setOnClickListener(this);
    }


    /**
     * Last time-range filter built by setTime, made of a start, an end and five empty strings. It
     * is reused by onDataSynEvent to refresh after a return.
     */
    private List<String> filterList;

    //条件返回时
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with no Intent brings no conditions, so nothing is searched.
        if (data == null) {
            return;
        }
        // Only results from the request code 12 launch that carry the conditions screen's
        // RESULT_CODE are handled.
        if (requestCode == 12 && resultCode == WantProductApplyConditionsActivity.RESULT_CODE) {
            List<String> conditions = (List<String>) data.getSerializableExtra(WholeSaleReturnBillsActivity.BILL_CONDITIONS);
            // A missing or empty list leaves the page untouched. These conditions are not stored
            // in filterList, so a later FinishOrderEvent refresh uses the time-range list instead.
            if (conditions != null && conditions.size() > 0 && fragments.size() > 0) {
                fragments.get(viewpager.getCurrentItem()).search(conditions);
            }
        }

    }

    /**
     * Page adapter over the activity's fragments list; as an inner class it reads fragments and
     * stringArray directly.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for
            // this position yet; otherwise it reuses the existing one.
            return fragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After re-creation the FragmentManager can hand back a restored fragment instead of
            // the one from getItem. Writing it into fragments keeps the list pointing at the page
            // on screen.
            WholeSaleReturnBillsFragment fragment = (WholeSaleReturnBillsFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count comes from the title array, not from fragments. The array and the
            // three fragments must have the same length, or getItem goes out of range.
            return stringArray.length;
        }

        /**
         * tab标题
         */
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return stringArray[position];
        }
    }

    @Override
    public void onClick(View v) {
        // Each button builds a range from its TimeUtils start value to TimeUtils.getCurrentDayEnd
        // and searches the current page. It then highlights itself with index 1 to 4, in the order
        // today, week, month, year.
        switch (v.getId()) {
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
     * The selected button (1 today, 2 week, 3 month, 4 year) gets the bg2 background and white
     * text, and the other three get bg1 and color_333333. Any other value changes nothing.
     */
    public void updataSelectTimeView(int i) {
        switch (i) {
            case 1://点击今天
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_today.setTextColor(getResources().getColor(R.color.white));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_month.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;

            case 2://点击本周
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.white));
                tv_this_month.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;

            case 3://点击本月
                tv_today.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_week.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_this_month.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg2));
                tv_this_year.setBackground(getResources().getDrawable(R.drawable.teller_time_selection_bg1));
                tv_today.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_week.setTextColor(getResources().getColor(R.color.color_333333));
                tv_this_month.setTextColor(getResources().getColor(R.color.white));
                tv_this_year.setTextColor(getResources().getColor(R.color.color_333333));
                break;

            case 4://点击本年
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

    private void setTime(String startDay, String endDay) {
        // A new list is made on each click, so a list handed to a fragment earlier is not changed
        // here. For example, the today button gives [dayStart, dayEnd, "", "", "", "", ""].
        filterList = new ArrayList<>();
        filterList.add(startDay);
        filterList.add(endDay);
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        filterList.add("");
        // Before the pager exists, the list is only stored, for onDataSynEvent to use later.
        if (filterList != null && filterList.size() > 0 && fragments.size() > 0) {
            fragments.get(viewpager.getCurrentItem()).search(filterList);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics page tracking, paired with the call in onPause.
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
        // Unregisters so the bus stops holding this activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
