/*
 * Runs a paged stock query screen. It fills a seven-slot filter list from saved store settings,
 * requests pages of up to 50 records, and shows them in a list. On the first page it also shows
 * the total quantity and amount. A new search can start from the search button, the Enter or F2
 * key, the camera scan screen, the hardware scanner handler, or the filter screen result. Each of
 * these resets `page` to 1 before calling `getRepertoryList`. Scrolling to the bottom requests the
 * next page with the stored `queryContent`, and `handlerResponse` advances `page` after every
 * non-empty reply.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.NewRepertoryQueryAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.QueryRepertoryBean;
import com.jalrevo.bean.RepertoryRootBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 功能描述：查询库存界面
 */
public class NewRepertoryQueryActivity extends YunBaseActivity implements NewRepertoryQueryAdapter.OnClickItemsListener {
    public static final String TAG = "NewRepertoryQueryActivity";
    ImageView ivRepertoryBack;
    TextView tvRepertoryFilter;
    EditText etQueryRepertory;
    ImageView ivScan;
    ImageView ivRepertoryQuery;
    ConstraintLayout clSearchLayout;
    TextView tvRepertoryCount;
    TextView tvRepertoryPrice;
    RecyclerView rvRepertory;
    private NewRepertoryQueryAdapter adapter;
    /**
     * Number of the next page to request. It starts at 1 and only `handlerResponse` increments it,
     * after a non-empty reply, so after n non-empty pages it holds n+1.
     */
    private int page = 1;
    /**
     * Search text of the first page, reused when the next pages are requested.
     */
    private String queryContent = "";
    /**
     * Page size sent to the API, also used by the scroll listener to decide whether the last page
     * was full.
     */
    private int limit = 50;
    /**
     * Store id sent with each request. It is re-parsed from `conditions` slot 1 when that slot is
     * not blank, otherwise it keeps its previous value (initially 0). The detail screen receives
     * the value from the latest request.
     */
    private int bSid = 0;
    /**
     * Filter values by position. The request reads slots 1, 3, 5 and 6, and the filter screen can
     * replace the whole list.
     */
    private List<String> conditions = new ArrayList<>();
    /**
     * Receives scanner results posted by `OBMConnect.scan`, with the barcode in `msg.obj`. A blank
     * code is ignored; otherwise it plays the sound and starts a new first-page search with that
     * code.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String barCode = (String) msg.obj;
            if (StringUtils.isNotBlank(barCode)) {
                OBMConnect.playVioce(NewRepertoryQueryActivity.this);
                page = 1;
                getRepertoryList(barCode);
            }
            return false;
        }
    });

    /**
     * 功能描述：跳转到当前界面
     */
    public static void startRepertoryQueryActivity(YunBaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, NewRepertoryQueryActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repertory_query);
        ButterKnife.bind(this);
        initRecycler();
        initData();
    }

    /**
     * 功能描述：初始化数据
     */
    private void initData() {
        // 初始化筛选条件，7个东西，第0个赋值门店名称，第1个赋值门店id
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                conditions.add((String) SharedPreferencesUtils.get("store_name", ""));
            } else if (i == 1) {
                conditions.add((String) SharedPreferencesUtils.get("store_bs_id", ""));
            } else {
                conditions.add("");
            }
        }
        // Runs only after the loop because `getRepertoryList` reads slots 1 to 6 of `conditions`,
        // which would be out of range on an empty list.
        getRepertoryList(etQueryRepertory.getText().toString().trim());
    }

    private void getRepertoryList(String multiContent) {
        // Only a first-page request stores the search text and shows the dialog. Later pages come
        // from the scroll listener, which passes the stored `queryContent` back in so paging keeps
        // the original search.
        if (page == 1) {
            queryContent = multiContent;
            showCustomDialog("查询库存中，请稍后");
        }
        if (!StringUtils.isBlank(conditions.get(1))) {
            bSid = Integer.parseInt(conditions.get(1));
        }
        LogUtils.e("multiContent---->>>>" + multiContent);
        // The request runs on the IO scheduler and its result is handled on the main thread.
        // `bindUntilEvent(DESTROY)` drops the subscription when the activity is destroyed, so
        // callbacks do not touch released views.
        RetrofitApi.getApi()
                .getRepertoryList(limit, page, bSid, conditions.get(3), conditions.get(5),
                        conditions.get(6), multiContent, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The body is parsed through a Gson `TypeToken` so the generic
                        // `RootDataBean<RepertoryRootBean>` type is kept. A null result means no
                        // usable data came back, and only the dialog is closed.
                        RootDataBean<RepertoryRootBean> dataBean = (RootDataBean<RepertoryRootBean>) ResponseBodyUtils.
                                disposeResponseBody(responseBody, new TypeToken<RootDataBean<RepertoryRootBean>>() {
                                }.getType(), "查询库存失败，请稍后重试", true);
                        /*这里进行返回后的数据处理*/
                        LogUtils.d("--->>> 进来了1");
                        if (null != dataBean) {
                            // A retcode of 0 is treated as success. `handlerResponse` closes the
                            // dialog itself, so only the error branch dismisses it here.
                            if (dataBean.getRetcode() == 0) {
                                LogUtils.d("--->>> 进来了2");
                                handlerResponse(dataBean.getData());
                            } else {
                                LogUtils.d("--->>> 进来了3没有数据");
                                ToastUtils.showMessage(dataBean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            LogUtils.d("--->>> 进来了4没有数据");
                            dismissCustomDialog();
                        }
                        LogUtils.d("--->>> 进来了5没有数据");
                        // Puts focus back on the search box after every handled reply so the next
                        // key or scanner input goes there.
                        getFocus();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.d("--->>> 进来了6没有数据");
                        // A timeout gets a network message and any other error gets the generic
                        // failure message. Both clear the search box and close the dialog.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接错误，请稍后重试");
                        } else {
                            ToastUtils.showMessage("查询库存失败，请稍后重试");
                        }
                        etQueryRepertory.setText("");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Applies one page of results. Totals are set only for page 1. Page 1 replaces the list and
     * later pages append to it. For example, a first reply of 50 items fills the list and moves
     * `page` to 2, while a later empty reply shows "no more" and leaves `page` unchanged.
     */
    private void handlerResponse(RepertoryRootBean data) {
        if (null != data) {
            List<QueryRepertoryBean> dataList = data.getList();
            // 库存总数与库存金额
            RepertoryRootBean.SumdataBean sumData = data.getSumdata();
            if (null != sumData && page == 1) {
                setCountAndPrice(sumData);
            }
            if (dataList != null && dataList.size() > 0) {
                if (page == 1) {
                    // 说明是第一次请求
                    adapter.setData(dataList);
                } else {
                    adapter.insertProduct(dataList);
                }
                // 当返回数据不为0的时候进行页码自增
                page++;
            } else {
                // An empty first page clears old rows so results from the previous search do not
                // stay on screen.
                if (page == 1) {
                    adapter.clear();
                    ToastUtils.showMessage("未搜索到满足筛选条件的商品库存信息");
                } else {
                    ToastUtils.showMessage("没有更多了");
                }
            }
        }
        // Runs even when `data` is null, so the dialog opened for page 1 is always closed here.
        dismissCustomDialog();
    }

    private void setCountAndPrice(RepertoryRootBean.SumdataBean sumData) {
        // The quantity goes through `CalcUtils.add2` with 0.0 and is then formatted by
        // `UIUtils.getNumDecimal` for display.
        tvRepertoryCount.setText("库存总数：" + UIUtils.getNumDecimal(
                CalcUtils.add2(Double.valueOf(0.0), Double.valueOf(sumData.getSumqty())).doubleValue()));
        // The amount is shown only when `ToolsUtils.canSeeCost()` allows it, otherwise it is
        // masked. If formatting throws, the stack trace is printed and the label keeps its
        // previous text.
        if (ToolsUtils.canSeeCost()) {
            try {
                tvRepertoryPrice.setText("库存金额：" + UIUtils.getAmtDecimal(sumData.getSumamt()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvRepertoryPrice.setText("库存金额：***");
        }
    }

    /**
     * 功能描述：初始化列表
     */
    private void initRecycler() {
        // The adapter starts with no data. `handlerResponse` fills it through `setData` and
        // `insertProduct`.
        adapter = new NewRepertoryQueryAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRepertory.setLayoutManager(layoutManager);
        rvRepertory.setAdapter(adapter);
        // Triggers the next page only when scrolling stops, the last item is fully visible, and
        // the latest scroll moved downward.
        rvRepertory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的item position
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                        // 上一页数据满一页时才加载下一页
                        if (adapter.getItemCount() == (page - 1) * limit) {
                            getRepertoryList(queryContent);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy>0 表示向下滑动
                isSlidingToLast = dy > 0;
            }
        });
        adapter.setOnClickItemsListener(this);
    }

    /**
     * Called by the generated binding class for the four clickable views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_repertory_back:
                this.finish();
                break;
            case R.id.tv_repertory_filter:
                clickFilter();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.iv_repertory_query:
                clickSearch();
                break;
        }
    }

    // 带输入条件的商品筛选
    private void clickFilter() {
        // Request code 1 matches the check in `onActivityResult`, which also expects result code
        // 100.
        RepertoryQueryFilterActivity.startQueryFilterActivity(NewRepertoryQueryActivity.this,
                conditions, 1);
    }

    // 扫一扫
    public static final int SCAN_PRODUCT_REQUEST_CODE = 0;

    /**
     * Both branches open the same capture screen with `SCAN_PRODUCT_REQUEST_CODE`.
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(NewRepertoryQueryActivity.this,
                    MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(NewRepertoryQueryActivity.this,
                    MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    // 带输入条件查询
    private void clickSearch() {
        // Resetting `page` makes the reply replace the list and store the new search text.
        page = 1;
        getRepertoryList(etQueryRepertory.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored for both request codes.
        if (data != null) {
            // 带输入条件查询==>跳转到筛选页面返回的结果
            if (requestCode == 1 && resultCode == 100) {
                // Takes the returned filter list as the new `conditions`. The store id is parsed
                // from it again on the next request.
                conditions = (List<String>) data.getSerializableExtra("select_conditions");
                page = 1;
                getRepertoryList(etQueryRepertory.getText().toString().trim());
            }
            // The scan screen returns result code 3 with the text in SCAN_RESULT.
            if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                // 扫码添加商品返回的结果
                String returnScanResult = data.getStringExtra("SCAN_RESULT");
                etQueryRepertory.setText(returnScanResult);
                page = 1;
                getRepertoryList(etQueryRepertory.getText().toString().trim());
            }
        }
    }

    @Override
    public void onClick(QueryRepertoryBean item) {
        // Passes the store id used by the most recent request.
        RepertoryQueryDetailActivity.startQueryDetailActivity(NewRepertoryQueryActivity.this,
                item, bSid);
    }

    /**
     * Calls `getFocus` for every key event. Enter or F2 pressed reads and clears the search box,
     * then searches from page 1. A blank box consumes the key without any request. F2 released is
     * also consumed. For any other key that `OBMConnect.isCanscan` accepts, the scanner is started
     * with `handler`, and the event still passes on to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        getFocus();
        LogUtils.e("进入扫描" + event.getKeyCode());
        // 回车按下时，以输入框内容查询库存
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            String barCode = etQueryRepertory.getText().toString().trim();
            // The box is cleared before the request so the next scan starts empty. Paging still
            // works because `getRepertoryList` stores the text in `queryContent`.
            etQueryRepertory.setText("");
            page = 1;
            if (StringUtils.isBlank(barCode)) {
                getFocus();
                return true;
            }
            getRepertoryList(barCode);
            return true;
        }
        // 按键码132按下时，同样以输入框内容查询库存
        if ((event.getKeyCode() == KeyEvent.KEYCODE_F2) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            String barCode = etQueryRepertory.getText().toString().trim();
            etQueryRepertory.setText("");
            page = 1;
            if (StringUtils.isBlank(barCode)) {
                getFocus();
                return true;
            }
            getRepertoryList(barCode);
            return true;
        }
        if ((event.getKeyCode() == KeyEvent.KEYCODE_F2) && (event.getAction() == KeyEvent.ACTION_UP)) {
            getFocus();
            return true;
        }
        if (OBMConnect.isCanscan(event)) {
            // 调用sdk接口获取扫描信息
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Puts the cursor back in the search box, where scanned or typed codes are read from.
     */
    private void getFocus() {
        etQueryRepertory.requestFocus();
        etQueryRepertory.setFocusable(true);
        etQueryRepertory.setFocusableInTouchMode(true);
    }
}
