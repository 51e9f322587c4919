/*
 * Shows a product's unit or spec options in a four-column grid and returns the chosen one to
 * MoreSpecReturnListener. Options are fetched with RetrofitApi.getProductSize using the product
 * id, the app version code and "1". Picking an item writes its spec id, price and stock-out value
 * into the ProductBean passed in, then hands that same bean to the listener. The close button
 * reports the first option, and cancel reports the bean unchanged with type 1; both do so only
 * once options have loaded.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.retail.adapter.MoreSpecAdapter;
import com.jalrevo.retail.bean.ProductSizeBean;
import com.jalrevo.retail.listener.MoreSpecReturnListener;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.BaseDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * function：
 * 多单位弹窗
 */

public class MoreSpecDialog extends BaseDialog {

    ImageView ivClose;
    LinearLayout llSpecRoot;
    RecyclerView rvSize;
    Button btCancel;

    private YunBaseActivity activity;
    private String productId;//商品
    private MoreSpecAdapter adapter;
    private MoreSpecReturnListener listener;
    private ProductBean bean;
    private List<ProductSizeBean.DataBean.ProductSize7Bean> list;

    public MoreSpecDialog(YunBaseActivity activity, ProductBean bean, MoreSpecReturnListener listener) {
        super(activity);
        this.activity = activity;
        this.productId = bean.getProductid();
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_spec);
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        initData();
    }

    private void initViews() {
        ViewGroup.LayoutParams params = llSpecRoot.getLayoutParams();
        // Dialog width is the screen width less 60 dp, converted to pixels, so the dialog keeps a
        // side margin on every screen size.
        params.width = UIUtils.getScreenWight(activity) - ToolsUtils.dp2px(activity, 60.0F);
        llSpecRoot.setLayoutParams(params);
    }

    private void initRecycler() {
        // The adapter starts empty and is filled when the size request returns.
        adapter = new MoreSpecAdapter(activity, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvSize.setLayoutManager(gridLayoutManager);
        rvSize.setAdapter(adapter);
        // The bean is changed in place only when a listener exists; the dialog is dismissed either
        // way.
        adapter.setOnClickItemListener((sizeId, price, type, stockOut) -> {
            if (listener != null) {
                bean.setSpecid(sizeId);
                bean.setSellprice(price);
                bean.setStockout(stockOut);
                listener.selectSize(bean, type);
            }
            dismiss();
        });
    }

    private void initData() {
        // The version code is sent as a string.
        String version = DeviceUtil.getAppVersionCode(BYCMAppliction.getContext()) + "";
        RetrofitApi.getApi().getProductSize(productId, version, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ProductSizeBean>() {
                    @Override
                    public void onSuccess(ProductSizeBean bean) {
                        // list is set only for a non-empty response. A failed or empty request
                        // leaves it null, so close and cancel then just dismiss.
                        if (bean != null && bean.getData() != null &&
                                bean.getData().getProductSize7() != null && bean.getData().getProductSize7().size() > 0) {
                            list = bean.getData().getProductSize7();
                            if (list != null && list.size() > 0 && adapter != null) {
                                adapter.setData(list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    @OnClick({R.id.iv_close, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close picks the first option, setting specid to its sizename and passing its
                // pricing type, without changing the price.
                if (list != null && list.size() > 0) {
                    if (listener != null) {
                        bean.setSpecid(list.get(0).getSizename());
                        listener.selectSize(bean, list.get(0).getPricingtype());
                    }
                }
                dismiss();
                break;
            case R.id.bt_cancel:
                if (list != null && list.size() > 0) {
                    if (listener != null) {
                        // Cancel reports pricing type 1 and leaves the bean as it was.
                        listener.selectSize(bean, 1);
                    }
                }
                dismiss();
                break;
        }
    }
}
