/*
 * Shows a delivery acceptance bill detail screen with a header, several text fields and a vertical
 * goods list. onCreate inflates the layout and binds the views before it calls initIntentData,
 * initViews and initRecycler, so rv_goods_list already exists when the list is set up.
 * startActivity opens the screen with no extras. The only click it handles closes the screen, and
 * onResume and onPause report the page to the analytics agent.
 */
package com.jalrevo.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.DeliveryBillDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.umeng.analytics.MobclickAgent;

/**
 * description：
 * 配货收货单详情
 */

public class DeliveryAcceptanceBillDetailActivity extends YunBaseActivity {

    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    TextView tv_dilivery_info;
    TextView tv_bill_number;
    TextView tv_enquiry_goods_num;
    TextView tv_enquiry_goods_detail;
    TextView tv_deliver_goods_store;
    TextView tv_remark;
    RecyclerView rv_goods_list;
    DeliveryBillDetailAdapter adapter;

    /**
     * Starts the screen with a plain Intent that has no extras or flags, so the Context passed in
     * must be one that can start an activity without a new-task flag.
     */
    public static void startActivity(Context activity){
        Intent intent = new Intent(activity, DeliveryAcceptanceBillDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dilivery_acceptance_bull_detail);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and it must come before initRecycler, which uses rv_goods_list.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
    }

    public void initIntentData() {
    }

    public void initViews() {

    }

    /**
     * The view binding sends back-arrow clicks here, and any other id falls through and is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
        }
    }

    private void initRecycler(){
        // An adapter that already exists is kept, so a repeated call does not replace its data;
        // the first call passes null as its second argument.
        if(adapter == null){
            adapter = new DeliveryBillDetailAdapter(this,null);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods_list.setLayoutManager(linearLayoutManager);
        rv_goods_list.setAdapter(adapter);
        // Sizes are converted from dp to pixels for the screen density; calling this method again
        // would add a second divider, because each call adds a decoration.
        rv_goods_list.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this,LinearLayoutManager.VERTICAL, ToolsUtils.dp2px(this,0.5f), UIUtils.getColor(R.color.color_DDDDDD),ToolsUtils.dp2px(this,8.0f)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call is paired with the one in onPause, so the analytics session covers only the
        // time this screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
