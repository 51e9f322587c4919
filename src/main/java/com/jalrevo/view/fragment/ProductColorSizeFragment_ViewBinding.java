/*
 * Binds a ProductColorSizeFragment to the views of a layout. The constructor looks up each view by
 * resource id under source and stores it in the fragment's field as the expected widget type. Ten
 * clickable rows each get a debouncing click listener, and every one of them forwards to the
 * fragment's single onViewClicked(View) handler. The ten private View fields hold those clickable
 * views so unbind can later detach their listeners. The constructor runs first and unbind runs
 * once. A second unbind throws IllegalStateException because target has already been cleared.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ProductColorSizeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ProductColorSizeFragment target;

    /**
     * Clickable views are held here as well as in the fragment's fields. unbind nulls the
     * fragment's references first and can still reach these views to clear their listeners.
     * rlColorSizeView has no matching fragment field at all, so this field is its only reference.
     */
    private View rlSelectColorView;
    private View rlSelectSizeView;
    private View llMoreView;
    private View rlFaceMaterialView;
    private View rlInMaterialView;
    private View rlElementView;
    private View rlSeasonView;
    private View rlYearsView;
    private View rlGlColorView;
    private View rlColorSizeView;

    /**
     * source is the root view searched for every id. Utils.findRequiredView throws
     * IllegalStateException when an id is absent, and the typed variants also throw when the view
     * has the wrong class. The quoted description string goes into that message. So a layout
     * missing any id here fails while binding, instead of leaving a null field to fail later.
     */
    public ProductColorSizeFragment_ViewBinding(final ProductColorSizeFragment target, View source) {
        this.target = target;

        target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
        // A clickable row is looked up in two steps. It is found once as a plain View so that one
        // reference can carry the listener, then cast to RelativeLayout for the fragment's field.
        // The description names both the field and the method, so a lookup failure identifies both
        // uses.
        rlSelectColorView = Utils.findRequiredView(source, R.id.rl_select_color, "field 'rlSelectColor' and method 'onViewClicked'");
        target.rlSelectColor = Utils.castView(rlSelectColorView, R.id.rl_select_color, "field 'rlSelectColor'", RelativeLayout.class);
        // DebouncingOnClickListener ignores a click while an earlier debounced click is still
        // waiting to be re-enabled on the main thread. This turns a rapid double tap into a single
        // doClick.
        rlSelectColorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable row calls this same handler with the tapped view itself. The
                // fragment must tell the rows apart from that argument, for example by comparing
                // its id with R.id.rl_select_color or R.id.rl_season.
                target.onViewClicked(p0);
            }
        });
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        rlSelectSizeView = Utils.findRequiredView(source, R.id.rl_select_size, "field 'rlSelectSize' and method 'onViewClicked'");
        target.rlSelectSize = Utils.castView(rlSelectSizeView, R.id.rl_select_size, "field 'rlSelectSize'", RelativeLayout.class);
        rlSelectSizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvColorSize = Utils.findRequiredViewAsType(source, R.id.rv_color_size, "field 'rvColorSize'", RecyclerView.class);
        target.ivColorArrow = Utils.findRequiredViewAsType(source, R.id.iv_color_arrow, "field 'ivColorArrow'", ImageView.class);
        target.ivSizeArrow = Utils.findRequiredViewAsType(source, R.id.iv_size_arrow, "field 'ivSizeArrow'", ImageView.class);
        target.tvColorSize = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tvColorSize'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        llMoreView = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = Utils.castView(llMoreView, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        llMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFaceMaterial = Utils.findRequiredViewAsType(source, R.id.tv_face_material, "field 'tvFaceMaterial'", TextView.class);
        rlFaceMaterialView = Utils.findRequiredView(source, R.id.rl_face_material, "field 'rlFaceMaterial' and method 'onViewClicked'");
        target.rlFaceMaterial = Utils.castView(rlFaceMaterialView, R.id.rl_face_material, "field 'rlFaceMaterial'", RelativeLayout.class);
        rlFaceMaterialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No widget type is given here, so viewFace accepts any View subclass in the layout.
        // viewIn, viewElement and viewSeason are bound the same way.
        target.viewFace = Utils.findRequiredView(source, R.id.view_face, "field 'viewFace'");
        target.tvInMaterial = Utils.findRequiredViewAsType(source, R.id.tv_in_material, "field 'tvInMaterial'", TextView.class);
        rlInMaterialView = Utils.findRequiredView(source, R.id.rl_in_material, "field 'rlInMaterial' and method 'onViewClicked'");
        target.rlInMaterial = Utils.castView(rlInMaterialView, R.id.rl_in_material, "field 'rlInMaterial'", RelativeLayout.class);
        rlInMaterialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewIn = Utils.findRequiredView(source, R.id.view_in, "field 'viewIn'");
        target.tvElement = Utils.findRequiredViewAsType(source, R.id.tv_element, "field 'tvElement'", TextView.class);
        rlElementView = Utils.findRequiredView(source, R.id.rl_element, "field 'rlElement' and method 'onViewClicked'");
        target.rlElement = Utils.castView(rlElementView, R.id.rl_element, "field 'rlElement'", RelativeLayout.class);
        rlElementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewElement = Utils.findRequiredView(source, R.id.view_element, "field 'viewElement'");
        target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
        rlSeasonView = Utils.findRequiredView(source, R.id.rl_season, "field 'rlSeason' and method 'onViewClicked'");
        target.rlSeason = Utils.castView(rlSeasonView, R.id.rl_season, "field 'rlSeason'", RelativeLayout.class);
        rlSeasonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewSeason = Utils.findRequiredView(source, R.id.view_season, "field 'viewSeason'");
        target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
        rlYearsView = Utils.findRequiredView(source, R.id.rl_years, "field 'rlYears' and method 'onViewClicked'");
        target.rlYears = Utils.castView(rlYearsView, R.id.rl_years, "field 'rlYears'", RelativeLayout.class);
        rlYearsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The descriptions use the fragment's own field names rl_gl_color and tv_colorGl, so any
        // error message names exactly those fields.
        rlGlColorView = Utils.findRequiredView(source, R.id.rl_gl_color, "field 'rl_gl_color' and method 'onViewClicked'");
        target.rl_gl_color = Utils.castView(rlGlColorView, R.id.rl_gl_color, "field 'rl_gl_color'", RelativeLayout.class);
        rlGlColorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_colorGl = Utils.findRequiredViewAsType(source, R.id.tv_colorGl, "field 'tv_colorGl'", TextView.class);
        // rl_color_size is bound only for its click, because the fragment has no field for it. Its
        // description therefore mentions just the method, and unbind only detaches its listener.
        rlColorSizeView = Utils.findRequiredView(source, R.id.rl_color_size, "method 'onViewClicked'");
        rlColorSizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local before this.target is cleared. The field assignments
        // below still need that reference.
        ProductColorSizeFragment target = this.target;
        // A second call finds target already null and throws, so each binding supports exactly one
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to this layout's views. After this, the fragment sees
        // null in every bound field until a new binding is created.
        target.ivProductIcon = null;
        target.tvProductName = null;
        target.tvBarCode = null;
        target.tvUnit = null;
        target.tvPrice = null;
        target.tvColor = null;
        target.rlSelectColor = null;
        target.tvSize = null;
        target.rlSelectSize = null;
        target.rvColorSize = null;
        target.ivColorArrow = null;
        target.ivSizeArrow = null;
        target.tvColorSize = null;
        target.ivMore = null;
        target.llMore = null;
        target.tvFaceMaterial = null;
        target.rlFaceMaterial = null;
        target.viewFace = null;
        target.tvInMaterial = null;
        target.rlInMaterial = null;
        target.viewIn = null;
        target.tvElement = null;
        target.rlElement = null;
        target.viewElement = null;
        target.tvSeason = null;
        target.rlSeason = null;
        target.viewSeason = null;
        target.tvYears = null;
        target.rlYears = null;
        target.rl_gl_color = null;
        target.tv_colorGl = null;

        // Each anonymous listener captures the constructor's final target parameter. Leaving a
        // listener attached would keep the fragment reachable through the view, and a later click
        // would still reach onViewClicked. Clearing each listener and then each View field ends
        // both links.
        rlSelectColorView.setOnClickListener(null);
        rlSelectColorView = null;
        rlSelectSizeView.setOnClickListener(null);
        rlSelectSizeView = null;
        llMoreView.setOnClickListener(null);
        llMoreView = null;
        rlFaceMaterialView.setOnClickListener(null);
        rlFaceMaterialView = null;
        rlInMaterialView.setOnClickListener(null);
        rlInMaterialView = null;
        rlElementView.setOnClickListener(null);
        rlElementView = null;
        rlSeasonView.setOnClickListener(null);
        rlSeasonView = null;
        rlYearsView.setOnClickListener(null);
        rlYearsView = null;
        rlGlColorView.setOnClickListener(null);
        rlGlColorView = null;
        rlColorSizeView.setOnClickListener(null);
        rlColorSizeView = null;
    }
}
