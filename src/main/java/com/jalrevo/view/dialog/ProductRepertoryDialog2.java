/*
 * Shows a centered dialog that lists sale lines short of stock and asks whether to go on. The
 * constructor takes the lines, a stock-check type and a wording type. onCreate sizes the window,
 * sets the title and tips from those types, attaches an adapter over the passed list, then builds
 * a query map keyed "sql". searchProductRepertory posts a map as JSON and hands a successful reply
 * to disposeResult. disposeResult matches stock rows back onto the passed lines through filter,
 * then either shows only the short ones or confirms through the callback and closes. The sure
 * button confirms unless the type is "3".
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.ProductRepertoryAdapter2;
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

public class ProductRepertoryDialog2 extends BaseDialog {

    /**
     * These view fields have no annotations here and are only read after ButterKnife.bind runs in
     * onCreate.
     */
    RecyclerView rlProductRepertory;
    Button btCancel;
    Button btSure;
    ImageView ivClose;
    TextView tvColor;
    TextView tvSize;

    private ProductRepertoryAdapter2 adapter;

    private String type;  //库存判断类型  2：库存不足，允许出库 ; 3：库存不足，不允许出库
    /**
     * The lines being sold, shared by the adapter and by filter, which writes stock into these
     * same objects and removes matched lines that carry a cscode.
     */
    private List<ProductResultBean> list;
    private YunBaseActivity activity;
    /**
     * Receives "是" when the sale may proceed; it may be null, and each call site checks for that.
     */
    private SureCancelCallBack<String> callBack;
    TextView tvTitle;
    TextView tvTips;
    private String stringType;//1：提示继续审核，其他：提示继续销售

    public ProductRepertoryDialog2(YunBaseActivity context,
                                   List<ProductResultBean> list,
                                   String type, String stringType,
                                   SureCancelCallBack<String> callBack) {
        super(context);
        activity = context;
        this.list = list;
        this.type = type;
        this.callBack = callBack;
        this.stringType =stringType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_repertory);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);

        Window dialogWindow = getWindow();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        dialogWindow.setGravity(Gravity.CENTER);
        // Width is 85% of the display width, truncated to an int: a 1080-pixel display gives 918.
        lp.width = (int) (d.getWidth() * 0.85); // 宽度为屏幕宽度*0.85
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度自适应
        dialogWindow.setAttributes(lp);

        // initRecycler must run before disposeResult can be reached, because the adapter it
        // creates is used there.
        initViews();

        initRecycler();

        initData();
    }

    private void initViews() {
        // Colour and size columns are made visible only in the colour/size version; otherwise they
        // keep the visibility the layout gives them.
        if(ToolsUtils.isColorSizeVersion()){
            tvColor.setVisibility(View.VISIBLE);
            tvSize.setVisibility(View.VISIBLE);
        }
        // Type "3" forbids stock-out, so the continue prompt is hidden; a type other than "2" or
        // "3" keeps the layout's title.
        if ("3".equals(type)) {
            tvTitle.setText("库存不足,不允许出库");
            tvTips.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            tvTitle.setText("库存不足,允许");
        }

        if ("1".equals(stringType)) {
            tvTips.setText("是否允许继续审核");
        } else {
            tvTips.setText("是否允许继续销售");
        }
    }

    /**
     * Reads the store ids from preferences, with an empty string when absent, and joins the
     * product ids of the passed lines. It picks the colour/size query when that version is active,
     * logs the query and puts it under the key "sql".
     */
    private void initData() {
        String storeId = (String) SharedPreferencesUtils.get("store_id", "");
        String storeSpId = (String) SharedPreferencesUtils.get("store_sp_id", "");
        String productIds = StringUtils.getProductIdList(list);
        String sql;
        if (ToolsUtils.isColorSizeVersion()) {
            sql = StringUtils.getColorSizeSearchRepertorySql(storeId, storeSpId, productIds);
        } else {
            sql = StringUtils.getSearchRepertorySql(storeId, storeSpId, productIds);
        }
        Map<String, String> map = new HashMap<>();
        LogUtils.e("本次的查询语句--->>>" + sql);
        map.put("sql", sql);
    }

    /**
     * Sends the map as a JSON string on an IO thread, delivers the reply on the main thread, and
     * stops when the activity is destroyed; a failure is ignored and the dialog stays as it is.
     */
    private void searchProductRepertory(Map<String, String> map) {
        Gson gson = new Gson();
        RetrofitApi.getApi().getSaleProductRepertory(gson.toJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<RootDataListBean<ProductResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<ProductResultBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<ProductResultBean> productResultBeanRootDataListBean) {
                        disposeResult(productResultBeanRootDataListBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 库存，颜色，尺码 匹配
     */
    private void disposeResult(RootDataListBean<ProductResultBean> productResultBeanRootDataListBean) {
        // A null reply or a nonzero retcode does nothing, so the dialog stays open showing the
        // full passed list.
        if (productResultBeanRootDataListBean != null && productResultBeanRootDataListBean.getRetcode() == 0) {
            List<ProductResultBean> dataList = productResultBeanRootDataListBean.getData();
            List<ProductResultBean> tempList = new ArrayList<>();//存放库存不足的商品
            if (null != dataList && dataList.size() > 0) {
                //进行二次数据处理，取到属于库存不足的商品
                filter(dataList, tempList);
                // The set drops entries that ProductResultBean's equals and hashCode treat as
                // equal, such as a line added twice. HashSet order is unspecified, so the shown
                // order may differ from the sale order.
                HashSet hashSet = new HashSet(tempList);
                List<ProductResultBean> adapterList = new ArrayList<>(hashSet);
                // Shortfalls are shown for a decision; with none, the sale goes on at once by
                // confirming and closing.
                if (adapterList.size() > 0) {
                    adapter.setFlag(true);
                    adapter.notifyDataChange(adapterList);
                } else {
                    if (null != callBack) {
                        callBack.sure("是");
                    }
                    dismiss();
                }
            } else {
                if (null != callBack) {
                    callBack.sure("是");
                }
                dismiss();
            }
        }
    }

    /**
     * For each stock row, scans the sale lines for a match and writes the stock quantity into it.
     * A line goes into tempList when its stock is zero or below, or when the quantity sold exceeds
     * stock: qty 5 against stock 3 gives 5 - 3 = 2 > 0. After an addition the scan moves to the
     * next stock row; a line with enough stock, such as qty 2 against stock 3, lets the scan go
     * on.
     */
    private void filter(List<ProductResultBean> dataList, List<ProductResultBean> tempList) {
        for (ProductResultBean resultBean : dataList) {
            Iterator<ProductResultBean> itemIterator = list.iterator();
            while (itemIterator.hasNext()) {
                ProductResultBean listBean = itemIterator.next();
                // Lines without a cscode match on product id alone and stay in the list, so a
                // later stock row with the same id can match them again.
                if (TextUtils.isEmpty(listBean.getCscode())) {
                    if (resultBean.getProductid().equals(listBean.getProductid())) {
                        listBean.setHasQty(resultBean.getQty());
                        listBean.setSelected(true);//默认选中
                        if (listBean.getHasQty() <= 0) {
                            //库存小于等于0，添加一条数据
                            tempList.add(listBean);
                            break;
                        } else if (listBean.getQty() - listBean.getHasQty() > 0) {
                            //出库大于库存，添加一条数据
                            tempList.add(listBean);
                            break;
                        }
                    }
                } else {
                    //有属性，需要看属性是否全部匹配
                    if (resultBean.getCscode().equals(listBean.getCscode())
                            && resultBean.getProductid().equals(listBean.getProductid())) {
                        listBean.setHasQty(resultBean.getQty());
                        // Removing a matched attribute line keeps later stock rows from matching
                        // it, and also takes it out of the list that was passed to the adapter's
                        // constructor.
                        itemIterator.remove();//匹配到后从列表中移除
                        if (listBean.getHasQty() <= 0) {
                            //库存小于等于0，添加一条数据
                            tempList.add(listBean);
                            break;
                        } else if (listBean.getQty() - listBean.getHasQty() > 0) {
                            //出库大于库存，添加一条数据
                            tempList.add(listBean);
                            break;
                        }
                    }
                }
            }
        }
    }

    private void initRecycler() {
        // The adapter starts on the full passed list; disposeResult later swaps in only the short
        // lines through notifyDataChange.
        adapter = new ProductRepertoryAdapter2(activity, true, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlProductRepertory.setLayoutManager(layoutManager);
        rlProductRepertory.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rlProductRepertory.setAdapter(adapter);
    }

    /**
     * Cancel and close only dismiss. Sure confirms with "是" unless the type is "3", where
     * stock-out is not allowed and the dialog just closes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                if ("3".equals(type)) {
                    dismiss();
                } else {
                    if (null != callBack) {
                        callBack.sure("是");
                    }
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
