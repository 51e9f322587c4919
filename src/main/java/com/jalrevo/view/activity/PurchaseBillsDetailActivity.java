/*
 * Shows one purchase bill and the actions allowed on it. The launching Intent supplies the bill
 * id, sid, status, a NotCheckBillsBean and a store name. onCreate reads these, lays out the title
 * and button rows for the status, fills the header from the bean, then requests the product lines
 * and the payment summary. Status 0 is unapproved, 1 not settled and 2 settled, and it decides
 * what each button does: delete, continue editing, print, reverse approval or settle. Printing
 * reads the printer type, prompt mode and copy count from shared preferences. The ticket then goes
 * to a device helper, an EventBus event or a remote print request. The activity is registered on
 * EventBus from onCreate to onDestroy and closes itself on a FinishOrderEvent.
 */
package com.jalrevo.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import butterknife.ButterKnife;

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
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends YunBaseActivity. From it come the progress dialog helpers, mContext and bindUntilEvent,
 * which ends each request stream when the activity is destroyed so no callback touches views after
 * DESTROY.
 */
public class PurchaseBillsDetailActivity extends YunBaseActivity {

    public static final String TAG = "PurchaseBillsDetailActivity";
    /**
     * Extra keys written by startActivity and read back by initIntentData; both sides must use
     * these same constants.
     */
    public static final String BILL_ID = "bill_id";
    public static final String BILL_SID = "bill_sid";
    public static final String BILL_STATUS = "bill_status";
    public static final String BILL_BEAN = "bill_bean";
    public static final String BILL_StoreName = "StoreName";
    /**
     * Store name from the launching screen, used only in the share title built by shareWx.
     */
    private String StoreName;
    TextView tvApplyName;
    TextView tvApplyClerk;
    TextView tvApplyDate;
    TextView tvBillsNumber;
    TextView tvSelectRemark;
    View viewLine;
    RecyclerView rvApplyProduct;
    TextView tvTotal;
    Button btSave;
    Button btCheck;
    Button btSingle;
    Button btOne;
    Button btTwo;
    Button btThree;
    LinearLayout llTwoBt;
    LinearLayout llThreeBt;

    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;

    /**
     * Header info returned with the product list; its bill amount feeds the total line and
     * totalMoney.
     */
    private LoginAccountBean info;
    private String billId;
    /**
     * Sent as text with billId to the detail request; initIntentData leaves it at 0 when the extra
     * is missing.
     */
    private int billSid;
    private List<ProductResultBean> dataDetailList;
    /**
     * Bill state driving initViews and onViewClicked. The default 5 matches no case in initViews,
     * so no action row is shown, and bt_one, bt_two and bt_three take their non-zero meaning.
     */
    private int status = 5;
    /**
     * Sum of the qty of every loaded product line; it is reset to 0 before each sum.
     */
    private double count;
    /**
     * Bill summary passed in the Intent. When it is null, the detail and pay requests, the header
     * fill, deletion and printing all stop early.
     */
    private NotCheckBillsBean bean;
    private WholeBillsDetailAdapter adapter;
    /**
     * Rounded bill amount, set only when the user may see purchase prices; it stays 0 otherwise
     * and is then shown as 0 in the share text.
     */
    private double totalMoney = 0;
    /**
     * A new popup is built on every press of the "more" button, replacing the previous reference.
     */
    private MorePopupwindow morePopupwindow;

    /**
     * Pay summary fields filled by showPayInfo: amount paid, amount outstanding and amount waived.
     */
    TextView tvHasPayMoney;
    TextView tvNotBackMoney;
    TextView tvFreeMoney;

    /**
     * Runs on the main thread at priority 100. Any BaseEvent subtype is delivered here, but only a
     * FinishOrderEvent acts, closing this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof FinishOrderEvent) {
            finish();
        }

    }

    /**
     * Packs the bill data into extras under the constants above. The bean goes in as an extra and
     * is read back with getSerializableExtra, so it must survive serialization.
     */
    public static void startActivity(YunBaseActivity activity, String billId, int billSid, int status
            , NotCheckBillsBean bean, String StoreName) {
        Intent intent = new Intent(activity, PurchaseBillsDetailActivity.class);
        intent.putExtra(BILL_ID, billId);
        intent.putExtra(BILL_SID, billSid);
        intent.putExtra(BILL_STATUS, status);
        intent.putExtra(BILL_BEAN, bean);
        intent.putExtra(BILL_StoreName, StoreName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. initIntentData must run before initViews and initBasicInfo, which
        // read status and bean. initRecycler must build the adapter before the detail response
        // calls showProductList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_whole_bills);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initIntentData();
        initViews();
        initBasicInfo();
        initRecycler();
        getBillsDetailInfo();
        getPayInfo();
    }

    /**
     * For an unapproved bill no settlement exists yet, so no request is made. The full bill amount
     * is shown as outstanding, with 0 paid and 0 waived. Example: billamt 120.5 shows paid 0,
     * outstanding 120.5, waived 0. Other statuses fetch the figures from the server.
     */
    private void getPayInfo() {
        if (bean == null) {
            return;
        }
        if (status == 0) {
            showPayInfo(0, UIUtils.getEndPrice(bean.getBillamt()), 0);
            return;
        }
        // This request shares one progress dialog with getBillsDetailInfo. The check avoids
        // opening a second dialog, and whichever response comes back first dismisses it.
        if (!showingDialog()) {
            showCustomDialog("获取单据信息...");
        }
        RetrofitApi.getApi().getPurchaseCheckSettlementBillsInfo(bean.getSupid(), bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SettlementBillsRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean settlementBillsRootBean) {
                        dismissCustomDialog();
                        if (settlementBillsRootBean != null) {
                            SettlementBillsBean dataBean = settlementBillsRootBean.getData();
                            if (dataBean != null) {
                                // Server fields map as ypayamt to paid, prepayamt to outstanding
                                // and freeamt to waived.
                                showPayInfo(dataBean.getYpayamt(), dataBean.getPrepayamt(), dataBean.getFreeamt());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the pay fields keep their layout text and no message is
                        // shown.
                        dismissCustomDialog();
                    }
                });
    }

    private void showPayInfo(double hasPay, double notBackMoney, double freeMoney) {

        // All three amounts are masked with *** when the user may not see purchase prices.
        if (ToolsUtils.canSeeInPrice()){
            tvHasPayMoney.setText("￥: " + UIUtils.getAmtDecimal(hasPay));
            tvNotBackMoney.setText("￥: " + UIUtils.getAmtDecimal(notBackMoney));
            tvFreeMoney.setText("￥: " + UIUtils.getAmtDecimal(freeMoney));
        }else {
            tvHasPayMoney.setText("￥: ***");
            tvNotBackMoney.setText("￥: ***");
            tvFreeMoney.setText("￥: ***");
        }

    }

    /**
     * 条目基本信息
     */
    private void initBasicInfo() {
        // The supplier name is masked unless isSupflag2 allows it. Buyer name and remark pass
        // through setTextViewContent, which handles empty values from the server.
        if (bean != null) {
            if (ToolsUtils.isSupflag2()){
                tvApplyName.setText("货商名称:" + bean.getSupname());
            }else {
                tvApplyName.setText("货商名称:***");
            }

            tvApplyClerk.setText("业务员:" + ToolsUtils.setTextViewContent(bean.getBuyername()));
            tvApplyDate.setText("制单日期:" + bean.getCreatetime());
            tvBillsNumber.setText("销售单号:" + bean.getBillno());
            tvSelectRemark.setText("备注:" + ToolsUtils.setTextViewContent(bean.getRemark()));
        }
    }

    /**
     * 获取单据详情
     */
    private void getBillsDetailInfo() {

        // Only bean is checked here, but the request itself uses billId and billSid from the
        // Intent. The COLOR_SIZE preference, default "0", is passed along with them.
        if (bean == null) {
            return;
        }

        if (!showingDialog()) {
            showCustomDialog("获取单据信息...");
        }

        RetrofitApi.getApi().getPurchaseBillsDetailProductList(billId, billSid + "", SharedPreferencesUtil.getString("COLOR_SIZE", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ProductRootBean>() {
                    @Override
                    public void onSuccess(ProductRootBean productRootBean) {
                        dismissCustomDialog();
                        if (productRootBean != null) {
                            ProductRootBean.DataBean dataBean = productRootBean.getData();
                            if (dataBean != null) {
                                dataDetailList = dataBean.getDetailList();
                                // The total is rebuilt from zero so a repeated load does not add
                                // onto the old sum. Example: lines with qty 2 and 3.5 give 5.5
                                // through CalcUtils.add.
                                count = 0;
                                // With an empty or missing list the adapter is not updated and
                                // count stays 0, but the total line below is still written.
                                if (dataDetailList != null && dataDetailList.size() > 0) {
                                    LogUtils.d("添加数据" + dataDetailList.get(0).getProductid());
                                    for (ProductResultBean productResultBean : dataDetailList) {
                                        count = CalcUtils.add(count, productResultBean.getQty());
                                    }
                                    showProductList(dataDetailList);
                                }
                                // When info is null the total line keeps its previous text.
                                info = dataBean.getInfo();
                                if (info != null) {
                                    if (ToolsUtils.canSeeInPrice()){
                                        tvTotal.setText("合计 : " + UIUtils.getNumDecimal(count) + "   ￥ " + UIUtils.getAmtDecimal(info.getBillamt()));
                                        // totalMoney is only filled when prices are visible, so
                                        // sharing from a price-hidden account reports 0.
                                        totalMoney = UIUtils.getEndPrice(info.getBillamt());
                                    }else {
                                        tvTotal.setText("合计 : " + UIUtils.getNumDecimal(count) + "   ￥ ***");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        LogUtils.d(TAG + "--->>>" + e.toString());
                        // Any network or parse failure ends with the dialog closed and a toast;
                        // the list stays as it was.
                        ToastUtils.showMessage("获取销售单据失败");
                    }
                });
    }

    private void showProductList(List<ProductResultBean> dataDetailList) {
        // The adapter is created in initRecycler, so this only guards against a response arriving
        // before that.
        if (adapter != null) {
            adapter.notifyProductListChange(dataDetailList);
        }
    }

    /**
     * One handler for every button. bt_one, bt_two and bt_three change meaning with status. At
     * status 0 they delete, print and continue, matching the labels set in initViews; otherwise
     * they print, reverse the approval and settle. bt_save and bt_check go through clickSave and
     * clickCheck for the two-button row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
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
            case R.id.bt_single:
                printBillsDetail();
                break;
            case R.id.bt_one:
                if (status == 0) { //未审核
                    deleteBills();
                } else {
                    printBillsDetail();
                }
                break;
            case R.id.bt_two:
                if (status == 0) {
                    printBillsDetail();
                } else {
                    backGoods();
                }
                break;
            case R.id.bt_three:
                if (status == 0) {
                    continueBills();
                } else {
                    toPayMoney();
                }
                break;
        }
    }

    private void showPopupwindow() {
        // "0" is passed through to MorePopupwindow unchanged; the popup is anchored under the
        // "more" text view.
        morePopupwindow = new MorePopupwindow(this, "0");
        morePopupwindow.setOutsideTouchable(true);
        morePopupwindow.setBackgroundDrawable(new BitmapDrawable());
        morePopupwindow.showView(rightFunction2TextView);
        morePopupwindow.setOnWindowItemClickListener(new MorePopupwindow.OnWindowItemClickListener() {
            @Override
            public void onClickCopy() {
                // Copy opens the stock-in screen in NEW_ADD mode, seeded with a client bean
                // converted from this bill, so a new bill is made from its contents.
                PurchasePutRepertoryActivity.startActivity(PurchaseBillsDetailActivity.this, PurchasePutRepertoryActivity.NEW_ADD, ConversionBeanUtils.BillsBean2ClientResultBean(bean), bean, null);
            }

            @Override
            public void onClickShare() {
                shareBill();
            }
        });
    }

    private void shareBill() {
        // The share window reports 0 to share the link through ShareUtils; any other value copies
        // it to the clipboard.
        new SharePopWindow(this, bean).setOnFinishListener((finish, result) -> {
            if (finish == 0) {
                shareWx(result);
            } else {
                copyUrl(result);
            }
        });
    }

    private void shareWx(String result) {
        // The message lists the bill amount from totalMoney and the customer name from the bean.
        ShareUtils.shareHtml(result, StoreName + "分享的采购销售单，请查收", "单据金额：" + totalMoney + " 元" + "\n"
                +  "客户名称：" + bean.getCustname());
    }

    private void copyUrl(String result) {
        // Puts the link on the clipboard as plain text labelled with the word for link, then
        // confirms with a toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("链接", result);
        cmb.setPrimaryClip(clipData);
        ToastUtils.showMessage("复制成功");
    }

    /**
     * Two-button row: at status 0 this button is labelled continue and reopens the bill; at status
     * 2 it prints. At status 1 it does nothing.
     */
    private void clickSave() {
        switch (status) {
            case 0:
                continueBills();
                break;
            case 2:
                printBillsDetail();
                break;
        }
    }

    /**
     * At status 0 this button is labelled delete. At status 2 it is labelled return goods and
     * starts the same reverse-approval flow as bt_two.
     */
    private void clickCheck() {
        switch (status) {
            case 0:
                deleteBills();
                break;
            case 2:
                backGoods();
                break;
        }
    }

    private void backMoney() {
        ToastUtils.showMessage("退款");
    }

    private void continueBills() {
        // Reopens the stock-in screen in HAS_EXIST mode with this bill, unlike the copy action,
        // which uses NEW_ADD.
        if (bean != null) {
            PurchasePutRepertoryActivity.startActivity(this, PurchasePutRepertoryActivity.HAS_EXIST, ConversionBeanUtils.BillsBean2ClientResultBean(bean), bean, null);
        }
    }

    private void deleteBills() {

        // Permission "030404" is checked before deleting. The callback string is "0" for granted,
        // "1" for denied, and anything else for a failed check; cancel does nothing.
        AuthPermissionsUtils.getAuthPermission(this, "030404", new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {

                if ("0".equals(s)) {
                    toDelete();
                } else if ("1".equals(s)) {
                    ToastUtils.showMessage(PurchaseBillsDetailActivity.this, "无此权限");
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
        // Deletion needs a second confirmation in a dialog before the server call.
        DeleteDialog deleteDialog = new DeleteDialog(this, "确定删除该单据", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                goDeleteBillsFromServer();
            }

            @Override
            public void cancel() {

            }
        });
        deleteDialog.show();
    }


    private void goDeleteBillsFromServer() {
        if (bean == null) {
            return;
        }
        showCustomDialog("删除中...");
        // The bill is deleted by bill id and type. disposeResponseBody parses the body, using
        // "删除失败" as its fallback message.
        RetrofitApi.getApi().deletePurchaseBills(bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        DeleteBillsBean checkRootBean = ResponseBodyUtils.disposeResponseBody(responseBody, DeleteBillsBean.class, "删除失败");
                        if (checkRootBean != null) {
                            // retcode 0 means deleted: the user is sent to YunMainActivity. Any
                            // other code shows the server's retmsg. The dialog is dismissed on
                            // every path.
                            if (checkRootBean.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                dismissCustomDialog();
                                YunMainActivity.startActivity(PurchaseBillsDetailActivity.this);
                            } else {
                                ToastUtils.showMessage(checkRootBean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("删除失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void toPayMoney() {
        if (bean != null) {

            // Settling needs purchase prices, so it stops here when the user may not see them,
            // before any permission check. Permission "030409" is then required.
            if (!ToolsUtils.canSeeInPrice()){
                ToastUtils.showMessage("不允许查看进价，无法结算");
                return;
            }

            AuthPermissionsUtils.getAuthPermission(this, "030409", new SureCancelCallBack<String>() {
                @Override
                public void sure(String s) {

                    if ("0".equals(s)) {
                        getSettlementInfo();
                    } else if ("1".equals(s)) {
                        ToastUtils.showMessage(PurchaseBillsDetailActivity.this, "无此权限");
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

    private void getSettlementInfo() {
        // Same settlement request as getPayInfo, but its result opens the settlement screen
        // instead of filling the summary.
        showCustomDialog("获取账单信息中...");
        RetrofitApi.getApi().getPurchaseCheckSettlementBillsInfo(bean.getSupid(), bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SettlementBillsRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean settlementBillsRootBean) {
                        dismissCustomDialog();
                        if (settlementBillsRootBean != null) {
                            SettlementBillsBean dataBean = settlementBillsRootBean.getData();
                            if (dataBean != null) {
                                // An outstanding amount of exactly 0 is treated as no bill to
                                // settle and shows the failure toast.
                                if (dataBean.getPrepayamt() != 0) {
                                    // The current product lines are handed over through a static
                                    // setter before the settlement screen starts, so they must be
                                    // set before startActivity. The bean, an empty string, the
                                    // settlement data and true go in its launch arguments.
                                    PurchaseCheckSettlementActivity.setProductResultBeanList(adapter.getList());
                                    PurchaseCheckSettlementActivity.startActivity(PurchaseBillsDetailActivity.this, bean, "", dataBean, true);
                                } else {
                                    ToastUtils.showMessage("获取账单信息失败");
                                }
                            } else {
                                ToastUtils.showMessage("获取账单信息失败");
                            }

                        } else {
                            ToastUtils.showMessage("获取账单信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取账单信息失败");
                        LogUtils.d("PurchaseBillsDetailActivity获取账单信息失败--->>>" + e.toString());
                    }
                });
    }

    /**
     * Guard for the reverse-approval flow. backGoods sets it, and it is cleared on denial, a
     * failed permission check, either cancel, and every server response. In between, further
     * presses only show a "processing" toast.
     */
    private boolean reverseChecking;

    private void backGoods() {
        if (reverseChecking) {
            ToastUtils.showMessage("正在处理中...");
            return;
        }
        reverseChecking = true;

        // System managers skip the permission lookup; everyone else needs "030406", checked
        // through getAuthPermissionV2.
        if (ToolsUtils.isSysMan()) {
            sureCheckReverse();
        } else {
            AuthPermissionsUtils.getAuthPermissionV2(this, "030406", new SureCancelCallBack<String>() {
                @Override
                public void sure(String s) {

                    if ("0".equals(s)) {
                        sureCheckReverse();
                    } else if ("1".equals(s)) {
                        // Every path that ends the flow without reaching the server must clear the
                        // flag, or later presses stay blocked until the screen is reopened.
                        reverseChecking = false;
                        ToastUtils.showMessage(PurchaseBillsDetailActivity.this.mContext, "无此权限");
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

    private void sureCheckReverse() {
        // Confirmation before the server call; cancelling here also releases the guard.
        DeleteDialog dialog = new DeleteDialog(this, "确定反审核该单据?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                reCheckBillsFromServer();
            }

            @Override
            public void cancel() {
                reverseChecking = false;
            }
        });
        dialog.show();
    }


    /**
     * 打印商品明细
     */
    private void printBillsDetail() {

        // Printing shows purchase prices, so it is blocked for users who may not see them.
        if (!ToolsUtils.canSeeInPrice()){
            ToastUtils.showMessage("不允许查看进价，无法打印");
            return;
        }

        // The adapter's list is empty until the detail request returns, so printing before then
        // shows "商品信息是空的".
        List<ProductResultBean> productList = adapter.getList();
        if (productList != null && productList.size() > 0) {
            if (bean != null) {
                canPrint(productList);
            } else {
                ToastUtils.showMessage("没有获取到单据信息");
            }
        } else {
            ToastUtils.showMessage("商品信息是空的");
        }
    }

    private void canPrint(List<ProductResultBean> productResultBeanList) {
        // The saved Bluetooth address, or an empty string when none has been saved.
        String macAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");                      //打印机地址
        String printTipsWay;
        // The printer type decides which prompt-mode key is read. Bluetooth, interface and network
        // printers share "PrintSettingsTipsWay_purchase"; any other type reads the "_remote" key.
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")){
            printTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
        }else if (printerType.equals("网口打印")){
            printTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
        }else {
            printTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase_remote", "");
        }
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        // "自动打印" prints at once and "询问提示" asks first. Any other value, including an empty one,
        // means printing is turned off.
        if (!TextUtils.isEmpty(printTipsWay)) {
            if ("自动打印".equals(printTipsWay)) {
                toPrintTicket(macAddress, printTicketWay, productResultBeanList);
            } else if ("询问提示".equals(printTipsWay)) {
                askPrint(printTicketWay, macAddress, productResultBeanList);
            } else {
                ToastUtils.showMessage("无法打印，已设置禁止打印");
            }
        } else {
            ToastUtils.showMessage("无法打印，已设置禁止打印");
        }
    }

    private void toPrintTicket(String macAddress, int printTicketWay, List<ProductResultBean> productResultBeanList) {
        // The printer type is read again here because askPrint passes only the ticket way, address
        // and list. The default is Bluetooth.
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");            //如果没有存值，默认就是蓝牙打印
        String IPaddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");             //打印机IP地址

        // Bluetooth and network printers use the numbered ticket ways below. Interface printers
        // use ways 8 and 11. Every other type prints remotely by bill id.
        if (printerType.equals("蓝牙打印") || printerType.equals("网口打印")) {
            // Way 2 means no printer is configured, and it returns before any other way is tried.
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                return;
            }

            // Ways 1, 6 and 7 go to the else branch and need a saved MAC or IP address. Every
            // other way enters here, but only way 9 prints inside this block.
            if (printTicketWay != 1 && printTicketWay != 6 && printTicketWay != 7) {

                if (printTicketWay == 9) {
                    //打印的份数
                    int printPageCount;
                    if (printerType.equals("蓝牙打印")) {
                        String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1");          //打印份数存值
                        // Copy counts are stored as strings; the Bluetooth type reads the local
                        // key and the network type the "_remote" key. A non-numeric value makes
                        // parseInt throw NumberFormatException.
                        printPageCount = Integer.parseInt(getPrintPageCount);

                    } else {
                        String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1");          //打印份数存值
                        printPageCount = Integer.parseInt(getPrintPageCount);
                    }
                    //打印纸张
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    // Way 9 prints straight through the SrH6PrintDev singleton, once per copy, so
                    // a count of 0 prints nothing. The last flag is true only for way 7, so it is
                    // always false here.
                    for (int i = 0; i < printPageCount; i++) {
                        if (print_paper_type.equals("1")) {
                            SrH6PrintDev.getInstance(mContext).getPurchasePrint58(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getBuyername()
                                    , bean.getSupname(), (ArrayList<ProductResultBean>) productResultBeanList, true, printTicketWay == 7);
                        } else {
                            SrH6PrintDev.getInstance(mContext).getPurchasePrint80(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getBuyername()
                                    , bean.getSupname(), (ArrayList<ProductResultBean>) productResultBeanList, true, printTicketWay == 7);
                        }
                    }
                }
            } else {
                // 检查 SharePreference 中记录的上次保存的连接地址。
                if (TextUtils.isEmpty(macAddress) && TextUtils.isEmpty(IPaddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    //打印的份数
                    int printPageCount;
                    if (printerType.equals("蓝牙打印")) {
                        String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1");          //打印份数存值
                        printPageCount = Integer.parseInt(getPrintPageCount);

                    } else {
                        String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1");          //打印份数存值
                        printPageCount = Integer.parseInt(getPrintPageCount);
                    }
                    //打印纸张
                    List data;
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (print_paper_type.equals("1")) {
                        // The final argument is true only for way 7, letting that way build a
                        // different variant of the same 58 or 80 mm ticket.
                        data = PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                                bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) productResultBeanList,
                                true, printTicketWay == 7);
                    } else {
                        data = PrintDataService.getPurchasePrint80(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                                bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) productResultBeanList,
                                true, printTicketWay == 7);
                    }

                    // One PrintBillEvent carries the ticket data and copy count, leaving the
                    // repeat to its subscriber.
                    EventBus.getDefault().post(new PrintBillEvent(data, printPageCount));
                }

            }

            // This chain is checked after the block above whatever that block did. Ways 4, 10 and
            // 3 each post their own event, and every way but 1, 6, 7 and 9, which the block above
            // printed, reaches the final loop.
            if (printTicketWay == 4) {
                // Way 4 needs an address like ways 1, 6 and 7, and posts its data as an
                // XyprintEvent with the final flag fixed to false.
                if (TextUtils.isEmpty(macAddress) && TextUtils.isEmpty(IPaddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    //打印的份数
                    int printPageCount;
                    if (printerType.equals("蓝牙打印")) {
                        String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1");          //打印份数存值
                        printPageCount = Integer.parseInt(getPrintPageCount);

                    } else {
                        String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1");          //打印份数存值
                        printPageCount = Integer.parseInt(getPrintPageCount);
                    }
                    //打印纸张
                    List data;
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (print_paper_type.equals("1")) {
                        data = PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                                bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) productResultBeanList, true, false);
                    } else {
                        data = PrintDataService.getPurchasePrint80(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                                bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) productResultBeanList, true, false);
                    }
                    EventBus.getDefault().post(new XyprintEvent<>(data, printPageCount));
                }
            } else if (printTicketWay == 10) {
                //打印的份数
                int printPageCount;
                // Way 10 skips the address check and posts an MTuanPrintEvent with the same data a
                // way-4 ticket would have.
                if (printerType.equals("蓝牙打印")) {
                    String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1");          //打印份数存值
                    printPageCount = Integer.parseInt(getPrintPageCount);

                } else {
                    String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1");          //打印份数存值
                    printPageCount = Integer.parseInt(getPrintPageCount);
                }
                //打印纸张
                List data;
                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (print_paper_type.equals("1")) {
                    data = PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                            bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) productResultBeanList, true, false);
                } else {
                    data = PrintDataService.getPurchasePrint80(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                            bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) productResultBeanList, true, false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(data, printPageCount));
            } else if (printTicketWay == 3) {
                // 检查 SharePreference 中记录的上次保存的连接地址。
                if (TextUtils.isEmpty(macAddress) && TextUtils.isEmpty(IPaddress)) {

                    // Way 3 returns here when no address is saved, so nothing is posted for it.
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }

                //打印的份数
                int printPageCount;
                if (printerType.equals("蓝牙打印")) {
                    String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1");          //打印份数存值
                    printPageCount = Integer.parseInt(getPrintPageCount);

                } else {
                    String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1");          //打印份数存值
                    printPageCount = Integer.parseInt(getPrintPageCount);
                }
                // Way 3 posts the raw product list, the amount string, the bean and the copy count
                // in a GprintEvent instead of prebuilt lines. 3, the remark and the creation time
                // go in its fixed arguments.
                EventBus.getDefault().post(new GprintEvent(productResultBeanList, UIUtils.getEndPrice(bean.getBillamt()) + "", bean, true
                        , printPageCount, 3, null, bean.getRemark(), null, false,null,
                        "","","",bean.getCreatetime()));
            } else if (printTicketWay != 1 && printTicketWay != 6 && printTicketWay != 7 && printTicketWay != 9) {
                //打印的份数
                int printPageCount;
                if (printerType.equals("蓝牙打印")) {
                    String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1");          //打印份数存值
                    printPageCount = Integer.parseInt(getPrintPageCount);

                } else {
                    String getPrintPageCount = (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1");          //打印份数存值
                    printPageCount = Integer.parseInt(getPrintPageCount);
                }
                // Any way not handled above, for example 5 or 8 on a Bluetooth printer, prints
                // through PrintSmallTicketUtils once per copy. Here supplier name comes before
                // buyer name, and the store name is added.
                for (int i = 0; i < printPageCount; i++) {
                    PrintSmallTicketUtils.printPurchaseTicket(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getSupname(),
                            bean.getBuyername(), (ArrayList) productResultBeanList, true,bean.getStorename());
                }
            }
        } else if (printerType.equals("接口打印")) {
            // Interface printers always read the local copy-count key. Way 8 prints through
            // ZQPrintDev, way 11 sends 58 mm data to OBMConnect once per copy, and any other way
            // prints nothing.
            if (printTicketWay == 8) {
                //打印的份数
                int printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < printPageCount; i++) {
                    ZQPrintDev.printPurchaseTicket(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getSupname(),
                            bean.getBuyername(), (ArrayList<ProductResultBean>) productResultBeanList, true);
                }
            } else if (printTicketWay == 11) {
                //打印的份数
                int printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < printPageCount; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                            bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) productResultBeanList, true, false));
                }
            }
        } else {
            // Any other printer type leaves printing to the remote service, keyed by bill id with
            // "2" as its first argument.
            YingMeiYunHttp.appPrintPurchase("2", bean.getBillid(), this);
        }


    }

    private void askPrint(int printTicketWay, String macAddress, List<ProductResultBean> finalData) {
        // Declining does nothing. Confirming runs toPrintTicket with the same address, way and
        // list captured when canPrint called this.
        DeleteDialog deleteDialog = new DeleteDialog(this, "是否打印采购单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                toPrintTicket(macAddress, printTicketWay, finalData);
            }

            @Override
            public void cancel() {

            }
        });
        deleteDialog.show();
    }

    private void initRecycler() {
        // The adapter starts with no list and is built once. Later loads only replace its data
        // through notifyProductListChange.
        if (adapter == null) {
            adapter = new WholeBillsDetailAdapter(this, null, 1);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(PurchaseBillsDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(layoutManager);
        rvApplyProduct.setAdapter(adapter);
        // A 0.5 dp divider in color DDDDDD is drawn between rows; ExcludeEdgeRecycleViewDivider
        // also receives 0 and 8 dp as arguments.
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this,
                0, ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD),
                ToolsUtils.dp2px(this, 8)));
    }


    /**
     * 0  未审核
     * 1  未结清
     * 2  已结清
     */
    private void initViews() {

        // The first right-hand title action is hidden and the second becomes the "more" button
        // that opens the popup.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("更多");
        rightFunction2TextView.setVisibility(View.VISIBLE);

        switch (status) {
            case 0:  //未审核
                // With printBillMustCheck on, an unapproved bill gets only delete and continue, so
                // it cannot be printed until approved. Otherwise a three-button row adds print in
                // the middle.
                if (SpHelpUtils.printBillMustCheck()) {
                    llTwoBt.setVisibility(View.VISIBLE);
                    btCheck.setBackground(UIUtils.getDrawable(R.drawable.shape_apply_delete_bg));
                    btCheck.setText("删除");
                    btCheck.setTextColor(UIUtils.getColor(R.color.white));
                    btSave.setText("继续");
                } else {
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

            case 1:  //未结清
                if (bean != null) {
                    // A retstatus of 1 gets the full three-button row; any other value shows only
                    // the single print button. A missing bean falls back to the full row.
                    if (bean.getRetstatus() != 1) {
                        btSingle.setVisibility(View.VISIBLE);
                    } else {
                        llThreeBt.setVisibility(View.VISIBLE);
                    }
                } else {
                    llThreeBt.setVisibility(View.VISIBLE);
                }
                // The middle button is relabelled for reverse approval even when the single-button
                // layout leaves the row hidden.
                btTwo.setText("反审核");
                titleTextView.setText("单据详情-未结清");
                String paytype = SharedPreferencesUtil.getString("shoppaytype", "1");
                // Branch stores with paytype "1" cannot settle, so the settle button is hidden.
                // With paytype "2" it is hidden only when the saved store_id differs from the
                // bill's bsid. Example: store_id "12" and bsid 15 compare "12" with "15" and hide
                // it. Head stores always keep it.
                if (!ToolsUtils.isHeadStore() && "1".equals(paytype)) {
                    btThree.setVisibility(View.GONE);
                } else if (!ToolsUtils.isHeadStore() && "2".equals(paytype)) {
                    String org_number = (String) SharedPreferencesUtils.get("store_id", "");
                    if (bean != null && !org_number.equals(bean.getBsid() + "")) {
                        btThree.setVisibility(View.GONE);
                    }
                }
                break;

            case 2:  //已结清
                if (bean != null) {
                    // A settled bill with a retstatus of 1 gets the two-button row, with the right
                    // button relabelled for returns; any other value shows only the print button.
                    if (bean.getRetstatus() != 1) {
                        btSingle.setVisibility(View.VISIBLE);
                    } else {
                        llTwoBt.setVisibility(View.VISIBLE);
                        btCheck.setText("退货");
                    }
                } else {
                    llTwoBt.setVisibility(View.VISIBLE);
                    btCheck.setText("退货");
                }
                titleTextView.setText("单据详情-已结清");
                break;
        }
    }


    /**
     * 反审核单据
     */
    private void reCheckBillsFromServer() {
        // The bill's approval is reversed by sending "0" with its id and type.
        RetrofitApi.getApi().checkPurchaseBills(bean.getBillid() + "", bean.getBilltype() + "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The guard is released on every response, success or not, so the user can
                        // try again.
                        dismissCustomDialog();
                        reverseChecking = false;
                        CheckRootBean checkRootBean = ResponseBodyUtils.disposeResponseBody(responseBody, CheckRootBean.class, "反审核失败");
                        if (checkRootBean != null) {
                            // Only retcode 0 counts as success. Every other outcome posts a
                            // WholeSaleEvent to notify other screens and then explains the
                            // failure.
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
                    public void onFailure(Throwable e) {
                        reverseChecking = false;
                        EventBus.getDefault().post(new WholeSaleEvent());
                        LogUtils.d("审核时失败啦--->>>" + e.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage("反审核失败");
                    }
                });
    }

    /**
     * After a reverse approval the bill is treated as unapproved, so onViewClicked switches
     * bt_one, bt_two and bt_three to delete, print and continue.
     */
    private void reCheckBillSuccess() {
        status = 0; //刷新页面为未审核状态
        // initViews only ever makes rows visible and never hides them, so the button rows left
        // from status 1 or 2 are hidden here first. Case 0 then shows the row that matches
        // printBillMustCheck with new labels.
        llThreeBt.setVisibility(View.GONE);
        llTwoBt.setVisibility(View.GONE);
        initViews();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // Missing extras leave billId and bean null, billSid 0 and status 5.
        if (intent != null) {
            billId = intent.getStringExtra(BILL_ID);
            billSid = intent.getIntExtra(BILL_SID, 0);
            status = intent.getIntExtra(BILL_STATUS, 5);
            bean = (NotCheckBillsBean) intent.getSerializableExtra(BILL_BEAN);
            StoreName = intent.getStringExtra(BILL_StoreName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics need onResume and onPause to be reported in pairs.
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
        // Mirrors the guarded register in onCreate so the bus keeps no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
