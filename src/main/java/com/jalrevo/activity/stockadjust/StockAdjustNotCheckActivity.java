/*
 * Shows the not-yet-checked stock adjustment bills and opens the chosen one, or a blank one, in
 * the editor for the list's bill type. The bill type arrives in the intent, and the bills arrive
 * in the IntentLargeDataUtil singleton. onCreate takes and clears both, then loads the stores off
 * the main thread and builds the adapter only once that load ends. A tapped row comes back through
 * onClick, and the bottom button calls openBill with null.
 */
package com.jalrevo.activity.stockadjust;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.adapter.StockAdjustNotCheckAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.StockAdjustBean;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Unchecked stock adjustment bills of one type, handed over by StockAdjustmentActivity through
 * IntentLargeDataUtil. A bill opens in its editor; the button opens a new bill of the same type.
 * Types: "1" break, "2" requisition, "3" adjustment, "4" other.
 */
public class StockAdjustNotCheckActivity extends YunBaseActivity implements StockAdjustNotCheckAdapter.OnClickNotCheckBillsListener {

    private static final String BILL_TYPE = "bill_type";

    private String billType;
    private List<StockAdjustBean> list;
    private RecyclerView rvSelectNotCheckBills;

    /**
     * Puts only the bill type in the intent; the bill list must be saved in IntentLargeDataUtil
     * beforehand, or the new screen finishes at once.
     */
    public static void startCurrActivity(YunBaseActivity activity, String billType) {
        Intent intent = new Intent(activity, StockAdjustNotCheckActivity.class);
        intent.putExtra(BILL_TYPE, billType);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_not_check_bills);
        billType = getIntent().getStringExtra(BILL_TYPE);
        list = (List<StockAdjustBean>) IntentLargeDataUtil.getInstance().getData();
        // Clears the singleton after reading, so the list is not held there afterwards and a later
        // open cannot pick up this stale list.
        IntentLargeDataUtil.getInstance().saveData(null);
        // With no list handed over there is nothing to show, so the screen closes; return skips
        // the view setup below.
        if (list == null) {
            finish();
            return;
        }

        ((TextView) findViewById(R.id.titleTextView)).setText("未审核的单据");
        findViewById(R.id.rightFunction1TextView).setVisibility(View.GONE);
        findViewById(R.id.rightFunction2TextView).setVisibility(View.GONE);
        findViewById(R.id.backImageView).setOnClickListener(v -> finish());
        findViewById(R.id.bt_open_new_bills).setOnClickListener(v -> openBill(null));
        rvSelectNotCheckBills = findViewById(R.id.rv_select_not_check_bills);
        // The RecyclerView stays without an adapter until loadStores delivers.
        loadStores();
    }

    /**
     * The rows name their store, so the local store list is read first, off the main thread.
     */
    private void loadStores() {
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) e -> {
            e.onNext(StoreDaoHelper.queryAll());
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> storeBeans) {
                        initRecycler(storeBeans);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed store read still shows the bills, with a null store list passed
                        // to the adapter.
                        initRecycler(null);
                    }
                });
    }

    private void initRecycler(List<StoreBean> storeList) {
        StockAdjustNotCheckAdapter adapter = new StockAdjustNotCheckAdapter(this, list, storeList);
        rvSelectNotCheckBills.setLayoutManager(new LinearLayoutManager(this));
        rvSelectNotCheckBills.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvSelectNotCheckBills.setAdapter(adapter);
        adapter.setOnClickNotCheckBillsListener(this);
    }

    @Override
    public void onClick(StockAdjustBean bean) {
        openBill(bean);
    }

    /**
     * Opens the editor of this list's bill type, with the chosen bill or, for null, a new one.
     */
    private void openBill(StockAdjustBean bean) {
        // A bill type other than "1" to "4", or a null one, matches nothing, so the tap or button
        // does nothing.
        if ("1".equals(billType)) {
            StockAdjustBreakActivity.startCurrActivity(this, bean);
        } else if ("2".equals(billType)) {
            StockAdjustRequisitionActivity.startCurrActivity(this, bean);
        } else if ("3".equals(billType)) {
            StockAdjustUpdateActivity.startCurrActivity(this, bean);
        } else if ("4".equals(billType)) {
            StockAdjustOtherActivity.startCurrActivity(this, bean);
        }
    }
}
