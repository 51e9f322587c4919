/*
 * Shows member records in a RecyclerView, one row per MemberTimeDataBean, with each text field
 * drawn as a label plus its value and an arrow that expands or collapses a details area. The
 * backing list can be swapped by reference, refilled in place, appended to with a ranged insert
 * notice, or cleared in place. Every method reads the single list field, so a data change is seen
 * on the next bind only after a notify call. A row tap hands its bean to the listener set through
 * setOnClickMemberItemListener, if one is set.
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
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.holder.SelectMemberViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberManagerAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    /**
     * notifyMemberListChange replaces this reference, while updateMemberList,
     * insertMemberListChange and clearMemberList change whatever list it currently points to,
     * which may be the caller's own list from the constructor.
     */
    private List<MemberTimeDataBean> list;
    private OnClickMemberItemListener mOnClickMemberItemListener;

    public SelectMemberManagerAdapter(YunBaseActivity activity, List<MemberTimeDataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Keeps the caller's list object itself, so later edits the caller makes to it appear after
     * the next notify.
     */
    public void notifyMemberListChange(List<MemberTimeDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Refills the current list in place and creates an empty one first when none exists, so the
     * adapter keeps its own list object.
     */
    public void updateMemberList(List<MemberTimeDataBean> list) {
        if(this.list==null){
            this.list=new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void insertMemberListChange(List<MemberTimeDataBean> list) {
        if(this.list==null){
            this.list=new ArrayList<>();
        }
        // The old size is the first new position, e.g. 10 rows plus 5 new ones notifies an insert
        // of 5 starting at position 10.
        int addSize=this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(addSize,list.size());
    }
    /**
     * 获取会员数据
     */
    public List<MemberTimeDataBean> getData() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new SelectMemberViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        SelectMemberViewHolder vh = (SelectMemberViewHolder) holder;
        final MemberTimeDataBean memberDataBean = list.get(position);
        if (memberDataBean == null) {
            return;
        }
        // Each field goes through setText, so a missing value shows as its label followed by "--".
        setText(vh.nameTextView, memberDataBean.getVipname(), activity.getString(R.string.member_name));

        //显示会员卡号
        setText(vh.codeTextView, memberDataBean.getVipno(), activity.getString(R.string.member_card_no));
        //显示手机号码
        setText(vh.phoneTextView, memberDataBean.getMobile(), activity.getString(R.string.phone_num));
        //显示会员类型
        setText(vh.member_type, memberDataBean.getTypename(), activity.getString(R.string.member_type));
        //会员积分
        setText(vh.member_points, memberDataBean.getNowpoint() + "", activity.getString(R.string.member_points));
        //会员余额
        setText(vh.balance, memberDataBean.getNowmoney() + "", activity.getString(R.string.balance));
        //会员零钱
        setText(vh.change, memberDataBean.getPocketmoney() + "", activity.getString(R.string.change));

        // The listener is read when the click happens, so one set after binding still receives
        // taps on rows already bound.
        vh.itemView.setOnClickListener(v -> {
            if (mOnClickMemberItemListener != null) {
                mOnClickMemberItemListener.clickMemberItem(memberDataBean);
            }
        });
        // The expanded flag is stored on the bean; each tap flips it and sets the arrow icon, the
        // divider and the details area to match.
        vh.iv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!memberDataBean.isUnfold()){
                    memberDataBean.setUnfold(true);
                    vh.iv_arrow.setImageResource(R.mipmap.pull_up);
                    vh.line.setVisibility(View.VISIBLE);
                    vh.ll_details.setVisibility(View.VISIBLE);
                }else{
                    memberDataBean.setUnfold(false);
                    vh.iv_arrow.setImageResource(R.mipmap.pull_down);
                    vh.line.setVisibility(View.GONE);
                    vh.ll_details.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * With label "A" and an empty value the text is "A--"; with value "B" it is "AB".
     */
    private void setText(TextView textView, String value, String tip) {
        textView.setText(TextUtils.isEmpty(value) ? (tip + "--") : (tip + value));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Empties the list without a notify call, so the shown rows change only after the caller
     * notifies.
     */
    public void clearMemberList() {
        if (list != null) {
            list.clear();
        }
    }


    public void setOnClickMemberItemListener(OnClickMemberItemListener listener) {
        mOnClickMemberItemListener = listener;
    }


    /**
     * Called with the bean of the tapped row.
     */
    public interface OnClickMemberItemListener {
        void clickMemberItem(MemberTimeDataBean memberDataBean);
    }
}
