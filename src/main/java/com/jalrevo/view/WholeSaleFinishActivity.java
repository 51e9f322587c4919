/*
 * Shows the summary of a finished wholesale settlement: bill total, amount paid, amount waived,
 * prepayment used, payment method, amount received and the customer's total arrears. A tip below
 * says whether the bill is fully settled. onCreate creates the presenter, binds the views and
 * hands the presenter this view, then fills the labels from the presenter's settlement bean and
 * pay values. The back image and the right title action both close the screen.
 */
package com.jalrevo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.contract.WholeSaleFinishContract;
import com.jalrevo.module.WholeSettlementBean;
import com.jalrevo.util.CalcUtils;
import com.umeng.analytics.MobclickAgent;

public class WholeSaleFinishActivity extends BaseActivity implements WholeSaleFinishContract.WholeSaleFinishView {

  @BindView(R.id.titleTextView)
  TextView titleTextView;
  @BindView(R.id.backImageView)
  ImageView backImageView;
  @BindView(R.id.rightFunction2TextView)
  TextView rightFunction2TextView;
  @BindView(R.id.rightFunction1TextView)
  TextView rightFunction1TextView;
  @BindView(R.id.amountofdocumentsTextView)
  TextView amountofdocumentsTextView;
  @BindView(R.id.amountpaidTextView)
  TextView amountpaidTextView;
  @BindView(R.id.freePayTextView)
  TextView freePayTextView;
  @BindView(R.id.prePayMoneyTextView)
  TextView prePayMoneyTextView;
  @BindView(R.id.otherPaywayTextView)
  TextView otherPaywayTextView;
  @BindView(R.id.receiveMoneyTextView)
  TextView receiveMoneyTextView;
  @BindView(R.id.amountofarrearsTextView)
  TextView amountofarrearsTextView;
  @BindView(R.id.tipsTextView)
  TextView tipsTextView;

  private WholeSaleFinishContract.WholeSaleFinishPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_whole_sale_finish);
    setPresenter(new WholeSaleFinishContract.WholeSaleFinishPresenter());
    // The layout is set before ButterKnife.bind so the bound IDs exist. initViewSet runs last
    // because it writes into those bound views and reads from the presenter after initSet.
    ButterKnife.bind(this);
    presenter.initSet(this);
    initViewSet();
  }

  @Override
  public void setPresenter(WholeSaleFinishContract.WholeSaleFinishPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void initViewSet() {
    WholeSettlementBean wholeSettlementBean = presenter.getWholeSettlementBean();
    rightFunction1TextView.setVisibility(View.GONE);
    rightFunction2TextView.setText("完成");
    titleTextView.setText("结算完成");
    amountofdocumentsTextView.setText("合计金额：" + wholeSettlementBean.getAmountofdocuments());
    // The paid total shown is the bean's earlier amountpaid plus this payment, summed through
    // CalcUtils.add.
    amountpaidTextView.setText("已结金额：" + CalcUtils.add(wholeSettlementBean.getAmountpaid(), presenter.getPayMoneyDouble()));
    freePayTextView.setText("免付金额：" + presenter.getNopayMoneyDouble());
    prePayMoneyTextView.setText("预付款支付：：" + presenter.getPrepayMoneyDouble());
    // A payway of 0 gets the cash label; any other value gets the card label.
    otherPaywayTextView.setText("其它收款方式：" + (presenter.getOtherPayway() == 0 ? "现金" : "银联卡"));
    receiveMoneyTextView.setText("收款金额：" + presenter.getPayMoneyDouble());
    amountofarrearsTextView.setText("客户总欠款金额：" + (wholeSettlementBean.getAmountofarrears()));
    // Settled means the payment equals the bill total minus the waived amount, compared in whole
    // cents via Math.round(x*100) so tiny floating-point differences do not matter. For example,
    // pay 80.5, total 100 and waived 19.5 give 8050 on both sides.
    if (presenter.getPayMoneyDouble() >= 0) {
      if (Math.round((presenter.getPayMoneyDouble()) * 100) == Math.round((wholeSettlementBean.getAmountofdocuments() - presenter.getNopayMoneyDouble()) * 100)) {
        tipsTextView.setText("本次单据已结清！");
      } else {
        tipsTextView.setText("本次单据未结清，可在【单据查询】里补结算！");
      }
    } else {
      // A negative payment is compared by its magnitude. Pay -50 against total 60 and waived 10
      // gives 5000 == 5000, so it also counts as settled.
      if (Math.round((-presenter.getPayMoneyDouble()) * 100) == Math.round((wholeSettlementBean.getAmountofdocuments() - presenter.getNopayMoneyDouble()) * 100)) {
        tipsTextView.setText("本次单据已结清！");
      } else {
        tipsTextView.setText("本次单据未结清，可在【单据查询】里补结算！");
      }
    }
  }

  @OnClick({R.id.backImageView, R.id.rightFunction2TextView})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Both IDs fall through to the same close action.
      case R.id.rightFunction2TextView:
      case R.id.backImageView:
        finishActivity();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with the onPause call so the analytics agent can time how long this page is shown.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }
}
