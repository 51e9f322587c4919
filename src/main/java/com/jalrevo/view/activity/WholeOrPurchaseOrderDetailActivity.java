/*
 * Shows one product's order or stock-in detail statistics. A launcher packs a mode, the summary
 * row, a time range and a bsid into an Intent, and onCreate reads them, binds views, sets up the
 * list and fires the first query. The mode chooses between the customer-side and supplier-side
 * detail requests, and it also sets the title, labels and price text. The query parameters live in
 * shared fields (startdate, enddate, custid, supid, saleid, quick, bsid), which the filter
 * screen's result overwrites before the search runs again. A separate product lookup fills the
 * price header, and each of the three network calls is bound to the activity's DESTROY event.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.adapter.WholeOrPurchaseOrderStatisticsDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.FindPurchasingOrderDetailBean;
import com.jalrevo.module.FindSalesorderSummaryBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 批发/进货 订货/入库 单据 明细统计
 */
public class WholeOrPurchaseOrderDetailActivity extends YunBaseActivity {
    public static final String TAG = "WholeProductSaleDetailActivity";
    /**
     * Intent extra keys; startActivity writes them and initIntentData reads them back.
     */
    private static final String TYPE = "type";
    /**
     * Mode values read from the TYPE extra. Any other int matches no branch, so no query runs and
     * the title keeps its layout text.
     */
    public static final int WHOLE_SALE = 0;
    public static final int PURCHASE_PUT_REPERTORY = 1;
    /**
     * WHOLE_SALE is also the fallback when the TYPE extra is absent.
     */
    private int type = WHOLE_SALE;
    private static final String BEAN = "bean";
    private static final String START_TIME = "start_time";
    private static final String END_TIME = "end_time";
    private static final String Bsid = "Bsid";
    /**
     * Tags the filter screen launch so that onActivityResult accepts only that screen's result.
     */
    private static final int FILTER_CONDITIONS_REQUEST_CODE = 0X87;
    /**
     * View fields assigned by the generated binding class and nulled again when it unbinds.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    TextView tvProductName;
    TextView tvBarCode;
    TextView tvUnit;
    TextView tvSpec;
    TextView tvSalePrice;
    TextView tvInPrice;
    EditText etSearch;
    ImageView tvSearch;
    RecyclerView rvProductDetailList;
    ImageView ivProductIcon;
    private WholeOrPurchaseOrderStatisticsDetailAdapter adapter;
    /**
     * Set once in initViews; when false, every in-price text is masked instead of showing a
     * number.
     */
    private boolean canSeeInPriceFlag;//进价可见

    /**
     * Stays false until the first non-empty detail list reaches showProductIcon, so later searches
     * do not reload the header image.
     */
    private boolean showProductIcon = false;//商品图标是否显示的标记
    private String saleid;//员工id
    private String custid;//客户id
    private String supid;//供应商id
    /**
     * Summary row that supplies the code, name, size, unit and image path; when null, initData
     * returns before any query.
     */
    private FindSalesorderSummaryBean.DataBean.ListBean bean;
    /**
     * Raw intent times, used only to seed filterConditions.
     */
    private String startTime;
    private String endTime;
    private String bsid;
    /**
     * Date range actually sent with each detail query; initData resets it to the current day.
     */
    private String startdate;
    private String enddate;
    /**
     * Starts as "1" and becomes "2" once a filter result is applied or bsid is non-null; nothing
     * sets it back.
     */
    private String quick = "1";
    /**
     * Holds five entries from initIntentData until a six-entry list from the filter screen
     * replaces it.
     */
    private List<String> filterConditions;//筛选条件
    private double price;

    /**
     * Packs the mode, summary row, time range and bsid for initIntentData; the row is read back
     * with getSerializableExtra and a cast.
     */
    public static void startActivity(YunBaseActivity context, int type, FindSalesorderSummaryBean.DataBean.ListBean bean, String startTime, String endTime, String bsid) {
        Intent intent = new Intent(context, WholeOrPurchaseOrderDetailActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(BEAN, bean);
        intent.putExtra(START_TIME, startTime);
        intent.putExtra(END_TIME, endTime);
        intent.putExtra(Bsid, bsid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_product_sale_detail);
        // Binding must come before initViews, which writes to the views. initIntentData runs first
        // because type picks the labels, and initRecycler must precede initData because the query
        // callbacks use the adapter.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    /**
     * Called by the binding's debounced listeners for the back icon, the filter text and the
     * search icon.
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
                clickSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the filter screen in the matching mode; its result comes back through onActivityResult
     * with FILTER_CONDITIONS_REQUEST_CODE.
     */
    private void clickFilterByConditions() {
        if (type == WHOLE_SALE) {
            StatementInnerConditionsFilterActivity.startOrderActivityForResult(this, FILTER_CONDITIONS_REQUEST_CODE, StatementInnerConditionsFilterActivity.WHOLE, true);
        } else if (type == PURCHASE_PUT_REPERTORY) {
            StatementInnerConditionsFilterActivity.startOrderActivityForResult(this, FILTER_CONDITIONS_REQUEST_CODE, StatementInnerConditionsFilterActivity.PURCHASE, true);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the filter screen returns without data, the current query fields stay as they are.
        if (data != null) {
            if (requestCode == FILTER_CONDITIONS_REQUEST_CODE && resultCode == StatementInnerConditionsFilterActivity.RESULT_CODE) {
                filterConditions = (List<String>) data.getSerializableExtra("filterConditions");
                // Only a list of exactly six entries is applied. Entries 0 and 1 become the date
                // range, entry 3 fills both custid and supid, and entry 4 fills saleid.
                if (filterConditions != null && filterConditions.size() == 6) {
                    startdate = filterConditions.get(0);
                    enddate = filterConditions.get(1);
                    custid = filterConditions.get(3);
                    supid = filterConditions.get(3);
                    saleid = filterConditions.get(4);
                    quick = "2";

                    // Runs the search again with the new fields and whatever document number is
                    // currently typed.
                    clickSearch();
                }
            }
        }
    }

    /**
     * The trimmed text is sent as the document-number condition; an empty box sends "".
     */
    private void clickSearch() {
        String str = etSearch.getText().toString().trim();
        if (type == WHOLE_SALE) {
            getWholeProductSaleDetailByMoreCond(str);
        } else if (type == PURCHASE_PUT_REPERTORY) {
            getPurchaseProductPutRepertoryDetailByMoreCond(str);

        }
    }

    private void initData() {
        if (bean == null) {
            return;
        }
        // The first query always covers the current day from TimeUtils, whatever times came in the
        // intent.
        startdate = TimeUtils.getCurrentDayStart();
        enddate = TimeUtils.getCurrentDayEnd();
        initProductInfo();
        getProductPrice();//获取商品的价格
        if (type == WHOLE_SALE) {
            getWholeProductSaleDetailByMoreCond("");
        } else if (type == PURCHASE_PUT_REPERTORY) {
            getPurchaseProductPutRepertoryDetailByMoreCond("");

        }
    }

    /**
     * 查询商品价格并直接显示出来
     */
    private void getProductPrice() {
        // Looks up the product by its barcode with the store id saved in shared preferences.
        // Failure is silent, so the zero placeholders set in initViews stay visible.
        RetrofitApi.getApi().searchProductV3(bean.getCode(), "0", null, null, null, 1, 1, "1", (String) SharedPreferencesUtils.get("store_bs_id", ""), null, null, null, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean searchProductRootBean) {
                        handlerResponse(searchProductRootBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Uses only the first hit. In wholesale mode the reference price is the first non-zero of
     * pfprice1, pfprice2 and pfprice3, falling back to sellprice. For example, pfprice1 = 0 and
     * pfprice2 = 12.5 shows 12.5. Stock-in mode shows sellprice as the retail price.
     */
    private void handlerResponse(SearchProductRootBean searchProductRootBean) {
        if (searchProductRootBean == null || searchProductRootBean.getData() == null) {
            return;
        }
        List<ProductResultBean> list = searchProductRootBean.getData().getList();
        if (list != null && list.size() > 0) {
            ProductResultBean productResultBean = list.get(0);
            if (productResultBean != null) {
                if (type == WHOLE_SALE) {
                    if (canSeeInPriceFlag) {
                        tvInPrice.setText("进价："+ productResultBean.getInprice());
                    } else {
                        tvInPrice.setText("进价: ***");
                    }
                    if (productResultBean.getPfprice1() != 0) {
                        tvSalePrice.setText("参考价：" + productResultBean.getPfprice1());
                    } else if (productResultBean.getPfprice2() != 0) {
                        tvSalePrice.setText("参考价：" + productResultBean.getPfprice2());
                    } else if (productResultBean.getPfprice3() != 0) {
                        tvSalePrice.setText("参考价：" + productResultBean.getPfprice3());
                    } else {
                        tvSalePrice.setText("参考价："+productResultBean.getSellprice());
                    }
                } else {
                    tvSalePrice.setText("零售价："+productResultBean.getSellprice());
                    if (canSeeInPriceFlag) {
                        tvInPrice.setText("进价："+ productResultBean.getInprice());
                    } else {
                        tvInPrice.setText("进价: ***");
                    }
                }
            }
        }
    }

    private void initProductInfo() {
        // Loads the image path from the summary row under the image host prefix and sends a
        // Referer header with the request. The same placeholder icon covers loading and errors,
        // including a blank path.
        GlideUrl glideUrl = new GlideUrl("http://pictures.example/" + bean.getImageurl(), new LazyHeaders.Builder()
                .addHeader("Referer", "http://app.example/")
                .build());
        Glide.with(this).load(glideUrl).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(ivProductIcon);
        // The tap-to-enlarge listener is attached only when the path is not blank and is longer
        // than 8 characters.
        if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
            ivProductIcon.setOnClickListener(v -> {
                LargePicActivity.startCurrActivity(this, bean.getImageurl());
            });
        }
        tvBarCode.setText("条码: " + bean.getCode());
        tvProductName.setText("品名: " + bean.getName());
        tvSpec.setText(ToolsUtils.setTextViewContent("规格：" + bean.getSize()));
        tvUnit.setText(ToolsUtils.setTextViewContent("单位：" + bean.getUnit()));
    }

    /**
     * 进货单据统计明细
     *
     * @param cond 搜索的单据号
     */
    private void getPurchaseProductPutRepertoryDetailByMoreCond(String cond) {
        // A non-null bsid forces quick to "2" before every query.
        if (bsid != null) {
            quick = "2";
        }
        // The progress dialog opens before the request and is dismissed in both onSuccess and
        // onFailure.
        showCustomDialog("查询单据中...");
        RetrofitApi.getApi().supfindPurchasingOrderDetails("2", quick, cond, startdate, enddate, supid, saleid, bsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<FindPurchasingOrderDetailBean>() {
                    @Override
                    public void onSuccess(FindPurchasingOrderDetailBean findPurchasingOrderDetailBean) {
                        // A null response or null data only closes the dialog. A null list shows
                        // the failure toast. An empty list shows the not-found toast and leaves
                        // the previous rows in the adapter. A non-empty list replaces the rows
                        // and, the first time only, loads the first row's image.
                        if (findPurchasingOrderDetailBean != null && findPurchasingOrderDetailBean.getData() != null) {
                            List<FindPurchasingOrderDetailBean.DataBean.ListBean> list = findPurchasingOrderDetailBean.getData().getList();
                            if (list != null && list.size() > 0) {
                                if (!showProductIcon) {
                                    showProductIcon(list.get(0).getImageurl());
                                }
                                showInPrice(list.get(0).getPrice());

                                adapter.notifyListDataChange(list);
                            } else if (list == null) {
                                ToastUtils.showMessage("获取单据失败");
                            } else {
                                ToastUtils.showMessage("未获取到单据");
                            }
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取单据失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void showInPrice(double price) {
    }

    /**
     * 批发销售统计明细
     *
     * @param cond 搜索的单据号
     */
    private void getWholeProductSaleDetailByMoreCond(String cond) {
        // Same flow as the stock-in query, but sends custid where that query sends supid.
        if (bsid != null) {
            quick = "2";
        }
        showCustomDialog("查询单据中...");
        RetrofitApi.getApi().custfindPurchasingOrderDetails("2", quick, cond, startdate, enddate, custid, saleid, bsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<FindPurchasingOrderDetailBean>() {
                    @Override
                    public void onSuccess(FindPurchasingOrderDetailBean findPurchasingOrderDetailBean) {
                        if (findPurchasingOrderDetailBean != null && findPurchasingOrderDetailBean.getData() != null) {
                            List<FindPurchasingOrderDetailBean.DataBean.ListBean> list = findPurchasingOrderDetailBean.getData().getList();
                            if (list != null && list.size() > 0) {
                                if (!showProductIcon) {
                                    showProductIcon(list.get(0).getImageurl());
                                }
                                showInPrice(list.get(0).getPrice());

                                adapter.notifyListDataChange(list);
                            } else if (list == null) {
                                ToastUtils.showMessage("获取单据失败");
                            } else {
                                ToastUtils.showMessage("未获取到单据");
                            }
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取单据失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * An empty url keeps the current image, yet the flag is still set, so only the first non-empty
     * result list ever tries to load one.
     */
    private void showProductIcon(String imageurl) {
        if (!TextUtils.isEmpty(imageurl)) {

            GlideUrl glideUrl = new GlideUrl("http://pictures.example/" + imageurl, new LazyHeaders.Builder()
                    .addHeader("Referer", "http://app.example/")
                    .build());
            Glide.with(this).load(glideUrl).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(ivProductIcon);
        }
        showProductIcon = true;
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with no rows; it receives type so it can render either mode.
        adapter = new WholeOrPurchaseOrderStatisticsDetailAdapter(this, null, type);
        rvProductDetailList.setLayoutManager(layoutManager);
        rvProductDetailList.setAdapter(adapter);
    }

    private void initViews() {
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        // Zero placeholders stay on screen until handlerResponse replaces them with the product's
        // prices.
        if (type == WHOLE_SALE) {
            titleTextView.setText("订货单据详情");
            if (canSeeInPriceFlag) {
                tvInPrice.setText("进价："+ 0);
            } else {
                tvInPrice.setText("进价: ***");
            }
            tvSalePrice.setText("参考价："+"0");
        } else if (type == PURCHASE_PUT_REPERTORY) {
            titleTextView.setText("入库单据详情");
            tvSalePrice.setText("零售价："+ 0);
            if (canSeeInPriceFlag) {
                tvInPrice.setText("进价："+0);
            } else {
                tvInPrice.setText("进价: ***");
            }
        }
        etSearch.setHint("输入单据号");
        // Clearing the box empties the list without sending a query; typing alone never searches,
        // because that waits for a tap on the search icon.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    adapter.clearData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Seeds filterConditions with five entries: start, end and three blanks. When both time extras
     * are empty, the range is today from 00:00:00 to 23:59:59; if only one is empty, both raw
     * values are kept.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, WHOLE_SALE);
            bean = (FindSalesorderSummaryBean.DataBean.ListBean) getIntent().getSerializableExtra(BEAN);
            startTime = getIntent().getStringExtra(START_TIME);
            endTime = getIntent().getStringExtra(END_TIME);
            bsid = getIntent().getStringExtra(Bsid);
            filterConditions = new ArrayList<>();
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                filterConditions.add(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd) + " 00:00:00");
                filterConditions.add(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd) + " 23:59:59");
            } else {
                filterConditions.add(startTime);
                filterConditions.add(endTime);
            }
            filterConditions.add("");
            filterConditions.add("");
            filterConditions.add("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session hooks are paired here and in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
