/*
 * Shows one product, passed in through the Intent, on a screen with two tabs. onCreate binds the
 * views, reads the serialized ProductResultBean and fills the fields, turning numeric codes into
 * labels with the set* helpers. The basic flag swaps the two scroll views, and morePrice shows or
 * hides the member and wholesale price rows. On delete, a DeleteDialog confirmation leads to
 * deleteProduct, a Retrofit call. If the server's reply reports success, setResultValue returns
 * RESULT with flag 0 and finishes. The get* helpers reverse the label mappings, reading the edit
 * texts back into codes. Umeng session tracking runs in onResume and onPause.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//商品详情
public class ProductDetailActivity extends YunBaseActivity {

    /**
     * Request code checked in onActivityResult for category selection; a result there is used only
     * when the resultCode is 134.
     */
    private static final int SELECT_PRODUCT_CATEGORY_REQUEST_CODE = 45;
    /**
     * Result code passed to setResult, so the caller of startActivityForResult can tell this
     * screen's outcome apart.
     */
    public static final int RESULT = 123;
    public static final String RESULT_CODE = "result_code";
    public static final String RESULT_FLAG = "result_flag";

    /**
     * Extra key for the product, written by startActivityForResult and read back by initIntentData
     * with getSerializableExtra.
     */
    public static final String BEAN = "bean";
    /**
     * Every view below is injected by ButterKnife.bind in onCreate and is null before that call.
     */
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunctionTextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.bt_basic)
    TextView btBasic;
    @BindView(R.id.bt_more)
    TextView btMore;
    @BindView(R.id.scrollBasic)
    ScrollView scrollBasic;
    @BindView(R.id.scrollMore)
    ScrollView scrollMore;
    @BindView(R.id.iv_more_price)
    RelativeLayout ivMorePrice;
    @BindView(R.id.et_goods_status)
    EditText etStatus;
    @BindView(R.id.et_batch_qty)
    EditText etProductQty;
    @BindView(R.id.et_stock_qty)
    EditText etOriginalQty;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.ll_two_bt)
    LinearLayout llTwoBt;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.cb_change_price)
    CheckBox cbChangePrice;
    @BindView(R.id.ll_change_price)
    LinearLayout llChangePrice;
    @BindView(R.id.cb_can_discount)
    CheckBox cbCanDiscount;
    @BindView(R.id.ll_can_discount)
    LinearLayout llCanDiscount;
    @BindView(R.id.cb_can_send)
    CheckBox cbCanSend;
    @BindView(R.id.ll_can_send)
    LinearLayout llCanSend;
    @BindView(R.id.cb_manager_repertory)
    CheckBox cbManagerRepertory;
    @BindView(R.id.ll_manager_repertory)
    LinearLayout llManagerRepertory;
    @BindView(R.id.cb_can_sale)
    CheckBox cbCanSale;
    @BindView(R.id.ll_can_sale)
    LinearLayout llCanSale;
    @BindView(R.id.rl_selectCategory)
    RelativeLayout rlSelectCategory;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_productStatus)
    RelativeLayout rlProductStatus;
    @BindView(R.id.tv_priceMethod)
    TextView tvPriceMethod;
    @BindView(R.id.rl_setPriceMethod)
    RelativeLayout rlPriceMethod;
    @BindView(R.id.tv_saleMethod)
    TextView tvSaleMethod;
    @BindView(R.id.rl_saleMethod)
    RelativeLayout rlSaleMethod;
    @BindView(R.id.tv_commissionMethod)
    TextView tvCommissionMethod;
    @BindView(R.id.rl_commissionMethod)
    RelativeLayout rlCommissionMethod;
    @BindView(R.id.et_productName)
    EditText etProductName;
    @BindView(R.id.et_barCode)
    EditText etBarCode;
    @BindView(R.id.et_commodityAddress)
    EditText etAddress;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.et_sepc)
    EditText etSpec;
    @BindView(R.id.et_selfCode)
    EditText etSelfCode;
    @BindView(R.id.et_grocers)
    EditText etGrocers;
    @BindView(R.id.et_productUnit)
    EditText etUnit;
    @BindView(R.id.et_commissionRate)
    EditText etCommissionRate;
    @BindView(R.id.et_purchase_price)
    EditText etInPrice;
    @BindView(R.id.et_member1)
    EditText etMember1;
    @BindView(R.id.et_member2)
    EditText etMember2;
    @BindView(R.id.et_member3)
    EditText etMember3;
    @BindView(R.id.et_priceMethod)
    EditText etPriceMethod;
    @BindView(R.id.et_saleMethod)
    EditText etSaleMethod;
    @BindView(R.id.et_commissionMethod)
    EditText etCommissionMethod;
    @BindView(R.id.et_send_price)
    EditText etSendPrice;
    @BindView(R.id.et_price1)
    EditText etPf1;
    @BindView(R.id.et_price2)
    EditText etPf2;
    @BindView(R.id.et_price3)
    EditText etPf3;
    @BindView(R.id.tv_categoryName)
    TextView tvCategory;
    @BindView(R.id.et_category)
    EditText etCategory;
    @BindView(R.id.et_sale_price)
    EditText etSalePrice;


    @BindView(R.id.ll_member_one)
    LinearLayout llMemberOne;
    @BindView(R.id.ll_member_two)
    LinearLayout llMember2;
    @BindView(R.id.ll_member_three)
    LinearLayout llMember3;
    @BindView(R.id.ll_pf_one)
    LinearLayout llPf1;
    @BindView(R.id.ll_pf_two)
    LinearLayout llPf2;
    @BindView(R.id.ll_pf_three)
    LinearLayout llPf3;
    @BindView(R.id.view_member1)
    View viewMember1;
    @BindView(R.id.view_member2)
    View viewMember2;
    @BindView(R.id.view_member3)
    View viewMember3;
    @BindView(R.id.view_pf1)
    View viewPf1;
    @BindView(R.id.view_pf2)
    View viewPf2;
    @BindView(R.id.view_pf3)
    View viewPf3;
    /**
     * True while the basic tab is shown; clickMore and clickBasic check it, so tapping the tab
     * that is already active changes nothing.
     */
    private boolean basic = true;
    /**
     * Whether the extra price rows are expanded; it starts false to match the layout and is
     * flipped by clickMorePrice.
     */
    private boolean morePrice = false;
    /**
     * Category id taken from the "key" extra when the category picker returns.
     */
    private String typeId;
    /**
     * Null when the Intent carried no product; initData then leaves every field empty, and
     * deleteProduct reads its product id.
     */
    private ProductResultBean bean;

    /**
     * Launches this screen with the product under BEAN; the product comes back in initIntentData,
     * and the caller later receives RESULT in its onActivityResult.
     */
    public static void startActivityForResult(YunBaseActivity activity, ProductResultBean bean, int requestCode) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra(BEAN, bean);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind and before initData, because initData needs both the
        // bound views and the bean read here.
        initIntentData();
        initViews();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Fills each field from the bean. Numeric values are turned into text with + "", and prices
     * first pass through UIUtils.getEndPrice. Code fields go through the label helpers; for
     * example, an itemstatus of 2 becomes "2", which setStatus turns into "停购".
     */
    private void initData() {
        if (bean == null) return;

        etAddress.setText(ToolsUtils.setTextViewContent(bean.getHome()));
        etBarCode.setText(ToolsUtils.setTextViewContent(bean.getBarcode()));
        etBrand.setText(ToolsUtils.setTextViewContent(bean.getBrandname()));
        etCategory.setText(ToolsUtils.setTextViewContent(bean.getTypename()));
        etSaleMethod.setText(setSaleMethod(bean.getSelltype() + ""));
        etCommissionMethod.setText(setCommissionMethod(bean.getDeducttype() + ""));
        // The appended space keeps the value from ever being empty. With pricetype 1 the field
        // shows a single space; otherwise it shows the rate followed by a space, so 5 becomes "5
        // ".
        etCommissionRate.setText(setCommissionMethodValue(bean.getDeductvalue() + " ", bean.getPricetype()));
        etGrocers.setText(ToolsUtils.setTextViewContent(bean.getVendorname()));
        etInPrice.setText(UIUtils.getEndPrice(bean.getInprice()) + "");
        etMember1.setText(UIUtils.getEndPrice(bean.getMprice1()) + "");
        etMember2.setText(UIUtils.getEndPrice(bean.getMprice2()) + "");
        etMember3.setText(UIUtils.getEndPrice(bean.getMprice3()) + "");
        etMinPrice.setText(UIUtils.getEndPrice(bean.getMinsellprice()) + "");
        etOriginalQty.setText(ToolsUtils.setTextViewContent(bean.getBatchqty() + ""));
        etPf1.setText(UIUtils.getEndPrice(bean.getPfprice1()) + "");
        etPf2.setText(UIUtils.getEndPrice(bean.getPfprice2()) + "");
        etPf3.setText(UIUtils.getEndPrice(bean.getPfprice3()) + "");
        etPriceMethod.setText(setPriceMethod(bean.getPricetype() + ""));
        etProductName.setText(bean.getName());
        etProductQty.setText(ToolsUtils.setTextViewContent(bean.getQty() + ""));
        etSalePrice.setText(UIUtils.getEndPrice(bean.getSellprice()) + "");
        etSelfCode.setText(ToolsUtils.setTextViewContent(bean.getCode()));
        etSendPrice.setText(UIUtils.getEndPrice(bean.getPsprice()) + "");
        etSpec.setText(ToolsUtils.setTextViewContent(bean.getSize()));
        etStatus.setText(setStatus(bean.getItemstatus() + ""));
        etUnit.setText(ToolsUtils.setTextViewContent(bean.getUnit()));
        // A checkbox is ticked only when its flag equals exactly 1; 0 or any other value leaves it
        // unticked.
        cbChangePrice.setChecked(bean.getChangepriceflag() == 1 ? true : false);
        cbCanDiscount.setChecked(bean.getDscflag() == 1 ? true : false);
        cbCanSend.setChecked(bean.getPresentflag() == 1 ? true : false);
        cbCanSale.setChecked(bean.getSellflag() == 1 ? true : false);
        cbManagerRepertory.setChecked(bean.getStockflag() == 1 ? true : false);
    }

    /**
     * Hides both title actions and the two-button bar (llTwoBt), so the screen opens showing data
     * only.
     */
    private void initViews() {

        titleTextView.setText("商品详情");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("新增");
        llTwoBt.setVisibility(View.GONE);
    }

    private void initIntentData() {
        if (getIntent() != null) {
            bean = (ProductResultBean) getIntent().getSerializableExtra(BEAN);
        }
    }

    /**
     * Handles the back button, the two tab buttons and the more-price toggle; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.backImageView,
            R.id.bt_basic,
            R.id.bt_more,
            R.id.iv_more_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView://返回
                finish();
                break;
            case R.id.bt_basic://基础信息
                clickBasic();
                break;
            case R.id.bt_more://更多信息
                clickMore();
                break;
            case R.id.iv_more_price://更多价格
                clickMorePrice();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as when the picker is left without a result, skips all handling.
        if (data != null) {
            switch (requestCode) {
                case SELECT_PRODUCT_CATEGORY_REQUEST_CODE://选择类别
                    if (resultCode == 134) {
                        // Keeps the chosen id in typeId and shows the matching label from the
                        // "value" extra in the category field.
                        typeId = data.getStringExtra("key");
                        etCategory.setText(data.getStringExtra("value"));
                    }
                    break;
            }
        }
    }


    private void clickCommissionMethod() {
    }

    private void clickPriceMethod() {
    }

    private void clickSaleMethod() {
    }

    private void clickProductStatus() {
    }

    private void clickSelectCategory() {
    }

    /**
     * Asks for confirmation first; only sure() goes on to deleteProduct, and cancel() just closes
     * the dialog.
     */
    private void clickDelete() {

        new DeleteDialog(ProductDetailActivity.this, "确定删除该商品？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                deleteProduct();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }


    /**
     * Checks the name, barcode, unit and category in that order. The first empty one shows its
     * toast and stops the rest. Text is trimmed first, so input of only spaces counts as empty.
     */
    private void clickSave() {

        String category = etCategory.getText().toString().trim();
        String productName = etProductName.getText().toString().trim();
        String barCode = etBarCode.getText().toString().trim();
        String unit = etUnit.getText().toString().trim();
        if (TextUtils.isEmpty(productName)) {
            ToastUtils.showMessage("请输入商品的名称");
            return;
        }
        if (TextUtils.isEmpty(barCode)) {
            ToastUtils.showMessage("请输入商品的条形码");
            return;
        }
        if (TextUtils.isEmpty(unit)) {
            ToastUtils.showMessage("请输入商品的单位");
            return;
        }
        if (TextUtils.isEmpty(category)) {
            ToastUtils.showMessage("请选择商品的分类");
            return;
        }

    }


    /**
     * Shows a progress dialog, runs the request on the IO scheduler and handles the reply on the
     * main thread. Both callbacks dismiss the dialog. bindUntilEvent(DESTROY) disposes of the
     * subscription once the activity is destroyed, so neither callback runs after that.
     */
    private void deleteProduct() {
        showCustomDialog("删除商品中...");
        RetrofitApi.getApi().deleteProduct(
                bean.getProductid()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The delete counts as done only when the reply's text contains "成功"; a
                        // null reply or any other text shows the failure toast.
                        if (data != null && data.toString().contains("成功")) {
                            ToastUtils.showMessage("删除商品成功");
                            setResultValue(0);
                        } else {
                            ToastUtils.showMessage("删除商品失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("删除商品失败");
                        dismissCustomDialog();
                    }
                });

    }

    /**
     * Returns the RESULT code with getProductBean() under RESULT_CODE and the flag under
     * RESULT_FLAG, then closes the screen; deleteProduct passes flag 0.
     */
    private void setResultValue(int flag) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, getProductBean());
        intent.putExtra(RESULT_FLAG, flag);
        setResult(RESULT, intent);
        finish();
    }

    private ProductResultBean getProductBean() {
        return null;
    }

    /**
     * Flips morePrice, then shows the up arrow with the rows visible, or the down arrow with them
     * gone; each tap alternates the two states.
     */
    private void clickMorePrice() {
        this.morePrice = !this.morePrice;
        if (morePrice) {
            ivArrow.setImageResource(R.mipmap.icon_up);
            setMorePrice(View.VISIBLE);
        } else {
            ivArrow.setImageResource(R.mipmap.icon_down);
            setMorePrice(View.GONE);
        }
    }

    /**
     * Takes a View visibility constant and applies it to the three member and three wholesale
     * price rows and to their six divider views together.
     */
    private void setMorePrice(int flag) {
        llMemberOne.setVisibility(flag);
        llMember2.setVisibility(flag);
        llMember3.setVisibility(flag);
        llPf1.setVisibility(flag);
        llPf2.setVisibility(flag);
        llPf3.setVisibility(flag);
        viewMember1.setVisibility(flag);
        viewMember2.setVisibility(flag);
        viewMember3.setVisibility(flag);
        viewPf1.setVisibility(flag);
        viewPf2.setVisibility(flag);
        viewPf3.setVisibility(flag);
    }

    /**
     * 点击更多信息按钮
     */
    private void clickMore() {
        // Shows the more-info scroll view, hides the basic one and swaps the highlight colours
        // between the two tab buttons.
        if (basic) {
            scrollMore.setVisibility(View.VISIBLE);
            scrollBasic.setVisibility(View.GONE);
            btMore.setBackgroundColor(UIUtils.getColor(R.color.color_027B81));
            btMore.setTextColor(UIUtils.getColor(R.color.white));
            btBasic.setBackgroundColor(UIUtils.getColor(R.color.white));
            btBasic.setTextColor(UIUtils.getColor(R.color.color_333333));
            basic = false;
        }
    }

    /**
     * 点击基本信息按钮
     */
    private void clickBasic() {
        // Mirror of clickMore: it restores the basic tab's visibility and colours.
        if (!basic) {
            scrollMore.setVisibility(View.GONE);
            scrollBasic.setVisibility(View.VISIBLE);
            btBasic.setBackgroundColor(UIUtils.getColor(R.color.color_027B81));
            btBasic.setTextColor(UIUtils.getColor(R.color.white));
            btMore.setBackgroundColor(UIUtils.getColor(R.color.white));
            btMore.setTextColor(UIUtils.getColor(R.color.color_333333));
            basic = true;
        }
    }

    /**
     * Maps "2" to 停购 and "3" to 停售; an empty string or any other code, including "1", gives 正常.
     */
    private String setStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return "正常";
        }
        return "2".equals(status) ? "停购" : ("3".equals(status) ? "停售" : "正常");
    }

    /**
     * "1" gives 联营, any other non-empty code gives 购销, and an empty string gives an empty label.
     */
    private String setSaleMethod(String method) {
        if (TextUtils.isEmpty(method)) {
            return "";
        }
        return method.equals("1") ? "联营" : "购销";
    }

    /**
     * Returns a single space when the value is empty or priceType is 1; otherwise it returns the
     * value unchanged.
     */
    private String setCommissionMethodValue(String value, int priceType) {
        if (TextUtils.isEmpty(value)) {
            return " ";
        }
        if (priceType == 1) {
            return " ";
        }
        return value;
    }

    /**
     * "2" gives 按金额 and "3" gives 按比例; an empty string or any other code gives 无.
     */
    private String setCommissionMethod(String method) {
        if (TextUtils.isEmpty(method)) {
            return "无";
        }
        return ("2".equals(method) ? "按金额" : ("3".equals(method) ? "按比例" : "无"));
    }

    private String setPriceMethod(String priceType) {
        if (TextUtils.isEmpty(priceType)) {
            return "";
        }
        return getPriceMethodByType(priceType);
    }

    /**
     * Codes "1" to "6" map to their pricing labels in order, for example "4" to 不定量; any other
     * code gives an empty string.
     */
    private String getPriceMethodByType(String priceType) {

        return "1".equals(priceType) ? "普通商品" :
                "2".equals(priceType) ? "计重" :
                        "3".equals(priceType) ? "计份" :
                                "4".equals(priceType) ? "不定量" :
                                        "5".equals(priceType) ? "不定价" :
                                                "6".equals(priceType) ? "不定量+不定价" :
                                                        "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts Umeng's page session; it is paired with onPause below, so the two calls must stay
        // balanced.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Reverse of setStatus on the trimmed field text: for example, 停售 gives "3". An unrecognised
     * or empty label falls back to "1".
     */
    private String getStatus() {
        String status = etStatus.getText().toString().trim();
        return "正常".equals(status) ? "1" : ("停购".equals(status) ? "2" : ("停售".equals(status) ? "3" : "1"));
    }

    /**
     * Reverse of getPriceMethodByType: 不定价 gives "5", and any label outside the six known ones
     * falls back to "1".
     */
    private String getPriceType() {
        String method = etPriceMethod.getText().toString().trim();
        return "普通商品".equals(method) ? "1" : ("计重".equals(method) ? "2" : ("计份".equals(method) ? "3" : ("不定量".equals(method) ? "4" : ("不定价".equals(method) ? "5" : ("不定量+不定价".equals(method) ? "6" : "1")))));
    }

    /**
     * Only the exact label 购销 gives "1"; every other text, including an empty one, gives "2".
     */
    private String getSellType() {
        String method = etSaleMethod.getText().toString().trim();
        return "购销".equals(method) ? "1" : "2";
    }

    /**
     * 无 gives "1" and 按金额 gives "2"; any other text, including 按比例 or an empty field, gives "3".
     */
    private String getCommissionMethod() {
        String method = etCommissionMethod.getText().toString().trim();
        return "无".equals(method) ? "1" : ("按金额".equals(method) ? "2" : "3");
    }

    /**
     * Returns "0" when the method code is "1"; otherwise it returns the trimmed rate text, so a
     * field showing "5 " gives "5".
     */
    private String getCommissionMethodValue() {
        return "1".equals(getCommissionMethod()) ? "0" : etCommissionRate.getText().toString().trim();
    }
}
