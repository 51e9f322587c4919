/*
 * Shows one member's details and hands a member back to the caller. The member arrives as the
 * serializable extra memberBean and is drawn by refreshView. It leaves with result code 110 under
 * select_member_result when the back icon or the system back is used. The switch action opens
 * SelectMemberActivity with request code 3; a picked member replaces the current one, and the
 * screen then returns at once through onBackPressed. The bt_back button instead posts
 * ClearMemberEvent and finishes without setting a result.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.ClearMemberEvent;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员详情
 */
public class MemberDetailsActivity extends YunBaseActivity{

    // 标题
    TextView titleTextView;
    // 返回
    ImageView backImageView;
    // 切换会员
    TextView rightFunction2TextView;
    // 不显示
    TextView rightFunction1TextView;
    // 会员名称
    TextView tv_member_name;
    // 手机号
    TextView tv_phone_num;
    // 会员积分
    TextView tv_member_points;
    // 会员金额
    TextView tv_balance;
    // 购物币
    TextView tv_change;
    // 会员ID
    TextView tv_vip_id;
    // 会员类型
    TextView tv_vip_type;
    // 会员信息
    private MemberDataBean memberBean;


    /**
     * 启动本页面
     * @param member    会员
     */
    public static void startActivity(YunBaseActivity context, MemberDataBean member, int requestCode) {
        // Callers read the answer in onActivityResult with result code 110 and key
        // select_member_result. The extra key here must match the one read in onCreate.
        Intent intent = new Intent(context,MemberDetailsActivity.class);
        intent.putExtra("memberBean",member);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_details);
        ButterKnife.bind(this);
        initViews();
        // A missing extra leaves memberBean null, and refreshView then keeps the layout's own
        // text.
        memberBean = (MemberDataBean) getIntent().getSerializableExtra("memberBean");
        refreshView();
    }

    /**
     * 初始化视图，让隐藏的视图隐藏
     */
    public void initViews(){
        // 会员详情
        titleTextView.setText(getString(R.string.member_details));
        // 不显示
        rightFunction1TextView.setVisibility(View.GONE);
        // 切换
        rightFunction2TextView.setText(getString(R.string.replace));
        // Hidden, so of the two switch ids in onViewClicked only bt_switch_member can reach that
        // case.
        rightFunction2TextView.setVisibility(View.GONE);
    }

    /**
     * 选择会员后刷新视图
     */
    public void refreshView(){
        if(memberBean != null){
            // 会员名称
            tv_member_name.setText(ToolsUtils.getMemberShowText(memberBean.getVipname(),false));
            // 手机号(如果是手机号掩盖)
            String mobileStr = memberBean.getMobile();
            // A blank mobile shows -- and is not passed to ToolsUtils.
            String showStr = StringUtils.isNotBlank(memberBean.getMobile())?ToolsUtils.getMemberShowText(mobileStr,true):"--";
            tv_phone_num.setText(showStr);
            // 积分
            tv_member_points.setText(memberBean.getNowpoint()+"");
            // 余额
            tv_balance.setText(memberBean.getNowmoney()+"");
            // 购物币
            tv_change.setText(memberBean.getPocketmoney()+"");
            // 会员id
            tv_vip_id.setText(ToolsUtils.getMemberShowText(memberBean.getVipno(),false));
            // 会员类型
            tv_vip_type.setText(memberBean.getTypename());
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                Intent intent = new Intent();
                intent.putExtra("select_member_result", memberBean);
                setResult(110, intent);
                finish();
                break;
            case R.id.rightFunction2TextView://切换会员
            case R.id.bt_switch_member://切换会员
                SelectMemberActivity.startActivity(MemberDetailsActivity.this,3);
                break;
            case R.id.bt_back://返回
                // Finishes without setResult, so the caller gets the default cancelled result with
                // no data and learns of the clear only through the event.
                EventBus.getDefault().post(new ClearMemberEvent());
                finish();
                break;
        }
    }

    /**
     * 返回事件
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("select_member_result", memberBean);
        setResult(110, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 3){
            // 没有选择返回
            if (data == null) {
                // With no data the current member and screen stay as they are.
                return;
            }
            // A reply without select_member_result yields null here. refreshView then skips, and
            // null is returned to the caller.
            MemberDataBean member = (MemberDataBean) (data.getSerializableExtra("select_member_result"));
            this.memberBean = member;
            refreshView();
            // Returns the new member right away, so the refreshed view is shown only until finish.
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
