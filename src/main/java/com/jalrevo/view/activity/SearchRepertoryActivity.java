/*
 * Looks up stock through a remote API by typed text or scanned code, and pages the results into a
 * RecyclerView. A search can be started by the search button, the camera scanner, the Enter or F2
 * keys, or a key-triggered scanner whose codes arrive through handler. Each new search sets page
 * to 1 and calls searchRepertoryList, which shows a progress dialog, requests that page and passes
 * the response to handResponse. handResponse replaces or appends rows and advances page to the
 * next page to request. The scroll listener fetches that next page with the saved searchKey while
 * every page so far has been full. The searching flag keeps clicks and keys from starting a second
 * request while one is in flight.
 */
package com.jalrevo.view.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.SearchRepertoryAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RepertoryRootBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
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
 * 功能：库存查询界面
 */
public class SearchRepertoryActivity extends YunBaseActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.rv_select_client)
    RecyclerView rvSelectClient;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    /**
     * Request code for the camera scanner; onActivityResult acts on it only together with result
     * code 3.
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 0x01;
    private SearchRepertoryAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Rows requested per page; also used to judge whether every page so far came back full.
     */
    private int limit = 30;
    /**
     * Next page to request: 1 for a new search, raised by one after each non-empty response, so it
     * is 2 after the first page.
     */
    private int page = 1;
    private boolean hasSearch = false;
    /**
     * Key of the current search, kept so that scroll-triggered loads continue the same query.
     */
    private String searchKey;
    /**
     * True while a request is in flight; clickSearchRepertory returns early while it is set.
     */
    private boolean searching = false;

    /**
     * Plain start; this screen returns no result to the caller.
     */
    public static void startActivity(YunBaseActivity activity){
        activity.startActivity(new Intent(activity, SearchRepertoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a shared list layout; initViews and initRecycler retitle and restyle it for stock
        // search.
        setContentView(R.layout.activity_select_client);
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        initListener();
    }

    private void initRecycler() {
        if (adapter == null) {
            adapter = new SearchRepertoryAdapter(this, null);
        }
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectClient.setLayoutManager(manager);
        rvSelectClient.setAdapter(adapter);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvSelectClient.getLayoutParams();
        // Adds 15dp side margins and a bordered background in code on top of the shared layout.
        layoutParams.setMargins(ToolsUtils.dp2px(this, 15), 0, ToolsUtils.dp2px(this, 15), 0);
        rvSelectClient.setLayoutParams(layoutParams);
        rvSelectClient.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_white_body));
        rvSelectClient.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True only after a downward scroll, so reaching the end by scrolling up does not load
            // more.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当前状态为停止滑动状态时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1)) && isSlidingToLast) {
                    LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                    int itemCount = adapter.getItemCount();
                    // Row count expected if every page so far was full. With limit 30 and page 2
                    // after one response, 30 rows means another page may exist, while 18 rows
                    // means the first page was short and nothing more is loaded.
                    int minSize = (page - 1) * limit;
                    if (itemCount == minSize) {
                        // This continues with the key saved by clickSearchRepertory or
                        // onActivityResult. This call does not check searching.
                        searchRepertoryList(searchKey, false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //大于0表示正在向下滚动，小于等于0表示停止或向上滚动
                if (dy > 0)
                    isSlidingToLast = true;
                else
                    isSlidingToLast = false;
            }
        });
    }

    private void initListener() {
    }

    @OnClick({R.id.backImageView, R.id.iv_scan, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_search:
                // The search button uses the mode where the typed text stays in the box after the
                // search.
                clickSearchRepertory(false);
                break;
            case R.id.iv_scan:
                clickScanProduct();
                break;
        }
    }

    /**
     * Opens the camera capture screen for a result; the code it returns is handled in
     * onActivityResult.
     */
    private void clickScanProduct() {
        if (ToolsUtils.isSunMiPhone()){
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scanner result with data and result code 3 is used, and any other result is
        // ignored.
        if (data != null && requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            String result = data.getStringExtra("SCAN_RESULT");
            LogUtils.d("获取到的条形码--->>>" + result);
            if (!TextUtils.isEmpty(result)) {
                LogUtils.d("搜索获取到的条形码--->>>" + result);
                // This searches with the scanned code from page 1 and keeps it as searchKey for
                // further pages.
                this.searchKey = result;
                page = 1;
                searchRepertoryList(result, false);
            } else {
                ToastUtils.showMessage("未获取到该商品的信息");
            }
        }
    }

    private void clickSearchRepertory(boolean isInputBox) {
        // Empty input still searches, using an empty key.
        searchKey = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
        }
        // A new search always starts at page 1, so handResponse replaces the list instead of
        // appending.
        page = 1;
        if (searching) {
            return;
        }
        searchRepertoryList(searchKey, isInputBox);
    }

    private void searchRepertoryList(String searchKey, boolean isInputBox) {
        // Cleared again in both the success and the failure callback.
        searching = true;
        String pageSize = "1";
        // Store id read from shared preferences, or an empty string when none is stored; it is
        // sent with every query.
        String RB_ID = (String) SharedPreferencesUtils.get("store_bs_id", "");
        // Requests the current page with limit rows. The call runs on an IO thread, its callbacks
        // run on the main thread, and the subscription ends when the activity is destroyed.
        RetrofitApi.getApi().repertorySearch(pageSize, RB_ID, searchKey, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The progress dialog appears at subscribe time and is dismissed in both
                    // callbacks.
                    showCustomDialog();
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RepertoryRootBean>() {
                    @Override
                    public void onSuccess(RepertoryRootBean response) {
                        dismissCustomDialog();
                        handResponse(response, isInputBox);
                        searching = false;
                    }

                    @Override
                    public void onFailure(Throwable tr) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询失败");
                        searching = false;
                        // In input-box mode a failure clears the box and focuses it, ready for the
                        // next entry.
                        if (isInputBox) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * Clears the box and gives it focus so the next code or text starts from an empty field.
     */
    private void getFocus() {
        etSearch.setText("");
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
    }

    private void handResponse(RepertoryRootBean response, boolean isInputBox) {
        // A null response and null data are both reported as a failed query.
        if (response == null) {
            ToastUtils.showMessage("查询失败");
            if (isInputBox) {
                getFocus();
            }
            return;
        }
        RepertoryRootBean.DataBeanX data = response.getData();
        if (data == null) {
            if (isInputBox) {
                getFocus();
            }
            ToastUtils.showMessage("查询失败");
            return;
        }
        List<ProductResultBean> resultBeanList = data.getData();
        if (resultBeanList != null && resultBeanList.size() > 0) {
            hasSearch = true;
            rvSelectClient.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows and later pages append; page then moves on to the next page
            // to request.
            if (page == 1) {
                adapter.notifyRepertoryListChange(resultBeanList);
            } else {
                adapter.insertRepertoryList(resultBeanList);
            }
            page++;
            // In input-box mode the box is cleared and refocused after every outcome, including an
            // empty result.
            if (isInputBox) {
                getFocus();
            }
        } else {
            // An empty first page hides the list; an empty later page leaves the loaded list.
            if (page == 1) {
                rvSelectClient.setVisibility(View.GONE);
                ToastUtils.showMessage("没有找到该商品");
            }
            if (isInputBox) {
                getFocus();
            }
        }
    }

    private void initViews() {
        titleTextView.setText(getString(R.string.repertory_search));
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        etSearch.setHint(getString(R.string.repertory_search_what_hint));
        ivScan.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Pressing Enter or F2 runs a search in input-box mode and consumes the key. Releasing F2
        // is also consumed, so it never reaches the default key handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSearchRepertory(true);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSearchRepertory(true);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        } else if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Receives scanned codes from OBMConnect as a String in msg.obj. A non-blank code plays a
     * sound, is put in the box and searched in input-box mode, which clears the box again
     * afterwards. Blank codes are ignored.
     */
    private Handler handler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            String scanCode = (String) msg.obj;
            if (StringUtils.isNotBlank(scanCode)) {
                OBMConnect.playVioce(SearchRepertoryActivity.this);
                etSearch.setText(scanCode);
                clickSearchRepertory(true);
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the timing period that onResume started for analytics.
        MobclickAgent.onPause(this);
    }
}
