/*
 * Shows one purchase-return bill. Header fields come from the bill object passed in the Intent,
 * product lines and totals come from a detail request, and refund figures come from the settlement
 * endpoint. The numeric status from the Intent decides which button row initViews shows and what
 * each button does in onViewClicked, so status, bean and canSeeInPriceFlag are state that many
 * methods read. Continue editing, delete, reverse-check, settle, print and copy each pass through
 * a permission or confirmation step before a Retrofit call or a new screen. Printing picks an
 * output path from saved printer preferences, then posts an EventBus event, calls a printer helper
 * directly, or asks the server to print.
 */
package com.jalrevo.view.activity;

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
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.MorePopupwindow;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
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

public class PurchaseBillsReturnDetailActivity extends YunBaseActivity {
    public static final String TAG = "PurchaseBillsReturnDetailActivity";
    /**
     * Intent extra keys written by startActivity and read back in initIntentData; both sides must
     * use these same constants.
     */
    public final static String BILL_ID = "bill_id";
    public final static String BILL_SID = "bill_sid";
    public final static String BILL_STATUS = "bill_status";
    public final static String BILL_BEAN = "bill_bean";
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.tvApplyName)
    TextView tvApplyName;
    @BindView(R.id.tvSelectRemark)
    TextView tvSelectRemark;
    @BindView(R.id.tvApplyClerk)
    TextView tvApplyClerk;
    @BindView(R.id.tvApplyDate)
    TextView tvApplyDate;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvBillsNumber)
    TextView tvBillsNumber;
    @BindView(R.id.rvApplyProduct)
    RecyclerView rvApplyProduct;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.bt_single)
    Button btSingle;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.llTwoBt)
    LinearLayout llTwoBt;
    @BindView(R.id.bt_one)
    Button btOne;
    @BindView(R.id.bt_two)
    Button btTwo;
    @BindView(R.id.bt_three)
    Button btThree;
    @BindView(R.id.llThreeBt)
    LinearLayout llThreeBt;
    @BindView(R.id.tvHasPayMoney)
    TextView tvHasPayMoney;
    @BindView(R.id.tvNotBackMoney)
    TextView tvNotBackMoney;
    @BindView(R.id.tvFreeMoney)
    TextView tvFreeMoney;
    @BindView(R.id.tvHasHint)
    TextView tvHasHint;
    @BindView(R.id.tvNotHint)
    TextView tvNotHint;
    @BindView(R.id.tvFreeHint)
    TextView tvFreeHint;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    /**
     * Created once in initRecycler and the source of the list used for printing and settlement; if
     * it were still null when the detail response arrives, showProductList would drop the lines.
     */
    private WholeBillsDetailAdapter adapter;
    /**
     * Product lines from the last detail response; their quantities are summed into count.
     */
    private List<ProductResultBean> dataDetailList;
    /**
     * Summary from the detail response; only its bill amount is used, for the total line.
     */
    private LoginAccountBean info;
    private String billId;
    private int billSid;
    /**
     * Bill status from the Intent, 5 when the extra is absent. In the three-button row, 0 selects
     * delete, print and continue, and any other value selects print, reverse-check and pay.
     * reCheckBillSuccess resets it to 0.
     */
    private int status = 5;
    /**
     * Bill passed by the caller; when it is null, header, detail and pay-info loading all return
     * early and the bill-based actions do nothing.
     */
    private NotCheckBillsBean bean;
    /**
     * Read once in initIntentData; when false, every money figure reads *** and both settlement
     * and printing are refused.
     */
    private boolean canSeeInPriceFlag;
    /**
     * Set true when reverse-checking starts and reset on every exit path: permission denied or
     * lookup failed, either cancel, and server success or failure. While it is set, a second tap
     * only shows a busy toast.
     */
    private boolean reverseChecking;//正在反审核
    /**
     * Sum of all line quantities from the last detail response, built with CalcUtils.add and shown
     * in the total line.
     */
    private double count;

    /**
     * Rebuilt on every tap of the title-bar "more" text.
     */
    private MorePopupwindow morePopupwindow;

    /**
     * Runs on the main thread at priority 100, so EventBus hands it the event before
     * lower-priority subscribers of the same thread mode; only a FinishOrderEvent closes this
     * screen, and other BaseEvent types are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof FinishOrderEvent) {
            finish();
        }
    }

    /**
     * Packs the bill id, sid, status and bill object into the Intent; initIntentData reads the
     * bill back with getSerializableExtra, so it must travel as Serializable.
     */
    public static void startActivity(YunBaseActivity context, String billId, int sid, int status, NotCheckBillsBean lossBillsBean) {
        Intent intent = new Intent(context, PurchaseBillsReturnDetailActivity.class);
        intent.putExtra(BILL_ID, billId);
        intent.putExtra(BILL_SID, sid);
        intent.putExtra(BILL_STATUS, status);
        intent.putExtra(BILL_BEAN, lossBillsBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_whole_bills);
        ButterKnife.bind(this);
        // EventBus throws when the same subscriber registers twice, hence the isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Intent data must be read first: initViews needs status, initBasicInfo and both requests
        // need bean, and every price display needs canSeeInPriceFlag.
        initIntentData();
        initViews();
        initBasicInfo();
        // The adapter is created here, before the detail request is sent, so the response has
        // somewhere to put the product lines.
        initRecycler();
        // The detail and settlement requests run at the same time; each shows the loading dialog
        // only if none is showing, and each dismisses it on both success and failure.
        getBillsDetailInfo();
        getPayInfo();
    }

    /**
     * Fills the three refund figures. A status-0 bill makes no request: refunded and waived show 0
     * and the outstanding amount is the whole bill amount, e.g. billamt 120 shows 0, 120 and 0
     * after getEndPrice formatting.
     */
    private void getPayInfo() {
        if (bean == null) return;
        if (status == 0) {
            //未审核，不用去请求数据
            showPayInfo(0, UIUtils.getEndPrice(bean.getBillamt()), 0);
            return;
        }
        if (!showingDialog()) showCustomDialog("获取单据信息...");
        //结算信息
        RetrofitApi.getApi().getPurchaseCheckSettlementBillsInfo(bean.getSupid(), bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    // Only a non-null data object updates the figures; a null body or null data
                    // leaves the three views untouched.
                    @Override
                    public void onSuccess(SettlementBillsRootBean settlementBillsRootBean) {
                        dismissCustomDialog();
                        if (settlementBillsRootBean != null) {
                            SettlementBillsBean data = settlementBillsRootBean.getData();
                            if (data != null) {
                                showPayInfo(data.getYpayamt(), data.getPrepayamt(), data.getFreeamt());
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
     * Arguments are, in order, the refunded, not-refunded and waived amounts, each prefixed with ￥
     * and passed through UIUtils.getEndPrice; without the in-price right all three read ￥: ***
     * whatever the values.
     */
    private void showPayInfo(double hasPayMoney, double notCheckMoney, double freeAmt) {
        if (canSeeInPriceFlag) {
            tvHasPayMoney.setText("￥: " + UIUtils.getEndPrice(hasPayMoney));
            tvNotBackMoney.setText("￥: " + UIUtils.getEndPrice(notCheckMoney));
            tvFreeMoney.setText("￥: " + UIUtils.getEndPrice(freeAmt));
        } else {
            tvHasPayMoney.setText("￥: ***");
            tvNotBackMoney.setText("￥: ***");
            tvFreeMoney.setText("￥: ***");
        }
    }

    /**
     * Fills the header from the Intent bill only; the supplier name is masked with *** unless
     * ToolsUtils.isSupflag2() is true, a check separate from canSeeInPriceFlag.
     */
    private void initBasicInfo() {
        if (bean == null) {
            return;
        }
        if (ToolsUtils.isSupflag2()) {
            tvApplyName.setText("货商名称:" + bean.getSupname());
        } else {
            tvApplyName.setText("货商名称:***");
        }
        tvApplyClerk.setText("业务员:" + ToolsUtils.setTextViewContent(bean.getBuyername()));
        tvApplyDate.setText("制单日期:" + bean.getCreatetime());
        tvBillsNumber.setText("退货单号:" + bean.getBillno());
        tvSelectRemark.setText("备注:" + ToolsUtils.setTextViewContent(bean.getRemark()));
    }

    /**
     * Loads the product lines by billId and billSid and also sends the saved COLOR_SIZE
     * preference, "0" when unset.
     */
    private void getBillsDetailInfo() {
        if (bean == null) {
            return;
        }
        if (!showingDialog()) showCustomDialog("获取单据信息...");
        // subscribeOn io and observeOn main keep the network call off the UI thread while the view
        // updates happen on it; bindUntilEvent(DESTROY) disposes the subscription when the
        // activity is destroyed, so a late response does not touch its views.
        RetrofitApi.getApi().getPurchaseBillsDetailProductList(billId, billSid + "",SharedPreferencesUtil.getString("COLOR_SIZE","0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ProductRootBean>() {
                    @Override
                    public void onSuccess(ProductRootBean productRootBean) {
                        dismissCustomDialog();
                        if (productRootBean != null) {
                            ProductRootBean.DataBean data = productRootBean.getData();
                            if (data != null) {
                                dataDetailList = data.getDetailList();
                                // count is reset before summing so a reload does not add onto an
                                // earlier total; a null or empty list leaves it at 0 and the
                                // adapter untouched.
                                count = 0;
                                if (dataDetailList != null) {
                                    if (dataDetailList.size() > 0) {
                                        LogUtils.d("添加数据" + dataDetailList.get(0).getProductid());
                                        for (ProductResultBean productResultBean : dataDetailList) {
                                            // Worked example: quantities 3 and 1.5 give count 4.5;
                                            // because count is a double, whole sums still print a
                                            // decimal, e.g. 3 and 2 display as 5.0.
                                            count = CalcUtils.add(count, productResultBean.getQty());
                                        }
                                        showProductList(dataDetailList);
                                    }
                                }
                                // The total line is written only when info is present; without it
                                // tvTotal keeps its old text even though the list was updated.
                                info = data.getInfo();
                                if (info != null) {
                                    if (canSeeInPriceFlag) {
                                        tvTotal.setText("合计 : " + count + "   ￥ " + UIUtils.getEndPrice(info.getBillamt()));
                                    } else {
                                        tvTotal.setText("合计 : " + count + "   ￥ ***");
                                    }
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
     * Does nothing if the adapter does not exist yet; otherwise passes the whole list to the
     * adapter.
     */
    private void showProductList(List<ProductResultBean> dataDetailList) {
        if (adapter != null) {
            adapter.notifyProductListChange(dataDetailList);
        }
    }

    /**
     * In the three-button row, status 0 makes bt_one delete, bt_two print and bt_three continue
     * editing; any other status makes bt_one print, bt_two reverse-check and bt_three pay. The
     * two-button row is resolved in clickCheck and clickSave, bt_single always prints, and the
     * title-bar "more" text opens the popup.
     */
    @OnClick({R.id.backImageView, R.id.bt_check, R.id.bt_save, R.id.bt_one, R.id.bt_two, R.id.bt_three, R.id.bt_single,R.id.rightFunction2TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                clickSave();
                break;
            case R.id.bt_three:
                //继续
                if (status == 0) {
                    continueBills();
                } else {
                    //付款
                    toPayMoney();
                }
                break;
            case R.id.bt_two:
                //打印
                if (status == 0) {
                    printBillsDetail();
                } else {
                    //反审核
                    backGoods();
                }
                break;
            case R.id.bt_one:
                //删除
                if (status == 0) {
                    deleteBills();
                } else {
                    //打印
                    printBillsDetail();
                }
                break;
            case R.id.bt_single:
                printBillsDetail();
                break;
            case R.id.bt_check:
                clickCheck();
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

    private void showPopupwindow() {
        morePopupwindow = new MorePopupwindow(this, "0");
        morePopupwindow.setOutsideTouchable(true);
        // PopupWindow reacts to outside touches only when it has a background, so an empty
        // BitmapDrawable is set alongside setOutsideTouchable(true).
        morePopupwindow.setBackgroundDrawable(new BitmapDrawable());
        //显示窗口
        morePopupwindow.showView(rightFunction2TextView);
        morePopupwindow.setOnWindowItemClickListener(new MorePopupwindow.OnWindowItemClickListener() {
            @Override
            public void onClickShare() {

            }

            @Override
            public void onClickCopy() {
                // Copy is the only item that acts: it opens PurchasePutRepertoryActivity in
                // NEW_ADD mode with a client bean converted from this bill plus the bill itself.
                // Share is empty.
                PurchasePutRepertoryActivity.startActivity(PurchaseBillsReturnDetailActivity.this, PurchasePutRepertoryActivity.NEW_ADD, ConversionBeanUtils
                        .BillsBean2ClientResultBean(bean), bean, null);
            }
        });
    }

    /**
     * Right button of the two-button row. At status 0 it continues editing. At status 3 it first
     * checks permission 030509: only "0" leads to settlement, "1" reports no permission, and any
     * other result reports that the lookup failed. Other statuses do nothing.
     */
    private void clickSave() {
        //继续
        if (status == 0) {
            continueBills();
        }else if (status == 3) {
            AuthPermissionsUtils.getAuthPermission(this, "030509", new SureCancelCallBack<String>() {
                @Override
                public void sure(String result) {
                    if ("0".equals(result)) {
                        //有权限
                        if (bean != null) {
                            getSettlementInfo();
                        }
                    } else if ("1".equals(result)) {
                        //无权限
                        ToastUtils.showMessage(PurchaseBillsReturnDetailActivity.this, "无此权限");
                    } else {
                        //获取权限失败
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
     * Left button of the two-button row: deletes at status 0, prints at status 3, and does nothing
     * at any other status.
     */
    private void clickCheck() {
        if (status == 0) {
            deleteBills();
        }else if (status == 3) {
            printBillsDetail();
        }
    }

    private void backMoney() {
        //退款
        ToastUtils.showMessage("退款");
    }

    /**
     * Opens PurchaseReturnByProductActivity in UPDATE mode with this bill so more products can be
     * added; does nothing when there is no bill.
     */
    private void continueBills() {
        //到选择商品页面继续添加商品
        if (bean != null) {
            PurchaseReturnByProductActivity.startActivity(this, ConversionBeanUtils.BillsBean2ClientResultBean(bean),
                    PurchaseReturnByProductActivity.UPDATE, bean,null);
        }
    }

    /**
     * Delete needs permission 030504: "0" moves on to the confirmation dialog, "1" and any other
     * value only show a toast, and cancel does nothing.
     */
    private void deleteBills() {
        AuthPermissionsUtils.getAuthPermission(this, "030504", new SureCancelCallBack<String>() {
            @Override
            public void sure(String result) {
                if ("0".equals(result)) {
                    //有权限
                    toDeleteBills();
                } else if ("1".equals(result)) {
                    //无权限
                    ToastUtils.showMessage(PurchaseBillsReturnDetailActivity.this, "无此权限");
                } else {
                    //获取权限失败
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Only the sure callback of this confirmation dialog reaches the server; cancelling sends
     * nothing.
     */
    private void toDeleteBills() {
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

    /**
     * Sends the delete by bill id and bill type and parses the body into DeleteBillsBean. Retcode
     * 0 means success and opens the main screen; any other code shows the server's retmsg. The
     * loading dialog is dismissed on every branch, including a parse failure and a network error.
     */
    private void goDeleteBillsFromServer() {
        if (bean == null) {
            return;
        }
        showCustomDialog("删除中...");
        RetrofitApi.getApi().deletePurchaseBills(bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // This local bean shadows the bill field inside the callback; it is the
                        // parsed response, not the bill.
                        DeleteBillsBean bean = ResponseBodyUtils.disposeResponseBody(responseBody, DeleteBillsBean.class, "删除失败");
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                // The dialog is dismissed after the toast and before the main
                                // screen is started; this activity does not call finish here.
                                dismissCustomDialog();
                                //返回主页面
                                YunMainActivity.startActivity(PurchaseBillsReturnDetailActivity.this);
                            } else {
                                ToastUtils.showMessage(bean.getRetmsg());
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

    /**
     * Payment entry from the three-button row; the bill check matters because getSettlementInfo
     * dereferences bean without checking it.
     */
    private void toPayMoney() {
        //进入结算页面
        if (bean != null) {
            getSettlementInfo();
        }
    }

    /**
     * Fetches the settlement figures for this supplier and bill, then opens
     * PurchaseCheckSettlementActivity with them. Callers must ensure bean is non-null. Without the
     * in-price right it stops before any request is made.
     */
    private void getSettlementInfo() {
        if (!canSeeInPriceFlag) {
            ToastUtils.showMessage("不允许查看进价，无法结算");
            return;
        }
        //需要获取该单的结算信息
        showCustomDialog("获取账单信息中...");
        RetrofitApi.getApi().getPurchaseCheckSettlementBillsInfo(bean.getSupid(), bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean settlementBillsRootBean) {
                        dismissCustomDialog();
                        if (settlementBillsRootBean != null) {
                            SettlementBillsBean settlementBillsBean = settlementBillsRootBean.getData();
                            // A prepayamt of exactly 0 is handled like a missing response:
                            // prepayamt 0 shows the failure toast, while prepayamt 35.5 opens the
                            // settlement screen.
                            if (settlementBillsBean == null || settlementBillsBean.getPrepayamt() == 0) {
                                ToastUtils.showMessage("获取账单信息失败");
                            } else {
                                // The product list goes through a static setter rather than the
                                // Intent, so it must be set before startActivity for the
                                // settlement screen to find it.
                                PurchaseCheckSettlementActivity.setProductResultBeanList(adapter.getList());
                                PurchaseCheckSettlementActivity.startActivity(PurchaseBillsReturnDetailActivity.this, bean,
                                        "0", settlementBillsBean, true);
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
     * Reverse-check entry. The busy flag is set before the permission step, so taps during the
     * lookup or the dialog are rejected. System managers (ToolsUtils.isSysMan) skip the lookup and
     * go straight to confirmation; others go through the V2 lookup for 030506, where "0" allows.
     */
    private void backGoods() {
        if (reverseChecking) {
            ToastUtils.showMessage("正在处理中...");
            return;
        }
        //反审核
        reverseChecking = true;
        if (ToolsUtils.isSysMan()) {
            sureCheckReverse();
        } else {
            AuthPermissionsUtils.getAuthPermissionV2(this, "030506", new SureCancelCallBack<String>() {
                @Override
                public void sure(String result) {
                    if ("0".equals(result)) {
                        //有权限
                        sureCheckReverse();
                    } else if ("1".equals(result)) {
                        //无权限
                        ToastUtils.showMessage(mContext, "无此权限");
                        reverseChecking = false;
                        dismissCustomDialog();
                    } else {
                        //获取权限失败
                        ToastUtils.showMessage("获取权限失败，请稍后重试");
                        reverseChecking = false;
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
     * Final confirmation before reverse-checking; cancel clears reverseChecking so the button
     * works again.
     */
    private void sureCheckReverse() {
        new DeleteDialog(this, "确定反审核该单据?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                reCheckBillsFromServer();
            }

            @Override
            public void cancel() {
                reverseChecking = false;
            }
        }).show();
    }

    /**
     * Calls checkPurchaseBills with the bill id, the bill type and "0". The flag and dialog are
     * reset before the result is inspected. Retcode 0 switches the screen to status 0. A non-zero
     * code, an unparsable body or a network error posts a WholeSaleEvent to other subscribers, and
     * the non-zero and network cases also show a message.
     */
    private void reCheckBillsFromServer() {
        RetrofitApi.getApi()
                .checkPurchaseBills(bean.getBillid() + "", bean.getBilltype() + "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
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
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(new WholeSaleEvent());
                        LogUtils.d("审核时失败啦--->>>" + e.toString());
                        reverseChecking = false;
                        dismissCustomDialog();
                        ToastUtils.showMessage("反审核失败");
                    }
                });
    }

    /**
     * Switches the screen to status 0 in place. initViews never hides a button row, so the
     * three-button row that was showing is hidden first. initViews then shows the two-button row,
     * or the three-button row again with the status-0 labels and colours.
     */
    private void reCheckBillSuccess() {
        status = 0;
        llThreeBt.setVisibility(View.GONE);
        initViews();
    }

    /**
     * Print guard: the adapter must hold at least one line, the in-price right must be granted and
     * the bill must be present. The first failed check shows its own toast and stops.
     */
    private void printBillsDetail() {
        List<ProductResultBean> list = adapter.getList();
        if (list == null || list.size() <= 0) {
            ToastUtils.showMessage("商品信息是空的");
            return;
        }
        if (!canSeeInPriceFlag) {
            ToastUtils.showMessage("不允许查看进价，无法打印");
            return;
        }
        if (bean == null) {
            ToastUtils.showMessage("没有获取到单据信息");
            return;
        }
        canPrint(list);
    }

    /**
     * Reads the printer type (bluetooth by default) and the matching prompt setting. Bluetooth,
     * interface and network printers read PrintSettingsTipsWay_purchase; any other type reads the
     * _remote key. Auto-print prints at once, the ask option shows a confirmation first, and an
     * empty or any other value blocks printing.
     */
    private void canPrint(List<ProductResultBean> list) {
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String autoFlag = "";//自动打印标识
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")) {
            autoFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
        } else if (printerType.equals("网口打印")) {
            autoFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
        } else {
            autoFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase_remote", "");
        }
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (TextUtils.isEmpty(autoFlag)) {
            ToastUtils.showMessage("无法打印，已设置禁止打印");
            return;
        }
        if ("自动打印".equals(autoFlag)) {
            toPrintTicket(address, printTicketWay, list);
        } else if ("询问提示".equals(autoFlag)) {
            askPrint(printTicketWay, address, list);
        } else {
            ToastUtils.showMessage("无法打印，已设置禁止打印");
        }
    }

    /**
     * Routes the job by printer type, then by printTicketWay from PrintSmallTicketUtils. Bluetooth
     * and network printers build ticket bytes and post events or print directly. Interface
     * printers handle ways 8 and 11, and any other interface way prints nothing. Any other printer
     * type asks the server to print.
     */
    private void toPrintTicket(String address, int printTicketWay, List<ProductResultBean> list) {
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String ip= SharedPreferencesUtil.getString("IP_ADDRESS","");
        // Page counts come from PrintPageCount_purchase for bluetooth and
        // PrintPageCount_purchase_remote for network, both defaulting to "1" and parsed with
        // Integer.parseInt.
        if (printerType.equals("蓝牙打印") || printerType.equals("网口打印")) {
            // Way 2 stops with a prompt to set up the printer.
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                return;
            } else if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                // A saved Bluetooth address or a saved IP is enough to continue: an empty address
                // with a non-empty IP still prints.
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printPageCount =1;
                    if (printerType.equals("蓝牙打印")) {
                        printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                    } else {
                        printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    }
                    // print_paper_type "1", the default, selects the 58 builder; any other value
                    // selects the 80 builder. On this path the last builder argument is true only
                    // for way 7, while the other byte-building paths pass false.
                    List<byte[]> bytes = null;
                    //区分58纸或者80纸
                    if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                        //是58纸
                        bytes = PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(),
                                UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) list, false,printTicketWay==7);
                    } else {
                        //是80纸
                        bytes = PrintDataService.getPurchasePrint80(bean.getRemark(), bean.getBillno(),
                                UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) list, false,printTicketWay==7);
                    }
                    // The event carries the bytes and the page count, so repeat copies are left to
                    // the subscriber instead of being looped here.
                    EventBus.getDefault().post(new PrintBillEvent(bytes, printPageCount));
                }
            }
            // Way 4 builds the same 58 or 80 bytes with the last flag false and posts them as an
            // XyprintEvent once a printer address or IP is saved.
            if(printTicketWay==4){
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printPageCount =1;
                    if (printerType.equals("蓝牙打印")) {
                        printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                    } else {
                        printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    }
                    List<byte[]> bytes = null;
                    //区分58纸或者80纸
                    if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                        //是58纸
                        bytes = PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(),
                                UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) list, false,false);
                    } else {
                        //是80纸
                        bytes = PrintDataService.getPurchasePrint80(bean.getRemark(), bean.getBillno(),
                                UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) list, false,false);
                    }
                    EventBus.getDefault().post(new XyprintEvent(bytes, printPageCount));
                }
            }
            else if (printTicketWay == 10) {

                // Way 10 posts an MTuanPrintEvent; unlike ways 4 and 3 it does not check for a
                // saved address or IP first.
                int printPageCount = 1;
                if (printerType.equals("蓝牙打印")) {
                    printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }
                List<byte[]> bytes = null;
                //区分58纸或者80纸
                if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                    //是58纸
                    bytes = PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(),
                            UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) list, false,false);
                } else {
                    //是80纸
                    bytes = PrintDataService.getPurchasePrint80(bean.getRemark(), bean.getBillno(),
                            UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getBuyername(), bean.getSupname(), (ArrayList<ProductResultBean>) list, false,false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent(bytes, printPageCount));

            } else if (printTicketWay == 3) {
                //Gprint打印
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                // Way 3 builds no bytes here: the GprintEvent carries the product list, the bill,
                // the formatted bill amount, the page count, the remark and the creation time.
                int printPageCount = 1;
                if (printerType.equals("蓝牙打印")) {
                    printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }
                EventBus.getDefault().post(new GprintEvent<ProductResultBean>(list, UIUtils.getEndPrice(bean.getBillamt()) + "",
                        bean, false, printPageCount, 3, null, bean.getRemark(),
                        null, false, null, "",
                        "","",bean.getCreatetime()));
            } else {
                // This branch prints synchronously through PrintSmallTicketUtils, once per
                // configured copy; a page count of "2" prints the ticket twice.
                int printCount = 1;
                if (printerType.equals("蓝牙打印")) {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }
                for (int i = 0; i < printCount; i++) {
                    // This helper takes the supplier name before the buyer name, while the
                    // PrintDataService builders take the buyer name first; keep each call in its
                    // callee's order.
                    PrintSmallTicketUtils.printPurchaseTicket(bean.getRemark(), bean.getBillno(),
                            UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getSupname(), bean.getBuyername(),
                            (ArrayList<ProductResultBean>) list, false, bean.getStorename());
                }
            }
        } else if (printerType.equals("接口打印")) {
            // Interface printers always read PrintPageCount_purchase and loop locally; way 8 uses
            // ZQPrintDev, again with the supplier before the buyer.
            if (printTicketWay == 8) {
                int printCount =Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < printCount; i++) {
                    ZQPrintDev.printPurchaseTicket(bean.getRemark(), bean.getBillno(),
                            UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getSupname(), bean.getBuyername(),
                            (ArrayList<ProductResultBean>) list, false);
                }
            } else if (printTicketWay == 11) {
                int printCount =Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < printCount; i++) {
                    // Way 11 always builds 58-width bytes, whatever print_paper_type says, and
                    // sends them to OBMConnect once per copy.
                    OBMConnect.printSpecFormatText(
                            PrintDataService.getPurchasePrint58(bean.getRemark(), bean.getBillno(),
                                    UIUtils.getEndPrice(bean.getBillamt()) + "", bean.getBuyername(), bean.getSupname(),
                                    (ArrayList<ProductResultBean>) list, false,false));

                }
            }

        }else{
            // For any printer type other than bluetooth, network or interface, the server is asked
            // to print this bill by id; "3" is passed unchanged as the first argument.
            YingMeiYunHttp.appPrintPurchase("3",bean.getBillid(),this);
        }
    }

    /**
     * Confirmation wrapper around toPrintTicket: sure prints with the same address, way and list,
     * and cancel prints nothing.
     */
    private void askPrint(int printTicketWay, String address, List<ProductResultBean> list) {
        new DeleteDialog(this, "是否打印采购退货单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                toPrintTicket(address, printTicketWay, list);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Builds the adapter only once, starting with a null list, then sets a vertical
     * LinearLayoutManager and a divider. addItemDecoration adds rather than replaces, so this is
     * meant to run once; it is called only from onCreate.
     */
    private void initRecycler() {
        if (adapter == null) {
            adapter = new WholeBillsDetailAdapter(this, null, 1);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.setAdapter(adapter);
        // Divider sizes are given in dp (0.5 and 8) and converted to pixels with ToolsUtils.dp2px,
        // in color_DDDDDD.
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this,
                0, ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD),
                ToolsUtils.dp2px(this, 8f)));
    }

    /**
     * Sets the title-bar and refund labels, then shows the button layout for the current status.
     * It only makes rows visible, so a caller that runs it again must hide any row that no longer
     * applies.
     */
    private void initViews() {
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("更多");
        rightFunction2TextView.setVisibility(View.VISIBLE);
        titleTextView.setText("退货详情");
        tvNotHint.setText("未退款");
        tvHasHint.setText("已退款");
        tvFreeHint.setText("免退金额");
        // Statuses 1 and 2 show no action buttons, and 4 shows only the single print button.
        switch (status) {
            case 0:
                //未审核
                if (SpHelpUtils.printBillMustCheck()) {
                    // When SpHelpUtils.printBillMustCheck() is true, a status-0 bill gets only
                    // delete and continue in the two-button row; otherwise the three-button row
                    // also offers print.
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
            case 1:
                break;
            case 2:
                break;
            case 3:
                // Status 3 with a bill whose retstatus is not 1 gets print and settle in the
                // two-button row. Retstatus 1 or a missing bill shows the three-button row, where
                // bt_two becomes reverse-check.
                if (bean != null && bean.getRetstatus()!=1) {
                    llTwoBt.setVisibility(View.VISIBLE);
                    btCheck.setText("打印");
                    btSave.setText("结算");
                } else {
                    llThreeBt.setVisibility(View.VISIBLE);
                }
                //反审核
                btTwo.setText("反审核");
                titleTextView.setText("单据详情-未退款");
                break;
            case 4:
                btSingle.setVisibility(View.VISIBLE);
                break;
            case 5:
                //已审核
                if (bean != null && bean.getRetstatus()!=1) {
                    // Status 5, the default, shows only the single print button unless retstatus
                    // is 1 or the bill is missing; only then does the three-button row appear,
                    // with reverse-check on bt_two.
                    btSingle.setVisibility(View.VISIBLE);
                } else {
                    llThreeBt.setVisibility(View.VISIBLE);
                }
                //反审核
                btTwo.setText("反审核");
                titleTextView.setText("单据详情-已审核");
                break;
        }
    }

    /**
     * Defaults when the extras are missing: billSid 0, status 5, bill null. canSeeInPriceFlag is
     * read once here, so a permission change while the screen is open is not picked up.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            billId = getIntent().getStringExtra(BILL_ID);
            billSid = getIntent().getIntExtra(BILL_SID, 0);
            status = getIntent().getIntExtra(BILL_STATUS, 5);
            bean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
        }
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
    }

    /**
     * Umeng page statistics: the onResume and onPause calls are paired in the lifecycle.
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

    /**
     * Unregisters so EventBus no longer holds the destroyed activity; the guard skips
     * unregistering a subscriber that is not registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
