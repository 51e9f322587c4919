/*
 * Wires an AddClientActivity to its layout with ButterKnife. The constructor looks up each
 * required view by resource ID and stores it in the activity's fields. It also attaches a
 * debounced click listener to five of those views, each forwarding to the activity's single
 * onViewClicked handler. The same five views are kept in this object's own fields so that unbind
 * can detach their listeners later. unbind clears every activity field and listener and may run
 * only once per binding.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AddClientActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared, which is how unbind
     * detects a second call.
     */
    private AddClientActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * references to remove the click listeners.
     */
    private View viewBackImageView;
    private View viewBtSave;
    private View viewLlCategory;
    private View viewLlSaleName;
    private View viewLlPfPrice;

    public AddClientActivity_ViewBinding(AddClientActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; any required ID missing from it makes the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddClientActivity_ViewBinding(final AddClientActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the ID is absent from source,
        // and the quoted description names the field in that message; a view of the wrong class
        // also fails here instead of leaving a mistyped field.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Clickable views are fetched untyped first, so the same View can be cast into the
        // activity field and also kept in this object for its listener.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        viewBackImageView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has
        // finished being posted, so a fast double tap on back reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", EditText.class);
        target.etClientContact = Utils.findRequiredViewAsType(source, R.id.et_client_contact, "field 'etClientContact'", EditText.class);
        target.etClientPhone = Utils.findRequiredViewAsType(source, R.id.et_client_phone, "field 'etClientPhone'", EditText.class);
        target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.et_client_address, "field 'etClientAddress'", EditText.class);
        target.etClientNote = Utils.findRequiredViewAsType(source, R.id.et_client_note, "field 'etClientNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        viewBtSave = view;
        // Save uses the same onViewClicked handler as back; the debounce keeps a quick double tap
        // from reaching the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips_text, "field 'tvTipsText'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClicked'");
        target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        viewLlCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sale_name, "field 'llSaleName' and method 'onViewClicked'");
        target.llSaleName = Utils.castView(view, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
        viewLlSaleName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewOne through viewFour are bound as plain View with no cast, so any view class in the
        // layout is accepted for these IDs.
        target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
        target.tvPfPrice = Utils.findRequiredViewAsType(source, R.id.tv_pf_price, "field 'tvPfPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pf_price, "field 'llPfPrice' and method 'onViewClicked'");
        target.llPfPrice = Utils.castView(view, R.id.ll_pf_price, "field 'llPfPrice'", LinearLayout.class);
        viewLlPfPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
        target.etPfDiscount = Utils.findRequiredViewAsType(source, R.id.et_pf_discount, "field 'etPfDiscount'", EditText.class);
        target.rlPfDiscount = Utils.findRequiredViewAsType(source, R.id.rl_pf_discount, "field 'rlPfDiscount'", RelativeLayout.class);
        target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
        target.etOnLineLessRatio = Utils.findRequiredViewAsType(source, R.id.et_on_line_less_ratio, "field 'etOnLineLessRatio'", EditText.class);
        target.rlOnLineLessRatio = Utils.findRequiredViewAsType(source, R.id.rl_on_line_less_ratio, "field 'rlOnLineLessRatio'", RelativeLayout.class);
        target.viewFour = Utils.findRequiredView(source, R.id.view_four, "field 'viewFour'");
        target.cbManagerRepertory = Utils.findRequiredViewAsType(source, R.id.cb_manager_repertory, "field 'cbManagerRepertory'", CheckBox.class);
        target.llOpenWx = Utils.findRequiredViewAsType(source, R.id.ll_open_wx, "field 'llOpenWx'", LinearLayout.class);
        target.view_Merchant_ID = Utils.findRequiredView(source, R.id.view_Merchant_ID, "field 'view_Merchant_ID'");
        target.rl_Merchant_ID = Utils.findRequiredViewAsType(source, R.id.rl_Merchant_ID, "field 'rl_Merchant_ID'", RelativeLayout.class);
        target.et_Merchant_ID = Utils.findRequiredViewAsType(source, R.id.et_Merchant_ID, "field 'et_Merchant_ID'", EditText.class);
        // The field name phoneZj differs from its resource ID et_client_phoneZj; renaming either
        // side must keep the ID passed here in step with the layout.
        target.phoneZj = Utils.findRequiredViewAsType(source, R.id.et_client_phoneZj, "field 'phoneZj'", EditText.class);
        target.view_Store_number = Utils.findRequiredView(source, R.id.view_Store_number, "field 'view_Store_number'");
        target.rl_Store_number = Utils.findRequiredViewAsType(source, R.id.rl_Store_number, "field 'rl_Store_number'", RelativeLayout.class);
        target.et_Store_number = Utils.findRequiredViewAsType(source, R.id.et_Store_number, "field 'et_Store_number'", EditText.class);
        target.view_credits = Utils.findRequiredView(source, R.id.view_credits, "field 'view_credits'");
        target.rl_credits = Utils.findRequiredViewAsType(source, R.id.rl_credits, "field 'rl_credits'", RelativeLayout.class);
        target.et_credits = Utils.findRequiredViewAsType(source, R.id.et_credits, "field 'et_credits'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling the field lets the rest of the method still reach the
        // activity, while a second call already sees null and throws.
        AddClientActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field stops the activity from holding views after the binding ends; a
        // field left out here would keep its view reachable, and code reading these fields
        // afterwards gets null.
        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.etClientName = null;
        target.etClientContact = null;
        target.etClientPhone = null;
        target.etClientAddress = null;
        target.etClientNote = null;
        target.btSave = null;
        target.tvTipsText = null;
        target.tvCategory = null;
        target.llCategory = null;
        target.tvSaleName = null;
        target.llSaleName = null;
        target.viewOne = null;
        target.tvPfPrice = null;
        target.llPfPrice = null;
        target.viewTwo = null;
        target.etPfDiscount = null;
        target.rlPfDiscount = null;
        target.viewThree = null;
        target.etOnLineLessRatio = null;
        target.rlOnLineLessRatio = null;
        target.viewFour = null;
        target.cbManagerRepertory = null;
        target.llOpenWx = null;
        target.view_Merchant_ID = null;
        target.rl_Merchant_ID = null;
        target.et_Merchant_ID = null;
        target.phoneZj = null;
        target.view_Store_number = null;
        target.rl_Store_number = null;
        target.et_Store_number = null;
        target.view_credits = null;
        target.rl_credits = null;
        target.et_credits = null;

        // Each listener is an anonymous inner class that captures the activity, so removing it
        // drops the reference from the view back to the activity before the stored view is nulled.
        viewBackImageView.setOnClickListener(null);
        viewBackImageView = null;
        viewBtSave.setOnClickListener(null);
        viewBtSave = null;
        viewLlCategory.setOnClickListener(null);
        viewLlCategory = null;
        viewLlSaleName.setOnClickListener(null);
        viewLlSaleName = null;
        viewLlPfPrice.setOnClickListener(null);
        viewLlPfPrice = null;
    }
}
