/*
 * Shows promotion schemes in a horizontal list and, for the scheme tapped, that scheme's products
 * in a vertical list where the user checks items. Confirming turns the checked products into
 * BillOrder_s lines priced at their addmoney and opens SelloutsActivity with them alongside the
 * host activity's cart. The scheme list arrives through newInstance arguments. onCreateView
 * inflates the view and wires the adapters, onActivityCreated loads the first scheme's products,
 * and clickItem reloads the product list when another scheme is chosen.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.PromotionSendListAdapter;
import com.jalrevo.adapter.PromotionSendProductListAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.module.BillOrder_s;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.PromotionBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.view.activity.FullReductionPromotionActivity;
import com.jalrevo.view.activity.SelloutsActivity;
import com.jalrevo.view.dialog.TipsDialogV3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PromotionFragment_1 extends YunBaseFragment implements PromotionSendListAdapter.OnClickItemListener {
    RecyclerView rv_promotion;
    RecyclerView rv_details;
    Button bt_choose_all;
    private PromotionSendListAdapter adapter;
    private PromotionSendProductListAdapter detailListAdapter;
    /**
     * Inflated root, kept in a field so a later onCreateView call reuses it instead of inflating
     * again.
     */
    private View fragment_promotion_1;

    /**
     * True while the next press of bt_choose_all should check every product; it flips after each
     * press.
     */
    boolean selectAll = true;

    private Unbinder unbinder;
    /**
     * Host activity, cached by initData during onCreateView; onViewClicked reads its cart, user,
     * member and type fields.
     */
    private FullReductionPromotionActivity activity;

    /**
     * The cast throws ClassCastException if the runtime list does not implement Serializable; the
     * list is stored under "list", which onActivityCreated reads back.
     */
    public static final PromotionFragment_1 newInstance(List<PromotionBean> promotionBeans) {
        PromotionFragment_1 f = new PromotionFragment_1();
        Bundle bdl = new Bundle();
        bdl.putSerializable("list", (Serializable) promotionBeans);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container the fragment has no UI, and everything below is skipped, so the
        // adapters stay unset.
        if (container == null) {
            return null;
        }
        if (fragment_promotion_1 == null) {
            fragment_promotion_1 = inflater.inflate(R.layout.fragment_promotion_1,
                    container, false);

        }
        // Binding is redone on every call and paired with unbind in onDestroyView; initViews uses
        // rv_promotion and rv_details, so it must come after this.
        unbinder = ButterKnife.bind(this, fragment_promotion_1);
        initViews();
        initData();
        return fragment_promotion_1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so both adapters already exist. The first scheme is pre-marked
        // selected so the highlighted scheme matches the products shown below.
        List<PromotionBean> arrays = (List<PromotionBean>) this.getArguments().getSerializable("list");
        if(arrays.size()>0){
            arrays.get(0).setSelected(true);
        }
        adapter.setData(arrays);

        if(arrays!=null&&arrays.size()>0) {
            // A scheme billtype of 5 maps to adapter billtype 1, and any other value maps to 2;
            // clickItem uses the same mapping.
            int billtype=2;
            if(arrays.get(0).getBilltype()==5){
                billtype=1;
            }
            if(arrays.get(0).getList()!=null) {
                detailListAdapter.setData(arrays.get(0).getList(),billtype);
            }
        }
    }

    public void initData() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity= (FullReductionPromotionActivity) getActivity();
    }

    public void initViews() {
        // Adapters survive view recreation; only the layout managers and the RecyclerView bindings
        // are redone each time.
        if (adapter == null) {
            adapter = new PromotionSendListAdapter(getActivity(), null);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_promotion.setLayoutManager(linearLayoutManager);

        rv_promotion.setAdapter(adapter);
        adapter.setOnClickItemListener(this);

        if (detailListAdapter == null) {
            detailListAdapter = new PromotionSendProductListAdapter(getActivity(), null);
        }
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_details.setLayoutManager(linearLayoutManager1);
        rv_details.setAdapter(detailListAdapter);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void clickItem(PromotionBean promotionBean) {
        // Replaces the product list with the tapped scheme's products; a scheme with a null list
        // leaves the previous products on screen.
        int billtype=2;
        if(promotionBean.getBilltype()==5){
            billtype=1;
        }
        if(promotionBean.getList()!=null) {
            detailListAdapter.setData(promotionBean.getList(),billtype);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_choose_all:
                // Label and action change together: while selectAll is true the press checks every
                // product and swaps the label, and the next press clears them and swaps it back.
                if (selectAll) {
                    bt_choose_all.setText("反选");
                    detailListAdapter.selectAll();
                } else {
                    bt_choose_all.setText("全选");
                    detailListAdapter.selectNone();
                }
                selectAll = !selectAll;
                break;
            case R.id.bt_sure:
                // Each checked product is repriced to its addmoney and then becomes a line whose
                // amount is qty times addmoney; e.g. qty 3 and addmoney "2.5" give 7.5. If
                // addmoney does not parse, the exception is thrown before setSellprice changes
                // anything, and that product is left out.
                List<ProductResultBean> promotionBeans=getPromotionBeans();
                final ArrayList<BillOrder_s> orders = new ArrayList<>();
                for (ProductResultBean promotionBean:promotionBeans){
                    BillOrder_s order_s=null;
                    try {
                        promotionBean.setSellprice(Double.parseDouble(promotionBean.getAddmoney()));
                        order_s = new BillOrder_s(promotionBean,
                                promotionBean.getQty(),
                                CalcUtils.multiply(
                                        Double.valueOf(promotionBean.getQty()), Double.parseDouble(promotionBean.getAddmoney())));
                        order_s.setPromotionSend(true);
                        order_s.setInPromotion(true);
                        orders.add(order_s);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // This tests how many products were checked, not how many lines were built, so a
                // selection whose prices all fail to parse still starts SelloutsActivity directly
                // with an empty orders list.
                if (promotionBeans.size() > 0){
                    SelloutsActivity.startActivity((YunBaseActivity) getActivity(),
                            activity.orders, orders, activity.sysUserBean,
                            activity.memberDataBean, activity.type,0.0);
                } else {
                    // When nothing is checked, confirming the dialog starts SelloutsActivity with
                    // the cart and an empty promotion list, and cancel only closes it.
                    TipsDialogV3 promotionSendDialog = new TipsDialogV3(getActivity(), R.mipmap.icon_close, "消息提示", "未选择促销方案，是否继续?", 0, new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String o) {
                            SelloutsActivity.startActivity((YunBaseActivity) getActivity(),
                                    activity.orders, orders, activity.sysUserBean,
                                    activity.memberDataBean, activity.type,0.0);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    promotionSendDialog.show();
                }
                break;
        }
    }

    /**
     * Filters the product adapter's current data by isSelected; null data yields an empty list,
     * never null.
     */
    private List<ProductResultBean> getPromotionBeans() {
        List<ProductResultBean> promotionBeans = new ArrayList<>();
        List<ProductResultBean> temp = detailListAdapter.getData();
        if (temp != null) {
            for (ProductResultBean promotionBean : temp) {
                if (promotionBean.isSelected()) {
                    promotionBeans.add(promotionBean);
                }
            }
        }
        return promotionBeans;
    }
}
