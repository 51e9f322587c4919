/*
 * Binds a member's product purchase records to RecyclerView rows: a Glide product image with a
 * fallback icon, name, barcode, unit, quantity, last trade time and amount. The row list can be
 * replaced by reference, refilled in place, or extended with a ranged insert notification. getData
 * returns the same list object the adapter reads, so callers see its current contents and can
 * change them.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberRecordDataBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.holder.MemberRecordViewHolder;
import com.jalrevo.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员的商品的购买记录adapter
 **/
public class MemberRecordAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<MemberRecordDataBean.DataBean> list;
    private OnClickMemberItemListener mOnClickMemberItemListener;

    public MemberRecordAdapter(YunBaseActivity activity, List<MemberRecordDataBean.DataBean>
            list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * 当会员列表数据改变时，刷新页面数据
     */
    public void notifyMemberListChange(List<MemberRecordDataBean.DataBean> list) {
        // Adopts the caller's list object itself, so later in-place edits by updateMemberList,
        // insertMemberListChange and clearMemberList act on that caller's list. Passing null makes
        // the item count 0.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 当会员列表数据改变时，刷新页面数据，之前数据清空
     */
    public void updateMemberList(List<MemberRecordDataBean.DataBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // The parameter shadows the field. If a caller passes the very list this adapter already
        // holds, clear() empties it before the copy and the rows end up empty.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    
    /**
     * 当会员列表数据改变时，在之前数据后追加并刷新
     */
    public void insertMemberListChange(List<MemberRecordDataBean.DataBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // The size is read before appending so the reported range starts at the first new row. For
        // example, with 10 rows and 5 new ones, positions 10 to 14 are reported as inserted and
        // only those rows are bound.
        int size = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    /**
     * 获取列表的数据
     */
    public List<MemberRecordDataBean.DataBean> getData() {
        return this.list;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MemberRecordViewHolder(LayoutInflater.from(activity).inflate(R.layout
                .item_record_member, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            MemberRecordViewHolder holder = (MemberRecordViewHolder) viewHolder;
            MemberRecordDataBean.DataBean dataBean = list.get(position);
            if (dataBean != null) {
                // The image path is appended to a fixed base address. Both GlideUtils arguments
                // are the no-product icon, which is used as the fallback image.
                Glide.with(activity).load("http://pictures.example/" + dataBean.getImageurl())
                        .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                        .into(holder.iv_product_icon);
                // Appending an empty string makes these values text whatever their type before
                // they reach setText.
                holder.tv_shop_name.setText(dataBean.getName() + "");
                holder.tv_shop_code.setText(dataBean.getBarcode() + "");
                holder.tv_shop_uiut.setText(dataBean.getUnit());
                // The quantity is shown after an x, so a quantity of 3 reads x3.
                holder.tv_shop_size.setText("x" + dataBean.getQty());
                holder.tv_buy_time.setText("最近交易时间:" + dataBean.getBilldate());
                holder.tv_amt.setText("￥" + dataBean.getRramt());
            }
        }
    }

    private void setText(TextView textView, String text, String preText) {
        textView.setText(TextUtils.isEmpty(text) ? (preText + "--") : (preText + text));
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Empties the list in place but sends no change notification, so the caller must notify the
     * adapter for the rows on screen to refresh.
     */
    public void clearMemberList() {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * 点击条目接口，获取对应数据
     **/
    public interface OnClickMemberItemListener {
        /**
         * 点击了对应行
         *
         * @param timeDataBean 对应的数据
         */
        void clickMemberItem(MemberTimeDataBean timeDataBean);
    }

    /**
     * 回调对应item的数据接口
     */
    public void setOnClickMemberItemListener(OnClickMemberItemListener listener) {
        mOnClickMemberItemListener = listener;
    }

}
