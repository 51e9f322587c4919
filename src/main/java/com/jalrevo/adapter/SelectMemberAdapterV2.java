/*
 * Binds members to rows that show name, card number, phone, type, points, balance and change, each
 * value placed after its label from string resources. Pressing the arrow expands or collapses the
 * row's detail section and records that on the member bean through setUnfold. Tapping a row hands
 * the member to the registered listener. The list can be swapped with notifyMemberListChange,
 * refilled in place with updateMemberList, or extended at the end with insertMemberListChange,
 * which notifies only the added rows.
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

public class SelectMemberAdapterV2 extends RecyclerView.Adapter {

    private YunBaseActivity activity;

    private List<MemberDataBean> list;

    public SelectMemberAdapterV2(YunBaseActivity activity, List<MemberDataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Takes datas itself as the backing list, with no copy, so the caller and the adapter then
     * share one list; passing null makes getItemCount return 0.
     */
    public void notifyMemberListChange(List<MemberDataBean> datas) {
        this.list = datas;
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the held list, creating one when none exists; datas must be non-null and
     * a separate object from the held list, since it is read only after the clear.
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
     * Adds a page at the end and notifies only the inserted rows; e.g. 30 existing rows plus 15
     * new ones gives index 30 and notifies rows 30 through 44, so the size must be taken before
     * addAll.
     */
    public void insertMemberListChange(List<MemberDataBean> datas) {
        if (list == null) {
            list = new ArrayList<>();
        }
        final int index = list.size();
        list.addAll(datas);
        notifyItemRangeInserted(index, datas.size());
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
                // Every field goes through setText, which puts the label first.
                setText(holder.nameTextView, member.getVipname(), activity.getString(R.string.member_name));
                setText(holder.codeTextView, member.getVipno(), activity.getString(R.string.member_card_no));
                setText(holder.phoneTextView, member.getMobile(), activity.getString(R.string.phone_num));
                setText(holder.member_type, member.getTypename(), activity.getString(R.string.member_type));
                setText(holder.member_points, member.getNowpoint() + "", activity.getString(R.string.member_points));
                setText(holder.balance, member.getNowmoney() + "", activity.getString(R.string.balance));
                setText(holder.change, member.getPocketmoney() + "", activity.getString(R.string.change));
                holder.itemView.setOnClickListener(v -> {
                    if (mOnClickMemberItemListener != null) {
                        mOnClickMemberItemListener.clickMemberItem(member);
                    }
                });
                // Flips the bean's unfold flag and shows the divider and details with the pull-up
                // arrow, or hides them with the pull-down arrow.
                holder.iv_arrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!member.isUnfold()) {
                            member.setUnfold(true);
                            holder.iv_arrow.setImageResource(R.mipmap.pull_up);
                            holder.line.setVisibility(View.VISIBLE);
                            holder.ll_details.setVisibility(View.VISIBLE);
                        } else {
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
     * Label plus value, or label plus "--" when the value is null or empty.
     */
    private void setText(TextView tv, String content, String title) {
        tv.setText(TextUtils.isEmpty(content) ? title + "--" : title + content);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clears the backing list but sends no change notification, so the caller must trigger a
     * refresh afterwards.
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
