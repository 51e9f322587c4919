/*
 * Shows and edits a product's color and size setup. The mode and the ProductResultBean come from
 * the arguments, and the header is filled from the bean. For a product with an id, its color-size
 * rows and chosen groups are fetched into a RecyclerView adapter. Choosing a color or size group
 * opens SelectColorGroupActivity, and setColorList and setSizeList rebuild the rows as a
 * color-by-size grid. The row list, selectedColorList, selectedSizeList, the group names and ids,
 * and canSelectOtherGroup are shared by these paths and read back through getColorSizeList,
 * getColorList, getSizeList and setBean. A control mode from 0 to 3 enables or disables the color
 * and size rows.
 */
package com.jalrevo.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.adapter.RepertoryColorSizeAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.ProductInfoChangeEvent;
import com.jalrevo.event.RefreshIeventEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ColorListBeanForServer;
import com.jalrevo.module.ColorSizeListBeanForServer;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SelectColorGroupRootBean;
import com.jalrevo.module.SizeListBeanForServer;
import com.jalrevo.module.StoreRootBean;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.SelectColorGroupActivity;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mContext, inherited from YunBaseFragment, supplies the loading dialogs, the picker context and
 * activity-lifecycle binding. bindUntilEvent on the fragment itself ties the color-size request to
 * the fragment's own destruction.
 */
public class ProductColorSizeFragment extends YunBaseFragment {

    @BindView(R.id.rl_select_color)
    RelativeLayout rlSelectColor;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.iv_color_arrow)
    ImageView ivColorArrow;
    @BindView(R.id.rl_select_size)
    RelativeLayout rlSelectSize;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.iv_size_arrow)
    ImageView ivSizeArrow;
    @BindView(R.id.rv_color_size)
    RecyclerView rvColorSize;

    @BindView(R.id.rl_face_material)
    RelativeLayout rlFaceMaterial;
    @BindView(R.id.tv_face_material)
    TextView tvFaceMaterial;
    @BindView(R.id.view_face)
    View viewFace;

    @BindView(R.id.rl_in_material)
    RelativeLayout rlInMaterial;
    @BindView(R.id.tv_in_material)
    TextView tvInMaterial;
    @BindView(R.id.view_in)
    View viewIn;

    @BindView(R.id.rl_element)
    RelativeLayout rlElement;
    @BindView(R.id.tv_element)
    TextView tvElement;
    @BindView(R.id.view_element)
    View viewElement;

    @BindView(R.id.rl_season)
    RelativeLayout rlSeason;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.view_season)
    View viewSeason;

    @BindView(R.id.rl_years)
    RelativeLayout rlYears;
    @BindView(R.id.tv_years)
    TextView tvYears;

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @BindView(R.id.iv_product_icon)
    ImageView ivProductIcon;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_bar_code)
    TextView tvBarCode;
    @BindView(R.id.tv_color_size)
    TextView tvColorSize;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.rl_gl_color)
    RelativeLayout rl_gl_color;//颜色尺码
    @BindView(R.id.tv_colorGl)
    TextView tv_colorGl;

    /**
     * Argument keys read back by initIntentData; instance() is the only shown place that writes
     * them.
     */
    public static final String TYPE = "TYPE";
    public static final String BEAN = "BEAN";
    /**
     * Mode values stored in type. Any type other than DETAIL is forced to control mode 0 in
     * setBasicInfo. DETAIL blocks group edits for non-head stores and requires loaded color-size
     * data before clickColorSize goes on.
     */
    public static final int ADD = 0;
    public static final int DETAIL = 1;//详情模式
    private Unbinder unbinder;
    /**
     * Created once in initRecycler and kept across view re-creation. Its list is the single set of
     * color-size rows that every builder and getter reads. It is null until initRecycler runs.
     */
    private RepertoryColorSizeAdapter adapter;
    private int type;
    private ProductResultBean bean;
    private boolean isLoadDataCompleted = false;
    private boolean isCreateView = false;
    /**
     * Set only in handlerResponse once the response carries data; clickColorSize refuses DETAIL
     * edits until then.
     */
    private boolean loadColorSize = false;//是否成功获取到了颜色尺码
    /**
     * Kept in step with the grid. Entries are added for each new color and removed when their name
     * drops out of a new selection. A non-empty server list replaces the whole contents.
     */
    private List<ColorSizeRootBean.SelectedListBean> selectedColorList = new ArrayList();//已选择颜色组的合集

    /**
     * Name and id of the current color group, set by getColorGroup from the server or by
     * setColorList. Both are passed back to SelectColorGroupActivity, and setBean copies the id
     * into the bean.
     */
    private String colorGroup;
    private String colorGroupId;
    /**
     * Size counterpart of selectedColorList. It is filled by handlerResponse and
     * getFinishAddSizeList, and it decides whether new colors get real sizes or the placeholder
     * size.
     */
    private List<ColorSizeRootBean.SelectedListBean> selectedSizeList = new ArrayList<>();//已选择尺码组的合集
    /**
     * Name and id of the current size group, set by getSizeGroup or setSizeList and used the same
     * way as the color group fields.
     */
    private String sizeGroup;
    private String sizeGroupId;
    /**
     * Copy of the bean's barcode taken in setData; filterCsCode compares row codes against it.
     */
    private String barcode;
    /**
     * Cleared only when the server reports isOK as "1". When false, clickColorSize refuses edits,
     * and the flag is also passed to SelectColorGroupActivity with each group request.
     */
    private boolean canSelectOtherGroup = true;//能否选择其他组 true 可以 false 不能
    private boolean showMoreFlag;
    /**
     * Becomes true on the first successful plugins response, whatever its retcode. After that,
     * taps use pluginsList without another request. A failed request leaves it false, so the next
     * tap retries.
     */
    private boolean loadPluginsFlag;
    /**
     * Holds entries of all three attribute kinds; getFilterList picks one kind by getType.
     */
    private List<StoreRootBean.DataBean.SidBean> pluginsList;
    private List<String> yearsList;
    /**
     * Root view inflated once and reused when onCreateView runs again, so the bound views keep
     * their text and the RecyclerView keeps its adapter.
     */
    private View fragment_product_color_size;
    /**
     * Labels for the control mode. Their positions 0 to 3 are the colorsizeflag values used by
     * setColorsizeflag and clicgl, so the order must match.
     */
    private List<String> colorglList=new ArrayList<>();

    /**
     * Puts the mode and the product into the arguments. The bean is stored as a Serializable and
     * read back with getSerializable in initIntentData.
     */
    public static ProductColorSizeFragment instance(ProductResultBean bean, int type) {
        ProductColorSizeFragment fragment = new ProductColorSizeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putSerializable(BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            //如果container为null，我们就认为其实还没准备好展示
            return null;
        }
        // Inflation happens only once per fragment instance; later calls reuse the same root view.
        if (fragment_product_color_size == null) {
            fragment_product_color_size = inflater.inflate(R.layout.fragment_product_color_size, container, false);
        }
        // Binding runs on every creation because onDestroyView unbinds, so the Unbinder is
        // replaced each time.
        unbinder = ButterKnife.bind(this, fragment_product_color_size);
        // initIntentData must run first, because every later step reads type and bean.
        initIntentData();
        initViews();
        // setBasicInfo runs before initRecycler, so the filterCsCode call inside setData finds no
        // adapter and returns. The request that initData starts answers through the main thread
        // after this method finishes, by which time initRecycler has created the adapter.
        setBasicInfo();
        initData();
        initRecycler();
        // Registration pairs with unregister in onDestroyView, keeping one registration per
        // created view.
        registerEvent();
        isCreateView = true;
        return fragment_product_color_size;
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every BaseEvent on the main thread at priority 100, but reacts only to
     * ProductInfoChangeEvent by redrawing the header from the current bean.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof ProductInfoChangeEvent) {
            setData();
        }
    }

    /**
     * Refills the header, material, season and year fields from the bean. It also clears the group
     * names, realigns the row codes with the barcode and reapplies the control mode.
     */
    @SuppressLint("SetTextI18n")
    private void setData() {
        // The image path is appended to a fixed host prefix; the same placeholder covers both
        // loading and errors.
        Glide.with(this)
                .load("http://images.example/" +bean.getImageurl())
                .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                .into(ivProductIcon);
        // The preview tap is wired only when the image path is non-blank and longer than eight
        // characters; shorter paths leave the icon without this listener.
        if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
            ivProductIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(mContext, bean.getImageurl()));
        }
        tvProductName.setText("品名:" + ToolsUtils.setTextViewContent(bean.getName()));
        tvBarCode.setText("条码:" + ToolsUtils.setTextViewContent(bean.getBarcode()));
        tvUnit.setText("单位:" + ToolsUtils.setTextViewContent(bean.getUnit()));
        tvPrice.setText("售价:" + UIUtils.getEndPrice(bean.getSellprice()));
        // Group names are cleared here and filled again only by getColorGroup, getSizeGroup,
        // setColorList or setSizeList.
        tvSize.setText("");
        tvColor.setText("");
        // The field must hold the new barcode before filterCsCode runs, because that method
        // compares codes against it and rebuilds them from it.
        barcode = bean.getBarcode();
        //根据当前条码重新生成csCode
        filterCsCode();
        tvFaceMaterial.setText(ToolsUtils.setTextViewContent(bean.getFabric()));
        tvInMaterial.setText(ToolsUtils.setTextViewContent(bean.getLining()));
        tvElement.setText(ToolsUtils.setTextViewContent(bean.getComponent()));
        tvSeason.setText(ToolsUtils.setTextViewContent(bean.getSeasons()));
        tvYears.setText(ToolsUtils.setTextViewContent(bean.getYears()));
        // Reapplies the mode, which enables or disables the color and size rows and posts a
        // RefreshIeventEvent.
        setColorsizeflag(bean.getColorsizeflag());
        // An isOK of "1" disables the mode row and gives it the disabled background, so the mode
        // can no longer be picked.
        if (StringUtils.isNotBlank(bean.getIsOK()) && bean.getIsOK().equals("1")) {
            rl_gl_color.setEnabled(false);
            rl_gl_color.setBackgroundResource(R.drawable.shape_blue_line_white_body2);
        }

    }

    /**
     * 根据条码重新生成csCode
     *
     */
    private void filterCsCode() {
        // Has an effect only after initRecycler; before that there are no rows to realign.
        if (adapter == null) {
            return;
        }
        List<ColorSizeRootBean.ColorsizelistBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            // Each code is taken as barcode plus a four-character suffix, so every cscode must be
            // at least four characters long. Only the first row is checked: if its prefix already
            // equals the barcode, all rows are left as they are.
            String cscode = list.get(0).getCscode();
            String s = cscode.substring(0, cscode.length() - 4);
            if (s.equals(barcode)) {
                return;
            }
            // Example: barcode "B77" and row code "A120102" give prefix "A12", which differs, so
            // the row becomes "B77" + "0102" = "B770102".
            for (ColorSizeRootBean.ColorsizelistBean bean : list) {
                String s1 = bean.getCscode().substring(bean.getCscode().length() - 4);
                bean.setCscode(barcode + s1);
            }
            // Pushes the rewritten rows to the adapter so the list shows the new codes.
            adapter.notifyColorSizeChanged(list);
        }

    }

    /**
     * Without arguments, type stays 0 (ADD) and bean stays null.
     */
    private void initIntentData() {
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
            bean = (ProductResultBean) getArguments().getSerializable(BEAN);
        }
    }


    /**
     * One handler for all tappable rows. A row disabled by setColorsizeflag or setData does not
     * deliver taps here.
     */
    @OnClick({R.id.rl_select_color, R.id.rl_select_size, R.id.rl_color_size, R.id.ll_more, R.id.rl_face_material, R.id.rl_in_material, R.id.rl_element, R.id.rl_season, R.id.rl_years,R.id.rl_gl_color})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_color:
                // In DETAIL mode only a head store may change groups, and other stores get no
                // feedback. Without a barcode no group can be chosen, since row codes are built
                // from the barcode.
                if(type == DETAIL && !ToolsUtils.isHeadStore()){
                    return;
                }
                if (TextUtils.isEmpty(bean.getBarcode())) {
                    ToastUtils.showMessage("请先生成商品条码");
                    return;
                }
                clickColorGroup();
                break;
            case R.id.rl_select_size:
                if (type == DETAIL && !ToolsUtils.isHeadStore()) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getBarcode())) {
                    ToastUtils.showMessage("请先生成商品条码");
                    return;
                }
                clickSizeGroup();
                break;
            case R.id.rl_color_size:
                clickColorSize();
                break;
            case R.id.ll_more:
                // Each tap flips showMoreFlag, shows or hides the extra attribute rows, and swaps
                // the arrow icon.
                showMoreFlag = !showMoreFlag;
                if (showMoreFlag) {
                    showMoreInfo(View.VISIBLE);
                    ivMore.setImageResource(R.mipmap.icon_up);
                } else {
                    showMoreInfo(View.GONE);
                    ivMore.setImageResource(R.mipmap.icon_down);
                }
                break;
            case R.id.rl_face_material:
                // The numbers 1, 2 and 3 are the SidBean type values for face material, lining and
                // component.
                clickPlugins(1);
                break;
            case R.id.rl_in_material:
                clickPlugins(2);
                break;
            case R.id.rl_element:
                clickPlugins(3);
                break;
            case R.id.rl_season:
                clickSeason();
                break;
            case R.id.rl_years:
                clickYears();
                break;
            case R.id.rl_gl_color:
                clicgl();
                break;
        }
    }

    private void clickPlugins(int type) {
        // The first tap triggers getOtherInfo, which shows the picker once the data arrives. Once
        // data is loaded, an empty list makes later taps do nothing.
        if (!loadPluginsFlag) {
            //请求数据
            getOtherInfo(type);
        } else {
            if (pluginsList != null && pluginsList.size() > 0) {
                showPluginsPop(type);
            }
        }
    }

    private void clickSeason() {
        // A fresh four-season picker is built on each tap with no preselection. The chosen label
        // goes into tvSeason and reaches the bean only when setBean runs.
        List<String> list = new ArrayList<>();
        list.add("春季");
        list.add("夏季");
        list.add("秋季");
        list.add("冬季");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            String s = list.get(options1);
            tvSeason.setText(s);
        }).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    private void clickYears() {
        // Uses the shared 1900 to 2079 list and preselects the bean's year, or the current year
        // when the bean has none.
        initYearsList();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            String s = yearsList.get(options1);
            tvYears.setText(s);
        }).build();
        pvOptions.setPicker(yearsList);
        pvOptions.setSelectOptions(getSelectYearIndex());
        pvOptions.show();
    }
    private void clicgl() {
        initYearsList();
        // The picked position is stored directly as the bean's colorsizeflag and applied at once,
        // so colorglList's order must equal the flag values. The picker opens on the bean's
        // current flag.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            String s = colorglList.get(options1);
            bean.setColorsizeflag(options1);
            setColorsizeflag(options1);
        }).build();
        pvOptions.setPicker(colorglList);
        pvOptions.setSelectOptions(bean.getColorsizeflag());
        pvOptions.show();
    }

    private void setColorsizeflag(int colorsizeflag) {
        // Mode 0 disables both rows and posts RefreshIeventEvent(0). Mode 1 enables color only, 2
        // enables size only and 3 enables both, and these three post RefreshIeventEvent(1). Any
        // other value changes nothing and posts no event.
        switch (colorsizeflag){
            case 0:
                rlSelectColor.setEnabled(false);
                rlSelectSize.setEnabled(false);
                rlSelectColor.setBackgroundResource(R.drawable.shape_blue_line_white_body2);
                rlSelectSize.setBackgroundResource(R.drawable.shape_blue_line_white_body2);
                EventBus.getDefault().post(new RefreshIeventEvent(0));
                tv_colorGl.setText("不管");
                break;
            case 1:
                rlSelectColor.setEnabled(true);
                rlSelectSize.setEnabled(false);
                rlSelectColor.setBackgroundResource(R.drawable.shape_blue_line_white_body);
                rlSelectSize.setBackgroundResource(R.drawable.shape_blue_line_white_body2);
                EventBus.getDefault().post(new RefreshIeventEvent(1));
                tv_colorGl.setText("只管颜色");
                break;
            case 2:
                rlSelectColor.setEnabled(false);
                rlSelectSize.setEnabled(true);
                rlSelectColor.setBackgroundResource(R.drawable.shape_blue_line_white_body2);
                rlSelectSize.setBackgroundResource(R.drawable.shape_blue_line_white_body);
                EventBus.getDefault().post(new RefreshIeventEvent(1));
                tv_colorGl.setText("只管尺码");
                break;
            case 3:
                rlSelectColor.setEnabled(true);
                rlSelectSize.setEnabled(true);
                rlSelectColor.setBackgroundResource(R.drawable.shape_blue_line_white_body);
                rlSelectSize.setBackgroundResource(R.drawable.shape_blue_line_white_body);
                EventBus.getDefault().post(new RefreshIeventEvent(1));
                tv_colorGl.setText("颜色尺码");
                break;
        }
    }

    private int getSelectYearIndex() {
        // Finds the bean's year, or the current year when the bean has none, in yearsList and
        // returns its position; since the list starts at 1900, "1950" gives 50. If nothing
        // matches, the loop ends with index equal to the list size, 180.
        int index = 0;
        String nowYear = TimeUtils.getNowYear(new Date()) + "";
        if (bean != null && StringUtils.isNotBlank(bean.getYears())) {
            nowYear = bean.getYears();
        }
        for (String s : yearsList) {
            if (nowYear.equals(s)) {
                return index;
            }
            index++;
        }
        return index;
    }

    private void initYearsList() {
        // Fills the list only once; the early return keeps repeated taps from appending a second
        // copy. It holds 180 strings, "1900" through "2079".
        if (yearsList == null) {
            yearsList = new ArrayList<>();
        }
        if (yearsList.size() > 0) {
            return;
        }
        for (int i = 1900; i < 2080; i++) {
            yearsList.add(i + "");
        }
    }

    /**
     * 获取其他数据
     */
    private void getOtherInfo(int type) {
        // The dialog opened here is dismissed at the end of onSuccess and in onFailure.
        mContext.showCustomDialog("获取数据中...");
        // Requests the "other" plugin category, bound to the host activity's DESTROY event. The
        // type argument is captured so the picker for the tapped row opens after loading.
        RetrofitApi.getApi().getPlugins("[\"other\"]")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StoreRootBean>() {
                    @Override
                    public void onSuccess(StoreRootBean response) {
                        // Marked as loaded before any check, so a non-zero retcode or empty data
                        // still stops later taps from requesting again.
                        loadPluginsFlag = true;
                        //数据请求完显示弹窗
                        if (response != null) {
                            // Only retcode 0 counts as data; otherwise the server's message is
                            // shown.
                            if (response.getRetcode() == 0) {
                                StoreRootBean.DataBean data = response.getData();
                                if (data != null) {
                                    pluginsList = data.getOther();
                                    if (pluginsList != null && pluginsList.size() > 0) {
                                        showPluginsPop(type);
                                    } else {
                                        ToastUtils.showMessage("暂无数据");
                                    }
                                } else {
                                    ToastUtils.showMessage("获取数据失败");
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("获取数据失败");
                        }
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // loadPluginsFlag stays false here, so the next tap retries the request.
                        ToastUtils.showMessage("获取数据失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * 弹出框
     */
    private void showPluginsPop(int type) {
        // Values other than 1, 2 and 3 show nothing.
        switch (type) {
            case 1:
                showFaceMaterialPop(type);
                break;
            case 2:
                showInMaterialPop(type);
                break;
            case 3:
                showElementPop(type);
                break;
        }
    }

    /**
     * 面料
     */
    private void showFaceMaterialPop(int type) {
        // Lists only type 1 entries. The picked entry's name goes into tvFaceMaterial and reaches
        // the bean through setBean.
        List<StoreRootBean.DataBean.SidBean> list = getFilterList(type);
        if (list.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                String name = list.get(options1).getName();
                tvFaceMaterial.setText(name);
            }).build();
            pvOptions.setPicker(list);
            pvOptions.show();
        } else {
            ToastUtils.showMessage("暂无可选择的面料");
        }
    }

    /**
     * 里料
     */
    private void showInMaterialPop(int type) {
        // Same flow as the face material picker, for type 2 entries written into tvInMaterial.
        List<StoreRootBean.DataBean.SidBean> list = getFilterList(type);
        if (list.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                String name = list.get(options1).getName();
                tvInMaterial.setText(name);
            }).build();
            pvOptions.setPicker(list);
            pvOptions.show();
        } else {
            ToastUtils.showMessage("暂无可选择的里料");
        }
    }

    /**
     * 成分
     */
    private void showElementPop(int type) {
        // Same flow for type 3 entries written into tvElement.
        List<StoreRootBean.DataBean.SidBean> list = getFilterList(type);
        if (list.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                String name = list.get(options1).getName();
                tvElement.setText(name);
            }).build();
            pvOptions.setPicker(list);
            pvOptions.show();
        } else {
            ToastUtils.showMessage("暂无可选择的成分");
        }
    }

    /**
     * 根据类型，获取对应的集合
     */
    private List<StoreRootBean.DataBean.SidBean> getFilterList(int type) {
        // pluginsList must be non-null here; both callers reach this only after finding it
        // non-empty. The result is a new list, which is empty when no entry has the given type.
        List<StoreRootBean.DataBean.SidBean> list = new ArrayList<>();
        for (StoreRootBean.DataBean.SidBean bean : pluginsList) {
            if (type == bean.getType()) {
                list.add(bean);
            }
        }
        return list;
    }

    private void clickColorSize() {
        // The checks run in this order: DETAIL without head-store rights, missing barcode, DETAIL
        // without loaded color-size data, then a product locked by business data.
        if (type == DETAIL && !ToolsUtils.isHeadStore()) {
            return;
        }
        if (TextUtils.isEmpty(bean.getBarcode())) {
            ToastUtils.showMessage("请先生成商品条码");
            return;
        }
        if(type == DETAIL && !loadColorSize){
            ToastUtils.showMessage("获取颜色尺码信息失败");
            return;
        }
        //已有业务数据操作不能操作其他分组
        if (!canSelectOtherGroup) {
            ToastUtils.showMessage("已有业务数据，不能修改");
            return;
        }
        selectColorSize();
    }

    private void selectColorSize() {
    }

    /**
     * 尺寸组
     */
    private void clickSizeGroup() {
        // Request code 1 marks the size selection, and a missing product id is passed as an empty
        // string. The current selection, group name, lock flag and group id go along with the
        // request.
        SelectColorGroupActivity.startActivityForResult(mContext,
                1,
                TextUtils.isEmpty(bean.getProductid()) ? "" : bean.getProductid(),
                SelectColorGroupActivity.SIZE,
                selectedSizeList,
                sizeGroup,
                canSelectOtherGroup,
                sizeGroupId);
    }

    /**
     * 颜色组
     */
    private void clickColorGroup() {
        // Request code 2 marks the color selection; the other arguments mirror clickSizeGroup.
        SelectColorGroupActivity.startActivityForResult(mContext, 2,
                TextUtils.isEmpty(bean.getProductid()) ? "" : bean.getProductid(),
                SelectColorGroupActivity.COLOR,
                selectedColorList,
                colorGroup,
                canSelectOtherGroup,
                colorGroupId);
    }

    private void initViews() {
        // The more-info toggle is shown only in the color-size version; otherwise it keeps the
        // layout's own visibility.
        if (ToolsUtils.isColorSizeVersion()) {
            llMore.setVisibility(View.VISIBLE);
        }
    }

    private void showMoreInfo(int flag) {
        // Applies one visibility to the five extra attribute rows and the four dividers between
        // them; the years row has no divider of its own.
        rlFaceMaterial.setVisibility(flag);
        viewFace.setVisibility(flag);
        rlInMaterial.setVisibility(flag);
        viewIn.setVisibility(flag);
        rlElement.setVisibility(flag);
        viewElement.setVisibility(flag);
        rlSeason.setVisibility(flag);
        viewSeason.setVisibility(flag);
        rlYears.setVisibility(flag);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public List<ColorSizeListBeanForServer> getColorSizeList() {
        // Builds the upload rows from the adapter list; a missing or empty list gives an empty
        // result.
        List<ColorSizeListBeanForServer> list = new ArrayList<>();
        if (adapter != null) {
            List<ColorSizeRootBean.ColorsizelistBean> allList = adapter.getList();
            if (allList != null && allList.size() > 0) {
                String productid = TextUtils.isEmpty(bean.getProductid()) ? "" : bean.getProductid();
                // The suffix length is the first row's sizecode length plus its colorcode length,
                // and equals tells whether that row's prefix already matches the barcode. Example:
                // cscode "P1000102" with codes "01" and "02" gives suffix length 4 and prefix
                // "P100", so with barcode "P100" the codes are sent unchanged.
                boolean equals = bean.getBarcode().equals(allList.get(0).getCscode().substring(0, allList.get(0).getCscode().length() -
                        (allList.get(0).getSizecode().length() + allList.get(0).getColorcode().length())));
                // The loop variable shadows the bean field, which is why the barcode is read
                // through this.bean and the product id through productid.
                for (ColorSizeRootBean.ColorsizelistBean bean : allList) {
                    ColorSizeListBeanForServer server = new ColorSizeListBeanForServer();
                    //只上传数量不小于0的
                    if (bean.getBatchqty() >= 0) {
                        server.setColorcode(bean.getColorcode());
                        // When the prefix differs, each code becomes the current barcode plus that
                        // row's suffix, using the first row's suffix length for every row.
                        if (!equals) {
                            server.setCscode(this.bean.getBarcode() + bean.getCscode().substring(bean.getCscode().length() - (allList.get(0).getSizecode().length() + allList.get(0).getColorcode().length())));
                        } else {
                            server.setCscode(bean.getCscode());
                        }
                        server.setProductid(productid);
                        server.setCscodeother(bean.getCscodeother());
                        server.setRemark("");
                        // The row's batch quantity is sent as the initial storage.
                        server.setInitstorage(bean.getBatchqty());
                        server.setSizecode(bean.getSizecode());
                        list.add(server);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 获取有效颜色
     */
    public List<ColorListBeanForServer> getColorList() {
        LogUtils.e("此时的颜色尺码标识--->>>"+bean.getColorsizeflag());
        List<ColorSizeRootBean.ColorsizelistBean> finalList = new ArrayList<>();
        if (adapter != null) {
            List<ColorSizeRootBean.ColorsizelistBean> allList = adapter.getList();
            if (allList != null && allList.size() > 0) {
                // Only the first row's color name is checked; if it is null, the result is empty.
                if (allList.get(0).getColorname() != null) {
                    finalList = removeRepeatColorsizelistBean(allList);
                }
            }
        }
        List<ColorListBeanForServer> list = new ArrayList<>();
        if (finalList.size() > 0) {
            // Each distinct color name yields one entry with its code and name, in name order.
            for (ColorSizeRootBean.ColorsizelistBean bean : finalList) {
                ColorListBeanForServer server = new ColorListBeanForServer();
                server.setColorcode(bean.getColorcode());
                server.setName(bean.getColorname());
                list.add(server);
            }
        }
        return list;

    }

    /**
     * Removes duplicates by color name with a TreeSet. Rows whose names compare equal count as
     * one, the first such row is kept, and the result is sorted by name. For rows (Red, S), (Red,
     * M), (Blue, S) the result is (Blue, S), (Red, S).
     */
    public static List<ColorSizeRootBean.ColorsizelistBean> removeRepeatColorsizelistBean(List<ColorSizeRootBean.ColorsizelistBean> articles) {
        // 按照颜色名称去除重复数据
        Set<ColorSizeRootBean.ColorsizelistBean> sortedSet = new TreeSet<>(new Comparator<ColorSizeRootBean.ColorsizelistBean>() {
                                                                               @Override
                                                                               public int compare(ColorSizeRootBean.ColorsizelistBean o1, ColorSizeRootBean.ColorsizelistBean o2) {
                                                                                   int ret = 0;
                                                                                   try {
                                                                                       ret = o1.getColorname().compareTo(o2.getColorname());
                                                                                   } catch (Exception e) {
                                                                                       e.printStackTrace();
                                                                                   }
                                                                                   return ret; // 按照颜色名称排序
                                                                               }
                                                                           }
        );
        sortedSet.addAll(articles);

        return new ArrayList<>(sortedSet);
    }
    /**
     * Same as removeRepeatColorsizelistBean, but keyed and sorted by size name.
     */
    public static List<ColorSizeRootBean.ColorsizelistBean> removeRepeatColorsizelistBean_1(List<ColorSizeRootBean.ColorsizelistBean> articles) {
        // 按照尺码名称去除重复数据
        Set<ColorSizeRootBean.ColorsizelistBean> sortedSet = new TreeSet<>(new Comparator<ColorSizeRootBean.ColorsizelistBean>() {
                                                                               @Override
                                                                               public int compare(ColorSizeRootBean.ColorsizelistBean o1, ColorSizeRootBean.ColorsizelistBean o2) {
                                                                                   int ret = 0;
                                                                                   try {
                                                                                       ret = o1.getSizename().compareTo(o2.getSizename());
                                                                                   } catch (Exception e) {
                                                                                       e.printStackTrace();
                                                                                   }
                                                                                   return ret; // 按照尺码名称排序
                                                                               }
                                                                           }
        );
        sortedSet.addAll(articles);

        return new ArrayList<>(sortedSet);
    }

    /**
     * 获取有效尺码
     */
    public List<SizeListBeanForServer> getSizeList() {
        // Mirrors getColorList for sizes. A null size name on the first row gives an empty result;
        // otherwise there is one entry per distinct size name, in name order.
        List<ColorSizeRootBean.ColorsizelistBean> finalList = new ArrayList<>();
        if (adapter != null) {
            List<ColorSizeRootBean.ColorsizelistBean> allList = adapter.getList();

            if (allList != null && allList.size() > 0) {
                if (allList.get(0).getSizename() != null) {
                    finalList = removeRepeatColorsizelistBean_1(allList);
                }
            }
        }
        List<SizeListBeanForServer> list = new ArrayList<>();
        if (finalList.size() > 0) {
            for (ColorSizeRootBean.ColorsizelistBean bean : finalList) {
                SizeListBeanForServer server = new SizeListBeanForServer();
                server.setSizecode(bean.getSizecode());
                server.setName(bean.getSizename());
                list.add(server);
            }
        }
        return list;
    }

    private void initRecycler() {
        // Runs only once per fragment instance. Because the root view is cached, the RecyclerView
        // keeps its adapter and divider, and returning early avoids stacking a second divider.
        if (adapter != null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with no rows and the current mode; rows arrive through
        // notifyColorSizeChanged.
        adapter = new RepertoryColorSizeAdapter(mContext, null, type);
        rvColorSize.setLayoutManager(layoutManager);
        rvColorSize.addItemDecoration(new ExcludeEdgeRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(mContext, 0.5f),
                UIUtils.getColor(R.color.color_DDDDDD),
                ToolsUtils.dp2px(mContext, 8.0f)));
        rvColorSize.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        isLoadDataCompleted = true;
        // Only a product with an id has stored color-size data, and getColorSize dismisses the
        // dialog shown here on both outcomes. A non-ADD fragment without an id only reports
        // failure.
        if (bean != null && !TextUtils.isEmpty(bean.getProductid())) {
            mContext.showCustomDialog("获取颜色尺码中...");
            getColorSize();
        } else if (type != ADD) {
            ToastUtils.showMessage("获取颜色尺码失败");
        }
        // Clearing first keeps a repeated onCreateView from doubling the labels; their order is
        // the flag order 0 to 3.
        colorglList.clear();
        colorglList.add("不管");
        colorglList.add("只管颜色");
        colorglList.add("只管尺码");
        colorglList.add("颜色尺码");
    }

    private void getColorSize() {
        // Sends the product id, the saved store id (empty when none is saved), the app version
        // code as text and a fixed "1". The call is tied to the fragment's DESTROY event, so it is
        // disposed if the fragment is destroyed first.
        String versionCode = DeviceUtil.getAppVersionCode(BYCMAppliction.getContext()) + "";
        RetrofitApi.getApi().getProductDetail(bean.getProductid(),
                (String) SharedPreferencesUtils.get("store_bs_id", ""), versionCode, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<ColorSizeRootBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<ColorSizeRootBean> response) {
                        // handlerResponse runs before the dialog closes, so the rows and groups
                        // are in place when it disappears.
                        handlerResponse(response);
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mContext.dismissCustomDialog();
                        ToastUtils.showMessage("获取颜色尺码失败");
                    }
                });
    }

    private void handlerResponse(RootDataBean<ColorSizeRootBean> response) {
        // Only retcode 0 with non-null data is applied; anything else leaves the rows, groups and
        // loadColorSize untouched.
        if (response != null && response.getRetcode() == 0) {
            ColorSizeRootBean data = response.getData();
            if (data != null) {
                ProductResultBean productInfo = data.getProductInfo();
                List<ColorSizeRootBean.ColorsizelistBean> colorsizelist = data.getColorsizelist();
                if (colorsizelist != null && colorsizelist.size() > 0 && adapter != null) {
                    for (ColorSizeRootBean.ColorsizelistBean bean : colorsizelist) {
                        String initstorage = bean.getInitstorage();
                        // initstorage arrives as text and is parsed into batchqty, which
                        // getColorSizeList later sends back. A blank value keeps the row's
                        // existing batchqty, and non-numeric text makes Double.parseDouble throw.
                        if (!TextUtils.isEmpty(initstorage)) {
                            bean.setBatchqty(Double.parseDouble(initstorage));
                        }
                    }
                    adapter.notifyColorSizeChanged(colorsizelist);
                }
                if (productInfo != null) {
                    // Business data on the product (isOK "1") locks the grid against further group
                    // edits.
                    canSelectOtherGroup = !"1".equals(productInfo.getIsOK());
                    // The server's flag and isOK are copied into this fragment's bean, but the
                    // header is not redrawn here; tvColorSize shows the server's mode text
                    // instead.
                    getColorGroup(productInfo, data.getColorgrouplist());
                    this.bean.setColorsizeflag(productInfo.getColorsizeflag());
                    this.bean.setIsOK(productInfo.getIsOK());
                    getSizeGroup(productInfo, data.getSizegrouplist());
                    tvColorSize.setText(getColorSizeText(productInfo.getColorsizeflag()));
                }
                List<ColorSizeRootBean.SelectedListBean> sizelist = data.getSizelist();
                if (sizelist != null && sizelist.size() > 0) {
                    // The server's selections replace the existing lists.
                    selectedSizeList.clear();
                    selectedSizeList.addAll(sizelist);
                }
                List<ColorSizeRootBean.SelectedListBean> colorlist = data.getColorlist();
                if (colorlist != null && colorlist.size() > 0) {
                    selectedColorList.clear();
                    selectedColorList.addAll(colorlist);
                }
                // Set whenever data was present, even when the server sent no rows.
                loadColorSize=true;
            }
        }
    }

    /**
     * 获取是否成功请求颜色尺码数据
     */
    public boolean getLoadColorSize(){
        // Public so callers can check whether the color-size request succeeded.
        return loadColorSize;
    }

    private void getSizeGroup(ProductResultBean productInfo, List<ColorSizeRootBean.SizegrouplistBean> sizegrouplist) {
        // Finds the group whose id equals the product's size group id and shows its name. With no
        // match or a blank id, the previous name and id are kept.
        if (sizegrouplist != null && sizegrouplist.size() > 0) {
            for (ColorSizeRootBean.SizegrouplistBean bean : sizegrouplist) {
                if (!TextUtils.isEmpty(productInfo.getSizegroupid()) && productInfo.getSizegroupid().equals(bean.getGroupid())) {
                    tvSize.setText(bean.getName());
                    sizeGroup = bean.getName();
                    sizeGroupId = productInfo.getSizegroupid();
                    break;
                }
            }
        }
    }

    private void getColorGroup(ProductResultBean productInfo, List<ColorSizeRootBean.ColorgrouplistBean> colorgrouplist) {
        // Same lookup for the color group, filling tvColor, colorGroup and colorGroupId.
        if (colorgrouplist != null && colorgrouplist.size() > 0) {
            for (ColorSizeRootBean.ColorgrouplistBean bean : colorgrouplist) {
                if (!TextUtils.isEmpty(productInfo.getColorgroupid()) && productInfo.getColorgroupid().equals(bean.getGroupid())) {
                    tvColor.setText(bean.getName());
                    colorGroup = bean.getName();
                    colorGroupId = productInfo.getColorgroupid();
                    break;
                }
            }
        }
    }

    private void setBasicInfo() {

        // Any type other than DETAIL starts in mode 0 with both rows disabled; in that case bean
        // is dereferenced, so it must be non-null. setData then runs only for a product with an
        // id.
        if(type!=DETAIL){
            bean.setColorsizeflag(0);
            tv_colorGl.setText("不管");
            setColorsizeflag(bean.getColorsizeflag());
        }
        if (bean != null && !TextUtils.isEmpty(bean.getProductid())) {
            setData();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding and unregistering here balance the bind and register in onCreateView, so a
        // re-created view binds and registers again without a duplicate registration.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择颜色完成，尺码为默认已选择的集合，数据列表为新增一批颜色
     */
    public void setColorList(List<SelectColorGroupRootBean.DetailListBean> color, String name, String id) {
        //设置颜色组名称
        tvColor.setText(name);
        colorGroup = name;
        //设置颜色分组id
        colorGroupId = id;
        // The name and id are stored before the rows are rebuilt, so a later group request and
        // setBean see the new group.
        getFinishAddColorList(color);
    }

    /**
     * Reconciles the rows with the chosen colors by name: rows of colors no longer chosen are
     * removed, and each newly chosen color gets rows for every selected size. Example: rows for
     * Red and Blue in sizes S and M, then Red and Green chosen. Both Blue rows go, and Green gets
     * an S row and an M row, leaving four rows.
     */
    private void getFinishAddColorList(List<SelectColorGroupRootBean.DetailListBean> color) {
        List<ColorSizeRootBean.ColorsizelistBean> allList = adapter.getList();
        // A missing or empty row list goes to the else branch, which starts the grid from the
        // chosen colors alone.
        if (allList != null && allList.size() > 0) {
            Set<String> deleteList = new HashSet<>();
            Set<SelectColorGroupRootBean.DetailListBean> addList = new HashSet<>();
            // Collects every row color missing from the chosen colors. Placeholder rows named "无"
            // from a size-only grid are collected too, unless a chosen color has that name, so
            // they are replaced by real color rows.
            for (ColorSizeRootBean.ColorsizelistBean bean : allList) {
                boolean hasFlag = false;
                for (SelectColorGroupRootBean.DetailListBean bean1 : color) {
                    if (bean1.getName().equals(bean.getColorname())) {
                        hasFlag = true;
                        break;
                    }
                }
                if (!hasFlag) {
                    deleteList.add(bean.getColorname());
                }
            }
            //先删除颜色方便后面处理数据
            if (deleteList.size() > 0) {
                // deleteList is a set, so each name occurs once and it.remove() runs at most once
                // per row.
                List<String> lastList = new ArrayList<>(deleteList);
                for (Iterator<ColorSizeRootBean.ColorsizelistBean> it = allList.iterator(); it.hasNext(); ) {
                    ColorSizeRootBean.ColorsizelistBean bean = it.next();
                    for (int i = 0; i < lastList.size(); i++) {
                        if (lastList.get(i).equals(bean.getColorname())) {
                            it.remove();
                        }
                    }
                }
                // Selected colors with a removed name are dropped too, keeping selectedColorList
                // in step with the rows.
                if (selectedColorList.size() > 0) {
                    for (Iterator<ColorSizeRootBean.SelectedListBean> it = selectedColorList.iterator(); it.hasNext(); ) {
                        ColorSizeRootBean.SelectedListBean bean = it.next();
                        for (int i = 0; i < lastList.size(); i++) {
                            if (lastList.get(i).equals(bean.getName())) {
                                it.remove();
                            }
                        }
                    }
                }
            }
            // This pass runs after the removals, so it compares the chosen colors with the rows
            // that remain.
            for (SelectColorGroupRootBean.DetailListBean bean : color) {
                boolean hasFlag = false;
                for (ColorSizeRootBean.ColorsizelistBean bean1 : allList) {
                    if (bean1.getColorname().equals(bean.getName())) {
                        hasFlag = true;
                        break;
                    }
                }
                if (!hasFlag) {
                    // addList is a HashSet, so chosen entries that are equal by their own equals
                    // and hashCode are added only once.
                    addList.add(bean);
                }
            }
            if (addList.size() > 0) {
                List<SelectColorGroupRootBean.DetailListBean> lastList = new ArrayList<>(addList);
                for (SelectColorGroupRootBean.DetailListBean bean : lastList) {
                    ColorSizeRootBean.SelectedListBean bean1 = new ColorSizeRootBean.SelectedListBean();
                    bean1.setSelected(true);
                    bean1.setName(bean.getName());
                    bean1.setCode(bean.getCode());
                    bean1.setIsort(bean.getIsort());
                    selectedColorList.add(bean1);
                }
                // With no sizes selected, each new color gets one row with size code "00" and size
                // name "无", and its code is barcode + color code + "00". For example, barcode
                // "B77" and color "01" give "B770100".
                if (selectedSizeList == null || selectedSizeList.size() <= 0) {
                    for (SelectColorGroupRootBean.DetailListBean bean : lastList) {
                        ColorSizeRootBean.ColorsizelistBean bean1 = new ColorSizeRootBean.ColorsizelistBean();
                        bean1.setBatchqty(0.0);
                        bean1.setQty(0.0);
                        bean1.setCscode(this.bean.getBarcode() + bean.getCode() + "00");
                        bean1.setColorcode(bean.getCode());
                        bean1.setColorname(bean.getName());
                        bean1.setColorIsort(bean.getIsort());
                        bean1.setSizecode("00");
                        bean1.setSizename("无");
                        allList.add(bean1);
                    }
                } else {
                    // Otherwise every selected size is paired with every new color through
                    // zipColorSizeBean, so two sizes and one new color add two rows.
                    for (ColorSizeRootBean.SelectedListBean bean : selectedSizeList) {
                        for (SelectColorGroupRootBean.DetailListBean bean1 : lastList) {
                            ColorSizeRootBean.ColorsizelistBean colorsizelistBean = ConversionBeanUtils.zipColorSizeBean(bean, bean1, this.bean.getBarcode());
                            allList.add(colorsizelistBean);

                        }
                    }
                }
            }
            // The edited list is handed back to the adapter so the grid shows the removals and
            // additions.
            adapter.notifyColorSizeChanged(allList);

        } else {
            // This branch does not consult selectedSizeList, so each chosen color gets only the
            // placeholder size. Its entry is appended to selectedColorList without clearing
            // earlier entries.
            List<ColorSizeRootBean.ColorsizelistBean> list = new ArrayList<>();
            for (SelectColorGroupRootBean.DetailListBean bean : color) {
                ColorSizeRootBean.ColorsizelistBean bean1 = new ColorSizeRootBean.ColorsizelistBean();
                bean1.setBatchqty(0.0);
                bean1.setQty(0.0);
                bean1.setCscode(this.bean.getBarcode() + bean.getCode() + "00");
                bean1.setColorcode(bean.getCode());
                bean1.setColorname(bean.getName());
                bean1.setColorIsort(bean.getIsort());
                bean1.setSizecode("00");
                bean1.setSizename("无");
                list.add(bean1);
                ColorSizeRootBean.SelectedListBean bean2 = new ColorSizeRootBean.SelectedListBean();
                bean2.setCode(bean.getCode());
                bean2.setName(bean.getName());
                bean2.setIsort(bean.getIsort());
                bean2.setSelected(true);
                selectedColorList.add(bean2);
            }
            adapter.notifyColorSizeChanged(list);
        }

    }

    /**
     * 选择尺码完成，颜色为默认已选择的集合，数据列表为新增一批尺码
     */
    public void setSizeList(List<SelectColorGroupRootBean.DetailListBean> size, String name, String id) {
        // A null or empty name clears the size label.
        if (StringUtils.isNotEmpty(name)) {
            tvSize.setText(name);
        } else {
            tvSize.setText("");
        }
        sizeGroup = name;
        //设置尺码分组id
        sizeGroupId = id;
        // The name and id are stored before the rows are rebuilt, as in setColorList.
        getFinishAddSizeList(size);
    }

    /**
     * Mirror of getFinishAddColorList with colors and sizes swapped. Rows of sizes no longer
     * chosen are removed, and each new size is paired with every selected color, or given the
     * placeholder color "00"/"无" when none is selected.
     */
    private void getFinishAddSizeList(List<SelectColorGroupRootBean.DetailListBean> size) {
        List<ColorSizeRootBean.ColorsizelistBean> allList = adapter.getList();
        if (allList != null && allList.size() > 0) {
            Set<String> deleteList = new HashSet<>();
            Set<SelectColorGroupRootBean.DetailListBean> addList = new HashSet<>();
            for (ColorSizeRootBean.ColorsizelistBean bean : allList) {
                boolean hasFlag = false;
                for (SelectColorGroupRootBean.DetailListBean bean1 : size) {
                    if (bean1.getName().equals(bean.getSizename())) {
                        hasFlag = true;
                        break;
                    }
                }
                if (!hasFlag) {
                    deleteList.add(bean.getSizename());
                }
            }
            //先删除尺码方便后面处理数据
            if (deleteList.size() > 0) {
                List<String> lastList = new ArrayList<>(deleteList);
                for (Iterator<ColorSizeRootBean.ColorsizelistBean> it = allList.iterator(); it.hasNext(); ) {
                    ColorSizeRootBean.ColorsizelistBean bean = it.next();
                    for (int i = 0; i < lastList.size(); i++) {
                        if (lastList.get(i).equals(bean.getSizename())) {
                            it.remove();
                        }
                    }
                }
                if (selectedSizeList.size() > 0) {
                    for (Iterator<ColorSizeRootBean.SelectedListBean> it = selectedSizeList.iterator(); it.hasNext(); ) {
                        ColorSizeRootBean.SelectedListBean bean = it.next();
                        for (int i = 0; i < lastList.size(); i++) {
                            if (lastList.get(i).equals(bean.getName())) {
                                it.remove();
                            }
                        }
                    }
                }
            }
            for (SelectColorGroupRootBean.DetailListBean bean : size) {
                boolean hasFlag = false;
                // The deletions may have emptied the list, in which case every chosen size counts
                // as new.
                if (allList.size() > 0) {
                    for (ColorSizeRootBean.ColorsizelistBean bean1 : allList) {
                        if (bean1.getSizename().equals(bean.getName())) {
                            hasFlag = true;
                            break;
                        }
                    }
                }
                if (!hasFlag) {
                    addList.add(bean);
                }
            }
            if (addList.size() > 0) {
                List<SelectColorGroupRootBean.DetailListBean> lastList = new ArrayList<>(addList);
                for (SelectColorGroupRootBean.DetailListBean bean : lastList) {
                    ColorSizeRootBean.SelectedListBean bean1 = new ColorSizeRootBean.SelectedListBean();
                    bean1.setSelected(true);
                    bean1.setName(bean.getName());
                    bean1.setCode(bean.getCode());
                    bean1.setIsort(bean.getIsort());
                    selectedSizeList.add(bean1);
                }
                if (selectedColorList == null || selectedColorList.size() <= 0) {
                    for (SelectColorGroupRootBean.DetailListBean bean : lastList) {
                        ColorSizeRootBean.ColorsizelistBean bean1 = new ColorSizeRootBean.ColorsizelistBean();
                        bean1.setBatchqty(0.0);
                        bean1.setQty(0.0);
                        // Size-only codes put the placeholder color first: barcode "B77" with size
                        // "02" gives "B77" + "00" + "02" = "B770002".
                        bean1.setCscode(this.bean.getBarcode() + "00" + bean.getCode());
                        bean1.setSizecode(bean.getCode());
                        bean1.setSizename(bean.getName());
                        bean1.setSizeIsort(bean.getIsort());
                        bean1.setColorcode("00");
                        bean1.setColorname("无");
                        allList.add(bean1);
                    }
                } else {
                    // Pairs each selected color with each new size through zipColorSizeBeanV2,
                    // which takes the color entry first.
                    for (ColorSizeRootBean.SelectedListBean bean : selectedColorList) {
                        for (SelectColorGroupRootBean.DetailListBean bean1 : lastList) {
                            ColorSizeRootBean.ColorsizelistBean colorsizelistBean = ConversionBeanUtils.zipColorSizeBeanV2(bean, bean1, this.bean.getBarcode());
                            allList.add(colorsizelistBean);
                        }
                    }
                }
            }
            adapter.notifyColorSizeChanged(allList);

        } else {
            // As in the color case, this branch ignores selectedColorList and appends to
            // selectedSizeList without clearing it.
            List<ColorSizeRootBean.ColorsizelistBean> list = new ArrayList<>();
            for (SelectColorGroupRootBean.DetailListBean bean : size) {
                ColorSizeRootBean.ColorsizelistBean bean1 = new ColorSizeRootBean.ColorsizelistBean();
                bean1.setBatchqty(0.0);
                bean1.setQty(0.0);
                bean1.setCscode(this.bean.getBarcode() + "00" + bean.getCode());
                bean1.setSizecode(bean.getCode());
                bean1.setSizename(bean.getName());
                bean1.setSizeIsort(bean.getIsort());
                bean1.setColorcode("00");
                bean1.setColorname("无");
                list.add(bean1);
                ColorSizeRootBean.SelectedListBean bean2 = new ColorSizeRootBean.SelectedListBean();
                bean2.setCode(bean.getCode());
                bean2.setName(bean.getName());
                bean2.setIsort(bean.getIsort());
                bean2.setSelected(true);
                selectedSizeList.add(bean2);
            }
            adapter.notifyColorSizeChanged(list);
        }

    }

    public void setBean() {
        // A null bean is replaced by a new one before anything is copied into it.
        if (bean == null) {
            bean = new ProductResultBean();
        }
        //颜色组id
        bean.setColorgroupid(colorGroupId);
        //尺码组id
        bean.setSizegroupid(sizeGroupId);
        // Attribute texts are copied only in the color-size version, and only when non-blank;
        // blank fields keep the bean's previous values.
        if (ToolsUtils.isColorSizeVersion()) {
            String faceMaterial = tvFaceMaterial.getText().toString().trim();
            if (StringUtils.isNotBlank(faceMaterial)) {
                bean.setFabric(faceMaterial);
            }
            String inMaterial = tvInMaterial.getText().toString().trim();
            if (StringUtils.isNotBlank(inMaterial)) {
                bean.setLining(inMaterial);
            }
            String element = tvElement.getText().toString().trim();
            if (StringUtils.isNotBlank(element)) {
                bean.setComponent(element);
            }
            String season = tvSeason.getText().toString().trim();
            if (StringUtils.isNotBlank(season)) {
                bean.setSeasons(season);
            }
            String years = tvYears.getText().toString().trim();
            if (StringUtils.isNotBlank(years)) {
                bean.setYears(years);
            }
        }
    }

    private String getColorSizeText(int f) {
        // Maps the server's mode value to the header text; values outside 0 to 3 give an empty
        // string.
        int flag = f;
        switch (flag) {
            case 0:
                return "不管颜色尺码";
            case 1:
                return "只管颜色";
            case 2:
                return "只管尺码";
            case 3:
                return "管理颜色尺码";
            default:
                return "";
        }
    }

}
