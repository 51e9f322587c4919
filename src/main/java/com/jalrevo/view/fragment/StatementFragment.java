/*
 * Shows a report menu of six entries. Each entry asks AuthPermissionsUtils about a permission code
 * and, depending on the result string, opens a statistics screen, shows a no-permission toast or
 * shows a retry toast. onCreateView inflates the layout once and keeps it, binds the views with
 * ButterKnife and sets the title; onDestroyView releases the binding. The purchase and wholesale
 * entries also refuse accounts for which ToolsUtils.isCashMan() is true. The two retail entries
 * instead require isCashManV2() or a stored CASHFLAG, and may also require approval in a
 * UserEmpowerDialog before the screen opens.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.callback.UserEmpowerReturnListener;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.activity.CashCollectionStatisticsActivity;
import com.jalrevo.view.activity.ProductSaleActivity;
import com.jalrevo.view.activity.WholeOrderStatisticsActivity;
import com.jalrevo.view.activity.WholeSaleStatisticsActivity;
import com.jalrevo.view.dialog.UserEmpowerDialog;

/**
 * mContext is inherited from YunBaseFragment and is used by every permission check and most
 * navigation calls below.
 */
public class StatementFragment extends YunBaseFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_purchase_put_repertory)
    LinearLayout llPurchasePutRepertory;
    @BindView(R.id.ll_retail_analyze)
    LinearLayout llRetailAnalyze;
    @BindView(R.id.ll_retail_money_much)
    LinearLayout llRetailMoneyMuch;
    @BindView(R.id.ll_whole_sale_statistics)
    LinearLayout llWholeSaleStatistics;
    @BindView(R.id.ll_purchase_put_repertory_order)
    LinearLayout ll_purchase_put_repertory_order;
    @BindView(R.id.ll_retail_PifaOrder)
    LinearLayout ll_retail_PifaOrder;
    /**
     * Root view inflated once and cached, so a recreated view reuses the same hierarchy instead of
     * being inflated again.
     */
    private View fragment_statement;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind() on it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container, no view is created and nothing is bound.
        if (container == null) {
            return null;
        }
        // Inflation happens only on the first call. attachToRoot is false because the fragment
        // framework adds the returned view to container itself.
        if(fragment_statement==null){
            fragment_statement = inflater.inflate(R.layout.fragment_statement, container, false);
        }
        // Binding runs on every call, even when the cached view is reused, so the fields and click
        // handlers are restored after a previous onDestroyView cleared them.
        unbinder = ButterKnife.bind(this, fragment_statement);
        initViews();
        return fragment_statement;
    }

    /**
     * One handler serves all six entries, and the view id selects the permission code and the
     * target screen. Navigation happens only inside the callback's sure(); cancel() is empty, so a
     * cancelled check leaves the user on this screen.
     */
    @OnClick({R.id.ll_purchase_put_repertory,R.id.ll_purchase_put_repertory_order,R.id.ll_retail_PifaOrder, R.id.ll_retail_analyze,R.id.ll_retail_money_much,R.id.ll_whole_sale_statistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_purchase_put_repertory://采购入库/退货
                AuthPermissionsUtils.getAuthPermission(mContext, "0307", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String var) {
                        // "0" grants access and "1" means the permission is absent; any other
                        // value, including null, is treated as a lookup failure with a retry
                        // message. Putting the literal first in each comparison avoids a
                        // NullPointerException on null. Every case below uses the same three-way
                        // handling.
                        if("0".equals(var)){
                            // Even when the permission is granted, getCanEnterFlag refuses
                            // isCashMan() accounts and shows its own toast.
                            if(getCanEnterFlag()){
                                WholeSaleStatisticsActivity.startActivity(mContext, WholeSaleStatisticsActivity.PURCHASE_PUT_REPERTORY);
                            }
                        }else if("1".equals(var)){//没确认权限
                            LogUtils.e("采购退货单据");
                            ToastUtils.showMessage(mContext,"无此权限");
                        }else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_purchase_put_repertory_order://采购订货统计
                AuthPermissionsUtils.getAuthPermission(mContext, "0306", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String var) {
                        if("0".equals(var)){
                            if(getCanEnterFlag()){
                                WholeOrderStatisticsActivity.startActivity(mContext,WholeOrderStatisticsActivity.Purchase_Order);
                            }
                        }else if("1".equals(var)){//没确权限
                            LogUtils.e("采购订货统计");
                            ToastUtils.showMessage(mContext,"无此权限");
                        }else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_retail_PifaOrder://批发订货统计
                // This entry shares WholeOrderStatisticsActivity with the purchase order entry and
                // differs only in its permission code and mode constant.
                AuthPermissionsUtils.getAuthPermission(mContext, "0406", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String var) {
                        if("0".equals(var)){
                            if(getCanEnterFlag()){
                                WholeOrderStatisticsActivity.startActivity(mContext,WholeOrderStatisticsActivity.Whole_Order);
                            }
                        }else if("1".equals(var)){//没确权限
                            LogUtils.e("批发订货统计");
                            ToastUtils.showMessage(mContext,"无此权限");
                        }else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_retail_analyze://零售利润统计

                AuthPermissionsUtils.getAuthPermission(mContext, "0214", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String var) {
                        if("0".equals(var)){
                            // Access needs isCashManV2() to be true, or else the stored CASHFLAG
                            // preference to equal "1"; a missing preference reads as an empty
                            // string and is refused. For example, isCashManV2() false with
                            // CASHFLAG "0" gives the no-permission toast.
                            if(ToolsUtils.isCashManV2()||(!ToolsUtils.isCashManV2()&&SharedPreferencesUtil.getString("CASHFLAG","").equals("1"))){
                                // When the cash statement center flag is off, a UserEmpowerDialog
                                // must approve first. The screen opens only if userEmpower reports
                                // true; a false result does nothing visible here.
                                if (!CashFlagUtils.getCashStatementCenterFlag()) {
                                    new UserEmpowerDialog(getActivity(), 27, new UserEmpowerReturnListener() {
                                        @Override
                                        public void userEmpower(boolean empowerResult) {
                                            if (empowerResult) {
                                                ProductSaleActivity.startActivity(getActivity());
                                            }

                                        }
                                    }).show();

                                } else {
                                    ProductSaleActivity.startActivity(getActivity());
                                }
                            }else {
                                ToastUtils.showMessage("无此权限！");
                            }
                        }else if("1".equals(var)){//没确权限
                            LogUtils.e("采购退货单据");
                            ToastUtils.showMessage(mContext,"无此权限");
                        }else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_retail_money_much://零售收款统计

                // Same gating as the retail profit entry, but this one opens
                // CashCollectionStatisticsActivity.
                AuthPermissionsUtils.getAuthPermission(mContext, "0210", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String var) {
                        if("0".equals(var)){
                            if(ToolsUtils.isCashManV2()||(!ToolsUtils.isCashManV2()&&SharedPreferencesUtil.getString("CASHFLAG","").equals("1"))){
                                if (!CashFlagUtils.getCashStatementCenterFlag()) {
                                    new UserEmpowerDialog(getActivity(), 27, new UserEmpowerReturnListener() {
                                        @Override
                                        public void userEmpower(boolean empowerResult) {
                                            if (empowerResult) {
                                                CashCollectionStatisticsActivity.startActivity(getActivity());
                                            }

                                        }
                                    }).show();

                                } else {
                                    CashCollectionStatisticsActivity.startActivity(getActivity());
                                }
                            }else {
                                ToastUtils.showMessage("无此权限！");
                            }
                        }else if("1".equals(var)){//没确权限
                            LogUtils.e("采购退货单据");
                            ToastUtils.showMessage(mContext,"无此权限");
                        }else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_whole_sale_statistics://批发发货统计

                // Uses getCanEnterFlag like the purchase entries and opens
                // WholeSaleStatisticsActivity in WHOLE_SALE mode, the same activity the purchase
                // entry opens with PURCHASE_PUT_REPERTORY.
                AuthPermissionsUtils.getAuthPermission(mContext, "0407", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String var) {
                        if("0".equals(var)){
                            if(getCanEnterFlag()){
                                WholeSaleStatisticsActivity.startActivity(mContext, WholeSaleStatisticsActivity.WHOLE_SALE);
                            }
                        }else if("1".equals(var)){//没确权限
                            LogUtils.e("采购退货单据");
                            ToastUtils.showMessage(mContext,"无此权限");
                        }else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;
            default:
                break;
        }
    }
    /**
     * Returns true unless ToolsUtils.isCashMan() flags the current account. In that case it shows
     * the no-permission toast itself, so callers only need to skip navigation when it returns
     * false.
     */
    private boolean getCanEnterFlag(){
         boolean flag=true;
         if(ToolsUtils.isCashMan()){
            flag=false;
             ToastUtils.showMessage("无此权限");
         }
         return flag;
    }
    private void initViews() {
        // Runs after binding in each onCreateView, so tvTitle is already set when the report title
        // text is applied.
        tvTitle.setText("报表");

    }
    /**
     * Releases the ButterKnife bindings when the view is torn down. fragment_statement itself is
     * kept, so the next onCreateView rebinds to the same inflated view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
