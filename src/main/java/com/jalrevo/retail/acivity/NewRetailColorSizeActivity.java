/*
 * Lets the user pick one color/size variant of a product passed in the Intent and returns it as a
 * one-unit line. After showing the product's barcode, name and picture, it loads variants from the
 * local ColorSizeDaoHelper on an IO thread. If there are none, it builds them and a stock total
 * from the getgetProStorage server call. Otherwise it sends a stock SQL query and writes the
 * per-variant quantities into the same shared list. Both paths end in adapter.setData. A tap on a
 * grid item reaches clickFinish through onItemClick. That posts a NewCloseColorSizeEvent and
 * closes the screen, so no result Intent is set.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.ColorSizeDaoHelper;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.NewCloseColorSizeEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.retail.adapter.RetailColorSizeAdapter;
import com.jalrevo.retail.bean.GetColourSizeBean;
import com.jalrevo.retail.bean.ProductQtyBean;
import com.jalrevo.retail.view.SpaceItemDecoration;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewRetailColorSizeActivity extends YunBaseActivity implements RetailColorSizeAdapter.OnItemClickListener {

    public static final String PRODUCT_BEAN = "product_bean";

    ImageView iv_delete;
    EditText et_color;
    RecyclerView rvColor;

    TextView tvCode;
    TextView tvName;
    ImageView ivIcon;
    TextView tvRepertory;
    TextView tvSizeInfo;
    RecyclerView rvSize;
    EditText etModifyAll;
    Button btModifyAll;
    TextView tvColorInfo;
    Button btFinish;
    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;

    /**
     * Shared by the local and server paths: both append to it, then hand the same list to the
     * adapter.
     */
    private List<ColorSizeBean> list = new ArrayList<>();

    private RetailColorSizeAdapter adapter;
    /**
     * Set from the Intent in initIntentData; every later step reads it.
     */
    private ProductBean bean;


    /**
     * The request code is passed through, but the selection is delivered by EventBus rather than
     * through onActivityResult.
     */
    public static void startActivityForResult(YunBaseActivity activity, int action, ProductBean bean) {

        Intent i = new Intent(activity, NewRetailColorSizeActivity.class);
        i.putExtra(PRODUCT_BEAN, bean);
        activity.startActivityForResult(i, action);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_color_size_1);
        ButterKnife.bind(this);
        // Must run first: initData and showProductBasicInfo dereference bean.
        initIntentData();

        initViews();
        // The adapter must exist before initData, because the asynchronous queries call
        // adapter.setData when they return.
        initRecycler();

        initData();

    }

    private void initRecycler() {
        // Four-column vertical grid; the adapter starts with null data until a query fills it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new RetailColorSizeAdapter(this, null);
        rvColor.setLayoutManager(gridLayoutManager);
        rvColor.setAdapter(adapter);
        rvColor.addItemDecoration(new SpaceItemDecoration(4, 3));
        adapter.setOnItemClickListener(this);


    }

    private void initViews() {
        // Hides the right-hand title actions and the separate size label, since colors and sizes
        // share one grid here.
        rightFunction2TextView.setVisibility(View.GONE);
        titleTextView.setText("颜色尺码");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("颜色");
        tvSizeInfo.setVisibility(View.GONE);
        tvColorInfo.setText("颜色/尺码信息");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
        }
    }

    private void clickFinish(ColorSizeBean colorSizeBean) {

        List<ProductBean> results = new ArrayList<>();
        // Works on a clone so the original bean stays unchanged.
        ProductBean tempBean = bean.clone();
        tempBean.setColorname(colorSizeBean.getColorname());
        tempBean.setSizename(colorSizeBean.getSizename());
        tempBean.setColorid(colorSizeBean.getColorcode());
        tempBean.setSizeid(colorSizeBean.getSizecode());
        // The flag is barcode + color code + size code, with "00" for a blank code. For example,
        // barcode "123", color "01" and a blank size give "1230100".
        tempBean.setCscodeflag(bean.getBarcode() + (StringUtils.isNotBlank(colorSizeBean.getColorcode()) ? colorSizeBean.getColorcode() : "00") + (StringUtils.isNotBlank(colorSizeBean.getSizecode()) ? colorSizeBean.getSizecode() : "00"));

        // Each pick always yields exactly one unit.
        tempBean.setQty(1.0);
        results.add(tempBean);
        // The false flag is passed through to NewCloseColorSizeEvent; its meaning is defined
        // there.
        EventBus.getDefault().post(new NewCloseColorSizeEvent(results, false));
        finish();

    }


    private void initData() {
        // With no product the screen stays empty, apart from the toast.
        if (bean == null) {
            ToastUtils.showMessage("获取颜色尺码失败");
            return;
        }

        //展示商品的基本信息
        showProductBasicInfo();
        //获取到商品的颜色尺码信息
        getProductColorSizeList();


    }

    private void getProductColorSizeList() {
        // The database read runs on the IO scheduler and the result is delivered on the main
        // thread. bindUntilEvent(DESTROY) disposes the work if the activity is destroyed first.
        Observable.create(new ObservableOnSubscribe<List<ColorSizeBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ColorSizeBean>> emitter) throws Exception {
                List<ColorSizeBean> temps = ColorSizeDaoHelper.queryByProductId(bean.getProductid());
                emitter.onNext(temps);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<ColorSizeBean>>() {
                    @Override
                    public void onSuccess(List<ColorSizeBean> colorSizeBeanList) {
                        // A null list does nothing and leaves stock at "--".
                        if (colorSizeBeanList != null) {
                            LogUtils.e("本地颜色尺码长度：" + colorSizeBeanList.size());
                            // An empty local result falls back to the server, which supplies both
                            // the variants and their stock.
                            if (colorSizeBeanList.size() == 0) {//可能是本地数据库没有同步，从服务器接口获取
                                getgetProStorage();
                            } else {
                                // Variants are stored before the stock query so that disposeResult
                                // can match its rows against them by cscode.
                                list.addAll(colorSizeBeanList);
                                getRepertoryList();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e("查询失败");
                    }
                });

    }

    private void getRepertoryList() {
        // The product id is wrapped in single quotes, so it appears as a string literal inside the
        // generated SQL.
        String sql = StringUtils.getColorSizeSearchRepertorySql(SpHelpUtils.getCurrentStoreSid(), SpHelpUtils.getCurrentStoreSpid(), "'" + bean.getProductid() + "'");
        Map<String, String> map = new HashMap<>();
        LogUtils.e("本次的查询语句--->>>" + sql);
        // Sent as JSON of the form {"sql": ...}.
        map.put("sql", sql);
        searchProductRepertory(map);
    }

    private void searchProductRepertory(Map<String, String> map) {
        RetrofitApi.getApi().getRetailProductRepertory(new Gson().toJson(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<ProductBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<ProductBean> response) {
                        disposeResult(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A timeout gets a network message; any other failure gets a generic
                        // query-failed message. In both cases the grid stays empty.
                        if (t instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        } else {
                            ToastUtils.showMessage("查询商品颜色尺码信息失败");
                        }
                    }
                });

    }

    //从服务器获取商品的颜色尺码及库存
    private void getgetProStorage() {

        RetrofitApi.getApi().getgetProStorage("'" + bean.getProductid() + "'")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<GetColourSizeBean>() {
                    @Override
                    public void onSuccess(GetColourSizeBean response) {
                        // Assumes getData() is non-null whenever the response is; an empty list
                        // leaves the grid and stock untouched.
                        if (response != null && response.getData().size() > 0) {
                            List<GetColourSizeBean.DataBean> data = response.getData();
                            double currentRepertory = 0;
                            for (GetColourSizeBean.DataBean getColourSizeBean : data) {
                                // Only rows with a color id count toward the total. Rows colorid
                                // "01" qty 2 and colorid "" qty 4 show a total of 2.0. Every row
                                // still becomes a grid item.
                                if (StringUtils.isNotBlank(getColourSizeBean.getColorid())) {
                                    //本身有颜色信息 属于库存
                                    currentRepertory = currentRepertory + getColourSizeBean.getQty();
                                }
                                // Inside this loop, bean is the new ColorSizeBean, not the product
                                // field.
                                ColorSizeBean bean = new ColorSizeBean();
                                bean.setRepertoryCount(getColourSizeBean.getQty());
                                bean.setColorname(getColourSizeBean.getColorname());
                                bean.setColorcode(getColourSizeBean.getColorid());
                                bean.setSizename(getColourSizeBean.getSizename());
                                bean.setSizecode(getColourSizeBean.getSizeid());
                                list.add(bean);
                            }
                            // The list, now filled by this path, is handed to the adapter.
                            adapter.setData(list);
                            tvRepertory.setText(ToolsUtils.setTextViewContent("当前库存：" + currentRepertory));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (t instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        } else {
                            ToastUtils.showMessage("查询商品颜色尺码信息失败");
                        }
                    }
                });


    }


    private void disposeResult(RootDataListBean<ProductBean> response) {
        if (response != null) {
            // Anything other than retcode 0 or a non-empty data list leaves the grid unset, so no
            // variants appear.
            if (response.getRetcode() == 0) {
                List<ProductBean> data = response.getData();
                if (data != null && data.size() > 0) {
                    //遍历一遍去找到无colorid，sizeid的bean作为默认库存
                    double currentRepertory = 0;
                    for (ProductBean pro : data) {
                        // Rows with a blank cscode are product-level stock and are summed. For
                        // example, rows ("" qty 5) and ("0102" qty 3) show total 5.0, and variant
                        // 0102 gets 3.
                        if (StringUtils.isBlank(pro.getCscode())) {
                            currentRepertory += pro.getQty();
                        }
                        for (ColorSizeBean colorSizeBean : list) {
                            // Only the first variant with an equal cscode gets the quantity;
                            // variants with no matching row keep their earlier count.
                            if (pro.getCscode() != null && pro.getCscode().equals(colorSizeBean.getCscode())) {
                                colorSizeBean.setRepertoryCount(pro.getQty());
                                break;
                            }
                        }


                    }
                    adapter.setData(list);
                    tvRepertory.setText(ToolsUtils.setTextViewContent("当前库存：" + currentRepertory));

                }
            }

        }
    }

    private void getProductQty() {
        RetrofitApi.getApi().getProductQty(bean.getProductid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<ProductQtyBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<ProductQtyBean> response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                ProductQtyBean productQtyBean1 = response.getData();
                                if (productQtyBean1 != null) {
                                    List<ProductQtyBean.ListBean> listBeanList = productQtyBean1.getList();
                                    if (listBeanList != null && listBeanList.size() > 0) {
                                        ProductQtyBean.ListBean listBean = listBeanList.get(0);
                                        tvRepertory.setText(ToolsUtils.setTextViewContent("当前库存：" + listBean.getBatchqty()));
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }


    private void showProductBasicInfo() {
        // The image is requested with a Referer header. Placeholder and error both use
        // icon_product_none, so a missing image path still shows the default icon.
        GlideUrl glideUrl = new GlideUrl("http://pics.example/" + bean.getImageurl(),
                new LazyHeaders.Builder().addHeader("Referer", "http://android.app.example/").build());
        Glide.with(this).load(glideUrl).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(ivIcon);
        if (StringUtils.isNotBlank(bean.getImageurl())) {
            // The large-picture viewer is only opened for an image path longer than eight
            // characters.
            if (bean.getImageurl().length() > 8) {
                ivIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(NewRetailColorSizeActivity.this, bean.getImageurl()));
            }

        }
        tvCode.setText("商品条码: " + bean.getBarcode());
        tvName.setText("商品名称: " + bean.getName());
        // Shows "--" until one of the stock queries replaces it.
        tvRepertory.setText(ToolsUtils.setTextViewContent("当前库存：--"));
    }


    private void initIntentData() {
        // Leaves bean null if the extra is absent, which initData then reports.
        if (getIntent() != null) {
            bean = (ProductBean) getIntent().getSerializableExtra(PRODUCT_BEAN);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Any tap on a grid variant finishes the screen immediately with that variant.
     */
    @Override
    public void onItemClick(ColorSizeBean bean) {
        clickFinish(bean);

    }


}
