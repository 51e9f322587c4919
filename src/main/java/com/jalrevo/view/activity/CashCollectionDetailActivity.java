/*
 * Shows a paged list of cash collection detail rows, with sales count and sales amount totals
 * above it. The launching intent supplies a list holding a start date, an end date and a pay id at
 * index 2. getMoreCond turns these into a JSON condition map, and getProductList requests 20 rows
 * per page through RetrofitApi. A fresh first page is loaded from three places: initData on
 * create, the search button with the typed text, and a returned filter result. Reaching the bottom
 * of the list requests the next page. The fields page, condition and filterConditions carry state
 * between these paths, and showProductList replaces the list when offset is 0 and appends
 * otherwise.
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

import com.jalrevo.R;
import com.jalrevo.adapter.CashCollectionDetailsAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.CashDetailProductBean;
import com.jalrevo.module.CashDetailProductListBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收银情况明细
 */
public class CashCollectionDetailActivity extends YunBaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate, so they are null before that call.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView tv_right;
    TextView tv_sales_number;
    TextView tv_sales_amount;
    RecyclerView rv_cash_collection;
    EditText et_search;

    /**
     * Request code for the filter screen; onActivityResult only acts when the result carries this
     * code.
     */
    private static final int REQUEST_CODE = 13;
    /**
     * Date range returned by the filter screen. When it is non-null, load-more uses it instead of
     * morecond. A search sets it back to null.
     */
    List<String> filterConditions;
    private String condition;
    /**
     * Filled from the intent: indexes 0 and 1 become the bill date bounds in getMoreCond, and
     * initData reads index 2 as payid.
     */
    private List<String> morecond;//查询条件
    private String payid;
    /**
     * Reassigned by every getProductList call from whether the JSON condition is empty, and sent
     * with the request.
     */
    String quick = "1";
    final int limit = 20;
    /**
     * One-based count of pages loaded. Load-more assumes there is more data only when the adapter
     * holds exactly page*limit rows.
     */
    int page=1;
    int offset=0;
    CashCollectionDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_collection_detail);
        // Binding must come before initView and initRecycler, because both use the bound views.
        // initRecycler must create the adapter before initData's response reaches showProductList.
        ButterKnife.bind(this);
        initView();
        initRecycler();
        initData();
    }

    /**
     * 启动界面
     */
    public static void startActivity(Context context, ArrayList<String> morecond) {
        // The list must hold at least three entries, because initData reads index 2 and
        // getMoreCond reads indexes 0 and 1.
        Intent intent = new Intent(context, CashCollectionDetailActivity.class);
        intent.putExtra("morecond", morecond);
        context.startActivity(intent);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_right:
                RetailProductStatementConditionsFilterActivity.startActivityForResult(this, REQUEST_CODE);
                break;
            case R.id.iv_search:
                // A search restarts at the first page and drops any filter dates. The request then
                // uses the intent's date range, with the typed text as condition.
                page = 1;
                offset = 0;
                filterConditions = null;
                condition = et_search.getText().toString();
                showCustomDialog();
                String morecond = getMoreCond(this.morecond);
                getProductList(condition, morecond, page, limit, offset);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RetailProductStatementConditionsFilterActivity.RESULT_CODE) {
            filterConditions = (List<String>) data.getSerializableExtra("filterConditions");
            // Only a list of exactly two entries is applied. payid still comes from the intent,
            // and the search text is cleared so that only the dates filter the list.
            if (filterConditions != null && filterConditions.size() == 2) {
                page = 1;
                offset = 0;
                condition="";
                String morecond = getMoreCond(filterConditions);
                showCustomDialog();
                getProductList(condition, morecond, page, limit, offset);
            }
        }
    }

    /**
     * Maps column-and-operator keys to values and serializes the map with Gson. A null or empty
     * list gives a JSON object with no entries. A non-empty list needs at least two entries. For
     * dates S and E, the result carries "a.billdate >= " to S, "a.billdate <= " to E, and
     * "b.payid" to the current payid.
     */
    private String getMoreCond(List<String> mMorecond) {
        Map<String, String> map = new ArrayMap<>();
        if (mMorecond != null && mMorecond.size() > 0) {
            map.put("a.billdate >= ", mMorecond.get(0));
            map.put("a.billdate <= ", mMorecond.get(1));
            map.put("b"+".payid", payid);
        }
        // Only logs each entry; the returned JSON does not depend on this loop.
        for (String key : map.keySet()) {
            LogUtils.d("---" + key + "------>>>" + map.get(key));

        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        return json;
    }

    public void initView() {
        titleTextView.setText("收银情况详情");
        et_search.setHint("请输入单据号/操作员/营业员");
    }

    public void initRecycler() {
        // The adapter is created once with no data. Responses fill it later through
        // showProductList.
        if (adapter == null) {
            adapter = new CashCollectionDetailsAdapter(this, null);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_cash_collection.setLayoutManager(manager);
        rv_cash_collection.setAdapter(adapter);
        rv_cash_collection.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, 1, ToolsUtils.dp2px(this, .5f),
                UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 8f)));
        // The listener keeps its own flag for the last vertical scroll direction, so load-more
        // fires only after a downward drag comes to rest at the bottom.
        rv_cash_collection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //用来标记是否正在向最后一个滑动
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        //加载更多功能的代码
                        LogUtils.d("列表会员数---" + adapter.getItemCount());
                        // Example: after the first page returns 20 rows, page is 1 and the count
                        // is 20, which equals 1*20, so page 2 is requested with offset 40. If the
                        // first page had returned 13 rows, 13 does not equal 20 and the "no more
                        // data" toast is shown.
                        if(adapter.getItemCount()==page*limit){
                            showCustomDialog("加载更多啦");
                            page=page+1;
                            String morecond;
                            // Uses the filter dates if a filter was applied since the last search,
                            // and the intent dates otherwise. The condition field still holds any
                            // search text.
                            if(CashCollectionDetailActivity.this.filterConditions != null) {
                                 morecond = getMoreCond(CashCollectionDetailActivity.this.filterConditions);
                            }else {
                                 morecond = getMoreCond(CashCollectionDetailActivity.this.morecond);
                            }
                            // A non-zero offset is passed so that showProductList appends these
                            // rows instead of replacing the list.
                            getProductList(condition, morecond, page, limit, page * limit);
                        }else {
                            LogUtils.d("列表会员数--->>>" + adapter.getItemCount());
                            LogUtils.d("page * limit--->>>" + page * limit);
                            ToastUtils.showMessage("没有更多数据了");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Records only the direction of the latest scroll. onScrollStateChanged reads it
                // when scrolling stops.
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    public void initData() {
        Intent intent = getIntent();
        morecond = (List<String>) intent.getSerializableExtra("morecond");
        // payid must be set before getMoreCond runs, because getMoreCond puts it into the map. A
        // missing extra, or one with fewer than three entries, throws here.
        payid = morecond.get(2);
        // This local string shadows the field, so this.morecond is needed to reach the list.
        String morecond = getMoreCond(this.morecond);
        page=1;
        offset=0;
        condition="";
        showCustomDialog();
        getProductList(condition, morecond, page, limit, offset);
    }

    /**
     * 获取产品列表
     */
    public void getProductList(String condition, String morecond, final int page,final int limit,final int offset) {
        LogUtils.e("morecond:::"+morecond);
        if (TextUtils.isEmpty(morecond)) {
            quick = "1";
        } else {
            quick = "2";
        }
        // Machine number from shared preferences; it defaults to an empty string when none is
        // saved.
        String machno = SharedPreferencesUtil.getString("MACHNO", "");
        // limit and page are sent as strings. bindUntilEvent disposes the subscription on DESTROY,
        // so callbacks do not run against a destroyed activity.
        RetrofitApi.getApi().getCashCollectionDetail(limit+"",morecond,quick,condition,page+"",machno, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<CashDetailProductListBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<CashDetailProductListBean> value) {
                        dismissCustomDialog();
                        LogUtils.d("88888888888----------->>>>" + value.toString());
                        // Only retcode 0 updates the rows and totals. Any other code just closes
                        // the dialog.
                        if (value.getRetcode() == 0) {
                            showProductList(value.getData().getData(),offset);
                            tv_sales_number.setText("销售笔数: " + value.getData().getSumdata().getBillqty());
                            tv_sales_amount.setText("销售金额: ¥" + value.getData().getSumdata().getRramt());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        // The parameter page shadows the field. On a failed load-more, the field
                        // is set one below the requested page, so the next bottom scroll asks for
                        // the same page again. First-page failures have offset 0 and leave page
                        // unchanged.
                        if (offset != 0) {
                            CashCollectionDetailActivity.this.page = page - 1;
                        }
                    }
                });

    }

    public void showProductList(List<CashDetailProductBean> productList,int offset) {
        // An offset of 0 marks a fresh query, so the list is replaced; any other offset appends
        // the rows to those already shown.
        if (offset==0) {
            adapter.notifyProductListChange(productList);
        } else {
            adapter.addData(productList);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause call so the analytics agent can track when this screen is
        // visible.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
