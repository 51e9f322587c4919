/*
 * Shows a two-pane dialog: the left list holds promotion schemes, and the right list shows the
 * products of the scheme last clicked, starting with the first scheme. The constructor stores the
 * promotions and the callback. onCreate binds views with ButterKnife and then must run initView
 * before initData, because initData uses the adapters that initView creates. On confirm, the
 * products selected inside checked schemes are read back from the left adapter and passed to the
 * callback. If none are chosen, a prompt asks before going on.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.PromotionSendListAdapter;
import com.jalrevo.adapter.PromotionSendProductListAdapter;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.PromotionBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SelectSendProductDialog extends BaseDialog implements PromotionSendListAdapter.OnClickItemListener{

    private Context context;
    private PromotionSendListAdapter adapter;
    private PromotionSendProductListAdapter detailListAdapter;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    /**
     * Promotions shown on the left; initData calls size() on this without a null check, so it must
     * be non-null.
     */
    List<PromotionBean> list;
    /**
     * Receives the List<ProductResultBean> of chosen products on confirm; only its sure method is
     * called from this dialog.
     */
    SureCancelCallBack callBack;

    public SelectSendProductDialog(Context mContext, List<PromotionBean> promotions,SureCancelCallBack callBack) {
        super(mContext);
        this.context = mContext;
        this.list = promotions;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_product);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    /**
     * Each adapter is created once with null data and reused if this runs again; the left adapter
     * reports row clicks back to this dialog through clickItem.
     */
    public void initView() {
         if(adapter == null){
             adapter = new PromotionSendListAdapter(context,null);
         }
         LinearLayoutManager layoutManager =new LinearLayoutManager(context);
         layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
         rv_left.setLayoutManager(layoutManager);
         rv_left.setAdapter(adapter);
         adapter.setOnClickItemListener(this);

        if(detailListAdapter == null){
            detailListAdapter = new PromotionSendProductListAdapter(context,null);
        }
        LinearLayoutManager layoutManager1 =new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_right.setLayoutManager(layoutManager1);
        rv_right.setAdapter(detailListAdapter);
    }

    public void initData() {
        adapter.setData(list);
        // 选第一项的数据
        if(list.size() > 0 && list.get(0).getList()!=null){
            // The right pane's mode is 1 for bill type 5 and 2 for any other type, e.g. billtype 5
            // gives 1 and billtype 3 gives 2; clickItem applies the same rule.
            int posType = 2;
            if(list.get(0).getBilltype() == 5){
                posType = 1;
            }
            if(list.get(0)!=null){
                detailListAdapter.setData(list.get(0).getList(),posType);
            }
        }
    }

    public String getContent(String s) {
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        return "";
    }

    @OnClick({R.id.iv_close,R.id.bt_cancel,R.id.bt_sure})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel://取消
                dismiss();
                break;
            case R.id.iv_close://关闭
                dismiss();
                // 无 break：关闭后继续按确定处理
            case R.id.bt_sure://确定
                // Read from the adapter's current data, so ticks made in either list since the
                // dialog opened are included.
                final List<ProductResultBean> beans =  getCheckedPromotionProducts();
                if (beans.size() == 0) {
                    // With an empty selection, only the prompt's sure passes the empty list to the
                    // callback and dismisses; its cancel does nothing.
                    TipsDialogV3 tipsDialog = new TipsDialogV3(context,R.mipmap.icon_close, "消息提示", "未选择促销方案，是否继续?", 0,new SureCancelCallBack<String>(){

                        @Override
                        public void sure(String result) {
                            callBack.sure(beans);
                            dismiss();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    tipsDialog.show();
                } else {
                   callBack.sure(beans);
                    dismiss();
                }
                break;
        }
    }
    /**
     * A product counts only if its scheme has isCheckedBuyFlag set and the product itself
     * isSelected. For example, scheme A checked with p1 selected and p2 not, plus scheme B
     * unchecked with p3 selected, yields [p1]. Schemes with a null product list are skipped, and
     * the result is an empty list rather than null when nothing matches.
     */
    private List<ProductResultBean> getCheckedPromotionProducts() {
        List<ProductResultBean> beans = new ArrayList<>();
        for(PromotionBean promotionBean:adapter.getData()){
            if(promotionBean.isCheckedBuyFlag()){// 选中了该赠送方案
                if(promotionBean.getList()!=null){
                    for(ProductResultBean productResultBean :promotionBean.getList()){
                        if(productResultBean.isSelected()){
                            beans.add(productResultBean);
                        }

                    }
                }

            }
        }
        return beans;
    }

    /**
     * Keeps the soft keyboard from opening for the given field: on API 16 and up, or 14 to 15, the
     * matching EditText method is called by reflection with false. Below 14, or when that method
     * is not found, the input type is set to TYPE_NULL instead; other reflection failures are only
     * printed.
     */
    public void hideSoftInputMethod(EditText ed) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (NoSuchMethodException e) {
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the left adapter when a scheme is clicked. A scheme whose product list is null
     * leaves the right pane showing the previous scheme's products.
     */
    @Override
    public void clickItem(PromotionBean bean) {
        List<ProductResultBean> productBeans = bean.getList();
        int posType = 2;
        if(bean.getBilltype() == 5){
            posType = 1;
        }
        if(productBeans!=null){
            detailListAdapter.setData(productBeans,posType);
        }
    }
}
