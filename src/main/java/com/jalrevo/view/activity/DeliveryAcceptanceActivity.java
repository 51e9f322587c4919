/*
 * Shows three order lists in a ViewPager linked to a CommonTabLayout, and filters saved sales
 * records by criteria returned from a screen activity. Tab titles come from a string array
 * resource, and its length sets the page count, so the array and the fragment list are expected to
 * hold three entries in the same order. Page swipes move the tab strip, and tab taps move the
 * pager, which keeps both on the same index. When the screen activity returns OK, screen reads its
 * extras and runs a LitePal LIKE query over SaleMasterBean records.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.module.TabEntity;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.view.ScreenRetailDocActivity;
import com.jalrevo.view.fragment.AllOrdersFragment;
import com.jalrevo.view.fragment.ReceivedOrdersFragment;
import com.jalrevo.view.fragment.UnReceivedOrdersFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 配送验收
 */
public class DeliveryAcceptanceActivity extends YunBaseActivity {

    ImageView iv_back;
    TextView tv_title;
    CommonTabLayout tab_layout;
    ViewPager viewPager;

    private String[] stringArray;
    private ArrayList<YunBaseFragment> fragments;
    private ArrayList<TabEntity> entities;
    /**
     * Request code for ScreenRetailDocActivity, checked in onActivityResult.
     */
    private final int CHOOSEREQUEST = 1;
    /**
     * Index of the current page, set from onPageSelected.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_acceptance);
        ButterKnife.bind(this);
        // initData must run first: the pager adapter's getCount reads stringArray and getTabData
        // reads entities.
        initData();
        initViews();
    }

    public void initData() {
        // The array's length becomes the page count; indices 0 to 2 are read below, and more than
        // three entries would make getItem index past the three fragments.
        stringArray = getResources().getStringArray(R.array.tab_delivery_acceptance);
        fragments = new ArrayList<>();
        fragments.add(new AllOrdersFragment());
        fragments.add(new ReceivedOrdersFragment());
        fragments.add(new UnReceivedOrdersFragment());

        //封装Tab数据
        entities = new ArrayList<>();
        // Same order as the fragments, so tab i labels page i.
        entities.add(new TabEntity(stringArray[0]));
        entities.add(new TabEntity(stringArray[1]));
        entities.add(new TabEntity(stringArray[2]));
    }

    public void initViews() {
        tv_title.setText(getString(R.string.delivery_acceptance));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        tab_layout.setTabData(getTabData());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                type = position;
                // Setting the tab here does not trigger onTabSelect, which fires only on a tab
                // tap, so there is no loop back into the pager.
                tab_layout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, which sets type and the tab to the same
                // index.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void onViewClicked(View view) {


        switch (view.getId()) {

            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_right:
                // Opens the screen activity for filter criteria; the result comes back in
                // onActivityResult.
                startActivityForResult(new Intent(this, ScreenRetailDocActivity.class), CHOOSEREQUEST);
                break;

        }
    }

    /**
     * Inner class, so it reads the activity's fragments list and stringArray directly.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the instances built in initData.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the fragment manager may return an existing page instead of
            // calling getItem, so the list is kept pointing at the page actually shown.
            YunBaseFragment fragment = (YunBaseFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Page count follows the resource array, not the size of the fragments list.
            return stringArray.length;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with non-null data runs the filter; the extras are read by fixed keys
        // that the screen activity must set.
        if (requestCode == CHOOSEREQUEST) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    screen((MemberDataBean) data.getParcelableExtra("MemberDataBean"),
                            (SysUserBean) data.getSerializableExtra("SysUserBean"),
                            data.getStringExtra("startDate"),
                            data.getStringExtra("endDate"), data.getStringExtra("startTime"),
                            data.getStringExtra("endTime"),
                            data.getStringExtra("billno"));
                }
            }
        }
    }

    /**
     * 主Tab数据
     */
    public ArrayList<CustomTabEntity> getTabData() {
        ArrayList<CustomTabEntity> data = new ArrayList<>();
        // Copied into a CustomTabEntity list because setTabData takes that element type and
        // ArrayList<TabEntity> is not assignable to it.
        data.addAll(entities);

        return data;
    }

    public void screen(MemberDataBean memberDataBean, SysUserBean userBean, String startDate, String endDate, String startTime, String endTime, String billno) {
        String STOREID = SharedPreferencesUtil.getString("STOREID", "");
        String PARENTSTOREID = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        // Missing preferences default to empty strings, except OPERID, which defaults to "0".
        String OPERID = SharedPreferencesUtil.getString("OPERID", "0");
        String MACHINESERIAL = SharedPreferencesUtil.getString("MACHSERIAL", "");
        String customerId = "";
        // A null member or user leaves the id empty, so its pattern becomes "%%" and matches any
        // non-null value; a member id of 12 gives "%12%", which also matches 112 or 1203.
        if (memberDataBean != null) {
            customerId = memberDataBean.getId() + "";
        }
        String userId = "";
        if (userBean != null) {
            userId = userBean.getUserid() + "";
        }
        // Each createtime bound is the date, a space and the time joined, and billflag is matched
        // with "%0%"; the result is copied into a new ArrayList.
        List<SaleMasterBean> saleMasterBeans = new ArrayList<>(LitePal.where("vipid like ? and cashid like ?  and billno like ?  and createtime between ? and ?  and billflag like ?", "%" + customerId + "%", "%" + userId + "%", "%" + billno + "%", startDate + " " + startTime, endDate + " " + endTime, "%" + "0" + "%").find(SaleMasterBean.class));
        // Picks the fragment for whichever page is showing when the result arrives.
        YunBaseFragment fragment = fragments.get(viewPager.getCurrentItem());

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
