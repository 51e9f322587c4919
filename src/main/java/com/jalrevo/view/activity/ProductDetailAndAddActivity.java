/*
 * Hosts the product screen that adds a new product or shows, edits and deletes an existing one,
 * chosen by the type and product bean passed in the Intent. When the bean has a product id, the
 * full product is fetched first; otherwise defaults from the last added product are loaded from
 * preferences. Only after that are the title, buttons and the tab pager of product fragments
 * built. On save, the fragments write their form data back, the bean is validated field by field,
 * color and size lists are turned into JSON, and a single addProduct call serves both add and
 * modify. Results go out as EventBus events before the activity finishes.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.AddProductEvent;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.ModifyProductEvent;
import com.jalrevo.event.WrapUnitEvent;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.AddProductBean;
import com.jalrevo.module.AddProductResultBean;
import com.jalrevo.module.ColorListBeanForServer;
import com.jalrevo.module.ColorSizeListBeanForServer;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.SelectColorGroupRootBean;
import com.jalrevo.module.SizeListBeanForServer;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.jalrevo.view.fragment.ProductBasicInfoFragment;
import com.jalrevo.view.fragment.ProductColorSizeFragment;
import com.jalrevo.view.fragment.ProductMoreInfoFragment;
import com.jalrevo.view.fragment.ProductPackageInfoFragment;
import com.jalrevo.view.fragment.ProductRepertoryFragment;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新增商品,tab布局样式的商品详情
 * 本页面,新增/详情/修改/删除 都走这里
 * **/
public class ProductDetailAndAddActivity extends YunBaseActivity {

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.llBts)
    LinearLayout llBts;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.bt_update)
    Button btUpdate;
    @BindView(R.id.ll_two_bt)
    LinearLayout llTwoBt;

    /**
     * Set in initViews to true when the product's itemtype is 6. In detail mode, toSave then
     * requires the basic fragment's package flag before it will save.
     */
    private boolean isBigPackageUnit = false;
    private boolean goodsSaveAgein = false;
    /**
     * Rebuilt by each initViewPager call, so they are null until the tabs exist. That happens in
     * the detail case only after the product request returns. productPackageFragment is created
     * only when the package tab is shown.
     */
    private ProductBasicInfoFragment productBasicInfoFragment;
    private ProductMoreInfoFragment productMoreInfoFragment;
    private ProductColorSizeFragment productColorSizeFragment;
    private ProductPackageInfoFragment productPackageFragment;
    private ProductRepertoryFragment productRepertoryFragment;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * List position from the Intent. It is passed back unchanged in ModifyProductEvent after a
     * modify or a delete.
     */
    private int position;
    /**
     * Scan code from the Intent. It is only handed to the basic info fragment when that fragment
     * is created.
     */
    private String scanCode;

    @BindView(R.id.bt_save_continue)
    Button btSaveContinue;

    /**
     * The layout is bound before initIntentData, because that method may call initViews and
     * initViewPager at once (add mode), and those touch the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply);
        ButterKnife.bind(this);
        LogUtils.d("进入商品详情");
        initIntentData(getIntent());
        registerEvent();
    }

    /**
     * A new Intent runs the whole setup again. Type, bean and position are replaced, and the tabs
     * are rebuilt with new fragment instances.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntentData(intent);
    }

    /**
     * Runs on the main thread at priority 100. Only WrapUnitEvent is handled: a value of 1 shows
     * the unit message in the basic fragment, and any other value hides it.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof WrapUnitEvent) {
            showHiddenUnitMessage(((WrapUnitEvent) event).getValue() == 1);
        }
    }

    /**
     * Does nothing before initViewPager has created the basic fragment.
     */
    private void showHiddenUnitMessage(boolean status) {
        if (productBasicInfoFragment != null) {
            productBasicInfoFragment.showHiddenUnitMessage(status);
        }
    }

    /**
     * Called once from onCreate, so onDataSynEvent receives events from then on.
     */
    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Update and save both end in clickSave(false). Only save-and-continue passes true.
     */
    @OnClick({R.id.backImageView, R.id.bt_save,R.id.bt_delete, R.id.bt_save_continue, R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView://返回
                finish();
                break;
            case R.id.bt_save://保存
                clickSave(false);
                break;
            case R.id.bt_delete://删除
                clickDelete();
                break;
            case R.id.bt_save_continue://保存并继续
                clickSave(true);
                break;
            case R.id.bt_update://修改
                clickUpdate();
                break;
        }
    }

    /**
     * Modify uses the same path as save. The add or modify choice comes from type and the bean's
     * product id, not from the button.
     */
    private void clickUpdate() {
        clickSave(false);
    }

    /**
     * 点击保存按钮
     *
     * @param isSaveContinue true 保存并继续  false  保存
     **/
    private void clickSave(boolean isSaveContinue) {
        // A second tap within 500 ms is dropped, so the request is not sent twice.
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        //彩码 (颜色尺码版)的情况,如果是详情,没有获取到颜色尺码数据之前,直接提示"网络异常"
        if (ToolsUtils.isColorSizeVersion() && !productColorSizeFragment.getLoadColorSize() && type == DETAIL) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        //底部按钮显示关闭,则点击结束activity
        if ("关闭".equals(btSave.getText().toString().trim())) {
            // The button shows this text after a successful add with quick package-unit creation
            // on, and a tap then just closes the screen.
            finish();
            return;
        }

        if (type == DETAIL) {//商品详情需要校验权限 010403 商品管理-修改
            // The callback gets "0" when allowed and "1" when denied. Any other value is treated
            // as a lookup failure. Cancel does nothing, and an allowed save always passes false,
            // so detail mode never continues to a new add.
            AuthPermissionsUtils.getAuthPermission(ProductDetailAndAddActivity.this, "010403", new SureCancelCallBack<String>() {
                @Override
                public void sure(String isAuth) {
                    if ("0".equals(isAuth)) {
                        toSave(false);
                    } else if ("1".equals(isAuth)) {
                        ToastUtils.showMessage(mContext, "无此权限");
                    } else {
                        ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            // Add mode needs no permission lookup and keeps the save-and-continue choice.
            toSave(isSaveContinue);
        }
    }

    /**
     * 保存页面信息
     **/
    private void toSave(boolean isSaveContinue) {
        // A branch store may add products only when the "canAddProductFlag" preference is "1".
        // Modifying an existing product is not blocked by this check.
        boolean isHeadFlag = ToolsUtils.isHeadStore();
        //如果不是总店且不可以新增，直接提示
        if (!isHeadFlag && !"1".equals(SharedPreferencesUtils.get("canAddProductFlag", ""))) {
            if (type == ADD) {
                ToastUtils.showMessage("没有新增商品的权限");
                return;
            }
        }

        //保存页面上所有的信息
        productBasicInfoFragment.setBean();
        productMoreInfoFragment.setBean();
        productColorSizeFragment.setBean();

        // Each string stays empty unless the color-size version has data for it. saveStart reads
        // the lengths of the color and size strings to pick colorSizeFlag.
        String dicData = "";
        String colorData = "";
        String sizeData = "";

        //颜色尺码key
        if (ToolsUtils.isColorSizeVersion()) {
            // The detail combinations are serialized as they are. Only the color and size lists
            // below are filtered.
            List<ColorSizeListBeanForServer> deTailData = productColorSizeFragment.getColorSizeList();
            List<ColorListBeanForServer> colorListData = productColorSizeFragment.getColorList();
            List<SizeListBeanForServer> sizeListData = productColorSizeFragment.getSizeList();

            Gson gson = new Gson();
            if (deTailData != null && deTailData.size() > 0) {
                // Gson writes the whole list as a JSON array, one object per color-size entry.
                dicData = gson.toJson(deTailData);
            }
            if (colorListData != null && colorListData.size() > 0) {
                Iterator<ColorListBeanForServer> it = colorListData.iterator();
                while (it.hasNext()) {
                    ColorListBeanForServer x = it.next();
                    // Entries with a blank code or the code "00" are removed through the iterator.
                    // If every entry is removed, colorData stays empty. The size list below uses
                    // the same rule.
                    if (StringUtils.isBlank(x.getColorcode()) || "00".equals(x.getColorcode())) {
                        it.remove();
                    }
                }
                // Checked again after filtering, because the removals may have emptied the list.
                if (colorListData.size() > 0) {
                    colorData = gson.toJson(colorListData);
                }
            }
            if (sizeListData != null && sizeListData.size() > 0) {
                Iterator<SizeListBeanForServer> it = sizeListData.iterator();
                while (it.hasNext()) {
                    SizeListBeanForServer x = it.next();
                    if (StringUtils.isBlank(x.getSizecode()) || "00".equals(x.getSizecode())) {
                        it.remove();
                    }
                }
                if (sizeListData.size() > 0) {
                    sizeData = gson.toJson(sizeListData);
                }
            }
        }

        // bean is filled by initIntentData or by the detail request. This guard stops a missing
        // bean from throwing on the field checks below.
        if (null == bean) {
            ToastUtils.showMessage("商品名称不能为空");
            return;
        }

        // Only in detail mode for a package-unit product (itemtype 6): the basic fragment must
        // report valid package data.
        if (isBigPackageUnit && !productBasicInfoFragment.isPackageFlag() && type == DETAIL) {
            ToastUtils.showMessage("请检查包装单位信息");
            return;
        }

        if (TextUtils.isEmpty(bean.getName())) {
            ToastUtils.showMessage("商品名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(bean.getBarcode())) {
            ToastUtils.showMessage("商品条码不能为空");
            return;
        }

        if (TextUtils.isEmpty(bean.getUnit())) {
            ToastUtils.showMessage("商品单位不能为空");
            return;
        }

        if (TextUtils.isEmpty(bean.getTypename())) {
            ToastUtils.showMessage("商品分类不能为空");
            return;
        }

        // Checks are made in order and stop at the first failure, so the user sees one message at
        // a time. For example, minstock 10 with maxstock 5 is rejected here even if later fields
        // are also wrong.
        if (bean.getMinstock() > bean.getMaxstock()) {
            ToastUtils.showMessage("库存下限不能大于库存上限");
            return;
        }

        // For package-unit products, a packagenum of -1 marks bad input and is checked before the
        // package id. 0 is rejected after it, and in detail mode a product cannot be its own
        // package.
        if (bean.getItemtype() == 6) {
            if (bean.getPackagenum() == -1) {
                ToastUtils.showMessage("请输入正确的包内数量");
                return;
            } else if (StringUtils.isEmpty(bean.getPackageid())) {
                ToastUtils.showMessage("包装单位包装信息不能为空");
                return;
            } else if (bean.getPackagenum() == 0) {
                ToastUtils.showMessage("包装单位商品包内数量不能为0");
                return;
            } else if (type == DETAIL && bean.getProductid().equals(bean.getPackageid())) {
                ToastUtils.showMessage("包装单位不能获取商品本身");
                return;
            }
        }

        // The supplier is required unless the "MustInputSupFlag" preference is set to something
        // other than "1". It defaults to "1", so it is required when the flag is unset.
        String isMustInput = (String) SharedPreferencesUtils.get("MustInputSupFlag", "1");
        if ("1".equals(isMustInput) && TextUtils.isEmpty(bean.getVendorname())) {
            ToastUtils.showMessage("商品的供应商不能为空");
            return;
        }

        //售价低于进价: "0" 禁止, 其他值允许并二次确认
        String isSaleLessIn = (String) SharedPreferencesUtils.get("SalePriceLessInpriceFlag", "1");
        // A sell price below the in price is blocked only when "SalePriceLessInpriceFlag" is "0".
        // Otherwise the dialog below must be confirmed before saving, and a cancel simply drops
        // the save.
        if (bean.getSellprice() < bean.getInprice()) {

            if ("0".equals(isSaleLessIn)) {//禁止,吐司提示
                ToastUtils.showMessage("商品售价不能低于进价");
            } else {//允许,二次提示弹框
                // Copied into final locals because the anonymous callback can only capture
                // effectively final variables, and the three strings were reassigned above.
                String finalDicData = dicData;
                String finalColorData = colorData;
                String finalSizeData = sizeData;
                TipsDialogV3 tipsDialogV3 = new TipsDialogV3(this, R.mipmap.icon_close_red, "消息提示", "商品售价低于进价,是否继续？", 1, new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String s) {
                        saveStart(finalDicData, finalColorData, finalSizeData, isSaveContinue);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                tipsDialogV3.show();
            }
        } else {
            // An equal or higher sell price goes straight to the request with no confirmation.
            saveStart(dicData, colorData, sizeData, isSaveContinue);
        }
    }

    /**
     * Formats with pattern "#", so the value is rounded to a whole number with no decimals. With
     * DecimalFormat's default HALF_EVEN, 12.5 gives "12" and 13.5 gives "14"; null gives "". Here
     * it is used only for logging.
     */
    public static String double2Str(Double prise) {
        if (prise == null) return "";
        return new DecimalFormat("#").format(prise);
    }

    /**
     * Sends the validated bean to addProduct. The same endpoint creates a product when the id
     * fields are null and updates one when they are set. The response is handled in the callback
     * below.
     */
    private void saveStart(String dicData, String colorData, String sizeData, boolean isSaveContinue) {

        // Encodes which lists are present: color only gives 1, size only gives 2, both give 3, and
        // neither gives 0. For example, colorData "[...]" with an empty sizeData gives 1.
        int colorSizeFlag = 0;
        if (colorData.length() > 0) {
            if (sizeData.length() > 0) {
                colorSizeFlag = 3;
            } else {
                colorSizeFlag = 1;
            }
        } else {
            if (sizeData.length() > 0) {
                colorSizeFlag = 2;
            } else {
                colorSizeFlag = 0;
            }
        }

        LogUtils.d("colorSizeFlag--->>>" + colorSizeFlag);

        LogUtils.d("getSellprice1--->>>" + double2Str(bean.getSellprice()));
        LogUtils.d("getSellprice3--->>>" + BigDecimal.valueOf(bean.getSellprice()));
        LogUtils.d("getSellprice2--->>>" + bean.getSellprice());

        // The progress dialog opened here is closed on every exit of the callback, whether
        // success, server error, parse failure or network failure.
        showCustomDialog(type == ADD ? "保存商品信息中..." : "修改商品信息中...");

        LogUtils.e("package ------------------>>>" + bean.getPackages());
        LogUtils.e("packageid ------------------>>>" + bean.getPackageid());
        LogUtils.e("packagenum ------------------>>>" + bean.getPackagenum());

        // Logs the whole bean as JSON before each save attempt, whatever the result turns out to
        // be.
        WriteErrorLogUtils.writeErrorLog(null, null, "添加商品", " bean:" + JSONObject.toJSONString(bean));

        // Copied to a final local so the callback's error logging can use it.
        int finalColorSizeFlag = colorSizeFlag;
        // In add mode, both the product id and the record id are sent as null. For a modify, they
        // carry the existing values. The color-size version switch is sent as "1" or "0".
        HttpUtil.getInstance().addProduct(
                type == ADD ? null : bean.getProductid(),
                bean.getHome(),
                bean.getBarcode(),
                bean.getBrandname(),
                bean.getTypename(),
                bean.getSelltype(),
                bean.getDeducttype(),
                bean.getDeductvalue() + "",
                bean.getVendorname(),
                bean.getInprice(),
                bean.getMprice1(),
                bean.getMprice2(),
                bean.getMprice3(),
                bean.getMinsellprice(),
                bean.getBatchqty(),
                bean.getPfprice1(),
                bean.getPfprice2(),
                bean.getPfprice3(),
                bean.getPricetype(),
                bean.getName(),
                bean.getQty(),
                bean.getSellprice(),
                bean.getCode(),
                bean.getPsprice(),
                bean.getUnit(),
                bean.getSize(),
                bean.getChangepriceflag(),
                bean.getDscflag(),
                bean.getPresentflag(),
                bean.getSellflag(),
                bean.getStockflag(),
                bean.getPromotionflag(),
                bean.getTypeid(),
                type == ADD ? null : "" + bean.getId(),
                dicData,
                colorData,
                sizeData,
                bean.getItemtype(),
                bean.getVendorid(),
                colorSizeFlag,
                bean.getItemstatus(),
                bean.getColorgroupid(),
                bean.getSizegroupid(),
                bean.getInitstorage(),
                ToolsUtils.isColorSizeVersion()?"1":"0",
                bean.getImageurl(),
                bean.getPackages(),
                bean.getPackageid(),
                getPackageNum(),//包内数量为0时传1
                "" + bean.getPointflag(),
                "" + bean.getPointbase(),
                "" + bean.getPointtype(),
                "" + bean.getValidday(),
                "" + bean.getPoint(),
                bean.getJoinrate(),
                bean.getShelves(),
                bean.getFabric(),
                bean.getLining(),
                bean.getComponent(),
                bean.getSeasons(),
                bean.getYears(),
                bean.getMaxstock(),
                bean.getMinstock(),
                bean.getSnflag(),
                bean.getSizedata(),
                bean.getCodes(),
                bean.getCustorderqtymin() + "",
                bean.getIsort(),
                bean.getComment(),
                bean.getCustorderflag(),
                bean.getLabelflag(),
                bean.getCustorderqtymax()+"",
                bean.getCustnewflag() + "",
                bean.getIntaxrate(),
                bean.getOuttaxrate(),
                bean.getShopapplyqtymax() + "",
                new Callback<ResponseBody>() {
                    // The outer try covers reading the body. A missing body or an IO error there
                    // leads to the generic failure toast. The inner try covers parsing and the
                    // result handling.
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for non-2xx responses, so that case ends
                            // in the outer catch.
                            String resStr =response.body().string();
                            try {
                                // Success needs a parsed result, retcode 0, and a retmsg that
                                // contains "成功". A retcode of 0 without that word still shows
                                // retmsg and is treated as a failure.
                                AddProductBean addResult = new Gson().fromJson(resStr, AddProductBean.class);
                                if (null != addResult) {
                                    if (addResult.getRetcode() == 0) {
                                        if (addResult.getRetmsg().contains("成功")) {
                                            dismissCustomDialog();
                                            // Add and modify are told apart by whether the bean
                                            // has a product id, which is set for detail loads and
                                            // copied in below after an add.
                                            if (TextUtils.isEmpty(bean.getProductid())) {
                                                ToastUtils.showMessage("新增商品成功");
                                                //添加ID赋值
                                                AddProductResultBean product = addResult.getData();
                                                // The server's new ids are written into the bean so
                                                // that listeners of AddProductEvent get the saved
                                                // product with its ids.
                                                bean.setProductid(product.getProductid());
                                                bean.setId(product.getId());
                                                EventBus.getDefault().post(new AddProductEvent(bean));

                                                ProductResultBean temp = new ProductResultBean();
                                                temp.setTypeid(bean.getTypeid());
                                                temp.setTypename(bean.getTypename());
                                                temp.setVendorid(bean.getVendorid());
                                                temp.setVendorname(bean.getVendorname());
                                                // Only type and vendor are stored. initIntentData
                                                // reads this "AddGoodBean" entry as the starting
                                                // bean for the next add, so those fields come
                                                // pre-filled.
                                                SharedPreferencesUtils.putBean("AddGoodBean", temp);

                                                // Save and continue opens a fresh add screen, with
                                                // the stored defaults, before this one finishes.
                                                if (isSaveContinue) {
                                                    startActivity(ProductDetailAndAddActivity.this, ADD, temp, 0, "");
                                                }
                                                finish();
                                                //原单位创建成功,开启快捷创建包装单位时按钮改为关闭
                                                if (!ToolsUtils.isColorSizeVersion() && SpHelpUtils.isFastCreatePackageUnit()) {
                                                    btSave.setText("关闭");
                                                }
                                            } else {
                                                // Listeners get the list position together with the
                                                // updated bean so they can replace that row.
                                                ToastUtils.showMessage("修改商品成功");
                                                EventBus.getDefault().post(new ModifyProductEvent(position, bean));
                                                finish();
                                            }
                                        } else {
                                            ToastUtils.showMessage(addResult.getRetmsg());
                                            dismissCustomDialog();
                                        }
                                    } else {
                                        ToastUtils.showMessage(addResult.getRetmsg());
                                        dismissCustomDialog();
                                    }
                                } else {
                                    // Reached when Gson returns null, for example for an empty
                                    // body. The same generic failure toast is used as for read
                                    // errors.
                                    writeErrorLog(null, dicData, colorData, sizeData, finalColorSizeFlag, "response == null");
                                    ToastUtils.showMessage(type == ADD ? "新增商品失败" : "修改商品失败");
                                    dismissCustomDialog();
                                }
                            } catch (Exception E) {
                                //兼容不返回商品信息的接口
                                NotCareResultBean resultBean = new Gson().fromJson(resStr,NotCareResultBean.class);
                                // Fallback when the body doesn't fit AddProductBean, or when a
                                // null field throws in the handling above. Only retmsg is shown.
                                ToastUtils.showMessage(resultBean.getRetmsg());
                                E.printStackTrace();
                                dismissCustomDialog();
                            }
                        } catch (Exception e) {
                            // Body read failures are logged with the same reason text as a null
                            // parse result.
                            writeErrorLog(null, dicData, colorData, sizeData, finalColorSizeFlag, "response == null");
                            ToastUtils.showMessage(type == ADD ? "新增商品失败" : "修改商品失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network or conversion failure: the throwable is logged with the bean
                        // fields, and the dialog is closed.
                        writeErrorLog(t, dicData, colorData, sizeData, finalColorSizeFlag, "");
                        ToastUtils.showMessage(type == ADD ? "新增商品失败" : "修改商品失败");
                        dismissCustomDialog();
                    }
                }
        );
    }

    /**
     * A package count of 0 is sent as "1". Any other value is sent with double formatting, so 12
     * becomes "12.0".
     */
    private String getPackageNum() {
        double packagenum = bean.getPackagenum();
        if (packagenum == 0) {
            return "1";
        } else {
            return packagenum + "";
        }
    }

    /**
     * Writes the endpoint path, the main bean fields joined with "--->>>", the color and size
     * JSON, the flag and the reason text s to the error log.
     */
    private void writeErrorLog(Throwable t, String dicData, String colorData, String sizeData, int colorSizeFlag, String s) {
        WriteErrorLogUtils.writeErrorLog(mContext, t, "prod-api/ZmSvr/bi/product/addProduct", (type == ADD ? null : bean.getProductid())
                        + "--->>>" + bean.getHome() +
                        "--->>>" + bean.getBarcode() +
                        "--->>>" + bean.getBrandname() +
                        "--->>>" + bean.getTypename() +
                        "--->>>" + bean.getSelltype() +
                        +bean.getDeducttype() +
                        bean.getDeductvalue() + ""
                        + bean.getVendorname() +
                        "--->>>" + bean.getInprice() + ""
                        + "--->>>" + bean.getMprice1() +
                        "--->>>" + bean.getMprice2() +
                        "--->>>" + bean.getMprice3() +
                        "--->>>" + bean.getMinsellprice() +
                        "--->>>" + bean.getBatchqty() +
                        "--->>>" + bean.getPfprice1() +
                        "--->>>" + bean.getPfprice2() +
                        "--->>>" + bean.getPfprice3() +
                        +bean.getPricetype() +
                        "--->>>" + bean.getName() +
                        "--->>>" + bean.getQty() + ""
                        + "--->>>" + bean.getSellprice() +
                        "--->>>" + bean.getCode() +
                        "--->>>" + bean.getPsprice() +
                        "--->>>" + bean.getUnit() +
                        "--->>>" + bean.getSize() +
                        "--->>>" + bean.getChangepriceflag() +
                        "--->>>" + bean.getDscflag() +
                        "--->>>" + bean.getPresentflag() +
                        "--->>>" + bean.getSellflag() +
                        "--->>>" + bean.getStockflag() +
                        "--->>>" + bean.getPromotionflag() +
                        "--->>>" + bean.getTypeid() +
                        "--->>>" + (type == ADD ? null : "" + bean.getId())
                        + dicData +
                        "--->>>" + colorData +
                        "--->>>" + sizeData +
                        "--->>>" + bean.getItemtype() +
                        "--->>>" + bean.getVendorid() +
                        "--->>>" + colorSizeFlag +
                        "--->>>" + bean.getItemstatus() +
                        "--->>>" + bean.getColorgroupid() +
                        "--->>>" + bean.getSizegroupid() +
                        "--->>>" + bean.getInitstorage() +
                        "--->>>" + (ToolsUtils.isColorSizeVersion()?"1":"0") +
                        "--->>>" + bean.getImageurl(), s);
    }

    private void writeErrorLogV2(Throwable t, String dicData, String colorData, String sizeData, int colorSizeFlag, String s) {
        WriteErrorLogUtils.writeErrorLog(mContext, t, "prod-api/ZmSvr/bi/product/addProduct", new Gson().toJson(bean), s);
    }

    /**
     * Results are matched by request code and result code, and only when data is present. A
     * cancelled picker with no data changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request 1 returns the size group and request 2 returns the color group. An empty
            // selection leaves the previous list in place.
            if (requestCode == 1 && resultCode == SelectColorGroupActivity.RESULT_CODE) {
                //设置 尺码 数据
                List<SelectColorGroupRootBean.DetailListBean> result_list = (List<SelectColorGroupRootBean.DetailListBean>) data.getSerializableExtra("result_color_group");
                String groupId = data.getStringExtra("result_color_group_name");
                String groupName = data.getStringExtra("result_color_group_id");
                if (result_list != null && result_list.size() > 0) {
                    // The list is created once and then cleared and refilled. The fragment is
                    // handed this same list instance each time.
                    if (null == sizeResultList) {
                        sizeResultList = new ArrayList<>();
                    }
                    sizeResultList.clear();
                    sizeResultList.addAll(result_list);
                    productColorSizeFragment.setSizeList(sizeResultList, groupId, groupName);
                }

            }
            if (requestCode == 2 && resultCode == SelectColorGroupActivity.RESULT_CODE) {
                //设置 颜色 数据
                List<SelectColorGroupRootBean.DetailListBean> result_list = (List<SelectColorGroupRootBean.DetailListBean>) data.getSerializableExtra("result_color_group");
                String groupId = data.getStringExtra("result_color_group_name");
                String groupName = data.getStringExtra("result_color_group_id");
                if (result_list != null && result_list.size() > 0) {
                    if (null == colorResultList) {
                        colorResultList = new ArrayList<>();
                    }
                    colorResultList.clear();
                    colorResultList.addAll(result_list);
                    productColorSizeFragment.setColorList(colorResultList, groupId, groupName);
                }

            }
            // The selected supplier goes to the basic fragment. This local bean hides the
            // activity's product bean inside this block.
            if (requestCode == ProductBasicInfoFragment.SELECT_GROCERS_REQUEST_CODE && resultCode == SelectGrocersActivity.RESULT_CODE) {
                //供应商更新
                SelectClientResultBean bean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
                productBasicInfoFragment.setGrocers(bean);
            }

            if (requestCode == ProductBasicInfoFragment.SELECT_PRODUCT_REQUEST_CODE && resultCode == SelectProductActivityV3.RESULT_CODE) {//选择商品作为包装单位商品
                ProductResultBean result_bean = (ProductResultBean) data.getSerializableExtra("result_list");
                // The selected product becomes the package product: its product id is copied into
                // packageid, which toSave later compares with the current product's id.
                result_bean.setPackageid(result_bean.getProductid());
                productBasicInfoFragment.setUnitProduct(result_bean);
            }

            // Package tab result. The position defaults to -1 when the extra is missing, and the
            // result is ignored when no package fragment was created.
            if (requestCode == 11 && resultCode == 100) {
                if (null != productPackageFragment) {
                    ProductResultBean packageUnitProduct = (ProductResultBean) data.getSerializableExtra("package_info");
                    int position = data.getIntExtra("position", -1);
                    productPackageFragment.setPackageResult(packageUnitProduct, position);
                }
            }
        }
    }

    /**
     * Must run after bean is final for this screen, because it derives isBigPackageUnit from the
     * bean's itemtype.
     */
    private void initViews() {
        //是否为包装单位商品
        if (null != bean) {
            isBigPackageUnit = bean.getItemtype() == 6;
        }
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        // Add mode shows the save-and-continue button. Detail mode relabels the save button as
        // modify, which leads to the same save path.
        if (type == ADD) {
            titleTextView.setText("商品新增");
            llBts.setVisibility(View.VISIBLE);
            btSaveContinue.setVisibility(View.VISIBLE);//新增需要展示保存并继续 按钮
        } else {
            titleTextView.setText("商品详情");
            llBts.setVisibility(View.VISIBLE);
            btSave.setText("修改");
        }

    }

    /**
     * Intent extra keys used by startActivity and read back in initIntentData.
     */
    public static final String POSITION = "POSITION";
    public static final String TYPE = "TYPE";
    public static final String BEAN = "BEAN";
    public static final String SCANCODE = "scanCode";
    /**
     * Values of the type extra. A missing type extra is treated as ADD.
     */
    public static final int ADD = 0;
    public static final int DETAIL = 1;
    private int type;
    private ProductResultBean bean;

    /**
     * Sends the bean as a Serializable extra. A bean with a non-blank product id opens detail
     * mode, whatever the type.
     */
    public static void startActivity(YunBaseActivity activity, int type, ProductResultBean bean, int position, String scanCode) {
        Intent intent = new Intent(activity, ProductDetailAndAddActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(BEAN, bean);
        intent.putExtra(POSITION, position);
        intent.putExtra(SCANCODE, scanCode);
        activity.startActivity(intent);
    }

    /**
     * Chooses the start path. With a product id, the tabs wait for the detail request; otherwise
     * they are built right away from the last saved defaults or an empty bean.
     */
    private void initIntentData(Intent intent) {
        if (null != intent) {
            // The type comes from the extra, but the data path below is chosen by the product id
            // alone.
            type = intent.getIntExtra(TYPE, ADD);//默认新增
            bean = (ProductResultBean) intent.getSerializableExtra(BEAN);
            position = intent.getIntExtra(POSITION, 0);
            scanCode = intent.getStringExtra(SCANCODE);
            // A blank or missing product id is treated as an add.
            if (null != bean && !StringUtils.isBlank(bean.getProductid())) {//进入详情请求接口
                getProductDel(bean.getProductid());
            } else {//进入新增,加载tab
                if (null == bean) {
                    bean = new ProductResultBean();
                }
                //新增,取上次新增商品保存的分类,供应商字段信息作为默认数据
                ProductResultBean historyBean = SharedPreferencesUtils.getBean("AddGoodBean", null, ProductResultBean.class);
                // When stored defaults exist, they replace any bean from the Intent, including one
                // that has no product id.
                if (null != historyBean) {
                    this.bean = historyBean;
                }
                // Views are set up before the pager because initViews sets isBigPackageUnit, while
                // the pager itself reads bean and type.
                initViews();
                initViewPager();


            }
        }
    }


    /**
     * 商品详情
     *
     * @param productid 商品ID
     */

    private void getProductDel(String productid) {
        // Sends the product id, the "store_bs_id" preference, the app version code and "1". The
        // call is bound to DESTROY, so a late reply after the screen closes is dropped.
        String version = DeviceUtil.getAppVersionCode(BYCMAppliction.getContext()) + "";
        showCustomDialog();
        RetrofitApi.getApi()
                .getProductDetail(productid, (String) SharedPreferencesUtils.get("store_bs_id", ""), version, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<ColorSizeRootBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<ColorSizeRootBean> response) {
                        // With retcode 0, the server's productInfo replaces the bean, or an empty
                        // bean when it is absent. On other codes, the current bean is kept and
                        // retmsg is shown.
                        if (null != response) {
                            if (response.getRetcode() == 0) {
                                bean = response.getData().getProductInfo();
                                if(null == bean){
                                    bean = new ProductResultBean();
                                }
                            } else {
                                if (null == bean) {
                                    bean = new ProductResultBean();
                                }
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        }
                        // Views and tabs are built even after a server error, so the screen still
                        // opens with whatever bean is held.
                        initViews();
                        initViewPager();
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On a request failure, only the dialog is closed and a message is shown.
                        // initViews and initViewPager are not called here.
                        LogUtils.e(e.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取颜色尺码失败");
                    }
                });
    }

    public boolean getGoodsSaveAgein() {
        return goodsSaveAgein;
    }


    /**
     * Pages and their titles are kept index-aligned. The adapter takes its count from the titles
     * and its pages from this list.
     */
    private List<YunBaseFragment> fragments = new ArrayList<>();

    private List<String> stringArray = new ArrayList<>();

    /**
     * Creates new fragment instances from the current bean and type each time. The four base pages
     * are added in a fixed order that filterShowTabCount relies on when it removes pages by index.
     */
    private void initViewPager() {
        productBasicInfoFragment = ProductBasicInfoFragment.instance(bean, type, scanCode);
        productMoreInfoFragment = ProductMoreInfoFragment.instance(bean, type);
        productColorSizeFragment = ProductColorSizeFragment.instance(bean, type);
        productRepertoryFragment = ProductRepertoryFragment.instance(bean, type);
        // Clearing first keeps a rebuild from onNewIntent from adding duplicate pages and tabs.
        fragments.clear();
        stringArray.clear();
        tabLayout.removeAllTabs();
        fragments.add(productBasicInfoFragment);
        fragments.add(productMoreInfoFragment);
        fragments.add(productColorSizeFragment);
        fragments.add(productRepertoryFragment);

        // Titles come from the string array resource and are then trimmed by filterShowTabCount so
        // they match the pages that remain.
        String[] stringArrays = getResources().getStringArray(R.array.tab_product_add_color);
        stringArray.addAll(Arrays.asList(stringArrays));
        //过滤处理多规格版
        filterShowTabCount();

        //版本判断，如果开启快速创建包装单位，且打开服务
        if (!ToolsUtils.isColorSizeVersion() && SpHelpUtils.isFastCreatePackageUnit()) {
            // Adds the package tab last when quick package-unit creation is on in the
            // non-color-size version. It is left out when viewing an existing package-unit
            // product.
            if (type != DETAIL || bean.getItemtype() != 6) {
                //包装单位商品的详情不加载包装单位页
                productPackageFragment = ProductPackageInfoFragment.instance(bean, type);
                fragments.add(productPackageFragment);
                stringArray.add("包装单位");
            }
        }


        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        //添加Tab
        for (String title : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        //给ViewPager填充数据
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());

        // The offscreen limit is set to the page count so that every created page stays retained
        // while switching tabs.
        viewpager.setAdapter(fragmentAdapter);
        //设置缓存页数

        viewpager.setOffscreenPageLimit(stringArray.size());

        //TabLayout和ViewPager关联

        tabLayout.setupWithViewPager(viewpager);
        // Always opens on the first page, the basic info, which is the page the Enter key handling
        // targets.
        viewpager.setCurrentItem(0);
    }


    /**
     * Reads the activity's fragments and stringArray directly, so both lists must be complete and
     * the same size before setAdapter is called.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The position indexes fragments in the order initViewPager added them, after filtering.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return stringArray.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringArray.get(position);
        }
    }

    /**
     * Returns null until initViewPager has run.
     */
    public ProductMoreInfoFragment getProductMoreInfoFragment() {
        return productMoreInfoFragment;
    }

    /**
     * Returns null when the package tab was not added.
     */
    public ProductPackageInfoFragment getProductPackageInfoFragment() {
        return productPackageFragment;
    }


    /**
     * Relies on the order basic, more, color-size, repertory. Add mode drops the last page, then
     * also the color-size page unless in the color-size version, leaving basic and more. Detail
     * mode without the color-size version removes the second-to-last page, leaving basic, more and
     * repertory.
     */
    private void filterShowTabCount() {
        if (type == ADD) {//新增
            //不显示库存,余额,库存上下限
            fragments.remove(fragments.size() - 1);
            stringArray.remove(stringArray.size() - 1);

            if (!ToolsUtils.isColorSizeVersion()) {//非彩码版
                //不显示颜色尺码
                fragments.remove(fragments.size() - 1);
                stringArray.remove(stringArray.size() - 1);
            }
        }else {//详情
            if (!ToolsUtils.isColorSizeVersion()) {//非彩码版
                //不显示颜色尺码
                fragments.remove(fragments.size() - 2);
                stringArray.remove(stringArray.size() - 2);
            }
        }
    }

    /**
     * Filled by onActivityResult and shared with the color-size fragment for the size and color
     * groups.
     */
    private List<SelectColorGroupRootBean.DetailListBean> sizeResultList;
    private List<SelectColorGroupRootBean.DetailListBean> colorResultList;

    /**
     * Enter key-down events are always consumed. Only on the first page are they forwarded to the
     * basic fragment, and on other pages they are swallowed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (viewpager.getCurrentItem()) {
                case 0:
                    if(null != productBasicInfoFragment){
                        productBasicInfoFragment.enterKeyAction();
                    }
                    break;
            }
            return true;

        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Umeng session timing: resume and pause calls are made in pairs so visit durations are
     * counted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Asks for confirmation first. The delete request runs only on sure, and cancel does nothing.
     */
    private void clickDelete() {
        new DeleteDialog(this, "确定删除该商品？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void value) {
                showCustomDialog("删除商品中...");
                // Bound to DESTROY, so a reply that arrives after the screen is gone is not
                // delivered.
                RetrofitApi.getApi().deleteProduct(bean.getProductid())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(ProductDetailAndAddActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new YunObserver<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                dismissCustomDialog();
                                // Success is judged by the result's string form containing "成功".
                                // Any other reply, including null, shows the failure message and
                                // keeps the screen open.
                                if (result != null && result.toString().contains("成功")) {
                                    ToastUtils.showMessage("删除商品成功");
                                    // No product in the event: the list drops the row at position.
                                    EventBus.getDefault().post(new ModifyProductEvent(position, null));
                                    finish();
                                } else {
                                    ToastUtils.showMessage("删除商品失败");
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                dismissCustomDialog();
                                ToastUtils.showMessage("删除商品失败");
                            }
                        });
            }

            @Override
            public void cancel() {
            }
        }).show();
    }
}
