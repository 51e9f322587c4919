/*
 * Runs a point-of-sale bill screen for sales or returns. Products arrive from the camera scanner,
 * a keyboard-style scanner typing into etScan, the search screen, pickers and EventBus. They are
 * resolved through a server search when the network was up at start, or through LitePal otherwise,
 * and all reach event(), which adds them via addProduct. Each line is priced by getPrice from
 * member-type rules and promotion details, while the pdbList_single, _sort, _brand and _all
 * accumulators carry per-promotion unit counts across lines. getAllPrice rebuilds those counts for
 * the whole bill and addNewProduct extends them for new lines. Checkout runs checkPromotionData
 * before opening the next screen.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.RetailProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.CollectMoneyMainCallBack;
import com.jalrevo.callback.NumPriceCallBack;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.BillOrder_s;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.MemberIdRefreshBean;
import com.jalrevo.module.MemberTypeDataBean;
import com.jalrevo.module.NumPriceBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.PromotionBean;
import com.jalrevo.module.PromotionDetailBean;
import com.jalrevo.entity.PromotionSendBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.retail.acivity.HangBillsActivity;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.module.User;
import com.jalrevo.util.BarcodeScaleUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CheckPromotionUtil;
import com.jalrevo.util.CheckVipDayUtil;
import com.jalrevo.util.ComputeUtil;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.CollectMoneyMainActivity;
import com.jalrevo.view.QueryProductsActivity;
import com.jalrevo.view.SelectEmployeeActivity;
import com.jalrevo.view.dialog.NumPriceDialog;
import com.jalrevo.view.dialog.ProductRepertoryDialog;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * The view fields are used after onCreate calls ButterKnife.bind. The field type, read from the
 * launching intent, chooses between the RECEIVE_MONEY sale layout and the RETURN_ORDER return
 * layout, and checkBottomBarNum, setEditView and clickSelloutAndRefund branch on it again later.
 */
public class RetailPayActivity extends YunBaseActivity {
    ImageView backImageView;
    TextView titleTextView;
    EditText etScan;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    ImageView scanImageView;
    ImageView imageView3;
    TextView inputTextView;
    TextView ordersNumTextView;
    ImageView numStatusImageView;
    LinearLayout linearLayout;
    TextView totalTextView;
    ConstraintLayout bottomConstraintLayout;
    TextView jumpTextView;
    ImageView imageView4;
    TextView billnoTextView;
    LinearLayout memberLinearLayout;
    TextView memberNameTextView;
    LinearLayout employeeLinearLayout;
    TextView employeeTextView;
    LinearLayout customerLinearLayout;
    TextView customerNameTextView;
    LinearLayout orderLinearLayout;
    TextView textView5;
    LinearLayout memoLinearLayout;
    TextView textView6;
    EditText memoEditText;
    RecyclerView productRecyclerView;
    Button bt_select_all;
    /**
     * Set by initSet to this activity itself; used as the Context for dialogs and toasts and as
     * the EventBus subscriber that is registered and later unregistered.
     */
    private RetailPayActivity context;
    /**
     * Request codes and mode values overlap by value: SELECT_EMPLOYEE and RETURN_ORDER are both 2,
     * and RECEIVE_MONEY and REQUEST_CODE are both 1. The employee picker is launched with request
     * code 0, and onActivityResult matches 0 for it.
     */
    public static final int SELECT_EMPLOYEE=2;
    public static final int SELECT_MEMBER=3;
    public static final int SELECT_CUSTOMER=4;
    /**
     * Compared with type, which comes from the intent extra "type"; any other value, such as the 3
     * that setEditView labels separately, gets neither of the two layouts set up in
     * initIntentData.
     */
    public static final int RECEIVE_MONEY=1;
    public static final int RETURN_ORDER=2;
    /**
     * Request code for the product search screen; its result is accepted only with
     * SearchProduct_Retail_Activity.SEARCH_PRODUCT_RESULT_CODE and non-null data.
     */
    public static final int RETAILPAY_REQUESTCODE=9;

    /**
     * Holds the bill lines (BillOrder_s). The pricing methods change line objects taken from it
     * and then ask it to redraw, so the adapter's list is the single record of the current bill.
     */
    public RetailProductAdapter adapter;
    private CustomerInfoBean customerInfoBean;
    /**
     * Employee chosen in the picker launched with request code 0; passed on to the checkout
     * screens and stays null until one is picked.
     */
    public SysUserBean sysUserBean;
    /**
     * Member chosen through SELECT_MEMBER. When non-null, getPrice and getPrice_1 apply
     * member-type pricing, and checkPromotionData admits only promotions whose salebound is 1.
     */
    public MemberDataBean memberDataBean;
    /**
     * Edit-mode flag flipped by both editStatus overloads and pushed to the adapter each time.
     */
    public boolean isEdit;
    public static final int REQUEST_CODE=1;

    private int type;
    /**
     * Becomes true once the member picker has returned a member; the member row then opens the
     * member details screen instead of the picker.
     */
    private boolean member_selected = false;
    /**
     * Changed only through setFastOperation. After a camera scan result, true together with
     * continuous scanning off sends the bill straight to clickSelloutAndRefund.
     */
    private boolean isFastOperation;
    /**
     * Product selection request whose result is accepted only with result code 20191129 and read
     * from the extra "result_list".
     */
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 6;
    View viewScan;


    /**
     * Reset to 0 each time getPrice starts evaluating promotions and set to 3 when a billtype 3
     * promotion count lands exactly on its beginnum.
     */
    public int specialSaleStatus=0;
    /**
     * Flag (1 to 4) of the promotion detail that last set specialSaleStatus to 3.
     */
    private int pdbFlag;
    /**
     * Set by getPrice when a billtype 3 count equals its beginnum exactly. getProductsPrice,
     * getAllPrice, addNewProduct and event reset it first; when it ends true after pricing, a
     * second pass re-prices every adapter line against the billtype 3 promotions now in force.
     */
    public boolean index = false;
    /**
     * Holds the parsed billtype 3 promotion price; written only in the member branch of getPrice.
     */
    public double amoutPrice=0.0;
    /**
     * Network check taken once in initSet. It decides between the server search and the LitePal
     * lookup for scanned and typed codes for the whole life of the screen.
     */
    private boolean netUseful = false;
    /**
     * Promotion accumulators, one entry per promotion bill id (mbillid): single holds product
     * promotions (flag 1), sort category ones (2), brand ones (3) and all storewide ones (4). Each
     * entry's currentnum counts the bill's units matched so far, and addProduct records which
     * product beans it covers. getPrice reads these counts and checkPromotionData sums the covered
     * lines. getAllPrice clears and rebuilds these four; addNewProduct and getProductsPrice only
     * add to them.
     */
    List<PromotionDetailBean> pdbList_single = new ArrayList<>();
    List<PromotionDetailBean> pdbList_amout_single = new ArrayList<>();
    List<PromotionDetailBean> pdbList_sort = new ArrayList<>();
    List<PromotionDetailBean> pdbList_amout_sort = new ArrayList<>();
    List<PromotionDetailBean> pdbList_brand = new ArrayList<>();
    List<PromotionDetailBean> pdbList_amout_brand = new ArrayList<>();
    List<PromotionDetailBean> pdbList_all = new ArrayList<>();
    List<PromotionDetailBean> pdbList_amout_all = new ArrayList<>();
    /**
     * Rebuilt by checkPromotionData: the qualifying promotion headers and, at the same index, the
     * detail that qualified each. A non-empty pbs routes checkout to
     * FullReductionPromotionActivity. Both stay null until checkPromotionData first runs.
     */
    ArrayList<PromotionBean> pbs;
    ArrayList<PromotionDetailBean> pdbs;
    /**
     * Reduction from the last billtype 7 promotion that qualified in checkPromotionData; each
     * qualifying promotion overwrites it, and the final value is passed to SelloutsActivity.
     */
    double dcprice;
    /**
     * Order matters: initSet touches rightFunction2TextView, so views must be bound first, and
     * initIntentData then builds the adapter that every later method uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_pay);
        ButterKnife.bind(this);
        initSet(this);
        initIntentData();

    }

    /**
     * Samples the network once, hides the second right-hand button and registers this screen for
     * EventBus events. If the intent carries query=true, it also opens the product query screen on
     * top, passing the current customerInfoBean.
     */
    public void initSet(RetailPayActivity context) {
        netUseful = NetworkUtils.isNetworkUseful();
        rightFunction2TextView.setVisibility(View.GONE);
        this.context = context;
        // EventBus rejects registering the same subscriber twice, hence the check; onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this.context)){
            EventBus.getDefault().register(context);
        }
        Intent intent;
        // The query screen is started here, before initIntentData runs, so it receives the field's
        // value at this point.
        if (context.getIntent().getBooleanExtra("query",false)){
            intent=new Intent(context, QueryProductsActivity.class);
            intent.putExtra("CustomerInfoBean",customerInfoBean);
            context.startActivity(intent);
        }


    }


    /**
     * Click dispatcher for the bound views. Each case either navigates or acts on the adapter, and
     * ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                this.finish();
                break;
            case R.id.employeeLinearLayout:
                // Launched with request code 0; onActivityResult reads the result back into
                // sysUserBean and the employee label.
                startActivityForResult(new Intent(this, SelectEmployeeActivity.class), 0);
                break;
            case R.id.memberLinearLayout:
                // Before a member is picked, the row opens the picker; afterwards it shows the
                // chosen member's details. Both use SELECT_MEMBER as the request code.
                if (!member_selected) {
                    SelectMemberActivity.startActivity(this,SELECT_MEMBER);
                } else {
                    MemberDetailsActivity.startActivity(this, memberDataBean, SELECT_MEMBER);
                }
                break;

            case R.id.rightFunction1TextView:
                // In sale mode this button clears the whole bill after confirmation; in any other
                // mode it opens the refund-by-bill screen.
                if (type == RECEIVE_MONEY) {
                    new TipsDialog(context, "确定清空整单数据吗?", new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void aVoid) {
                            // Selecting every line first makes deleteItems remove all of them. The
                            // bottom bar is then refreshed from the now empty list, which also
                            // hides this button.
                            adapter.selectAll();
                            adapter.deleteItems();
                            checkBottomBarNum(getProductData());
                        }
                        @Override
                        public void cancel() {

                        }
                    }).show();

                }else {
                    startActivity(new Intent(this, RefundOfBillActivity.class));
                }
                break;
            case R.id.rightFunction2TextView:
                // Relabels the button, empties the adapter by passing null, then opens the
                // held-bills screen.
                rightFunction2TextView.setText("取单");
                adapter.notifyProductListChange(null);
                startActivity(new Intent(this, HangBillsActivity.class));
                break;
            case R.id.jumpTextView:
                // Checkout for either a sale or a return; see clickSelloutAndRefund.
                clickSelloutAndRefund();
                break;
            case R.id.scanImageView:
                if(ToolsUtils.isSunMiPhone()){
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_CODE);
                }else{
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_CODE);
                }
                break;
            case R.id.inputTextView:
                // Results come back under RETAILPAY_REQUESTCODE; the current member, which may be
                // null, and the mode are passed along.
                SearchProduct_Retail_Activity.startSearchActivityForResult(this, RETAILPAY_REQUESTCODE, SearchProduct_Retail_Activity.RETAIL_JUMP_TYPE, memberDataBean, type);
                break;

            case R.id.bt_select_all:
                // Only marks all lines as selected; nothing is removed here.
                adapter.selectAll();
                break;
        }
    }
    /**
     * Variant used with CollectMoneyMainActivity as host: flips edit mode on the adapter and lets
     * that activity swap its bottom views. The overload taking RetailPayActivity also retitles
     * this screen.
     */
    public void editStatus(CollectMoneyMainActivity activity) {
        isEdit=!isEdit;
        adapter.edit(isEdit);
        activity.setEditView(isEdit);
    }

   

    /**
     * Shortcut to the adapter's line list, used by pricing, checkout, the stock dialog and the
     * bottom bar.
     */
    public ArrayList<BillOrder_s> getProductData(){
        return adapter.getData();
    }

    /**
     * Builds the adapter, wires its change callbacks to the bottom bar, then applies the intent.
     * The mode comes from "type" and the customer from "CustomerInfoBean", and the
     * "from"/"isFastOperation" pair may open the scanner or the search screen straight away.
     */
    private void initIntentData() {
        adapter = new RetailProductAdapter(this, type,customerInfoBean,new CollectMoneyMainCallBack() {
            @Override
            public void changeOnNewRetail(boolean flag, ProductBean productBean, int vipId, double discount) {

            }

            @Override
            public void clearProductList() {

            }

            // Both non-empty callbacks recount the bill after the adapter changes quantities,
            // prices or discounts; the other two callbacks are left empty.
            @Override
            public void changeOnActivity(boolean flag) {
                //列表数据变化后获取相关信息以及处理
                checkBottomBarNum(getProductData());
            }


            @Override
            public void changePriceAndDiscount(boolean flag) {//列表数据变化后获取相关信息以及处理
                checkBottomBarNum(getProductData());
            }



        });
        // Stops the list from taking focus on touch, leaving focus handling to etScan and
        // getFocus.
        productRecyclerView.setFocusableInTouchMode(false);
        productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Takes the first stored User row; LitePal's findFirst gives null when that table is
        // empty.
        adapter.setSysUserBean(LitePal.findFirst(User.class));
        productRecyclerView.setAdapter(adapter);
        if (getIntent() != null) {
            // The customer and mode are read here, after the adapter above was constructed with
            // the fields' values at that moment.
            customerInfoBean = (CustomerInfoBean) getIntent().getSerializableExtra("CustomerInfoBean");
            type = getIntent().getIntExtra("type", 0);
            String from = getIntent().getStringExtra("from");
            // This local shadows the isFastOperation field, so the launch choice below does not
            // change the field.
            boolean isFastOperation = getIntent().getBooleanExtra("isFastOperation", false);
            // Sale mode hides the order, customer and memo rows and the clear button. event and
            // the search results make the clear button visible again once a product arrives.
            if (type==RECEIVE_MONEY){//收银
                orderLinearLayout.setVisibility(View.GONE);
                customerLinearLayout.setVisibility(View.GONE);
                rightFunction1TextView.setVisibility(View.GONE);
                rightFunction1TextView.setText("清空");
                memoLinearLayout.setVisibility(View.GONE);
            } else if (type == RETURN_ORDER) {//退货
                titleTextView.setText("商品退货");
                rightFunction1TextView.setText("按单退");
                rightFunction2TextView.setText("编辑");
                jumpTextView.setText("退款结账");
                orderLinearLayout.setVisibility(View.GONE);
                customerLinearLayout.setVisibility(View.GONE);
                memoLinearLayout.setVisibility(View.GONE);
            }
            // Coming from the home page, the isFastOperation extra chooses the quick action: true
            // opens the camera scanner, false opens product search. Any other source opens
            // neither.
            if ("FirstPageFragment".equals(from)&&isFastOperation){//点击扫一扫快速操作
                if(ToolsUtils.isSunMiPhone()){
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_CODE);
                }else{
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_CODE);
                }
            }else if ("FirstPageFragment".equals(from)&&!isFastOperation){//点击输入商品快速操作

                SearchProduct_Retail_Activity.startSearchActivityForResult(this, RETAILPAY_REQUESTCODE, SearchProduct_Retail_Activity.RETAIL_JUMP_TYPE, memberDataBean, type);

            }
        }
    }

    /**
     * Searches the server for code, which is the five-digit product code for weight barcodes or
     * else the whole scan, while a progress dialog shows. The response goes to handlerResponse
     * with the untouched originCode so weight and amount digits can still be read. Page 1 with 20
     * rows is requested, and weight searches send an empty value where others send "1". When the
     * Enter key started the search, focus returns to etScan on both success and failure.
     */
    private void searchProductFromServer(String originCode, String code, boolean weightProduct, boolean isKeyboardEnter) {
        showCustomDialog("获取商品中...");
        Observable<SearchProductRootBean> observable = RetrofitApi.getApi()
                .searchProductV1(
                        code,
                        SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                        null,
                        1,
                        20,
                        weightProduct ? "" : "1",
                        (String) SharedPreferencesUtils.get("store_bs_id", ""),
                        "2");
        // The network call runs on an io thread and results arrive on the main thread. The
        // subscription ends at DESTROY, so no callback touches the views of a destroyed activity.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean searchProductRootBean) {
                        dismissCustomDialog();
                        handlerResponse(originCode, weightProduct, searchProductRootBean);
                        if (isKeyboardEnter) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        if (isKeyboardEnter) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * Turns a search response into a bill line. A null root, null data or empty list only shows a
     * toast. Each result is tagged as scanned and may be completed from a dialog or from the
     * weight barcode. Only the first result is then checked for stopped status and colour/size
     * completeness before it reaches event().
     */
    private void handlerResponse(String originCode, boolean weightProduct, SearchProductRootBean searchProductRootBean) {
        if (searchProductRootBean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean searchProductBean = searchProductRootBean.getData();
        if (searchProductBean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        List<ProductResultBean> productResultList = searchProductBean.getList();
        // An empty or null list skips everything below and ends in the not-found toast.
        if (productResultList != null && productResultList.size() > 0) {
            for (ProductResultBean bean : productResultList) {
                bean.setScanProduct(true);
                // Pricetypes 4 to 7 need input at the till, so the NumPriceDialog is shown and
                // processing stops at this result. The product is added only from sure(); cancel
                // adds nothing.
                if (bean.getPricetype() >= 4 && bean.getPricetype() <= 7) {
                    NumPriceDialog numPriceDialog = new NumPriceDialog(this, bean, bean.getPricetype(), new NumPriceCallBack<NumPriceBean>() {
                        @Override
                        public void sure(NumPriceBean numPriceBean) {
                            // Applies the dialog input by pricetype: 4 sets quantity, 5 sets unit
                            // price, 6 sets both. Pricetype 7 takes an amount and derives quantity
                            // as amount / sellprice, so 12 at sellprice 4 gives 3, keeping the
                            // amount in amt. A value that fails to parse is only printed, and the
                            // product is still added with its earlier figures.
                            if (bean.getPricetype() == 4) {
                                try {
                                    bean.setQty(Double.parseDouble(numPriceBean.getNum()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (bean.getPricetype() == 5) {
                                try {
                                    bean.setSellprice(Double.parseDouble(numPriceBean.getPrice()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (bean.getPricetype() == 6) {
                                try {
                                    bean.setQty(Double.parseDouble(numPriceBean.getNum()));
                                    bean.setSellprice(Double.parseDouble(numPriceBean.getPrice()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (bean.getPricetype() == 7) {
                                try {
                                    bean.setQty(CalcUtils.divideV2(Double.parseDouble(numPriceBean.getPrice()), bean.getSellprice()));
                                    bean.setAmt(Double.parseDouble(numPriceBean.getPrice()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            event(bean);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    numPriceDialog.show();
                    return;
                }
                // Weight barcodes are parsed only for pricetype 2 or 3. Positions 7–12 carry a
                // weight or an amount and, on long codes, 12–17 an amount.
                // BarcodeScaleUtils.getValue turns the configured precision into a divisor, and
                // quotients keep 3 decimals rounded half up.
                if (weightProduct&&(bean.getPricetype() == 2 || bean.getPricetype() == 3)) {
                    bean.setIsweightProduct(true);
                    String selType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
                    String amountPrecision = (String) SharedPreferencesUtils.get("DigitalScaleAmountPrecision", "");
                    String pricePrecision = (String) SharedPreferencesUtils.get("DigitalScalePricePrecision", "");
                    String weightPrecision = (String) SharedPreferencesUtils.get("DigitalScaleWeightPrecision", "");
                    // Type "0", weight code: 01250 in positions 7–12 with a weight divisor of 1000
                    // gives 1.25, and amt = 1.25 × sellprice 8 = 10.
                    if ("0".equals(selType)) {
                        bean.setQty(CalcUtils.divide(Double.valueOf(Double.parseDouble(originCode.substring(7, 12))),
                                Double.valueOf(BarcodeScaleUtils.getValue(weightPrecision)), 3, RoundingMode.HALF_UP));
                        bean.setAmt(CalcUtils.multiply(Double.valueOf(bean.getQty()), Double.valueOf(bean.getSellprice())));
                    } else if ("1".equals(selType)) {
                        // Type "1", amount code: 01250 with an amount divisor of 100 gives 12.5,
                        // and quantity = 12.5 / sellprice 5 = 2.5.
                        double amt = CalcUtils.divide(Double.valueOf(Double.parseDouble(originCode.substring(7, 12))),
                                Double.valueOf(BarcodeScaleUtils.getValue(amountPrecision)), 3, RoundingMode.HALF_UP);
                        bean.setQty(CalcUtils.divideV2(amt, bean.getSellprice()));
                        bean.setAmt(amt);
                    } else if ("2".equals(selType)) {
                        // Type "2" carries both weight and amount: weight 1.25 and amount 10 set
                        // quantity 1.25, amt 10 and a recomputed unit price of 10 / 1.25 = 8.
                        double num = CalcUtils.divide(Double.valueOf(Double.parseDouble(originCode.substring(7, 12))),
                                Double.valueOf(BarcodeScaleUtils.getValue(weightPrecision)), 3, RoundingMode.HALF_UP);
                        double price = CalcUtils.divideV2(Double.parseDouble(originCode.substring(12, 17)),
                                BarcodeScaleUtils.getValue(amountPrecision));
                        bean.setQty(num);
                        bean.setAmt(price);
                        bean.setSellprice(CalcUtils.divide(Double.valueOf(price), Double.valueOf(num), 3, RoundingMode.HALF_UP));
                    } else if (originCode.length() >= 17) {
                        // For any other selType on a code of at least 17 characters, digits 12 to
                        // 17 are read as the unit price, and the total is weight × price.
                        double num = CalcUtils.divide(Double.valueOf(Double.parseDouble(originCode.substring(7, 12))),
                                Double.valueOf(BarcodeScaleUtils.getValue(weightPrecision)), 3, RoundingMode.HALF_UP);
                        double price = CalcUtils.divideV2(Double.parseDouble(originCode.substring(12, 17)),
                                BarcodeScaleUtils.getValue(amountPrecision));
                        bean.setQty(num);
                        bean.setAmt(CalcUtils.multiplyV2(num, price));
                        bean.setSellprice(price);
                    }
                }
                // Copies name into productname for the bill line.
                bean.setProductname(bean.getName());
            }
            // Only the first result is added; itemstatus 2 blocks it with a toast.
            ProductResultBean bean = productResultList.get(0);
            if (bean.getItemstatus() == 2) {
                ToastUtils.showMessage("当前商品为停售状态停止销售");
                return;
            }
            // Colour/size rule: flag 0 needs nothing, 1 needs a colour name, 2 a size name, 3
            // both. A product still missing them goes, in the colour-size build, to
            // ProductColorSize_1Activity with request 124; otherwise it is added as it is.
            if (bean.getColorsizeflag() == 0) {
                event(productResultList.get(0));
            } else if (bean.getColorsizeflag() == 3 && bean.getColorname() != null && bean.getSizename() != null) {
                event(productResultList.get(0));
            } else if (bean.getColorsizeflag() == 1 && bean.getColorname() != null) {
                event(productResultList.get(0));
            } else if (bean.getColorsizeflag() == 2 && bean.getSizename() != null) {
                event(productResultList.get(0));
            } else {
                if (ToolsUtils.isColorSizeVersion()) {
                    ProductColorSize_1Activity.startActivityForResult(this, 124, bean);
                } else {
                    event(productResultList.get(0));
                }
            }
        } else {
            ToastUtils.showMessage("没有找到该商品");
        }
    }

    /**
     * Dispatches by request code: scanner (REQUEST_CODE), employee picker (0), member picker,
     * colour/size picker (124), product selection and product search. Branches that add products
     * end in event() or getSelectProductPrice, so pricing and the bottom bar follow the same path
     * as typed input.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {//扫描商品
            if (data != null) {
                // SCAN_RESULT holds the decoded text from MipcaActivityCapture; blank results are
                // ignored.
                String dsString = data.getStringExtra("SCAN_RESULT");
                if (StringUtils.isNotBlank(dsString)) {
                    // Weight-barcode test: an empty DigitalScaleBarCodeId setting falls back to
                    // the prefix "16", and the expected length is 13, or 18 when
                    // DigitalScaleBarSelType is "2". Example: "1612345012507" has 13 characters
                    // and starts with "16", so the search code becomes "12345" and the weight
                    // digits are "01250".
                    String weightScaleBarId = (String) SharedPreferencesUtils.get("DigitalScaleBarCodeId", "");
                    if (TextUtils.isEmpty(weightScaleBarId)) {
                        //如果都没有这个id就按照16查询
                        weightScaleBarId = "16";
                    }

                    //判断是否是称重码
                    int length = 13;
                    String digitalScaleBarSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
                    if ("2".equals(digitalScaleBarSelType)) {
                        length = 18;
                    }
                    String originCode = dsString;
                    String code = dsString;
                    boolean isWeightProduct = false;
                    //如果不是彩码就判断长度
                    if (!ToolsUtils.isColorSizeVersion()) {
                        // The colour-size build skips the weight test, so every scan there is
                        // searched whole.
                        if (dsString.length() == length && dsString.startsWith(weightScaleBarId)) {
                            code = code.substring(2, 7);
                            isWeightProduct = true;
                        }
                    }

                    // Online, the server search runs asynchronously and finishes in
                    // handlerResponse. Offline, a weight code must equal a barcode exactly, while
                    // any other code matches every barcode containing it, so one scan can match
                    // several products.
                    if (netUseful) {
                        searchProductFromServer(originCode, code, isWeightProduct, false);
                    } else {
                        List<ProductResultBean> list = LitePal.where(isWeightProduct?"barcode= ?":"barcode like ?", isWeightProduct ? code : "%" + code + "%").find(ProductResultBean.class);
                        // Several matches with continuous scanning on open the search screen; with
                        // it off they reach the not-found toast below.
                        if (list.size() > 1&&"1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT","0"))){//多个相同商品并且连续扫描
                            SearchProduct_Retail_Activity.startSearchActivityForResult(this, RETAILPAY_REQUESTCODE, SearchProduct_Retail_Activity.RETAIL_JUMP_TYPE, memberDataBean, type);
                        }else if (list.size() == 1) {
                            // A single match gets the same checks as handlerResponse: stopped
                            // products are refused, pricetypes 4–7 go through the dialog and
                            // weight codes are parsed.
                            ProductResultBean bean = list.get(0);
                            bean.setScanProduct(true);
                            if (bean.getItemstatus() == 2) {
                                ToastUtils.showMessage("当前商品为停售状态停止销售");
                                return;
                            }
                            if (bean.getPricetype() >= 4 && bean.getPricetype() <= 7) {
                                NumPriceDialog numPriceDialog = new NumPriceDialog(this, bean, bean.getPricetype(), new NumPriceCallBack<NumPriceBean>() {
                                    @Override
                                    public void sure(NumPriceBean numPriceBean) {
                                        if (bean.getPricetype() == 4) {
                                            try {
                                                bean.setQty(Double.parseDouble(numPriceBean.getNum()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (bean.getPricetype() == 5) {
                                            try {
                                                bean.setSellprice(Double.parseDouble(numPriceBean.getPrice()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (bean.getPricetype() == 6) {
                                            try {
                                                bean.setQty(Double.parseDouble(numPriceBean.getNum()));
                                                bean.setSellprice(Double.parseDouble(numPriceBean.getPrice()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (bean.getPricetype() == 7) {
                                            try {
                                                bean.setQty(CalcUtils.divideV2(Double.parseDouble(numPriceBean.getPrice()), bean.getSellprice()));
                                                bean.setAmt(Double.parseDouble(numPriceBean.getPrice()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        event(bean);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                numPriceDialog.show();
                                return;
                            }
                            // Weight parsing here covers type "0" (weight), type "1" (amount) and,
                            // for other types, codes of at least 17 characters.
                            if (isWeightProduct&&(bean.getPricetype() == 2 || bean.getPricetype() == 3)) {
                                bean.setIsweightProduct(true);
                                String selType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
                                String amountPrecision = (String) SharedPreferencesUtils.get("DigitalScaleAmountPrecision", "");
                                String weightPrecision = (String) SharedPreferencesUtils.get("DigitalScaleWeightPrecision", "");
                                if ("0".equals(selType)) {
                                    bean.setQty(CalcUtils.divide(Double.valueOf(Double.parseDouble(dsString.substring(7, 12))),
                                            Double.valueOf(BarcodeScaleUtils.getValue(weightPrecision)), 3, RoundingMode.HALF_UP));
                                    bean.setAmt(CalcUtils.multiply(Double.valueOf(bean.getQty()), Double.valueOf(bean.getSellprice())));
                                } else if ("1".equals(selType)) {
                                    double amt = CalcUtils.divide(Double.valueOf(Double.parseDouble(dsString.substring(7, 12))),
                                            Double.valueOf(BarcodeScaleUtils.getValue(amountPrecision)), 3, RoundingMode.HALF_UP);
                                    bean.setQty(CalcUtils.divideV2(amt, bean.getSellprice()));
                                    bean.setAmt(amt);
                                } else if (dsString.length() >= 17) {
                                    // For a long code, weight comes from 7–12 and amount from
                                    // 12–17, and the unit price is recomputed as amount / weight:
                                    // 10 / 1.25 = 8.
                                    double num = CalcUtils.divide(Double.valueOf(Double.parseDouble(dsString.substring(7, 12))),
                                            Double.valueOf(BarcodeScaleUtils.getValue(weightPrecision)), 3, RoundingMode.HALF_UP);
                                    double price = CalcUtils.divideV2(Double.parseDouble(dsString.substring(12, 17)),
                                            BarcodeScaleUtils.getValue(amountPrecision));
                                    bean.setQty(num);
                                    bean.setAmt(price);
                                    bean.setSellprice(CalcUtils.divide(Double.valueOf(price), Double.valueOf(num), 3, RoundingMode.HALF_UP));
                                }
                            }
                            // Adds the product; event() also resets index and shows the clear
                            // button.
                            event(list.get(0));

                            // Continuous scanning reopens the camera scanner one second later
                            // through a Handler on the main thread, so each scan result starts the
                            // next scan.
                            if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT","0"))){//连续扫描
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(ToolsUtils.isSunMiPhone()){
                                            startActivityForResult(new Intent(RetailPayActivity.this, MipcaActivityCapture.class), REQUEST_CODE);
                                        }else{
                                            startActivityForResult(new Intent(RetailPayActivity.this, MipcaActivityCapture.class), REQUEST_CODE);
                                        }
                                    }
                                },1000);
                            }


                        } else {
                            // Reached with no match, or with several matches while continuous
                            // scanning is off.
                            Toast.makeText(this, "商品不存在", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Quick-operation checkout runs right after a scan when continuous scanning is
                    // off, whether or not a product was added; an empty bill then only shows the
                    // no-products toast.
                    if (isFastOperation()&&"0".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT","0"))){//点击扫描图标快速操作
                        clickSelloutAndRefund();
                    }
                }
            }
        }else if (requestCode==0){
            if (data!=null){
                // Employee picker result: the chosen user is kept for checkout and shown by name.
                sysUserBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
                employeeTextView.setText(sysUserBean.getName()+"");
            }
        } else if (requestCode==SELECT_MEMBER){//点击选择会员
            if (data!=null){
                // Member picker result. Lines with changePrice 1 are switched to 2, so getAllPrice
                // prices them with member and promotion rules and takes the lower of that and
                // sellprice × discount / 100, instead of the fixed discount alone. Example:
                // sellprice 100 at discount 90 gives 90 against a member price of 85, so 85 is
                // kept.
                memberDataBean = (MemberDataBean) data.getSerializableExtra("select_member_result");
                memberNameTextView.setText(memberDataBean.getVipname()+"");
                member_selected = true;
                // An empty bill needs no repricing; only the label and member fields change.
                if (adapter.getData()!=null&&adapter.getData().size()>0){
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        BillOrder_s billOrder_s=adapter.getData().get(i);
                        if (billOrder_s.getProductDataBean().isChangePrice()==1){
                            billOrder_s.getProductDataBean().setChangePrice(2);
                        }
                    }
                    showCustomDialog();
                    // Repricing runs on an io thread because getAllPrice queries LitePal for every
                    // unit. The adapter is touched again only in onSuccess or onFailure, on the
                    // main thread.
                    Observable.create((ObservableEmitter<Boolean> emitter) -> {
                        getAllPrice(adapter.getData());
                        emitter.onNext(true);
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new YunObserver<Boolean>() {
                                @Override
                                public void onSuccess(Boolean val) {
                                    dismissCustomDialog();
                                    // Both outcomes redraw the list and recount the bill, so the
                                    // lines stay visible even when repricing fails part way.
                                    adapter.notifyProductListChange(adapter.getData());
                                    checkBottomBarNum(adapter.getData());
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    e.printStackTrace();
                                    dismissCustomDialog();
                                    ToastUtils.showMessage("获取价格失败");
                                    adapter.notifyProductListChange(adapter.getData());
                                    checkBottomBarNum(adapter.getData());
                                }
                            });

                }
            }
        } else if (requestCode==124){
            if (data!=null){
                // Colour/size picker result (request 124); the completed product is added like a
                // scanned one.
                ProductResultBean pvpcs = (ProductResultBean) data.getSerializableExtra("productBean");
                event(pvpcs);
            }
        }else if (requestCode==SELECT_PRODUCT_REQUEST_CODE2){
            // Only this result code is accepted, and getSelectProductPrice adds only the first
            // selected product.
            if (resultCode==20191129){
                List<ProductResultBean> searchResultBeans = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                if (searchResultBeans!=null&&searchResultBeans.size()>0){
                    rightFunction1TextView.setVisibility(View.VISIBLE);
                    getSelectProductPrice(searchResultBeans);
                }
            }
        }else if (requestCode==RETAILPAY_REQUESTCODE){//搜索商品回来
            // Search screen result; as above, only the first item is added.
            if (resultCode==SearchProduct_Retail_Activity.SEARCH_PRODUCT_RESULT_CODE&&data!=null){
                ArrayList<ProductResultBean> searchResultBeans = (ArrayList<ProductResultBean>) data.getSerializableExtra("search_result");
                if (searchResultBeans!=null&&searchResultBeans.size()>0){
                    rightFunction1TextView.setVisibility(View.VISIBLE);
                    getSelectProductPrice(searchResultBeans);
                }
            }
        }
    }

    /**
     * Prices a batch of new products into bill lines, counting one unit per product. For each
     * product, promotion details come from four sources and are kept only when their header's
     * itemtype matches the source: 0 for product, 1 for category, 2 for brand, 3 for storewide.
     * Kept details are tagged with flags 1–4, counted in the accumulators and priced through
     * getPrice. If a billtype 3 threshold was hit exactly, a second pass re-prices the existing
     * lines before the new ones are added.
     */
    public void getProductsPrice(List<ProductResultBean> searchResultBeans) {
        rightFunction1TextView.setVisibility(View.VISIBLE);
        ArrayList<BillOrder_s> billOrder_ss = new ArrayList<>();
        index=false;
        for (ProductResultBean bean : searchResultBeans) {
            List<PromotionDetailBean> pdbList = new ArrayList<>();
            // The four sources: details by productid, by category through getPromotionDBofKind, by
            // brand name (skipped when brandname is null), and storewide rows stored under
            // productid "1".
            List<PromotionDetailBean> pdbList1 = LitePal.where("productid=?", bean.getProductid()).find(PromotionDetailBean.class);
            List<PromotionDetailBean> pdbList2 = getPromotionDBofKind(bean);
            List<PromotionDetailBean> pdbList3 = null;
            if (bean.getBrandname()!=null){
                pdbList3 = LitePal.where("productname=?", bean.getBrandname()).find(PromotionDetailBean.class);
            }
            List<PromotionDetailBean> pdbList4 = LitePal.where("productid=?", "1").find(PromotionDetailBean.class);

            if (pdbList1 != null && pdbList1.size() > 0) {
                for (int i = 0; i < pdbList1.size(); i++) {
                    // Each detail's header is looked up by mbillid, and the detail is kept only if
                    // the header's itemtype is 0. remove(i--) steps the index back so the element
                    // that slides into slot i is not skipped.
                    PromotionBean promotionBean=LitePal.where("billid=?",pdbList1.get(i).getMbillid()).findFirst(PromotionBean.class);
                    if (promotionBean.getItemtype() != 0) {
                        pdbList1.remove(i--);
                        continue;
                    }
                    pdbList1.get(i).setFlag(1);
                }
                pdbList.addAll(pdbList1);
            }
            // The same filter keeps category details with itemtype 1, brand details with 2 and
            // storewide ones with 3, tagging them with flags 2, 3 and 4.
            if (pdbList2 != null && pdbList2.size() > 0) {
                for (int i = 0; i < pdbList2.size(); i++) {
                    if (LitePal.where("billid=?",pdbList2.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 1) {
                        pdbList2.remove(i--);
                        continue;
                    }
                    pdbList2.get(i).setFlag(2);
                }
                pdbList.addAll(pdbList2);
            }
            if (pdbList3 != null && pdbList3.size() > 0) {
                for (int i = 0; i < pdbList3.size(); i++) {
                    if (LitePal.where("billid=?",pdbList3.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 2) {
                        pdbList3.remove(i--);
                        continue;
                    }
                    pdbList3.get(i).setFlag(3);
                }
                pdbList.addAll(pdbList3);
            }
            if (pdbList4 != null && pdbList4.size() > 0) {
                for (int i = 0; i < pdbList4.size(); i++) {
                    if (LitePal.where("billid=?",pdbList4.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 3) {
                        pdbList4.remove(i--);
                        continue;
                    }
                    pdbList4.get(i).setFlag(4);
                }
                pdbList.addAll(pdbList4);
            }

            // Merges into pdbList_single by mbillid. Example: the accumulator holds bill A with
            // currentnum 2 and this product has details for A and B. B is appended, then A goes to
            // 3, B gets +1 on its own count, and both record this product.
            if (pdbList1 != null && pdbList1.size() > 0) {
                if (pdbList_single.size() > 0) {
                    for (PromotionDetailBean pdb1 : pdbList1) {
                        boolean flag = true;
                        for (int i = 0; i < pdbList_single.size(); i++) {
                            if (pdb1.getMbillid().equals(pdbList_single.get(i).getMbillid())) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            pdbList_single.add(pdb1);
                        }
                        for (PromotionDetailBean pdb2 : pdbList_single) {
                            if (pdb2.getMbillid().equals(pdb1.getMbillid())) {
                                pdb2.setCurrentnum(pdb2.getCurrentnum() + 1);
                                pdb2.addProduct(bean);
                            }
                        }
                    }
                } else {
                    pdbList_single.addAll(pdbList1);
                    for (PromotionDetailBean pdb : pdbList_single) {
                        pdb.setCurrentnum(pdb.getCurrentnum() + 1);
                        pdb.addProduct(bean);
                    }
                }
            }

            // Same merge for category, brand and storewide details, each into its own accumulator.
            if (pdbList2 != null && pdbList2.size() > 0) {
                if (pdbList_sort.size() > 0) {
                    for (PromotionDetailBean pdb1 : pdbList2) {
                        boolean flag = true;
                        for (int i = 0; i < pdbList_sort.size(); i++) {
                            if (pdb1.getMbillid().equals(pdbList_sort.get(i).getMbillid())) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            pdbList_sort.add(pdb1);
                        }
                        for (PromotionDetailBean pdb2 : pdbList_sort) {
                            if (pdb2.getMbillid().equals(pdb1.getMbillid())) {
                                pdb2.setCurrentnum(pdb2.getCurrentnum() + 1);
                                pdb2.addProduct(bean);
                            }
                        }
                    }
                } else {
                    pdbList_sort.addAll(pdbList2);
                    for (PromotionDetailBean pdb : pdbList_sort) {
                        pdb.setCurrentnum(pdb.getCurrentnum() + 1);
                        pdb.addProduct(bean);
                    }
                }
            }
            if (pdbList3 != null && pdbList3.size() > 0) {
                if (pdbList_brand.size() > 0) {
                    for (PromotionDetailBean pdb1 : pdbList3) {
                        boolean flag = true;
                        for (int i = 0; i < pdbList_brand.size(); i++) {
                            if (pdb1.getMbillid().equals(pdbList_brand.get(i).getMbillid())) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            pdbList_brand.add(pdb1);
                        }
                        for (PromotionDetailBean pdb2 : pdbList_brand) {
                            if (pdb2.getMbillid().equals(pdb1.getMbillid())) {
                                pdb2.setCurrentnum(pdb2.getCurrentnum() + 1);
                                pdb2.addProduct(bean);
                            }
                        }
                    }
                } else {
                    pdbList_brand.addAll(pdbList3);
                    for (PromotionDetailBean pdb : pdbList_brand) {
                        pdb.setCurrentnum(pdb.getCurrentnum() + 1);
                        pdb.addProduct(bean);
                    }
                }
            }
            if (pdbList4 != null && pdbList4.size() > 0) {
                if (pdbList_all.size() > 0) {
                    for (PromotionDetailBean pdb1 : pdbList4) {
                        boolean flag = true;
                        for (int i = 0; i < pdbList_all.size(); i++) {
                            if (pdb1.getMbillid().equals(pdbList_all.get(i).getMbillid())) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            pdbList_all.add(pdb1);
                        }
                        for (PromotionDetailBean pdb2 : pdbList_all) {
                            if (pdb2.getMbillid().equals(pdb1.getMbillid())) {
                                pdb2.setCurrentnum(pdb2.getCurrentnum() + 1);
                                pdb2.addProduct(bean);
                            }
                        }
                    }
                } else {
                    pdbList_all.addAll(pdbList4);
                    for (PromotionDetailBean pdb : pdbList_all) {
                        pdb.setCurrentnum(pdb.getCurrentnum() + 1);
                        pdb.addProduct(bean);
                    }
                }
            }

            // Weight products keep their barcode amount as the price; others get the lowest member
            // or promotion price from getPrice, which reads the counts just updated.
            double price = 0;
            if (bean.isIsweightProduct()) {
                price = bean.getAmt();
            } else {
                price = getPrice(bean, pdbList);
            }

            // Quantity is 1 unless the product came with one: a weight from the barcode or an
            // entry from the pricetype 4–7 dialog.
            double qty = 1;
            if (bean.isIsweightProduct()) {
                qty = bean.getQty();
            }
            if (bean.getPricetype() >= 4 && bean.getPricetype() <= 7) {
                qty = bean.getQty();
            }
            // The line starts with this quantity and price; rramt is changed only by the second
            // pass below.
            BillOrder_s order_s = new BillOrder_s(bean, qty, price);

            // The price is stored with the quantity as its key, while the second pass reads this
            // map by unit number 1, 2, and so on.
            order_s.getPriceMap().put(qty, price);
            // Lines with promotion details keep them for later repricing; inPromotion is set only
            // when getPrice actually applied a promotion.
            if (pdbList.size() > 0) {
                if (bean.isPromotion()) {
                    order_s.setInPromotion(true);//有一个促销商品就带促销标签
                }
                order_s.setPdbList(pdbList);
            }

            //最后一个商品就是追加滚动的那个标志商品
            if (bean == searchResultBeans.get(searchResultBeans.size() - 1)) {
                // Identity comparison, so only the line made from the last list element is
                // flagged.
                order_s.setFlag(true);
            }
            billOrder_ss.add(order_s);
        }
        LogUtils.e("BillOrder_s chandu ：：："+adapter.getData().size());
        // Second pass after an exact billtype 3 hit. Each line's billtype 3 details, the last one
        // found per flag, are checked against the accumulated counts. Per unit, the stored price
        // is capped at each applicable promotion price and the lowest cap is added to rramt.
        // Example: priceMap {1: 10, 2: 10}, a single-product dcprice of 8 and count 2 with
        // beginnum 2 give rramt 8, then 16.
        if (index) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                BillOrder_s order_s = adapter.getData().get(i);
                order_s.setInPromotion(false);
                // A fixed line discount overrides promotions: sellprice 20 at discount 90 with 2
                // units gives 20 × 0.9 × 2 = 36.
                if (order_s.getProductDataBean().isChangePrice()==1){
                    order_s.setRramt(order_s.getProductDataBean().getSellprice()*(order_s.getDiscount()/100.0)*order_s.getNum());
                }else {
                    List<PromotionDetailBean> pdbList = order_s.getPdbList();
                    if (pdbList != null && pdbList.size() > 0) {
                        PromotionDetailBean pdb1 = null;
                        PromotionDetailBean pdb2 = null;
                        PromotionDetailBean pdb3 = null;
                        PromotionDetailBean pdb4 = null;
                        for (PromotionDetailBean pdb : pdbList) {
                            switch (pdb.getFlag()) {
                                case 1://单品促销
                                    if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                        pdb1 = pdb;
                                        LogUtils.e("currentNum:::::...>>>"+pdb.getCurrentnum());
                                    }
                                    break;
                                case 2://类别促销
                                    if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                        pdb2 = pdb;
                                        LogUtils.e("currentNum 2_1:::::...>>>"+pdb.getCurrentnum());
                                    }
                                    break;
                                case 3://品牌促销
                                    if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                        pdb3 = pdb;
                                    }
                                    break;
                                case 4://全场促销
                                    if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                        pdb4 = pdb;
                                    }
                                    break;
                            }
                        }
                        double rramt = 0;
                        // Units are walked as whole numbers j = 1 up to the line quantity, each
                        // looked up in priceMap.
                        for (double j = 1; j < order_s.getNum() + 1; j++) {
                            Double unitPrice = null;

                            // Product promotions apply only to the product named by the detail.
                            // Category ones compare productcode with typeid, brand ones compare
                            // productname with brandname, and storewide ones need no match.
                            if (pdb1 != null) {
                                String productid = pdb1.getProductid();
                                if (order_s.getProductDataBean().getProductid().equals(productid)) {
                                    double currentnum1 = 0;
                                    for (PromotionDetailBean pdb : pdbList_single) {
                                        if (pdb.getMbillid().equals(pdb1.getMbillid())) {
                                            currentnum1 = pdb.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentnum1 >= Double.parseDouble(pdb1.getBeginnum())) {
                                        pdb1.setAmoutPromotion(true);
                                        double price = order_s.getPriceMap().get(j);
                                        double price1 = Double.parseDouble(pdb1.getDcprice());

                                        if (price > price1) {
                                            price = price1;
                                        }
                                        // Among the promotions that apply, the lowest capped price
                                        // becomes this unit's price.
                                        unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                        order_s.setInPromotion(true);
                                    }
                                }
                            }


                            if (pdb2 != null) {
                                String productcode = pdb2.getProductcode();
                                if (productcode.equals(order_s.getProductDataBean().getTypeid())) {
                                    double currentnum1 = 0;
                                    for (PromotionDetailBean pdb : pdbList_sort) {
                                        if (pdb2.getMbillid().equals(pdb.getMbillid())) {
                                            currentnum1 = pdb.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentnum1 >= Double.parseDouble(pdb2.getBeginnum())) {
                                        pdb2.setAmoutPromotion(true);
                                        double price = order_s.getPriceMap().get(j);
                                        double price1 = pdb2.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();

                                        if (price > price1) {
                                            price = price1;
                                        }
                                        unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                        order_s.setInPromotion(true);
                                    }
                                }
                            }


                            if (pdb3 != null) {
                                String productname = pdb3.getProductname();
                                if (productname.equals(order_s.getProductDataBean().getBrandname())) {
                                    double currentnum1 = 0;
                                    for (PromotionDetailBean pdb : pdbList_brand) {
                                        if (pdb3.getMbillid().equals(pdb.getMbillid())) {
                                            currentnum1 = pdb.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentnum1 >= Double.parseDouble(pdb3.getBeginnum())) {
                                        pdb3.setAmoutPromotion(true);
                                        double price = order_s.getPriceMap().get(j);
                                        double price1 = pdb3.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();

                                        if (price > price1) {
                                            price = price1;
                                        }
                                        unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                        order_s.setInPromotion(true);
                                    }
                                }
                            }


                            if (pdb4 != null) {
                                double currentnum1 = 0;
                                for (PromotionDetailBean pdb : pdbList_all) {
                                    if (pdb4.getMbillid().equals(pdb.getMbillid())) {
                                        currentnum1 = pdb.getCurrentnum();
                                        break;
                                    }
                                }
                                if (currentnum1 >= Double.parseDouble(pdb4.getBeginnum())) {
                                    pdb4.setAmoutPromotion(true);
                                    double price = order_s.getPriceMap().get(j);
                                    double price1 = pdb4.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();

                                    if (price > price1) {
                                        price = price1;
                                    }
                                    unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                    order_s.setInPromotion(true);
                                }
                            }
                            // rramt is written after each unit that received a promotion price.
                            if (unitPrice != null) {
                                rramt += unitPrice;
                                order_s.setRramt(rramt);
                            }
                        }
                    }
                }
            }
        }

        // The second pass above walks the lines already in the adapter; the new lines join only
        // here.
        adapter.addList(billOrder_ss);
        checkBottomBarNum(getProductData());
    }

    /**
     * Checkout entry; an empty bill only shows a toast. In sale mode, when OverStockPerSale is
     * anything but "1" (its default), a stock dialog lists the merged quantities and checkout goes
     * on only on the answer "是". Returns and the "1" setting skip the dialog. checkPromotionData
     * then fills pbs, pdbs and dcprice: any qualifying promotion opens
     * FullReductionPromotionActivity with them, otherwise SelloutsActivity receives the bill and
     * dcprice.
     */
    public void clickSelloutAndRefund() {
        LogUtils.d("---------------------------------------------");
        // Read before the empty check; only sale mode consults it.
        String s = (String) SharedPreferencesUtils.get("OverStockPerSale","1");
        if (getProductData() == null ||getProductData().size() ==0) {
            Toast.makeText(context, "无商品，请添加商品", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == RECEIVE_MONEY&&!"1".equals(s)){
            // The dialog gets per-product quantities merged by getRepertoryList, the setting value
            // and "0"; its sure() receives the user's answer as a string.
            new ProductRepertoryDialog(this, getRepertoryList(getProductData()), s, "0", new SureCancelCallBack<String>() {
                @Override
                public void cancel() {

                }
                @Override
                public void sure(String s) {
                    if ("是".equals(s)) {
                        // checkPromotionData must run first, because it allocates pbs, which is
                        // null before its first call.
                        checkPromotionData();
                        if (pbs.size() > 0) {
                            FullReductionPromotionActivity.startActivity(RetailPayActivity.this,pbs,pdbs,getProductData(),sysUserBean,memberDataBean,type);
                        } else {
                            SelloutsActivity.startActivity(RetailPayActivity.this, getProductData(),null, sysUserBean, memberDataBean, type, dcprice);
                        }
                    }
                }
            }).show();

        }else {
            checkPromotionData();
            if (pbs.size() > 0) {
                FullReductionPromotionActivity.startActivity(RetailPayActivity.this,pbs,pdbs,getProductData(),sysUserBean,memberDataBean,type);
            } else {
                SelloutsActivity.startActivity(RetailPayActivity.this, getProductData(),null, sysUserBean, memberDataBean, type, dcprice);
            }
        }
    }

    /**
     * 筛选相同的商品，合并数量
     */
    private List<ProductResultBean> getRepertoryList(List<BillOrder_s> billOrder_ss) {
        // Merges lines for the stock dialog. Each line's bean is cloned and given the line
        // quantity. Later clones with the same key are folded into the first one and marked
        // hasDispose so the outer loop skips them. Example: lines A×2, B×1, A×3 give A×5 and B×1,
        // in first-seen order.
        List<ProductResultBean> billOrderList = new ArrayList<>();
        List<ProductResultBean> billOrderList2 =new ArrayList<>();
        for (BillOrder_s billOrderS:billOrder_ss){
            ProductResultBean productResultBean=billOrderS.getProductDataBean().clone();
            productResultBean.setQty(billOrderS.getNum());
            billOrderList2.add(productResultBean);
        }
        for (int i = 0; i < billOrderList2.size(); i++) {
            ProductResultBean bo = billOrderList2.get(i);
            if (!bo.getHasDispose()) {
                double sum = bo.getQty();
                for (int j = i + 1; j < billOrderList2.size(); j++) {
                    ProductResultBean bo2 = billOrderList2.get(j);
                    // The key follows the outer clone: its cscode when that is non-empty,
                    // otherwise its productid.
                    if (!TextUtils.isEmpty(bo.getCscode())) {
                        if (bo.getCscode().equals(bo2.getCscode())) {
                            sum += bo2.getQty();
                            bo2.setHasDispose(true);
                        }
                    } else {
                        if (bo.getProductid().equals(bo2.getProductid())) {
                            sum += bo2.getQty();
                            bo2.setHasDispose(true);
                        }
                    }
                }
                bo.setQty(sum);
                billOrderList.add(bo);
            }

        }
        return billOrderList;
    }

    /**
     * Decides order-level promotions at checkout from the four accumulators. For each detail, its
     * header is loaded by mbillid and used when there is no member, or when there is one and
     * salebound is 1. price is the sum of rramt over bill lines whose product bean is in the
     * detail's product set. Buy-N-get-N (billtype 5, product loop only), gift (6) and
     * full-reduction (7) results are added to pbs and pdbs in step.
     */
    private void checkPromotionData() {
        // Fresh lists and a zero reduction on every call, so repeated checkouts do not stack
        // earlier results in pbs, pdbs or dcprice.
        dcprice = 0;
        pbs = new ArrayList<>();
        pdbs = new ArrayList<>();
        LogUtils.e("pdbList_single size::::"+pdbList_single.size());
        for (PromotionDetailBean pdb : pdbList_single) {
            HashSet<ProductResultBean> list = pdb.getList();
            PromotionBean promotionBean = LitePal.where("billid=?", pdb.getMbillid()).findFirst(PromotionBean.class);
            // With a member present, only promotions whose salebound is 1 count; without one,
            // every promotion counts.
            if ((memberDataBean != null && promotionBean.getSalebound() == 1)||memberDataBean==null) {
                double price = 0;
                if (list != null) {
                    // Compares bean references, so only the exact objects recorded in the detail's
                    // set are summed.
                    for (BillOrder_s billOrder_s : getProductData()) {

                        for (ProductResultBean productResultBean : list) {
                            if (billOrder_s.getProductDataBean() == productResultBean) {
                                price = CalcUtils.add(price, billOrder_s.getRramt());
                            }
                        }
                    }
                }

                // Gift rows for billtype 6 are PromotionSendBean records whose fbillid equals this
                // header's billid.
                List<PromotionSendBean> promotionSendBeans = LitePal.where("fbillid=?", promotionBean.getBillid()).find(PromotionSendBean.class);
                if (promotionBean.getBilltype() == 5) {//买N送N
                    LogUtils.e("Currentnum::::"+pdb.getCurrentnum());
                    LogUtils.e("getBeginnum::::"+pdb.getBeginnum());
                    // Buy N get N: the count must reach beginnum, and the gift is the product
                    // whose barcode is presentspcode. With repeatpresent 1 the gift repeats per
                    // full multiple, so count 5, beginnum 2 and presentnum 1 give floor(2.5) × 1 =
                    // 2; with 0 it is presentnum once.
                    if (pdb.getCurrentnum() >= Double.parseDouble(pdb.getBeginnum())) {
                        pbs.add(promotionBean);
                        pdbs.add(pdb);
                        // A gift barcode with no stored product still qualifies the promotion but
                        // attaches no gift line.
                        ProductResultBean pvpcs = LitePal.where("barcode=?", pdb.getPresentspcode()).findFirst(ProductResultBean.class);
                        if (pvpcs != null) {
                            double qty = 0;
                            if (promotionBean.getRepeatpresent() == 0) {
                                qty = Double.parseDouble(pdb.getPresentnum());
                            } else if (promotionBean.getRepeatpresent() == 1) {
                                qty = (int) Math.floor(CalcUtils.divide(Double.valueOf(pdb.getCurrentnum()), Double.valueOf(Double.parseDouble(pdb.getBeginnum())))) * Double.parseDouble(pdb.getPresentnum());
                            }
                            pvpcs.setQty(qty);
                            pvpcs.setProductname(pvpcs.getName());
                            pvpcs.setAddmoney(pdb.getAddmoney());
                            promotionBean.addSendProduct(pvpcs);
                            promotionBean.setPromotionDes("买x送x");
                        }
                    }
                }
                if (promotionBean.getBilltype() == 6) {//活动返利
                    // Order-amount gift: price must reach upmoney, and each PromotionSendBean row
                    // becomes a gift product. With repeatpresent 1, price 250, upmoney 100 and
                    // presentnum 1 give floor(2.5) × 1 = 2.
                    if (promotionBean.getFulltype() == 1) {//满单返利
                        if (price >= Double.parseDouble(promotionBean.getUpmoney())) {
                            pbs.add(promotionBean);
                            pdbs.add(pdb);
                            for (PromotionSendBean pdb1 : promotionSendBeans) {
                                double qty = 0;
                                if (promotionBean.getRepeatpresent() == 0) {
                                    qty = Double.parseDouble(pdb1.getPresentnum());
                                } else if (promotionBean.getRepeatpresent() == 1) {
                                    qty = (int) Math.floor(CalcUtils.divide(Double.valueOf(price), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney())))) * Double.parseDouble(pdb1.getPresentnum());
                                }
                                ProductResultBean pvpcs = new ProductResultBean();
                                pvpcs.setProductname(pdb1.getProductname());
                                pvpcs.setName(pdb1.getProductname());
                                pvpcs.setBarcode(pdb1.getProductcode());
                                pvpcs.setPrivilege(promotionBean.getPrivilege());
                                pvpcs.setQty(qty);
                                pvpcs.setAddmoney(pdb1.getAddmoney());
                                promotionBean.addSendProduct(pvpcs);
                                promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "送商品");
                            }
                        }
                    } else if (promotionBean.getFulltype() == 2) {//单品满送
                        // Quantity gift: here upmoney is compared with the unit count, not with
                        // money. With repeatpresent 1, count 7 against upmoney 3 with presentnum 2
                        // gives floor(7/3) × 2 = 4.
                        if (pdb.getCurrentnum() >= Double.parseDouble(promotionBean.getUpmoney())) {
                            pbs.add(promotionBean);
                            pdbs.add(pdb);
                            for (PromotionSendBean pdb1 : promotionSendBeans) {
                                double qty = 0;
                                if (promotionBean.getRepeatpresent() == 0) {
                                    qty = Double.parseDouble(pdb1.getPresentnum());
                                } else if (promotionBean.getRepeatpresent() == 1) {
                                    qty = (int) Math.floor(CalcUtils.divide(Double.valueOf(pdb.getCurrentnum()), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney())))) * Double.parseDouble(pdb1.getPresentnum());
                                }
                                ProductResultBean pvpcs = new ProductResultBean();
                                pvpcs.setProductname(pdb1.getProductname());
                                pvpcs.setName(pdb1.getProductname());
                                pvpcs.setBarcode(pdb1.getProductcode());
                                pvpcs.setPrivilege(promotionBean.getPrivilege());
                                pvpcs.setQty(qty);
                                pvpcs.setAddmoney(pdb1.getAddmoney());
                                promotionBean.addSendProduct(pvpcs);
                                promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "送商品");
                            }
                        }
                    }
                }
                if (promotionBean.getBilltype() == 7) {//订单满减
                    // Full reduction: repeatpresent 0 takes decmoney once, while 1 multiplies it
                    // by whole multiples, so price 250, upmoney 100 and decmoney 20 give
                    // floor(2.5) × 20 = 40. An entry carrying the rule text as productname is
                    // attached to the header.
                    if (price >= Double.parseDouble(promotionBean.getUpmoney())) {
                        if (promotionBean.getRepeatpresent() == 0) {
                            dcprice = Double.parseDouble(promotionBean.getDecmoney());
                        } else if (promotionBean.getRepeatpresent() == 1) {
                            dcprice = CalcUtils.multiply(Double.valueOf((int) Math.floor(CalcUtils.divide(Double.valueOf(price), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney()))).doubleValue())), Double.valueOf(Double.parseDouble(promotionBean.getDecmoney())));
                        }
                        promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "减" + promotionBean.getDecmoney());
                        promotionBean.setDcprice(dcprice);

                        ProductResultBean pvpcs = new ProductResultBean();
                        pvpcs.setProductname("满" + promotionBean.getUpmoney() + "减" + promotionBean.getDecmoney());
                        promotionBean.addSendProduct(pvpcs);

                        pbs.add(promotionBean);
                        pdbs.add(pdb);
                    }
                    // This runs only when the threshold was met, using the dcprice set just above.
                    for (BillOrder_s billOrder_s : getProductData()) {
                        if (list != null && price > 0 && price >= Double.parseDouble(promotionBean.getUpmoney())) {
                            for (ProductResultBean productResultBean : list) {
                                if (billOrder_s.getProductDataBean() == productResultBean) {
                                    // Spreads the reduction by each line's share of the promotion
                                    // total. A line with rramt 150 out of price 250 and dcprice 40
                                    // gets 150 − 40 × 150/250 = 126 as fullDecPrice and is marked
                                    // as a full-reduction line.
                                    billOrder_s.setFullDecPrice(CalcUtils.sub(billOrder_s.getRramt(), CalcUtils.multiply(Double.valueOf(dcprice), CalcUtils.divideV2(Double.valueOf(billOrder_s.getRramt()), Double.valueOf(price)))));
                                    billOrder_s.setFullProduct(true);
                                }
                            }
                        }
                    }
                }
            }

        }
        // Category promotions follow the same price sum and billtype 6 and 7 rules as the product
        // loop; buy-N-get-N is evaluated only in the product loop.
        for (PromotionDetailBean pdb : pdbList_sort) {
            HashSet<ProductResultBean> list = pdb.getList();

            PromotionBean promotionBean = LitePal.where("billid=?", pdb.getMbillid()).findFirst(PromotionBean.class);
            if ((memberDataBean != null && promotionBean.getSalebound() == 1)||memberDataBean==null) {
                double price = 0;
                if (list != null) {
                    for (BillOrder_s billOrder_s : getProductData()) {
                        for (ProductResultBean productResultBean : list) {
                            if (billOrder_s.getProductDataBean() == productResultBean) {
                                price = CalcUtils.add(price, billOrder_s.getRramt());
                            }
                        }
                    }
                }

                List<PromotionSendBean> promotionSendBeans = LitePal.where("fbillid=?", promotionBean.getBillid()).find(PromotionSendBean.class);
                if (promotionBean.getBilltype() == 6) {//活动返利
                    if (promotionBean.getFulltype() == 1) {//满单返利
                        if (price >= Double.parseDouble(promotionBean.getUpmoney())) {
                            pbs.add(promotionBean);
                            pdbs.add(pdb);
                            for (PromotionSendBean pdb1 : promotionSendBeans) {
                                double qty = 0;
                                if (promotionBean.getRepeatpresent() == 0) {
                                    qty = Double.parseDouble(pdb1.getPresentnum());
                                } else if (promotionBean.getRepeatpresent() == 1) {
                                    qty = (int) Math.floor(CalcUtils.divide(Double.valueOf(price), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney())))) * Double.parseDouble(pdb1.getPresentnum());
                                }
                                ProductResultBean pvpcs = new ProductResultBean();
                                pvpcs.setProductname(pdb1.getProductname());
                                pvpcs.setName(pdb1.getProductname());
                                pvpcs.setBarcode(pdb1.getProductcode());
                                pvpcs.setPrivilege(promotionBean.getPrivilege());
                                pvpcs.setQty(qty);
                                pvpcs.setAddmoney(pdb1.getAddmoney());
                                promotionBean.addSendProduct(pvpcs);
                                promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "送商品");
                            }
                        }
                    } else if (promotionBean.getFulltype() == 2) {//单品满送
                        if (pdb.getCurrentnum() >= Double.parseDouble(promotionBean.getUpmoney())) {
                            pbs.add(promotionBean);
                            pdbs.add(pdb);
                            for (PromotionSendBean pdb1 : promotionSendBeans) {
                                double qty = 0;
                                if (promotionBean.getRepeatpresent() == 0) {
                                    qty = Double.parseDouble(pdb1.getPresentnum());
                                } else if (promotionBean.getRepeatpresent() == 1) {
                                    qty = (int) Math.floor(CalcUtils.divide(Double.valueOf(pdb.getCurrentnum()), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney())))) * Double.parseDouble(pdb1.getPresentnum());
                                }
                                ProductResultBean pvpcs = new ProductResultBean();
                                pvpcs.setProductname(pdb1.getProductname());
                                pvpcs.setName(pdb1.getProductname());
                                pvpcs.setBarcode(pdb1.getProductcode());
                                pvpcs.setPrivilege(promotionBean.getPrivilege());
                                pvpcs.setQty(qty);
                                pvpcs.setAddmoney(pdb1.getAddmoney());
                                promotionBean.addSendProduct(pvpcs);
                                promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "送商品");
                            }
                        }
                    }
                }
                if (promotionBean.getBilltype() == 7) {//订单满减

                    if (price >= Double.parseDouble(promotionBean.getUpmoney())) {
                        if (promotionBean.getRepeatpresent() == 0) {
                            dcprice = Double.parseDouble(promotionBean.getDecmoney());
                        } else if (promotionBean.getRepeatpresent() == 1) {
                            dcprice = CalcUtils.multiply(Double.valueOf((int) Math.floor(CalcUtils.divide(Double.valueOf(price), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney()))).doubleValue())), Double.valueOf(Double.parseDouble(promotionBean.getDecmoney())));
                        }
                        promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "减" + promotionBean.getDecmoney());
                        promotionBean.setDcprice(dcprice);
                        ProductResultBean pvpcs = new ProductResultBean();
                        pvpcs.setProductname("满" + promotionBean.getUpmoney() + "减" + promotionBean.getDecmoney());
                        promotionBean.addSendProduct(pvpcs);
                        pbs.add(promotionBean);
                        pdbs.add(pdb);
                    }
                    for (BillOrder_s billOrder_s : getProductData()) {
                        if (list != null && price > 0 && price >= Double.parseDouble(promotionBean.getUpmoney())) {
                            for (ProductResultBean productResultBean : list) {
                                if (billOrder_s.getProductDataBean() == productResultBean) {
                                    billOrder_s.setFullDecPrice(CalcUtils.sub(billOrder_s.getRramt(), CalcUtils.multiply(Double.valueOf(dcprice), CalcUtils.divideV2(Double.valueOf(billOrder_s.getRramt()), Double.valueOf(price)))));
                                    billOrder_s.setFullProduct(true);
                                }
                            }
                        }
                    }
                }
            }

        }
        // Brand promotions, handled like the category loop.
        for (PromotionDetailBean pdb : pdbList_brand) {
            HashSet<ProductResultBean> list = pdb.getList();
            PromotionBean promotionBean = LitePal.where("billid=?", pdb.getMbillid()).findFirst(PromotionBean.class);
            if ((memberDataBean != null && promotionBean.getSalebound() == 1)||memberDataBean==null) {
                double price = 0;
                if (list != null) {
                    for (BillOrder_s billOrder_s : getProductData()) {
                        for (ProductResultBean productResultBean : list) {
                            if (billOrder_s.getProductDataBean() == productResultBean) {
                                price = CalcUtils.add(price, billOrder_s.getRramt());
                            }
                        }
                    }
                }

                List<PromotionSendBean> promotionSendBeans = LitePal.where("fbillid=?", promotionBean.getBillid()).find(PromotionSendBean.class);
                if (promotionBean.getBilltype() == 6) {//活动返利
                    if (promotionBean.getFulltype() == 1) {//满单返利
                        if (price >= Double.parseDouble(promotionBean.getUpmoney())) {
                            pbs.add(promotionBean);
                            pdbs.add(pdb);
                            for (PromotionSendBean pdb1 : promotionSendBeans) {
                                double qty = 0;
                                if (promotionBean.getRepeatpresent() == 0) {
                                    qty = Double.parseDouble(pdb1.getPresentnum());
                                } else if (promotionBean.getRepeatpresent() == 1) {
                                    qty = (int) Math.floor(CalcUtils.divide(Double.valueOf(price), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney())))) * Double.parseDouble(pdb1.getPresentnum());
                                }
                                ProductResultBean pvpcs = new ProductResultBean();
                                pvpcs.setProductname(pdb1.getProductname());
                                pvpcs.setName(pdb1.getProductname());
                                pvpcs.setBarcode(pdb1.getProductcode());
                                pvpcs.setPrivilege(promotionBean.getPrivilege());
                                pvpcs.setQty(qty);
                                pvpcs.setAddmoney(pdb1.getAddmoney());
                                promotionBean.addSendProduct(pvpcs);
                                promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "送商品");
                            }
                        }
                    } else if (promotionBean.getFulltype() == 2) {//单品满送
                        if (pdb.getCurrentnum() >= Double.parseDouble(promotionBean.getUpmoney())) {
                            pbs.add(promotionBean);
                            pdbs.add(pdb);
                            for (PromotionSendBean pdb1 : promotionSendBeans) {
                                double qty = 0;
                                if (promotionBean.getRepeatpresent() == 0) {
                                    qty = Double.parseDouble(pdb1.getPresentnum());
                                } else if (promotionBean.getRepeatpresent() == 1) {
                                    qty = (int) Math.floor(CalcUtils.divide(Double.valueOf(pdb.getCurrentnum()), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney())))) * Double.parseDouble(pdb1.getPresentnum());
                                }
                                ProductResultBean pvpcs = new ProductResultBean();
                                pvpcs.setProductname(pdb1.getProductname());
                                pvpcs.setName(pdb1.getProductname());
                                pvpcs.setBarcode(pdb1.getProductcode());
                                pvpcs.setPrivilege(promotionBean.getPrivilege());
                                pvpcs.setQty(qty);
                                pvpcs.setAddmoney(pdb1.getAddmoney());
                                promotionBean.addSendProduct(pvpcs);
                                promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "送商品");
                            }
                        }
                    }
                }
                if (promotionBean.getBilltype() == 7) {//订单满减

                    if (price >= Double.parseDouble(promotionBean.getUpmoney())) {
                        if (promotionBean.getRepeatpresent() == 0) {
                            dcprice = Double.parseDouble(promotionBean.getDecmoney());
                        } else if (promotionBean.getRepeatpresent() == 1) {
                            dcprice = CalcUtils.multiply(Double.valueOf((int) Math.floor(CalcUtils.divide(Double.valueOf(price), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney()))).doubleValue())), Double.valueOf(Double.parseDouble(promotionBean.getDecmoney())));
                        }
                        promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "减" + promotionBean.getDecmoney());
                        promotionBean.setDcprice(dcprice);
                        ProductResultBean pvpcs = new ProductResultBean();
                        pvpcs.setProductname("满" + promotionBean.getUpmoney() + "减" + promotionBean.getDecmoney());
                        promotionBean.addSendProduct(pvpcs);
                        pbs.add(promotionBean);
                        pdbs.add(pdb);
                    }
                    for (BillOrder_s billOrder_s : getProductData()) {
                        if (list != null && price > 0 && price >= Double.parseDouble(promotionBean.getUpmoney())) {
                            for (ProductResultBean productResultBean : list) {
                                if (billOrder_s.getProductDataBean() == productResultBean) {
                                    billOrder_s.setFullDecPrice(CalcUtils.sub(billOrder_s.getRramt(), CalcUtils.multiply(Double.valueOf(dcprice), CalcUtils.divideV2(Double.valueOf(billOrder_s.getRramt()), Double.valueOf(price)))));
                                    billOrder_s.setFullProduct(true);
                                }
                            }
                        }
                    }
                }
            }

        }
        // Storewide promotions, handled like the category loop. They include the flag-4 details
        // that initPromtions and addNewProduct create for billtype 6 and 7 headers.
        for (PromotionDetailBean pdb : pdbList_all) {
            HashSet<ProductResultBean> list = pdb.getList();
            PromotionBean promotionBean = LitePal.where("billid=?", pdb.getMbillid()).findFirst(PromotionBean.class);
            if ((memberDataBean != null && promotionBean.getSalebound() == 1)||memberDataBean==null) {
                double price = 0;
                if (list != null) {
                    for (BillOrder_s billOrder_s : getProductData()) {
                        if (list != null) {
                            for (ProductResultBean productResultBean : list) {
                                if (billOrder_s.getProductDataBean() == productResultBean) {
                                    price = CalcUtils.add(price, billOrder_s.getRramt());
                                }
                            }
                        }
                    }
                }

                List<PromotionSendBean> promotionSendBeans = LitePal.where("fbillid=?", promotionBean.getBillid()).find(PromotionSendBean.class);
                if (promotionBean.getBilltype() == 6) {//活动返利
                    if (promotionBean.getFulltype() == 1) {//满单返利
                        if (price >= Double.parseDouble(promotionBean.getUpmoney())) {
                            pbs.add(promotionBean);
                            pdbs.add(pdb);
                            for (PromotionSendBean pdb1 : promotionSendBeans) {
                                double qty = 0;
                                if (promotionBean.getRepeatpresent() == 0) {
                                    qty = Double.parseDouble(pdb1.getPresentnum());
                                } else if (promotionBean.getRepeatpresent() == 1) {
                                    qty = (int) Math.floor(CalcUtils.divide(Double.valueOf(price), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney())))) * Double.parseDouble(pdb1.getPresentnum());
                                }
                                ProductResultBean pvpcs = new ProductResultBean();
                                pvpcs.setProductname(pdb1.getProductname());
                                pvpcs.setName(pdb1.getProductname());
                                pvpcs.setBarcode(pdb1.getProductcode());
                                pvpcs.setPrivilege(promotionBean.getPrivilege());
                                pvpcs.setQty(qty);
                                pvpcs.setAddmoney(pdb1.getAddmoney());
                                promotionBean.addSendProduct(pvpcs);
                                promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "送商品");
                            }
                        }
                    } else if (promotionBean.getFulltype() == 2) {//单品满送
                        if (pdb.getCurrentnum() >= Double.parseDouble(promotionBean.getUpmoney())) {
                            pbs.add(promotionBean);
                            pdbs.add(pdb);
                            for (PromotionSendBean pdb1 : promotionSendBeans) {
                                double qty = 0;
                                if (promotionBean.getRepeatpresent() == 0) {
                                    qty = Double.parseDouble(pdb1.getPresentnum());
                                } else if (promotionBean.getRepeatpresent() == 1) {
                                    qty = (int) Math.floor(CalcUtils.divide(Double.valueOf(pdb.getCurrentnum()), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney())))) * Double.parseDouble(pdb1.getPresentnum());
                                }
                                ProductResultBean pvpcs = new ProductResultBean();
                                pvpcs.setProductname(pdb1.getProductname());
                                pvpcs.setName(pdb1.getProductname());
                                pvpcs.setBarcode(pdb1.getProductcode());
                                pvpcs.setPrivilege(promotionBean.getPrivilege());
                                pvpcs.setQty(qty);
                                pvpcs.setAddmoney(pdb1.getAddmoney());
                                promotionBean.addSendProduct(pvpcs);
                                promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "送商品");
                            }
                        }
                    }
                }
                if (promotionBean.getBilltype() == 7) {//订单满减

                    if (price >= Double.parseDouble(promotionBean.getUpmoney())) {
                        if (promotionBean.getRepeatpresent() == 0) {
                            dcprice = Double.parseDouble(promotionBean.getDecmoney());
                        } else if (promotionBean.getRepeatpresent() == 1) {
                            dcprice = CalcUtils.multiply(Double.valueOf((int) Math.floor(CalcUtils.divide(Double.valueOf(price), Double.valueOf(Double.parseDouble(promotionBean.getUpmoney()))).doubleValue())), Double.valueOf(Double.parseDouble(promotionBean.getDecmoney())));
                        }
                        promotionBean.setPromotionDes("满" + promotionBean.getUpmoney() + "减" + promotionBean.getDecmoney());
                        promotionBean.setDcprice(dcprice);
                        ProductResultBean pvpcs = new ProductResultBean();
                        pvpcs.setProductname("满" + promotionBean.getUpmoney() + "减" + promotionBean.getDecmoney());
                        promotionBean.addSendProduct(pvpcs);
                        pbs.add(promotionBean);
                        pdbs.add(pdb);
                    }
                    for (BillOrder_s billOrder_s : getProductData()) {
                        if (list != null && price > 0 && price >= Double.parseDouble(promotionBean.getUpmoney())) {
                            for (ProductResultBean productResultBean : list) {
                                if (billOrder_s.getProductDataBean() == productResultBean) {
                                    billOrder_s.setFullDecPrice(CalcUtils.sub(billOrder_s.getRramt(), CalcUtils.multiply(Double.valueOf(dcprice), CalcUtils.divideV2(Double.valueOf(billOrder_s.getRramt()), Double.valueOf(price)))));
                                    billOrder_s.setFullProduct(true);
                                }
                            }
                        }
                    }
                }
            }
        }

        LogUtils.e("pdbs:>>>>>"+pbs.size());
        LogUtils.e("dcprice:>>>>>"+dcprice);

    }

    /**
     * Counts the lines whose own isEdit flag is set.
     */
    public int getDeleteItemSize() {
        int size = 0;
        for (BillOrder_s billOrder_s : adapter.getData()) {
            if (billOrder_s.isEdit()) {
                size++;
            }
        }
        return size;
    }
    /**
     * Same toggle as the CollectMoneyMainActivity overload, but it also retitles this screen and
     * switches the right button between finish and edit. The passed activity's setEditView swaps
     * the checkout button for delete.
     */
    public void editStatus(RetailPayActivity activity) {
        isEdit=!isEdit;
        if(isEdit){
            titleTextView.setText(getString(R.string.edit));
            rightFunction1TextView.setText(getString(R.string.finish));
        }else{
            titleTextView.setText(getString(R.string.collect_money));
            rightFunction1TextView.setText(getString(R.string.edit));
        }
        adapter.edit(isEdit);
        activity.setEditView(isEdit);
    }

    /**
     * With auto-add on, a product whose barcode matches an existing line raises that line's
     * quantity by 1, or by the weighed or entered quantity, and the whole bill is repriced. For
     * example, a line of 2 scanned again becomes 3. With no match, or with auto-add off, the
     * product becomes a new line through addNewProduct.
     */
    public void addProduct(ProductResultBean productResultBean) {
        if (SpHelpUtils.getOpenAutoAddFlag()){//开启自动增加数量
            boolean flag = true;
            for (BillOrder_s billOrder_s : adapter.getData()) {
                // Only the first matching line is raised; the loop stops there.
                if (billOrder_s.getProductDataBean().getBarcode().equals(productResultBean.getBarcode())) {
                    flag=false;
                    double qty=1;
                    if (productResultBean.isIsweightProduct()) {
                        qty =productResultBean.getQty();
                    }
                    if (productResultBean.getPricetype() >= 4 && productResultBean.getPricetype() <= 7) {
                        qty = productResultBean.getQty();
                    }
                    billOrder_s.setNum(billOrder_s.getNum()+qty);
                    break;
                }
            }
            if (flag){
                ArrayList<ProductResultBean> productResultBeans = new ArrayList<>();
                productResultBeans.add(productResultBean);
                addNewProduct(productResultBeans);
                return;
            }
            // Repricing every line is needed because promotion counts are shared across lines and
            // getAllPrice rebuilds them from the whole bill.
            getAllPrice(adapter.getData());
            checkBottomBarNum(adapter.getData());
            adapter.notifyDataSetChanged();
        }else {
            ArrayList<ProductResultBean> productResultBeans = new ArrayList<>();
            productResultBeans.add(productResultBean);
            addNewProduct(productResultBeans);
        }
    }
    /**
     * Adds only the first product of the list; callers pass single products or search results.
     */
    public void getSelectProductPrice(List<ProductResultBean> searchResultBeans) {
        addProduct(searchResultBeans.get(0));
    }

    /**
     * 是否直接跳入结算界面(由"扫一扫和精准输入快速操作"跳转过来)
     */
    public boolean isFastOperation() {
        return isFastOperation;
    }

    /**
     * Only writer of the isFastOperation field; the local of the same name in initIntentData is
     * separate.
     */
    public void setFastOperation(boolean fastOperation) {
        isFastOperation = fastOperation;
    }

    /**
     * Main entry for a ready product, both as an EventBus subscriber on the main thread and as a
     * direct call from the scan and dialog code. It shows the clear button, clears index and hands
     * the product on to addProduct.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ProductResultBean searchResultBean){
        rightFunction1TextView.setVisibility(View.VISIBLE);
        ArrayList<ProductResultBean> productResultBeans = new ArrayList<>();
        productResultBeans.add(searchResultBean);
        index=false;
        getSelectProductPrice(productResultBeans);


    }

    /**
     * Closes this screen when the string "CollectMoneyMainActivity" is posted on EventBus; other
     * strings are ignored.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void finishActivityEvent(String str){
        if("CollectMoneyMainActivity".equals(str)){
            finishActivity();
        }
    }

    /**
     * Updates only the member label; memberDataBean and the line prices are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberId(MemberIdRefreshBean memberIdRefreshBean) {
        //刷新显示会员id
        memberNameTextView.setText(memberIdRefreshBean.getVipName() + "");
    }

    /**
     * Refreshes the bottom bar from the given lines: the count from ComputeUtil.getProductNum_1
     * and the total from ComputeUtil.getTotal_1, shown with 2 decimals. An empty list hides the
     * count and the clear button and shows the empty-cart image.
     */
    public void checkBottomBarNum(ArrayList<BillOrder_s> billOrder_ss) {
        if (billOrder_ss.size() > 0) {
            ordersNumTextView.setText(ComputeUtil.getProductNum_1(billOrder_ss) + "");
            ordersNumTextView.setVisibility(View.VISIBLE);
            numStatusImageView.setBackgroundResource(R.mipmap.have_product);
        } else {
            ordersNumTextView.setVisibility(View.GONE);
            rightFunction1TextView.setVisibility(View.GONE);
            numStatusImageView.setBackgroundResource(R.mipmap.no_product);
        }
        LogUtils.e("type：" + type);
        if (type == RECEIVE_MONEY) {
            totalTextView.setText("合计:￥" + GetNorNum.getNormalAmount(ComputeUtil.getTotal_1(billOrder_ss), 2));
        } else {
            totalTextView.setText("合计:￥" + GetNorNum.getNormalAmount(ComputeUtil.getTotal_1(billOrder_ss), 2));
        }

    }

    /**
     * Edit mode turns the checkout button into delete and shows select-all. Leaving it restores
     * the label by mode: 1 checkout, 3 sales review, anything else refund.
     */
    public void setEditView(boolean isEdit) {
        if (isEdit) {
            jumpTextView.setText("删除");
            bt_select_all.setVisibility(View.VISIBLE);
        } else {
            bt_select_all.setVisibility(View.GONE);
            if (type == RECEIVE_MONEY) {
                jumpTextView.setText("去结账");
            } else if (type == 3) {
                jumpTextView.setText("销售审核");
            } else {
                jumpTextView.setText("退款结算");
            }
        }
    }



    /**
     * Returns the lowest unit price for bean given its promotion details, clearing bean's
     * promotion flag first. With a member, a base price comes from the member type, then
     * promotions apply regardless of salebound. Without one, sellprice is the base and only
     * promotions with salebound 1 apply. Counts come from the accumulators, so call this after the
     * current unit has been counted. A missing member type shows a toast, finishes the screen and
     * returns 0.
     */
    public double getPrice(ProductResultBean bean, List<PromotionDetailBean> pdbs) {
        bean.setPromotion(false);

        double new_price = bean.getSellprice();
        if (memberDataBean != null) {
            // The member type is looked up by the member's typeid in LitePal on every call.
            MemberTypeDataBean memberTypeDataBean = LitePal.where("typeid=?", memberDataBean.getTypeid()).findFirst(MemberTypeDataBean.class);
            if (memberTypeDataBean != null) {
                // Member base price, applied only to products with dscflag 1. prefetype 1 is a
                // percentage (sellprice 50 at discount 90 gives 45), 2–4 pick member price levels
                // 1–3 with sellprice as fallback, and 0 or any other value keeps sellprice.
                switch (memberTypeDataBean.getPrefetype()) {
                    case 0:
                        new_price = bean.getSellprice();
                        break;
                    case 1:
                        if (bean.getDscflag() == 1) {
                            new_price = bean.getSellprice() * memberTypeDataBean.getDiscount() / 100.0;
                        }
                        break;
                    case 2:
                        if (bean.getDscflag() == 1) {
                            new_price = getMemberPrice(bean, 1);
                        }
                        break;
                    case 3:
                        if (bean.getDscflag() == 1) {
                            new_price = getMemberPrice(bean, 2);
                        }
                        break;
                    case 4:
                        if (bean.getDscflag() == 1) {
                            new_price = getMemberPrice(bean, 3);
                        }
                        break;
                }
                //会员日折后价
                if (CheckVipDayUtil.isVipDay() && bean.getDscflag() == 1) {
                    // On a member day, the member-day discount competes with the base: sellprice
                    // 50 at 80 gives 40, which beats 45.
                    double vipDay_Price = bean.getSellprice() * memberTypeDataBean.getVipdaydiscount() / 100.0;
                    new_price = vipDay_Price < new_price ? vipDay_Price : new_price;
                }

                //判断是否生日
                if (!TextUtils.isEmpty(memberDataBean.getBirthday())&&memberDataBean.getBirthday().substring(5, 10).equals(DateUtils.getTimeStamp("MM-dd")) && bean.getDscflag() == 1) {
                    // The birthday test compares characters 5 to 10 of the stored birthday with
                    // today formatted as MM-dd; the birthday discount wins only if it is lower.
                    double bridDay_price = bean.getSellprice() * memberTypeDataBean.getBirthdiscount() / 100.0;
                    new_price = bridDay_price < new_price ? bridDay_price : new_price;
                }
                // Every promotion candidate starts from this string, so a billtype whose
                // conditions fail leaves the base price in place.
                String price2 = "" + new_price;
                double price = Double.parseDouble(price2);
                specialSaleStatus = 0;
                if (pdbs != null && pdbs.size() > 0) {
                    for (PromotionDetailBean pdb : pdbs) {
                        PromotionBean promotionBean = LitePal.where("billid=?", pdb.getMbillid()).findFirst(PromotionBean.class);
                        // A product once confirmed by CheckPromotionUtil stays marked through
                        // isPromotionProduct and skips the check on later calls.
                        if (bean.isPromotionProduct() || CheckPromotionUtil.checkProductInPromotionStatus(this, pdbs, promotionBean, bean)) {
                            bean.setPromotionProduct(true);
                            double currentNum = 0;
                            // Flag 1 counts are found by productid and flags 2–4 by mbillid; a
                            // detail absent from its accumulator counts as 0.
                            if (pdb.getFlag() == 1) {
                                for (PromotionDetailBean pdb1 : pdbList_single) {
                                    if (pdb1.getProductid().equals(pdb.getProductid())) {
                                        currentNum = pdb1.getCurrentnum();
                                        break;
                                    }
                                }
                                LogUtils.e(" 是否包含在单品促销集合中：：：》》》》》"+pdbList_single.contains(pdb));

                            }
                            if (pdb.getFlag() == 2) {
                                for (PromotionDetailBean pdb1 : pdbList_sort) {
                                    if (pdb1.getMbillid().equals(pdb.getMbillid())) {
                                        currentNum = pdb1.getCurrentnum();
                                        break;
                                    }
                                }
                                LogUtils.e(" 是否包含在类别促销集合中：：：》》》》》"+pdbList_sort.contains(pdb));
                            }
                            if (pdb.getFlag() == 3) {
                                for (PromotionDetailBean pdb1 : pdbList_brand) {
                                    if (pdb1.getMbillid().equals(pdb.getMbillid())) {
                                        currentNum = pdb1.getCurrentnum();
                                        break;
                                    }
                                }
                            }
                            if (pdb.getFlag() == 4) {
                                for (PromotionDetailBean pdb1 : pdbList_all) {
                                    if (pdb1.getMbillid().equals(pdb.getMbillid())) {
                                        currentNum = pdb1.getCurrentnum();
                                        break;
                                    }
                                }
                            }
                            String promotionPrice = price2;
                            // Billtypes: 1 gives a special price while the count is at most
                            // limitnum; 2 a plain discount; 3 a price once the count reaches
                            // beginnum; 4 a price on every beginnum-th unit, or on every unit when
                            // beginnum is "0.0000". A detail without dcprice falls back to its
                            // discount percent of sellprice.
                            switch (promotionBean.getBilltype()) {
                                case 1:
                                    if (currentNum <= Double.parseDouble(pdb.getLimitnum())) {
                                        promotionPrice = pdb.getDcprice();
                                        if (TextUtils.isEmpty(promotionPrice)) {
                                            promotionPrice = pdb.getDiscount() / 100.0 * bean.getSellprice() + "";
                                        }
                                        bean.setPromotion(true);
                                    }
                                    break;
                                case 2:
                                    promotionPrice = pdb.getDiscount() / 100.0 * bean.getSellprice() + "";
                                    bean.setPromotion(true);
                                    break;
                                case 3:
                                    if (pdb.getBeginnum() != null) {
                                        double amout = Double.parseDouble(pdb.getBeginnum());
                                        if (currentNum >= amout) {
                                            // Reaching beginnum exactly flags index, so the caller
                                            // re-prices earlier units. With beginnum 3, the third
                                            // unit triggers it and the first two are then lowered
                                            // too.
                                            if (currentNum == amout) {
                                                index = true;
                                                specialSaleStatus = 3;
                                                pdbFlag = pdb.getFlag();
                                            }
                                            promotionPrice = pdb.getDcprice();
                                            if (TextUtils.isEmpty(promotionPrice)) {
                                                promotionPrice = pdb.getDiscount() / 100.0 * bean.getSellprice() + "";
                                            }
                                            amoutPrice = Double.parseDouble(promotionPrice);
                                            bean.setPromotion(true);
                                        } else {
                                            promotionPrice = "" + new_price;
                                        }
                                    }
                                    break;
                                case 4:
                                    // Example: beginnum "3" gives the promotion price at counts 3
                                    // and 6 but not at 5.
                                    if (pdb.getBeginnum().equals("0.0000") || currentNum % Double.parseDouble(pdb.getBeginnum()) == 0) {//0.0000:无数量限制
                                        promotionPrice = pdb.getDcprice();
                                        if (TextUtils.isEmpty(promotionPrice)) {
                                            promotionPrice = pdb.getDiscount() / 100.0 * bean.getSellprice() + "";
                                        }
                                        bean.setPromotion(true);
                                    }
                                    break;
                                case 5:
                                    if (pdb.getBeginnum() != null) {
                                        Double.parseDouble(pdb.getBeginnum());
                                    }
                                    break;
                            }
                            // Each detail can only lower the price, so the lowest candidate across
                            // all details is returned.
                            if (promotionPrice != null && Double.parseDouble(promotionPrice) < price) {
                                price = Double.parseDouble(promotionPrice);
                            }
                        }
                    }
                }
                return price;
            }else {
                // Finishing the screen here drops the current bill rather than pricing it without
                // a member type.
                ToastUtils.showMessage("会员类型未获取到,请重新获取！");
                finishActivity();
                return 0;
            }
        }

        // Non-member path: sellprice as the base, then promotions restricted to salebound 1 with
        // the same billtype rules; here billtype 3 does not set amoutPrice.
        String price2 = "" + bean.getSellprice();
        double price = Double.parseDouble(price2);
        specialSaleStatus = 0;
        if (pdbs != null && pdbs.size() > 0) {
            for (PromotionDetailBean pdb : pdbs) {
                PromotionBean promotionBean = LitePal.where("billid=?", pdb.getMbillid()).findFirst(PromotionBean.class);
                if (bean.isPromotionProduct() || CheckPromotionUtil.checkProductInPromotionStatus(this, pdbs, promotionBean, bean)) {
                    bean.setPromotionProduct(true);
                    if (promotionBean.getSalebound() == 1) {
                        double currentNum = 0;
                        if (pdb.getFlag() == 1) {
                            for (PromotionDetailBean pdb1 : pdbList_single) {
                                if (pdb1.getProductid().equals(pdb.getProductid())) {
                                    currentNum = pdb1.getCurrentnum();
                                    break;
                                }
                            }
                        }
                        if (pdb.getFlag() == 2) {
                            for (PromotionDetailBean pdb1 : pdbList_sort) {
                                if (pdb1.getMbillid().equals(pdb.getMbillid())) {
                                    currentNum = pdb1.getCurrentnum();
                                    break;
                                }
                            }
                        }
                        if (pdb.getFlag() == 3) {
                            for (PromotionDetailBean pdb1 : pdbList_brand) {
                                if (pdb1.getMbillid().equals(pdb.getMbillid())) {
                                    currentNum = pdb1.getCurrentnum();
                                    break;
                                }
                            }
                        }
                        if (pdb.getFlag() == 4) {
                            for (PromotionDetailBean pdb1 : pdbList_all) {
                                if (pdb1.getMbillid().equals(pdb.getMbillid())) {
                                    currentNum = pdb1.getCurrentnum();
                                    break;
                                }
                            }
                        }
                        String promotionPrice = price2;
                        switch (promotionBean.getBilltype()) {
                            case 1:
                                if (currentNum <= Double.parseDouble(pdb.getLimitnum())) {
                                    promotionPrice = pdb.getDcprice();
                                    if (TextUtils.isEmpty(promotionPrice)) {
                                        promotionPrice = pdb.getDiscount() / 100.0 * bean.getSellprice() + "";
                                    }
                                    bean.setPromotion(true);
                                }
                                break;
                            case 2:
                                promotionPrice = pdb.getDiscount() / 100.0 * bean.getSellprice() + "";
                                bean.setPromotion(true);
                                break;
                            case 3:
                                if (pdb.getBeginnum() != null) {
                                    double amout = Double.parseDouble(pdb.getBeginnum());
                                    if (currentNum >= amout) {
                                        if (currentNum == amout) {
                                            specialSaleStatus = 3;
                                            index = true;
                                            pdbFlag = pdb.getFlag();
                                        }
                                        promotionPrice = pdb.getDcprice();
                                        if (TextUtils.isEmpty(promotionPrice)) {
                                            promotionPrice = pdb.getDiscount() / 100.0 * bean.getSellprice() + "";
                                        }
                                        bean.setPromotion(true);
                                    }
                                }
                                break;
                            case 4:
                                if (pdb.getBeginnum().equals("0.0000") || currentNum % Double.parseDouble(pdb.getBeginnum()) == 0) {//0.0000:无数量限制
                                    promotionPrice = pdb.getDcprice();
                                    if (TextUtils.isEmpty(promotionPrice)) {
                                        promotionPrice = pdb.getDiscount() / 100.0 * bean.getSellprice() + "";
                                    }
                                    bean.setPromotion(true);
                                }
                                break;
                        }
                        if (Double.parseDouble(promotionPrice) < price) {
                            price = Double.parseDouble(promotionPrice);
                        }

                    }

                }
            }

        }
        return price;
    }

    private List<PromotionDetailBean> getPromotionDBofKind(ProductResultBean bean) {
        // Category codes nest by two characters, and the most specific level with details wins.
        // Example: typeid "010203" tries "010203", then "0102", then "01", returning the last
        // query's result even if it is empty.
        if (bean.getTypeid().length() == 6) {
            List<PromotionDetailBean> pdbs1 = LitePal.where("productcode=?", bean.getTypeid()).find(PromotionDetailBean.class);
            if (pdbs1 != null && pdbs1.size() > 0) {
                return pdbs1;
            } else {
                List<PromotionDetailBean> pdbs2 = LitePal.where("productcode=?", bean.getTypeid().substring(0, 4)).find(PromotionDetailBean.class);
                if (pdbs2 != null && pdbs2.size() > 0) {
                    return pdbs2;
                } else {
                    List<PromotionDetailBean> pdbs3 = LitePal.where("productcode=?", bean.getTypeid().substring(0, 2)).find(PromotionDetailBean.class);
                    return pdbs3;
                }
            }
        } else if (bean.getTypeid().length() == 4) {
            List<PromotionDetailBean> pdbs1 = LitePal.where("productcode=?", bean.getTypeid()).find(PromotionDetailBean.class);
            if (pdbs1 != null && pdbs1.size() > 0) {
                return pdbs1;
            } else {
                List<PromotionDetailBean> pdbs2 = LitePal.where("productcode=?", bean.getTypeid().substring(0, 2)).find(PromotionDetailBean.class);
                return pdbs2;
            }
        } else if (bean.getTypeid().length() == 2) {
            return LitePal.where("productcode=?", bean.getTypeid()).find(PromotionDetailBean.class);
        }
        // Type ids whose length is not 2, 4 or 6 give null, which every caller checks before use.
        return null;
    }

    /**
     * Member price level 1–3, falling back to sellprice when that level is 0; any other level
     * returns 0.
     */
    public double getMemberPrice(ProductResultBean bean,int type) {
        double ms = 0;
        switch (type) {
            case 1:
                ms = bean.getMprice1() != 0 ?  bean.getMprice1()  : bean.getSellprice();
                break;
            case 2:
                ms = bean.getMprice2() != 0 ?  bean.getMprice2()  : bean.getSellprice();
                break;
            case 3:
                ms = bean.getMprice3() != 0 ?  bean.getMprice3()  : bean.getSellprice();
                break;
            default:
                break;
        }
        return ms;
    }

    /**
     * Balances the EventBus registration made in initSet.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unit price for an existing line without promotions. It starts at sellprice, lowered by the
     * line discount when changePrice is 2, then for a member it is compared with the member price
     * built as in getPrice and the lower one is returned. Example: sellprice 100 with discount 85
     * gives 85, member discount 90 gives 90, so 85. A missing member type shows a toast, finishes
     * the screen and returns 0.
     */
    public double getPrice_1(BillOrder_s billOrder_s,double...amouts) {
        ProductResultBean searchResultBean=billOrder_s.getProductDataBean();
        double new_price = searchResultBean.getSellprice();
        if (searchResultBean.isChangePrice()==2){
            new_price = searchResultBean.getSellprice()*billOrder_s.getDiscount()/100.0;
        }

        LogUtils.d("productid::::>>>>" + searchResultBean.getProductid());
        if (memberDataBean != null) {
            MemberTypeDataBean memberTypeDataBean = LitePal.where("typeid=?", memberDataBean.getTypeid()).findFirst(MemberTypeDataBean.class);
            double member_price = searchResultBean.getSellprice();
            if (memberTypeDataBean != null) {
                LogUtils.e("MemberTypeDataBean:::" + new Gson().toJson(memberTypeDataBean));
                switch (memberTypeDataBean.getPrefetype()) {
                    case 0:
                        member_price = searchResultBean.getSellprice();
                        break;
                    case 1:
                        if (searchResultBean.getDscflag() == 1) {//判断是否开启单独折扣
                            member_price = searchResultBean.getSellprice() * memberTypeDataBean.getDiscount() / 100.0;
                        }
                        break;
                    case 2:
                        if (searchResultBean.getDscflag() == 1) {
                            member_price = getMemberPrice(searchResultBean, 1);
                        }
                        break;
                    case 3:
                        if (searchResultBean.getDscflag() == 1) {
                            member_price = getMemberPrice(searchResultBean, 2);
                        }
                        break;
                    case 4:
                        if (searchResultBean.getDscflag() == 1) {
                            member_price = getMemberPrice(searchResultBean, 3);
                        }
                        break;


                }
                //会员日
                if (CheckVipDayUtil.isVipDay() && searchResultBean.getDscflag() == 1) {
                    double vipday_price = searchResultBean.getSellprice() * memberTypeDataBean.getVipdaydiscount() / 100.0;
                    member_price = vipday_price < member_price ? vipday_price : member_price;
                }
                //判断是否生日
                if (!TextUtils.isEmpty(memberDataBean.getBirthday()) && memberDataBean.getBirthday().substring(5, 10).equals(DateUtils.getTimeStamp("MM-dd")) && searchResultBean.getDscflag() == 1) {
                    double birthday_price = searchResultBean.getSellprice() * memberTypeDataBean.getBirthdiscount() / 100.0;
                    member_price = birthday_price < member_price ? birthday_price : member_price;
                }
                // Returns the lower of the line-discount price and the member price.
                return new_price>member_price?member_price:new_price;
            }else {
                ToastUtils.showMessage("会员类型未获取到,请重新获取！");
                finishActivity();
                return 0;
            }
        }
        return new_price;
    }


    /**
     * Rebuilds the promotion context of existing lines for getAllPrice. Each line's details are
     * reloaded and filtered as in addNewProduct, storewide billtype 6 and 7 headers with itemtype
     * 3 get a flag-4 detail carrying only mbillid, and the result becomes the line's pdbList.
     * Details are merged into the accumulators by mbillid without counting units; getAllPrice does
     * the counting.
     */
    public void initPromtions(List<BillOrder_s> billOrder_ss) {
        for (BillOrder_s billOrder_s : billOrder_ss) {

            // Cleared here and set again by getAllPrice when a promotion price applies to the
            // line.
            billOrder_s.setInPromotion(false);
            ProductResultBean searchResultBean=billOrder_s.getProductDataBean();
            List<PromotionDetailBean> pdbList = new ArrayList<>();
            List<PromotionDetailBean> pdbList1 = LitePal.where("productid=?", searchResultBean.getProductid()).find(PromotionDetailBean.class);
            List<PromotionDetailBean> pdbList2 = getPromotionDBofKind(searchResultBean);
            List<PromotionDetailBean> pdbList3 = null;
            if (searchResultBean.getBrandname()!=null){
                pdbList3 = LitePal.where("productname=?", searchResultBean.getBrandname()).find(PromotionDetailBean.class);
            }
            List<PromotionDetailBean> pdbList4 = LitePal.where("productid=?", "1").find(PromotionDetailBean.class);

            if (pdbList1 != null && pdbList1.size() > 0) {
                for (int i = 0; i < pdbList1.size(); i++) {
                    if (LitePal.where("billid=?",pdbList1.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 0) {
                        pdbList1.remove(i--);
                        continue;
                    }
                    pdbList1.get(i).setFlag(1);
                }
                pdbList.addAll(pdbList1);
            }
            if (pdbList2 != null && pdbList2.size() > 0) {
                for (int i = 0; i < pdbList2.size(); i++) {
                    if (LitePal.where("billid=?",pdbList2.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 1) {
                        pdbList2.remove(i--);
                        continue;
                    }
                    pdbList2.get(i).setFlag(2);
                }
                pdbList.addAll(pdbList2);
            }
            if (pdbList3 != null && pdbList3.size() > 0) {
                for (int i = 0; i < pdbList3.size(); i++) {
                    if (LitePal.where("billid=?",pdbList3.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 2) {
                        pdbList3.remove(i--);
                        continue;
                    }
                    pdbList3.get(i).setFlag(3);
                }
                pdbList.addAll(pdbList3);
            }
            if (pdbList4 != null && pdbList4.size() > 0) {
                for (int i = 0; i < pdbList4.size(); i++) {
                    if (LitePal.where("billid=?",pdbList4.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 3) {
                        pdbList4.remove(i--);
                        continue;
                    }
                    pdbList4.get(i).setFlag(4);
                }

            }
            //添加全场订单折扣和满减的
            List<PromotionBean> promotionBeans = LitePal.findAll(PromotionBean.class);
            // Every stored header is read for each line; only storewide headers of billtype 6 or 7
            // are added.
            for (PromotionBean promotionBean : promotionBeans) {
                if ((promotionBean.getBilltype() == 6 || promotionBean.getBilltype() == 7) && promotionBean.getItemtype() == 3) {
                    PromotionDetailBean pdb = new PromotionDetailBean();
                    pdb.setMbillid(promotionBean.getBillid());
                    pdb.setFlag(4);
                    pdbList4.add(pdb);
                }
            }
            if (pdbList4.size() > 0) {
                pdbList.addAll(pdbList4);
            }
            // A line whose lists all came back empty keeps the pdbList it already had.
            if (pdbList.size() > 0) {
                billOrder_s.setPdbList(pdbList);
            }
            if (pdbList1 != null && pdbList1.size() > 0) {
                if (pdbList_single.size() > 0) {
                    for (PromotionDetailBean pdb1 : pdbList1) {
                        boolean flag = true;
                        for (int i = 0; i < pdbList_single.size(); i++) {
                            if (pdb1.getMbillid().equals(pdbList_single.get(i).getMbillid())) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            pdbList_single.add(pdb1);
                        }
                    }
                } else {
                    pdbList_single.addAll(pdbList1);
                }
            }

            if (pdbList2 != null && pdbList2.size() > 0) {
                if (pdbList_sort.size() > 0) {
                    for (PromotionDetailBean pdb1 : pdbList2) {
                        boolean flag = true;
                        for (int i = 0; i < pdbList_sort.size(); i++) {
                            if (pdb1.getMbillid().equals(pdbList_sort.get(i).getMbillid())) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            pdbList_sort.add(pdb1);
                        }
                    }
                } else {
                    pdbList_sort.addAll(pdbList2);
                }
            }
            if (pdbList3 != null && pdbList3.size() > 0) {
                if (pdbList_brand.size() > 0) {
                    for (PromotionDetailBean pdb1 : pdbList3) {
                        boolean flag = true;
                        for (int i = 0; i < pdbList_brand.size(); i++) {
                            if (pdb1.getMbillid().equals(pdbList_brand.get(i).getMbillid())) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            pdbList_brand.add(pdb1);
                        }
                    }
                } else {
                    pdbList_brand.addAll(pdbList3);
                }
            }
            if (pdbList4 != null && pdbList4.size() > 0) {
                if (pdbList_all.size() > 0) {
                    for (PromotionDetailBean pdb1 : pdbList4) {
                        boolean flag = true;
                        for (int i = 0; i < pdbList_all.size(); i++) {
                            if (pdb1.getMbillid().equals(pdbList_all.get(i).getMbillid())) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            pdbList_all.add(pdb1);
                        }
                    }
                } else {
                    pdbList_all.addAll(pdbList4);
                }
            }


        }
    }
    /**
     * Reprices the whole bill from scratch. It clears the four accumulators, reloads details
     * through initPromtions, then walks the adapter lines unit by unit so counts grow as units are
     * priced. Lines with isPresentation get 0, and lines with changePrice 1 use their fixed
     * discount. Line totals are rounded to 2 decimals, and an exact billtype 3 hit triggers a
     * second pass over all lines.
     */
    public void getAllPrice(List<BillOrder_s> billOrder_ss) {
        // Clearing first matters: initPromtions merges only by mbillid, and the unit loop below
        // adds to currentnum, so stale entries would inflate the counts.
        pdbList_single.clear();
        pdbList_sort.clear();
        pdbList_brand.clear();
        pdbList_all.clear();
        initPromtions(billOrder_ss);
        index=false;
        for (BillOrder_s billOrder_s : adapter.getData()) {
            // Lines with isPresentation true get rramt 0 and take no part in counting.
            if (billOrder_s.isPresentation()){
                billOrder_s.setRramt(0);
            }else {
                if (billOrder_s.getProductDataBean().isChangePrice()==1){//单品打折
                    billOrder_s.setRramt(billOrder_s.getProductDataBean().getSellprice()*(billOrder_s.getDiscount()/100.0)*billOrder_s.getNum());
                }else {
                    List<PromotionDetailBean> pdbList = billOrder_s.getPdbList();
                    double rramt = 0;
                    double price1 = 0;
                    if (pdbList != null && pdbList.size() > 0) {
                        // Unit loop with a fractional tail: num 2.5 runs j = 1, 2, 3 with
                        // remainders 2.5, 1.5 and 0.5, so the last unit adds 0.5 to the promotion
                        // counts and its price is halved.
                        for (double j = 1; j < billOrder_s.getNum() + 1; j++) {

                            for (PromotionDetailBean pdb : pdbList) {
                                // Counting happens before getPrice for this unit, so a threshold
                                // promotion applies from the unit that reaches it. With beginnum
                                // 3, units 1 and 2 keep the base price and unit 3 gets the
                                // promotion price.
                                if (pdb.getFlag() == 1) {
                                    for (PromotionDetailBean pdb1 : pdbList_single) {
                                        if (pdb1.getMbillid().equals(pdb.getMbillid())) {
                                            if (billOrder_s.getNum()+1-j>0&&(billOrder_s.getNum()+1-j)<1) {
                                                pdb1.setCurrentnum(pdb1.getCurrentnum() + (billOrder_s.getNum()+1-j));
                                            }else {
                                                pdb1.setCurrentnum(pdb1.getCurrentnum() + 1);
                                            }

                                            pdb1.addProduct(billOrder_s.getProductDataBean());
                                            break;
                                        }
                                    }
                                }
                                if (pdb.getFlag() == 2) {
                                    for (PromotionDetailBean pdb1 : pdbList_sort) {
                                        if (pdb1.getMbillid().equals(pdb.getMbillid())) {
                                            if (billOrder_s.getNum()+1-j>0&&(billOrder_s.getNum()+1-j)<1) {
                                                pdb1.setCurrentnum(pdb1.getCurrentnum() + (billOrder_s.getNum()+1-j));
                                            }else {
                                                pdb1.setCurrentnum(pdb1.getCurrentnum() + 1);
                                            }
                                            pdb1.addProduct(billOrder_s.getProductDataBean());
                                            break;
                                        }
                                    }
                                }
                                if (pdb.getFlag() == 3) {
                                    for (PromotionDetailBean pdb1 : pdbList_brand) {
                                        if (pdb1.getMbillid().equals(pdb.getMbillid())) {
                                            if (billOrder_s.getNum()+1-j>0&&(billOrder_s.getNum()+1-j)<1) {
                                                pdb1.setCurrentnum(pdb1.getCurrentnum() + (billOrder_s.getNum()+1-j));
                                            }else {
                                                pdb1.setCurrentnum(pdb1.getCurrentnum() + 1);
                                            }
                                            pdb1.addProduct(billOrder_s.getProductDataBean());
                                            break;
                                        }
                                    }
                                }
                                if (pdb.getFlag() == 4) {
                                    for (PromotionDetailBean pdb1 : pdbList_all) {
                                        if (pdb1.getMbillid().equals(pdb.getMbillid())) {
                                            if (billOrder_s.getNum()+1-j>0&&(billOrder_s.getNum()+1-j)<1) {
                                                pdb1.setCurrentnum(pdb1.getCurrentnum() + (billOrder_s.getNum()+1-j));
                                            }else {
                                                pdb1.setCurrentnum(pdb1.getCurrentnum() + 1);
                                            }
                                            pdb1.addProduct(billOrder_s.getProductDataBean());
                                            break;
                                        }
                                    }
                                }
                            }
                            List<PromotionDetailBean> pdbList_1 = billOrder_s.getPdbList();
                            // getPrice reads the counts just raised; its result is this unit's
                            // price, scaled below for a fractional last unit.
                            price1 = getPrice(billOrder_s.getProductDataBean(), pdbList_1);
                            if (billOrder_s.getNum()+1-j>0&&(billOrder_s.getNum()+1-j)<1) {
                                price1 = CalcUtils.multiply(Double.valueOf(price1), Double.valueOf(billOrder_s.getNum()+1-j));
                            }
                            if (billOrder_s.getProductDataBean().isPromotion()) {
                                billOrder_s.setInPromotion(true);//有一个促销商品就带促销标签
                            }
                            // A changePrice 2 discount caps the unit price: a promotion price of 9
                            // against sellprice 10 at discount 85 (8.5) gives 8.5.
                            if (billOrder_s.getProductDataBean().isChangePrice()==2){
                                double price2 = billOrder_s.getProductDataBean().getSellprice()*billOrder_s.getDiscount()/100.0;
                                if (billOrder_s.getNum()+1-j>0&&(billOrder_s.getNum()+1-j)<1){
                                    price2 = CalcUtils.multiply(Double.valueOf(price2), Double.valueOf(billOrder_s.getNum()+1-j));
                                }
                                if (price1>price2){
                                    price1 = price2;
                                }

                            }
                            rramt+=price1;
                            // Per-unit prices are stored by unit number for the second pass.
                            billOrder_s.getPriceMap().put(j,price1);

                        }

                    } else {
                        // With no details, one unit price times the quantity, e.g. 8.5 × 3 = 25.5.
                        price1 = getPrice(billOrder_s.getProductDataBean(), null);
                        if (billOrder_s.getProductDataBean().isChangePrice()==2){
                            double price2 = billOrder_s.getProductDataBean().getSellprice()*billOrder_s.getDiscount()/100.0;
                            if (price1>price2){
                                price1 = price2;
                            }

                        }
                        rramt = price1 * billOrder_s.getNum();
                    }

                    // Rounded to 2 decimals through GetNorNum before being stored.
                    billOrder_s.setRramt(GetNorNum.getNormalAmount(rramt,2));


                }
            }

        }
        // Second pass after an exact billtype 3 hit, which also scales promotion prices for a
        // fractional last unit. Example: 3 units at 10 with dcprice 8 and beginnum 3 first total
        // 10 + 10 + 8 = 28; this pass caps every unit at 8 and gives 24.
        if (index){
            for (int i = 0; i < adapter.getData().size(); i++) {
                BillOrder_s order_s = adapter.getData().get(i);
                order_s.setInPromotion(false);
                if (order_s.isPresentation()){
                    order_s.setRramt(0);
                }else {
                    if (order_s.getProductDataBean().isChangePrice()==1){
                        order_s.setRramt(order_s.getProductDataBean().getSellprice()*(order_s.getDiscount()/100.0)*order_s.getNum());
                    }else {
                        List<PromotionDetailBean> pdbList = order_s.getPdbList();
                        if (pdbList != null && pdbList.size() > 0) {
                            PromotionDetailBean pdb1 = null;
                            PromotionDetailBean pdb2 = null;
                            PromotionDetailBean pdb3 = null;
                            PromotionDetailBean pdb4 = null;
                            for (PromotionDetailBean pdb : pdbList) {
                                switch (pdb.getFlag()) {
                                    case 1://单品促销
                                        if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                            pdb1 = pdb;
                                            LogUtils.e("currentNum:::::...>>>"+pdb.getCurrentnum());
                                        }
                                        break;
                                    case 2://类别促销
                                        if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                            pdb2 = pdb;
                                            LogUtils.e("currentNum 2_1:::::...>>>"+pdb.getCurrentnum());
                                        }
                                        break;
                                    case 3://品牌促销
                                        if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                            pdb3 = pdb;
                                        }
                                        break;
                                    case 4://全场促销
                                        if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                            pdb4 = pdb;
                                        }
                                        break;
                                }
                            }
                            double rramt = 0;
                            for (double j = 1; j < order_s.getNum() + 1; j++) {
                                Double unitPrice = null;
                                if (pdb1 != null) {
                                    String productid = pdb1.getProductid();
                                    if (order_s.getProductDataBean().getProductid().equals(productid)) {
                                        double currentnum1 = 0;
                                        for (PromotionDetailBean pdb : pdbList_single) {
                                            if (pdb.getMbillid().equals(pdb1.getMbillid())) {
                                                currentnum1 = pdb.getCurrentnum();
                                                break;
                                            }
                                        }
                                        if (currentnum1 >= Double.parseDouble(pdb1.getBeginnum())) {
                                            pdb1.setAmoutPromotion(true);
                                            double price = order_s.getPriceMap().get(j);
                                            double price1 = Double.parseDouble(pdb1.getDcprice());
                                            // A fractional last unit takes that share of the
                                            // promotion price: 0.5 × 8 = 4.
                                            if (order_s.getNum() + 1 - j > 0 && (order_s.getNum() + 1 - j) < 1) {
                                                price1 = CalcUtils.multiply(Double.valueOf(price1), Double.valueOf(order_s.getNum() + 1 - j));
                                            }

                                            if (price>price1){
                                                price=price1;
                                            }
                                            // Among the applicable promotions, the lowest capped
                                            // price is kept for the unit.
                                            unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                            order_s.setInPromotion(true);
                                        }


                                    }
                                }


                                if (pdb2 != null) {
                                    String productcode = pdb2.getProductcode();
                                    if (productcode.equals(order_s.getProductDataBean().getTypeid())) {
                                        double currentnum1 = 0;
                                        for (PromotionDetailBean pdb : pdbList_sort) {
                                            if (pdb2.getMbillid().equals(pdb.getMbillid())) {
                                                currentnum1 = pdb.getCurrentnum();
                                                break;
                                            }
                                        }
                                        if (currentnum1 >= Double.parseDouble(pdb2.getBeginnum())) {
                                            pdb2.setAmoutPromotion(true);
                                            double price = order_s.getPriceMap().get(j);
                                            double price1 = pdb2.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                            if (order_s.getNum() + 1 - j > 0 && (order_s.getNum() + 1 - j) < 1) {
                                                price1 = CalcUtils.multiply(Double.valueOf(price1), Double.valueOf(order_s.getNum() + 1 - j));
                                            }

                                            if (price>price1){
                                                price=price1;
                                            }
                                            unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                            order_s.setInPromotion(true);
                                        }
                                    }
                                }


                                if (pdb3 != null) {
                                    String productname = pdb3.getProductname();
                                    if (productname.equals(order_s.getProductDataBean().getBrandname())) {
                                        double currentnum1 = 0;
                                        for (PromotionDetailBean pdb : pdbList_brand) {
                                            if (pdb3.getMbillid().equals(pdb.getMbillid())) {
                                                currentnum1 = pdb.getCurrentnum();
                                                break;
                                            }
                                        }
                                        if (currentnum1 >= Double.parseDouble(pdb3.getBeginnum())) {
                                            pdb3.setAmoutPromotion(true);
                                            double price = order_s.getPriceMap().get(j);
                                            double price1 = pdb3.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                            if (order_s.getNum() + 1 - j > 0 && (order_s.getNum() + 1 - j) < 1) {
                                                price1 = CalcUtils.multiply(Double.valueOf(price1), Double.valueOf(order_s.getNum() + 1 - j));
                                            }
                                            if (price>price1){
                                                price=price1;
                                            }
                                            unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                            order_s.setInPromotion(true);
                                        }
                                    }
                                }


                                if (pdb4 != null) {
                                    double currentnum1 = 0;
                                    for (PromotionDetailBean pdb : pdbList_all) {
                                        if (pdb4.getMbillid().equals(pdb.getMbillid())) {
                                            currentnum1 = pdb.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentnum1 >= Double.parseDouble(pdb4.getBeginnum())) {
                                        pdb4.setAmoutPromotion(true);
                                        double price = order_s.getPriceMap().get(j);
                                        double price1 = pdb4.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        if (order_s.getNum() + 1 - j > 0 && (order_s.getNum() + 1 - j) < 1) {
                                            price1 = CalcUtils.multiply(Double.valueOf(price1), Double.valueOf(order_s.getNum() + 1 - j));
                                        }
                                        if (price>price1){
                                            price=price1;
                                        }
                                        unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                        order_s.setInPromotion(true);
                                    }
                                }
                                if (unitPrice != null) {
                                    rramt += unitPrice;
                                    order_s.setRramt(rramt);
                                }
                            }

                        }
                    }
                }
            }
        }

    }



    /**
     * 扫码输入框获取焦点
     */
    private void getFocus() {
        // Clears the previous code so the next hardware scan is not appended to it;
        // dispatchKeyEvent reads the whole text on Enter.
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * Handles a hardware scanner that types into etScan and ends with Enter. On Enter key-down
     * with text, the code gets the same weight-barcode test as camera scans, then is resolved
     * online through searchProductFromServer, which refocuses etScan afterwards, or offline
     * through LitePal. Every Enter key-down is consumed, even with empty text; other keys go to
     * the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            String code = etScan.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                String weightScaleBarId = (String) SharedPreferencesUtils.get("DigitalScaleBarCodeId", "");
                if (TextUtils.isEmpty(weightScaleBarId)) {
                    //如果都没有这个id就按照16查询
                    weightScaleBarId = "16";
                }
                //判断是否是称重码
                int length = 13;
                String digitalScaleBarSelType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
                if ("2".equals(digitalScaleBarSelType)) {
                    length = 18;
                }
                boolean isWeightProduct = false;
                String originCode = code;
                //如果不是彩码就判断长度
                if (!ToolsUtils.isColorSizeVersion()) {
                    // The search code is the five digits after the two-digit prefix; originCode
                    // keeps the full text for weight and amount parsing.
                    if (originCode.length() == length && originCode.startsWith(weightScaleBarId)) {
                        code = originCode.substring(2, 7);
                        isWeightProduct = true;
                    }
                }

                // The Enter flag passed here makes the search callbacks return focus to etScan.
                if (netUseful) {//联网
                    searchProductFromServer(originCode, code, isWeightProduct, true);
                } else {//离线
                    // Offline lookup: an exact barcode match for weight codes, a substring match
                    // otherwise.
                    List<ProductResultBean> list = LitePal.where(isWeightProduct?"barcode= ?":"barcode like ?", isWeightProduct ? code : "%" + code + "%").find(ProductResultBean.class);
                    if (list != null && list.size() > 0) {
                        // Every match is prepared, by dialog or weight parsing, before the count
                        // is looked at. The first pricetype 4–7 match opens its dialog and ends
                        // the handling here without refocusing etScan.
                        for (ProductResultBean bean : list) {
                            if (bean.getPricetype() >= 4 && bean.getPricetype() <= 7) {
                                NumPriceDialog numPriceDialog = new NumPriceDialog(this, bean, bean.getPricetype(), new NumPriceCallBack<NumPriceBean>() {
                                    @Override
                                    public void sure(NumPriceBean numPriceBean) {
                                        if (bean.getPricetype() == 4) {
                                            try {
                                                bean.setQty(Double.parseDouble(numPriceBean.getNum()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (bean.getPricetype() == 5) {
                                            try {
                                                bean.setSellprice(Double.parseDouble(numPriceBean.getPrice()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (bean.getPricetype() == 6) {
                                            try {
                                                bean.setQty(Double.parseDouble(numPriceBean.getNum()));
                                                bean.setSellprice(Double.parseDouble(numPriceBean.getPrice()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (bean.getPricetype() == 7) {
                                            try {
                                                bean.setQty(CalcUtils.divideV2(Double.parseDouble(numPriceBean.getPrice()), bean.getSellprice()));
                                                bean.setAmt(Double.parseDouble(numPriceBean.getPrice()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        event(bean);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                numPriceDialog.show();
                                return true;
                            }
                            if (isWeightProduct&&(bean.getPricetype() == 2 || bean.getPricetype() == 3)) {
                                bean.setIsweightProduct(true);
                                String selType = (String) SharedPreferencesUtils.get("DigitalScaleBarSelType", "");
                                String amountPrecision = (String) SharedPreferencesUtils.get("DigitalScaleAmountPrecision", "");
                                String weightPrecision = (String) SharedPreferencesUtils.get("DigitalScaleWeightPrecision", "");
                                // Weight parsing as in onActivityResult: type "0" reads a weight,
                                // type "1" an amount, and for other types a code of at least 17
                                // characters yields weight, amount and a recomputed unit price.
                                if ("0".equals(selType)) {

                                    bean.setQty(CalcUtils.divide(Double.valueOf(Double.parseDouble(originCode.substring(7, 12))),
                                            Double.valueOf(BarcodeScaleUtils.getValue(weightPrecision)), 3, RoundingMode.HALF_UP));
                                    bean.setAmt(CalcUtils.multiply(Double.valueOf(bean.getQty()), Double.valueOf(bean.getSellprice())));
                                } else if ("1".equals(selType)) {
                                    double amt = CalcUtils.divide(Double.valueOf(Double.parseDouble(originCode.substring(7, 12))),
                                            Double.valueOf(BarcodeScaleUtils.getValue(amountPrecision)), 3, RoundingMode.HALF_UP);
                                    bean.setQty(CalcUtils.divideV2(amt, bean.getSellprice()));
                                    bean.setAmt(amt);
                                } else if (originCode.length() >= 17) {
                                    double num = CalcUtils.divide(Double.valueOf(Double.parseDouble(originCode.substring(7, 12))),
                                            Double.valueOf(BarcodeScaleUtils.getValue(weightPrecision)), 3, RoundingMode.HALF_UP);
                                    double price = CalcUtils.divideV2(Double.parseDouble(originCode.substring(12, 17)),
                                            BarcodeScaleUtils.getValue(amountPrecision));
                                    bean.setQty(num);
                                    bean.setAmt(price);
                                    bean.setSellprice(CalcUtils.divide(Double.valueOf(price), Double.valueOf(num), 3, RoundingMode.HALF_UP));
                                }
                            }
                        }
                        // Several matches with continuous scanning on open search; with it off
                        // nothing is added. A single match is added and, with continuous scanning,
                        // the camera scanner reopens after one second.
                        if (list.size() > 1&&"1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT","0"))){//多个相同商品并且连续扫描
                            SearchProduct_Retail_Activity.startSearchActivityForResult(this, RETAILPAY_REQUESTCODE, SearchProduct_Retail_Activity.RETAIL_JUMP_TYPE, memberDataBean, type);
                        }else if (list.size() == 1) {
                            event(list.get(0));

                            if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT","0"))){//连续扫描
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(ToolsUtils.isSunMiPhone()){
                                            startActivityForResult(new Intent(RetailPayActivity.this, MipcaActivityCapture.class), REQUEST_CODE);
                                        }else{
                                            startActivityForResult(new Intent(RetailPayActivity.this, MipcaActivityCapture.class), REQUEST_CODE);
                                        }
                                    }
                                },1000);

                            }

                        }
                    } else {
                        ToastUtils.showMessage("商品不存在");
                    }
                    // Focus returns to etScan after every offline lookup that did not open a
                    // dialog.
                    getFocus();
                }
            }
            // Returning true stops the Enter key from reaching the focused view.
            return true;
        }

        return super.dispatchKeyEvent(event);

    }

    /**
     * Main path for new bill lines. For each product it collects and filters promotion details as
     * initPromtions does and adds storewide detail rows for billtype 6 and 7. Then each unit is
     * counted into the accumulators, priced by getPrice and stored in the priceMap. Lines without
     * details take one price times the quantity. New lines go into the adapter before the optional
     * billtype 3 second pass, so that pass covers them too.
     */
    public void addNewProduct(List<ProductResultBean> searchResultBeans){
        ArrayList<BillOrder_s> billOrder_ss = new ArrayList<>();
        index=false;
        for (ProductResultBean bean : searchResultBeans) {

            // Quantity is 1 unless a pricetype 4–7 dialog or a weight barcode supplied one.
            double qty = 1;
            if (bean.getPricetype() >= 4 && bean.getPricetype() <= 7) {
                qty = bean.getQty();
            }
            if (bean.isIsweightProduct()) {
                qty = bean.getQty();
            }
            // 小数数量时多循环一次，最后一次按小数部分计
            double maxQty;
            // Example: qty 2.5 gives maxQty 3.5, so i runs 1, 2, 3 with remainders 2.5, 1.5 and
            // 0.5, and the third unit counts and costs half. qty 3 gives i = 1, 2, 3 with no
            // fraction.
            if ((int) qty == qty) {
                maxQty = qty;
            } else {
                maxQty = qty + 1;
            }
            List<PromotionDetailBean> pdbList = new ArrayList<>();
            // Same four detail sources and itemtype filter as getProductsPrice.
            List<PromotionDetailBean> pdbList1 = LitePal.where("productid=?", bean.getProductid()).find(PromotionDetailBean.class);
            List<PromotionDetailBean> pdbList2 = getPromotionDBofKind(bean);
            List<PromotionDetailBean> pdbList3 = null;
            if (bean.getBrandname()!=null){
                pdbList3 = LitePal.where("productname=?", bean.getBrandname()).find(PromotionDetailBean.class);
            }
            List<PromotionDetailBean> pdbList4 = LitePal.where("productid=?", "1").find(PromotionDetailBean.class);

            if (pdbList1 != null && pdbList1.size() > 0) {
                for (int i = 0; i < pdbList1.size(); i++) {
                    if (LitePal.where("billid=?",pdbList1.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 0) {
                        pdbList1.remove(i--);
                        continue;
                    }
                    pdbList1.get(i).setFlag(1);
                }
                pdbList.addAll(pdbList1);
            }
            if (pdbList2 != null && pdbList2.size() > 0) {
                for (int i = 0; i < pdbList2.size(); i++) {
                    if (LitePal.where("billid=?",pdbList2.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 1) {
                        pdbList2.remove(i--);
                        continue;
                    }
                    pdbList2.get(i).setFlag(2);
                }
                pdbList.addAll(pdbList2);
            }
            if (pdbList3 != null && pdbList3.size() > 0) {
                for (int i = 0; i < pdbList3.size(); i++) {
                    if (LitePal.where("billid=?",pdbList3.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 2) {
                        pdbList3.remove(i--);
                        continue;
                    }
                    pdbList3.get(i).setFlag(3);
                }
                pdbList.addAll(pdbList3);
            }
            if (pdbList4 != null && pdbList4.size() > 0) {
                for (int i = 0; i < pdbList4.size(); i++) {
                    if (LitePal.where("billid=?",pdbList4.get(i).getMbillid()).findFirst(PromotionBean.class).getItemtype() != 3) {
                        pdbList4.remove(i--);
                        continue;
                    }
                    pdbList4.get(i).setFlag(4);
                }

            }
            //添加全场订单折扣和满减的
            List<PromotionBean> promotionBeans = LitePal.findAll(PromotionBean.class);
            // Every stored header is scanned; storewide billtype 6 and 7 headers become flag-4
            // details so checkPromotionData can evaluate them for this line.
            for (PromotionBean promotionBean : promotionBeans) {
                if ((promotionBean.getBilltype() == 6 || promotionBean.getBilltype() == 7) && promotionBean.getItemtype() == 3) {
                    PromotionDetailBean pdb = new PromotionDetailBean();
                    pdb.setMbillid(promotionBean.getBillid());
                    pdb.setFlag(4);
                    pdbList4.add(pdb);
                }
            }
            if (pdbList4 != null && pdbList4.size() > 0) {
                pdbList.addAll(pdbList4);
            }
            // Created with price 0; rramt is worked out below and set near the end.
            BillOrder_s order_s = new BillOrder_s(bean, qty, 0);

            double rramt = 0;
            if (pdbList.size() > 0) {
                // Each pass merges the product's details into the accumulators again, so every
                // unit raises the matching counts by 1, or by the fraction on the last unit.
                for (double i = 1; i <= maxQty; i++) {

                    if (pdbList1 != null && pdbList1.size() > 0) {
                        if (pdbList_single.size() > 0) {
                            for (PromotionDetailBean pdb1 : pdbList1) {
                                boolean flag = true;
                                for (int j = 0; j < pdbList_single.size(); j++) {
                                    if (pdb1.getMbillid().equals(pdbList_single.get(j).getMbillid())) {
                                        flag = false;
                                        break;
                                    }
                                }
                                if (flag) {
                                    pdbList_single.add(pdb1);
                                }
                                for (PromotionDetailBean pdb2 : pdbList_single) {
                                    if (pdb2.getMbillid().equals(pdb1.getMbillid())) {

                                        // maxQty − i lies strictly between 0 and 1 only on the
                                        // fractional last unit; whole units add 1.
                                        if (maxQty-i>0&&(maxQty-i)<1) {
                                            pdb2.setCurrentnum(pdb2.getCurrentnum() + (maxQty-i));
                                        }else {
                                            pdb2.setCurrentnum(pdb2.getCurrentnum() + 1);
                                        }
                                        pdb2.addProduct(bean);
                                    }
                                }
                            }
                        } else {
                            pdbList_single.addAll(pdbList1);
                            for (PromotionDetailBean pdb : pdbList_single) {
                                if (maxQty-i>0&&(maxQty-i)<1){
                                    pdb.setCurrentnum(pdb.getCurrentnum() + (maxQty-i));
                                }else {
                                    pdb.setCurrentnum(pdb.getCurrentnum() + 1);
                                }

                                pdb.addProduct(bean);
                            }
                        }
                    }

                    if (pdbList2 != null && pdbList2.size() > 0) {
                        if (pdbList_sort.size() > 0) {
                            for (PromotionDetailBean pdb1 : pdbList2) {
                                boolean flag = true;
                                for (int j = 0; j < pdbList_sort.size(); j++) {
                                    if (pdb1.getMbillid().equals(pdbList_sort.get(j).getMbillid())) {
                                        flag = false;
                                        break;
                                    }
                                }
                                if (flag) {
                                    pdbList_sort.add(pdb1);
                                }
                                for (PromotionDetailBean pdb2 : pdbList_sort) {
                                    if (pdb2.getMbillid().equals(pdb1.getMbillid())) {
                                        if (maxQty-i>0&&(maxQty-i)<1) {
                                            pdb2.setCurrentnum(pdb2.getCurrentnum() + (maxQty-i));
                                        }else {
                                            pdb2.setCurrentnum(pdb2.getCurrentnum() + 1);
                                        }
                                        pdb2.addProduct(bean);
                                    }
                                }
                            }
                        } else {
                            pdbList_sort.addAll(pdbList2);
                            for (PromotionDetailBean pdb : pdbList_sort) {
                                if (maxQty-i>0&&(maxQty-i)<1){
                                    pdb.setCurrentnum(pdb.getCurrentnum() + (maxQty-i));
                                }else {
                                    pdb.setCurrentnum(pdb.getCurrentnum() + 1);
                                }
                                pdb.addProduct(bean);
                            }
                        }
                    }
                    if (pdbList3 != null && pdbList3.size() > 0) {
                        if (pdbList_brand.size() > 0) {
                            for (PromotionDetailBean pdb1 : pdbList3) {
                                boolean flag = true;
                                for (int j = 0; j < pdbList_brand.size(); j++) {
                                    if (pdb1.getMbillid().equals(pdbList_brand.get(j).getMbillid())) {
                                        flag = false;
                                        break;
                                    }
                                }
                                if (flag) {
                                    pdbList_brand.add(pdb1);
                                }
                                for (PromotionDetailBean pdb2 : pdbList_brand) {
                                    if (pdb2.getMbillid().equals(pdb1.getMbillid())) {
                                        if (maxQty-i>0&&(maxQty-i)<1) {
                                            pdb2.setCurrentnum(pdb2.getCurrentnum() + (maxQty-i));
                                        }else {
                                            pdb2.setCurrentnum(pdb2.getCurrentnum() + 1);
                                        }
                                        pdb2.addProduct(bean);
                                    }
                                }
                            }
                        } else {
                            pdbList_brand.addAll(pdbList3);
                            for (PromotionDetailBean pdb : pdbList_brand) {
                                if (maxQty-i>0&&(maxQty-i)<1){
                                    pdb.setCurrentnum(pdb.getCurrentnum() + (maxQty-i));
                                }else {
                                    pdb.setCurrentnum(pdb.getCurrentnum() + 1);
                                }
                                pdb.addProduct(bean);
                            }
                        }
                    }
                    if (pdbList4 != null && pdbList4.size() > 0) {
                        if (pdbList_all.size() > 0) {
                            for (PromotionDetailBean pdb1 : pdbList4) {
                                boolean flag = true;
                                for (int j = 0; j < pdbList_all.size(); j++) {
                                    if (pdb1.getMbillid().equals(pdbList_all.get(j).getMbillid())) {
                                        flag = false;
                                        break;
                                    }
                                }
                                if (flag) {
                                    pdbList_all.add(pdb1);
                                }
                                for (PromotionDetailBean pdb2 : pdbList_all) {
                                    if (pdb2.getMbillid().equals(pdb1.getMbillid())) {
                                        if (maxQty-i>0&&(maxQty-i)<1) {
                                            pdb2.setCurrentnum(pdb2.getCurrentnum() + (maxQty-i));
                                        }else {
                                            pdb2.setCurrentnum(pdb2.getCurrentnum() + 1);
                                        }
                                        pdb2.addProduct(bean);
                                    }
                                }
                            }
                        } else {
                            pdbList_all.addAll(pdbList4);
                            for (PromotionDetailBean pdb : pdbList_all) {
                                if (maxQty-i>0&&(maxQty-i)<1){
                                    pdb.setCurrentnum(pdb.getCurrentnum() + (maxQty-i));
                                }else {
                                    pdb.setCurrentnum(pdb.getCurrentnum() + 1);
                                }
                                pdb.addProduct(bean);
                            }
                        }
                    }
                    // Priced after this unit is counted, so thresholds take effect at the unit
                    // that reaches them.
                    double price = getPrice(bean,pdbList);
                    if (maxQty-i>0&&(maxQty-i)<1) {
                        price = CalcUtils.multiply(Double.valueOf(price), Double.valueOf(maxQty-i));
                    }

                    // Key i is the unit number, matching what the second pass reads back.
                    order_s.getPriceMap().put(i, price);
                    if (pdbList.size() > 0) {
                        if (bean.isPromotion()) {
                            order_s.setInPromotion(true);//有一个促销商品就带促销标签
                        }
                        order_s.setPdbList(pdbList);
                    }
                    rramt+=price;


                }

            }else {
                // Without promotion details, the getPrice base is used, capped by a changePrice 2
                // discount.
                double price1 = getPrice(order_s.getProductDataBean(), null);
                if (order_s.getProductDataBean().isChangePrice()==2){
                    double price2 = order_s.getProductDataBean().getSellprice()*order_s.getDiscount()/100.0;
                    if (price1>price2){
                        price1 = price2;
                    }

                }
                // For pricetype 7 without promotions, the line total is the entered amount held in
                // amt. It is used only when the unit price came out equal to sellprice; otherwise
                // the total is the unit price times the line quantity.
                if (order_s.getProductDataBean().getPricetype()==7){
                    rramt=price1==order_s.getProductDataBean().getSellprice()?order_s.getProductDataBean().getAmt():CalcUtils.multiplyV2(Double.valueOf(price1), Double.valueOf(order_s.getNum())).doubleValue();
                }else {
                    rramt = CalcUtils.multiplyV2(Double.valueOf(price1), Double.valueOf(order_s.getNum())).doubleValue();
                }
            }

            //最后一个商品就是追加滚动的那个标志商品
            if (bean==searchResultBeans.get(searchResultBeans.size()-1)){
                order_s.setFlag(true);
            }

            // rramt here is the sum of the per-unit prices, e.g. 10 + 10 + 8 = 28 for three units
            // with a threshold at the third.
            order_s.setRramt(rramt);
            billOrder_ss.add(order_s);
        }

        // Appended first, so the second pass below, which walks the adapter, includes these lines.
        adapter.addList(billOrder_ss);
        LogUtils.e("BillOrder_s chandu ：：："+adapter.getData().size());
        // Same second pass as in getAllPrice, without the isPresentation case.
        if (index) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                BillOrder_s order_s = adapter.getData().get(i);
                order_s.setInPromotion(false);
                if (order_s.getProductDataBean().isChangePrice()==1){
                    order_s.setRramt(order_s.getProductDataBean().getSellprice()*(order_s.getDiscount()/100.0)*order_s.getNum());
                }else {
                    List<PromotionDetailBean> pdbList = order_s.getPdbList();
                    if (pdbList != null && pdbList.size() > 0) {
                        PromotionDetailBean pdb1 = null;
                        PromotionDetailBean pdb2 = null;
                        PromotionDetailBean pdb3 = null;
                        PromotionDetailBean pdb4 = null;
                        for (PromotionDetailBean pdb : pdbList) {
                            switch (pdb.getFlag()) {
                                case 1:
                                    if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                        pdb1 = pdb;
                                        LogUtils.e("currentNum:::::...>>>"+pdb.getCurrentnum());
                                    }
                                    break;
                                case 2:
                                    if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                        pdb2 = pdb;
                                        LogUtils.e("currentNum 2_1:::::...>>>"+pdb.getCurrentnum());
                                    }
                                    break;
                                case 3:
                                    if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                        pdb3 = pdb;
                                    }
                                    break;
                                case 4:
                                    if (LitePal.where("billid=?",pdb.getMbillid()).findFirst(PromotionBean.class).getBilltype()==3) {
                                        pdb4 = pdb;
                                    }
                                    break;
                            }
                        }
                        double rramt = 0;
                        for (double j = 1; j < order_s.getNum() + 1; j++) {
                            Double unitPrice = null;
                            if (pdb1 != null) {
                                String productid = pdb1.getProductid();
                                if (order_s.getProductDataBean().getProductid().equals(productid)) {
                                    double currentnum1 = 0;
                                    for (PromotionDetailBean pdb : pdbList_single) {
                                        if (pdb.getMbillid().equals(pdb1.getMbillid())) {
                                            currentnum1 = pdb.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentnum1 >= Double.parseDouble(pdb1.getBeginnum())) {
                                        pdb1.setAmoutPromotion(true);
                                        double price = order_s.getPriceMap().get(j);
                                        double price1 = Double.parseDouble(pdb1.getDcprice());
                                        if (order_s.getNum() + 1 - j > 0 && (order_s.getNum() + 1 - j) < 1) {
                                            price1 = CalcUtils.multiply(Double.valueOf(price1), Double.valueOf(order_s.getNum() + 1 - j));
                                        }
                                        if (price>price1){
                                            price=price1;
                                        }
                                        unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                        order_s.setInPromotion(true);
                                    }


                                }
                            }


                            if (pdb2 != null) {
                                String productcode = pdb2.getProductcode();
                                if (productcode.equals(order_s.getProductDataBean().getTypeid())) {
                                    double currentnum1 = 0;
                                    for (PromotionDetailBean pdb : pdbList_sort) {
                                        if (pdb2.getMbillid().equals(pdb.getMbillid())) {
                                            currentnum1 = pdb.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentnum1 >= Double.parseDouble(pdb2.getBeginnum())) {
                                        pdb2.setAmoutPromotion(true);
                                        double price = order_s.getPriceMap().get(j);
                                        double price1 = pdb2.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        if (order_s.getNum() + 1 - j > 0 && (order_s.getNum() + 1 - j) < 1) {
                                            price1 = CalcUtils.multiply(Double.valueOf(price1), Double.valueOf(order_s.getNum() + 1 - j));
                                        }
                                        if (price>price1){
                                            price=price1;
                                        }
                                        unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                        order_s.setInPromotion(true);
                                    }
                                }
                            }


                            if (pdb3 != null) {
                                String productname = pdb3.getProductname();
                                if (productname.equals(order_s.getProductDataBean().getBrandname())) {
                                    double currentnum1 = 0;
                                    for (PromotionDetailBean pdb : pdbList_brand) {
                                        if (pdb3.getMbillid().equals(pdb.getMbillid())) {
                                            currentnum1 = pdb.getCurrentnum();
                                            break;
                                        }
                                    }
                                    if (currentnum1 >= Double.parseDouble(pdb3.getBeginnum())) {
                                        pdb3.setAmoutPromotion(true);
                                        double price = order_s.getPriceMap().get(j);
                                        double price1 = pdb3.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                        if (order_s.getNum() + 1 - j > 0 && (order_s.getNum() + 1 - j) < 1) {
                                            price1 = CalcUtils.multiply(Double.valueOf(price1), Double.valueOf(order_s.getNum() + 1 - j));
                                        }
                                        if (price>price1){
                                            price=price1;
                                        }
                                        unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                        order_s.setInPromotion(true);
                                    }
                                }
                            }


                            if (pdb4 != null) {
                                double currentnum1 = 0;
                                for (PromotionDetailBean pdb : pdbList_all) {
                                    if (pdb4.getMbillid().equals(pdb.getMbillid())) {
                                        currentnum1 = pdb.getCurrentnum();
                                        break;
                                    }
                                }
                                if (currentnum1 >= Double.parseDouble(pdb4.getBeginnum())) {
                                    pdb4.setAmoutPromotion(true);
                                    double price = order_s.getPriceMap().get(j);
                                    double price1 = pdb4.getDiscount() / 100.0 * order_s.getProductDataBean().getSellprice();
                                    if (order_s.getNum() + 1 - j > 0 && (order_s.getNum() + 1 - j) < 1) {
                                        price1 = CalcUtils.multiply(Double.valueOf(price1), Double.valueOf(order_s.getNum() + 1 - j));
                                    }
                                    if (price>price1){
                                        price=price1;
                                    }
                                    unitPrice = unitPrice == null || price < unitPrice ? price : unitPrice;
                                    order_s.setInPromotion(true);
                                }
                            }
                            if (unitPrice != null) {
                                rramt += unitPrice;
                                order_s.setRramt(rramt);
                            }
                        }

                    }
                }
            }
        }

        // Redraws the list and recounts the bottom bar once all totals are final.
        adapter.notifyDataSetChanged();
        checkBottomBarNum(getProductData());

    }

    /**
     * Umeng session tracking is paired: MobclickAgent.onResume here and MobclickAgent.onPause in
     * onPause.
     */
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

}
