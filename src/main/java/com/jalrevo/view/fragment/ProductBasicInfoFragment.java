/*
 * Shows and edits the basic fields of one product (barcode, category, supplier, name, item type,
 * price method, sale method, unit, package unit, prices and picture) inside a
 * ProductDetailAndAddActivity. It works either to add a product (ADD) or to view and change an
 * existing one (DETAIL). instance() packs the mode, bean and scanned code into arguments;
 * onCreateView reads them, configures views, attaches price watchers, fills fields and registers
 * for EventBus events. Clicks open pickers, other screens or Retrofit calls, whose results come
 * back through onActivityResult and Rx observers on the main thread and write into the shared bean
 * and the pending fields typeid, typeName, vendorId, vendorName and smallBean. setBean copies the
 * form back into bean so the host can read it, and isPackageFlag, getTypeid and getTypeName expose
 * the remaining state.
 */
package com.jalrevo.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.bean.SpecificationBean;
import com.jalrevo.bean.YunPictureBean;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.ProductInfoChangeEvent;
import com.jalrevo.event.RefreshIeventEvent;
import com.jalrevo.event.UpdateProductPicEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.AddTypeBean;
import com.jalrevo.module.CnProductCodeBean;
import com.jalrevo.module.CnProductRepertory;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.ProductBrandRootBean;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.SelfCodeBean;
import com.jalrevo.module.UploadPicBean;
import com.jalrevo.util.BitmapUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.CropUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.FilePathUtils;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PhotoFileUtil;
import com.jalrevo.util.SharedPreferenceMark;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.activity.AddCategoryActivity;
import com.jalrevo.view.activity.ProductDetailAndAddActivity;
import com.jalrevo.view.activity.SelectGrocersActivity;
import com.jalrevo.view.activity.SelectProductActivityV3;
import com.jalrevo.view.activity.SelfCodeListShowActivity;
import com.jalrevo.view.activity.SpecificationListShowActivity;
import com.jalrevo.view.activity.YunPictureSelectActivity;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most handlers dereference bean without a null check, so DETAIL mode and the click paths expect
 * instance() to have been given a product; only setBean creates one when it is missing.
 */
public class ProductBasicInfoFragment extends YunBaseFragment {

    /**
     * Argument keys shared by instance() and initIntentData(); renaming one side alone leaves type
     * at 0, bean null and scanCode null.
     */
    public static final String TYPE = "TYPE";
    public static final String BEAN = "BEAN";
    public static final String SCANCODE = "scanCode";
    /**
     * Values for type; ADD is also what type holds when no arguments were set, because an int
     * field starts at 0.
     */
    public static final int ADD = 0;
    public static final int DETAIL = 1;
    /**
     * Request codes for the barcode scanner: the first fills the product's own barcode through
     * filterBarcode, the second looks up the package-unit product through getProductInfo(...,
     * true); onActivityResult tells them apart only by this code together with result code 3.
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 127;
    public static final int SCAN_PRODUCT_REQUEST_CODE2 = 1277;
    /**
     * Passed together with the host activity to the static start helpers of SelectGrocersActivity
     * and SelectProductActivityV3; this fragment's onActivityResult has no branch for either code.
     */
    public static final int SELECT_GROCERS_REQUEST_CODE = 126;
    public static final int SELECT_PRODUCT_REQUEST_CODE = 1288;
    /**
     * Mode from the arguments, ADD or DETAIL; it gates editing in onViewClicked, picks which
     * category filter flag applies and which markup setting is honoured.
     */
    private int type;
    /**
     * The product being shown; field edits, picker choices, uploads and network lookups write into
     * it, and getProductOutside may replace it with a converted bean.
     */
    private ProductResultBean bean;
    /**
     * Host screen, set in onAttach; used for dialogs, pickers, intents and as the Context.
     */
    private ProductDetailAndAddActivity activity;
    ScrollView scrollBasic;
    EditText etOriginalQty;
    ImageView ivTypeArrow;
    View viewOriCount;
    LinearLayout llOriCount;
    EditText etUnitCount;
    LinearLayout llRepertoryCount;
    View viewInPrice;
    LinearLayout llInPrice;
    View viewMember1;
    LinearLayout llMemberOne;
    View viewMember2;
    LinearLayout llMember2;
    View viewMember3;
    CheckBox cbNumberUnit;
    EditText etPf2;
    LinearLayout llPf2;
    LinearLayout llNumberUnit;
    LinearLayout llMember3;
    LinearLayout llPf3;
    EditText etPf3;
    ImageView iv_arrow_more_price;
    @BindView(R.id.iv_create_barcode)
    ImageView ivCreateBarcode;
    @BindView(R.id.et_bar_code)
    EditText etBarCode;
    @BindView(R.id.rl_select_category)
    RelativeLayout rlSelectCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.et_category)
    TextView etCategory;
    @BindView(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @BindView(R.id.et_product_qty)
    EditText etProductQty;
    @BindView(R.id.rl_grocers)
    RelativeLayout rlGrocers;
    @BindView(R.id.et_grocers)
    TextView etGrocers;
    @BindView(R.id.iv_grocers_arrow)
    ImageView ivGrocersArrow;
    public EditText etInPrice;
    @BindView(R.id.iv_more_price)
    RelativeLayout ivMorePrice;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.ll_type)
    LinearLayout rlSelectType;
    @BindView(R.id.et_type)
    TextView etType;
    @BindView(R.id.et_spec)
    EditText etSpec;
    @BindView(R.id.bt_type_arrow)
    Button bt_type_arrow;
    public EditText etSalePrice;
    @BindView(R.id.et_price_method)
    TextView etPriceMethod;
    @BindView(R.id.iv_price_method_arrow)
    ImageView ivPriceMethodArrow;
    @BindView(R.id.rl_sale_method)
    RelativeLayout rlSaleMethod;
    @BindView(R.id.et_sale_method)
    TextView etSaleMethod;
    @BindView(R.id.iv_sale_method_arrow)
    ImageView ivSaleMethodArrow;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_self_code)
    EditText etSelfCode;
    @BindView(R.id.iv_scan_product)
    ImageView ivScanProduct;
    @BindView(R.id.iv_scan_product2)
    ImageView ivScanProduct2;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.bt_self_code)
    Button bt_self_code;
    @BindView(R.id.view_unit_0)
    View viewUnit0;
    @BindView(R.id.rl_unit_message)
    RelativeLayout rlUnitMessage;
    @BindView(R.id.view_unit_1)
    View viewUnit1;
    @BindView(R.id.ll_unit_code)
    LinearLayout llUnitCode;
    @BindView(R.id.view_unit_2)
    View viewUnit2;
    @BindView(R.id.ll_unit_count)
    LinearLayout llUnitCount;
    @BindView(R.id.view_unit_3)
    View viewUnit3;
    @BindView(R.id.ll_unit_name)
    LinearLayout llUnitName;
    @BindView(R.id.view_unit_4)
    View viewUnit4;
    @BindView(R.id.ll_unit_unit)
    LinearLayout llUnitUnit;
    @BindView(R.id.view_unit_5)
    View viewUnit5;
    @BindView(R.id.ll_unit_spec)
    LinearLayout llUnitSpec;
    @BindView(R.id.view_unit_6)
    View viewUnit6;
    @BindView(R.id.iv_unit_arrow)
    ImageView ivUnitArrow;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.tv_unit_code)
    TextView tvUnitCode;
    @BindView(R.id.tv_unit_spec)
    TextView tvUnitSpec;
    @BindView(R.id.tv_unit_unit)
    TextView tvUnitUnit;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_product_pic)
    ImageView ivProductPic;
    /**
     * Request codes for the two permission prompts; onRequestPermissionsResult uses them to decide
     * whether to continue with the camera or the gallery.
     */
    private final int GET_PERMISSION_REQUEST_CAMERA = 100; //获取摄像头权限
    private final int GET_PERMISSION_REQUEST_PICTURE = 101; //获取相册权限

    /**
     * Set from ToolsUtils.isColorSizeVersionV2 in initIntentData; when true, clickType and
     * clickPriceMethod offer shorter option lists.
     */
    private boolean isColorSizeFlag = false;
    /**
     * Pending category and supplier choice; pickers, initViews and setGrocers update these, and
     * they reach bean only when setBean runs.
     */
    private String typeid = "";
    private String typeName = "";
    private String vendorId = "";
    private String vendorName = "";
    /**
     * Picker data: listBeans holds the store's own types, list the fetched category tree, and
     * list1, list2 and list3 are the parallel first, second and third picker levels built from it,
     * all indexed by the same option positions.
     */
    private List<AddTypeBean.DataBean.ListBean> listBeans;
    private List<ProductCategoryRootBean> list;
    private List<String> list1;
    private List<List<ProductCategoryRootBean.ChildrenBeanX>> list2;
    private List<List<List<ProductCategoryRootBean.ChildrenBeanX>>> list3;
    /**
     * Becomes true after createSpecBarcode succeeds, so picking a weighed or portion price method
     * again does not request another code.
     */
    private boolean getProductCodeSuccessFlag = false;
    /**
     * True once package-unit information is known, either from getProductDetail's productSize6 or
     * from a package barcode scan; read by the host through isPackageFlag.
     */
    private boolean packageFlag = false;
    private boolean canCalculate = true;
    private String scanCode;
    /**
     * True while the item type is the package unit (itemtype 6); clickType uses it to hide the
     * package header only when the user leaves that type.
     */
    private boolean selectedWrapUnitFlag;
    /**
     * 扫描商品成功后获取到的商品包装信息
     */
    private ProductResultBean smallBean;
    /**
     * Units fetched by clickUnit; null or empty means the next click fetches again.
     */
    private List<ProductBrandRootBean.ListBean> unitList;
    private Unbinder unbinder;
    /**
     * Toggled by the package-info header; drives the arrow icon and showHiddenUnitMessage.
     */
    private boolean unitMessageShowing;
    /**
     * Toggled by the more-price button; true shows the member, PF, min and send price rows.
     */
    private boolean morePrice = false;
    /**
     * Read once in initViews: whether automatic markup applies when adding (ADD) or updating
     * (DETAIL), and whether it is based on the in price (true) or on the sale price (false). The
     * two price watchers rely on the last flag to keep from driving each other.
     */
    private boolean addProductCanAddPriceRate;
    private boolean updateProductCanAddPriceRate;
    private boolean addPriceRateByInPrice;
    LinearLayout llMinPrice;
    View viewMinPrice;
    LinearLayout llSendPrice;
    View viewSendPrice;
    LinearLayout ll_profit_rate;
    TextView tv_profit_rate;
    EditText etMinPrice;
    EditText etJoinRate;
    View viewJoinRate;
    EditText etSendPrice;
    public EditText etMember1;
    /**
     * Last computed gross margin in percent, shown in tv_profit_rate.
     */
    private double profitRate = 0;
    private View fragment_product_basic_info;
    /**
     * Path of a cloud-library picture, picked by the user or found by getYunImg; once non-empty,
     * getYunImg stops looking up pictures.
     */
    private String pictureStr = "";
    LinearLayout llJoinRate;
    LinearLayout llPf1;

    View viewRepertoryCount;
    View viewPf1;
    View viewPf2;
    View viewPf3;

    public EditText etPf1;
    EditText etMember2;
    EditText etMember3;

    RelativeLayout rlPriceMethod;
    TextView tvPriceMethod;
    TextView tvSaleMethod;
    private String orderGoodsStuat = "0";


    /**
     * @param bean     商品JavaBean，可传null
     * @param type     新增商品传入ADD，商品详情传入DETAIL
     * @param scanCode 传入扫描商品的条形码，若无传null
     * @return Fragment
     */
    public static ProductBasicInfoFragment instance(ProductResultBean bean, int type, String scanCode) {
        // Arguments survive fragment re-creation; initIntentData reads them back under the same
        // keys during onCreateView.
        ProductBasicInfoFragment fragment = new ProductBasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putSerializable(BEAN, bean);
        bundle.putString(SCANCODE, scanCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is inflated and none of the setup below runs, EventBus
        // registration included.
        if (container == null) {
            return null;
        }
        fragment_product_basic_info = inflater.inflate(R.layout.fragment_product_basic_info, container, false);
        // ButterKnife binds the annotated fields and the @OnClick handler to the inflated view;
        // the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, fragment_product_basic_info);
        // Order matters: initIntentData sets type and bean before initViews reads them, initViews
        // reads the markup flags before initListener's watchers use them, and initData runs after
        // the watchers exist, so text placed by setData already passes through the price watchers
        // and may recompute derived prices and the margin.
        initIntentData();
        initViews();
        initListener();
        initData();
        registerEvent();
        initAction();
        return fragment_product_basic_info;
    }

    private void registerEvent() {
        // Paired with unregister in onDestroyView so events stop reaching a destroyed view.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread with priority 100, ahead of lower-priority subscribers of the
     * same event. A picture event with no file clears bean's image URL and shows the add
     * placeholder; with a file, the image is compressed and uploaded. A refresh event of type 1
     * hides the original-quantity row, any other type shows it.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof UpdateProductPicEvent) {
            File file = ((UpdateProductPicEvent) event).getFile();
            if (file == null) {
                bean.setImageurl("");
                ivProductPic.setImageResource(R.mipmap.icon_add_product);
            } else {
                String compressImageUpload = BitmapUtils.compressImageUpload(file.getPath());
                uploadPic(new File(compressImageUpload));
            }
        } else if (event instanceof RefreshIeventEvent) {
            if (((RefreshIeventEvent) event).getType() == 1) {
                viewOriCount.setVisibility(View.GONE);
                llOriCount.setVisibility(View.GONE);
            } else {
                viewOriCount.setVisibility(View.VISIBLE);
                llOriCount.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {
        // The watchers are attached first; the margin row is then shown only to users allowed to
        // see cost, matching the canSeeCost checks inside the watchers.
        executeAddPriceRate();
        if (ToolsUtils.canSeeCost()) {
            ll_profit_rate.setVisibility(View.VISIBLE);
        } else {
            ll_profit_rate.setVisibility(View.GONE);
        }
    }

    private void executeAddPriceRate() {
        // The markup rates are read once here and captured by the watchers, so a settings change
        // only takes effect when the view is recreated. Each rate is a percentage string; a blank
        // one means that target field is not derived.
        String addPriceRateSell = SpHelpUtils.getAddPriceRateSell();
        String addPriceRatePF = SpHelpUtils.getAddPriceRatePF();
        String addPriceRateMember = SpHelpUtils.getAddPriceRateMember();
        String addPriceRateInPrice = SpHelpUtils.getAddPriceRateInPrice();

//                    初始化进货价监听事件和毛利率计算
        etInPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//毛利率 = (销售价-进货价)/销售价*100
                try {
                    String changeInPrice;//得到进货单价
                    // Length cap: without a decimal point at most 12 characters, with one at most
                    // 17. Longer text is cut, written back and the method returns; setText
                    // re-enters this watcher with the shorter text, and that second call does the
                    // computation. E.g. typing a 13th digit after 123456789012 leaves 123456789012
                    // and recomputes from it.
                    if (s.toString().indexOf(".") == -1) {
                        if (s.toString().length() > 12) {
                            changeInPrice = s.toString().substring(0, 12);
                            etInPrice.setText(changeInPrice);
                            etInPrice.setSelection(changeInPrice.length());
                            return;
                        } else {
                            changeInPrice = s.toString();
                        }
                    } else {
                        if (s.toString().length() > 17) {
                            changeInPrice = s.toString().substring(0, 17);
                            etInPrice.setText(changeInPrice);
                            etInPrice.setSelection(changeInPrice.length());
                            return;
                        } else {
                            changeInPrice = s.toString();
                        }
                    }
                    // Empty text or a lone point makes parseDouble throw, which the catch
                    // swallows, so clearing the field leaves derived prices and the margin as they
                    // were.
                    double InPrice = Double.parseDouble(changeInPrice);
                    // Markup only applies in the mode the settings allow: the add setting in ADD
                    // mode, the update setting in DETAIL mode.
                    if ((addProductCanAddPriceRate && type == ADD)
                            || (updateProductCanAddPriceRate && type == DETAIL)) {
                        // Markup from the in price: each non-blank rate is divided by 100 and
                        // handed with the in price to CalcUtils.multiplyV2, e.g. in price 10 with
                        // a sale rate of "150" passes 10 and 1.5. Setting etSalePrice fires its
                        // watcher, which skips its own markup because addPriceRateByInPrice is
                        // true and only refreshes the margin.
                        if (addPriceRateByInPrice && (StringUtils.isNotBlank(addPriceRateSell)
                                || StringUtils.isNotBlank(addPriceRatePF)
                                || StringUtils.isNotBlank(addPriceRateMember))) {
                            if (StringUtils.isNotBlank(addPriceRateSell) && etSalePrice != null) {
                                etSalePrice.setText(BigDecimal.valueOf(CalcUtils.multiplyV2(InPrice, Double.parseDouble(addPriceRateSell) / 100).doubleValue()) + "");
                            }
                            if (StringUtils.isNotBlank(addPriceRatePF) && etPf1 != null) {
                                etPf1.setText(UIUtils.setCustInvisibleflag(BigDecimal.valueOf(CalcUtils.multiplyV2(InPrice, Double.parseDouble(addPriceRatePF) / 100).doubleValue()) + ""));
                            }
                            if (StringUtils.isNotBlank(addPriceRateMember) && etMember1 != null) {
                                etMember1.setText(BigDecimal.valueOf(CalcUtils.multiplyV2(InPrice, Double.parseDouble(addPriceRateMember) / 100).doubleValue()) + "");
                            }
                        }

                    }
                    // The margin uses the current sale price text; if that text is empty or not a
                    // number the catch skips the update. When the sale price is 0 the profit times
                    // 100 is shown instead of dividing by zero. E.g. sale 20 and in price 15 give
                    // profit 5, 5/20 = 0.25, and 25 percent.
                    if (ToolsUtils.canSeeCost()) {
                        double profit = CalcUtils.sub(Double.parseDouble(etSalePrice.getText().toString().trim()), InPrice);
                        if (Double.parseDouble(etSalePrice.getText().toString().trim()) == 0) {
                            profitRate = CalcUtils.multiply(profit, 100.0);
                        } else {
                            profitRate = CalcUtils.multiply(CalcUtils.divide(profit, Double.parseDouble(etSalePrice.getText().toString().trim())), 100.0);
                        }
                        tv_profit_rate.setText(profitRate + "%");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

//                    初始化销售价监听事件和毛利率计算
        etSalePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String changeSalePrice;//得到销售单价
                    // Same 12/17 character cap as the in-price watcher, with the same re-entry
                    // through setText.
                    if (s.toString().indexOf(".") == -1) {
                        if (s.toString().length() > 12) {
                            changeSalePrice = s.toString().substring(0, 12);
                            etSalePrice.setText(changeSalePrice);
                            etSalePrice.setSelection(changeSalePrice.length());
                            return;
                        } else {
                            changeSalePrice = s.toString();
                        }
                    } else {
                        if (s.toString().length() > 17) {
                            changeSalePrice = s.toString().substring(0, 17);
                            etSalePrice.setText(changeSalePrice);
                            etSalePrice.setSelection(changeSalePrice.length());
                            return;
                        } else {
                            changeSalePrice = s.toString();
                        }
                    }
                    double SalePrice = Double.parseDouble(changeSalePrice);
                    if ((addProductCanAddPriceRate && type == ADD)
                            || (updateProductCanAddPriceRate && type == DETAIL)) {
                        // Markup from the sale price, used when addPriceRateByInPrice is false:
                        // the in price, first PF price and first member price become the sale
                        // price times their rate over 100. Writing etInPrice fires the in-price
                        // watcher, whose markup branch is off in this mode, so the two watchers do
                        // not loop; it only recomputes the margin.
                        if (!addPriceRateByInPrice && (StringUtils.isNotBlank(addPriceRateInPrice)
                                || StringUtils.isNotBlank(addPriceRatePF)
                                || StringUtils.isNotBlank(addPriceRateMember))) {
                            if (StringUtils.isNotBlank(addPriceRateInPrice)) {
                                etInPrice.setText(CalcUtils.multiplyV2(SalePrice, Double.parseDouble(addPriceRateInPrice) / 100) + "");
                            }
                            if (StringUtils.isNotBlank(addPriceRatePF)) {
                                etPf1.setText(UIUtils.setCustInvisibleflag(CalcUtils.multiplyV2(SalePrice, Double.parseDouble(addPriceRatePF) / 100) + ""));
                            }
                            if (StringUtils.isNotBlank(addPriceRateMember)) {
                                etMember1.setText(CalcUtils.multiplyV2(SalePrice, Double.parseDouble(addPriceRateMember) / 100) + "");
                            }
                        }
                    }
                    // Here the in price text is parsed instead; if it is empty, parseDouble throws
                    // and the margin keeps its last value. A sale price of 0 shows profit times
                    // 100, as in the in-price watcher.
                    if (ToolsUtils.canSeeCost()) {
                        double profit = CalcUtils.sub(SalePrice, Double.parseDouble(etInPrice.getText().toString().trim()));
                        if (SalePrice == 0) {
                            profitRate = CalcUtils.multiply(profit, 100.0);
                        } else {
                            profitRate = CalcUtils.multiply(CalcUtils.divide(profit, SalePrice), 100.0);
                        }
                        tv_profit_rate.setText(profitRate + "%");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The member and PF price fields only get the length cap; they derive nothing and do not
        // affect the margin.
        etMember1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String changePrice = s.toString().substring(0, 12);
                        etMember1.setText(changePrice);
                        etMember1.setSelection(changePrice.length());
                        return;
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String changePrice = s.toString().substring(0, 17);
                        etMember1.setText(changePrice);
                        etMember1.setSelection(changePrice.length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etMember2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String changePrice = s.toString().substring(0, 12);
                        etMember2.setText(changePrice);
                        etMember2.setSelection(changePrice.length());
                        return;
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String changePrice = s.toString().substring(0, 17);
                        etMember2.setText(changePrice);
                        etMember2.setSelection(changePrice.length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etMember3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String changePrice = s.toString().substring(0, 12);
                        etMember3.setText(changePrice);
                        etMember3.setSelection(changePrice.length());
                        return;
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String changePrice = s.toString().substring(0, 17);
                        etMember3.setText(changePrice);
                        etMember3.setSelection(changePrice.length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPf1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String changePrice = s.toString().substring(0, 12);
                        // PF prices pass through UIUtils.setCustInvisibleflag whenever this
                        // fragment writes them, here, in setData and in the markup branches.
                        etPf1.setText(UIUtils.setCustInvisibleflag(changePrice));
                        etPf1.setSelection(changePrice.length());
                        return;
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String changePrice = s.toString().substring(0, 17);
                        etPf1.setText(UIUtils.setCustInvisibleflag(changePrice));
                        etPf1.setSelection(changePrice.length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPf2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String changePrice = s.toString().substring(0, 12);
                        etPf2.setText(UIUtils.setCustInvisibleflag(changePrice));
                        etPf2.setSelection(changePrice.length());
                        return;
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String changePrice = s.toString().substring(0, 17);
                        etPf2.setText(UIUtils.setCustInvisibleflag(changePrice));
                        etPf2.setSelection(changePrice.length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPf3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().indexOf(".") == -1) {
                    if (s.toString().length() > 12) {
                        String changePrice = s.toString().substring(0, 12);
                        etPf3.setText(UIUtils.setCustInvisibleflag(changePrice));
                        etPf3.setSelection(changePrice.length());
                        return;
                    }
                } else {
                    if (s.toString().length() > 17) {
                        String changePrice = s.toString().substring(0, 17);
                        etPf3.setText(UIUtils.setCustInvisibleflag(changePrice));
                        etPf3.setSelection(changePrice.length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to ProductDetailAndAddActivity; attaching it to any other
        // activity throws ClassCastException.
        this.activity = (ProductDetailAndAddActivity) activity;
    }

    private void initIntentData() {
        // Without arguments type stays 0 (ADD), bean stays null and scanCode stays null.
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
            bean = (ProductResultBean) getArguments().getSerializable(BEAN);
            scanCode = getArguments().getString(SCANCODE);
        }
        // Read here, before initViews and any click, so the option lists built in clickType and
        // clickPriceMethod see it.
        isColorSizeFlag = ToolsUtils.isColorSizeVersionV2();
    }

    @OnClick({R.id.bt_add_category, R.id.iv_scan_product, R.id.iv_product_pic,
            R.id.iv_scan_product2, R.id.ll_unit_code, R.id.rl_grocers,
            R.id.iv_create_barcode, R.id.rl_sale_method, R.id.rl_price_method, R.id.ll_select_type,
            R.id.rl_select_category, R.id.rl_unit, R.id.rl_unit_message, R.id.bt_self_code, R.id.bt_type_arrow
            , R.id.iv_more_price})
    public void onViewClicked(View view) {
        // In DETAIL mode most controls react only for a head store; the check returns before any
        // screen or request starts. Sale method, the package-info toggle, self codes,
        // specifications, adding a category and more prices are not gated.
        switch (view.getId()) {
            case R.id.iv_scan_product:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) return;
                clickScanCode(false);
                break;
            case R.id.iv_scan_product2:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) return;
                clickScanCode(true);
                break;
            case R.id.iv_create_barcode:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) return;
                clickCreateBarcode();
                break;
            case R.id.ll_unit_code:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) return;
                // The product picker is started through the host activity with
                // SELECT_PRODUCT_REQUEST_CODE; this fragment's onActivityResult has no branch for
                // that code.
                SelectProductActivityV3.startActivityForResult(activity, 1, SELECT_PRODUCT_REQUEST_CODE, null, null, 0, 0.0, 1, null);
                break;
            case R.id.rl_unit:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) return;
                clickUnit();
                break;
            case R.id.rl_select_category:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) return;
                clickSelectCategory();
                break;
            case R.id.rl_grocers:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) return;
                clickGrocers();
                break;
            case R.id.rl_sale_method:
                clickSaleMethod();
                break;
            case R.id.rl_price_method:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) return;
                clickPriceMethod();
                break;
            case R.id.iv_product_pic:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) return;
                clickSelectProductPic();
                break;
            case R.id.ll_select_type:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) return;
                clickType();
                break;
            case R.id.rl_unit_message:
                // Flips the package-info section and its arrow icon; showHiddenUnitMessage does
                // nothing when fast package-unit creation is on, though the icon still flips.
                unitMessageShowing = !unitMessageShowing;
                if (unitMessageShowing) {
                    ivArrow.setImageResource(R.mipmap.icon_up);
                } else {
                    ivArrow.setImageResource(R.mipmap.icon_down);
                }
                showHiddenUnitMessage(unitMessageShowing);
                break;
            case R.id.bt_self_code://跳转到条码预览页
                Intent intent1 = new Intent(activity, SelfCodeListShowActivity.class);
                Bundle bundle = new Bundle();
                // SelfCodeListShowActivity always receives a list, an empty one when the product
                // has none; the list it returns is stored in onActivityResult both as the list and
                // as a JSON string in codes.
                if (bean.getProductbarcodes() == null) {
                    bundle.putSerializable("productbarcodes", new ArrayList<SelfCodeBean>());
                } else {//将数据传递过去
                    bundle.putSerializable("productbarcodes", (Serializable) bean.getProductbarcodes());
                }
                intent1.putExtras(bundle);
                startActivityForResult(intent1, SelfCodeListShowActivity.RESULT_CODE);
                break;
            case R.id.bt_type_arrow://跳转到多规格界面
                Intent intent = new Intent(activity, SpecificationListShowActivity.class);
                // The specification screen gets bean's sizedata string, which setSpecificationBean
                // and the screen's own returned result keep up to date.
                intent.putExtra("sizeData", bean.getSizedata());
                startActivityForResult(intent, SpecificationListShowActivity.RESULT_CODE);
                break;
            case R.id.bt_add_category:
                // A new category comes back in onActivityResult and sets typeid, typeName and the
                // category text.
                Intent intent2 = new Intent(activity, AddCategoryActivity.class);
                startActivityForResult(intent2, AddCategoryActivity.RESULT_CODE);
                break;
            case R.id.iv_more_price:
                clickMorePrice();
                break;
            default:
                break;
        }
    }

    private void clickMorePrice() {
        // Each click flips morePrice and shows or hides the extra price rows through setMorePrice.
        morePrice = !morePrice;
        if (morePrice) {
            ivArrow.setImageResource(R.mipmap.icon_up);
            setMorePrice(View.VISIBLE);
        } else {
            ivArrow.setImageResource(R.mipmap.icon_down);
            setMorePrice(View.GONE);
        }
    }

    private void setMorePrice(int view) {
        // Levels are stored as strings, default "1". On showing, the first member and PF rows
        // always appear; level "2" adds the second row and "3" adds the second and third, e.g.
        // member level "3" with PF level "1" shows three member rows and one PF row. Hiding
        // ignores the levels and hides every extra row.
        String memberPriceLevel = (String) SharedPreferencesUtils.get("MemberPriceLevel", "1");
        String PFPriceLevel = (String) SharedPreferencesUtils.get("PFPriceLevel", "1");
        llMemberOne.setVisibility(view);
        llPf1.setVisibility(view);
        viewMember1.setVisibility(view);
        viewPf1.setVisibility(view);
        llMinPrice.setVisibility(view);
        viewMinPrice.setVisibility(view);
        llSendPrice.setVisibility(view);
        viewSendPrice.setVisibility(view);
        if (view == View.VISIBLE) {
            switch (memberPriceLevel) {
                case "2":
                    llMember2.setVisibility(view);
                    viewMember2.setVisibility(view);
                    break;
                case "3":
                    llMember2.setVisibility(view);
                    viewMember2.setVisibility(view);
                    llMember3.setVisibility(view);
                    viewMember3.setVisibility(view);
                    break;
            }
            switch (PFPriceLevel) {
                case "2":
                    llPf2.setVisibility(view);
                    viewPf2.setVisibility(view);
                    break;
                case "3":
                    llPf2.setVisibility(view);
                    viewPf2.setVisibility(view);
                    llPf3.setVisibility(view);
                    viewPf3.setVisibility(view);
                    break;
            }
        } else {
            llMember2.setVisibility(view);
            viewMember2.setVisibility(view);
            llPf2.setVisibility(view);
            viewPf2.setVisibility(view);
            llMember3.setVisibility(view);
            viewMember3.setVisibility(view);
            llPf3.setVisibility(view);
            viewPf3.setVisibility(view);
        }
    }

    private void clickSelectProductPic() {
        // An image URL longer than 8 characters counts as an existing picture and opens full size;
        // otherwise the user chooses a source. The cloud library option appears only when
        // checkYunImg stored yun_img as "1".
        if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
            LargePicActivity.startCurrActivity(mContext, bean.getImageurl(), true);
        } else {
            final List<String> list = new ArrayList<>();
            list.add("拍照");
            list.add("从相册中选取");
            String yun_img = (String) SharedPreferencesUtils.get("yun_img", "0");
            if (StringUtils.isEquals(yun_img, "1")) {
                list.add("云图片库");
            }
            OptionsPickerView pickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
                // The choice is matched by label, so these labels must stay equal to the ones
                // added to list above.
                String result = list.get(options1);
                if ("拍照".equals(result)) {
                    toTakePhoto();
                } else if ("从相册中选取".equals(result)) {
                    toSelectPic();
                } else if ("云图片库".equals(result)) {
                    // The cloud picker gets the search key from getYunStr and the current
                    // pictureStr; its result returns under request code 1 with result code 20.
                    String tempStr = getYunStr();
                    Intent intent = new Intent(getActivity(), YunPictureSelectActivity.class);
                    intent.putExtra("filtename", tempStr);
                    intent.putExtra("PictureImg", pictureStr);
                    startActivityForResult(intent, 1);
                }
            }).build();

            pickerView.setPicker(list);
            pickerView.show();
        }
    }

    private void toSelectPic() {
        // From Android 6 runtime permissions apply: storage and camera must both be granted before
        // the gallery opens, otherwise they are requested and onRequestPermissionsResult resumes
        // with systemPhoto. Older versions grant them at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                systemPhoto();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST_PICTURE);
            }
        } else {
            systemPhoto();
        }
    }

    /**
     * Request codes for the camera, cropper and gallery, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 111;//拍照请求码
    private static final int PICTURE_CROPPING_CODE = 0XFF02;//裁剪图片
    private static final int SYS_INTENT_REQUEST = 0XFF01; //从系统相册选取照片

    private void toTakePhoto() {
        // Same permission gate as toSelectPic, resuming with cameraPhoto after
        // GET_PERMISSION_REQUEST_CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraPhoto();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST_CAMERA);
            }
        } else {
            cameraPhoto();
        }
    }

    private void cameraPhoto() {
        // The camera writes to the file created by getUri instead of returning data, which is why
        // the REQUEST_CODE_TAKE_PHOTO branch reads the file field rather than the Intent.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openCameraIntent.putExtra("orientation", 0);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUri());
        startActivityForResult(openCameraIntent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * Each getUri call replaces it, so it names the newest camera or crop target; onActivityResult
     * compresses whatever it names.
     */
    private File file;//用于接收拍照回来的照片

    private Uri getUri() {
        // Timestamped names keep successive captures from overwriting each other in the cache
        // directory.
        file = new File(PhotoFileUtil.getCachePath(activity), System.currentTimeMillis() + "by_product_pic.jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {//7.0以内调此方法
            return Uri.fromFile(file);
        } else {
            return FileProvider.getUriForFile(activity,
                    "com.jalrevo.provider", file);
        }
    }

    private void clickScanCode(boolean unitCode) {
        // unitCode false fills the product's own barcode; true scans the barcode of the
        // package-unit product. The request code chosen here is what onActivityResult uses to tell
        // the two apart.
        boolean sunMiPhone = ToolsUtils.isSunMiPhone();
        if (sunMiPhone) {
            startActivityForResult(new Intent(activity, MipcaActivityCapture.class), !unitCode ? SCAN_PRODUCT_REQUEST_CODE : SCAN_PRODUCT_REQUEST_CODE2);
        } else {
            startActivityForResult(new Intent(activity, MipcaActivityCapture.class), !unitCode ? SCAN_PRODUCT_REQUEST_CODE : SCAN_PRODUCT_REQUEST_CODE2);
        }
    }

    /**
     * 拍照后裁剪
     *
     * @param data 原始图片
     */
    private void pictureCropping(Uri data) {

        // Square crop (1:1) scaled to 600×600; return-data is false so the cropper writes to a new
        // file from getUri, and the PICTURE_CROPPING_CODE branch uploads that file.
        Intent intent = new Intent("com.android.camera.action.CROP");//打开系统自带的裁剪图片的intent
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);// 输出图片大小
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri());

        startActivityForResult(intent, PICTURE_CROPPING_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch runs before the null check on data and ignores resultCode, because a camera
        // given EXTRA_OUTPUT may return no Intent. The compressed copy is uploaded; a blank path
        // from compression ends here without a message.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            try {
                if (file != null) {
                    String pathName = BitmapUtils.compressImageUpload(file.getPath());
                    if (StringUtils.isBlank(pathName)) return;
                    uploadPic(new File(pathName));
                } else {
                    ToastUtils.showMessage("上传失败");
                }
            } catch (Exception e) {
                WriteErrorLogUtils.writeErrorLog(null,null,"拍照异常"+e,"");
            }
        }
        // These three branches read extras from data before the null check below, so they rely on
        // the returning screen sending an Intent with the expected keys.
        if (requestCode == 291
                && resultCode == AddCategoryActivity.RESULT_CODE) {
            Bundle extras = data.getExtras();
            String typeid = extras.getString("typeid");
            String typeName = extras.getString("typeName");
            this.typeid = typeid;
            this.typeName = typeName;
            etCategory.setText(typeName);
        }
        if (requestCode == 308
                && resultCode == SpecificationListShowActivity.RESULT_CODE) {
            Bundle extras = data.getExtras();
            String sizedata = extras.getString("sizedata");
            bean.setSizedata(sizedata);
        }
        if (requestCode == 309
                && resultCode == SelfCodeListShowActivity.RESULT_CODE) {
            Bundle extras = data.getExtras();
            List<SelfCodeBean> selfCodeBeanList = (List<SelfCodeBean>) extras.getSerializable("selfCodeBeanList");
            String jsonString = JSONArray.toJSONString(selfCodeBeanList);
            // Codes are kept twice: as a JSON string in codes and as the list in productbarcodes,
            // which the self-code button passes back next time.
            bean.setCodes(jsonString);
            bean.setProductbarcodes(selfCodeBeanList);
        }
        // Every branch below reads data, so a result without an Intent stops here.
        if (data == null) {
            return;
        }

        // Result code 3 is what the scanner sends with a SCAN_RESULT; an empty scan is ignored.
        if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            String result = data.getStringExtra("SCAN_RESULT");

            //显示扫描到的内容
            if (!TextUtils.isEmpty(result)) {
                filterBarcode(result);
            }
        } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE2 && resultCode == 3) {
            String result = data.getStringExtra("SCAN_RESULT");
            //显示扫描到的内容
            if (!TextUtils.isEmpty(result)) {
                getProductInfo(result, true);
            }
        } else if (requestCode == SYS_INTENT_REQUEST) {//打开系统相册
            // 获取图片路径
            Uri uri;
            // Before Android 7 the picked URI is resolved to a path with CropUtils and rewrapped
            // as a file URI; later versions use the content URI as returned. Both go through
            // FilePathUtils to a real path for compression.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.parse("file:///" + CropUtils.getPath(activity, data.getData()));
            } else {
                uri = data.getData();
            }
            if (uri != null) {
                String realPathFromUri = FilePathUtils.getRealPathFromUri(activity, uri);
                String pathName = BitmapUtils.compressImageUpload(realPathFromUri);
                if (TextUtils.isEmpty(pathName)) {
                    ToastUtils.showMessage("上传失败");
                } else {
                    uploadPic(new File(pathName));
                }
            } else {
                ToastUtils.showMessage("没有得到相册图片");
            }
        } else if (requestCode == PICTURE_CROPPING_CODE) {//相册裁剪图片回来
            // A crop result is read from the file getUri last created, not from the Intent;
            // without extras nothing is uploaded.
            if (data.getExtras() != null) {
                if (file != null) {
                    String pathName = BitmapUtils.compressImageUpload(file.getPath());
                    if (TextUtils.isEmpty(pathName)) {
                        ToastUtils.showMessage("上传失败");
                    } else {
                        uploadPic(new File(pathName));
                    }
                } else {
                    ToastUtils.showMessage("上传失败");
                }
            }
        } else if (requestCode == 1) {
            // Result code 20 means a cloud picture was picked. Its path becomes pictureStr, and
            // bean's image URL only when non-blank; the picture is then loaded with Glide using
            // the product placeholder while loading and on error.
            if (resultCode == 20) {//说明是选择的图片
                pictureStr = data.getStringExtra("PictureImg");
                if (StringUtils.isNotBlank(pictureStr)) bean.setImageurl(pictureStr);
                Glide.with(mContext).load("http://images.example/" + pictureStr)
                        .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                        .into(ivProductPic);
            }
        }
    }

    /**
     * 上传图片
     *
     * @param file 本地图片
     */
    private void uploadPic(File file) {
        // The dialog opened here is closed in both onSuccess and onFailure.
        activity.showCustomDialog("上传图片中...");
        String mediaType = "image/jpg";
        // The file is sent as a single multipart part named "file" with type image/jpg.
        RequestBody body = RequestBody.create(MediaType.parse(mediaType), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), body);
        // Runs on an IO thread, reports on the main thread, and is bound to FragmentEvent.DESTROY
        // so no callback arrives after the fragment is destroyed.
        RetrofitApi.getApi().uploadPic(filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<UploadPicBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<UploadPicBean> response) {
                        // Only retcode 0 with data counts as success: bean keeps the server's
                        // imgurl while the view shows the local file. Any other response closes
                        // the dialog without a message.
                        if (response != null && response.getRetcode() == 0 && response.getData() != null) {
                            UploadPicBean responseData = response.getData();
                            bean.setImageurl(responseData.getImgurl());
                            ToastUtils.showMessage("上传成功");
                            Glide.with(activity)
                                    .load(file.getAbsolutePath())
                                    .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                                    .into(ivProductPic);
                        }

                        activity.dismissCustomDialog();

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e(t.toString());
                        ToastUtils.showMessage("上传失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

    /**
     * 获取商品信息
     *
     * @param scan_result 条形码
     */
    public void getProductInfo(String scan_result, boolean unitProductFlag) {
        // The dialog is closed by the observer of whichever lookup follows. For the product's own
        // barcode, the field and bean get the code before the lookup, so they keep it even if the
        // lookup fails.
        activity.showCustomDialog("获取商品信息中...");
        if (!unitProductFlag) {
            etBarCode.setText(scan_result);
            bean.setBarcode(scan_result);
        }

        if (unitProductFlag) {
            getProductInside(scan_result);
        } else {
            getProductOutside(scan_result);
        }
    }

    private void getProductInside(String scan_result) {
        // Searches the store's products for the scanned code; the first hit becomes smallBean, the
        // package-unit product.
        RetrofitApi.getApi().searchProductV4(scan_result,
                        SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                        "",
                        1,
                        1,
                        TextUtils.isEmpty(scan_result) ? "0" : "1",
                        (String) SharedPreferencesUtils.get("store_bs_id", ""),
                        null,
                        "2",
                        null,
                        "",
                        "",
                        "",
                        "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        if (response != null && response.getData() != null && response.getData().getList() != null
                                && response.getData().getList().size() > 0) {
                            smallBean = response.getData().getList().get(0);
                            // Its productid is copied to packageid because getUnitMessage later
                            // sends smallBean's packageid as the package reference.
                            smallBean.setPackageid(smallBean.getProductid());
                            setUnitProductMessage();
                            packageFlag = true;
                        } else {
                            ToastUtils.showMessage("未搜索到商品");
                        }
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        activity.dismissCustomDialog();
                        ToastUtils.showMessage("搜索商品失败");
                    }
                });
    }

    private void getProductOutside(String scan_result) {
        // Millisecond time cut to its first 10 digits gives seconds, e.g. 1234567890123 becomes
        // 1234567890. The request is signed with the MD5 of barcode plus these seconds, and the
        // store id is also sent as its MD5.
        String substring = (System.currentTimeMillis() + "").substring(0, 10);
        String otherParams = StringUtils.md5(SpHelpUtils.getCurrentStoreSpid());
        String sign = StringUtils.md5(scan_result + substring);
        RetrofitApi.getApi().getProductInfoByCode(SpHelpUtils.getCurrentStoreSpid(), "1", scan_result, otherParams, sign, substring, "", "yzm")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<CnProductRepertory>() {
                    @Override
                    public void onSuccess(CnProductRepertory response) {
                        if (response != null) {
                            String retmsg = response.getRetmsg();
                            // A retmsg containing 失败 ends the lookup with that message shown.
                            if (StringUtils.isNotBlank(retmsg) && retmsg.contains("失败")) {
                                ToastUtils.showMessage(retmsg);
                                activity.dismissCustomDialog();
                                return;
                            }
                            String data = response.getData();
                            try {
                                // The payload may carry text around the JSON, so only the part
                                // from the first { to the last } is parsed, e.g. cb({"a":1});
                                // becomes {"a":1}. With no { or no data, indexOf or substring
                                // throws and the catch ignores the response.
                                int index1 = data.indexOf("{");
                                LogUtils.d("index1---->>>" + index1);
                                int length = data.length();
                                LogUtils.d("length---->>>" + length);
                                String data1 = data.substring(index1, length);
                                LogUtils.d("data1---->>>" + data1);
                                int index2 = data1.lastIndexOf("}");
                                LogUtils.d("index2---->>>" + index2);
                                String substring1 = data1.substring(0, index2 + 1);
                                LogUtils.d("---->>>" + substring1);
                                CnProductCodeBean cnProductCodeBean = new Gson().fromJson(substring1, CnProductCodeBean.class);
                                if (cnProductCodeBean != null) {
                                    // The converted bean replaces the shared one, the six fields
                                    // of setData2 are refreshed and ProductInfoChangeEvent is
                                    // posted for other subscribers.
                                    bean = ConversionBeanUtils.codeBean2ProductResultBean(bean, cnProductCodeBean, scan_result);
                                    setData2();
                                    EventBus.getDefault().post(new ProductInfoChangeEvent());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        activity.dismissCustomDialog();
                    }
                });
    }

    private void setUnitProductMessage() {
        // Copies smallBean into the package rows; the checkbox is checked only when packageflag is
        // "1", and the count field shows packagenum as text.
        tvUnitCode.setText(smallBean.getBarcode());
        tvUnitName.setText(smallBean.getName());
        tvUnitSpec.setText(smallBean.getSize());
        tvUnitUnit.setText(smallBean.getUnit());
        etUnitCount.setText(smallBean.getPackagenum() + "");
        cbNumberUnit.setChecked("1".equals(smallBean.getPackageflag()));
    }

    private void clickCreateBarcode() {

        // No barcode is generated for the 计重 or 计份 price methods, whose codes come from
        // getProductCode, and a category must be chosen first because the request uses typeid.
        String type = etPriceMethod.getText().toString().trim();
        if (!TextUtils.isEmpty(type)) {
            if ("计重".equals(type) || "计份".equals(type))
                return;
        }

        String category = etCategory.getText().toString().trim();
        if (TextUtils.isEmpty(category)) {
            ToastUtils.showMessage("请先选择分类");
            return;
        }

        createBarcode();
    }

    private void createBarcode() {
        activity.showCustomDialog("生成条码中...");
        // Success is recognised by the success text in retmsg, not by retcode; on success the code
        // fills the field, the cursor moves to its end and bean keeps it.
        RetrofitApi.getApi().createBarcode(typeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<RootDataBean<String>>() {
                    @Override
                    public void onSuccess(RootDataBean<String> response) {
                        if (response != null && !TextUtils.isEmpty(response.getRetmsg())) {
                            if (response.getRetmsg().contains("生成条码成功")) {
                                etBarCode.setText(response.getData());
                                etBarCode.setSelection(response.getData().length());
                                bean.setBarcode(response.getData());
                            } else {
                                ToastUtils.showMessage("生成条码失败");
                            }
                        } else {
                            ToastUtils.showMessage("生成条码失败");
                        }

                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("生成条码失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

    /**
     * 思路:
     * 1、判断之前是否获取过单位数据
     * 1-1、获取过，直接弹出选择框
     * 1-2、没获取过，先请求网络获取单位信息，并保存。再进行步骤 1-1。
     */
    private void clickUnit() {
        // The cached picker only sets the field; bean's unit is written later by setBean or by the
        // unit focus listener.
        if (unitList != null && unitList.size() > 0) {                   //如果数据以及获取
            //弹出选择单位
            OptionsPickerView pickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
                etUnit.setText(unitList.get(options1).getName());
            }).build();
            pickerView.setPicker(unitList);
            pickerView.show();
        } else {
            //如果数据未获取，请求网络
            activity.showCustomDialog("获取单位信息中...");
            RetrofitApi.getApi().getProductUnitInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataBean<ProductBrandRootBean>>() {
                        @Override
                        public void onSuccess(RootDataBean<ProductBrandRootBean> response) {
                            handlerResponse(response);
                            activity.dismissCustomDialog();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            ToastUtils.showMessage("获取单位信息失败");
                            activity.dismissCustomDialog();
                        }
                    });
        }
    }

    private void handlerResponse(RootDataBean<ProductBrandRootBean> response) {

        // Fresh data replaces the cache, then the picker opens from the same list; this picker
        // also writes bean's unit. An empty or missing list leaves the cache unchanged, so the
        // next click fetches again.
        if (response != null && response.getData() != null) {
            List<ProductBrandRootBean.ListBean> list = response.getData().getList();
            if (list != null && list.size() > 0) {

                if (unitList == null) {
                    unitList = new ArrayList<>();
                }
                unitList.clear();
                unitList.addAll(list);
                OptionsPickerView pickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
                    String name = list.get(options1).getName();
                    etUnit.setText(name);
                    bean.setUnit(name);
                }).build();

                pickerView.setPicker(list);
                pickerView.show();
            } else {
                ToastUtils.showMessage("未获取到单位信息");
            }
        } else {
            ToastUtils.showMessage("未获取到单位信息");
        }
    }

    private void clickGrocers() {
        // The supplier screen opens only when ToolsUtils.isSupflag allows; its result goes to the
        // host activity with SELECT_GROCERS_REQUEST_CODE, and setGrocers is the public way to
        // apply a chosen supplier here.
        boolean supflag = ToolsUtils.isSupflag();
        if (supflag) {
            SelectGrocersActivity.startActivityForResult(activity, 6, SELECT_GROCERS_REQUEST_CODE);

        }
    }

    private void clickType() {
        // An existing package-unit product (itemtype 6) keeps its type when package units are
        // created the fast way.
        if (SpHelpUtils.isFastCreatePackageUnit() && type == DETAIL && bean.getItemtype() == 6) {
            return;
        }

        //判断条件（满足其中一条即可）
        //前提：多规格的版本号，不创建拆分商品
        //1、版本号是5的就创建组合商品
        //2、版本号是7和8的就不创建组合
        String current_version = (String) SharedPreferencesUtils.get("current_version", "");
        List<String> list = new ArrayList<>();
        list.add("普通商品");
        // Without color-size versioning every type is offered, 包装单位 only when fast package
        // creation is off. With it, version "5" adds 组合商品, and "7" or "8" add 包装单位 (again only
        // when fast creation is off) and 多规格商品. E.g. color-size version "7" with fast creation on
        // offers just 普通商品 and 多规格商品.
        if (!isColorSizeFlag) {
            list.add("拆分商品");
            list.add("组合商品");
            list.add("自动拆分商品");
            list.add("自动组合商品");
            if (!SpHelpUtils.isFastCreatePackageUnit()) {
                list.add("包装单位");
            }
            list.add("多规格商品");
        } else {
            if (current_version.equals("5")) list.add("组合商品");
            if (current_version.equals("7") || current_version.equals("8")) {
                if (!SpHelpUtils.isFastCreatePackageUnit()) {
                    list.add("包装单位");
                }
                list.add("多规格商品");
            }
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String type = list.get(options1);
            // 包装单位 shows the package-info header; 多规格商品 shows the specification button; any other
            // type hides the button and, when leaving 包装单位, the header. The label reaches bean
            // through ToolsUtils.getItemType in setBean.
            if ("包装单位".equals(type)) {
                selectedWrapUnitFlag = true;
                viewUnit0.setVisibility(View.VISIBLE);
                rlUnitMessage.setVisibility(View.VISIBLE);
                bt_type_arrow.setVisibility(View.GONE);

            } else if ("多规格商品".equals(type)) {
                bt_type_arrow.setVisibility(View.VISIBLE);
            } else {
                if (selectedWrapUnitFlag) {
                    selectedWrapUnitFlag = false;
                    rlUnitMessage.setVisibility(View.GONE);
                    viewUnit0.setVisibility(View.GONE);
                }
                bt_type_arrow.setVisibility(View.GONE);
            }
            etType.setText(type);
        }).build();

        pickerView.setPicker(list);
        pickerView.show();
    }

    private void clickSaleMethod() {
        final List<String> list = new ArrayList<>();
        list.add("购销");
        list.add("联营");

        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String s = list.get(options1);
            etSaleMethod.setText(s);
            // Index 1 is 联营, the only choice that shows the join-rate row; setBean keeps joinrate
            // only for sell type 2 and zeroes it otherwise.
            if (options1 == 1) {
                showJoinRate(View.VISIBLE);
            } else {
                showJoinRate(View.GONE);
            }
        }).build();

        pickerView.setPicker(list);
        pickerView.show();
    }

    private void showJoinRate(int type) {
        llJoinRate.setVisibility(type);
        viewJoinRate.setVisibility(type);
    }

    private void clickPriceMethod() {

        final List<String> list = new ArrayList<>();
        list.add("普通商品");
        // With color-size versioning only 普通商品 and 不定价 are offered.
        if (isColorSizeFlag) {
            list.add("不定价");
        } else {
            list.add("计重");
            list.add("计份");
            list.add("不定量");
            list.add("不定价");
            list.add("不定量+不定价");
            list.add("不定金额(油品)");
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String type = list.get(options1);
            etPriceMethod.setText(type);
            // Only 计重 and 计份 need a special barcode, and it is requested at most once: not when
            // one was already fetched, and not when the barcode field already holds 5 characters,
            // e.g. 12345.
            if (!"计重".equals(type) && !"计份".equals(type)) return;
            if (getProductCodeSuccessFlag) return;
            if (etBarCode.getText().toString().trim().length() == 5) return;
            getProductCode();
        });

        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    private void getProductCode() {
        activity.showCustomDialog("获取条码中...");

        RetrofitApi.getApi().createSpecBarcode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<String>>() {
                    @Override
                    public void onSuccess(RootDataBean<String> response) {
                        if (response != null) {
                            // Retcode 0 means success: the code fills the field and bean, and
                            // getProductCodeSuccessFlag stops further requests.
                            if (response.getRetcode() == 0) {
                                String data = response.getData();
                                etBarCode.setText(data);
                                etBarCode.setSelection(data.length());
                                getProductCodeSuccessFlag = true;
                                bean.setBarcode(data);
                            } else {
                                ToastUtils.showMessage("获取条码失败");
                            }
                        } else {
                            ToastUtils.showMessage("获取条码失败");
                        }
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取条码失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

    private void clickSelectCategory() {

        // The source depends on mode: UIUtils.isAddType in ADD, UIUtils.isUpdateType in DETAIL;
        // true uses the store's own type list, false the shared category tree.
        if (type == ADD) {
            if (UIUtils.isAddType()) {
                getStoreTypeList();
            } else {
                getProductCategoryList();
            }
        } else {
            if (UIUtils.isUpdateType()) {
                getStoreTypeList();
            } else {
                getProductCategoryList();
            }
        }
    }

    private void getStoreTypeList() {

        activity.showCustomDialog("获取商品分类中...");
        String storeid = SharedPreferencesUtil.getString("STOREID", "");
        RetrofitApi.getApi().getStoreTypeList(storeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<AddTypeBean>() {
                    @Override
                    public void onSuccess(AddTypeBean response) {
                        try {
                            // Types are filtered by permission: insertflag 1 when adding,
                            // modifyflag 1 when editing. Any other retcode just closes the dialog;
                            // a null list throws and is reported by the catch.
                            if (response.getRetcode() == 0) {
                                listBeans = new ArrayList<>();
                                if (response.getData().getList().size() > 0) {
                                    for (AddTypeBean.DataBean.ListBean listBean : response.getData().getList()) {
                                        if (type == ADD) {
                                            if (listBean.getInsertflag() == 1) {
                                                listBeans.add(listBean);
                                            }
                                        }
                                        if (type == DETAIL) {
                                            if (listBean.getModifyflag() == 1) {
                                                listBeans.add(listBean);
                                            }
                                        }
                                    }
                                }
                                if (listBeans.size() > 0) {
                                    //弹出选择自定义分类
                                    selectType(listBeans);
                                } else {
                                    ToastUtils.showMessage("未获取到分类信息");
                                }

                            }
                            activity.dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.dismissCustomDialog();
                            ToastUtils.showMessage("获取商品分类信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        activity.dismissCustomDialog();
                        ToastUtils.showMessage("获取商品分类信息失败");
                    }
                });
    }

    private void selectType(List<AddTypeBean.DataBean.ListBean> typeIDByNameBeans) {

        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // Choosing a type sets the pending typeid and typeName; when the barcode field is
            // empty, createProductOrderCode asks the server for a barcode under this type.
            typeid = typeIDByNameBeans.get(options1).getTypeid();
            typeName = typeIDByNameBeans.get(options1).getName();
            etCategory.setText(typeName);
            if (StringUtils.isBlank(etBarCode.getText().toString().trim())) {
                createProductOrderCode();
            }
        });

        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(typeIDByNameBeans);
        pickerView.show();
    }

    private void getProductCategoryList() {
        activity.showCustomDialog("获取商品分类中...");

        RetrofitApi.getApi().getProductCategory("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // The response arrives as a plain Object, so it is turned into JSON
                            // with Gson and parsed with fastjson into the tree. An empty result
                            // opens no picker and shows no message.
                            list = JSONArray.parseArray(new Gson().toJson(response), ProductCategoryRootBean.class);
                            if (list != null && list.size() > 0) {
                                showCategory();
                            }

                            activity.dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.dismissCustomDialog();
                            ToastUtils.showMessage("获取商品分类信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        activity.dismissCustomDialog();
                        ToastUtils.showMessage("获取商品分类信息失败");
                    }
                });

    }

    /**
     * Pending category choice, which may differ from bean's until setBean runs.
     */
    public String getTypeid() {
        return typeid;
    }

    public String getTypeName() {
        return typeName;
    }

    private void showCategory() {

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The deepest level with a non-empty code wins: a third-level item, else the
                // second-level item, else the first level looked up by name. The " " placeholders
                // at index 0 of the lower lists have no code, so picking one falls back to the
                // level above.
                ProductCategoryRootBean.ChildrenBeanX categoryThreeItem = list3.get(options1).get(option2).get(options3);
                if (categoryThreeItem != null && !TextUtils.isEmpty(categoryThreeItem.getCode())) {
                    typeid = categoryThreeItem.getTypeid();
                    typeName = categoryThreeItem.getName();
                    etCategory.setText(typeName);
                    if (StringUtils.isBlank(etBarCode.getText().toString().trim())) {
                        createProductOrderCode();
                    }
                } else {
                    ProductCategoryRootBean.ChildrenBeanX categoryTowItem = list2.get(options1).get(option2);
                    if (categoryTowItem != null && !TextUtils.isEmpty(categoryTowItem.getCode())) {
                        typeid = categoryTowItem.getTypeid();
                        typeName = categoryTowItem.getName();
                        etCategory.setText(typeName);
                        if (StringUtils.isBlank(etBarCode.getText().toString().trim())) {
                            createProductOrderCode();
                        }
                    } else {
                        String s = list1.get(options1);
                        getTypeId(s);
                        etCategory.setText(typeName);
                        if (StringUtils.isBlank(etBarCode.getText().toString().trim())) {
                            createProductOrderCode();
                        }
                    }
                }


            }
        });

        OptionsPickerView pickerView = optionsPickerBuilder.build();
        // getThreeCategoryList fills list1, list2 and list3, which were just emptied, and must run
        // before setPicker hands them to the picker.
        getThreeCategoryList();
        pickerView.setPicker(list1, list2, list3);
        pickerView.show();
    }

    private void createProductOrderCode() {
        // Asks for a barcode tied to typeid; on retcode 0 it fills the field and bean. Failures
        // show nothing and leave the field as it was.
        RetrofitApi.getApi().createProductOrderCode(typeid, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<String>>() {
                    @Override
                    public void onSuccess(RootDataBean<String> response) {
                        if (response != null && response.getRetcode() == 0) {
                            String barcode = response.getData();
                            etBarCode.setText(barcode);
                            etBarCode.setSelection(barcode.length());
                            bean.setBarcode(barcode);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    private void getThreeCategoryList() {
        // Builds the picker levels with a " " placeholder first in each lower list so the user can
        // stop at a higher level. E.g. A with children B (children C, D) and E (none): list1 gets
        // A, list2 gets [" ", B, E], list3 gets [[" "], [" ", C, D], [" "]], so B at index 1 lines
        // up with [" ", C, D].
        for (int i = 0; i < list.size(); i++) {
            List<ProductCategoryRootBean.ChildrenBeanX> cityList = new ArrayList<>();
            List<List<ProductCategoryRootBean.ChildrenBeanX>> areas = new ArrayList<>();
            List<ProductCategoryRootBean.ChildrenBeanX> children = list.get(i).getChildren();
            if (children != null && children.size() > 0) {
                ProductCategoryRootBean.ChildrenBeanX cityTemp = new ProductCategoryRootBean.ChildrenBeanX();
                cityTemp.setName(" ");
                cityList.add(cityTemp);
                for (int j = 0; j < children.size(); j++) {
                    cityList.add(children.get(j));
                    List<ProductCategoryRootBean.ChildrenBeanX> children1 = children.get(j).getChildren();
                    List<ProductCategoryRootBean.ChildrenBeanX> areaLists = new ArrayList<>();
                    if (children1 != null && children1.size() > 0) {
                        ProductCategoryRootBean.ChildrenBeanX temp = new ProductCategoryRootBean.ChildrenBeanX();
                        temp.setName(" ");
                        // The placeholder goes into the fetched child list itself, so each call
                        // needs freshly fetched data, as showCategory gets from
                        // getProductCategoryList; a second pass over the same tree would add
                        // another placeholder.
                        children1.add(0, temp);
                        areas.add(children1);
                    } else {
                        ProductCategoryRootBean.ChildrenBeanX temp = new ProductCategoryRootBean.ChildrenBeanX();
                        temp.setName(" ");
                        areaLists.add(temp);
                        areas.add(areaLists);
                    }
                }
            } else {
                ProductCategoryRootBean.ChildrenBeanX temp = new ProductCategoryRootBean.ChildrenBeanX();
                temp.setName(" ");
                cityList.add(temp);
                areas.add(cityList);
            }
            list1.add(list.get(i).getName());
            list2.add(cityList);
            List<ProductCategoryRootBean.ChildrenBeanX> addCity = new ArrayList<>();
            ProductCategoryRootBean.ChildrenBeanX childrenBeanX = new ProductCategoryRootBean.ChildrenBeanX();
            childrenBeanX.setName(" ");
            addCity.add(childrenBeanX);
            areas.add(0, addCity);
            list3.add(areas);
        }
    }

    private void getTypeId(String s) {
        // Takes the first category whose name matches; with no match typeid and typeName keep
        // their previous values, which showCategory then displays.
        for (ProductCategoryRootBean po : list) {
            if (s.equals(po.getName())) {
                typeid = po.getTypeid();
                typeName = po.getName();
                break;
            }
        }
    }

    private void initViews() {

        // PF fields are focusable only as UIUtils.isCustNotEditable returns; when it is false they
        // cannot be typed into.
        etPf1.setFocusable(UIUtils.isCustNotEditable());
        etPf2.setFocusable(UIUtils.isCustNotEditable());
        etPf3.setFocusable(UIUtils.isCustNotEditable());

        // Read before initListener so the price watchers see them.
        addProductCanAddPriceRate = SpHelpUtils.addProductCanAddPriceRate();
        updateProductCanAddPriceRate = SpHelpUtils.updateProductCanAddPriceRate();
        addPriceRateByInPrice = SpHelpUtils.addPriceRateCreateMethod();//true 根据进货价加价，false 根据销售单价加价

        // An existing package-unit product starts with selectedWrapUnitFlag set and, below, the
        // package header open.
        if (bean != null && bean.getItemtype() == 6) {
            selectedWrapUnitFlag = true;
        }
        // Fetches package, specification and self-code data for an existing product; it reads bean
        // directly.
        getUnitProductMessage();


        if (bean != null) {
            vendorId = bean.getVendorid();
            vendorName = bean.getVendorname();
            typeid = bean.getTypeid();
            typeName = bean.getTypename();
            if (bean.getItemtype() == 6) {
                rlUnitMessage.setVisibility(View.VISIBLE);//自动展开包装信息
                viewUnit0.setVisibility(View.VISIBLE);
                unitMessageShowing = true;
            }
            if (bean.getItemtype() == 7) {
                bt_type_arrow.setVisibility(View.VISIBLE);
            } else {
                bt_type_arrow.setVisibility(View.GONE);
            }
        }

        // In DETAIL mode users who may not see the in price lose that row; in ADD mode it stays.
        if (!ToolsUtils.canSeeInPrice() && type == DETAIL) {
            llInPrice.setVisibility(View.GONE);
            viewInPrice.setVisibility(View.GONE);
        }

        if (type == DETAIL) {
            etOriginalQty.setClickable(false);
            etOriginalQty.setFocusable(false);
            etOriginalQty.setFocusableInTouchMode(false);

            // Branch stores get a read-only detail: text fields locked, picker arrows, scan and
            // barcode buttons hidden and the package checkbox disabled, matching the head-store
            // checks in onViewClicked.
            if (!ToolsUtils.isHeadStore()) {
                setEditTextClickFalse(etBarCode, etUnit, etOriginalQty, etProductName, etProductQty, etSelfCode, etSpec, etUnitCount);
                setArrowGone(ivCategoryArrow, ivGrocersArrow, ivPriceMethodArrow, ivTypeArrow, ivUnitArrow);
                ivScanProduct.setVisibility(View.GONE);
                ivCreateBarcode.setVisibility(View.GONE);
                cbNumberUnit.setEnabled(false);
                ivScanProduct2.setVisibility(View.GONE);
            }

            LogUtils.e("getImageurl()" + "http://images.example/" + bean.getImageurl());
            // The stored image path is appended to the image host; Glide shows the product
            // placeholder while loading and on error.
            Glide.with(mContext).load("http://images.example/" + bean.getImageurl()).
                    apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(ivProductPic);

        }

        if (type == ADD) {
            viewRepertoryCount.setVisibility(View.GONE);
            llRepertoryCount.setVisibility(View.GONE);
        }

        // Color-size products with a non-zero colorsizeflag hide the original-quantity row.
        if (ToolsUtils.isColorSizeVersion() && bean.getColorsizeflag() != 0) {
            viewOriCount.setVisibility(View.GONE);
            llOriCount.setVisibility(View.GONE);
        }

        if (type == ADD) {
            // When adding, name, unit and sale price are copied into bean as each field loses
            // focus, so bean holds them before setBean runs. Leaving the name also searches for a
            // cloud picture by barcode or name.
            etProductName.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) return;
                if (etProductName == null) return;
                String productName = etProductName.getText().toString().trim();
                if (TextUtils.isEmpty(productName)) return;
                if (bean != null) {
                    if (etProductName != null) {
                        bean.setProductname(productName);
                        bean.setName(productName);
                    }
                }
                getYunImg(getYunStr());
            });

            etUnit.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) return;
                if (etUnit == null) return;
                String unit = etUnit.getText().toString().trim();
                if (TextUtils.isEmpty(unit)) return;
                if (bean != null) {
                    if (etUnit != null) {
                        bean.setUnit(unit);
                    }
                }
            });

            etSalePrice.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) return;
                if (etSalePrice == null) return;
                String salePrice = etSalePrice.getText().toString().trim();
                if (TextUtils.isEmpty(salePrice)) return;
                if (bean != null) {
                    if (etSalePrice != null) {
                        try {
                            bean.setSellprice(Double.parseDouble(salePrice));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unparsable sale price text stores 0.
                            bean.setSellprice(0);
                        }
                    }
                }
            });
        }

        // On losing focus, a barcode that differs from bean's is checked through filterBarcode,
        // stored in bean and announced with ProductInfoChangeEvent. Bean is updated right away,
        // before the asynchronous duplicate check answers.
        etBarCode.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtils.e("监听条码输入事件的焦点 --->>> " + hasFocus);
            if (hasFocus) return;
            if (etBarCode == null) return;
            String barCode = etBarCode.getText().toString().trim();
            if (StringUtils.isBlank(barCode)) return;
            if (barCode.equals(bean.getBarcode())) return;
            filterBarcode(barCode);
            bean.setBarcode(barCode);
            EventBus.getDefault().post(new ProductInfoChangeEvent());
        });

        // Fast package-unit creation hides the package section entirely, overriding the itemtype 6
        // setup above.
        if (SpHelpUtils.isFastCreatePackageUnit()) {
            rlUnitMessage.setVisibility(View.GONE);
            viewUnit0.setVisibility(View.GONE);
        }
    }

    private void filterBarcode(String barcode) {

        // The local product database is queried on an IO thread and the answer handled on the main
        // thread.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            List<ProductBean> productBeans = ProductDaoHelper.queryByCode(barcode);
            emitter.onNext(productBeans != null && productBeans.size() > 0);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        LogUtils.e("LogInterceptor条码重复--->>>" + response);
                        // A code already in the local database is rejected with a message. A new
                        // 13-character code is looked up online through getProductInfo; codes of
                        // other lengths are just stored. In both cases a cloud picture is then
                        // searched.
                        if (response) {
                            ToastUtils.showMessage("输入的条码已存在");
                        } else {
                            if (barcode.length() == 13) {
                                getProductInfo(barcode, false);
                            } else {
                                etBarCode.setText(barcode);
                                bean.setBarcode(barcode);
                            }
                            String tempStr = getYunStr();
                            getYunImg(tempStr);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    private void getUnitProductMessage() {
        // Without a productid there is nothing to load, so the method returns before showing a
        // dialog.
        if (StringUtils.isBlank(bean.getProductid())) return;

        activity.showCustomDialog("获取包装信息中...");
        String version = "" + DeviceUtil.getAppVersionCode(BYCMAppliction.getContext());
        RetrofitApi.getApi().getProductDetail(bean.getProductid(), (String) SharedPreferencesUtils.get("store_bs_id", ""), version, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<ColorSizeRootBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<ColorSizeRootBean> response) {
                        if (response != null && response.getRetcode() == 0) {
                            // productSize6 gives the package-unit product, productSize7 the
                            // specifications stored as JSON in sizedata, and productbarcodes the
                            // self codes; each is applied only when non-empty.
                            List<ProductResultBean> productSize6 = response.getData().getProductSize6();
                            List<SpecificationBean> productSize7 = response.getData().getProductSize7();
                            List<SelfCodeBean> productbarcodes = response.getData().getProductbarcodes();

                            if (productSize6 != null && productSize6.size() > 0) {
                                ProductResultBean productResultBean = productSize6.get(0);
                                if (productResultBean != null) {
                                    packageFlag = true;
                                    setUnitProduct(productResultBean);

                                }
                            }

                            if (productSize7 != null && productSize7.size() > 0) {
                                setSpecificationBean(productSize7);
                            }

                            if (productbarcodes != null && productbarcodes.size() > 0) {
                                setSlefCodeBean(productbarcodes);
                            }

                        } else {
                            activity.showCustomDialog("获取包装信息失败");
                        }

                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取包装信息失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

    private void getProductDetail() {
        activity.showCustomDialog("条码校验中...");

        // Sends the barcode text for checking; only a failure changes the dialog text before it is
        // dismissed.
        RetrofitApi.getApi().getProductBarcode(etBarCode.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<ResponseBody>>() {
                    @Override
                    public void onSuccess(RootDataBean<ResponseBody> response) {
                        if (response == null || response.getRetcode() != 0) {
                            activity.showCustomDialog("条码校验失败");
                        }
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("条码校验失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

    // 设置EditText不可编辑
    private void setEditFocusFalse(EditText... ets) {
        for (EditText et : ets) {
            et.setClickable(false);
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
        }
    }

    // 隐藏箭头ImageView
    private void hideArrow(ImageView... ivs) {
        for (ImageView iv : ivs) {
            iv.setVisibility(View.GONE);
        }
    }

    // 隐藏箭头ImageView
    private void setArrowGone(ImageView... ivs) {
        // Hides each given arrow; every argument must be non-null.
        for (ImageView iv : ivs) {
            iv.setVisibility(View.GONE);
        }
    }

    // 设置EditText不可编辑
    private void setEditTextClickFalse(EditText... ets) {
        // Turns off clicking and both focus modes so neither taps nor the keyboard can enter the
        // field; every argument must be non-null.
        for (EditText et : ets) {
            et.setClickable(false);
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
        }
    }

    private void initData() {
        // Starts the cloud-picture permission check; it is asynchronous, so yun_img may still hold
        // an earlier value while the fields below are filled.
        checkYunImg(); //获取云图片库权限

        // For an added product whose category was already set from bean in initViews, the category
        // and supplier are shown and a barcode is requested for that category. The supplier is
        // masked as *** unless ToolsUtils.isSupflag2 allows it.
        if (type == ADD && StringUtils.isNotBlank(typeid)) {
            String typeNameText = ToolsUtils.setTextViewContent(bean.getTypename());
            etCategory.setText(typeNameText);
            Log.d("PrpductBasiclnfo", typeNameText);
            Log.d("PrpductBasiclnfo", typeid);
            if (ToolsUtils.isSupflag2()) {
                etGrocers.setText(ToolsUtils.setTextViewContent(bean.getVendorname()));
            } else {
                etGrocers.setText("***");
            }
            createProductOrderCode();
        }
        // A scanned code passed in through instance() fills the barcode field; bean gets it later
        // through setBean or the barcode focus listener.
        if (StringUtils.isNotBlank(scanCode)) {
            etBarCode.setText(scanCode);
            Log.d("PrpductBasiclnfo", scanCode);
        }
        // Only products with a productid are loaded into the form.
        if (bean != null && !TextUtils.isEmpty(bean.getProductid())) {
            setData();
        }
    }

    private void checkYunImg() {
        RetrofitApi.getApi().getVasVersionInfo("212")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean>() {
                    @Override
                    public void onSuccess(RootDataBean response) {
                        try {
                            // The data object is converted to a map and the entry under "212"
                            // read; its status becomes an integer string for yun_img, e.g. 1.0
                            // becomes "1". A missing entry stores "0", which hides the cloud
                            // option and stops automatic lookups.
                            if (response.getData() != null) {
                                if (response.getRetcode() == 0) {
                                    if (response.getData() != null) {
                                        String s = JSON.toJSONString(response.getData());
                                        Map<String, Object> pa = (Map<String, Object>) JSON.parseObject(JSON.toJSONString(response.getData()), Map.class);
                                        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(pa.get("212")));
                                        if (pa.get("212") != null) {
                                            Object status = jsonObject.get("status");
                                            SharedPreferencesUtils.put("yun_img", "" + new Double(status + "").intValue());
                                        }else{
                                            SharedPreferencesUtils.put("yun_img", "0");
                                        }

                                    } else {
                                        ToastUtils.showMessage("暂无数据");
                                    }
                                } else {
                                    ToastUtils.showMessage(response.getRetmsg());
                                }
                            } else {
                                ToastUtils.showMessage("获取云图片权限失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.showMessage("获取云图片权限失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取云图片权限失败");
                    }
                });
    }

    /**
     * 设置数据，更新界面
     */

    private void setData() {
        // Fills every field from bean. Numbers pass through UIUtils.getEndPrice or
        // ToolsUtils.setTextViewContent, and PF prices also through setCustInvisibleflag.
        etBarCode.setText(ToolsUtils.setTextViewContent(bean.getBarcode()));
        etCategory.setText(ToolsUtils.setTextViewContent(bean.getTypename()));
        etSaleMethod.setText(setSaleMethod(bean.getSelltype() + ""));
        // Sell type 2 shows the join-rate row with its value; for other types the row keeps its
        // current visibility.
        if (bean.getSelltype() == 2) {
            showJoinRate(View.VISIBLE);
            etJoinRate.setText((bean.getJoinrate() + ""));
        }
        if (ToolsUtils.isSupflag2()) {
            etGrocers.setText(ToolsUtils.setTextViewContent(bean.getVendorname()));

        } else {
            etGrocers.setText("***");
        }

        etInPrice.setText(UIUtils.getEndPrice(bean.getInprice()) + "");
        etOriginalQty.setText(ToolsUtils.setTextViewContent(bean.getInitstorage() + ""));
        etPriceMethod.setText(setPriceMethod(bean.getPricetype() + ""));
        etProductName.setText(bean.getName());
        etProductQty.setText(ToolsUtils.setTextViewContent(bean.getQty() + ""));
        etSalePrice.setText(UIUtils.getEndPrice(bean.getSellprice()) + "");

        etSelfCode.setText(ToolsUtils.setTextViewContent(bean.getCode()));
        etSpec.setText(ToolsUtils.setTextViewContent(bean.getSize()));
        etUnit.setText(ToolsUtils.setTextViewContent(bean.getUnit()));
        etType.setText(ToolsUtils.setTextViewContent(getProductType(bean.getItemtype())));

        etMember1.setText(UIUtils.getEndPrice(bean.getMprice1()) + "");
        etMember2.setText(UIUtils.getEndPrice(bean.getMprice2()) + "");
        etMember3.setText(UIUtils.getEndPrice(bean.getMprice3()) + "");

        etPf1.setText(UIUtils.setCustInvisibleflag(UIUtils.getEndPrice(bean.getPfprice1()) + ""));
        etPf2.setText(UIUtils.setCustInvisibleflag(UIUtils.getEndPrice(bean.getPfprice2()) + ""));
        etPf3.setText(UIUtils.setCustInvisibleflag(UIUtils.getEndPrice(bean.getPfprice3()) + ""));

        etMinPrice.setText(UIUtils.getEndPrice(bean.getMinsellprice()) + "");
        etSendPrice.setText(UIUtils.getEndPrice(bean.getPsprice()) + "");
    }

    private void setData2() {
        // Refreshes only barcode, in price, name, sale price, spec and unit after an online
        // barcode lookup; other fields keep what the user entered.
        etBarCode.setText(ToolsUtils.setTextViewContent(bean.getBarcode()));
        etInPrice.setText(UIUtils.getEndPrice(bean.getInprice()) + "");
        etProductName.setText(bean.getName());
        etSalePrice.setText(UIUtils.getEndPrice(bean.getSellprice()) + "");
        etSpec.setText(ToolsUtils.setTextViewContent(bean.getSize()));
        etUnit.setText(ToolsUtils.setTextViewContent(bean.getUnit()));
    }

    public void setBean() {

        // Creates bean if none was given, then overwrites it from the form. The barcode doubles as
        // productcode, and empty or unparsable in and sale prices become 0.
        if (bean == null) {
            bean = new ProductResultBean();
        }
        if (etBarCode.getText().toString().trim() != null) {
            bean.setBarcode(etBarCode.getText().toString().trim());
        } else {
            bean.setBarcode("");
        }
        bean.setProductcode(bean.getBarcode());
        bean.setCode(etSelfCode.getText().toString().trim());
        bean.setProductname(etProductName.getText().toString().trim());
        bean.setName(etProductName.getText().toString().trim());
        bean.setUnit(etUnit.getText().toString().trim());
        bean.setSize(etSpec.getText().toString().trim());

        try {

            String trim = etInPrice.getText().toString().trim();
            if (StringUtils.isNotEmpty(trim)) {
                bean.setInprice(Double.parseDouble(trim));
            } else {
                bean.setInprice(0.0);
            }
        } catch (Exception e) {
            bean.setInprice(0.0);
            e.printStackTrace();
        }

        try {

            String sp = etSalePrice.getText().toString().trim();
            if (StringUtils.isNotEmpty(sp)) {
                bean.setSellprice(Double.parseDouble(sp));
            } else {
                bean.setSellprice(0.0);
            }
        } catch (Exception e) {
            bean.setSellprice(0.0);
            e.printStackTrace();
        }
        // The pending category and the mapped price and item types are written before the package
        // data, since getUnitMessage runs only for item type 6.
        setTypeIdAndName();
        bean.setPricetype(ToolsUtils.getPriceMethod(etPriceMethod.getText().toString().trim()));
        bean.setItemtype(ToolsUtils.getItemType(etType.getText().toString().trim()));
        LogUtils.e("ItemType--->>>" + bean.getItemtype());
        if (bean.getItemtype() == 6) {
            getUnitMessage();
        }

        // The supplier comes from the pending fields set at load or by setGrocers, not from the
        // possibly masked text.
        bean.setVendorid(vendorId);
        bean.setVendorname(vendorName);

        // Join rate is kept only for sell type 2; other types and unparsable text store 0.
        bean.setSelltype(ToolsUtils.getSellType(etSaleMethod.getText().toString().trim()));
        if (bean.getSelltype() != 2) {
            bean.setJoinrate(0.0);
        } else {
            try {
                double aDouble = Double.parseDouble(etJoinRate.getText().toString().trim());
                bean.setJoinrate(aDouble);
            } catch (Exception e) {
                bean.setJoinrate(0.0);
            }
        }
        try {
            bean.setQty(Double.parseDouble(etProductQty.getText().toString().trim()));
        } catch (Exception e) {
            bean.setQty(Double.parseDouble("0"));
        }
        try {
            bean.setInitstorage(Double.parseDouble(etOriginalQty.getText().toString().trim()));
        } catch (Exception e) {
            bean.setInitstorage(0.0);
        }

        // Each extra price is written only when its text is non-empty: empty leaves bean's earlier
        // value, unparsable text stores 0. E.g. an empty second member price keeps mprice2, while
        // abc sets it to 0.
        String s1 = etMember1.getText().toString().trim();
        if (!TextUtils.isEmpty(s1)) {
            try {
                double price = Double.parseDouble(s1);
                bean.setMprice1(price);
            } catch (Exception e2) {
                e2.printStackTrace();
                bean.setMprice1(0.0);
            }
        }

        String s2 = etMember2.getText().toString().trim();
        if (!TextUtils.isEmpty(s2)) {
            try {
                double price = Double.parseDouble(s2);
                bean.setMprice2(price);
            } catch (Exception e2) {
                e2.printStackTrace();
                bean.setMprice2(0.0);
            }
        }

        String s3 = etMember3.getText().toString().trim();
        if (!TextUtils.isEmpty(s3)) {
            try {
                double price = Double.parseDouble(s3);
                bean.setMprice3(price);
            } catch (Exception e2) {
                e2.printStackTrace();
                bean.setMprice3(0.0);
            }
        }

        String s4 = etPf1.getText().toString().trim();
        if (!TextUtils.isEmpty(s4)) {
            try {
                double price = Double.parseDouble(s4);
                bean.setPfprice1(price);
            } catch (Exception e2) {
                e2.printStackTrace();
                bean.setPfprice1(0.0);
            }
        }

        String s5 = etPf2.getText().toString().trim();
        if (!TextUtils.isEmpty(s5)) {
            try {
                double price = Double.parseDouble(s5);
                bean.setPfprice2(price);
            } catch (Exception e2) {
                e2.printStackTrace();
                bean.setPfprice2(0.0);
            }
        }

        String s6 = etPf3.getText().toString().trim();
        if (!TextUtils.isEmpty(s6)) {
            try {
                double price = Double.parseDouble(s6);
                bean.setPfprice3(price);
            } catch (Exception e2) {
                e2.printStackTrace();
                bean.setPfprice3(0.0);
            }
        }

        String s7 = etMinPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(s7)) {
            try {
                double price = Double.parseDouble(s7);
                bean.setMinsellprice(price);
            } catch (Exception e2) {
                e2.printStackTrace();
                bean.setMinsellprice(0.0);
            }
        }

        String s8 = etSendPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(s8)) {
            try {
                double price = Double.parseDouble(s8);
                bean.setPsprice(price);
            } catch (Exception e2) {
                e2.printStackTrace();
                bean.setPsprice(0.0);
            }
        }

    }

    private void getUnitMessage() {


        // Needs a package-unit product; without one bean's package fields are left unchanged. An
        // unparsable count sets packagenum to -1 and skips the rest.
        if (smallBean == null) return;
        String s1 = etUnitCount.getText().toString().trim();
        double num;
        try {
            num = Double.parseDouble(s1);
        } catch (Exception e) {
            e.printStackTrace();
            bean.setPackagenum(-1);
            return;
        }

        // Builds a one-element JSON list with packageid, productid (empty in ADD), packagenum and
        // packageflag; e.g. a count of 12 is sent as "12.0" because a double is turned to text.
        Map<String, String> map = new HashMap<>();
        map.put("packageid", smallBean.getPackageid());

        if (type == ADD) {
            map.put("productid", "");
        } else {
            map.put("productid", smallBean.getProductid());
        }
        map.put("packagenum", num + "");
        map.put("packageflag", cbNumberUnit.isChecked() ? "1" : "0");
        LogUtils.e("package ------22------------>>>" + new Gson().toJson(map));
        List<Map<String, String>> mapList = new ArrayList<>();
        mapList.add(map);
        bean.setPackages(new Gson().toJson(mapList));

        // The same values are also kept as separate bean fields.
        bean.setPackageid(smallBean.getPackageid());
        bean.setPackagenum(num);
        bean.setPackageflag(cbNumberUnit.isChecked() ? "1" : "0");
    }

    private void setTypeIdAndName() {
        if (bean != null) {
            bean.setTypeid(typeid);
            bean.setTypename(typeName);
        }
    }

    /**
     * Sell type "2" maps to 联营 and any other non-empty value to 购销; callers pass an int as text,
     * so the empty case does not come from them.
     */
    private String setSaleMethod(String status) {
        return !TextUtils.isEmpty(status) ? status.equals("2") ? "联营" : "购销" : "";
    }

    private String setPriceMethod(String type) {
        return !TextUtils.isEmpty(type) ? getPriceMethodByType(type) : "";
    }

    /**
     * Price type codes 1 to 7 map to the labels offered by clickPriceMethod; any other code gives
     * an empty label.
     */
    private String getPriceMethodByType(String type) {
        if ("1".equals(type)) {
            return "普通商品";
        } else if ("2".equals(type)) {
            return "计重";
        } else if ("3".equals(type)) {
            return "计份";
        } else if ("4".equals(type)) {
            return "不定量";
        } else if ("5".equals(type)) {
            return "不定价";
        } else if ("6".equals(type)) {
            return "不定量+不定价";
        } else if ("7".equals(type)) {
            return "不定金额(油品)";
        }
        return "";
    }

    private String getPriceType() {
        // Reverse of getPriceMethodByType, with unknown labels falling back to "1".
        String data = etPriceMethod.getText().toString().trim();
        if ("普通商品".equals(data)) {
            return "1";
        } else if ("计重".equals(data)) {
            return "2";
        } else if ("计份".equals(data)) {
            return "3";
        } else if ("不定量".equals(data)) {
            return "4";
        } else if ("不定价".equals(data)) {
            return "5";
        } else if ("不定量+不定价".equals(data)) {
            return "6";
        } else if ("不定金额(油品)".equals(data)) {
            return "7";
        }
        return "1";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife views are released and EventBus unregistered; pending Rx requests were bound
        // to DESTROY.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 handles a single camera permission: the first denial only records that
        // the prompt was shown, later denials show a message.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPhoto();
            } else {
                if (!SharedPreferenceMark.getHasShowCamera()) {
                    SharedPreferenceMark.setHasShowCamera(true);
                } else {
                    ToastUtils.showMessage("未获取摄像头权限");
                }
            }
        } else if (requestCode == GET_PERMISSION_REQUEST_CAMERA
                || requestCode == GET_PERMISSION_REQUEST_PICTURE) {
            // For the camera and gallery prompts, index 0 is storage and index 1 camera, in the
            // order they were requested; both must be granted to continue. An empty result, as
            // when the prompt is interrupted, does nothing.
            if (grantResults.length < 1) {
                return;
            }
            boolean permissionFail = false;
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                permissionFail = true;
            }
            if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                permissionFail = true;
            }

            if (!permissionFail) {//获取权限成功
                if (requestCode == GET_PERMISSION_REQUEST_CAMERA) {
                    cameraPhoto();
                } else {
                    systemPhoto();
                }
            } else {
                ToastUtils.showMessage("请到设置-权限管理中开启");
            }
        }

    }

    private void systemPhoto() {
        // Opens the system picker for images; the chosen URI returns under SYS_INTENT_REQUEST.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);//调用系统相册
        intentFromGallery.setType("image/*"); // 设置文件类型
        startActivityForResult(intentFromGallery, SYS_INTENT_REQUEST);
    }

    public void setGrocers(SelectClientResultBean grocersBean) {
        // Public entry for a chosen supplier: id and name are kept for setBean, and the name is
        // shown only when ToolsUtils.isSupflag2 allows, otherwise ***.
        vendorId = grocersBean.getSupid();
        vendorName = grocersBean.getName();
        if (ToolsUtils.isSupflag2()) {
            etGrocers.setText(vendorName);
        } else {
            etGrocers.setText("***");
        }
    }

    public void showHiddenUnitMessage(boolean showing) {
        // Fast package-unit creation keeps all package rows hidden whatever showing says.
        if (SpHelpUtils.isFastCreatePackageUnit()) return;
        int visible = View.GONE;
        if (showing) visible = View.VISIBLE;
        viewUnit1.setVisibility(visible);
        viewUnit2.setVisibility(visible);
        viewUnit3.setVisibility(visible);
        viewUnit4.setVisibility(visible);
        viewUnit5.setVisibility(visible);
        viewUnit6.setVisibility(visible);

        llUnitCode.setVisibility(visible);
        llUnitCount.setVisibility(visible);
        llUnitName.setVisibility(visible);
        llUnitSpec.setVisibility(visible);
        llUnitUnit.setVisibility(visible);
        llNumberUnit.setVisibility(visible);
    }

    public void setUnitProduct(ProductResultBean productResultBean) {
        // Replaces the package-unit product and refreshes the package rows.
        smallBean = productResultBean;
        productResultBean.setPackageid(productResultBean.getPackageid());
        setUnitProductMessage();
    }

    //把sizedata数据传进bean类中
    public void setSpecificationBean(List<SpecificationBean> SpecificationBeanList) {
        // Stores the specifications as a JSON array string in sizedata, the form the specification
        // screen receives.
        String jsonString = JSONArray.toJSONString(SpecificationBeanList);
        bean.setSizedata(jsonString);
    }

    public void setSlefCodeBean(List<SelfCodeBean> SlefCodeBeanList) {
        // Stores the list only; the codes JSON string is set when a list returns from
        // SelfCodeListShowActivity.
        bean.setProductbarcodes(SlefCodeBeanList);
    }

    public void enterKeyAction() {
        // Moves input focus to the self-code field and keeps it focusable by touch.
        etSelfCode.requestFocus();
        etSelfCode.setFocusable(true);
        etSelfCode.setFocusableInTouchMode(true);
    }

    public boolean isPackageFlag() {
        return packageFlag;
    }


    private String getYunStr() {
        if (etBarCode == null) return "";
        if (etProductName == null) return "";
        String s = "";
        String code = etBarCode.getText().toString();
        String name = etProductName.getText().toString();
        // A 13-character code starting with 69 is used as the search key, otherwise the product
        // name, otherwise an empty string. E.g. code 12345 with name Tea gives Tea.
        if (StringUtils.isNotBlank(code) && code.length() == 13 && code.startsWith("69")) {
            s = code;
        } else if (StringUtils.isNotBlank(name)) {
            s = name;
        }
        return s;
    }

    public void getYunImg(String yunStr) {
        // A picture already chosen or found is kept; lookups also stop for an empty key, when
        // automatic lookup is off, or when yun_img is "0".
        if (StringUtils.isNotEmpty(pictureStr)) return;
        if (StringUtils.isEmpty(yunStr)) return;
        String automaticgetImgflag = (String) SharedPreferencesUtils.get("automaticgetImgflag", "0");
        String yun_Img = (String) SharedPreferencesUtils.get("yun_img", "0");
        if (StringUtils.isEquals(automaticgetImgflag, "0") || StringUtils.isEquals(yun_Img, "0")) return;

        RetrofitApi.getApi().getYunImg(1, 1, yunStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<YunPictureBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<YunPictureBean> response) {
                        try {
                            if (response.getData() != null) {
                                if (response.getRetcode() == 0) {
                                    // Takes the first result's imgs as pictureStr and shows it;
                                    // bean's image URL is not changed here.
                                    if (response.getData().getData().size() > 0) {
                                        List<YunPictureBean.DataDTO> picType = response.getData().getData();
                                        pictureStr = picType.get(0).getImgs();
                                        Glide.with(mContext).load("http://images.example/" + pictureStr).
                                                apply(GlideUtils.getRequestOptions(R.mipmap.no_product, R.mipmap.no_product)).into(ivProductPic);
                                    }
                                } else {
                                    ToastUtils.showMessage(response.getRetmsg());
                                }
                            } else {
                                ToastUtils.showMessage("获取数据失败");
                            }

                        } catch (Exception e) {
                            ToastUtils.showMessage("获取数据失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取数据失败");
                    }
                });
    }

    private String getProductType(int itemtype) {
        // Item types 2 to 7 map to the labels offered by clickType; 1 and any unknown value map to
        // 普通商品.
        String productType = "普通商品";
        switch (itemtype) {
            case 2:
                productType = "拆分商品";
                break;
            case 3:
                productType = "组合商品";
                break;
            case 4:
                productType = "自动拆分商品";
                break;
            case 5:
                productType = "自动组合商品";
                break;
            case 6:
                productType = "包装单位";
                break;
            case 7:
                productType = "多规格商品";
                break;
            default:
                productType = "普通商品";
                break;
        }
        return productType;
    }

    /**
     * Called last in onCreateView; its body is empty.
     */
    private void initAction() {
    }
}
