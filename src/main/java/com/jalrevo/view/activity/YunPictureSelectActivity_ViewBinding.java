/*
 * Connects the picture selection screen's layout to YunPictureSelectActivity: each view is found
 * by id, checked against its field type and stored in the activity. Save, Search, Upload, the
 * clear icon and the back image all route their clicks to onViewClicked, which tells them apart by
 * view id. unbind undoes this, clearing fields and listeners, and may be called only once.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.recycleview.YunPictureSelectRecycleview;

public class YunPictureSelectActivity_ViewBinding implements Unbinder {
  private YunPictureSelectActivity target;

  /**
   * Kept so unbind can detach each click listener after the activity fields are cleared.
   */
  private View viewBtSave;

  private View viewBtSearch;

  private View viewBtUpload;

  private View viewIvClose;

  private View viewBackImageView;

  public YunPictureSelectActivity_ViewBinding(YunPictureSelectActivity target) {
    // Binding from the window's decor view finds views anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public YunPictureSelectActivity_ViewBinding(final YunPictureSelectActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong type; the quoted text names the field in that
    // error.
    target.tv_show2 = Utils.findRequiredViewAsType(source, R.id.tv_show2, "field 'tv_show2'", TextView.class);
    target.iv_autoimg_flag = Utils.findRequiredViewAsType(source, R.id.iv_autoimg_flag, "field 'iv_autoimg_flag'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.YunPictureSelectRecycleview, "field 'recycleview'", YunPictureSelectRecycleview.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    viewBtSave = view;
    // DebouncingOnClickListener drops a click arriving before the last one's reset has run on the
    // main thread, so a quick double tap on Save or Upload acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'bt_search' and method 'onViewClicked'");
    target.bt_search = Utils.castView(view, R.id.bt_search, "field 'bt_search'", Button.class);
    viewBtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_upload, "field 'bt_upload' and method 'onViewClicked'");
    target.bt_upload = Utils.castView(view, R.id.bt_upload, "field 'bt_upload'", Button.class);
    viewBtUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_product_picture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'iv_product_picture'", ImageView.class);
    // The back image has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    viewBackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YunPictureSelectActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_show2 = null;
    target.iv_autoimg_flag = null;
    target.recycleview = null;
    target.bt_save = null;
    target.bt_search = null;
    target.bt_upload = null;
    target.et_search_content = null;
    target.iv_close = null;
    target.iv_product_picture = null;

    // Detaching listeners keeps the views from holding the activity after unbind.
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewBtSearch.setOnClickListener(null);
    viewBtSearch = null;
    viewBtUpload.setOnClickListener(null);
    viewBtUpload = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
  }
}
