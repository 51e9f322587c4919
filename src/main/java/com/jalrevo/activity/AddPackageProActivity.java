/*
 * Lets the user create or edit a package unit that is saved as its own product linked to a parent
 * product, both passed in through the intent. The form is filled from the package bean. The user
 * may scan a barcode to pull product data from a remote lookup, have the server generate a
 * barcode, pick a unit from a server list, or upload a photo from the camera or gallery; each of
 * these writes into the shared package bean as well as into the fields. On save the form is
 * validated and copied into that bean, and the sale price is checked against the purchase price.
 * The bean and a JSON package description are then posted to the add-product service, and a
 * successful save returns the bean and list position to the caller with result code 100.
 */
package com.jalrevo.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.ProductInfoChangeEvent;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.AddProductBean;
import com.jalrevo.module.AddProductResultBean;
import com.jalrevo.module.CnProductCodeBean;
import com.jalrevo.module.CnProductRepertory;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.ProductBrandRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.UploadPicBean;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.CropUtils;
import com.jalrevo.util.FilePathUtils;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PhotoFileUtil;
import com.jalrevo.util.SharedPreferenceMark;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 新建/修改包装单位
 */
public class AddPackageProActivity extends YunBaseActivity {

    @BindView(R.id.iv_product_pic)
    ImageView ivProductPic;
    @BindView(R.id.iv_scan_product)
    ImageView ivScanProduct;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.tv_default_unit)
    TextView tvDefaultUnit;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.ll_package_count)
    LinearLayout llPackageCount;
    @BindView(R.id.et_package_count)
    EditText etPackageCount;
    @BindView(R.id.view_package_count)
    View viewPackageCount;
    @BindView(R.id.et_bar_code)
    EditText etBarCode;
    @BindView(R.id.iv_create_barcode)
    ImageView ivCreateBarcode;
    @BindView(R.id.cb_open_scale)
    CheckBox cbOpenScale;
    @BindView(R.id.et_spec)
    EditText etSpec;
    @BindView(R.id.ll_in_price)
    LinearLayout llInPrice;
    @BindView(R.id.et_in_price)
    EditText etInPrice;
    @BindView(R.id.view_in_price)
    View viewInPrice;
    @BindView(R.id.et_sale_price)
    EditText etSalePrice;
    @BindView(R.id.et_send_price)
    EditText etSendPrice;
    @BindView(R.id.ll_member_one)
    LinearLayout llMemberOne;
    @BindView(R.id.et_member_1)
    EditText etMember1;
    @BindView(R.id.view_member_1)
    View viewMember1;
    @BindView(R.id.ll_member_2)
    LinearLayout llMember2;
    @BindView(R.id.et_member_2)
    EditText etMember2;
    @BindView(R.id.view_member_2)
    View viewMember2;
    @BindView(R.id.ll_member_3)
    LinearLayout llMember3;
    @BindView(R.id.et_member_3)
    EditText etMember3;
    @BindView(R.id.view_member_3)
    View viewMember3;
    @BindView(R.id.ll_pf_1)
    LinearLayout llPf1;
    @BindView(R.id.et_pf_1)
    EditText etPf1;
    @BindView(R.id.view_pf_1)
    View viewPf1;
    @BindView(R.id.ll_pf_2)
    LinearLayout llPf2;
    @BindView(R.id.et_pf_2)
    EditText etPf2;
    @BindView(R.id.view_pf_2)
    View viewPf2;
    @BindView(R.id.ll_pf_3)
    LinearLayout llPf3;
    @BindView(R.id.et_pf_3)
    EditText etPf3;
    @BindView(R.id.view_pf_3)
    View viewPf3;
    @BindView(R.id.iv_unit_arrow)
    ImageView ivUnitArrow;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_barcode)
    TextView tvBarcode;

    /**
     * Request code for the gallery pick; onActivityResult routes it to the gallery branch.
     */
    private static final int SYS_INTENT_REQUEST = 0xff01;
    /**
     * Both permission request codes ask for the same permission pair; onRequestPermissionsResult
     * uses them to know whether to resume the camera or the gallery once both are granted.
     */
    private final int GET_PERMISSION_REQUEST_CAMERA = 100;
    private final int GET_PERMISSION_REQUEST_PICTURE = 101;
    private static final int REQUEST_CODE_TAKE_PHOTO = 111;//调用相机，返回照片的时候
    /**
     * Set by getUri just before the camera is launched and read in onActivityResult when the photo
     * returns, so it must not be reassigned between those two calls.
     */
    private File file;//照相的结果

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rootHeadLayout)
    ConstraintLayout rootHeadLayout;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;


    //******************** 参数传递Key ********************
    public static final String BEAN = "bean";
    /**
     * Intent extra keys read in initIntentData; POSITION is also put back into the result intent
     * so the caller can find the row it opened.
     */
    public static final String POSITION = "position";
    public static final String PACKAGE_BEAN = "package_bean";
    public static final String TYPE_ID = "typeId";
    /**
     * Parent product: its id, type, vendor, code, size and unit are sent with the save, and its id
     * must differ from the package's packageid.
     */
    private ProductResultBean proBean;
    /**
     * Package being edited; the unit picker, barcode generation, scan lookup, upload and save
     * validation all write into this bean, and it is what gets returned to the caller.
     */
    private ProductResultBean packageBean;
    /**
     * Unit list cached from the server; once filled, clickUnit shows the picker without another
     * request.
     */
    private List<ProductBrandRootBean.ListBean> unitList;
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    /**
     * Row index supplied by the caller; overwritten in initIntentData, where a missing extra
     * yields 0.
     */
    private int position = -1;

    /**
     * 启动活动
     *
     * @param activity
     * @param bean
     * @param position
     * @param packageBean
     * @param requestCode
     */
    public static void startActivity(YunBaseActivity activity, ProductResultBean bean, int position, ProductResultBean packageBean, int requestCode) {
        // The caller receives the saved bean under the package_info extra, with result code 100,
        // in its onActivityResult; a null packageBean opens the screen with a fresh bean in create
        // mode.
        Intent intent = new Intent(activity, AddPackageProActivity.class);
        intent.putExtra(BEAN, bean);
        intent.putExtra(POSITION, position);
        intent.putExtra(PACKAGE_BEAN, packageBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_package_pro);
        // Views are bound first because the init methods below write to them; initIntentData must
        // run before initData, which reads the package bean it sets up.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initData();
    }

    /**
     * 获取Intent数据
     */
    private void initIntentData() {
        // proBean and packageBean come back from Serializable extras; a missing BEAN extra leaves
        // proBean null, and barcode generation and saving both read it.
        if (null != getIntent()) {
            proBean = (ProductResultBean) getIntent().getSerializableExtra(BEAN);
            // A missing position extra gives 0 here, not the field's initial -1.
            position = getIntent().getIntExtra(POSITION, 0);
            packageBean = (ProductResultBean) getIntent().getSerializableExtra(PACKAGE_BEAN);
            if (packageBean == null) {// 没有传入包装单位时新建
                packageBean = new ProductResultBean();
            }
        }
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // The title is the create text even when an existing package bean is passed in.
        titleTextView.setText("新建包装单位");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        setPfMemUI();
    }

    /**
     * 设置会员价和批发价层级
     */
    private void setPfMemUI() {
        // Both levels are read as strings with default "1". For example, level "3" shows member
        // rows 1 to 3 and "2" shows rows 1 and 2. "1" or any other value only makes tier 1
        // visible, leaving tiers 2 and 3 as the layout declares them.
        String memberPriceLevel = (String) SharedPreferencesUtils.get("MemberPriceLevel", "1");
        String pfPriceLevel = (String) SharedPreferencesUtils.get("PFPriceLevel", "1");

        // Tier 1 of both price groups is shown unconditionally; the switches below only add tiers.
        llMemberOne.setVisibility(View.VISIBLE);
        llPf1.setVisibility(View.VISIBLE);
        viewMember1.setVisibility(View.VISIBLE);
        viewPf1.setVisibility(View.VISIBLE);

        switch (memberPriceLevel) {
            case "2":
                llMember2.setVisibility(View.VISIBLE);
                viewMember2.setVisibility(View.VISIBLE);
                break;
            case "3":
                llMember2.setVisibility(View.VISIBLE);
                viewMember2.setVisibility(View.VISIBLE);
                llMember3.setVisibility(View.VISIBLE);
                viewMember3.setVisibility(View.VISIBLE);
                break;
        }

        switch (pfPriceLevel) {
            case "2":
                llPf2.setVisibility(View.VISIBLE);
                viewPf2.setVisibility(View.VISIBLE);
                break;
            case "3":
                llPf2.setVisibility(View.VISIBLE);
                viewPf2.setVisibility(View.VISIBLE);
                llPf3.setVisibility(View.VISIBLE);
                viewPf3.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // initIntentData replaces a missing bean with a new one, so this return only guards the
        // case with no intent.
        if (packageBean == null) {
            return;
        }

        etSpec.setText(packageBean.getSize());
        // Concatenating with an empty string turns each numeric price into its text form for the
        // field.
        etMember1.setText("" + packageBean.getMprice1());
        etPf1.setText("" + packageBean.getPfprice1());
        etSendPrice.setText("" + packageBean.getPsprice());
        etInPrice.setText("" + packageBean.getInprice());
        etPackageCount.setText("" + packageBean.getPackagenum());
        etUnit.setText(packageBean.getUnit());
        etBarCode.setText(packageBean.getBarcode());
        etMember2.setText("" + packageBean.getMprice2());
        etMember3.setText("" + packageBean.getMprice3());
        etPf2.setText("" + packageBean.getPfprice2());
        etPf3.setText("" + packageBean.getPfprice3());
        etProductName.setText(packageBean.getName());
        etSalePrice.setText("" + packageBean.getSellprice());
        //  显示图片
        Glide.with(this).load("http://product-pics.example/" + packageBean.getImageurl()).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(ivProductPic);
        // Setting this listener replaces the click handler bound through onViewClicked. Once an
        // image path of more than 8 characters is present, a tap opens the full-size view instead
        // of the photo picker.
        if (StringUtils.isNotBlank(packageBean.getImageurl()) && packageBean.getImageurl().length() > 8) {
            ivProductPic.setOnClickListener(v -> LargePicActivity.startCurrActivity(this, packageBean.getImageurl()));
        }
        // A blank flag leaves the checkbox as laid out; otherwise the box is checked only for the
        // exact value "1", the same value getPackages writes back.
        if (StringUtils.isNotBlank(packageBean.getPackageflag())) {
            cbOpenScale.setChecked(packageBean.getPackageflag().equals("1"));
        }
    }

    /**
     * Routes each bound view to its handler; the product picture only reaches this switch while
     * initData has not replaced its listener.
     */
    @OnClick({R.id.backImageView, R.id.iv_product_pic, R.id.bt_save, R.id.bt_cancel, R.id.iv_scan_product, R.id.iv_create_barcode, R.id.rl_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_product_pic:
                clickSelectProductPic();
                break;
            case R.id.iv_scan_product:
                clickScanCode();
                break;
            case R.id.iv_create_barcode:
                clickCreateBarcode();
                break;
            case R.id.rl_unit:
                clickUnit();
                break;
            case R.id.bt_cancel:
                clickCancel();
                break;
            case R.id.bt_save:
                clickSave();
                break;
        }
    }

    /**
     * 选择单位
     */
    private void clickUnit() {
        // With a cached list the picker opens at once; this callback only updates the unit field,
        // and filterMustInput copies that field into the bean on save.
        if (unitList != null && unitList.size() > 0) {
            OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                String name = unitList.get(options1).getName();
                etUnit.setText(name);
            }).build();
            pickerView.setPicker(unitList);
            pickerView.show();
            return;
        }

        // Otherwise the list is fetched; bindUntilEvent drops the callback if the activity is
        // destroyed first, and both outcomes close the progress dialog.
        showCustomDialog("获取单位信息中...");
        Observable<RootDataBean<ProductBrandRootBean>> productUnitInfo = RetrofitApi.getApi().getProductUnitInfo();
        productUnitInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<ProductBrandRootBean>>() {

                    @Override
                    public void onSuccess(RootDataBean<ProductBrandRootBean> response) {
                        handlerResponse(response);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取单位信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 处理单位弹框
     *
     * @param response
     */
    private void handlerResponse(RootDataBean<ProductBrandRootBean> response) {
        // A null response, null data or an empty list each end with the same toast and leave any
        // cached list untouched.
        if (response == null || response.getData() == null) {
            ToastUtils.showMessage("未获取到单位信息");
            return;
        }
        List<ProductBrandRootBean.ListBean> list = response.getData().getList();
        if (list == null || list.size() <= 0) {
            ToastUtils.showMessage("未获取到单位信息");
            return;
        }

        // The cache is cleared and refilled rather than replaced, so it mirrors the latest
        // non-empty response.
        if (unitList == null) {
            unitList = new ArrayList<>();
        }
        unitList.clear();
        unitList.addAll(list);

        // Unlike the cached path, this callback also stores the chosen name on the bean right
        // away.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String name = list.get(options1).getName();
            etUnit.setText(name);
            packageBean.setUnit(name);
        }).build();

        // The picker is built from the fresh list, so the selected index maps directly into it.
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * 点击生成条码
     */
    private void clickCreateBarcode() {
        createBarcode();
    }

    /**
     * 生成条码
     */
    private void createBarcode() {
        showCustomDialog("生成条码中...");

        // The server generates the code from the parent product's type id.
        Observable<RootDataBean<String>> observable = RetrofitApi.getApi().createBarcode(proBean.getTypeid());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<RootDataBean<String>>() {

                    @Override
                    public void onSuccess(RootDataBean<String> response) {
                        // Success is recognised only when the return message contains the success
                        // text. A null or empty message, any other message, or a network failure
                        // all show the failure toast.
                        if (response == null || TextUtils.isEmpty(response.getRetmsg())) {
                            ToastUtils.showMessage("生成条码失败");
                        } else if (response.getRetmsg().contains("生成条码成功")) {
                            etBarCode.setText(response.getData());
                            // Places the cursor after the new code; the bean is updated too, so it
                            // holds the code before validation reads the field again on save.
                            etBarCode.setSelection(response.getData().length());
                            packageBean.setBarcode(response.getData());
                        } else {
                            ToastUtils.showMessage("生成条码失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("生成条码失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 扫描条码
     */
    private void clickScanCode() {
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes to the file chosen by getUri and usually returns no data intent, so
        // this branch runs before the null check below and relies on the file field instead.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {//拍照
            if (file != null) {
                uploadPic(file);
            } else {
                ToastUtils.showMessage("上传失败");
            }
        }

        if (data == null) {
            return;
        }

        // The capture screen reports a scan with result code 3 and the code text under
        // SCAN_RESULT; an empty result is ignored.
        if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {// 扫描结果回调
            String scan_result = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(scan_result)) {
                getProductInfo(scan_result);
            }
        } else if (requestCode == SYS_INTENT_REQUEST) {// 相册选取
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.parse("file:///" + CropUtils.getPath(this, data.getData()));
            } else {
                uri = data.getData();
            }
            if (uri != null) {
                String realFullPathFromUri = FilePathUtils.getRealPathFromUri(this, uri);
                if (!TextUtils.isEmpty(realFullPathFromUri)) {
                    uploadPic(new File(realFullPathFromUri));
                } else {
                    ToastUtils.showMessage("上传失败");
                }
            } else {
                ToastUtils.showMessage("没有得到相册图片");
            }
        }
    }

    /**
     * 获取商品信息
     *
     * @param scan_result
     */
    public void getProductInfo(String scan_result) {
        showCustomDialog("获取商品信息中...");
        // The scanned code is put on the field and the bean before the lookup, so it survives a
        // failed or empty lookup.
        etBarCode.setText(scan_result);
        packageBean.setBarcode(scan_result);
        getProductOutside(scan_result);
    }

    /**
     * 获取外部商品信息
     *
     * @param scan_result
     */
    private void getProductOutside(String scan_result) {
        // Takes the first 10 digits of the millisecond clock, which are whole seconds for a
        // 13-digit value: 1700000000123 becomes "1700000000". It is sent as is and also hashed
        // together with the code.
        String substring = ("" + System.currentTimeMillis()).substring(0, 10);
        // Arguments include the current store id, its MD5 hash, and the MD5 of the code followed
        // by that seconds string; the other arguments are fixed values.
        Observable<CnProductRepertory> productInfo = RetrofitApi.getApi().getProductInfoByCode(SpHelpUtils.getCurrentStoreSpid(), "1", scan_result,
                StringUtils.md5(SpHelpUtils.getCurrentStoreSpid()), StringUtils.md5(scan_result + substring), substring, "", "yzm");

        productInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<CnProductRepertory>() {

                    @Override
                    public void onSuccess(CnProductRepertory response) {
                        // A null response just closes the dialog with no message.
                        if (response == null) {
                            dismissCustomDialog();
                            return;
                        }
                        String retmsg = response.getRetmsg();
                        // A return message containing the failure word is shown to the user and
                        // stops processing.
                        if (StringUtils.isNotBlank(retmsg) && retmsg.contains("失败")) {
                            ToastUtils.showMessage(retmsg);
                            dismissCustomDialog();
                            return;
                        }
                        // The data string may wrap the JSON in other text, so the object is cut
                        // from the first '{' to the last '}'. For example, cb({"a":1}); gives
                        // index1 = 3, data1 = {"a":1});, index2 = 6 and the JSON {"a":1}. A
                        // missing brace or null data throws here, and the catch leaves the form
                        // unchanged.
                        final String data = response.getData();
                        try {
                            int index1 = data.indexOf("{");
                            LogUtils.d("index1---->>>" + index1);
                            int length = data.length();
                            LogUtils.d("length---->>>" + length);
                            String data1 = data.substring(index1, length);
                            LogUtils.d("data1---->>>" + data1);
                            int index2 = data1.lastIndexOf("}");
                            LogUtils.d("index2---->>>" + index2);
                            String substring = data1.substring(0, index2 + 1);
                            LogUtils.d("---->>>" + substring);
                            // 截取出的JSON解析为商品信息
                            CnProductCodeBean bean = (new Gson()).fromJson(substring, CnProductCodeBean.class);
                            if (bean != null) {
                                // Copies the looked-up values into the package bean, refreshes the
                                // fields from it, then posts an event telling subscribers the
                                // product info changed.
                                ConversionBeanUtils.codeBean2ProductResultBean(packageBean, bean, scan_result);
                                setProductInfo();
                                EventBus.getDefault().post(new ProductInfoChangeEvent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached both after success and after a caught parse error, so the dialog
                        // closes on either path.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 设置商品信息
     */
    private void setProductInfo() {
        // Only these six fields are refreshed from the bean; member, wholesale and delivery prices
        // keep what they showed before.
        etBarCode.setText(ToolsUtils.setTextViewContent(packageBean.getBarcode()));
        etInPrice.setText("" + UIUtils.getEndPrice(packageBean.getInprice()));
        etProductName.setText(packageBean.getName());
        etSalePrice.setText("" + UIUtils.getEndPrice(packageBean.getSellprice()));
        etSpec.setText(ToolsUtils.setTextViewContent(packageBean.getSize()));
        etUnit.setText(ToolsUtils.setTextViewContent(packageBean.getUnit()));
    }

    /**
     * 选取图片
     */
    private void clickSelectProductPic() {
        final List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册中选取");
        // The choice is matched by its label text, so the label in the list and the one in this
        // check must stay identical.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if ("拍照".equals(list.get(options1))) {
                toTakePhoto();
            } else {
                toSelectPic();
            }
        }).build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * 选择照片
     */
    private void toSelectPic() {
        // On Android M and later, storage write and camera are requested together even for a
        // gallery pick; below M they are granted at install time and the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int has4write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (has4write != PackageManager.PERMISSION_GRANTED || camera != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST_PICTURE);
            } else {//拥有权限
                systemPhoto();
            }
        } else {
            systemPhoto();
        }
    }

    /**
     * 拍照
     */
    private void toTakePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int has4write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (has4write != PackageManager.PERMISSION_GRANTED || camera != PackageManager.PERMISSION_GRANTED) {
                // The camera request code lets onRequestPermissionsResult resume the camera once
                // both permissions are granted.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST_CAMERA);
            } else {//已授权
                cameraPhoto();
            }
        } else {
            cameraPhoto();
        }
    }

    /**
     * 相机拍照
     */
    private void cameraPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The intent carries a read-URI grant and EXTRA_OUTPUT, so the camera app writes the full
        // image to the file created in getUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("orientation", 0);
        Uri uri = getUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * 根据版本获取对应的Uri
     *
     * @return 拍照输出文件的Uri
     */
    private Uri getUri() {
        Uri uri;
        String path = PhotoFileUtil.getCachePath(this);
        // The millisecond prefix gives each capture its own file name, for example
        // 1700000000123by_product_pic.jpg. Assigning the field here is what lets onActivityResult
        // find the photo.
        file = new File(path, System.currentTimeMillis() + "by_product_pic.jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(AddPackageProActivity.this, "com.jalrevo.provider", file);
        }
        return uri;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 handles a single camera permission: a grant opens the camera, the first
        // denial only records that the prompt was shown, and later denials show a toast.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPhoto();
            } else if (!SharedPreferenceMark.getHasShowCamera()) {
                SharedPreferenceMark.setHasShowCamera(true);
            } else {
                ToastUtils.showMessage("未获取摄像头权限");
            }
        } else if (requestCode == GET_PERMISSION_REQUEST_CAMERA || requestCode == GET_PERMISSION_REQUEST_PICTURE) {
            // Results follow the order of the requested array: index 0 is storage write and index
            // 1 is camera. Both must be granted, and the request code then decides whether to
            // resume the camera or the gallery.
            if (grantResults.length >= 1) {
                int readResult = grantResults[0];//读、写权限
                boolean readGranted = readResult == PackageManager.PERMISSION_GRANTED;
                int cameraResult = grantResults[1];//相机权限
                boolean cameraGranted = cameraResult == PackageManager.PERMISSION_GRANTED;
                if (!readGranted || !cameraGranted) {//拒绝
                    ToastUtils.showMessage("请到设置-权限管理中开启");
                } else {
                    if (requestCode == GET_PERMISSION_REQUEST_CAMERA) {
                        cameraPhoto();
                    } else {
                        systemPhoto();
                    }
                }
            }
        }
    }

    /**
     * 跳转到相册
     */
    private void systemPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SYS_INTENT_REQUEST);
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadPic(File file) {
        // The progress dialog opened here is closed on every outcome of the request.
        showCustomDialog("上传图片中...");
        // The image is sent as a multipart part named file, with its own file name and an
        // image/jpg type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Observable<RootDataBean<UploadPicBean>> responseObservable = RetrofitApi.getApi().uploadPic(body);
        responseObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<UploadPicBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<UploadPicBean> response) {
                        // Only retcode 0 with data counts as success. The server path is kept on
                        // the bean for the save, and the local file is shown instead of
                        // downloading it again. Other responses close the dialog without a
                        // message.
                        if (response != null && response.getRetcode() == 0) {
                            if (response.getData() != null) {
                                final UploadPicBean data = response.getData();
                                packageBean.setImageurl(data.getImgurl());
                                ToastUtils.showMessage("上传成功");
                                //  显示图片
                                Glide.with(AddPackageProActivity.this).load(file.getAbsolutePath())
                                        .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(ivProductPic);
                            }
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e(t.toString());
                        ToastUtils.showMessage("上传失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 取消
     */
    private void clickCancel() {
        // Finishing without setResult hands the caller RESULT_CANCELED, and any edits held on the
        // bean go nowhere.
        finish();
    }

    /**
     * 保存
     */
    private void clickSave() {
        // filterMustInput returns true when a rule fails and has already shown why; a non-numeric
        // count or price surfaces as NumberFormatException and gets one generic toast.
        try {
            if(filterMustInput()){
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("请输入正确的数字");
            return;
        }
        // startSave must follow validation, since it compares prices that filterMustInput has just
        // copied into the bean.
        startSave();
    }

    /**
     * 开始保存
     */
    private void startSave() {
        // The flag "0" forbids a sale price below the purchase price; any other value, including
        // the default "1", asks for confirmation instead. For example, sale 5.0 against purchase
        // 6.0 shows the blocking toast under "0" and the dialog otherwise, while 6.0 against 6.0
        // saves at once.
        String salePriceLessIn = (String) SharedPreferencesUtils.get("SalePriceLessInpriceFlag", "1");
        if (packageBean.getSellprice() < packageBean.getInprice()) {
            if("0".equals(salePriceLessIn)){
                ToastUtils.showMessage("商品售价不能低于进价");
            }else{
                 TipsDialogV3 tipsDialogV3 = new TipsDialogV3(this, R.mipmap.icon_close_red,
                                "消息提示", "商品售价低于进价,是否继续？",1,
                         new SureCancelCallBack<String>() {

                             @Override
                             public void sure(String o) {
                                 saveStart();
                             }

                             // Cancelling leaves the screen open, with the values already copied
                             // to the bean.
                             @Override
                             public void cancel() {

                             }
                         });
                 tipsDialogV3.show();
            }
        } else {
            saveStart();
        }
    }

    /**
     * 过滤必填项
     */
    private boolean filterMustInput() {
        // Each required field is checked in turn and copied to the bean once it passes, so a later
        // failure still leaves the earlier fields updated on the bean.
        if (TextUtils.isEmpty(etProductName.getText().toString().trim())) {
            ToastUtils.showMessage("商品名称不能为空");
            return true;
        }
        packageBean.setName(etProductName.getText().toString().trim());
        if (TextUtils.isEmpty(etBarCode.getText().toString().trim())) {
            ToastUtils.showMessage("商品条码不能为空");
            return true;
        }
        packageBean.setBarcode(etBarCode.getText().toString().trim());
        if (TextUtils.isEmpty(etUnit.getText().toString().trim())) {
            ToastUtils.showMessage("商品单位不能为空");
            return true;
        }
        packageBean.setUnit(etUnit.getText().toString().trim());
        String packNum = etPackageCount.getText().toString().trim();
        if (StringUtils.isEmpty(packNum)) {
            ToastUtils.showMessage("包装单位商品包内数量不能为空");
            return true;
        } else {
            // A non-numeric count or price throws NumberFormatException, which clickSave() reports.
            // Only a value equal to zero is rejected here; for example, "0" and "0.0" both stop the save.
            if (Double.parseDouble(packNum) == 0) {
                ToastUtils.showMessage("包装单位商品包内数量不能为0");
                return true;
            }
        }
        // Parsed again to store the count; here it is known to be numeric and non-zero, and
        // negative values also get through.
        packageBean.setPackagenum(Double.parseDouble(packNum));

        //包装单位不能关联商品本身
        if (proBean.getProductid().equals(packageBean.getPackageid())) {
            ToastUtils.showMessage("包装单位不能获取商品本身");
            return true;
        }

        // Optional fields are written only when non-blank, so clearing a field keeps the bean's
        // previous value; a blank price field does not zero the price.
        if (StringUtils.isNotBlank(etSpec.getText().toString().trim())) {
            packageBean.setSize(etSpec.getText().toString().trim());
        }
        if (StringUtils.isNotBlank(etInPrice.getText().toString().trim())) {
            packageBean.setInprice(Double.parseDouble(etInPrice.getText().toString().trim()));
        }
        if (StringUtils.isNotBlank(etSalePrice.getText().toString().trim())) {
            packageBean.setSellprice(Double.parseDouble(etSalePrice.getText().toString().trim()));
        }
        if (StringUtils.isNotBlank(etSendPrice.getText().toString().trim())) {
            packageBean.setPsprice(Double.parseDouble(etSendPrice.getText().toString().trim()));
        }
        if (StringUtils.isNotBlank(etPf1.getText().toString().trim())) {
            packageBean.setPfprice1(Double.parseDouble(etPf1.getText().toString().trim()));
        }
        if (StringUtils.isNotBlank(etPf2.getText().toString().trim())) {
            packageBean.setPfprice2(Double.parseDouble(etPf2.getText().toString().trim()));
        }
        if (StringUtils.isNotBlank(etPf3.getText().toString().trim())) {
            packageBean.setPfprice3(Double.parseDouble(etPf3.getText().toString().trim()));
        }
        if (StringUtils.isNotBlank(etMember1.getText().toString().trim())) {
            packageBean.setMprice1(Double.parseDouble(etMember1.getText().toString().trim()));
        }
        if (StringUtils.isNotBlank(etMember2.getText().toString().trim())) {
            packageBean.setMprice2(Double.parseDouble(etMember2.getText().toString().trim()));
        }
        if (StringUtils.isNotBlank(etMember3.getText().toString().trim())) {
            packageBean.setMprice3(Double.parseDouble(etMember3.getText().toString().trim()));
        }
        // All checks passed, and the bean now holds the form's values.
        return false;
    }

    /**
     * 保存
     */
    private void saveStart() {
        showCustomDialog("保存商品信息中...");

        // A blank product id is sent as null, and the response handling below treats that as
        // creating a new product; otherwise the existing product is updated. Type, vendor and type
        // id come from the parent product and the package JSON from getPackages. The parent id and
        // the count tie the package to its parent.
        HttpUtil.getInstance().addProduct(StringUtils.isBlank(packageBean.getProductid()) ? null : packageBean.getProductid(),
                "", packageBean.getBarcode(), "", proBean.getTypename(), 0, 0, "", proBean.getVendorname(),
                packageBean.getInprice(), packageBean.getMprice1(), packageBean.getMprice2(), packageBean.getMprice3(), 0.0, 0.0,
                packageBean.getPfprice1(), packageBean.getPfprice2(), packageBean.getPfprice3(), 1,
                packageBean.getName(), packageBean.getQty(), packageBean.getSellprice(), "", packageBean.getPsprice(),
                packageBean.getUnit(), packageBean.getSize(), 1, 1, 1, 1, 1, 1,
                proBean.getTypeid(), StringUtils.isBlank("" + packageBean.getId()) ? null : "" + packageBean.getId(),
                "", "", "", 6, proBean.getVendorid(), 0, 0, "", "", 0.0, "0", packageBean.getImageurl(), getPackages(),
                proBean.getProductid(), packageBean.getPackagenum() + "", "", "", "", "", "", 0.0,
                "", null, null, null, null, null, 0.0, 0.0,packageBean.getSnflag(),
                null,null,packageBean.getCustorderqtymin()+"",packageBean.getIsort(),packageBean.getComment(),
                packageBean.getCustorderflag(),proBean.getLabelflag(),""+proBean.getCustorderqtymax(),
                ""+proBean.getCustnewflag(),proBean.getIntaxrate(),proBean.getOuttaxrate(),""+proBean.getShopapplyqtymax()
                , new retrofit2.Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            // A null body or a read error lands in the outer catch with the
                            // generic failure toast.
                            String responseJson = body.string();
                            try {
                                // Success needs retcode 0 and a message containing the success
                                // word; any other code or message is shown to the user as
                                // returned.
                                AddProductBean bean = (new Gson()).fromJson(responseJson, AddProductBean.class);
                                if (bean != null) {
                                    if (bean.getRetcode() == 0) {
                                        if (bean.getRetmsg().contains("成功")) {
                                            dismissCustomDialog();
                                            // For a new product the ids returned by the server are
                                            // stored on the bean before it is handed back, so the
                                            // returned bean carries them.
                                            if (TextUtils.isEmpty(packageBean.getProductid())) {
                                                ToastUtils.showMessage("新增商品成功");
                                                AddProductResultBean data = bean.getData();
                                                packageBean.setProductid(data.getProductid());
                                                packageBean.setId(data.getId());
                                                setResult();
                                            } else {
                                                ToastUtils.showMessage("修改商品成功");
                                                setResult();
                                            }
                                        } else {
                                            ToastUtils.showMessage(bean.getRetmsg());
                                            dismissCustomDialog();
                                        }
                                    } else {
                                        ToastUtils.showMessage(bean.getRetmsg());
                                        dismissCustomDialog();
                                    }
                                } else {
                                    writeErrorLog(null, "response == null");
                                    ToastUtils.showMessage("新增商品失败");
                                    dismissCustomDialog();
                                }

                            } catch (Exception e) {
                                // If the body does not map onto the add-product shape, it is
                                // parsed again as a generic result only to show its message.
                                Gson gson1 = new Gson();
                                NotCareResultBean fromJson = gson1.fromJson(responseJson, NotCareResultBean.class);
                                ToastUtils.showMessage(fromJson.getRetmsg());
                                e.printStackTrace();
                                dismissCustomDialog();
                            }
                        } catch (Exception e) {
                            writeErrorLog(null, "response == null");
                            ToastUtils.showMessage("新增商品失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure logs the throwable with an empty response text.
                        writeErrorLog(t, "");
                        ToastUtils.showMessage("新增商品失败");
                        dismissCustomDialog();
                    }
                });
    }


    /**
     * 返回结果
     */
    private void setResult(){
        // The caller reads package_info and position from this intent; result code 100 marks a
        // saved package.
        Intent intent = new Intent();
        intent.putExtra("package_info", packageBean);
        intent.putExtra(POSITION, position);
        setResult(100, intent);
        // finish runs 200 ms after this call instead of immediately.
        UIUtils.postDelayed(this::finish,200);
    }

    /**
     * 构成包装单位
     *
     * @return 包装信息JSON
     */
    private String getPackages() {
        // One map describes the link to the parent product and is wrapped in a single-element
        // list, so the JSON is an array. For example, a checked box with count 12 gives
        // [{"packagenum":"12","packageflag":"1",...}]. Key order follows the HashMap and is not
        // fixed.
        Map<String, String> map = new HashMap<>();
        map.put("packageid", proBean.getProductid());
        map.put("barcode", proBean.getCode());
        map.put("sizename", proBean.getSize());
        map.put("unit", proBean.getUnit());
        // Sale price and count are sent as the raw trimmed text, while saveStart also sends the
        // parsed count, which for the text 12 reads "12.0".
        map.put("bzsellprice", etSalePrice.getText().toString().trim());
        map.put("packagenum", etPackageCount.getText().toString().trim());
        map.put("packageflag", cbOpenScale.isChecked() ? "1" : "0");
        LogUtils.e("package ------22------------>>>" + (new Gson()).toJson(map));
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);
        return (new Gson()).toJson(list);
    }

    /**
     * 写错误本地日志
     *
     * @param t
     * @param responseJson
     */
    private void writeErrorLog(Throwable t, String responseJson) {
        // Writes the add-product endpoint path, a dump of the bean's fields joined by --->>>
        // markers, and the response text to the local error log; fixed words in the dump such as
        // colorStr are literal text, not values.
        WriteErrorLogUtils.writeErrorLog(mContext, t, "prod-api/ZmSvr/bi/product/addProduct",
                null + "--->>>" + packageBean.getHome() + "--->>>" + packageBean.getBarcode() + "--->>>" + packageBean.getBrandname() + "--->>>" + packageBean.getTypename()
                        + "--->>>" + packageBean.getSelltype() + packageBean.getDeducttype() + packageBean.getDeductvalue() + ""
                        + packageBean.getVendorname() + "--->>>" + packageBean.getInprice() + "--->>>"
                        + packageBean.getMprice1() + "--->>>" + packageBean.getMprice2() + "--->>>" + packageBean.getMprice3() + "--->>>"
                        + packageBean.getMinsellprice() + "--->>>" + packageBean.getBatchqty() + "--->>>" + packageBean.getPfprice1() + "--->>>" + packageBean.getPfprice2() + "--->>>" + packageBean.getPfprice3()
                        + packageBean.getPricetype() + "--->>>" + packageBean.getName() + "--->>>" + packageBean.getQty() + "--->>>" + packageBean.getSellprice()
                        + "--->>>" + packageBean.getCode() + "--->>>" + packageBean.getPsprice() + "--->>>" + packageBean.getUnit() + "--->>>" + packageBean.getSize() + "--->>>"
                        + packageBean.getChangepriceflag() + "--->>>" + packageBean.getDscflag() + "--->>>" + packageBean.getPresentflag() + "--->>>" + packageBean.getSellflag()
                        + "--->>>" + packageBean.getStockflag() + "--->>>" + packageBean.getPromotionflag() + "--->>>" + packageBean.getTypeid() + "--->>>nullcolorSizeStr--->>>colorStr--->>>sizeStr--->>>"
                        + packageBean.getItemtype() + "--->>>" + packageBean.getVendorid() + "--->>>finalColorSizeFlag--->>>" + packageBean.getItemstatus() + "--->>>" + packageBean.getColorgroupid()
                        + "--->>>" + packageBean.getSizegroupid() + "--->>>" + packageBean.getInitstorage() + "--->>>"
                        + (ToolsUtils.isColorSizeVersion() ? "1" : "0") + "--->>>" + packageBean.getImageurl(),
                responseJson);
    }
}
