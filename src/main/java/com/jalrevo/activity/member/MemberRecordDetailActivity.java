/*
 * Shows a member's balance-change and point-change records in two ViewPager pages, each backed by
 * a MemberRecordDetailFragment that is fed a seven-slot string filter list: start time, end time,
 * store id, store name, two blank slots, and a search key in slot 6. onCreate fills both lists
 * with today's range and the current store, builds the pager, checks the local database for
 * records that failed to upload, and registers with EventBus. A member can be picked by typed
 * text, a scan, a magnetic-card reader, an NFC tag or a returned member pick. Each of these paths
 * writes the key into slot 6 of the visible page's list and pushes that list to the page's
 * fragment. The time-range buttons and the filter screen rebuild or replace the filter for the
 * current page only.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.activity.UploadFailedRecordActivity;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.db.HairpinDaoHelper;
import com.jalrevo.entity.HairpinBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.fragment.MemberRecordDetailFragment;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NfcUtils;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.view.activity.MemberManagerActivity;
import com.jalrevo.view.activity.ProductManagerFilterActivity;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberRecordDetailActivity extends YunBaseActivity {
    /**
     * Result code that, when the returned Intent is neither a filter nor a scan result, marks it
     * as carrying a MemberTimeDataBean under "MemberInfo".
     */
    public  final static int RESULT_CODE = 9000001;
    /**
     * Both request codes are matched in onActivityResult; the filter result also has to come back
     * with result code 100.
     */
    public  final static int REQUEST_CODE_FILTER = 0;//筛选条件回传值
    public final static int REQUEST_SCAN_CODE = 1;//扫码回传值
    /**
     * 传入Type值
     */
    public final static String TYPE_NAME = "MemberRecordDetailActivity";
    private static final String BEAN = "bean";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.cl_search)
    ConstraintLayout cl_search;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_failed_bills)
    TextView tvFailedBills;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tV_info)
    TextView tV_info;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_this_week)
    TextView tv_this_week;
    @BindView(R.id.tv_this_month)
    TextView tv_this_month;
    @BindView(R.id.tv_this_year)
    TextView tv_this_year;
    @BindView(R.id.tv_member_no)
    TextView tv_member_no;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.tv_member_phone)
    TextView tv_member_phone;
    @BindView(R.id.tv_member_address)
    TextView tv_member_address;
    @BindView(R.id.tv_name_money_or_point)
    TextView tv_name_money_or_point;
    @BindView(R.id.tv_money_or_point_num)
    TextView tv_money_or_point_num;
    @BindView(R.id.ll_name_info)
    LinearLayout ll_name_info;
    @BindView(R.id.ll_member_info)
    LinearLayout ll_member_info;
    @BindView(R.id.tv_select_member)
    TextView tv_select_member;
    @BindView(R.id.time_select_ll)
    LinearLayout time_select_ll;
    /**
     * Index 0 is the balance page and index 1 the points page; the rest of the class indexes this
     * list with viewpager.getCurrentItem() or a literal 0 or 1.
     */
    private List<MemberRecordDetailFragment> fragments = new ArrayList<>();
    private String[] stringArray;
    /**
     * Filter lists of the points and balance pages. initData gives each one seven entries, and
     * every set(6, ...) call depends on that size.
     */
    private List<String> pointList = new ArrayList<>();
    private List<String> moneyList = new ArrayList<>();
    /**
     * Built fresh by setTime for the current page and never written back into moneyList or
     * pointList, so the filter screen still opens with their values.
     */
    private List<String> filterList;
    /**
     * Set only by the NFC lookup path; changeTab, the adapter and onActivityResult read memberInfo
     * instead.
     */
    private MemberDataBean memberDataBean;
    /**
     * The picked member; when non-null, its number is reapplied to slot 6 on every tab switch and
     * every filter result.
     */
    private MemberTimeDataBean memberInfo;
    /**
     * Passed as the timeout argument of each card-reader checkCard call.
     */
    private static final int TIME_OUT = 60;
    /**
     * Created with the Activity on the main thread, so the runnables that handleResult posts run
     * on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Opens the screen with a member bean attached under the BEAN key.
     */
    public static void startCurrentActivity(YunBaseActivity activity,MemberDataBean memberDataBean) {
        Intent intent = new Intent(activity, MemberRecordDetailActivity.class);
        intent.putExtra(BEAN,memberDataBean);
        activity.startActivity(intent);
    }
    public static void startCurrentActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, MemberRecordDetailActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. Views must be bound before initViews touches them, and initData must fill
        // the seven-slot lists before initViewPager hands them to the fragments and before any
        // search writes slot 6.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_point_manager);
        ButterKnife.bind(this);
        initViews();
        initData();
        initViewPager();
        getFailedRechargeRecord();
        registerBus();
    }

    /**
     * 注册EventBus
     */
    private void registerBus(){
        // Paired with the unregister call in onDestroy; without it onDataSynEvent never fires.
        EventBus.getDefault().register(this);
    }
    /**
     * Runs on the main thread for any BaseEvent, with priority 100 among subscribers, and hides
     * the failed-uploads label whatever the event carries.
     */
    @Subscribe(priority = 100,threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent baseEvent){
        tvFailedBills.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_failed_bills,R.id.tv_filter,R.id.tv_select_member,R.id.tv_today, R.id.tv_this_week,
    R.id.tv_this_month,R.id.tv_this_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                clickSearch();
                break;
            case R.id.tv_failed_bills:
                clickFailedBills();
                break;
            case R.id.tv_filter:
                // Opens the filter screen with the current page's list and the matching record
                // type; its answer comes back to onActivityResult with REQUEST_CODE_FILTER.
                if ( viewpager.getCurrentItem()==0) {
                    ProductManagerFilterActivity.startQueryFilterActivity(this,REQUEST_CODE_FILTER,moneyList,ProductManagerFilterActivity.MEMBER_BALANCE_CHANGE_RECORD);
                }else {
                    ProductManagerFilterActivity.startQueryFilterActivity(this,REQUEST_CODE_FILTER,pointList,ProductManagerFilterActivity.MEMBER_POINT_CHANGE_RECORD);
                }
                break;
            case R.id.tv_select_member:
                MemberManagerActivity.startActivity(this,TYPE_NAME);
                break;
                // Each range button sets its start time and today's end as the range for the
                // current page, then highlights itself by index 1 to 4.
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
     * Gives the button numbered by type (1 today, 2 week, 3 month, 4 year) the selected background
     * and white text, and gives the other three the normal look; any other value changes nothing.
     */
    public void updataSelectTimeView(int type) {
        switch (type) {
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
     * Builds a new seven-entry filter: the given range, the store id and name from slots 2 and 3
     * of the current page's list (blanks if that list is empty), then three blanks, so slot 6
     * carries no search key. Example: on the points page with pointList [d0, d1, "0", name, "",
     * "", "1234"], tapping This week sends [weekStart, dayEnd, "0", name, "", "", ""].
     */
    private void setTime(String start,String end){
        filterList = new ArrayList<>();
        filterList.add(start);
        filterList.add(end);
        if (viewpager.getCurrentItem()==0){
            // A non-empty list is assumed to have at least four entries, as initData provides.
            if (moneyList!=null&&moneyList.size()>0){
                filterList.add(moneyList.get(2));
                filterList.add(moneyList.get(3));
            }else {
                filterList.add("");
                filterList.add("");
            }
        }else{
            if (pointList!=null&&pointList.size()>0){
                filterList.add(pointList.get(2));
                filterList.add(pointList.get(3));
            }else {
                filterList.add("");
                filterList.add("");
            }
        }
        filterList.add("");
        filterList.add("");
        filterList.add("");
        // Only the visible page's fragment receives the new range; the other page keeps its own
        // filter.
        fragments.get(viewpager.getCurrentItem()).filterList(filterList);
    }
    /**
     * Opens the screen listing the local records whose upload failed.
     */
    private void clickFailedBills() {
        UploadFailedRecordActivity.startCurrentActivity(this);
    }

    /**
     * Stores the picked member before the null check, so a null bean also clears memberInfo.
     * Otherwise the member number replaces slot 6 of the visible page's list and that page's
     * fragment is refiltered.
     */
    private void clickSearch(MemberTimeDataBean searchBean) {
        memberInfo = searchBean;
        if (searchBean==null){
            ToastUtils.showMessage("请选择会员");
            return;
        }
        if (viewpager.getCurrentItem()==0){
            moneyList.set(6,memberInfo.getVipno());
            fragments.get(0).filterList(moneyList);
        }else {
            pointList.set(6,memberInfo.getVipno());
            fragments.get(1).filterList(pointList);
        }
    }

    /**
     * Puts the trimmed search-box text into slot 6 of the visible page's list. The card-util,
     * magnetic-reader and NFC paths all fill the box first and then call this method.
     */
    private void clickSearch() {
        String searchKey = etSearch.getText().toString().trim();
        if (StringUtils.isBlank(searchKey)) {
            ToastUtils.showMessage("搜索关键字不能为空");
            return;
        }
        if (viewpager.getCurrentItem()==0){
            moneyList.set(6,searchKey);
            fragments.get(0).filterList(moneyList);
        }else {
            pointList.set(6,searchKey);
            fragments.get(1).filterList(pointList);
        }
    }

    /**
     * Swaps the search bar for the member panel, then starts the card input chosen by the
     * check_card_type preference, which defaults to "1" when unset.
     */
    private void initViews() {
        cl_search.setVisibility(View.GONE);
        ll_member_info.setVisibility(View.VISIBLE);
        ll_name_info.setVisibility(View.VISIBLE);

        String checkCardType = (String) SharedPreferencesUtils.get("check_card_type", "1");
        switch (checkCardType) {
            case "1":
                // The callback fills the search box, moves the cursor to the end and runs the text
                // search.
                ReadMemberCardUtils.readMemberCard(this, cardNo -> {
                    etSearch.setText((String) cardNo);
                    etSearch.setSelection(((String) cardNo).length());
                    clickSearch();
                });
                break;
            case "2":
                // The magnetic reader is armed only when the device service can be opened; after
                // that, handleResult keeps re-arming it.
                if (DeviceUtil.canOpenSunmiCardService()) {
                    checkCard();
                }
                break;
            case "3":
                // Only construction is needed here. onResume and onPause drive foreground NFC
                // dispatch through NfcUtils' static adapter, and tags arrive through onNewIntent.
                new NfcUtils(this);
                break;
        }

        iv_scan.setVisibility(View.VISIBLE);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickScan();
            }
        });
    }

    //扫码处理
    private void clickScan() {
        // Either branch opens the capture screen for REQUEST_SCAN_CODE; the scanned text is read
        // in onActivityResult.
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(MemberRecordDetailActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, REQUEST_SCAN_CODE); // 启动自定义的Activity进行扫描
        } else {
            Intent intent = new Intent(MemberRecordDetailActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, REQUEST_SCAN_CODE); // 启动自定义的Activity进行扫描
        }
    }
    /**
     * Fills both filter lists with the same seven entries: today's start, today's end, the store
     * id (or "0" when the current store id equals its spid), the store name, and three blanks.
     */
    private void initData(){
        etSearch.setHint("请输入会员卡号/手机号后4位");
        for (int i = 0;i<7;i++){
            if (i==0){
                moneyList.add(TimeUtils.getCurrentDayStart());
                pointList.add(TimeUtils.getCurrentDayStart());
            }else if (i==1){
                moneyList.add(TimeUtils.getCurrentDayEnd());
                pointList.add(TimeUtils.getCurrentDayEnd());
            }else if (i==2){
                // Example: sid "12" with spid "12" yields "0", while sid "15" with spid "12"
                // yields "15".
                if (SpHelpUtils.getCurrentStoreSid().equals(SpHelpUtils.getCurrentStoreSpid())){
                    moneyList.add("0");
                    pointList.add("0");
                }else {
                    moneyList.add(SpHelpUtils.getCurrentStoreSid());
                    pointList.add(SpHelpUtils.getCurrentStoreSid());
                }
            }else if (i==3){
                if (SpHelpUtils.getCurrentStoreSid().equals(SpHelpUtils.getCurrentStoreSpid())){
                    moneyList.add(SpHelpUtils.getCurrentStoreName());
                    pointList.add(SpHelpUtils.getCurrentStoreName());
                }else {
                    moneyList.add(SpHelpUtils.getCurrentStoreName());
                    pointList.add(SpHelpUtils.getCurrentStoreName());
                }
            }else {
                moneyList.add("");
                pointList.add("");
            }
        }
    }
    /**
     * Creates two fragments, balance at 0 and points at 1, and builds the tabs from the
     * tab_member_change_record array. stringArray must be loaded before the adapter is set,
     * because getCount reads its length.
     */
    private void initViewPager(){
        tvTitle.setText("变动记录");
        LogUtils.e("变动记录进来了");
        fragments.add(MemberRecordDetailFragment.getInstance(0, null));
        fragments.add(MemberRecordDetailFragment.getInstance(1, null));
        stringArray = getResources().getStringArray(R.array.tab_member_change_record);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String title : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Each fragment gets its page's list before the adapter first asks for that page.
        fragments.get(0).setList(moneyList);
        fragments.get(1).setList(pointList);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The limit of 4 exceeds the two pages, so both fragments stay created while the user
        // switches between them.
        viewpager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Tab taps move the pager, and both the tab listener below and the page listener call
        // changeTab, so one switch can run it twice; it sets the same values each time.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               changeTab(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Refreshes the page being shown. It puts the picked member's number, or a blank when no
     * member is picked, into slot 6 of that page's list, hands the list to the fragment and sets
     * the header to balance or points. Example: i = 1 with no member sets pointList slot 6 to ""
     * and shows 当前积分：0.
     */
    private void changeTab(int i){
        if (memberInfo!=null){
            if (i==0){
                moneyList.set(6,memberInfo.getVipno());
                fragments.get(0).setList(moneyList);
                tv_name.setText("余额明细");
                tV_info.setText("当前余额："+memberInfo.getNowmoney());
            }else {
                pointList.set(6,memberInfo.getVipno());
                fragments.get(1).setList(pointList);
                tv_name.setText("积分明细");
                tV_info.setText("当前积分："+memberInfo.getNowpoint());
            }
        }else {
            if (i==0){
                moneyList.set(6,"");
                fragments.get(0).setList(moneyList);
                tv_name.setText("余额明细");
                tV_info.setText("当前余额：0");
            }else {
                pointList.set(6,"");
                fragments.get(1).setList(pointList);
                tv_name.setText("积分明细");
                tV_info.setText("当前积分：0");
            }
        }
    }

    /**
     * Serves fragments from the shared list by position; getItem also writes the header for that
     * position when a member is already picked.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {


        public FragmentAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            if (memberInfo!=null){
                if (position==0){
                    tv_name.setText("余额明细");
                    tV_info.setText("当前余额："+memberInfo.getNowmoney());
                }else {
                    tv_name.setText("积分明细");
                    tV_info.setText("当前积分："+memberInfo.getNowpoint());
                }
            }
            return fragments.get(position);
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
    /**
     * Ignores any result without data. A filter result needs result code 100 and replaces the
     * current page's list, a scan result needs non-blank text, and any other Intent with
     * RESULT_CODE carries a picked member.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data==null)return;
        if (requestCode==REQUEST_CODE_FILTER&&resultCode==100){
            if (viewpager.getCurrentItem()==0){
               // The returned list takes over the field, so it must hold at least seven entries
               // for the set(6, ...) below and for later searches; a picked member's number
               // overrides whatever slot 6 it carries.
               moneyList = (List<String>) data.getSerializableExtra("filter_result");
               if (memberInfo!=null){
                   moneyList.set(6,memberInfo.getVipno());
               }
               fragments.get(0).filterList(moneyList);
            }else {
               pointList = (List<String>) data.getSerializableExtra("filter_result");
                if (memberInfo!=null){
                    pointList.set(6,memberInfo.getVipno());
                }
                fragments.get(1).filterList(pointList);
            }
        }else if (requestCode == REQUEST_SCAN_CODE) {
            // Unlike the text search, the scanned text goes into slot 6 directly, without
            // trimming.
            String result = data.getStringExtra("SCAN_RESULT");
            if (StringUtils.isNotBlank(result)) {
                etSearch.setText(result);
                if (viewpager.getCurrentItem()==0){
                    moneyList.set(6,result);
                    fragments.get(0).filterList(moneyList);
                }else {
                    pointList.set(6,result);
                    fragments.get(1).filterList(pointList);
                }
            } else {
                ToastUtils.showMessage("未扫码到会员卡号");
                return;
            }
        }else if (resultCode==RESULT_CODE){
            // A missing or null MemberInfo extra leaves the current member unchanged.
            MemberTimeDataBean bean = (MemberTimeDataBean) data.getSerializableExtra("MemberInfo");
            if (bean!=null)setMemberInfo(bean);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tags delivered through NFC foreground dispatch arrive here while the screen is on top.
        processIntent(intent);
    }

    /**
     * Looks the member up only when the tag id read is non-blank; any read error is printed and
     * otherwise ignored.
     */
    public void processIntent(Intent intent) {
        try {
            String tlc = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(tlc)) {
                getMemberInfo(tlc);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a progress dialog, queries members by number and takes the first match. An empty body,
     * an empty list or a failure each closes the dialog and shows 没有符合条件的会员.
     */
    private void getMemberInfo(String vipno) {
        showCustomDialog();
        HttpUtil.getInstance()
                .queryMember(vipno, new Callback<RootDataListBean<MemberDataBean>>() {
                    @Override
                    public void onResponse(Call<RootDataListBean<MemberDataBean>> call, Response<RootDataListBean<MemberDataBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            List<MemberDataBean> data = response.body().getData();
                            if (data != null && data.size() > 0) {
                                setMemberInfo(data.get(0));
                            } else {
                                ToastUtils.showMessage("没有符合条件的会员");
                            }
                        } else {
                            ToastUtils.showMessage("没有符合条件的会员");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Call<RootDataListBean<MemberDataBean>> call, Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("没有符合条件的会员");
                    }
                });

    }
    /**
     * 设置会员信息
     */
    private void setMemberInfo(MemberDataBean dataBean) {
        // Fills the member panel and search box from the looked-up member, then runs the text
        // search on its number. memberInfo is left as it was, so tab switches keep using the
        // previously picked member or a blank.
        memberDataBean = dataBean;
        etSearch.setText(dataBean.getVipno());//会员中的
        etSearch.setSelection(dataBean.getVipno().length());
        tv_member_no.setText("会员卡号："+dataBean.getVipno());
        tv_member_name.setText("会员姓名："+dataBean.getVipname());
        tv_member_phone.setText("手机号码："+dataBean.getMobile());
        tv_member_address.setText("联系地址："+dataBean.getAddress());
        tv_name_money_or_point.setText("余额明细："+dataBean.getNowmoney());
        tv_money_or_point_num.setText("积分明细："+dataBean.getNowpoint());
        clickSearch();
    }
    /**
     * Unlike the other overload, this keeps the member in memberInfo, so tab switches and filter
     * results reapply its number; it searches by the bean rather than by the text box.
     */
    private void setMemberInfo(MemberTimeDataBean dataBean) {
        memberInfo = dataBean;
        tv_member_no.setText("会员卡号："+dataBean.getVipno());
        tv_member_name.setText("会员姓名："+dataBean.getVipname());
        tv_member_phone.setText("手机号码："+dataBean.getMobile());
        tv_member_address.setText("联系地址："+dataBean.getAddress());
        tv_name_money_or_point.setText("余额明细："+dataBean.getNowmoney());
        tv_money_or_point_num.setText("积分明细："+dataBean.getNowpoint());
        clickSearch(dataBean);
    }

    /***********sunmi reader delegate*************/
    //~ check reader start

    private void checkCard() {
        // Arms the reader for magnetic cards only, using mCheckCardCallback and TIME_OUT; failing
        // to reach the service is shown as a toast and is not retried here.
        try {
            BYCMAppliction.mReadCardOptV2.checkCard(AidlConstants.CardType.MAGNETIC.getValue(), mCheckCardCallback, TIME_OUT);
        } catch (Exception e) {
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }

    /**
     * Only magnetic-card finds and errors reach handleResult. IC and RF finds are just logged and
     * do not re-arm the reader.
     */
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {

        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(info));
            handleResult(info);
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
           LogUtils.e("findICCard,atr:" + atr);
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
           LogUtils.e("findRFCard,uuid:" + uuid);
        }

        @Override
        public void onError(int code, String msg) throws RemoteException {
            String errorText = "onError:" + msg + " -- " + code;
            LogUtils.e(errorText);
            ToastUtils.showMessage(errorText);
            // A null bundle still goes through handleResult, so the reader is re-armed after the
            // error.
            handleResult(null);
        }
    };


    /**
     * Returns at once when the Activity is finishing. Otherwise it moves the result onto the main
     * thread through handler, picks the card number and re-arms the reader 500 ms later.
     */
    private void handleResult(final Bundle info) {
        if (isFinishing()) return;
        handler.post(()-> {
            if (info == null) {
                showResult(false, "", "", "");
            } else {
                String track1_ = Utility.null2String(info.getString("TRACK1"));
                String track2_ = Utility.null2String(info.getString("TRACK2"));
                String track3_ = Utility.null2String(info.getString("TRACK3"));
                int t1ec = info.getInt("track1ErrorCode");
                int t2ec = info.getInt("track2ErrorCode");
                int t3ec = info.getInt("track3ErrorCode");
                LogUtils.e(String.format(Locale.getDefault(),
                        "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s\ntrack3ErrorCode:%d,track3:%s",
                        t1ec, track1_, t2ec, track2_, t3ec, track3_));
                // A read counts as successful only when each track's error code is 0 or -1. For
                // example, codes 0, -1, 0 pass, while 0, 2, 0 do not.
                if ((t1ec == 0 || t1ec == -1) && (t2ec == 0 || t2ec == -1) && (t3ec == 0 || t3ec == -1)) {
                    showResult(true, track1_, track2_, track3_);
                } else {
                    showResult(false, track1_, track2_, track3_);
                }
            }
            // Checked again because the post runs later; this check is what ends the polling loop
            // once the screen finishes.
            if (!isFinishing()) {
                handler.postDelayed(() -> MemberRecordDetailActivity.this.checkCard(), 500);
            }
        });

    }

    // Uses the first non-blank track as the card number
    private void showResult(boolean success, String track1_, String track2_, String track3_) {
        // Falls back from track 1 to track 2 to track 3, so with track1 blank and track2 "123" the
        // key is "123"; the success flag does not change the choice.
        String message = "";
        if (StringUtils.isBlank(message) && StringUtils.isNotBlank(track1_)) {
            message = track1_;
        }
        if (StringUtils.isBlank(message) && StringUtils.isNotBlank(track2_)) {
            message = track2_;
        }
        if (StringUtils.isBlank(message) && StringUtils.isNotBlank(track3_)) {
            message = track3_;
        }
        if (StringUtils.isBlank(message)) {
            ToastUtils.showMessage("未检测到磁卡信息");
        } else {
            etSearch.setText(message);
            etSearch.setSelection(message.length());
            clickSearch();
        }
    }

    /**
     * Checks for a null reader and swallows any exception, so onDestroy can call it whether or not
     * the reader was ever armed.
     */
    private void cancelCheckCard() {
        try {
            if (BYCMAppliction.mReadCardOptV2 != null)
                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //~ check reader end

    /***********Sunmi Reader End*********************/
    /*************failed bills start******************/

    private void getFailedRechargeRecord() {
        // Reads the failed-upload records from the local database and shows or hides the
        // failed-bills label on the main thread; the subscription ends at DESTROY, and errors are
        // ignored.
        Observable.just(HairpinDaoHelper.queryUploadFailedRecord())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<HairpinBean>>() {
                    @Override
                    public void onSuccess(List<HairpinBean> response) {
                        if (response != null && response.size() > 0) {
                            showFailedBills(response);
                        } else {
                            tvFailedBills.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Only the label's visibility changes; the records themselves are not shown here.
     */
    private void showFailedBills(List<HairpinBean> failedRechargeBeans) {
        if (tvFailedBills.getVisibility() == View.GONE)
            tvFailedBills.setVisibility(View.VISIBLE);
    }
    /*************failed bills end******************/
    @Override
    protected void onDestroy() {
        // Stops card polling and nulls NfcUtils' static adapter. Unregistering pairs with
        // registerBus in onCreate; skipping it would leave EventBus holding this Activity.
        super.onDestroy();
        cancelCheckCard(); //取消检卡
        EventBus.getDefault().unregister(this);//反注册EventBus
        NfcUtils.mNfcAdapter = null;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session, which onPause closes.
        MobclickAgent.onResume(this);
        //设置nfc前台调度系统
        if (NfcUtils.mNfcAdapter != null) {
            // Routes scanned tags to this Activity through onNewIntent while it is resumed; the
            // platform requires this to be enabled only between onResume and onPause.
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Turns off foreground dispatch before the Activity leaves the foreground, matching the
        // enable call in onResume.
        if (NfcUtils.mNfcAdapter != null) NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
    }

}
