/*
 * Shows one purchase bill passed in through the Intent, fills the header from the bill object and
 * then loads its product lines, total and payment amounts from the server. onCreate reads the
 * extras into status and bean first, because the button layout, the header and both requests
 * depend on them. Clicks are routed by status: for an unaudited bill (0) the buttons delete after
 * a permission check, continue editing in the order screen, or print; for an audited bill (5) they
 * reverse the audit or terminate the bill, depending on the bill's dhflag. The reverseChecking
 * flag lets only one reverse-audit or termination run at a time, and it is cleared on every
 * cancel, refusal and server reply. Printing reads printer settings from shared preferences and
 * then posts an EventBus print event, prints directly in a loop, or asks a server endpoint to
 * print.
 */
package com.jalrevo.activity.purchaseorder;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.jalrevo.activity.purchaseorder.bean.PurchaseSupDetailBean;
import com.jalrevo.adapter.WholeBillsDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.ReOrderBillsListEvent;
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
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.PurchasePutRepertoryActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.MorePopupwindow;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.jalrevo.view.widget.SharePopWindow;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/************************
 * 功能描述:待审核单据详情
 ***********************/

/**
 * 单据详情并进行审核
 */
public class PurchaseOrderBillsDetailActivity extends YunBaseActivity {


    /**
     * Extra keys shared by startActivity and initIntentData; both sides must use the same constant
     * or the value silently falls back to its default.
     */
    public static final String BILL_ID = "bill_id";
    public static final String BILL_SID = "bill_sid";
    public static final String BILL_STATUS = "bill_status";
    public static final String BILL_BEAN = "bill_bean";
    public static final String BILL_StoreName = "StoreName";
    /**
     * Prefix for the log line written when the detail request fails.
     */
    public static final String TAG = "PurchaseBillsDetailActivity";
    /**
     * Only the detail request uses this id; deletion, settlement, reverse audit and termination
     * take the id from bean.getBillid() instead.
     */
    private String billId;
    /**
     * Read from BILL_SID with a default of 0 when the extra is missing.
     */
    private int billSid;
    /**
     * 第一按钮
     */
    @BindView(R.id.bt_one)
    Button btOne;
    /**
     * 第二按钮
     */
    @BindView(R.id.bt_check)
    Button btCheck;
    /**
     * 第三按钮
     */
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * 返回
     */
    @BindView(R.id.backImageView)
    ImageView backImageView;
    /**
     * 商品列表
     */
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    /**
     * Middle button of the three-button row: prints when status is 0, and on an audited bill
     * either reverses the audit or terminates the bill, as chosen in onViewClicked by dhflag.
     */
    @BindView(R.id.bt_two)
    Button btTwo;
    @BindView(R.id.bt_three)
    Button btThree;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    /**
     * Only one of the two button rows is meant to be visible; initViews picks the row from status
     * and from SpHelpUtils.printBillMustCheck().
     */
    @BindView(R.id.ll_three_bt)
    LinearLayout llThreeBt;
    @BindView(R.id.ll_two_bt)
    LinearLayout llTwoBt;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.bt_single)
    Button btSingle;
    @BindView(R.id.tv_selectRemark)
    TextView tvSelectRemark;
    @BindView(R.id.tv_applyDate)
    TextView tvApplyDate;
    @BindView(R.id.tv_bills_number)
    TextView tvBillsNumber;
    @BindView(R.id.tv_apply_name)
    TextView tvApplyName;
    /**
     * The three payment fields are written only by showPayInfo, which masks all of them when
     * purchase prices may not be seen.
     */
    @BindView(R.id.tvHasPayMoney)
    TextView tvHasPayMoney;
    @BindView(R.id.tvNotBackMoney)
    TextView tvNotBackMoney;
    @BindView(R.id.tvFreeMoney)
    TextView tvFreeMoney;
    @BindView(R.id.tvApplyClerk)
    TextView tvApplyClerk;
    /**
     * Filled once the detail reply arrives, with the summed quantity and the bill amount (the
     * amount is masked when prices are hidden).
     */
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    /**
     * 商品列表数据
     */
    private WholeBillsDetailAdapter adapter;
    /**
     * 单据状态  未审核0  已审核5
     */
    private int status = 5;

    /**
     * Last product list received from the server; printing reads the adapter's list instead, which
     * is the same data once showProductList has run.
     */
    private List<ProductResultBean> dataDetailList;
    //单据详情客户信息
    private LoginAccountBean info;
    /**
     * 单据信息
     */
    private NotCheckBillsBean bean;
    /**
     * Set to true when a reverse-audit or termination flow starts; a second tap while it is true
     * only shows a "processing" toast. Every path that ends the flow (cancel, denied permission,
     * permission error, server success or failure) clears it again.
     */
    private boolean reverseChecking;
    /**
     * Store name from the Intent, used as the prefix of the shared message title; a missing extra
     * leaves it null, and string concatenation then prints "null".
     */
    private String StoreName;
    /**
     * 商品总金额
     */
    private double totalMoney = 0;
    /**
     * 商品数量
     */
    private double count;
    /**
     * 弹出窗口
     */
    private MorePopupwindow morePopupwindow;

    /**
     * Opens this screen for one bill. The status decides the button layout: initViews only handles
     * 0 and 5, so any other value leaves both rows as the layout file defines them. The bean
     * travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void startActivity(YunBaseActivity context, String billId, int sid, int status, NotCheckBillsBean bean, String storeName) {
        Intent intent = new Intent(context, PurchaseOrderBillsDetailActivity.class);
        intent.putExtra(BILL_ID, billId);
        intent.putExtra(BILL_SID, sid);
        intent.putExtra(BILL_STATUS, status);
        intent.putExtra(BILL_BEAN, bean);
        intent.putExtra(BILL_StoreName, storeName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the calls below matters: extras must be read before initViews and
        // initBasicInfo use status and bean, and the adapter must exist before the detail reply
        // calls showProductList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_whole_bills);
        // Binds the @BindView fields and @OnClick handler; every view access below depends on this
        // having run.
        ButterKnife.bind(this);

        initIntentData();
        initViews();
        initBasicInfo();
        initRecycler();
        // The detail and settlement requests run in parallel and share one progress dialog, so
        // whichever reply arrives first dismisses it.
        getBillsSupDetailInfo();
        // Shows the payment amounts; audited bills fetch their settlement data.
        getPayInfo();

    }

    private void getPayInfo() {

        // Without a bill object no amounts are shown and the pay fields keep their layout text.
        if (bean == null) return;
        // An unaudited bill has no settlement yet, so no request is made: paid and free are shown
        // as 0 and the unpaid field as the bill amount, e.g. a billamt of 120.5 shows 0, the
        // formatted 120.5, and 0.
        if (status == 0) {
            showPayInfo(0, UIUtils.getEndPrice(bean.getBillamt()), 0);
            return;
        }
        // The progress dialog is opened only if the detail request has not already opened it, so
        // one dialog serves both requests.
        if (!showingDialog()) {
            showCustomDialog("获取单据信息...");
        }
        // The settlement lookup is keyed by supplier id, bill id and bill type (sent as a string).
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late reply never touches destroyed views.
        RetrofitApi.getApi()
                .getPurchaseCheckSettlementBillsInfo(bean.getSupid(), bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean response) {
                        dismissCustomDialog();
                        if (response != null) {
                            SettlementBillsBean data = response.getData();
                            if (data != null) {
                                // Maps ypayamt to the paid field, prepayamt to the unpaid field
                                // and freeamt to the free field; a null response or null data
                                // leaves all three unchanged.
                                showPayInfo(data.getYpayamt(), data.getPrepayamt(), data.getFreeamt());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed settlement lookup only closes the dialog, with no message, so
                        // the pay fields keep whatever they showed before.
                        dismissCustomDialog();
                    }
                });

    }

    /**
     * When canSeeInPrice() is false all three fields show "***" whatever values are passed in.
     */
    private void showPayInfo(double paid, double unPaid, double free) {
        if (ToolsUtils.canSeeInPrice()) {
            tvHasPayMoney.setText("￥: " + UIUtils.getAmtDecimal(paid));
            tvNotBackMoney.setText("￥: " + UIUtils.getAmtDecimal(unPaid));
            tvFreeMoney.setText("￥: " + UIUtils.getAmtDecimal(free));
        } else {
            tvHasPayMoney.setText("￥: ***");
            tvNotBackMoney.setText("￥: ***");
            tvFreeMoney.setText("￥: ***");
        }
    }

    /**
     * Fills the header from the Intent bean before any request returns. The supplier name is
     * masked unless isSupflag2() is true, and buyer name and remark go through setTextViewContent.
     * A null bean leaves the header as in the layout.
     */
    private void initBasicInfo() {
        if (bean != null) {
            if (ToolsUtils.isSupflag2()) {
                tvApplyName.setText("货商名称:" + bean.getSupname());
            } else {
                tvApplyName.setText("货商名称:***");
            }
            tvApplyClerk.setText("业务员:" + ToolsUtils.setTextViewContent(bean.getBuyername()));
            tvApplyDate.setText("制单日期:" + bean.getCreatetime());
            tvBillsNumber.setText("销售单号:" + bean.getBillno());
            tvSelectRemark.setText("备注:" + ToolsUtils.setTextViewContent(bean.getRemark()));
        }

    }

    /**
     * 获取单据详情信息  （商品详情+客户信息）
     */
    private void getBillsSupDetailInfo() {
        // Guarded on the bean like the other requests, although the request itself is keyed by
        // billId from the Intent.
        if (bean == null) return;
        if (!showingDialog()) {
            showCustomDialog("获取单据信息...");
        }
        RetrofitApi.getApi().getPurchaseSupDetail(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        dismissCustomDialog();
                        if (responseBody != null) {
                            // This local bean shadows the bill field: inside this callback it is
                            // the parsed reply, not the bill. A null parse result leaves the
                            // screen unchanged.
                            PurchaseSupDetailBean bean = ResponseBodyUtils.disposeResponseBody(responseBody, PurchaseSupDetailBean.class,
                                    "获取单据详情失败");
                            if (bean != null) {
                                PurchaseSupDetailBean.DataBean data = bean.getData();
                                if (data != null) {
                                    dataDetailList = data.getDetailList();
                                    // Reset before summing so a repeated load does not add to an
                                    // older total. Example: two lines with qty 2 and 3.5 give
                                    // count = 5.5.
                                    count = 0;
                                    // With an empty or missing list the count stays 0 and the
                                    // adapter is not updated, so the list the adapter already
                                    // holds stays on screen.
                                    if (dataDetailList != null && dataDetailList.size() > 0) {
                                        LogUtils.d("添加数据" + dataDetailList.get(0).getProductid());
                                        for (ProductResultBean data1 : dataDetailList) {
                                            count = CalcUtils.add(count, data1.getQty());
                                        }
                                        showProductList(dataDetailList);
                                    }
                                    // The total row needs info; without it tvTotal keeps its
                                    // layout text even if products were summed.
                                    info = data.getInfo();
                                    if (info != null) {
                                        if (ToolsUtils.canSeeInPrice()) {
                                            tvTotal.setText("合计 : " + UIUtils.getNumDecimal(count) + "   ￥ " + UIUtils.getAmtDecimal(info.getBillamt()));
                                            // totalMoney is set only here, so it stays 0 when
                                            // prices are hidden or before this reply arrives, and
                                            // shareWx then shares an amount of 0.
                                            totalMoney = UIUtils.getEndPrice(info.getBillamt());
                                        } else {
                                            tvTotal.setText("合计 : " + UIUtils.getNumDecimal(count) + "   ￥ ***");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Closes the dialog, which may also be serving the settlement request,
                        // then logs and shows a failure message.
                        dismissCustomDialog();
                        LogUtils.d(TAG + "--->>>" + t.toString());
                        ToastUtils.showMessage("获取销售单据失败");
                    }
                });
    }

    /**
     * 显示商品列表数据
     *
     * @param dataList
     */
    private void showProductList(List<ProductResultBean> dataList) {
        // A null adapter makes this a no-op; initRecycler creates the adapter before the request
        // is sent.
        if (adapter != null) {
            adapter.notifyProductListChange(dataList);
        }
    }

    /**
     * 事件响应
     *
     * @param view
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.bt_one, R.id.bt_check, R.id.bt_save, R.id.backImageView, R.id.bt_two, R.id.bt_three, R.id.bt_single, R.id.rightFunction2TextView})
    public void onViewClicked(View view) {
        // Each button's meaning depends on status; the labels set in initViews must stay in step
        // with these branches.
        switch (view.getId()) {
            // For an unaudited bill bt_one is the delete button of the three-button row; for any
            // other status it prints.
            case R.id.bt_one:
                if (status == 0) {
                    deleteBills();
                } else {
                    //打印单据
                    printBillsDetail();
                }

                break;
            // bt_check is the delete button of the two-button row when status is 0; for status 5
            // it only shows a toast through backMoney.
            case R.id.bt_check:
                clickCheck();

                break;
            case R.id.bt_save:
                clickSave();

                break;
            // Status values other than 0 and 5 make bt_two do nothing.
            case R.id.bt_two:
                if (status == 0) {
                    //打印
                    printBillsDetail();
                } else if (status == 5) {
                    // dhflag "1" means the button was labelled for reverse audit in initViews; any
                    // other value leads to termination. For dhflag "4" initViews hides this
                    // button.
                    if (bean.getDhflag().equals("1")) {
                        backGoods();
                    } else
                        checkGoods();

                }

                break;
            case R.id.bt_single:
                printBillsDetail();

                break;
            // bt_three continues the bill only while it is unaudited; for other statuses the tap
            // is ignored.
            case R.id.bt_three:
                if (status == 0) {
                    continueBills();
                }
                break;
            case R.id.rightFunction2TextView:
                showPopupwindow();
                break;
            case R.id.backImageView:
                finish();
                break;
            default:
                break;


        }
    }

    /**
     * 顶部popupwindow
     */
    private void showPopupwindow() {
        // A new popup is built on every tap; the previous instance is simply replaced in the
        // field.
        morePopupwindow = new MorePopupwindow(this, "0");
        morePopupwindow.setOutsideTouchable(true);
        // A PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android versions, so an empty drawable is set.
        morePopupwindow.setBackgroundDrawable(new BitmapDrawable());
        morePopupwindow.showView(rightFunction2TextView);
        morePopupwindow.setOnWindowItemClickListener(new MorePopupwindow.OnWindowItemClickListener() {
            @Override
            public void onClickCopy() {
                // Copy opens the put-repertory screen in NEW_ADD mode, with client data converted
                // from this bill and the bill itself passed along.
                PurchasePutRepertoryActivity.startActivity(PurchaseOrderBillsDetailActivity.this, PurchasePutRepertoryActivity.NEW_ADD,
                        ConversionBeanUtils.BillsBean2ClientResultBean(bean), bean, null);
            }

            @Override
            public void onClickShare() {
                shareBill();
            }
        });
    }

    /**
     * 分享单据信息
     */
    private void shareBill() {

        // Index 0 shares the result through shareWx; any other index copies it to the clipboard.
        new SharePopWindow(this, bean).setOnFinishListener((index, result) -> {
            if (index == 0) {
                shareWx(result);
            } else {
                copyUrl(result);
            }

        });

    }

    private void shareWx(String result) {
        // The body uses totalMoney, which is filled only after the detail reply arrives with
        // prices visible, otherwise 0.
        ShareUtils.shareHtml(result, StoreName + "分享的采购销售单，请查收", "单据金额：" + totalMoney
                + " 元\n"
                + "客户名称：" + bean.getCustname());
    }

    private void copyUrl(String result) {
        // Puts the share result on the system clipboard as plain text and confirms with a toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("链接", result));
        ToastUtils.showMessage("复制成功");
    }

    /**
     * 保存 或者是 继续
     */
    private void clickSave() {
        // bt_save is the "continue" button of the two-button row for an unaudited bill; every
        // other status, including the explicit cases 2 and 5, prints.
        switch (status) {
            case 0:
                continueBills();
                break;
            case 2:
                printBillsDetail();

                break;
            case 5:
                printBillsDetail();
                break;
            default:
                printBillsDetail();
                break;
        }
    }

    /**
     * 点击确认  或者是 退款
     */
    private void clickCheck() {
        // Status values other than 0 and 5 make bt_check do nothing.
        switch (status) {
            case 0:
                deleteBills();

                break;
            case 5:
                backMoney();
                break;
        }
    }

    /**
     * 退款
     */
    private void backMoney() {
        // Only shows a toast; no refund request is made.
        ToastUtils.showMessage("退款");
    }

    /**
     * 继续  使用原单据
     */
    private void continueBills() {
        // Reopens the bill in the order screen in HAS_EXIST mode so the existing bill is edited
        // rather than copied.
        if (bean == null) return;
        PurchaseDingHuoActivity.startActivity(PurchaseOrderBillsDetailActivity.this, PurchaseDingHuoActivity.HAS_EXIST, ConversionBeanUtils.BillsBean2ClientResultBean(bean), bean, null);
    }

    /**
     * 删除
     */
    private void deleteBills() {
        // Result "0" allows the delete (a confirmation dialog comes first), "1" means no
        // permission, and any other value is treated as a lookup failure; cancelling does nothing.
        AuthPermissionsUtils.getAuthPermission(this, "030404", new SureCancelCallBack<String>() {
            @Override
            public void sure(String result) {
                if ("0".equals(result)) {
                    toDelete();
                } else if ("1".equals(result)) {
                    ToastUtils.showMessage(PurchaseOrderBillsDetailActivity.this, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void toDelete() {
        // Nothing is sent to the server until the user confirms this dialog.
        new DeleteDialog(this, "确定删除该单据", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                goDeleteBillsFromServer();


            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void goDeleteBillsFromServer() {
        if (bean == null) return;
        // Unlike the load requests, this always opens its own dialog; every branch of the reply
        // closes it.
        showCustomDialog("删除中...");
        RetrofitApi.getApi().deletePurchaseSupBills(bean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // Shadows the bill field with the parsed reply. Retcode 0 means deleted,
                        // after which the main screen is opened; any other code shows the server's
                        // retmsg.
                        DeleteBillsBean bean = ResponseBodyUtils.disposeResponseBody(response, DeleteBillsBean.class, "删除失败");
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                dismissCustomDialog();
                                // Only the main screen is started here; this activity is not
                                // finished by this call.
                                YunMainActivity.startActivity(PurchaseOrderBillsDetailActivity.this);
                            } else {
                                ToastUtils.showMessage(bean.getRetmsg());
                                dismissCustomDialog();
                            }

                        } else {

                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Network or parse failures show a generic delete-failed message.
                        ToastUtils.showMessage("删除失败");
                        dismissCustomDialog();

                    }
                });
    }


    /**
     * 反审核
     */
    private void backGoods() {

        // Blocks a second reverse audit or termination while one is still waiting for a dialog, a
        // permission reply or the server.
        if (reverseChecking) {
            ToastUtils.showMessage("正在处理中...");
            return;
        }
        reverseChecking = true;
        // System managers go straight to the confirmation dialog; everyone else needs the
        // permission lookup below to return "0".
        if (ToolsUtils.isSysMan()) {
            sureCheckReverse();
        } else {
            AuthPermissionsUtils.getAuthPermissionV2(this, "030306", new SureCancelCallBack<String>() {
                @Override
                public void sure(String result) {
                    if ("0".equals(result)) {
                        sureCheckReverse();
                    } else if ("1".equals(result)) {
                        reverseChecking = false;
                        ToastUtils.showMessage(mContext, "无此权限");
                        // Each refusal clears the flag so the user can try again later.
                        dismissCustomDialog();
                    } else {
                        reverseChecking = false;
                        ToastUtils.showMessage("获取权限失败，请稍后重试");
                        dismissCustomDialog();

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
     * The dialog's cancel clears the flag; confirming leaves it set until the server reply clears
     * it.
     */
    private void sureCheckReverse() {
        new DeleteDialog(this, "确定反审核该单据?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                //继续处理业务
                reCheckBillsFromServer();
            }

            @Override
            public void cancel() {
                reverseChecking = false;
            }
        }).show();
    }

    /**
     * 终止单据
     */
    private void checkGoods() {

        // Same guard-and-permission flow as backGoods, but with its own permission code and
        // leading to termination.
        if (reverseChecking) {
            ToastUtils.showMessage("正在处理中...");
            return;
        }
        reverseChecking = true;
        if (ToolsUtils.isSysMan()) {
            checkGoodsReverse();
        } else {
            AuthPermissionsUtils.getAuthPermissionV2(this, "030305", new SureCancelCallBack<String>() {
                @Override
                public void sure(String result) {
                    if ("0".equals(result)) {
                        checkGoodsReverse();
                    } else if ("1".equals(result)) {
                        reverseChecking = false;
                        ToastUtils.showMessage(mContext, "无此权限");
                        dismissCustomDialog();
                    } else {
                        reverseChecking = false;
                        ToastUtils.showMessage("获取权限失败，请稍后重试");
                        dismissCustomDialog();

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
     * Confirming sends the termination request; cancelling clears reverseChecking so the button
     * works again.
     */
    private void checkGoodsReverse() {
        new DeleteDialog(this, "确定终止该单据?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                //继续处理业务
                checkGoodsBillsFromServer();
            }

            @Override
            public void cancel() {
                reverseChecking = false;
            }
        }).show();

    }

    /**
     * 打印单据
     */
    private void printBillsDetail() {
        // Printing is refused when purchase prices may not be seen, before any printer settings
        // are read.
        if (!ToolsUtils.canSeeInPrice()) {
            ToastUtils.showMessage("不允许查看进价，无法打印");
            return;
        }
        // The adapter's list is empty until the detail reply has filled it, so printing before
        // then shows the empty-products message.
        List<ProductResultBean> dataList = adapter.getList();
        if (dataList != null && dataList.size() > 0) {
            if (bean != null) {
                canPrint(dataList);
            } else {
                ToastUtils.showMessage("没有获取到单据信息");
            }

        } else {
            ToastUtils.showMessage("商品信息是空的");
        }

    }


    /**
     * 可以打印
     *
     * @param dataList
     */
    private void canPrint(List<ProductResultBean> dataList) {
        // The Bluetooth device address and the printer type are read here; the type defaults to
        // the Bluetooth value when it was never set.
        String connect = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String SettingsTipsWay;
        // Bluetooth, interface and network printers share one print-mode setting; every other type
        // reads the separate remote setting.
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")) {
            SettingsTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
        } else if (printerType.equals("网口打印")) {
            SettingsTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
        } else {
            SettingsTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase_remote", "");
        }

        // printTicketWay picks the printer driver branch inside toPrintTicket.
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        // Only "自动打印" prints at once and "询问提示" asks first; an empty or any other value is treated
        // as printing disabled.
        if (!TextUtils.isEmpty(SettingsTipsWay)) {
            if ("自动打印".equals(SettingsTipsWay)) {
                //如果是自动打印
                toPrintTicket(connect, printTicketWay, dataList);
            } else if ("询问提示".equals(SettingsTipsWay)) {
                //如果是询问提示

                askPrint(printTicketWay, connect, dataList);

            } else {
                ToastUtils.showMessage("无法打印，已设置禁止打印");
            }

        } else {
            ToastUtils.showMessage("无法打印，已设置禁止打印");
        }
    }

    /**
     * 打印小票
     *
     * @param connect
     * @param dataList
     */
    private void toPrintTicket(String connect, int printTicketWay, List<ProductResultBean> dataList) {
        //获取IP地址
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        // The printer type is read again because toPrintTicket is also reached later from the
        // askPrint dialog.
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        // Bluetooth and network printers share the driver branches below; a saved Bluetooth
        // address or a saved IP address is enough to count as connected.
        if (printerType.equals("蓝牙打印") || printerType.equals("网口打印")) {
            //蓝牙打印机和网络打印机
            if (printTicketWay == 2) {

                ToastUtils.showMessage("请先设置打印机");
                return;

            } else if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {  // 设置(1是小票)
                // Either a Bluetooth address or an IP address is enough; only when both are empty
                // is the user told to connect a printer.
                if (TextUtils.isEmpty(connect) && TextUtils.isEmpty(ipAddress)) {

                    ToastUtils.showMessage("请先连接打印机");

                } else {
                    int printCount;
                    if (printerType.equals("蓝牙打印")) {
                        // Copy count from preferences: Bluetooth uses PrintPageCount_purchase, the
                        // network printer the _remote key. Integer.parseInt throws
                        // NumberFormatException if the stored string is not an integer.
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                    } else {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    }

                    List data;
                    // Paper type "1" selects the 58 layout and any other value the 80 layout; the
                    // last argument is true only when printTicketWay is 7.
                    String printSettingsPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (printSettingsPaperType.equals("1")) {
                        data = PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()),
                                bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) dataList, true, printTicketWay == 7);
                    } else {
                        data = PrintDataService.getPurchasePrint80(bean.getRemark(), bean.getBillno(), ""
                                + UIUtils.getEndPrice(bean.getBillamt()),
                                bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) dataList, true, printTicketWay == 7);
                    }
                    //传递参数进行打印
                    EventBus.getDefault().post(new PrintBillEvent(data, printCount));
                }
            // This chain continues the one above. Way 4 posts an XyprintEvent, 10 an
            // MTuanPrintEvent, 3 a GprintEvent with the raw product list, and anything else prints
            // directly printCount times.
            } else if (printTicketWay == 4) {
                // Same connection check and copy count as the branch above, but the last layout
                // flag is always false and the data goes out as an XyprintEvent.
                if (TextUtils.isEmpty(connect) && TextUtils.isEmpty(ipAddress)) {

                    ToastUtils.showMessage("请先连接打印机");

                } else {
                    //信源打印
                    int printCount;
                    List data;
                    if (printerType.equals("蓝牙打印")) {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                    } else {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    }
                    String printSettingsPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (printSettingsPaperType.equals("1")) {
                        data = PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()),
                                bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) dataList, true, false);
                    } else {
                        data = PrintDataService.getPurchasePrint80(bean.getRemark(), bean.getBillno(), ""
                                + UIUtils.getEndPrice(bean.getBillamt()),
                                bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) dataList, true, false);
                    }
                    //传递参数进行打印
                    EventBus.getDefault().post(new XyprintEvent<>(data, printCount));
                }
            } else if (printTicketWay == 10) {
                // This branch posts its event without checking for a saved address or IP.
                int printCount;
                List data;
                if (printerType.equals("蓝牙打印")) {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }
                //m-tuan
                String printSettingsPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (printSettingsPaperType.equals("1")) {
                    data = PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()),
                            bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) dataList, true, false);
                } else {
                    data = PrintDataService.getPurchasePrint80(bean.getRemark(), bean.getBillno(), ""
                            + UIUtils.getEndPrice(bean.getBillamt()),
                            bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) dataList, true, false);
                }
                //传递参数进行打印
                EventBus.getDefault().post(new MTuanPrintEvent<>(data, printCount));

            } else if (printTicketWay == 3) {
                if (TextUtils.isEmpty(connect) && TextUtils.isEmpty(ipAddress)) {

                    ToastUtils.showMessage("请先连接打印机");

                } else {
                    int printCount;
                    if (printerType.equals("蓝牙打印")) {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                    } else {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    }
                    // GprintEvent receives the raw product list and the bill rather than prebuilt
                    // print data; the positional arguments are passed as they stand.
                    EventBus.getDefault().post(new GprintEvent<>(dataList, "" + UIUtils.getEndPrice(bean.getBillamt()), bean, true, printCount, 3, null, bean.getRemark(), null, false, null, "", "", "",
                            bean.getCreatetime()));
                }
            } else {
                int printCount;
                if (printerType.equals("蓝牙打印")) {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }

                // Any other print way prints synchronously here, once per configured copy.
                for (int i = 0; i < printCount; i++) {
                    PrintSmallTicketUtils.printPurchaseTicket(bean.getRemark(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()),
                            bean.getSupname(), bean.getBuyername(), (ArrayList<ProductResultBean>) dataList, true, bean.getStorename());
                }

            }
        } else if (printerType.equals("接口打印")) {
            //智器自带打印机
            if (printTicketWay == 8) {
                // The interface printer always reads the non-remote copy count; print ways other
                // than 8 and 11 print nothing for this type.
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < printCount; i++) {
                    ZQPrintDev.printPurchaseTicket(bean.getRemark(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()),
                            bean.getSupname(), bean.getBuyername(), (ArrayList<ProductResultBean>) dataList, true);

                }

            } else if (printTicketWay == 11) {
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < printCount; i++) {

                    // The 58 layout data is rebuilt for every copy and sent through OBMConnect.
                    OBMConnect.printSpecFormatText(PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()),
                            bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) dataList, true, false));

                }

            }

        } else {

            //银美云打印
            YingMeiYunHttp.appPrintPurchase("2", bean.getBillid(), this);
        }

    }

    /**
     * 询问后打印
     *
     * @param printTicketWay
     * @param connect
     * @param dataList
     */
    private void askPrint(int printTicketWay, String connect, List<ProductResultBean> dataList) {

        // Printing starts only when the user confirms; cancelling prints nothing.
        new DeleteDialog(this, "是否打印采购单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                toPrintTicket(connect, printTicketWay, dataList);
            }

            @Override
            public void cancel() {

            }
        }).show();


    }


    /**
     * 初始化商品列表数据
     */
    private void initRecycler() {
        // Created once with a null list; showProductList fills it later. The third argument is
        // passed as it stands.
        if (adapter == null) {
            adapter = new WholeBillsDetailAdapter(this, null, 1);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvApplyProduct.setLayoutManager(layoutManager);
        rvApplyProduct.setAdapter(adapter);
        // Adds a divider between the product rows, with its height and spacing converted from dp.
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(
                this, 0, ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 8)));
    }

    /**
     * 显示标题
     */
    private void initViews() {

        // Both title actions are hidden, so the "更多" item that opens the popup is not shown by
        // this method.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("更多");
        rightFunction2TextView.setVisibility(View.GONE);
        switch (status) {
            case 0:

                // The setting picks the two-button row (delete / continue) over the three-button
                // row (delete / print / continue).
                if (SpHelpUtils.printBillMustCheck()) {
                    //只有打印单据必须审核的时候,才会显示审核状态
                    llTwoBt.setVisibility(View.VISIBLE);
                    btCheck.setBackground(UIUtils.getDrawable(R.drawable.shape_apply_delete_bg));
                    btCheck.setText("删除");
                    btCheck.setTextColor(UIUtils.getColor(R.color.white));
                    btSave.setText("继续");

                } else {
                    // In this row bt_one deletes, bt_two prints and bt_three continues, matching
                    // the status 0 branches of onViewClicked.
                    llThreeBt.setVisibility(View.VISIBLE);
                    btOne.setBackground(UIUtils.getDrawable(R.drawable.shape_apply_delete_bg));
                    btOne.setText("删除");
                    btTwo.setBackground(UIUtils.getDrawable(R.drawable.shape_yellow_gray_reset));
                    btTwo.setText("打印");
                    btThree.setBackground(UIUtils.getDrawable(R.drawable.shape_pay_finish_bg));
                    btThree.setText("继续");

                }
                titleTextView.setText("单据详情-未审核");
                break;
            case 5:
                // An audited bill shows only the three-button row, where bt_one prints and bt_two
                // reverses or terminates the bill.
                llTwoBt.setVisibility(View.GONE);
                btCheck.setVisibility(View.GONE);
                btSingle.setVisibility(View.GONE);
                titleTextView.setText("单据详情-已审核");
                llThreeBt.setVisibility(View.VISIBLE);
                if (bean.getDhflag().equals("1")) {
                    btTwo.setText("反审核");
                } else {
                    btTwo.setText("终止单据");
                }
                // dhflag "4" hides bt_two, so such a bill can be neither reverse-audited nor
                // terminated from here.
                if (bean.getDhflag().equals("4")) {
                    btTwo.setVisibility(View.GONE);
                }
                btThree.setVisibility(View.GONE);

                // This title replaces the one set a few lines above, so audited bills show this
                // title.
                titleTextView.setText("单据详情-未结清");
                break;
        }

    }


    /**
     * 终止订单
     */
    private void checkGoodsBillsFromServer() {
        // Termination has no dialog of its own; the reply clears reverseChecking whatever it
        // contains.
        RetrofitApi.getApi().supterminationOrder("" + bean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        reverseChecking = false;
                        dismissCustomDialog();
                        CheckRootBean bean = ResponseBodyUtils.disposeResponseBody(response, CheckRootBean.class,
                                "终止单据失败");
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                ToastUtils.showMessage("终止单据成功");

                                // On success the list screen is told to reload through
                                // ReOrderBillsListEvent and this screen closes.
                                EventBus.getDefault().post(new ReOrderBillsListEvent());
                                PurchaseOrderBillsDetailActivity.this.finish();
                            } else {
                                LogUtils.e("终止单据失败");
                                // A refusal keeps the screen open, posts WholeSaleEvent and shows
                                // the server's retmsg.
                                EventBus.getDefault().post(new WholeSaleEvent());
                                ToastUtils.showMessage(bean.getRetmsg());
                            }

                        } else {
                            LogUtils.e("终止单据失败");
                            EventBus.getDefault().post(new WholeSaleEvent());

                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        reverseChecking = false;
                        EventBus.getDefault().post(new WholeSaleEvent());
                        LogUtils.d("终止单据时失败啦--->>>" + t.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage("终止单据失败");
                    }
                });
    }


    /**
     * 反审核单据
     */
    private void reCheckBillsFromServer() {
        // The bill id is sent as a string with "0" as the second argument; on success this screen
        // switches to status 0 instead of closing.
        RetrofitApi.getApi().checkPurchaseSupBills(bean.getBillid() + "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        dismissCustomDialog();
                        reverseChecking = false;
                        CheckRootBean bean = ResponseBodyUtils.disposeResponseBody(response, CheckRootBean.class,
                                "反审核失败");
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                ToastUtils.showMessage("反审核成功");
                                // The buttons are switched to the unaudited layout before the list
                                // screen is told to reload.
                                reCheckBillSuccess();
                                //刷新列表
                                EventBus.getDefault().post(new ReOrderBillsListEvent());
                            } else {
                                LogUtils.e("反审核失败");
                                EventBus.getDefault().post(new WholeSaleEvent());
                                ToastUtils.showMessage(bean.getRetmsg());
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
                        LogUtils.d("审核时失败啦--->>>" + t.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage("反审核失败");
                    }
                });
    }

    /**
     * Turns this screen into the unaudited state without reloading the bill. bt_check and bt_three
     * are made visible again because the status 5 layout hid them, and the three-button row is
     * hidden so that initViews decides which row to show.
     */
    private void reCheckBillSuccess() {

        status = 0;
        llThreeBt.setVisibility(View.GONE);
        btCheck.setVisibility(View.VISIBLE);
        btThree.setVisibility(View.VISIBLE);
        initViews();

    }

    /**
     * Missing extras fall back to status 5 and sid 0; a missing bill bean stays null, which makes
     * the loads, deletion and continuation return early.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            billId = intent.getStringExtra(BILL_ID);
            billSid = intent.getIntExtra(BILL_SID, 0);
            status = intent.getIntExtra(BILL_STATUS, 5);
            // getSerializableExtra returns null when the caller passed no bean.
            bean = (NotCheckBillsBean) intent.getSerializableExtra(BILL_BEAN);
            StoreName = intent.getStringExtra(BILL_StoreName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking: onResume here is paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
