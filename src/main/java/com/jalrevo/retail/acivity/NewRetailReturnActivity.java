/*
 * Runs a product-return screen. Products arrive by scanner-gun keys, a scan handler, the camera or
 * search, are priced against promotions and the chosen member, are listed in a RecyclerView, and
 * are passed to a settlement screen. Scanned text goes through scanProductResult and
 * findProductByCode, which query the local database in stages; picker screens return through
 * onActivityResult. Every added row goes through setProduct, which prices it with
 * computeProducePrice and appends it with setProductList. The adapter holds the rows,
 * memberDataBean and sysUserBean feed pricing and settlement, and snitemsList collects serial
 * items so checkout can first ask the server about them.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.activity.ScanMoreProductActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.callback.CollectMoneyMainCallBack;
import com.jalrevo.db.ColorSizeDaoHelper;
import com.jalrevo.db.OneProductMoreCodeDaoHelper;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.OneProductMoreCodeBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.NewCloseColorSizeEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.StockQtyBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.adapter.NewRetailAdapter;
import com.jalrevo.retail.event.SaleFlowEvent;
import com.jalrevo.retail.util.BarcodeScaleUtils;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.retail.util.PriceUtils;
import com.jalrevo.util.BillUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.activity.MemberDetailsActivity;
import com.jalrevo.view.activity.SelectMemberActivity;
import com.jalrevo.view.activity.SerialNumProDetailsActivity2;
import com.jalrevo.view.pop.SerialNumberPop;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SerialNumberPop.OnPopTureClick so that the serial-number popup built in tureSerialNum
 * can report back to this screen through PopTure.
 */
public class NewRetailReturnActivity extends YunBaseActivity implements SerialNumberPop.OnPopTureClick {

    public static final String TAG = "NewRetailReturnActivity";

    /**
     * Camera scans use this code; onActivityResult only treats the result as a scan when
     * resultCode is 3.
     */
    public static final int REQUEST_CODE = 1;//相机扫码
    public static final int REQUEST_SEARCH_CODE = 2;//搜索
    public static final int SELECT_MEMBER = 3;
    public static final int SELECT_EMPLOYEE = 4;
    /**
     * This has the same value as SELECT_COLOR_SIZE_REQUEST_CODE, so onActivityResult handles a
     * result under either name in the same ScanMoreProductActivity branch.
     */
    public static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 5;//更多同码商品
    public static final int SELECT_COLOR_SIZE_REQUEST_CODE = 5;//选择颜色
    /**
     * Used for the serial-number detail screen; the matching branch in onActivityResult also
     * requires SerialNumProDetailsActivity2.RESULT_CODE.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;//输入序列号返回
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.customerNameTextView)
    TextView customerNameTextView;
    @BindView(R.id.customerLinearLayout)
    LinearLayout customerLinearLayout;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.memberNameTextView)
    TextView memberNameTextView;
    @BindView(R.id.memberLinearLayout)
    LinearLayout memberLinearLayout;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.billnoTextView)
    TextView billnoTextView;
    @BindView(R.id.orderLinearLayout)
    LinearLayout orderLinearLayout;
    @BindView(R.id.employeeTextView)
    TextView employeeTextView;
    @BindView(R.id.employeeLinearLayout)
    LinearLayout employeeLinearLayout;
    @BindView(R.id.memoEditText)
    EditText memoEditText;
    @BindView(R.id.memoLinearLayout)
    LinearLayout memoLinearLayout;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.btSelectAll)
    Button btSelectAll;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.viewScan)
    View viewScan;
    @BindView(R.id.scanImageView)
    ImageView scanImageView;
    @BindView(R.id.inputTextView)
    TextView inputTextView;
    @BindView(R.id.tNumberTextView)
    TextView tNumberTextView;
    @BindView(R.id.jumpTextView)
    TextView jumpTextView;
    @BindView(R.id.ordersNumTextView)
    TextView ordersNumTextView;
    @BindView(R.id.numStatusImageView)
    ImageView numStatusImageView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.bottomConstraintLayout)
    ConstraintLayout bottomConstraintLayout;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.ll_content)
    ConstraintLayout ll_content;

    /**
     * Set once in initViews from ToolsUtils.getGunScanTypeNew. It is compared with fixed strings
     * to decide whether the scan button opens search or the camera, and whether etScan is shown.
     */
    private String gunScanType;//扫码枪扫码类型
    /**
     * Null until a member is picked. It goes into every PriceUtils call and into the settlement
     * screen, so changing it triggers a full reprice in onActivityResult.
     */
    public MemberDataBean memberDataBean;
    private List<ProductTypeBean> productTypeList;
    /**
     * The promotion master list, the detail list and the member type list are assigned only in
     * initData. Every later price calculation reads these snapshots.
     */
    private List<PromotionBean> promotionMasterList;
    private List<PromotionDetailBean> promotionDetailList;
    private List<MemberTypeBean> memberTypeList;
    private LinearLayoutManager layoutManager;
    private NewRetailAdapter adapter;
    /**
     * Null until a clerk is picked under SELECT_EMPLOYEE. clickSettle passes it on as it is.
     */
    private SysUserBean sysUserBean;//导购
    /**
     * Bill type string handed to SerialNumProDetailsActivity2 whenever a serial product is added.
     */
    private String billtypename = "ls";
    private SerialNumberPop serialNumberPop;
    /**
     * Rebuilt on each getSerialList call; onStop persists the instance built by that call.
     */
    List<SerialNoBean> serialNoBeanList;
    /**
     * Gets every serial item of each serial product added in onActivityResult. When it is
     * non-empty, checkout calls tureSerialNum first and sends it as JSON.
     */
    private List<SnitemsBean> snitemsList = new ArrayList<>();
    private boolean isScanTo = false;

    /**
     * Static entry point. Callers need no extras because initIntentData reads nothing.
     */
    public static void startActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, NewRetailReturnActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews touches them, and the adapter must exist before any
        // event or scan calls setProduct. Event registration comes last so that onDataSynEvent
        // never runs against an unbuilt adapter.
        setContentView(R.layout.activity_retail_pay_new);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
        registerEvent();
    }



    /**
     * Paired with the unregister in onDestroy; registering twice on the default bus would throw.
     */
    private void registerEvent(){
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }
    /**
     * Runs on the main thread with priority 100. A colour/size close event adds only the first
     * product of its list. A sale-flow event closes this screen.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof NewCloseColorSizeEvent) {
            List<ProductBean> productList = ((NewCloseColorSizeEvent) event).getList();
            if (productList != null && productList.size() > 0) {
                ProductBean productBean = productList.get(0);
                // The list holds the current rows plus the new one, so promotion rules in
                // PriceUtils can see the whole basket, including the item being priced.
                List<ProductBean> currentList = new ArrayList<>();
                if(adapter != null){
                    currentList.addAll(adapter.getData(true));
                }
                currentList.add(productBean);
                setProduct(productBean, currentList);
            }
        }else if(event instanceof SaleFlowEvent) {
            finishActivity();
        }
    }

    /**
     * For the iScan gun type the scan button opens product search, because the gun itself delivers
     * codes through etScan. Every other type opens the camera capture screen.
     */
    private void clickScanProduct() {
        if ("iScan激光扫码".equals(gunScanType)) {
            NewRetailQueryProductActivity.startActivityForResult(this, REQUEST_SEARCH_CODE, -1);
        } else if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_CODE);
        }
    }

    private void clickSettle() {
        // memberDataBean and sysUserBean may still be null here; the settle screen receives them
        // as they are, along with the adapter's rows.
        NewRetailReturnSettleActivity.startActivity(this, sysUserBean, memberDataBean, getProductData());
    }

    /**
     * 按键监听
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Focus is forced back to etScan on every key so that scanner-gun characters keep landing
        // in it, even after taps elsewhere.
        getFocus();
        // Scanner guns end a code with Enter. The text is read and then cleared before the lookup,
        // so the next scan starts with an empty field. Returning true consumes the key so Enter
        // does not reach other views.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == event.ACTION_DOWN) {   //數據輸入完成，觸發
            String scanResult = etScan.getText().toString().trim();
            etScan.setText("");
            scanProductResult(scanResult);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == event.ACTION_DOWN) {
            String scanResult = etScan.getText().toString().trim();
            etScan.setText("");
            scanProductResult(scanResult);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == event.ACTION_UP) {
            etScan.setText("");
            return true;
        } else if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 获取焦点
     */
    private void getFocus() {
        etScan.requestFocus();// 获取焦点
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * Receives codes from OBMConnect.scan as a String in msg.obj. Blank results are ignored. A
     * non-blank result plays the confirmation sound, shows the code in etScan and runs the same
     * lookup as a typed scan.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            String scanResult = (String) msg.obj;

            if (StringUtils.isNotBlank(scanResult)) {
                OBMConnect.playVioce(NewRetailReturnActivity.this);
                etScan.setText(scanResult);
                scanProductResult(scanResult);
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back with no Intent, such as a cancelled picker, are ignored entirely.
        if (data != null) {
            if (requestCode == REQUEST_CODE && resultCode == 3) {
                scanProductResult(data.getStringExtra("SCAN_RESULT"));
                // When the continuous-scan preference is "1" (the default is "0"), the camera
                // reopens right after each scanned code is handled.
                if("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT","0"))){
                    clickScanProduct();
                }
            } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanMoreProductActivity.RESULT_CODE) {
                // The product picked from several matches for one code gets the same colour/size,
                // serial or plain handling as a single match, via disposeProduct.
                ProductBean productBean = (ProductBean) data.getSerializableExtra("product_bean");
                if (productBean != null) {
                    disposeProduct(productBean);
                }
            }
            // This is a new if, not an else-if, so the employee, member, batch and serial branches
            // below are tested whenever the search branch does not match, whatever the result of
            // the chain above.
            if (requestCode == REQUEST_SEARCH_CODE && resultCode == NewRetailQueryProductActivity.RESULT_CODE) {
                List<ProductBean> currentList = new ArrayList<>();
                ProductBean productBean = (ProductBean) data.getSerializableExtra("result_list");
                if (productBean != null) {
                    //序列号商品 添加拆分为多行
                    if (productBean.getSnitemsList().size() > 0) {
                        snitemsList.addAll(productBean.getSnitemsList());
                        for (int j = 0; j < productBean.getSnitemsList().size(); j++) {
                            ProductBean productBeanNew = new ProductBean();
                            List<SnitemsBean> snlist = new ArrayList<SnitemsBean>();
                            productBeanNew = productBean.clone();
                            productBeanNew.setSerialno(productBean.getSnitemsList().get(j).getSerialno());
                            snlist.add(productBean.getSnitemsList().get(j));
                            productBeanNew.setSnitemsList(snlist);
                            // checkBottomBarNum hides this button when the list is empty, so it is
                            // shown again whenever a row is added.
                            rightFunction1TextView.setVisibility(View.VISIBLE);
                            productBeanNew.setQty(1);
                            currentList.clear();
                            if (adapter != null) {
                                currentList.addAll(adapter.getData(true));
                            }
                            currentList.add(productBeanNew);
                            setProduct(productBeanNew, currentList);
                        }
                    } else {
                        rightFunction1TextView.setVisibility(View.VISIBLE);
                        productBean.setQty(1);
                        if (adapter != null) {
                            currentList.addAll(adapter.getData(true));
                        }
                        currentList.add(productBean);
                        setProduct(productBean, currentList);
                    }

                }
            } else if (requestCode == SELECT_EMPLOYEE) {
                // No resultCode check is made here. Any result carrying data under SELECT_EMPLOYEE
                // is read as a SysUserBean, and its name is shown.
                sysUserBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
                employeeTextView.setText("" + sysUserBean.getName());
            } else if (requestCode == SELECT_MEMBER) {
                MemberDataBean memberDataBeanTemp = (MemberDataBean) data.getSerializableExtra("select_member_result");

                // Picking the first member, or a member with a different vipno, reprices every
                // row. Re-picking the same member only refreshes the shown name and skips the
                // reprice. The vipno comparison needs the returned member and its vipno to be
                // non-null.
                if (memberDataBean == null) {
                    memberDataBean = memberDataBeanTemp;
                    memberNameTextView.setText("" + memberDataBean.getVipname());
                    resetProductListPriceByMember(null, 0);
                } else {
                    if (!memberDataBeanTemp.getVipno().equals(memberDataBean.getVipno())) {
                        memberDataBean = memberDataBeanTemp;
                        memberNameTextView.setText("" + memberDataBean.getVipname());
                        resetProductListPriceByMember(null, 0);
                    } else {
                        memberDataBean = memberDataBeanTemp;
                        memberNameTextView.setText("" + memberDataBean.getVipname());
                    }
                }
            }
            else if (requestCode == 7 && resultCode == 100) {
                ProductBean productBean = adapter.getData(false).get(adapter.getCurrentPosition());
                String batch = data.getStringExtra("batch");
                if (StringUtils.isNotBlank(batch)) {
                    productBean.setBatchno(batch);
                }
                adapter.notifyItemChanged(adapter.getCurrentPosition(), productBean);
            } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity2.RESULT_CODE) {
                List<SnitemsBean> result_snitemsList = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                List<ProductBean> productBeanList = (List<ProductBean>) data.getSerializableExtra("ProductResultBeanList");
                int positon = data.getIntExtra("position", 0);
                productBeanList.get(positon).setSnitemsList(result_snitemsList);
                productBeanList.get(positon).setQty(result_snitemsList.size());
                int present_num = 0;
                if (result_snitemsList.size() > 0) {
                    for (SnitemsBean snitemsBean : result_snitemsList) {
                        if (snitemsBean.getPresentflag() == 1) {
                            present_num += 1;
                        }
                    }
                }
                productBeanList.get(positon).setPresentqty(present_num + "");
                ProductBean productBean = productBeanList.get(positon);
                // Each serial again becomes its own row of quantity 1. A row is marked as a gift
                // when its item's presentflag is 1, and resetProductListPriceByMember then leaves
                // such gift rows unpriced.
                if (productBean != null) {
                    if (productBean.getSnitemsList().size() > 0) {
                        snitemsList.addAll(productBean.getSnitemsList());
                        List<ProductBean> productBeans = new ArrayList<>();
                        for (int j = 0; j < productBean.getSnitemsList().size(); j++) {
                            ProductBean productBeanNew = new ProductBean();
                            // One row is added per serial, each a copy of productBean
                            // with that serial and its gift flag applied.
                            productBeanNew = productBean.clone();
                            productBeanNew.setSerialno((productBean.getSnitemsList().get(j)).getSerialno());
                            List<SnitemsBean> snlist = new ArrayList<SnitemsBean>();
                            snlist.add(productBean.getSnitemsList().get(j));
                            productBeanNew.setSnitemsList(snlist);
                            if (productBean.getSnitemsList().get(j).getPresentflag() == 1) {
                                productBeanNew.setPresentation(true);
                            } else {
                                productBeanNew.setPresentation(false);
                            }
                            rightFunction1TextView.setVisibility(View.VISIBLE);
                            productBeanNew.setQty(1);

                            productBeans.clear();
                            if (adapter != null) {
                                productBeans.addAll(adapter.getData(true));
                            }
                            productBeanNew.setQty(1);
                            productBeans.add(productBeanNew);
                            setProduct(productBeanNew, productBeans);
                        }
                    }
                }


            }


        }
    }

    /**
     * 序列号商品单据是否存在检查
     */
    private void tureSerialNum() {
        // Sends bill type "ls", the JSON of snitemsList and the current store id to the server.
        // Integer.parseInt throws before the request if the stored store id is not numeric. The
        // subscription is disposed when the activity is destroyed.
        RetrofitApi.getApi()
                .getTureSerialNum(
                        "ls",
                        null,
                        getSnitems(),
                        null,
                        Integer.parseInt(SpHelpUtils.getCurrentStoreSpid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StockQtyBean>() {
                    @Override
                    public void onSuccess(StockQtyBean stockQtyBean) {
                        try {
                            // When retcode is 0 and the server returns serials, they are shown in
                            // a popup and settlement does not open; the return also skips
                            // dismissCustomDialog. When the data is empty, settlement opens. A
                            // non-zero retcode leads to neither and only dismisses the dialog.
                            if (stockQtyBean.getRetcode() == 0) {
                                if (stockQtyBean.getData() != null
                                        && stockQtyBean.getData().size() > 0) {

                                    // Popup entries carry only the serial number. Their other
                                    // fields are filled with empty strings and 0.
                                    List<SnitemsBean> list = new ArrayList<SnitemsBean>();
                                    for (int i = 0; i < stockQtyBean.getData().size(); i++) {
                                        list.add(new SnitemsBean(
                                                stockQtyBean.getData().get(i).getSerialno(),
                                                "", 0, ""));
                                    }
                                    serialNumberPop = new SerialNumberPop(NewRetailReturnActivity.this, list, getString(R.string.serial_title_lsth));
                                    serialNumberPop.setAtLocation(ll_content);
                                    serialNumberPop.backgroundAlpha(0.8f);
                                    serialNumberPop.setOnPopTureClick(NewRetailReturnActivity.this);
                                    return;
                                } else {
                                    clickSettle();
                                }
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("序列号商品检查失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("检查是否存在相同序列号商品");
                    }
                });
    }

    /**
     * 获取序列号json数据
     */
    private String getSnitems() {
        // Serializes the whole accumulated snitemsList. The only caller runs it when the list is
        // non-empty.
        Gson gson = new Gson();
        return gson.toJson(snitemsList);
    }

    /**
     * 序列号弹出框点击确定回调
     *
     * @param serialNumList
     */
    @Override
    public void PopTure(List<SnitemsBean> serialNumList) {

    }

    /**
     * 刷新商品
     *
     * @param productBean
     * @param currentTempPosition
     */
    private void resetProductListPriceByMember(ProductBean productBean, int currentTempPosition) {
        // Reprices every row held by the adapter. Gift rows are kept as they are. Rows whose
        // specpriceflag is 7 keep their current unit price and discount flag, while all other rows
        // return to sellprice. Nth-item offer rows are priced against currentTempList, which holds
        // only the rows processed so far plus the row itself, so list order decides which item
        // counts as the nth. All other rows see the full list.
        List<ProductBean> tempProductBeans = adapter.getDataV2(true);
        if (tempProductBeans != null && tempProductBeans.size() > 0) {
            List<ProductBean> currentTempList = new ArrayList<>();
            for (ProductBean currentProduct : tempProductBeans) {
                if (currentProduct.isPresentation()) {
                    currentTempList.add(currentProduct);
                    continue;
                }
                currentProduct.setInPromotion(false);
                currentProduct.setPromotionPrice(0.0);
                if (currentProduct.getSpecpriceflag() != 7) {
                    currentProduct.setDiscounted(false);
                    currentProduct.setUnitPrice(CalcUtils.add(0, currentProduct.getSellprice()));
                }
                currentProduct.setRate("1");
                currentProduct.setFinalPrice(CalcUtils.multiply(currentProduct.getUnitPrice(), currentProduct.getQty()));
                currentTempList.add(currentProduct);
                if (currentProduct.getNthSpecialOffer()) {
                    computeProducePrice(currentProduct, currentTempList, currentProduct.getUnitPrice());
                } else {
                    computeProducePrice(currentProduct, tempProductBeans, currentProduct.getUnitPrice());
                }
            }
            adapter.setData(tempProductBeans);
            checkBottomBarNum();
        }
    }

    /**
     * 刷新商品
     *
     */
    private void resetProductListPriceByMember() {
        List<ProductBean> tempProductBeans = adapter.getDataV2(true);
        if (tempProductBeans != null && tempProductBeans.size() > 0) {
            List<ProductBean> currentTempList = new ArrayList<>();
            for (ProductBean currentProduct : tempProductBeans) {
                currentProduct.setInPromotion(false);
                currentProduct.setDiscounted(false);
                currentProduct.setUnitPrice(CalcUtils.add(0, currentProduct.getSellprice()));
                currentProduct.setFinalPrice(CalcUtils.multiply(currentProduct.getSellprice(), currentProduct.getQty()));
                computeProducePrice(currentProduct, currentTempList, currentProduct.getUnitPrice());
                currentTempList.add(currentProduct);
            }
            adapter.setData(tempProductBeans);
            checkBottomBarNum();
        }
    }

    /**
     * 按条件码查询商品
     * 1、先判断是否是一品多码
     * 2、判断是否是自编码、货号
     *
     * @param scanCodeResult 扫码到的信息
     */
    private void scanProductResult(String scanCodeResult) {
        // When ToolsUtils.isFastClick(500) reports a repeat, the code is dropped and nothing is
        // added. This covers scanner, handler and camera input alike, because all of them end
        // here.
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        if (!TextUtils.isEmpty(scanCodeResult)) {
            // Outside the colour/size version, BarcodeScaleUtils.handler is tried first. A product
            // it returns is added directly, without any database lookup.
            if (!ToolsUtils.isColorSizeVersion()) {//普通版本
                ProductBean productBean = BarcodeScaleUtils.handler(scanCodeResult, true);
                if (productBean != null) {
                    productBean.setScanProduct(true);
                    List<ProductBean> currentList = new ArrayList<>();
                    if(adapter != null){
                        currentList.addAll(adapter.getData(true));
                    }
                    currentList.add(productBean);
                    setProduct(productBean, currentList);
                    return;
                }
            }
            // An empty code never reaches this point.
            findProductByCode(scanCodeResult);
        }
    }

    private void findProductByCode(String result) {
        // The database query and the three map stages run on an io thread, and the result is
        // delivered on the main thread. The one-product-many-codes and colour/size stages query
        // only when earlier stages found nothing. The self-code stage merges its matches into a
        // non-empty barcode result.
        Observable.create((ObservableOnSubscribe<List<ProductBean>>) e -> {
            e.onNext(ProductDaoHelper.queryFuzzyByCode(result));
            e.onComplete();
        })
                .map(productList -> getOneProductMoreCodeList(result, productList))//查找一品多码的商品
                .map(productList -> getSelfCodeList(result, productList))
                .map(productList -> getColorSizeList(result, productList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<ProductBean>>() {
                    @Override
                    public void onSuccess(List<ProductBean> productList) {
                        // A single match is given quantity 1. It goes to the colour/size picker if
                        // it has colour/size data in that version, or to the serial detail screen
                        // when its snflag is "1" and the global SNGFLAG is "1". Otherwise it is
                        // added directly. Several matches open a chooser, and no match shows a
                        // toast.
                        if (productList != null && productList.size() > 0) {
                            if (productList.size() == 1) {
                                ProductBean productBean = productList.get(0);
                                productBean.setScanProduct(true);
                                productBean.setQty(1);
                                if (ToolsUtils.isColorSizeVersion() && (productBean.getColorsizeflag() > 0)) {
                                    NewRetailColorSizeActivity.startActivityForResult(NewRetailReturnActivity.this,
                                            SCAN_PRODUCT_LIST_REQUEST_CODE, productBean);
                                    return;
                                }
                                //是否启用序列号
                                boolean flag = StringUtils.isNotEmpty(productBean.getSnflag()) && productBean.getSnflag().equals("1") && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1");

                                if (flag) {
                                    List<ProductBean> middlelists = new ArrayList<>();
                                    middlelists.add(productBean);
                                    SerialNumProDetailsActivity2.startActivityForResult(NewRetailReturnActivity.this, SERIAL_NUMBERS_REQUEST_CODE,
                                            billtypename, 0, 0, 0, productBean, middlelists, null, -1);
                                    return;
                                } else{
                                    List<ProductBean> currentList = new ArrayList<>();
                                    if(adapter != null){
                                        currentList.addAll(adapter.getData(true));
                                    }
                                    currentList.add(productBean);
                                    setProduct(productBean, currentList);
                                }

                            } else {
                                ScanMoreProductActivity.startActivityForResult(NewRetailReturnActivity.this, productList,
                                        SCAN_PRODUCT_LIST_REQUEST_CODE, SELECT_EMPLOYEE, null);
                            }
                        } else {
                            ToastUtils.showMessage("无此商品，请前往商品管理中新增");
                        }
                        // Focus returns to etScan after the result is handled, so the next gun
                        // scan is captured.
                        getFocus();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed lookup is only logged; the user gets no message.
                        LogUtils.e("查询扫描商品失败");
                    }
                });
    }

    /**
     * Handles the product picked from the chooser, with the same colour/size, serial and plain
     * checks as a single scan match.
     */
    private void disposeProduct(ProductBean productBean) {
        List<ProductBean> currentList = new ArrayList<>();
        if(adapter != null){
            currentList.addAll(adapter.getData(true));
        }
        if (ToolsUtils.isColorSizeVersion() && (productBean.getColorsizeflag() > 0)) {
            NewRetailColorSizeActivity.startActivityForResult(NewRetailReturnActivity.this, SERIAL_NUMBERS_REQUEST_CODE, productBean);
        } else {
            //序列号
            boolean snInventroyFlag = StringUtils.isNotEmpty(productBean.getSnflag()) && productBean.getSnflag().equals("1")
                    && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1");
            if (snInventroyFlag) {
                List<ProductBean> middlelists = new ArrayList<>();
                middlelists.add(productBean);
                SerialNumProDetailsActivity2.startActivityForResult(this,
                        SERIAL_NUMBERS_REQUEST_CODE, billtypename, 0, 0, 0,
                        productBean, middlelists, null, 1);
            } else {
                productBean.setQty(1);
                productBean.setScanProduct(true);
                // Two separate clones are made, so the object in the promotion context list and
                // the row actually priced and appended are different instances.
                currentList.add(productBean.clone());
                setProduct(productBean.clone(), currentList);
            }
        }
    }

    /**
     * 按一品多码搜索
     */
    private List<ProductBean> getOneProductMoreCodeList(String barcode, List<ProductBean> barCodeProductList) {
        // An earlier non-empty result passes through unchanged. Otherwise the code is looked up as
        // an alternate barcode, and only the first match's productid is used. When nothing
        // matches, the input is returned, which may be null or empty.
        if (barCodeProductList != null && barCodeProductList.size() > 0) {
            return barCodeProductList;
        }
        List<OneProductMoreCodeBean> oneProductMoreCodeList = OneProductMoreCodeDaoHelper.queryByCode(barcode);
        if (oneProductMoreCodeList != null && oneProductMoreCodeList.size() > 0) {
            return ProductDaoHelper.queryByProductId(oneProductMoreCodeList.get(0).getProductid());
        }
        return barCodeProductList;
    }

    /**
     * 按自编码
     */
    private List<ProductBean> getSelfCodeList(String result, List<ProductBean> barCodeList) {
        // When barcode matches exist, self-code matches are added only if their productid is not
        // already present. For example, self codes [A,B,C] with B already matched gives index
        // ["1"], and after removal A and C are appended. Without barcode matches, the self-code
        // query alone is returned.
        if (barCodeList != null && barCodeList.size() > 0) {
            LogUtils.e("getSelfCodeList()商品长度--->>>" + barCodeList.size());
            if (ProductDaoHelper.queryBySelfCode(result) != null
                    && ProductDaoHelper.queryBySelfCode(result).size() > 0) {
                List<ProductBean> selfCodeList = ProductDaoHelper.queryBySelfCode(result);
                List<String> index = new ArrayList<>();
                for (int i = 0; i < selfCodeList.size(); i++) {
                    for (ProductBean product : barCodeList) {
                        if (selfCodeList.get(i).getProductid().equals(product.getProductid())) {
                            index.add("" + i);
                            break;
                        }
                    }
                }
                if (index.size() > 0) {
                    //从后往前删除，避免下标错位
                    for (int i = index.size() - 1; i >= 0; i--) {
                        // Integer.parseInt yields a primitive int, so List.remove(int) removes by
                        // position. Going from last to first keeps the earlier stored positions
                        // valid.
                        selfCodeList.remove(Integer.parseInt(index.get(i)));
                    }
                }
                barCodeList.addAll(selfCodeList);
            }

            return barCodeList;
        } else {
            return ProductDaoHelper.queryBySelfCode(result);
        }
    }

    /**
     * 按颜色尺码条码
     */
    private List<ProductBean> getColorSizeList(String result, List<ProductBean> barCodeList) {
        // Used only when every earlier stage found nothing and the colour/size version is active.
        // It maps the code to the first matching colour/size entry's productid.
        if (barCodeList != null && barCodeList.size() > 0) {
            return barCodeList;
        }
        if (ToolsUtils.isColorSizeVersion()) {
            List<ColorSizeBean> codeList2 = ColorSizeDaoHelper.queryByProductCsCode(result);
            if (codeList2 != null && codeList2.size() > 0) {
                return ProductDaoHelper.queryByProductId(codeList2.get(0).getProductid());
            }
        }

        return barCodeList;
    }

    /**
     * currentList is expected to already hold the new product, so that promotion counts in
     * PriceUtils include it.
     */
    private void setProduct(ProductBean newProductBean, List<ProductBean> currentList) {
        computeProducePrice(newProductBean, currentList, newProductBean.getUnitPrice());
        setProductList(newProductBean);
    }

    /**
     * The unit price comes from PriceUtils, using the promotion lists, the member, the basket, the
     * member types and the prior unit price. In round-money mode the line total goes through
     * BillUtils.getRoundMoney. If the rounded total differs, the difference is kept as roundPrice
     * and the unit price becomes total divided by qty. For example, 3.33 × 3 = 9.99, and a rounded
     * 9.9 gives roundPrice 0.09 and unit 3.3.
     */
    private void computeProducePrice(ProductBean product, List<ProductBean> currentList, double formerUnitPrice) {
        //设置优惠活动的单价(调用优惠活动的值)
        product.setUnitPrice(CalcUtils.add2(PriceUtils.getUnitPrice(
                product, promotionDetailList, promotionMasterList, memberDataBean, currentList, true, memberTypeList,
                formerUnitPrice), 0));
        LogUtils.d("设置的单价--->>>" + product.getUnitPrice());
        LogUtils.d("抹零模式--->>>" + SpHelpUtils.getRoundMoneyWay());
        if (SpHelpUtils.getRoundMoneyWay()) {
            double d1 = product.getUnitPrice() * product.getQty();
            double d2 = BillUtils.getRoundMoney(product.getUnitPrice() * product.getQty());
            product.setFinalPrice(d2);
            if (d1 != d2) {
                product.setRoundPrice(CalcUtils.sub(d1, d2));
                product.setUnitPrice(CalcUtils.divide(d2, product.getQty()));
            }
        } else {
            // Without rounding, the total is simply unit times quantity, and any earlier rounding
            // amount on the row is cleared.
            product.setFinalPrice(CalcUtils.multiply(product.getUnitPrice(), product.getQty()));//设置商品的最终价
            product.setRoundPrice(0);//设置抹零金额为0
        }
        LogUtils.d("设置的最终价--->>>" + product.getFinalPrice());
    }

    //RecyclerView显示数据
    private void setProductList(ProductBean result) {
        if(adapter != null){
            int scrollPosition = -1;
            List<ProductBean> arrayList = adapter.getDataV2(true);
            if (arrayList != null && arrayList.size() > 0) {//商品列表非空时
                arrayList.add(result);
                scrollPosition = arrayList.size() - 1;
                for (int i = 0; i < arrayList.size(); i++) {
                    ProductBean productBean = arrayList.get(i);
                    if (i == scrollPosition) {
                        productBean.setSelected(true);
                    } else {
                        productBean.setSelected(false);
                    }
                }
                adapter.setData(arrayList);
            }
            //商品列表为空时
            else {
                List<ProductBean> list = new ArrayList<>();
                result.setSelected(true);
                list.add(result);
                adapter.setData(list);
            }

            if (layoutManager != null) {
                layoutManager.scrollToPosition(scrollPosition);
            }
            checkBottomBarNum();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // These snapshots are loaded once; PriceUtils reads them on every price calculation while
        // this screen is open.
        promotionMasterList = InitNeedDbListUtils.getPromotionMasterList();
        promotionDetailList = InitNeedDbListUtils.getPromotionDetailList();
        productTypeList = InitNeedDbListUtils.getProductTypeList();
        memberTypeList = InitNeedDbListUtils.getMemberTypeList();
    }

    /**
     * 加载RecyclerView
     */
    private void initRecycler() {
        // The adapter calls back into this screen. A price or discount edit only refreshes the
        // totals, a promotion change reprices every row, and a quantity change may split the row
        // as handled below.
        adapter = new NewRetailAdapter(this, new ArrayList<ProductBean>(), new CollectMoneyMainCallBack() {
            @Override
            public void changePriceAndDiscount(boolean updateLeftProduct) {
                checkBottomBarNum();
            }

            @Override
            public void changeOnActivity(boolean updateLeftProduct) {
                resetProductListPriceByMember(null, 0);
                checkBottomBarNum();
            }

            @Override
            public void changeOnNewRetail(boolean updateLeftProduct, ProductBean product, int currentPosition, double oldQty) {
                // For nth-item offers, the old quantity is turned into that many rows of quantity
                // 1, each priced against the basket at that moment. For example, oldQty 3 adds
                // three rows.
                if (product.getNthSpecialOffer()) {
                    if (oldQty > 0) {
                        for (int i = 0; i < oldQty; i++) {
                            List<ProductBean> newList = new ArrayList<ProductBean>();
                            ProductBean p = new ProductBean();
                            p = product.clone();
                            p.setQty(1);
                            newList.addAll(adapter.getData(true));
                            newList.add(p);
                            setProduct(p, newList);
                        }
                    }

                } else if (product.getSpecpriceflag() == 11) {
                    if (oldQty > 0) {
                        if (oldQty >= product.getUpNum()) {
                            int integerQty = (int) (oldQty / product.getUpNum());//商品的串数
                            Double remainQty = oldQty % product.getUpNum();
                            for (int i = 0; i < integerQty; i++) {
                                List<ProductBean> newList = new ArrayList<ProductBean>();
                                ProductBean p = new ProductBean();
                                p = product.clone();
                                p.setQty(product.getUpNum());
                                p.setInPromotion(false);
                                newList.addAll(adapter.getData(true));
                                newList.add(p);
                                setProduct(p, newList);
                            }
                            if (remainQty > 0) {
                                List<ProductBean> newList = new ArrayList<ProductBean>();
                                ProductBean p = new ProductBean();
                                p = product.clone();
                                p.setQty(remainQty);
                                p.setInPromotion(false);
                                newList.addAll(adapter.getData(true));
                                newList.add(p);
                                setProduct(p, newList);
                            }
                        } else {
                            List<ProductBean> newList = new ArrayList<ProductBean>();
                            ProductBean p = new ProductBean();
                            p = product.clone();
                            p.setQty(oldQty);
                            p.setInPromotion(false);
                            newList.addAll(adapter.getData(true));
                            newList.add(p);
                            setProduct(p, newList);
                        }
                    }
                } else {
                    resetProductListPriceByMember(product, currentPosition);
                }

                checkBottomBarNum();
            }

            @Override
            public void clearProductList() {
            }
        });
        // Keeps taps on the list from taking focus in touch mode, so that etScan can keep
        // receiving scanner input.
        productRecyclerView.setFocusableInTouchMode(false);
        layoutManager = new LinearLayoutManager(this);
        productRecyclerView.setLayoutManager(layoutManager);
        productRecyclerView.setAdapter(adapter);

    }

    private void initViews() {
        rightFunction2TextView.setVisibility(View.GONE);
        // The second setText replaces this one, so the button shows the return-by-bill label that
        // onViewClicked routes to clickReturnByBills.
        rightFunction1TextView.setText("清空");
        titleTextView.setText("商品退货");
        rightFunction1TextView.setText("按单退");
        jumpTextView.setText("退货结账");
        gunScanType = ToolsUtils.getGunScanTypeNew();
        //判断是否是摄像头扫码
        if (!"摄像头".equals(gunScanType)) {
            etScan.setVisibility(View.VISIBLE);
            getFocus();
            if ("iScan激光扫码".equals(gunScanType)) {
                scanImageView.setImageResource(R.mipmap.icon_hand_select_product);
                inputTextView.setVisibility(View.GONE);
            }
        }
    }

    private void initIntentData() {

    }

    /**
     * 读取序列号数据
     */
    private String getSerialList() {
        // Flattens the serial items of all rows into SerialNoBean records, each stamped with the
        // product's ids and the current time. The result is stored in serialNoBeanList for onStop.
        // Returns the JSON, or null when the list has no rows or no serial items.
        List<ProductBean> productBeanList = adapter.getData(true);
        serialNoBeanList = new ArrayList<>();
        if (productBeanList != null && productBeanList.size() > 0) {
            for (ProductBean product : productBeanList) {
                if (product.getSnitemsList().size() > 0) {
                    for (SnitemsBean snitemsBean : product.getSnitemsList()) {
                        SerialNoBean serialNoBean = new SerialNoBean(snitemsBean.getSerialno(), product.getSid(), product.getSpid(), product.getId().intValue(),
                                snitemsBean.getRemark(), TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss),
                                product.getProductid(), snitemsBean.getPresentflag());
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList.size() > 0) {
                Gson gson = new Gson();
                String elecvaildDateListJson = gson.toJson(serialNoBeanList);
                return elecvaildDateListJson;
            }
        }
        return null;
    }

    /**
     * 刷新底部商品数量和合计
     */
    public void checkBottomBarNum() {
        // The count shows the number of rows. With no rows, the count and the return-by-bill
        // button are hidden and the empty-basket icon is shown. The total is the sum of row final
        // prices, and the quantity comes from the adapter.
        List<ProductBean> listNotEmpty = getProductData();
        double total = 0;
        if (listNotEmpty != null && listNotEmpty.size() > 0) {
            ordersNumTextView.setText(listNotEmpty.size() + "");
            ordersNumTextView.setVisibility(View.VISIBLE);
            numStatusImageView.setBackgroundResource(R.mipmap.have_product);
        } else {
            ordersNumTextView.setVisibility(View.GONE);
            rightFunction1TextView.setVisibility(View.GONE);
            numStatusImageView.setBackgroundResource(R.mipmap.no_product);
        }
        total = getTotalPrice(listNotEmpty);
        totalTextView.setText("合计:￥" + total);
        tNumberTextView.setText("合计数量：" + adapter.getProductQty());

    }

    /**
     * Every caller of this method depends on the adapter having been built in initRecycler.
     */
    public List<ProductBean> getProductData() {
        return adapter.getData(true);
    }

    /**
     * Sums each row's final price, which already includes any rounding from computeProducePrice. A
     * null or empty list gives 0.
     */
    public double getTotalPrice(List<ProductBean> list) {
        double totalPrice = 0;
        if (list != null && list.size() > 0) {
            for (ProductBean product : list) {
                    totalPrice += product.getFinalPrice();
            }
        }
        return totalPrice;
    }

    /**
     * 点击事件处理
     *
     * @param view
     */
    @OnClick({R.id.backImageView, R.id.memberLinearLayout, R.id.inputTextView,
            R.id.employeeLinearLayout, R.id.scanImageView, R.id.jumpTextView,R.id.rightFunction1TextView })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.backImageView://退出
                finish();
                break;
            case R.id.memberLinearLayout://选择会员
                // Both member screens use SELECT_MEMBER, so a member picked from either one goes
                // through the same compare-and-reprice branch in onActivityResult.
                if(memberDataBean == null){
                    SelectMemberActivity.startActivity(this, SELECT_MEMBER);
                } else {
                    MemberDetailsActivity.startActivity(this, memberDataBean, SELECT_MEMBER);
                }
                break;
            case R.id.employeeLinearLayout://选择导购
                Intent intent = new Intent(NewRetailReturnActivity.this, NewSelectClerkActivity.class);
                startActivityForResult(intent, SELECT_EMPLOYEE);
                break;
            case R.id.inputTextView://搜索
                NewRetailQueryProductActivity.startActivityForResult(this, REQUEST_SEARCH_CODE, -1);
                break;
            case R.id.jumpTextView://退货结账

                // Checkout needs at least one row. If any serial items were collected, the server
                // check runs first and decides whether settlement opens. Otherwise settlement
                // opens at once.
                List<ProductBean> listNotEmpty = getProductData();
                if (listNotEmpty == null || listNotEmpty.size() == 0) {
                    ToastUtils.showMessage("请先选择商品");
                    return;
                }
                //序列号商品
                if (snitemsList != null && snitemsList.size() > 0) {
                    //判断是否存在相同序列号商品
                    tureSerialNum();
                } else {
                    clickSettle();
                }
                break;
            case R.id.scanImageView://扫码
                clickScanProduct();
                break;
            case R.id.rightFunction1TextView:
                clickReturnByBills();
                break;
            default:
                break;
        }
    }

    //按单退货
    private void clickReturnByBills() {
        // Opens the bill-based refund screen without waiting for a result; nothing from it comes
        // back to this list.
        startActivity(new Intent(this,NewRefundOfBillActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics session covers only the time the screen is
        // visible.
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
        // Matches registerEvent in onCreate, so bus events stop reaching the activity once it is
        // destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //存储序列号商品
        SharedPreferencesUtils.remove(NewRetailReturnActivity.this, "SerialNumber");
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the stored serial list as the screen closes.
        SharedPreferencesUtils.remove(NewRetailReturnActivity.this, "SerialNumber");
    }
}
