/*
 * Lets the user search locally stored products by barcode or name, page through the matches, tap
 * products to build a selection, and return that selection to the calling screen. The search
 * button runs a LitePal query on an IO thread and hands the rows to showProductList on the main
 * thread. showProductList replaces the list for offset 0 and appends for any other offset.
 * Scrolling to the bottom asks for the next page only when the list holds exactly page * limit
 * rows. Taps from the adapter add to a set whose size and price total are shown, and the save
 * control returns that set as a list with SEARCH_PRODUCT_RESULT_CODE.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.SearchProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.litepal.LitePal;

/**
 * 功能：【商品零售】/【商品批发】中搜索商品按钮跳转的界面
 */
public class SearchProductActivity extends YunBaseActivity implements SearchProductAdapter.OnClickProductItemListener{
    /**
     * Result code that selectFinish passes to setResult, so the caller must check for it rather
     * than RESULT_OK.
     */
    public static final int SEARCH_PRODUCT_RESULT_CODE = 814;
    /**
     * Allowed values for JUMP_TYPE_FROM; the chosen value is handed to the adapter.
     */
    public static final int RETAIL_JUMP_TYPE = 0;
    public static final int WHOLE_SALE_JUMP_TYPE = 1;
    /**
     * Extra keys: SEARCH_RESULT carries the ArrayList of selected products back, while
     * JUMP_TYPE_FROM and CLIENT_BEAN bring the caller's type and client in.
     */
    public static final String SEARCH_RESULT = "search_result";
    public static final String JUMP_TYPE_FROM = "jump_type_from";
    public static final String CLIENT_BEAN = "client_bean";
    private static final String TAG = "SearchProductActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.rv_search_product)
    RecyclerView rvSearchProduct;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    private SearchProductAdapter adapter;
    /**
     * Rows per query, and also the page size used to decide whether another page may exist.
     */
    private int limit = 20;
    /**
     * Number of pages already shown; the next page starts at offset page * limit.
     */
    private int page = 1;
    /**
     * Offset used by the search button; it is only ever set to 0 here, so every button search
     * starts from the first row.
     */
    private int offset = 0;
    /**
     * Set once results have been shown, so that clearing the text afterwards empties the list.
     */
    private boolean hasSearch = false;
    private int type = WHOLE_SALE_JUMP_TYPE;
    /**
     * Client passed in by the caller, possibly null; it goes to the adapter and to
     * UIUtils.getPrice for the total.
     */
    private SelectClientResultBean clientResultBean;
    /**
     * Selected products, created on the first tap; a product equal by equals/hashCode to one
     * already held is not added again.
     */
    private HashSet<ProductResultBean> selectProductList;

    /**
     * The caller's onActivityResult receives SEARCH_PRODUCT_RESULT_CODE and SEARCH_RESULT only
     * when the user saves a non-empty selection.
     */
    public static void startSearchActivityForResult(YunBaseActivity activity, int requestCode, int type, SelectClientResultBean client){
        Intent intent = new Intent(activity, SearchProductActivity.class);
        intent.putExtra(CLIENT_BEAN, client);
        intent.putExtra(JUMP_TYPE_FROM, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);
        ButterKnife.bind(this);
        // Intent data must be read before initRecycler, because the adapter is built with the
        // client and the type.
        initIntentData();
        initUI();
        initRecycler();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(CLIENT_BEAN);
            // Without the extra, the type falls back to wholesale.
            type = getIntent().getIntExtra(JUMP_TYPE_FROM, WHOLE_SALE_JUMP_TYPE);
        }
    }

    private void initRecycler(){
        if (adapter == null) {
            // The adapter starts with no rows; they arrive later from showProductList.
            adapter = new SearchProductAdapter(this, null, clientResultBean, type);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchProduct.setLayoutManager(manager);
        rvSearchProduct.setAdapter(adapter);
        rvSearchProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True only when the latest scroll moved downward, so reaching the end by scrolling up
            // does not load more.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当前状态为停止滑动状态时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1)) && isSlidingToLast) {
                    LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                    // Only a full last page means more rows may exist. With limit 20 and page 1, a
                    // list of 20 rows triggers a query at offset 20, while 13 rows mean the page
                    // was short and nothing is loaded.
                    if (adapter.getItemCount() == (page * limit)) {
                        searchProduct(etSearch.getText().toString().trim(), limit, page * limit);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //大于0表示正在向下滚动，小于等于0表示停止或向上滚动
                if (dy > 0)
                    isSlidingToLast = true;
                else
                    isSlidingToLast = false;
            }
        });
        // Taps on rows are routed to clickProduct.
        adapter.setOnClickProductItemListener(this);
    }

    private void initUI(){
        ivBack.setVisibility(View.VISIBLE);
        etSearch.setHint("请输入条码或品名");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box after a search drops the shown rows and resets paging, so the
                // next search starts at the first page; the selection set is kept.
                if (TextUtils.isEmpty(s) && hasSearch && adapter.getProductListSize() > 0){
                    adapter.clearProductList();
                    hasSearch = false;
                    page = 1;
                    offset = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon leaves without a result, while the back text saves the selection
            // through selectFinish.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_back:
                selectFinish();
                break;
            case R.id.tv_search:
                String s = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(s)){
                    // Empty or whitespace-only input is refused with a toast instead of matching
                    // every product.
                    searchProduct(s, limit, offset);
                } else {
                    ToastUtils.showMessage("请输入你要搜索商品的条码或品名");
                }
                break;
            default:
                break;
        }
    }

    private void selectFinish() {
        // A missing or empty selection is refused, so the caller never receives an empty list.
        if (selectProductList == null || selectProductList.size() == 0){
            ToastUtils.showMessage("请先选择商品再保存");
            return;
        }
        // Copies the set into an ArrayList so it can travel in the intent as a Serializable extra.
        ArrayList resultList = new ArrayList(selectProductList);
        Intent intent = new Intent();
        intent.putExtra(SEARCH_RESULT, resultList);
        setResult(SEARCH_PRODUCT_RESULT_CODE, intent);
        finish();
    }

    /**
     * Matches the key anywhere in the barcode or the name and returns up to limit rows starting at
     * offset. The query runs on an IO thread, the result is delivered on the main thread, and the
     * subscription ends when the activity is destroyed; failures are only logged.
     */
    private synchronized void searchProduct(final String search, final int limit, final int offset) {
        Observable.create((ObservableOnSubscribe<List<ProductResultBean>>) emitter -> {
            List<ProductResultBean> products = LitePal.where("barcode like ? or name like ?", "%" + search + "%", "%" + search + "%").limit(limit).offset(offset).find(ProductResultBean.class);
            emitter.onNext(products);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<List<ProductResultBean>>() {
            @Override
            public void onSuccess(List<ProductResultBean> resultBeans) {
                // The requested offset is passed on so showProductList can tell a new search from
                // a further page.
                showProductList(resultBeans, offset);
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtils.d(t.toString());
            }
        });
    }


    private void showProductList(List<ProductResultBean> resultBeans, int offset) {
        ToolsUtils.hideSoftKeyboard(etSearch);
        hasSearch = true;
        // The first page (offset 0) sets page to 1, and each appended page adds one, so page
        // counts the pages already shown.
        if (offset != 0) {
            page++;
        } else {
            page = 1;
        }
        if (adapter != null) {
            // Offset 0 replaces the adapter's rows, and any other offset appends. For example, a
            // page fetched at offset 20 grows a 20-row list to as many as 40 rows.
            if (offset == 0) {
                adapter.notifySearchProductDataChange(resultBeans);
            } else {
                adapter.addProductList(resultBeans);
            }
        }
    }

    @Override
    public void clickProduct(ProductResultBean product) {
        if (selectProductList == null) {
            selectProductList = new HashSet<>();
        }
        // Each tap refreshes the summary, so it always matches the current set.
        selectProductList.add(product);
        updateTotalUI();
    }

    /**
     * 更新商品合计总览UI,数量    价格
     */
    private void updateTotalUI() {
        // Shows the number of distinct selected products next to their summed price.
        tvTotal.setText("合计 ：  " + selectProductList.size() + "        ￥  "  + getTotalProductPrice());
    }

    private double getTotalProductPrice() {
        double totalPrice = 0;
        for (ProductResultBean selectProduct : selectProductList) {
            // The unit price comes from UIUtils.getPrice for this product and client; each product
            // in the set counts once.
            double singlePrice = UIUtils.getPrice(selectProduct, clientResultBean);
            totalPrice += singlePrice;
        }
        // Rounds half up to two decimals: a total of 3.456 becomes 345.6, which rounds to 346 and
        // is returned as 3.46.
        return (double) Math.round(totalPrice * 100) / 100; //使用四舍五入的方式保留两位小数
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the timing period that onResume started for analytics.
        MobclickAgent.onPause(this);
    }
}
