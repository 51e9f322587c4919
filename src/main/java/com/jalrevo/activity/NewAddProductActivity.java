/*
 * Drives a form for creating a new product record, starting from a barcode passed in the launching
 * intent. onCreate binds the views, reads that barcode, installs price watchers that derive one
 * price from another using stored markup rates, and then asks an external product lookup by code
 * to prefill name, prices, spec, unit and origin. The category and unit pickers load their lists
 * from the server on first use and cache them in fields. The supplier comes back through
 * onActivityResult. Confirming validates the form, posts it through HttpUtil.addProduct, refreshes
 * the local product table, and hands a ProductResultBean back to the caller with result code 13.
 */
package com.jalrevo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.download.LoadDataCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.AddProductBean;
import com.jalrevo.module.CnProductCodeBean;
import com.jalrevo.module.CnProductRepertory;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.ProductBrandRootBean;
import com.jalrevo.module.ProductCategoryRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.GetTableDataUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.SelectGrocersActivity;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：商品档案添加
 */
public class NewAddProductActivity extends YunBaseActivity {

    /**
     * These ButterKnife-bound views are null until ButterKnife.bind runs in onCreate, so every
     * method that touches them depends on that call having happened first.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_barcode)
    EditText etBarcode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_category_type)
    ImageView ivCategoryType;
    @BindView(R.id.tv_category_type)
    TextView tvCategoryType;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.iv_supplier)
    ImageView ivSupplier;
    @BindView(R.id.tv_in_price)
    TextView tvInPrice;
    @BindView(R.id.et_in_price)
    EditText etInPrice;
    @BindView(R.id.et_sell_price)
    EditText etSellPrice;
    @BindView(R.id.et_spec)
    EditText etSpec;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.iv_unit)
    ImageView ivUnit;
    @BindView(R.id.et_member_price)
    EditText etMemberPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_sure)
    Button btSure;
    /**
     * Barcode taken from the CODE extra. initViews reads its length, so the launching intent must
     * supply that extra.
     */
    private String code;//记录条码
    /**
     * Selected category id and name, empty until the category picker or getTypeId sets them.
     * saveProduct sends them as they are, even though clickSure only checks the text shown in
     * tvType.
     */
    private String typeid = "";
    private String typeName = "";
    /**
     * Supplier id and name, set only in onActivityResult after the supplier picker returns. They
     * stay empty strings when no supplier is chosen.
     */
    private String vendorId = "";
    private String vendorName = "";
    /**
     * Top-level categories cached from getProductCategoryList. clickCategory reuses them when
     * non-empty instead of fetching again.
     */
    private List<ProductCategoryRootBean> list;
    /**
     * Unit options cached after the first successful fetch, so later clicks open the picker
     * without a network call.
     */
    private List<ProductBrandRootBean.ListBean> unitList;
    /**
     * Starts empty and is replaced by the converted external lookup result. saveProduct reads its
     * label flag and customer order fields.
     */
    private ProductResultBean bean = new ProductResultBean();
    /**
     * list1, list2 and list3 are the three picker levels, rebuilt on each showCategory call. Index
     * i of list1 lines up with list2.get(i) and list3.get(i).
     */
    private List<String> list1;
    private List<List<ProductCategoryRootBean.ChildrenBeanX>> list2;
    private List<List<List<ProductCategoryRootBean.ChildrenBeanX>>> list3;//三级分类列表
    /**
     * Read once in initViews. When true, the in-price watcher derives the other prices; when
     * false, the sell-price watcher derives them.
     */
    private boolean addPriceRateByInPrice;
    public static final String CODE = "barcode";
    /**
     * Request code for the supplier picker, matched again in onActivityResult.
     */
    public static final int SELECT_GROCERS_REQUEST_CODE = 126;

    /**
     * The caller passes its own request code. On success it receives result code 13 with a
     * "product_info" serializable extra.
     */
    public static void startCurrentActivity(YunBaseActivity activity, int requestCode, String barcode) {
        Intent intent = new Intent(activity, NewAddProductActivity.class);
        intent.putExtra(CODE, barcode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The order matters: binding must happen before views are used, code must be read before
     * initViews reads it, and the watchers exist before initData's lookup fills the fields, so
     * prefilled prices pass through them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_product);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initData();
    }

    /**
     * Back and cancel both just finish. A NumberFormatException thrown by the price parsing in
     * clickSure is caught here and shown as a toast, so the form stays open for correction.
     */
    @OnClick({R.id.iv_back, R.id.bt_cancel, R.id.bt_sure, R.id.iv_category_type, R.id.iv_supplier, R.id.tv_supplier, R.id.iv_unit, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_sure:
                try {
                    clickSure();
                } catch (NumberFormatException e) {
                    ToastUtils.showMessage("请输入正确的数字");
                }
                break;
            case R.id.iv_category_type:
            case R.id.tv_type:
                clickCategory();
                break;
            case R.id.iv_supplier:
            case R.id.tv_supplier:
                clickSupplier();
                break;
            case R.id.iv_unit:
                clickUnit();
                break;
        }
    }

    /**
     * Barcode, name, category text and unit are required, and each blank one stops with its own
     * toast. The three prices are optional and default to 0; for example, a blank member price
     * becomes 0.0, while "1.2.3" throws to onViewClicked.
     */
    private void clickSure() {
        //商品条码
        String barcode = etBarcode.getText().toString().trim();
        if (StringUtils.isBlank(barcode)) {
            ToastUtils.showMessage("商品条码不能为空");
            return;
        }
        //商品名称
        String name = etName.getText().toString().trim();
        if (StringUtils.isBlank(name)) {
            ToastUtils.showMessage("商品名称不能为空");
            return;
        }
        //商品分类
        String typeName = tvType.getText().toString().trim();
        if (StringUtils.isBlank(typeName)) {
            ToastUtils.showMessage("商品分类不能为空");
            return;
        }
        //单位
        String unit = etUnit.getText().toString().trim();
        if (StringUtils.isBlank(unit)) {
            ToastUtils.showMessage("商品单位不能为空");
            return;
        }
        //会员价
        String memberPrice = etMemberPrice.getText().toString().trim();
        double memberPriceD;
        if (StringUtils.isNotBlank(memberPrice)) {
            memberPriceD = Double.parseDouble(memberPrice);
        } else {
            memberPriceD = 0;
        }
        String inPrice = etInPrice.getText().toString().trim();
        double inPriceD;
        if (StringUtils.isNotBlank(inPrice)) {
            inPriceD = Double.parseDouble(inPrice);
        } else {
            inPriceD = 0;
        }
        //零售价
        String sellPrice = etSellPrice.getText().toString().trim();
        double sellPriceD;
        if (StringUtils.isNotBlank(sellPrice)) {
            sellPriceD = Double.parseDouble(sellPrice);
        } else {
            sellPriceD = 0;
        }
        saveProduct(barcode, name, unit, memberPriceD, inPriceD, sellPriceD);
    }

    /**
     * Shows a progress dialog that each branch of the callback dismisses. Form values go into
     * fixed positions of HttpUtil.addProduct's long positional argument list; the other positions
     * carry literal constants. The colour/size flag is sent as "1" or "0" according to
     * ToolsUtils.isColorSizeVersion.
     */
    private void saveProduct(String barcode, String name, String unit, double memberPrice, double inPrice, double sellPrice) {
        showCustomDialog("保存商品中...");
        HttpUtil httpUtil = HttpUtil.getInstance();
        httpUtil.addProduct(null, etAddress.getText().toString().trim(), barcode,
                null, typeName, 0, 0, null, vendorName,
                inPrice, memberPrice,
                0, 0, 0, 0, 0, 0, 0,
                1, name, 0, sellPrice,
                null, 0, unit, etSpec.getText().toString().trim(), 1,
                1, 1, 1, 1, 1,
                typeid,
                null, null, null, null, 1, vendorId, 0, 0, null, null,
                0, ToolsUtils.isColorSizeVersion() ? "1" : "0",
                null, null, null, null, null, null, null,
                "0",
                null, 0.0,
                null, null, null, null, null, null,
                0.0, 0.0, 0,
                null, null, null, null, null, null,
                bean.getLabelflag(), bean.getCustorderqtymax() + "", bean.getCustnewflag() + "", 0, 0, "",
                new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The outer try covers reading the body. If response.body() is null or
                        // reading fails, the exception lands in the final catch and shows a
                        // generic failure toast.
                        try {
                            String result = response.body().string();
                            // If the body does not fit AddProductBean, the inner catch re-parses
                            // it as NotCareResultBean just to show the server's retmsg.
                            try {
                                AddProductBean addProductBean = new Gson().fromJson(result, AddProductBean.class);
                                if (addProductBean != null) {
                                    // Success needs retcode 0 and a retmsg containing "成功". Any
                                    // other message is shown to the user as it stands.
                                    if (addProductBean.getRetcode() == 0) {
                                        if (addProductBean.getRetmsg().contains("成功")) {
                                            // The dialog is closed before the product table
                                            // refresh. The result is returned only from the
                                            // refresh's onSuccess, so if the refresh fails the
                                            // screen stays open without a message.
                                            dismissCustomDialog();
                                            //刷新商品列表后再返回新商品
                                            GetTableDataUtils.getProductBean(NewAddProductActivity.this, "更新商品列表", new LoadDataCallBack() {
                                                @Override
                                                public void onPreLoad(Object... objects) {

                                                }

                                                @Override
                                                public void onSuccess(Object... result) {
                                                    // The server-assigned id and productid from the add
                                                    // response go into the returned bean, alongside the
                                                    // values the user entered.
                                                    setResult(barcode, name, unit, memberPrice, inPrice, sellPrice, addProductBean.getData().getId(), addProductBean.getData().getProductid());
                                                }

                                                @Override
                                                public void onFail(Object... msg) {

                                                }
                                            });
                                        } else {
                                            ToastUtils.showMessage(addProductBean.getRetmsg());
                                            dismissCustomDialog();
                                        }
                                    } else {
                                        ToastUtils.showMessage(addProductBean.getRetmsg());
                                        dismissCustomDialog();
                                    }
                                } else {
                                    ToastUtils.showMessage("保存商品失败");
                                    dismissCustomDialog();
                                }
                            } catch (Exception e) {
                                // Gives the NotCareResultBean parse a second chance at the same
                                // JSON. A failure inside this catch is not caught by the inner try
                                // and propagates to the outer catch.
                                NotCareResultBean resultBean = new Gson().fromJson(result, NotCareResultBean.class);
                                ToastUtils.showMessage(resultBean.getRetmsg());
                                e.printStackTrace();
                                dismissCustomDialog();
                            }

                        } catch (Exception e) {
                            ToastUtils.showMessage("保存商品失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtils.showMessage("保存商品失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * @param barcode  条码
     * @param name     名称
     * @param unit     单位
     * @param mprice   会员价
     * @param inprice  进货价
     * @param sellprice   零售价
     *                 保存商品成功后 直接返回一个新的商品到之前的页面
     */
    private void setResult(String barcode, String name, String unit, double mprice, double inprice, double sellprice,int id ,String  productId) {
        ProductResultBean productBean = getProductBean(barcode, name, unit, mprice, inprice, sellprice,id,productId);
        if (StringUtils.isEquals(SharedPreferencesUtil.getString("applynewproflag", "0"), "1")) {
            productBean.setStatus(2);
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product_info", productBean);
        intent.putExtras(bundle);
        setResult(13, intent);
        finish();
    }

    /**
     * Builds a fresh bean, whose local name shadows the field bean. Quantity is fixed at 1, price
     * is the in-price as a string, and cscodeflag is the barcode with "0000" appended, so "123"
     * gives "1230000". Category and supplier come from the fields; spec and origin are read from
     * their edit texts at call time.
     */
    private ProductResultBean getProductBean(String barcode, String name, String unit, double mprice, double inprice, double sellprice,int id , String  productId) {
        ProductResultBean bean = new ProductResultBean();
        bean.setBarcode(barcode);
        bean.setName(name);
        bean.setUnit(unit);
        bean.setMprice1(mprice);
        bean.setInprice(inprice);
        bean.setSellprice(sellprice);
        bean.setId(id);
        bean.setQty(1);
        bean.setPrice(inprice+"");
        bean.setCscodeflag(barcode + "0000");
        bean.setProductid(productId);
        bean.setProductname(name);
        bean.setTypeid(typeid);
        bean.setTypename(typeName);
        bean.setVendorid(vendorId);
        bean.setVendorname(vendorName);
        bean.setSize(etSpec.getText().toString().trim());
        bean.setHome(etAddress.getText().toString().trim());
        return bean;
    }

    /**
     * 选择商品供货商
     * 条件：商品供货商开启则选择，否则不选择
     */
    private void clickSupplier() {
        // The supplier picker opens only when ToolsUtils.isSupflag is true; otherwise the click
        // does nothing. The result is handled in onActivityResult.
        boolean supflag = ToolsUtils.isSupflag();
        if (supflag) {
            SelectGrocersActivity.startActivityForResult(this, 5, SELECT_GROCERS_REQUEST_CODE);
        }
    }

    /**
     * If units are cached, the picker opens straight away, and options1 indexes unitList; only the
     * first level is used. Otherwise it fetches from the server and handlerResponse opens the
     * picker.
     */
    private void clickUnit() {
        if (unitList != null && unitList.size() > 0) {
            OptionsPickerView pvUnit = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String tx = unitList.get(options1).getName();
                etUnit.setText(tx);

            }).build();
            pvUnit.setPicker(unitList);
            pvUnit.show();
            return;
        }
        showCustomDialog("获取单位信息中...");
        // The request runs on the IO scheduler and delivers on the main thread.
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so
        // callbacks do not touch views after that.
        RetrofitApi.getApi().getProductUnitInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<ProductBrandRootBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<ProductBrandRootBean> response) {
                        handlerResponse(response);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取单位信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * A null response, null data or an empty list shows the same toast. Otherwise the cache is
     * cleared and refilled, and the picker is built on the response's own list, which holds the
     * same items.
     */
    private void handlerResponse(RootDataBean<ProductBrandRootBean> response) {
        if (response != null && response.getData() != null) {
            List<ProductBrandRootBean.ListBean> units = response.getData().getList();
            if (units != null && units.size() > 0) {
                if (unitList == null) {
                    unitList = new ArrayList<>();
                }
                unitList.clear();
                unitList.addAll(units);
                OptionsPickerView pvUnit = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = units.get(options1).getName();
                    etUnit.setText(tx);

                }).build();
                pvUnit.setPicker(units);
                pvUnit.show();
            } else {
                ToastUtils.showMessage("未获取到单位信息");
            }
        } else {
            ToastUtils.showMessage("未获取到单位信息");
        }
    }

    /**
     * Uses the cached top-level list when it has entries; otherwise it fetches, and the fetch
     * opens the picker itself on success.
     */
    private void clickCategory() {
        if (list != null && list.size() > 0) {
            showCategory();
        } else {
            getProductCategoryList();
        }
    }

    /**
     * The response arrives untyped, so it is serialised back to JSON with Gson and parsed by
     * fastjson into ProductCategoryRootBean. An empty result closes the dialog without a picker or
     * a toast, and a parse error shows the failure toast.
     */
    private void getProductCategoryList() {
        showCustomDialog("获取商品分类中...");
        RetrofitApi.getApi().getProductCategory("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            String json = new Gson().toJson(response);
                            list = JSONArray.parseArray(json, ProductCategoryRootBean.class);
                            if (list != null && list.size() > 0) {
                                showCategory();
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("获取商品分类信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品分类信息失败");
                    }
                });
    }

    /**
     * The selection takes the deepest real category. Placeholder entries are named " " and have no
     * code, so a placeholder at level three falls back to level two, and one at level two falls
     * back to a top-level lookup by name. For example, choosing (2, 0, 0) hits placeholders at
     * both lower levels and resolves list1.get(2) through getTypeId.
     */
    private void showCategory() {
        //条件选择器
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            ProductCategoryRootBean.ChildrenBeanX childrenBeanX = list3.get(options1).get(option2).get(options3);
            if (childrenBeanX == null || TextUtils.isEmpty(childrenBeanX.getCode())) {
                ProductCategoryRootBean.ChildrenBeanX childrenBeanX1 = list2.get(options1).get(option2);
                if (childrenBeanX1 == null || TextUtils.isEmpty(childrenBeanX1.getCode())) {
                    getTypeId(list1.get(options1));
                    tvType.setText(typeName);
                } else {
                    typeid = childrenBeanX1.getTypeid();
                    typeName = childrenBeanX1.getName();
                    tvType.setText(typeName);
                }
            } else {
                typeid = childrenBeanX.getTypeid();
                typeName = childrenBeanX.getName();
                tvType.setText(typeName);
            }
        }).build();
        // Filled after the picker is built but before setPicker, so the picker receives the
        // populated lists.
        getThreeCategoryList();
        pvOptions.setPicker(list1, list2, list3);
        pvOptions.show();
    }

    /**
     * For a top-level entry with children, list2 gets [placeholder, child0, child1, …]. The third
     * level gets a placeholder list at index 0, then one list per child: that child's children
     * with a placeholder inserted in front, or a single placeholder list when it has none. The
     * final add at index 0 keeps third-level index j aligned with second-level index j.
     */
    private void getThreeCategoryList() {
        //进行三级分类组织
        for (int i = 0; i < list.size(); i++) {
            // This local list3 shadows the field, and the field is reached as this.list3. A
            // top-level entry without children gets a second level holding only the placeholder.
            List<ProductCategoryRootBean.ChildrenBeanX> list3 = new ArrayList<>();
            List<List<ProductCategoryRootBean.ChildrenBeanX>> list4 = new ArrayList<>();
            List<ProductCategoryRootBean.ChildrenBeanX> children = list.get(i).getChildren();
            if (children != null && children.size() > 0) {
                ProductCategoryRootBean.ChildrenBeanX s = new ProductCategoryRootBean.ChildrenBeanX();
                s.setName(" ");
                list3.add(s);
                for (int j = 0; j < children.size(); j++) {
                    list3.add(children.get(j));
                    List<ProductCategoryRootBean.ChildrenBeanX> list5 = new ArrayList<>();
                    List<ProductCategoryRootBean.ChildrenBeanX> children1 = children.get(j).getChildren();
                    if (children1 != null && children1.size() > 0) {
                        ProductCategoryRootBean.ChildrenBeanX s1 = new ProductCategoryRootBean.ChildrenBeanX();
                        s1.setName(" ");
                        // Inserts the placeholder directly into the child list held by the cached
                        // category tree, not into a copy.
                        children1.add(0, s1);
                        list4.add(children1);
                    } else {
                        ProductCategoryRootBean.ChildrenBeanX s1 = new ProductCategoryRootBean.ChildrenBeanX();
                        s1.setName(" ");
                        list5.add(s1);
                        list4.add(list5);
                    }
                }
            } else {
                ProductCategoryRootBean.ChildrenBeanX s = new ProductCategoryRootBean.ChildrenBeanX();
                s.setName(" ");
                list3.add(s);
                list4.add(list3);
            }
            list1.add(list.get(i).getName());
            list2.add(list3);
            List<ProductCategoryRootBean.ChildrenBeanX> list5 = new ArrayList<>();
            ProductCategoryRootBean.ChildrenBeanX s1 = new ProductCategoryRootBean.ChildrenBeanX();
            s1.setName(" ");
            list5.add(s1);
            list4.add(0, list5);
            this.list3.add(list4);
        }
    }

    /**
     * 按一级分类名称查找分类id和名称
     */
    private void getTypeId(String string) {
        for (ProductCategoryRootBean productCategoryRootBean :
                list) {
            if (string.equals(productCategoryRootBean.getName())) {
                typeid = productCategoryRootBean.getTypeid();
                typeName = productCategoryRootBean.getName();
                break;
            }
        }
    }

    /**
     * Stores whatever the CODE extra holds, which may be null when the extra is absent.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            code = intent.getStringExtra(CODE);
        }
    }

    private void initData() {
        getProductInfo(code, false);
    }

    /**
     * Puts the cursor after the barcode and focus on the name. The markup rates are read once and
     * captured by both watchers, so changing the settings later needs the screen to be reopened.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        etBarcode.setText(code);
        etBarcode.setSelection(code.length());
        etName.requestFocus();
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);

        String addPriceRateSell = SpHelpUtils.getAddPriceRateSell();
        String addPriceRatePF = SpHelpUtils.getAddPriceRatePF();
        String addPriceRateMember = SpHelpUtils.getAddPriceRateMember();
        String addPriceRateInPrice = SpHelpUtils.getAddPriceRateInPrice();
        addPriceRateByInPrice = SpHelpUtils.addPriceRateCreateMethod();

        //零售价变化
        etSellPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Limits length: text without a dot is cut to 12 characters and text with a
                    // dot to 17. The setText call fires this watcher again with the shorter text,
                    // which then passes the check, so the early return skips only the stale value.
                    if (editable.toString().indexOf(".") == -1) {
                        if (editable.toString().length() > 12) {
                            String s2 = editable.toString().substring(0, 12);
                            etSellPrice.setText(s2);
                            etSellPrice.setSelection(s2.length());
                            return;
                        }
                    } else {
                        if (editable.toString().length() > 17) {
                            String s2 = editable.toString().substring(0, 17);
                            etSellPrice.setText(s2);
                            etSellPrice.setSelection(s2.length());
                            return;
                        }
                    }
                    // Blank or non-numeric text throws here and is swallowed by the catch below,
                    // leaving the other price fields unchanged.
                    double sellPrice = Double.parseDouble(editable.toString());
                    // Derives prices only when rate updating is on and the mode is sell-price
                    // based. Setting etInPrice fires the in-price watcher, but that watcher
                    // derives only in the in-price mode, so the two watchers do not feed each
                    // other.
                    if (SpHelpUtils.updateKsmarkupRate() && !addPriceRateByInPrice) {
                        if (StringUtils.isNotBlank(addPriceRateSell)) {
                            //按零售价计算进货价
                            if (etInPrice != null) {
                                // The block runs when the sell rate is set, but the factor applied
                                // is the in-price rate as a percentage. A sell price of 10 with an
                                // in-price rate of 80 gives 10 × 0.8, about 8, subject to whatever
                                // rounding CalcUtils.multiplyV2 applies.
                                double inPrice = CalcUtils.multiplyV2(sellPrice, Double.valueOf(Double.parseDouble(addPriceRateInPrice) / 100)).doubleValue();
                                BigDecimal bigDecimal = BigDecimal.valueOf(inPrice);
                                etInPrice.setText(bigDecimal + "");
                            }
                        }
                        if (StringUtils.isNotBlank(addPriceRateMember)) {
                            //会员价
                            if (etMemberPrice != null) {
                                // The member price is the sell price times the member rate divided
                                // by 100. A blank rate skips this block, and a non-numeric one
                                // throws into the catch.
                                double memberPrice = CalcUtils.multiplyV2(sellPrice, Double.valueOf(Double.parseDouble(addPriceRateMember) / 100)).doubleValue();
                                BigDecimal bigDecimal = BigDecimal.valueOf(memberPrice);
                                etMemberPrice.setText(bigDecimal + "");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //进货价变化
        etInPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    // This uses the same 12/17 character limit as the sell-price watcher, but it
                    // runs in onTextChanged, so the trimming setText fires this method again
                    // before the current call returns.
                    if (charSequence.toString().indexOf(".") == -1) {
                        if (charSequence.toString().length() > 12) {
                            String s2 = charSequence.toString().substring(0, 12);
                            etInPrice.setText(s2);
                            etInPrice.setSelection(s2.length());
                            return;
                        }
                    } else {
                        if (charSequence.toString().length() > 17) {
                            String s2 = charSequence.toString().substring(0, 17);
                            etInPrice.setText(s2);
                            etInPrice.setSelection(s2.length());
                            return;
                        }
                    }
                    double inPrice = Double.parseDouble(charSequence.toString());
                    // Works in the in-price based mode. addPriceRatePF only takes part in the
                    // outer condition; the sell and member prices are each derived only when their
                    // own rate is set.
                    if (SpHelpUtils.updateKsmarkupRate() && addPriceRateByInPrice) {
                        if (StringUtils.isNotBlank(addPriceRateSell) || StringUtils.isNotBlank(addPriceRatePF) || StringUtils.isNotBlank(addPriceRateMember)) {
                            if (StringUtils.isNotBlank(addPriceRateSell)) {
                                //按进货价计算零售价
                                if (etSellPrice != null) {
                                    // For example, an in-price of 5 with a sell rate of 150 gives
                                    // 5 × 1.5, about 7.5, and that value goes into etSellPrice
                                    // through BigDecimal.valueOf.
                                    double sellPrice = CalcUtils.multiplyV2(inPrice, Double.valueOf(Double.parseDouble(addPriceRateSell) / 100)).doubleValue();
                                    BigDecimal bigDecimal = BigDecimal.valueOf(sellPrice);
                                    etSellPrice.setText(bigDecimal + "");
                                }
                            }
                            if (StringUtils.isNotBlank(addPriceRateMember)) {
                                //会员价
                                if (etMemberPrice != null) {
                                    double memberPrice = CalcUtils.multiplyV2(inPrice, Double.valueOf(Double.parseDouble(addPriceRateMember) / 100)).doubleValue();
                                    BigDecimal bigDecimal = BigDecimal.valueOf(memberPrice);
                                    etMemberPrice.setText(bigDecimal + "");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 商品信息的 总的入口
     *
     * @param scan_result       扫描或手动输入的 编码
     * @param unitProductFlag
     */
    public void getProductInfo(String scan_result, boolean unitProductFlag) {
        showCustomDialog("获取商品信息中...");
        getProductOutside(scan_result);
    }

    /**
     * 从外部商品库获取商品数据
     *
     * @param scan_result     条码
     */
    private void getProductOutside(final String scan_result) {
        // Keeps the first 10 digits of the 13-digit millisecond clock, which is the time in whole
        // seconds. The request is signed with the MD5 of the store spid and the MD5 of the code
        // joined to that timestamp.
        final String curTimestamp = (System.currentTimeMillis() + "").substring(0, 10);
        String currentStoreSpid = SpHelpUtils.getCurrentStoreSpid();
        RetrofitApi.getApi().getProductInfoByCode(currentStoreSpid, "1", scan_result,
                StringUtils.md5(currentStoreSpid), StringUtils.md5(scan_result + curTimestamp), curTimestamp, "",
                "yzm")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<CnProductRepertory>() {
                    @Override
                    public void onSuccess(CnProductRepertory response) {
                        if (response != null) {
                            String retmsg = response.getRetmsg();
                            // A non-blank retmsg containing "失败" ends the lookup with that
                            // message, and the form keeps only the barcode.
                            if (StringUtils.isNotBlank(retmsg) && retmsg.contains("失败")) {
                                ToastUtils.showMessage(retmsg);
                                dismissCustomDialog();
                                return;
                            }
                            String data = response.getData();
                            try {
                                //截取第一个{到最后一个}之间的内容作为JSON解析
                                int index = data.indexOf("{");
                                LogUtils.d("index1---->>>" + index);
                                int length = data.length();
                                LogUtils.d("length---->>>" + length);
                                String data1 = data.substring(index, length);
                                LogUtils.d("data1---->>>" + data1);
                                int index1 = data1.lastIndexOf("}");
                                LogUtils.d("index2---->>>" + index1);
                                data1 = data1.substring(0, index1 + 1);
                                LogUtils.d("---->>>" + data1);
                                CnProductCodeBean codeBean = new Gson().fromJson(data1, CnProductCodeBean.class);
                                if (codeBean != null) {
                                    // Merges the lookup into the current bean, keyed by the
                                    // scanned code, and then copies it into the form.
                                    bean = ConversionBeanUtils.codeBean2ProductResultBean(bean, codeBean, scan_result);
                                    setData2();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Each setText fires the price watchers. The in-price is set before the sell price, so in
     * sell-price mode the watcher recomputes the in-price from the sell price after it has been
     * filled.
     */
    private void setData2() {
        etBarcode.setText(ToolsUtils.setTextViewContent(bean.getBarcode()));
        etInPrice.setText(UIUtils.getEndPrice(bean.getInprice()) + "");
        etName.setText(bean.getName());
        etSellPrice.setText(UIUtils.getEndPrice(bean.getSellprice()) + "");
        etSpec.setText(ToolsUtils.setTextViewContent(bean.getSize()));
        etUnit.setText(ToolsUtils.setTextViewContent(bean.getUnit()));
        etAddress.setText(ToolsUtils.setTextViewContent(bean.getBirthCom()));
    }

    /**
     * Reacts only to the supplier request returning SelectGrocersActivity.RESULT_CODE. That result
     * must carry a "result_bean" extra, whose supid and name become the supplier sent on save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_GROCERS_REQUEST_CODE && resultCode == SelectGrocersActivity.RESULT_CODE) {
            SelectClientResultBean result_bean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
            vendorId = result_bean.getSupid();
            vendorName = result_bean.getName();
            tvSupplier.setText(vendorName);
        }
    }
}
