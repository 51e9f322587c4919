/*
 * Shows one product's colors and sizes in two grids. When the user has picked both a color and a
 * size, it hands a copy of the product back to the caller. The product comes in as an intent
 * extra. The color and size lists come from a network call made once at creation, with duplicates
 * removed before they reach the adapters. A second path gathers per-color-size quantities that
 * arrive as EventBus events in resultList. clickFinish turns those into product copies and posts
 * them in a CloseColorSizeEvent, after a confirmation dialog if the product is listed in
 * preExistList. onActivityResult takes the color selection returned from
 * SelectProductColorActivity, which clickSelectColor opens with a list holding one entry per color
 * name.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.adapter.RecyclerViewGridAdapter;
import com.jalrevo.adapter.RecyclerViewGridSizeAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.event.ColorSizeQtyChangedEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.dialog.Delete3Dialog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品尺码部分
 */
public class ProductColorSize_1Activity extends YunBaseActivity implements RecyclerViewGridAdapter.OnItemClickListener,RecyclerViewGridSizeAdapter.OnItemClickListener{
    private List<ColorSizeRootBean.SelectedListBean> colorlist;
    private List<ColorSizeRootBean.SelectedListBean> sizelist;
    private List<ColorSizeRootBean.SizegrouplistBean> sizegrouplist;
    private List<ColorSizeRootBean.ColorgrouplistBean> colorgrouplist;
    private List<ColorSizeRootBean.ColorsizelistBean> list;
    public static final String PRODUCT_BEAN = "product_bean";
    /**
     * Result code that SelectProductColorActivity must return for onActivityResult to accept its
     * selection.
     */
    public static final int RESULT_CODE=123;
    public static final int SELECT_COLOR_SIZE_REQUEST_CODE = 124;
    public static final String PRODUCT_SELECT_LIST = "product_select_list";
    public static final String RESULT_COLOR_SIZE = "result_color_size";
    public static final String PRODUCT_PRICE_TEXT = "product_price_text";
    private ProductResultBean bean;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.etModifyAll)
    EditText etModifyAll;
    Button btModifyAll;
    @BindView(R.id.bt_finish)
    Button btFinish;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.iv_icon_img)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_repertory)
    TextView tvRepertory;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.et_color)
    EditText et_color;
    @BindView(R.id.rv_color)
    RecyclerView rvColor;
    @BindView(R.id.rv_size)
    RecyclerView rvSize;

    private RecyclerViewGridAdapter adapter;
    private RecyclerViewGridSizeAdapter sizeAdapter;

    String selcetColorid;
    String selcetColor;
    String selectSizeid;
    String selectSize;
    private Delete3Dialog dialog;


    private String priceText;

    /**
     * Colors chosen in SelectProductColorActivity. It is created lazily in onActivityResult and
     * emptied when that screen returns nothing.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> selectedList;

    /**
     * Product ids already present for the caller. A match with the current product makes
     * clickFinish ask for confirmation.
     */
    private List<String> preExistList;
    /**
     * Quantities gathered from ColorSizeQtyChangedEvent, keyed by cscode. It starts empty, so
     * finishing with no events posts an empty list.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> resultList = new ArrayList<>();

    /**
     * Puts the product in the PRODUCT_BEAN extra, which initIntentData reads back, so the caller
     * gets the picked product through onActivityResult.
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode, ProductResultBean bean) {
        Intent intent = new Intent(activity, ProductColorSize_1Activity.class);
        intent.putExtra(ProductColorSize_1Activity.PRODUCT_BEAN,bean);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(YunBaseActivity activity, ProductResultBean bestBean) {
        Intent intent = new Intent(activity, ProductColorSize_1Activity.class);
        intent.putExtra(ProductColorSize_1Activity.PRODUCT_BEAN,bestBean);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_color_size_1);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
        // Registration is paired with the unregister in onDestroy, and EventBus rejects
        // registering the same subscriber twice.
        registerEvent();
    }
    private void registerEvent() {
        EventBus.getDefault().register(this);
    }
    /**
     * Runs on the main thread, so resultList is touched only from that thread together with
     * clickFinish.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event){
        if(event instanceof ColorSizeQtyChangedEvent){
            ColorSizeRootBean.ColorsizelistBean bean = ((ColorSizeQtyChangedEvent) event).getBean();
            // Merges by cscode: a matching entry only gets its quantity replaced, and an unknown
            // code is appended. For example, resultList [A:2] with event A:5 becomes [A:5], and
            // with event B:1 it becomes [A:2, B:1]. The event's cscode must be non-null for the
            // equals call.
            if(resultList.size() > 0){
                boolean isAdd = false;
                for (ColorSizeRootBean.ColorsizelistBean b:resultList) {
                    if(bean.getCscode().equals(b.getCscode())){
                        isAdd = true;
                        b.setQty(bean.getQty());
                        break;
                    }
                }
                if(!isAdd){
                    //说明是新增的
                    resultList.add(bean);
                }
            }else{
                resultList.add(bean);
            }
        }
    }
    /**
     * Both grids use four columns in vertical order. The adapters start with no data until
     * getProductColorSize fills them, and this activity listens for clicks on both.
     */
    private void initRecycler() {
        GridLayoutManager mLayoutManager=new GridLayoutManager(this, 4);
        mLayoutManager.setReverseLayout( false);
        mLayoutManager.setOrientation( LinearLayoutManager.VERTICAL);
        rvColor.setLayoutManager(mLayoutManager);
        adapter=new RecyclerViewGridAdapter(this,null);
        rvColor.setAdapter( adapter );

        GridLayoutManager mLayoutManager_1=new GridLayoutManager(this, 4);
        mLayoutManager_1.setReverseLayout( false);
        mLayoutManager_1.setOrientation( LinearLayoutManager.VERTICAL);
        rvSize.setLayoutManager(mLayoutManager_1);
        sizeAdapter=new RecyclerViewGridSizeAdapter(this,null);
        rvSize.setAdapter( sizeAdapter );

        adapter.setOnItemClickListener(this);
        sizeAdapter.setOnItemClickListener(this);
    }

    private void initViews() {
        rightFunction2TextView.setVisibility(View.GONE);
        titleTextView.setText("颜色尺码");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("颜色");

    }

    @OnClick({R.id.backImageView, R.id.bt_finish,R.id.bt_query,R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_finish://页面完成
                clickFinish();
                break;
            case R.id.iv_delete:
                et_color.setText("");
                break;
            case R.id.bt_query:
                et_color.getText().toString().trim();
                break;
            default:
                break;
        }
    }
    /**
     * Builds one clone of bean per gathered entry, with the color and size filled in and a
     * quantity. The cscodeflag key joins barcode, color code and size code, so barcode 690, color
     * 01 and size S give 69001S. An empty resultList or a null bean still posts an event with an
     * empty list, so the listener always hears that the screen closed.
     */
    private void clickFinish() {
        List<ProductResultBean> tempList = new ArrayList<>();
        if(bean != null){
            if(resultList.size() > 0){
                for (ColorSizeRootBean.ColorsizelistBean b:resultList){
                    ProductResultBean tem = bean.clone();
                    tem.setColorid(b.getColorcode());
                    tem.setColorname(b.getColorname());
                    tem.setSizeid(b.getSizecode());
                    tem.setSizename(b.getSizename());
                    tem.setCscodeflag(bean.getBarcode()+b.getColorcode()+b.getSizecode());
                    tem.setQty(b.getQty());
                    tempList.add(tem);
                }
                //说明有选中的颜色尺码
                //如果预先存在的列表不为空，并且包含当前的商品，弹出提示框
                boolean isIn = false;
                // The dialog is shown only when the product id appears in a non-empty
                // preExistList. In every other case the event goes out at once with false.
                if(preExistList != null && preExistList.size() > 0){
                    for (String tem:preExistList){
                        if(tem.equals(bean.getProductid())){
                            isIn = true;
                            break;
                        }
                    }
                    if(isIn){
                        showDialog(tempList);
                    }else{
                        EventBus.getDefault().post(new CloseColorSizeEvent(tempList,false));
                        ProductColorSize_1Activity.this.finish();
                    }
                }else{
                    EventBus.getDefault().post(new CloseColorSizeEvent(tempList,false));
                    ProductColorSize_1Activity.this.finish();
                }
            }else{
                //发送空结果
                EventBus.getDefault().post(new CloseColorSizeEvent(tempList,false));
                ProductColorSize_1Activity.this.finish();
            }
        }else{
            //发送空结果
            EventBus.getDefault().post(new CloseColorSizeEvent(tempList,false));
            ProductColorSize_1Activity.this.finish();
        }
    }
    /**
     * The dialog's boolean answer is passed into the event unchanged. On cancel the screen stays
     * open and nothing is posted.
     */
    private void showDialog(List<ProductResultBean> tempList) {
        dialog = new Delete3Dialog(ProductColorSize_1Activity.this, "已经存在该商品", new SureCancelCallBack<Boolean>() {
            @Override
            public void sure(Boolean bo) {
                EventBus.getDefault().post(new CloseColorSizeEvent(tempList,bo));
                ProductColorSize_1Activity.this.finish();
            }
            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }
    /*
    跳转到商品颜色多选界面
     */
    private void clickSelectColor() {
        // Entries are marked selected by color name rather than by code, so each deduplicated
        // entry whose name matches any earlier choice starts out checked.
        if(list != null && list.size() > 0){
            List<ColorSizeRootBean.ColorsizelistBean> temList= null;
            if(selectedList != null && selectedList.size() != 0){
                temList = filterList();
                for (ColorSizeRootBean.ColorsizelistBean temBean:temList){
                    temBean.setSelected(false);
                    for (ColorSizeRootBean.ColorsizelistBean bean:selectedList){
                        if(temBean.getColorname().equals(bean.getColorname())){
                            temBean.setSelected(true);
                        }
                    }
                }
            }else{
                temList = filterList();
            }
            SelectProductColorActivity.startActivityForResult(this,SELECT_COLOR_SIZE_REQUEST_CODE,temList);
        }else{
            ToastUtils.showMessage("没有可以选择的颜色");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to the color request that carries RESULT_CODE and data is used. Anything
        // else leaves selectedList as it was.
        if(data != null){
            if(requestCode == SELECT_COLOR_SIZE_REQUEST_CODE){
                if(resultCode == RESULT_CODE){
                    List<ColorSizeRootBean.ColorsizelistBean> tempList = (List<ColorSizeRootBean.ColorsizelistBean>) data.getSerializableExtra("selected_color_list");
                    if(tempList == null || tempList.size() <= 0){
                        //说明没有选中的
                        if(selectedList != null){
                            selectedList.clear();
                        }
                        // An empty selection clears the previous one and scrolls the color grid
                        // back to the top.
                        rvColor.scrollToPosition(0);
                    }else{
                        if(selectedList == null){
                            selectedList = new ArrayList<>();
                        }
                        selectedList.clear();
                        selectedList.addAll(tempList);
                    }
                }
            }
        }
    }
    /**
     * Keeps one entry per color name, sorted by name. Because TreeSet ignores an element that
     * compares equal to one it already holds, the first entry for each name wins. For example,
     * (Red,S), (Red,M), (Blue,S) gives (Blue,S), (Red,S). list must be non-null and every color
     * name non-null for the comparison. Both branches give the same result, and the stream form is
     * used only from Android N upward.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> filterList() {
        List<ColorSizeRootBean.ColorsizelistBean> tempList = new ArrayList<>(list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tempList = tempList.stream().collect
                    (Collectors.collectingAndThen
                            (Collectors.toCollection
                                    (() -> new TreeSet<>(Comparator.comparing(ColorSizeRootBean.ColorsizelistBean::getColorname))), ArrayList::new));
        } else {
            Set<ColorSizeRootBean.ColorsizelistBean> treeSet = new TreeSet<>((o1, o2) -> o1.getColorname().compareTo(o2.getColorname()));
            treeSet.addAll(tempList);
            tempList = new ArrayList<>(treeSet);
        }
        return tempList;
    }

    private void initData() {
        // Without a product there is nothing to request, so the grids stay empty and item clicks
        // cannot happen.
        if(bean == null){
            ToastUtils.showMessage("获取颜色尺码失败");
            return;
        }
        showProductBasicInfo();
        // The progress dialog opened here is closed on both the success and the failure path of
        // the request.
        showCustomDialog("获取颜色尺码中...");
        getProductColorSize();
    }

    private void showProductBasicInfo() {
        Glide.with(this).load("http://pic.example/"+bean.getImageurl()).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none,R.mipmap.icon_product_none)).into(ivIcon);
        // The large-picture view is offered only when the image path is non-blank and longer than
        // 8 characters. Shorter values leave the icon without a click action.
        if(StringUtils.isNotBlank(bean.getImageurl())&&bean.getImageurl().length()>8){
            ivIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(ProductColorSize_1Activity.this,bean.getImageurl()));
        }
        tvCode.setText("商品条码: " + bean.getBarcode());
        tvName.setText("商品名称: " + bean.getProductname());
        tvRepertory.setText(ToolsUtils.setTextViewContent("当前库存：" + bean.getBatchqty()));

    }

    private void getProductColorSize() {
        String type = "1";
        String code = DeviceUtil.getAppVersionCode(BYCMAppliction.getContext()) + "";
        // The store key defaults to an empty string when nothing is saved.
        String key = (String) SharedPreferencesUtils.get("store_bs_id", "");
        // 获取商品颜色尺码
        RetrofitApi.getApi().getProductDetail(bean.getProductid(), key, code, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<RootDataBean<ColorSizeRootBean>>() {
            @Override
            public void onSuccess(RootDataBean<ColorSizeRootBean> colorSizeRootBeanRootDataBean) {
                // Data is shown if either list has entries, and both lists are then assumed
                // non-null. If both are empty, only a message is shown and the grids stay empty.
                if (colorSizeRootBeanRootDataBean.getData().getColorlist().size() > 0 ||
                        colorSizeRootBeanRootDataBean.getData().getSizelist().size() > 0) {
                    colorlist = colorSizeRootBeanRootDataBean.getData().getColorlist();
                    sizelist = colorSizeRootBeanRootDataBean.getData().getSizelist();
                    // 去重
                    HashSet set=new HashSet();
                    HashSet set1 = new HashSet();
                    set.addAll( colorlist);
                    set1.addAll( sizelist);

                    colorlist.clear();
                    sizelist.clear();

                    colorlist.addAll(set);
                    sizelist.addAll( set1);

                    adapter.setData(colorlist);
                    sizeAdapter.setData( sizelist );
                } else {
                    ToastUtils.showMessage("未获取到颜色或尺码");
                }
                dismissCustomDialog();
            }
            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showMessage("获取颜色尺码失败");
                dismissCustomDialog();
            }
        });
    }

    private void initIntentData() {
        if(getIntent() != null){
            bean = (ProductResultBean) getIntent().getSerializableExtra(ProductColorSize_1Activity.PRODUCT_BEAN);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(String name,String code) {
        selcetColor = name;
        selcetColorid = code;
        if ((sizelist != null) && (sizelist.size() > 0) && (selectSize != null)) {
            Intent intent = getIntent();
            ProductResultBean productResultBean = bean.clone();
            productResultBean.setColorname(selcetColor);
            productResultBean.setSizename(selectSize);
            productResultBean.setColorid(selcetColorid);
            productResultBean.setSizeid(selectSizeid);
            intent.putExtra("productBean",productResultBean);
            setResult(0,intent);
            finish();
        }else {
            // With no sizes to choose from, the color alone completes the pick and the size fields
            // stay null.
            if ((sizelist == null) || (sizelist.size() == 0)){
                Intent intent = getIntent();
                ProductResultBean productResultBean = bean.clone();
                productResultBean.setColorname(selcetColor);
                productResultBean.setSizename(selectSize);
                productResultBean.setColorid(selcetColorid);
                productResultBean.setSizeid(selectSizeid);
                intent.putExtra("productBean",productResultBean);
                setResult(0,intent);
                finish();
            }
        }
    }

    @Override
    public void onItemClick_1(String name,String code) {
        selectSize = name;
        selectSizeid = code;
        if ((colorlist != null) && (colorlist.size() > 0) && (selcetColor != null)) {
            Intent intent = getIntent();
            ProductResultBean productResultBean = bean.clone();
            productResultBean.setColorname(selcetColor);
            productResultBean.setSizename(selectSize);
            productResultBean.setColorid(selcetColorid);
            productResultBean.setSizeid(selectSizeid);
            intent.putExtra("productBean",productResultBean);
            setResult(0,intent);
            finish();
        }else {
            if ((colorlist == null) || (colorlist.size() == 0)){
                Intent intent = getIntent();
                ProductResultBean productResultBean = bean.clone();
                productResultBean.setColorname(selcetColor);
                productResultBean.setSizename(selectSize);
                productResultBean.setColorid(selcetColorid);
                productResultBean.setSizeid(selectSizeid);
                intent.putExtra("productBean",productResultBean);
                setResult(0,intent);
                finish();
            }
        }
    }
    @Override
    protected void onResume() {
        // Starts the analytics page session, which the matching onPause call in the next method
        // ends.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
