/*
 * Shows order summary statistics on one screen, for either wholesale orders or purchase orders,
 * chosen by an int extra read once at creation. Every query path (search button, Enter or F2 key,
 * camera scan result, hardware scanner message, filter screen result) ends in one of two Retrofit
 * calls. These calls share the activity's filter fields: quick mode, date range, category,
 * supplier, brand and bsid. A successful response fills the totals labels through setSumData and
 * replaces the adapter's list. onCreate must bind views and read the type before the views,
 * adapter and first query are set up, because each of those reads bound fields or branches on
 * type.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.WholeOrderStatisticsAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.FindSalesorderSummaryBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 批发订货单和采购订货单
 */
public class WholeOrderStatisticsActivity extends YunBaseActivity implements WholeOrderStatisticsAdapter.OnClickItemListener {
    /**
     * Log tag string; the key used for the order type extra is TYPE below.
     */
    public static final String TAG = "WholeSaleStatisticsActivity";
    private static final String TYPE = "type";

    /**
     * Request code for the conditions filter screen; onActivityResult reads the filter list only
     * when both this code and the filter screen's RESULT_CODE match.
     */
    private static final int FILTER_CONDITIONS_REQUEST_CODE = 135;
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    EditText etSearch;
    ImageView tvSearch;
    RecyclerView rvProductDetailList;

    ImageView ivScan;
    TextView tvSendCount;
    TextView tvWholeSaleCount;
    TextView tvWholeSaleMoney;
    TextView tvWholeBackCount;
    TextView tvWholeBackMoney;
    LinearLayout ll_backOrder;

    private WholeOrderStatisticsAdapter adapter;
    /**
     * 0 (Whole_Order) until initIntentData runs; values other than Whole_Order or Purchase_Order
     * leave the title unset and send no query.
     */
    private int type = 0;
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    public static final int Whole_Order = 0;
    public static final int Purchase_Order = 1;
    /**
     * Totals from the last response that had a non-empty list; setSumData reads it and assumes it
     * is non-null.
     */
    private FindSalesorderSummaryBean.DataBean.SumdataBean sumDataBean;
    /**
     * Query mode sent to both endpoints: "1" by default, "2" once the filter screen returns a
     * complete six-entry list, and back to "1" if a later result is incomplete.
     */
    private String quick = "1";
    /**
     * Kept after the filter screen returns so click() can pass its first two entries (start and
     * end time) to the detail screen.
     */
    private List<String> filterConditions;
    private String startdate;  //开始时间
    private String enddate;    //结束时间
    private String typeid;    //商品类别
    private String supid;     //供应商id
    private String brandname;
    private String bsid;
    /**
     * Read once in initViews; when false, the purchase order amount is shown as *** instead of a
     * number.
     */
    private boolean canSeeInPriceFlag;//拥有查看采购价权限

    /**
     * Opens this screen; type should be Whole_Order or Purchase_Order, and it is read back in
     * initIntentData under the TYPE key.
     */
    public static void startActivity(YunBaseActivity activity, int type) {
        Intent intent = new Intent(activity, WholeOrderStatisticsActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_sale_statistics);
        // Must run before initViews and initRecycler, because every view field is null until the
        // binding assigns it.
        ButterKnife.bind(this);
        // Type is read first because initRecycler, initViews and initData all branch on it.
        initIntentData();
        initViews();
        initRecycler();
        initData();
        // The return-order row is hidden for both types, so the return count and amount labels set
        // in initViews are not visible.
        ll_backOrder.setVisibility(View.GONE);
    }

    private void initIntentData() {
        if (getIntent() != null){
            // A missing extra falls back to 0, which is the wholesale screen.
            type = getIntent().getIntExtra(TYPE,0);
        }
    }

    private void initRecycler() {
        // The adapter starts with no data; the list arrives through notifyProductListChange after
        // the first successful query.
        adapter = new WholeOrderStatisticsAdapter(this,null,type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProductDetailList.setLayoutManager(linearLayoutManager);
        rvProductDetailList.setAdapter(adapter);
        adapter.setOnClickItemListener(this);

    }

    /**
     * Wired to four views by the binding class: back, filter, search icon and scan icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.rightFunction2TextView:
                clickFilterByConditions();
                break;
            case R.id.tv_search:
                // false means the search box is not refocused after the query, unlike searches
                // started by keys or scans.
                clickSearch(false);
                break;
            case R.id.iv_scan:
                clickScanProduct();
                break;
        }
    }

    /**
     * 按扫描键
     */
    private void clickScanProduct() {
        // Both branches open the camera capture screen with SCAN_PRODUCT_REQUEST_CODE; its barcode
        // returns through onActivityResult with result code 3.
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * 点击搜索框的搜索键
     */
    private void clickSearch(boolean onlyscan) {
        // Reads the trimmed text and clears the box before the query runs; an empty string is sent
        // as the keyword, just as initData does for the first load.
        String searchBarcodeOrName = etSearch.getText().toString().trim();
        etSearch.setText("");
        // Only types 0 and 1 query; any other type makes this method do nothing.
        if (type == Whole_Order){
           getWholeSaleByMoreCond(searchBarcodeOrName,onlyscan);
        }else if (type == Purchase_Order){
           getPurchasePutRepertoryByMoreCond(searchBarcodeOrName,onlyscan);
        }
    }

    /**
     * 点击筛选
     */
    private void clickFilterByConditions() {
        if (type == Whole_Order){
            StatementConditionsFilterActivity.startActivityForResult(this, FILTER_CONDITIONS_REQUEST_CODE, StatementConditionsFilterActivity.WHOLE);
        }else if (type == Purchase_Order){
            StatementConditionsFilterActivity.startActivityForResult(this, FILTER_CONDITIONS_REQUEST_CODE, StatementConditionsFilterActivity.PURCHASE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, for example when the opened screen is closed without a result, is
        // ignored for both request codes.
        if (data != null) {
            if (requestCode == FILTER_CONDITIONS_REQUEST_CODE && resultCode == StatementConditionsFilterActivity.RESULT_CODE) {
                // The extra is cast unchecked to a list of strings and only used when it has
                // exactly six entries.
                filterConditions = (List<String>) data.getSerializableExtra("filterConditions");
                // Entries by position: start time, end time, category, supplier, brand, bsid. An
                // incomplete list only resets quick to "1"; the date, category, supplier, brand
                // and bsid values from an earlier filter stay in place and are still sent.
                if (filterConditions != null && filterConditions.size() == 6) {
                    startdate = filterConditions.get(0);// 开始时间
                    enddate = filterConditions.get(1);// 结束时间
                    typeid = filterConditions.get(2); //商品类别
                    supid = filterConditions.get(3); // 供应商
                    brandname = filterConditions.get(4);
                    // A bsid entry of "0" is sent as an empty string; any other value is sent as
                    // given.
                    if (filterConditions.get(5).equals("0")) {
                        bsid = "";
                    } else {
                        bsid = filterConditions.get(5);
                    }
                    quick = "2";
                } else {
                   quick = "1";
                }
                // Re-runs the query with the new filters and whatever text is in the search box.
                clickSearch(false);
            }
            // Result code 3 marks a successful scan from the capture screen, with the barcode
            // under SCAN_RESULT.
            if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                String scan_result = data.getStringExtra("SCAN_RESULT");
                LogUtils.d("获取到的条形码--->>>" + scan_result);
                if (!TextUtils.isEmpty(scan_result)) {
                    LogUtils.d("搜索获取到的条形码--->>>" + scan_result);
                    // The scanned barcode goes straight to the query; the search box text is not
                    // read.
                    searchStatisticsFromServer(scan_result);
                } else {
                    ToastUtils.showMessage("未获取到该商品的信息");
                }
            }
        }
    }

    /**
     * 从服务器上获取某个商品的统计
     *
     * @param barcode 扫描到的条码
     */
    private void searchStatisticsFromServer(String barcode) {
        // true makes the query callbacks clear and refocus the search box so the next scan lands
        // there.
        if (type == Whole_Order){
            getWholeSaleByMoreCond(barcode,true);
        }else if (type == Purchase_Order){
            getPurchasePutRepertoryByMoreCond(barcode,true);
        }

    }
    /**
     * Purchase order summary query; unlike the wholesale call, it also sends the supplier id. The
     * loading dialog shown here is dismissed in both onSuccess and onFailure.
     */
    private void getPurchasePutRepertoryByMoreCond(String key, boolean istaomstype) {
        showCustomDialog("查询数据中...");
        RetrofitApi.getApi().findPurchasingOrderSummary("2", quick, key, startdate, enddate, brandname, typeid, supid, bsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<FindSalesorderSummaryBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<FindSalesorderSummaryBean>() {
                    @Override
                    public void onSuccess(FindSalesorderSummaryBean response) {
                        dismissCustomDialog();
                        // Three outcomes. A non-empty list updates the totals (when present) and
                        // the rows. A null list shows the server's retmsg. An empty list shows a
                        // not-found message. In the last two cases the previous rows and totals
                        // stay on screen.
                        if (response != null && response.getData() != null) {
                            List<FindSalesorderSummaryBean.DataBean.ListBean> alllist = response.getData().getList();
                            if (alllist != null && alllist.size() > 0) {
                                sumDataBean = response.getData().getSumdata();
                                if (sumDataBean != null) {
                                    setSumData();
                                }
                                adapter.notifyProductListChange(alllist);
                            } else {
                                if (alllist == null) {
                                    ToastUtils.showMessage(response.getRetmsg());
                                } else {
                                    ToastUtils.showMessage("没有找到相关的商品");
                                }
                            }
                        } else {
                            ToastUtils.showMessage("查询数据失败");
                        }
                        // Refocus happens only for scan and key searches, and here only on
                        // success.
                        if (istaomstype) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure, the dialog is closed and a message is shown; the previous
                        // rows and totals are kept.
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询数据失败");
                    }
                });
    }
    private void getWholeSaleByMoreCond(String condition, boolean onlyscantype) {
        showCustomDialog("查询数据中...");
        String isEmpId = SharedPreferencesUtil.getString("OPERID", "");
        String onlyLookSelf = (String) SharedPreferencesUtils.get("only_look_self", "");
        // Wholesale order summary query; it sends the same filter fields as the purchase query
        // except the supplier id.
        RetrofitApi.getApi().findSalesorderSummary("2", quick, condition, startdate, enddate, brandname, typeid, bsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<FindSalesorderSummaryBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<FindSalesorderSummaryBean>() {
                    @Override
                    public void onSuccess(FindSalesorderSummaryBean response) {
                        dismissCustomDialog();
                        if (response != null && response.getData() != null) {
                            List<FindSalesorderSummaryBean.DataBean.ListBean> alllist = response.getData().getList();
                            if (alllist != null && alllist.size() > 0) {
                                sumDataBean = response.getData().getSumdata();
                                if (sumDataBean != null) {
                                    setSumData();
                                }
                                adapter.notifyProductListChange(alllist);
                            } else {
                                if (alllist == null) {
                                    ToastUtils.showMessage(response.getRetmsg());
                                } else {
                                    ToastUtils.showMessage("没有找到相关的商品");
                                }
                            }
                        } else {
                            ToastUtils.showMessage("查询数据失败");
                        }
                        // Scan and key searches refocus the search box after both success and
                        // failure.
                        if (onlyscantype) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询数据失败");
                        if (onlyscantype) {
                            getFocus();
                        }
                    }
                });
    }
    private void initData() {
        // The first load covers today only, with quick "1" and no keyword, until the filter screen
        // supplies other dates.
        startdate = TimeUtils.getCurrentDayStart();// 开始时间默认当天开始 00:00:00
        enddate = TimeUtils.getCurrentDayEnd();// 结束时间默认当天结束 23:59:59
        if (type == Whole_Order){
            getWholeSaleByMoreCond("",false);
        }else if (type == Purchase_Order){
            getPurchasePutRepertoryByMoreCond("",false);
        }
    }

    /**
     * Clears and focuses the search box so keyboard-style scanner input goes into it for the next
     * search.
     */
    private void getFocus() {
        etSearch.setText("");
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
    }
    /**
     * Caller must check that sumDataBean is non-null. The order quantity and gift quantity are
     * always shown; for purchase orders the amount is masked without the purchase price
     * permission.
     */
    private void setSumData() {
        if (type == Whole_Order){
            tvWholeSaleCount.setText("订货数量：" + UIUtils.getNumDecimal(sumDataBean.getSumqty()));
            tvWholeSaleMoney.setText("订货金额：" + UIUtils.getAmtDecimal(sumDataBean.getSumamt()));
        }else if (type == Purchase_Order){
            tvWholeSaleCount.setText("订货数量：" + UIUtils.getNumDecimal(sumDataBean.getSumqty()));
            if (canSeeInPriceFlag) {
                tvWholeSaleMoney.setText("订货金额：" + UIUtils.getAmtDecimal(sumDataBean.getSumamt()));
            } else {
                tvWholeSaleMoney.setText("订货金额：***");
            }
        }
        tvSendCount.setText("赠送数量：" + UIUtils.getNumDecimal(sumDataBean.getSumpresentqty()));
    }
    private void initViews() {
        // Permission is read once, so a change while this screen is open is not reflected until it
        // is recreated.
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入商品条码/自编码/拼音简码/辅助条码");
        ivScan.setVisibility(View.VISIBLE);
        if (type == Whole_Order){
            // Labels show zero totals until the first response with data arrives.
            tvWholeSaleCount.setText("订货数量：" + UIUtils.getNumDecimal(0.0));
            tvWholeSaleMoney.setText("订货金额：" + UIUtils.getAmtDecimal(0.0));
            titleTextView.setText("批发订货统计");
        }else if (type == Purchase_Order){
            titleTextView.setText("采购订货统计");
            tvWholeSaleCount.setText("订货数量：" + UIUtils.getNumDecimal(0.0));
            tvWholeSaleMoney.setText("订货金额：" + UIUtils.getAmtDecimal(0.0));
        }
        tvWholeBackCount.setText("退货数量：" + UIUtils.getNumDecimal(0.0));
        tvWholeBackMoney.setText("退货金额：" + UIUtils.getAmtDecimal(0.0));
        tvSendCount.setText("赠送数量：" + UIUtils.getNumDecimal(0.0));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void click(FindSalesorderSummaryBean.DataBean.ListBean listBean) {
            if (filterConditions != null && filterConditions.size() > 1){
                WholeOrPurchaseOrderDetailActivity.startActivity(this, type,listBean, filterConditions.get(0), filterConditions.get(1),bsid);
            }else{
                WholeOrPurchaseOrderDetailActivity.startActivity(this, type,listBean, "", "", null);
            }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event first moves focus to the search box, so scanner keystrokes are typed
        // into it before Enter or F2 starts the search.
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        /**脖子右侧** 回车 ***/
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            clickSearch(true);

            return true;

        }
        // F2 key down searches the same way as Enter.
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            clickSearch(true);

            return true;

        }
        // F2 key up clears the box again and is consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2
                && event.getAction() == KeyEvent.ACTION_UP) {
            etSearch.setText("");
            return true;

        }

        // For other keys, OBMConnect decides whether the event starts a scanner read; the result
        // arrives later on obmhandler, and the event still goes to the default handling.
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(obmhandler);
        }
        return super.dispatchKeyEvent(event);
    }
    /**
     * Created with the main thread's looper when the activity is constructed, so scanner results
     * are handled on the UI thread. msg.obj is expected to be the scanned code as a String; blank
     * values are ignored.
     */
    private Handler obmhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String sku = (String) msg.obj;
            if (StringUtils.isNotBlank(sku)) {
                //声音提醒
                OBMConnect.playVioce(WholeOrderStatisticsActivity.this);
                // The code is put into the search box because clickSearch reads the query text
                // from there, then trims and clears it.
                etSearch.setText(sku);
                clickSearch(true);
            }
            return false;
        }
    });
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause below so analytics records this screen's visible time.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
