/*
 * Lets the user pick products for a replenishment request and hands them back to the screen that
 * opened it. Rows come from one of two sources. The first is a paged keyword search through
 * RetrofitApi, where later pages load as the list is scrolled to the bottom. The second is a list
 * returned by the up-limit, down-limit or hot-product screens through onActivityResult. The
 * heightSearch flag records which source filled the adapter, and for filter results it turns off
 * paging. The click handler, the scroll listener and the request callbacks share searching, page
 * and searchKey, so only one search request is in flight at a time.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.ApplySelectProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 补货：选择商品
 */
public class ApplySelectProductActivity extends YunBaseActivity {

    public static final String TAG = "ApplySelectProductActivity";
    /**
     * Intent extra key and result code used when confirmed rows are sent back to the caller.
     */
    public static final String RESULT = "result";
    public static final int RESULT_CODE = 123;
    private static final String ID = "id";

    /**
     * Request codes for the three screens opened from the popup; onActivityResult uses them to
     * tell which screen answered.
     */
    public static final int UP_LIMIT_REQUEST_CODE = 124;
    public static final int DOWN_LIMIT_REQUEST_CODE = 125;
    public static final int HOT_PRODUCT_REQUEST_CODE = 126;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rv_apply_select_product)
    RecyclerView rvApplySelectProduct;
    @BindView(R.id.bt_invert)
    Button btInvert;
    @BindView(R.id.bt_delete)
    Button btDelete;

    private View view;
    private ApplySelectProductAdapter adapter;
    private PopupWindow addRepertoryPop;
    private String searchKey;
    private boolean searching = false;
    /**
     * Page size sent to the server; the scroll listener also uses it to decide whether the last
     * page came back full.
     */
    private int limit = 30;
    /**
     * One-based number of the next page to request; handResponse raises it after each non-empty
     * page, so after n full pages it is n + 1.
     */
    private int page = 1;
    /**
     * Passed on unchanged to the up-limit, down-limit and hot-product screens; null if the
     * starting intent had no such extra.
     */
    private String id;
    //上下限、热销商品页面返回的商品
    private List<ProductResultBean> limitConditions;
    private boolean hasSearch = false;
    //标示列表是否来自上下限/热销筛选结果，是则为true，关键字搜索结果为false
    private boolean heightSearch = false;
    /**
     * Reused on every confirm and cleared first, so it holds only the latest selection.
     */
    private List<ProductResultBean> selectList;

    /**
     * The caller receives the chosen products in its onActivityResult under RESULT, with
     * RESULT_CODE as the result code.
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode, String id) {
        Intent intent = new Intent(activity, ApplySelectProductActivity.class);
        intent.putExtra(ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_select_product);
        ButterKnife.bind(this);
        // Reads id before the popup can use it, then sets up the views and the scroll listener
        // before the adapter is attached.
        initIntentData();
        initViews();
        initRecycler();
    }

    private void initRecycler() {
        // Starts with no rows; rows arrive later through notifyApplyListChange or insertApplyList.
        adapter = new ApplySelectProductAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvApplySelectProduct.setLayoutManager(linearLayoutManager);
        rvApplySelectProduct.setAdapter(adapter);
        rvApplySelectProduct.setVisibility(View.VISIBLE);
        //添加商品列表分割线
        ExcludeEdgeRecycleViewDivider itemDecoration = new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD),
                ToolsUtils.dp2px(this, 8));
        rvApplySelectProduct.addItemDecoration(itemDecoration);
    }

    @OnClick({R.id.backImageView, R.id.rightFunction2TextView, R.id.tv_search, R.id.bt_invert, R.id.bt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_delete:
                clickSure();
                break;
            case R.id.bt_invert:
                clickInvert();
                break;
            case R.id.rightFunction2TextView:
                clickAddRepertory();
                break;
            case R.id.tv_search:
                clickSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Collects every row whose edit flag is set. Keyword-search rows get quantity 1.0, and
     * filter-result rows get their getAppqty value. For example, a hot-product row with appqty 6
     * is returned with qty 6. With nothing selected, a toast is shown and the screen stays open.
     */
    private void clickSure() {
        List<ProductResultBean> productList = adapter.getProductList();
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        selectList.clear();
        for (ProductResultBean bean : productList) {
            if (bean.getEdit()) {
                if (heightSearch) {
                    bean.setQty(bean.getAppqty());
                } else {
                    bean.setQty(1.0);
                }
                selectList.add(bean);
            }
        }

        if (selectList.size() <= 0) {
            ToastUtils.showMessage("请先选择商品");
        } else {
            Intent intent = new Intent();
            // The cast is needed so the list is passed as Serializable; selectList is always the
            // ArrayList created just above.
            intent.putExtra(RESULT, (ArrayList) selectList);//把用户新选择的商品添加到此对象中
            setResult(RESULT_CODE, intent);
            finish();
        }

    }

    /**
     * Flips every row's edit flag, so selected rows become unselected and the reverse; then it
     * redraws the whole list.
     */
    private void clickInvert() {
        if (adapter != null && adapter.getItemCount() > 0) {
            List<ProductResultBean> productList = adapter.getProductList();
            for (ProductResultBean bean : productList) {
                bean.setEdit(!bean.getEdit());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the popup on first use and keeps it. The option listeners are attached again on every
     * show, and they use the current id.
     */
    private void clickAddRepertory() {
        int[] location = new int[2];
        rightFunction2TextView.getLocationOnScreen(location);
        if (addRepertoryPop == null) {
            view = View.inflate(mContext, R.layout.alert_product_select, null);
            addRepertoryPop = new PopupWindow(view,
                    ToolsUtils.dp2px(this, 100),
                    ToolsUtils.dp2px(this, 138));
            // A transparent background, together with outside-touchable and focusable, lets a
            // touch outside the popup dismiss it.
            addRepertoryPop.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
            addRepertoryPop.setOutsideTouchable(true);
            addRepertoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the 0.5 dimming that is applied when the popup is shown.
                    ToolsUtils.setBackgroundAlpha(1f, ApplySelectProductActivity.this);
                }
            });
            addRepertoryPop.setFocusable(true);
        } else {
            view = addRepertoryPop.getContentView();
        }
        view.findViewById(R.id.tv_up_limit).setOnClickListener(v -> {
            addRepertoryPop.dismiss();
            // Up-limit and down-limit open the same screen, in mode 0 or 1, under different
            // request codes.
            ApplyProductRepertoryUpLimitActivity.startActivity(this, 0, UP_LIMIT_REQUEST_CODE, id);
        });
        view.findViewById(R.id.tv_down_limit).setOnClickListener(v -> {
            addRepertoryPop.dismiss();
            ApplyProductRepertoryUpLimitActivity.startActivity(this, 1, DOWN_LIMIT_REQUEST_CODE, id);
        });
        view.findViewById(R.id.tv_hot_product).setOnClickListener(v -> {
            addRepertoryPop.dismiss();
            ApplyHotProductActivity.startActivity(this, HOT_PRODUCT_REQUEST_CODE, id);
        });
        // Places the popup half its measured content width left of the button's left edge, and 2dp
        // below the button's bottom edge.
        addRepertoryPop.showAtLocation(rightFunction2TextView, Gravity.NO_GRAVITY, location[0] - addRepertoryPop.getContentView().getMeasuredWidth() / 2,
                location[1] + rightFunction2TextView.getMeasuredHeight() + ToolsUtils.dp2px(this, 2));
        ToolsUtils.setBackgroundAlpha(0.5f, ApplySelectProductActivity.this);
    }

    private void clickSearch() {
        // Drops a tap that isFastClick reports as coming within 500 ms of the previous one.
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        // An empty key only shows a hint; page and the current list stay as they are.
        searchKey = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showMessage("请输入条码/品名/拼音简码");
            return;
        }
        //重置page
        page = 1;
        // While a request is in flight no second one is sent; when it returns, its callbacks see
        // the new key or page and send this search.
        if (!searching) {
            searchProductByKeyWord();
        }
    }

    /**
     * Captures the key and page at send time, and the callbacks compare them with the current
     * fields. If the user searched again meanwhile, the stale response is dropped and a request is
     * sent with the current values. For example, a request for "a" is in flight and the user
     * searches "b"; on return "a" differs from "b", so the callback sends a new request for "b".
     * bindUntilEvent(DESTROY) stops the callbacks once the activity is destroyed.
     */
    private void searchProductByKeyWord() {
        searching = true;
        final String requestKey = searchKey;
        final int requestPage = page;
        RetrofitApi.getApi()
                .searchProductInWantApply(
                        (String) SharedPreferencesUtils.get("store_bs_id", ""),
                        searchKey, page, limit, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showCustomDialog();
                })
                .compose(this.<SearchProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean data) {
                        dismissCustomDialog();
                        if (requestPage != page || !requestKey.equals(searchKey)) {
                            searching = false;
                            searchProductByKeyWord();
                            return;
                        }
                        handResponse(data);
                        searching = false;
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        if (requestPage != page || !requestKey.equals(searchKey)) {
                            searching = false;
                            searchProductByKeyWord();
                            return;
                        }
                        ToastUtils.showMessage("查询失败");
                        searching = false;
                    }
                });
    }

    /**
     * A null body or null data shows a failure toast and leaves the list untouched. A non-empty
     * page switches back to keyword mode, copies name into productname, and then either replaces
     * the rows (page 1) or appends them.
     */
    private void handResponse(SearchProductRootBean data) {
        if (null == data) {
            ToastUtils.showMessage("查询失败");
            return;
        }

        ProductResultBean result = data.getData();
        if (null == result) {
            ToastUtils.showMessage("查询失败");
            return;
        }

        List<ProductResultBean> list = result.getList();

        if (null != list && list.size() > 0) {
            heightSearch = false;
            for (ProductResultBean bean : list) {
                bean.setProductname(bean.getName());
            }
            if (page == 1) {
                rvApplySelectProduct.setVisibility(View.VISIBLE);
                adapter.notifyApplyListChange(list);
            } else {
                adapter.insertApplyList(list);
            }

            //每次加载完搜索商品成功之后，要相加1，否则就会出现新加载数据和之前的数据一样的情况
            page++;
        } else {
            // An empty first page hides the list; an empty later page keeps the loaded rows.
            if (page == 1) {
                rvApplySelectProduct.setVisibility(View.GONE);
            }
            ToastUtils.showMessage("没有找到该商品");
        }
    }

    /**
     * Any returned intent switches the list to filter mode, which turns off scroll paging and
     * changes how clickSure sets quantities. Both screens send their list under "result_value",
     * and that list replaces the current rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            //列表改为上下限/热销筛选结果，不再分页加载
            heightSearch = true;
            if ((requestCode == UP_LIMIT_REQUEST_CODE || requestCode == DOWN_LIMIT_REQUEST_CODE) && resultCode == ApplyProductRepertoryUpLimitActivity.RESULT_CODE) {
                limitConditions = (List<ProductResultBean>) data.getSerializableExtra("result_value");
                rvApplySelectProduct.setVisibility(View.VISIBLE);
                adapter.notifyApplyListChange(limitConditions);
            } else if (requestCode == HOT_PRODUCT_REQUEST_CODE && resultCode == ApplyHotProductActivity.RESULT_CODE) {
                limitConditions = (List<ProductResultBean>) data.getSerializableExtra("result_value");
                rvApplySelectProduct.setVisibility(View.VISIBLE);
                adapter.notifyApplyListChange(limitConditions);
            }
        }
    }

    private void initViews() {
        titleTextView.setText("选择商品");

        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("补货");

        etSearch.setHint("请输入条码/品名/拼音简码");
        rvApplySelectProduct.setVisibility(View.GONE);
        // Loads the next page when scrolling stops with the last row fully visible and the last
        // move was downward.
        rvApplySelectProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //列表来自上下限/热销筛选时不进行此步骤
                if (heightSearch) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个完全显示的item position
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                    //当当前page的item数目等于limit的时候，才执行加载，如果这个时候page已经比limit小就不执行加载
                    if (adapter.getItemCount() == (page - 1) * limit && !searching) {
                        searchProductByKeyWord();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (heightSearch) {
                    return;
                }
                // Records the direction of the latest scroll so onScrollStateChanged only loads
                // after a downward drag.
                if (dy > 0) {
                    // 大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    // 小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    private void initIntentData() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so MobclickAgent can track the time this screen is shown.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
