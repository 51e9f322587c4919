/*
 * Lets the user pick a product by first-level category, text search or barcode scan, and returns
 * it to the caller. initData reads qty and the search text from the intent, splits the stored
 * category list into first-level entries and second-level ProductTypeTwoBean items, and puts an
 * "all categories" entry with id "00" in front. It also sizes a list of fragment slots to match
 * the categories. initRecycler then shows the category list and opens slot 0. Each category's
 * QueryProductV2Fragment is created on first selection and afterwards only hidden or shown. A
 * product comes back either directly from a fragment item under RESULT_CODE, or from an
 * ADD_PRODUCT_REQUEST_CODE result under FILE_BACK, and a NewCloseColorSizeEvent calls
 * finishActivity.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.ProductTypeTwoBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.NewCloseColorSizeEvent;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.retail.adapter.NewRetailQueryProductLeftAdapter;
import com.jalrevo.retail.fragment.QueryProductV2Fragment;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ProductCheckUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查询商品V2
 */
public class QueryProductV2Activity extends YunBaseActivity implements QueryProductV2Fragment.OnClickItemListener, QueryProductV2Fragment.OnClickColorSizeListener {

    /**
     * Result code for a product picked directly from a list item; the ProductBean is under
     * RESULT_LIST.
     */
    public static final int RESULT_CODE = 24;
    public static final String RESULT_LIST = "result_list";
    /**
     * Extra key for the ProductResultBean returned with result code FILE_BACK.
     */
    public static final String RESULT_ProductResultBean = "result_ProductResultBean";
    public static final String QTY = "qty";
    public static final String SearCh = "search";
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;

    EditText etSearch;
    ImageView tvSearch;
    ImageView backImageView;
    ImageView ivBack;
    ImageView ivScan;

    ConstraintLayout rootHeadLayout;
    RecyclerView rvLeft;
    FrameLayout flContent;
    LinearLayout llRoot;

    //底部视图
    RelativeLayout rlIcon;
    ImageView ivShoppingCar;
    TextView tvShoppingCarTotal;
    TextView tvGoodsNum;
    TextView tvCheck;
    LinearLayout llRootCheckBottom;


    /**
     * After initData, index 0 is the "all categories" entry, and indexes match both the left
     * adapter positions and the fragments slots.
     */
    private List<ProductTypeBean> typeList = new ArrayList<>();
    //二级分类
    private List<ProductTypeTwoBean> typeList2 = new ArrayList<>();

    /**
     * Passed on to every fragment created in setFragment.
     */
    private int qty;
    private String search_;
    private FragmentManager fragmentManager;
    /**
     * One slot per typeList entry; a slot stays null until its category is first opened.
     */
    private List<QueryProductV2Fragment> fragments;
    private NewRetailQueryProductLeftAdapter leftAdapter;
    private int leftTypeCurrentPosition = 0;

    //扫码请求码
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    /**
     * Request code used when opening the colour/size screen from clickItem(int, ProductBean).
     */
    public static final int SELECT_COLOR_SIZE = 2;
    /**
     * Result code sent back together with a ProductResultBean from the add-product flow.
     */
    public static final int FILE_BACK = 33333;

    //启动选择商品
    public static void startActivityForResult(YunBaseActivity act, int requestCode, int qty, String search) {
        Intent intent = new Intent(act, QueryProductV2Activity.class);
        intent.putExtra(QTY, qty);
        intent.putExtra(SearCh, search);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product_v3);
        ButterKnife.bind(this);

        // The order matters: initViews sets fragmentManager and initData fills typeList and
        // fragments, and initRecycler's first setFragment call needs both.
        initIntentData();
        initViews();
        initData();
        initRecycler();
        registerEvent();
        // The initial search runs after initRecycler, because clickSearch uses leftAdapter and the
        // fragment in slot 0.
        if (StringUtils.isNotBlank(search_)) {
            etSearch.setText(search_);
            clickSearch(etSearch.getText().toString().trim());
        }
    }

    private void initIntentData() {

    }

    private void initRecycler() {
        //一级分类列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // typeList.get(0) relies on initData having inserted the "all categories" entry, so this
        // is never a real category.
        ProductTypeBean productTypeBean = typeList.get(0);
        productTypeBean.setSelected(true);
        leftAdapter = new NewRetailQueryProductLeftAdapter(this, typeList);
        rvLeft.setLayoutManager(linearLayoutManager);
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnOnClickItemListener(position -> {
            //切换对应list
            ProductTypeBean productTypeBean1 = typeList.get(position);
            leftTypeCurrentPosition = position;
            // A tap switches the content area to that category's fragment, creating it on the
            // first visit.
            setFragment(productTypeBean1.getTypeid(), position);
        });
        //默认选择第一个
        setFragment(productTypeBean.getTypeid(), 0);
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, and priority 100 puts this subscriber ahead of lower-priority ones
     * for the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof NewCloseColorSizeEvent) {
            finishActivity();
        }
    }

    private void initData() {
        if (getIntent() != null) {
            qty = getIntent().getIntExtra(QTY, 0);
            search_ = getIntent().getStringExtra(SearCh);
        }
        // A null or empty list leaves only the "all categories" entry added below.
        List<ProductTypeBean> productTypeList = InitNeedDbListUtils.getProductTypeList();
        if (productTypeList != null && productTypeList.size() > 0) {
            for (ProductTypeBean productTypeBean : productTypeList) {
                // Entries at level 1 become left-list categories with selection cleared; entries
                // at any level other than 1 or 2 are dropped.
                if (productTypeBean.getLevel() == 1) {
                    productTypeBean.setSelected(false);
                    typeList.add(productTypeBean);
                }
                if (productTypeBean.getLevel() == 2) {
                    //二级分类
                    ProductTypeTwoBean productTypeTwoBean = new ProductTypeTwoBean();
                    // typeid1 keeps the parent category id and typeid2 keeps the entry's own id;
                    // the fragments get this list to filter sub-categories.
                    productTypeTwoBean.setTypeid1(productTypeBean.getTypeid1());
                    productTypeTwoBean.setTypeid2(productTypeBean.getTypeid());
                    productTypeTwoBean.setName(productTypeBean.getName());
                    typeList2.add(productTypeTwoBean);
                }
            }
        }
        LogUtils.e("一级分类个数--->>>" + typeList.size());

        //增加全部分类
        ProductTypeBean productTypeBean = new ProductTypeBean();
        productTypeBean.setName("全部分类");
        productTypeBean.setTypeid("00");
        // Inserted at index 0 so that it takes position 0. For example, three level-1 types give a
        // typeList of four entries and four fragment slots.
        typeList.add(0, productTypeBean);

        //用于存放储存fragment
        fragments = new ArrayList<>();
        // This loop only sizes fragments: it adds one null slot per category.
        for (ProductTypeBean productTypeBean1 : typeList) {
            fragments.add(null);
        }

    }

    private void initViews() {
        titleTextView.setText("选择商品");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        ivScan.setVisibility(View.VISIBLE);
        fragmentManager = getSupportFragmentManager();
    }

    private void setFragment(String typeid, int position) {
        // Positions outside the slot list are ignored, and no transaction is started.
        if (fragments != null && fragments.size() > position) {
            // 开启Fragment事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Hides every existing fragment, including the target one, which is shown again below
            // in the same transaction.
            hideFragments(transaction, position);
            QueryProductV2Fragment fragment = fragments.get(position);
            if (fragment == null) {
                //直接获取对应的fragment
                fragment = QueryProductV2Fragment.getInstance(typeid, qty, typeList2);
                //进行添加
                transaction.add(R.id.fl_content, fragment);
                //添加新值并移除旧值
                fragments.remove(position);
                fragments.add(position, fragment);
                fragment.setClickSearchFlag(false);
            } else {
                transaction.show(fragment);
                fragment.setClickSearchFlag(true);
            }
            // commit schedules the transaction instead of running it immediately, so a new
            // fragment's view may not exist yet when this method returns.
            transaction.commit();
            //监听
            fragment.setOnOnClickItemListener(this);
            fragment.setOnClickColorSizeListener(this);
        }
    }

    private void hideFragments(FragmentTransaction transaction, int position) {
        for (int i = 0; i < fragments.size(); i++) {
            QueryProductV2Fragment fragment = fragments.get(i);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_search:
                clickSearch(etSearch.getText().toString().trim());
                break;
            case R.id.iv_scan:
                //扫码
                clickScan();
                break;
            default:
                break;
        }
    }

    /**
     * Both branches open MipcaActivityCapture with SCAN_PRODUCT_REQUEST_CODE, which
     * onActivityResult checks for.
     */
    private void clickScan() {
        //扫码
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            //扫码
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * Every search goes through the "all categories" fragment at slot 0. At startup that slot
     * already exists from initRecycler, so setFragment only shows it again before the key is
     * passed on.
     */
    private void clickSearch(String key) {
        //重置部分数据
        int position = 0;
        // Moves the left-list highlight back to position 0 so that it matches the fragment being
        // shown.
        leftAdapter.setCurrentClickPosition(position);
        setFragment("00", position);
        if (fragments != null && fragments.size() > 0) {
            //全部
            QueryProductV2Fragment itemFragment = fragments.get(position);
            // The slot is null only when setFragment skipped position 0.
            if (itemFragment != null) {
                itemFragment.notifySearchKey(key);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A scan result is used only when the scanner returns result code 3, and its
            // SCAN_RESULT text runs as a search.
            if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                clickSearch(data.getStringExtra("SCAN_RESULT"));
            } else if (requestCode == QueryProductV2Fragment.ADD_PRODUCT_REQUEST_CODE && resultCode == 13) {
                ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("product_info");
                Intent intent = new Intent();
                intent.putExtra(RESULT_ProductResultBean, productResultBean);
                // Uses FILE_BACK, so the caller can tell this result apart from RESULT_CODE, which
                // carries a plain ProductBean.
                setResult(FILE_BACK, intent);
                finishActivity();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so this activity gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void clickItem(int position, int goodsNum, ProductBean info) {
        //直接添加
        boolean b = ProductCheckUtils.checkedZero(info);
        if (!b) {
            return;
        }
        Intent intent = new Intent();
        // RESULT_LIST holds a single ProductBean here, not a list.
        intent.putExtra(RESULT_LIST, info);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public void clickItem(int position, ProductBean info) {
        //选择颜色尺码
        boolean b = ProductCheckUtils.checkedZero(info);
        if (!b) {
            return;
        }
        // Products that need a colour and size go to NewRetailColorSizeActivity instead of being
        // returned directly.
        NewRetailColorSizeActivity.startActivityForResult(this, SELECT_COLOR_SIZE, info);
    }

}
