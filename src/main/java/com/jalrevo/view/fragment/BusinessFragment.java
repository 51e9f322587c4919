/*
 * Builds a business menu screen whose rows cover wholesale, purchase, transfer, stock, price
 * adjustment, retail and member functions, and each row opens another screen. onCreateView
 * inflates the layout once and caches it, binds the rows with ButterKnife and sets row visibility;
 * onDestroyView releases that binding. A single click handler dispatches on the row id. Most rows
 * first ask AuthPermissionsUtils about a permission code, where "0" means granted, "1" means
 * denied and anything else means the lookup failed; granted rows then pass getCanEnterFlag before
 * the target screen starts. The retail rows and some member rows check cash flags instead and may
 * show a UserEmpowerDialog, and two rows run an extra background lookup before navigating.
 */
package com.jalrevo.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.activity.RequisitionBillsActivity;
import com.jalrevo.activity.adjustmentprice.AdjustPriceSaleBillsActivity;
import com.jalrevo.activity.adjustmentprice.NotAdjustmentPriceActivity;
import com.jalrevo.activity.member.MemberHairpinActivity;
import com.jalrevo.activity.member.MemberIntoShopNotifyActivity;
import com.jalrevo.activity.member.MemberPayActivity;
import com.jalrevo.activity.member.MemberPointManagerActivity;
import com.jalrevo.activity.member.MemberRechargeActivity;
import com.jalrevo.activity.member.MemberRecordDetailActivity;
import com.jalrevo.activity.member.TimeCardManagerActivity;
import com.jalrevo.activity.member.TimeCardSaleActivity;
import com.jalrevo.activity.purchaseorder.PurchaseOrderBillsActivity;
import com.jalrevo.activity.stockadjust.StockAdjustmentActivity;
import com.jalrevo.activity.stockadjust.StockPlanActivity;
import com.jalrevo.activity.wholesaleorder.WholeOrderBillsActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.callback.UserEmpowerReturnListener;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.StockTalkingBean;
import com.jalrevo.module.Store;
import com.jalrevo.retail.acivity.NewRetailDocumentsActivity;
import com.jalrevo.retail.acivity.NewRetailPayActivity;
import com.jalrevo.retail.acivity.NewRetailReturnActivity;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.activity.NewRepertoryQueryActivity;
import com.jalrevo.view.activity.PurchaseBillsActivity;
import com.jalrevo.view.activity.PurchaseReturnBillsActivity;
import com.jalrevo.view.activity.RequisitionStoreActivity;
import com.jalrevo.view.activity.RequisitionWantApplyActivity;
import com.jalrevo.view.activity.SelectClientActivity;
import com.jalrevo.view.activity.SelectGrocersActivity;
import com.jalrevo.view.activity.StockTalkingActivity;
import com.jalrevo.view.activity.StockTalkingNotCheckActivity;
import com.jalrevo.view.activity.WantProductApplyActivity;
import com.jalrevo.view.activity.WholeSaleBillsActivity;
import com.jalrevo.view.activity.WholeSaleReturnBillsActivity;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Relies on mContext from YunBaseFragment for several jobs: starting activities, showing and
 * dismissing the custom progress dialog, and bindUntilEvent lifecycle binding for Rx streams.
 */
public class BusinessFragment extends YunBaseFragment {
    Unbinder unbinder;
    /**
     * Root view, inflated only the first time and reused on later onCreateView calls. Visibility
     * changes made by earlier initViews runs therefore carry over to the reused view.
     */
    private View fragment_business;
    /**
     * Row views bound by ButterKnife from fragment_business. initViews reads the four order and
     * bill rows, the two time-card rows and the notify row. Clicks on every row arrive in
     * onViewClicked by id.
     */
    @BindView(R.id.ll_whole_order)
    LinearLayout llWholeOrder;
    @BindView(R.id.ll_whole_order_bills)
    LinearLayout llWholeOrderBills;
    @BindView(R.id.ll_whole_sale)
    LinearLayout llWholeSale;
    @BindView(R.id.ll_whole_bills)
    LinearLayout llWholeBills;
    @BindView(R.id.ll_whole_back)
    LinearLayout llWholeBack;
    @BindView(R.id.ll_whole_bills_return)
    LinearLayout llWholeBillsReturn;
    @BindView(R.id.ll_purchase_order)
    LinearLayout llPurchaseOrder;
    @BindView(R.id.ll_purchase_order_bills)
    LinearLayout llPurchaseOrderBills;
    @BindView(R.id.ll_purchase_put_repertory)
    LinearLayout llPurchasePutRepertory;
    @BindView(R.id.ll_purchase_bill)
    LinearLayout llPurchaseBill;
    @BindView(R.id.ll_purchase_back)
    LinearLayout llPurchaseBack;
    @BindView(R.id.ll_purchase_bill_return)
    LinearLayout llPurchaseBillReturn;
    @BindView(R.id.ll_requisition_apply)
    LinearLayout llRequisitionApply;
    @BindView(R.id.ll_requisition_search)
    LinearLayout llRequisitionSearch;
    @BindView(R.id.ll_repertory_apply)
    LinearLayout llRepertoryApply;
    @BindView(R.id.ll_repertory_search)
    LinearLayout llRepertorySearch;
    @BindView(R.id.ll_stock_adjustment)
    LinearLayout llStockAdjustment;
    @BindView(R.id.ll_stock_plan)
    LinearLayout llStockPlan;
    @BindView(R.id.ll_price_adjustment)
    LinearLayout llPriceAdjustment;
    @BindView(R.id.ll_price_adjustment_document)
    LinearLayout llPriceAdjustmentDocument;
    @BindView(R.id.ll_send_receive)
    LinearLayout llSendReceive;
    @BindView(R.id.ll_retail_sale)
    LinearLayout llRetailSale;
    @BindView(R.id.ll_retail_bills)
    LinearLayout llRetailBills;
    @BindView(R.id.ll_retail_back)
    LinearLayout llRetailBack;
    @BindView(R.id.ll_time_card_manager)
    LinearLayout llTimeCardManager;
    @BindView(R.id.ll_time_card_sale)
    LinearLayout llTimeCardSale;
    @BindView(R.id.ll_point_manager)
    LinearLayout llPointManager;
    @BindView(R.id.ll_member_recharge)
    LinearLayout llMemberRecharge;
    @BindView(R.id.ll_change_record)
    LinearLayout llChangeRecord;
    @BindView(R.id.ll_member_hairpin)
    LinearLayout llMemberHairpin;
    @BindView(R.id.ll_member_notify)
    LinearLayout llMemberNotify;
    @BindView(R.id.ll_apply_bill)
    LinearLayout llApplyBill;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nothing to attach to, so no view is created and the
        // fragment shows no UI.
        if (container == null) {
            return null;
        }
        // Inflation is skipped when a view already exists, for example when onCreateView runs
        // again after onDestroyView while this fragment instance is still alive.
        if (fragment_business == null) {
            fragment_business = inflater.inflate(R.layout.fragment_business, container, false);
        }
        LogUtils.d("BusinessFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>BusinessFragment。。。。");
        // Binding runs on each call, even for the cached view, because onDestroyView unbinds it.
        // initViews has to come after this line because it dereferences the bound rows.
        unbinder = ButterKnife.bind(this, fragment_business);
        initViews();
        return fragment_business;
    }

    /**
     * Applies visibility rules. Time-card rows are removed when onlyNoMomVersion reports true, the
     * member notify row needs a system manager or the store notify setting, and four order and
     * bill rows are forced visible.
     */
    private void initViews() {
        if (ToolsUtils.onlyNoMomVersion()) {
            llTimeCardManager.setVisibility(View.GONE);
            llTimeCardSale.setVisibility(View.GONE);
        }
        // Example: a non-manager whose getMemberStoreNotify() returns false loses the row. A
        // system manager keeps it whatever the setting.
        if (!ToolsUtils.isSysMan() && !SpHelpUtils.getMemberStoreNotify()) {
            llMemberNotify.setVisibility(View.GONE);
        }
        // These four rows are shown for every user whatever the layout says. Access is still gated
        // later by their permission codes in onViewClicked.
        llWholeOrder.setVisibility(View.VISIBLE);
        llWholeOrderBills.setVisibility(View.VISIBLE);
        llPurchaseOrder.setVisibility(View.VISIBLE);
        llPurchaseOrderBills.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_whole_order, R.id.ll_whole_order_bills, R.id.ll_whole_sale, R.id.ll_whole_bills, R.id.ll_whole_back, R.id.ll_whole_bills_return, R.id.ll_purchase_order, R.id.ll_purchase_order_bills, R.id.ll_purchase_put_repertory, R.id.ll_purchase_bill, R.id.ll_purchase_back, R.id.ll_purchase_bill_return, R.id.ll_requisition_apply, R.id.ll_requisition_search, R.id.ll_repertory_apply, R.id.ll_repertory_search, R.id.ll_stock_adjustment, R.id.ll_stock_plan, R.id.ll_price_adjustment, R.id.ll_price_adjustment_document, R.id.ll_send_receive, R.id.ll_retail_sale, R.id.ll_retail_bills, R.id.ll_retail_back, R.id.ll_member_pay, R.id.ll_time_card_manager, R.id.ll_time_card_sale, R.id.ll_point_manager, R.id.ll_member_recharge, R.id.ll_change_record, R.id.ll_member_hairpin, R.id.ll_member_notify, R.id.ll_apply_bill})
    public void onViewClicked(View view) {
        // Permission-gated cases share one shape. getAuthPermission calls sure() with "0" to
        // proceed, "1" to show the no-permission toast, and any other string to show the retry
        // toast. Every cancel() body is empty, so nothing happens on that path.
        switch (view.getId()) {
            case R.id.ll_apply_bill://要货单据
                // Code 090103 guards the want-product bill list. The granted path still goes
                // through getCanEnterFlag, so a cash-man user is refused even after a "0" reply.
                AuthPermissionsUtils.getAuthPermission(mContext, "090103", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                WantProductApplyActivity.startActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("要货单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_whole_order://批发订货
                // Opens client selection with WHOLE_ORDER_TYPE under code 0403. The wholesale sale
                // and wholesale return rows reuse the same SelectClientActivity with other type
                // constants.
                AuthPermissionsUtils.getAuthPermission(mContext, "0403", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                SelectClientActivity.startActivity(mContext, SelectClientActivity.WHOLE_ORDER_TYPE);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("批发订货");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }
                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_whole_order_bills://批发单据
                // Code 040403 is shared with ll_whole_bills below, so the same grant opens both
                // WholeOrderBillsActivity and WholeSaleBillsActivity.
                AuthPermissionsUtils.getAuthPermission(mContext, "040403", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                WholeOrderBillsActivity.startActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("批发单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }
                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_whole_sale:
                // Wholesale sale is checked under code 0404. It opens the same client picker as
                // ordering, but with WHOLE_SALE_TYPE.
                AuthPermissionsUtils.getAuthPermission(mContext, "0404", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                SelectClientActivity.startActivity(mContext, SelectClientActivity.WHOLE_SALE_TYPE);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("批发销售");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_whole_bills://批发单据
                // The same code as the order bills row, but this row's granted path starts
                // WholeSaleBillsActivity.
                AuthPermissionsUtils.getAuthPermission(mContext, "040403", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                WholeSaleBillsActivity.startActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("批发单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_whole_back://批发退货
                // The return flow uses code 0405 and WHOLE_SALE_TYPE_RETURN. Its bill list, the
                // next case, is checked under its own code 040503.
                AuthPermissionsUtils.getAuthPermission(mContext, "0405", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                SelectClientActivity.startActivity(mContext, SelectClientActivity.WHOLE_SALE_TYPE_RETURN);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("批发退货");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
            case R.id.ll_whole_bills_return://批发退货单据
                AuthPermissionsUtils.getAuthPermission(mContext, "040503", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                WholeSaleReturnBillsActivity.startActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("批发退货单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_purchase_order://采购订货
                // Besides the permission and cash-man checks, ToolsUtils.isSupflag() must be true.
                // If it is false the tap does nothing and shows no toast.
                AuthPermissionsUtils.getAuthPermission(mContext, "0303", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                if (ToolsUtils.isSupflag()) {
                                    SelectGrocersActivity.startActivity(mContext, SelectGrocersActivity.PURCHASE_PUT_Order);
                                }
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("采购订货");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_purchase_order_bills://采购单据
                // Code 030403 is also used by ll_purchase_bill, which opens PurchaseBillsActivity
                // instead of PurchaseOrderBillsActivity.
                AuthPermissionsUtils.getAuthPermission(mContext, "030403", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                PurchaseOrderBillsActivity.startActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("采购单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_purchase_put_repertory:
                // Follows the purchase-order pattern: code 0304, then isSupflag() before
                // SelectGrocersActivity opens in PURCHASE_PUT_REPERTORY mode. The unbraced if
                // covers only the start call.
                AuthPermissionsUtils.getAuthPermission(mContext, "0304", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                if (ToolsUtils.isSupflag())
                                    SelectGrocersActivity.startActivity(mContext, SelectGrocersActivity.PURCHASE_PUT_REPERTORY);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("采购入库");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_purchase_bill://采购单据
                AuthPermissionsUtils.getAuthPermission(mContext, "030403", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                PurchaseBillsActivity.startActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("采购单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_purchase_back:
                // Purchase return uses code 0305. Like the other SelectGrocersActivity rows, it
                // stays silent when isSupflag() is false.
                AuthPermissionsUtils.getAuthPermission(mContext, "0305", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                if (ToolsUtils.isSupflag()) {
                                    SelectGrocersActivity.startActivity(mContext, SelectGrocersActivity.PURCHASE_PUT_REPERTORY_RETURN);
                                }
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("采购退货");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_purchase_bill_return://采购退货单据
                // Return bills have their own code, 030503, separate from the 0305 that gates
                // starting a return.
                AuthPermissionsUtils.getAuthPermission(mContext, "030503", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                PurchaseReturnBillsActivity.startActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("采购退货单据");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_requisition_apply://要货申请
                // Granted users go through toWantApply, which resolves the default sending store
                // before opening the application screen.
                AuthPermissionsUtils.getAuthPermission(mContext, "090101", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                toWantApply();
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("要货申请");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_requisition_search://调拨单
                // Opens RequisitionStoreActivity in REQUISITION mode and passes the extra argument
                // 1 as is.
                AuthPermissionsUtils.getAuthPermission(mContext, "090201", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                RequisitionStoreActivity.startCurrentActivity(mContext, RequisitionStoreActivity.REQUISITION, 1);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("调拨单");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_repertory_apply:
                // Code 050201 is checked here. If no pending bills come back, hasPermissionAdd
                // checks it again through getAuthPermissionV2 before a new bill can be started.
                AuthPermissionsUtils.getAuthPermission(mContext, "050201", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                searchStockTalkingNotCheckBills();
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("预盘点");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }
                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_repertory_search:
                // Stock query is checked under code 0507 and opened through
                // NewRepertoryQueryActivity's own starter.
                AuthPermissionsUtils.getAuthPermission(mContext, "0507", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                NewRepertoryQueryActivity.startRepertoryQueryActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("库存查询");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_stock_adjustment:
                // Stock adjustment follows the standard gated pattern under code 0504.
                AuthPermissionsUtils.getAuthPermission(mContext, "0504", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                StockAdjustmentActivity.startCurrActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("库存调整");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            // Stock plan opens with no permission check and no getCanEnterFlag, so cash-man users
            // reach it too.
            case R.id.ll_stock_plan:
                StockPlanActivity.startActivity(mContext);
                break;
            case R.id.ll_price_adjustment:
                // Passes the literal "1" to NotAdjustmentPriceActivity. Both price rows log the
                // same label on denial, so log lines alone do not tell them apart.
                AuthPermissionsUtils.getAuthPermission(mContext, "0204", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                NotAdjustmentPriceActivity.startCurrActivity(mContext, "1");
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("调价单");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_price_adjustment_document:
                // The document list uses code 020403, which is distinct from the 0204 used by the
                // row above.
                AuthPermissionsUtils.getAuthPermission(mContext, "020403", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                AdjustPriceSaleBillsActivity.startActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("调价单");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_send_receive:
                // Lists requisition bills under code 090203. The transfer row uses the related
                // code 090201.
                AuthPermissionsUtils.getAuthPermission(mContext, "090203", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String auth) {
                        if ("0".equals(auth)) {
                            if (getCanEnterFlag()) {
                                RequisitionBillsActivity.startActivity(mContext);
                            }
                        } else if ("1".equals(auth)) {
                            LogUtils.e("配送验收");
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_retail_sale:
                // The retail rows are refused only when the user is not cash-man V2 and the
                // CASHFLAG preference is not "1". Inside the bracket isCashManV2() is already
                // known to be false, so the test reduces to that pair. Example: with CASHFLAG "1"
                // a non-cash-man gets in; a missing flag reads as "" and is refused.
                if (!ToolsUtils.isCashManV2() && (ToolsUtils.isCashManV2() || !SharedPreferencesUtil.getString("CASHFLAG", "").equals("1"))) {
                    ToastUtils.showMessage("无此权限！");
                    return;
                }
                // This row has no permission code and no getCanEnterFlag. Null is passed as the
                // second argument to the pay screen's starter.
                NewRetailPayActivity.startActivity(mContext, null);
                break;
            case R.id.ll_retail_bills:
                if (!ToolsUtils.isCashManV2() && (ToolsUtils.isCashManV2() || !SharedPreferencesUtil.getString("CASHFLAG", "").equals("1"))) {
                    ToastUtils.showMessage("无此权限！");
                    return;
                }
                // When the trade-search flag is set, the documents screen opens directly.
                // Otherwise a UserEmpowerDialog with code 14 asks for authorisation, and the
                // screen opens only when the listener reports true.
                if (CashFlagUtils.getCashTradeSearchFlag()) {
                    Intent intent = new Intent(getActivity(), NewRetailDocumentsActivity.class);
                    mContext.startActivity(intent);
                } else {
                    new UserEmpowerDialog(
                            getActivity(),
                            14,
                            new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean isTrue) {
                                    if (isTrue) {
                                        Intent intent = new Intent(getActivity(), NewRetailDocumentsActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }).show();
                }
                break;
            case R.id.ll_retail_back:
                if (!ToolsUtils.isCashManV2() && (ToolsUtils.isCashManV2() || !SharedPreferencesUtil.getString("CASHFLAG", "").equals("1"))) {
                    ToastUtils.showMessage("无此权限！");
                    return;
                }
                // Same pattern with the return-by-product flag and dialog code 8. The direct path
                // casts getActivity() to YunBaseActivity, so the host must be one; the authorised
                // path passes mContext instead.
                if (CashFlagUtils.getCashReturnByProductFlag()) {
                    NewRetailReturnActivity.startActivity(((YunBaseActivity) getActivity()));
                } else {
                    new UserEmpowerDialog(
                            getActivity(),
                            8,
                            new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean isTrue) {
                                    if (isTrue) {
                                        NewRetailReturnActivity.startActivity(mContext);
                                    }
                                }
                            }).show();
                }
                break;
            case R.id.ll_member_pay:
                // The Membe_KK preference is read with the default "0" and logged before the same
                // value is tested.
                LogUtils.d("会员收款:::" + SharedPreferencesUtils.get("Membe_KK", "0"));
                // Non-managers with Membe_KK equal to "0" need authorisation through dialog code
                // 145. The return skips the unconditional start below, which runs for managers or
                // for any other stored value.
                if (!ToolsUtils.isSysMan() && SharedPreferencesUtils.get("Membe_KK", "0").equals("0")) {
                    new UserEmpowerDialog(mContext, 145, new UserEmpowerReturnListener() {
                        @Override
                        public void userEmpower(boolean empower) {
                            if (empower) {
                                MemberPayActivity.startCurrentActivity(mContext);
                            }
                        }
                    }).show();
                    return;
                }
                MemberPayActivity.startCurrentActivity(mContext);
                break;
            case R.id.ll_time_card_sale:
                // Time-card rows open directly. initViews hides them when onlyNoMomVersion is
                // true, and a GONE view receives no taps.
                TimeCardSaleActivity.startCurrentActivity(mContext);
                break;
            case R.id.ll_time_card_manager:
                TimeCardManagerActivity.startCurrentActivity(mContext);
                break;
            case R.id.ll_member_recharge:
                // The device check comes first and has no authorisation fallback, so a device
                // without charge rights is refused even for a system manager. Only after it passes
                // is the user-level recharge flag checked, where dialog code 3 can still grant
                // access.
                if (!SpHelpUtils.getDeviceCharge()) {
                    ToastUtils.showMessage("设备号无储卡充值权限");
                    return;
                }
                if (!ToolsUtils.isSysMan() && !CashFlagUtils.getCashCardRechargeFlag()) {
                    new UserEmpowerDialog(mContext, 3, new UserEmpowerReturnListener() {
                        @Override
                        public void userEmpower(boolean empower) {
                            if (empower) {
                                MemberRechargeActivity.startCurrentActivity(mContext);
                            }
                        }
                    }).show();
                    return;
                }
                MemberRechargeActivity.startCurrentActivity(mContext);
                break;
            case R.id.ll_point_manager:
                // Point management, change records and in-shop notify open with no checks here.
                // The notify row is hidden in initViews for users it should not reach.
                MemberPointManagerActivity.startCurrentActivity(mContext);
                break;
            case R.id.ll_change_record:
                MemberRecordDetailActivity.startCurrentActivity(mContext);
                break;
            case R.id.ll_member_hairpin:
                // Mirrors the recharge user check, including the same dialog code 3. It uses
                // if/else instead of an early return, with the same result.
                if (!ToolsUtils.isSysMan() && !CashFlagUtils.getCashMemberPublishFlag()) {

                    new UserEmpowerDialog(mContext, 3, new UserEmpowerReturnListener() {
                        @Override
                        public void userEmpower(boolean empower) {
                            if (empower) {
                                MemberHairpinActivity.startCurrentActivity(mContext);
                            }
                        }
                    }).show();
                } else {
                    MemberHairpinActivity.startCurrentActivity(mContext);
                }
                break;
            case R.id.ll_member_notify:
                MemberIntoShopNotifyActivity.startCurrentActivity(mContext);
                break;
        }
    }

    /**
     * Opens the want-apply screen in ADD mode. When a default sending store id is stored, the
     * screen gets a Store filled from the local database; when none is stored, it gets null.
     */
    private void toWantApply() {
        final Store store = new Store();
        // defsendsid holds the default sending store id as a string. A blank value is handled by
        // the else branch at the end, which passes a null store.
        String id = (String) SharedPreferencesUtils.get("defsendsid", "");
        WriteErrorLogUtils.writeErrorLog(null, "toWantApply()", "id--------->" + id, "");
        if (StringUtils.isNotBlank(id)) {
            // Integer.parseInt throws NumberFormatException for a non-numeric id. That exception
            // leaves this method before the observable is built.
            store.setId(Integer.parseInt(id));
            Observable
                    .create((ObservableOnSubscribe<Store>) emitter -> {
                        List<StoreBean> list = StoreDaoHelper.queryById(id);
                        if (list != null && list.size() > 0) {
                            StoreBean bean = list.get(0);
                            store.setDistprice(bean.getDistprice());
                            store.setDistpricerate(bean.getDistpricerate());
                            store.setName(bean.getName());
                        }
                        emitter.onNext(store);
                        emitter.onComplete();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mContext.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<Store>() {
                        @Override
                        public void onSuccess(Store store) {
                            WriteErrorLogUtils.writeErrorLog(null, "toWantApply()", "store--------->" + new Gson().toJson(store), "");
                            // A blank name is what a missing row looks like. Example: defsendsid
                            // "12" with no StoreBean 12 leaves only id 12 set, so the user sees
                            // the re-login toast instead of the apply screen.
                            if (StringUtils.isBlank(store.getName())) {
                                ToastUtils.showMessage("获取门店信息失败，请重新登录");
                            } else {
                                RequisitionWantApplyActivity.startCurrentActivity(mContext, RequisitionWantApplyActivity.ADD, null, store);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // A failure in the database lookup gets the same toast as a missing
                            // row, and the throwable is written to the error log.
                            ToastUtils.showMessage("获取门店信息失败，请重新登录");
                            WriteErrorLogUtils.writeErrorLog(null, "toWantApply()", "t--------->" + t.toString(), "");
                        }
                    });
        } else {
            RequisitionWantApplyActivity.startCurrentActivity(mContext, RequisitionWantApplyActivity.ADD, null, null);
        }
    }

    /**
     * Shows a progress dialog and fetches the current store's stock-taking bills with the fixed
     * arguments shown. A non-empty list opens the not-checked list. Every other outcome ends in
     * hasPermissionAdd, which then dismisses the dialog.
     */
    private void searchStockTalkingNotCheckBills() {
        mContext.showCustomDialog("查询单据中...");
        Observable<RootDataBean<StockTalkingBean>> mApi = RetrofitApi.getApi().getStockTalkingBills(null, null,
                50
                , null, 1, null, 0, (String) SharedPreferencesUtils.get("store_id", ""));
        mApi.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<RootDataBean<StockTalkingBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StockTalkingBean> stockTalkingBeanRootDataBean) {
                        // retcode 0 marks success. A null body, a non-zero retcode, null data and
                        // an empty list are all treated as nothing pending.
                        if (stockTalkingBeanRootDataBean != null && stockTalkingBeanRootDataBean.getRetcode() == 0) {
                            StockTalkingBean data = stockTalkingBeanRootDataBean.getData();
                            if (data != null) {
                                List<StockTalkingBean.ListBean> list = data.getList();
                                if (list != null && list.size() > 0) {
                                    // The dialog is dismissed only after the list screen is
                                    // started, so it stays up during the launch.
                                    StockTalkingNotCheckActivity.startActivity(mContext, list);
                                    mContext.dismissCustomDialog();
                                } else {
                                    hasPermissionAdd();
                                }
                            } else {
                                hasPermissionAdd();
                            }
                        } else {
                            hasPermissionAdd();

                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Network or parse errors are handled like an empty result, so the user
                        // can still go on to create a new bill.
                        hasPermissionAdd();
                    }
                });
    }

    /**
     * Second permission check, this time through getAuthPermissionV2 with the same code 050201.
     * Each sure() branch dismisses the progress dialog opened by searchStockTalkingNotCheckBills.
     * The granted branch opens StockTalkingActivity in ADD mode with no bill.
     */
    private void hasPermissionAdd() {
        AuthPermissionsUtils.getAuthPermissionV2(mContext, "050201", new SureCancelCallBack<String>() {
            @Override
            public void sure(String auth) {
                if ("0".equals(auth)) {
                    mContext.dismissCustomDialog();
                    StockTalkingActivity.startActivity(mContext, null, StockTalkingActivity.ADD);

                } else if ("1".equals(auth)) {
                    mContext.dismissCustomDialog();
                    ToastUtils.showMessage(mContext, "无此权限");
                } else {
                    mContext.dismissCustomDialog();
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    //获取门店Sid
    private String getBSid() {
        // Head stores get an empty sid. Any other store gets the current store sid from
        // SpHelpUtils.
        if (ToolsUtils.isHeadStore()) {
            return "";
        }
        return SpHelpUtils.getCurrentStoreSid();
    }

    /**
     * Cash-man users are refused here with a toast, so callers only need to skip navigation on
     * false. Everyone else gets true. isCashMan here is a separate check from the isCashManV2 used
     * by the retail rows.
     */
    private boolean getCanEnterFlag() {
        boolean canEnter = true;
        if (ToolsUtils.isCashMan()) {
            canEnter = false;
            ToastUtils.showMessage("无此权限");
        }
        return canEnter;
    }

    @Override
    public void onDestroyView() {
        // super runs first. Then the ButterKnife binding is released and nulled, while the cached
        // fragment_business view is kept for rebinding on the next onCreateView.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
