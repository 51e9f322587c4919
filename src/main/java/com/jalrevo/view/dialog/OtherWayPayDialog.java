/*
 * Shows the payment methods stored with LitePal that are left after removing PaywayEmu.CASH,
 * WEIXIN, ALIPAY, MEMBER_CARD and any with stopflag 1, as a vertical list. ButterKnife.bind in
 * onCreate fills rv_payway and wires the click handlers before initViewSet builds the list.
 * Tapping a row passes that PaywayDataBean to the callback and closes the dialog. Only bt_finish
 * among the wired views does anything in onViewClicked.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.OtherWayPayAdapter;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.module.PaywayDataBean;
import com.jalrevo.module.PaywayEmu;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Description :其他支付方式
 */

public class OtherWayPayDialog extends BaseDialog implements OtherWayPayAdapter.OnItemClickListener {


    /**
     * Receives the tapped payment method; onItemClick calls it without a null check.
     */
    private ReturnDataCallBack<PaywayDataBean> callBack;
    Context context;
    /**
     * Package-private so the generated binding class can assign it; stays null until
     * ButterKnife.bind runs.
     */
    RecyclerView rv_payway;

    public OtherWayPayDialog(Context context, ReturnDataCallBack<PaywayDataBean> callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_otherway_pay);
        // Must come before initViewSet, which dereferences rv_payway.
        ButterKnife.bind(this);
        initViewSet();
    }

    public void initViewSet() {
        //查询出所有的支付方式
        List<PaywayDataBean> payList = LitePal.findAll(PaywayDataBean.class);
        List<PaywayDataBean> list = new ArrayList<>();
        for (int i = 0; i < payList.size(); i++) {
            PaywayDataBean bean = payList.get(i);
            // The stored name is compared with each enum's payid; a bean whose name is null makes
            // this call throw.
            if (bean.getName().equals(PaywayEmu.CASH.getPayid())
                    || bean.getName().equals(PaywayEmu.WEIXIN.getPayid())
                    || bean.getName().equals(PaywayEmu.ALIPAY.getPayid())
                    || bean.getName().equals(PaywayEmu.MEMBER_CARD.getPayid())
                    || bean.getStopflag() == 1) {
                list.add(bean);
            }
        }
        // Matches are gathered first and removed afterwards, so the indexed loop never sees the
        // list shrink. For example, six stored methods including cash, WEIXIN and one stopped
        // method leave three rows.
        payList.removeAll(list);
        OtherWayPayAdapter otherWayPayAdapter = new OtherWayPayAdapter(context, payList);
        LinearLayoutManager layoutManage = new LinearLayoutManager(context);
        layoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        rv_payway.setLayoutManager(layoutManage);
        rv_payway.setAdapter(otherWayPayAdapter);
        otherWayPayAdapter.setOnItemClickListener(this);


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_coupon:
                //优惠券
                break;
            case R.id.tv_cup_cards:
                //银联卡
                break;
            case R.id.bt_finish:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(PaywayDataBean bean) {
        // The callback runs before the dialog is dismissed.
        callBack.returnData(bean);
        dismiss();
    }
}
