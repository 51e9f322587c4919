/*
 * Connects the views of the stock-adjust break screen to fields of StockAdjustBreakActivity and
 * sends every bound click to its onViewClicked method. The constructor resolves each id under one
 * root view and assigns the activity fields in layout order. Clickable views are also kept in this
 * object's fields so their listeners can be removed later. Ten views forward clicks, and nine of
 * these are also activity fields. backImageView is click-only here, while viewStore and viewIntro
 * are stored as plain View with no cast. unbind reverses all of this once, nulling 32 activity
 * fields and the ten listeners, and throws if called again.
 */
package com.jalrevo.activity.stockadjust;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class StockAdjustBreakActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until the first unbind, and its null
     * state is the guard against a double unbind.
     */
    private StockAdjustBreakActivity target;

    /**
     * Click targets retained only for unbind. backImageViewView is the single one with no matching
     * activity field.
     */
    private View rightFunction1TextViewView;
    private View tvStoreNameView;
    private View ivStoreTextView;
    private View tvIntroNameView;
    private View ivIntroTextView;
    private View ivScanView;
    private View ivShoppingCarView;
    private View tvInputView;
    private View tvCheckView;
    private View backImageViewView;

    /**
     * Uses the window decor view as the lookup root, so this constructor works only after the
     * activity has inflated its layout.
     */
    public StockAdjustBreakActivity_ViewBinding(StockAdjustBreakActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StockAdjustBreakActivity_ViewBinding(final StockAdjustBreakActivity target, View source) {
        this.target = target;

        // Lookups here throw IllegalStateException, naming the quoted field, when the id is
        // missing under source or has another class. Binding is all-or-nothing: if one lookup
        // fails, the constructor throws and no binding object is returned.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        // A clickable field needs three steps: find the raw view, cast it for the activity, and
        // keep the raw reference here for unbind.
        View view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
        target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        rightFunction1TextViewView = view;
        // The debounced listener drops repeat taps until a runnable posted to the view re-enables
        // clicks. Two quick taps on any of these views therefore reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same handler serves every clickable view on this screen, and the activity
                // receives the clicked view to tell them apart.
                target.onViewClicked(p0);
            }
        });
        target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
        target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
        target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
        target.clBillDetail = Utils.findRequiredViewAsType(source, R.id.cl_bill_detail, "field 'clBillDetail'", ConstraintLayout.class);
        target.tvStoreText = Utils.findRequiredViewAsType(source, R.id.tv_store_text, "field 'tvStoreText'", TextView.class);
        // The store name text and the image beside it (iv_store_text) are separate click targets,
        // and both call the same handler.
        View tvStoreNameFound = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
        target.tvStoreName = Utils.castView(tvStoreNameFound, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        tvStoreNameView = tvStoreNameFound;
        tvStoreNameFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ivStoreTextFound = Utils.findRequiredView(source, R.id.iv_store_text, "field 'ivStoreText' and method 'onViewClicked'");
        target.ivStoreText = Utils.castView(ivStoreTextFound, R.id.iv_store_text, "field 'ivStoreText'", ImageView.class);
        ivStoreTextView = ivStoreTextFound;
        ivStoreTextFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredView without a type returns a plain View, so no cast can fail for viewStore,
        // and the activity field must be typed View or a supertype.
        target.viewStore = Utils.findRequiredView(source, R.id.view_store, "field 'viewStore'");
        target.tvIntroText = Utils.findRequiredViewAsType(source, R.id.tv_intro_text, "field 'tvIntroText'", TextView.class);
        // The intro pair mirrors the store pair: the name text and the image beside it are both
        // clickable.
        View tvIntroNameFound = Utils.findRequiredView(source, R.id.tv_intro_name, "field 'tvIntroName' and method 'onViewClicked'");
        target.tvIntroName = Utils.castView(tvIntroNameFound, R.id.tv_intro_name, "field 'tvIntroName'", TextView.class);
        tvIntroNameView = tvIntroNameFound;
        tvIntroNameFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ivIntroTextFound = Utils.findRequiredView(source, R.id.iv_intro_text, "field 'ivIntroText' and method 'onViewClicked'");
        target.ivIntroText = Utils.castView(ivIntroTextFound, R.id.iv_intro_text, "field 'ivIntroText'", ImageView.class);
        ivIntroTextView = ivIntroTextFound;
        ivIntroTextFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewIntro is bound the same uncast way as viewStore.
        target.viewIntro = Utils.findRequiredView(source, R.id.view_intro, "field 'viewIntro'");
        target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
        target.clBillModify = Utils.findRequiredViewAsType(source, R.id.cl_bill_modify, "field 'clBillModify'", ConstraintLayout.class);
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
        target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
        target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // The list is only found and assigned here. Its adapter and layout manager are not set in
        // this class, so the activity must supply them before the list can show rows.
        target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
        View ivScanFound = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(ivScanFound, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = ivScanFound;
        ivScanFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvInputFound = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
        target.tvInput = Utils.castView(tvInputFound, R.id.tv_input, "field 'tvInput'", TextView.class);
        tvInputView = tvInputFound;
        tvInputFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        // The icon under iv_shopping_car is clickable, while the count and total views bound after
        // it are display-only fields.
        View ivShoppingCarFound = Utils.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar' and method 'onViewClicked'");
        target.ivShoppingCar = Utils.castView(ivShoppingCarFound, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
        ivShoppingCarView = ivShoppingCarFound;
        ivShoppingCarFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
        target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
        View tvCheckFound = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(tvCheckFound, R.id.tv_check, "field 'tvCheck'", TextView.class);
        tvCheckView = tvCheckFound;
        tvCheckFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
        // The back arrow has no activity field. The description names only the method, and the
        // view is stored here just so its listener can be cleared.
        View backImageViewFound = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
        backImageViewView = backImageViewFound;
        backImageViewFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StockAdjustBreakActivity target = this.target;
        // Throws on the second call, because this.target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field set in the constructor is nulled, including viewStore and
        // viewIntro. The activity must not read them afterward.
        target.titleTextView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.tvBillNumber = null;
        target.tvHandlerName = null;
        target.tvBillDate = null;
        target.clBillDetail = null;
        target.tvStoreText = null;
        target.tvStoreName = null;
        target.ivStoreText = null;
        target.viewStore = null;
        target.tvIntroText = null;
        target.tvIntroName = null;
        target.ivIntroText = null;
        target.viewIntro = null;
        target.etScan = null;
        target.clBillModify = null;
        target.etMark = null;
        target.tvInprice = null;
        target.tvPresent = null;
        target.tvSend = null;
        target.llTitle = null;
        target.rvApplyProduct = null;
        target.ivScan = null;
        target.tvInput = null;
        target.rlContent = null;
        target.ivShoppingCar = null;
        target.tvGoodsNum = null;
        target.rlIcon = null;
        target.tvShoppingCarTotal = null;
        target.tvCheck = null;
        target.llRootCheckBottom = null;

        // Removing listeners breaks the reference from each view to the anonymous listener, which
        // holds the activity. Nulling these fields also releases the views from this binding
        // object.
        rightFunction1TextViewView.setOnClickListener(null);
        rightFunction1TextViewView = null;
        tvStoreNameView.setOnClickListener(null);
        tvStoreNameView = null;
        ivStoreTextView.setOnClickListener(null);
        ivStoreTextView = null;
        tvIntroNameView.setOnClickListener(null);
        tvIntroNameView = null;
        ivIntroTextView.setOnClickListener(null);
        ivIntroTextView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        tvInputView.setOnClickListener(null);
        tvInputView = null;
        ivShoppingCarView.setOnClickListener(null);
        ivShoppingCarView = null;
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
        // backImageViewView is cleared like the others, even though it never had an activity
        // field.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
    }
}
