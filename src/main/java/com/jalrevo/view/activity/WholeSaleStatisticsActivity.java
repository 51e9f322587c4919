/*
 * Shows per-product statistics in one of two modes chosen by the launch intent: sales (type 0) or
 * goods-received (type 1). Totals sit at the top and a paged product list sits below. Each request
 * builds its parameters from the search box, from today's day bounds or from the filter list
 * returned by the filter screen. It then calls the matching Retrofit endpoint off the main thread
 * and, on success, sets the totals and either replaces the list (page 1) or appends to it. A
 * search starts from the search button, an Enter or F2 key from a scanner, a barcode pushed
 * through the OBM handler, or a camera scan result. Tapping a row opens the per-product detail
 * screen with the active date range and bsid.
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
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.WholeSaleStatisticsAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.StatementStatisticsBean;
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
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's row click callback so that the adapter set up in initRecycler reports
 * taps back to click().
 */
public class WholeSaleStatisticsActivity extends YunBaseActivity implements WholeSaleStatisticsAdapter.OnClickItemListener {

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_whole_sale_count)
    TextView tvWholeSaleCount;
    @BindView(R.id.tv_whole_sale_money)
    TextView tvWholeSaleMoney;
    @BindView(R.id.tv_whole_back_count)
    TextView tvWholeBackCount;
    @BindView(R.id.tv_whole_back_money)
    TextView tvWholeBackMoney;
    @BindView(R.id.tv_send_count)
    TextView tvSendCount;
    @BindView(R.id.rv_product_detail_list)
    RecyclerView rvProductDetailList;

    /**
     * Read once in initViews; when false, goods-received amounts in the totals show as *** instead
     * of numbers, while sales amounts ignore it.
     */
    private boolean canSeeInPriceFlag;

    public static final String TAG = "WholeSaleStatisticsActivity";

    /**
     * Totals from the most recent response that had rows; setSumData reads this field, so it is
     * assigned just before each setSumData call.
     */
    private StatementStatisticsBean.SumdataBean sumDataBean;
    /**
     * 筛选条件集合
     */
    private List<String> filterConditions;

    /**
     * Mode read from the intent in initIntentData, defaulting to the sales mode when the extra is
     * missing; it must be set before initViews and initRecycler run because both branch on it.
     */
    private int type = 0; //0 进入商品销售统计 1 进入商品入库统计
    /**
     * 区分进入商品销售统计还是商品入库统计
     */
    public static final int WHOLE_SALE = 0;
    /**
     * Any value other than these two constants leaves the title unset and makes the request
     * branches throughout the class do nothing.
     */
    public static final int PURCHASE_PUT_REPERTORY = 1;

    /**
     * 扫描获取商品信息
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;

    /**
     * Created in initRecycler with no initial rows; its item count drives both the empty-list
     * check in clickSearch and the page check in the scroll listener.
     */
    private WholeSaleStatisticsAdapter adapter;

    /**
     * Intent extra key shared by startActivity and initIntentData.
     */
    private final static String TYPE = "type";

    /**
     * Page size and 1-based page number sent with every MoreCond request; page is increased only
     * by the scroll listener and decides whether a response replaces the list or appends to it.
     */
    private int pagesize = 20;
    private int page = 1;

    /**
     * Set from filter entry 5 by the MoreCond requests, with "0" mapped to an empty string; it
     * stays null until filters are applied and keeps its last value between requests.
     */
    private String bsid;

    /**
     * 开启筛选条件界面请求码
     */
    private static final int FILTER_CONDITIONS_REQUEST_CODE = 135;

    /**
     * Receives barcodes from OBMConnect.scan, started in dispatchKeyEvent, and ignores a blank
     * result. Returning false lets the Handler's own handleMessage run as well, as
     * Handler.Callback defines.
     */
    private Handler obmhandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String barCodeResult = (String) msg.obj;
            if (StringUtils.isNotBlank(barCodeResult)) {
                OBMConnect.playVioce(WholeSaleStatisticsActivity.this);
                // The code is put in the search box before clickSearch, because clickSearch reads
                // the box and then clears it.
                etSearch.setText(barCodeResult);
                //模拟回车点击搜索
                clickSearch(true);
            }
            return false;
        }
    });

    /**
     * Launch helper; the caller passes WHOLE_SALE or PURCHASE_PUT_REPERTORY, which is read back in
     * initIntentData.
     */
    public static void startActivity(YunBaseActivity activity, int type) {
        Intent intent = new Intent(activity, WholeSaleStatisticsActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_sale_statistics);
        ButterKnife.bind(this);
        // Order matters: views must be bound first, type must be read before the views and adapter
        // are set up, and initData then loads the first page.
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    /**
     * 取得intent传递过来的数据
     */
    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, 0);
        }
    }

    /**
     * 初始化 recycler
     */
    private void initRecycler() {
        // The adapter receives the mode so it can show rows for sales or for goods-received data.
        adapter = new WholeSaleStatisticsAdapter(this, null, type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProductDetailList.setLayoutManager(layoutManager);
        rvProductDetailList.setAdapter(adapter);
        rvProductDetailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by onScrolled so that a load is only triggered when the last movement was
            // downward.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取最后一个完全显示的itemPosition
                int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                // The load-more check below needs the list to be idle, the last row fully visible
                // and the last scroll to have been downward.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastCompletelyVisibleItemPosition == (totalItemCount - 1)) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                    // Loads the next page only when the list holds exactly page * pagesize rows,
                    // meaning every earlier page came back full. With page 1 and 20 rows, page
                    // becomes 2 and a request is made. With 15 rows the end has been reached and
                    // nothing happens. The response then appends because page is above 1.
                    if (adapter.getItemCount() == page * pagesize) {
                        page++;
                        if (type == WHOLE_SALE) {
                            getWholeSaleByMoreCond("", false);
                            return;
                        }
                        if (type == PURCHASE_PUT_REPERTORY) {
                            getPurchasePutRepertoryByMoreCond();
                            return;
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于或等于0表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
        adapter.setOnClickItemListener(this);
    }

    /**
     * Single handler for the title bar buttons and for the search and scan icons bound by
     * ButterKnife.
     */
    @OnClick({R.id.backImageView, R.id.rightFunction2TextView, R.id.tv_search, R.id.iv_scan})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.rightFunction2TextView:
                clickFilterByConditions();
                break;
            case R.id.iv_scan:
                clickScanProduct();
                break;
            case R.id.tv_search:
                // With a six-entry filter list the search runs through setList, which leaves the
                // search box text in place; otherwise clickSearch reads and clears the box first.
                if (filterConditions != null && filterConditions.size() == 6) {
                    setList();
                    break;
                }
                clickSearch(false);
                break;
        }
    }

    /**
     * 点击扫描获取商品信息
     */
    private void clickScanProduct() {
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * 点击搜索
     */
    private void clickSearch(boolean keyEventFlag) {
        // The text is captured before the box is cleared, so the branches below work on what the
        // user typed or scanned.
        String condition = etSearch.getText().toString().trim();
        etSearch.setText("");
        // An empty box triggers a load only when the list has no rows yet; with rows present the
        // call does nothing, so the current results stay on screen.
        if (TextUtils.isEmpty(condition)) {
            if (adapter.getItemCount() <= 0) {
                if (type == WHOLE_SALE) {
                    getWholeSaleByMoreCond(condition, keyEventFlag);
                } else if (type == PURCHASE_PUT_REPERTORY) {
                    getPurchasePutRepertoryByMoreCond();
                }
            }
            return;
        }
        if (type == WHOLE_SALE) {
            getWholeSaleByMoreCond(condition, keyEventFlag);
        } else if (type == PURCHASE_PUT_REPERTORY) {
            getPurchasePutRepertoryByMoreCond();
        }
    }

    /**
     * 进入筛选条件界面
     */
    private void clickFilterByConditions() {
        // Opens the filter screen in the variant that matches type; its result comes back in
        // onActivityResult under FILTER_CONDITIONS_REQUEST_CODE.
        if (type == WHOLE_SALE) {
            StatementConditionsFilterActivity.startActivityForResult(this, FILTER_CONDITIONS_REQUEST_CODE, StatementConditionsFilterActivity.WHOLE);
        } else if (type == PURCHASE_PUT_REPERTORY) {
            StatementConditionsFilterActivity.startActivityForResult(this, FILTER_CONDITIONS_REQUEST_CODE, StatementConditionsFilterActivity.PURCHASE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored entirely, for both the filter screen and the scanner.
        if (data != null) {
            // Filters are stored whenever the filter screen returns its RESULT_CODE, but the list
            // reloads only for a six-entry list; a stored list of another size is still read by
            // later requests.
            if (requestCode == FILTER_CONDITIONS_REQUEST_CODE && resultCode == StatementConditionsFilterActivity.RESULT_CODE) {
                filterConditions = (List<String>) data.getSerializableExtra("filterConditions");
                if (filterConditions != null && filterConditions.size() == 6) {
                    setList();
                }
            }
            //扫描二维码获取商品条形码
            if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                // The scanner screen reports success with result code 3 and puts the code under
                // SCAN_RESULT.
                String barCode = data.getStringExtra("SCAN_RESULT");
                LogUtils.d("获取到的条形码--->>>" + barCode);
                if (!TextUtils.isEmpty(barCode)) {
                    LogUtils.d("搜索获取到的条形码--->>>" + barCode);
                    searchStatisticsFromServer(barCode);
                } else {
                    ToastUtils.showMessage("未获取到该商品的信息");
                }
            }
        }
    }

    /**
     * 向服务器请求销售明细
     *
     * @param condition 请求入参
     */
    private void searchStatisticsFromServer(String condition) {
        // Dispatches on mode; both request methods build their keyword from the search box.
        if (type == WHOLE_SALE) {
            getWholeSaleByMoreCond(condition, false);
        } else if (type == PURCHASE_PUT_REPERTORY) {
            getPurchasePutRepertoryByMoreCond();
        }
    }

    /**
     * 设置列表
     */
    private void setList() {
        if (type == WHOLE_SALE) {
            getWholeSaleByMoreCond(etSearch.getText().toString().trim(), true);
        } else if (type == PURCHASE_PUT_REPERTORY) {
            getPurchasePutRepertoryByMoreCond();
        }
    }

    /**
     * 获取供货商品入库明细
     */
    private void getPurchasePutRepertoryByMoreCond() {
        // Without filters the request covers today, from the TimeUtils day start to the day end,
        // with typeDate "1" and no order type. Any stored filter list switches typeDate to "2" and
        // uses entries 0, 1, 3 and 5.
        String keyword = etSearch.getText().toString().trim();
        String startDay = TimeUtils.getCurrentDayStart();
        String endDay = TimeUtils.getCurrentDayEnd();
        String typeDate = "1";
        String ordertype = "";
        // Index 5 is read here, so this branch relies on the six-entry list that the filter screen
        // returns.
        if (filterConditions != null && filterConditions.size() > 0) {
            startDay = filterConditions.get(0);
            endDay = filterConditions.get(1);
            typeDate = "2";
            ordertype = filterConditions.get(3);
            bsid = filterConditions.get(5).equals("0") ? "" : filterConditions.get(5);
        }
        // The dialog is dismissed in both the success and the failure callback.
        showCustomDialog("查询数据中...");
        // The call runs on the io scheduler and delivers on the main thread. bindUntilEvent ends
        // the subscription when the activity is destroyed, so callbacks do not reach destroyed
        // views.
        RetrofitApi.getApi()
                .getPurchaseProductSaleByMoreCondV2(page, pagesize, typeDate, keyword, startDay, endDay, bsid, ordertype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<StatementStatisticsBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<StatementStatisticsBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StatementStatisticsBean> response) {
                        dismissCustomDialog();
                        // A null response or null data shows a generic failure message and leaves
                        // the list untouched.
                        if (response != null && response.getData() != null) {
                            List<StatementStatisticsBean.DataBean> purchasePutRepertoryBean =
                                    response.getData().getList();
                            // Totals and rows are updated only when rows came back, so an empty
                            // page leaves the earlier totals and rows on screen.
                            if (purchasePutRepertoryBean != null && purchasePutRepertoryBean.size() > 0) {
                                sumDataBean = response.getData().getSumdata();
                                if (sumDataBean != null) {
                                    setSumData();
                                }
                                // Page 1 replaces the list; later pages requested by the scroll
                                // listener are appended.
                                if (page == 1) {
                                    adapter.notifyProductListChange(purchasePutRepertoryBean);
                                } else {
                                    adapter.insertRepertoryList(purchasePutRepertoryBean);
                                }
                            } else {
                                // A null list shows the server's retmsg, while an empty list shows
                                // a no-products message.
                                if (purchasePutRepertoryBean == null) {
                                    ToastUtils.showMessage(response.getRetmsg());
                                } else {
                                    ToastUtils.showMessage("没有找到相关的商品");
                                }
                            }
                        } else {
                            ToastUtils.showMessage("查询数据失败");
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询数据失败");
                    }
                });
    }

    /**
     * 获取商品销售明细，关键字取自搜索框
     *
     * @param keyword   查询关键字（被搜索框内容覆盖）
     * @param getFocus  是否需要加载拿到焦点并走EditText监听 true 需要，false 不需要
     */
    private void getWholeSaleByMoreCond(String keyword, boolean getFocus) {
        // The keyword parameter is replaced by the search box text, so callers affect the query
        // only through what the box holds.
        keyword = etSearch.getText().toString().trim();
        String startDay = TimeUtils.getCurrentDayStart();
        String endDay = TimeUtils.getCurrentDayEnd();
        String typeDate = "1";
        String ordertype = "";
        String salesman = "";
        // Filter entries by index: 0 is the start date, 1 the end date, 3 the order type, 4 the
        // salesman and 5 the bsid, where "0" means none. Entry 2 is read only by getMoreCond.
        if (filterConditions != null && filterConditions.size() > 0) {
            startDay = filterConditions.get(0);
            endDay = filterConditions.get(1);
            typeDate = "2";
            salesman = filterConditions.get(4);
            ordertype = filterConditions.get(3);
            bsid = filterConditions.get(5).equals("0") ? "" : filterConditions.get(5);
        }
        showCustomDialog("查询数据中...");
        // When the stored only_look_self flag is "1", the request is limited to the operator id
        // saved under OPERID; any other value sends null.
        String salerId = SharedPreferencesUtil.getString("OPERID", "");
        String onlySelf = (String) SharedPreferencesUtils.get("only_look_self", "");
        RetrofitApi.getApi()
                .getWholeProductSaleByMoreCondV2(page, pagesize, typeDate, keyword, salesman, startDay, endDay, bsid, ordertype,
                        "1".equals(onlySelf) ? salerId : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<StatementStatisticsBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<StatementStatisticsBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StatementStatisticsBean> response) {
                        dismissCustomDialog();
                        if (response != null && response.getData() != null) {
                            List<StatementStatisticsBean.DataBean> wholeSaleProductDetailBean =
                                    response.getData().getList();
                            if (wholeSaleProductDetailBean != null && wholeSaleProductDetailBean.size() > 0) {
                                sumDataBean = response.getData().getSumdata();
                                if (sumDataBean != null) {
                                    setSumData();
                                }

                                if (page == 1) {
                                    adapter.notifyProductListChange(wholeSaleProductDetailBean);
                                } else {
                                    adapter.insertRepertoryList(wholeSaleProductDetailBean);
                                }
                            } else {
                                if (wholeSaleProductDetailBean == null) {
                                    ToastUtils.showMessage(response.getRetmsg());
                                } else {
                                    ToastUtils.showMessage("没有找到相关的商品");
                                }
                            }
                        } else {
                            ToastUtils.showMessage("查询数据失败");
                        }
                        // Focus is reset after the response is handled, in both callbacks, so the
                        // search box is empty and focused for the next scan.
                        if (getFocus) {
                            getFocus();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询数据失败");
                        if (getFocus) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * 自定义搜索条件
     */
    private String getMoreCond() {
        // Builds a JSON object of condition keys from the filter list. Sales mode uses prefixed
        // keys such as a.createtime and c.typeid, goods-received mode uses unprefixed ones, and
        // entry 3 goes under custid or supid depending on the mode. Entries 2, 3 and 4 are added
        // only when non-empty, while the dates and bsid are always added. With no filters the
        // result is the empty JSON object {}.
        Map<String, String> map = new ArrayMap<>();
        if (filterConditions != null && filterConditions.size() > 0) {
            map.put(type == WHOLE_SALE ? "a.createtime >=" : "createtime >=", filterConditions.get(0));
            map.put(type == WHOLE_SALE ? "a.createtime <=" : "createtime <=", filterConditions.get(1));
            if (!TextUtils.isEmpty(filterConditions.get(2))) {
                map.put(type == WHOLE_SALE ? "c.typeid like" : "typeid like", filterConditions.get(2));
            }
            if (!TextUtils.isEmpty(filterConditions.get(3))) {
                if (type == WHOLE_SALE) {
                    map.put("custid", filterConditions.get(3));
                } else if (type == PURCHASE_PUT_REPERTORY) {
                    map.put("supid", filterConditions.get(3));
                }
            }
            if (!TextUtils.isEmpty(filterConditions.get(4))) {
                map.put(type == WHOLE_SALE ? "c.brandname" : "brand", filterConditions.get(4));
            }
            map.put("bsid", filterConditions.get(5).equals("0") ? "" : filterConditions.get(5));
        }
        return new Gson().toJson(map);
    }

    /**
     * 初始化一些基础数据
     */
    private void initData() {
        //获取数据
        if (type == WHOLE_SALE) {
            getWholeSaleByMoreCond("", false);
        } else if (type == PURCHASE_PUT_REPERTORY) {
            getPurchasePutRepertoryByMoreCond();
        }
    }

    /**
     * Single-request load by condition string: it always asks for page "1", replaces the list,
     * reads rows from getData() instead of getList(), and dismisses the dialog only after the
     * result is handled.
     */
    private void getPurchasePutRepertoryByCond(String cond, boolean getFocus) {
        showCustomDialog("获取数据中...");
        RetrofitApi.getApi()
                .getPurchaseProductSaleByCond("1", cond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<StatementStatisticsBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<StatementStatisticsBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StatementStatisticsBean> response) {
                        if (response != null && response.getData() != null) {
                            List<StatementStatisticsBean.DataBean> purchasePutRepertoryBean =
                                    response.getData().getData();
                            if (purchasePutRepertoryBean != null && purchasePutRepertoryBean.size() > 0) {
                                sumDataBean = response.getData().getSumdata();
                                setSumData();
                                adapter.notifyProductListChange(purchasePutRepertoryBean);
                            } else {
                                if (purchasePutRepertoryBean == null) {
                                    ToastUtils.showMessage(response.getRetmsg());
                                } else {
                                    ToastUtils.showMessage("没有找到相关的商品");
                                }
                            }
                        } else {
                            ToastUtils.showMessage("获取商品销售明细失败");
                        }
                        if (getFocus) {
                            getFocus();
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品销售明细失败");
                        if (getFocus) {
                            getFocus();

                        }
                    }
                });
    }

    /**
     * 根据关键字获取商品销售明细
     *
     * @param cond     查询关键字
     * @param getFocus 是否需要加载拿到焦点并走EditText监听 true 需要，false 不需要
     */
    private void getWholeSaleByCond(String cond, boolean getFocus) {
        // Same flow as getPurchasePutRepertoryByCond but for sales data. It adds the operator id
        // when only_look_self is "1" and passes a fixed final argument of "1". When the data is
        // missing it shows the server's retmsg if one is present.
        showCustomDialog("获取数据中...");
        String permission = (String) SharedPreferencesUtils.get("only_look_self", "");
        String salerId = SharedPreferencesUtil.getString("OPERID", "");
        RetrofitApi.getApi()
                .getWholeProductSaleByCond("1", cond, "1".equals(permission) ? salerId : null, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<StatementStatisticsBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<StatementStatisticsBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<StatementStatisticsBean> response) {
                        if (response != null && response.getData() != null) {
                            List<StatementStatisticsBean.DataBean> wholeSaleProductDetailBean =
                                    response.getData().getData();
                            if (wholeSaleProductDetailBean != null && wholeSaleProductDetailBean.size() > 0) {
                                sumDataBean = response.getData().getSumdata();
                                setSumData();
                                adapter.notifyProductListChange(wholeSaleProductDetailBean);
                            } else {
                                if (wholeSaleProductDetailBean == null) {
                                    ToastUtils.showMessage(response.getRetmsg());
                                } else {
                                    ToastUtils.showMessage("没有找到相关的商品");
                                }
                            }
                        } else {
                            String msg = response.getRetmsg();
                            if (StringUtils.isNotEmpty(msg)) {
                                ToastUtils.showMessage("后台返回：" + msg);
                            } else {
                                ToastUtils.showMessage("没有获取到商品销售明细");
                            }
                        }
                        dismissCustomDialog();
                        if (getFocus) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品销售明细失败");
                        if (getFocus) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * 重新获取焦点
     */
    private void getFocus() {
        // Clears the box and takes focus so the next typed or scanned code starts fresh; called
        // after MoreCond and ByCond responses when their getFocus flag is true.
        etSearch.setText("");
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
    }


    /**
     * 设置合计数据
     */
    private void setSumData() {
        // Sales mode shows the sale quantity and amount. Goods-received mode shows the received
        // quantity, and shows the received amount only with canSeeInPriceFlag.
        if (type == WHOLE_SALE) {
            tvWholeSaleCount.setText("销售数量：" + UIUtils.getNumDecimal(sumDataBean.getSumpfqty()));
            tvWholeSaleMoney.setText("销售金额：" + UIUtils.getAmtDecimal(sumDataBean.getSumpfamt()));
        } else if (type == PURCHASE_PUT_REPERTORY) {
            tvWholeSaleCount.setText("入库数量：" + UIUtils.getNumDecimal(sumDataBean.getSumcgqty()));
            if (canSeeInPriceFlag) {
                tvWholeSaleMoney.setText("入库金额：" + UIUtils.getAmtDecimal(sumDataBean.getSumcgamt()));
            } else {
                tvWholeSaleMoney.setText("入库金额：***");
            }

        }
        // Return and gift quantities show in both modes; the return amount is masked only in
        // goods-received mode without price permission.
        tvWholeBackCount.setText("退货数量：" + UIUtils.getNumDecimal(sumDataBean.getSumrtnqty()));
        if (type == PURCHASE_PUT_REPERTORY) {
            if (canSeeInPriceFlag) {
                tvWholeBackMoney.setText("退货金额：" + UIUtils.getAmtDecimal(sumDataBean.getSumrtnamt()));
            } else {
                tvWholeBackMoney.setText("退货金额：***");
            }

        } else {
            tvWholeBackMoney.setText("退货金额：" + UIUtils.getAmtDecimal(sumDataBean.getSumrtnamt()));
        }

        tvSendCount.setText("赠送数量：" + UIUtils.getNumDecimal(sumDataBean.getSumpresentqty()));
    }

    /**
     * 初始化一些基础数据
     */
    private void initViews() {
        // Price permission is read once here, so a change while the screen is open applies only
        // after the screen is recreated.
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入商品条码/自编码/拼音简码/辅助条码");
        ivScan.setVisibility(View.VISIBLE);
        // Totals start at zero, formatted by UIUtils, until the first response with rows arrives.
        if (type == WHOLE_SALE) {
            tvWholeSaleCount.setText("销售数量：" + UIUtils.getNumDecimal(0.0));
            tvWholeSaleMoney.setText("销售金额：" + UIUtils.getAmtDecimal(0.0));
            titleTextView.setText("商品销售统计");
        } else if (type == PURCHASE_PUT_REPERTORY) {
            titleTextView.setText("商品入库统计");
            tvWholeSaleCount.setText("入库数量：" + UIUtils.getNumDecimal(0.0));
            tvWholeSaleMoney.setText("入库金额：" + UIUtils.getAmtDecimal(0.0));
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

    /**
     * recycler 内部条目点击接口回调 进入商品销售单据详情
     *
     * @param detailBean 详情数据对象
     */
    @Override
    public void click(StatementStatisticsBean.DataBean detailBean) {
        // Passes the filter date range and the bsid, with "0" mapped to an empty string, to the
        // detail screen. Without filters it passes empty dates and a null bsid. The filter branch
        // reads entry 5, so it relies on the full six-entry list.
        if (filterConditions != null && filterConditions.size() > 1) {
            String bsid = filterConditions.get(5).equals("0") ? "" : filterConditions.get(5);
            WholeProductSaleDetailActivity.startActivity(this, type, detailBean, filterConditions.get(0), filterConditions.get(1), bsid);
        } else {
            WholeProductSaleDetailActivity.startActivity(this, type, detailBean, "", "", null);
        }
    }

    /**
     * OBM扫描
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event first moves focus to the search box, so scanner keystrokes land there
        // before they are dispatched.
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Enter and F2 presses start a search and are consumed, so default handling never sees
        // them; an F2 release clears the box.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSearch(true);
            return true;
        }
        //扫描器发送KEYCODE_F2时，静默点击搜索
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSearch(true);
            return true;
        }
        //KEYCODE_F2抬起时清空输入框
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etSearch.setText("");
            return true;
        }
        // Other keys that OBMConnect accepts start a scan whose result arrives through obmhandler;
        // the event still goes on to default dispatch.
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(obmhandler);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page analytics, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
