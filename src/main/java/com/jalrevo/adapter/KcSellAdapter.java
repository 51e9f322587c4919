/*
 * Lists received goods lines that wait to be stocked, each showing the incoming item's name,
 * barcode, spec and quantity. When a line is already linked to a local product (bindflag not 0),
 * the row also shows that product's name, barcode and spec and relabels the button. A button tap
 * hands the row's bean to the registered listener, which does the linking. setData replaces the
 * list contents and insertData appends.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.KcSellViewHolder;
import com.jalrevo.module.KcSellDateBean;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class KcSellAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<KcSellDateBean.DataBean> list;
    private String refbilltype;
    private OnClickNotCheckBillsListener mOnClickNotCheckBillsListener;

    public KcSellAdapter(YunBaseActivity activity, List<KcSellDateBean.DataBean> list, String refbilltype) {
        this.activity = activity;
        this.list = list;
        this.refbilltype = refbilltype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new KcSellViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_kc_sell, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast comes before the empty check, so any holder type other than KcSellViewHolder
        // fails here even for an empty list.
        final KcSellViewHolder kcSellViewHolder = (KcSellViewHolder) viewHolder;
        if (list == null || list.size() <= 0) return;
        final KcSellDateBean.DataBean bean = list.get(i);
        kcSellViewHolder.tv_shop_name.setText(bean.getYpfname());
        kcSellViewHolder.tv_shopCode.setText(bean.getYpfbarcode());
        kcSellViewHolder.tv_rkNum.setText("待入库数量:" + bean.getQty());
        kcSellViewHolder.tv_shopSpe.setText(getSpec(bean.getYpfspec(), bean.getYpfunitname()));

        // A bindflag of 0 gives the "link product" label and hides the linked block. Any other
        // value gives the "link again" label and fills the block from the bean's own name,
        // barcode, size and unit.
        if (bean.getBindflag() == 0) {
            kcSellViewHolder.btn_glShop.setText("关联商品");
            kcSellViewHolder.ll_glDate.setVisibility(View.GONE);
        } else {
            kcSellViewHolder.btn_glShop.setText("重新关联");
            kcSellViewHolder.ll_glDate.setVisibility(View.VISIBLE);
            kcSellViewHolder.tv_glshopName.setText(bean.getName());
            kcSellViewHolder.tv_glshopCode.setText(bean.getBarcode());
            kcSellViewHolder.tv_glshopSpe.setText(getSpec(bean.getSize(), bean.getUnit()));
        }

        // Calls the listener without a null check, so setOnClickNotCheckBillsListener must be
        // called before any button can be tapped.
        kcSellViewHolder.btn_glShop.setOnClickListener(v -> mOnClickNotCheckBillsListener.onClick(bean));
    }

    /**
     * Joins spec and unit as "spec/unit" when both are non-empty, for example "500g" and "box"
     * give "500g/box". If only one is present it is returned alone, and if neither is present the
     * result is "".
     */
    private String getSpec(String spe1, String spe2) {
        if (StringUtils.isNotEmpty(spe1) && StringUtils.isNotEmpty(spe2)) {
            return spe1 + "/" + spe2;
        } else if (StringUtils.isNotEmpty(spe2)) {
            return spe2;
        } else if (StringUtils.isNotEmpty(spe1)) {
            return spe1;
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Empties and refills the held list object in place, which may be the caller's own list, then
     * redraws all rows.
     */
    public void setData(List<KcSellDateBean.DataBean> kcSellDateBeans) {
        if (list == null) list = new ArrayList<>();
        list.clear();
        list.addAll(kcSellDateBeans);
        notifyDataSetChanged();
    }

    public void setRefbilltype(String refbilltype) {
        this.refbilltype = refbilltype;
    }

    /**
     * Appends another batch of lines without clearing the existing ones.
     */
    public void insertData(List<KcSellDateBean.DataBean> kcSellDateBeans) {
        if (list == null) list = new ArrayList<>();
        list.addAll(kcSellDateBeans);
        notifyDataSetChanged();
    }

    public void setOnClickNotCheckBillsListener(OnClickNotCheckBillsListener mOnClickNotCheckBillsListener) {
        this.mOnClickNotCheckBillsListener = mOnClickNotCheckBillsListener;
    }

    public interface OnClickNotCheckBillsListener {
        void onClick(KcSellDateBean.DataBean dataBean);
    }

    private String getBillType(int refBillType) {
        String billType = "";
        switch (refBillType) {
            case 0:
                billType = "后台";
                break;
            case 1:
                billType = "后台";
                break;
            case 2:
                billType = "客户订货助手";
                break;
            case 3:
                billType = "移动终端";
                break;
            default:
                billType = "后台";
                break;
        }
        return billType;
    }
}
