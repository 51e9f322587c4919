/*
 * Connects BusinessFragment to its inflated layout. The constructor must run on the UI thread with
 * the layout root as source. For each id it looks the view up, writes it into the fragment's
 * package-visible field and attaches a click listener that calls target.onViewClicked with the
 * clicked view. The binding keeps the target plus a second private reference to every clickable
 * view, because the listeners capture the fragment and would otherwise keep it reachable. unbind
 * is the single teardown call and may run only once; after it the fragment's fields are null and
 * no listener points back to the fragment.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills BusinessFragment's 32 view fields and routes clicks on 33 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and nulled first thing in unbind, so a null
   * value means the bindings are already cleared and a second unbind throws.
   */
  private BusinessFragment target;

  /**
   * Each *View field holds the same view that got a listener, kept so unbind can detach it even
   * where the fragment has no field for it. There are 33 of these holders against 32 fragment
   * fields.
   */
  private View llWholeOrderView;
  private View llWholeOrderBillsView;
  private View llWholeSaleView;
  private View llWholeBillsView;
  private View llWholeBackView;
  private View llWholeBillsReturnView;
  private View llPurchaseOrderView;
  private View llPurchaseOrderBillsView;
  private View llPurchasePutRepertoryView;
  private View llPurchaseBillView;
  private View llPurchaseBackView;
  private View llPurchaseBillReturnView;
  private View llRequisitionApplyView;
  private View llRequisitionSearchView;
  private View llRepertoryApplyView;
  private View llRepertorySearchView;
  private View llStockAdjustmentView;
  private View llStockPlanView;
  private View llPriceAdjustmentView;
  private View llPriceAdjustmentDocumentView;
  private View llSendReceiveView;
  private View llRetailSaleView;
  private View llRetailBillsView;
  private View llRetailBackView;
  private View llTimeCardManagerView;
  private View llTimeCardSaleView;
  private View llPointManagerView;
  private View llMemberRechargeView;
  private View llChangeRecordView;
  private View llMemberHairpinView;
  private View llMemberNotifyView;
  private View llApplyBillView;
  /**
   * Only reference to the ll_member_pay view. The fragment has no field for this id, so this
   * holder is the sole way unbind reaches the view to remove its listener.
   */
  private View llMemberPayView;

  /**
   * Call on the main thread after the layout holding all 33 ids is inflated. source is the root
   * that is searched, so passing a view that lacks any of the ids aborts binding at that id.
   */
  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    // Reused scratch variable. Each block finds the view once and uses that one instance for the
    // field, the holder and the listener, so all three always refer to the same object.
    View view;
    // findRequiredView throws IllegalStateException when the id is not under source. The
    // description string is used only in that message, to name the field and method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.ll_whole_order, "field 'llWholeOrder' and method 'onViewClicked'");
    // castView repeats the id and a field description for its own error message. It throws if the
    // found view is not a LinearLayout, for example if the layout turns ll_whole_order into
    // another widget type.
    target.llWholeOrder = Utils.castView(view, R.id.ll_whole_order, "field 'llWholeOrder'", LinearLayout.class);
    llWholeOrderView = view;
    // DebouncingOnClickListener passes one click to doClick and then ignores further clicks until
    // it re-enables itself through a post to the main thread. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so nulling this.target in unbind
        // does not stop this call; only removing the listener does. p0 is the clicked view, which
        // lets onViewClicked branch on its id.
        target.onViewClicked(p0);
      }
    });
    // The blocks do not depend on each other. However, the first missing id aborts the
    // constructor, which leaves earlier fields set and earlier listeners attached while later ones
    // stay unset.
    view = Utils.findRequiredView(source, R.id.ll_whole_order_bills, "field 'llWholeOrderBills' and method 'onViewClicked'");
    target.llWholeOrderBills = Utils.castView(view, R.id.ll_whole_order_bills, "field 'llWholeOrderBills'", LinearLayout.class);
    llWholeOrderBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_sale, "field 'llWholeSale' and method 'onViewClicked'");
    target.llWholeSale = Utils.castView(view, R.id.ll_whole_sale, "field 'llWholeSale'", LinearLayout.class);
    llWholeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_bills, "field 'llWholeBills' and method 'onViewClicked'");
    target.llWholeBills = Utils.castView(view, R.id.ll_whole_bills, "field 'llWholeBills'", LinearLayout.class);
    llWholeBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_back, "field 'llWholeBack' and method 'onViewClicked'");
    target.llWholeBack = Utils.castView(view, R.id.ll_whole_back, "field 'llWholeBack'", LinearLayout.class);
    llWholeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_bills_return, "field 'llWholeBillsReturn' and method 'onViewClicked'");
    target.llWholeBillsReturn = Utils.castView(view, R.id.ll_whole_bills_return, "field 'llWholeBillsReturn'", LinearLayout.class);
    llWholeBillsReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The purchase rows repeat the same find, cast, store and listen steps. A new clickable row
    // needs all four steps, plus matching lines in both halves of unbind.
    view = Utils.findRequiredView(source, R.id.ll_purchase_order, "field 'llPurchaseOrder' and method 'onViewClicked'");
    target.llPurchaseOrder = Utils.castView(view, R.id.ll_purchase_order, "field 'llPurchaseOrder'", LinearLayout.class);
    llPurchaseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_order_bills, "field 'llPurchaseOrderBills' and method 'onViewClicked'");
    target.llPurchaseOrderBills = Utils.castView(view, R.id.ll_purchase_order_bills, "field 'llPurchaseOrderBills'", LinearLayout.class);
    llPurchaseOrderBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_put_repertory, "field 'llPurchasePutRepertory' and method 'onViewClicked'");
    target.llPurchasePutRepertory = Utils.castView(view, R.id.ll_purchase_put_repertory, "field 'llPurchasePutRepertory'", LinearLayout.class);
    llPurchasePutRepertoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_bill, "field 'llPurchaseBill' and method 'onViewClicked'");
    target.llPurchaseBill = Utils.castView(view, R.id.ll_purchase_bill, "field 'llPurchaseBill'", LinearLayout.class);
    llPurchaseBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_back, "field 'llPurchaseBack' and method 'onViewClicked'");
    target.llPurchaseBack = Utils.castView(view, R.id.ll_purchase_back, "field 'llPurchaseBack'", LinearLayout.class);
    llPurchaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_bill_return, "field 'llPurchaseBillReturn' and method 'onViewClicked'");
    target.llPurchaseBillReturn = Utils.castView(view, R.id.ll_purchase_bill_return, "field 'llPurchaseBillReturn'", LinearLayout.class);
    llPurchaseBillReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigning the castView result directly requires each fragment field, such as
    // llRequisitionApply, to be visible from this package and typed LinearLayout or a supertype;
    // otherwise this class does not compile.
    view = Utils.findRequiredView(source, R.id.ll_requisition_apply, "field 'llRequisitionApply' and method 'onViewClicked'");
    target.llRequisitionApply = Utils.castView(view, R.id.ll_requisition_apply, "field 'llRequisitionApply'", LinearLayout.class);
    llRequisitionApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_requisition_search, "field 'llRequisitionSearch' and method 'onViewClicked'");
    target.llRequisitionSearch = Utils.castView(view, R.id.ll_requisition_search, "field 'llRequisitionSearch'", LinearLayout.class);
    llRequisitionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repertory_apply, "field 'llRepertoryApply' and method 'onViewClicked'");
    target.llRepertoryApply = Utils.castView(view, R.id.ll_repertory_apply, "field 'llRepertoryApply'", LinearLayout.class);
    llRepertoryApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repertory_search, "field 'llRepertorySearch' and method 'onViewClicked'");
    target.llRepertorySearch = Utils.castView(view, R.id.ll_repertory_search, "field 'llRepertorySearch'", LinearLayout.class);
    llRepertorySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stock_adjustment, "field 'llStockAdjustment' and method 'onViewClicked'");
    target.llStockAdjustment = Utils.castView(view, R.id.ll_stock_adjustment, "field 'llStockAdjustment'", LinearLayout.class);
    llStockAdjustmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stock_plan, "field 'llStockPlan' and method 'onViewClicked'");
    target.llStockPlan = Utils.castView(view, R.id.ll_stock_plan, "field 'llStockPlan'", LinearLayout.class);
    llStockPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_adjustment, "field 'llPriceAdjustment' and method 'onViewClicked'");
    target.llPriceAdjustment = Utils.castView(view, R.id.ll_price_adjustment, "field 'llPriceAdjustment'", LinearLayout.class);
    llPriceAdjustmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_adjustment_document, "field 'llPriceAdjustmentDocument' and method 'onViewClicked'");
    target.llPriceAdjustmentDocument = Utils.castView(view, R.id.ll_price_adjustment_document, "field 'llPriceAdjustmentDocument'", LinearLayout.class);
    llPriceAdjustmentDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_receive, "field 'llSendReceive' and method 'onViewClicked'");
    target.llSendReceive = Utils.castView(view, R.id.ll_send_receive, "field 'llSendReceive'", LinearLayout.class);
    llSendReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every listener forwards to the same onViewClicked, so the fragment tells rows apart only by
    // p0's id. Each id here must be unique in the layout for its click to be distinguishable.
    view = Utils.findRequiredView(source, R.id.ll_retail_sale, "field 'llRetailSale' and method 'onViewClicked'");
    target.llRetailSale = Utils.castView(view, R.id.ll_retail_sale, "field 'llRetailSale'", LinearLayout.class);
    llRetailSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_bills, "field 'llRetailBills' and method 'onViewClicked'");
    target.llRetailBills = Utils.castView(view, R.id.ll_retail_bills, "field 'llRetailBills'", LinearLayout.class);
    llRetailBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_back, "field 'llRetailBack' and method 'onViewClicked'");
    target.llRetailBack = Utils.castView(view, R.id.ll_retail_back, "field 'llRetailBack'", LinearLayout.class);
    llRetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_card_manager, "field 'llTimeCardManager' and method 'onViewClicked'");
    target.llTimeCardManager = Utils.castView(view, R.id.ll_time_card_manager, "field 'llTimeCardManager'", LinearLayout.class);
    llTimeCardManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_card_sale, "field 'llTimeCardSale' and method 'onViewClicked'");
    target.llTimeCardSale = Utils.castView(view, R.id.ll_time_card_sale, "field 'llTimeCardSale'", LinearLayout.class);
    llTimeCardSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_manager, "field 'llPointManager' and method 'onViewClicked'");
    target.llPointManager = Utils.castView(view, R.id.ll_point_manager, "field 'llPointManager'", LinearLayout.class);
    llPointManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_recharge, "field 'llMemberRecharge' and method 'onViewClicked'");
    target.llMemberRecharge = Utils.castView(view, R.id.ll_member_recharge, "field 'llMemberRecharge'", LinearLayout.class);
    llMemberRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_record, "field 'llChangeRecord' and method 'onViewClicked'");
    target.llChangeRecord = Utils.castView(view, R.id.ll_change_record, "field 'llChangeRecord'", LinearLayout.class);
    llChangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_hairpin, "field 'llMemberHairpin' and method 'onViewClicked'");
    target.llMemberHairpin = Utils.castView(view, R.id.ll_member_hairpin, "field 'llMemberHairpin'", LinearLayout.class);
    llMemberHairpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_notify, "field 'llMemberNotify' and method 'onViewClicked'");
    target.llMemberNotify = Utils.castView(view, R.id.ll_member_notify, "field 'llMemberNotify'", LinearLayout.class);
    llMemberNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_apply_bill is the last of the 32 ids that also fill a fragment field. The block after it
    // binds a click only.
    view = Utils.findRequiredView(source, R.id.ll_apply_bill, "field 'llApplyBill' and method 'onViewClicked'");
    target.llApplyBill = Utils.castView(view, R.id.ll_apply_bill, "field 'llApplyBill'", LinearLayout.class);
    llApplyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the description names just the method, and no castView runs and no
    // fragment field is written. The fragment can reach this view only as the View passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_member_pay, "method 'onViewClicked'");
    llMemberPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the fragment to a local so the field can be nulled immediately while the rest of the
    // method still reaches the fragment.
    BusinessFragment target = this.target;
    // Example: calling unbind twice. The first call nulls target on the next line. The second call
    // stops at this check with IllegalStateException instead of failing with a
    // NullPointerException on the already-nulled holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 32 fragment fields. ll_member_pay has no field, so it appears only in the
    // listener section below. The fragment must not use these fields again until a new binding is
    // created.
    target.llWholeOrder = null;
    target.llWholeOrderBills = null;
    target.llWholeSale = null;
    target.llWholeBills = null;
    target.llWholeBack = null;
    target.llWholeBillsReturn = null;
    target.llPurchaseOrder = null;
    target.llPurchaseOrderBills = null;
    target.llPurchasePutRepertory = null;
    target.llPurchaseBill = null;
    target.llPurchaseBack = null;
    target.llPurchaseBillReturn = null;
    target.llRequisitionApply = null;
    target.llRequisitionSearch = null;
    target.llRepertoryApply = null;
    target.llRepertorySearch = null;
    target.llStockAdjustment = null;
    target.llStockPlan = null;
    target.llPriceAdjustment = null;
    target.llPriceAdjustmentDocument = null;
    target.llSendReceive = null;
    target.llRetailSale = null;
    target.llRetailBills = null;
    target.llRetailBack = null;
    target.llTimeCardManager = null;
    target.llTimeCardSale = null;
    target.llPointManager = null;
    target.llMemberRecharge = null;
    target.llChangeRecord = null;
    target.llMemberHairpin = null;
    target.llMemberNotify = null;
    target.llApplyBill = null;

    // Each holder is detached before it is nulled. Removing the listener drops the anonymous
    // listener and the fragment it captured; nulling only the holder would not, because the view
    // itself still holds its listener.
    llWholeOrderView.setOnClickListener(null);
    llWholeOrderView = null;
    llWholeOrderBillsView.setOnClickListener(null);
    llWholeOrderBillsView = null;
    llWholeSaleView.setOnClickListener(null);
    llWholeSaleView = null;
    llWholeBillsView.setOnClickListener(null);
    llWholeBillsView = null;
    llWholeBackView.setOnClickListener(null);
    llWholeBackView = null;
    llWholeBillsReturnView.setOnClickListener(null);
    llWholeBillsReturnView = null;
    llPurchaseOrderView.setOnClickListener(null);
    llPurchaseOrderView = null;
    llPurchaseOrderBillsView.setOnClickListener(null);
    llPurchaseOrderBillsView = null;
    llPurchasePutRepertoryView.setOnClickListener(null);
    llPurchasePutRepertoryView = null;
    llPurchaseBillView.setOnClickListener(null);
    llPurchaseBillView = null;
    llPurchaseBackView.setOnClickListener(null);
    llPurchaseBackView = null;
    llPurchaseBillReturnView.setOnClickListener(null);
    llPurchaseBillReturnView = null;
    llRequisitionApplyView.setOnClickListener(null);
    llRequisitionApplyView = null;
    llRequisitionSearchView.setOnClickListener(null);
    llRequisitionSearchView = null;
    llRepertoryApplyView.setOnClickListener(null);
    llRepertoryApplyView = null;
    llRepertorySearchView.setOnClickListener(null);
    llRepertorySearchView = null;
    llStockAdjustmentView.setOnClickListener(null);
    llStockAdjustmentView = null;
    llStockPlanView.setOnClickListener(null);
    llStockPlanView = null;
    llPriceAdjustmentView.setOnClickListener(null);
    llPriceAdjustmentView = null;
    llPriceAdjustmentDocumentView.setOnClickListener(null);
    llPriceAdjustmentDocumentView = null;
    llSendReceiveView.setOnClickListener(null);
    llSendReceiveView = null;
    llRetailSaleView.setOnClickListener(null);
    llRetailSaleView = null;
    llRetailBillsView.setOnClickListener(null);
    llRetailBillsView = null;
    llRetailBackView.setOnClickListener(null);
    llRetailBackView = null;
    llTimeCardManagerView.setOnClickListener(null);
    llTimeCardManagerView = null;
    llTimeCardSaleView.setOnClickListener(null);
    llTimeCardSaleView = null;
    llPointManagerView.setOnClickListener(null);
    llPointManagerView = null;
    llMemberRechargeView.setOnClickListener(null);
    llMemberRechargeView = null;
    llChangeRecordView.setOnClickListener(null);
    llChangeRecordView = null;
    llMemberHairpinView.setOnClickListener(null);
    llMemberHairpinView = null;
    llMemberNotifyView.setOnClickListener(null);
    llMemberNotifyView = null;
    llApplyBillView.setOnClickListener(null);
    llApplyBillView = null;
    // Last of the 33 detach pairs. Every listener set in the constructor has a matching pair here,
    // so after unbind no bound view can call onViewClicked on the emptied fragment.
    llMemberPayView.setOnClickListener(null);
    llMemberPayView = null;
  }
}
