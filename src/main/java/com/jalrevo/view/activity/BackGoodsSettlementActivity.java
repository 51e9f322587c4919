/*
 * Shows the return-goods settlement screen ("退货结算"). It binds views for the total, discount and
 * amount-due prices, the discount and received-amount inputs, the payment way and a settlement
 * button. On creation it sets the title and hides the two right-hand header actions. Callers open
 * it through startActivity, which passes no extras.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class BackGoodsSettlementActivity extends YunBaseActivity {

    public static final String TAG = "BackGoodsSettlementActivity";
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_free_price)
    TextView tvFreePrice;
    @BindView(R.id.tv_wait_pay_price)
    TextView tvWaitPayPrice;
    @BindView(R.id.et_free_price)
    EditText etFreePrice;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.et_receive_price)
    EditText etReceivePrice;
    @BindView(R.id.ll_root_pay_way)
    LinearLayout llRootPayWay;
    @BindView(R.id.bt_settlement)
    Button btSettlement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews, because the view fields stay null until
        // binding fills them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_goods_settlement);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
    }

    private void initViews() {
        titleTextView.setText("退货结算");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    private void initIntentData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen to Umeng analytics; it is paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public static void startActivity(YunBaseActivity yunBaseActivity) {
        // Starts the screen as a plain activity with no extras and no result expected.
        Intent intent = new Intent(yunBaseActivity, BackGoodsSettlementActivity.class);
        yunBaseActivity.startActivity(intent);
    }
}
