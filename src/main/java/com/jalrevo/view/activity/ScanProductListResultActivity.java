/*
 * Shows a product list passed in by the caller and returns the product the user taps. The caller
 * launches it for a result with the list, a bill type and a supplier bean; onCreate reads these
 * extras, sets up the header and then fills the RecyclerView adapter. Taps arrive in clickProduct,
 * which checks purchase and return-purchase bills against the SupProductWarehousing setting stored
 * in shared preferences. It also rejects products without stock management on purchase bills. An
 * accepted product goes back under PRODUCT_BEAN with RESULT_CODE and the screen closes.
 * MobclickAgent is told when the page resumes and pauses.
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
import com.jalrevo.adapter.SelectProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ScanProductListResultActivity extends YunBaseActivity implements SelectProductAdapter.OnClickProductItemListener {
    /**
     * Intent extra keys shared by startActivityForResult and initIntentData.
     */
    public static final String LIST = "list";
    public static final String TYPE = "type";
    public static final String CLIENT_BEAN = "client_bean";

    /**
     * 该参数标识是收银还是采购还是零售
     */
    public static final String BILL_TYPE = "bill_type";
    public static final String TAG = "ScanProductListResultActivity";

    /**
     * 整单
     */
    public static final int WHOLE_SALE = 0;

    /**
     * 采购
     */
    public static final int PURCHASE = 1;
    /**
     * 零售
     */
    public static final int RETAIL = 2;

    public static final int PACKAGE_WHOLE = 5;
    public static final int PACKAGE_PURCHASE = 6;

    /**
     * 退货采购单
     */
    public static final int RETURN_PURCHASE = 7;
    /**
     * 选择商品页面跳转Key
     */
    public static final String PRODUCT_BEAN = "product_bean";
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    LinearLayout llRoot;
    RecyclerView rvProduct;
    LinearLayout llRootCheckBottom;

    private SelectProductAdapter adapter;
    private List<ProductResultBean> list;
    /**
     * Equals 1024; callers must compare the result code against this value, not RESULT_OK.
     */
    public static final int RESULT_CODE = 0x1 << 10;
    /**
     * Defaults to PURCHASE; initIntentData uses 1, which is the same value, when the extra is
     * absent.
     */
    private int type = PURCHASE;
    /**
     * Supplier of the current bill; clickProduct calls getSupid on it for purchase bills when the
     * setting is "1" or "2", so it must be non-null in those cases.
     */
    private SelectClientResultBean bean;
    /**
     * 供应商商品入库限制设置
     */
    private String SupProductWarehousing;


    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException.
     */
    public static void startActivityForResult(YunBaseActivity activity, List<ProductResultBean> list, int requestCode, int type, SelectClientResultBean bean) {
        Intent intent = new Intent(activity, ScanProductListResultActivity.class);
        intent.putExtra(LIST, (ArrayList<ProductResultBean>) list);
        intent.putExtra(TYPE, type);
        intent.putExtra(CLIENT_BEAN, bean);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        ButterKnife.bind(this);
        // Intent data is read first because initRecycler passes type and bean to the adapter.
        initIntentData();
        initViews();
        initRecycler();
    }

    private void initRecycler() {
        // The adapter is built with null data and then receives the list through
        // notifySearchProductDataChange.
        adapter = new SelectProductAdapter(this, null, type, bean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProduct.setLayoutManager(linearLayoutManager);
        rvProduct.setAdapter(adapter);
        adapter.notifySearchProductDataChange(list);
        adapter.setOnClickProductItemListener(this);
    }

    private void initViews() {
        titleTextView.setText("选择商品");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        llRoot.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.GONE);
        backImageView.setOnClickListener(v -> finish());
    }

    private void initIntentData() {
        if (getIntent() != null) {
            list = (List<ProductResultBean>) getIntent().getSerializableExtra(LIST);
            type = getIntent().getIntExtra(TYPE, 1);
            bean = (SelectClientResultBean) getIntent().getSerializableExtra(CLIENT_BEAN);
        }
        // The default "" keeps the value non-null for the switch in clickProduct.
        SupProductWarehousing = (String) SharedPreferencesUtils.get("SupProductWarehousing", "");
    }

    @Override
    public void clickProduct(ProductResultBean productResultBean) {

        if (type == PURCHASE || type == RETURN_PURCHASE) {
            switch (SupProductWarehousing) {
                // Setting "1": a product from another vendor opens a confirm dialog; confirming
                // returns it directly, so it skips the stock check below, and cancelling keeps the
                // list open.
                case "1":
                    if (!bean.getSupid().equals(productResultBean.getVendorid())) {
                        //进行提示，是否继续添加商品
                        new DeleteDialog(mContext, "非主供应商商品,是否继续添加？", "添加", "取消", new SureCancelCallBack<Void>() {
                            @Override
                            public void sure(Void aVoid) {
                                //将商品添加采购单
                                Intent intent = new Intent();
                                intent.putExtra(PRODUCT_BEAN, productResultBean);
                                setResult(RESULT_CODE, intent);
                                finish();
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                        // Returns so that the normal return path below does not run while the
                        // dialog waits for an answer.
                        return;
                    }
                    break;
                // Setting "2": a product from another vendor is refused with a message dialog, and
                // both of its buttons do nothing.
                case "2":
                    if (!bean.getSupid().equals(productResultBean.getVendorid())) {
                        new DeleteDialog(mContext, "扫描商品非当前供应商名下商品，不允许入库！！", new SureCancelCallBack<Void>() {
                            @Override
                            public void sure(Void aVoid) {

                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                        return;
                    }
                    break;
            }

        }
        // Applies only to PURCHASE: item type 5 or stockflag 0 is refused, while the same product
        // on a RETURN_PURCHASE bill is accepted.
        if (type == PURCHASE && (productResultBean.getItemtype() == 5 || productResultBean.getStockflag() == 0)) {
            //不启用库存的商品
            ToastUtils.showMessage("该商品为不管理库存商品，不允许录入");
            return;
        }

        // Normal acceptance path: the product is handed back under PRODUCT_BEAN with RESULT_CODE
        // 1024.
        Intent intent = new Intent();
        intent.putExtra(PRODUCT_BEAN, productResultBean);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so that MobclickAgent records this page's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
