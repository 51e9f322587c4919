/*
 * Binds YpdProductDetailsActivity's view fields to the views in its layout by id and sends clicks
 * on the back button, confirm button, batch row and both date rows to its onViewClicked. The
 * constructor must run before the activity reads any view field. unbind clears those fields and
 * removes the listeners, and it may run only once.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * 查看盘点库存 商品修改界面
 */

public class YpdProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value means the bindings are already cleared.
     */
    private YpdProductDetailsActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View backImageViewClickView;
    private View btTureClickView;

    private View llScDataClickView;
    private View llYxDataClickView;
    private View llBatchClickView;

    /**
     * Binds against the window's decor view, which holds the whole activity layout.
     */
    public YpdProductDetailsActivity_ViewBinding(YpdProductDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails when the layout lacks the id, so the layout and these ids must
     * change together.
     */
    public YpdProductDetailsActivity_ViewBinding(final YpdProductDetailsActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        // The text describes the field and method for the error message when the view is missing.
        View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewClickView = view;
        // DebouncingOnClickListener ignores a second click that comes right after the first, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgEdshop = Utils.findRequiredViewAsType(source, R.id.imgEdshop, "field 'imgEdshop'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
        target.tv_sz_unit = Utils.findRequiredViewAsType(source, R.id.tv_sz_unit, "field 'tv_sz_unit'", TextView.class);
        // The layout id et_Num is bound to the etNum field as a TextView.
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_Num, "field 'etNum'", TextView.class);
        target.ed_batch = Utils.findRequiredViewAsType(source, R.id.ed_batch, "field 'ed_batch'", TextView.class);

        target.tvSzData = Utils.findRequiredViewAsType(source, R.id.tv_szData, "field 'tvSzData'", TextView.class);
        target.edYxData = Utils.findRequiredViewAsType(source, R.id.ed_yxData, "field 'edYxData'", TextView.class);

        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_ture, "field 'bt_ture' and method 'onViewClicked'");
        target.bt_ture = Utils.castView(view, R.id.bt_ture, "field 'bt_ture'", TextView.class);
        btTureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgJian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'imgJian'", ImageView.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);

        target.iv_xun = Utils.findRequiredViewAsType(source, R.id.iv_xun, "field 'iv_xun'", ImageView.class);

        // This row and the two below are not stored in activity fields; they only get click
        // listeners.
        view = Utils.findRequiredView(source, R.id.ll_scData, "method 'onViewClicked'");
        llScDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_yxData, "method 'onViewClicked'");
        llYxDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_batch, "method 'onViewClicked'");
        llBatchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing the fields and listeners drops the references to the activity and its views.
     */
    @Override
    public void unbind() {
        YpdProductDetailsActivity target = this.target;
        // A second call throws, because target was cleared on the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.backImageView = null;
        target.imgEdshop = null;
        target.tv_title = null;
        target.tv_code = null;
        target.tv_price = null;
        target.tv_unit = null;
        target.tv_kucun = null;
        target.tv_sz_unit = null;
        target.etNum = null;
        target.ed_batch = null;
        target.tvSzData = null;
        target.edYxData = null;
        target.etRemark = null;
        target.bt_ture = null;
        target.imgJian = null;
        target.imgAdd = null;

        target.iv_xun = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        backImageViewClickView.setOnClickListener(null);
        backImageViewClickView = null;
        btTureClickView.setOnClickListener(null);
        btTureClickView = null;

        llScDataClickView.setOnClickListener(null);
        llScDataClickView = null;
        llYxDataClickView.setOnClickListener(null);
        llYxDataClickView = null;

        llBatchClickView.setOnClickListener(null);
        llBatchClickView = null;
    }
}
