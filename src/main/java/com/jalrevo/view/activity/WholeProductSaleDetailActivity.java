/*
 * Shows one product's bill records as a paged list, for either wholesale sales or purchase
 * stock-in, chosen by the int type read from the launching intent. onCreate must first read the
 * intent extras into fields, because label setup, the adapter and every query branch on type. It
 * then sets the header labels, wires the recycler with scroll-to-end paging, and, when a product
 * bean was passed, loads its image and info, looks up its prices and requests page one. The
 * six-slot filterConditions list (time bounds, bill type, counterparty id, staff id, bsid) and the
 * page counter are shared by the initial load, the filter screen result, the search button and
 * paging.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.adapter.WholeSaleStatisticsDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.StatementBillsBean;
import com.jalrevo.module.StatementStatisticsBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every request below is composed with bindUntilEvent(ActivityEvent.DESTROY), so its callbacks
 * stop being delivered once the activity is destroyed.
 */
public class WholeProductSaleDetailActivity extends YunBaseActivity {

    public static final String TAG = "WholeProductSaleDetailActivity";

    /**
     * Request code passed to the filter screen; onActivityResult accepts a result only when it
     * carries this code.
     */
    private static final int FILTER_CONDITIONS_REQUEST_CODE = 135;
    public static final int PURCHASE_PUT_REPERTORY = 1;    //采购入库
    /**
     * Any type other than these two values leaves the title empty and makes every load, search and
     * filter branch do nothing.
     */
    public static final int WHOLE_SALE = 0;        //批发销售

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tvInPrice)
    TextView tvInPrice;
    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.iv_product_icon)
    ImageView ivProductIcon;
    @BindView(R.id.tvBarCode)
    TextView tvBarCode;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvSpec)
    TextView tvSpec;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.rv_product_detail_list)
    RecyclerView rvProductDetailList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;

    private WholeSaleStatisticsDetailAdapter adapter;
    /**
     * Paging is 1-based; a page counts as full when the adapter holds exactly page * pagesize
     * rows, which is what allows the next request.
     */
    private int pagesize = 20;
    private int page = 1;
    private int type = 0;
    /**
     * Becomes true after the first non-empty result page has been offered to showProductIcon, so
     * the icon is refreshed from bill rows at most once.
     */
    private boolean showProductIcon = false;
    private boolean canSeeInPriceFlag;
    private double price;
    /**
     * Slot layout as read by the query methods: 0 start time, 1 end time, 2 bill type, 3 customer
     * or supplier id, 4 salesperson or buyer id, 5 bsid.
     */
    private List<String> filterConditions;
    private StatementStatisticsBean.DataBean bean;
    /**
     * Starts as the intent value and is overwritten from slot 5 of filterConditions each time a
     * query method runs with a non-empty filter list.
     */
    String bsid = null;
    private static final String TYPE = "type";
    private static final String BEAN = "bean";
    private static final String START_TIME = "start_time";
    private static final String END_TIME = "end_time";
    private static final String Bsid = "bsid";

    private String startTime;
    private String endTime;

    /**
     * Packs all five arguments under the key constants that initIntentData reads back; bean is
     * read back with getSerializableExtra.
     */
    public static void startActivity(YunBaseActivity activity, int type, StatementStatisticsBean.DataBean bean, String startTime, String endTime, String bsid) {
        Intent intent = new Intent(activity, WholeProductSaleDetailActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(BEAN, bean);
        intent.putExtra(START_TIME, startTime);
        intent.putExtra(END_TIME, endTime);
        intent.putExtra(Bsid, bsid);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_product_sale_detail);
        ButterKnife.bind(this);
        // initIntentData must run first, because initViews and initRecycler read type, and
        // initData needs bean and filterConditions.
        initIntentData();
        initViews();
        initRecycler();
        // initData runs after initRecycler, so the adapter already exists when a response arrives.
        initData();
    }

    @OnClick({R.id.backImageView, R.id.rightFunction2TextView, R.id.tv_search})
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

    private void clickFilterByConditions() {
        // The filter screen is opened in the mode that matches the current type; any other type
        // opens nothing.
        if (type == WHOLE_SALE) {
            StatementInnerConditionsFilterActivity.startActivityForResult(this, FILTER_CONDITIONS_REQUEST_CODE, StatementInnerConditionsFilterActivity.WHOLE);
        } else if (type == PURCHASE_PUT_REPERTORY) {
            StatementInnerConditionsFilterActivity.startActivityForResult(this, FILTER_CONDITIONS_REQUEST_CODE, StatementInnerConditionsFilterActivity.PURCHASE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Both the request code and the filter screen's own result code must match; a
            // cancelled or unrelated result is ignored.
            if (requestCode == FILTER_CONDITIONS_REQUEST_CODE && resultCode == StatementInnerConditionsFilterActivity.RESULT_CODE) {
                filterConditions = (List<String>) data.getSerializableExtra("filterConditions");
                // A reload happens only for a six-entry list, matching the six slots that the
                // query methods read by index.
                if (filterConditions != null && filterConditions.size() == 6) {
                    setList();
                }
            }

        }
    }

    private void clickSearch() {
        String keyword = etSearch.getText().toString().trim();
        // A non-empty keyword always restarts at page 1. The query methods read the bill number
        // straight from etSearch, so the trimmed text becomes the billno argument.
        if (!TextUtils.isEmpty(keyword)) {
            page = 1;
            if (type == WHOLE_SALE) {
                getWholeProductSaleDetailByMoreCond(getMoreCond(keyword));
            } else if (type == PURCHASE_PUT_REPERTORY) {
                getPurchaseProductPutRepertoryDetailByMoreCond(getMoreCond(keyword));
            }
        } else {
            // With an empty box, a reload happens only when the list is empty, for example after
            // clearing the text emptied the adapter through the TextWatcher.
            if (adapter.getItemCount() <= 0) {
                page = 1;
                if (type == WHOLE_SALE) {
                    getWholeProductSaleDetailByMoreCond(getMoreCond(""));
                } else if (type == PURCHASE_PUT_REPERTORY) {
                    getPurchaseProductPutRepertoryDetailByMoreCond(getMoreCond(""));
                }
            }
        }
    }

    private void setList() {
        // Resetting to page 1 makes the response replace the list instead of being appended to it.
        page = 1;
        if (type == WHOLE_SALE) {
            getWholeProductSaleDetailByMoreCond(getMoreCond(""));
        } else if (type == PURCHASE_PUT_REPERTORY) {
            getPurchaseProductPutRepertoryDetailByMoreCond(getMoreCond(""));
        }
    }

    private void initData() {
        // Without a product bean nothing is loaded, and the labels keep the zero placeholders that
        // initViews set.
        if (bean == null) {
            return;
        }
        initProductInfo();
        getProductPrice();

        if (type == WHOLE_SALE) {
            getWholeProductSaleDetailByMoreCond(getMoreCond(""));
        } else if (type == PURCHASE_PUT_REPERTORY) {
            getPurchaseProductPutRepertoryDetailByMoreCond(getMoreCond(""));
        }
    }

    private void getProductPrice() {
        // Looks up the product by its code with page 1 and page size 1, using the store id saved
        // in preferences (empty string when none is saved). Failures are ignored, so the
        // placeholder prices remain.
        RetrofitApi.getApi().searchProductV3(bean.getProductcode(), "0", null, null, null,
                1, 1, "1", (String) SharedPreferencesUtils.get("store_bs_id", ""),
                null, null, null, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<SearchProductRootBean>() {
            @Override
            public void onSuccess(SearchProductRootBean response) {
                handlerResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }


    private void handlerResponse(SearchProductRootBean response) {
        // Only the first search hit is used. The local bean shadows the field of the same name
        // inside this block.
        if (response != null && response.getData() != null) {
            List<ProductResultBean> list = response.getData().getList();
            if (list != null && list.size() > 0) {
                ProductResultBean bean = list.get(0);
                if (bean != null) {
                    if (type == WHOLE_SALE) {
                        // The purchase price is masked whenever canSeeInPriceFlag, read once in
                        // initViews, is false.
                        if (canSeeInPriceFlag) {
                            tvInPrice.setText("进价：" + bean.getInprice());
                        } else {
                            tvInPrice.setText("进价: ***");
                        }

                        // The reference price is the first non-zero of pfprice1, pfprice2 and
                        // pfprice3, falling back to sellprice; e.g. pfprice1 = 0 and pfprice2 =
                        // 12.5 shows 12.5, and all three at 0 shows sellprice.
                        if (bean.getPfprice1() != 0) {
                            tvSalePrice.setText("参考价：" + bean.getPfprice1());
                        } else if (bean.getPfprice2() != 0) {
                            tvSalePrice.setText("参考价：" + bean.getPfprice2());
                        } else if (bean.getPfprice3() != 0) {
                            tvSalePrice.setText("参考价：" + bean.getPfprice3());
                        } else {
                            tvSalePrice.setText("参考价：" + bean.getSellprice());
                        }
                    } else {
                        // Stock-in mode shows the retail price (sellprice) in place of a wholesale
                        // reference price.
                        tvSalePrice.setText("零售价：" + bean.getSellprice());
                        if (canSeeInPriceFlag) {
                            tvInPrice.setText("进价：" + bean.getInprice());
                        } else {
                            tvInPrice.setText("进价: ***");
                        }
                    }
                }
            }
        }
    }


    private void initProductInfo() {
        // The image address is a fixed host prefix plus the bean's imageurl, built even when
        // imageurl is blank. In that case the placeholder drawable stands in through the request
        // options.
        String img_url = "http://product-images.example/" + bean.getImageurl();

        // The Referer header is sent with each image request.
        GlideUrl url = new GlideUrl(img_url, new LazyHeaders.Builder()
                .addHeader("Referer", "http://android.shop.example/")
                .build());
        Glide.with(this)
                .load(url)
                .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                .into(ivProductIcon);
        // The tap-to-enlarge listener is attached only when imageurl is non-blank and longer than
        // 8 characters; otherwise tapping the icon does nothing.
        if (StringUtils.isNotBlank(bean.getImageurl())) {
            if (bean.getImageurl().length() > 8) {
                ivProductIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(WholeProductSaleDetailActivity.this, bean.getImageurl()));
            }
        }

        tvBarCode.setText("条码: " + bean.getProductcode());
        tvProductName.setText("品名: " + bean.getProductname());
        tvSpec.setText(ToolsUtils.setTextViewContent("规格：" + bean.getSpec()));
        tvUnit.setText(ToolsUtils.setTextViewContent("单位：" + bean.getUnit()));
    }

    //采购入库明细查询
    private void getPurchaseProductPutRepertoryDetailByCond(String cond) {
        // Loads the whole result in one request with no paging, so any non-empty list replaces the
        // adapter contents. A null list shows the failure toast, an empty list shows the no-bills
        // toast, and a null response or data shows no toast.
        showCustomDialog("查询单据中...");
        RetrofitApi.getApi().getPurchaseProductSaleBillsByCond("1", cond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<StatementBillsBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StatementBillsBean> response) {
                        if (response != null && response.getData() != null) {
                            List<StatementBillsBean.DataBean> data = response.getData().getData();
                            if (data != null && data.size() > 0) {
                                adapter.notifyListDataChange(data);
                            } else if (data == null) {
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

    //批发销售明细查询
    private void getWholeProductSaleDetailByCond(String cond) {
        // Same flow as the stock-in variant above, but against the wholesale bills endpoint.
        showCustomDialog("查询单据中...");
        RetrofitApi.getApi().getWholeProductSaleBillsByCond("1", cond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<StatementBillsBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StatementBillsBean> response) {
                        if (response != null && response.getData() != null) {
                            List<StatementBillsBean.DataBean> data = response.getData().getData();
                            if (data != null && data.size() > 0) {
                                adapter.notifyListDataChange(data);
                            } else if (data == null) {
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

    //采购入库明细查询
    private void getPurchaseProductPutRepertoryDetailByMoreCond(String moreCode) {
        // Taking the bill number from the search box on every call means scroll paging keeps
        // filtering by whatever text is in the box.
        String billno = etSearch.getText().toString().trim();
        // Type "1" is sent when there are no filter conditions. initIntentData always fills six
        // slots when an intent is present, so the usual value here is "2".
        String cond_type = "1";

        String start_time = "";
        String end_time = "";
        String billType = "";
        String supid = "";
        String buyerId = "";

        if (filterConditions != null && filterConditions.size() > 0) {
            start_time = filterConditions.get(0);
            end_time = filterConditions.get(1);
            billType = filterConditions.get(2);
            supid = filterConditions.get(3);
            buyerId = filterConditions.get(4);
            // Whenever filterConditions is non-empty, this replaces the bsid that came in the
            // intent with element 5. Element 5 starts as the intent bsid set in initIntentData.
            bsid = filterConditions.get(5);
            cond_type = "2";
        }

        // The progress dialog is dismissed on both success and failure, including the case where
        // the response or its data is null.
        showCustomDialog("查询单据中...");
        RetrofitApi.getApi().getPurchaseProductSaleBillsByMoreCondV2(page, pagesize, cond_type, billno, start_time, end_time, bsid, supid, billType, buyerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<StatementBillsBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StatementBillsBean> response) {
                        if (response != null && response.getData() != null) {
                            List<StatementBillsBean.DataBean> list = response.getData().getList();
                            if (list != null && list.size() > 0) {
                                // The icon comes from the first row of the first non-empty page
                                // only; later pages skip this step.
                                if (!showProductIcon) {
                                    showProductIcon(list.get(0).getImageurl());
                                }
                                showInPrice(list.get(0).getPrice());
                                // Page 1 replaces the list and later pages are appended. An empty
                                // later page shows the no-bills toast but keeps the rows already
                                // loaded.
                                if (page == 1) {
                                    adapter.notifyListDataChange(list);
                                } else {
                                    adapter.insertRepertoryList(list);
                                }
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

    //批发销售明细查询
    private void getWholeProductSaleDetailByMoreCond(String moreCode) {
        // Wholesale counterpart of the stock-in query. Slot 3 is sent as the customer id and slot
        // 4 as the salesperson id, and bsid is again overwritten from slot 5.
        String billno = etSearch.getText().toString().trim();
        String cond_type = "1";

        String start_time = "";
        String end_time = "";
        String customerId = "";
        String buyerId = "";

        if (filterConditions != null && filterConditions.size() > 0) {
            start_time = filterConditions.get(0);
            end_time = filterConditions.get(1);
            String billType = filterConditions.get(2);
            customerId = filterConditions.get(3);
            buyerId = filterConditions.get(4);
            bsid = filterConditions.get(5);
            cond_type = "2";
        }

        showCustomDialog("查询单据中...");
        // The response handling below matches the stock-in variant: the first page replaces, later
        // pages append, and the null and empty cases show different toasts.
        RetrofitApi.getApi().getWholeProductSaleBillsByMoreCondV2(page, pagesize, cond_type, billno, "", start_time, end_time, bsid, customerId, buyerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<StatementBillsBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StatementBillsBean> response) {
                        if (response != null && response.getData() != null) {
                            List<StatementBillsBean.DataBean> list = response.getData().getList();
                            if (list != null && list.size() > 0) {
                                if (!showProductIcon) {
                                    showProductIcon(list.get(0).getImageurl());
                                }
                                showInPrice(list.get(0).getPrice());
                                if (page == 1) {
                                    adapter.notifyListDataChange(list);
                                } else {
                                    adapter.insertRepertoryList(list);
                                }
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
     * Loads a new icon only for a non-empty url, but sets the flag in either case, so a first page
     * whose top row has no image also stops later icon updates.
     */
    private void showProductIcon(String imageurl) {
        if (!TextUtils.isEmpty(imageurl)) {
            String img_url = "http://product-images.example/" + imageurl;

            GlideUrl url = new GlideUrl(img_url, new LazyHeaders.Builder()
                    .addHeader("Referer", "http://android.shop.example/")
                    .build());
            Glide.with(this)
                    .load(url)
                    .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                    .into(ivProductIcon);
        }
        showProductIcon = true;
    }

    private void showInPrice(double price) {
    }

    /**
     * Builds a JSON object of condition keys to values. Keys hold column expressions with their
     * comparison operator, and the map's iteration order decides the key order in the JSON.
     */
    private String getMoreCond(String billNo) {
        Map<String, String> moreCond = new ArrayMap<>();
        // When the filter list is non-empty, the product bean must be non-null, because its name
        // is added as a like condition.
        if (filterConditions != null && filterConditions.size() > 0) {
            // Both date bounds are added whenever filters exist, even if the strings are empty;
            // the other slots are added only when non-empty.
            moreCond.put("CONVERT(varchar(10),a.createtime,120) >=", filterConditions.get(0));
            moreCond.put("CONVERT(varchar(10),a.createtime,120) <=", filterConditions.get(1));
            if (!TextUtils.isEmpty(filterConditions.get(2))) {
                moreCond.put("billtype", filterConditions.get(2));
            }
            if (!TextUtils.isEmpty(filterConditions.get(3))) {
                // Slot 3 maps to a customer key for wholesale and to a supplier key for stock-in,
                // and slot 4 likewise to salesperson or buyer. E.g. wholesale with slot 3 = "7"
                // and slot 4 empty adds only the customer entry with "7".
                if (type == WHOLE_SALE) {
                    moreCond.put("a.custid", filterConditions.get(3));
                } else if (type == PURCHASE_PUT_REPERTORY) {
                    moreCond.put("supid", filterConditions.get(3));
                }
            }
            if (!TextUtils.isEmpty(filterConditions.get(4))) {
                if (type == WHOLE_SALE) {
                    moreCond.put("saleid", filterConditions.get(4));
                } else if (type == PURCHASE_PUT_REPERTORY) {
                    moreCond.put("buyerid", filterConditions.get(4));
                }
            }

            moreCond.put("c.name like", bean.getProductname());
        }
        // The bill number is added only when non-empty, so getMoreCond("") carries no bill number
        // condition.
        if (!TextUtils.isEmpty(billNo)) {
            moreCond.put("billno like", billNo);
        }
        return new Gson().toJson(moreCond);
    }


    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with a null list and is told the type, so rows render for the current
        // mode.
        adapter = new WholeSaleStatisticsDetailAdapter(this, null, type);
        rvProductDetailList.setLayoutManager(linearLayoutManager);
        rvProductDetailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers whether the most recent scroll moved downward, so reaching the end by an
            // upward bounce does not trigger a load.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //当前状态为停止滑动状态SCROLL_STATE_IDLE时
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1)
                        && isSlidingToLast) {//判断是否滚到最后一行
                    //加载更多功能的代码
                    LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                    // Only a full set of pages asks for more: after page 1 with 20 rows, page
                    // becomes 2 and loads; if 37 rows are then held, 37 ≠ 40 and paging stops.
                    if (adapter.getItemCount() == page * pagesize) {
                        page++;
                        if (type == WHOLE_SALE) {
                            getWholeProductSaleDetailByMoreCond(getMoreCond(""));
                        } else if (type == PURCHASE_PUT_REPERTORY) {
                            getPurchaseProductPutRepertoryDetailByMoreCond(getMoreCond(""));
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any upward or zero vertical movement clears the flag.
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
        rvProductDetailList.setAdapter(adapter);
    }

    private void initViews() {
        // The permission is read once here; the price handler reuses this cached value.
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        // Zero placeholders stay visible until the price lookup in initData returns.
        if (type == WHOLE_SALE) {
            titleTextView.setText("销售单据详情");
            if (canSeeInPriceFlag) {
                tvInPrice.setText("进价：0");
            } else {
                tvInPrice.setText("进价: ***");
            }
            tvSalePrice.setText("参考价：0");
        } else if (type == PURCHASE_PUT_REPERTORY) {
            titleTextView.setText("入库单据详情");
            tvSalePrice.setText("零售价：0");
            if (canSeeInPriceFlag) {
                tvInPrice.setText("进价：0");
            } else {
                tvInPrice.setText("进价: ***");
            }
        }
        etSearch.setHint("输入单据号");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box empties the list at once; page is reset later, by the next
                // search or filter reload.
                if (TextUtils.isEmpty(s)) {
                    adapter.clearData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // A missing type extra defaults to 0, which is WHOLE_SALE.
            type = getIntent().getIntExtra(TYPE, 0);
            bean = (StatementStatisticsBean.DataBean) getIntent().getSerializableExtra(BEAN);
            startTime = getIntent().getStringExtra(START_TIME);
            endTime = getIntent().getStringExtra(END_TIME);
            bsid = getIntent().getStringExtra(Bsid);

            // Always builds all six slots, so queries run in filtered mode from the first load.
            filterConditions = new ArrayList<>();
            // When both bounds are empty, today's start-of-day and end-of-day times are used. If
            // only one is empty, both are still taken from the intent as given.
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
            // Slot 5 starts as the intent's bsid, so the first query sends the same bsid that came
            // in the intent.
            filterConditions.add(bsid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent's session tracking is paired across onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
