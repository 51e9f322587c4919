/*
 * Shows sales detail for one product: a header card with the product's data and a paged list of
 * sale records, both filled from HttpUtil's cash-detail call. onCreate reads the product id and
 * time range from the Intent and builds a three-slot filter list (start time, end time, bill flag)
 * before the first request, so initIntentData must run before initData. Searching, returning from
 * the filter screen and scrolling to the bottom all reset or advance the shared page, offset and
 * cond fields, then query again. The callback fills the header through refreshUI and replaces or
 * appends rows through showProductList, depending on offset.
 */
package com.jalrevo.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.adapter.ProductSaleDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.ProductSaleDetailBean;
import com.jalrevo.module.ProductSaleDetailRootBean;
import com.jalrevo.module.Sumdata;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.KeyboardUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品销售详情页面
 */

public class ProductSaleDetailsActivity extends YunBaseActivity {
    /**
     * View fields are filled by ProductSaleDetailsActivity_ViewBinding and stay null until
     * ButterKnife.bind runs in onCreate.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView tv_right;
    RecyclerView rv_product;
    EditText et_search;

    ImageView iv_product_icon;//商品图标
    TextView tv_product_name;//商品名称
    TextView tv_bar_code;//商品条码
    TextView tv_unit;//商品单位
    TextView tv_spec;//商品规格
    TextView tv_sale_price;//商品售价
    TextView tv_in_price;//商品进价

    /**
     * Sent with the request to the filter screen; onActivityResult accepts a result only when it
     * carries this code.
     */
    static final int REQUEST_CODE = 11;
    /**
     * Page size, also used to decide whether another page can exist: the list counts as full only
     * when its item count equals limit * page.
     */
    final int limit = 20;
    /**
     * Page numbers start at 1 and are sent as strings.
     */
    int page = 1;
    /**
     * 0 means the next result replaces the rows; any other value means it is appended.
     */
    int offset = 0;
    ProductSaleDetailAdapter adapter;

    /**
     * Holds [start time, end time, bill flag]; an empty third slot means no bill-flag filter. It
     * stays null only when getIntent() returned null.
     */
    List<String> filterConditions;
    private String productid;
    private String startTime;//前个页面传入的起始时间
    private String endTime;//前个页面传入的结束时间

    /**
     * The bill number of the last search is kept so that later pages repeat that search even if
     * the box has been edited since.
     */
    private String cond;//表示本次搜索条件(单号)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_sale_detail);
        ButterKnife.bind(this);
        // Order matters: filterConditions must exist before initData sends the first request, and
        // views must be bound before initView and initRecycler touch them.
        initIntentData();
        initView();
        initRecycler();
        initData();
    }

    private void initIntentData(){
        if(getIntent() != null){
            productid = getIntent().getStringExtra("productid");
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");

            filterConditions = new ArrayList<>();
            // With no start time, the range defaults to today, e.g. "<today> 00:00:00" to "<today>
            // 23:59:59". With a start time, endTime is added as passed, even if empty.
            if(!TextUtils.isEmpty(startTime)){
                filterConditions.add(startTime);
                filterConditions.add(endTime);
            } else {
                filterConditions.add(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd)+" 00:00:00");
                filterConditions.add(TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd)+" 23:59:59");
            }

            // The empty third slot makes getMoreCond leave out the a.billflag key.
            filterConditions.add("");
        }

    }

    /**
     * 商品销售详情入口
     * productid  商品id
     * startTime 起始时间
     * endTime 结束时间
     */
    public static void startActivity(Context context, String productid,String startTime,String endTime) {
        // These extra keys must match the ones read in initIntentData.
        Intent intent = new Intent(context, ProductSaleDetailsActivity.class);
        intent.putExtra("productid", productid);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    /**
     * Wired by the binding class to the back arrow, the right-hand filter text and the search
     * icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                RetailStatementConditionsFilterActivity.startActivityForResult(ProductSaleDetailsActivity.this, REQUEST_CODE,2);
                break;
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_search:
                // A new search restarts at page 1 with offset 0, so its results replace the
                // current rows; the date filter is kept.
                page = 1;
                offset = 0;
                showCustomDialog();
                cond = et_search.getText().toString().trim();
                getProductListMorecond(filterConditions, page, limit, offset,cond);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the filter screen with its own result code is handled; anything else
        // leaves the list alone.
        if (requestCode == REQUEST_CODE && resultCode == RetailStatementConditionsFilterActivity.RESULT_CODE) {
            filterConditions = (List<String>) data.getSerializableExtra("filterConditions");
            // Only a three-slot list triggers a query, and it clears the bill-number search so the
            // new filter applies alone.
            if(filterConditions != null && filterConditions.size() == 3) {
                page = 1;
                offset = 0;
                showCustomDialog();
                cond = "";
                getProductListMorecond(filterConditions, page, limit, offset,"");
            }
        }
    }

    public void initView(){
        titleTextView.setText("商品销售详情");
        et_search.setHint("请输入收银单据号");
    }

    public void initRecycler(){
        if (adapter == null) {
            // The adapter starts with no data; rows arrive later through showProductList.
            adapter = new ProductSaleDetailAdapter(this, null);
        }
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product.setLayoutManager(llm);
        rv_product.setAdapter(adapter);

        //加载更多数据监听
        rv_product.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more only when scrolling has stopped, the last item is fully visible and
                // the last scroll moved down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                        && isSlidingToLast) {
                    //加载更多数据
                    LogUtils.d("列表会员数---" + adapter.getItemCount());
                    // Example: limit 20, page 1, 20 rows → request page 2; 15 rows → the last page
                    // came back short, so the "no more data" toast shows. If the total is an exact
                    // multiple of 20, one extra request returns empty and shows the "no data"
                    // toast instead.
                    if (adapter.getItemCount() == limit * page) {
                        //请求追原列表后场的数据
                        showCustomDialog("加载更多啦");
                        page++;
                        // A null filter list falls back to the simple query with the current box
                        // text. Otherwise the advanced query repeats cond. The offset limit *
                        // page, e.g. 40 for page 2, is non-zero, so rows are appended.
                        if(filterConditions == null) {
                            getProductList(et_search.getText().toString().trim(),page,limit,limit*(page));
                        } else if(filterConditions != null && filterConditions.size() == 3){
                            getProductListMorecond(filterConditions, page, limit, limit*(page),cond);
                        }
                    } else {
                        LogUtils.d("列表会员数--->>>" + adapter.getItemCount());
                        LogUtils.d("page * limit--->>>" + limit * page);
                        ToastUtils.showMessage("没有更多数据了");
                    }
                }
            }

            // Set by onScrolled: a positive dy means the list moved toward its end; zero or
            // negative clears it.
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑动方向，如果小于0，表示向上滑动，如果大于0，表示向下滑动
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于0表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    /**
     * First load: page 1, offset 0 and no bill number, using the filter list built in
     * initIntentData.
     */
    public void initData() {
        offset = 0;
        page = 1;
        showCustomDialog();
        cond = "";
        getProductListMorecond(filterConditions, page, limit, offset,"");
    }

    /**
     * Simple query: sends type "1" with no condition JSON and passes the search text as the
     * condition. It shares the response handling of getProductListMorecond, except that a non-zero
     * retcode shows the server's retmsg.
     */
    public void getProductList(String condition, int page, int limit, final int offset) {
        // Store, parent store, operator and machine serial come from SharedPreferences; missing
        // values default to "" and, for the operator, "0".
        String storeId = SharedPreferencesUtil.getString("STOREID", "");
        String parentStoreId = SharedPreferencesUtil.getString("PARENTSTOREID","");
        String operId = SharedPreferencesUtil.getString("OPERID", "0");
        String machSerial = SharedPreferencesUtil.getString("MACHSERIAL", "");
        JSONObject json = new JSONObject();
        try {
            json.put("status", "1");
            LogUtils.e("morecond:::"+json.toString());
            LogUtils.e("productid:::" + productid);
            HttpUtil.getInstance().getCashDetailed("android","" + limit,
                    machSerial, "", operId, "1", storeId, parentStoreId,
                    condition, productid, ""+page, new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // The dialog is dismissed first, so it closes on unsuccessful
                                // responses and when reading the body throws IOException.
                                dismissCustomDialog();
                                if (response.isSuccessful()) {
                                    String s = response.body().string();
                                    LogUtils.e("按商品查询销售数据詳情返回:::" + s);
                                    if (s == null) return;
                                    Gson gson = new Gson();
                                    ProductSaleDetailRootBean rootBean = gson.fromJson(s, ProductSaleDetailRootBean.class);
                                    // retcode 0 means success. The header is refreshed from the
                                    // summary data even when the list part is empty.
                                    if(rootBean.getRetcode() == 0) {
                                        refreshUI(rootBean.getData().getSumdata());
                                        if (rootBean.getData().getData().size() > 0) {
                                            // The final offset captured from the caller decides
                                            // whether rows replace or append.
                                            showProductList(rootBean.getData().getData(), offset);
                                        } else {
                                            ToastUtils.showMessage("没有相关数据");
                                        }
                                        // The keyboard is hidden after a successful query, using
                                        // the title view only as the anchor for its window token.
                                        KeyboardUtil.hide_keyboard_from(ProductSaleDetailsActivity.this, titleTextView);
                                    } else {
                                        ToastUtils.showMessage(rootBean.getRetmsg());
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            dismissCustomDialog();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * offset 0 (a new search, filter or first load) replaces the adapter's rows; any other value
     * appends a further page.
     */
    public void showProductList(List<ProductSaleDetailBean> list, int offset) {
        if (offset == 0) {
            adapter.notifyProductListChange(list);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * Advanced query: sends type "2" with the filter list serialized by getMoreCond and cond as
     * the bill number. A non-zero retcode shows nothing.
     */
    public void getProductListMorecond(List<String> morecond, int page, int limit, final int offset,String cond) {
        String storeId = SharedPreferencesUtil.getString("STOREID", "");
        String parentStoreId = SharedPreferencesUtil.getString("PARENTSTOREID","");
        String operId = SharedPreferencesUtil.getString("OPERID", "0");
        String machSerial = SharedPreferencesUtil.getString("MACHSERIAL", "");
        String jsonString = getMoreCond(morecond);
        LogUtils.e("morecond:::"+jsonString);
        HttpUtil.getInstance().getCashDetailed("android","" + limit,
                machSerial, jsonString, operId, "2", storeId, parentStoreId,
                cond, productid, ""+page, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            dismissCustomDialog();
                            if (response.isSuccessful()) {
                                String s = response.body().string();
                                LogUtils.e("按商品高级查询销售数据返回:::" + s);
                                if (s == null) return;
                                Gson gson = new Gson();
                                ProductSaleDetailRootBean rootBean = gson.fromJson(s, ProductSaleDetailRootBean.class);
                                if(rootBean.getRetcode() == 0) {
                                    refreshUI(rootBean.getData().getSumdata());
                                    if (rootBean.getData().getData().size() > 0) {
                                        showProductList(rootBean.getData().getData(), offset);
                                    } else {
                                        ToastUtils.showMessage("没有查询到相关数据");
                                    }
                                    KeyboardUtil.hide_keyboard_from(ProductSaleDetailsActivity.this, titleTextView);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Builds the condition JSON from the filter list. Example: [s, e, ""] → {"a.billdate
     * >=":s,"a.billdate <= ":e}; a non-empty flag adds "a.billflag". A null or empty list gives
     * "{}". A non-empty list needs at least three entries, or get(1) or get(2) throws. The keys
     * are sent exactly as written, spaces included.
     */
    private String getMoreCond(List<String> morecond){
        Map<String,String> map = new ArrayMap<>();
        if(morecond != null && morecond.size()>0){
            map.put("a.billdate >=",morecond.get(0));
            map.put("a.billdate <= ",morecond.get(1));
            if(!TextUtils.isEmpty(morecond.get(2)))
                map.put("a.billflag",morecond.get(2));
        }

        for(String key:map.keySet()){
            LogUtils.d("---"+key+"------>>>"+map.get(key));
        }


        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * Fills the header card from the summary. The image is loaded from a fixed base URL plus
     * imageurl with a Referer header, and the placeholder icon is shown while loading and on
     * error.
     */
    public void refreshUI(Sumdata sd) {
        GlideUrl glideUrl = new GlideUrl("http://pic-cdn.example/" + sd.getImageurl(), new LazyHeaders.Builder()
                .addHeader("Referer", "http://app-client.example/")
                .build());
        Glide.with(ProductSaleDetailsActivity.this).load(glideUrl).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                .into(iv_product_icon);
        // Tap-to-enlarge is attached only when imageurl is non-blank and longer than 8 characters.
        if(StringUtils.isNotBlank(sd.getImageurl()) && sd.getImageurl().length() > 8) {
            iv_product_icon.setOnClickListener(v -> LargePicActivity.startCurrActivity(ProductSaleDetailsActivity.this, sd.getImageurl()));
        }
        tv_product_name.setText("品名："+sd.getName());
        tv_bar_code.setText("条码："+sd.getBarcode());
        tv_unit.setText("单位："+sd.getUnit());
        tv_spec.setText("规格："+sd.getSize());
        tv_sale_price.setText("单价：￥"+sd.getSellprice());
        // The purchase price is masked as *** unless ToolsUtils.canSeeInPrice() allows it.
        if(ToolsUtils.canSeeInPrice()){
            tv_in_price.setText("进价：￥"+ sd.getInprice());
        }else{
            tv_in_price.setText("进价：￥***");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent onResume and onPause must stay paired so each page session is both opened
        // and closed.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
