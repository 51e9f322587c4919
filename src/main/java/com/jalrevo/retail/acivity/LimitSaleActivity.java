/*
 * Shows a list of limit-sale items passed in the starting intent and lets the user continue the
 * sale at the old price or cancel. The list arrives as a Serializable extra and fills a vertical
 * RecyclerView with dividers. Choosing the old-price option posts a LimitSaleEvent on the default
 * EventBus and closes the screen. Cancel and back only close it.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.event.LimitSaleEvent;
import com.jalrevo.retail.adapter.LimitSaleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LimitSaleActivity extends YunBaseActivity {
    @BindView(R.id.rv_limit_sale)
    RecyclerView rvLimitSale;
    @BindView(R.id.bt_old_price_sale)
    Button btOldPriceSale;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private List<LimitSaleBean> list;

    /**
     * The list must really be an ArrayList, since it is cast to one so that it can travel as a
     * Serializable extra; any other List type throws ClassCastException here.
     */
    public static void startCurrActivity(YunBaseActivity activity,List<LimitSaleBean> list){
        Intent intent = new Intent(activity,LimitSaleActivity.class);
        intent.putExtra("list", (ArrayList) list);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit_sale);
        ButterKnife.bind(this);
        initIntentData();
        initRecycler();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // The extra is read back under the same "list" key used in startCurrActivity; it stays
            // null if the extra is missing.
            list = (List<LimitSaleBean>) getIntent().getSerializableExtra("list");
        }
    }

    private void initRecycler() {
        // With a null or empty list no adapter is attached, so the screen shows no rows but the
        // buttons still work.
        if(list !=null && list.size() > 0){
            LimitSaleAdapter adapter = new LimitSaleAdapter(this,list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvLimitSale.addItemDecoration(new DividerItemDecoration(this,RecyclerView.VERTICAL));
            rvLimitSale.setLayoutManager(layoutManager);
            rvLimitSale.setAdapter(adapter);
        }
    }

    @OnClick({R.id.bt_old_price_sale, R.id.bt_cancel,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_old_price_sale:
                // The event is posted before finish, so whoever is subscribed on the default bus
                // can go on with the sale at the old price.
                EventBus.getDefault().post(new LimitSaleEvent());
                finish();
                break;
            case R.id.iv_back:
            // Back and cancel share one branch: both close the screen without posting any event.
            case R.id.bt_cancel:
                finish();
                break;
        }
    }
}
