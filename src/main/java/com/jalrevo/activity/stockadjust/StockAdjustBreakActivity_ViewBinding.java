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

/**
 * Binds views from StockAdjustBreakActivity's layout into its fields and sends clicks from ten
 * views to its onViewClicked(View). unbind() undoes both and may run only once.
 */
public class StockAdjustBreakActivity_ViewBinding implements Unbinder {
    private StockAdjustBreakActivity target;

    private View view2131297627;
    private View view2131298615;
    private View view2131297084;
    private View view2131298218;
    private View view2131297012;
    private View view2131297065;
    private View view2131297077;
    private View view2131298210;
    private View view2131298063;
    private View view2131296351;

    /**
     * Searches from the decor view, so it must be called after the content view is set, or the
     * first required lookup throws.
     */
    public StockAdjustBreakActivity_ViewBinding(StockAdjustBreakActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written and throw on a missing id or a wrong type, naming the field
     * or method from the quoted text. A failure leaves the earlier fields and listeners in place.
     */
    public StockAdjustBreakActivity_ViewBinding(final StockAdjustBreakActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // rightFunction2TextView gets only a field. Of the two title-bar text views, only
        // rightFunction1TextView reacts to clicks.
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
        target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        view2131297627 = view;
        // Debounced: a repeat click that lands before the previous one is released is ignored, so
        // a quick double tap starts one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten views share this handler, which receives the clicked view and has to
                // branch on it.
                target.onViewClicked(p0);
            }
        });
        target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
        target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
        target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
        target.clBillDetail = Utils.findRequiredViewAsType(source, R.id.cl_bill_detail, "field 'clBillDetail'", ConstraintLayout.class);
        target.tvStoreText = Utils.findRequiredViewAsType(source, R.id.tv_store_text, "field 'tvStoreText'", TextView.class);
        // The store row has two separate click sources, the name text and the icon, each with its
        // own id. The intro row below follows the same pattern.
        View view2 = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
        target.tvStoreName = Utils.castView(view2, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        view2131298615 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_store_text, "field 'ivStoreText' and method 'onViewClicked'");
        target.ivStoreText = Utils.castView(view3, R.id.iv_store_text, "field 'ivStoreText'", ImageView.class);
        view2131297084 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewStore and viewIntro are found without a cast, so any view type under those ids is
        // accepted.
        target.viewStore = Utils.findRequiredView(source, R.id.view_store, "field 'viewStore'");
        target.tvIntroText = Utils.findRequiredViewAsType(source, R.id.tv_intro_text, "field 'tvIntroText'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_intro_name, "field 'tvIntroName' and method 'onViewClicked'");
        target.tvIntroName = Utils.castView(view4, R.id.tv_intro_name, "field 'tvIntroName'", TextView.class);
        view2131298218 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_intro_text, "field 'ivIntroText' and method 'onViewClicked'");
        target.ivIntroText = Utils.castView(view5, R.id.iv_intro_text, "field 'ivIntroText'", ImageView.class);
        view2131297012 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewIntro = Utils.findRequiredView(source, R.id.view_intro, "field 'viewIntro'");
        target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
        target.clBillModify = Utils.findRequiredViewAsType(source, R.id.cl_bill_modify, "field 'clBillModify'", ConstraintLayout.class);
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
        target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
        target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
        View view6 = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view6, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view2131297065 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
        target.tvInput = Utils.castView(view7, R.id.tv_input, "field 'tvInput'", TextView.class);
        view2131298210 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        View view8 = Utils.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar' and method 'onViewClicked'");
        target.ivShoppingCar = Utils.castView(view8, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
        view2131297077 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
        target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
        View view9 = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view9, R.id.tv_check, "field 'tvCheck'", TextView.class);
        view2131298063 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
        // The back image only gets a listener and has no field. The reference is kept only so
        // unbind() can remove that listener.
        View view10 = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
        view2131296351 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StockAdjustBreakActivity target = this.target;
        // Guards against a second call, since this.target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled the activity keeps no bound views. Clicks still reach it until the
        // listeners are removed, because each listener captured the constructor's target.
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

        // Removing the listeners drops each view's reference to the activity. This also covers the
        // view stored for backImageView, which has no field to null above.
        view2131297627.setOnClickListener(null);
        view2131297627 = null;
        view2131298615.setOnClickListener(null);
        view2131298615 = null;
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
        view2131298218.setOnClickListener(null);
        view2131298218 = null;
        view2131297012.setOnClickListener(null);
        view2131297012 = null;
        view2131297065.setOnClickListener(null);
        view2131297065 = null;
        view2131298210.setOnClickListener(null);
        view2131298210 = null;
        view2131297077.setOnClickListener(null);
        view2131297077 = null;
        view2131298063.setOnClickListener(null);
        view2131298063 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
    }
}
