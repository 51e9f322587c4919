/*
 * Shows one retail bill's header from a RetailBillResultBean passed in the Intent. It then fetches
 * the bill's product lines, payment lines and quantity sum from the server. From there the user
 * can print a ticket or start a return. onCreate reads the extra into bean and fills header text
 * from it, and requests the detail only when bean is non-null. handlerResponse stores proList and
 * payList, which clickPrint later requires to be non-empty. Printing first looks up the member,
 * then canPrint reads the saved print mode from shared preferences and either prints, asks first,
 * or refuses.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.RetailBillsDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RetailBillDetailRootBean;
import com.jalrevo.module.RetailBillResultBean;
import com.jalrevo.module.RootMemberDataBean;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SunmiPrintDev;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailBillsDetailActivity extends YunBaseActivity {

    /**
     * Intent extra key: startActivity writes the bill under it and initIntentData reads it back,
     * so both sides must use this constant.
     */
    public static final String RETAIL_BILL_RESULT_BEAN = "retail_bill_result_bean";
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.billnoTextView)
    TextView billnoTextView;
    @BindView(R.id.createTimeTextView)
    TextView createTimeTextView;
    @BindView(R.id.memberTextView)
    TextView memberTextView;
    @BindView(R.id.salessalesTextView)
    TextView salessalesTextView;
    @BindView(R.id.cashTextView)
    TextView cashTextView;
    @BindView(R.id.memoTextView)
    TextView memoTextView;
    @BindView(R.id.detailRecyclerView)
    RecyclerView detailRecyclerView;
    @BindView(R.id.allDiscountMoneyTextView)
    TextView allDiscountMoneyTextView;
    @BindView(R.id.discountPercentTextView)
    TextView discountPercentTextView;
    @BindView(R.id.discountLinearLayout)
    LinearLayout discountLinearLayout;
    @BindView(R.id.wipeZeroTextView)
    TextView wipeZeroTextView;
    @BindView(R.id.wipeZeroLinearLayout)
    LinearLayout wipeZeroLinearLayout;
    @BindView(R.id.discountAccountTextView)
    TextView discountAccountTextView;
    @BindView(R.id.benefitSetLinearLayout)
    LinearLayout benefitSetLinearLayout;
    @BindView(R.id.constraintLayout5)
    ConstraintLayout constraintLayout5;
    @BindView(R.id.totalNumTextView)
    TextView totalNumTextView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.collectTotalTextView)
    TextView collectTotalTextView;
    @BindView(R.id.constraintLayout3)
    LinearLayout constraintLayout3;
    @BindView(R.id.returnButton)
    Button returnButton;
    @BindView(R.id.printButton)
    Button printButton;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    @BindView(R.id.tv_discount_amount)
    TextView tv_discount_amount;

    /**
     * Bill handed in by the caller; null when the extra is absent, in which case no detail request
     * is made, the return click does nothing and print shows a failure toast.
     */
    private RetailBillResultBean bean;
    private RetailBillsDetailAdapter adapter;
    /**
     * Product lines from the latest detail response; null until handlerResponse runs, and
     * clickPrint refuses to print while it is null or empty.
     */
    private List<RetailBillDetailRootBean.DataBean.ProListBean> proList;
    /**
     * Payment lines from the same response; they are passed whole to the ticket printer, and only
     * the first is also kept in payBean.
     */
    private List<RetailBillDetailRootBean.DataBean.PayListBean> payList;
    private RetailBillDetailRootBean.DataBean.PayListBean payBean;

    /**
     * The bean travels as a Serializable extra and is read back with getSerializableExtra, so the
     * object the new screen sees is the deserialized form.
     */
    public static void startActivity(YunBaseActivity activity, RetailBillResultBean retailBillResultBean) {
        Intent intent = new Intent(activity, RetailBillsDetailActivity.class);
        intent.putExtra(RETAIL_BILL_RESULT_BEAN, retailBillResultBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_detail);
        ButterKnife.bind(this);
        // Order matters: bean must be read before initBasicInfo and getBillsDetailInfo use it, and
        // initRecycler must create the adapter before any response can reach handlerResponse.
        initIntentData();
        initViews();
        initRecycler();
        initBasicInfo();
        if (null != bean) {
            getBillsDetailInfo();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleTextView.setText("单据详情");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with null data; rows only appear once handlerResponse passes it a
        // non-empty proList.
        detailRecyclerView.setLayoutManager(linearLayoutManager);
        //设置adapter
        adapter = new RetailBillsDetailAdapter(this, null);
        detailRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page session start, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void getBillsDetailInfo() {
        showCustomDialog("获取数据中...");
        // Runs the request on the io scheduler and delivers on the main thread.
        // bindUntilEvent(DESTROY) drops the result if the activity is destroyed first, so views
        // are not touched after teardown. The loading dialog is dismissed in handlerResponse on
        // success and here on failure.
        RetrofitApi.getApi().getRetailBillsDetail(bean.getSaleid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RetailBillDetailRootBean>() {
                    @Override
                    public void onSuccess(RetailBillDetailRootBean response) {
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取数据失败");
                    }
                });
    }

    /**
     * Every level is null-checked; a null response or null data still reaches the dismissal at the
     * end, leaving the views as initBasicInfo set them.
     */
    private void handlerResponse(RetailBillDetailRootBean response) {
        if (null != response) {
            if (null != response.getData()) {
                // Assigned even when empty, so clickPrint sees the empty list and refuses; the
                // adapter is only updated when there is at least one row.
                proList = response.getData().getProList();
                if (null != proList && proList.size() > 0) {
                    adapter.notifyProListChange(proList);
                }
                payList = response.getData().getPayList();
                if (null != payList && payList.size() > 0) {
                    payBean = payList.get(0);
                }

                if (null != response.getData().getSum()) {//合计数量
                    RetailBillDetailRootBean.DataBean.SumBean sumBean = response.getData().getSum();
                    // The sum's quantity is formatted through UIUtils.getEndPrice like the money
                    // amounts.
                    totalNumTextView.setText("合计数量: " + UIUtils.getEndPrice(sumBean.getQty()));
                }
            }
        }

        dismissCustomDialog();
    }

    /**
     * 初始化传入的数据
     */
    private void initIntentData() {
        // bean stays null if the activity was started without the extra.
        if (null != getIntent()) {
            bean = (RetailBillResultBean) getIntent().getSerializableExtra(RETAIL_BILL_RESULT_BEAN);
        }
    }

    /**
     * 初始化基本信息
     */
    private void initBasicInfo() {

        // Fills the header only from the passed-in bean, before the detail request returns.
        if (null != bean) {
            billnoTextView.setText("单号: " + bean.getBillno());
            createTimeTextView.setText("时间: " + bean.getBilldate());
            // The member shows as "name(number)" only when vipname is non-empty. For example, name
            // X with number 1001 gives "会员: X(1001)"; an empty name gives just "会员: ".
            memberTextView.setText("会员: " + (TextUtils.isEmpty(bean.getVipname()) ? "" : bean.getVipname() + "(" + bean.getVipno() + ")"));
            salessalesTextView.setText("营业员: ");
            cashTextView.setText("收银员: " + bean.getCashname());
            memoTextView.setText("备注: " + ToolsUtils.setTextViewContent(bean.getMemo()));
            totalTextView.setText("合计金额: " + UIUtils.getEndPrice(bean.getAmt()));
            tv_discount_amount.setText("优惠金额：");
            discountPercentTextView.setText("%");
            wipeZeroTextView.setText("抹零");
            collectTotalTextView.setText("实收金额: ");
            // Per the flag comment, billflag 1 marks a returned bill. The return button is hidden,
            // the number line is replaced with the return bill number, and the collected line
            // becomes the refunded amount formatted from 0.0.
            if (bean.getBillflag() == 1) {//退货的
                returnButton.setVisibility(View.GONE);
                billnoTextView.setText("退货单号: " + ToolsUtils.setTextViewContent(bean.getReturnbillno()));
                collectTotalTextView.setText("实退金额: " + UIUtils.getEndPrice(0.0));
            }
        }
    }

    @OnClick({R.id.backImageView, R.id.returnButton, R.id.printButton})
    public void onViewClicked(View view) {
        // Reached through the listeners the binding class attaches to these three views.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.returnButton:
                // Without a bean there is nothing to return, so the click is ignored silently.
                if (null != bean) {
                    clickReturn();
                }
                break;
            case R.id.printButton:
                clickPrint();
                break;
        }
    }

    private void clickPrint() {
        // Printing needs the bill plus at least one payment line and one product line from the
        // detail response; otherwise it only toasts a print failure.
        if (null == bean || null == payList || payList.size() == 0 || null == proList || proList.size() == 0) {
            ToastUtils.showMessage("打印失败");
            return;
        }

        // The member is looked up by the bill's vipid before printing. On success, a non-null body
        // and data print with that member. On failure, printing goes ahead with a null member. A
        // response whose body or data is null prints nothing.
        HttpUtil.getInstance().queryMemberV2(bean.getVipid(), new Callback<RootMemberDataBean<MemberDataBean>>() {
            @Override
            public void onResponse(Call<RootMemberDataBean<MemberDataBean>> call, Response<RootMemberDataBean<MemberDataBean>> response) {
                if (null != response.body()) {
                    if (null != response.body().getData()) {
                        canPrint(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<RootMemberDataBean<MemberDataBean>> call, Throwable t) {
                canPrint(null);
            }
        });
    }

    private void clickReturn() {
        // Confirmation first: sure runs toReturn, cancel does nothing.
        DeleteDialog deleteDialog = new DeleteDialog(this, "是否执行退货操作？", new SureCancelCallBack<Void>() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure(Void bean) {
                toReturn();
            }
        });
        deleteDialog.show();
    }

    /**
     * 按支付方式执行退货
     */
    private void toReturn() {
        // Dispatches on an exact match of the bill's payment name: Alipay or WeChat, cash or
        // UnionPay card, or member card. Any other name falls through with no action and no
        // message.
        if (bean == null) {
            ToastUtils.showMessage("退货失败");
        } else if ("支付宝".equals(bean.getPayname()) || "微信".equals(bean.getPayname())) {
            aliAndWeChatPay();
        } else if ("现金".equals(bean.getPayname()) || "银联卡".equals(bean.getPayname())) {
            cashAndCardPay();
        } else if ("会员卡".equals(bean.getPayname())) {
            memberCardPay();
        }

    }

    //支付宝、微信退货
    private void aliAndWeChatPay() {
    }

    //现金，银联退货
    private void cashAndCardPay() {
    }

    //会员退货
    private void memberCardPay() {
        showCustomDialog("退货中...");
        // Sends the bill's member id, member number, pay id, pay name, payment and member balance
        // as strings, plus two fixed "0" strings and the bill number. Both paths dismiss the
        // "退货中..." dialog; only failure shows a toast.
        RetrofitApi.getApi().returnRetailBills(bean.getVipid(), bean.getVipno(), bean.getPayid(), bean.getPayname(), bean.getPayment() + "", 0 + "", bean.getVipnowmoney() + "", bean.getBillno(), 0 + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
                dismissCustomDialog();
            }

            @Override
            public void onFailure(Throwable t) {
                dismissCustomDialog();
                ToastUtils.showMessage("退货失败");
            }
        });
    }

    private void canPrint(MemberDataBean dataBean) {

        // The Bluetooth address and printer type both come from shared preferences; the type
        // defaults to Bluetooth printing when unset.
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");//打印机类型
        String string;
        if (printType.equals("蓝牙打印")) {
            string = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        } else {
            string = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        }
        // Read once here and passed through unchanged, so askPrint and toPrintTicket see the same
        // value.
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();

        // An unset mode string is treated the same as any value other than auto-print or ask: the
        // user is told printing is disabled.
        if (!TextUtils.isEmpty(string)) {
            if ("自动打印".equals(string)) {//自动打印
                toPrintTicket(address, printTicketWay, dataBean);
            } else if ("询问提示".equals(string)) {//询问提示
                askPrint(printTicketWay, address, dataBean);
            } else {//禁止打印
                ToastUtils.showMessage("已设置了禁止打印");
            }
        } else {
            ToastUtils.showMessage("已设置了禁止打印");
        }
    }

    /**
     * 根据打印机类型和打印方式，确定具体打印方式
     */
    private void toPrintTicket(String address, int printTicketWay, MemberDataBean dataBean) {
        String savedIp = SharedPreferencesUtil.getString("IP_ADDRESS", "");//远程打印机IP地址
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");//打印机类型

        int count;
        // A way value of 2 stops with a prompt to set up a printer, before any copy count is read.
        if (printTicketWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
            return;
        }
        // For way values other than 1 and 6, the ticket is printed through SunmiPrintDev once per
        // copy. The copy count is parsed from the retail or retail_remote preference depending on
        // printer type and defaults to "1". A stored value that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        if (printTicketWay != 1 && printTicketWay != 6) {
            //按设置的份数打印
            for (int i = 0; i < Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1")); i++) {
                SunmiPrintDev.getInstance(this).printReturnTicketV2(bean.getBillno(), bean.getAmt() + "", bean.getPayment() + "", bean.getRoundamt() + "", dataBean, (ArrayList<RetailBillDetailRootBean.DataBean.ProListBean>) proList, (ArrayList<RetailBillDetailRootBean.DataBean.PayListBean>) payList);
            }
        } else if (TextUtils.isEmpty(address) && TextUtils.isEmpty(savedIp)) {
            ToastUtils.showMessage("请先打印机");
        } else {
            if (printerType.equals("蓝牙打印")) {
                count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
            } else {
                count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
            }
        }
    }

    /**
     * Note the argument order here is (way, address) while toPrintTicket takes (address, way).
     * Confirming calls toPrintTicket with the same values canPrint would have used; cancel prints
     * nothing.
     */
    private void askPrint(int printTicketWay, String address, MemberDataBean dataBean) {
        DeleteDialog deleteDialog = new DeleteDialog(this, "是否打印单据信息?", new SureCancelCallBack<Void>() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure(Void bean) {
                toPrintTicket(address, printTicketWay, dataBean);
            }
        });
        deleteDialog.show();
    }
}
