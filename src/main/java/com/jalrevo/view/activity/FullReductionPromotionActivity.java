/*
 * Shows a promotion picker with three tabs, one for each promotion bill type, built from data
 * passed in the start Intent. initViews reads the promotions, detail rows, orders, user and member
 * beans from the extras. It splits the promotions by billtype 5, 6 and 7 into three lists and
 * gives each list to its own fragment in a pager that is linked to a tab strip. The pager and the
 * tab strip keep each other in step, and a toast warns when the selected tab has no promotions.
 * The screen stays registered on the event bus until onDestroy, so a posted
 * "CollectMoneyMainActivity" string closes it.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.FlycoPageAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.BillOrder_s;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.PromotionBean;
import com.jalrevo.module.PromotionDetailBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.fragment.PromotionFragment_1;
import com.jalrevo.view.fragment.PromotionFragment_2;
import com.jalrevo.view.fragment.PromotionFragment_3;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullReductionPromotionActivity extends YunBaseActivity {
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    CommonTabLayout ctl;
    ViewPager viewPager;
    List<PromotionBean> list;
    List<PromotionDetailBean> pdbs;
    public ArrayList<BillOrder_s> orders;
    public SysUserBean sysUserBean;
    public MemberDataBean memberDataBean;
    private ArrayList<PromotionBean> pbs_1;
    private ArrayList<PromotionBean> pbs_2;
    private ArrayList<PromotionBean> pbs_3;
    /**
     * type is RECEIVE_MONEY or RETURN_ORDER, and a missing extra defaults to RECEIVE_MONEY.
     */
    public int type;
    public static final int RECEIVE_MONEY = 1;
    public static final int RETURN_ORDER = 2;

    /**
     * Each FunctionBean pairs a tab title with a fragment, and this single list backs both the
     * pager adapter and the tab data, so tab i and page i stay in the same order.
     */
    private ArrayList<FunctionBean> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_reduction_promotion);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * The two lists are cast to Serializable, so callers must pass Serializable list types such as
     * ArrayList; memberDataBean is read back with getParcelableExtra and sysUserBean with
     * getSerializableExtra.
     */
    public static void startActivity(YunBaseActivity yunBaseActivity, List<PromotionBean> list, List<PromotionDetailBean> pdbs, ArrayList<BillOrder_s> orders, SysUserBean sysUserBean, MemberDataBean memberDataBean,int type){
        Intent intent = new Intent(yunBaseActivity, FullReductionPromotionActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("pdbs", (Serializable) pdbs);
        intent.putExtra("billOrder", orders);
        intent.putExtra("sysUserBean",sysUserBean);
        intent.putExtra("memberDataBean",memberDataBean);
        intent.putExtra("type",type);
        yunBaseActivity.startActivity(intent);
    }

    private void initViews(){
        // The registration lasts until onDestroy and lets finishActivityEvent receive posted
        // strings.
        EventBus.getDefault().register(this);
        titleTextView.setText(getResources().getText(R.string.promotion));
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        Intent intent = getIntent();
        list = (List<PromotionBean>) intent.getSerializableExtra("list");
        pdbs = (List<PromotionDetailBean>) intent.getSerializableExtra("pdbs");
        orders = (ArrayList<BillOrder_s>) intent.getSerializableExtra("billOrder");
        sysUserBean = (SysUserBean) intent.getSerializableExtra("sysUserBean");
        memberDataBean = intent.getParcelableExtra("memberDataBean");
        type = intent.getIntExtra("type",RECEIVE_MONEY);

        pbs_1 = new ArrayList<>();
        pbs_2 = new ArrayList<>();
        pbs_3 = new ArrayList<>();
        // A promotion whose billtype is not 5, 6 or 7 goes into none of the three lists and does
        // not appear on any tab.
        for (PromotionBean pbi : list){
            if(pbi.getBilltype()==5){
                pbs_1.add(pbi);
            }
            if(pbi.getBilltype()==6){
                pbs_2.add(pbi);
            }
            if(pbi.getBilltype()==7){
                pbs_3.add(pbi);
            }
        }

        fragments.add(new FunctionBean("买X送X", PromotionFragment_1.newInstance(pbs_1)));
        fragments.add(new FunctionBean("满额送", PromotionFragment_2.newInstance(pbs_2)));
        fragments.add(new FunctionBean("满额减", PromotionFragment_3.newInstance(pbs_3,pdbs)));
        // With three pages, a limit of 2 keeps both neighbours of any page alive, so all three
        // fragments stay created while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(getAdapter(this));
        ctl.setTabData(getTabData());
        // open on the first tab that has promotions
        int p = 0;
        // For example, if the type-5 and type-6 lists are empty and the type-7 list is not, the
        // second check picks page 2; if all three lists are empty, p stays 0.
        if(pbs_1.size()==0 && pbs_2.size()>0){
            p = 1;
        }
        if(pbs_1.size()==0 && pbs_2.size()==0 && pbs_3.size()>0){
            p = 2;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the tab strip on the page the user swiped to.
                ctl.setCurrentTab(position);
                if(position==0 && pbs_1.size()==0){
                    ToastUtils.showMessage("无该促销方式");
                }
                if(position==1 && pbs_2.size()==0){
                    ToastUtils.showMessage("无该促销方式");
                }
                if(position==2 && pbs_3.size()==0){
                    ToastUtils.showMessage("无该促销方式");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page is set after the listener is added, so choosing page 1 or 2 runs onPageSelected
        // and moves the tab strip; staying on page 0 is no change and fires no selection.
        viewPager.setCurrentItem(p);
        ctl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap shows the same empty-list toast as a swipe, then moves the pager, and
                // the pager's listener sets the tab strip to the same position.
                switch (position){
                    case 0:
                        if(pbs_1.size()==0){
                            ToastUtils.showMessage("无该促销方式");
                        }
                        break;
                    case 1:
                        if(pbs_2.size()==0){
                            ToastUtils.showMessage("无该促销方式");
                        }
                        break;
                    case 2:
                        if(pbs_3.size()==0){
                            ToastUtils.showMessage("无该促销方式");
                        }
                        break;
                }
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Builds a new adapter over the shared fragments list, using the activity's support fragment
     * manager.
     */
    public PagerAdapter getAdapter(FullReductionPromotionActivity activity){
        return new FlycoPageAdapter(activity.getSupportFragmentManager(),fragments);
    }

    /**
     * This compiles because FunctionBean is a CustomTabEntity, so the same beans that hold the
     * fragments also supply the tabs.
     */
    public ArrayList<CustomTabEntity> getTabData(){
        ArrayList<CustomTabEntity> data = new ArrayList<>();
        data.addAll(fragments);
        return data;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivityEvent(String activityName){
        if("CollectMoneyMainActivity".equals(activityName)){
            finishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding a destroyed activity and delivering events to
        // it.
        EventBus.getDefault().unregister(this);
    }
}
