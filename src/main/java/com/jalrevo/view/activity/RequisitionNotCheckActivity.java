/*
 * Lists the unchecked bills passed in through the intent, which are either requisition bills or
 * want-apply bills depending on the type extra. From this list the user can search, open, delete
 * or start a bill. The intent's list feeds the adapter, while a separate copy in oldList serves as
 * the full set that searches filter. Taps on an item, the new-bill button and confirmed deletions
 * branch on type to pick the requisition or want-apply screen or delete endpoint. A successful
 * delete removes the bill by id from both oldList and the adapter's data, so later searches and
 * the visible list stay in step.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.RequisitionNotCheckAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.Store;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 调货单或要货单的未审核单据列表
 */
public class RequisitionNotCheckActivity extends YunBaseActivity implements
        RequisitionNotCheckAdapter.OnClickDeleteListener, RequisitionNotCheckAdapter.OnClickItemListener {
    /**
     * Values of the type extra, which decides the hint, button visibility, editor screen and
     * delete endpoint.
     */
    public static final int TYPE_REQUISITION = 0;
    public static final int TYPE_WANT_APPLY = 1;

    /**
     * Intent extra keys written by startCurrentActivity and read by initIntentData; both sides
     * must use the same keys.
     */
    public static final String LIST = "list";
    public static final String TYPE = "type";
    public static final String STORE = "store";

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rv_print_list)
    RecyclerView rvPrintList;
    @BindView(R.id.bt_update)
    Button btUpdate;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    /**
     * list is the reference received from the intent and handed to the adapter; oldList is a
     * separate ArrayList copy that search filters and deletes trim.
     */
    private List<NotCheckBillsBean> list;
    private List<NotCheckBillsBean> oldList = new ArrayList<>();
    private RequisitionNotCheckAdapter adapter;
    private Store store;
    /**
     * Stays requisition when the type extra is absent.
     */
    private int type = TYPE_REQUISITION;

    /**
     * The cast requires callers to pass an ArrayList so it can travel as a Serializable extra; any
     * other List implementation throws ClassCastException here.
     */
    public static void startCurrentActivity(YunBaseActivity activity, List<NotCheckBillsBean> list, Store store, int type) {
        Intent intent = new Intent(activity, RequisitionNotCheckActivity.class);
        intent.putExtra(LIST, (ArrayList) list);
        intent.putExtra(STORE, store);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_print);
        // Intent data is read first because initViews and initRecycler both use type, list and
        // store.
        ButterKnife.bind(this);

        initIntentData();
        initViews();
        initRecycler();
    }

    private void initRecycler() {
        adapter = new RequisitionNotCheckAdapter(this, list, type, store);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Lets SwipeItemLayout rows in this list react to swipe gestures.
        rvPrintList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvPrintList.setLayoutManager(linearLayoutManager);
        rvPrintList.setAdapter(adapter);

        // The activity serves both callbacks: onClick opens a bill and delete asks for
        // confirmation.
        adapter.setOnClickDeleteListener(this);
        adapter.setOnClickItemListener(this);
    }

    private void initViews() {
        titleTextView.setText("选择未审核单据");
        btUpdate.setText("选择要货单");
        btPrint.setText("开新单");

        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        // Only the want-apply type hides the select-want-bill button; any other value keeps the
        // button and shows the delivery-number hint.
        if (type == TYPE_WANT_APPLY) {
            etSearch.setHint("请输入要货单号");
            btUpdate.setVisibility(View.GONE);
        } else
            etSearch.setHint("请输入配送单号");
    }

    private void initIntentData() {
        if (getIntent() != null) {
            list = (List<NotCheckBillsBean>) getIntent().getSerializableExtra(LIST);
            store = (Store) getIntent().getSerializableExtra(STORE);
            type = getIntent().getIntExtra(TYPE, TYPE_REQUISITION);
            oldList.addAll(list);
        }
    }

    @OnClick({R.id.backImageView, R.id.bt_update, R.id.bt_print, R.id.tv_search})
    public void onViewClicked(View view) {
        // Four ids share this handler; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_update:
                selectApplyBill();
                break;
            case R.id.bt_print:
                openNewBill();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void openNewBill() {
        // Any type other than TYPE_REQUISITION opens the want-apply editor; either editor is
        // opened in ADD mode with no bill.
        if (type == TYPE_REQUISITION)
            RequisitionActivity.startCurrentActivity(this, RequisitionActivity.ADD, null, store, null,"");
        else
            RequisitionWantApplyActivity.startCurrentActivity(this, RequisitionWantApplyActivity.ADD, null, store);
    }

    private void selectApplyBill() {
        RequisitionApplyActivity.startCurrentActivity(this, RequisitionApplyActivity.APPLY, store);
    }

    /**
     * Filters oldList, not the adapter's current data, so each search starts from the full
     * remaining set: for bill numbers A100, A200 and B100, searching 100 shows A100 and B100.
     * Blank input or no match shows a toast and leaves the displayed list as it is, so a blank
     * search does not restore the full list.
     */
    private void search() {
        String searchText = etSearch.getText().toString().trim();
        if (StringUtils.isBlank(searchText)) {
            ToastUtils.showMessage("请输入搜索的内容");
            return;
        }
        List<NotCheckBillsBean> data = new ArrayList<>();
        for (NotCheckBillsBean item : oldList) {
            // Matching is a case-sensitive substring test on the bill number.
            if (item.getBillno().contains(searchText))
                data.add(item);
        }

        if (data.size() > 0)
            adapter.setData(data);
        else
            ToastUtils.showMessage("未搜索到单据");
    }

    @Override
    public void onClick(NotCheckBillsBean billsBean) {
        // Opens the tapped bill in UPDATE mode in the editor that matches type.
        if (type == TYPE_REQUISITION)
            RequisitionActivity.startCurrentActivity(this, RequisitionActivity.UPDATE, billsBean, store, null,"");
        else
            RequisitionWantApplyActivity.startCurrentActivity(this, RequisitionWantApplyActivity.UPDATE, billsBean, store);
    }

    @Override
    public void delete(NotCheckBillsBean billsBean) {
        // Nothing is deleted unless the user confirms; cancel does nothing.
        new DeleteDialog(this, "确定删除该单据吗？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void content) {
                if (type == TYPE_REQUISITION)
                    deleteBill(billsBean);
                else
                    deleteWantBill(billsBean);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * The delete request runs on an IO thread and its result arrives on the main thread; binding
     * to DESTROY ends the stream once the activity is destroyed, so no callback touches the views
     * after that.
     */
    private void deleteBill(final NotCheckBillsBean billsBean) {
        showCustomDialog("删除单据中...");
        RetrofitApi.getApi().deleteRequisitionBills(billsBean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        // Retcode 0 means success, and only then is the bill removed locally;
                        // otherwise the server's message is shown and both lists stay unchanged.
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                updateOldList(billsBean.getBillid());
                                updateAdapter(billsBean.getBillid());
                                ToastUtils.showMessage("删除成功");
                            } else
                                ToastUtils.showMessage(response.getRetmsg());
                        } else
                            ToastUtils.showMessage("删除失败");
                        // The progress dialog is dismissed on every outcome, success or failure.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A timeout gets a network message; any other error shows a generic
                        // failure toast.
                        if (throwable instanceof SocketTimeoutException)
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        else
                            ToastUtils.showMessage("删除失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Same flow as deleteBill, but it calls the want-apply delete endpoint.
     */
    private void deleteWantBill(final NotCheckBillsBean billsBean) {
        showCustomDialog("删除单据中...");
        RetrofitApi.getApi().deleteWantProductApply(billsBean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                updateOldList(billsBean.getBillid());
                                updateAdapter(billsBean.getBillid());
                                ToastUtils.showMessage("删除成功");
                            } else
                                ToastUtils.showMessage(response.getRetmsg());
                        } else
                            ToastUtils.showMessage("删除失败");
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (throwable instanceof SocketTimeoutException)
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        else
                            ToastUtils.showMessage("删除失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Removes the first bill with this id from the adapter's list and passes the list back through
     * setData to refresh; if no id matches, the data is set again unchanged.
     */
    private void updateAdapter(String billId) {
        List<NotCheckBillsBean> data = adapter.getList();
        for (Iterator<NotCheckBillsBean> iterator = data.iterator(); iterator.hasNext(); ) {
            NotCheckBillsBean billsBean = iterator.next();
            if (billsBean.getBillid().equals(billId)) {
                iterator.remove();
                break;
            }
        }
        adapter.setData(data);
    }

    /**
     * Keeps oldList in step with the server so a later search cannot bring back a deleted bill;
     * only the first match is removed, so a duplicated id leaves one copy.
     */
    private void updateOldList(String billId) {
        for (Iterator<NotCheckBillsBean> iterator = oldList.iterator(); iterator.hasNext(); ) {
            NotCheckBillsBean billsBean = iterator.next();
            if (billsBean.getBillid().equals(billId)) {
                iterator.remove();
                break;
            }
        }
    }
}
