/*
 * Shows a paged list of label schemes fetched from the server and filtered by a search text, and
 * lets the user open a scheme or add a new one. Creating the view binds it, reads the arguments,
 * builds the adapter and scroll listener, and loads page one. onResume, search and searchV1 also
 * reload page one. Scrolling to the bottom fetches the next page of 20 when the last page was
 * full. Tapping a scheme fetches its details, converts its products and posts them on the default
 * EventBus for subscribers.
 */
package com.jalrevo.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.jalrevo.R;
import com.jalrevo.adapter.LabelSchemeAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.SelectBillCompleteEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SchemeAllBean;
import com.jalrevo.module.SchemeDetailBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.activity.SchemeDetailActivity;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LabelSchemeFragment extends YunBaseFragment {

    /**
     * Page size sent with each list request. It is also used to tell whether the last loaded page
     * was full.
     */
    private static final int limit = 20;

    /**
     * Argument keys written by getInstance and read back in initIntentData.
     */
    private static final String BUSINESS_BILLS_TYPE = "business_bills_type";

    private static final String BILLNO = "business_billno";
    Unbinder unbinder;
    RecyclerView rvBusinessDocuments;
    ImageView iv_nodata;
    private View fragment_business_bills;
    /**
     * Passed to the adapter as a string, and stays 1 when no arguments are set.
     */
    private int business_bills_type = 1;

    /**
     * Search text sent as the last parameter of the list request. It is replaced by the billno
     * argument and by search.
     */
    private String content = "";

    /**
     * Start and end of the current day from TimeUtils, replaced by searchV1.
     */
    String startDate = TimeUtils.getCurrentDayStart();
    String endDate = TimeUtils.getCurrentDayEnd();
    /**
     * One-based page number of the most recent list request.
     */
    private int page = 1;
    private LabelSchemeAdapter adapter;

    /**
     * This field holds the activity passed to getInstance for this instance only.
     * SchemeDetailActivity is started from the fragment's current activity.
     */
    private Activity baseActivity;

    /**
     * Type and billno go into the arguments bundle, which initIntentData reads back when the view
     * is created.
     */
    public static LabelSchemeFragment getInstance(Activity activity, int type, String billno) {
        LabelSchemeFragment labelSchemeFragment = new LabelSchemeFragment();
        Bundle args = new Bundle();
        args.putInt(BUSINESS_BILLS_TYPE, type);
        args.putString(BILLNO, billno);
        labelSchemeFragment.setArguments(args);
        labelSchemeFragment.baseActivity = activity;
        return labelSchemeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nothing to attach to, so no view is created.
        if (container == null) {
            return null;
        }
        // The inflated view is reused if the fragment's view is created again, but binding, setup
        // and the first load run every time.
        if (fragment_business_bills == null) {
            fragment_business_bills = inflater.inflate(R.layout.fragment_label_scheme, container, false);
        }
        unbinder = ButterKnife.bind(this, fragment_business_bills);

        initIntentData();
        initRecycler();
        initData();

        return fragment_business_bills;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_scheme:
                // Adding is refused once the adapter holds 15 items. Otherwise the next position
                // is passed as a string, so with 3 schemes the last argument is "4".
                if (adapter.getItemCount() >= 15) {
                    ToastUtils.showMessage("方案已达到15个上限，请整理后再新增！");
                    return;
                }
                SchemeDetailActivity.startActivity(getActivity(), null, "", "" + (adapter.getItemCount() + 1));
                break;
        }
    }

    private void initRecycler() {
        // The adapter starts with no data. Tapping a scheme loads its details, delclick reloads
        // from page one, and cancel does nothing.
        adapter = new LabelSchemeAdapter(mContext, null, business_bills_type + "", new LabelSchemeAdapter.OnclickCallBack() {
            @Override
            public void onclick(SchemeDetailBean.SchemeBean schemeBean) {

                getSchemeDetail(schemeBean.getGroupid());

            }

            @Override
            public void delclick() {
                initData();
            }

            @Override
            public void cancel() {
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBusinessDocuments.setLayoutManager(linearLayoutManager);
        rvBusinessDocuments.setAdapter(adapter);

        // Routes item touches through SwipeItemLayout's touch listener.
        rvBusinessDocuments.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));

        rvBusinessDocuments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the latest scroll moved down (positive dy), so reaching the end while
            // scrolling up does not load more.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Load more only when scrolling has stopped, the last item is fully visible and
                // the last movement was downward.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtils.d("列表商品数--->>>" + adapter.getItemCount());
                    // A full last page means more items may exist. On page 1 with 20 items, the
                    // next request is page 2. After page 2 with 33 items (not 40), nothing is
                    // requested.
                    if (adapter.getItemCount() == page * limit) {
                        page += 1;
                        getBusinessBillList();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLast = dy > 0;
            }
        });

    }

    private void initData() {
        // Resets to the first page so the response replaces the adapter's data instead of
        // appending to it.
        page = 1;

        getBusinessBillList();

    }

    private void getSchemeDetail(String groupid) {
        // The dialog is dismissed in both onSuccess and onFailure.
        mContext.showCustomDialog();
        // Runs the request on the io scheduler and delivers the result on the main thread. The
        // subscription is dropped when the fragment is destroyed.
        RetrofitApi.getApi().getDetailScheme(groupid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<SchemeAllBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<SchemeAllBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<SchemeAllBean> response) {
                        mContext.dismissCustomDialog();

                        // A non-zero retcode or null data ends here, with the dialog dismissed and
                        // nothing posted.
                        if (response != null && response.getRetcode() == 0) {
                            String s = JSON.toJSONString(response.getData());

                            if (response.getData() != null) {

                                List<ProductBean> list = response.getData().getDetailList();

                                List<ProductResultBean> productResultBeanList = new ArrayList<>();

                                if (list.size() > 0) {
                                    // Copies the product fields one by one into a
                                    // ProductResultBean, the type carried by
                                    // SelectBillCompleteEvent.
                                    for (ProductBean productBean : list) {
                                        ProductResultBean productResultBean = new ProductResultBean();
                                        productResultBean.setProductid(productBean.getProductid());
                                        productResultBean.setCscodeflag(productBean.getCscodeflag());
                                        productResultBean.setBarcode(productBean.getBarcode());
                                        productResultBean.setColorname(productBean.getColorname());
                                        productResultBean.setColorid(productBean.getColorid());
                                        productResultBean.setSizename(productBean.getSizename());
                                        productResultBean.setSizeid(productBean.getSizeid());
                                        productResultBean.setMprice1(productBean.getMprice1());
                                        productResultBean.setMprice2(productBean.getMprice2());
                                        productResultBean.setMprice3(productBean.getMprice3());
                                        productResultBean.setPromotionprice(productBean.getPromotionprice());
                                        productResultBean.setName(productBean.getName());
                                        productResultBean.setPromotionbegintime(productBean.getPromotionbegintime());
                                        productResultBean.setPromotionendtime(productBean.getPromotionendtime());
                                        productResultBean.setSellprice(productBean.getSellprice());
                                        productResultBean.setUnit(productBean.getUnit());
                                        productResultBean.setQty(productBean.getQty());
                                        productResultBean.setQty(productBean.getQty());
                                        productResultBean.setHome(productBean.getHome());

                                        productResultBeanList.add(productResultBean);

                                    }

                                    //发送事件
                                    EventBus.getDefault().post(new SelectBillCompleteEvent(productResultBeanList));
                                }
                            }

                        }


                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mContext.dismissCustomDialog();
                    }
                });
    }

    private void getBusinessBillList() {

        mContext.showCustomDialog();
        // Sends a fixed "1", the page number, the page size and the search text, all as strings.
        RetrofitApi.getApi().getLabelScheme("1", page + "", "" + limit, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<SchemeDetailBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<SchemeDetailBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<SchemeDetailBean> response) {
                        mContext.dismissCustomDialog();

                        if (response != null && response.getRetcode() == 0) {
                            String s = JSON.toJSONString(response.getData());

                            // A null data or list leaves the adapter and view visibility
                            // untouched.
                            if (response.getData() != null && response.getData().getList() != null) {

                                // An empty list hides the recycler and shows the no-data image.
                                if (response.getData().getList().size() > 0) {
                                    rvBusinessDocuments.setVisibility(View.VISIBLE);
                                    iv_nodata.setVisibility(View.GONE);
                                } else {
                                    rvBusinessDocuments.setVisibility(View.GONE);
                                    iv_nodata.setVisibility(View.VISIBLE);
                                }

                                // Page 1 replaces the adapter contents, and later pages append to
                                // them.
                                if (page == 1) {
                                    adapter.setData(response.getData().getList());
                                } else {
                                    adapter.addData(response.getData().getList());
                                }
                            }

                        }


                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mContext.dismissCustomDialog();
                        ToastUtils.showMessage("获取业务单据失败");
                    }
                });
    }


    private void initIntentData() {
        // Without arguments the field defaults stay: type 1 and an empty search text.
        if (getArguments() != null) {
            business_bills_type = getArguments().getInt(BUSINESS_BILLS_TYPE);
            content = getArguments().getString(BILLNO);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. Each view creation stores its own unbinder.
        unbinder.unbind();
    }

    /**
     * Replaces the search text and reloads from page one.
     */
    public void search(String content) {
        page = 1;
        this.content = content;
        initData();
    }

    /**
     * Stores the new range and reloads from page one.
     */
    public void searchV1(String start, String end) {
        page = 1;
        startDate = start;
        endDate = end;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新列表
        initData();
    }

}
