/*
 * Lists the current user's sale bills with billflag 0 and isRefund 0, newest first, read from the
 * LitePal database into a RecyclerView. The user is the USERID value in SharedPreferences. The
 * search box narrows the list to bills whose number contains the typed text. The top-right action
 * opens ScreenRetailDocActivity, whose result is passed to screen for a multi-field filter. While
 * the activity lives it is registered on EventBus, and any posted SaleMasterBean reloads the full
 * list.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.RefundOfBillAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.util.KeyboardUtil;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.view.ScreenRetailDocActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class RefundOfBillActivity extends YunBaseActivity {

    /**
     * Assigned by ButterKnife.bind from documentRecyclerView and et_search; both are null until
     * bind runs.
     */
    RecyclerView rv_bill;
    EditText et_search;
    private RefundOfBillAdapter adapter;
    /**
     * The unfiltered list, which is shown again when the search text is empty; screen and the
     * search button do not overwrite it.
     */
    private ArrayList<SaleMasterBean> allSaleMasterBeans;
    /**
     * Request code that links the filter screen's result back to onActivityResult.
     */
    public static final int SRCEENRETAIL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_of_bill);
        // Must come before initData, which uses rv_bill right away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        // Registered here and unregistered in onDestroy. refreshUI is the @Subscribe method that
        // lets registration succeed.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it updates the adapter. The event's content is ignored: it
     * only triggers a reload, which also drops any filter currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(SaleMasterBean saleMasterBean) {
        // Parameters bind in order: billflag "0", isRefund "0", then the stored user id.
        allSaleMasterBeans = new ArrayList<>(LitePal.where("billflag = ? and isRefund=?and userid = ?", "0", "0", SharedPreferencesUtil.getString("USERID", "")).order("createtime  desc").find(SaleMasterBean.class));
        adapter.refresh(allSaleMasterBeans);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_search:
                String search_string = et_search.getText().toString();
                // Empty text restores the cached full list without querying again; the adapter
                // check guards a click before initData has run.
                if (TextUtils.isEmpty(search_string)) {
                    if (adapter != null) {
                        adapter.refresh(allSaleMasterBeans);
                    }
                } else {
                    // The text is wrapped in %, so typing 123 matches bill numbers A1234 and 9123.
                    // Any % or _ the user types also acts as a LIKE wildcard.
                    ArrayList<SaleMasterBean> ss = new ArrayList<>(LitePal.where("billflag=? and billno like?and isRefund=? and userid = ?", "0", "%" + search_string + "%", "0", SharedPreferencesUtil.getString("USERID", "")).order("createtime  desc").find(SaleMasterBean.class));
                    adapter.refresh(ss);
                }
                // The keyboard is hidden after either branch.
                KeyboardUtil.hide_keyboard_from(this, view);
                break;
            case R.id.tv_right:
                // The filter screen's answer arrives in onActivityResult under SRCEENRETAIL.
                startActivityForResult(new Intent(this, ScreenRetailDocActivity.class), SRCEENRETAIL);
                break;
        }
    }

    public void initData() {
        allSaleMasterBeans = new ArrayList<>(LitePal.where("billflag = ? and userid = ?and isRefund=?", "0", SharedPreferencesUtil.getString("USERID", ""), "0").order("createtime  desc").find(SaleMasterBean.class));
        rv_bill.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RefundOfBillAdapter(this, allSaleMasterBeans );
        rv_bill.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so the current list stays
        // unchanged.
        if (requestCode == SRCEENRETAIL && resultCode == RESULT_OK) {
            if (data != null) {
                // Extras the filter screen did not set come back null.
                MemberDataBean memberDataBean = data.getParcelableExtra("MemberDataBean");
                SysUserBean sysUserBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
                String startDate = data.getStringExtra("startDate");
                String endDate = data.getStringExtra("endDate");
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                String billno = data.getStringExtra("billno");
                screen(memberDataBean, sysUserBean, startDate, endDate, startTime, endTime, billno);
            }
        }
    }

    /**
     * Each filter is a LIKE substring match, except that a chosen member id must match exactly. An
     * empty id becomes "%%", which matches any non-null value. Date and time are
     * joined with a space and compared by BETWEEN, which includes both ends. Only bills with
     * billflag 0 and isRefund 0 are kept.
     */
    public void screen(MemberDataBean memberDataBean, SysUserBean sysUserBean, String dateStart, String dateEnd, String startTime, String endTime, String billno) {
        // Stays empty when no member was chosen, which turns the vipid filter into a match-all.
        String memberdataid = "";
        if (memberDataBean != null) {
            memberdataid = memberDataBean.getId() + "";
        }
        // With no user chosen, the cashid pattern becomes "%%" and matches any non-null cashid.
        String userid = "";
        if (sysUserBean != null) {
            userid = sysUserBean.getUserid() + "";
        }
        // For example, dateStart D and startTime T become the bound value "D T", so the lower
        // bound carries both date and time.
        ArrayList<SaleMasterBean> saleMasterBeans = new ArrayList<>(LitePal.where("vipid like ? and cashid like ?  and billno like ?  and createtime between ? and ?  and billflag = ? and isRefund = ?",
                memberdataid.isEmpty() ? "%%" : memberdataid, "%" + userid + "%", "%" + billno + "%", dateStart + " " + startTime, dateEnd + " " + endTime, "0", "0").order("createtime  desc").find(SaleMasterBean.class));

        // Only the adapter gets the filtered list; allSaleMasterBeans keeps the unfiltered one.
        adapter.refresh(saleMasterBeans );

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume to the Umeng analytics agent; it is paired with the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
