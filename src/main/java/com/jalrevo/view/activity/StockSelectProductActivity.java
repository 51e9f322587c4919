/*
 * Lets the user search, scan or page through products and hands the chosen ones back to the caller
 * as a result list. The caller starts it through the static starter, whose extras set the source
 * type, single- or multi-select mode, an optional plan, a preset search key and a shelf; onCreate
 * reads these before it builds the views. Each search calls searchProductV3 with the page and
 * limit fields. A response carrying a productid counts as an exact hit and is posted on EventBus
 * as a CloseColorSizeEvent, while a list response fills or extends the adapter. Row taps go
 * through clickProduct, which may first open the serial-number or color/size screen before
 * setResult returns selectList.
 */
package com.jalrevo.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.StockSelectProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.CounterListBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.widget.RBCallbkRecyclerView;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockSelectProductActivity extends YunBaseActivity implements StockSelectProductAdapter.OnClickProductItemListener {
    public static final String TAG = "StockSelectProductActivity";
    //固定的结果码，回传数据
    public final static int RESULT_CODE = 123;
    public final static String PRE_LIST = "pre_list";
    public final static String SOURCE_TYPE = "source_type";
    public final static String PLAN_BEAN = "plan_bean";
    public final static String SELECT_WAY = "select_way";
    public final static String KEY_CODE = "key_code";
    public final static String RESULT_LIST = "result_list";
    public final static String BEAN = "bean";
    public final static String SHELF_BEAN = "Shelf_bean";
    public static final String BILLTYPE_NAME = "billtypename";
    /**
     * Request code for the scanner screen; onActivityResult only searches when this code comes
     * back together with result code 3.
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    /**
     * Request code for the serial-number screen; the item it returns is added to selectList with
     * its serial list attached.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.rv_product)
    RBCallbkRecyclerView rvProduct;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    /**
     * Created lazily in initRecycler with no data; handlerResponse fills it later.
     */
    private StockSelectProductAdapter adapter;
    private boolean isSnflag = false;
    /**
     * Defaults to 1 when the extra is missing. Value 3 forces a quantity of 1 and color/size type
     * 10. Value 2 uses color/size type 1, sends null for the second-to-last search argument and
     * shows a plan-specific message when nothing is found.
     */
    private int source_type = 1;
    /**
     * 0 returns on the first pick; 1 collects several picks until the done button is pressed.
     */
    private int select_way = 0;
    /**
     * Page size for the search request; a page holding exactly limit items suggests that more may
     * follow.
     */
    private int limit = 40;
    /**
     * One-based page index; any new search or scan resets it to 1, so the adapter list is replaced
     * rather than appended to.
     */
    private int page = 1;
    private boolean searching;//是否正在搜索 避免重复调用

    /**
     * When present, supplies sid from its bsid and narrows the search to its type id at the level
     * given by checkrange.
     */
    private StockPlanBean.ListBean planBean;
    /**
     * Created on the first click and filled with each pick; setResult rewrites every quantity
     * before the list is returned.
     */
    private List<ProductResultBean> selectList;
    /**
     * Store or plan id sent with each search; set once in initData.
     */
    private String sid;
    private List<ColorSizeRootBean.ColorsizelistBean> colorSizeList;
    private String keyCode;
    private String billtypename;
    private CounterListBean.DataBean.ListBean shelfBean;
    private String countername = "";
    /**
     * Read once in initViews; when true, picks get quantity 0 instead of their package or batch
     * quantity.
     */
    private boolean showStockCount;//是否显示库存数量
    private String outtype;

    /**
     * pre_list is cast to ArrayList, so callers must pass an ArrayList or null. planBean and
     * shelf_bean travel as Serializable extras and are read back in initIntentData under the same
     * keys.
     */
    public static void startActivityForResult(YunBaseActivity activity, int source_type, int select_way,
                                              int requercode, List<String> pre_list, StockPlanBean.ListBean planBean, String keyCode, String billtypename, CounterListBean.DataBean.ListBean shelf_bean) {
        Intent intent = new Intent(activity, StockSelectProductActivity.class);
        intent.putExtra(SOURCE_TYPE, source_type);
        intent.putExtra(SELECT_WAY, select_way);
        intent.putExtra(PRE_LIST, (ArrayList<String>) pre_list);
        intent.putExtra(PLAN_BEAN, planBean);
        intent.putExtra(KEY_CODE, keyCode);
        intent.putExtra(BILLTYPE_NAME, billtypename);
        intent.putExtra(SHELF_BEAN, shelf_bean);
        activity.startActivityForResult(intent, requercode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound before initViews uses them, intent data is read
        // before showBottom checks select_way, and the adapter exists before initData can start a
        // search that fills it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_select_product);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        registerEvent();
        initData();
    }

    private void registerEvent() {
        // Paired with the unregister in onDestroy, so events reach only a live instance.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread at priority 100 and finishes on any CloseColorSizeEvent, including
     * the one handlerResponse posts after an exact match; other BaseEvent types are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof CloseColorSizeEvent) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The plan's bsid is turned into a string by concatenation; without a plan, the stored
     * store_bs_id is used, falling back to an empty string. A preset key is placed in the search
     * box with the cursor at its end and searched at once, still on page 1.
     */
    private void initData() {
        if (planBean != null) {
            sid = planBean.getBsid() + "";
        } else {
            sid = (String) SharedPreferencesUtils.get("store_bs_id", "");
        }
        if (keyCode != null) {
            etSearch.setText(keyCode);
            etSearch.setSelection(keyCode.length());
            getProductListFromServer(keyCode);
        }
    }

    //初始化recycler view
    private void initRecycler() {
        if (adapter == null) {
            adapter = new StockSelectProductAdapter(this, null, source_type);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProduct.setLayoutManager(layoutManager);
        rvProduct.setAdapter(adapter);
        adapter.setOnClickProductItemListener(this);
        rvProduct.setOnReachBottomListener(() -> {
            //到底部的如何处理 加载下一页。
            if (adapter != null) {
                // With limit 40 on page 1, a count of 40 requests page 2 using the current box
                // text, while a count of 35 requests nothing because the last page came back
                // short.
                int total = adapter.getItemCount();
                if (total == limit * page) {
                    page++;
                    getProductListFromServer(etSearch.getText().toString().trim());
                }
            }

        });
    }

    /**
     * Expects intent data to be loaded already, since showBottom depends on select_way.
     */
    private void initViews() {
        showBottom();
        titleTextView.setText("选择商品");
        ivScan.setVisibility(View.VISIBLE);
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.setHint("请输入商品编码/拼音码");
        showStockCount = SpHelpUtils.getShowStockCountParam();
    }

//控制底部tip

    private void showBottom() {
        // 0 hides the bottom bar and 1 shows it with a done button; any other value leaves the
        // layout's default visibility.
        if (select_way == 0) {
            llRootCheckBottom.setVisibility(View.GONE);
        } else if (select_way == 1) {
            llRootCheckBottom.setVisibility(View.VISIBLE);
            tvCheck.setText("完成");
            updateTotalUI();
        }
    }

    /**
     * Without a shelf, countername stays empty and is still sent with each search.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            source_type = getIntent().getIntExtra(SOURCE_TYPE, 1);
            select_way = getIntent().getIntExtra(SELECT_WAY, 0);
            planBean = (StockPlanBean.ListBean) getIntent().getSerializableExtra(PLAN_BEAN);
            keyCode = getIntent().getStringExtra(KEY_CODE);
            billtypename = getIntent().getStringExtra(BILLTYPE_NAME);
            shelfBean = (CounterListBean.DataBean.ListBean) getIntent().getSerializableExtra(SHELF_BEAN);
            if (shelfBean != null)
                countername = shelfBean.getCountername();
        }

    }


    @Override
    public void clickProduct(ProductResultBean bean) {
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        if (select_way == 0) {//为0说明直接返回 不需要做特殊涉及

            // Applies only when the product is serial-tracked, the SNGFLAG setting is "1" and the
            // bill type is "ypd". It sends a one-item list at position 0, and onActivityResult
            // completes the pick.
            if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")
                    && billtypename.equals("ypd")) {
                List<ProductResultBean> productResultBeens = new ArrayList<>();
                productResultBeens.add(bean);
                Intent intent = new Intent(this, SerialNumProDetailsActivity.class);
                intent.putExtra("type", billtypename);
                intent.putExtra("position", 0);
                intent.putExtra("count", 0);
                intent.putExtra("outtype", outtype);
                intent.putExtra("billtype", 0);
                intent.putExtra("productResultBean", bean);
                intent.putExtra("ProductResultBeanList", (Serializable) productResultBeens);
                startActivityForResult(intent, SERIAL_NUMBERS_REQUEST_CODE);
                return;
            }

            // A nonzero flag with an empty or null color/size list falls through to a plain pick.
            // Otherwise the color/size screen opens with type 10 for source 3, 1 for source 2 and
            // 0 for anything else.
            if (bean.getColorsizeflag() != 0) {//需要选中颜色和规格
                List<ColorSizeRootBean.ColorsizelistBean> colorsizelistBeans = bean.getColorsizelist();
                if (colorsizelistBeans != null && colorsizelistBeans.size() > 0) {
                    int type;
                    if (source_type == 3) {//变价
                        type = 10;
                    } else {
                        if (source_type == 2) {
                            type = 1;//盘点
                        } else {
                            type = 0;
                        }
                    }

                    StockProductColorSizeActivity.startActivity(this, bean, "", colorsizelistBeans, type);
                    return;
                }
            }
            // Only a preset, because setResult overwrites each quantity before returning.
            bean.setQty(showStockCount ? 0 : bean.getPackageqty());
            selectList.add(bean);

            setResult();
        } else if (select_way == 1) {//为1需要支持多选
            // Products already picked are matched by productid and rejected with a toast.
            boolean isSelect = false;
            for (ProductResultBean selected : selectList) {
                if (selected.getProductid().equals(bean.getProductid())) {
                    isSelect = true;
                    break;
                }
            }
            if (isSelect) {
                ToastUtils.showMessage("已经选择过了");
                return;
            }

            // Runs after the duplicate check, so a serial product already in the list cannot be
            // opened again.
            if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")
                    && billtypename.equals("ypd")) {
                List<ProductResultBean> productResultBeens = new ArrayList<>();
                productResultBeens.add(bean);
                Intent intent = new Intent(this, SerialNumProDetailsActivity.class);
                intent.putExtra("type", billtypename);
                intent.putExtra("position", 0);
                intent.putExtra("count", 0);
                intent.putExtra("outtype", outtype);
                intent.putExtra("billtype", 0);
                intent.putExtra("productResultBean", bean);
                intent.putExtra("ProductResultBeanList", (Serializable) productResultBeens);
                startActivityForResult(intent, SERIAL_NUMBERS_REQUEST_CODE);
                return;
            }


            // Multi-select takes no color/size detour; the bean is added as it is.
            bean.setQty(showStockCount ? 0 : bean.getPackageqty());
            selectList.add(bean);
            updateTotalUI();
        }
    }


    /**
     * For source 3 every quantity becomes 1.0. Otherwise serial-tracked picks keep the count from
     * their serial list, showStockCount gives 0, and anything else gets batchqty. The list then
     * goes back under RESULT_LIST with RESULT_CODE and the activity finishes.
     */
    private void setResult() {
        if (source_type == 3) {
            //代表是变价.不需要批次等等
            for (ProductResultBean productResultBean : selectList) {
                productResultBean.setQty(1.0);
            }
        } else {
            for (ProductResultBean productResultBean : selectList) {
                if (productResultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")
                        && billtypename.equals("ypd")) {//序列号商品保留已录入的数量
                } else if (showStockCount) {
                    productResultBean.setQty(0);
                } else {
                    productResultBean.setQty(productResultBean.getBatchqty());
                }
            }
        }

        Intent intent = new Intent();
        intent.putExtra(RESULT_LIST, (ArrayList<ProductResultBean>) selectList);
        setResult(RESULT_CODE, intent);
        finish();

    }


    /**
     * Called by the view binding for the back, scan, done and search views. A search tap is
     * ignored while a request is in flight.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_scan:
                scanProduct();
                break;
            case R.id.tv_check:
                //完成 判断已经选择商品数 为空就提示
                selectFinish();
                break;
            case R.id.tv_search:
                if (!searching)
                    clickSearchProduct();
                break;
        }
    }

    /**
     * Resetting page to 1 makes handlerResponse replace the list instead of appending to it.
     */
    private void clickSearchProduct() {
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("请检查您的网络是否可用");
            return;
        }
        page = 1;
        getProductListFromServer(etSearch.getText().toString().trim());
    }

    /**
     * checkrange 1, 2 or 3 places the plan's type id in the first, second or third slot; other
     * values send none. The flag argument is "0" for an empty key and "1" otherwise. Both
     * callbacks clear searching, and binding to DESTROY drops any reply that arrives after the
     * activity is gone.
     */
    private void getProductListFromServer(String searchKey) {
        showCustomDialog("查询商品中...");
        searching = true;
        String typeid1 = null, typeid2 = null, typeid3 = null;
        if (planBean != null) {
            int checkrange = planBean.getCheckrange();
            if (checkrange == 1) {
                typeid1 = planBean.getTypeid();
            } else if (checkrange == 2) {
                typeid2 = planBean.getTypeid();
            } else if (checkrange == 3) {
                typeid3 = planBean.getTypeid();
            }
        }
        RetrofitApi.getApi().searchProductV3(searchKey, SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                planBean == null ? null : typeid1,
                typeid2, typeid3, page, limit, TextUtils.isEmpty(searchKey) ? "0"
                        : "1", sid, null, source_type != 2 ? "2" : null,
                null, countername)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//防止内存泄漏
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean userInfo) {
                        dismissCustomDialog();
                        handlerResponse(userInfo);
                        searching = false;
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        searching = false;
                    }
                });
    }

    /**
     * Handles two response shapes: a single product with a productid, or a page under getList.
     */
    private void handlerResponse(SearchProductRootBean rootBean) {
        if (rootBean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean rootList = rootBean.getData();
        if (rootList == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        if (!TextUtils.isEmpty(rootList.getProductid())) {
            // An exact hit gets its quantity preset, copies name, color code and size code into
            // the matching fields, and leaves through the posted event rather than through
            // RESULT_LIST.
            if (source_type == 3) {
                //代表是变价.不需要批次等等
                rootList.setQty(1.0);
            } else {
                rootList.setQty(showStockCount ? 0 : rootList.getBatchqty());
            }
            rootList.setProductname(rootList.getName());
            ToolsUtils.setCsCodeflag(rootList);
            rootList.setColorid(rootList.getColorcode());
            rootList.setSizeid(rootList.getSizecode());
            List<ProductResultBean> productBeanList = new ArrayList<>();
            productBeanList.add(rootList);
            EventBus.getDefault().post(new CloseColorSizeEvent(productBeanList, true));
            finish();
        } else {
            List<ProductResultBean> list = rootList.getList();
            if (list != null && list.size() > 0) {
                // Page 1 replaces the adapter content and later pages append. An empty result on
                // any page only shows a toast, with plan-specific wording for source 2.
                if (page == 1)//第一页 直接设置
                    adapter.notifySearchProductDataChange(list);
                else//第n页 add
                    adapter.addProductList(list);
            } else {
                if (source_type == 2) {
                    ToastUtils.showMessage("该商品不属于\n当前盘点计划的商品分类");
                } else {
                    ToastUtils.showMessage("没有找到该商品");
                }
            }
        }
    }


    /**
     * The scanned text returns in onActivityResult under SCAN_PRODUCT_REQUEST_CODE.
     */
    private void scanProduct() {
        if (ToolsUtils.isSunMiPhone()) {
            Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(openCameraIntent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(openCameraIntent, SCAN_PRODUCT_REQUEST_CODE);
        }

    }

    /**
     * Used by the done button in multi-select mode; an empty selection shows a toast instead of
     * returning.
     */
    private void selectFinish() {
        if (selectList == null || selectList.size() == 0) {
            ToastUtils.showMessage("请先选择商品");
            return;
        }
        setResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {//对应zxing 则直接搜索商品
                String result = data.getStringExtra("SCAN_RESULT");
                page = 1;
                adapter.clearProductList();
                getProductListFromServer(result);
            } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {
                List snItemsBeanList = (List) data.getSerializableExtra("result_snitemsList");
                List<ProductResultBean> productBeanList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                int position = data.getIntExtra("position", 0);
                data.getIntExtra("count", 0);
                productBeanList.get(position).setSnitemsList(snItemsBeanList);
                productBeanList.get(position).setQty(snItemsBeanList.size());
                selectList.add(productBeanList.get(position));
                if (select_way == 0) {//为0说明直接返回 不需要做特殊涉及
                    setResult();
                } else if (select_way == 1) {//为1需要支持多选
                    updateTotalUI();
                }
            }
        }
    }

    /**
     * Hides the cart icon, count and total, so no running total is shown during multi-select.
     */
    private void updateTotalUI() {
        tvGoodsNum.setVisibility(View.INVISIBLE);
        ivShoppingCar.setVisibility(View.INVISIBLE);
        tvShoppingCarTotal.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, kept paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * OBM扫描
     */
    @SuppressLint("HandlerLeak")
    private Handler obmhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(StockSelectProductActivity.this);
                etSearch.setText(result);
                clickSearchProduct();
            }
            return false;
        }
    });


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSearchProduct();
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            //F2键拦截成搜索。
            clickSearchProduct();
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }

        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(obmhandler);
        }
        return super.dispatchKeyEvent(event);
    }
}
