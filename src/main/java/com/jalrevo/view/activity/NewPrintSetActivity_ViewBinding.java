/*
 * Connects the views in NewPrintSetActivity's layout to the activity's fields, and sends clicks on
 * many of those views to the activity's single onViewClicked method. Construction looks up each id
 * under one root view, casts the result to the field's widget type and stores it on the activity.
 * Views that take clicks also get a DebouncingOnClickListener and are kept in this object's own
 * ...Click fields. unbind reverses both steps: it nulls the activity's fields and detaches each
 * listener it recorded, and it may run only once. Every lookup is required, so binding has to
 * happen after the layout is inflated into the root view; any absent id stops construction with an
 * exception.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Implements Unbinder so the holder can later release every binding and listener through the
 * single unbind method.
 */
public class NewPrintSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set once in the constructor and cleared by
   * unbind, which treats a null value here as the sign that the bindings are already gone.
   */
  private NewPrintSetActivity target;

  /**
   * Each ...Click field keeps the exact view that received a listener, so unbind can detach that
   * listener later without looking the view up again.
   */
  private View backImageViewClick;
  private View tv_print_style_retailClick;
  private View llPrintRequisitionClick;
  private View llPrintStyleRequisitionClick;
  private View ivReduceRequisitionClick;
  private View ivAddRequisitionClick;
  private View llPrintApplyClick;
  private View llPrintStyleApplyClick;
  private View ivReduceApplyClick;
  private View ivAddApplyClick;
  private View llPrintSendClick;
  private View llPrintStyleSendClick;
  private View ivReduceSendClick;
  private View ivAddSendClick;
  private View llPrintWayLabelPrintClick;
  private View llLabelClick;
  private View ll_print_cashier_reconciliationClick;
  private View iv_reduce_cashier_reconciliationClick;
  private View iv_add_cashier_reconciliationClick;
  private View ll_print_stockClick;
  private View iv_reduce_stockClick;
  private View iv_add_stockClick;
  private View iv_reduce_label_printClick;
  private View iv_add_label_printClick;
  private View ll_retailDyjClick;
  /**
   * The two feed buttons are held as plain View, matching how the constructor stores them on the
   * activity without a cast.
   */
  private View iv_reduceFeedClick;
  private View iv_addReduceFeedClick;
  /**
   * From llMachineClick down to llFontBontClick, the views are looked up only to attach a listener
   * and are never written to an activity field, so these fields are this class's only reference to
   * them.
   */
  private View llMachineClick;
  private View llPrintTypeClick;
  private View llRetailPrintSetClick;
  private View llPrintBgClick;
  private View llPrintPermissionRetailClick;
  private View llPrintPermissionWholesaleClick;
  private View llPrintPermissionPurchaseClick;
  private View llPrintPermissionPreCheckClick;
  private View llPrintPermissionLabelPrintClick;
  private View ivAddClick;
  private View ivReduceClick;
  private View ivAddPurchaseClick;
  private View ivReducePurchaseClick;
  private View ivAddWholesaleClick;
  private View ivReduceWholesaleClick;
  private View ivAddPreCheckClick;
  private View ivReducePreCheckClick;
  private View llPrintStylePurchaseClick;
  private View llPrintStyleWholesaleClick;
  private View llPrintStylePreCheckClick;
  private View llPrintStyleLabelPrintClick;
  private View llPrintStylePurchase1Click;
  private View llPrintStyleWholesale1Click;
  private View llPrintStyleWholesaleOrderClick;
  private View llPrintStylePurchaseOrderClick;
  private View llFontBontClick;

  /**
   * Uses the activity's decor view as the search root, so the whole window is searched. Call it
   * only after setContentView; before that the layout's ids are absent and the first required
   * lookup throws.
   */
  public NewPrintSetActivity_ViewBinding(NewPrintSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup and listener registration in one pass, from top to bottom. target is final
   * because each anonymous listener captures it, so the listeners keep a reference to the activity
   * for as long as they stay attached. If an id is missing partway through, the exception leaves
   * the earlier fields set and the earlier listeners attached.
   */
  public NewPrintSetActivity_ViewBinding(final NewPrintSetActivity target, View source) {
    // Stored before any lookup so that unbind, if it is reached, has the activity to clear.
    this.target = target;

    // findRequiredViewAsType finds and casts in one call. The quoted description is the text the
    // library puts into its exception when the id is absent or the view has a different type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    // view is reused for every id that also needs a listener. Each block casts it into the
    // activity field and copies it into its Click field before the next lookup overwrites it.
    View view;
    // For clickable views, finding and casting are separate calls, because the same uncast View is
    // also needed for setOnClickListener and for the Click field.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    // castView takes the id and description only for its error message. The class given must match
    // the activity field's declared type, or construction fails here.
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    // ButterKnife's debouncing listener runs doClick for the first click. It then ignores further
    // clicks on any debouncing listener until a re-enable it posts to the main thread has run, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onViewClicked and passes the clicked
        // view. That method can tell the cases apart only from p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tv_print_type = Utils.findRequiredViewAsType(source, R.id.tv_print_type, "field 'tv_print_type'", TextView.class);
    target.tv_font_bont = Utils.findRequiredViewAsType(source, R.id.tv_font_bont, "field 'tv_font_bont'", TextView.class);
    // The id et_reduceFeed fills the field etReduceFeed. Field names and id names often differ in
    // this class, so trace a view to the layout by its R.id constant, not by the field name.
    target.etReduceFeed = Utils.findRequiredViewAsType(source, R.id.et_reduceFeed, "field 'etReduceFeed'", EditText.class);
    target.tv_machine_name = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tv_machine_name'", TextView.class);
    target.ll_retail_detail = Utils.findRequiredViewAsType(source, R.id.ll_retail_detail, "field 'll_retail_detail'", LinearLayout.class);
    target.ll_print_bg_detail = Utils.findRequiredViewAsType(source, R.id.ll_print_bg_detail, "field 'll_print_bg_detail'", LinearLayout.class);
    target.iv_retail_flag = Utils.findRequiredViewAsType(source, R.id.iv_retail_flag, "field 'iv_retail_flag'", ImageView.class);
    target.iv_bg_flag = Utils.findRequiredViewAsType(source, R.id.iv_bg_flag, "field 'iv_bg_flag'", ImageView.class);
    // The permission text views go into fields named unlike their ids. For example,
    // tv_print_permission_pre_check fills tvPrintStock and tv_print_permission_label_print fills
    // tv_label_set.
    target.tvRetailPrint = Utils.findRequiredViewAsType(source, R.id.tv_print_permission_retail, "field 'tvRetailPrint'", TextView.class);
    target.tvPrintPurchase = Utils.findRequiredViewAsType(source, R.id.tv_print_permission_purchase, "field 'tvPrintPurchase'", TextView.class);
    target.tvPrintWhole = Utils.findRequiredViewAsType(source, R.id.tv_print_permission_wholesale, "field 'tvPrintWhole'", TextView.class);
    target.tv_label_set = Utils.findRequiredViewAsType(source, R.id.tv_print_permission_label_print, "field 'tv_label_set'", TextView.class);
    target.tv_print_way_label_print = Utils.findRequiredViewAsType(source, R.id.tv_print_way_label_print, "field 'tv_print_way_label_print'", TextView.class);
    target.tvPrintStock = Utils.findRequiredViewAsType(source, R.id.tv_print_permission_pre_check, "field 'tvPrintStock'", TextView.class);
    // tv_print_style_retail takes clicks itself, unlike every other tv_print_style_* view here,
    // which is bound only as a field. For several of those, an ll_print_style_* view with the same
    // suffix carries the listener instead.
    view = Utils.findRequiredView(source, R.id.tv_print_style_retail, "field 'tv_print_style_retail' and method 'onViewClicked'");
    target.tv_print_style_retail = Utils.castView(view, R.id.tv_print_style_retail, "field 'tv_print_style_retail'", TextView.class);
    tv_print_style_retailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_print_style_wholesale = Utils.findRequiredViewAsType(source, R.id.tv_print_style_wholesale, "field 'tv_print_style_wholesale'", TextView.class);
    target.tv_print_style_wholesale_order = Utils.findRequiredViewAsType(source, R.id.tv_print_style_wholesale_order, "field 'tv_print_style_wholesale_order'", TextView.class);
    target.tv_print_style_wholesale_1 = Utils.findRequiredViewAsType(source, R.id.tv_print_style_wholesale_1, "field 'tv_print_style_wholesale_1'", TextView.class);
    target.tv_print_style_purchase_order = Utils.findRequiredViewAsType(source, R.id.tv_print_style_purchase_order, "field 'tv_print_style_purchase_order'", TextView.class);
    target.tv_print_style_purchase = Utils.findRequiredViewAsType(source, R.id.tv_print_style_purchase, "field 'tv_print_style_purchase'", TextView.class);
    target.tv_print_style_purchase_1 = Utils.findRequiredViewAsType(source, R.id.tv_print_style_purchase_1, "field 'tv_print_style_purchase_1'", TextView.class);
    target.tv_print_style_pre_check = Utils.findRequiredViewAsType(source, R.id.tv_print_style_pre_check, "field 'tv_print_style_pre_check'", TextView.class);
    target.tv_print_style_label_print = Utils.findRequiredViewAsType(source, R.id.tv_print_style_label_print, "field 'tv_print_style_label_print'", TextView.class);
    // retailTimes is read from the id et_times, which has no retail suffix. The purchase,
    // wholesale and pre-check counts follow, each under its own suffixed id.
    target.retailTimes = Utils.findRequiredViewAsType(source, R.id.et_times, "field 'retailTimes'", EditText.class);
    target.printTimesPurchase = Utils.findRequiredViewAsType(source, R.id.et_times_purchase, "field 'printTimesPurchase'", EditText.class);
    target.printTimesWholesale = Utils.findRequiredViewAsType(source, R.id.et_times_wholesale, "field 'printTimesWholesale'", EditText.class);
    target.printTimesPrecheck = Utils.findRequiredViewAsType(source, R.id.et_times_pre_check, "field 'printTimesPrecheck'", EditText.class);
    // ll_label_print is bound without a listener. For the label print group, clicks come from
    // ll_print_style_label_print, ll_print_way_label_print and the add and reduce images bound
    // later.
    target.ll_label_print = Utils.findRequiredViewAsType(source, R.id.ll_label_print, "field 'll_label_print'", LinearLayout.class);
    // The requisition, apply and send groups repeat one pattern: an ll_print_* layout, an
    // ll_print_style_* layout, a reduce image, a times EditText and an add image. Every part
    // except the EditText forwards clicks.
    view = Utils.findRequiredView(source, R.id.ll_print_requisition, "field 'llPrintRequisition' and method 'onViewClicked'");
    target.llPrintRequisition = Utils.castView(view, R.id.ll_print_requisition, "field 'llPrintRequisition'", LinearLayout.class);
    llPrintRequisitionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_style_requisition, "field 'llPrintStyleRequisition' and method 'onViewClicked'");
    target.llPrintStyleRequisition = Utils.castView(view, R.id.ll_print_style_requisition, "field 'llPrintStyleRequisition'", LinearLayout.class);
    llPrintStyleRequisitionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reduce image is cast to ImageView before its listener is set, so the layout must declare
    // it as an ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.iv_reduce_requisition, "field 'ivReduceRequisition' and method 'onViewClicked'");
    target.ivReduceRequisition = Utils.castView(view, R.id.iv_reduce_requisition, "field 'ivReduceRequisition'", ImageView.class);
    ivReduceRequisitionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The times EditText sits between the reduce and add images but gets no listener, so typing in
    // it triggers nothing from this class.
    target.etTimesRequisition = Utils.findRequiredViewAsType(source, R.id.et_times_requisition, "field 'etTimesRequisition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_requisition, "field 'ivAddRequisition' and method 'onViewClicked'");
    target.ivAddRequisition = Utils.castView(view, R.id.iv_add_requisition, "field 'ivAddRequisition'", ImageView.class);
    ivAddRequisitionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The apply group follows the same five-part pattern as requisition, with _apply ids and
    // fields.
    view = Utils.findRequiredView(source, R.id.ll_print_apply, "field 'llPrintApply' and method 'onViewClicked'");
    target.llPrintApply = Utils.castView(view, R.id.ll_print_apply, "field 'llPrintApply'", LinearLayout.class);
    llPrintApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_style_apply, "field 'llPrintStyleApply' and method 'onViewClicked'");
    target.llPrintStyleApply = Utils.castView(view, R.id.ll_print_style_apply, "field 'llPrintStyleApply'", LinearLayout.class);
    llPrintStyleApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_apply, "field 'ivReduceApply' and method 'onViewClicked'");
    target.ivReduceApply = Utils.castView(view, R.id.iv_reduce_apply, "field 'ivReduceApply'", ImageView.class);
    ivReduceApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTimesApply = Utils.findRequiredViewAsType(source, R.id.et_times_apply, "field 'etTimesApply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_apply, "field 'ivAddApply' and method 'onViewClicked'");
    target.ivAddApply = Utils.castView(view, R.id.iv_add_apply, "field 'ivAddApply'", ImageView.class);
    ivAddApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send group follows the same pattern again, with _send ids and fields.
    view = Utils.findRequiredView(source, R.id.ll_print_send, "field 'llPrintSend' and method 'onViewClicked'");
    target.llPrintSend = Utils.castView(view, R.id.ll_print_send, "field 'llPrintSend'", LinearLayout.class);
    llPrintSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_style_send, "field 'llPrintStyleSend' and method 'onViewClicked'");
    target.llPrintStyleSend = Utils.castView(view, R.id.ll_print_style_send, "field 'llPrintStyleSend'", LinearLayout.class);
    llPrintStyleSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_send, "field 'ivReduceSend' and method 'onViewClicked'");
    target.ivReduceSend = Utils.castView(view, R.id.iv_reduce_send, "field 'ivReduceSend'", ImageView.class);
    ivReduceSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTimesSend = Utils.findRequiredViewAsType(source, R.id.et_times_send, "field 'etTimesSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_send, "field 'ivAddSend' and method 'onViewClicked'");
    target.ivAddSend = Utils.castView(view, R.id.iv_add_send, "field 'ivAddSend'", ImageView.class);
    ivAddSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views for the requisition, apply and send groups are bound without listeners. They
    // are filled only after all three groups' clickable parts, so they are set by the time the
    // constructor returns.
    target.tvPrintStyleRequisition = Utils.findRequiredViewAsType(source, R.id.tv_print_style_requisition, "field 'tvPrintStyleRequisition'", TextView.class);
    target.tvPrintStyleApply = Utils.findRequiredViewAsType(source, R.id.tv_print_style_apply, "field 'tvPrintStyleApply'", TextView.class);
    target.tvPrintStyleSend = Utils.findRequiredViewAsType(source, R.id.tv_print_style_send, "field 'tvPrintStyleSend'", TextView.class);
    target.tvPrintRequisition = Utils.findRequiredViewAsType(source, R.id.tv_print_requisition, "field 'tvPrintRequisition'", TextView.class);
    target.tvPrintApply = Utils.findRequiredViewAsType(source, R.id.tv_print_apply, "field 'tvPrintApply'", TextView.class);
    target.tvPrintSend = Utils.findRequiredViewAsType(source, R.id.tv_print_send, "field 'tvPrintSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_print_way_label_print, "field 'll_print_way_label_print' and method 'onViewClicked'");
    target.ll_print_way_label_print = Utils.castView(view, R.id.ll_print_way_label_print, "field 'll_print_way_label_print'", LinearLayout.class);
    llPrintWayLabelPrintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivLabel gets no listener. The llLabel view bound next is the one that forwards clicks.
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_label, "field 'llLabel' and method 'onViewClicked'");
    target.llLabel = Utils.castView(view, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    llLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cashier reconciliation and stock groups differ from requisition. Their style and amount
    // layouts are plain fields without listeners. Only the main ll_print_* layout and the reduce
    // and add images forward clicks.
    view = Utils.findRequiredView(source, R.id.ll_print_cashier_reconciliation, "field 'll_print_cashier_reconciliation' and method 'onViewClicked'");
    target.ll_print_cashier_reconciliation = Utils.castView(view, R.id.ll_print_cashier_reconciliation, "field 'll_print_cashier_reconciliation'", LinearLayout.class);
    ll_print_cashier_reconciliationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_print_cashier_reconciliation = Utils.findRequiredViewAsType(source, R.id.tv_print_cashier_reconciliation, "field 'tv_print_cashier_reconciliation'", TextView.class);
    target.ll_print_cashier_reconciliation_style = Utils.findRequiredViewAsType(source, R.id.ll_print_cashier_reconciliation_style, "field 'll_print_cashier_reconciliation_style'", LinearLayout.class);
    target.tv_print_style_cashier_reconciliation = Utils.findRequiredViewAsType(source, R.id.tv_print_style_cashier_reconciliation, "field 'tv_print_style_cashier_reconciliation'", TextView.class);
    // ll_print_amout_cashier_reconciliation keeps the layout's spelling; the field and the id must
    // match exactly for the lookup to work.
    target.ll_print_amout_cashier_reconciliation = Utils.findRequiredViewAsType(source, R.id.ll_print_amout_cashier_reconciliation, "field 'll_print_amout_cashier_reconciliation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce_cashier_reconciliation, "field 'iv_reduce_cashier_reconciliation' and method 'onViewClicked'");
    target.iv_reduce_cashier_reconciliation = Utils.castView(view, R.id.iv_reduce_cashier_reconciliation, "field 'iv_reduce_cashier_reconciliation'", ImageView.class);
    iv_reduce_cashier_reconciliationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_cashier_reconciliation, "field 'iv_add_cashier_reconciliation' and method 'onViewClicked'");
    target.iv_add_cashier_reconciliation = Utils.castView(view, R.id.iv_add_cashier_reconciliation, "field 'iv_add_cashier_reconciliation'", ImageView.class);
    iv_add_cashier_reconciliationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_times_cashier_reconciliation = Utils.findRequiredViewAsType(source, R.id.et_times_cashier_reconciliation, "field 'et_times_cashier_reconciliation'", EditText.class);
    // The stock group repeats the cashier reconciliation layout of parts, with _stock ids.
    view = Utils.findRequiredView(source, R.id.ll_print_stock, "field 'll_print_stock' and method 'onViewClicked'");
    target.ll_print_stock = Utils.castView(view, R.id.ll_print_stock, "field 'll_print_stock'", LinearLayout.class);
    ll_print_stockClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_print_stock = Utils.findRequiredViewAsType(source, R.id.tv_print_stock, "field 'tv_print_stock'", TextView.class);
    target.ll_print_style_stock = Utils.findRequiredViewAsType(source, R.id.ll_print_style_stock, "field 'll_print_style_stock'", LinearLayout.class);
    target.tv_print_style_stock = Utils.findRequiredViewAsType(source, R.id.tv_print_style_stock, "field 'tv_print_style_stock'", TextView.class);
    target.ll_print_amout_stock = Utils.findRequiredViewAsType(source, R.id.ll_print_amout_stock, "field 'll_print_amout_stock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce_stock, "field 'iv_reduce_stock' and method 'onViewClicked'");
    target.iv_reduce_stock = Utils.castView(view, R.id.iv_reduce_stock, "field 'iv_reduce_stock'", ImageView.class);
    iv_reduce_stockClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_stock, "field 'iv_add_stock' and method 'onViewClicked'");
    target.iv_add_stock = Utils.castView(view, R.id.iv_add_stock, "field 'iv_add_stock'", ImageView.class);
    iv_add_stockClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_times_stock = Utils.findRequiredViewAsType(source, R.id.et_times_stock, "field 'et_times_stock'", EditText.class);
    // R.id.content is bound as a LinearLayout into ll_content. If the layout gives that id to
    // another widget type, the cast fails and construction stops here.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'll_content'", LinearLayout.class);
    // The label print group's amount layout, reduce and add images and times field are bound here,
    // after ll_label_print was bound as a plain field earlier.
    target.ll_print_amout_label_print = Utils.findRequiredViewAsType(source, R.id.ll_print_amout_label_print, "field 'll_print_amout_label_print'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce_label_print, "field 'iv_reduce_label_print' and method 'onViewClicked'");
    target.iv_reduce_label_print = Utils.castView(view, R.id.iv_reduce_label_print, "field 'iv_reduce_label_print'", ImageView.class);
    iv_reduce_label_printClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_label_print, "field 'iv_add_label_print' and method 'onViewClicked'");
    target.iv_add_label_print = Utils.castView(view, R.id.iv_add_label_print, "field 'iv_add_label_print'", ImageView.class);
    iv_add_label_printClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_times_label_print, like the other times fields, gets no listener.
    target.et_times_label_print = Utils.findRequiredViewAsType(source, R.id.et_times_label_print, "field 'et_times_label_print'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_retailDyj, "field 'll_retailDyj' and method 'onViewClicked'");
    target.ll_retailDyj = Utils.castView(view, R.id.ll_retailDyj, "field 'll_retailDyj'", LinearLayout.class);
    ll_retailDyjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_retailDyj = Utils.findRequiredViewAsType(source, R.id.tv_retailDyj, "field 'tv_retailDyj'", TextView.class);
    // line_retailDyj goes through findRequiredView with no cast, so any widget type in the layout
    // satisfies it; it gets no listener.
    target.line_retailDyj = Utils.findRequiredView(source, R.id.line_retailDyj, "field 'line_retailDyj'");
    // The feed buttons skip castView and are stored directly as View. The layout may therefore use
    // any widget type for them, and the activity fields must be declared as View or a supertype.
    view = Utils.findRequiredView(source, R.id.iv_reduceFeed, "field 'iv_reduceFeed' and method 'onViewClicked'");
    target.iv_reduceFeed = view;
    iv_reduceFeedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addReduceFeed, "field 'iv_addReduceFeed' and method 'onViewClicked'");
    target.iv_addReduceFeed = view;
    iv_addReduceFeedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each view is found only to attach a listener. The description names only the
    // method, and no activity field is written, so unbind has nothing on the activity to clear for
    // these.
    view = Utils.findRequiredView(source, R.id.ll_machine, "method 'onViewClicked'");
    llMachineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on ll_printType, like those on ll_machine, reach onViewClicked without the activity
    // holding the layout itself.
    view = Utils.findRequiredView(source, R.id.ll_printType, "method 'onViewClicked'");
    llPrintTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_print_set, "method 'onViewClicked'");
    llRetailPrintSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_print_bg forwards clicks here, while ll_print_bg_detail and iv_bg_flag were bound earlier
    // as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_print_bg, "method 'onViewClicked'");
    llPrintBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five ll_print_permission_* layouts forward clicks. The tv_print_permission_* text views
    // with the same suffixes were bound earlier to differently named fields such as tvRetailPrint
    // and tvPrintStock.
    view = Utils.findRequiredView(source, R.id.ll_print_permission_retail, "method 'onViewClicked'");
    llPrintPermissionRetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_permission_wholesale, "method 'onViewClicked'");
    llPrintPermissionWholesaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_permission_purchase, "method 'onViewClicked'");
    llPrintPermissionPurchaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_permission_pre_check, "method 'onViewClicked'");
    llPrintPermissionPreCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_permission_label_print, "method 'onViewClicked'");
    llPrintPermissionLabelPrintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_add and iv_reduce carry no suffix, unlike the purchase, wholesale and pre-check pairs
    // that follow; onViewClicked can separate them only by id.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onViewClicked'");
    ivReduceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_purchase, "method 'onViewClicked'");
    ivAddPurchaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_purchase, "method 'onViewClicked'");
    ivReducePurchaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_wholesale, "method 'onViewClicked'");
    ivAddWholesaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_wholesale, "method 'onViewClicked'");
    ivReduceWholesaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pre_check, "method 'onViewClicked'");
    ivAddPreCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_pre_check, "method 'onViewClicked'");
    ivReducePreCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Eight ll_print_style_* layouts get listeners in this run. Their tv_print_style_* text views
    // were bound earlier as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_print_style_purchase, "method 'onViewClicked'");
    llPrintStylePurchaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_style_wholesale, "method 'onViewClicked'");
    llPrintStyleWholesaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_style_pre_check, "method 'onViewClicked'");
    llPrintStylePreCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_style_label_print, "method 'onViewClicked'");
    llPrintStyleLabelPrintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The _1 and _order variants of purchase and wholesale each have their own layout and
    // listener, separate from the plain purchase and wholesale ones.
    view = Utils.findRequiredView(source, R.id.ll_print_style_purchase_1, "method 'onViewClicked'");
    llPrintStylePurchase1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_style_wholesale_1, "method 'onViewClicked'");
    llPrintStyleWholesale1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_style_wholesale_order, "method 'onViewClicked'");
    llPrintStyleWholesaleOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_style_purchase_order, "method 'onViewClicked'");
    llPrintStylePurchaseOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_font_bont is the last registration. It matches by suffix the tv_font_bont text view bound
    // near the top.
    view = Utils.findRequiredView(source, R.id.ll_font_bont, "method 'onViewClicked'");
    llFontBontClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, in two passes: first the activity's view fields, then
   * the listeners on the remembered views. It may run only once; a second call finds target null
   * and throws.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // activity.
    NewPrintSetActivity target = this.target;
    // A null target is the only record that unbind already ran, so a repeated call fails here
    // before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the other steps, so if one of them throws, a later call still stops at the
    // check above.
    this.target = null;

    // Only fields the constructor wrote are nulled here. The views found just for listeners have
    // no activity field. The activity must not use any of these fields after unbind.
    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.backImageView = null;
    target.tv_print_type = null;
    target.tv_font_bont = null;
    target.etReduceFeed = null;
    target.tv_machine_name = null;
    target.ll_retail_detail = null;
    target.ll_print_bg_detail = null;
    target.iv_retail_flag = null;
    target.iv_bg_flag = null;
    target.tvRetailPrint = null;
    target.tvPrintPurchase = null;
    target.tvPrintWhole = null;
    target.tv_label_set = null;
    target.tv_print_way_label_print = null;
    target.tvPrintStock = null;
    target.tv_print_style_retail = null;
    target.tv_print_style_wholesale = null;
    target.tv_print_style_wholesale_order = null;
    target.tv_print_style_wholesale_1 = null;
    target.tv_print_style_purchase_order = null;
    target.tv_print_style_purchase = null;
    target.tv_print_style_purchase_1 = null;
    target.tv_print_style_pre_check = null;
    target.tv_print_style_label_print = null;
    target.retailTimes = null;
    target.printTimesPurchase = null;
    target.printTimesWholesale = null;
    target.printTimesPrecheck = null;
    target.ll_label_print = null;
    target.llPrintRequisition = null;
    target.llPrintStyleRequisition = null;
    target.ivReduceRequisition = null;
    target.etTimesRequisition = null;
    target.ivAddRequisition = null;
    target.llPrintApply = null;
    target.llPrintStyleApply = null;
    target.ivReduceApply = null;
    target.etTimesApply = null;
    target.ivAddApply = null;
    target.llPrintSend = null;
    target.llPrintStyleSend = null;
    target.ivReduceSend = null;
    target.etTimesSend = null;
    target.ivAddSend = null;
    target.tvPrintStyleRequisition = null;
    target.tvPrintStyleApply = null;
    target.tvPrintStyleSend = null;
    target.tvPrintRequisition = null;
    target.tvPrintApply = null;
    target.tvPrintSend = null;
    target.ll_print_way_label_print = null;
    target.ivLabel = null;
    target.llLabel = null;
    target.ll_print_cashier_reconciliation = null;
    target.tv_print_cashier_reconciliation = null;
    target.ll_print_cashier_reconciliation_style = null;
    target.tv_print_style_cashier_reconciliation = null;
    target.ll_print_amout_cashier_reconciliation = null;
    target.iv_reduce_cashier_reconciliation = null;
    target.iv_add_cashier_reconciliation = null;
    target.et_times_cashier_reconciliation = null;
    target.ll_print_stock = null;
    target.tv_print_stock = null;
    target.ll_print_style_stock = null;
    target.tv_print_style_stock = null;
    target.ll_print_amout_stock = null;
    target.iv_reduce_stock = null;
    target.iv_add_stock = null;
    target.et_times_stock = null;
    target.ll_content = null;
    target.ll_print_amout_label_print = null;
    target.iv_reduce_label_print = null;
    target.iv_add_label_print = null;
    target.et_times_label_print = null;
    target.ll_retailDyj = null;
    target.tv_retailDyj = null;
    target.line_retailDyj = null;
    // The feed buttons are nulled like the typed fields even though they were stored as plain
    // View.
    target.iv_reduceFeed = null;
    target.iv_addReduceFeed = null;

    // Removing each listener drops the view's reference to the captured activity, and later clicks
    // no longer reach onViewClicked. The Click field is then nulled so this object stops holding
    // the view.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    tv_print_style_retailClick.setOnClickListener(null);
    tv_print_style_retailClick = null;
    llPrintRequisitionClick.setOnClickListener(null);
    llPrintRequisitionClick = null;
    llPrintStyleRequisitionClick.setOnClickListener(null);
    llPrintStyleRequisitionClick = null;
    ivReduceRequisitionClick.setOnClickListener(null);
    ivReduceRequisitionClick = null;
    ivAddRequisitionClick.setOnClickListener(null);
    ivAddRequisitionClick = null;
    llPrintApplyClick.setOnClickListener(null);
    llPrintApplyClick = null;
    llPrintStyleApplyClick.setOnClickListener(null);
    llPrintStyleApplyClick = null;
    ivReduceApplyClick.setOnClickListener(null);
    ivReduceApplyClick = null;
    ivAddApplyClick.setOnClickListener(null);
    ivAddApplyClick = null;
    llPrintSendClick.setOnClickListener(null);
    llPrintSendClick = null;
    llPrintStyleSendClick.setOnClickListener(null);
    llPrintStyleSendClick = null;
    ivReduceSendClick.setOnClickListener(null);
    ivReduceSendClick = null;
    ivAddSendClick.setOnClickListener(null);
    ivAddSendClick = null;
    llPrintWayLabelPrintClick.setOnClickListener(null);
    llPrintWayLabelPrintClick = null;
    llLabelClick.setOnClickListener(null);
    llLabelClick = null;
    ll_print_cashier_reconciliationClick.setOnClickListener(null);
    ll_print_cashier_reconciliationClick = null;
    iv_reduce_cashier_reconciliationClick.setOnClickListener(null);
    iv_reduce_cashier_reconciliationClick = null;
    iv_add_cashier_reconciliationClick.setOnClickListener(null);
    iv_add_cashier_reconciliationClick = null;
    ll_print_stockClick.setOnClickListener(null);
    ll_print_stockClick = null;
    iv_reduce_stockClick.setOnClickListener(null);
    iv_reduce_stockClick = null;
    iv_add_stockClick.setOnClickListener(null);
    iv_add_stockClick = null;
    iv_reduce_label_printClick.setOnClickListener(null);
    iv_reduce_label_printClick = null;
    iv_add_label_printClick.setOnClickListener(null);
    iv_add_label_printClick = null;
    ll_retailDyjClick.setOnClickListener(null);
    ll_retailDyjClick = null;
    iv_reduceFeedClick.setOnClickListener(null);
    iv_reduceFeedClick = null;
    iv_addReduceFeedClick.setOnClickListener(null);
    iv_addReduceFeedClick = null;
    // The views registered only for clicks are released the same way; without this, their
    // listeners would stay on views the activity has no fields for.
    llMachineClick.setOnClickListener(null);
    llMachineClick = null;
    llPrintTypeClick.setOnClickListener(null);
    llPrintTypeClick = null;
    llRetailPrintSetClick.setOnClickListener(null);
    llRetailPrintSetClick = null;
    llPrintBgClick.setOnClickListener(null);
    llPrintBgClick = null;
    llPrintPermissionRetailClick.setOnClickListener(null);
    llPrintPermissionRetailClick = null;
    llPrintPermissionWholesaleClick.setOnClickListener(null);
    llPrintPermissionWholesaleClick = null;
    llPrintPermissionPurchaseClick.setOnClickListener(null);
    llPrintPermissionPurchaseClick = null;
    llPrintPermissionPreCheckClick.setOnClickListener(null);
    llPrintPermissionPreCheckClick = null;
    llPrintPermissionLabelPrintClick.setOnClickListener(null);
    llPrintPermissionLabelPrintClick = null;
    ivAddClick.setOnClickListener(null);
    ivAddClick = null;
    ivReduceClick.setOnClickListener(null);
    ivReduceClick = null;
    ivAddPurchaseClick.setOnClickListener(null);
    ivAddPurchaseClick = null;
    ivReducePurchaseClick.setOnClickListener(null);
    ivReducePurchaseClick = null;
    ivAddWholesaleClick.setOnClickListener(null);
    ivAddWholesaleClick = null;
    ivReduceWholesaleClick.setOnClickListener(null);
    ivReduceWholesaleClick = null;
    ivAddPreCheckClick.setOnClickListener(null);
    ivAddPreCheckClick = null;
    ivReducePreCheckClick.setOnClickListener(null);
    ivReducePreCheckClick = null;
    llPrintStylePurchaseClick.setOnClickListener(null);
    llPrintStylePurchaseClick = null;
    llPrintStyleWholesaleClick.setOnClickListener(null);
    llPrintStyleWholesaleClick = null;
    llPrintStylePreCheckClick.setOnClickListener(null);
    llPrintStylePreCheckClick = null;
    llPrintStyleLabelPrintClick.setOnClickListener(null);
    llPrintStyleLabelPrintClick = null;
    llPrintStylePurchase1Click.setOnClickListener(null);
    llPrintStylePurchase1Click = null;
    llPrintStyleWholesale1Click.setOnClickListener(null);
    llPrintStyleWholesale1Click = null;
    llPrintStyleWholesaleOrderClick.setOnClickListener(null);
    llPrintStyleWholesaleOrderClick = null;
    llPrintStylePurchaseOrderClick.setOnClickListener(null);
    llPrintStylePurchaseOrderClick = null;
    // llFontBontClick is last, in the same order as the constructor. Keep the constructor and
    // unbind in step when a view is added or removed, because a Click field that was never set
    // would make its setOnClickListener call here throw a NullPointerException.
    llFontBontClick.setOnClickListener(null);
    llFontBontClick = null;
  }
}
