/*
 * Lists business bills to choose from, with each row's content chosen by refbilltype. Type "1"
 * shows supplier order fields, "2" shows store order fields and hides the price and date rows, and
 * "3" shows customer fields. Taps go to the click listener, except that for type "2" they pass
 * only when the bill's errcount is "0". setData replaces the rows and insertData appends to them;
 * both rebind the whole list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectNotCheckBillsViewHolder;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择业务单据
 */
public class PurchaseOrderAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<NotCheckBillsBean> list;
    private OnClickNotCheckBillsListener mOnClickNotCheckBillsListener;
    /**
     * Must be non-null, because onBindViewHolder and the click handler call equals on it.
     */
    private String refbilltype;

    public PurchaseOrderAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list, String refbilltype) {
        this.activity = activity;
        this.list = list;
        this.refbilltype = refbilltype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectNotCheckBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_not_check_bills, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SelectNotCheckBillsViewHolder viewHolder = (SelectNotCheckBillsViewHolder) holder;
        if (list == null || list.size() <= 0) return;
        NotCheckBillsBean bean = list.get(i);
        // The three type checks are separate ifs. For any other value none of them runs, so a
        // recycled holder keeps the texts of its previous row.
        if(refbilltype.equals("1")){
            viewHolder.tvBillsNumber.setText("业务单号: " + bean.getBillno());
            viewHolder.tvBillsDate.setText("到期日期: " + bean.getExpire());
            viewHolder.tvBillsClientName.setText("货商名称: " + bean.getSupname());
            viewHolder.tvBillsPrice.setTextColor(UIUtils.getColor(R.color.color_333333));
            // tvBillsPrice is reused here to show the order type label from getBillType, in the
            // normal text color.
            viewHolder.tvBillsPrice.setText("制单类型: " + getBillType(bean.getOrdertype()));
            viewHolder.tvStoreName.setText("制单时间: " + bean.getCreatetime());
            viewHolder.tvBillsPrice.setVisibility(View.VISIBLE);
            viewHolder.tvBillsDate.setVisibility(View.VISIBLE);
        }
        if (refbilltype.equals("2")) {
            viewHolder.tvBillsNumber.setText("业务单号: " + bean.getStobillno());
            viewHolder.tvBillsClientName.setText("订货门店: " + bean.getStorename());
            viewHolder.tvStoreName.setText("制单时间: " + bean.getCreatetime());
            viewHolder.tvBillsPrice.setTextColor(UIUtils.getColor(R.color.color_333333));
            viewHolder.tvBillsPrice.setVisibility(View.GONE);
            viewHolder.tvBillsDate.setVisibility(View.GONE);
        }
        // Type 3 fills the texts with customer fields and a fixed order type, and makes the
        // price and date rows visible.
        if(refbilltype.equals("3")){
            viewHolder.tvBillsNumber.setText("业务单号: " + bean.getBillno());
            viewHolder.tvBillsClientName.setText("单据日期: " + bean.getFlagBillId());
            viewHolder.tvStoreName.setText("客户名称: " + bean.getCustname());
            viewHolder.tvBillsDate.setText("联系地址: " + bean.getCustadr());
            viewHolder.tvBillsPrice.setText("制单类型: 云闪批");
            viewHolder.tvBillsPrice.setVisibility(View.VISIBLE);
            viewHolder.tvBillsDate.setVisibility(View.VISIBLE);
        }

        viewHolder.cl_root.setOnClickListener(v -> {
            if(mOnClickNotCheckBillsListener != null){
                if (refbilltype.equals("2")) {
                    // Example: an errcount of "0" passes; "1", empty or null shows the toast
                    // instead.
                    if(StringUtils.isNotEmpty(bean.getErrcount()) && bean.getErrcount().equals("0")) {
                        mOnClickNotCheckBillsListener.onClick(bean);
                    }else{
                        ToastUtils.showMessage("存在上传失败的订单，请前往后台设置");
                    }
                }else{
                    mOnClickNotCheckBillsListener.onClick(bean);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The identity check keeps clear from emptying the source when the caller passes the adapter's
     * own list back; in that case only the refresh runs.
     */
    public void setData(List<NotCheckBillsBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        if (this.list != list) {
            this.list.clear();
            this.list.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Changes only the field. Rows already bound keep their old layout until they are rebound, for
     * example by setData.
     */
    public void setRefbilltype(String refbilltype) {
        this.refbilltype = refbilltype;
    }

    /**
     * Appends after the current rows instead of replacing them; the argument must be non-null.
     */
    public void insertData(List<NotCheckBillsBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnClickNotCheckBillsListener(OnClickNotCheckBillsListener listener) {
        mOnClickNotCheckBillsListener = listener;
    }

    public interface OnClickNotCheckBillsListener {
        void onClick(NotCheckBillsBean item);

    }

    private String getBillType(int billType) {
        /** 订单类型
         * 1、后台
         * 2、客户订货助手
         * 3、移动终端*/
        String billTypeId;
        // Any code other than 2 or 3, including unknown ones, gets the default label, the same as
        // 1.
        switch (billType) {
            case 2:
                billTypeId = "客户订货助手";
                break;
            case 3:
                billTypeId = "移动终端";
                break;
            default:
                billTypeId = "后台";
                break;
        }
        return billTypeId;
    }
}
