/*
 * Builds or edits a label scheme: a name, a remark and a list of product rows with their color and
 * size, which is sent to the server as a JSON array. When the caller passes a group id, the saved
 * rows are loaded from the server at start, and the confirm button updates that scheme; without
 * one it adds a new scheme. Rows come from several entry points: camera capture, a scan gun typing
 * into the scan field, an OBM scanner reporting through a Handler, the product search screen and
 * the serial-number screen. A scanned code is looked up in the local database in stages on an IO
 * thread. A single match is added through setProductList, which either merges it into an existing
 * row or appends it. The adapter's list is the shared state: every add path writes to it, and
 * submitting reads from it.
 */
package com.jalrevo.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jalrevo.R;
import com.jalrevo.activity.NewAddProductActivity;
import com.jalrevo.adapter.SchemeDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.ColorSizeDaoHelper;
import com.jalrevo.db.OneProductMoreCodeDaoHelper;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.entity.OneProductMoreCodeBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.NewCloseColorSizeEvent;
import com.jalrevo.http.APIFunction2;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.OrderBeans;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SchemeAllBean;
import com.jalrevo.module.SchemeDetailBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.acivity.NewRetailColorSizeActivity;
import com.jalrevo.retail.acivity.NewRetailQueryProductActivity;
import com.jalrevo.retail.acivity.QueryProductV2Activity;
import com.jalrevo.retail.dialog.MoreSpecDialog;
import com.jalrevo.retail.dialog.UnknownTypeProductDialog;
import com.jalrevo.retail.util.BarcodeScaleUtils;
import com.jalrevo.retail.util.RetailPayUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PayCodeUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SchemeDetailActivity extends YunBaseActivity {
    /**
     * Owns the row list. Every add path edits it in place through getData/setData, and add and
     * update read it to build the request.
     */
    private SchemeDetailAdapter adapter;
    /**
     * Request code for the camera scan launched by clickScanProduct, whose result goes through the
     * local lookup. It is also passed to QueryProductV2Activity as an extra.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Search screens are opened with this code and answer with result code 24 and a single
     * ProductBean under "result_list".
     */
    public static final int REQUEST_SEARCH_CODE = 2;
    /**
     * NewRetailColorSizeActivity is opened with this code, but its choice reaches this screen as a
     * NewCloseColorSizeEvent. onActivityResult has no branch for it.
     */
    public static final int SELECT_COLOR_SIZE_REQUEST_CODE = 5;
    /**
     * Serial-number screen request; its answer is matched against
     * SerialNumProDetailsActivity2.RESULT_CODE.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    /**
     * Accumulates every serial item picked on the search and serial screens. Nothing here removes
     * from it.
     */
    private List<SnitemsBean> snitemsList = new ArrayList<>();
    /**
     * Bill type handed to the serial-number screen.
     */
    private String billtypename = "ls";
    /**
     * Request code for the quick-archiving screen opened by addProduct when a scanned code matches
     * nothing.
     */
    private static final int ADD_PRODUCT_REQUEST_CODE = 11;

    /**
     * Scheme passed by the caller. initData copies its name and remark into the edit fields.
     */
    private SchemeDetailBean.SchemeBean bean;
    /**
     * An empty value means a new scheme. It chooses between add and update on confirm, and a
     * non-empty value triggers the detail load in initIntentData.
     */
    private String groupid;
    private String position;//第几套方案 显示方案名

    /**
     * Written on the main thread in findProductByCode and on the IO thread inside the lookup's map
     * stages, hence volatile.
     */
    private volatile boolean canUpScreenFlag;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rv_product_list)
    RecyclerView rv_product_list;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.tNumberTextView)
    TextView tNumberTextView;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.et_sheme_name)
    EditText et_sheme_name;
    @BindView(R.id.et_sheme_memo)
    EditText et_sheme_memo;
    @BindView(R.id.view_scan)
    View viewScan;
    /**
     * Scan mode read from settings in initData. Any mode other than "摄像头" shows the scan field for
     * keyed input, and "iScan激光扫码" makes continuous scanning open the search screen.
     */
    private String gunScanType;
    private static final int MESSAGE_1 = 6666;
    /**
     * Camera scan from the scan icon. Its result goes to the server search in searchProduct, not
     * to the local lookup.
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 423;
    /**
     * Matched in onActivityResult with result code 1024.
     */
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 424;

    private boolean allSelected;
    /**
     * Kept so setProductList can scroll to the row a scan just touched.
     */
    private LinearLayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound first so the init methods can use them.
        // initIntentData runs before initData, so a passed scheme's name replaces the default
        // "标签方案" + position text. The detail request started in initIntentData is observed on the
        // main thread, so its callback cannot run before onCreate returns, and the adapter created
        // in initRecycler exists by then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_detail);
        ButterKnife.bind(this);
        initViews();
        initIntentData();
        initRecycler();
        initData();
        // The color and size picker hands its choice back as a NewCloseColorSizeEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate, so the event bus keeps no
        // reference to a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The product with the color and size chosen on NewRetailColorSizeActivity is added as a
     * scanned one is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        // Other BaseEvent types are ignored. Only the first product is added; an empty or null
        // list adds nothing.
        if (event instanceof NewCloseColorSizeEvent) {
            List<ProductBean> productList = ((NewCloseColorSizeEvent) event).getList();
            if (productList != null && productList.size() > 0) {
                setProduct(productList.get(0), productList);
            }
        }
    }

    /**
     * Extra keys here must match the ones read back in initIntentData. pos is only used to build
     * the default scheme name.
     */
    public static void startActivity(Activity mContext, SchemeDetailBean.SchemeBean data, String groupid, String pos) {
        Intent intent = new Intent(mContext, SchemeDetailActivity.class);
        intent.putExtra("SCHEMEBEAN", data);
        intent.putExtra("GROUPID", groupid);
        intent.putExtra("POSITION", pos);
        mContext.startActivity(intent);
    }

    private void initViews() {
        titleTextView.setText("方案详情");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    /**
     * The scheme bean may be null, for example when a new scheme is created. A non-empty group id
     * starts the asynchronous load of the saved rows.
     */
    private void initIntentData() {
        bean = (SchemeDetailBean.SchemeBean) getIntent().getSerializableExtra("SCHEMEBEAN");
        groupid = getIntent().getStringExtra("GROUPID");
        position = getIntent().getStringExtra("POSITION");
        if (StringUtils.isNotEmpty(groupid)) {
            getSchemeDetail(groupid);
        }
        et_sheme_name.setText("标签方案" + position);
    }

    private void initRecycler() {
        // The adapter starts with no data. Rows arrive later through setData from the detail load
        // or a scan.
        adapter = new SchemeDetailAdapter(this, null);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product_list.setLayoutManager(layoutManager);
        rv_product_list.setAdapter(adapter);
    }

    @OnClick({R.id.backImageView, R.id.inputTextView, R.id.iv_scan_product, R.id.tv_clear, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Clear empties the adapter and resets the count label without a number. Confirm
        // dispatches to add or update by group id.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.inputTextView:
                // Opens the search with an empty query. The pick returns under REQUEST_SEARCH_CODE
                // with result code 24.
                QueryProductV2Activity.startActivityForResult(this, REQUEST_SEARCH_CODE, REQUEST_CODE, "");
                break;
            case R.id.iv_scan_product:
                clickScan();
                break;
            case R.id.tv_clear:
                adapter.clearAll();
                tNumberTextView.setText("商品行合计：");
                break;
            case R.id.tv_sure:
                operSchemeDetail();
                break;
        }
    }

    /**
     * Either branch opens the capture screen under SCAN_PRODUCT_REQUEST_CODE, so the scanned text
     * is resolved by the server search in searchProduct.
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(SchemeDetailActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            //从启动相机进行扫码
            Intent intent = new Intent(SchemeDetailActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * Returns only the rows marked selected, each with its color-size key set by
     * ToolsUtils.setCsCodeflag first. The result is a new list, but the rows are the adapter's own
     * objects.
     */
    private List<ProductBean> handleData() {
        List<ProductBean> beanList = new ArrayList<>();
        for (ProductBean b : adapter.getData()) {
            if (b.isSelected()) {
                ToolsUtils.setCsCodeflag(b);
                beanList.add(b);
            }
        }
        return beanList;
    }

    private void initData() {
        gunScanType = ToolsUtils.getGunScanTypeNew();
        // Outside camera mode the scan field is shown and focused, so a scan gun's keystrokes land
        // in it and dispatchKeyEvent can read them on Enter or F2.
        if (!"摄像头".equals(gunScanType)) {
            etScan.setVisibility(View.VISIBLE);
            getFocus();
        }
        if (bean != null) {
            et_sheme_name.setText(bean.getGroupname());
            et_sheme_memo.setText(bean.getRemark());
        }
    }

    /**
     * groupid decides the call: empty adds a new scheme, otherwise the existing group is updated.
     */
    private void operSchemeDetail() {
        if (StringUtils.isEmpty(groupid)) {
            addSchemeDetail();
        } else {
            updateSchemeDetail();
        }
    }

    /**
     * Trims the name and remark. An empty name stops with a toast before anything is sent.
     */
    private void addSchemeDetail() {
        String name = et_sheme_name.getText().toString().trim();
        String remark = et_sheme_memo.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showMessage("方案名不能为空");
            return;
        }
        List<OrderBeans> datas = new ArrayList<>();
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            for (ProductBean one : adapter.getData()) {
                // Only ids and names of product, color and size are sent; quantities and prices
                // stay on the device. Two rows of the same product with different colors become
                // two entries.
                OrderBeans orderBeans = new OrderBeans(one.getProductid(), one.getColorid(), one.getColorname(), one.getSizeid(), one.getSizename());
                datas.add(orderBeans);
            }
        }
        // At least one row is required before the request is made.
        if (datas.size() < 1) {
            ToastUtils.showMessage("最少要有一个商品");
            return;
        }
        showCustomDialog("添加方案中...");
        // bindUntilEvent(DESTROY) ends the subscription with the screen, so a late response does
        // not reach a finished activity. The request runs on the IO scheduler and its result is
        // handled on the main thread.
        RetrofitApi.getApi().addLabelScheme(name, remark, JSON.toJSONString(datas), "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<RootDataBean<SchemeDetailBean>>() {
            @Override
            public void onSuccess(RootDataBean<SchemeDetailBean> response) {
                dismissCustomDialog();
                if (response != null) {
                    // retcode 0 closes the screen. Any other code shows the server's retmsg, and a
                    // null response or a failure only dismisses the progress dialog.
                    if (response.getRetcode() == 0) {
                        finish();
                        SchemeDetailBean data = response.getData();
                    } else {
                        ToastUtils.showMessage("后台返回：" + response.getRetmsg());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                dismissCustomDialog();
            }
        });
    }

    /**
     * Same validation and payload as addSchemeDetail, except that an empty row list is allowed and
     * sent as an empty JSON array.
     */
    private void updateSchemeDetail() {
        String name = et_sheme_name.getText().toString().trim();
        String remark = et_sheme_memo.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showMessage("方案名不能为空");
            return;
        }
        List<OrderBeans> datas = new ArrayList<>();
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            for (ProductBean one : adapter.getData()) {
                OrderBeans orderBeans = new OrderBeans(one.getProductid(), one.getColorid(), one.getColorname(), one.getSizeid(), one.getSizename());
                datas.add(orderBeans);
            }
        }
        showCustomDialog("修改方案中...");
        RetrofitApi.getApi().updateLabelScheme(groupid, name, remark, JSON.toJSONString(datas), "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<RootDataBean<Object>>() {
            @Override
            public void onSuccess(RootDataBean<Object> response) {
                dismissCustomDialog();
                if (response != null) {
                    // Only retcode 0 has an effect, closing the screen. Other codes dismiss the
                    // dialog and leave the screen open with no message.
                    if (response.getRetcode() == 0) {
                        finish();
                        Object data = response.getData();

                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                dismissCustomDialog();
            }
        });
    }

    /**
     * Replaces the adapter's rows with the server's detail list and shows its length as the row
     * count. A non-zero retcode, a null response or null data leaves the list as it was.
     */
    private void getSchemeDetail(String groupid) {
        showCustomDialog("查询方案中...");
        RetrofitApi.getApi().getDetailScheme(groupid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<RootDataBean<SchemeAllBean>>() {
            @Override
            public void onSuccess(RootDataBean<SchemeAllBean> response) {
                dismissCustomDialog();
                if (response != null) {
                    if (response.getRetcode() == 0) {
                        JSON.toJSONString(response.getData());
                        if (response.getData() != null) {
                            adapter.setData(response.getData().getDetailList());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tNumberTextView.setText("商品行合计：" + response.getData().getDetailList().size());
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                dismissCustomDialog();
            }
        });
    }

    private void scanProductResult(String result) {
        // Blank input from the scan field, the Handler or a scan result is dropped silently.
        if (StringUtils.isBlank(result)){
            return  ;
        }

        if (!TextUtils.isEmpty(result)){
            // Outside the color-size version, BarcodeScaleUtils.handler is tried first. A non-null
            // product it returns is added directly and skips the local lookup.
            if (!ToolsUtils.isColorSizeVersion()){
                ProductBean scaleProduct = BarcodeScaleUtils.handler(result, true);
                if (scaleProduct != null){
                    scaleProduct.setScanProduct(true);
                    List<ProductBean> currentProductList = new ArrayList<ProductBean>();
                    if (adapter != null){
                        currentProductList.addAll(adapter.getData());
                    }
                    currentProductList.add(scaleProduct);
                    setProduct(scaleProduct , currentProductList);
                    return ;
                }
            }
            // Codes that PayCodeUtils recognizes as member codes are ignored rather than looked
            // up.
            if (PayCodeUtils.isWxMemberCode(result)){
                return ;
            }
            // Any other code goes to the staged local lookup.
            findProductByCode(result);
        }else {
            ToastUtils.showMessage("未识别到条码,请重试");
        }
    }

    /**
     * Goes through judgeProductType, which passes only br on to setProductList. Every add path
     * ends up in the same merge logic.
     */
    private void setProduct(ProductBean br , List<ProductBean> currentProductList) {
        judgeProductType(br , currentProductList);
    }

    /**
     * Price types 4 through 7 count as unknown. Any other value is not.
     */
    private boolean isUnknownProduct(ProductBean br) {
        int type = br.getPricetype();
        return type == 4 || type == 5 || type == 6 || type == 7;
    }

    /**
     * The dialog's callback adds the product it returns through setProductList. type is passed to
     * the dialog as given.
     */
    private void unknownProduct(int type , ProductBean br , List<ProductBean> currentProductList) {
        UnknownTypeProductDialog unknownTypeProductDialog = new UnknownTypeProductDialog(this, br, type, bean -> {
            setProductList(bean);
        });
        unknownTypeProductDialog.show();
    }

    private void judgeProductType(ProductBean br , List<ProductBean> currentProductList) {
        // The serial_scale setting is read from preferences before the product is added.
        boolean serialScale = (boolean) SharedPreferencesUtils.get("serial_scale", false);

        setProductList(br);
    }

    /**
     * The dialog reports a product and a type. Type 4 opens the unknown-type dialog for that
     * product; any other type adds it directly.
     */
    private void moreSpecProduct(ProductBean br, List<ProductBean> currentProductList) {
        MoreSpecDialog moreSpecDialog = new MoreSpecDialog(this, br, (bean, type) -> {
            if (type == 4) {
                unknownProduct(4, bean, currentProductList);
            } else {
                setProductList(bean);
            }
        });
        moreSpecDialog.show();
    }

    private void setProductList(ProductBean br) {
        // The color-size key must be set before disposeAutoAddProduct runs, because that is what
        // it compares for color-size rows.
        ToolsUtils.setCsCodeflag(br);
        int newScanProductId = -1;
        if (adapter != null) {
            List<ProductBean> productList = adapter.getData();
            if (productList != null && productList.size() > 0) {
                // With rows present, the scan either merges into an existing row or is appended,
                // and only that row is left selected. For example, with rows [A, B], a scan of A
                // returns 0, so A is selected and B is deselected.
                newScanProductId = disposeAutoAddProduct(productList, br);
                for (int index = 0; index < productList.size(); index++) {
                    ProductBean product = productList.get(index);
                    if (index == newScanProductId) {
                        product.setSelected(true);
                    } else {
                        product.setSelected(false);
                    }
                }
                adapter.setData(productList);
            } else {
                // With no rows yet, br becomes the only row and is selected. newScanProductId
                // stays -1 on this path.
                List<ProductBean> list = new ArrayList<>();
                br.setSelected(true);
                list.add(br);
                adapter.setData(list);
                rightFunction1TextView.setText("挂单");
            }
            if (layoutManager != null) {
                layoutManager.scrollToPosition(newScanProductId);
            }
            // The count is refreshed after every add, whether it merged or appended.
            checkBottomBarNum();
        }
    }

    public void checkBottomBarNum() {
        List<ProductBean> leftProduct = adapter.getData();
        // Counts rows, not quantities: three scans of one product merged into a single row show 1.
        tNumberTextView.setText("商品行合计：" + adapter.getItemCount());
    }

    /**
     * Returns the index of the row that absorbed the scan. In the color-size version, rows with a
     * color-size flag merge only on an equal color-size key (cscodeflag) and only if that row is
     * not in a promotion.
     * Other rows merge on product id unless the scanned item is in a promotion with specpriceflag
     * other than 2. A merge adds 1 to quantity and recomputes the line total: qty 2 at unit price
     * 4.5 becomes qty 3 and 13.5. With no match, br is appended and the last index is returned.
     */
    private int disposeAutoAddProduct(List<ProductBean> productList, ProductBean br) {
        boolean isColorSize = ToolsUtils.isColorSizeVersion();
        for (int i = 0; i < productList.size(); i++) {
            ProductBean pb = productList.get(i);
            if (isColorSize && pb.getColorsizeflag() > 0) {
                // setProductList has just set br's key; a row chosen on the color and size
                // picker has no cscode.
                if (br.getCscodeflag().equals(pb.getCscodeflag()) && !pb.isInPromotion()) {
                    pb.setQty(CalcUtils.add(pb.getQty(), 1D));
                    pb.setFinalPrice(CalcUtils.multiply(pb.getQty(), pb.getUnitPrice()));
                    return i;
                }
            } else {
                if (pb.getProductid().equals(br.getProductid()) && (!br.isInPromotion() || br.getSpecpriceflag() == 2)) {
                    pb.setQty(CalcUtils.add(pb.getQty(), 1D));
                    pb.setFinalPrice(CalcUtils.multiply(pb.getQty(), pb.getUnitPrice()));
                    return i;
                }
            }
        }
        // The appended row is br itself, not a copy. disposeProduct hands in a clone, so the
        // stored row is not the object returned by the lookup.
        productList.add(br);
        return productList.size() - 1;
    }

    private void findProductByCode(final String result) {
        canUpScreenFlag = true;
        // Each lookup stage runs on the IO thread and, except for the self-code stage, searches
        // further only if earlier stages found nothing. In order they use the fuzzy code match,
        // the extra-code table, self codes and the color-size code table. Under RxJava 2 a null
        // list from the DAO or a stage ends the chain with an error, which reaches onFailure and
        // is only logged.
        Observable.create((ObservableOnSubscribe<List<ProductBean>>) e -> {
            List<ProductBean> list = ProductDaoHelper.queryFuzzyByCode(result);
            e.onNext(list);
            e.onComplete();
        }).map(productList -> {
            return getOneProductMoreCodeList(result, productList);
        }).map(productList -> {
            return getSelfCodeList(result, productList);
        }).map(productList -> {
            return getColorSizeList(result, productList);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<List<ProductBean>>() {
            @Override
            public void onSuccess(List<ProductBean> response) {
                // One product is handled by disposeProduct. Several open the search screen with
                // the code filled in. None go to canAddProduct.
                if (response != null && response.size() > 0) {
                    if (response.size() == 1) {
                        disposeProduct(response.get(0));
                    } else {
                        QueryProductV2Activity.startActivityForResult(SchemeDetailActivity.this, REQUEST_SEARCH_CODE, REQUEST_CODE, result);

                    }
                } else {
                    canAddProduct(result);
                }
                // The scan field is refocused after each successful lookup so the next gun scan
                // lands there.
                getFocus();
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.e("查询扫描商品失败");
            }
        });
    }

    /**
     * Requested on every key event in dispatchKeyEvent as well as after lookups, so typed scanner
     * input keeps going to the scan field.
     */
    private void getFocus() {
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    private void canAddProduct(String result) {
        // Only the value "1" for EnableRapidArchiving opens the quick-archiving screen with the
        // code. Anything else, including the default empty string, shows "not found".
        String productFlag = (String) SharedPreferencesUtils.get("EnableRapidArchiving", "");
        if ("1".equals(productFlag)) {
            addProduct(result);
        } else {
            ToastUtils.showMessage("未搜索到商品");
        }
    }

    private void addProduct(String result) {
        NewAddProductActivity.startCurrentActivity(SchemeDetailActivity.this, ADD_PRODUCT_REQUEST_CODE, result);
    }

    /**
     * If the fuzzy match found products, they pass through unchanged. The product gets a color and
     * size filled in beforehand only when all of these hold: the single-color-size setting is on,
     * there is exactly one product, it is the color-size version, the product has a color-size
     * flag, and it has exactly one color-size combination. Otherwise the extra-code table is
     * searched, and the products of the first matching entry's product id are returned.
     */
    private List<ProductBean> getOneProductMoreCodeList(String scanCodeResult, List<ProductBean> productList) {
        if (productList != null && productList.size() > 0) {
            LogUtils.e("getOneProductMoreCodeList商品长度--->>>" + productList.size());
            boolean isSingleCso = SpHelpUtils.singleCsProUpScreen();
            if (isSingleCso && productList.size() == 1 && ToolsUtils.isColorSizeVersion()) {
                if (productList.get(0).getColorsizeflag() != 0) {
                    List<ColorSizeBean> colorSizes = ColorSizeDaoHelper.queryByProductId(productList.get(0).getProductid());
                    if (colorSizes != null && colorSizes.size() == 1) {
                        canUpScreenFlag = true;
                        setColorSize(colorSizes.get(0), productList.get(0));
                    }
                }
            }
            return productList;
        } else {
            List<OneProductMoreCodeBean> moreCodeList = OneProductMoreCodeDaoHelper.queryByCode(scanCodeResult);

            if (moreCodeList != null && moreCodeList.size() > 0) {
                return ProductDaoHelper.queryByProductId(moreCodeList.get(0).getProductid());
            } else {
                return productList;
            }
        }
    }

    private List<ProductBean> getSelfCodeList(String scanCodeResult, List<ProductBean> productList) {
        if (productList != null && productList.size() > 0) {
            LogUtils.e("getSelfCodeList()商品长度--->>>" + productList.size());
            // Appends self-code matches whose product id is not already in the list. For example,
            // with self-code hits [X, Y, Z] where X and Z are already listed, productOnly holds
            // "0" and "2", index 2 then 0 is removed, and only Y is appended.
            if (ProductDaoHelper.queryBySelfCode(scanCodeResult) != null && ProductDaoHelper.queryBySelfCode(scanCodeResult).size() > 0) {
                List<ProductBean> list = ProductDaoHelper.queryBySelfCode(scanCodeResult);
                List<String> productOnly = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    for (ProductBean pb : productList) {
                        if (list.get(i).getProductid().equals(pb.getProductid())) {
                            productOnly.add(i + "");
                            break;
                        }
                    }
                }
                if (productOnly.size() > 0) {
                    // remove from the back so the remaining indices stay valid
                    for (int i = productOnly.size() - 1; i >= 0; i--) {
                        list.remove(Integer.parseInt(productOnly.get(i)));
                    }
                }
                productList.addAll(list);
            }
            return productList;
        } else {
            // With nothing found so far, the self-code query result is returned as is, which may
            // be empty.
            return ProductDaoHelper.queryBySelfCode(scanCodeResult);
        }
    }

    /**
     * The last stage. In the color-size version, a code matching the color-size table returns that
     * entry's product with the matched color and size filled into its first element.
     * canUpScreenFlag is set only when exactly one product row exists.
     */
    private List<ProductBean> getColorSizeList(String scanCodeResult, List<ProductBean> productList) {
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
        if (productList != null && productList.size() > 0) {
            LogUtils.e("getColorSizeList()商品长度--->>>" + productList.size());
            return productList;
        } else {
            if (colorSizeVersion) {
                List<ColorSizeBean> colorLists = ColorSizeDaoHelper.queryByProductCsCode(scanCodeResult);
                if (colorLists != null && colorLists.size() > 0) {
                    List<ProductBean> products = ProductDaoHelper.queryByProductId(colorLists.get(0).getProductid());
                    if (products != null && products.size() > 0) {
                        if (products.size() == 1) {
                            canUpScreenFlag = true;
                        }
                        setColorSize(colorLists.get(0), products.get(0));
                        return products;
                    } else {
                        return null;
                    }
                } else {
                    return productList;
                }
            } else {
                return productList;
            }
        }
    }

    /**
     * The color and size codes double as their ids. cscodeflag takes the cscode, which is the
     * merge key disposeAutoAddProduct compares for color-size rows.
     */
    private void setColorSize(ColorSizeBean colorSizeBean, ProductBean p) {
        p.setCscode(colorSizeBean.getCscode());
        p.setCscodeflag(colorSizeBean.getCscode());
        p.setColorcode(colorSizeBean.getColorcode());
        p.setColorid(colorSizeBean.getColorcode());
        p.setColorname(colorSizeBean.getColorname());
        p.setSizecode(colorSizeBean.getSizecode());
        p.setSizeid(colorSizeBean.getSizecode());
        p.setSizename(colorSizeBean.getSizename());
    }

    /**
     * Three routes. A color-size product opens the picker, whose choice comes back as an event. A
     * product with snflag "1", while the SNGFLAG setting is "1", opens the serial-number screen.
     * Anything else is added with quantity 1.
     */
    private void disposeProduct(ProductBean br) {
        List<ProductBean> currentProductList = new ArrayList<>();
        boolean isColorSize = ToolsUtils.isColorSizeVersion();
        if (isColorSize && br.getColorsizeflag() > 0) {
            NewRetailColorSizeActivity.startActivityForResult(this, SELECT_COLOR_SIZE_REQUEST_CODE, br);
        } else if (StringUtils.isNotEmpty(br.getSnflag()) && br.getSnflag().equals("1") && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
            List<ProductBean> pris = new ArrayList<>();
            pris.add(br);
            SerialNumProDetailsActivity2.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, 0, 0, 0, br, pris, null, 1);
        } else {
            br.setQty(1D);
            br.setScanProduct(true);
            // Two separate clones are made: one goes into the throwaway list, the other is the row
            // that may be appended.
            currentProductList.add(br.clone());
            setProduct(br.clone(), currentProductList);
        }
    }

    /**
     * Reopens a scanner for continuous scanning. In "iScan激光扫码" mode it opens the search screen
     * instead of the camera. The camera branch uses REQUEST_CODE, so its result takes the local
     * lookup path, unlike clickScan.
     */
    private void clickScanProduct() {
        if ("iScan激光扫码".equals(gunScanType)) {
            NewRetailQueryProductActivity.startActivityForResult(this, REQUEST_SEARCH_CODE, REQUEST_CODE);
        } else {
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(SchemeDetailActivity.this, MipcaActivityCapture.class);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                //从启动相机进行扫码
                Intent intent = new Intent(SchemeDetailActivity.this, MipcaActivityCapture.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent, such as a cancelled screen, is ignored before any branch is
        // checked.
        if(data == null) return;
        // Result codes 3, 24, 1024 and 1212 are the values the launched screens return; other codes
        // fall through with no effect.
        if (requestCode == REQUEST_CODE && resultCode == 3) {//扫码返回
            String result = data.getStringExtra("SCAN_RESULT");
            // Member codes are rejected with a toast and never reach the lookup or the
            // continuous-scan restart.
            if (RetailPayUtils.isWxMemberCode(result)){
                ToastUtils.showMessage("是微会员码.") ;
                return ;
            }
            scanProductResult(result);
            // The lookup started above is asynchronous, so with continuous scanning on, the next
            // scanner opens before the previous code's row is added.
            if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT","0"))) {
                clickScanProduct();
            }
        } else if (requestCode == REQUEST_SEARCH_CODE && resultCode == 24) {// 搜索返回
            List<ProductBean> currentProductList = new ArrayList<>();

            ProductBean list = (ProductBean) data.getSerializableExtra("result_list");
            if (list != null) {
                // Requires a non-null serial list on the returned product. Each serial gets its
                // own clone carrying only that serial, and each clone goes through setProduct, so
                // setProductList decides whether it merges into an existing row.
                if (list.getSnitemsList().size() > 0) {
                    snitemsList.addAll(list.getSnitemsList());
                    for (int i = 0; i < list.getSnitemsList().size(); i++) {
                        ProductBean sp = list.clone();
                        sp.setSerialno(list.getSnitemsList().get(i).getSerialno());
                        List<SnitemsBean> snitemsBeans = new ArrayList<>();
                        snitemsBeans.add(list.getSnitemsList().get(i));
                        sp.setSnitemsList(snitemsBeans);
                        list.setQty(1D);
                        if (adapter != null) {
                            currentProductList.addAll(adapter.getData(true));
                        }
                        currentProductList.add(list);
                        setProduct(sp, currentProductList);
                    }
                } else {
                    // Without serials, the returned product itself is added with quantity 1.
                    list.setQty(1D);
                    if (adapter != null) {
                        if (adapter.getData(true) != null && adapter.getData(true).size() > 0) {
                            currentProductList.addAll(adapter.getData(true));
                        }
                    }
                    currentProductList.add(list);
                    setProduct(list, currentProductList);
                }
            }
        }else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3){
            //扫描搜索
            String codeResult = data.getStringExtra("SCAN_RESULT");
            searchProduct(codeResult);
        }else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == 1024){
            //扫描清单返回
            ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("product_bean");
            if (bean != null){
                bean.setQty(1D);
                List<ProductResultBean> currentProductList = new ArrayList<ProductResultBean>();
                currentProductList.add(bean);
                ToolsUtils.setCsCodeflag(bean);
            }
        }else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity2.RESULT_CODE){
            //序列号返回: as after a search, one row per serial picked, each carrying only its own.
            List<SnitemsBean> snitems = (List<SnitemsBean>) data.getSerializableExtra(SerialNumProDetailsActivity2.RESULT_LIST);
            List<ProductBean> products = (List<ProductBean>) data.getSerializableExtra(SerialNumProDetailsActivity2.RESULT_PRODUCT_RESULTBEN_LIST);
            // RESULT_POSITION selects which of the returned products the picked serials belong to,
            // defaulting to the first.
            ProductBean product = products.get(data.getIntExtra(SerialNumProDetailsActivity2.RESULT_POSITION, 0));
            snitemsList.addAll(snitems);
            for (SnitemsBean snitem : snitems) {
                ProductBean sp = product.clone();
                sp.setSerialno(snitem.getSerialno());
                List<SnitemsBean> snitemsBeans = new ArrayList<>();
                snitemsBeans.add(snitem);
                sp.setSnitemsList(snitemsBeans);
                sp.setQty(1D);
                setProduct(sp, products);
            }
        }
    }

    /**
     * Queries the server with the COLOR_SIZE setting, page 1 of up to 100 results and the store
     * id. Only the first hit is used: its id, unit, barcode, name and size are copied into a new
     * ProductBean, which goes straight to setProductList. A response with null data does nothing,
     * without a toast.
     */
    private void searchProduct(String codeResult) {
        showCustomDialog("查询商品中...");
        APIFunction2 retrofitApi = RetrofitApi.getApi();
        retrofitApi.searchProductV2(codeResult, SharedPreferencesUtil.getString("COLOR_SIZE", "0"), null, 1, 100, "1" , (String)SharedPreferencesUtils.get("store_bs_id", ""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showCustomDialog();
                }).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<SearchProductRootBean>() {
            @Override
            public void onSuccess(SearchProductRootBean response) {
                dismissCustomDialog();
                if (response.getData() != null){
                    if (response.getData().getList().size() > 0){
                        ProductResultBean result = response.getData().getList().get(0);
                        ProductBean p = new ProductBean();
                        p.setProductid(result.getProductid());
                        p.setUnit(result.getUnit());
                        p.setBarcode(result.getBarcode());
                        p.setName(result.getName());
                        p.setSize(result.getSize());
                        setProductList(p);
                    }else {
                        ToastUtils.showMessage("未搜索到此商品");
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                dismissCustomDialog();
                ToastUtils.showMessage("查询商品失败");
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event refocuses the scan field first, so keystrokes from a scan gun always
        // land in it.
        getFocus();
        // Enter or F2 pressed down submits the field's text and clears the field, consuming the
        // event. F2 released only clears the field.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String result = etScan.getText().toString().trim();
            etScan.setText("");
            scanProductResult(result);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            String result = etScan.getText().toString().trim();
            etScan.setText("");
            scanProductResult(result);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        }else if (OBMConnect.isCanscan(event)){
            OBMConnect.scan(handler);
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Receives a scanned code as a String in msg.obj. A non-blank code plays a sound, shows the
     * code in the field and runs the same lookup as a typed scan. Returning false lets the
     * Handler's own handleMessage run too.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String code = (String) msg.obj;
            if (StringUtils.isNotBlank(code)){
                OBMConnect.playVioce(SchemeDetailActivity.this);
                etScan.setText(code);
                scanProductResult(code);
            }
            return false;
        }
    });

}
