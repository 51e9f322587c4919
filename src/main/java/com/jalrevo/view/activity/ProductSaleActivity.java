/*
 * Shows a product sales analysis screen: a paged list of per-product sales rows, plus five totals
 * (sales quantity, sales amount, refund quantity, refund amount and gift quantity), all fetched
 * through HttpUtil.getProductSaleSummary. A plain search sends the search box text as its
 * condition. Once the filter screen has returned a five-item filterConditions list, every later
 * search goes through getProductListMorecond instead, which packs those conditions and the box
 * text into one JSON string. The search, filter-result and scroll-to-bottom paths share page,
 * offset and limit, and each path resets or advances them before it fetches. The offset carried
 * into the callback decides whether the returned rows replace the adapter's list or extend it.
 * Enter, F2, the search icon and barcode scans all funnel into clickSearch.
 */
package com.jalrevo.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.ProductSaleAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.ProductSaleBean;
import com.jalrevo.module.ProductSaleRootBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.KeyboardUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品销售分析
 */
public class ProductSaleActivity extends YunBaseActivity implements ProductSaleAdapter.OnClickMemberItemListener {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so any code that reads them before
     * that call sees null.
     */
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_sales_number)
    TextView tv_sales_number;
    @BindView(R.id.tv_sales_amount)
    TextView tv_sales_amount;
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;
    @BindView(R.id.tv_refund_number)
    TextView tv_refund_num;
    @BindView(R.id.tv_presentation_number)
    TextView tv_presentation_number;
    @BindView(R.id.rv_product_list)
    RecyclerView rv_product_list;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Request code used to open the filter screen; onActivityResult ignores any result that comes
     * back with a different code.
     */
    static final int REQUEST_CODE = 11;
    /**
     * Stays null until the filter screen returns a list, and from then on it switches searches and
     * page loads to the advanced query. In getMoreCond, index 0 and index 1 become the bill date
     * bounds, index 2 the item type, index 3 the present flag and index 4 the product name match.
     */
    List<String> filterConditions;
    /**
     * Sent as the rows argument on each request, and also the unit for the load-more check, which
     * expects exactly page * limit rows in the adapter.
     */
    final int limit = 20;
    int page = 1;
    /**
     * Never sent to the server; showProductList only uses it to choose between replacing the list
     * (0) and appending to it (any other value).
     */
    int offset = 0;
    ProductSaleAdapter adapter;
    /**
     * Holds the JSON built by getMoreCond for the latest advanced query; that string is sent as
     * the request's condition argument.
     */
    private String moreCond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_sale);
        // Binding must come before initView, because initView writes to titleTextView and
        // et_search. The adapter must also exist before initData's response reaches
        // showProductList.
        ButterKnife.bind(this);
        initView();
        initRecycler();
        initData();
    }

    /**
     * Launches the screen with no extras, so it always opens with a plain first load.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ProductSaleActivity.class));
    }

    @OnClick({R.id.backImageView, R.id.tv_right, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView: //返回
                finish();
                break;
            case R.id.tv_right: //筛选
                RetailProductStatementConditionsFilterActivity.startActivityForResult(this, REQUEST_CODE);
                break;
            case R.id.iv_search:  //搜索
                clickSearch(false);
                break;
        }
    }

    /**
     * Resets to page 1 and offset 0 so the response replaces the list. A null filterConditions
     * means a plain search; a list of exactly five entries means the advanced query.
     */
    private void clickSearch(boolean flag) {
        page = 1;
        offset = 0;
        showCustomDialog();
        if (filterConditions == null) { //常规搜索
            getProductList(et_search.getText().toString().trim(), page, limit, offset, false);
        } else if (filterConditions != null && filterConditions.size() == 5) { //高级查询
            getProductListMorecond(et_search.getText().toString().trim(), filterConditions, page, limit, offset);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RetailProductStatementConditionsFilterActivity.RESULT_CODE) { //返回高级查询数据
            filterConditions = (List<String>) data.getSerializableExtra("filterConditions");
            if (filterConditions != null && filterConditions.size() == 5) {
                Log.d("abc", "filterConditions.size()=" + filterConditions.size());
                page = 1;
                offset = 0;
                getProductListMorecond(et_search.getText().toString().trim(), filterConditions, page, limit, offset);
            }
        }
    }

    public void initView() {
        titleTextView.setText("商品销售分析");
        et_search.setHint("请输入商品条码/自编码/拼音简码/辅助条码");
        // Focuses the search box so typed or scanned codes land there without a tap.
        et_search.requestFocus();
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
    }

    /**
     * Reuses an existing adapter if there is one. Otherwise it creates one with null data, which
     * the first response then fills.
     */
    public void initRecycler() {
        if (adapter == null) {
            adapter = new ProductSaleAdapter(this, null);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setOnClickMemberItemListener(this);
        rv_product_list.setLayoutManager(linearLayoutManager);
        rv_product_list.setAdapter(adapter);
        rv_product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Tracks the last dy seen by onScrolled, so reaching the bottom triggers a load only
            // when the final movement was downward.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // The list counts as scrolled to the bottom when the last completely visible
                    // index equals totalItemCount - 1 at the moment scrolling stops.
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        //加载更多功能的代码
                        LogUtils.d("列表会员数---" + adapter.getItemCount());
                        // Example with limit 20: page 1 returns 20 rows, 20 == 1 * 20, so page 2
                        // is requested. If page 2 returns 5 rows, the count is 25, which differs
                        // from 2 * 20 = 40, so the no-more-data toast shows instead. A first page
                        // of 13 rows shows that toast straight away.
                        if (adapter.getItemCount() == page * limit) { //说明列表里当前页码大小的数据加载完全，才去做下一页的加载
                            showCustomDialog("加载更多啦");
                            // The page is advanced before the request is sent. The offset argument
                            // is page * limit (40 for page 2), which is nonzero, so
                            // showProductList appends rather than replaces.
                            page++;
                            if (filterConditions == null) { //常规搜索
                                getProductList(et_search.getText().toString().trim(), page, limit, page * limit, false);
                            } else if (filterConditions != null && filterConditions.size() == 5) { //高级查询
                                getProductListMorecond(et_search.getText().toString().trim(), filterConditions, page, limit, page * limit);
                            }
                        } else {
                            LogUtils.d("列表会员数--->>>" + adapter.getItemCount());
                            LogUtils.d("page * limit--->>>" + page * limit);
                            ToastUtils.showMessage("没有更多数据了");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    /**
     * Reads the store, parent store, operator, machine serial and machine number from
     * SharedPreferencesUtil, with defaults when they are absent. It sends them positionally
     * together with cond and the page, passing "1" in the slot where the advanced query passes
     * "2". The offset and flag parameters are only captured for the callback.
     */
    public void getProductList(String cond, int pageno, int rows, final int offset, final boolean flag) {
        String storeid = SharedPreferencesUtil.getString("STOREID", "");
        String parentstoreid = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        String operatorid = SharedPreferencesUtil.getString("OPERID", "0");
        String machSerial = SharedPreferencesUtil.getString("MACHSERIAL", "");
        String queryorg = SharedPreferencesUtil.getString("MACHNO", "");
        HttpUtil.getInstance().getProductSaleSummary("android", rows + "", machSerial, "", operatorid, "1"
                , storeid, parentstoreid, cond, pageno + "", queryorg, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The dialog is dismissed first, so it closes on every response, including
                    // ones with no body.
                    dismissCustomDialog();
                    // A null body skips parsing entirely, so no list update and no toast happen.
                    String string = response.body() != null ? response.body().string() : null;
                    LogUtils.e("按商品查询销售数据返回:::" + string);
                    if (string != null) {
                        ProductSaleRootBean productSaleBean = new Gson().fromJson(string, ProductSaleRootBean.class);
                        // A retcode of 0 means success. Any other value leaves the list and totals
                        // untouched and shows the server's retmsg instead.
                        if (productSaleBean.getRetcode() == 0) {
                            showProductList(productSaleBean.getData().getData(), offset);
                            tv_sales_number.setText("销售数量: " + UIUtils.getNumDecimal(productSaleBean.getData().getSumdata().getSumsaleqty()));
                            tv_sales_amount.setText("销售金额: ￥" + UIUtils.getAmtDecimal(productSaleBean.getData().getSumdata().getSumsaleamt()));
                            tv_refund_num.setText("退货数量: " + UIUtils.getNumDecimal(productSaleBean.getData().getSumdata().getSumrtnqty()));
                            tv_refund_amount.setText("退货金额: ￥" + UIUtils.getAmtDecimal(productSaleBean.getData().getSumdata().getSumrtnamt()));
                            tv_presentation_number.setText("赠送数量: " + UIUtils.getNumDecimal(productSaleBean.getData().getSumdata().getSumpreqty()));
                            KeyboardUtil.hide_keyboard_from(ProductSaleActivity.this, titleTextView);
                        } else {
                            ToastUtils.showMessage(productSaleBean.getRetmsg());
                        }
                    }
                    // When flag is set, the search box is cleared and refocused after the
                    // response, whether parsing succeeded or threw.
                    if (flag) {
                        getFocus();
                    }
                } catch (IOException e) {
                    if (flag) {
                        getFocus();
                    }
                    // Covers a failure while reading the body; the dialog was already dismissed
                    // above.
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    if (flag) {
                        getFocus();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (flag) {
                    getFocus();
                }
                ToastUtils.showMessage("查询商品失败");
                dismissCustomDialog();
            }
        });
    }

    /**
     * Empties the box so the next typed or scanned code starts from blank, and puts focus back on
     * it.
     */
    private void getFocus() {
        et_search.setText("");
        et_search.requestFocus();
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
    }

    public void initData() {
        offset = 0;
        page = 1;
        showCustomDialog();
        // An empty condition with page 1 and offset 0 makes the first load fill the list from
        // scratch.
        getProductList("", page, limit, offset, false);
    }

    /**
     * With offset 0 the adapter's list is replaced even when the new data is null or empty, so
     * stale rows are cleared along with the toast. Any other offset appends.
     */
    public void showProductList(List<ProductSaleBean> productSaleData, int offset) {
        if (offset == 0) {
            if (productSaleData == null || productSaleData.size() == 0) {
                ToastUtils.showMessage("没有查询到相关数据");
            }
            adapter.notifyProductListChange(productSaleData);
        } else {
            adapter.addData(productSaleData);
        }
    }


    /**
     * Unlike getProductList, this folds the search text into the JSON, sends an empty plain
     * condition, passes "2" instead of "1", and takes no flag, so the search box is never cleared
     * here.
     */
    public void getProductListMorecond(String cond, List<String> morecond, int pageno, int rows, final int offset) {
        String storeid = SharedPreferencesUtil.getString("STOREID", "");
        String parentstoreid = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        String operatorid = SharedPreferencesUtil.getString("OPERID", "0");
        String machSerial = SharedPreferencesUtil.getString("MACHSERIAL", "");
        String queryorg = SharedPreferencesUtil.getString("MACHNO", "");
        moreCond = getMoreCond(morecond, cond);
        LogUtils.e("morecond:::" + moreCond);
        HttpUtil.getInstance().getProductSaleSummary("android", rows + "", machSerial, moreCond, operatorid, "2"
                , storeid, parentstoreid, "", pageno + "", queryorg, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx status dismisses the dialog and shows a toast. On success the
                    // dialog is dismissed before the body is read.
                    if (response.isSuccessful()) {
                        dismissCustomDialog();
                        String string = response.body().string();
                        LogUtils.d("按商品高级查询销售数据返回:::" + string);
                        if (string != null) {
                            ProductSaleRootBean productSaleBean = new Gson().fromJson(string, ProductSaleRootBean.class);
                            // A nonzero retcode is dropped without any toast, leaving the list and
                            // totals as they were.
                            if (productSaleBean.getRetcode() == 0) {
                                showProductList(productSaleBean.getData().getData(), offset);
                                tv_sales_number.setText("销售数量: " + UIUtils.getNumDecimal(productSaleBean.getData().getSumdata().getSumsaleqty()));
                                tv_sales_amount.setText("销售金额: ￥" + UIUtils.getAmtDecimal(productSaleBean.getData().getSumdata().getSumsaleamt()));
                                tv_refund_num.setText("退货数量: " + UIUtils.getNumDecimal(productSaleBean.getData().getSumdata().getSumrtnqty()));
                                tv_refund_amount.setText("退货金额: ￥" + UIUtils.getAmtDecimal(productSaleBean.getData().getSumdata().getSumrtnamt()));
                                tv_presentation_number.setText("赠送数量: " + UIUtils.getNumDecimal(productSaleBean.getData().getSumdata().getSumpreqty()));
                                KeyboardUtil.hide_keyboard_from(ProductSaleActivity.this, titleTextView);
                            }
                        }
                    } else {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询失败");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissCustomDialog();
                ToastUtils.showMessage("查询失败");
            }
        });
    }

    /**
     * Builds a map whose keys carry column names and operators, then serializes it with Gson. The
     * date bounds are always added; the search text, item type, present flag and name match are
     * added only when non-empty. Entries 3 and 4 are read from the filterConditions field, which
     * every caller passes as morecond. Example: [S, E, "", "", "milk"] with an empty box gives
     * three keys, the two bill dates and "b.productname like" set to milk. A null or empty list
     * gives "{}".
     */
    private String getMoreCond(List<String> morecond, String cond) {
        ArrayMap<String, String> map = new ArrayMap<>();
        if (morecond != null && morecond.size() > 0) {
            map.put("a.billdate >=", morecond.get(0));
            map.put("a.billdate <= ", morecond.get(1));
            if (!TextUtils.isEmpty(cond))
                map.put("cond", cond);
            if (!TextUtils.isEmpty(morecond.get(2)))
                map.put("c.itemtype", morecond.get(2));
            if (!TextUtils.isEmpty(filterConditions.get(3)))
                map.put("b.presentflag", filterConditions.get(3));
            if (!TextUtils.isEmpty(filterConditions.get(4)))
                map.put("b.productname like", filterConditions.get(4));
        }
        for (String o : map.keySet()) {
            LogUtils.d("---" + o + "------>>>" + map.get(o));
            Log.d("XYZ", "---" + o + "------>>>" + map.get(o));
        }
        // Key order in the JSON follows ArrayMap's internal ordering, not the order of the put
        // calls.
        return new Gson().toJson(map);
    }

    /**
     * Removes these five keys through SharedPreferencesUtils, which is a different helper from the
     * SharedPreferencesUtil used to read the store and operator values.
     */
    private void RemoveSharedPreferences() {
        SharedPreferencesUtils.remove(this, "End_Time");
        SharedPreferencesUtils.remove(this, "Start_Time");
        SharedPreferencesUtils.remove(this, "Categories");
        SharedPreferencesUtils.remove(this, "Supplier");
        SharedPreferencesUtils.remove(this, "Product_Brand");
    }

    @Override
    public void clickMemberItem(String productid) {
        if (filterConditions != null && filterConditions.size() > 1) {
            ProductSaleDetailsActivity.startActivity(this, productid, filterConditions.get(0), filterConditions.get(1));
        } else {
            ProductSaleDetailsActivity.startActivity(this, productid, "", "");
        }
    }

    @Override
    public void finish() {
        super.finish();
        Log.d("xyz", "finish");
        RemoveSharedPreferences();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSearch(true);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            //搜索
            clickSearch(true);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }

        //扫码枪输入交给OBMConnect处理
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);

    }

    /**
     * Receives the scanned code in msg.obj. A blank result is ignored; otherwise the screen plays
     * a sound, puts the code in the box and runs a search.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(ProductSaleActivity.this);
                et_search.setText(result);
                clickSearch(true);
            }
            return false;
        }
    });


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so that the Umeng page session opens and closes with
        // the screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
