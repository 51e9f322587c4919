/*
 * Shows bills in tabbed pages and lets the user narrow them by bill number or by a set of filter
 * conditions. The activity holds an eight-entry list of condition strings, hands it to each newly
 * built RequisitionBillsFragment, and sends it to ProductManagerFilterActivity when the filter
 * button is tapped. The result comes back through onActivityResult and is pushed to the page
 * currently showing. onCreate must bind views and fill the condition list before building the
 * pager, because new pages are created with that list.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.activity.ProductManagerFilterActivity;
import com.jalrevo.view.fragment.RequisitionBillsFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RequisitionBillsActivity extends YunBaseActivity{

    /**
     * Passed to the filter screen and checked in onActivityResult, so only that screen's result
     * triggers a filtered search.
     */
    public static final int CONDITIONS_SELECT_REQUEST_CODE = 23;

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String[] stringArray;
    /**
     * Indexed by tab position, so viewpager.getCurrentItem() picks the page that receives a search
     * or filter.
     */
    private List<RequisitionBillsFragment> fragments = new ArrayList<>();

    //筛选的条件
    private List<String> list = new ArrayList<>();
    //是否是进入之后第一次筛选
    private boolean firstFilterFlag = true;

    public static void startActivity(YunBaseActivity activity){
        activity.startActivity(new Intent(activity,RequisitionBillsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initData();
        initViewPager();
    }

    /**
     * Slots 0 and 1 hold today's start and end time, and slots 2 to 7 start empty. clickSelect
     * writes slots 2 and 3, and onActivityResult expects at least eight entries.
     */
    private void initData() {
        //初始化数据
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                list.add(TimeUtils.getCurrentDayStart());
            } else if (i == 1) {
                list.add(TimeUtils.getCurrentDayEnd());
            } else {
                list.add("");
            }
        }
    }

    @OnClick({R.id.backImageView, R.id.rightFunction1TextView,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.rightFunction1TextView:
                clickSelect();
                break;
            case R.id.tv_search:
                clickSearch();
                break;
            default:
                break;
        }
    }

    private void clickSearch() {
        String billCode = etSearch.getText().toString().trim();
        // A blank or whitespace-only entry shows a toast and sends no search.
        if (StringUtils.isBlank(billCode)){
            ToastUtils.showMessage("单据号不能为空");
            return;
        }
        fragments.get(viewpager.getCurrentItem()).searchKey(billCode);
    }

    private void clickSelect() {
        // Until one filter result has been accepted, the current store's id and name are put into
        // slots 2 and 3 as defaults. After that, the conditions returned by the filter screen are
        // sent back unchanged.
        if (firstFilterFlag) {
            list.set(2, SpHelpUtils.getCurrentStoreSid());
            list.set(3, SpHelpUtils.getCurrentStoreName());
        }
        ProductManagerFilterActivity.startQueryFilterActivity(this, CONDITIONS_SELECT_REQUEST_CODE, list, ProductManagerFilterActivity.REQUISITION_BILL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The filter screen signals an applied filter with result code 100. Any other code, or
            // a null intent, leaves the pages untouched.
            if (requestCode == CONDITIONS_SELECT_REQUEST_CODE && resultCode == 100) {
                list = (List<String>) data.getSerializableExtra("filter_result");
                // The list is searched only if it holds at least eight entries, for example 8
                // passes and 7 does not. Only then is firstFilterFlag cleared.
                if(list != null && list.size() > 7){
                    fragments.get(viewpager.getCurrentItem()).search(list);
                    firstFilterFlag = false;
                }
            }
        }
    }

    private void initViewPager() {
        fragments.add(findOrCreatePage(0));
        fragments.add(findOrCreatePage(1));
        fragments.add(findOrCreatePage(2));
        fragments.add(findOrCreatePage(3));
        // The number of tabs and the adapter's page count both come from this string array.
        stringArray = getResources().getStringArray(R.array.tab_requisition_bill);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String item : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(item));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(fragmentAdapter);
        // Keeps up to five pages on each side alive, so pages are not destroyed while the user
        // switches between them.
        viewpager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /**
     * After the activity is recreated, the fragment manager still holds the old pages under the
     * pager's tag. Reusing them keeps the fragments list pointing at the attached instances rather
     * than at unattached copies. The tag depends on viewpager.getId(), so this call needs the
     * views to be bound first.
     */
    private RequisitionBillsFragment findOrCreatePage(int position) {
        // After recreation the pager adapter reattaches the saved page under this tag.
        Fragment restored = getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + viewpager.getId() + ":" + position);
        if (restored instanceof RequisitionBillsFragment) {
            return (RequisitionBillsFragment) restored;
        }
        // A new page gets its position and the current condition list.
        return RequisitionBillsFragment.getInstance(position, list);
    }

    private void initViews() {
        //titlebar
        titleTextView.setText("调拨单据");
        rightFunction1TextView.setText("筛选");
        rightFunction2TextView.setVisibility(View.GONE);
        llRoot.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        etSearch.setHint("请输入单据号");
    }

    private void initIntentData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the start of the page session to Umeng analytics, and onPause reports its end.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for this position. FragmentPagerAdapter calls getItem
            // only when no fragment with that position's tag is attached yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return stringArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringArray[position];
        }
    }
}
