/*
 * Drives product search. Query text is matched against the local product table by barcode or name,
 * and the results are shown through an adapter that is created on the first hit and refilled on
 * later ones. initSet registers the activity on the event bus and reads the type and customer from
 * the intent, plus an optional search string. When that string is not blank, initSet searches
 * straight away. The presenter also keeps the orders picked so far and totals them through
 * ComputeUtil.
 */
package com.jalrevo.contract;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Toast;

import com.jalrevo.R;
import com.jalrevo.adapter.QueryProductsAdapter;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.ProductDataBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.ComputeUtil;
import com.jalrevo.util.KeyboardUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

/**
 *
 *         商品查询页Module
 */

public class QueryProductsContract {

    public interface QueryProductsView extends BaseView<QueryProductsPresenter> {

        void checkBottomBarNum(ArrayList<BillOrder> data);
    }

    public static class QueryProductsPresenter implements BasePresenter {

        private CustomerInfoBean customerInfoBean;

        public int type;

        public ArrayList<BillOrder> orders = new ArrayList<>();

        @Override
        public void Destroy() {

        }


        public void getProductData(Context context,String query, FindMultiCallback<ProductDataBean> callBack) {
            ArrayList<ProductDataBean> data = new ArrayList<>();
            // A blank query only shows a toast and never calls the callback. In that case
            // setDataToAdapter's onFinish, which dismisses the dialog, does not run.
            if (StringUtils.isBlank(query)) {
                Toast.makeText(context, context.getString(R.string.tips_search_null), Toast.LENGTH_SHORT).show();
            } else {
                // Substring match on barcode or name, capped at 1000 rows. It runs asynchronously,
                // with results delivered to the callback.
                LitePal.where("barcode like ? or name like ?", "%" + query + "%", "%" + query + "%").limit(1000).findAsync(ProductDataBean.class).listen(
                        callBack
                );
            }
        }

        public void initSet(BaseActivity context, Intent intent, RecyclerView recyclerView) {
            // Guarded because EventBus throws when the same subscriber registers twice.
            if(!EventBus.getDefault().isRegistered(context)){
                EventBus.getDefault().register(context);
            }
            if (intent != null) {
                // Falls back to 1 when the intent has no "type" extra.
                type = intent.getIntExtra("type", 1);
                // Stored for the adapter's constructor, so it has to be read before the first
                // search creates the adapter.
                customerInfoBean = (CustomerInfoBean) intent.getSerializableExtra("CustomerInfoBean");
                String searchStr = intent.getStringExtra("searchStr");


                ArrayList<BillOrder> billOrders = intent.getParcelableArrayListExtra("data");//从前台传过来已经选择的商品数据
                if(StringUtils.isNotBlank(searchStr)){
                    setDataToAdapter(context,searchStr,recyclerView,null);
                }


            }
        }

        public QueryProductsAdapter adapter;

        public void setDataToAdapter(final BaseActivity context, String query, final RecyclerView recyclerView, final EditText searchEditText) {
            getProductData(context, query,     new FindMultiCallback<ProductDataBean>() {
                @Override
                public void onFinish(List<ProductDataBean> list) {
                    context.dismissCustomDialog();
                    KeyboardUtil.hide_keyboard_from(context, searchEditText);
                    if (list != null && list.size() > 0) {

                        // The adapter is created and attached to the RecyclerView once. Later
                        // searches only replace its data, and the customer given at creation stays
                        // fixed.
                        if(adapter!=null){
                            adapter.setData(list);
                        }else{
                            adapter = new QueryProductsAdapter(context, customerInfoBean, list);
                            recyclerView.setAdapter(adapter);
                        }

                    } else {
                        // With no results the adapter, if any, keeps showing the previous list.
                        Toast.makeText(context, "商品不存在，请重新输入", Toast.LENGTH_SHORT).show();
                        // initSet passes no search field
                        if (searchEditText != null) {
                            searchEditText.requestFocus();
                            searchEditText.setText("");
                        }
                    }
                }
            });
        }

        public void addProduct(BillOrder order){
            orders.add(order);
        }

        public void setProducts(ArrayList<BillOrder> orders){
            // Replaces the list reference itself. Later calls to addProduct append to the list the
            // caller passed in.
            this.orders = orders;
        }

        public double getTotal(){
           // Recomputed from the current orders on every call.
           return ComputeUtil.getTotal(orders);
        }
    }
}
