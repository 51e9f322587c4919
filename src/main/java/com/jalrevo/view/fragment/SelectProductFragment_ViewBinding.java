/*
 * Attaches nine fields of a SelectProductFragment to views from its layout and wires the img_down
 * and img_top images to the fragment's onViewClicked. Unbind reverses this: it nulls each field,
 * removes both click listeners and drops the stored views. The two clickable views are kept in
 * their own fields because the listeners hold the fragment, and unbind needs those views to detach
 * the listeners.
 */
package com.jalrevo.view.fragment;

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

public class SelectProductFragment_ViewBinding implements Unbinder{
    private SelectProductFragment target;

    /**
     * Held only so unbind can clear their click listeners.
     */
    private View imgDownView;
    private View imgTopView;

    public SelectProductFragment_ViewBinding(final SelectProductFragment target, View source) {
        this.target = target;

        View view;
        // The field rvWantProductApply is bound to the view with id rv_select; the names differ,
        // so layout changes must keep that id.
        target.rvWantProductApply = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvWantProductApply'", RBCallbkRecyclerView.class);
        target.ivNoProduct = Utils.findRequiredViewAsType(source, R.id.iv_no_product, "field 'ivNoProduct'", ImageView.class);
        target.tvNoProduct = Utils.findRequiredViewAsType(source, R.id.tv_no_product, "field 'tvNoProduct'", TextView.class);
        target.expand_ll = Utils.findRequiredViewAsType(source, R.id.expand_ll, "field 'expand_ll'", LinearLayout.class);
        target.sort_RecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_RecyclerView, "field 'sort_RecyclerView'", RecyclerView.class);
        target.horizontal_RecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_RecyclerView, "field 'horizontal_RecyclerView'", RecyclerView.class);
        // Clickable views are looked up with findRequiredView and cast separately, so the plain
        // View can be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.img_down, "field 'img_down' and method 'onViewClicked'");
        target.img_down = Utils.castView(view, R.id.img_down, "field 'img_down'", ImageView.class);
        imgDownView = view;
        // DebouncingOnClickListener passes a click to doClick only when it does not follow another
        // debounced click too closely, so quick repeated taps do not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onViewClicked'");
        target.img_top = Utils.castView(view, R.id.img_top, "field 'img_top'", ImageView.class);
        imgTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectProductFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvWantProductApply = null;
        target.ivNoProduct = null;
        target.tvNoProduct = null;
        target.expand_ll = null;
        target.sort_RecyclerView = null;
        target.horizontal_RecyclerView = null;
        target.img_down = null;
        target.img_top = null;
        target.ll_type = null;

        // Removing the listeners stops taps after unbind from calling into the cleared fragment.
        imgDownView.setOnClickListener(null);
        imgDownView = null;
        imgTopView.setOnClickListener(null);
        imgTopView = null;
    }
}
