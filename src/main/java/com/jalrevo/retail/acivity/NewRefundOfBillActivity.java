/*
 * Lists sales records that can still be refunded and lets the clerk narrow them down before
 * starting a return. Records come from PayFlowDaoHelper. The full list keeps only one row per
 * saleId. A typed sale id queries that id directly, and a result from the filter screen re-queries
 * by member, salesman, time range and bill number. Every path ends in adapter.refresh, so the
 * adapter is the single shared view of the current result. The list also reloads whenever a
 * SaleMasterBean is posted on the EventBus; the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.retail.adapter.NewRefundOfBillAdapter;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.util.KeyboardUtil;
import com.jalrevo.util.SpHelpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 零售退货  从票据
 */
public class NewRefundOfBillActivity extends YunBaseActivity {


    RecyclerView rv_bill;
    EditText et_search;

    public static final int SRCEENRETAIL = 1;

    /**
     * Holds the last merged list, with one entry per saleId; it is reassigned on every full
     * reload.
     */
    private List<PayFlowBean> allPayFlowBeans;//合成一个流水账单号

    /**
     * Created in initData, so any refresh before onCreate has finished would find it null.
     */
    private NewRefundOfBillAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_of_bill);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    /**
     * t退货时加载列表刷新界面
     *
     * @param saleMasterBean 退货的全部成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(SaleMasterBean saleMasterBean) {
        allPayFlowBeans = mergeBySaleId(PayFlowDaoHelper.queryClerkListCanRefund("0", "1", "1"));
        // The cast holds because mergeBySaleId always returns an ArrayList.
        ArrayList<PayFlowBean> list = (ArrayList<PayFlowBean>) allPayFlowBeans;
        adapter.refresh(list);
    }

    public void initView() {
        EventBus.getDefault().register(this);

    }


    /**
     * The views are wired to this method by NewRefundOfBillActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, NewScreenRetailDocActivity.class);
                // The result comes back through onActivityResult under request code SRCEENRETAIL.
                startActivityForResult(intent, SRCEENRETAIL);
                break;
            case R.id.iv_search:
                String searchContent = et_search.getText().toString();
                List<PayFlowBean> payFlows;
                // An empty box restores the full merged list. Any text is treated as a sale id,
                // and those results are shown without merging.
                if (TextUtils.isEmpty(searchContent)) {
                    allPayFlowBeans = mergeBySaleId(PayFlowDaoHelper.queryClerkListCanRefund("0", "1", "1"));
                    ArrayList<PayFlowBean> list = (ArrayList<PayFlowBean>) allPayFlowBeans;
                    if (adapter != null) {
                        adapter.refresh(list);
                    }
                } else {
                    payFlows = PayFlowDaoHelper.queryClerkListBySaleid(searchContent);
                    ArrayList<PayFlowBean> list = (ArrayList<PayFlowBean>) payFlows;
                    adapter.refresh(list);

                }
                // The keyboard is hidden on both search branches so the refreshed list is visible.
                KeyboardUtil.hide_keyboard_from(this, view);
                break;
        }
    }

    public void initData() {
        List<PayFlowBean> allPayFlowBeans = mergeBySaleId(PayFlowDaoHelper.queryClerkListCanRefund("0", "1", "1"));
        rv_bill.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewRefundOfBillAdapter(this, (ArrayList<PayFlowBean>) allPayFlowBeans);
        rv_bill.setAdapter(adapter);
    }

    /**
     * 去重合并订单
     */
    private boolean checkisSame(List<PayFlowBean> newPayFlowBeans, PayFlowBean newPayFlowBean) {
        for (PayFlowBean payFlowBean : newPayFlowBeans) {
            if (payFlowBean.getSaleId().equals(newPayFlowBean.getSaleId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the first record of each saleId and preserves order, e.g. saleIds A, A, B, A become A,
     * B. The merge is quadratic in the input size.
     */
    private ArrayList<PayFlowBean> mergeBySaleId(List<PayFlowBean> payFlows) {
        ArrayList<PayFlowBean> merged = new ArrayList<>();
        for (PayFlowBean payFlowBean : payFlows) {
            if (!checkisSame(merged, payFlowBean)) {
                merged.add(payFlowBean);
            }
        }
        return merged;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results or a null Intent leave the list untouched.
        if (requestCode == SRCEENRETAIL && resultCode == RESULT_OK) {
            if (data != null) {
                MemberDataBean memberDataBean = (MemberDataBean) data.getSerializableExtra("MemberDataBean");
                SysUserBean sysUserBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
                // A missing time extra defaults to 0.
                long startTime = data.getLongExtra("startTime", 0);
                long endTime = data.getLongExtra("endTime", 0);
                String billno = data.getStringExtra("billno");

                screen(memberDataBean, sysUserBean, startTime, endTime, billno);
            }
        }
    }

    /**
     * 筛选购买的商品
     */
    public void screen(MemberDataBean memberDataBean, SysUserBean sysUserBean, long startTime, long endTime, String billno) {
        // A missing member or salesman becomes an empty string. A present one is turned into text
        // by concatenating it with an empty string.
        String memberId = memberDataBean != null ? memberDataBean.getVipno() + "" : "";
        String salesmanId = sysUserBean != null ? sysUserBean.getUserid() + "" : "";
        // Results are filtered by the current user from SpHelpUtils and are not merged by saleId.
        List<PayFlowBean> payFlows = PayFlowDaoHelper.queryClerkListByConditionV1(startTime, endTime, billno, memberId, "", salesmanId, "", SpHelpUtils.getUserId(), "1");
        ArrayList<PayFlowBean> list = (ArrayList<PayFlowBean>) payFlows;
        adapter.refresh(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so a destroyed activity no longer receives
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent onResume/onPause bracket the analytics page session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
