/*
 * Lists products from the local LitePal database, with a search box and page-by-page loading.
 * searchProduct runs a LIKE query on barcode or name on an I/O thread and passes the rows to
 * showProductList on the main thread. A result for offset 0 replaces the list, a result for any
 * other offset is appended, and the list is then sorted by barcode. The scroll listener asks for
 * the next page when a downward scroll ends on the last row and the adapter holds exactly page ×
 * limit items. The progress dialog opened in initView is closed by an offset-0 result.
 */
package com.jalrevo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.GoodsInfoAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.KeyboardUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.litepal.LitePal;

/**
 * description：
 * 商品信息
 */

public class GoodsInfoActivity extends YunBaseActivity {
    ImageView backImageView;
    EditText searchEditText;
    Button bt_search;
    RecyclerView rv_product_info;
    TextView tv_add;
    TextView tv_edit;
    public static final String TAG = "GoodsInfoActivity";
    private GoodsInfoAdapter adapter;
    /**
     * Holds the subscription of the most recent query, and each search replaces it.
     */
    private Disposable subscribe;
    private int limit = 20; //每页显示多少个商品
    /**
     * offset is never reassigned here, so initial loads and button searches always start at row 0;
     * later pages compute their start as page × limit.
     */
    private int offset = 0; //查询开始位置
    private int page = 1; //显示第几页
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        ButterKnife.bind(this);
        initView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_search:
                // Resets paging so the scroll check counts from page 1 again; this query starts at
                // row 0, and its result replaces the whole list.
                page = 1;
                searchProduct(searchEditText.getText().toString().trim(), limit, offset);
                KeyboardUtil.hide_keyboard_from(this, view);
                break;
        }
    }

    public void initView() {
        adapter = new GoodsInfoAdapter(this, null);
        rv_product_info.setLayoutManager(new LinearLayoutManager(this));
        showCustomDialog();
        rv_product_info.setAdapter(adapter);

        rv_product_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the last scroll step moved down, so reaching the bottom loads more
            // only after a downward drag, not when the list is scrolled up.
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //判断所有item的可见数是否等于总数（滑动到底部）
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) { //从底部滑动刷新，而不是进入界面时就刷新
                    //刷新数据
                    ToastUtils.showMessage("加载更多啦");
                    // For example, with limit 20 on page 1, 20 items request rows from offset 20.
                    // If 15 come back, the adapter holds 35 and page becomes 2; 35 is not 40, so
                    // the next bottom reach shows the no-more toast. When the total is an exact
                    // multiple of 20, one extra query returns nothing before that toast.
                    if(adapter.getItemCount() == page * limit){
                        searchProduct(searchEditText.getText().toString().trim(), limit, page * limit);
                    }else {
                        ToastUtils.showMessage("没有更多数据了");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
        // The first load uses an empty search term, so the pattern matches any non-null barcode or
        // name, limited to the first 20 rows.
        searchProduct("", limit, offset);
    }

    /**
     * 模糊查询
     *
     * @param search
     */
    private synchronized void searchProduct(final String search, final int limit, final int offset) {
        System.out.println("==" + limit + "==" + offset);
        subscribe = Observable.create(new ObservableOnSubscribe<List<ProductResultBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProductResultBean>> e) throws Exception {
                // The search text is passed as bound arguments with % on both sides, so it matches
                // anywhere in the barcode or name; limit and offset select the page.
                e.onNext(LitePal.where("barcode like ? or name like ?", "%" + search + "%", "%" + search + "%").limit(limit).offset(offset).find(ProductResultBean.class));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProductResultBean>>() {
                    @Override
                    public void accept(List<ProductResultBean> productDataBeans) throws Exception {
                        LogUtils.d(TAG + "--->>>>" + productDataBeans.size());
                        showProductList(productDataBeans, offset);
                    }
                }, new Consumer<Throwable>() {
                    // A failed query is only logged, and the list and the dialog are left as they
                    // were.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(TAG + "--->>>>" + throwable.toString());
                    }
                });
    }

    private void showProductList(List<ProductResultBean> productResultBeans, int offset) {
        ToolsUtils.hideSoftKeyboard(searchEditText);
        // page advances only for appended results, which keeps page × limit equal to the row count
        // expected after each full page.
        if(offset!=0){
            page += 1;
        }
        if (adapter != null) {
            // Offset 0 means the first load or a new search, so the dialog is closed and the rows
            // replace whatever was shown.
            if (offset == 0) {
                dismissCustomDialog();
                Collections.sort(productResultBeans, new Comparator<ProductResultBean>() {
                    @Override
                    public int compare(ProductResultBean o1, ProductResultBean o2) {
                        return o1.getBarcode().compareTo(o2.getBarcode());
                    }
                });
                adapter.setData(productResultBeans);
            } else {
                // New rows are added to the adapter's own list and the whole list is sorted again,
                // so they are mixed in by barcode rather than added at the end; String comparison
                // puts "A10" before "A9".
                ArrayList<ProductResultBean> resultBeans = (ArrayList<ProductResultBean>) adapter.getData();
                resultBeans.addAll(productResultBeans);
                Collections.sort(resultBeans, new Comparator<ProductResultBean>() {
                    @Override
                    public int compare(ProductResultBean o1, ProductResultBean o2) {
                        return o1.getBarcode().compareTo(o2.getBarcode());
                    }
                });
                adapter.setData(resultBeans);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call is paired with the one in onPause, so analytics counts only the time this
        // screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
