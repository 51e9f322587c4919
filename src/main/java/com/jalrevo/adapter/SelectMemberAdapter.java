/*
 * Lists members, each row showing name, card number, phone, type, points, balance and change, with
 * each value prefixed by its label from string resources. The arrow expands or collapses a row's
 * details, and the expanded state is stored on the member bean through setUnfold. Tapping the row
 * passes the member to the listener. Data changes take one of three paths: notifyMemberListChange
 * adopts the caller's list, updateMemberList refills the held list, and insertMemberListChange
 * appends a page and notifies only the new range.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectMemberViewHolder;
import com.jalrevo.module.MemberDataBean;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;

    private List<MemberDataBean> list;

    public SelectMemberAdapter(YunBaseActivity activity, List<MemberDataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Adopts datas as the backing list without copying it, so later changes the caller makes to
     * that list become the adapter's data; null leaves the adapter with zero rows.
     */
    public void notifyMemberListChange(List<MemberDataBean> datas) {
        this.list = datas;
        notifyDataSetChanged();
    }
    /**
     * Refills the held list in place; datas must be non-null and must not be the held list itself,
     * because it is read after the clear.
     */
    public void updateMemberList(List<MemberDataBean> datas) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end and announces only the new range; e.g. with 20 rows and 10 new members,
     * index is 20 and rows 20 through 29 are reported as inserted, so index must be read before
     * addAll.
     */
    public void insertMemberListChange(List<MemberDataBean> datas) {
        if (list == null) {
            list = new ArrayList<>();
        }
        final int index = list.size();
        list.addAll(datas);
        notifyItemRangeInserted(index,datas.size());
    }

    public List<MemberDataBean> getData() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectMemberViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_member, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            SelectMemberViewHolder holder = (SelectMemberViewHolder) viewHolder;
            MemberDataBean member = list.get(position);

            if (member != null) {
                // Each field is shown as its label followed by the value through setText.
                setText(holder.nameTextView, member.getVipname(),activity.getString(R.string.member_name));
                setText(holder.codeTextView, member.getVipno(),activity.getString(R.string.member_card_no));
                setText(holder.phoneTextView, member.getMobile(),activity.getString(R.string.phone_num));
                setText(holder.member_type, member.getTypename(),activity.getString(R.string.member_type));
                setText(holder.member_points, member.getNowpoint()+"",activity.getString(R.string.member_points));
                setText(holder.balance, member.getNowmoney()+"",activity.getString(R.string.balance));
                setText(holder.change, member.getPocketmoney()+"",activity.getString(R.string.change));
                holder.itemView.setOnClickListener(v -> {
                    if (mOnClickMemberItemListener != null) {
                        mOnClickMemberItemListener.clickMemberItem(member);
                    }
                });
                // Flips the member's unfold flag and shows or hides the divider and the details
                // block, switching the arrow between pull-up and pull-down.
                holder.iv_arrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!member.isUnfold()){
                            member.setUnfold(true);
                            holder.iv_arrow.setImageResource(R.mipmap.pull_up);
                            holder.line.setVisibility(View.VISIBLE);
                            holder.ll_details.setVisibility(View.VISIBLE);
                        }else {
                            member.setUnfold(false);
                            holder.iv_arrow.setImageResource(R.mipmap.pull_down);
                            holder.line.setVisibility(View.GONE);
                            holder.ll_details.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }


    /**
     * Joins the label with the value, or with "--" when the value is null or empty.
     */
    private void setText(TextView tv, String content,String title) {
        tv.setText(TextUtils.isEmpty(content) ? title +"--" : title +content);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Empties the list without any change notification, so the caller has to trigger a refresh
     * afterwards.
     */
    public void clearMemberList() {
        if (list != null) {
            list.clear();
        }
    }


    public interface OnClickMemberItemListener {
        void clickMemberItem(MemberDataBean customerBean);
    }


    private OnClickMemberItemListener mOnClickMemberItemListener;

    public void setOnClickMemberItemListener(OnClickMemberItemListener onClickMemberItemListener) {
        this.mOnClickMemberItemListener = onClickMemberItemListener;
    }

}
