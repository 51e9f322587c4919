/*
 * Lists held (hung) sales bills from local storage and shows the selected bill's total and the sum
 * of all held bills. Queries and deletes go through HangBillsDaoHelper wrapped in RxJava
 * Observables, with results handled on the main thread until the activity is destroyed. Each bill
 * stores its products as JSON, which is parsed with Gson for the detail popup and for the price
 * totals. The adapter reports delete, detail, take and focus actions back through the listener
 * methods. Taking a bill returns it to the caller as the result.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.HangBillsDaoHelper;
import com.jalrevo.entity.HangBillsBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.http.YunObserver;
import com.jalrevo.retail.adapter.HangBillsAdapter;
import com.jalrevo.retail.pop.HangBillsDetailPop;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.SaleMonitorUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.activity.ProductManagerFilterActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HangBillsActivity extends YunBaseActivity implements HangBillsAdapter.OnClickHangBillsListener {

    /**
     * Request code passed to the filter screen; onActivityResult does not act on it beyond calling
     * super.
     */
    public static final int FILTER_REQUEST_CODE = 0;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.rv_hang_bill)
    RecyclerView rvHangBill;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Filter values handed to ProductManagerFilterActivity; initData seeds it with two empty
     * entries.
     */
    private List<String> list = new ArrayList<>();
    private HangBillsAdapter adapter;

    /**
     * The caller must start this screen for a result to receive a bill chosen through
     * takeHangBills.
     */
    public static void startActivityResult(YunBaseActivity context, int requestCode) {
        Intent intent = new Intent(context, HangBillsActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hang_bill_list);
        ButterKnife.bind(this);
        initRecycler();
        initData();
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                search();
                break;
            case R.id.tv_filter:
                filter();
                break;
        }
    }

    private void search() {
        // The trimmed search text is passed to HangBillsDaoHelper.query as its only argument.
        getHangBillsList(etSearch.getText().toString().trim());
    }

    private void filter() {
        ProductManagerFilterActivity.startQueryFilterActivity(this, FILTER_REQUEST_CODE, list, ProductManagerFilterActivity.HANG_BILLS_FILTER);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void deleteHangBills(final HangBillsBean billsBean) {
        // The bill is deleted only when the dialog is confirmed; cancel does nothing.
        new DeleteDialog(this, "确定删除该挂单单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void sureParam) {
                deleteBill(billsBean);
            }

            @Override
            public void cancel() {

            }
        }).show();

    }

    @Override
    public void hangBillsDetail(HangBillsBean bean) {
        // Decodes the bill's product JSON into a List<ProductBean> for the popup; the TypeToken
        // keeps the generic element type, which a plain class literal would lose.
        new HangBillsDetailPop(this).setData((List<ProductBean>) new Gson().fromJson(bean.getProductJson(),
                new TypeToken<List<ProductBean>>() {
                }.getType()));
    }

    @Override
    public void takeHangBills(HangBillsBean billsBean) {
        // Returns the whole bean under the extra "bill" with result code 100, so the caller must
        // check for 100, not RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("bill", billsBean);
        setResult(100,intent);
        finish();
    }

    /**
     * Called when the adapter reports a newly focused bill; only the single-bill total is
     * recalculated, not the overall total.
     */
    @Override
    public void focusChange(HangBillsBean bean) {
        Gson gson = new Gson();
        tvCurrent.setText("本单合计金额：" + getCurrentPrice(gson,bean));
    }

    private void deleteBill(final HangBillsBean billsBean) {
        // A true result means the row was removed. The list and both totals are then redrawn from
        // the adapter's current list, and the deletion is recorded through SaleMonitorUtils.
        Observable.just(HangBillsDaoHelper.deleteOne(billsBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        if (response) {
                            SaleMonitorUtils.getInstance().inseartData(HangBillsActivity.this, billsBean, 8);
                            adapter.notifyDataSetChanged();
                            setUI(adapter.getList());
                        } else {
                            ToastUtils.showMessage("删除失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("删除失败");
                    }
                });
    }

    private void initRecycler() {
        tvFilter.setVisibility(View.GONE);
        // The adapter starts with no data and receives its list from getHangBillsList.
        adapter = new HangBillsAdapter(this, null);
        rvHangBill.setLayoutManager(new LinearLayoutManager(this));
        rvHangBill.setAdapter(adapter);
        adapter.setOnClickHangBillsListener(this);
    }

    private void initData() {
        // Two empty entries are seeded here and passed to the filter screen.
        list.add("");
        list.add("");
        getHangBillsList("");
    }

    private void getHangBillsList(String date) {
        Observable.just(HangBillsDaoHelper.query(date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<HangBillsBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<HangBillsBean>>() {
                    @Override
                    public void onSuccess(List<HangBillsBean> response) {
                        // With bills present, the first one is preselected so that the current
                        // total shown by setUI matches the highlighted row.
                        if(response!=null&&response.size()>0){
                            response.get(0).setSelected(true);
                            adapter.setData(response);
                            setUI(response);
                        }else{
                            // With null or no bills, the adapter is cleared and both totals read
                            // 0.
                            adapter.clear();
                            setUI(response);
                            ToastUtils.showMessage("暂无挂单单据");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("查询失败");
                    }
                });


    }


    /**
     * The current total always comes from the first bill in the list given. For example, bills
     * with product prices [10, 2.5] and [4] show 12.5 for the current bill and 16.5 overall.
     */
    private void setUI(List<HangBillsBean> response) {
        if (response!=null && response.size() > 0) {
            Gson gson = new Gson();
            tvCurrent.setText("本单合计金额：" + getCurrentPrice(gson,response.get(0)));
            tvTotal.setText("挂单合计金额：" + getTotalPrice(gson,response));

        }else{
            tvCurrent.setText("本单合计金额：0");
            tvTotal.setText("挂单合计金额：0");
        }
    }

    private double getTotalPrice(Gson gson, List<HangBillsBean> response) {
        double price = 0;
        for (HangBillsBean bean : response) {
            List<ProductBean> list = gson.fromJson(bean.getProductJson(), new TypeToken<List<ProductBean>>() {
            }.getType());
            price += getPrice(list);
        }
        // The sum is passed through CalcUtils.add4 with 0 before display; getCurrentPrice does the
        // same for a single bill.
        return CalcUtils.add4(0,price);
    }

    private double getCurrentPrice(Gson gson, HangBillsBean bean) {
        List<ProductBean> list = gson.fromJson(bean.getProductJson(), new TypeToken<List<ProductBean>>() {
        }.getType());
        return CalcUtils.add4(0,getPrice(list));
    }

    /**
     * Adds getFinalPrice of each product; an empty list gives 0.
     */
    private double getPrice(List<ProductBean> list) {
        double price = 0;
        for (ProductBean bean : list
                ) {
            price += bean.getFinalPrice();
        }
        return price;
    }
}
