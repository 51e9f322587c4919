/*
 * Shows a list of ProductResultBean passed in through the Intent and returns the one the user
 * taps. A caller opens it with startActivityForResult and the list. onCreate binds the views,
 * reads the list from the LIST extra, hides the unused header and bottom views, and fills a
 * vertical RecyclerView through StockSelectProductAdapter. Tapping a product returns it under
 * PRODUCT_BEAN with result code RESULT_CODE and finishes; back finishes with no result set.
 * onResume and onPause report to MobclickAgent.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.StockSelectProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ProductResultBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ScanStockProductListResultActivity extends YunBaseActivity implements StockSelectProductAdapter.OnClickProductItemListener {
    public static final String TAG = "ScanProductListResultActivity";
    /**
     * Sent as the result code in place of RESULT_OK, so callers must compare against this value.
     */
    public static final int RESULT_CODE = 1024;
    public static final String PRODUCT_BEAN = "product_bean";

    public static final String TYPE = "type";//类型
    public static final String LIST = "list";//列表
    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    LinearLayout llRoot;
    RecyclerView rvProduct;
    LinearLayout llRootCheckBottom;
    private List<ProductResultBean> list;
    private StockSelectProductAdapter adapter;

    /**
     * The cast requires the list to be a real ArrayList, or a ClassCastException is thrown; it
     * makes putExtra store the list as a Serializable, so every element must serialize too.
     */
    public static void startActivityForResult(YunBaseActivity activity, List<ProductResultBean> list, int requestCode) {
        Intent intent = new Intent(activity, ScanStockProductListResultActivity.class);
        intent.putExtra(LIST, (ArrayList<ProductResultBean>) list);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        // Must run before initViews and initRecycler, which use the bound fields.
        ButterKnife.bind(this);
        // Runs before initRecycler because the adapter is filled from list.
        initIntentData();
        initViews();
        initRecycler();
    }

    private void initRecycler() {
        // The adapter starts with a null list and gets its data from the notify call below.
        adapter = new StockSelectProductAdapter(this, null, 2);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProduct.setLayoutManager(mLayoutManager);
        rvProduct.setAdapter(adapter);
        //设置商品列表数据
        adapter.notifySearchProductDataChange(list);
        // Taps on adapter items come back through clickProduct on this activity.
        adapter.setOnClickProductItemListener(this);
    }

    private void initViews() {
        titleTextView.setText("选择商品");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        llRoot.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.GONE);
        // No setResult here, so the caller receives RESULT_CANCELED with no data.
        backImageView.setOnClickListener(v -> {
            finish();
        });
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // list stays null when the extra is missing, and that null is handed to the adapter
            // unchanged.
            list = (List<ProductResultBean>) getIntent().getSerializableExtra(LIST);
        }
    }

    @Override
    public void clickProduct(ProductResultBean product) {
        Intent intent = new Intent();
        intent.putExtra(PRODUCT_BEAN, product);
        // The chosen product travels back in the result Intent under PRODUCT_BEAN.
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);      //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onResume call so that session time is counted only while the activity is
        // in front.
        MobclickAgent.onPause(this);
    }
}
