/*
 * Shows one wholesale bill's details and offers actions chosen by the presenter's orderType:
 * continue, settle, refund settlement, return goods, or none. The delete button is hidden for
 * types 2 to 5. onCreate binds the views and gives the presenter this view and the already-paid
 * label; initViewSet then fills the header and the list from presenter.data. The examine button
 * hands off to presenter.keepon, and back uses the normal back handling. Delete asks for
 * confirmation, then calls the wholesale delete service and closes the screen on success.
 */
package com.jalrevo.view;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.contract.WholeSaleOrderDetailContract;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.PFSaleDetailBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.view.dialog.TipsDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WholeSaleOrderDetailActivity extends BaseActivity implements WholeSaleOrderDetailContract.WholeSaleOrderDetailView {

  @BindView(R.id.titleTextView)
  TextView titleTextView;
  @BindView(R.id.rightFunction2TextView)
  TextView rightFunction2TextView;
  @BindView(R.id.rightFunction1TextView)
  TextView rightFunction1TextView;
  @BindView(R.id.billnoTextView)
  TextView billnoTextView;
  @BindView(R.id.createTimeTextView)
  TextView createTimeTextView;
  @BindView(R.id.customerNameTextView)
  TextView customerNameTextView;
  @BindView(R.id.salessalesTextView)
  TextView salessalesTextView;
  @BindView(R.id.cashTextView)
  TextView cashTextView;
  @BindView(R.id.memoTextView)
  TextView memoTextView;
  @BindView(R.id.constraintLayout7)
  ConstraintLayout constraintLayout7;
  @BindView(R.id.detailRecyclerView)
  RecyclerView detailRecyclerView;
  @BindView(R.id.notPayTextView)
  TextView notPayTextView;
  @BindView(R.id.discountLinearLayout)
  LinearLayout discountLinearLayout;
  @BindView(R.id.alreadyPayTextView)
  TextView alreadyPayTextView;
  @BindView(R.id.wipeZeroLinearLayout)
  LinearLayout wipeZeroLinearLayout;
  @BindView(R.id.discountAccountTextView)
  TextView discountAccountTextView;
  @BindView(R.id.benefitSetLinearLayout)
  LinearLayout benefitSetLinearLayout;
  @BindView(R.id.constraintLayout5)
  ConstraintLayout constraintLayout5;
  @BindView(R.id.examineButton)
  Button examineButton;
  @BindView(R.id.deleteButton)
  Button deleteButton;

  /**
   * Created in onCreate and set to null in onDestroy; every click and fill path reads it.
   */
  private WholeSaleOrderDetailContract.WholeSaleOrderDetailPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_not_examine_detail);
    setPresenter(new WholeSaleOrderDetailContract.WholeSaleOrderDetailPresenter());
    ButterKnife.bind(this);
    // Views are bound before initSet receives alreadyPayTextView, so it gets the real view and not
    // null.
    presenter.initSet(this, alreadyPayTextView);
    initViewSet();
  }

  @OnClick({R.id.backImageView, R.id.deleteButton, R.id.examineButton})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.examineButton:
        presenter.keepon();
        break;
      case R.id.backImageView:
        onBackPressed();
        break;
      case R.id.deleteButton:
        // Nothing is sent until the user confirms; cancel does nothing and the bill stays.
        new TipsDialog(this, "确定删除该订单吗？", new SureCancelCallBack<Void>() {
          @Override
          public void sure(Void data) {
            // Sends the bill id from presenter.data with a fixed "1" argument, so the presenter
            // must still be set when the user confirms.
            HttpUtil.getInstance().wholeSaleDelete(presenter.data.getInfo().getBillid(), "1", new Callback<ResponseBody>() {
              @Override
              public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                  // A null body or a parse failure throws inside this try and is only printed, so
                  // the screen stays open without a toast.
                  String json = response.body().string();
                  Log.i(" ", json + "");
                  RootDataBean rootDataBean = new Gson().fromJson(json, RootDataBean.class);
                  Toast.makeText(WholeSaleOrderDetailActivity.this, rootDataBean.getRetmsg(), Toast.LENGTH_SHORT).show();
                  // Retcode 0 closes the screen; any other code leaves it open after showing
                  // retmsg.
                  if(0==rootDataBean.getRetcode()){
                    finishActivity();
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure(Call<ResponseBody> call, Throwable t) {

              }
            });
          }

          @Override
          public void cancel() {

          }
        }).show();
        break;
    }
  }

  @Override
  public void setPresenter(WholeSaleOrderDetailContract.WholeSaleOrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void initViewSet() {
    titleTextView.setText("批发单据详情");
    rightFunction1TextView.setVisibility(View.GONE);
    rightFunction2TextView.setVisibility(View.GONE);
    // presenter.data must be non-null here, since setData dereferences it straight away.
    setData(presenter.data);
  }

  @Override
  public void setData(PFSaleDetailBean data) {
    // Every field is read from data.getInfo(), so a missing info object fails on the first line.
    billnoTextView.setText("结账单号:" + data.getInfo().getBillno());
    createTimeTextView.setText(data.getInfo().getCreatetime());
    customerNameTextView.setText("客户:" + data.getInfo().getCustname() + "(" + data.getInfo().getCustid() + ")");
    salessalesTextView.setText("营业员:" + data.getInfo().getSalename());
    cashTextView.setText("收银员:" + data.getInfo().getCreatename());
    memoTextView.setText("备注:" + data.getInfo().getRemark());
    notPayTextView.setText("￥" + data.getInfo().getBillamt());
    // The layout manager is set before the adapter so the list can lay out the presenter's rows.
    detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    detailRecyclerView.setAdapter(presenter.setAdapter());
    // Values outside 1 to 5 leave both buttons as the layout defines them.
    switch (presenter.orderType) {
      // Type 1 relabels the action as continue and keeps delete available.
      case 1:
        examineButton.setText("继续");
        break;
      case 2:
        examineButton.setText("结算");
        deleteButton.setVisibility(View.GONE);
        break;
      case 3:
        examineButton.setText("退款结算");
        deleteButton.setVisibility(View.GONE);
        break;
      case 4:
        examineButton.setText("退货");
        deleteButton.setVisibility(View.GONE);
        break;
      // Type 5 hides both actions, leaving the bill read-only.
      case 5:
        examineButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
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
    // Paired with onPause so the analytics agent can time how long this page is shown.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }
}
