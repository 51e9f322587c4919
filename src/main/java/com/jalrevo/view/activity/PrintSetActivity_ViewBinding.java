/*
 * Binds the views of PrintSetActivity's print settings screen to the activity's fields and sends
 * their clicks to the activity. The constructor looks up each id under one root view. It fails at
 * once, with the field name in the message, if an id is missing or has the wrong widget type.
 * Clicks on all 27 clickable views go to the single target.onViewClicked(View), so the activity
 * has to tell them apart by the view it receives. unbind() undoes this in a fixed order: it nulls
 * the activity's fields, then removes the listeners through this class's own view references, and
 * a second call throws.
 */
package com.jalrevo.view.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;

public class PrintSetActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound, captured by every listener. unbind() sets it back to null, and that
     * null is how a repeated unbind is detected.
     */
    private PrintSetActivity target;

    /**
     * Each clickable view is held here as well as in the activity. unbind() nulls the activity's
     * fields first and then still needs these references to remove the listeners. For
     * ll_label_model and ll_label_set, which have no activity field, these are the only
     * references. Count: back button 1, plus 7 print rows × (row, reduce, add) = 21, plus label
     * reduce/add 2, plus format/model/set 3, gives 27 fields.
     */
    private View backImageViewView;
    private View llRetailPrintView;
    private View ivReduceRetailView;
    private View ivAddRetailView;
    private View llPrintWholeView;
    private View ivReduceWholeView;
    private View ivAddWholeView;
    private View llPrintPurchaseView;
    private View ivReducePurchaseView;
    private View ivAddPurchaseView;
    private View llPrintSendView;
    private View ivReduceSendView;
    private View ivAddSendView;
    private View llPrintStockView;
    private View ivReduceStockView;
    private View ivAddStockView;
    private View ivReduceLabelView;
    private View ivAddLabelView;
    private View llPrintCardView;
    private View ivReduceCardView;
    private View ivAddCardView;
    private View llPrintRequisitionView;
    private View ivReduceRequisitionView;
    private View ivAddRequisitionView;
    private View llLabelFormatView;
    private View llLabelModelView;
    private View llLabelSetView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set. Otherwise the first required lookup throws IllegalStateException.
     */
    public PrintSetActivity_ViewBinding(PrintSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it. Every lookup
     * searches from source downward, so all ids must sit under this root.
     */
    public PrintSetActivity_ViewBinding(final PrintSetActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the type check in one call; the quoted text
        // only feeds the exception message.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Clickable views are found as plain View first and cast separately, because the uncast
        // reference is the one kept for removing the listener in unbind().
        View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // ButterKnife's debouncing listener ignores further clicks until a reset posted to the
        // main thread has run. A fast double tap on any bound view therefore reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view straight through. onViewClicked receives no other
                // context and must branch on p0's id.
                target.onViewClicked(p0);
            }
        });
        // The two right-side title texts are bound as fields only and get no click handler from
        // this binding.
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        // Start of the retail print row. Most rows follow the same shape: a text, a clickable row,
        // a reduce icon, a LastInputEditText count, and an add icon, with the row and both icons
        // wired to onViewClicked.
        target.tvRetailPrint = Utils.findRequiredViewAsType(source, R.id.tv_retail_print, "field 'tvRetailPrint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_retail_print, "field 'llRetailPrint' and method 'onViewClicked'");
        target.llRetailPrint = Utils.castView(view, R.id.ll_retail_print, "field 'llRetailPrint'", LinearLayout.class);
        llRetailPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Reduce and add icons are separate ids, so onViewClicked receives different views for
        // minus and plus on the same row.
        view = Utils.findRequiredView(source, R.id.iv_reduce_retail, "field 'ivReduceRetail' and method 'onViewClicked'");
        target.ivReduceRetail = Utils.castView(view, R.id.iv_reduce_retail, "field 'ivReduceRetail'", ImageView.class);
        ivReduceRetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The count field is bound between the reduce and add icons but gets no click or text
        // listener here. Any reaction to typing has to be set up by the activity itself.
        target.etNumRetail = Utils.findRequiredViewAsType(source, R.id.et_num_retail, "field 'etNumRetail'", LastInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_retail, "field 'ivAddRetail' and method 'onViewClicked'");
        target.ivAddRetail = Utils.castView(view, R.id.iv_add_retail, "field 'ivAddRetail'", ImageView.class);
        ivAddRetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Whole print row. Its lookups, casts and listeners match the retail row, with their own
        // ids.
        target.tvPrintWhole = Utils.findRequiredViewAsType(source, R.id.tv_print_whole, "field 'tvPrintWhole'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_print_whole, "field 'llPrintWhole' and method 'onViewClicked'");
        target.llPrintWhole = Utils.castView(view, R.id.ll_print_whole, "field 'llPrintWhole'", LinearLayout.class);
        llPrintWholeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_whole, "field 'ivReduceWhole' and method 'onViewClicked'");
        target.ivReduceWhole = Utils.castView(view, R.id.iv_reduce_whole, "field 'ivReduceWhole'", ImageView.class);
        ivReduceWholeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each row has its own count field, so the reduce/add handlers for one row must update the
        // matching LastInputEditText and not a neighbour's.
        target.etNumWhole = Utils.findRequiredViewAsType(source, R.id.et_num_whole, "field 'etNumWhole'", LastInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_whole, "field 'ivAddWhole' and method 'onViewClicked'");
        target.ivAddWhole = Utils.castView(view, R.id.iv_add_whole, "field 'ivAddWhole'", ImageView.class);
        ivAddWholeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Purchase print row, with the same five bindings as the rows above.
        target.tvPrintPurchase = Utils.findRequiredViewAsType(source, R.id.tv_print_purchase, "field 'tvPrintPurchase'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_print_purchase, "field 'llPrintPurchase' and method 'onViewClicked'");
        target.llPrintPurchase = Utils.castView(view, R.id.ll_print_purchase, "field 'llPrintPurchase'", LinearLayout.class);
        llPrintPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_purchase, "field 'ivReducePurchase' and method 'onViewClicked'");
        target.ivReducePurchase = Utils.castView(view, R.id.iv_reduce_purchase, "field 'ivReducePurchase'", ImageView.class);
        ivReducePurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNumPurchase = Utils.findRequiredViewAsType(source, R.id.et_num_purchase, "field 'etNumPurchase'", LastInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_purchase, "field 'ivAddPurchase' and method 'onViewClicked'");
        target.ivAddPurchase = Utils.castView(view, R.id.iv_add_purchase, "field 'ivAddPurchase'", ImageView.class);
        ivAddPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Send print row. Unlike retail, whole, purchase and stock, it has no separate tv/ll pair
        // among the field-only bindings further down.
        target.tvPrintSend = Utils.findRequiredViewAsType(source, R.id.tv_print_send, "field 'tvPrintSend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_print_send, "field 'llPrintSend' and method 'onViewClicked'");
        target.llPrintSend = Utils.castView(view, R.id.ll_print_send, "field 'llPrintSend'", LinearLayout.class);
        llPrintSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_send, "field 'ivReduceSend' and method 'onViewClicked'");
        target.ivReduceSend = Utils.castView(view, R.id.iv_reduce_send, "field 'ivReduceSend'", ImageView.class);
        ivReduceSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNumSend = Utils.findRequiredViewAsType(source, R.id.et_num_send, "field 'etNumSend'", LastInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_send, "field 'ivAddSend' and method 'onViewClicked'");
        target.ivAddSend = Utils.castView(view, R.id.iv_add_send, "field 'ivAddSend'", ImageView.class);
        ivAddSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stock print row, the last of the five rows bound as one consecutive block.
        target.tvPrintStock = Utils.findRequiredViewAsType(source, R.id.tv_print_stock, "field 'tvPrintStock'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_print_stock, "field 'llPrintStock' and method 'onViewClicked'");
        target.llPrintStock = Utils.castView(view, R.id.ll_print_stock, "field 'llPrintStock'", LinearLayout.class);
        llPrintStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_stock, "field 'ivReduceStock' and method 'onViewClicked'");
        target.ivReduceStock = Utils.castView(view, R.id.iv_reduce_stock, "field 'ivReduceStock'", ImageView.class);
        ivReduceStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNumStock = Utils.findRequiredViewAsType(source, R.id.et_num_stock, "field 'etNumStock'", LastInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_stock, "field 'ivAddStock' and method 'onViewClicked'");
        target.ivAddStock = Utils.castView(view, R.id.iv_add_stock, "field 'ivAddStock'", ImageView.class);
        ivAddStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to tvLabelFormat the views are bound as fields only. ll_retail, ll_whole,
        // ll_purchase and ll_stock are ids separate from the clickable ll_*_print rows, and this
        // binding gives them no listener.
        target.rootHeadLayout = Utils.findRequiredViewAsType(source, R.id.root_head_layout, "field 'rootHeadLayout'", ConstraintLayout.class);
        target.tvRetail = Utils.findRequiredViewAsType(source, R.id.tv_retail, "field 'tvRetail'", TextView.class);
        target.llRetail = Utils.findRequiredViewAsType(source, R.id.ll_retail, "field 'llRetail'", LinearLayout.class);
        target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
        target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
        target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
        target.llPurchase = Utils.findRequiredViewAsType(source, R.id.ll_purchase, "field 'llPurchase'", LinearLayout.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
        // tvLabelModel and tvLabelFormat are text fields only. Clicks on their rows arrive through
        // ll_label_model and ll_label_format, bound near the end.
        target.tvLabelModel = Utils.findRequiredViewAsType(source, R.id.tv_label_model, "field 'tvLabelModel'", TextView.class);
        target.tvLabelFormat = Utils.findRequiredViewAsType(source, R.id.tv_label_format, "field 'tvLabelFormat'", TextView.class);
        // The label count has reduce and add icons and an edit field, but there is no
        // ll_print_label; only these three views make up the label row.
        view = Utils.findRequiredView(source, R.id.iv_reduce_label, "field 'ivReduceLabel' and method 'onViewClicked'");
        target.ivReduceLabel = Utils.castView(view, R.id.iv_reduce_label, "field 'ivReduceLabel'", ImageView.class);
        ivReduceLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The label count field, like the others, is bound without a listener.
        target.etNumLabel = Utils.findRequiredViewAsType(source, R.id.et_num_label, "field 'etNumLabel'", LastInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_label, "field 'ivAddLabel' and method 'onViewClicked'");
        target.ivAddLabel = Utils.castView(view, R.id.iv_add_label, "field 'ivAddLabel'", ImageView.class);
        ivAddLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Card print row, bound with the same pattern as the earlier print rows.
        target.tvPrintCard = Utils.findRequiredViewAsType(source, R.id.tv_print_card, "field 'tvPrintCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_print_card, "field 'llPrintCard' and method 'onViewClicked'");
        target.llPrintCard = Utils.castView(view, R.id.ll_print_card, "field 'llPrintCard'", LinearLayout.class);
        llPrintCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_card, "field 'ivReduceCard' and method 'onViewClicked'");
        target.ivReduceCard = Utils.castView(view, R.id.iv_reduce_card, "field 'ivReduceCard'", ImageView.class);
        ivReduceCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNumCard = Utils.findRequiredViewAsType(source, R.id.et_num_card, "field 'etNumCard'", LastInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_card, "field 'ivAddCard' and method 'onViewClicked'");
        target.ivAddCard = Utils.castView(view, R.id.iv_add_card, "field 'ivAddCard'", ImageView.class);
        ivAddCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llCard is a separate container from the clickable ll_print_card and gets no listener
        // here.
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        // tv_label_set is kept as a field even though its clickable row ll_label_set has none. The
        // activity can change the row's text but can reach the row only through onViewClicked.
        target.tv_label_set = Utils.findRequiredViewAsType(source, R.id.tv_label_set, "field 'tv_label_set'", TextView.class);
        target.tvPrintRequisition = Utils.findRequiredViewAsType(source, R.id.tv_print_requisition, "field 'tvPrintRequisition'", TextView.class);
        // Requisition print row, the seventh and last row with the print, reduce and add pattern.
        view = Utils.findRequiredView(source, R.id.ll_print_requisition, "field 'llPrintRequisition' and method 'onViewClicked'");
        target.llPrintRequisition = Utils.castView(view, R.id.ll_print_requisition, "field 'llPrintRequisition'", LinearLayout.class);
        llPrintRequisitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_requisition, "field 'ivReduceRequisition' and method 'onViewClicked'");
        target.ivReduceRequisition = Utils.castView(view, R.id.iv_reduce_requisition, "field 'ivReduceRequisition'", ImageView.class);
        ivReduceRequisitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Requisition count field, bound without a listener like the other six counts and the
        // label count.
        target.etNumRequisition = Utils.findRequiredViewAsType(source, R.id.et_num_requisition, "field 'etNumRequisition'", LastInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_requisition, "field 'ivAddRequisition' and method 'onViewClicked'");
        target.ivAddRequisition = Utils.castView(view, R.id.iv_add_requisition, "field 'ivAddRequisition'", ImageView.class);
        ivAddRequisitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only containers and texts for the label and requisition sections; no click
        // handling is attached to them.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
        target.tvRequisition = Utils.findRequiredViewAsType(source, R.id.tv_requisition, "field 'tvRequisition'", TextView.class);
        target.llRequisition = Utils.findRequiredViewAsType(source, R.id.ll_requisition, "field 'llRequisition'", LinearLayout.class);
        // ll_label_format is both a field and a click source, unlike ll_label_model and
        // ll_label_set below.
        view = Utils.findRequiredView(source, R.id.ll_label_format, "field 'll_label_format' and method 'onViewClicked'");
        target.ll_label_format = Utils.castView(view, R.id.ll_label_format, "field 'll_label_format'", LinearLayout.class);
        llLabelFormatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_label_model has a click handler but no field on the activity. The view is kept only
        // in llLabelModelView so unbind can remove its listener. Code in the activity cannot reach
        // this row through a field.
        view = Utils.findRequiredView(source, R.id.ll_label_model, "method 'onViewClicked'");
        llLabelModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_label_set is bound the same way as ll_label_model: the lookup fails if it is missing,
        // but it gets no activity field.
        view = Utils.findRequiredView(source, R.id.ll_label_set, "method 'onViewClicked'");
        llLabelSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set up. After this the activity's bound fields read
     * null, so any activity code that touches them later would throw NullPointerException.
     */
    @Override
    public void unbind() {
        PrintSetActivity target = this.target;
        // Detects a second unbind() call through the nulled target and throws instead of running
        // the cleanup again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field and listener cleanup. Any later call fails the
        // check above even if this cleanup does not finish.
        this.target = null;

        // Only views that have an activity field are nulled. ll_label_model and ll_label_set are
        // absent because the activity has no field for them.
        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.tvRetailPrint = null;
        target.llRetailPrint = null;
        target.ivReduceRetail = null;
        target.etNumRetail = null;
        target.ivAddRetail = null;
        target.tvPrintWhole = null;
        target.llPrintWhole = null;
        target.ivReduceWhole = null;
        target.etNumWhole = null;
        target.ivAddWhole = null;
        target.tvPrintPurchase = null;
        target.llPrintPurchase = null;
        target.ivReducePurchase = null;
        target.etNumPurchase = null;
        target.ivAddPurchase = null;
        target.tvPrintSend = null;
        target.llPrintSend = null;
        target.ivReduceSend = null;
        target.etNumSend = null;
        target.ivAddSend = null;
        target.tvPrintStock = null;
        target.llPrintStock = null;
        target.ivReduceStock = null;
        target.etNumStock = null;
        target.ivAddStock = null;
        target.rootHeadLayout = null;
        target.tvRetail = null;
        target.llRetail = null;
        target.tvWhole = null;
        target.llWhole = null;
        target.tvPurchase = null;
        target.llPurchase = null;
        target.tvStock = null;
        target.llStock = null;
        target.tvLabelModel = null;
        target.tvLabelFormat = null;
        target.ivReduceLabel = null;
        target.etNumLabel = null;
        target.ivAddLabel = null;
        target.tvPrintCard = null;
        target.llPrintCard = null;
        target.ivReduceCard = null;
        target.etNumCard = null;
        target.ivAddCard = null;
        target.llCard = null;
        target.tv_label_set = null;
        target.tvPrintRequisition = null;
        target.llPrintRequisition = null;
        target.ivReduceRequisition = null;
        target.etNumRequisition = null;
        target.ivAddRequisition = null;
        target.tvLabel = null;
        target.llLabel = null;
        target.tvRequisition = null;
        target.llRequisition = null;
        // Last of the activity field resets. The listener cleanup below works only on this class's
        // own references, which are still set at this point.
        target.ll_label_format = null;

        // Removing each listener drops the anonymous object that captured the activity, so a view
        // that outlives this binding no longer holds the activity. Every field is then nulled so
        // this object releases the view as well.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        llRetailPrintView.setOnClickListener(null);
        llRetailPrintView = null;
        ivReduceRetailView.setOnClickListener(null);
        ivReduceRetailView = null;
        ivAddRetailView.setOnClickListener(null);
        ivAddRetailView = null;
        llPrintWholeView.setOnClickListener(null);
        llPrintWholeView = null;
        ivReduceWholeView.setOnClickListener(null);
        ivReduceWholeView = null;
        ivAddWholeView.setOnClickListener(null);
        ivAddWholeView = null;
        llPrintPurchaseView.setOnClickListener(null);
        llPrintPurchaseView = null;
        ivReducePurchaseView.setOnClickListener(null);
        ivReducePurchaseView = null;
        ivAddPurchaseView.setOnClickListener(null);
        ivAddPurchaseView = null;
        llPrintSendView.setOnClickListener(null);
        llPrintSendView = null;
        ivReduceSendView.setOnClickListener(null);
        ivReduceSendView = null;
        ivAddSendView.setOnClickListener(null);
        ivAddSendView = null;
        llPrintStockView.setOnClickListener(null);
        llPrintStockView = null;
        ivReduceStockView.setOnClickListener(null);
        ivReduceStockView = null;
        ivAddStockView.setOnClickListener(null);
        ivAddStockView = null;
        ivReduceLabelView.setOnClickListener(null);
        ivReduceLabelView = null;
        ivAddLabelView.setOnClickListener(null);
        ivAddLabelView = null;
        llPrintCardView.setOnClickListener(null);
        llPrintCardView = null;
        ivReduceCardView.setOnClickListener(null);
        ivReduceCardView = null;
        ivAddCardView.setOnClickListener(null);
        ivAddCardView = null;
        llPrintRequisitionView.setOnClickListener(null);
        llPrintRequisitionView = null;
        ivReduceRequisitionView.setOnClickListener(null);
        ivReduceRequisitionView = null;
        ivAddRequisitionView.setOnClickListener(null);
        ivAddRequisitionView = null;
        llLabelFormatView.setOnClickListener(null);
        llLabelFormatView = null;
        // Only these two held references can reach the label model and label set rows, so removing
        // their listeners depends on these fields still being set here.
        llLabelModelView.setOnClickListener(null);
        llLabelModelView = null;
        llLabelSetView.setOnClickListener(null);
        llLabelSetView = null;
    }
}
