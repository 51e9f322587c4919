/*
 * Product picker: a left list of first-level categories, headed by a synthetic "all" entry with id
 * "00", drives a right pane where one NewRetailQueryProductFragment per category is created on
 * first use and then shown or hidden inside fl_content. Search text and scan results always go to
 * the "all" fragment at index 0. Picking a plain product returns it with RESULT_CODE; a product
 * with colour or size opens NewRetailColorSizeActivity; a product coming back from the fragment's
 * add screen is forwarded with FILE_BACK. An EventBus subscription closes the page on
 * NewCloseColorSizeEvent. onCreate's order matters, because initData must fill typeList and the
 * fragment slots before initRecycler reads index 0.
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
import com.jalrevo.event.FinishGoodEvent;
import com.jalrevo.event.NewCloseColorSizeEvent;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.retail.adapter.NewRetailQueryProductLeftAdapter;
import com.jalrevo.retail.fragment.NewRetailQueryProductFragment;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ProductCheckUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.activity.SerialNumProDetailsActivity2;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：选择商品
 */
public class NewRetailQueryProductActivity extends YunBaseActivity implements NewRetailQueryProductFragment.OnClickItemListener, NewRetailQueryProductFragment.OnClickColorSizeListener {


    /**
     * Result codes and extra keys for the caller: RESULT_CODE pairs with RESULT_LIST, and
     * FILE_BACK pairs with RESULT_ProductResultBean.
     */
    public static final int RESULT_CODE = 24;
    public static final String RESULT_LIST = "result_list";
    public static final String RESULT_ProductResultBean = "result_ProductResultBean";
    public static final int FILE_BACK = 33333;

    /**
     * Request codes this activity starts others with; only the scan code is handled in
     * onActivityResult.
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1; //扫一扫
    public static final String QTY = "qty";
    public static final int SELECT_COLOR_SIZE = 2; //选颜色之类

    ConstraintLayout rootHeadLayout; //根布局
    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;

    FrameLayout flContent;
    LinearLayout llRoot;
    LinearLayout llRootCheckBottom;
    TextView tvCheck;
    RelativeLayout rlIcon;
    ImageView ivShoppingCar;

    TextView tvGoodsNum;
    TextView tvShoppingCarTotal;
    ImageView tvSearch;
    ImageView ivScan;
    ImageView ivBack;
    EditText etSearch;
    RecyclerView rvLeft;

    private NewRetailQueryProductLeftAdapter leftAdapter;
    private FragmentManager fragmentManager;


    /**
     * typeList holds level-1 categories with the "all" entry at index 0; typeList2 holds level-2
     * entries, and each new fragment receives it.
     */
    private List<ProductTypeBean> typeList = new ArrayList<>();
    private List<ProductTypeTwoBean> typeList2 = new ArrayList<>(); //二级分类列表


    /**
     * One slot per typeList entry at the same index, null until that category is first shown.
     */
    private List<NewRetailQueryProductFragment> fragments;

    /**
     * Read from the intent (0 if absent) and passed to every new fragment.
     */
    private int qty;
    private int leftTypeCurrentPosition = 0; //左边商品分类记录点击位置


    /**
     * @param activity YunBaseActivity
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode, int qty) {
        Intent intent = new Intent(activity, NewRetailQueryProductActivity.class);
        intent.putExtra(QTY, qty);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product_v3);
        ButterKnife.bind(this);

        initIntentData();
        initViews();

        initData();
        initRecycler();
        registerEvent();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // Index 0 always exists because initData inserts the "all" entry even when the database
        // returns no categories.
        ProductTypeBean productTypeBean = typeList.get(0);
        productTypeBean.setSelected(true);
        leftAdapter = new NewRetailQueryProductLeftAdapter(this, typeList);

        rvLeft.setLayoutManager(manager);
        rvLeft.setAdapter(leftAdapter);

        // A category tap shows the fragment at that index, creating it the first time.
        leftAdapter.setOnOnClickItemListener((position -> {
            leftTypeCurrentPosition = position;
            setFragment(typeList.get(position).getTypeid(), position);
        }));

        setFragment(productTypeBean.getTypeid(), 0); //第一个全部
    }

    private void registerEvent() {
        EventBus.getDefault().register(NewRetailQueryProductActivity.this);
    }

    //收到关闭事件时结束页面
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent baseEvent) {
        // Priority 100 on the main thread; other BaseEvent subtypes are ignored here.
        if (baseEvent instanceof NewCloseColorSizeEvent) {
            finishActivity();
        }
    }

    private void initData() {
        if (getIntent() != null) {
            qty = getIntent().getIntExtra(QTY, 0);
        }

        // Level-1 categories are kept with their selection cleared; level-2 ones become
        // ProductTypeTwoBean with the parent id as typeid1 and their own id as typeid2; any other
        // level is dropped.
        List<ProductTypeBean> list = InitNeedDbListUtils.getProductTypeList(); //商品分类列表
        if (list != null && list.size() > 0) {
            for (ProductTypeBean typeBean : list) {
                if (typeBean.getLevel() == 1) {
                    typeBean.setSelected(false);
                    typeList.add(typeBean);
                }
                if (typeBean.getLevel() == 2) {
                    ProductTypeTwoBean bean = new ProductTypeTwoBean();
                    bean.setTypeid1(typeBean.getTypeid1());
                    bean.setTypeid2(typeBean.getTypeid());
                    bean.setName(typeBean.getName());
                    typeList2.add(bean);
                }
            }
        }

        LogUtils.e("一级分类个数--->>>" + typeList.size());

        // Inserting "all" at index 0 shifts every database category down by one, and clickSearch
        // relies on index 0 being this entry.
        ProductTypeBean bean = new ProductTypeBean();
        bean.setName("全部分类");
        bean.setTypeid("00");
        typeList.add(0, bean); //添加全部分类


        // Null placeholders make fragments.size() equal typeList.size(), so setFragment can index
        // by position. Example: 3 level-1 categories give a typeList of 4 and 4 null slots.
        fragments = new ArrayList<>();
        for (ProductTypeBean typeBean : typeList) {
            fragments.add(null);
        }
    }

    private void initViews() {
        titleTextView.setText("选择商品");

        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        ivScan.setVisibility(View.VISIBLE);

        // Must be set before setFragment runs, which is why initViews comes before initRecycler.
        fragmentManager = getSupportFragmentManager();
    }

    private void setFragment(String typeId, int position) {
        // An out-of-range position does nothing.
        if (fragments == null || fragments.size() <= position) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Every existing fragment is hidden, including the target; a reused target is then shown
        // again in the same transaction.
        hideFragments(transaction, position);

        NewRetailQueryProductFragment fragment = fragments.get(position);

        // A new fragment is added and stored in its null slot, with the search flag false; a
        // reused one is shown with the flag true.
        if (fragment == null) {
            fragment = NewRetailQueryProductFragment.getInstance(typeId, qty, typeList2);
            transaction.add(R.id.fl_content, fragment);
            fragments.remove(position);
            fragments.add(position, fragment);
            fragment.setClickSearchFlag(false); //只要走了新建的商品列表就需要将搜索置为false;
        } else {
            transaction.show(fragment);
            fragment.setClickSearchFlag(true); //只要走了搜索、扫一扫就需要置为true。
        }

        transaction.commit();
        // Listeners are reattached on both paths, so a newly created fragment gets them too.
        fragment.setOnOnClickItemListener(this);
        fragment.setOnClickColorSizeListener(this);
    }


    /**
     * 隐藏Fragment
     */
    private void hideFragments(FragmentTransaction fragmentTransaction, int index) {
        for (int i = 0; i < fragments.size(); i++) {
            NewRetailQueryProductFragment hideFragment = fragments.get(i);
            if (hideFragment != null) {
                fragmentTransaction.hide(hideFragment);
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                // FinishGoodEvent is posted before closing so subscribers can react.
                EventBus.getDefault().post(new FinishGoodEvent());
                finish();
                break;
            case R.id.tv_search:
                clickSearch(etSearch.getText().toString().trim());
                break;
            case R.id.iv_scan:
                clickScan();
                break;
        }
    }

    /**
     * 点击扫一扫
     */
    private void clickScan() {

        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(NewRetailQueryProductActivity.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(NewRetailQueryProductActivity.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * 点击搜索
     */
    private void clickSearch(String content) {
        // Search always highlights row 0 and shows the "all" fragment, creating it if needed, so
        // slot 0 is filled by the time the key is passed on.
        leftAdapter.setCurrentClickPosition(0);
        setFragment("00", 0);
        if (fragments != null && fragments.size() > 0) {
            NewRetailQueryProductFragment fragment = fragments.get(0);
            if (fragment != null) {
                fragment.notifySearchKey(content);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a backed-out scan, are ignored.
        if (data == null) {
            return;
        }

        // The scanner reports success with result code 3, and its SCAN_RESULT text is searched as
        // if typed.
        if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            clickSearch(data.getStringExtra("SCAN_RESULT"));
        } else if (requestCode == NewRetailQueryProductFragment.SERIAL_NUMBERS_RETAIL_REQUEST_CODE && resultCode == SerialNumProDetailsActivity2.RESULT_CODE) {
            // 不做处理
        } else if (requestCode == NewRetailQueryProductFragment.ADD_PRODUCT_REQUEST_CODE && resultCode == 13) {
            // The product from the fragment's add screen is forwarded to the caller under
            // RESULT_ProductResultBean.
            ProductResultBean mProduct = (ProductResultBean) data.getSerializableExtra("product_info");
            Intent intent = new Intent();
            intent.putExtra(RESULT_ProductResultBean, mProduct);
            setResult(FILE_BACK, intent);
            finishActivity();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with onPause.
        MobclickAgent.onResume(NewRetailQueryProductActivity.this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(NewRetailQueryProductActivity.this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择没有颜色和尺寸的商品
     */
    @Override
    public void clickItem(int position, int qty, ProductBean bean) {

        // When ProductCheckUtils.checkedZero rejects the bean, the page stays open.
        if (!ProductCheckUtils.checkedZero(bean)) return;

        Intent intent = new Intent();
        // A single ProductBean goes under RESULT_LIST.
        intent.putExtra(RESULT_LIST, bean);
        setResult(RESULT_CODE, intent);
        finish();
    }


    /**
     * 点击选择有颜色或者尺寸的商品
     */
    @Override
    public void clickItem(int position, ProductBean bean) {
        if (!ProductCheckUtils.checkedZero(bean)) return;
        // The colour and size choice happens in NewRetailColorSizeActivity, started with
        // SELECT_COLOR_SIZE.
        NewRetailColorSizeActivity.startActivityForResult(NewRetailQueryProductActivity.this, SELECT_COLOR_SIZE, bean);
    }

    private void initIntentData() {
    }

}
