/*
 * Shows one wholesale return bill and lets the user act on it according to its status. The caller
 * passes the bill's ids, status, summary bean and store name as intent extras. onCreate fills the
 * header from that bean, then makes two network calls: one loads the product lines and totals into
 * the list, the other loads paid, unpaid and free amounts. The status field decides which button
 * row initViews shows and what each button does in onViewClicked. Actions include delete, continue
 * editing, settle, reverse check, copy, share and print. Printing picks an output path from stored
 * printer preferences.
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

public class WholeReturnBillsDetailActivity extends YunBaseActivity {
    public static final String TAG = "WholeReturnBillsDetailActivity";
    /**
     * Intent extra keys written by startActivity and read back by initIntentData; both sides must
     * use these same constants or the values arrive as defaults.
     */
    public static final String BILL_ID = "bill_id";
    public static final String BILL_SID = "bill_sid";
    public static final String BILL_STATUS = "bill_status";
    public static final String BILL_BEAN = "bill_bean";
    public static final String BILL_StoreName = "StoreName";
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_apply_name)
    TextView tvApplyName;
    @BindView(R.id.tv_apply_clerk)
    TextView tvApplyClerk;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_bills_number)
    TextView tvBillsNumber;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_select_remark)
    TextView tvSelectRemark;
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_not_hint)
    TextView tvNotHint;
    @BindView(R.id.tv_not_back_money)
    TextView tvNotBackMoney;
    @BindView(R.id.tv_has_hint)
    TextView tvHasHint;
    @BindView(R.id.tv_has_pay_money)
    TextView tvHasPayMoney;
    @BindView(R.id.tv_free_hint)
    TextView tvFreeHint;
    @BindView(R.id.tv_free_money)
    TextView tvFreeMoney;
    @BindView(R.id.ll_two_bt)
    LinearLayout llTwoBt;
    @BindView(R.id.ll_three_bt)
    LinearLayout llThreeBt;
    @BindView(R.id.bt_single)
    Button btSingle;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_one)
    Button btOne;
    @BindView(R.id.bt_two)
    Button btTwo;
    @BindView(R.id.bt_three)
    Button btThree;

    /**
     * Bill status that drives the button layout in initViews and the button mapping in
     * onViewClicked; the code handles 0, 3 and 5 explicitly, and 5 is also the fallback when the
     * intent lacks the extra. reCheckBillSuccess switches it to 0 at runtime.
     */
    private int status = 5;
    /**
     * Product lines from the latest detail response; replaced as a whole on each response, never
     * edited here.
     */
    private List<ProductResultBean> dataDetailList;
    private WholeBillsDetailAdapter adapter;
    /**
     * Used only by the product detail request and, for billId, the remote print call; the other
     * requests read ids from bean.
     */
    private String billId;
    private int billSid;
    private MorePopupwindow morePopupwindow;
    /**
     * Bill summary from the intent; most actions return early or do nothing when it is null, and
     * the detail request mutates it through setSumZqqk.
     */
    private NotCheckBillsBean bean;
    /**
     * Built from the detail response's info block; stays null until that response arrives, so copy
     * and continue must handle a null value.
     */
    private SelectClientResultBean clientResultBean;
    private String StoreName;
    /**
     * Guard against starting a second reverse check while one is in progress; set in backGoods and
     * cleared on every cancel, refusal and server reply path.
     */
    private boolean reverseChecking;
    /**
     * Bill amount parsed back from its formatted string in the detail response; stays 0.0 until
     * that response arrives and is used only in the share text.
     */
    private double totalMoney = 0.0;

    /**
     * Subscribed to the BaseEvent supertype, so EventBus (which delivers to supertype subscribers
     * by default) hands it every BaseEvent subclass. Only FinishOrderEvent closes the screen;
     * other subclasses are ignored. The handler runs on the main thread with priority 100.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof FinishOrderEvent) {
            this.finish();
        }
    }

    /**
     * Packs every argument into extras for initIntentData; bean travels as a Serializable extra
     * and is cast back to NotCheckBillsBean on arrival.
     */
    public static void startActivity(YunBaseActivity activity, String billId, int billSid, int status, NotCheckBillsBean bean, String StoreName) {
        Intent intent = new Intent(activity, WholeReturnBillsDetailActivity.class);
        intent.putExtra(BILL_ID, billId);
        intent.putExtra(BILL_SID, billSid);
        intent.putExtra(BILL_STATUS, status);
        intent.putExtra(BILL_BEAN, bean);
        intent.putExtra(BILL_StoreName, StoreName);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_whole_bills);
        // Views must be bound before any init method touches them, since they all write to bound
        // fields.
        ButterKnife.bind(this);
        // Registration is guarded so a repeated register call cannot throw; onDestroy mirrors this
        // with a guarded unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run first: initViews, initBasicInfo and both requests read status and bean, which
        // only this call fills.
        initIntentData();
        initViews();
        initBasicInfo();
        // Creates the adapter before the detail request, so showProductList has a target when the
        // response arrives.
        initRecycler();
        // One shared progress dialog covers both requests below; whichever finishes first
        // dismisses it.
        showCustomDialog("获取单据信息...");
        getBillsDetailInfo();
        getPayInfo();
    }

    /**
     * Status 0 needs no request: paid and free are shown as 0 and the whole bill amount as not
     * refunded. For example, with billamt 120 the not-refunded field shows getAmtDecimal of
     * getEndPrice(120) and the other two fields show the formatted 0. Any other status asks the
     * server for the settlement figures.
     */
    private void getPayInfo() {
        if (bean == null) return;
        if (status == 0) {
            showPayInfo(0, UIUtils.getEndPrice(bean.getBillamt()), 0);
            return;
        }
        // Avoids stacking a second dialog when onCreate already showed one.
        if (!showingDialog()) showCustomDialog("获取单据信息...");
        RetrofitApi.getApi()
                .getCheckSettlementBillsInfo(bean.getCustid(), bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean httpResult) {
                        // The dialog is dismissed before the null checks, so an empty response
                        // still clears it and leaves the amount fields unchanged.
                        dismissCustomDialog();
                        if (null != httpResult) {
                            SettlementBillsBean result = httpResult.getData();
                            if (null != result) {
                                showPayInfo(result.getYpayamt(), result.getPrepayamt(), result.getFreeamt());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Argument order maps to views: payAmt goes to the refunded field, prepayAmt to the
     * not-refunded field, freeAmt to the free-amount field.
     */
    private void showPayInfo(double payAmt, double prepayAmt, double freeAmt) {
        tvHasPayMoney.setText("￥: " + UIUtils.getAmtDecimal(payAmt));
        tvNotBackMoney.setText("￥: " + UIUtils.getAmtDecimal(prepayAmt));
        tvFreeMoney.setText("￥: " + UIUtils.getAmtDecimal(freeAmt));
    }

    /**
     * Fills the header only from the intent bean; salesperson and remark pass through
     * ToolsUtils.setTextViewContent, while the other fields are concatenated as they are.
     */
    private void initBasicInfo() {
        if (bean != null) {
            tvApplyName.setText("客户名称:" + bean.getCustname());
            tvApplyClerk.setText("业务员:" + ToolsUtils.setTextViewContent(bean.getSalename()));
            tvApplyDate.setText("制单日期:" + bean.getCreatetime());
            tvBillsNumber.setText("退货单号:" + bean.getBillno());
            tvSelectRemark.setText("备注:" + ToolsUtils.setTextViewContent(bean.getRemark()));
        }
    }

    private void getBillsDetailInfo() {
        if (null == bean) return;
        if (!showingDialog()) showCustomDialog("获取单据信息...");
        // The third argument is the stored COLOR_SIZE setting, defaulting to "0" when it was never
        // saved.
        RetrofitApi.getApi()
                .getWholeSaleBillsDetailProductList(billId, billSid + "", SharedPreferencesUtil.getString("COLOR_SIZE", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ProductRootBean>() {
                    @Override
                    public void onSuccess(ProductRootBean httpResult) {
                        dismissCustomDialog();
                        if (null != httpResult) {
                            ProductRootBean.DataBean dataBean = httpResult.getData();
                            if (dataBean != null) {
                                // Only a non-empty list reaches the adapter, so an empty response
                                // leaves any earlier rows shown.
                                dataDetailList = dataBean.getDetailList();
                                double totalNum = 0.00;
                                // Quantities are summed with CalcUtils.add, which these totals use
                                // instead of plain double addition; lines with qty 2 and 3.5 give
                                // 5.5 in the footer.
                                if (dataDetailList != null && dataDetailList.size() > 0) {
                                    LogUtils.d("添加数据" + dataDetailList.get(0).getProductid());
                                    // This loop variable hides the bean field only inside the
                                    // loop; the bean used after the loop is the field again.
                                    for (ProductResultBean bean : dataDetailList) {
                                        totalNum = CalcUtils.add(totalNum, bean.getQty());
                                    }
                                    showProductList(dataDetailList);
                                }
                                LoginAccountBean billbean = dataBean.getInfo();
                                if (billbean != null) {
                                    // Caching the converted client here lets copy and continue
                                    // reuse it instead of rebuilding from the summary bean.
                                    clientResultBean = ConversionBeanUtils.InfoBean2ClientResultBean(billbean);
                                    // Writes the server's value back into the intent bean, so
                                    // later screens that receive bean see the updated figure.
                                    bean.setSumZqqk(clientResultBean.getSumzqqk());
                                    tvTotal.setText("合计 : " + UIUtils.getNumDecimal(totalNum) + "   ￥ " + UIUtils.getAmtDecimal(billbean.getBillamt()));
                                    // Parses the already formatted amount string, so totalMoney
                                    // holds the value as displayed, not the raw double.
                                    totalMoney = Double.parseDouble(UIUtils.getAmtDecimal(billbean.getBillamt()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        LogUtils.d(TAG + "--->>>" + e.toString());
                        ToastUtils.showMessage("获取销售单据失败");
                    }
                });
    }

    /**
     * Does nothing until initRecycler has created the adapter.
     */
    private void showProductList(List<ProductResultBean> dataDetailList) {
        if (adapter != null) {
            adapter.notifyProductListChange(dataDetailList);
        }
    }


    /**
     * The bottom buttons change meaning with status: in status 0 the three-button row is delete,
     * print, continue; in other statuses it is print, reverse check, settle. The two-button row
     * goes through clickCheck and clickSave, which branch on status again.
     */
    @OnClick({R.id.backImageView, R.id.rightFunction2TextView,
            R.id.bt_check, R.id.bt_save, R.id.bt_single, R.id.bt_one, R.id.bt_two, R.id.bt_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                this.finish();
                break;
            case R.id.rightFunction2TextView:  //更多
                showPopupwindow();
                break;
            case R.id.bt_check:
                clickCheck();
                break;
            case R.id.bt_save:
                clickSave();
                break;
            case R.id.bt_single:
                printBillsDetail();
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
            default:
                break;
        }
    }

    /**
     * A new popup is built on every tap, so listeners never carry over between openings.
     */
    private void showPopupwindow() {
        morePopupwindow = new MorePopupwindow(this, "2");
        morePopupwindow.setOutsideTouchable(true);
        // A background is set alongside setOutsideTouchable because older PopupWindow versions
        // need one for outside touches to dismiss the window.
        morePopupwindow.setBackgroundDrawable(new BitmapDrawable());
        morePopupwindow.showView(rightFunction2TextView);
        morePopupwindow.setOnWindowItemClickListener(new MorePopupwindow.OnWindowItemClickListener() {
            @Override
            public void onClickCopy() {//复制单据
                // clientResultBean may still be null here if the detail request has not returned.
                WholeSaleActivityV2.startActivity(WholeReturnBillsDetailActivity.this, WholeSaleActivityV2.NEW_ADD, clientResultBean, bean, null);
            }

            @Override
            public void onClickShare() {
                shareBill();
            }
        });
    }

    /**
     * 分享
     */
    private void shareBill() {
        // The popup is given the intent bean; its finish callback receives an index and a result
        // string.
        SharePopWindow popWindow = new SharePopWindow(this, bean);
        // Index 0 shares and any other index copies; both paths append the suffix &type=2 to the
        // returned string first.
        popWindow.setOnFinishListener((index, result) -> {
            if (index == 0) {
                shareWx(result + "&type=2");
            } else {
                copyUrl(result + "&type=2");
            }
        });
    }

    /**
     * 复制到粘贴板
     */
    private void copyUrl(String result) {
        // Replaces whatever the system clipboard held with the share string under the label 链接.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("链接", result);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showMessage("复制成功");
    }

    /**
     * 分享
     */
    private void shareWx(String result) {
        // The message mixes StoreName from the intent with totalMoney, which reads 0.0 if the
        // detail response has not arrived yet.
        ShareUtils.shareHtml(result, StoreName + "分享的批发退货单，请查收", "单据金额：" + totalMoney + " 元\n客户名称：" + bean.getCustname());
    }

    /**
     * Only statuses 0 and 3 act. For status 3 the permission code 040509 must pass first; callback
     * result "0" allows, "1" means no permission, and any other value is treated as a lookup
     * failure.
     */
    private void clickSave() {
        switch (status) {
            case 0: //继续
                continueBills();
                break;
            case 3: //未结清
                if (bean == null) return;
                // The cancel callback is empty, so dismissing the permission prompt simply
                // abandons the settlement.
                AuthPermissionsUtils.getAuthPermission(this, "040509", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String messegr) {
                        if ("0".equals(messegr)) {
                            showCustomDialog("获取账单信息中...");
                            getSettlementInfo();
                        } else if ("1".equals(messegr)) {
                            ToastUtils.showMessage(WholeReturnBillsDetailActivity.this, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，无法结算");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Handles the first button of the two-button row: delete for status 0, print for status 3,
     * nothing otherwise.
     */
    private void clickCheck() {
        switch (status) {
            case 0: //删除
                deleteBills();
                break;
            case 3: //未结清
                printBillsDetail();
                break;
            default:
                break;
        }
    }

    /**
     * 继续
     */
    private void continueBills() {
        if (bean != null) {
            // Prefers the client object from the detail response and falls back to converting the
            // summary bean, so continue works even before details load.
            SelectClientResultBean resultBean = clientResultBean;
            if (resultBean == null) {
                resultBean = ConversionBeanUtils.BillsBean2ClientResultBeanV2(bean);
            }
            WholeSaleReturnByProductActivity.startActivity(this, resultBean, WholeSaleReturnByProductActivity.UPDATE, bean, null);
        }
    }

    /**
     * 删除
     */
    private void deleteBills() {
        // Delete requires permission code 040504 with the same result codes as settlement: "0"
        // proceeds to a confirmation dialog, "1" reports no permission, anything else reports a
        // lookup failure.
        AuthPermissionsUtils.getAuthPermission(this, "040504", new SureCancelCallBack<String>() {
            @Override
            public void sure(String messegr) {
                if ("0".equals(messegr)) {
                    toDelete();
                } else if ("1".equals(messegr)) {
                    ToastUtils.showMessage(WholeReturnBillsDetailActivity.this, "无此权限");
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
        // A second confirmation stands between the permission check and the server call;
        // cancelling it does nothing.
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

    /**
     * Sends the bill id and type from bean; on retcode 0 it reports success and opens
     * YunMainActivity, otherwise it shows the server's retmsg.
     */
    private void goDeleteBillsFromServer() {
        if (bean == null) return;
        showCustomDialog("删除中...");
        RetrofitApi.getApi()
                .deleteWholeSaleBills(bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody httpResult) {
                        // The body is parsed before the dialog is dismissed; a null result
                        // dismisses the dialog and shows nothing else here.
                        DeleteBillsBean result = ResponseBodyUtils.disposeResponseBody(httpResult, DeleteBillsBean.class, "删除失败");
                        dismissCustomDialog();
                        if (result != null) {
                            if (result.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                YunMainActivity.startActivity(WholeReturnBillsDetailActivity.this);
                            } else {
                                ToastUtils.showMessage(result.getRetmsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("删除失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Used by the third button outside status 0; this path has no permission check, unlike the
     * status 3 save path.
     */
    private void toPayMoney() {
        if (bean != null) {
            showCustomDialog("获取账单信息中...");
            getSettlementInfo();
        }
    }

    /**
     * Callers must ensure bean is non-null, since it is dereferenced before the request is built.
     */
    private void getSettlementInfo() {
        RetrofitApi.getApi()
                .getCheckSettlementBillsInfo(bean.getCustid(), bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean httpResult) {
                        dismissCustomDialog();
                        if (null != httpResult) {
                            SettlementBillsBean result = httpResult.getData();
                            // A prepaid amount of exactly 0 is treated the same as a missing
                            // response: no settlement screen, only the failure toast.
                            if (null != result && result.getPrepayamt() != 0) {
                                // The current product rows are handed over through a static setter
                                // before the screen starts, so the data is in place when the new
                                // screen launches.
                                WholeSaleCheckSettlementActivity.setProductListData(adapter.getList());
                                WholeSaleCheckSettlementActivity.startActivity(WholeReturnBillsDetailActivity.this,
                                        bean, "0", result, true, "0");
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
                        LogUtils.d(TAG + "获取账单信息失败--->>>" + e.toString());
                    }
                });
    }

    /**
     * 反审核
     */
    private void backGoods() {
        // A second tap while the flag is set only shows a busy message.
        if (reverseChecking) {
            ToastUtils.showMessage("正在处理中...");
            return;
        }
        // Set before the permission check so taps during the asynchronous lookup are also blocked.
        reverseChecking = true;
        // System managers skip the permission lookup and go straight to the confirmation dialog.
        if (ToolsUtils.isSysMan()) {
            sureCheckReverse();
        } else {
            // Uses getAuthPermissionV2 with code 040506; every path other than "0" clears the
            // guard flag so a later attempt is possible.
            AuthPermissionsUtils.getAuthPermissionV2(this, "040506", new SureCancelCallBack<String>() {
                @Override
                public void sure(String messegr) {
                    if ("0".equals(messegr)) {
                        sureCheckReverse();
                    } else if ("1".equals(messegr)) {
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
                    // Dismissing the permission prompt must clear the flag too, or reverse check
                    // would stay blocked for the life of the screen.
                    reverseChecking = false;
                }
            });
        }
    }

    private void sureCheckReverse() {
        // Confirmation for the reverse check; only the sure branch reaches the server, and cancel
        // clears the guard flag.
        DeleteDialog deleteDialog = new DeleteDialog(this, "确定反审核该单据?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                reCheckBillsFromServer();
            }

            @Override
            public void cancel() {
                reverseChecking = false;
            }
        });
        deleteDialog.show();
    }

    /**
     * 反审核
     */
    private void reCheckBillsFromServer() {
        // Sends bill id, bill type and the value "0" to the check endpoint. retcode 0 switches the
        // screen to status 0; any other reply posts WholeSaleEvent and shows the server message.
        RetrofitApi.getApi()
                .checkBills(bean.getBillid() + "", bean.getBilltype() + "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody httpResult) {
                        // Cleared first, so the guard is released whatever the parsed result turns
                        // out to be.
                        reverseChecking = false;
                        dismissCustomDialog();
                        CheckRootBean result = ResponseBodyUtils.disposeResponseBody(httpResult, CheckRootBean.class, "反审核失败");
                        if (result != null) {
                            if (result.getRetcode() == 0) {
                                ToastUtils.showMessage("反审核成功");
                                reCheckBillSuccess();
                            } else {
                                LogUtils.e("反审核失败");
                                // WholeSaleEvent is posted on every failure path (bad retcode,
                                // unparsable body, request error) but not on success.
                                EventBus.getDefault().post(new WholeSaleEvent());
                                ToastUtils.showMessage(result.getRetmsg());
                            }
                        } else {
                            LogUtils.e("反审核失败");
                            EventBus.getDefault().post(new WholeSaleEvent());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        reverseChecking = false;
                        // Network or parse errors follow the same cleanup as a refused reply:
                        // release the guard, post WholeSaleEvent, clear the dialog.
                        EventBus.getDefault().post(new WholeSaleEvent());
                        LogUtils.d("审核时失败啦--->>>" + e.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage("反审核失败");
                    }
                });
    }

    /**
     * Turns the screen into its status 0 layout without reloading data.
     */
    private void reCheckBillSuccess() {
        status = 0;
        // initViews only makes rows visible and never hides them, so the three-button row is
        // hidden here first. When printBillMustCheck is true, status 0 then shows only the
        // two-button row.
        llThreeBt.setVisibility(View.GONE);
        initViews();
    }


    /**
     * Printing needs loaded product rows from the adapter and the intent bean; either missing
     * gives a toast and nothing prints.
     */
    private void printBillsDetail() {
        List<ProductResultBean> productList = adapter.getList();
        if (productList != null && productList.size() > 0) {
            if (bean != null) {
                // Copies the store name into bean so the print builders that take bean can read
                // it.
                bean.setStorename(StoreName);
                canPrint(productList);
            } else {
                ToastUtils.showMessage("没有获取到单据信息");
            }
        } else {
            ToastUtils.showMessage("商品信息是空的");
        }
    }

    /**
     * Reads the print mode for the configured printer type: Bluetooth and network types share the
     * PrintSettingsTipsWay_whole key, and any other type reads the remote key. "自动打印" prints at
     * once, "询问提示" asks first, and an empty or other value blocks printing with a toast.
     */
    private void canPrint(List<ProductResultBean> productList) {
        // Stored Bluetooth address; an empty string means none was saved, and toPrintTicket also
        // accepts a saved IP instead.
        String addr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String type = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        WriteErrorLogUtils.writeErrorLog(null, "type===" + type, "", TimeUtils.getCurrentDay() + "开始打印");
        String printFlag;
        // The 接口打印 type also uses the local key here, so only the last branch reads the remote
        // setting.
        if (type.equals("蓝牙打印") || type.equals("接口打印")) {
            printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else if (type.equals("网口打印")) {
            printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else {//远程打印
            printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole_remote", "");

        }
        // Read once here and passed through, so the asking dialog and direct printing use the same
        // value.
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        WriteErrorLogUtils.writeErrorLog(null, "printFlag===" + printFlag, "", "" + TimeUtils.getCurrentDay());
        // Every decision is written to the error log before it acts, which helps when
        // reconstructing a failed print from the log.
        if (!TextUtils.isEmpty(printFlag)) {
            if ("自动打印".equals(printFlag)) {
                toPrintTicket(addr, printTicketWay, productList);
            } else if ("询问提示".equals(printFlag)) {
                askPrint(printTicketWay, addr, productList);
            } else {
                ToastUtils.showMessage("无法打印，已设置禁止打印");
            }
        } else {
            ToastUtils.showMessage("无法打印，已设置禁止打印");
        }
    }

    /**
     * Dispatches on printer type, then on printTicketWay. Bluetooth and network types support
     * several ways, the interface type supports only ways 8 and 11, and any other type goes to
     * remote printing. Each branch that prints posts a PrintRecordEvent with the bill id
     * afterwards.
     */
    private void toPrintTicket(String addr, int printTicketWay, List<ProductResultBean> productList) {
        String type = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        WriteErrorLogUtils.writeErrorLog(null, "type===" + type, "", "" + TimeUtils.getCurrentDay());
        String printer_ip = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        // Under these two types, way 2 stops with a prompt to set up the printer before any data
        // is built.
        if (type.equals("蓝牙打印") || type.equals("网口打印")) {
            // Returns early, so no PrintRecordEvent is posted for this case.
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                return;
            }

            WriteErrorLogUtils.writeErrorLog(null, "printTicketWay===" + printTicketWay, "", TimeUtils.getCurrentDay() + "");
            // Ways 1, 6 and 7 need either a saved Bluetooth address or a saved IP; both empty
            // gives a connect prompt.
            if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                // Either value is enough; the check does not tie the address to the Bluetooth type
                // or the IP to the network type.
                if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(printer_ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    WriteErrorLogUtils.writeErrorLog(null, "type===" + type, "", TimeUtils.getCurrentDay() + "M_H_T");
                    String pageCount;
                    if (type.equals("蓝牙打印")) {
                        pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                    } else {
                        pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    }
                    // Copy count comes from the Bluetooth key for the Bluetooth type and from the
                    // remote key otherwise. Integer.parseInt throws on a non-numeric stored value;
                    // the default "1" prints one copy.
                    int num = Integer.parseInt(pageCount);
                    List<byte[]> data;
                    String paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    // print_paper_type "1" selects the 58 page builder and any other value the 80
                    // one. The last argument is true only for way 7.
                    if (paper_type.equals("1")) {
                        data = PrintDataService.getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime(),
                                bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                                bean.getSalename(), bean.getSaleMobile(), bean.getCustname(),
                                (ArrayList<ProductResultBean>) productList, false,
                                bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, printTicketWay == 7);
                    } else {
                        data = PrintDataService.getWholeSalePrintPage80(bean, bean.getRemark(), bean.getCreatetime(),
                                bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                                bean.getSalename(), bean.getSaleMobile(), bean.getCustname(),
                                (ArrayList<ProductResultBean>) productList, false,
                                bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, printTicketWay == 7);
                    }
                    // The copy count travels with the data in the event; the subscriber handles
                    // repetition, unlike ways 9, 8, 11 and the default branch, which loop here.
                    EventBus.getDefault().post(new PrintBillEvent(data, num));
                    // Posted right after the print event, whether or not the subscriber's print
                    // later succeeds.
                    EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                }
            } else if (printTicketWay == 9) {
                // Way 9 prints straight through SrH6PrintDev with no address check; inside this
                // branch the comparison with 7 always evaluates to false.
                WriteErrorLogUtils.writeErrorLog(null, "type===" + type, "", TimeUtils.getCurrentDay() + "S_R_H6");
                String pageCount;
                if (type.equals("蓝牙打印")) {
                    pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                } else {
                    pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                }
                int num = Integer.parseInt(pageCount);
                String flag = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                // Repeats the whole ticket num times; with a stored count of 2 the builder is
                // called twice.
                for (int i = 0; i < num; i++) {
                    if (flag.equals("1")) {
                        SrH6PrintDev.getInstance(mContext).getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime(),
                                bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                                bean.getSalename(), bean.getSaleMobile(), bean.getCustname(),
                                (ArrayList<ProductResultBean>) productList, false,
                                bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, printTicketWay == 7);
                    } else {
                        SrH6PrintDev.getInstance(mContext).getWholeSalePrintPage80(bean, bean.getRemark(), bean.getCreatetime(),
                                bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                                bean.getSalename(), bean.getSaleMobile(), bean.getCustname(),
                                (ArrayList<ProductResultBean>) productList, false,
                                bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, printTicketWay == 7);
                    }
                }
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            } else if (printTicketWay == 4) {
                // Way 4 uses the same connection check as ways 1, 6 and 7, always passes false as
                // the last builder argument and posts XyprintEvent.
                if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(printer_ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    WriteErrorLogUtils.writeErrorLog(null, "type===" + type, "", TimeUtils.getCurrentDay() + "X_Y");
                    String pageCount;
                    if (type.equals("蓝牙打印")) {
                        pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                    } else {
                        pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    }
                    int num = Integer.parseInt(pageCount);
                    List<byte[]> data;
                    String paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (paper_type.equals("1")) {
                        data = PrintDataService.getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime(),
                                bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                                bean.getSalename(), bean.getSaleMobile(), bean.getCustname(),
                                (ArrayList<ProductResultBean>) productList, false,
                                bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false);
                    } else {
                        data = PrintDataService.getWholeSalePrintPage80(bean, bean.getRemark(), bean.getCreatetime(),
                                bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                                bean.getSalename(), bean.getSaleMobile(), bean.getCustname(),
                                (ArrayList<ProductResultBean>) productList, false,
                                bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false);
                    }
                    EventBus.getDefault().post(new XyprintEvent(data, num));
                    EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                }
            } else if (printTicketWay == 10) {
                // Way 10 builds the same data as way 4 but skips the connection check and posts
                // MTuanPrintEvent.
                WriteErrorLogUtils.writeErrorLog(null, "type===" + type, "", TimeUtils.getCurrentDay() + "X_Y");
                String pageCount;
                if (type.equals("蓝牙打印")) {
                    pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                } else {
                    pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                }
                int num = Integer.parseInt(pageCount);
                List<byte[]> data;
                String paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (paper_type.equals("1")) {
                    data = PrintDataService.getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime(),
                            bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                            bean.getSalename(), bean.getSaleMobile(), bean.getCustname(),
                            (ArrayList<ProductResultBean>) productList, false,
                            bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false);
                } else {
                    data = PrintDataService.getWholeSalePrintPage80(bean, bean.getRemark(), bean.getCreatetime(),
                            bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                            bean.getSalename(), bean.getSaleMobile(), bean.getCustname(),
                            (ArrayList<ProductResultBean>) productList, false,
                            bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent(data, num));
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            } else if (printTicketWay == 3) {
                WriteErrorLogUtils.writeErrorLog(null, "type===" + type, "", TimeUtils.getCurrentDay() + "G_P");
                // Way 3 checks the connection before reading the copy count and returns early, so
                // nothing is posted when both values are empty.
                if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(printer_ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                String pageCount;
                if (type.equals("蓝牙打印")) {
                    pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                } else {
                    pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                }
                int num = Integer.parseInt(pageCount);
                // This path hands the raw product list and bean to the subscriber instead of
                // prebuilt bytes, so page layout depends on the subscriber, not on
                // print_paper_type.
                EventBus.getDefault().post(new GprintEvent<ProductResultBean>(productList,
                        UIUtils.getEndPrice(bean.getBillamt()) + "", bean, false, num,
                        2, null, bean.getRemark(),
                        null, false, null, "", "", "", bean.getCreatetime()));
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            } else {
                // Every remaining way under these two types, including 0 and 5, prints through
                // PrintSmallTicketUtils without a connection check.
                WriteErrorLogUtils.writeErrorLog(null, "type===" + type, "", TimeUtils.getCurrentDay() + "商米机型");
                String pageCount;
                if (type.equals("蓝牙打印")) {
                    pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                } else {
                    pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                }
                int num = Integer.parseInt(pageCount);
                for (int i = 0; i < num; i++) {
                    // This helper takes customer name before salesperson and mobile, unlike the
                    // PrintDataService builders above; keep that order when editing.
                    PrintSmallTicketUtils.printWholeSaleTicket(bean, bean.getRemark(), bean.getCreatetime(),
                            bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                            bean.getCustname(), bean.getSalename(), bean.getSaleMobile(),
                            (ArrayList<ProductResultBean>) productList, false,
                            bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName);
                }
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            }
        } else if (type.equals("接口打印")) {
            // Only ways 8 and 11 print under the interface type; any other way falls through
            // silently and posts no PrintRecordEvent.
            WriteErrorLogUtils.writeErrorLog(null, "type===" + type, "", TimeUtils.getCurrentDay() + "接口打印");
            // Both interface ways read the copy count from the local key only, never the remote
            // one.
            if (printTicketWay == 8) {
                int num = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                for (int i = 0; i < num; i++) {
                    ZQPrintDev.printWholeSaleTicket(bean, bean.getRemark(), bean.getBillno(),
                            UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getCustname(),
                            bean.getSalename(), bean.getSaleMobile(),
                            (ArrayList<ProductResultBean>) productList, false,
                            bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName);
                }
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            } else if (printTicketWay == 11) {
                // Way 11 always uses the 58 layout, whatever print_paper_type says, and sends each
                // copy through OBMConnect.
                int num = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                for (int i = 0; i < num; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime(),
                            bean.getBillno(), UIUtils.getEndPrice(bean.getBillamt()) + "",
                            bean.getSalename(), bean.getSaleMobile(), bean.getCustname(),
                            (ArrayList<ProductResultBean>) productList, false,
                            bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false));
                }
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            }
        } else {//远程打印
            // Any unrecognised type lands here; the server-side print is requested with the fixed
            // value "6" and billId from the intent, and no PrintRecordEvent is posted.
            WriteErrorLogUtils.writeErrorLog(null, "type===" + type, "", TimeUtils.getCurrentDay() + "远程打印");
            YingMeiYunHttp.appPrintWholeSale("6", billId, WholeReturnBillsDetailActivity.this);
        }
    }

    /**
     * The parameters are captured by the lambda-free anonymous callback, so the values read in
     * canPrint are the ones printed after confirmation.
     */
    private void askPrint(int printTicketWay, String addr, List<ProductResultBean> productList) {
        DeleteDialog deleteDialog = new DeleteDialog(this, "是否打印退货单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                toPrintTicket(addr, printTicketWay, productList);
            }

            @Override
            public void cancel() {
            }
        });
        deleteDialog.show();
    }

    /**
     * The adapter starts with no rows; detail data arrives later through showProductList.
     */
    private void initRecycler() {
        if (adapter == null) {
            // Guarded so a repeat call keeps the existing adapter and its rows.
            adapter = new WholeBillsDetailAdapter(this, null, 0);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.setAdapter(adapter);
        // Adds a 0.5dp line in color DDDDDD, converted to pixels, with 8dp passed as the last size
        // argument; each call adds one more decoration, so this must run only once.
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, 0,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD),
                ToolsUtils.dp2px(this, 8)));

    }

    /**
     * Resets the title and labels, then shows rows by status. It only sets views to VISIBLE, so a
     * caller switching status must hide rows that no longer apply.
     */
    private void initViews() {
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("更多");
        rightFunction2TextView.setVisibility(View.VISIBLE);
        titleTextView.setText("退货详情");
        tvNotHint.setText("未退款");
        tvHasHint.setText("已退款");
        tvFreeHint.setText("免退金额");
        // Status 0 shows the two-button row with delete and continue when printBillMustCheck is
        // true, and otherwise the three-button row with delete, print and continue.
        switch (status) {
            case 0:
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

                break;
            case 3: //未结清
                // Status 3 with retstatus other than 1 shows print and settle; retstatus 1, or a
                // null bean, shows the three-button row instead.
                if (bean != null && bean.getRetstatus() != 1) {
                    llTwoBt.setVisibility(View.VISIBLE);
                    btCheck.setText("打印");
                    btSave.setText("结算");
                } else {
                    llThreeBt.setVisibility(View.VISIBLE);
                }
                // Set in both branches of status 3, though only the three-button row is visible
                // when retstatus is 1.
                btTwo.setText("反审核");
                titleTextView.setText("单据详情-未结清");
                break;
            case 5: //已审核
                // Status 5 with retstatus other than 1 offers a single print button; otherwise the
                // three-button row with reverse check in the middle.
                if (bean != null && bean.getRetstatus() != 1) {
                    btSingle.setVisibility(View.VISIBLE);
                } else {
                    llThreeBt.setVisibility(View.VISIBLE);
                }
                btTwo.setText("反审核");
                titleTextView.setText("单据详情-已审核");
                break;
            default:
                // Any unlisted status gets only the single print button, with the default title
                // set above.
                btSingle.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * A null intent leaves every field at its declared default, including status 5.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            billId = getIntent().getStringExtra(BILL_ID);
            billSid = getIntent().getIntExtra(BILL_SID, 0);
            StoreName = getIntent().getStringExtra(BILL_StoreName);
            // Falls back to 5, matching the field's initial value.
            status = getIntent().getIntExtra(BILL_STATUS, 5);
            // Null when the caller passed no bean; most later actions then do nothing or show a
            // toast.
            bean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
        }
    }

    /**
     * Reports this page's resume to the analytics agent; each call must pair with the one in
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
        // Mirrors the guarded register in onCreate so a destroyed screen never receives
        // FinishOrderEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
