/*
 * Shows a member's balance or point change history in one row layout, and the constructor's type
 * decides which: 0 means balance changes, any other value means point changes. onBindViewHolder
 * fills the common name, card number and phone fields, then hands the row to setBalanceRecord or
 * setPointRecord. These fill the same holder views, turning the numeric operation type into text
 * through lookup switches. Only setBalanceRecord rewrites the two captions. The row list is the
 * constructor's list, refilled, appended to or cleared in place, followed by a full redraw and a
 * log of the new size.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberRecordDetailBean;
import com.jalrevo.holder.MemberRecordDetailHolder;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员余额、积分的变动明细表
 **/
public class MemberRecordDetailAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<MemberRecordDetailBean> list;
    /**
     * Fixed for the adapter's life: 0 selects balance records and any other value selects point
     * records.
     */
    private int type;

    public MemberRecordDetailAdapter(YunBaseActivity activity, List<MemberRecordDetailBean> list,
                                     int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MemberRecordDetailHolder(LayoutInflater.from(activity).inflate(R.layout
                .item_record_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            MemberRecordDetailBean bean = list.get(position);
            if (bean != null) {
                MemberRecordDetailHolder holder = (MemberRecordDetailHolder) viewHolder;
                holder.tvName.setText(bean.getVipname());
                holder.tvVipNo.setText(bean.getVipno());
                holder.tvPhone.setText(bean.getMobile());
                // type cannot change after construction, so every row in one adapter takes the
                // same branch.
                if (type == 0) {
                    setBalanceRecord(holder, bean);
                } else {
                    setPointRecord(holder, bean);
                }
            }
        }
    }

    private void setPointRecord(MemberRecordDetailHolder holder, MemberRecordDetailBean bean) {
        //单据号
        String billno = bean.getBillno();
        // A blank bill number hides both its caption and its value. Both are set VISIBLE again in
        // the other branch because a recycled holder may still be GONE from an earlier row.
        if (StringUtils.isBlank(billno)) {
            holder.tvBillNo.setVisibility(View.GONE);
            holder.tvNo.setVisibility(View.GONE);
        } else {
            holder.tvBillNo.setVisibility(View.VISIBLE);
            holder.tvNo.setVisibility(View.VISIBLE);
            holder.tvNo.setText(billno);
        }
        // The description prefers the product name and falls back to a label for the operation
        // type. For example, a blank product name with opertype 8 shows the sign-in reward label.
        holder.tvWriteDown.setText(getDesc(bean));
        // This shows the point change and the resulting total. tvCurrentPoints and tvBillTypes
        // keep their layout captions in point mode, because only balance mode rewrites them.
        holder.tvPointDown.setText(bean.getPoint() + "");
        holder.tvCurrentPoint.setText(bean.getEndpoint() + "");
        int operType = bean.getOpertype();
        holder.tvBillType.setText(getPointType(operType));
        holder.tvOperatorName.setText(bean.getOpername());
        holder.tvDate.setText(bean.getCreatetime());
        holder.tvMemo.setText(bean.getMemo());
    }

    /**
     * Returns the product name when it is not blank. Otherwise it returns the point operation
     * label, which is empty for codes outside 1 to 5, 7 and 8.
     */
    private String getDesc(MemberRecordDetailBean bean) {
        if (StringUtils.isNotBlank(bean.getProductname())) {
            return bean.getProductname();
        }else {
            return getDescValue(bean.getOpertype());
        }
    }
    
    private void setBalanceRecord(MemberRecordDetailHolder holder, MemberRecordDetailBean bean) {
        //单据号
        String billno = bean.getBillno();
        if (StringUtils.isBlank(billno)) {
            holder.tvBillNo.setVisibility(View.GONE);
            holder.tvNo.setVisibility(View.GONE);
        } else {
            holder.tvBillNo.setVisibility(View.VISIBLE);
            holder.tvNo.setVisibility(View.VISIBLE);
            holder.tvNo.setText(billno);
        }
        // Balance mode reuses the point views: tvWriteDown holds the balance operation label,
        // tvPointDown the amount chosen by getBalanceValue, and two captions are rewritten for
        // current balance and payment method.
        holder.tvWriteDown.setText(getBalanceType(bean.getOpertype()));
        holder.tvPointDown.setText(getBalanceValue(bean));
        holder.tvCurrentPoints.setText("当前余额");
        holder.tvCurrentPoint.setText(bean.getEndmoney() + "");
        holder.tvBillTypes.setText("支付方式");
        holder.tvBillType.setText(bean.getPayname());
        holder.tvOperatorName.setText(bean.getOpername());
        holder.tvDate.setText(bean.getCreatetime());
        holder.tvMemo.setText(bean.getMemo());
    }

    /**
     * Each operation type reads a different money field, and any code outside 1 to 6 returns an
     * empty string, leaving the cell blank. For example, opertype 3 shows getDecmoney while
     * opertype 1 shows getAddmoney.
     */
    private String getBalanceValue(MemberRecordDetailBean bean) {
        String value = "";
        switch (bean.getOpertype()) {
            //1：充值 2：积分转 5：介绍返  返回增加额
            case 1:
            case 2:
            case 5:
                value = bean.getAddmoney() + "";
                break;
            //3：消费 4：挂账  返回扣减额
            case 3:
            case 4:
                value = bean.getDecmoney() + "";
                break;
            //6：充赠返还，对应返回额
            case 6:
                value = bean.getGivemoney() + "";
                break;
            default:
                break;
        }
        return value;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clears and refills the existing list object, so otherData must be non-null and must not be
     * that same list, or it is emptied before the copy. The size is logged after the refill.
     */
    public void setData(List<MemberRecordDetailBean> otherData) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(otherData);
        LogUtils.e("变动记录数据长度setData = " + list.size());
        notifyDataSetChanged();
    }

    /**
     * Appends another page and redraws every row. For example, 15 existing rows plus 15 new ones
     * logs a length of 30.
     */
    public void insertProduct(List<MemberRecordDetailBean> result) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(result);
        LogUtils.e("变动记录数据长度insertProduct = " + list.size());
        notifyDataSetChanged();
    }

    /**
     * If no list was ever supplied, this does nothing and sends no redraw.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Maps balance operation codes 1 to 6 to labels; any other code gives an empty string.
     */
    private String getBalanceType(int operType) {
        String operTypeStr = "";
        switch (operType) {
            case 1:
                operTypeStr = "会员充值";
                break;
            case 2:
                operTypeStr = "积分转";
                break;
            case 3:
                operTypeStr = "会员消费";
                break;
            case 4:
                operTypeStr = "会员挂账";
                break;
            case 5:
                operTypeStr = "介绍返";
                break;
            case 6:
                operTypeStr = "充赠返还";
                break;
            default:
                break;

        }
        return operTypeStr;
    }
    /**
     * Point description labels cover codes 1 to 5, 7 and 8. There is no case 6, so 6 and any
     * unknown code give an empty string.
     */
    private String getDescValue(int operType) {
        String operTypeStr = "";
        switch (operType) {
            case 1:
                operTypeStr = "消费积分";
                break;
            case 2:
                operTypeStr = "奖励积分";
                break;
            case 3:
                operTypeStr = "介绍返积分";
                break;
            case 4:
                operTypeStr = "兑换扣减";
                break;
            case 5:
                operTypeStr = "积分转储值";
                break;
            case 7:
                operTypeStr = "抵现积分";
                break;
            case 8:
                operTypeStr = "签到奖励";
                break;
            default:
                break;

        }
        return operTypeStr;
    }
    /**
     * Short point type labels for the same codes as getDescValue, shown in the bill type cell in
     * point mode.
     */
    private String getPointType(int operType) {
        String operTypeStr = "";
        switch (operType) {
            case 1:
                operTypeStr = "消费";
                break;
            case 2:
                operTypeStr = "奖励";
                break;
            case 3:
                operTypeStr = "介绍";
                break;
            case 4:
                operTypeStr = "兑换";
                break;
            case 5:
                operTypeStr = "积分转储值";
                break;
            case 7:
                operTypeStr = "积分抵现";
                break;
            case 8:
                operTypeStr = "会员签到";
                break;
            default:
                break;

        }
        return operTypeStr;
    }

}
