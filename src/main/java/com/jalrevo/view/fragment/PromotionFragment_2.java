/*
 * Lets the user pick a promotion scheme from a horizontal list, check that scheme's products in a
 * vertical list, and confirm to open SelloutsActivity with the checked products as promotion lines
 * next to the host's cart. Schemes come in through newInstance arguments. onCreateView inflates
 * the view and wires both adapters, onActivityCreated loads the first scheme's products, and
 * clickItem swaps them when another scheme is tapped. The host activity is fetched only at confirm
 * time and must be a FullReductionPromotionActivity.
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

public class PromotionFragment_2 extends YunBaseFragment implements PromotionSendListAdapter.OnClickItemListener {
    RecyclerView rv_promotion;
    RecyclerView rv_details;
    Button bt_choose_all;
    private PromotionSendListAdapter adapter;
    private PromotionSendProductListAdapter detailListAdapter;
    /**
     * Root view cached in a field; later onCreateView calls rebind it instead of inflating again.
     * The layout is the same one PromotionFragment_1 inflates.
     */
    private View fragment_promotion_1;

    /**
     * Decides what the next bt_choose_all press does: true means check everything, false means
     * clear everything.
     */
    boolean selectAll = true;

    private Unbinder unbinder;

    public static final PromotionFragment_2 newInstance(List<PromotionBean> promotionBeans) {
        PromotionFragment_2 f = new PromotionFragment_2();
        Bundle bdl = new Bundle();
        // Stored under "list"; onActivityCreated casts it back to List<PromotionBean>.
        bdl.putSerializable("list", (Serializable) promotionBeans);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No container means no view: null is returned before the adapters are created.
        if (container == null) {
            return null;
        }
        if (fragment_promotion_1 == null) {
            fragment_promotion_1 = inflater.inflate(R.layout.fragment_promotion_1,
                    container, false);

        }
        // initViews reads rv_promotion and rv_details, so binding has to happen first;
        // onDestroyView releases this binding.
        unbinder = ButterKnife.bind(this, fragment_promotion_1);
        initViews();
        return fragment_promotion_1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having created both adapters. Selecting scheme 0 up front keeps
        // the highlighted scheme and the product list in step; if that scheme's product list is
        // null, the detail list stays empty.
        List<PromotionBean> arrays = (List<PromotionBean>) this.getArguments().getSerializable("list");
        if(arrays.size()>0){
            arrays.get(0).setSelected(true);
        }
        adapter.setData(arrays);

        if(arrays!=null&&arrays.size()>0) {
            // Scheme billtype 5 maps to adapter billtype 1, and any other value maps to 2.
            int billtype=2;
            if(arrays.get(0).getBilltype()==5){
                billtype=1;
            }
            if(arrays.get(0).getList()!=null) {
                detailListAdapter.setData(arrays.get(0).getList(),billtype);
            }
        }
    }

    public void initViews() {
        // Guarded so that a recreated view keeps the existing adapters and their data.
        if (adapter == null) {
            adapter = new PromotionSendListAdapter(getActivity(), null);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_promotion.setLayoutManager(linearLayoutManager);

        rv_promotion.setAdapter(adapter);
        // Taps on a scheme come back through clickItem, which repopulates rv_details.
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
        // Releases the ButterKnife binding made in onCreateView; the cached root view itself is
        // kept.
        unbinder.unbind();
    }

    @Override
    public void clickItem(PromotionBean promotionBean) {
        // Tapping a scheme with a null product list keeps the previously shown products.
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
                // While selectAll is true the press checks every product; the next press clears
                // them, and the label swaps each time.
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
                // Selected products become promotion lines. For qty 2 and addmoney "4", sellprice
                // becomes 4 and the line amount is 2 × 4 = 8.
                List<ProductResultBean> promotionBeans=getPromotionBeans();
                final ArrayList<BillOrder_s> orders = new ArrayList<>();
                for (ProductResultBean promotionBean:promotionBeans){
                    BillOrder_s order_s=null;
                    try {
                        //修改商品原价为促销价
                        promotionBean.setSellprice(Double.parseDouble(promotionBean.getAddmoney()));
                        order_s = new BillOrder_s(promotionBean,promotionBean.getQty(), CalcUtils.multiply(
                                        Double.valueOf(promotionBean.getQty()), Double.parseDouble(promotionBean.getAddmoney())));
                        order_s.setPromotionSend(true);
                        order_s.setInPromotion(true);
                        orders.add(order_s);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Looked up at confirm time and made final so the dialog callback reads the same
                // instance; the cast fails if the host is another activity type.
                final FullReductionPromotionActivity activity= (FullReductionPromotionActivity) getActivity();
                // This counts checked products rather than built lines, so the direct path is
                // taken even if every line failed to parse.
                if (promotionBeans.size() > 0){
                    SelloutsActivity.startActivity((YunBaseActivity) getActivity(),
                            activity.orders, orders, activity.sysUserBean,
                            activity.memberDataBean, activity.type,0.0);
                } else {
                    // Continuing with no selection passes the cart and an empty promotion list;
                    // cancel does nothing.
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
     * Keeps only products whose isSelected is true; a null adapter list gives an empty result.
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
