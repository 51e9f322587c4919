/*
 * Connects the views of the stock-plan edit screen to fields of EditStockPlanActivity and sends
 * their clicks to the activity's single onViewClicked method. The constructor looks up each id
 * under a root view, casts it and stores it on the activity. For clickable views it also keeps the
 * raw View here, so that unbind can later detach the listener. Ten views forward clicks: seven
 * also become activity fields, and the three image views iv_method, iv_store and iv_type are
 * click-only. unbind may run once: it clears the activity fields, removes every listener and drops
 * the target.
 */
package com.jalrevo.activity.stockadjust;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class EditStockPlanActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null by the first unbind, which is how a repeated unbind is
     * detected.
     */
    private EditStockPlanActivity target;

    /**
     * Clickable views are held here only so unbind can remove their listeners. For iv_method,
     * iv_store and iv_type, which have no activity field, these references are the only handle.
     */
    private View backImageViewView;
    private View tvTypeView;
    private View tvMethodView;
    private View tvStoreView;
    private View btSaveView;
    private View ivLockView;
    private View btDeleteView;
    private View ivMethodView;
    private View ivStoreView;
    private View ivTypeView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     * Otherwise the first required lookup finds nothing and throws.
     */
    public EditStockPlanActivity_ViewBinding(EditStockPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditStockPlanActivity_ViewBinding(final EditStockPlanActivity target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException, naming the quoted field, if the id is
        // absent under source. castView throws the same way if the view is not of the given class.
        // A layout that drops or retypes one of these views therefore fails at bind time instead
        // of later.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until a runnable
        // it posts to the view re-enables them. Taps in quick succession therefore call
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this handler and passes the clicked view itself, so
                // the activity must tell sources apart by that view.
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.clDetail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'clDetail'", ConstraintLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        View tvMethodFound = Utils.findRequiredView(source, R.id.tv_method, "field 'tvMethod' and method 'onViewClicked'");
        target.tvMethod = Utils.castView(tvMethodFound, R.id.tv_method, "field 'tvMethod'", TextView.class);
        tvMethodView = tvMethodFound;
        tvMethodFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvStoreFound = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
        target.tvStore = Utils.castView(tvStoreFound, R.id.tv_store, "field 'tvStore'", TextView.class);
        tvStoreView = tvStoreFound;
        tvStoreFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvTypeFound = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(tvTypeFound, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = tvTypeFound;
        tvTypeFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
        View btSaveFound = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(btSaveFound, R.id.bt_save, "field 'btSave'", Button.class);
        btSaveView = btSaveFound;
        btSaveFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ivLockFound = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'onViewClicked'");
        target.ivLock = Utils.castView(ivLockFound, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        ivLockView = ivLockFound;
        ivLockFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btDeleteFound = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
        target.btDelete = Utils.castView(btDeleteFound, R.id.bt_delete, "field 'btDelete'", Button.class);
        btDeleteView = btDeleteFound;
        btDeleteFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This binding is click-only: the description names just the method and no cast is made,
        // so a view of any type under iv_method is accepted.
        View ivMethodFound = Utils.findRequiredView(source, R.id.iv_method, "method 'onViewClicked'");
        ivMethodView = ivMethodFound;
        ivMethodFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ivStoreFound = Utils.findRequiredView(source, R.id.iv_store, "method 'onViewClicked'");
        ivStoreView = ivStoreFound;
        ivStoreFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ivTypeFound = Utils.findRequiredView(source, R.id.iv_type, "method 'onViewClicked'");
        ivTypeView = ivTypeFound;
        ivTypeFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditStockPlanActivity target = this.target;
        // A second call fails here, because the first call already nulled this.target on the next
        // line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any access to these activity fields hits null, so the activity must not
        // use them once unbound.
        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.tvNo = null;
        target.tvMan = null;
        target.tvTime = null;
        target.clDetail = null;
        target.etName = null;
        target.tvMethod = null;
        target.tvStore = null;
        target.tvType = null;
        target.tvLock = null;
        target.btSave = null;
        target.ivLock = null;
        target.btDelete = null;

        // Each anonymous listener captures target, so clearing it stops a still-living view from
        // keeping the activity reachable. These references are nulled too, because the binding
        // object itself may outlive the screen.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        tvMethodView.setOnClickListener(null);
        tvMethodView = null;
        tvStoreView.setOnClickListener(null);
        tvStoreView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        btSaveView.setOnClickListener(null);
        btSaveView = null;
        ivLockView.setOnClickListener(null);
        ivLockView = null;
        btDeleteView.setOnClickListener(null);
        btDeleteView = null;
        ivMethodView.setOnClickListener(null);
        ivMethodView = null;
        ivStoreView.setOnClickListener(null);
        ivStoreView = null;
        ivTypeView.setOnClickListener(null);
        ivTypeView = null;
    }
}
