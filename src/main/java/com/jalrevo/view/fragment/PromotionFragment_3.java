/*
 * Presents full-reduction promotion schemes and applies the one the user checks to a copy of the
 * cart before opening SelloutsActivity. newInstance stores both the schemes and their detail
 * records. onActivityCreated loads them, highlights the first scheme and shows it in
 * PromotionFullDeductiontAdapter, and clickItem replaces the shown scheme on tap. On confirm, the
 * host's cart is copied with clone() into a new list, and the copies whose product appears in the
 * first checked scheme's detail record are collected. getFullReducePrice then spreads that
 * scheme's deduction across them by amount. The new list is sent on together with a checked
 * scheme's dcprice.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.PromotionFullDeductiontAdapter;
import com.jalrevo.adapter.PromotionSendListAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.module.BillOrder_s;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.PromotionBean;
import com.jalrevo.module.PromotionDetailBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.view.activity.FullReductionPromotionActivity;
import com.jalrevo.view.activity.SelloutsActivity;
import com.jalrevo.view.dialog.TipsDialogV3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PromotionFragment_3 extends YunBaseFragment implements PromotionSendListAdapter.OnClickItemListener {
    RecyclerView rv_promotion;
    RecyclerView rv_details;
    Button bt_choose_all;
    LinearLayout ll_title;
    TextView tv_des;
    LinearLayout ll_title_full_deduction;
    private PromotionSendListAdapter adapter;
    private PromotionFullDeductiontAdapter detailListAdapter;
    /**
     * Detail records from the "pdbs" argument; a record belongs to a scheme when its mbillid
     * equals the scheme's billid.
     */
    private List<PromotionDetailBean> pdbs;
    private View fragment_promotion_1;

    boolean selectAll = true;

    private Unbinder unbinder;

    /**
     * Both lists are stored as Serializable; the casts throw if either runtime list does not
     * implement it.
     */
    public static final PromotionFragment_3 newInstance(List<PromotionBean> promotionBeans, List<PromotionDetailBean> pdbs) {
        PromotionFragment_3 f = new PromotionFragment_3();
        Bundle bdl = new Bundle();
        bdl.putSerializable("list", (Serializable) promotionBeans);
        bdl.putSerializable("pdbs", (Serializable) pdbs);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if (fragment_promotion_1 == null) {
            fragment_promotion_1 = inflater.inflate(R.layout.fragment_promotion_1,
                    container, false);

        }
        unbinder = ButterKnife.bind(this, fragment_promotion_1);
        initViews();
        return fragment_promotion_1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<PromotionBean> arrays = (List<PromotionBean>) this.getArguments().getSerializable("list");
        // pdbs is read here, after the view exists, and onViewClicked uses it on confirm.
        pdbs= (List<PromotionDetailBean>) this.getArguments().getSerializable("pdbs");
        if(arrays.size()>0){
            arrays.get(0).setSelected(true);
        }
        adapter.setData(arrays);

        if(arrays!=null&&arrays.size()>0) {
            int billtype=2;
            if(arrays.get(0).getBilltype()==5){
                billtype=1;
            }
            // Unlike the product lists in the other promotion fragments, this detail adapter takes
            // the whole scheme object, with billtype 1 for scheme billtype 5 and 2 otherwise.
            if(arrays.get(0)!=null) {
                detailListAdapter.setData(arrays.get(0),billtype);
            }
        }
    }

    public void initViews() {
        // Reuses the shared promotion layout and switches its headings: the description text is
        // replaced, the regular title row is hidden and the full-deduction title row is shown.
        // These views must already be bound, which onCreateView does before calling this.
        tv_des.setText("满减明细");
        ll_title.setVisibility(View.GONE);
        ll_title_full_deduction.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new PromotionSendListAdapter(getActivity(), null);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_promotion.setLayoutManager(linearLayoutManager);

        rv_promotion.setAdapter(adapter);
        adapter.setOnClickItemListener(this);

        if (detailListAdapter == null) {
            detailListAdapter = new PromotionFullDeductiontAdapter(getActivity(), null);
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
        int billtype=2;
        if(promotionBean.getBilltype()==5){
            billtype=1;
        }
        if(promotionBean!=null) {
            // The tapped scheme replaces the one shown in the detail list.
            detailListAdapter.setData(promotionBean,billtype);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_choose_all:
                // While selectAll is true the press checks every scheme in the detail list; the
                // next press clears them, and the label swaps each time.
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
                // Checked items here are whole schemes taken from the detail adapter by isChecked,
                // not products.
                List<PromotionBean> promotionBeans=getPromotionBeans();
                final ArrayList<BillOrder_s> orders = new ArrayList<>();
                final FullReductionPromotionActivity activity= (FullReductionPromotionActivity) getActivity();
                if (promotionBeans.size() > 0){
                    // temp ends with the dcprice of the last checked scheme in list order and is
                    // passed to SelloutsActivity; with one scheme checked it is that scheme's
                    // value.
                    double temp=0.00;
                    for (PromotionBean bean:promotionBeans){
                        temp=bean.getDcprice();
                    }
                    //查找第一个选中促销方案对应的明细
                    PromotionDetailBean  pdb=null;
                    // Only the first checked scheme is matched; if no record has its billid, pdb
                    // stays null and the cart copies are sent without a deduction.
                    for (PromotionDetailBean  bean:pdbs){
                        if (bean.getMbillid().equals(promotionBeans.get(0).getBillid())) {
                            pdb=bean;
                            break;
                        }
                    }
                    // Copies are made before matching, so the deduction below lands on entries of
                    // orders, the list that is sent on.
                    for (BillOrder_s order_s:activity.orders){
                        orders.add(order_s.clone());
                    }
                    //需要满减的数据
                    if(pdb!=null) {
                        List<ProductResultBean> fullDeductionOrders = new ArrayList<>();
                        if(pdb.getList()!=null)
                            fullDeductionOrders.addAll(pdb.getList());
                        List<BillOrder_s> orders1=new ArrayList<>();
                        //取出购物车中属于该促销商品的单据
                        for (ProductResultBean order_s:fullDeductionOrders){
                            // Every cart copy with the same productid is collected, so a product
                            // spread over several lines adds each of them. orders1 holds the same
                            // objects as orders, so changes made in getFullReducePrice show up in
                            // orders.
                            for(BillOrder_s order:orders){
                                if (order.getProductDataBean().getProductid().equals(order_s.getProductid())) {
                                    orders1.add(order);
                                }
                            }
                        }
                        // Only the first checked scheme's deduction is applied.
                        getFullReducePrice(orders1,promotionBeans.get(0));
                    }
                    // The combined list goes as the cart, and null replaces the separate promotion
                    // list used by the other promotion fragments.
                    SelloutsActivity.startActivity((YunBaseActivity) getActivity(),
                            orders, null, activity.sysUserBean,
                            activity.memberDataBean, activity.type,temp);
                } else {
                    // With nothing checked, the cart is cloned into orders when continuing, and it
                    // is sent with 0.0.
                    TipsDialogV3 promotionSendDialog = new TipsDialogV3(getActivity(), R.mipmap.icon_close, "消息提示", "未选择促销方案，是否继续?", 0, new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String o) {
                            // Cloning happens inside sure(), so cart copies are made only if the
                            // user chooses to continue.
                            for (BillOrder_s order_s:activity.orders){
                                orders.add(order_s.clone());
                            }
                            SelloutsActivity.startActivity((YunBaseActivity) getActivity(),
                                    orders, null, activity.sysUserBean,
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
     * Returns the checked schemes; an adapter without data gives an empty list.
     */
    private List<PromotionBean> getPromotionBeans() {
        List<PromotionBean> promotionBeans = new ArrayList<>();
        List<PromotionBean> temp = detailListAdapter.getData();
        if (temp != null) {
            for (PromotionBean promotionBean : temp) {
                if (promotionBean.isChecked()) {
                    promotionBeans.add(promotionBean);
                }
            }
        }
        return promotionBeans;
    }

    /**
     * Splits the scheme's total deduction across the matched lines in proportion to each line's
     * rramt, and overwrites rramt with the reduced amount. Lines are handled in ascending rramt
     * order, and the last and largest one takes the remainder, so the per-line shares add up to
     * fullDeduction.
     */
    private void getFullReducePrice(List<BillOrder_s> list,PromotionBean pb){
        //对已经分配好给商品的单据记录部分促销单优惠的信息
        List<BillOrder_s> resortOrderList = new ArrayList<>();
        // Sum of rramt over the matched lines; it is the base for both the repeat count and each
        // line's share.
        double totalRramt=0.00;
        double allocatedfullReducePrice=0.00;
        for (BillOrder_s order_s:list){
            totalRramt += order_s.getRramt();
            resortOrderList.add(order_s);
        }
        // The sort works on a separate list of the same objects, which puts the largest line last.
        Collections.sort(resortOrderList, (o1, o2) -> Double.compare(o1.getRramt(), o2.getRramt()));

        double fullDeduction= 0.0;//实际满减总金额
        if(pb.getRepeatpresent()==0){//一次性促销
            fullDeduction =Double.parseDouble(pb.getDecmoney());
        }
        // Example for repeat mode: totalRramt 100, upmoney "40" and decmoney "10" give 100/40 =
        // 2.5, floored to 2, so fullDeduction is 20. A repeatpresent other than 0 or 1 leaves
        // fullDeduction at 0.
        if(pb.getRepeatpresent()==1){//多次促销
            //该单金额除以满XX元
            double num  = CalcUtils.divide(Double.valueOf(totalRramt), Double.valueOf(Double.parseDouble(pb.getUpmoney())));
            //换成最大的非大于该值的整数
            num = (int) Math.floor(num);
            //计算此次实际满减金额
            fullDeduction = CalcUtils.multiplyV2(num, Double.parseDouble(pb.getDecmoney()));
        }
        // Worked through with lines of 30 and 70 and a fullDeduction of 20: the 30 line's share is
        // 30 × 20/100 = 6, so it ends at 24 and the allocated total becomes 6. The 70 line then
        // takes 20 − 6 = 14 and ends at 56, for a total deduction of 20.
        for (int i = 0; i < resortOrderList.size(); i++) {
            BillOrder_s order_s=resortOrderList.get(i);
            if (i!=resortOrderList.size()-1){
                //计算每个商品应获得的满减金额
                Double fullDecPrice= CalcUtils.multiplyV2(order_s.getRramt(),
                        CalcUtils.divide(Double.valueOf(fullDeduction),Double.valueOf(totalRramt)));

                //设置折后金额
                order_s.setFullDecPrice(CalcUtils.sub2(order_s.getRramt(),fullDecPrice));
                // rramt is overwritten only after the share was computed from its old value, so
                // these steps cannot swap order.
                order_s.setRramt(order_s.getFullDecPrice());
                order_s.setInPromotion(true);
                //已分配金额
                allocatedfullReducePrice += fullDecPrice;
            }else {//最后一个商品
                //总满减金额-已分摊的金额
                double lastOrderFullDecPrice=CalcUtils.sub2(fullDeduction,allocatedfullReducePrice);
                // Uses the remainder instead of a proportional share; with a single matched line,
                // that line receives the whole fullDeduction.
                order_s.setFullDecPrice(CalcUtils.sub2(order_s.getRramt(),lastOrderFullDecPrice));
                order_s.setRramt(order_s.getFullDecPrice());
                order_s.setInPromotion(true);
            }
        }
    }
}
