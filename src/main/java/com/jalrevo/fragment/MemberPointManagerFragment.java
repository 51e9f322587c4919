/*
 * A member-points screen that runs in one of three modes, chosen by the type argument: 0 adjusts a
 * member's points up or down, 1 converts points into stored money at a rate set by the member's
 * type, and 2 redeems points for gift products shown in a RecyclerView. In every mode a member is
 * first loaded into memberBean by a search, a scan or a card read. The screen then checks the
 * input, asks the server to apply the change, can print a ticket through one of several printer
 * routes, and finally updates the cached member and its labels. The print checkbox is restored
 * from a per-mode preference and saved back to it, and mode 2 loads its product list lazily once
 * the page becomes visible.
 */
package com.jalrevo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.activity.member.SelectMemberV2Activity;
import com.jalrevo.adapter.MemberExchangeProductAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.bean.ExchangeProductBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.event.GprintDumpValueEvent;
import com.jalrevo.event.GprintExchangeProductEvent;
import com.jalrevo.event.GprintPointDownEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 会员积分管理
 * 积分冲减
 * 积分转储值
 * 积分兑换商品
 */

public class MemberPointManagerFragment extends YunBaseFragment implements MemberExchangeProductAdapter.OnProductCountChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Request code for the scanner activity; onActivityResult turns its result into a vip-number
     * lookup.
     */
    public static final int REQUEST_SCAN_CODE = 0x01;
    /**
     * Request code for the chooser that opens when a vip-number search returns more than one
     * member.
     */
    public static final int SELECT_MEMBER = 0x41;
    /**
     * Root view inflated once and reused, so a recreated view keeps its widgets' state;
     * ButterKnife is bound to it again on each onCreateView.
     */
    private View pointFragment;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_sex)
    TextView tvMemberSex;
    @BindView(R.id.tv_member_type)
    TextView tvMemberType;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_member_point)
    TextView tvMemberPoint;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_init_price)
    TextView tvInitPrice;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.cl_receive_money)
    ConstraintLayout clReceiveMoney;
    @BindView(R.id.et_receive_money)
    EditText etReceiveMoney;
    @BindView(R.id.et_clerk)
    EditText etClerk;
    @BindView(R.id.bt_send_card)
    Button btSendCard;
    @BindView(R.id.tv_clerk_man)
    TextView tvClerkMan;
    @BindView(R.id.cl_clerk_man)
    ConstraintLayout clClerkMan;
    @BindView(R.id.cl_send_price)
    ConstraintLayout clSendPrice;
    @BindView(R.id.tv_price_info)
    TextView tvSendPrice;
    @BindView(R.id.et_pay_way)
    EditText etPayWay;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.cl_pay_way)
    ConstraintLayout clPayWay;
    @BindView(R.id.rv_exchange)
    RecyclerView rvExchange;
    @BindView(R.id.tv_total_point)
    TextView tvTotalPoint;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_take)
    TextView tvTake;
    @BindView(R.id.tv_total_take)
    TextView tvTotalTake;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    /**
     * Argument key under which getInstance stores the mode and initIntentData reads it back.
     */
    private static final String POINT_MANAGER_TYPE = "point_manager_type";
    /**
     * Mode of this page: 0 adjusts points, 1 converts points to stored value, 2 exchanges
     * products. Every switch in the class branches on it.
     */
    private int type = 0;
    /**
     * Member currently shown; it stays null until a lookup succeeds, and each action refuses to
     * run while it is null. The completion methods change its point and money fields locally after
     * a successful request.
     */
    private MemberDataBean memberBean;
    /**
     * Smallest number of points a conversion in mode 1 may use, taken from the member type; below
     * it the amount preview shows 0.
     */
    private double minDumpPoint;
    /**
     * Money per point in mode 1, set in setMemberInfo as the type's money amount divided by its
     * point amount; 0 means conversion is refused.
     */
    private double dumpValue;
    private MemberExchangeProductAdapter adapter;
    /**
     * Set once the product list has loaded. Together with isCreateView it stops setUserVisibleHint
     * from reloading on every visit, and initData clears it so that a rebuilt view loads the list
     * again.
     */
    private boolean isLoadDataCompleted = false;
    /**
     * Guards setMemberInfo so that a second lookup cannot start another member-type query while
     * one is still running.
     */
    private boolean searchingType = false;
    /**
     * Becomes true once onCreateView has bound the widgets; setUserVisibleHint loads products only
     * after that.
     */
    private boolean isCreateView = false;
    /**
     * State of the select-all toggle; each tap on the delete icon flips it and passes it to the
     * adapter.
     */
    private boolean selectAllFlag = false;

    /**
     * Creates the page for one mode. The mode travels in the arguments bundle, so it survives when
     * the fragment is recreated.
     */
    public static MemberPointManagerFragment getInstance(int type) {
        MemberPointManagerFragment pointManagerFragment = new MemberPointManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POINT_MANAGER_TYPE, type);
        pointManagerFragment.setArguments(bundle);
        return pointManagerFragment;
    }

    /**
     * Binding handle, kept so that onDestroy can release it.
     */
    private Unbinder unbinder;
    /**
     * Chooses the lookup used in clickSearch: true searches by card id through
     * queryMemberByCardId, false by vip number. Card reads set it through notifyCheckCardResult,
     * and a tap on the search icon resets it.
     */
    private boolean isCardIdFlag = false;

    /**
     * With no container there is nothing to attach to, so no view is returned. Otherwise the
     * cached root is inflated on first use, bound, and set up in a fixed order: initIntentData
     * must run first, because initViews and initData both branch on the mode it reads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if (pointFragment == null) {
            pointFragment = inflater.inflate(R.layout.fragment_point_manager, container, false);
        }
        LogUtils.d("MemberPointManagerFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>MemberPointManagerFragment。。。。");
        unbinder = ButterKnife.bind(this, pointFragment);
        isCreateView = true;
        initIntentData();
        initViews();
        initData();
        return pointFragment;
    }

    /**
     * Adds the behaviour each mode needs. Mode 1 gets a live preview of the converted amount. Mode
     * 2 gets its product adapter, and if the view is rebuilt after products were already loaded,
     * it clears the loaded flag and reloads when the page is visible.
     */
    private void initData() {
        switch (type) {
            case 0:
                break;
            case 1:
                // Recomputes the converted amount on every keystroke. executeDump later reads this
                // label instead of calculating again, so the label is the only place the amount is
                // kept.
                etReceiveMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String errorInfo = s.toString();
                        if (StringUtils.isBlank(errorInfo)) {
                            return;
                        }
                        // Nothing is computed until a member type has supplied a nonzero rate and
                        // a member is loaded.
                        if (dumpValue != 0 && memberBean != null) {
                            double currentPoint;
                            try {
                                // The sign is dropped, so "-250" previews the same as "250";
                                // clickPointDumpValue refuses negative values on its own. Text
                                // that does not parse shows 0.
                                currentPoint = Math.abs(Double.parseDouble(errorInfo));
                            } catch (NumberFormatException e) {
                                tvSendPrice.setText("0");
                                return;
                            }
                            // Example: with minDumpPoint 100 and dumpValue 0.01, typing 250 shows
                            // 250 × 0.01 = 2.5, while typing 80 shows 0.
                            if (currentPoint >= minDumpPoint) {
                                tvSendPrice.setText("" + CalcUtils.multiplyV2(currentPoint, dumpValue));
                            } else {
                                tvSendPrice.setText("0");
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case 2:
                // The adapter starts empty. disposeExchangeResult fills it when the product query
                // returns, and quantity changes come back to this fragment through countChange.
                adapter = new MemberExchangeProductAdapter(mContext, null);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvExchange.setLayoutManager(linearLayoutManager);
                rvExchange.setAdapter(adapter);
                adapter.setOnProductCountChangeListener(this);
                if (isLoadDataCompleted) {
                    isLoadDataCompleted = false;
                    if (getUserVisibleHint()) {
                        getExchangeProductList2();
                    }
                }
                break;
        }

    }

    /**
     * Sets up the shared widgets, then the layout, button text and print switch for the mode. The
     * checked-change listener is attached before the saved print preference is restored, so
     * restoring true also runs onCheckedChanged.
     */
    private void initViews() {
        etSearch.setHint(getString(R.string.select_member_hint2));
        clHead.setVisibility(View.GONE);
        cbSwitch.setOnCheckedChangeListener(this);
        switch (type) {
            case 0:
                showWriteDownLayout();
                btSendCard.setText("积分冲减");
                cbSwitch.setChecked((boolean) SharedPreferencesUtils.get("member_point_down_print", false));
                break;
            case 1:
                showDumpValueLayout();
                btSendCard.setText("积分转储值");
                cbSwitch.setChecked((boolean) SharedPreferencesUtils.get("member_point_money_print", false));
                break;
            case 2:
                btSendCard.setText("积分兑换");
                showExchangeLayout();
                cbSwitch.setChecked((boolean) SharedPreferencesUtils.get("member_point_product_print", false));
                break;
        }
        iv_scan.setVisibility(View.VISIBLE);
        // The scan icon is shown in every mode and starts the camera scan.
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickScan();
            }
        });
    }

    /**
     * Opens the capture activity for a result; onActivityResult receives the scanned text under
     * REQUEST_SCAN_CODE.
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            Intent openCameraIntent = new Intent(mContext, MipcaActivityCapture.class);
            startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE);
        } else {
            Intent openCameraIntent = new Intent(mContext, MipcaActivityCapture.class);
            startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE);
        }
    }

    /**
     * Mode 2 hides the money, clerk, payment and member-type rows and shows the product list. The
     * total label starts as "本次兑换：0", and clickPointExchange parses the number after that same
     * prefix, so the prefix must stay identical here, in countChange and in that parser.
     */
    private void showExchangeLayout() {
        clClerkMan.setVisibility(View.GONE);
        clReceiveMoney.setVisibility(View.GONE);
        clSendPrice.setVisibility(View.GONE);
        clPayWay.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
        tvMemberType.setVisibility(View.GONE);
        tvMemberPrice.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        tvTotalTake.setVisibility(View.GONE);
        tvTake.setVisibility(View.GONE);
        rvExchange.setVisibility(View.VISIBLE);
        llTitle.setVisibility(View.VISIBLE);
        tvTotalPoint.setVisibility(View.VISIBLE);
        tvTotalPoint.setText("本次兑换：0");
    }

    /**
     * Mode 1 uses the input row for points and the result row for the converted amount.
     */
    private void showDumpValueLayout() {
        clPayWay.setVisibility(View.GONE);
        tvReceiveMoney.setText("积分");
        tvInitPrice.setText("兑换金额");
    }

    /**
     * Mode 0 has no computed result, so the amount row is hidden and the input row is relabelled
     * for the point change.
     */
    private void showWriteDownLayout() {
        clSendPrice.setVisibility(View.GONE);
        clPayWay.setVisibility(View.GONE);
        tvReceiveMoney.setText("冲减积分");
    }

    /**
     * One handler for all the bound clicks. A tap on the search icon clears isCardIdFlag, so typed
     * input is always looked up by vip number.
     */
    @OnClick({R.id.iv_search, R.id.cl_pay_way, R.id.bt_send_card,R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                isCardIdFlag = false;
                clickSearch();
                break;
            case R.id.cl_pay_way:
                clickPayWay();
                break;
            case R.id.bt_send_card:
                clickSendCard();
                break;
            case R.id.iv_delete:
                clickSelect();
                break;
        }
    }

    /**
     * Toggles select-all over the loaded products and swaps the icon to match. When no products
     * are loaded it only asks the user to set up gift products first.
     */
    private void clickSelect() {
        List<ExchangeProductBean> list = adapter.getList();
        if (list!=null&&list.size()>0){
            selectAllFlag = !selectAllFlag;
            if (selectAllFlag){
                ivDelete.setImageResource(R.mipmap.choice);
            }else {
                ivDelete.setImageResource(R.mipmap.circle);
            }
            adapter.selectAll(selectAllFlag);
        }else {
            ToastUtils.showMessage("请先在后台设置兑换商品");
        }
    }

    /**
     * The single action button runs the operation that matches the mode.
     */
    private void clickSendCard() {
        switch (type) {
            case 0:
                clickPointWriteDown();
                break;
            case 1:
                clickPointDumpValue();
                break;
            case 2:
                clickPointExchange();
                break;
        }
    }

    /**
     * Offers cash, WeChat and Alipay in a wheel picker and writes the chosen label into the
     * payment field; the index the picker returns is looked up in the same list.
     */
    private void clickPayWay() {
        List<String> payList = new ArrayList<>();
        payList.add("现金");
        payList.add("微信");
        payList.add("支付宝");

        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            String payWay = payList.get(options1);
            etPayWay.setText(payWay);
        }).build();
        pickerView.setPicker(payList);
        pickerView.show();
    }

    /**
     * Reads the search text and, if it is not blank, shows the progress dialog before choosing a
     * lookup by isCardIdFlag. Each lookup must dismiss that dialog on every outcome.
     */
    private void clickSearch() {
        String cardNo = etSearch.getText().toString().trim();
        if (StringUtils.isNotBlank(cardNo)) {
            mContext.showCustomDialog("获取会员信息中...");
            if (isCardIdFlag) {
                queryMemberByCardId(cardNo);
            } else {
                queryMemberByVipNo(cardNo);
            }
        } else {
            ToastUtils.showMessage("请输入会员卡号");
        }
    }

    /**
     * Looks up a member by card id through the callback-style client and uses the first member in
     * the reply. An empty reply, a missing body and a failed call all end in the same "no matching
     * member" message.
     */
    private void queryMemberByCardId(String cardNo) {
        HttpUtil.getInstance().queryMember(cardNo, new Callback<RootDataListBean<MemberDataBean>>() {
            @Override
            public void onResponse(Call<RootDataListBean<MemberDataBean>> call, Response<RootDataListBean<MemberDataBean>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    mContext.dismissCustomDialog();
                    List<MemberDataBean> data = response.body().getData();
                    if (data != null && data.size() > 0) {
                        disposeMemberResult(data.get(0));
                    } else {
                        ToastUtils.showMessage("没有符合条件的会员");
                    }
                } else {
                    mContext.dismissCustomDialog();
                    ToastUtils.showMessage("没有符合条件的会员");
                }
            }

            @Override
            public void onFailure(Call<RootDataListBean<MemberDataBean>> call, Throwable t) {
                mContext.dismissCustomDialog();
                ToastUtils.showMessage("没有符合条件的会员");
            }
        });
    }

    private void queryMemberByVipNo(String cardNo) {
        // Runs on an io thread, delivers on the main thread, and stops if the host activity is
        // destroyed. The raw body is parsed into a member list.
        RetrofitApi.getApi()
                .queryMemberForRecharge(cardNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        RootDataListBean<MemberDataBean> root = (RootDataListBean<MemberDataBean>) ResponseBodyUtils.disposeResponseBody(result, new TypeToken<RootDataListBean<MemberDataBean>>() {
                        }.getType(), "获取会员信息失败", true);
                        if (root == null) {
                            ToastUtils.showMessage("获取会员信息失败");
                            mContext.dismissCustomDialog();
                        } else if (root.getRetcode() == 0) {
                            mContext.dismissCustomDialog();
                            List<MemberDataBean> data = root.getData();
                            if (data != null) {
                                if (data.size() > 0) {
                                    if (data.size() == 1) {
                                        RootDataBean<MemberDataBean> dataBean = new RootDataBean<>();
                                        dataBean.setRetcode(root.getRetcode());
                                        dataBean.setRetmsg(root.getRetmsg());
                                        dataBean.setData(data.get(0));

                                        handlerResponse(dataBean);
                                    } else {
                                        Intent intent = new Intent(mContext, SelectMemberV2Activity.class);
                                        intent.putExtra("MemberDataBean_result", (Serializable) data);
                                        startActivityForResult(intent, SELECT_MEMBER);
                                    }
                                }
                            } else {
                                ToastUtils.showMessage("获取会员信息失败");
                            }

                        } else {
                            mContext.dismissCustomDialog();
                            ToastUtils.showMessage(root.getRetmsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取会员信息失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * Takes a single-member result: retcode 0 with a member goes on to the card checks, and any
     * other reply shows the server message. The dialog is dismissed on every path, including a
     * null result.
     */
    private void handlerResponse(RootDataBean<MemberDataBean> root) {
        if (root != null) {
            if (root.getRetcode() == 0) {
                MemberDataBean memberDataBean = root.getData();
                if (memberDataBean != null) {
                    disposeMemberResult(memberDataBean);
                } else {
                    ToastUtils.showMessage(root.getRetmsg());
                }
            } else {
                ToastUtils.showMessage(root.getRetmsg());
            }
        }
        mContext.dismissCustomDialog();
    }

    /**
     * Only a member with status 1 and card status 1 reaches setMemberInfo. Card status 0 is
     * reported as not issued, 2 as lost, and any other value as voided; a status other than 1 is
     * reported as deleted.
     */
    private void disposeMemberResult(MemberDataBean memberDataBean) {
        if (memberDataBean.getStatus() == 1) {
            if (memberDataBean.getCardstatus() == 0) {
                ToastUtils.showMessage("此卡未发行");
            } else if (memberDataBean.getCardstatus() == 1) {
                setMemberInfo(memberDataBean);
            } else if (memberDataBean.getCardstatus() == 2) {
                ToastUtils.showMessage("此卡已挂失");
            } else {
                ToastUtils.showMessage("此卡已作废");
            }
        } else {
            ToastUtils.showMessage("此卡已删除");
        }
    }

    /**
     * Handles two results, and only when data is present. A member picked in the chooser goes
     * through the same card checks. A scanned code is put in the search box and looked up by vip
     * number, whatever isCardIdFlag holds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == SELECT_MEMBER && resultCode == SelectMemberV2Activity.SELECT_MEMBER_RESULT_CODE) {
                MemberDataBean dataBean = (MemberDataBean) data.getSerializableExtra("select_member_result");
                if (dataBean != null) {
                    disposeMemberResult(dataBean);
                }
            } else if (requestCode == REQUEST_SCAN_CODE) {
                String cardInfo = data.getStringExtra("SCAN_RESULT");
                if (StringUtils.isNotBlank(cardInfo)) {
                    etSearch.setText(cardInfo);
                    mContext.showCustomDialog("获取会员信息中...");
                    queryMemberByVipNo(cardInfo);
                } else {
                    ToastUtils.showMessage("未扫码到会员卡号");
                }
            }

        }
    }

    /**
     * In mode 1 the member is accepted only after its type, read from the local database on an io
     * thread, allows conversion: the enable flag must be 1 and the auto flag "0". The type's point
     * amount becomes minDumpPoint and money divided by points becomes dumpValue; for example, 5
     * money per 500 points gives 0.01 per point. The other modes accept the member directly.
     */
    private void setMemberInfo(MemberDataBean dataBean) {
        if (type == 1) {
            // A lookup that arrives while a type query is still pending is dropped, not queued.
            if (searchingType) return;
            searchingType = true;
            Observable.fromCallable(() -> MemberTypeDaoHelper.queryBytypeid(dataBean.getTypeid()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mContext.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<List<MemberTypeBean>>() {
                        @Override
                        public void onSuccess(List<MemberTypeBean> memberTypeBeans) {
                            searchingType = false;
                            if (memberTypeBeans != null && memberTypeBeans.size() > 0) {
                                MemberTypeBean typeBean = memberTypeBeans.get(0);
                                if (typeBean.getPotoamtflag() != 1) {
                                    ToastUtils.showMessage("该会员所属的分类未启用积分转储值");
                                } else {
                                    String potoamtautoflag = typeBean.getPotoamtautoflag();
                                    if ("0".equals(potoamtautoflag)) {
                                        minDumpPoint = typeBean.getPotoamtusepoint();
                                        double potoamtgetmoney = typeBean.getPotoamtgetmoney();
                                        // If either side is zero, dumpValue stays 0 and
                                        // clickPointDumpValue refuses the conversion with its own
                                        // message. This also keeps the division from running with
                                        // a zero divisor.
                                        if (minDumpPoint != 0 && potoamtgetmoney != 0) {
                                            dumpValue = CalcUtils.divide(potoamtgetmoney, minDumpPoint);
                                        } else {
                                            dumpValue = 0;
                                        }
                                        setMember(dataBean);
                                    } else {
                                        ToastUtils.showMessage("该会员所属的分类不允许手动积分转储值");
                                    }
                                }
                            } else {
                                ToastUtils.showMessage("未获取到该会员所属的分类");
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // On failure only the guard is reset, so the previously loaded member
                            // stays in place.
                            searchingType = false;
                        }
                    });
        } else {
            setMember(dataBean);
        }
    }

    /**
     * Stores the member for all actions and fills the labels; sex "0" shows as female and any
     * other value as male. The search box is cleared after a member loads.
     */
    private void setMember(MemberDataBean dataBean) {
        memberBean = dataBean;
        tvMemberNo.setText(dataBean.getVipno());
        tvMemberName.setText(dataBean.getVipname());
        tvMemberSex.setText("0".equals(dataBean.getSex()) ? "女" : "男");
        tvMemberType.setText(dataBean.getTypename());
        tvPhone.setText(dataBean.getMobile());
        tvPoint.setText("" + dataBean.getNowpoint());
        tvPrice.setText("" + dataBean.getNowmoney());
        tvTake.setText("" + dataBean.getAllsalemoney());
        etSearch.setText("");
    }

    /**
     * Handles the mode 0 button. A positive value adds points and a negative one deducts them. Any
     * exception while parsing or checking inside the try ends in the invalid-value message.
     */
    private void clickPointWriteDown() {
        // Taps less than 500 ms after the last one are ignored, so a double tap cannot open two
        // confirmations.
        if (ToolsUtils.isFastClick(500)) return;
        if (memberBean == null) {
            ToastUtils.showMessage("请输入会员信息");
            return;
        }
        String pointStr = etReceiveMoney.getText().toString().trim();
        if (StringUtils.isBlank(pointStr)) {
            ToastUtils.showMessage("请输入正确的积分值");
            return;
        }

        String clerkRemark = etClerk.getText().toString().trim();

        if (StringUtils.isNotBlank(clerkRemark)) {
            // A remark longer than 49 characters stops the action; a blank remark is sent as it
            // is.
            if (clerkRemark.length() > 49) {
                ToastUtils.showMessage("备注内容不超过50个字");
                return;
            }
        }

        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        try {
            double point = Double.parseDouble(pointStr);
            // A change of zero would alter nothing, so it is refused.
            if (point == 0) {
                ToastUtils.showMessage("积分值不能为0");
                return;
            }
            boolean pointCashFlag;
            String opName;
            // The permission checked depends on the direction: the add flag from CashFlagUtils for
            // positive values and the reduce flag for negative ones. A system manager skips both
            // checks.
            if (point > 0) {
                pointCashFlag = CashFlagUtils.getCashPointAddFlag();
                opName = "增加";
            } else {
                pointCashFlag = CashFlagUtils.getCashPointReduceFlag();
                opName = "减少";
            }

            if (!ToolsUtils.isSysMan() && !pointCashFlag) {
                ToastUtils.showMessage("无" + opName + "权限，请联系管理员！");
                return;
            }

            // A deduction needs a positive balance and may not take the balance below zero. With
            // 80 points, −30 passes (80 − 30 = 50), but −100 is refused because 80 − 100 = −20.
            if (point < 0) {
                if (memberBean.getNowpoint() <= 0) {
                    ToastUtils.showMessage("当前积分不足");
                    return;
                }
                if ((memberBean.getNowpoint() + point) < 0) {
                    ToastUtils.showMessage("当前扣减积分[" + Math.abs(point) + "]大于现有积分[" + memberBean.getNowpoint() + "]");
                    return;
                }
            }

            // The request is sent only after the user confirms; the callback captures point and
            // clerkRemark.
            DeleteDialog deleteDialog = new DeleteDialog(mContext, "是否确定" + (point > 0 ? "增加[" : "减少[")
                    + Math.abs(point)
                    + "] 积分 ", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void avoid) {
                    mContext.showCustomDialog("积分冲减中...");
                    writeDownPoint(point, clerkRemark);
                }

                @Override
                public void cancel() {

                }
            });
            deleteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的积分值");
        }
    }

    /**
     * Handles the mode 1 button. The checks run in this order: debounce, member loaded, remark
     * length, nonzero rate, network, then the point value, which must parse, be at least 0 and not
     * exceed the member's cached points.
     */
    private void clickPointDumpValue() {
        if (ToolsUtils.isFastClick(500)) return;
        if (memberBean == null) {
            ToastUtils.showMessage("请输入会员信息");
            return;
        }
        String clerkRemark = etClerk.getText().toString().trim();
        if (StringUtils.isNotBlank(clerkRemark)) {
            if (clerkRemark.length() > 49) {
                ToastUtils.showMessage("备注内容不超过50个字");
                return;
            }
        }
        if (dumpValue == 0) {
            ToastUtils.showMessage("该会员所属分类积分转储值比例为0");
            return;
        }
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        String pointStr = etReceiveMoney.getText().toString().trim();
        if (StringUtils.isBlank(pointStr)) {
            ToastUtils.showMessage("请输入正确的积分值");
            return;
        }
        double point;
        try {
            point = Double.parseDouble(pointStr);
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("请输入正确的积分值");
            return;
        }
        if (point < 0) {
            ToastUtils.showMessage("请输入正确的积分值");
            return;
        }
        if (point > memberBean.getNowpoint()) {
            ToastUtils.showMessage("积分值不能超过可用积分");
            return;
        }

        // If the user is not a system manager and the cash_card_point_dump_money preference is
        // "0", the conversion runs only from the authorization dialog's callback; otherwise it
        // runs at once.
        if (!ToolsUtils.isSysMan() && "0".equals(SharedPreferencesUtils.get("cash_card_point_dump_money", ""))) {
            //授权操作
            UserEmpowerDialog userEmpowerDialog = new UserEmpowerDialog(getActivity(), 115, flag -> executeDump(clerkRemark, point));
            userEmpowerDialog.show();
        } else {
            executeDump(clerkRemark, point);
        }
    }

    /**
     * Takes the amount from the preview label that the text watcher wrote, rather than recomputing
     * it, so it matches what the user saw. An amount of 0, for example when the points are below
     * minDumpPoint, stops here.
     */
    private void executeDump(String clerkRemark, double point) {
        double sendPrice = Double.parseDouble(tvSendPrice.getText().toString().trim());
        LogUtils.e("兑换金额--->>>" + sendPrice + "--->>>消耗积分---->>>>" + point);
        if (sendPrice <= 0) {
            ToastUtils.showMessage("当前积分可兑换金额为0");
            return;
        }
        dumpValue(sendPrice, point, clerkRemark);
    }

    /**
     * Handles the mode 2 button. The total is whatever countChange last wrote to the total label.
     * A total above the balance is refused before a zero total is checked.
     */
    private void clickPointExchange() {
        if (ToolsUtils.isFastClick(500)) return;
        if (memberBean == null) {
            ToastUtils.showMessage("请输入会员信息");
            return;
        }

        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        // Removes the prefix written by showExchangeLayout and countChange and parses the rest; if
        // the prefix changed, this parse would throw.
        double exchangePoint = Double.parseDouble(tvTotalPoint.getText().toString().trim().replace("本次兑换：", ""));
        if (exchangePoint > memberBean.getNowpoint()) {
            ToastUtils.showMessage("会员积分不足本次兑换");
            return;
        }
        if (exchangePoint == 0) {
            ToastUtils.showMessage("请先选择兑换商品");
            return;
        }
        // Same authorization rule as for conversion, but keyed on the cash_card_exchange_point
        // preference.
        if (!ToolsUtils.isSysMan() && "0".equals(SharedPreferencesUtils.get("cash_card_exchange_point", ""))) {
            //授权操作
            UserEmpowerDialog userEmpowerDialog = new UserEmpowerDialog(getActivity(), 116, flag -> executeExchange(exchangePoint));
            userEmpowerDialog.show();
        } else {
            executeExchange(exchangePoint);
        }
    }

    /**
     * Asks for confirmation, then opens the progress dialog and sends the exchange.
     */
    private void executeExchange(double exchangePoint) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext, "请确定是否兑换商品", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void avoid) {
                mContext.showCustomDialog("兑换商品中...");
                exchangeProduct(exchangePoint);
            }

            @Override
            public void cancel() {

            }
        });
        deleteDialog.show();
    }

    /**
     * Sends the signed change as text, for example "-30.0", together with the remark. The reply
     * goes to disposeWriteDownPointResult, and the dialog opened by the confirmation callback is
     * closed on both success and failure. The request is dropped if the fragment is destroyed.
     */
    private void writeDownPoint(double point, String clerkRemark) {
        LogUtils.d("当前积分--->>>" + point);
        RetrofitApi.getApi()
                .handlePoint(memberBean.getVipid(), memberBean.getVipno(), "" + point, clerkRemark, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        NotCareResultBean disposed = ResponseBodyUtils.disposeResponseBody(result, NotCareResultBean.class, "积分冲减失败");
                        disposeWriteDownPointResult(disposed, point);
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("积分冲减失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * Opens its own progress dialog and sends the points and the amount as text. On retcode 0 the
     * input is cleared and the ticket step runs, which also updates the cached member; any other
     * code shows the server message.
     */
    private void dumpValue(double sendPrice, double point, String clerkRemark) {
        mContext.showCustomDialog("积分转储值中...");
        RetrofitApi.getApi()
                .point2Amt(memberBean.getVipid(), memberBean.getVipno(), "" + point, "" + sendPrice, clerkRemark, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean result) {
                        if (result != null) {
                            if (result.getRetcode() == 0) {
                                etReceiveMoney.setText("");
                                toPrintDumpValueTicket(point, sendPrice);
                            } else {
                                ToastUtils.showMessage(result.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("积分转储值失败");
                        }
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("积分转储值失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * Sends the selected products as a JSON array built by getExchangeProductJson. The same list,
     * with each item's points filled in, is reused for the ticket after success.
     */
    private void exchangeProduct(double exchangePoint) {
        List<ExchangeProductBean> json = getExchangeProductJson();
        RetrofitApi.getApi()
                .point2Product(memberBean.getVipid(), memberBean.getVipno(), new Gson().toJson(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean result) {
                        if (result != null) {
                            if (result.getRetcode() == 0) {
                                etReceiveMoney.setText("");
                                toPrintExchangeProductTicket(exchangePoint, json);
                            } else {
                                ToastUtils.showMessage(result.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("兑换商品失败");
                        }
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("兑换商品失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * Applies a finished conversion to the cached member. For example, with 500 points and 10.0
     * money, converting 250 points into 2.5 leaves 250 points and 12.5 money.
     */
    private void pointDumpValueComplete(double point, double sendPrice) {
        memberBean.setNowpoint(CalcUtils.sub2(memberBean.getNowpoint(), point));
        memberBean.setNowmoney(CalcUtils.add4(memberBean.getNowmoney(), sendPrice));
        tvPoint.setText("" + memberBean.getNowpoint());
        tvPrice.setText("" + memberBean.getNowmoney());
        ToastUtils.showMessage("积分转储值成功");
    }

    /**
     * Clears the input and moves on to the ticket only for retcode 0. A nonzero code shows the
     * server message, and a null result shows nothing here.
     */
    private void disposeWriteDownPointResult(NotCareResultBean disposed, double point) {
        if (disposed != null) {
            if (disposed.getRetcode() == 0) {
                etReceiveMoney.setText("");
                toPrintWriteDownTicket(point);
            } else {
                ToastUtils.showMessage(disposed.getRetmsg());
            }
        }
    }

    /**
     * Adds the signed change to the cached balance, so a change of −30 on 80 points leaves 50.
     */
    private void writeDownComplete(double point) {
        ToastUtils.showMessage("积分冲减成功");
        memberBean.setNowpoint(CalcUtils.add(memberBean.getNowpoint(), point));
        tvPoint.setText("" + memberBean.getNowpoint());
    }

    /**
     * Subtracts the redeemed total from the cached balance and reports success.
     */
    private void pointExchangeProComplete(double exchangePoint) {
        memberBean.setNowpoint(CalcUtils.sub2(memberBean.getNowpoint(), exchangePoint));
        tvPoint.setText("" + memberBean.getNowpoint());
        ToastUtils.showMessage("兑换商品成功");
    }

    /**
     * Prints the adjustment ticket when the print switch is on, then calls writeDownComplete
     * exactly once on every path: after printing, when printing was skipped for lack of a printer
     * address, or when printing is off. The ticket builders get the balance from before
     * writeDownComplete changes it.
     */
    private void toPrintWriteDownTicket(double point) {
        if (!cbSwitch.isChecked()) {
            writeDownComplete(point);
            return;
        }
        String bluetoothAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        // Printer route from PrintSmallTicketUtils. Route 2 only shows the printer-setup message
        // before completing.
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (printTicketWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
            writeDownComplete(point);
            return;
        }
        // Routes 1, 6 and 7 need a saved Bluetooth or IP address and send the built lines as a
        // PrintBillEvent; the builders' last flag is true only for route 7. A print_paper_type of
        // "1", which is also the default, picks the 58 builder, and any other value picks the 80
        // builder.
        if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
            if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                List orderList;
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (paperType.equals("1")) {
                    orderList = PrintDataService.getPointDown58Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), printTicketWay == 7);
                } else {
                    orderList = PrintDataService.getPointDown80Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), printTicketWay == 7);
                }
                EventBus.getDefault().post(new PrintBillEvent(orderList, 1));
            }
            writeDownComplete(point);
        } else if (printTicketWay == 9) {
            String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if (paperType.equals("1")) {
                SrH6PrintDev.getInstance(mContext);
                SrH6PrintDev.getPointDown58Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), printTicketWay == 7);
            } else {
                SrH6PrintDev.getInstance(mContext);
                SrH6PrintDev.getPointDown80Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), printTicketWay == 7);
            }
            writeDownComplete(point);
        } else if (printTicketWay == 4) {
            if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                List orderList;
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (paperType.equals("1")) {
                    orderList = PrintDataService.getPointDown58Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), false);
                } else {
                    orderList = PrintDataService.getPointDown80Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), false);
                }
                EventBus.getDefault().post(new XyprintEvent<>(orderList, 1));
            }
            writeDownComplete(point);
        } else if (printTicketWay == 10) {
            List orderList;
            String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if (paperType.equals("1")) {
                orderList = PrintDataService.getPointDown58Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), false);
            } else {
                orderList = PrintDataService.getPointDown80Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), false);
            }
            EventBus.getDefault().post(new MTuanPrintEvent<>(orderList, 1));
            writeDownComplete(point);
        } else if (printTicketWay == 3) {
            if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                EventBus.getDefault().post(new GprintPointDownEvent(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint()));
            }
            writeDownComplete(point);
        } else if (printTicketWay == 8) {
            ZQPrintDev.printPointDownTicket(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint());
            writeDownComplete(point);
        } else if (printTicketWay == 11) {
            OBMConnect.printSpecFormatText(PrintDataService.getPointDown58Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), false));
            writeDownComplete(point);
        } else {
            PrintSmallTicketUtils.printPointDownTicket(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint());
            writeDownComplete(point);

        }
    }

    /**
     * Same dispatch as the adjustment ticket, adding the converted amount and the money balance,
     * and ending in pointDumpValueComplete on every path. For route 3 without an address, the
     * method returns right after completing, so the balance is not changed twice.
     */
    private void toPrintDumpValueTicket(double point, double sendPrice) {
        if (!cbSwitch.isChecked()) {
            pointDumpValueComplete(point, sendPrice);
            return;
        }
        String bluetoothAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (printTicketWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
            pointDumpValueComplete(point, sendPrice);
            return;
        }
        if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
            if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                List orderList;
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (paperType.equals("1")) {
                    orderList = PrintDataService.getPointDumpValue58Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney(), printTicketWay == 7);
                } else {
                    orderList = PrintDataService.getPointDumpValue80Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney(), printTicketWay == 7);
                }
                EventBus.getDefault().post(new PrintBillEvent(orderList, 1));
            }
            pointDumpValueComplete(point, sendPrice);
        } else if (printTicketWay == 9) {
            String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if (paperType.equals("1")) {
                SrH6PrintDev.getInstance(mContext);
                SrH6PrintDev.getPointDumpValue58Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney(), printTicketWay == 7);
            } else {
                SrH6PrintDev.getInstance(mContext);
                SrH6PrintDev.getPointDumpValue80Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney(), printTicketWay == 7);
            }
            pointDumpValueComplete(point, sendPrice);
        } else if (printTicketWay == 4) {
            if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                List orderList;
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (paperType.equals("1")) {
                    orderList = PrintDataService.getPointDumpValue58Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney(), false);
                } else {
                    orderList = PrintDataService.getPointDumpValue80Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney(), false);
                }
                EventBus.getDefault().post(new XyprintEvent<>(orderList, 1));
            }
            pointDumpValueComplete(point, sendPrice);
        } else if (printTicketWay == 10) {
            List orderList;
            String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if (paperType.equals("1")) {
                orderList = PrintDataService.getPointDumpValue58Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney(), false);
            } else {
                orderList = PrintDataService.getPointDumpValue80Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney(), false);
            }
            EventBus.getDefault().post(new MTuanPrintEvent<>(orderList, 1));
            pointDumpValueComplete(point, sendPrice);
        } else if (printTicketWay == 3) {
            if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
                pointDumpValueComplete(point, sendPrice);
                return;
            } else {
                EventBus.getDefault().post(new GprintDumpValueEvent(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney()));
            }
            pointDumpValueComplete(point, sendPrice);
        } else if (printTicketWay == 8) {
            ZQPrintDev.printPointDumpValueTicket(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney());
            pointDumpValueComplete(point, sendPrice);
        } else if (printTicketWay == 11) {
            OBMConnect.printSpecFormatText(PrintDataService.getPointDumpValue58Page(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney(), false));
            pointDumpValueComplete(point, sendPrice);
        } else {
            PrintSmallTicketUtils.printPointDumpValueTicket(memberBean.getVipno(), memberBean.getVipname(), point, memberBean.getNowpoint(), sendPrice, memberBean.getNowmoney());
            pointDumpValueComplete(point, sendPrice);

        }
    }

    /**
     * Same dispatch for the exchange ticket, passing the redeemed total and the selected products.
     * Unlike the adjustment ticket, route 10 here also requires an address.
     */
    private void toPrintExchangeProductTicket(double exchangePoint, List<ExchangeProductBean> json) {
        if (!cbSwitch.isChecked()) {
            pointExchangeProComplete(exchangePoint);
            return;
        }
        String bluetoothAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (printTicketWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
            pointExchangeProComplete(exchangePoint);
            return;
        }
        if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
            if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                List orderList;
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (paperType.equals("1")) {
                    orderList = PrintDataService.getPointExchangePro58Page(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json, printTicketWay == 7);
                } else {
                    orderList = PrintDataService.getPointExchangePro80Page(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json, printTicketWay == 7);
                }
                EventBus.getDefault().post(new PrintBillEvent(orderList, 1));
            }
            pointExchangeProComplete(exchangePoint);
        } else if (printTicketWay == 9) {
            String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if (paperType.equals("1")) {
                SrH6PrintDev.getInstance(mContext);
                SrH6PrintDev.getPointExchangePro58Page(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json, printTicketWay == 7);
            } else {
                SrH6PrintDev.getInstance(mContext);
                SrH6PrintDev.getPointExchangePro80Page(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json, printTicketWay == 7);
            }
            pointExchangeProComplete(exchangePoint);
        } else if (printTicketWay == 4) {
            if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                List orderList;
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (paperType.equals("1")) {
                    orderList = PrintDataService.getPointExchangePro58Page(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json, false);
                } else {
                    orderList = PrintDataService.getPointExchangePro80Page(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json, false);
                }
                EventBus.getDefault().post(new XyprintEvent<>(orderList, 1));
            }
            pointExchangeProComplete(exchangePoint);
        } else if (printTicketWay == 10) {
            if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                List orderList;
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (paperType.equals("1")) {
                    orderList = PrintDataService.getPointExchangePro58Page(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json, false);
                } else {
                    orderList = PrintDataService.getPointExchangePro80Page(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json, false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(orderList, 1));
            }
            pointExchangeProComplete(exchangePoint);
        } else if (printTicketWay == 3) {
            if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
                pointExchangeProComplete(exchangePoint);
                return;
            } else {
                EventBus.getDefault().post((new GprintExchangeProductEvent(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json)));
            }
            pointExchangeProComplete(exchangePoint);
        } else if (printTicketWay == 8) {
            ZQPrintDev.printPointExchangeTicket(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json);
            pointExchangeProComplete(exchangePoint);
        } else if (printTicketWay == 11) {
            OBMConnect.printSpecFormatText(PrintDataService.getPointExchangePro58Page(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json, false));
            pointExchangeProComplete(exchangePoint);
        } else {
            PrintSmallTicketUtils.printPointExchangeTicket(memberBean.getVipno(), memberBean.getVipname(), exchangePoint, memberBean.getNowpoint(), json);
            pointExchangeProComplete(exchangePoint);
        }
    }

    /**
     * Starts the product load when the page becomes visible, but only once the view exists and
     * while no load has finished. getExchangeProductList2 returns at once outside mode 2.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isLoadDataCompleted && isCreateView) {
                getExchangeProductList2();
            }
        }
    }

    /**
     * Loads gift products by posting the JSON query from getQueryJson, and handles the reply the
     * same way getExchangeProductList2 does.
     */
    private void getExchangeProductList() {
        if (type != 2) return;
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        mContext.showCustomDialog("获取兑换商品数据...");
        String queryJson = getQueryJson();
        RetrofitApi.getApi()
                .queryExchangeProduct(queryJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        RootDataListBean<ExchangeProductBean> disposed = (RootDataListBean<ExchangeProductBean>) ResponseBodyUtils.disposeResponseBody(result, new TypeToken<RootDataListBean<ExchangeProductBean>>() {
                        }.getType(), "获取兑换商品数据失败", true);
                        disposeExchangeResult(disposed);
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取兑换商品数据失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * Loads gift products through queryExchangeProduct2, which takes no arguments. The network is
     * checked before the dialog opens, so being offline leaves no dialog on screen. The reply goes
     * to disposeExchangeResult.
     */
    private void getExchangeProductList2() {
        if (type != 2) return;
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        mContext.showCustomDialog("获取兑换商品数据...");
        getQueryJson();
        RetrofitApi.getApi()
                .queryExchangeProduct2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        RootDataListBean<ExchangeProductBean> disposed = (RootDataListBean<ExchangeProductBean>) ResponseBodyUtils.disposeResponseBody(result, new TypeToken<RootDataListBean<ExchangeProductBean>>() {
                        }.getType(), "获取兑换商品数据失败", true);
                        disposeExchangeResult(disposed);
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取兑换商品数据失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * Marks the load as done only for retcode 0, so a failed or error reply lets the next visit
     * try again. An empty list leaves the adapter's current items unchanged.
     */
    private void disposeExchangeResult(RootDataListBean<ExchangeProductBean> disposed) {
        if (disposed != null) {
            if (disposed.getRetcode() == 0) {
                etReceiveMoney.setText("");
                isLoadDataCompleted = true;
                List<ExchangeProductBean> data = disposed.getData();
                if (data != null && data.size() > 0) {
                    adapter.setData(data);
                }
            } else {
                ToastUtils.showMessage(disposed.getRetmsg());
            }
        }
    }

    /**
     * Builds a map with a single "sql" entry: gift settings with status 1 for the current spid
     * whose start and end times enclose the current time, joined to product barcode and name, with
     * blanks where a product is missing. With the vip flag on, settings with sid 0 are included
     * along with the current store's; otherwise only the current sid matches.
     */
    private String getQueryJson() {
        Map<String, String> params = new HashMap<>();
        String currentStr = DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss");
        String sql;
        if (SpHelpUtils.getVipFlag()) {
            sql = "SELECT a.*, isnull(b.barcode, '') AS productcode,isnull(b.name, '') AS productname FROM t_vip_gift_set a WITH (nolock) LEFT JOIN t_bi_product b WITH (nolock) ON (a.spid = b.spid AND a.productid = b.productid AND b.status = 1) "
                    + "WHERE a.status = 1 AND a.spid = " + SpHelpUtils.getCurrentStoreSpid()
                    + " AND (a.sid = " + SpHelpUtils.getCurrentStoreSid() + " or a.sid=0)" + " AND '" + currentStr + "' between a.starttime and a.endtime "
                    + "  order by 1";
        } else {
            sql = "select a.*, isnull(b.barcode,'') as productcode, isnull(b.name,'') as productname "
                    + "   from t_vip_gift_set a with(nolock) left join t_bi_product b with(nolock) on (a.spid = b.spid and a.productid = b.productid and b.status = 1) "
                    + "  where a.status = 1 and a.spid=" + SpHelpUtils.getCurrentStoreSpid() + " and a.sid = " + SpHelpUtils.getCurrentStoreSid() + " and '" + currentStr + "' between a.starttime and a.endtime "
                    + "  order by 1";
        }
        params.put("sql", sql);
        return new Gson().toJson(params);
    }

    /**
     * The mode stays 0 when no arguments were set.
     */
    private void initIntentData() {
        if (getArguments() != null) {
            type = getArguments().getInt(POINT_MANAGER_TYPE);
        }
    }

    /**
     * Collects the selected products with a positive quantity and stores each one's points on the
     * bean itself; for example, quantity 2 at 100 points gives 200. These are the adapter's own
     * objects.
     */
    private List<ExchangeProductBean> getExchangeProductJson() {
        List<ExchangeProductBean> list = adapter.getList();
        List<ExchangeProductBean> dataList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ExchangeProductBean bean : list) {
                if (bean.isSelected() && bean.getQty() > 0) {
                    bean.setPoint(CalcUtils.multiplyV2(bean.getQty(), bean.getDecpoint()));
                    dataList.add(bean);
                }
            }
        }
        // Returns null rather than an empty list when nothing qualifies.
        if (dataList.size() > 0) {
            return dataList;
        }
        return null;
    }

    /**
     * Saves the print switch under the mode's preference key, which is the same key initViews
     * restores it from.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        switch (type) {
            case 0:
                SharedPreferencesUtils.put("member_point_down_print", cbSwitch.isChecked());
                break;
            case 1:
                SharedPreferencesUtils.put("member_point_money_print", cbSwitch.isChecked());
                break;
            case 2:
                SharedPreferencesUtils.put("member_point_product_print", cbSwitch.isChecked());
                break;
        }
    }

    /**
     * Releases the ButterKnife binding when the fragment itself is destroyed, not when its view
     * is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Recomputes the total from the adapter and ignores the value passed in: each selected product
     * adds decpoint × qty, so 2 × 100 plus 1 × 50 shows 250. clickPointExchange parses this
     * label's text.
     */
    @Override
    public void countChange(double totalPoint) {
        List<ExchangeProductBean> list = adapter.getList();
        double totalCash = 0;
        if (list != null && list.size() > 0) {
            for (ExchangeProductBean bean : list) {
                if (bean.isSelected()) {
                    totalCash += bean.getDecpoint() * bean.getQty();
                }
            }
        }
        tvTotalPoint.setText("本次兑换：" + CalcUtils.add2(0.0, totalCash));
    }

    /**
     * Turning printing on calls UIUtils.getPrintMachStatus; turning it off does nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            UIUtils.getPrintMachStatus();
        }
    }

    /**
     * 刷会员卡获取会员信息
     *
     * @param cardNo
     */
    public void notifyCheckCardResult(String cardNo, boolean isCardIdFlag) {
        // Entry point for a card read. The number goes into the search box because clickSearch
        // reads it from there, and the box is cleared once the lookup has started.
        etSearch.setText(cardNo);
        etSearch.setSelection(cardNo.length());
        this.isCardIdFlag = isCardIdFlag;
        clickSearch();
        etSearch.setText("");
    }
}
