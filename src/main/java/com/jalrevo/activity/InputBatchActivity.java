/*
 * Lets the user pick a batch for a product and hands it back to the screen that started it. That
 * screen starts it for a result with a product id, an optional bsid and a position. It fetches the
 * batches with getBatchList2, lists them, and returns the tapped batch with result code 100. Typed
 * or scanned batch numbers filter the fetched list. If nothing matches, a dialog offers to return
 * the typed number with empty dates and zero quantity. onCreate reads the extras before the
 * request goes out and builds the adapter before any response can reach onSuccess.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.InputBatchAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SelectBatchBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class InputBatchActivity extends YunBaseActivity implements InputBatchAdapter.OnClickItemListener {

    /**
     * Request code for the scanner launch; onActivityResult acts only on results that carry this
     * code together with result code 3.
     */
    private static final int SCAN_PRODUCT_REQUEST_CODE = 11;
    /**
     * Extra keys shared by both startBatchActivity overloads and initIntentData, so the sender and
     * the reader agree on names.
     */
    private static final String PRODUCT_ID = "productId";
    private static final String BSID = "bsid";
    private static final String POSITION = "position";
    private static final String TYPE = "type";
    TextView titleTextView;

    ImageView backImageView;

    TextView rightFunction2TextView, rightFunction1TextView;

    EditText etSearch;

    ImageView ivScan;

    ImageView tvSearch;

    RecyclerView rvPrintList;

    private InputBatchAdapter adapter;

    private String productId;
    private String bsid;
    private int position;

    /**
     * Unfiltered list from the last successful fetch, null until one arrives; searches always
     * filter this list, not the rows shown by an earlier search.
     */
    private List<SelectBatchBean.DataBeanX.DataBean> batchList;
    LinearLayout llBt;

    /**
     * Overload without a bsid: initIntentData then reads BSID as null, and that null is passed on
     * to getBatchList2.
     */
    public static void startBatchActivity(YunBaseActivity activity, String productId, int position, int requestCode, int type) {
        Intent intent = new Intent(activity, InputBatchActivity.class);
        intent.putExtra(PRODUCT_ID, productId);
        intent.putExtra(POSITION, position);
        intent.putExtra(TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startBatchActivity(YunBaseActivity activity, String productId, String bsid, int position, int requestCode, int type) {
        Intent intent = new Intent(activity, InputBatchActivity.class);
        intent.putExtra(PRODUCT_ID, productId);
        intent.putExtra(BSID, bsid);
        intent.putExtra(POSITION, position);
        intent.putExtra(TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_print);
        ButterKnife.bind(this);
        // Extras first, since initData sends productId and bsid; initRecycler before initData,
        // since the response handler calls adapter.setData.
        initIntentData();
        initViews();
        initRecycler();
        initData();

    }

    /**
     * With no intent, productId and bsid stay null and position stays 0; position also defaults to
     * 0 when the extra is absent.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            productId = getIntent().getStringExtra(PRODUCT_ID);
            bsid = getIntent().getStringExtra(BSID);
            position = getIntent().getIntExtra(POSITION, 0);
        }
    }

    /**
     * The shared activity_label_print layout carries header actions and a bottom bar this screen
     * doesn't use, so they are hidden and the scan button is shown.
     */
    private void initViews() {
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        ivScan.setVisibility(View.VISIBLE);
        llBt.setVisibility(View.GONE);
        titleTextView.setText("选择批次");
        etSearch.setHint("请输入批次号");
    }

    private void initRecycler() {
        // The adapter starts empty (null data) and is filled once the batch request succeeds.
        adapter = new InputBatchAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPrintList.setLayoutManager(manager);
        rvPrintList.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    /**
     * The loading dialog is dismissed in both callbacks; bindUntilEvent(DESTROY) drops the
     * callbacks once the activity is destroyed.
     */
    private void initData() {
        showCustomDialog("查询批次中...");
        RetrofitApi.getApi().getBatchList2(productId, bsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // A parse or server failure gives null here and is reported with the same
                        // failure toast.
                        SelectBatchBean batchBean = ResponseBodyUtils.disposeResponseBody(response, SelectBatchBean.class,
                                "获取批次失败，请稍后重试");
                        if (batchBean != null) {
                            SelectBatchBean.DataBeanX dataBeanX = batchBean.getData();
                            if (dataBeanX != null) {
                                batchList = dataBeanX.getData();
                                // setData runs even when the list is null or empty, so any rows
                                // shown earlier are replaced.
                                adapter.setData(batchList);
                                if (batchList == null || batchList.size() == 0) {
                                    ToastUtils.showMessage("暂无批次信息");
                                }
                            } else {
                                ToastUtils.showMessage("暂无批次信息");
                            }
                        } else {
                            ToastUtils.showMessage("获取批次失败，请稍后重试");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取批次失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Called by the adapter on a tap and by the manual-entry dialog; the caller gets result 100
     * with extras batch, birthdayTime, validdate and nowqty.
     */
    @Override
    public void clickItem(int position, String batchstr, String birthdayTime, String validdate, double nowqty) {
        Intent intent = new Intent();
        intent.putExtra("batch", batchstr);
        intent.putExtra("birthdayTime", birthdayTime);
        intent.putExtra("validdate", validdate);
        intent.putExtra("nowqty", nowqty);
        setResult(100, intent);
        finishActivity();
    }

    /**
     * Reached through the click listeners set in InputBatchActivity_ViewBinding for the back, scan
     * and search views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_scan:
                // Both device types currently use the built-in scanner
                if (ToolsUtils.isSunMiPhone()) {
                    Intent intent = new Intent(InputBatchActivity.this, MipcaActivityCapture.class);
                    startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(InputBatchActivity.this, MipcaActivityCapture.class);
                    startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
                }
                break;
            case R.id.tv_search:
                clickSearch(etSearch.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Case-sensitive substring match on batch numbers, skipping entries whose number is blank.
     * With fetched batches A001 and B002, searching 00 shows both and searching C matches none, so
     * the dialog offers C as a new batch. Only the adapter gets the filtered list; batchList keeps
     * every batch.
     */
    private void clickSearch(String batch) {
        if (StringUtils.isBlank(batch)) {
            ToastUtils.showMessage("请输入批次号");
        } else {
            if (batchList == null || batchList.size() == 0) {
                addBatchNo(batch);
            } else {
                List<SelectBatchBean.DataBeanX.DataBean> list = new ArrayList<>();
                for (SelectBatchBean.DataBeanX.DataBean dataBean : batchList) {
                    if (StringUtils.isNotBlank(dataBean.getBatchno())) {
                        if (dataBean.getBatchno().contains(batch)) {
                            list.add(dataBean);
                        }
                    }
                }
                if (list.size() > 0) {
                    adapter.setData(list);
                } else {
                    addBatchNo(batch);
                }
            }
        }
    }

    /**
     * Confirming returns the typed number with position 0, empty dates and quantity 0; cancel
     * leaves the screen unchanged.
     */
    private void addBatchNo(final String batch) {
        new TipsDialogV3(this, R.mipmap.icon_wen, "生产批号",
                "是否使用当前批次\n【" + batch + "】", 0, new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {
                clickItem(0, batch, "", "", 0);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanner closed without a result intent lands here and is ignored.
        if (data == null) {
            return;
        }
        // The scanned text goes into the search box and is searched just like typed input.
        if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            String result = data.getStringExtra("SCAN_RESULT");
            etSearch.setText(result);
            clickSearch(result);
        }
    }

}
