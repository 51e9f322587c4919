/*
 * Shows a paged list of business bills of one type in a vertical RecyclerView, fetched from the
 * server for a bill number and a date range that default to the current day. onCreateView reads
 * the type and bill number from the arguments, sets up the list and loads page 1. When scrolling
 * down stops on the last fully visible item, the next page is requested only if the adapter holds
 * exactly page times limit items. A page-1 response replaces the adapter data and later pages
 * append to it. search and searchV1 go back to page 1 with a new bill number or date range and
 * reload.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.BusinessBillAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.PrintOrderListBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：业务票据Fragment
 */
public class BusinessDocumentsFragment extends YunBaseFragment {


    RecyclerView rvBusinessDocuments;
    Unbinder unbinder;
    private BusinessBillAdapter adapter;
    private static final String BUSINESS_BILLS_TYPE = "business_bills_type";
    private static final String BILLNO = "business_billno";
    /**
     * Stays 1 when no arguments are set, and is passed as a string to both the adapter and the
     * request.
     */
    private int business_bills_type = 1;
    private String billno;
    String startDate = TimeUtils.getCurrentDayStart();
    String endDate = TimeUtils.getCurrentDayEnd();
    /**
     * The root view is kept across onCreateView calls, so the layout is inflated only once; later
     * calls bind and load again into the same view.
     */
    private View fragment_business_bills;
    /**
     * A 1-based page index sent with each request; it also decides whether a response replaces or
     * extends the list.
     */
    private int page = 1;
    private static final int limit = 20;

    /**
     * type and billno go into the arguments Bundle, so they are kept if the fragment is recreated
     * and are read back in initIntentData.
     */
    public static BusinessDocumentsFragment getInstance(int type,String billno) {
        BusinessDocumentsFragment fragment = new BusinessDocumentsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUSINESS_BILLS_TYPE, type);
        bundle.putString(BILLNO, billno);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without a container nothing is inflated, bound or loaded.
        if (container == null) {
            return null;
        }
        if (fragment_business_bills == null) {
            fragment_business_bills = inflater.inflate(R.layout.fragment_business_documents, container, false);
        }

        // Binding has to happen before initRecycler uses rvBusinessDocuments; onDestroyView
        // unbinds, so each bind here pairs with one unbind.
        unbinder = ButterKnife.bind(this, fragment_business_bills);
        initIntentData();
        initRecycler();
        initData();
        return fragment_business_bills;
    }

    private void initRecycler() {
        // The adapter starts with null data; the first successful response fills it through
        // setData.
        adapter = new BusinessBillAdapter(mContext, null, "" + business_bills_type);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBusinessDocuments.setLayoutManager(manager);
        rvBusinessDocuments.setAdapter(adapter);

        rvBusinessDocuments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Acts only when scrolling has stopped and the last item is fully in view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    if (isSlidingToLast) {
                        LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                        // 如果获取条数等于已请求的总条数,则说明可能有更多数据
                        if (adapter.getItemCount() == (page * limit)) {
                            // For example, if page 1 returns 20 items, the count 20 equals 1*20
                            // and page becomes 2. If page 2 then returns only 5, the count 25 is
                            // not 40, so no further page is requested.
                            page++;
                            getBusinessBillList();
                        }
                    }
                }
            }

            // Set in onScrolled from the latest vertical delta, so stopping after an upward scroll
            // does not load more.
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy>0 表示向下滑动
                isSlidingToLast = dy > 0;
            }
        });
    }

    private void initData() {
        getBusinessBillList();
    }

    private void getBusinessBillList() {
        // The dialog is shown for each request and dismissed on both success and failure.
        mContext.showCustomDialog();
        // The request runs on the io scheduler and results are handled on the main thread. The
        // subscription is dropped when the fragment reaches DESTROY.
        RetrofitApi.getApi().getLabelMobile("" + business_bills_type, billno, startDate, endDate, "", "", "" + page, "" + limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<PrintOrderListBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<PrintOrderListBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<PrintOrderListBean> response) {
                        mContext.dismissCustomDialog();
                        // A nonzero retcode or missing data or list leaves the adapter unchanged,
                        // and no message is shown.
                        if (response != null && response.getRetcode() == 0 && response.getData() != null) {
                            if (response.getData().getList() != null) {
                                // Page 1 replaces the list, so the results of a new search are not
                                // mixed with the old ones.
                                if (page == 1) {
                                    adapter.setData(response.getData().getList());
                                } else {
                                    adapter.addData(response.getData().getList());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mContext.dismissCustomDialog();
                        ToastUtils.showMessage("获取业务单据失败");
                    }
                });
    }

    /**
     * Without arguments, the type stays 1 and billno stays null.
     */
    private void initIntentData() {
        if (getArguments() != null) {
            business_bills_type = getArguments().getInt(BUSINESS_BILLS_TYPE);
            billno = getArguments().getString(BILLNO);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view; rvBusinessDocuments is null afterwards until onCreateView binds
        // again.
        unbinder.unbind();
    }

    /**
     * Keeps the current date range and loads page 1 for the given bill number, replacing the list
     * on success.
     */
    public void search(String billno) {
        page = 1;
        this.billno = billno;
        initData();
    }

    /**
     * Keeps the current bill number and replaces both dates, which are sent to the server as
     * given.
     */
    public void searchV1(String startDate,String endDate) {
        page = 1;
        this.startDate = startDate;
        this.endDate = endDate;
        initData();
    }
}
