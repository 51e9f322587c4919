/*
 * Shows one retail bill's header, totals and item lines, and lets the user reprint it or return
 * the whole bill. onCreate binds the views, creates the presenter and calls initSet with this
 * activity. initViewSet then reads the presenter's SaleMasterBean and detail list to fill the
 * labels and the line adapter. The print and return clicks go through a UserEmpowerDialog unless a
 * CashFlagUtils flag lets them run directly. A return then asks for confirmation, posts through
 * the presenter and closes the screen on success.
 */
package com.jalrevo.view;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.contract.RetailDetailContract;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.UserEmpowerDialog;

import java.util.List;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 零售单据详情（旧版界面，LitePal 流水）：由单据列表和按单退货列表打开，带 "saleMasterBean"
 */
public class RetailDetailActivity extends BaseActivity implements RetailDetailContract.RetailDetailView {

    /**
     * These view fields have no annotations; ButterKnife.bind in onCreate must fill them before
     * initViewSet dereferences them.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    TextView billnoTextView;
    TextView createTimeTextView;
    TextView memberTextView;
    TextView salessalesTextView;
    TextView cashTextView;
    TextView memoTextView;
    RecyclerView detailRecyclerView;
    TextView allDiscountMoneyTextView;
    TextView discountPercentTextView;
    LinearLayout discountLinearLayout;
    TextView wipeZeroTextView;
    LinearLayout wipeZeroLinearLayout;
    TextView discountAccountTextView;
    LinearLayout benefitSetLinearLayout;
    ConstraintLayout constraintLayout5;
    TextView totalNumTextView;
    TextView totalTextView;
    TextView collectTotalTextView;
    LinearLayout constraintLayout3;
    Button returnButton;
    Button printButton;
    ScrollView scrollView2;
    TextView tv_discount_amount;

    private RetailDetailContract.RetailDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_detail);
        // Binding has to come before initViewSet, which writes to every one of these view fields.
        ButterKnife.bind(this);
        setPresenter(new RetailDetailContract.RetailDetailPresenter());
        // initSet runs before initViewSet because initViewSet reads getSaleMasterBean and
        // getSaleDetailBeans from the presenter.
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(RetailDetailContract.RetailDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        SaleMasterBean bean = presenter.getSaleMasterBean();
        titleTextView.setText("单据详情");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        // A billflag of 0 marks a sale, and any other value is labelled as a return bill, both
        // here and on the time line below.
        billnoTextView.setText((bean.getBillflag() == 0 ? "收银单号: " : "退货单号: ") + bean.getBillno());
        createTimeTextView.setText((bean.getBillflag() == 0 ? "结算时间: " : "退货时间: ") + bean.getCreatetime());
        if (StringUtils.isNotBlank(bean.getVipname())) {
            memberTextView.setText("会员信息: " + bean.getVipname() + "(" + bean.getVipno() + ")");
        }
        List<SaleDetailBean> details = presenter.getSaleDetailBeans();
        // Quantities are summed as doubles, so lines of 1 and 2.5 show "合计数量: 3.5". An empty
        // detail list shows 0.0.
        double qty = 0;
        for (SaleDetailBean d : details) {
            qty += d.getQty();
        }
        // The salesperson comes from the last detail line only. The size check keeps the index
        // from going to -1 on an empty list.
        if (details.size() > 0 && StringUtils.isNotBlank(details.get(details.size() - 1).getSalesname())) {
            salessalesTextView.setText("营业员: " + details.get(details.size() - 1).getSalesname());
        }
        if (StringUtils.isNotBlank(bean.getCashname())) {
            cashTextView.setText("收银员: " + bean.getCashname());
        }
        if (StringUtils.isNotBlank(bean.getMemo())) {
            memoTextView.setText("销售备注: " + bean.getMemo());
        }
        totalNumTextView.setText("合计数量: " + qty);
        totalTextView.setText("合计金额: " + bean.getRetailamt());
        // Discount is the retail amount minus the net amount collected (payment less change),
        // minus the rounding. For example, retailamt 100, payment 100, change 10 and roundamt 0.5
        // give 100 - 100 + 10 - 0.5 = 9.5, normalised by GetNorNum with 2.
        tv_discount_amount.setText("优惠金额: " + GetNorNum.getNormalAmount(bean.getRetailamt() - bean.getPayment()
                + bean.getChange() - bean.getRoundamt(), 2));
        // The rounding amount is shown as the raw double, without normalising.
        wipeZeroTextView.setText("" + bean.getRoundamt());
        // Net collected is payment minus change: 100 paid with 10 change shows 90.
        collectTotalTextView.setText("" + GetNorNum.getNormalAmount(bean.getPayment() - bean.getChange(), 2));
        // 退货单和已退过的单不能再退
        if (bean.getBillflag() != 0 || bean.isRefund()) {
            returnButton.setVisibility(View.GONE);
        }
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter builds the line adapter from this activity, so the adapter's rows come
        // from the presenter's detail list.
        detailRecyclerView.setAdapter(presenter.getAdapter(this));
    }

    /**
     * Dispatches clicks by view id. Ids without a case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.printButton:
                // When the reprint flag is off, a UserEmpowerDialog with code 15 must grant
                // permission. The ticket prints only if hasEmpower is true.
                if (!CashFlagUtils.getCashPrintTicketAgainFlag()) {
                    new UserEmpowerDialog(this, 15, hasEmpower -> {
                        if (hasEmpower) {
                            presenter.printTicket();
                        }
                    }).show();
                } else {
                    presenter.printTicket();
                }
                break;
            case R.id.returnButton:
                // A whole-bill return without its flag needs a grant from UserEmpowerDialog code
                // 7. A denied grant never reaches the confirmation dialog.
                if (!CashFlagUtils.getCashReturnByWholeFlag()) {
                    new UserEmpowerDialog(this, 7, hasEmpower -> {
                        if (hasEmpower) {
                            askReturn();
                        }
                    }).show();
                } else {
                    askReturn();
                }
                break;
        }
    }

    private void askReturn() {
        new TipsDialog(this, "是否执行退货操作？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void obj) {
                // The progress dialog opens before the request, and both callback paths dismiss
                // it, so it can't be left showing.
                showCustomDialog("退货中");
                presenter.returnBill(new Callback<RootDataListBean<Object>>() {
                    @Override
                    public void onResponse(Call<RootDataListBean<Object>> call, Response<RootDataListBean<Object>> response) {
                        dismissCustomDialog();
                        // Success needs a parsed body with retcode 0. finish then closes the
                        // detail so the returned bill can't be returned again from this screen.
                        if (response.body() != null && response.body().getRetcode() == 0) {
                            ToastUtils.showMessage("退货成功");
                            finish();
                        } else {
                            // A parsed body with a non-zero code shows the server's retmsg. A
                            // missing body falls back to the generic failure text.
                            ToastUtils.showMessage(response.body() != null ? response.body().getRetmsg() : "退货上传失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<RootDataListBean<Object>> call, Throwable t) {
                        dismissCustomDialog();
                        // Transport or parsing failures get the same generic text as a missing
                        // body.
                        ToastUtils.showMessage("退货上传失败");
                    }
                });
            }

            @Override
            public void cancel() {

            }
        }).show();
    }
}
