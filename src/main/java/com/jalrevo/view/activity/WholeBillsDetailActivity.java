/*
 * Shows one wholesale sales bill in detail and offers the actions its review status allows:
 * delete, continue editing, print, reverse review, collect payment, copy and share. The launcher
 * passes the bill bean, its ids, the status and the store name as extras. onCreate reads them,
 * fills the header and button rows, then starts two requests sharing one loading dialog: one for
 * the product lines and totals, one for the payment summary. The status field decides which button
 * row initViews reveals and what the click handlers run, so any code that changes status must
 * rerun initViews. Printing reads printer type, paper width, copy count and prompt mode from
 * preferences, then either calls a device helper directly or posts an event for a print service;
 * finish and wholesale events arriving on the event bus close the screen.
 */
package com.jalrevo.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.WholeBillsDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.FinishOrderEvent;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.PrintRecordEvent;
import com.jalrevo.event.WholeSaleEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.CheckRootBean;
import com.jalrevo.module.DeleteBillsBean;
import com.jalrevo.module.LoginAccountBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.ProductRootBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.SettlementBillsBean;
import com.jalrevo.module.SettlementBillsRootBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.ShareUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.MorePopupwindow;
import com.jalrevo.view.dialog.ShareBillDialog;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.jalrevo.view.widget.SharePopWindow;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View fields are injected by ButterKnife.bind in onCreate, so none of them may be touched before
 * that call; the handlers below assume every bound view exists in activity_detail_whole_bills.
 */
public class WholeBillsDetailActivity extends YunBaseActivity {
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_apply_name)
    TextView tvApplyName;
    @BindView(R.id.tv_apply_clerk)
    TextView tvApplyClerk;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_bills_number)
    TextView tvBillsNumber;
    @BindView(R.id.tv_select_remark)
    TextView tvSelectRemark;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_applyProduct)
    RecyclerView rvApplyProduct;
    @BindView(R.id.tv_hasPayMoney)
    TextView tvHasPayMoney;
    @BindView(R.id.tv_notBackMoney)
    TextView tvNotBackMoney;
    @BindView(R.id.tv_free_Money)
    TextView tvFreeMoney;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.ll_two_bt)
    LinearLayout llTwoBt;
    @BindView(R.id.bt_one)
    Button btOne;
    @BindView(R.id.bt_two)
    Button btTwo;
    @BindView(R.id.bt_three)
    Button btThree;
    @BindView(R.id.ll_three_bt)
    LinearLayout llThreeBt;
    @BindView(R.id.bt_single)
    Button btSingle;

    //获取id
    public static final String BILL_ID = "bill_id";
    /**
     * Extra key for the bill bean; startActivity stores it and initIntentData reads it back with
     * getSerializableExtra and a cast to NotCheckBillsBean.
     */
    public static final String BILL_BEAN = "bill_bean";
    //门店名称
    public static final String BILL_StoreName = "StoreName";
    public static final String BILL_SID = "bill_sid";
    public static final String BILL_STATUS = "bill_status";
    /**
     * The bill passed in by the launcher. Most actions return early or do nothing when it is null.
     * getBillsDetailInfo later writes the salesperson mobile and balance onto it, and
     * printBillsDetail writes the store name, so the print builders read those values from this
     * object.
     */
    private NotCheckBillsBean notCheckBillsBean;
    private String billId;
    private String StoreName;
    /**
     * Read from BILL_SID, default 0, and sent as a string in the product list request.
     */
    private int billSid;
    private WholeBillsDetailAdapter adapter;
    public static final String TAG = "WholeBillsDetailActivity";
    /**
     * Review status taken from BILL_STATUS. Going by the titles initViews sets, 0 is unreviewed, 1
     * is reviewed but not settled and 2 is settled. The default 5 matches no case there, so no
     * action row becomes visible.
     */
    private int status = 5;

    /**
     * Payload of the last product response; shareBillImage rereads its detail list instead of
     * relying on the adapter.
     */
    private ProductRootBean.DataBean data;
    private List<ProductResultBean> dataDetailList;
    /**
     * Bill amount rounded through UIUtils.getEndPrice, taken from the product response info. It
     * stays 0 until that request succeeds, so a share started earlier shows 0 in its text.
     */
    private double totalMoney = 0;
    /**
     * Sum of all line quantities, rebuilt from zero on every product response and passed to the
     * share image as a string.
     */
    private double count = 0;
    /**
     * These four amounts are assigned only by the non-zero-status branch of getPayInfo. In status
     * 0 they keep their default of 0, and shareBillImage still sends them as strings such as
     * "0.0".
     */
    private double ypayamt;
    private double freeMoney;
    private double prepayamt;
    private double billamt;
    private double amt = 0;
    /**
     * Built from the product response info; continueBills and the copy action hand it to the
     * editor.
     */
    private SelectClientResultBean clientResultBean;//客户对象
    private MorePopupwindow morePopupwindow;
    /**
     * True from the start of backGoods until the reverse review ends by denial, failed permission
     * lookup, cancel, or server reply; a second tap meanwhile only shows a busy toast.
     */
    private boolean reverseChecking;

    /**
     * Priority 100 delivers these events here ahead of lower-priority subscribers in the same
     * thread mode. Any FinishOrderEvent or WholeSaleEvent closes the screen, including the
     * WholeSaleEvent this activity posts itself after a failed reverse review.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof FinishOrderEvent || event instanceof WholeSaleEvent) {
            finish();
        }
    }

    /**
     * hasCheckStatus becomes status and bsid becomes billSid in the new screen; the caller must be
     * a YunBaseActivity because the intent is started from it.
     */
    public static void startActivity(YunBaseActivity activity, String billid, int bsid, int hasCheckStatus, NotCheckBillsBean notCheckBillsBean, String StoreName) {
        Intent intent = new Intent(activity, WholeBillsDetailActivity.class);
        intent.putExtra(BILL_ID, billid);
        intent.putExtra(BILL_SID, bsid);
        intent.putExtra(BILL_STATUS, hasCheckStatus);
        intent.putExtra(BILL_BEAN, notCheckBillsBean);
        intent.putExtra(BILL_StoreName, StoreName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_whole_bills);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initIntentData sets the status and bean that initViews and initBasicInfo
        // read, and initRecycler creates the adapter before any response can reach
        // showProductList.
        initIntentData();
        initViews();
        initBasicInfo();
        initRecycler();
        // One dialog covers both requests. The two loaders skip showing a second one while it is
        // up, and each of their callbacks dismisses it.
        showCustomDialog("获取单据信息...");
        getBillsDetailInfo();//获取商品信息
        getPayInfo();
    }

    /**
     * Status 0 needs no request: the whole bill amount is shown as outstanding, with zero received
     * and zero discount. Any other status fetches the settlement summary for this customer, bill
     * and bill type, caches its four amounts for the share image and displays them. Failure only
     * closes the dialog, leaving the labels as they were.
     */
    private void getPayInfo() {
        if (notCheckBillsBean == null) {
            return;
        }
        if (status == 0) {
            showPayInfo(0, UIUtils.getEndPrice(notCheckBillsBean.getBillamt()), 0);
        } else {
            if (!showingDialog()) {
                showCustomDialog("获取单据信息...");
            }
            RetrofitApi.getApi().getCheckSettlementBillsInfo(notCheckBillsBean.getCustid(), notCheckBillsBean.getBillid(), notCheckBillsBean.getBilltype() + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<SettlementBillsRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<SettlementBillsRootBean>() {
                        @Override
                        public void onSuccess(SettlementBillsRootBean response) {
                            dismissCustomDialog();
                            if (response != null) {
                                SettlementBillsBean data = response.getData();
                                if (data != null) {
                                    ypayamt = data.getYpayamt();
                                    freeMoney = data.getFreeamt();
                                    prepayamt = data.getPrepayamt();
                                    billamt = data.getBillamt();
                                    showPayInfo(data.getYpayamt(), data.getPrepayamt(), data.getFreeamt());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            dismissCustomDialog();
                        }
                    });
        }
    }

    /**
     * Arguments are the received, outstanding and discount amounts in that order; only the
     * outstanding one passes through UIUtils.setCustInvisibleflag, as the total line in
     * getBillsDetailInfo does.
     */
    private void showPayInfo(double ypayamt, double prepayamt, double freeamt) {
        //已收款
        tvHasPayMoney.setText("￥: " + UIUtils.getAmtDecimal(ypayamt));
        tvNotBackMoney.setText("￥: " + UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal(prepayamt)));
        tvFreeMoney.setText("￥: " + UIUtils.getAmtDecimal(freeamt));
    }

    /**
     * Fills the header from the bean alone, with no request. Salesperson and remark go through
     * ToolsUtils.setTextViewContent, while customer name, date and bill number are appended as
     * they are. The remark label keeps its "备注:" prefix, and the print paths later read this
     * label's text, so the prefix reaches the printed ticket.
     */
    private void initBasicInfo() {
        if (notCheckBillsBean != null) {
            tvApplyName.setText("客户名称:" + notCheckBillsBean.getCustname());//客户名称
            tvApplyClerk.setText("业务员:" + ToolsUtils.setTextViewContent(notCheckBillsBean.getSalename()));//业务员
            tvApplyDate.setText("制单日期:" + notCheckBillsBean.getCreatetime());//制单日期
            tvBillsNumber.setText("销售单号:" + notCheckBillsBean.getBillno());//销售单号
            tvSelectRemark.setText("备注:" + ToolsUtils.setTextViewContent(notCheckBillsBean.getRemark()));
        }
    }

    /**
     * Loads the product lines with the bill id, billSid and the "COLOR_SIZE" preference (default
     * "0"). On success it sums quantities, fills the adapter, turns the response info into the
     * client bean, copies salesperson mobile and balance onto the bill bean, and writes the total
     * line. An empty or missing list leaves the adapter as it was and count at 0.
     */
    private void getBillsDetailInfo() {
        if (notCheckBillsBean == null) {
            return;
        }
        if (!showingDialog()) {
            showCustomDialog("获取单据信息...");
        }
        RetrofitApi.getApi().getWholeSaleBillsDetailProductList(billId, billSid + "", SharedPreferencesUtil.getString("COLOR_SIZE", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ProductRootBean>() {
                    @Override
                    public void onSuccess(ProductRootBean productRootBean) {
                        dismissCustomDialog();
                        if (productRootBean != null) {
                            data = productRootBean.getData();
                            if (data != null) {
                                dataDetailList = data.getDetailList();
                                //获取数量
                                count = 0;
                                if (dataDetailList != null && dataDetailList.size() > 0) {
                                    // Reading index 0 is only reached inside the non-empty check.
                                    LogUtils.d("添加数据" + dataDetailList.get(0).getProductid());
                                    for (ProductResultBean bea : dataDetailList) {
                                        count = CalcUtils.add(count, bea.getQty());
                                    }
                                    showProductList(dataDetailList);
                                }
                                LoginAccountBean info = data.getInfo();
                                if (info != null) {
                                    clientResultBean = ConversionBeanUtils.InfoBean2ClientResultBean(info);
                                    // These two values come only from this response; printing
                                    // before it returns uses whatever the bean carried when the
                                    // screen opened.
                                    notCheckBillsBean.setSaleMobile(info.getSalemobile());
                                    notCheckBillsBean.setSumZqqk(info.getSumzqqk());
                                    // With count 5.5 and a bill amount from info, the line reads
                                    // the quantity through getNumDecimal and the amount through
                                    // getAmtDecimal, with the amount passed through
                                    // setCustInvisibleflag.
                                    tvTotal.setText("合计 : " + UIUtils.getNumDecimal(count) + "   ￥ " + UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal(info.getBillamt())));
                                    totalMoney = UIUtils.getEndPrice(info.getBillamt());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        LogUtils.d(TAG + "--->>>" + t.toString());
                        ToastUtils.showMessage("获取销售单据失败");
                    }
                });
    }

    //展示商品列表
    private void showProductList(List<ProductResultBean> dataDetailList) {
        // The adapter is created in initRecycler before either request starts; the check only
        // covers a call that arrives without it.
        if (adapter != null) {
            adapter.notifyProductListChange(dataDetailList);
        }
    }

    /**
     * bt_one to bt_three change meaning with status, matching the labels initViews gives them: in
     * status 0 they delete, print and continue; in any other status they print, reverse review and
     * collect payment. bt_save and bt_check go through clickSave and clickCheck, which switch on
     * status the same way.
     */
    @OnClick({R.id.backImageView, R.id.iv_icon, R.id.rightFunction2TextView, R.id.bt_save, R.id.bt_check, R.id.bt_one, R.id.bt_two, R.id.bt_three, R.id.bt_single})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_icon:
                shareBill();
                break;
            case R.id.rightFunction2TextView:
                showPopupwindow();
                break;
            case R.id.bt_save:
                clickSave();
                break;
            case R.id.bt_check:
                clickCheck();
                break;
            case R.id.bt_one:
                if (status == 0) {
                    deleteBills();
                } else {
                    printBillsDetail();
                }
                break;
            case R.id.bt_two:
                if (status == 0) {
                    printBillsDetail();//打印单据明细
                } else {
                    backGoods();//反审核
                }
                break;
            case R.id.bt_three:
                if (status == 0) {
                    continueBills();
                } else {
                    toPayMoney();//收款
                }
                break;
            case R.id.bt_single:
                printBillsDetail();
                break;
            default:
                break;

        }
    }

    /**
     * Builds a fresh popup on every tap, anchored under the "更多" label, with "1" and type 1 passed
     * as they stand. Copy opens the wholesale editor in NEW_ADD mode seeded with this bill and
     * client; share opens the share window; the item at position 2 builds the share image, and
     * other positions do nothing.
     */
    private void showPopupwindow() {
        morePopupwindow = new MorePopupwindow(this, "1");
        morePopupwindow.setType(1);
        //布局指定不失去焦点，其它事件还是会穿透,失去焦点的时候，会关闭window，相当于在弹窗外点击显示主页面信息
        morePopupwindow.setOutsideTouchable(true);
        //设置背景（必须要设置，否则window的外面都是触摸不到的）
        morePopupwindow.setBackgroundDrawable(new BitmapDrawable());
        //显示在v的下方
        morePopupwindow.showView(rightFunction2TextView);
        morePopupwindow.setOnWindowItemClickListener(new MorePopupwindow.OnWindowItemClickListener() {
            @Override
            public void onClickCopy() {
                // clientResultBean is passed as it is, so it is null until the product response
                // has supplied info.
                WholeSaleActivityV2.startActivity(WholeBillsDetailActivity.this, WholeSaleActivityV2.NEW_ADD, clientResultBean, notCheckBillsBean, null);
            }

            @Override
            public void onClickShare() {
                shareBill();
            }
        });
        morePopupwindow.setOnMoreItemClickListener(new MorePopupwindow.OnMoreItemClickListener() {
            @Override
            public void onClickItem(int position) {
                if (position == 2) {
                    shareBillImage();
                }
            }
        });
    }

    /**
     * The share window gets the bill bean; its callback type 0 sends msg to shareWx, and every
     * other type copies msg to the clipboard.
     */
    private void shareBill() {
        new SharePopWindow(this, notCheckBillsBean).setOnFinishListener((type, msg) -> {
            switch (type) {
                case 0:
                    shareWx(msg);
                    break;
                default:
                    copyUrl(msg);
                    break;
            }
        });
    }

    /**
     * The image can be built only after the product response has arrived and only for a non-empty
     * list; a list longer than 210 lines is refused with a toast. Header fields come from the bill
     * bean and amounts from the cached fields, turned into strings, so a totalMoney of 128.5 is
     * passed as "128.5".
     */
    private void shareBillImage() {
        if (notCheckBillsBean == null) {
            return;
        }
        if (data != null) {
            dataDetailList = data.getDetailList();
            if (dataDetailList != null && dataDetailList.size() > 0) {
                if (dataDetailList.size() > 210) {
                    ToastUtils.showMessage("单据商品数量超过200条，无法生成图片单据");
                    return;
                }
                LogUtils.e("联系人 = " + notCheckBillsBean.getCustlinkman() + "联系地址 = " + notCheckBillsBean.getCustadr());
                new ShareBillDialog(this, StoreName, "批发单据", notCheckBillsBean.getBillno(), notCheckBillsBean.getCustname(), notCheckBillsBean.getCreatename(), notCheckBillsBean.getCreatetime(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), notCheckBillsBean.getSignname(), notCheckBillsBean.getSigntime(), notCheckBillsBean.getCustadr(), "" + count, "" + totalMoney, billamt + "", ypayamt + "", freeMoney + "", prepayamt + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getRemark(), dataDetailList).show();
            }
        }
    }

    /**
     * Puts the link on the clipboard as plain text labelled "链接", replacing whatever was there,
     * then confirms with a toast.
     */
    private void copyUrl(String url) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("链接", url);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showMessage("复制成功");
    }

    /**
     * The title includes StoreName and the body shows totalMoney and the customer name; the bean
     * is read without a null check, so it must be set when this runs.
     */
    private void shareWx(String url) {
        ShareUtils.shareHtml(url, StoreName + "分享的批发销售单，请查收", "单据金额：" + totalMoney + " 元" + "\n" + "客户名称：" + notCheckBillsBean.getCustname());
    }

    /**
     * bt_save continues editing in status 0 and prints in status 2; in any other status it does
     * nothing.
     */
    private void clickSave() {
        switch (status) {
            case 0:
                continueBills();
                break;
            case 2:
                printBillsDetail();
                break;
            default:
                break;
        }
    }

    /**
     * bt_check deletes after a permission check in status 0 and starts the backGoods flow in
     * status 2; in any other status it does nothing.
     */
    private void clickCheck() {
        switch (status) {
            case 0:
                deleteBills();
                break;
            case 2:
                backGoods();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the editor in HAS_EXIST mode on this bill. When no client has been built from the
     * product response, one is made from the bill bean itself; without a bean nothing happens.
     */
    private void continueBills() {//继续单据
        if (notCheckBillsBean != null) {
            //说明是连锁公司的，没有从开单继续来，所以只能走查看详情的时候保存的这个客户信息
            WholeSaleActivityV2.startActivity(this, WholeSaleActivityV2.HAS_EXIST, clientResultBean == null ? ConversionBeanUtils.BillsBean2ClientResultBeanV2(notCheckBillsBean) : clientResultBean, notCheckBillsBean, null);
        }
    }

    /**
     * The permission reply decides the path: "0" opens the delete confirmation, "1" reports no
     * permission, and any other code reports a failed lookup. Cancelling the lookup does nothing.
     */
    private void deleteBills() {//删除单据
        AuthPermissionsUtils.getAuthPermission(this, "040404", new SureCancelCallBack<String>() {
            @Override
            public void sure(String retCode) {
                if ("0".equals(retCode)) {
                    //删除
                    WholeBillsDetailActivity.this.toDelete();
                } else if ("1".equals(retCode)) {
                    ToastUtils.showMessage(WholeBillsDetailActivity.this, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * The server delete is sent only after the user confirms in the dialog; cancel leaves the bill
     * untouched.
     */
    private void toDelete() {//删除
        new DeleteDialog(this, "确定删除该单据", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void bean) {
                goDeleteBillsFromServer();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Sends bill id and bill type, and ResponseBodyUtils parses the body into DeleteBillsBean with
     * "删除失败" as its failure text. Retcode 0 opens the main screen; any other code shows the server
     * message. A null parse result only closes the dialog, and a transport error shows the failure
     * toast.
     */
    private void goDeleteBillsFromServer() {
        if (notCheckBillsBean == null) {
            return;
        }
        showCustomDialog("删除中...");
        RetrofitApi.getApi().deleteWholeSaleBills(notCheckBillsBean.getBillid(), notCheckBillsBean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        DeleteBillsBean deleteBillsBean = ResponseBodyUtils.disposeResponseBody(responseBody, DeleteBillsBean.class, "删除失败");
                        dismissCustomDialog();
                        if (deleteBillsBean != null) {
                            if (deleteBillsBean.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                //返回首页
                                YunMainActivity.startActivity(WholeBillsDetailActivity.this);
                            } else {
                                ToastUtils.showMessage(deleteBillsBean.getRetmsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("删除失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Needs the bill bean; after the permission lookup grants access ("0"), a dialog is shown and
     * the settlement summary is fetched, while "1" and any other code only show toasts.
     */
    private void toPayMoney() {//收款
        if (notCheckBillsBean != null) {
            AuthPermissionsUtils.getAuthPermission(this, "040409", new SureCancelCallBack<String>() {
                @Override
                public void sure(String retCode) {
                    if ("0".equals(retCode)) {
                        WholeBillsDetailActivity.this.showCustomDialog("获取账单信息中...");
                        WholeBillsDetailActivity.this.getSettlementInfo();
                    } else if ("1".equals(retCode)) {
                        ToastUtils.showMessage(WholeBillsDetailActivity.this, "无此权限");
                    } else {
                        ToastUtils.showMessage("获取权限失败，无法结算");
                    }
                }

                @Override
                public void cancel() {

                }
            });

        }
    }

    /**
     * The payment screen opens only when retcode is 0 and the outstanding amount prepayamt is
     * non-zero; a zero balance, a bad retcode and a transport error all end in the same failure
     * toast. The adapter's product list is handed over through a static setter before the screen
     * starts, so that call must stay ahead of startActivity.
     */
    private void getSettlementInfo() {
        RetrofitApi.getApi().getCheckSettlementBillsInfo(notCheckBillsBean.getCustid(), notCheckBillsBean.getBillid(), notCheckBillsBean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SettlementBillsRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean settlementBillsRootBean) {
                        dismissCustomDialog();
                        if (settlementBillsRootBean != null && settlementBillsRootBean.getRetcode() == 0) {
                            SettlementBillsBean infoBean = settlementBillsRootBean.getData();
                            if (infoBean != null && infoBean.getPrepayamt() != 0) {
                                WholeSaleCheckSettlementActivity.setProductListData(adapter.getList());
                                WholeSaleCheckSettlementActivity.startActivity(WholeBillsDetailActivity.this, notCheckBillsBean, "", infoBean, true, "0");
                            } else {
                                ToastUtils.showMessage("获取账单信息失败");
                            }
                        } else {
                            ToastUtils.showMessage("获取账单信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取账单信息失败");
                        LogUtils.d(TAG + "获取账单信息失败" + "--->>>" + t.toString());
                    }
                });
    }

    /**
     * The guard flag is set before any asynchronous step, and every exit resets it: permission
     * denial, failed lookup, permission cancel, confirmation cancel, server reply or transport
     * error. A system manager skips the permission lookup; others go through getAuthPermissionV2.
     */
    private void backGoods() {
        if (reverseChecking) {
            ToastUtils.showMessage("正在处理中...");
            return;
        }
        reverseChecking = true;
        if (ToolsUtils.isSysMan()) {
            sureCheckReverse();
        } else {
            AuthPermissionsUtils.getAuthPermissionV2(this, "040406", new SureCancelCallBack<String>() {
                @Override
                public void sure(String retCode) {
                    if ("0".equals(retCode)) {
                        //反审核
                        WholeBillsDetailActivity.this.sureCheckReverse();
                    } else if ("1".equals(retCode)) {
                        reverseChecking = false;
                        ToastUtils.showMessage(mContext, "无此权限");
                        WholeBillsDetailActivity.this.dismissCustomDialog();
                    } else {
                        reverseChecking = false;
                        ToastUtils.showMessage("获取权限失败，请稍后重试");
                        WholeBillsDetailActivity.this.dismissCustomDialog();
                    }
                }

                @Override
                public void cancel() {
                    reverseChecking = false;
                }
            });
        }
    }

    /**
     * Cancel clears the busy flag here; confirm sends the request, whose callbacks clear it.
     */
    private void sureCheckReverse() {
        new DeleteDialog(this, "确定反审核该单据?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void o) {
                reCheckBillsFromServer();
            }

            @Override
            public void cancel() {
                reverseChecking = false;
            }
        }).show();
    }

    /**
     * Sends bill id, bill type and "0" as they stand. Retcode 0 switches this screen to the
     * unreviewed layout in place. Every other outcome posts WholeSaleEvent, which onDataSynEvent
     * in this class answers by finishing, so a failed reverse review closes this screen as well as
     * notifying other subscribers.
     */
    private void reCheckBillsFromServer() {
        RetrofitApi.getApi().checkBills(notCheckBillsBean.getBillid() + "", notCheckBillsBean.getBilltype() + "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // Cleared before parsing so the flag is released even when the body cannot
                        // be read.
                        reverseChecking = false;
                        dismissCustomDialog();
                        CheckRootBean checkRootBean = ResponseBodyUtils.disposeResponseBody(responseBody, CheckRootBean.class, "反审核失败");
                        if (checkRootBean != null) {
                            if (checkRootBean.getRetcode() == 0) {
                                ToastUtils.showMessage("反审核成功");
                                reCheckBillSuccess();
                            } else {
                                LogUtils.e("反审核失败");
                                EventBus.getDefault().post(new WholeSaleEvent());
                                ToastUtils.showMessage(checkRootBean.getRetmsg());
                            }
                        } else {
                            LogUtils.e("反审核失败");
                            EventBus.getDefault().post(new WholeSaleEvent());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        reverseChecking = false;
                        EventBus.getDefault().post(new WholeSaleEvent());
                        LogUtils.d("审核时失败啦" + "--->>>" + t.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage("反审核失败");
                    }
                });
    }

    private void reCheckBillSuccess() {
        // Both rows are hidden and bt_three shown first because initViews only turns views on. The
        // unreviewed layout then shows whichever row SpHelpUtils.printBillMustCheck selects, which
        // may be this same row again.
        status = 0;
        llThreeBt.setVisibility(View.GONE);
        llTwoBt.setVisibility(View.GONE);
        btThree.setVisibility(View.VISIBLE);
        initViews();
    }

    /**
     * Prints the adapter's list, which is the last list shown, not dataDetailList. The store name
     * is written onto the bean first so the bean handed to the print builders carries it.
     */
    private void printBillsDetail() {//打印单据明细
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            if (notCheckBillsBean != null) {
                notCheckBillsBean.setStorename(StoreName);
                canPrint(list);
            } else {
                ToastUtils.showMessage("没有获取到单据信息");
            }
        } else {
            ToastUtils.showMessage("商品信息是空的");
        }
    }

    /**
     * Decides whether to print at all. Bluetooth, interface and network-port types all read the
     * prompt mode from "PrintSettingsTipsWay_whole"; every other type reads
     * "PrintSettingsTipsWay_whole_remote". "自动打印" prints at once, "询问提示" asks first, and any other
     * value, including an empty one, blocks printing with a toast. The printway from
     * PrintSmallTicketUtils is passed on unchanged.
     */
    private void canPrint(List<ProductResultBean> printWholeSalelist) {
        String adr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String print_type = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String isAuto = "";
        if (print_type.equals("蓝牙打印") || print_type.equals("接口打印")) {
            isAuto = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else if (print_type.equals("网口打印")) {
            isAuto = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else {
            isAuto = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole_remote", "");
        }
        int printway = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(isAuto)) {
            if ("自动打印".equals(isAuto)) {
                toPrintTicket(adr, printway, printWholeSalelist);
            } else if ("询问提示".equals(isAuto)) {
                askPrint(printway, adr, printWholeSalelist);
            } else {
                ToastUtils.showMessage("无法打印，已设置禁止打印");
            }
        } else {
            ToastUtils.showMessage("无法打印，已设置禁止打印");
        }
    }



    /**
     * Dispatches first on printer type, then on printway. For Bluetooth or network-port printing,
     * printway 2 stops with a prompt to set up a printer, and the others build pages or call a
     * device helper; each printing branch ends by posting PrintRecordEvent with the bill id.
     * Interface printing handles only printway 8 and 11, and other values print nothing. Any other
     * printer type sends the bill id to YingMeiYunHttp with "5".
     */
    private void toPrintTicket(String adr, int printway, List<ProductResultBean> printWholeSalelist) {
        String print_type = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String net_address = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        // Logs the whole bill bean as JSON with the printway before any branch runs.
        WriteErrorLogUtils.writeErrorLog(null, "", "进入打印notCheckBillsBean-->>>--->>>" + new Gson().toJson(notCheckBillsBean), "打印详情批发单据" + printway);
        if (print_type.equals("蓝牙打印") || print_type.equals("网口打印")) {
            if (printway == 2) {
                ToastUtils.showMessage("请先设置打印机");
                return;
            }
            if (printway == 1
                    || printway == 6
                    || printway == 7) {
                // The check passes if either a Bluetooth address or an IP address is saved,
                // whichever printer type is chosen.
                if (TextUtils.isEmpty(adr) && TextUtils.isEmpty(net_address)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                // Bluetooth reads the copy count from "PrintPageCount_whole", network-port from
                // "PrintPageCount_whole_remote", default "1". The stored text must be an integer,
                // since Integer.parseInt throws NumberFormatException otherwise.
                int selectCount = Integer.parseInt(print_type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                String printPaper = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List<byte[]> list;
                // Paper setting "1" selects the 58 mm builder and any other value the 80 mm one;
                // the last argument is true only for printway 7.
                if (printPaper.equals("1")) {
                    //纸张58毫米
                    list = PrintDataService.getWholeSalePrintPage58(notCheckBillsBean, tvSelectRemark.getText().toString().trim(), notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(), notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) printWholeSalelist, true, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), StoreName, printway == 7);

                } else {
                    //纸张80毫米
                    list = PrintDataService.getWholeSalePrintPage80(notCheckBillsBean, tvSelectRemark.getText().toString().trim(), notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(), notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) printWholeSalelist, true, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), StoreName, printway == 7);
                }

                // The pages are built once and the copy count travels with the event instead of a
                // loop here.
                EventBus.getDefault().post(new PrintBillEvent(list, selectCount));
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
            } else if (printway == 9) {
                int selectCount = Integer.parseInt(print_type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                String printPaper = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                for (int i = 0; i < selectCount; i++) {
                    if (printPaper.equals("1")) {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getWholeSalePrintPage58(notCheckBillsBean, tvSelectRemark.getText().toString().trim(), notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(), notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) printWholeSalelist, true, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), StoreName, false);
                    } else {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getWholeSalePrintPage80(notCheckBillsBean, tvSelectRemark.getText().toString().trim(), notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(), notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) printWholeSalelist, true, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), StoreName, false);
                    }
                }
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
            } else if (printway == 4) {
                if (TextUtils.isEmpty(adr) && TextUtils.isEmpty(net_address)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                int selectCount = Integer.parseInt(print_type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                String printPaper = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List<byte[]> datas;
                if (printPaper.equals("1")) {
                    datas = PrintDataService.getWholeSalePrintPage58(notCheckBillsBean, tvSelectRemark.getText().toString().trim(), notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(), notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) printWholeSalelist, true, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), StoreName, false);
                } else {
                    WriteErrorLogUtils.writeErrorLog(this, null, "", "=总金额--->>>" + notCheckBillsBean.getBillamt() + "--->>>" + new Gson().toJson(printWholeSalelist), "芯烨打印详情批发单据");
                    datas = PrintDataService.getWholeSalePrintPage80(notCheckBillsBean, tvSelectRemark.getText().toString().trim(), notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(), notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) printWholeSalelist, true, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), StoreName, false);
                }

                EventBus.getDefault().post(new XyprintEvent<>(datas, selectCount));
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
            } else if (printway == 10) {

                int selectCount = Integer.parseInt(print_type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                String printPaper = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List<byte[]> datas;
                if (printPaper.equals("1")) {
                    datas = PrintDataService.getWholeSalePrintPage58(notCheckBillsBean, tvSelectRemark.getText().toString().trim(), notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(), notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) printWholeSalelist, true, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), StoreName, false);

                } else {
                    WriteErrorLogUtils.writeErrorLog(this, null, "", "=总金额--->>>" + notCheckBillsBean.getBillamt() + "--->>>" + new Gson().toJson(printWholeSalelist), "芯烨打印详情批发单据");
                    datas = PrintDataService.getWholeSalePrintPage80(notCheckBillsBean, tvSelectRemark.getText().toString().trim(), notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(), notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) printWholeSalelist, true, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), StoreName, false);
                }

                EventBus.getDefault().post(new MTuanPrintEvent(datas, selectCount));
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
            } else if (printway == 3) {
                if (TextUtils.isEmpty(adr) && TextUtils.isEmpty(net_address)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                int selectCount = Integer.parseInt(print_type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                EventBus.getDefault().post(new GprintEvent<>(printWholeSalelist, UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "", notCheckBillsBean, true, selectCount, 2, null, tvSelectRemark.getText().toString().trim(), null, false, null, "", "", "", notCheckBillsBean.getCreatetime()));
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
            } else {
                //以下是惯性打印，但网口和蓝牙的有区别，所以得这样用了
                int selectCount = Integer.parseInt(print_type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                for (int i = 0; i < selectCount; i++) {
                    PrintSmallTicketUtils.printWholeSaleTicket(notCheckBillsBean,//客户信息
                            tvSelectRemark.getText().toString().trim(),//备注
                            notCheckBillsBean.getCreatetime(),//销售单时间
                            notCheckBillsBean.getBillno(),//销售单号
                            UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "",//合计
                            notCheckBillsBean.getCustname(),//客户名称
                            notCheckBillsBean.getSalename(),//业务员
                            notCheckBillsBean.getSaleMobile(),//业务员电话
                            (ArrayList<ProductResultBean>) printWholeSalelist,//商品信息
                            true,
                            notCheckBillsBean.getCustadr(),//联系地址
                            notCheckBillsBean.getCustlinkman(),//联系人
                            notCheckBillsBean.getCusttel(),//联系电话
                            StoreName);//门店名称
                }

                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
            }

        } else if (print_type.equals("接口打印")) {
            // Interface printing always reads its copy count from "PrintPageCount_whole", with one
            // ZQPrintDev call per copy.
            if (printway == 8) {
                int selectCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                for (int i = 0; i < selectCount; i++) {
                    ZQPrintDev.printWholeSaleTicket(notCheckBillsBean,
                            tvSelectRemark.getText().toString().trim(),//备注
                            notCheckBillsBean.getBillno(),//销售单号
                            UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "",//合计
                            notCheckBillsBean.getCustname(),//客户名称
                            notCheckBillsBean.getSalename(),//业务员
                            notCheckBillsBean.getSaleMobile(),//业务员电话
                            (ArrayList<ProductResultBean>) printWholeSalelist,//商品信息
                            true,
                            notCheckBillsBean.getCustadr(),//客户联系地址
                            notCheckBillsBean.getCustlinkman(),//客户联系人
                            notCheckBillsBean.getCusttel(),//客户电话
                            StoreName);//门店名称
                }
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
            } else if (printway == 11) {
                int selectCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                for (int i = 0; i < selectCount; i++) {
                    // Always uses the 58 mm page builder; the paper setting is not read here, and
                    // pages are rebuilt for each copy.
                    OBMConnect.printSpecFormatText(PrintDataService.getWholeSalePrintPage58(notCheckBillsBean, tvSelectRemark.getText().toString().trim(), notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), UIUtils.getEndPrice(notCheckBillsBean.getBillamt()) + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(), notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) printWholeSalelist, true, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), StoreName, false));
                }
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
            }
        } else {//云小票
            // Logs the bill id with the current day before the request is sent.
            WriteErrorLogUtils.writeErrorLog(null, "", "billid:" + billId, TimeUtils.getCurrentDay() + "appPrintWholeSale()");
            YingMeiYunHttp.appPrintWholeSale("5", billId, this);
        }
    }

    /**
     * Confirm runs toPrintTicket with the same arguments; cancel prints nothing and posts no print
     * record.
     */
    private void askPrint(int printway, String adr, List<ProductResultBean> printWholeSalelist) {
        new DeleteDialog(this, "是否打印销售单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void bean) {
                toPrintTicket(adr, printway, printWholeSalelist);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * The adapter starts with a null list and is filled later through notifyProductListChange.
     * Each call adds another divider decoration, so this runs once, from onCreate.
     */
    private void initRecycler() {
        if (adapter == null) {
            adapter = new WholeBillsDetailAdapter(this, null, 0);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(mLayoutManager);
        rvApplyProduct.setAdapter(adapter);
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, 0, ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 8f)));
    }

    /**
     * Makes the status's row visible and sets labels; it never hides a row, which is why
     * reCheckBillSuccess hides both rows first. In status 0 with printBillMustCheck, the
     * two-button row offers delete and continue only; otherwise the three-button row offers
     * delete, print and continue.
     */
    private void initViews() {
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("更多");
        rightFunction2TextView.setVisibility(View.VISIBLE);
        ivIcon.setVisibility(View.GONE);
        switch (status) {
            case 0:
                if (SpHelpUtils.printBillMustCheck()) {
                    llTwoBt.setVisibility(View.VISIBLE);//显示两个按钮操作
                    btCheck.setBackground(UIUtils.getDrawable(R.drawable.shape_apply_delete_bg));//设置红色背景
                    btCheck.setText("删除");//显示删除
                    btCheck.setTextColor(UIUtils.getColor(R.color.white));
                    btSave.setText("继续");//显示继续
                } else {
                    llThreeBt.setVisibility(View.VISIBLE);
                    btOne.setBackground(UIUtils.getDrawable(R.drawable.shape_apply_delete_bg));//设置红色背景
                    btOne.setText("删除");//显示删除
                    btTwo.setBackground(UIUtils.getDrawable(R.drawable.shape_yellow_gray_reset));//设置黄色背景
                    btTwo.setText("打印");
                    btThree.setBackground(UIUtils.getDrawable(R.drawable.shape_pay_finish_bg));
                    btThree.setText("继续");
                }
                titleTextView.setText("单据详情-未审核");
                break;
            case 1:
                //已审核
                if (notCheckBillsBean != null && notCheckBillsBean.getRetstatus() != 1) {
                    btSingle.setVisibility(View.VISIBLE);//显示一个按钮打印的操作
                } else {
                    llThreeBt.setVisibility(View.VISIBLE);
                }
                // Set even when the three-button row stays hidden.
                btTwo.setText("反审核");
                titleTextView.setText("单据详情-未结清");
                // Branch stores may lose the collect button: with "shopcustpaytype" "1" it is
                // always hidden, and with "2" it is hidden only for another store's bill. For
                // example store_id "12" and bill bsid 15 give "15", which differs, so the button
                // is hidden. A head store always keeps it.
                String shopcustpaytype = (String) SharedPreferencesUtils.get("shopcustpaytype", "");
                if (!ToolsUtils.isHeadStore() && shopcustpaytype.equals("1")) {
                    btThree.setVisibility(View.GONE);
                } else if (!ToolsUtils.isHeadStore() && shopcustpaytype.equals("2")) {
                    //判断是否是本门店的单据
                    String sid = (String) SharedPreferencesUtils.get("store_id", "");
                    if (notCheckBillsBean != null) {
                        String billsSid = notCheckBillsBean.getBsid() + "";
                        if (!sid.equals(billsSid)) {
                            btThree.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 2:
                // A settled bill with retstatus other than 1 gets only the print button; otherwise
                // the two-button row appears with btCheck labelled "退货", which clickCheck sends to
                // backGoods, while btSave prints through clickSave.
                if (notCheckBillsBean != null && notCheckBillsBean.getRetstatus() != 1) {
                    btSingle.setVisibility(View.VISIBLE);//显示一个按钮打印的操作
                } else {
                    //需要退货的按钮
                    llTwoBt.setVisibility(View.VISIBLE);
                    btCheck.setText("退货");
                }
                titleTextView.setText("单据详情-已结清");
                break;

            default:
                break;
        }

    }

    /**
     * Missing extras leave billId null, billSid 0 and status 5; a null bean makes both loaders
     * return before any request.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            billId = getIntent().getStringExtra(BILL_ID);
            StoreName = getIntent().getStringExtra(BILL_StoreName);
            billSid = getIntent().getIntExtra(BILL_SID, 0);
            status = getIntent().getIntExtra(BILL_STATUS, 5);
            notCheckBillsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent records this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Requests already stop at DESTROY through bindUntilEvent; unregistering here also stops
        // bus events reaching the destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
