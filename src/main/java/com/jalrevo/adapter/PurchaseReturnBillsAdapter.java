/*
 * Lists purchase-return bills as rows showing bill number, time, amount, operator and a
 * counterpart name, and forwards a tapped bill's bean to a click listener. The type passed at
 * construction picks the mode: 0 shows supplier bills with the amount masked when purchase prices
 * may not be seen, 1 shows customer bills with the amount always visible.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.PurchaseReturnBillsViewHolder;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseReturnBillsAdapter extends RecyclerView.Adapter {

    private List<NotCheckBillsBean> list;
    private YunBaseActivity activity;
    /**
     * Read once at construction; only type 0 consults it.
     */
    private boolean canSeeInPrice;
    /**
     * Any value other than 0 or 1 leaves the amount and name views with whatever text they already
     * hold.
     */
    private int type;

    public PurchaseReturnBillsAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        canSeeInPrice = ToolsUtils.canSeeInPrice();
    }

    /**
     * When the caller passes the adapter's own list, the clear and copy are skipped, since
     * clearing first would also empty the source; the rows are redrawn either way.
     */
    public void notifyDataChanged(List<NotCheckBillsBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        if (this.list != list) {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseReturnBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_purchase_return_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchaseReturnBillsViewHolder viewHolder = (PurchaseReturnBillsViewHolder) holder;
        // Returns early on an empty or null list.
        if (list == null || list.size() <= 0) return;
        NotCheckBillsBean bean = list.get(position);
        if (bean == null) return;
        viewHolder.tvBillName.setText("单号：" + bean.getBillno());
        viewHolder.tvDate.setText("时间：" + bean.getCreatetime());
        switch (type) {
            case 0://货商单据
                if (canSeeInPrice){
                    viewHolder.tvBillMoney.setText("单据金额：￥" + bean.getBillamt());
                }else{
                    viewHolder.tvBillMoney.setText("单据金额：***");
                }
                break;
            case 1://客户单据
                // Customer bills show the amount without checking the price-visibility setting.
                viewHolder.tvBillMoney.setText("单据金额：￥" + bean.getBillamt());
                break;
            default:
                break;
        }
        viewHolder.tvHandlerName.setText("操作员: " + bean.getCreatename());

        // Fills in the supplier name for type 0 or the customer name for type 1.
        setDifferentInfo(viewHolder, bean);

        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnClickNotCheckBillsListener != null) {
                mOnClickNotCheckBillsListener.onClick(bean);
            }
        });
    }

    /**
     * 按类型显示货商或客户名称
     *
     * @param viewHolder
     * @param bean
     */
    private void setDifferentInfo(PurchaseReturnBillsViewHolder viewHolder, NotCheckBillsBean bean) {
        switch (type) {
            case 0:
                viewHolder.tvGrocersName.setText("货商名称：" + bean.getSupname());
                break;
            case 1:
                viewHolder.tvGrocersName.setText("客户名称：" + bean.getCustname());
                break;
            default:
                break;
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by callers show up after the
     * next notify.
     */
    public List<NotCheckBillsBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnClickNotCheckBillsListener {
        void onClick(NotCheckBillsBean bean);
    }

    /**
     * Optional; when it is null, a row tap does nothing.
     */
    private OnClickNotCheckBillsListener mOnClickNotCheckBillsListener;

    public void setOnClickNotCheckBillsListener(OnClickNotCheckBillsListener listener) {
        mOnClickNotCheckBillsListener = listener;
    }
}
