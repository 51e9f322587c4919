/*
 * Shows a product's stock per store, loading it lazily the first time the page becomes visible
 * after its view exists. setUserVisibleHint fills the header, starts a single request and builds
 * the adapter, and the response is kept in infoList as the full list. A search box filters that
 * list by store name into the adapter, and clearing the box after a search puts the full list
 * back. The isCreateView and isLoadDataCompleted flags keep the load from happening before the
 * view is ready or more than once.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.adapter.RepertoryInfoAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RepertoryInfoBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品库存
 */
public class ProductRepertoryFragment extends YunBaseFragment {
    public static final String BEAN = "BEAN";
    public static final String TYPE = "TYPE";

    public static final int ADD = 0;
    public static final int DETAIL = 1;

    ImageView ivProductIcon;
    TextView tvProductName;
    TextView tvBarCode;
    TextView tvUnit;
    TextView tvPrice;
    EditText etSearch;
    ImageView tvSearch;
    RecyclerView rvRepertory;

    private Unbinder unbinder;
    /**
     * Set at the very start of initData, so loading is tried at most once per fragment instance,
     * even when the product is missing or the request fails.
     */
    private boolean isLoadDataCompleted = false;
    private View fragment_product_repertory;
    private ProductResultBean bean;
    private int type;
    private RepertoryInfoAdapter adapter;
    /**
     * Holds every store row received; search results are built from it and the full view is
     * restored from it.
     */
    private List<RepertoryInfoBean> infoList;

    /**
     * False until onCreateView finishes; it keeps setUserVisibleHint from touching views that do
     * not exist yet.
     */
    private boolean isCreateView;
    /**
     * Set by the first successful search input; the text watcher restores the full list only after
     * this.
     */
    private boolean hasSearchFlag = false;

    public static ProductRepertoryFragment instance(ProductResultBean bean, int type) {
        ProductRepertoryFragment fragment = new ProductRepertoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putSerializable(BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ProductRepertoryFragment() {
        isCreateView = false;
        // infoList is created here so the search and text-watcher checks never see null.
        infoList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        // The inflated view is kept and reused if onCreateView runs again for this instance.
        if (fragment_product_repertory == null) {
            fragment_product_repertory = inflater.inflate(R.layout.fragment_product_repertory, container, false);
        }
        unbinder = ButterKnife.bind(this, fragment_product_repertory);
        initIntentData();
        initViews();

        // Set only after the views are prepared, so the lazy load in setUserVisibleHint may now
        // run.
        isCreateView = true;

        return fragment_product_repertory;
    }

    /**
     * 加载数据
     */
    private void initData() {
        isLoadDataCompleted = true;
        // Without a product id no request is made; the toast reports failure, and
        // isLoadDataCompleted is already true.
        if (bean == null || TextUtils.isEmpty(bean.getProductid())) {
            ToastUtils.showMessage("获取库存信息失败");
            return;
        }
        // The dialog is dismissed in both request callbacks.
        mContext.showCustomDialog("获取库存信息中...");
        getRepertoryInfo();
    }

    private void getRepertoryInfo() {
        RetrofitApi.getApi()
                .getProductRepertory(bean.getProductid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<RepertoryInfoBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<RepertoryInfoBean> response) {
                        // The rows are handled before the dialog closes, and the dialog closes
                        // even when no rows came back.
                        handlerResponse(response);

                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mContext.dismissCustomDialog();
                        ToastUtils.showMessage("获取库存信息失败");
                    }
                });
    }

    private void handlerResponse(RootDataListBean<RepertoryInfoBean> dataBean) {
        // A null response, null data or an empty list only shows a toast, leaving infoList and the
        // adapter unchanged.
        if (dataBean == null || dataBean.getData() == null || dataBean.getData().size() <= 0) {
            ToastUtils.showMessage("未获取到库存信息");
        } else {
            List<RepertoryInfoBean> list = dataBean.getData();
            // Rows are appended to infoList, while the adapter is given only this batch.
            infoList.addAll(list);
            if (adapter != null) {
                adapter.notifyRepertoryChange(list);
            }
        }
    }

    private void initIntentData() {
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
            bean = (ProductResultBean) getArguments().getSerializable(BEAN);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page is visible, not yet loaded and its view is created; if the hint
        // arrives before the view, loading waits for the next visible hint.
        if (isVisibleToUser && !isLoadDataCompleted && isCreateView) {
            //显示数据
            setBasicInfo();
            initData();
            // The adapter is built after the request starts; the response is delivered on the main
            // thread after this returns, so the adapter normally exists by then.
            initRecycler();
        }
    }

    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                searchRepertoryList();
                break;
        }
    }

    private void searchRepertoryList() {
        // Searching needs loaded rows; with none, only a toast is shown.
        if (infoList.size() <= 0) {
            ToastUtils.showMessage("未获取到门店");
            return;
        }
        String checkStr = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(checkStr)) {
            ToastUtils.showMessage("请输入门店名称");
            return;
        }
        // Marked before matching, so clearing the box later restores the full list even if this
        // search found nothing.
        hasSearchFlag = true;
        List<RepertoryInfoBean> list = new ArrayList<>();
        String shopName;
        for (RepertoryInfoBean infoBean : infoList) {
            shopName = infoBean.getName();
            // Plain case-sensitive substring match: "North" matches "North Plaza" and "Northgate"
            // but not "north park".
            if (shopName.contains(checkStr)) {
                list.add(infoBean);
            }
        }
        // With no match the adapter keeps whatever it showed before.
        if (list.size() <= 0) {
            ToastUtils.showMessage("未找到满足的门店");
            return;
        }
        if (adapter != null) {
            adapter.notifyRepertoryChange(list);
        }
    }

    private void setBasicInfo() {
        if (bean != null && !TextUtils.isEmpty(bean.getProductid())) {
            Glide.with(this)
                    .load("http://pic.example/" + bean.getImageurl())
                    .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                    .into(ivProductIcon);

            // The picture viewer is attached only when the image path is non-blank and longer than
            // 8 characters.
            if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
                ivProductIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(mContext, bean.getImageurl()));
            }
            tvProductName.setText("品名:" + bean.getName());
            tvBarCode.setText("条码:" + bean.getBarcode());
            tvUnit.setText("单位:" + ToolsUtils.setTextViewContent(bean.getUnit()));
            tvPrice.setText("售价:" + UIUtils.getEndPrice(bean.getSellprice()));
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter starts empty and is filled by handlerResponse or a search.
        adapter = new RepertoryInfoAdapter(mContext, null);
        rvRepertory.setLayoutManager(manager);
        rvRepertory.setAdapter(adapter);
    }

    private void initViews() {
        etSearch.setHint("请输入门店名称");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the full list only after some search and only when
                // rows exist; hasSearchFlag is never reset, so each later clearing restores it
                // too.
                if (TextUtils.isEmpty(s) && hasSearchFlag && infoList.size() > 0) {
                    adapter.notifyRepertoryChange(infoList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }
}
