/*
 * ButterKnife binding for the product list fragment: the constructor looks up each required view
 * by id and writes it into the fragment's fields. It also gives both arrow images a debounced
 * click listener that calls onViewClicked. unbind nulls those fields and removes the listeners,
 * and a second call throws because the target has already been cleared.
 */
package com.jalrevo.retail.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.RBCallbkRecyclerView;

public class NewRetailQueryProductFragment_ViewBinding implements Unbinder {
    private NewRetailQueryProductFragment target;

    /**
     * The clicked views are kept so that unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View imgDownView;
    private View imgTopView;

    public NewRetailQueryProductFragment_ViewBinding(final NewRetailQueryProductFragment target, View source) {
        this.target = target;

        View view;
        target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RBCallbkRecyclerView.class);
        target.ivNoProduct = Utils.findRequiredViewAsType(source, R.id.iv_no_product, "field 'ivNoProduct'", ImageView.class);
        target.tvNoProduct = Utils.findRequiredViewAsType(source, R.id.tv_no_product, "field 'tvNoProduct'", TextView.class);
        target.expand_ll = Utils.findRequiredViewAsType(source, R.id.expand_ll, "field 'expand_ll'", LinearLayout.class);
        target.sort_RecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_RecyclerView, "field 'sort_RecyclerView'", RecyclerView.class);
        target.horizontal_RecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_RecyclerView, "field 'horizontal_RecyclerView'", RecyclerView.class);
        // Looked up as a plain View first so the same reference can be cast into the field and
        // also get the click listener.
        view = Utils.findRequiredView(source, R.id.img_down, "field 'img_down' and method 'onViewClicked'");
        target.img_down = Utils.castView(view, R.id.img_down, "field 'img_down'", ImageView.class);
        imgDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onViewClicked'");
        target.img_top = Utils.castView(view, R.id.img_top, "field 'img_top'", ImageView.class);
        imgTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewRetailQueryProductFragment target = this.target;
        // The target is cleared before the fields, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSelect = null;
        target.ivNoProduct = null;
        target.tvNoProduct = null;
        target.expand_ll = null;
        target.sort_RecyclerView = null;
        target.horizontal_RecyclerView = null;
        target.img_down = null;
        target.img_top = null;
        target.ll_type = null;

        imgDownView.setOnClickListener(null);
        imgDownView = null;
        imgTopView.setOnClickListener(null);
        imgTopView = null;
    }
}
