/*
 * Checks whether the products on a pending document have enough stock, and asks whether to proceed
 * when some do not. On create it builds a stock query from the stored store ids and the products'
 * ids, then sends it as JSON under the key "sql". On success it compares each returned stock row
 * with the requested items and shows the items whose stock is zero or below the requested
 * quantity. If none are short, the callback receives "是" and the dialog closes without user
 * action. The adapter starts with the full list, which is the same list that filter mutates.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.ProductRepertoryAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Describe: 商品库存检查-判断是否有商品库存为空
 */
public class ProductRepertoryDialog extends BaseDialog {
    TextView tvTitle;
    TextView tvColor;
    TextView tvSize;
    ImageView ivClose;
    RecyclerView rlProductRepertory;
    TextView tvTips;
    Button btCancel;
    Button btSure;
    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    /**
     * When type is "3", the prompt is hidden and confirm simply dismisses without a callback.
     */
    private String type;
    private ProductRepertoryAdapter adapter;
    /**
     * May be null; every call site checks it first.
     */
    private SureCancelCallBack<String> callBack;
    /**
     * "1" selects the continue-review prompt; any other value selects the continue-selling prompt.
     */
    private String stringType;

    public ProductRepertoryDialog(YunBaseActivity mContext, List<ProductResultBean> list, String type,String stringType, SureCancelCallBack<String> callBack) {
        super(mContext);
        activity = mContext;
        this.list = list;
        this.type = type;
        this.callBack = callBack;
        this.stringType = stringType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_repertory);
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        initData();
    }

    private void initViews() {
        // Color and size columns appear only in this version. The same check selects the query in
        // initData.
        if (ToolsUtils.isColorSizeVersion()) {
            tvColor.setVisibility(View.VISIBLE);
            tvSize.setVisibility(View.VISIBLE);
        }
        if ("3".equals(type)) {
            tvTips.setVisibility(View.GONE);
        }
        if ("1".equals(stringType)){
            tvTips.setText("是否允许继续审核");
        }else{
            tvTips.setText("是否允许继续销售");
        }
    }

    /**
     * 获取商品的库存
     */
    private void initData() {
        String storeId = (String) SharedPreferencesUtils.get("store_id", "");
        String storeSpId = (String) SharedPreferencesUtils.get("store_sp_id", "");
        // The id list is built from the same list that is later filtered, so the query and the
        // comparison cover the same products.
        String productList = StringUtils.getProductIdList(list);
        String sql = "";
        if (ToolsUtils.isColorSizeVersion())
            sql = StringUtils.getColorSizeSearchRepertorySql(storeId, storeSpId, productList);
        else
            sql = StringUtils.getSearchRepertorySql(storeId, storeSpId, productList);
        Map<String, String> map = new HashMap<>();
        LogUtils.e("本次的查询语句--->>>" + sql);
        // The query is sent as a one-entry map serialized by Gson, which produces a JSON object
        // with a single sql field.
        map.put("sql", sql);
        searchProductRepertory(map);
    }

    private void searchProductRepertory(Map<String, String> map) {
        RetrofitApi.getApi().getSaleProductRepertory(new Gson().toJson(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<ProductResultBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<ProductResultBean> productResultBeanBaseCustomResult) {
                        disposeResult(productResultBeanBaseCustomResult);
                    }

                    // Failure is ignored, so the dialog stays open showing the unfiltered list.
                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    /**
     * 处理请求成功的返回值
     */
    private void disposeResult(RootDataListBean<ProductResultBean> productResultBeanBaseCustomResult) {
        // A null response or a non-zero retcode also leaves the dialog unchanged, still showing
        // the initial list.
        if ((productResultBeanBaseCustomResult != null) && (productResultBeanBaseCustomResult.getRetcode() == 0)) {
            List<ProductResultBean> listResult = productResultBeanBaseCustomResult.getData();
            List<ProductResultBean> tempList = new ArrayList<>();
            if ((listResult != null) && (listResult.size() > 0)) {
                filter(listResult, tempList);
                //实现List去重复
                Set<ProductResultBean> productGroupBeen = new HashSet<>(tempList);
                tempList = new ArrayList<>(productGroupBeen);
                if (tempList.size() > 0) {
                    adapter.setFlag(true);
                    adapter.notifyDataChange(tempList);
                } else {
                    // No item is short, so the check passes automatically as if the user had
                    // confirmed.
                    if (callBack != null) {
                        callBack.sure("是");
                    }
                    dismiss();
                }
            } else {
                // No stock rows came back, which is treated the same as nothing being short.
                if (callBack != null) {
                    callBack.sure("是");
                }
                dismiss();
            }
        }
    }

    /**
     * For each stock row, scans list for the matching request and adds shortfalls to tempList. An
     * item can be added more than once, which is why disposeResult deduplicates afterwards.
     */
    private void filter(List<ProductResultBean> listResult, List<ProductResultBean> tempList) {
        for (ProductResultBean bean : listResult) {
            Iterator<ProductResultBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                ProductResultBean listBean = iterator.next();
                // Without a color/size code, rows are matched by product id only. Their quantities
                // are summed into hasQty, so several rows for one product accumulate.
                if (TextUtils.isEmpty(listBean.getCscode())) {
                    if (bean.getProductid().equals(listBean.getProductid())) {
                        listBean.setHasQty(bean.getQty() + listBean.getHasQty());
                        listBean.setSelected(true);
                        // Shortage rule: no stock at all, or a requested qty above hasQty. For
                        // example, qty 5 with hasQty 3 gives 2 > 0, so the item is listed; hasQty
                        // 6 would not list it. When neither holds there is no break, so the scan
                        // continues to later items with the same id.
                        if (listBean.getHasQty() <= 0) {
                            tempList.add(listBean);
                            break;
                        } else if (listBean.getQty() - listBean.getHasQty() > 0) {
                            tempList.add(listBean);
                            break;
                        }
                    }
                } else {
                    // With a code, the row must match both the code and the product id. hasQty is
                    // replaced rather than summed, and the item is removed from list so no later
                    // row can match it again. This removal also changes the list the caller passed
                    // in and the adapter was built with.
                    if (bean.getCscode().equals(listBean.getCscode()) && (bean.getProductid().equals(listBean.getProductid()))) {
                        listBean.setHasQty(bean.getQty());
                        iterator.remove();
                        if (listBean.getHasQty() <= 0) {
                            tempList.add(listBean);
                            break;
                        } else if (listBean.getQty() - listBean.getHasQty() > 0) {
                            tempList.add(listBean);
                            break;
                        }
                    }
                }
            }
        }
    }

    private void initRecycler() {
        // Constructed with false and the full list. disposeResult later calls setFlag(true) before
        // replacing the data with the short items.
        adapter = new ProductRepertoryAdapter(activity, false, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rlProductRepertory.setLayoutManager(layoutManager);
        rlProductRepertory.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rlProductRepertory.setAdapter(adapter);
    }

    /**
     * Close and cancel dismiss without calling back. Confirm reports "是" unless type is "3".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                if ("3".equals(type)) {
                    dismiss();
                    return;
                }
                if (callBack != null) {
                    callBack.sure("是");
                }
                dismiss();
                break;
        }
    }
}
