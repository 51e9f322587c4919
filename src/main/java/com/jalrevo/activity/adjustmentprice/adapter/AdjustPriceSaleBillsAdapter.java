/*
 * Lists adjust-price bills, one row per MpMasterListBean.DataBean.ListBean. Each row shows the
 * bill number, the names of the stores it applies to, the creator, the creation time and one of
 * two icons chosen by getSingflag. Store ids from getMdstore are resolved to names against the
 * storeList given at construction. Tapping a row opens AdjustPriceBillsDetailActivity with the
 * bill and those resolved names. setWholeSaleBillsList and clearProduct change the held list in
 * place and redraw every row.
 */
package com.jalrevo.activity.adjustmentprice.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.activity.adjustmentprice.AdjustPriceBillsDetailActivity;
import com.jalrevo.activity.adjustmentprice.bean.MpMasterListBean;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.StoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 调价单据列表的 recyclerView 的适配器
 */
public class AdjustPriceSaleBillsAdapter extends RecyclerView.Adapter {

    /**
     * Status codes used by getBillsStatus, which yields only NOT_CHECK for status 0 or HAS_CHECK
     * otherwise.
     */
    private final static int NOT_CHECK = 0;//未审核
    private final static int NOT_PAY = 1;//未支付
    private final static int HAS_PAY = 2;//已支付
    private final static int HAS_CHECK = 5;//已审核

    private YunBaseActivity activity;
    private List<MpMasterListBean.DataBean.ListBean> list;
    private List<StoreBean> storeList;

    public AdjustPriceSaleBillsAdapter(YunBaseActivity activity, List<MpMasterListBean.DataBean.ListBean> list, List<StoreBean> storeList) {
        this.activity = activity;
        this.list = list;
        this.storeList = storeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_adjust_price_bills, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BillsViewHolder billsViewHolder = (BillsViewHolder) viewHolder;
        if (list == null || list.size() <= 0) {
            return;
        }
        MpMasterListBean.DataBean.ListBean billsListBean = list.get(position);
        if (billsListBean == null) {
            return;
        }
        billsViewHolder.tvBillsNumber.setText("业务单号: " + billsListBean.getBillno());
        // getMdstore must not be null, since getStoreName calls contains on it directly.
        billsViewHolder.tvBillsClientName.setText("生效门店: " + getStoreName(billsListBean.getMdstore()));
        billsViewHolder.tvStoreName.setText("操作员: " + billsListBean.getCreatename());
        billsViewHolder.tvBillsDate.setText("制单时间: " + billsListBean.getCreatetime());
        billsViewHolder.tvBillsPrice.setVisibility(View.GONE);
        billsViewHolder.tvBillsPrice.setVisibility(View.GONE);
        // A singflag of 0 shows the first icon; any other value shows the second.
        if (billsListBean.getSingflag() == 0) {
            billsViewHolder.tv_icon1.setVisibility(View.VISIBLE);
            billsViewHolder.tv_icon2.setVisibility(View.GONE);
        } else {
            billsViewHolder.tv_icon1.setVisibility(View.GONE);
            billsViewHolder.tv_icon2.setVisibility(View.VISIBLE);
        }

        // Store names are resolved again at click time, so the detail screen gets names from
        // storeList as it stands then.
        billsViewHolder.cl_root.setOnClickListener(v -> clickItem(billsListBean, getStoreName(billsListBean.getMdstore())));

    }

    /**
     * 将逗号分隔的门店 id 转换为门店名称
     */
    private String getStoreName(String str) {
        // For comma-separated ids, every store whose tempId appears among them is appended with a
        // trailing space. The names come in storeList order, not id order: "3,1" with stores 1:A,
        // 2:B, 3:C gives "A C ".
        String StoreStr = "";
        if (str.contains(",")) {
            String[] split = str.split(",");
            if (storeList == null || storeList.size() <= 0) {
                return StoreStr;
            }
            for (StoreBean store : storeList) {
                boolean isStore = false;
                // Any non-numeric id makes Integer.parseInt throw NumberFormatException.
                for (int j = 0; j < split.length; j++) {
                    if (store.getTempId() == Integer.parseInt(split[j])) {
                        isStore = true;
                        break;
                    } else {
                        isStore = false;
                    }
                }
                if (isStore) {
                    StoreStr += store.getName() + ' ';
                }
            }
            return StoreStr;
        }
        if (storeList == null || storeList.size() <= 0) {
            return StoreStr;
        }
        // A single id returns the first matching name. An empty storeList or no match yields the
        // empty string.
        for (StoreBean store : storeList) {
            if (store.getTempId() == Integer.parseInt(str)) {
                return store.getName();
            }
        }
        return StoreStr;
    }

    private void clickItem(MpMasterListBean.DataBean.ListBean billsListBean, String mStore) {
        AdjustPriceBillsDetailActivity.startActivity(activity, billsListBean, mStore);
    }

    /**
     * 获取单据的状态
     */
    private int getBillsStatus(MpMasterListBean.DataBean.ListBean billsListBean) {
        if (billsListBean.getStatus() == 0) {
            return NOT_CHECK;
        } else {
            return HAS_CHECK;
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the held list's contents in place. Passing the list from getList empties it,
     * because clear runs first.
     */
    public void setWholeSaleBillsList(List<MpMasterListBean.DataBean.ListBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * When the list is null nothing is cleared and no refresh is sent.
     */
    public void clearProduct() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public List<MpMasterListBean.DataBean.ListBean> getList() {
        return list;
    }


    /**
     * The fields are filled by ButterKnife.bind through the matching _ViewBinding class, which
     * refers to them by these exact names.
     */
    class BillsViewHolder extends RecyclerView.ViewHolder {
        //单据日期
        public TextView tvBillsDate;
        //单据价格
        public TextView tvBillsPrice;
        //生效门店
        public TextView tvBillsClientName;

        //业务单号
        public TextView tvBillsNumber;

        //操作员
        public TextView tvStoreName;

        /**
         * Shown when the bill's singflag is 0.
         */
        public TextView tv_icon1;

        /**
         * Shown for any nonzero singflag.
         */
        public TextView tv_icon2;

        /**
         * Row root that receives the click opening the detail screen.
         */
        public ConstraintLayout cl_root;

        public BillsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
