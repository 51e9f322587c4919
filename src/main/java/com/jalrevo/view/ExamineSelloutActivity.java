/*
 * Shows the settlement screen for a bill: it fetches the amounts due, fills the total, paid,
 * nopay, pending and arrears fields, lets the user pick a payment way and a prepay flag, and
 * passes the entered amount to the presenter's settle. All shared state lives in the presenter:
 * the bill source, the type, the parsed reply in rootDataBean, nopayMoneyDouble, otherPayway and
 * isPrepay. The dialogs, the text watcher and setData write these fields, and settle is handed the
 * amount from the screen. onCreate must create the presenter and bind the views before
 * initViewSet, which starts the request whose reply arrives in setData.
 */
package com.jalrevo.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.ExamineSellContract;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.PFSaleDetailBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.WholeSettlementBean;
import com.jalrevo.view.dialog.OtherPaywayChoiceDialog;
import com.jalrevo.view.dialog.AdvancePayWayChoiceDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamineSelloutActivity extends BaseActivity implements ExamineSellContract.ExamineSellView {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.paidTextView)
    TextView paidTextView;
    @BindView(R.id.prepayYesOrNotTextView)
    TextView prepayYesOrNotTextView;
    @BindView(R.id.noPayMoneyTotalTextView)
    TextView noPayMoneyTotalTextView;
    /**
     * Holds the amount to submit; setData and the nopay watcher write the document amount minus
     * the nopay amount here, and the confirm click reads it back.
     */
    @BindView(R.id.receiveMoneyEditText)
    TextView receiveMoneyEditText;
    @BindView(R.id.sureButton)
    Button sureButton;
    @BindView(R.id.waitPayTextView)
    TextView waitPayTextView;
    /**
     * Input for the nopay amount; its watcher, installed in initViewSet, recomputes the displayed
     * totals on each edit.
     */
    @BindView(R.id.noPayMoneyEditText)
    EditText noPayMoneyEditText;
    @BindView(R.id.prePayBalanceLinearLayout)
    LinearLayout prePayBalanceLinearLayout;
    @BindView(R.id.prepayBalanceTextView)
    TextView prepayBalanceTextView;
    @BindView(R.id.arrearsTextView)
    TextView arrearsTextView;
    @BindView(R.id.otherPayWayTextView)
    TextView otherPayWayTextView;
    @BindView(R.id.totalTitleTextView)
    TextView totalTitleTextView;
    @BindView(R.id.paidTitleTextView)
    TextView paidTitleTextView;
    @BindView(R.id.paidTitleLinearLayout)
    LinearLayout paidTitleLinearLayout;
    @BindView(R.id.noPayMoneyTotalTitleTextView)
    TextView noPayMoneyTotalTitleTextView;
    @BindView(R.id.noPayMoneyTotalTitleLinearLayout)
    LinearLayout noPayMoneyTotalTitleLinearLayout;
    @BindView(R.id.waitPayTitleTextView)
    TextView waitPayTitleTextView;
    @BindView(R.id.linearLayout10)
    LinearLayout linearLayout10;
    @BindView(R.id.noPayMoneyTitleInputTextView)
    TextView noPayMoneyTitleInputTextView;
    @BindView(R.id.linearLayout11)
    LinearLayout linearLayout11;
    @BindView(R.id.prepayYesOrNotTitleTextView)
    TextView prepayYesOrNotTitleTextView;
    @BindView(R.id.prePayLinearLayout)
    LinearLayout prePayLinearLayout;
    @BindView(R.id.prepayAllLinearLayout)
    LinearLayout prepayAllLinearLayout;
    @BindView(R.id.otherPayWayTitleTextView)
    TextView otherPayWayTitleTextView;
    @BindView(R.id.otherPaywayLinearLayout)
    LinearLayout otherPaywayLinearLayout;
    @BindView(R.id.receiveMoneyTitleTextView)
    TextView receiveMoneyTitleTextView;
    /**
     * Holds the state shared by the dialogs, the watcher and setData; it is set in onCreate and
     * cleared in onDestroy.
     */
    private ExamineSellContract.ExamineSellPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_sellout);
        // The presenter has to exist before initSet and initViewSet run, since both use it
        // straight away.
        setPresenter(new ExamineSellContract.ExamineSellPresenter());
        // Binding must come before initViewSet, which writes to the bound fields.
        ButterKnife.bind(this);
        // initSet is called before initViewSet, which reads the presenter's type and bill data.
        presenter.initSet(this);
        initViewSet();
    }

    /**
     * Routes the four clickable views; each dialog reports its choice through a ReturnDataCallBack
     * that updates both the label and the matching presenter field.
     */
    @OnClick({R.id.backImageView, R.id.otherPaywayLinearLayout, R.id.prePayLinearLayout, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.otherPaywayLinearLayout:
                new OtherPaywayChoiceDialog(ExamineSelloutActivity.this, new ReturnDataCallBack<Integer>() {
                    @Override
                    public void returnData(Integer data) {
                        presenter.otherPayway = data;
                        // Choice 0 shows the first payment label; any other value, not just 1,
                        // shows the second.
                        if (data == 0) {
                            otherPayWayTextView.setText("现金");
                        } else {
                            otherPayWayTextView.setText("银联卡");
                        }
                    }
                }).show();
                break;
            case R.id.prePayLinearLayout:
                new AdvancePayWayChoiceDialog(ExamineSelloutActivity.this, new ReturnDataCallBack<Boolean>() {
                    @Override
                    public void returnData(Boolean data) {
                        // The flag and its label are changed together, so the screen always
                        // matches the value the presenter holds.
                        if (data) {
                            prepayYesOrNotTextView.setText("是");
                            presenter.isPrepay = true;
                        } else {
                            prepayYesOrNotTextView.setText("否");
                            presenter.isPrepay = false;
                        }
                    }
                }).show();
                break;
            case R.id.sureButton:
                // Any ￥ sign is stripped before the text goes to settle, so a value typed as ￥70
                // arrives as "70".
                presenter.settle(receiveMoneyEditText.getText().toString().replace("￥", ""));
                break;
            default:
                break;
        }

    }

    @Override
    public void setPresenter(ExamineSellContract.ExamineSellPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sets the labels for the bill type, installs the nopay watcher, then requests the settlement
     * amounts from one of two bill sources.
     */
    @Override
    public void initViewSet() {
        // Type 4 keeps the same fields but renames their titles and hides the prepay and paid
        // rows; every other type keeps the default layout text.
        if (presenter.getType() != 4) {
            titleTextView.setText("审核结算");
        } else {
            titleTextView.setText("退货结算");
            noPayMoneyTotalTitleTextView.setText("免退金额");
            waitPayTitleTextView.setText("待退金额");
            noPayMoneyTitleInputTextView.setText("免退金额");
            otherPayWayTitleTextView.setText("待退方式");
            receiveMoneyTitleTextView.setText("存入金额");
            prepayAllLinearLayout.setVisibility(View.GONE);
            paidTitleLinearLayout.setVisibility(View.GONE);

        }
        // Neither right-hand title action is used on this screen.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        //设置免销金额监听
        noPayMoneyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field is reset to "0" in the else branch; that setText fires this
                // method again with "0", which sets the nopay amount to zero and restores the full
                // totals.
                if (s.toString().length() > 0) {
                    try {
                        presenter.nopayMoneyDouble = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        // A value that fails to parse, such as a lone ".", leaves the previous
                        // nopay amount in place and updates nothing.
                        return;
                    }
                    // Typing before setData has stored a reply only records the amount; the totals
                    // stay as they are until the reply arrives.
                    if (presenter.rootDataBean == null || presenter.rootDataBean.getData() == null) {
                        return;
                    }
                    // Only an amount strictly below the document total updates the display; an
                    // equal or larger amount is still stored in nopayMoneyDouble, but the fields
                    // keep their old values. Example: with a document amount of 100 and a nopay
                    // amount of 30, the total, pending and receive fields all show 70.0.
                    if (presenter.nopayMoneyDouble < presenter.rootDataBean.getData().getAmountofdocuments()) {
                        totalTextView.setText("￥" + (presenter.rootDataBean.getData().getAmountofdocuments() - presenter.nopayMoneyDouble));
                        paidTextView.setText("￥" + presenter.rootDataBean.getData().getAmountpaid());
                        noPayMoneyTotalTextView.setText("￥" + presenter.nopayMoneyDouble);
                        waitPayTextView.setText("￥" + (presenter.rootDataBean.getData().getAmountofdocuments() - presenter.nopayMoneyDouble));
                        // Written without the ￥ sign, so settle receives the plain number.
                        receiveMoneyEditText.setText(presenter.rootDataBean.getData().getAmountofdocuments() - presenter.nopayMoneyDouble + "");
                        arrearsTextView.setText("当前欠款：￥ " + presenter.rootDataBean.getData().getAmountofarrears());
                    }
                } else {
                    noPayMoneyEditText.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A non-null getData selects the existing bill's customer, bill id and bill type;
        // otherwise the ids come from the customer info and new-order beans. In both cases the
        // reply goes to setData and a failure goes to showSettlementError.
        if (presenter.getData() != null) {
            PFSaleDetailBean data = presenter.getData();
            // The bill type is turned into a string by concatenating it with an empty string.
            HttpUtil.getInstance().wholeSaleFindSettlement(data.getInfo().getCustid(), data.getInfo().getBillid(),
                    data.getInfo().getBilltype() + "", new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            setData(response);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            showSettlementError();
                        }
                    });
        } else {
            HttpUtil.getInstance().wholeSaleFindSettlement(presenter.getCustomerInfoBean().getCustid(), presenter.getWholeSaleNewOrderBean().getBillid(),
                    presenter.getWholeSaleNewOrderBean().getBilltype() + "", new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            setData(response);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            showSettlementError();
                        }
                    });
        }

    }


    @Override
    public void setData(Response<ResponseBody> response) {
        try {
            // string() consumes the body, so it is read once and reused. For a non-2xx reply
            // Retrofit's body() is null, and the resulting exception lands in the catch below.
            String string = response.body().string();
            Log.i("获取应该结算的金额:", string + "");
            Type jsonType = new TypeToken<RootDataBean<WholeSettlementBean>>() {
            }.getType();
            // Both branches run the same steps; the type only changes the labels set in
            // initViewSet.
            if (this.presenter.getType() != 4) {
                //审核
                this.presenter.rootDataBean = new Gson().fromJson(string, jsonType);
                //总金额
                totalTextView.setText("￥" + presenter.rootDataBean.getData().getAmountofdocuments());
                //已支付
                paidTextView.setText("￥" + presenter.rootDataBean.getData().getAmountpaid());
                //免销金额默认为0
                noPayMoneyTotalTextView.setText("￥" + 0);
                //待结算总金额
                waitPayTextView.setText("￥" + presenter.rootDataBean.getData().getAmountofdocuments());
                //存入金额默认值总金额
                receiveMoneyEditText.setText(presenter.rootDataBean.getData().getAmountofdocuments() + "");
                //欠款
                arrearsTextView.setText("当前欠款：￥ " + presenter.rootDataBean.getData().getAmountofarrears());
            } else {
                //退货
                this.presenter.rootDataBean = new Gson().fromJson(string, jsonType);
                //总金额
                totalTextView.setText("￥" + presenter.rootDataBean.getData().getAmountofdocuments());
                //已支付
                paidTextView.setText("￥" + presenter.rootDataBean.getData().getAmountpaid());
                //免退金额默认为0
                noPayMoneyTotalTextView.setText("￥" + 0);
                //待结算总金额
                waitPayTextView.setText("￥" + presenter.rootDataBean.getData().getAmountofdocuments());
                //存入金额默认值总金额
                receiveMoneyEditText.setText(presenter.rootDataBean.getData().getAmountofdocuments() + "");
                //欠款
                arrearsTextView.setText("当前欠款：￥ " + presenter.rootDataBean.getData().getAmountofarrears());

            }


        } catch (Exception e) {
            // Any failure here, including a reply with no data object, shows the error and
            // disables the confirm button.
            e.printStackTrace();
            showSettlementError();
        }
    }

    /**
     * Shared by request failures and parse failures; once the confirm button is disabled, settle
     * cannot be triggered without fetched amounts.
     */
    private void showSettlementError() {
        Toast.makeText(this, "获取结算金额失败", Toast.LENGTH_SHORT).show();
        sureButton.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter together with the activity.
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the MobclickAgent call in onPause, so the analytics agent records the period
        // this screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
