/*
 * Runs the screen for managing a member's time cards, with three tabs for selling, returning and
 * extending cards. A member is found by typed text, a scanned code, a swiped magnetic card or an
 * NFC tag, then stored in `member` and pushed to all three tab fragments. The confirm button reads
 * the current tab index to choose the sale, return or extension flow. Each flow checks staff
 * permission first, and then reads its own fragment's list. Magnetic-card checking re-arms itself
 * in a loop until the activity finishes or is destroyed.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.fragment.TimeCardManagerFragment;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.retail.dialog.ChangeProductCountDialog;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.NfcUtils;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.dialog.MoreMemberDialog;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class TimeCardManagerActivity extends YunBaseActivity {

    /**
     * Request code for the scan screen; onActivityResult only handles results that carry this
     * code.
     */
    public static final int REQUEST_SCAN_CODE = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.cl_member_info)
    ConstraintLayout clMemberInfo;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.cl_input)
    ConstraintLayout clInput;
    @BindView(R.id.bt_sure)
    Button btSure;

    /**
     * Passed as the timeout argument each time checkCard arms the card service, including every
     * automatic re-arm.
     */
    private static final int TIME_OUT = 60;

    /**
     * Position 0 is sale, 1 is return and 2 is extension. clickSure, delayTimeCard, returnTimeCard
     * and saleTimeCard index this list directly, and the pager adapter returns these same
     * instances.
     */
    private List<TimeCardManagerFragment> fragments = new ArrayList<>();

    /**
     * Tab titles from resources. The adapter takes its page count from this array, so it must not
     * have more entries than fragments or getItem will index past the list.
     */
    private String[] stringArray;

    /**
     * Stays null until a lookup succeeds, and clickSure refuses to act while it is null. delay and
     * toReturn read the member id and number from it.
     */
    private MemberTimeDataBean member;

    public static void startCurrentActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(
                activity, TimeCardManagerActivity.class));
    }

    /**
     * ButterKnife must bind before initViews and initViewPager, because both use the bound views.
     * initViewPager also arms whichever card reader is configured.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_card_manager);
        ButterKnife.bind(this);

        initViews();

        initViewPager();

        ivBack.setOnClickListener(view -> finish());

        ivSearch.setOnClickListener(view -> clickSearch());

        btSure.setOnClickListener(view -> clickSure());
    }

    private void initViews() {
        etSearch.setHint("请输入会员卡号/名称/手机号");
        tvDes.setText("套餐项目");

        iv_scan.setVisibility(View.VISIBLE);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickScan();
            }
        });
    }

    //点击识别方式—扫码
    private void clickScan() {
        // Both branches start the same capture screen with REQUEST_SCAN_CODE, so on any device the
        // result comes back through onActivityResult.
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(
                    TimeCardManagerActivity.this,
                    MipcaActivityCapture.class), REQUEST_SCAN_CODE);
        } else {
            startActivityForResult(new Intent(
                    TimeCardManagerActivity.this, MipcaActivityCapture.class),
                    REQUEST_SCAN_CODE);
        }
    }

    /**
     * The three fragments are created with indices 0, 1 and 2, which match the tab positions used
     * everywhere else in the activity.
     */
    private void initViewPager() {
        fragments.add(TimeCardManagerFragment.getInstance(0));
        fragments.add(TimeCardManagerFragment.getInstance(1));
        fragments.add(TimeCardManagerFragment.getInstance(2));

        stringArray = this.getResources().getStringArray(R.array.tab_time_card_manager);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String title : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // A limit of 4 is above the page count, so all three fragments stay alive. delayTimeCard
        // and returnTimeCard can then read a list from a tab that is not visible.
        viewpager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewpager);

        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Only the label and button text change here. The action itself is chosen again in
            // clickSure from getCurrentItem, so the text and the action stay in step.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvDes.setText("套餐项目");
                    btSure.setText("销售结算");
                } else if (position == 1) {
                    tvDes.setText("次卡项目");
                    btSure.setText("退卡结算");
                } else {
                    tvDes.setText("次卡项目");
                    btSure.setText("次卡延期");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });


        //初始化读卡
        String method = (String) SharedPreferencesUtils.get("check_card_type", "1");
        // The stored reader type defaults to "1". Type 1 uses a callback reader, type 2 the Sunmi
        // magnetic service (only if it can be opened) and type 3 NFC, which delivers tags through
        // onNewIntent. Any other value arms no reader.
        switch (method) {
            case "1":
                ReadMemberCardUtils.readMemberCard(this, (obj) -> {
                    String cardNo = (String) obj;
                    //处理结果
                    int index = viewpager.getCurrentItem();
                    // With reader type 1, a read card number goes to whichever tab is showing when
                    // the read completes, not to the member lookup used by the other readers.
                    fragments.get(index).notifyCheckCardResult(cardNo, false);
                });
                break;
            case "2":
                //商米读卡
                if (DeviceUtil.canOpenSunmiCardService()) {
                    checkCard();
                }
                break;
            case "3":
                //NFC
                new NfcUtils(this);
                break;

        }
    }

    /**
     * The guards run in this order: debounce within 150, a member must be loaded, and the network
     * must be usable. Only then is the tab's permission checked.
     */
    private void clickSure() {
        if (ToolsUtils.isFastClick(150)) {
            return;
        }

        if (member == null) {
            ToastUtils.showMessage("请先输入会员信息");
            return;
        }

        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }

        //权限

        switch (viewpager.getCurrentItem()) {
            case 0:
                // System managers and staff with the matching cash flag proceed at once. Others
                // see an authorization dialog built with a numeric code, and the flow runs only if
                // it reports true. The return and extension cases follow the same pattern with
                // different flags and codes.
                if (ToolsUtils.isSysMan() || CashFlagUtils.getCashTimeCardSaleFlag()) {
                    saleTimeCard();
                } else {
                    new UserEmpowerDialog(TimeCardManagerActivity.this,
                            69, hasEmpower -> {
                        if (hasEmpower) {
                            saleTimeCard();
                        }
                    }).show();
                }
                break;
            case 1:
                if (ToolsUtils.isSysMan() || CashFlagUtils.getCashTimeCardBackFlag()) {
                    returnTimeCard();
                } else {
                    new UserEmpowerDialog(TimeCardManagerActivity.this,
                            70, hasEmpower -> {
                        if (hasEmpower) {
                            returnTimeCard();
                        }
                    }).show();
                }
                break;
            case 2:
                if (ToolsUtils.isSysMan() || CashFlagUtils.getCashTimeCardDelayFlag()) {
                    delayTimeCard();
                } else {
                    new UserEmpowerDialog(TimeCardManagerActivity.this,
                            73, hasEmpower -> {
                        if (hasEmpower) {
                            delayTimeCard();
                        }
                    }).show();
                }
                break;

        }
    }

    /**
     * Only beans marked selected on the extension tab are sent. A dialog asks for the day count
     * and passes it to setQty, which then uploads.
     */
    private void delayTimeCard() {
        List<TimeCardBean> delayList = fragments.get(2).getDelayList();

        List<TimeCardBean> result;
        // A null list and an empty list both stop here with the same message.
        if (delayList == null || delayList.size() <= 0) {
            ToastUtils.showMessage("次卡项目为空");
            return;
        }

        result = new ArrayList<>();

        for (TimeCardBean bean : delayList) {
            if (bean.isSelected()) {
                result.add(bean);
            }
        }

        if (result.size() > 0) {

            new ChangeProductCountDialog(this, 0.0, "", true, "延期天数", "次卡延期", false, count -> {
                setQty(count, result);
            }).show();

        } else {
            ToastUtils.showMessage("请先选择次卡项目");
        }


    }

    /**
     * Mutates the bean objects that the fragment holds. A blank valid date becomes an empty
     * string, the name is copied into the product name, and every bean gets the same day count as
     * its quantity.
     */
    private void setQty(double count, List<TimeCardBean> result) {

        for (TimeCardBean bean : result) {
            if (StringUtils.isBlank(bean.getValiddate())) {
                bean.setValiddate("");
            }

            bean.setProductname(bean.getName());
            bean.setNum(count);
        }
        delay(result,count);
    }

    /**
     * Uploads the beans as JSON with the member's id and number. On return code 0 it opens the
     * main screen and finishes this one. The progress dialog is dismissed on every success branch
     * and on failure.
     */
    private void delay(List<TimeCardBean> result, double day) {
        showCustomDialog("上传数据中...");
        LogUtils.e("json --- >>> " + new Gson().toJson(result));




        RetrofitApi.getApi().delayTimeCard(member.getVipid(),
                member.getVipno(),
                "",
                new Gson().toJson(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("次卡延期成功");
                                YunMainActivity.startActivity(TimeCardManagerActivity.this);
                                finish();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("次卡延期失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("次卡延期失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Checks every bean before any navigation. Items with zero quantity are dropped, and one
     * over-limit item aborts the whole return.
     */
    private void returnTimeCard() {
        int status = 1;
        List<TimeCardBean> returnList = fragments.get(1).getReturnList();
        List<TimeCardBean> result;
        if (returnList != null && returnList.size() > 0) {
            result = new ArrayList<>();
            for (TimeCardBean bean : returnList) {
                // Remaining uses equal added minus used. For example, with addnum 10 and decnum 4
                // there are 6 left, so a quantity of 7 sets status 0 and stops the loop.
                if (bean.getQty() > bean.getAddnum() - bean.getDecnum()) {
                    status = 0;
                    break;
                }
                //为0时过滤
                if (bean.getQty() != 0) {
                    result.add(bean);
                }
            }


            // The over-limit check wins over the empty check, so a partly built result list is
            // never sent.
            if (status == 0) {
                ToastUtils.showMessage("次数不能大于剩余次数");
            } else if (result.size() == 0) {
                ToastUtils.showMessage("总数量不能为0");
            } else {

                toReturn(result);
            }
        } else {
            ToastUtils.showMessage("次卡信息为空");
        }
    }

    /**
     * Sale validation and settlement are left entirely to the sale fragment.
     */
    private void saleTimeCard() {
        fragments.get(0).saleTimeCard();
    }

    /**
     * The text is trimmed, so input made only of spaces is rejected. The progress dialog shown
     * here is dismissed by handlerResponse or by onFailure.
     */
    private void clickSearch() {
        final String vipNo = etSearch.getText().toString().trim();
        if (StringUtils.isNotBlank(vipNo)) {
            showCustomDialog("获取会员信息中...");
            queryMemberByVipNo(vipNo);

        } else {
            ToastUtils.showMessage("请输入会员卡号/名称/手机号");
        }
    }

    private void queryMemberByVipNo(final String vipNo) {
        // Sends the search text with the fixed values 1 and 50. The reply goes to handlerResponse,
        // which may offer a choice when several members match.
        RetrofitApi.getApi().queryMemberForTimeCard(vipNo,1,50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberTimeDataBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberTimeDataBean> response) {

                        handlerResponse(response, vipNo);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取会员信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Used by the NFC and magnetic-card paths. Unlike text search it always takes the first match
     * and never offers a choice. It shows its own progress dialog and dismisses it in both
     * callbacks.
     */
    private void queryById(String vipNo) {
        showCustomDialog();
        HttpUtil.getInstance().queryMemberForTimeCard(vipNo,
                new retrofit2.Callback<RootDataListBean<MemberTimeDataBean>>() {

                    @Override
                    public void onResponse(Call<RootDataListBean<MemberTimeDataBean>> call,
                                           Response<RootDataListBean<MemberTimeDataBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            List<MemberTimeDataBean> list = response.body().getData();

                            if (list != null && list.size() > 0) {
                                MemberTimeDataBean member = list.get(0);

                                disposeMemberResult(member);
                            } else {
                                ToastUtils.showMessage("没有符合条件的会员");
                            }

                        } else {
                            ToastUtils.showMessage("没有符合条件的会员");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Call<RootDataListBean<MemberTimeDataBean>> call, Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("没有符合条件的会员");
                    }
                });
    }

    /**
     * A single match is applied directly, several matches open a chooser, and no matches show the
     * server message. The dismiss at the end covers every branch.
     */
    private void handlerResponse(RootDataListBean<MemberTimeDataBean> response, String vipNo) {

        if (response != null) {
            if (response.getRetcode() == 0) {
                List<MemberTimeDataBean> list = response.getData();
                if (list != null && list.size() > 0) {
                    if (list.size() == 1) {
                        MemberTimeDataBean member = list.get(0);
                        disposeMemberResult(member);
                    } else {

                        showMoreMemberResult(list);
                    }
                } else {
                    ToastUtils.showMessage(response.getRetmsg());
                }
            } else {
                ToastUtils.showMessage(response.getRetmsg());
            }
        } else {
            ToastUtils.showMessage("查询失败");
        }

        dismissCustomDialog();

    }

    private void showMoreMemberResult(List<MemberTimeDataBean> list) {

        new MoreMemberDialog<>(this, list, 0, new SureCancelCallBack<MemberTimeDataBean>() {
            @Override
            public void sure(MemberTimeDataBean result) {
                disposeMemberResult(result);
            }

            // Cancelling leaves any previously loaded member in place.
            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Besides filling the header, this is the only place `member` is assigned. Every fragment
     * receives the same bean so the three tabs always describe one member.
     */
    private void disposeMemberResult(MemberTimeDataBean member) {
        this.member = member;


        tvMemberName.setText("会员名称：" + member.getVipname());
        tvMemberNo.setText("会员卡号：" + member.getVipno());
        tvPhone.setText("手机号码：" + member.getMobile());
        tvType.setText("会员分类：" + member.getTypename());
        tvMoney.setText("会员储值：" + member.getNowmoney());
        tvPoint.setText("会员积分：" + member.getNowpoint());

        for (TimeCardManagerFragment fragment : fragments) {
            fragment.setBean(member);
        }
    }

    /**
     * Hands only the filtered, non-zero, within-limit items and the current member to the
     * settlement screen.
     */
    private void toReturn(List<TimeCardBean> result) {
        TimeCardReturnSettleActivity.startCurrActivity(this, result, member);
    }

    // + --------------------------------------------------------------- NFC
    /*--- NFC 读会员卡/刷IC卡返回  ---*/
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    /**
     * A blank tag id is ignored. Read errors are only printed, so a failed read shows nothing to
     * the user.
     */
    public void processIntent(Intent intent) {

        try {
            String id = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(id)) {
                queryById(id);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // + -------------------------------------------------------- 商米读卡
    //商米检卡
    private void checkCard() {
        // Asks the Sunmi service to detect magnetic cards only, with results arriving in
        // mCheckCardCallback. If the service call throws, a toast appears and no retry is
        // scheduled.
        try {
            BYCMAppliction.mReadCardOptV2.checkCard(AidlConstants.CardType.MAGNETIC.getValue(), mCheckCardCallback, TIME_OUT);
        } catch (Exception e) {
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }

    /**
     * Created during construction on the main thread, so its posts run there and may safely update
     * views.
     */
    private Handler handler = new Handler();

    /**
     * Only magnetic-card results and errors reach handleResult. The IC and RF callbacks just log
     * and do not re-arm detection.
     */
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {

        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(info));
            handleResult(info);
        }

        //只实现读取磁条卡
        @Override
        public void findICCard(String atr) throws RemoteException {
            LogUtils.e("findICCard,atr:" + atr);
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            LogUtils.e("findRFCard,uuid:" + uuid);
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            // The error is passed on as a null bundle, so the user sees a no-card message and
            // detection is re-armed.
            String str = "onError:" + message + " -- " + code;
            LogUtils.e(str);
            ToastUtils.showMessage(str);
            handleResult(null);
        }
    };

    private void handleResult(Bundle bundle) {

        // Skips the work once the activity is finishing, so no lookup or re-arm is started for a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        // The callbacks come from the card service, so the work is moved onto the handler before
        // touching views or starting requests.
        handler.post(() -> {
            String track1 = "";
            String track2 = "";
            String track3 = "";
            if (bundle == null) {
                showResult(false, track1, track2, track3);
                if (!isFinishing()) {
                    handler.postDelayed(this::checkCard, 500);
                }
                return;
            }
            track1 = Utility.null2String(bundle.getString("TRACK1"));
            track2 = Utility.null2String(bundle.getString("TRACK2"));
            track3 = Utility.null2String(bundle.getString("TRACK3"));

            int track1ErrorCode = bundle.getInt("track1ErrorCode");
            int track2ErrorCode = bundle.getInt("track2ErrorCode");
            int track3ErrorCode = bundle.getInt("track3ErrorCode");

            LogUtils.e(String.format(Locale.getDefault(),
                    "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s\ntrack3ErrorCode:%d,track3:%s",
                    track1ErrorCode, track1, track2ErrorCode, track2, track3ErrorCode, track3));

            // For each track, an error code of 0 or -1 counts as acceptable; any other code on any
            // track sets success to false.
            if ((track1ErrorCode == 0 || track1ErrorCode == -1) && (track2ErrorCode == 0 || track2ErrorCode == -1) && (track3ErrorCode == 0 || track3ErrorCode == -1)) {
                showResult(true, track1, track2, track3);
            } else {
                showResult(false, track1, track2, track3);
            }
            // Re-arms detection after 500 ms, whether the read succeeded or failed, so swiping can
            // repeat until the screen closes. onDestroy cancels the pending check.
            if (!isFinishing()) {
                handler.postDelayed(this::checkCard, 500);
            }
        });
    }

    /**
     * The success flag is not read. A lookup happens whenever any track text is non-blank, and it
     * picks the first non-blank track in order 1, 2, 3. For example, if track 1 is blank and
     * tracks 2 and 3 both have data, track 2 is used.
     */
    private void showResult(boolean success, String track1, String track2, String track3) {
        // 取第一个非空的磁道数据作为卡号
        String cardNo = "";

        if (StringUtils.isBlank(cardNo) && StringUtils.isNotBlank(track1)) {
            cardNo = track1;
        }

        if (StringUtils.isBlank(cardNo) && StringUtils.isNotBlank(track2)) {
            cardNo = track2;
        }

        if (StringUtils.isBlank(cardNo) && StringUtils.isNotBlank(track3)) {
            cardNo = track3;
        }

        if (StringUtils.isBlank(cardNo)) {
            ToastUtils.showMessage("未检测到磁卡信息");
        } else {
            queryById(cardNo);
        }
    }

    /**
     * The null check covers devices where the Sunmi reader was never set up. Exceptions are only
     * printed, because this runs during teardown.
     */
    private void cancelCheckCard() {
        try {
            if (BYCMAppliction.mReadCardOptV2 != null) {
                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //+ ---------------------------------------------------- 回调

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the scanner is closed without a result, is ignored silently, and
        // resultCode is not checked. A scanned value fills the search box and goes through the
        // same lookup as a typed search.
        if (requestCode == REQUEST_SCAN_CODE) {
            if (data != null) {
                String scanResult = data.getStringExtra("SCAN_RESULT");
                if (StringUtils.isNotBlank(scanResult)) {
                    etSearch.setText(scanResult);
                    showCustomDialog("获取会员信息中...");
                    queryMemberByVipNo(scanResult);
                } else {
                    ToastUtils.showMessage("未扫码到会员卡号");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating Sunmi check so the service does not keep calling back into a
        // destroyed activity.
        cancelCheckCard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground NFC dispatch is enabled here and disabled in onPause. Android requires this
        // pairing, so tags go to this activity only while it is in front.
        MobclickAgent.onResume(this);

        //NFC
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);


        //NFC
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
    }

    /**
     * Serves the pre-built fragments by position. The page count and titles both come from
     * stringArray.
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
        public int getCount() {
            return stringArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringArray[position];
        }
    }
}
