/*
 * Shows members who entered the store as RecyclerView rows. Each row has a new or returning label
 * and colour chosen by customer type, a Glide-loaded head image, a sex icon and several prefixed
 * text fields. Tapping a row opens the detail screen for that member's bean. One RequestOptions
 * instance is reused for every head image load, and setData clears and refills the held list
 * before a full redraw.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.activity.member.MemberNotifyDetailActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberNotifyBean;
import com.jalrevo.holder.MemberNotifyViewHolder;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员——进店通知
 **/
public class MemberNotifyAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<MemberNotifyBean> list;
    /**
     * Shared Glide options: the default member icon is the placeholder while loading and also the
     * error image. The decoded result is cached on disk, the memory cache stays enabled, the load
     * animation is turned off, and ARGB_8888 decoding is preferred.
     */
    private RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .placeholder(R.mipmap.icon_member_default)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .error(R.mipmap.icon_member_default);

    public MemberNotifyAdapter(YunBaseActivity activity, List<MemberNotifyBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MemberNotifyViewHolder(LayoutInflater.from(activity).inflate(R.layout
                .item_member_notify, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            MemberNotifyBean bean = list.get(position);
            MemberNotifyViewHolder holder = (MemberNotifyViewHolder) viewHolder;
            //设置会员标签背景色
            if (bean.getCustomertype() == 1) {
                holder.tvMemberLabel.setText("新用户");
                holder.tvMemberLabel.setShow_color(UIUtils.getColor(R.color.color_F78000));
            } else {
                holder.tvMemberLabel.setText("老用户");
                holder.tvMemberLabel.setShow_color(UIUtils.getColor(R.color.color_009C56));
            }
            // With a blank image path no load starts, so the head image is cleared to the
            // default member icon.
            if (StringUtils.isNotBlank(bean.getImageurl())) {
                // The stored image path is appended to a fixed base address to form the full image
                // address.
                Glide.with(activity).load("http://pictures.example/" + bean.getImageurl())
                        .apply(options).into(holder.ivMemberHead);
            } else {
                // Clearing first cancels any earlier load on this recycled holder, so it cannot
                // finish later and replace the default icon.
                Glide.with(activity).clear(holder.ivMemberHead);
                holder.ivMemberHead.setImageResource(R.mipmap.icon_member_default);
            }
            //根据性别确定图标
            if ("男".equals(bean.getSex())) {
                holder.ivSex.setImageResource(R.mipmap.icon_boy);
            } else {
                holder.ivSex.setImageResource(R.mipmap.icon_girl);
            }
            // The amount is appended directly, while each field below goes through
            // ToolsUtils.setTextViewContent before its label prefix is added.
            holder.tvConsumeAmt.setText("消费金额: " + bean.getAllsalemoeny());
            holder.tvIntoTime.setText("进店时间: " + ToolsUtils.setTextViewContent(bean.getShoottime()));
            holder.tvLastConsumeTime.setText("最近消费时间: " + ToolsUtils.setTextViewContent(bean
                    .getLastsaledate()));
            holder.tvMemberGrade.setText("等级 : " + ToolsUtils.setTextViewContent(bean.getName()));
            holder.tvMemberName.setText("会员姓名 : " + ToolsUtils.setTextViewContent(bean.getVipname()));
            holder.tvMemberNumber.setText("会员卡号 : " + ToolsUtils.setTextViewContent(bean.getVipno()));
            holder.tvPhoneNumber.setText("手机号码 : " + ToolsUtils.setTextViewContent(bean.getMobile()));
            // Each bind sets a new listener that captures this row's bean, so a recycled holder
            // opens the detail for the member it currently shows.
            holder.itemView.setOnClickListener(v->{
                //会员进店详情界面
                MemberNotifyDetailActivity.startCurrentActivity(activity,bean);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The existing list object is cleared and refilled, so a caller holding the constructor's list
     * sees the change. otherData must be non-null for addAll.
     */
    public void setData(List<MemberNotifyBean> otherData) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(otherData);
        notifyDataSetChanged();
    }
}
