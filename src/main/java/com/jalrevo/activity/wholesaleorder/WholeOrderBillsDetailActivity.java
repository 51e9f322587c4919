/*
 * Shows one wholesale sales bill and lets the user act on it. The launcher packs bill id, status,
 * store name and the bill bean into the Intent; onCreate unpacks them, lays out the buttons for
 * that status, then fetches the product lines and totals from the server. The status field drives
 * both the button layout in initViews and what each click does in onViewClicked, so the two must
 * change together. Delete, settlement, reverse review and termination first ask
 * AuthPermissionsUtils for a permission; reverse review and termination share the reverseChecking
 * flag. Printing reads printer settings from shared preferences and hands the ticket to an
 * event-bus subscriber, a device helper or a remote print request.
 */
package com.jalrevo.activity.wholesaleorder;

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
import com.jalrevo.activity.purchaseorder.bean.PurchaseSupDetailBean;
import com.jalrevo.activity.wholesaleorder.adapter.WholeOrderBillsDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.PrintRecordEvent;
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
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.activity.WholeSaleActivityV2;
import com.jalrevo.view.activity.WholeSaleCheckSettlementActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.MorePopupwindow;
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

/**
 * 批发订单 单据详情
 */
public class WholeOrderBillsDetailActivity extends YunBaseActivity {

    /**
     * Prefixes the debug log lines written by the network callbacks.
     */
    public static final String TAG = "WholeBillsDetailActivity";
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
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
    /**
     * Shows the summed quantity and the bill amount once the detail request succeeds; it is not
     * set anywhere else.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Filled only by showPayInfo: the amount paid here, the remainder in tvNotBackMoney and, from
     * the detail request, a free amount that is always 0.
     */
    @BindView(R.id.tv_has_pay)
    TextView tvHasPayMoney;
    @BindView(R.id.tv_not_back)
    TextView tvNotBackMoney;
    @BindView(R.id.tv_free_money)
    TextView tvFreeMoney;
    /**
     * bt_single always prints; bt_save and bt_check are relabelled by initViews and dispatched
     * through clickSave and clickCheck by status.
     */
    @BindView(R.id.bt_single)
    Button btSingle;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.ll_two_bt)
    LinearLayout llTwoBt;
    /**
     * What btOne, btTwo and btThree do depends on status: in status 0 they delete, print and
     * continue; otherwise they print, terminate or reverse-review, and settle.
     */
    @BindView(R.id.bt_one)
    Button btOne;
    @BindView(R.id.bt_two)
    Button btTwo;
    @BindView(R.id.bt_three)
    Button btThree;
    @BindView(R.id.ll_three_bt)
    LinearLayout llThreeBt;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * Set to the "更多" text but hidden by initViews; when tapped it opens the MorePopupwindow.
     */
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;

    /**
     * Extra keys shared by startActivity, which writes them, and initIntentData, which reads them
     * back.
     */
    public static final String BILL_STATUS = "bill_status";
    public static final String BILL_ID = "bill_id";
    public static final String BILL_SID = "bill_sid";
    public static final String BILL_BEAN = "bill_bean";
    public static final String BILL_StoreName = "StoreName";

    /**
     * Created once in initRecycler with an empty list; printing and settlement read the product
     * list back from it, so they only work after the detail request has filled it.
     */
    private WholeOrderBillsDetailAdapter adapter;
    /**
     * Replaced on each detail response; may become null when the response has no detail list.
     */
    private List<ProductResultBean> dataDetailList;
    /**
     * The bill passed in by the caller. Every server call keys off it, and it is changed in place
     * by setSumZqqk and setStorename, so screens launched later with it see those values.
     */
    private NotCheckBillsBean bean;
    /**
     * Used for the detail request and the remote print request, while delete, termination and
     * settlement use bean.getBillid() instead.
     */
    private String billId;
    private int billSid;
    /**
     * 0 is the unreviewed state, 5 is the default when the extra is missing (titled as reviewed),
     * and 1 and 2 share one layout. reCheckBillSuccess switches it to 0 at runtime.
     */
    private int status = 5;
    /**
     * Bill amount after UIUtils.getEndPrice; stays 0 until the detail response arrives, so sharing
     * earlier shows a zero amount.
     */
    private double totalMoney = 0;
    /**
     * Built from the detail response's info; null until then, which is why continueBills has a
     * fallback conversion.
     */
    private SelectClientResultBean clientResultBean;
    /**
     * Set when a reverse review or termination starts and cleared on every exit path (denied
     * permission, cancelled dialog, server reply), so a second tap meanwhile only shows a toast.
     */
    private boolean reverseChecking;
    private String StoreName;
    /**
     * A new popup is built on every tap of the more button; this field only keeps the latest one.
     */
    private MorePopupwindow morePopupwindow;

    /**
     * Launch helper for this screen. The bean is read back with getSerializableExtra, so it
     * travels through the Intent as a Serializable.
     */
    public static void startActivity(YunBaseActivity mContext, String billId, int billSid, int status, NotCheckBillsBean bean, String StoreName) {
        Intent intent = new Intent(mContext, WholeOrderBillsDetailActivity.class);
        intent.putExtra(BILL_ID, billId);
        intent.putExtra(BILL_SID, billSid);
        intent.putExtra(BILL_STATUS, status);
        intent.putExtra(BILL_BEAN, bean);
        intent.putExtra(BILL_StoreName, StoreName);
        mContext.startActivity(intent);
    }

    /**
     * The order of steps matters: views are bound first, the Intent is read before initViews
     * because status and bean choose the layout, and the adapter exists before the detail response
     * calls showProductList. The dialog shown here is reused by getBillsDetailInfo, which checks
     * showingDialog before opening another.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_whole_bills);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initBasicInfo();
        initRecycler();
        showCustomDialog("获取单据信息...");
        getBillsDetailInfo();
    }

    private void getPayInfo() {
        if (bean == null) {
            return;
        }
        if (status == 0) {
            showPayInfo(0, UIUtils.getEndPrice(bean.getBillamt()), 0);
            return;
        }
        if (!showingDialog()) {
            showCustomDialog("获取单据信息...");
        }
        RetrofitApi.getApi().getCheckSettlementBillsInfo(bean.getCustid(), bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SettlementBillsRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean rootBean) {
                        dismissCustomDialog();
                        if (rootBean != null) {
                            SettlementBillsBean data = rootBean.getData();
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
     * Formats each amount with UIUtils.getAmtDecimal behind a "￥: " prefix; the values are not
     * changed here.
     */
    private void showPayInfo(double hasPay, double noPay, double freePay) {
        tvHasPayMoney.setText("￥: " + UIUtils.getAmtDecimal(hasPay));
        tvNotBackMoney.setText("￥: " + UIUtils.getAmtDecimal(noPay));
        tvFreeMoney.setText("￥: " + UIUtils.getAmtDecimal(freePay));
    }

    /**
     * Fills the header from the bean passed in the Intent rather than from the server. Printing
     * later reads the remark back from tvSelectRemark, so the printed remark carries the "备注:"
     * label set here.
     */
    private void initBasicInfo() {
        if (bean != null) {
            tvApplyName.setText("客户名称:" + bean.getCustname());
            tvApplyClerk.setText("业务员:" + ToolsUtils.setTextViewContent(bean.getSalename()));
            tvApplyDate.setText("制单日期:" + bean.getCreatetime());
            tvBillsNumber.setText("销售单号:" + bean.getBillno());
            tvSelectRemark.setText("备注:" + ToolsUtils.setTextViewContent(bean.getRemark()));
        }
    }

    /**
     * Loads the bill's product lines and summary. The body is parsed by ResponseBodyUtils into
     * PurchaseSupDetailBean, with a null result ending the callback. Quantities are summed with
     * CalcUtils.add, the list goes to the adapter, and the info block gives the client, the total
     * line and the paid/remaining amounts. Example: lines with qty 2 and 3.5 and a billamt of 100
     * with payamt "30" show total qty 5.5, paid 30 and remaining 70.
     */
    private void getBillsDetailInfo() {
        if (bean == null) {
            return;
        }
        if (!showingDialog()) {
            showCustomDialog("获取单据信息...");
        }
        RetrofitApi.getApi().getWholeCustDetailProductList(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        dismissCustomDialog();
                        if (responseBody != null) {
                            PurchaseSupDetailBean purchaseSupDetailBean = ResponseBodyUtils.disposeResponseBody(responseBody, PurchaseSupDetailBean.class, "获取单据详情失败");
                            if (purchaseSupDetailBean == null) {
                                return;
                            }
                            PurchaseSupDetailBean.DataBean data = purchaseSupDetailBean.getData();
                            if (data != null) {
                                // Only a non-empty list reaches the adapter, so an empty response
                                // leaves the recycler unchanged and the total quantity at 0.
                                dataDetailList = data.getDetailList();
                                double qty = 0;
                                if (dataDetailList != null && dataDetailList.size() > 0) {
                                    LogUtils.d("添加数据" + dataDetailList.get(0).getProductid());
                                    for (ProductResultBean productBean : dataDetailList) {
                                        qty = CalcUtils.add(qty, productBean.getQty());
                                    }
                                    showProductList(dataDetailList);
                                }
                                LoginAccountBean info = data.getInfo();
                                if (info != null) {
                                    clientResultBean = ConversionBeanUtils.InfoBean2ClientResultBean(info);
                                    // Copies the client's sumzqqk onto the bill so screens opened
                                    // later with this bean carry it.
                                    bean.setSumZqqk(clientResultBean.getSumzqqk());
                                    tvTotal.setText("合计 : " + UIUtils.getNumDecimal(qty) + "   ￥ " + UIUtils.getAmtDecimal(info.getBillamt()));
                                    //计算整个单据的合计实收金额
                                    totalMoney = UIUtils.getEndPrice(info.getBillamt());
                                    // payamt arrives as a string; a blank value counts as nothing
                                    // paid, so the whole total shows as remaining.
                                    if (StringUtils.isBlank(info.getPayamt())) {
                                        showPayInfo(0, CalcUtils.sub2(totalMoney, 0), 0);
                                    } else {
                                        showPayInfo(Double.parseDouble(info.getPayamt()), CalcUtils.sub2(totalMoney, Double.parseDouble(info.getPayamt())), 0);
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
     * Does nothing when the adapter is absent; initRecycler runs before the fetch, so in practice
     * the adapter exists.
     */
    private void showProductList(List<ProductResultBean> dataList) {
        if (adapter != null) {
            adapter.notifyProductListChange(dataList);
        }
    }

    /**
     * One handler serves every button. The meaning of bt_one, bt_two and bt_three switches on
     * status and must match the labels set in initViews.
     */
    @OnClick({R.id.bt_single, R.id.bt_save, R.id.bt_check, R.id.bt_one, R.id.bt_two, R.id.bt_three, R.id.backImageView, R.id.iv_icon, R.id.rightFunction2TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_single:
                printBillsDetail();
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
                    printBillsDetail();
                } else {
                    // Mirrors the labels in initViews: dhflag "1" with payamt above 0, or any
                    // other dhflag, terminates the bill; dhflag "1" with payamt of 0 or less
                    // reverse-reviews it.
                    if (bean.getDhflag().equals("1")) {
                        if (bean.getPayamt() > 0) {
                            checkGoods();
                        } else {
                            backGoods();
                        }
                    } else {
                        checkGoods();
                    }
                }
                break;
            case R.id.bt_three:
                // In status 0 this reopens the bill for editing; in any other status it starts
                // settlement.
                if (status == 0) {
                    continueBills();
                } else {
                    toPayMoney();
                }
                break;
            case R.id.iv_icon://分享
                shareBill();
                break;
            case R.id.rightFunction2TextView: // 更多
                showPopupwindow();
                break;
        }
    }

    /**
     * The empty BitmapDrawable is set together with setOutsideTouchable, since a PopupWindow
     * relies on a background to dismiss on outside touches on older platform versions.
     */
    private void showPopupwindow() {
        morePopupwindow = new MorePopupwindow(this,"1");
        morePopupwindow.setOutsideTouchable(true);
        morePopupwindow.setBackgroundDrawable(new BitmapDrawable());
        morePopupwindow.showView(rightFunction2TextView);
        morePopupwindow.setOnWindowItemClickListener(new MorePopupwindow.OnWindowItemClickListener() {
            @Override
            public void onClickCopy() {
                // Copy opens WholeSaleActivityV2 in NEW_ADD mode with this bill and its client;
                // clientResultBean is still null if the detail request has not returned.
                WholeSaleActivityV2.startActivity(WholeOrderBillsDetailActivity.this, WholeSaleActivityV2.NEW_ADD, clientResultBean, bean, null);
            }

            @Override
            public void onClickShare() {
                shareBill();
            }
        });
    }

    /**
     * The share popup hands back a position and a result string: position 0 goes to shareWx, any
     * other position copies the result as a link.
     */
    private void shareBill() {
        SharePopWindow sharePopWindow = new SharePopWindow(this, bean);
        sharePopWindow.setOnFinishListener((position, result) -> {
            if (position == 0) {
                shareWx(result);
            } else {
                copyUrl(result);
            }
        });

    }

    /**
     * Puts the string on the system clipboard as plain text under the "链接" label and confirms with
     * a toast.
     */
    private void copyUrl(String url) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("链接", url);
        cmb.setPrimaryClip(mClipData);
        ToastUtils.showMessage("复制成功");
    }

    /**
     * The description uses totalMoney, so a bill of 128.5 reads "单据金额：128.5 元" followed by the
     * customer name.
     */
    private void shareWx(String result) {
        ShareUtils.shareHtml(result, StoreName + "分享的批发销售单，请查收", "单据金额：" + totalMoney + " 元\n客户名称：" + bean.getCustname());
    }

    /**
     * Status 0 reopens the bill for editing; every other status, not just 1 and 2, prints.
     */
    private void clickSave() {
        switch (status) {
            case 0: // 未审核
                continueBills();
                break;
            case 1:
            case 2:
                printBillsDetail();
                break;
            default:
                printBillsDetail();
                break;
        }
    }

    /**
     * Status 0 deletes and status 2 reverse-reviews; status 1, 5 and any other value do nothing
     * (in status 5 initViews hides btCheck).
     */
    private void clickCheck() {
        switch (status) {
            case 0: // 未审核
                deleteBills();
                break;
            case 1:
                break;
            case 2:
                backGoods();
                break;
            case 5:
                break;
        }
    }

    /**
     * Opens WholeOrderActivity in HAS_EXIST mode; when the detail response has not yet given a
     * client, one is converted from the bill itself.
     */
    private void continueBills() {
        if (bean != null) {
            WholeOrderActivity.startActivity(this, WholeOrderActivity.HAS_EXIST, clientResultBean == null ? ConversionBeanUtils.BillsBean2ClientResultBeanV2(bean) : clientResultBean, bean, null);
        }
    }

    /**
     * The permission callback returns "0" for allowed, "1" for denied and anything else for a
     * failed lookup; only "0" leads on to the confirm dialog.
     */
    private void deleteBills() {
        AuthPermissionsUtils.getAuthPermission(this, "040304", new SureCancelCallBack<String>() {
            @Override
            public void sure(String permissions) {
                if ("0".equals(permissions)) {
                    toDelete();
                } else if ("1".equals(permissions)) {
                    ToastUtils.showMessage(WholeOrderBillsDetailActivity.this, "无此权限");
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
     * Deletion goes to the server only after the user confirms; cancel leaves everything
     * unchanged.
     */
    private void toDelete() {
        DeleteDialog dialog = new DeleteDialog(this, "确定删除该单据", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                goDeleteBillsFromServer();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * Inside onSuccess the local bean is the DeleteBillsBean reply and shadows the bill field. On
     * retcode 0 the app returns to YunMainActivity; any other retcode shows the server's retmsg.
     */
    private void goDeleteBillsFromServer() {
        if (bean == null) return;
        showCustomDialog("删除中...");
        RetrofitApi.getApi().deleteWholeCustBills(bean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        DeleteBillsBean bean = ResponseBodyUtils.disposeResponseBody(responseBody, DeleteBillsBean.class, "删除失败");
                        dismissCustomDialog();
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                YunMainActivity.startActivity(WholeOrderBillsDetailActivity.this);
                            } else {
                                ToastUtils.showMessage(bean.getRetmsg());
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
     * Needs the bill and the settlement permission; the progress dialog opened here is closed by
     * getSettlementInfo's callbacks.
     */
    private void toPayMoney() {
        if (bean != null) {
            AuthPermissionsUtils.getAuthPermission(this, "040409", new SureCancelCallBack<String>() {
                @Override
                public void sure(String permissions) {
                    if ("0".equals(permissions)) {
                        showCustomDialog("获取账单信息中...");
                        getSettlementInfo();
                    } else if ("1".equals(permissions)) {
                        ToastUtils.showMessage(WholeOrderBillsDetailActivity.this, "无此权限");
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
     * Fetches the bill's settlement data, then opens WholeSaleCheckSettlementActivity. The product
     * list must be handed over through the static setProductListData before the activity starts,
     * as it is not part of the launch arguments.
     */
    private void getSettlementInfo() {
        RetrofitApi.getApi().getCheckCustSettlementBillsInfo(bean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SettlementBillsRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean rootBean) {
                        dismissCustomDialog();
                        if (rootBean != null && rootBean.getRetcode() == 0) {
                            SettlementBillsBean data = rootBean.getData();
                            // A prepayamt of exactly 0 is treated the same as missing data, so
                            // such a bill does not reach the settlement screen from here.
                            if (data == null || data.getPrepayamt() == 0) {
                                ToastUtils.showMessage("获取账单信息失败");
                                return;
                            } else {
                                WholeSaleCheckSettlementActivity.setProductListData(adapter.getList());
                                WholeSaleCheckSettlementActivity.startActivity(WholeOrderBillsDetailActivity.this, bean, "", data, true, "1");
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
     * Starts a reverse review. The flag is set before the permission prompt so repeated taps are
     * refused; a system manager skips the permission check and goes straight to the confirm
     * dialog.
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
            AuthPermissionsUtils.getAuthPermissionV2(this, "040306", new SureCancelCallBack<String>() {
                @Override
                public void sure(String permissions) {
                    if ("0".equals(permissions)) {
                        sureCheckReverse();
                    } else if ("1".equals(permissions)) {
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
     * Confirming sends the request, whose reply clears reverseChecking; cancelling clears it here.
     */
    private void sureCheckReverse() {
        DeleteDialog dialog = new DeleteDialog(this, "确定终止该单据?", new SureCancelCallBack<Void>() {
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
     * Same guard and permission pattern as backGoods, under a different permission code, leading
     * to termination instead of reverse review.
     */
    private void checkGoods() {
        if (reverseChecking) {
            ToastUtils.showMessage("正在处理中...");
            return;
        }
        reverseChecking = true;
        if (ToolsUtils.isSysMan()) {
            checkGoodsReverse();
        } else {
            AuthPermissionsUtils.getAuthPermissionV2(this, "040305", new SureCancelCallBack<String>() {

                @Override
                public void sure(String permissions) {
                    if ("0".equals(permissions)) {
                        checkGoodsReverse();
                    } else if ("1".equals(permissions)) {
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
        DeleteDialog deleteDialog = new DeleteDialog(this, "确定终止单据?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                checkGoodsBillsFromServer();
            }

            @Override
            public void cancel() {
                reverseChecking = false;
            }
        });
        deleteDialog.show();
    }

    /**
     * On retcode 0 the bill list is told to refresh through ReOrderBillsListEvent and this screen
     * closes. Any other result posts WholeSaleEvent and, when the server replied, shows its
     * retmsg.
     */
    private void checkGoodsBillsFromServer() {
        RetrofitApi.getApi().terminationOrder(bean.getBillid() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        reverseChecking = false;
                        dismissCustomDialog();
                        CheckRootBean checkRootBean = ResponseBodyUtils.disposeResponseBody(responseBody, CheckRootBean.class, "终止单据失败");
                        if (checkRootBean != null) {
                            if (checkRootBean.getRetcode() == 0) {
                                ToastUtils.showMessage("终止单据成功");
                                EventBus.getDefault().post(new ReOrderBillsListEvent());
                                finish();
                            } else {
                                LogUtils.e("终止单据失败");
                                EventBus.getDefault().post(new WholeSaleEvent());
                                ToastUtils.showMessage(checkRootBean.getRetmsg());
                            }
                        } else {
                            LogUtils.e("终止单据失败");
                            EventBus.getDefault().post(new WholeSaleEvent());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        reverseChecking = false;
                        EventBus.getDefault().post(new WholeSaleEvent());
                        LogUtils.d("终止单据时失败啦--->>>" + e.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage("终止单据失败");
                    }
                });
    }


    /**
     * Sends the reverse review with "0" as the second argument. On success the screen stays open
     * and switches to the unreviewed layout through reCheckBillSuccess, and the list is refreshed
     * by event.
     */
    private void reCheckBillsFromServer() {
        RetrofitApi.getApi().checkCustBills(bean.getBillid() + "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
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
                                EventBus.getDefault().post(new ReOrderBillsListEvent());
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
     * Runs only after the server accepts a reverse review. The bean's own fields are left as they
     * were; only the local status and buttons change.
     */
    private void reCheckBillSuccess() {
        // Switching to 0 before initViews makes it draw the unreviewed layout. The three-button
        // row is hidden first so that initViews alone decides whether it shows again; it does so
        // only when printBillMustCheck is false. bt_three, hidden in statuses 1 and 2, comes back.
        status = 0;
        llThreeBt.setVisibility(View.GONE);
        btThree.setVisibility(View.VISIBLE);
        initViews();
    }

    /**
     * Printing needs both the loaded product list and the bill; the store name is written onto the
     * bean first so the print templates can read it from there.
     */
    private void printBillsDetail() {
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            if (bean != null) {
                bean.setStorename(StoreName);
                canPrint(list);
            } else {
                ToastUtils.showMessage("没有获取到单据信息");
            }
        } else {
            ToastUtils.showMessage("商品信息是空的");
        }
    }

    /**
     * The printer type defaults to "蓝牙打印". Both local types and "网口打印" read the
     * PrintSettingsTipsWay_whole key, and any other type reads the _remote key. "自动打印" prints at
     * once, "询问提示" asks first, and any other value, empty included, refuses to print.
     */
    private void canPrint(List<ProductResultBean> list) {
        String addr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String priterType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String printTipsWay;
        if (priterType.equals("蓝牙打印") || priterType.equals("接口打印")) {
            printTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else if (priterType.equals("网口打印")) {
            printTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else {
            printTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole_remote", "");
        }
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(printTipsWay)) {
            if ("自动打印".equals(printTipsWay)) {
                toPrintTicket(addr, printTicketWay, list);
            } else if ("询问提示".equals(printTipsWay)) {
                askPrint(printTicketWay, addr, list);
            } else {
                ToastUtils.showMessage("无法打印，已设置禁止打印");
            }
        } else {
            ToastUtils.showMessage("无法打印，已设置禁止打印");
        }
    }

    /**
     * Dispatches on printer type and then on printTicketWay. Bluetooth and network types branch on
     * way 2, 1/6/7, 3, 4, 10, 9 and the rest; "接口打印" handles only ways 8 and 11; any other type
     * prints remotely. Each branch that prints posts a PrintRecordEvent with the bill id.
     */
    private void toPrintTicket(String addr, int printTicketWay, List<ProductResultBean> list) {
        String addr_net = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String string_printWay = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (string_printWay.equals("蓝牙打印") || string_printWay.equals("网口打印")) {
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
            } else {
                if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                    // Either a Bluetooth address or an IP address is enough to go on; only when
                    // both are empty is the user asked to connect.
                    if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(addr_net)) {
                        ToastUtils.showMessage("请先连接打印机");
                    } else {
                        // Copy count comes from the local key for Bluetooth and the remote key
                        // otherwise, defaulting to "1". The count travels in the event, so the
                        // subscriber does the repeating.
                        int PrintCount = 0;
                        if (string_printWay.equals("蓝牙打印")) {
                            PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                        } else {
                            PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                        }
                        String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                        List printBill;
                        // Paper type "1" selects the 58 template and any other value the 80 one.
                        // The last argument is true only when printTicketWay is 7.
                        if (print_paper_type.equals("1")) {//58
                            printBill = PrintDataService.getWholeSalePrintPage58(bean, tvSelectRemark.getText().toString().trim(), bean.getCreatetime(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()), bean.getSalename(), bean.getSaleMobile(), bean.getCustname(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, printTicketWay == 7);
                        } else {//80
                            printBill = PrintDataService.getWholeSalePrintPage80(bean, tvSelectRemark.getText().toString().trim(), bean.getCreatetime(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()), bean.getSalename(), bean.getSaleMobile(), bean.getCustname(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, printTicketWay == 7);
                        }
                        EventBus.getDefault().post(new PrintBillEvent(printBill, PrintCount));
                        EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                    }

                } else if (printTicketWay == 3) {
                    if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(addr_net)) {
                        ToastUtils.showMessage("请先连接打印机");
                    } else {
                        int PrintCount = 0;
                        if (string_printWay.equals("蓝牙打印")) {
                            PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                        } else {
                            PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                        }
                        // This branch passes the raw product list and amounts to the subscriber
                        // instead of a prebuilt page.
                        EventBus.getDefault().post(new GprintEvent<>(list, "" + UIUtils.getEndPrice(bean.getBillamt()), bean, true, PrintCount, 2, null, tvSelectRemark.getText().toString().trim(), null, false, null, "", "", "", bean.getCreatetime()));
                        EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                    }
                } else if (printTicketWay == 4) {
                    if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(addr_net)) {
                        ToastUtils.showMessage("请先连接打印机");
                    } else {
                        int PrintCount = 0;
                        if (string_printWay.equals("蓝牙打印")) {
                            PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                        } else {
                            PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                        }
                        String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                        List printContent;
                        if (print_paper_type.equals("1")) {
                            printContent = PrintDataService.getWholeSalePrintPage58(bean, tvSelectRemark.getText().toString().trim(),  bean.getCreatetime(),bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()), bean.getSalename(), bean.getSaleMobile(), bean.getCustname(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false);
                        } else {
                            //记录单据总金额和商品详情日志
                            WriteErrorLogUtils.writeErrorLog(this, null, "", "=总金额--->>>" + bean.getBillamt() + "--->>>" + new Gson().toJson(list), "芯烨打印详情批发单据");
                            printContent = PrintDataService.getWholeSalePrintPage80(bean, tvSelectRemark.getText().toString().trim(),  bean.getCreatetime(),bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()), bean.getSalename(), bean.getSaleMobile(), bean.getCustname(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false);
                        }
                        EventBus.getDefault().post(new XyprintEvent<>(printContent, PrintCount));
                        EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                    }
                } else if (printTicketWay == 10) {//美团外卖
                    // Unlike ways 1, 3 and 4, this branch checks no printer address before
                    // posting.
                    int PrintCount = 0;
                    if (string_printWay.equals("蓝牙打印")) {
                        PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                    } else {
                        PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                    }
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List printBill;
                    if (print_paper_type.equals("1")) {
                        printBill = PrintDataService.getWholeSalePrintPage58(bean, tvSelectRemark.getText().toString().trim(), bean.getCreatetime(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()), bean.getSalename(), bean.getSaleMobile(), bean.getCustname(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false);
                    } else {
                        //记录单据总金额和商品详情日志
                        WriteErrorLogUtils.writeErrorLog(this, null, "", "=总金额--->>>" + bean.getBillamt() + "--->>>" + new Gson().toJson(list), "芯烨打印详情批发单据");
                        printBill = PrintDataService.getWholeSalePrintPage80(bean, tvSelectRemark.getText().toString().trim(), bean.getCreatetime(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()), bean.getSalename(), bean.getSaleMobile(), bean.getCustname(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false);
                    }
                    EventBus.getDefault().post(new MTuanPrintEvent<>(printBill, PrintCount));
                    EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                } else if (printTicketWay == 9) {
                    int PrintCount = 0;
                    if (string_printWay.equals("蓝牙打印")) {
                        PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                    } else {
                        PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                    }
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    // Way 9 prints directly through SrH6PrintDev, once per copy in this loop; a
                    // count of 0 prints nothing but still records the print.
                    for (int i = 0; i < PrintCount; i++) {
                        if (print_paper_type.equals("1")) {//58
                            SrH6PrintDev.getInstance(mContext).getWholeSalePrintPage58(bean, tvSelectRemark.getText().toString().trim(), bean.getCreatetime(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()), bean.getSalename(), bean.getSaleMobile(), bean.getCustname(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false);
                        } else {//80
                            SrH6PrintDev.getInstance(mContext).getWholeSalePrintPage80(bean, tvSelectRemark.getText().toString().trim(), bean.getCreatetime(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()), bean.getSalename(), bean.getSaleMobile(), bean.getCustname(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false);
                        }
                    }
                    EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                } else {
                    int PrintCount = 0;
                    if (string_printWay.equals("蓝牙打印")) {
                        PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                    } else {
                        PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                    }
                    // Note the argument order here: customer name comes before salesman, unlike
                    // the PrintDataService templates.
                    for (int i = 0; i < PrintCount; i++) {
                        PrintSmallTicketUtils.printWholeSaleTicket(bean, tvSelectRemark.getText().toString().trim(), bean.getCreatetime(), bean.getBillno(), "" + UIUtils.getEndPrice(this.bean.getBillamt()), bean.getCustname(), bean.getSalename(), bean.getSaleMobile(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName);
                    }
                    EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                }
            }
        } else if (string_printWay.equals("接口打印")) {
            if (printTicketWay == 8) {
                // Only the local copy-count key is read for this printer type.
                int PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                for (int i = 0; i < PrintCount; i++) {
                    // This helper takes no creation time, unlike the other templates.
                    ZQPrintDev.printWholeSaleTicket(this.bean, tvSelectRemark.getText().toString().trim(), bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()), bean.getCustname(), bean.getSalename(), bean.getSaleMobile(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName);
                }
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            } else if (printTicketWay == 11) {
                int PrintCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                for (int i = 0; i < PrintCount; i++) {
                    // Way 11 always builds the 58 template, whatever print_paper_type says.
                    OBMConnect.printSpecFormatText(PrintDataService.getWholeSalePrintPage58(bean, tvSelectRemark.getText().toString().trim(),  bean.getCreatetime(),bean.getBillno(), "" + UIUtils.getEndPrice(bean.getBillamt()), bean.getSalename(), bean.getSaleMobile(), bean.getCustname(), (ArrayList<ProductResultBean>) list, true, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), StoreName, false));
                }
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            }
        } else {
            // Any remaining printer type prints by sending billId to YingMeiYunHttp with the
            // literal "5"; no PrintRecordEvent is posted from here.
            YingMeiYunHttp.appPrintWholeSale("5", billId, this);
        }
    }

    /**
     * Same as automatic printing, but behind a confirm dialog; cancelling prints nothing.
     */
    private void askPrint(int printTicketWay, String addr, List<ProductResultBean> list) {
        DeleteDialog dialog = new DeleteDialog(this, "是否打印销售单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                toPrintTicket(addr, printTicketWay, list);
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * The adapter is only created if missing, but the layout manager and a 0.5dp divider in color
     * DDDDDD are added on every call, so this should run once.
     */
    private void initRecycler() {
        if (adapter == null) {
            adapter = new WholeOrderBillsDetailAdapter(this, null, 0);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.setAdapter(adapter);
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, 0,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 8.0f)));
    }

    /**
     * Only ever makes rows visible, never hides llTwoBt or llThreeBt, so callers that change
     * status must hide stale rows themselves. In status 0 the printBillMustCheck setting picks
     * between a two-button row (delete, continue) and a three-button row (delete, print,
     * continue).
     */
    private void initViews() {
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("更多");
        rightFunction2TextView.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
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
                titleTextView.setText("单据详情-未审核");
                break;
            case 1:
            case 2:
                llThreeBt.setVisibility(View.VISIBLE);
                // Example: dhflag "1" with payamt 0 shows "反审核"; dhflag "2" shows "终止单据" whatever
                // the payment.
                if (bean.getDhflag().equals("1")) {
                    if (bean.getPayamt() > 0) {
                        btTwo.setText("终止单据");
                    } else {
                        btTwo.setText("反审核");
                    }
                } else {
                    btTwo.setText("终止单据");
                }
                // dhflag "4" removes the second button, so such a bill can be neither terminated
                // nor reverse-reviewed here.
                if (bean.getDhflag().equals("4")) {
                    btTwo.setVisibility(View.GONE);
                }
                btThree.setVisibility(View.GONE);
                titleTextView.setText("单据详情");
                break;
            case 5:
                // Status 5 keeps only btSave, which prints through clickSave.
                llTwoBt.setVisibility(View.VISIBLE);
                btCheck.setVisibility(View.GONE);
                titleTextView.setText("单据详情-已审核");
                break;
        }
    }

    /**
     * Missing extras fall back to status 5 and billSid 0; a missing bean leaves the fetch and most
     * actions inert.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            billId = getIntent().getStringExtra(BILL_ID);
            StoreName = getIntent().getStringExtra(BILL_StoreName);
            billSid = getIntent().getIntExtra(BILL_SID, 0);
            status = getIntent().getIntExtra(BILL_STATUS, 5);
            bean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
        }
    }

    /**
     * MobclickAgent.onResume here and onPause below bracket each visible session for analytics, so
     * they must stay paired.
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
}
