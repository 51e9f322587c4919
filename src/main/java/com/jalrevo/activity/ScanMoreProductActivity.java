/*
 * Shows a product list passed in through the launching Intent in a vertical RecyclerView and
 * returns the product the user taps. Callers use the static startActivityForResult helper.
 * onCreate then binds views, reads the extras, hides the unused header and bottom views and fills
 * the adapter, in that order, because the adapter is built from the type and client bean read from
 * the Intent. A tap sends the product back under RESULT_CODE and finishes, while the back arrow
 * finishes without setting a result.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectMoreProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.module.SelectClientResultBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ScanMoreProductActivity extends YunBaseActivity implements
        SelectMoreProductAdapter.OnClickProductItemListener {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    public static final String TAG = "ScanMoreProductActivity";
    public static final String LIST = "list";
    public static final String PRODUCT_BEAN = "product_bean";
    public static final String TYPE = "type";
    public static final String CLIENT_BEAN = "client_bean";

    /**
     * Returned instead of RESULT_OK, so the caller's onActivityResult must compare against this
     * value before reading PRODUCT_BEAN.
     */
    public static final int RESULT_CODE = 1024;

    /**
     * 选择商品的，扫条码商品列表
     *
     * @param activity
     * @param list
     */
    public static void startActivityForResult(YunBaseActivity activity, List<ProductBean> list,
                                              int requestCode, int type, SelectClientResultBean bean) {
        Intent intent = new Intent(activity, ScanMoreProductActivity.class);
        // The cast needs list to be an ArrayList, which is Serializable; any other List
        // implementation throws ClassCastException here.
        intent.putExtra(LIST, (ArrayList<ProductBean>) list);
        intent.putExtra(TYPE, type);
        intent.putExtra(CLIENT_BEAN, bean);
        activity.startActivityForResult(intent, requestCode);
    }

    private List<ProductBean> list;
    private SelectMoreProductAdapter adapter;
    /**
     * 零售界面的类型
     */
    public static final int RETAIL = 4;
    /**
     * Stays RETAIL when the TYPE extra is absent, because getIntExtra is given the current value
     * as its default.
     */
    private int type = RETAIL;
    private SelectClientResultBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        ButterKnife.bind(this);
        // Must precede initRecycler, which passes type and bean into the adapter constructor.
        initIntentData();
        initViews();
        initRecycler();
    }

    private void initRecycler() {
        // The adapter starts with no data; the received list is supplied afterwards through
        // notifySearchProductDataChange.
        adapter = new SelectMoreProductAdapter(this, null, type, bean);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProduct.setLayoutManager(manager);
        rvProduct.setAdapter(adapter);
        // Finishing without setResult leaves the caller's result code at RESULT_CANCELED, with no
        // product extra.
        backImageView.setOnClickListener(v -> {
            finish();
        });
        adapter.notifySearchProductDataChange(list);
        adapter.setOnClickProductItemListener(this);
    }

    private void initViews() {
        titleTextView.setText("选择商品");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        llRoot.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.GONE);
    }

    private void initIntentData() {
        if (getIntent() != null) {
            list = (List<ProductBean>) getIntent().getSerializableExtra(LIST);
            type = getIntent().getIntExtra(TYPE, type);
            bean = (SelectClientResultBean) getIntent().getSerializableExtra(CLIENT_BEAN);
        }
    }

    @Override
    public void clickProduct(ProductBean bean) {
        Intent intent = new Intent();
        intent.putExtra(PRODUCT_BEAN, bean);
        setResult(RESULT_CODE, intent);
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the Umeng analytics library can measure each period the
        // screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
