/*
 * Connects a ClientDetailActivity to the views of its layout. The constructor looks up each view
 * by resource id and stores it in the matching activity field. For six of those views (the back
 * image, the save and delete buttons, and the category, sale-name and whole-price rows) it also
 * installs a debounced click listener that forwards the clicked view to the activity's
 * onViewClicked, and keeps the view here. unbind later clears every activity field and detaches
 * those six listeners. It may be called only once; a second call throws.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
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
 * The target field also serves as the "still bound" flag: it is non-null from the constructor
 * until the first unbind.
 */
public class ClientDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private ClientDetailActivity target;

  /**
   * Each of these View fields exists only so unbind can remove the click listener attached in the
   * constructor, separately from clearing the activity's own field.
   */
  private View backImageViewView;

  private View btSaveView;

  private View llCategoryView;

  private View llSaleNameView;

  private View btDeleteView;

  private View llWholePriceView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity content;
   * the layout must already be set, or the required lookups below fail.
   */
  public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws, and the
   * quoted description names the field in the error. Fields bound before the failing lookup stay
   * assigned.
   */
  public ClientDetailActivity_ViewBinding(final ClientDetailActivity target, View source) {
    this.target = target;

    // Scratch variable for the views that need both a typed field and a listener; it is reassigned
    // for each such view.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Finding and casting happen in two steps so the untyped View can be kept for the listener,
    // while the cast checks that the element really is an ImageView.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener suppresses rapid repeat clicks. p0 is the clicked view, so the
    // activity's single onViewClicked can tell the six sources apart by id.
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
    // Same find-cast-keep-listen pattern as the back image, here for the save button.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips_text, "field 'tvTipsText'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // Whole rows, not just their text views, are clickable; the text view inside is bound
    // separately as tvCategory.
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClicked'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale_name, "field 'llSaleName' and method 'onViewClicked'");
    target.llSaleName = Utils.castView(view, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
    llSaleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button also routes to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWholePrice = Utils.findRequiredViewAsType(source, R.id.tv_whole_price, "field 'tvWholePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_whole_price, "field 'llWholePrice' and method 'onViewClicked'");
    target.llWholePrice = Utils.castView(view, R.id.ll_whole_price, "field 'llWholePrice'", LinearLayout.class);
    llWholePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWholeDiscount = Utils.findRequiredViewAsType(source, R.id.et_whole_discount, "field 'etWholeDiscount'", EditText.class);
    // Despite its prefix, this row is cast to LinearLayout, so the layout element must be a
    // LinearLayout or a subclass, or binding throws.
    target.rlWholeDiscount = Utils.findRequiredViewAsType(source, R.id.rl_whole_discount, "field 'rlWholeDiscount'", LinearLayout.class);
    target.etOnLineMinRatio = Utils.findRequiredViewAsType(source, R.id.et_on_line_min_ratio, "field 'etOnLineMinRatio'", EditText.class);
    target.rlOnLineMinRatio = Utils.findRequiredViewAsType(source, R.id.rl_on_line_min_ratio, "field 'rlOnLineMinRatio'", LinearLayout.class);
    // Bound without a class check, so these fields hold plain View references and any element type
    // is accepted.
    target.viewWholePrice = Utils.findRequiredView(source, R.id.view_whole_price, "field 'viewWholePrice'");
    target.viewWholeDiscount = Utils.findRequiredView(source, R.id.view_whole_discount, "field 'viewWholeDiscount'");
    target.etAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.et_advance_money, "field 'etAdvanceMoney'", EditText.class);
    target.etNeedMoney = Utils.findRequiredViewAsType(source, R.id.et_need_money, "field 'etNeedMoney'", EditText.class);
    target.etWaitMoney = Utils.findRequiredViewAsType(source, R.id.et_wait_money, "field 'etWaitMoney'", EditText.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_money, "field 'tvNeedMoney'", TextView.class);
    target.tvWaitMoney = Utils.findRequiredViewAsType(source, R.id.tv_wait_money, "field 'tvWaitMoney'", TextView.class);
    target.view_Merchant_ID = Utils.findRequiredView(source, R.id.view_Merchant_ID, "field 'view_Merchant_ID'");
    // The merchant-id and store-number rows are cast to RelativeLayout, unlike the discount and
    // ratio rows above.
    target.rl_Merchant_ID = Utils.findRequiredViewAsType(source, R.id.rl_Merchant_ID, "field 'rl_Merchant_ID'", RelativeLayout.class);
    target.et_Merchant_ID = Utils.findRequiredViewAsType(source, R.id.et_Merchant_ID, "field 'et_Merchant_ID'", EditText.class);
    target.view_Store_number = Utils.findRequiredView(source, R.id.view_Store_number, "field 'view_Store_number'");
    target.rl_Store_number = Utils.findRequiredViewAsType(source, R.id.rl_Store_number, "field 'rl_Store_number'", RelativeLayout.class);
    target.et_Store_number = Utils.findRequiredViewAsType(source, R.id.et_Store_number, "field 'et_Store_number'", EditText.class);
    target. view_credits = Utils.findRequiredView(source, R.id.view_credits, "field 'view_credits'");
    target. rl_credits = Utils.findRequiredViewAsType(source, R.id.rl_credits, "field 'rl_credits'", LinearLayout.class);
    target. et_credits = Utils.findRequiredViewAsType(source, R.id.et_credits, "field 'et_credits'", EditText.class);
    // The field name differs from the id it is bound to; edit both together when renaming.
    target.phoneZj = Utils.findRequiredViewAsType(source, R.id.et_client_phoneZj, "field 'phoneZj'", EditText.class);
      
    // Bound after the credits group; it is also cleared in unbind.
    target.rlInitamt = Utils.findRequiredViewAsType(source, R.id.rl_initamt, "field 'rlInitamt'", RelativeLayout.class);
    target. et_initamt = Utils.findRequiredViewAsType(source, R.id.et_initamt, "field 'et_initamt'", EditText.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled below.
    ClientDetailActivity target = this.target;
    // Calling unbind a second time reaches this point with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so they need not outlive
    // the layout.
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
    target.tvName = null;
    target.tvTipsText = null;
    target.tvCategory = null;
    target.llCategory = null;
    target.tvSaleName = null;
    target.llSaleName = null;
    target.btDelete = null;
    target.tvWholePrice = null;
    target.llWholePrice = null;
    target.etWholeDiscount = null;
    target.rlWholeDiscount = null;
    target.etOnLineMinRatio = null;
    target.rlOnLineMinRatio = null;
    target.viewWholePrice = null;
    target.viewWholeDiscount = null;
    target.etAdvanceMoney = null;
    target.etNeedMoney = null;
    target.etWaitMoney = null;
    target.tvNeedMoney = null;
    target.tvWaitMoney = null;
    target.view_Merchant_ID = null;
    target.rl_Merchant_ID = null;
    target.et_Merchant_ID= null;
    target.view_Store_number= null;
    target.rl_Store_number =null;
    target.et_Store_number = null;
   target. view_credits = null;
   target. rl_credits = null;
  target.et_credits = null;

  target.phoneZj = null;
  target.rlInitamt = null;
  target.et_initamt = null;

    // Each kept view still holds an anonymous listener that captured the activity. Removing the
    // listener breaks that link; nulling the field then releases the view.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    llSaleNameView.setOnClickListener(null);
    llSaleNameView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
    llWholePriceView.setOnClickListener(null);
    llWholePriceView = null;
  }
}
