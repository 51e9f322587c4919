/*
 * Builds and submits a stock-request bill, either a new one or an existing one passed in through
 * startActivity. onCreate first loads the logged-in Store from the LitePal database off the main
 * thread. Only after it arrives are the intent extras read, the views set up and the product list
 * created, so store, selectStoreBean and adapter stay null until then. The user picks a requesting
 * store and products on two child screens whose results come back in onActivityResult, where
 * products are merged and deduplicated by barcode. Save and check both run clickSave's checks,
 * then split on click_type between the new-bill and existing-bill paths.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.NewAddApplyBillsAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.Store;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.module.WantApplyRootBean;
import com.jalrevo.module.WantProductApplyBean;
import com.jalrevo.util.PriceCashUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.litepal.LitePal;

/**
 * 新增申请单据界面
 */
public class NewAddApplyBillsActivity extends YunBaseActivity {

    public static final String TAG = "NewAddApplyBillsActivity";

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.tv_bills_number)
    TextView tvBillsNumber;
    @BindView(R.id.tv_apply_name)//申请人
    TextView tvApplyName;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_select_store)
    TextView tvSelectStore;
    @BindView(R.id.ll_select_store)
    LinearLayout llSelectStore;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.iv_scan_product)
    ImageView ivScanProduct;
    @BindView(R.id.tv_input_product)
    TextView tvInputProduct;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    //商品列表
    private NewAddApplyBillsAdapter adapter;

    /**
     * Request codes sent with the store and product pickers so onActivityResult can tell which
     * screen answered; each result must also carry that screen's own result code.
     */
    public static final int SELECT_PRODUCT_REQUEST_CODE = 0x01;
    public static final int SELECT_STORE_REQUEST_CODE = 0x02;

    /**
     * Bill passed in under WANT_APPLY_BEAN; setData dereferences it whenever click_type is not
     * NEW_ADD, so that mode needs a non-null bean.
     */
    private WantProductApplyBean bean;
    public static final String WANT_APPLY_BEAN = "want_apply_bean";
    public static final String CLICK_TYPE_FROM = "click_type_from";
    /**
     * Store whose prices feed pspriceHq; starts as a bean holding only the login store's distprice
     * and distpricerate, and is replaced whole by the store chosen in the picker.
     */
    private StoreListResultBean selectStoreBean;
    private String storeName;
    /**
     * Running total of line amounts, added to by jointParams2Server.
     */
    private double billAmt = 0;
    private Store store;
    /**
     * Values of click_type, chosen by the caller through CLICK_TYPE_FROM; most branches here test
     * only for NEW_ADD, so any other value takes the existing-bill path there.
     */
    public static final int NEW_ADD = 1;
    public static final int HAS_EXIST = 2;
    //处于点击时的状态
    private int click_type = NEW_ADD;//默认新增申请单据

    @OnClick({R.id.backImageView,
            R.id.bt_check,
            R.id.bt_save,
            R.id.ll_select_store,
            R.id.tv_input_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_check:
                clickCheck();
                break;
            case R.id.bt_save:
                clickSave(true);
                break;
            case R.id.ll_select_store:
                clickSelectStore();
                break;
            case R.id.tv_input_product:
                clickSelectProduct();
                break;
        }
    }

    /**
     * Shared checks for save and check; button is true from the save button and false from check,
     * and is only passed on. Taps within 500 ms are dropped, and store is null until the login
     * store has loaded, so early taps stop here.
     */
    private void clickSave(boolean button) {
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        if (store == null) {
            ToastUtils.showMessage("保存失败");
            return;
        }
        // When spid equals bsid (the same test clickSelectStore uses to allow picking) the chosen
        // store may not be the login store itself.
        if (store.getSpid() == store.getBsid() && selectStoreBean.getId() == store.getId()) {
            ToastUtils.showMessage("不能选自己");
            return;
        }
        List<ProductResultBean> productList = adapter.getProductList();
        if (productList == null || productList.size() <= 0) {
            ToastUtils.showMessage("请先输入商品");
            return;
        }
        //如果产品数量是0或者负数，提示申请数量
        try {
            for (ProductResultBean resultBean : productList) {
                if (resultBean.getQty() <= 0) {
                    ToastUtils.showMessage("请输入正确的申请数量");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的申请数量");
            return;
        }
        // Any click_type other than NEW_ADD goes to the existing-bill update.
        if (click_type == NEW_ADD) {
            saveAddNewApplyBills(button);
        } else {
            updateApplyBills(button);
        }
    }

    private void clickCheck() {
        clickSave(false);
    }

    /**
     * Needs a non-blank store name first; the product picker then receives the chosen store's id
     * as a string.
     */
    private void clickSelectProduct() {
        //检查是否选择了要货分店，如果没有，提示错误
        if (TextUtils.isEmpty(tvSelectStore.getText().toString().trim())) {
            ToastUtils.showMessage("请先选择要货门店");
            return;
        }
        //直接进入选择商品界面
        ApplySelectProductActivity.startActivityForResult(this, SELECT_PRODUCT_REQUEST_CODE, selectStoreBean.getId() + "");
    }

    /**
     * Only a login store whose bsid equals spid may open the store picker; others get a toast, and
     * nothing happens while store is still loading.
     */
    private void clickSelectStore() {
        //总部可以选择门店，分店不可以
        if (store != null) {
            if (store.getBsid() == store.getSpid()) {
                ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 0);
            } else {
                ToastUtils.showMessage("分店不支持选");
            }
        }
    }

    private void saveAddNewApplyBills(boolean button) {
    }


    private void updateApplyBills(boolean button) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when a child screen finishes without setting a result, so neither branch
        // runs.
        if (data != null) {
            if (requestCode == SELECT_PRODUCT_REQUEST_CODE && resultCode == ApplySelectProductActivity.RESULT_CODE) {
                // New picks are appended to the current rows, then deduplicated by barcode, which
                // keeps the row already present and sorts the list by barcode.
                List<ProductResultBean> result = (List<ProductResultBean>) data.getSerializableExtra("result");
                if (result != null && result.size() > 0) {
                    showRv();
                    List<ProductResultBean> productListOld = adapter.getProductList();
                    if (productListOld == null) {
                        productListOld = new ArrayList<>();
                    }
                    productListOld.addAll(result);
                    adapter.notifyProductListChange(removeRepeatProduct(productListOld));
                }
            }
            if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                // Replaces the discount-only bean from getStoreParams, so later prices use the
                // chosen store; an existing bill also gets its applysid updated.
                selectStoreBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
                storeName = selectStoreBean.getName();
                tvSelectStore.setText(storeName);
                //更新单据的申请门店id
                if (bean != null) {
                    bean.setApplysid(selectStoreBean.getId());
                }
            }
        }
    }

    /**
     * Removes rows sharing a barcode by inserting into a TreeSet ordered by barcode: the set keeps
     * the first row for each key and drops later ones, and the list comes back sorted. Example: [A
     * "20", B "10", C "20"] gives [B, A]. The stream branch runs only on API 24 and up and yields
     * the same result; a null barcode makes either comparator throw.
     */
    private List<ProductResultBean> removeRepeatProduct(List<ProductResultBean> productList) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return productList.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ProductResultBean::getBarcode))),
                            ArrayList::new
                    )
            );
        } else {
            TreeSet<ProductResultBean> set = new TreeSet<>((o1, o2) -> o1.getBarcode().compareTo(o2.getBarcode()));
            set.addAll(productList);
            return new ArrayList<>(set);
        }
    }

    /**
     * Reveals the list that initViews left INVISIBLE; called once rows exist.
     */
    private void showRv() {
        if(rvApplyProduct.getVisibility() != View.VISIBLE){
            rvApplyProduct.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before getStoreParams so its callback can fill them.
        setContentView(R.layout.activity_new_add_apply_bills);
        ButterKnife.bind(this);
        getStoreParams();
    }

    /**
     * Only an existing bill loads its product rows here; this runs before initRecycler creates the
     * adapter.
     */
    private void initData() {
        if (click_type == HAS_EXIST) {
            getBillsProductList();
        }
    }

    private void getBillsProductList() {

    }

    /**
     * Reads the first Store row on the io scheduler and delivers it on the main thread, disposed
     * when the activity is destroyed. RxJava 2 turns a null onNext into an error, so an empty
     * table never reaches onSuccess.
     */
    private void getStoreParams() {
        Observable.create((ObservableOnSubscribe<Store>) emitter -> {
            Store store = LitePal.findFirst(Store.class);
            emitter.onNext(store);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Store>() {
                    @Override
                    public void onSuccess(Store response) {
                        store = response;
                        //需要使用分店buy时的折扣数据
                        StoreListResultBean resultBean = new StoreListResultBean();
                        resultBean.setDistprice(store.getDistprice());
                        resultBean.setDistpricerate(store.getDistpricerate());
                        selectStoreBean = resultBean;
                        // Order matters: click_type and bean must be read before initViews and
                        // initData branch on them, and initRecycler sets adapter last, so nothing
                        // that uses adapter may run earlier in this callback.
                        initIntentData();
                        initViews();
                        initData();
                        initRecycler();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取登录门店信息失败");
                    }
                });
    }

    private void checkBills(String billId, String id) {
    }


    /**
     * Replaces the shown rows with the server's detail list when it has entries; a null response,
     * null data or an empty list leaves the current rows as they are.
     */
    private void handResponse(WantApplyRootBean response) {
        if (response != null && response.getData() != null && response.getData().getDetailList() != null) {
            List<ProductResultBean> productResultBeans = response.getData().getDetailList();
            if (productResultBeans.size() > 0) {
                showRv();
                adapter.notifyProductListChange(productResultBeans);
            }
        }
    }


    /**
     * 生成参数 add需要
     */
    public String jointParams2Server() {
        // Prepares every row for upload and returns the list as JSON: each gets a 1-based isort
        // from its position, a price from pspriceHq for selectStoreBean, zero applyqty and
        // applyamt, amt = qty × price, and the shared remark. Example: qty 3 at price 2.5 gives
        // amt 7.5, added to billAmt. inamt is zeroed only for new bills. adapter must exist and
        // hold a non-null list.
        String remark = etRemark.getText().toString().trim();
        List<ProductResultBean> productList = adapter.getProductList();
        //刷新productList数据
        for (int i = 0; i < productList.size(); i++) {
            ProductResultBean resultBean = productList.get(i);
            resultBean.setIsort(i + 1);
            resultBean.setPrice(PriceCashUtils.pspriceHq(resultBean, selectStoreBean) + "");
            resultBean.setApplyqty(0);
            resultBean.setApplyamt(0);
            if (click_type == NEW_ADD) {
                resultBean.setInamt((double) 0);
            }
            resultBean.setAmt(resultBean.getQty() * PriceCashUtils.pspriceHq(resultBean, selectStoreBean));
            resultBean.setRemark(remark);
            billAmt += resultBean.getAmt();
        }
        return new Gson().toJson(productList);
    }

    /**
     * Reads the mode and bill from the extras set by startActivity; without CLICK_TYPE_FROM the
     * mode stays NEW_ADD.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            bean = (WantProductApplyBean) getIntent().getSerializableExtra(WANT_APPLY_BEAN);
            click_type = getIntent().getIntExtra(CLICK_TYPE_FROM, NEW_ADD);//默认新增申请单据
        }
    }

    private void initRecycler() {
        // The adapter starts with no rows and is told the mode; rows arrive later through
        // notifyProductListChange.
        adapter = new NewAddApplyBillsAdapter(this, null, click_type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(layoutManager);
        rvApplyProduct.setAdapter(adapter);
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 8)));

    }

    /**
     * New bills hide rlTop; existing bills fill its bill number, applicant and date from bean. The
     * list stays INVISIBLE until showRv.
     */
    private void initViews() {
        if(click_type == NEW_ADD){
            titleTextView.setText("新增单据");
            rlTop.setVisibility(View.GONE);
        } else {
            titleTextView.setText("单据详情");
            setData();
        }
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        rvApplyProduct.setVisibility(View.INVISIBLE);
    }

    private void setData() {
        tvBillsNumber.setText("单号：" + bean.getBillno());
        tvApplyName.setText("申请人：" + bean.getCreatename());
        tvApplyDate.setText("时间：" + bean.getCreatetime());
        etRemark.setText(ToolsUtils.setTextViewContent(bean.getRemark()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to the Umeng analytics session, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * which_click should be NEW_ADD or HAS_EXIST; both extras are read back by initIntentData once
     * the login store has loaded.
     */
    public static void startActivity(YunBaseActivity activity, int which_click, WantProductApplyBean bean) {
        Intent intent = new Intent(activity, NewAddApplyBillsActivity.class);
        intent.putExtra(WANT_APPLY_BEAN, bean);
        intent.putExtra(CLICK_TYPE_FROM, which_click);
        activity.startActivity(intent);
    }
}
