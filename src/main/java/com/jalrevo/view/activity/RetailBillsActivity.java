/*
 * Shows retail bills on three tabbed pages, each a RetailBillsFragment created with index 0, 1 or
 * 2. Search text and filter results go only to the page that is visible. onCreate wires the header
 * and search controls, then builds the pager, so the fragment list and tab titles are filled
 * before the adapter reads them. The adapter and the callbacks share the fragments list and index
 * it by the pager's current position.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.view.fragment.RetailBillsFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RetailBillsActivity extends YunBaseActivity {

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index i holds the page at pager position i. The adapter can replace entries with the
     * fragment manager's own instances.
     */
    private List<RetailBillsFragment> fragments = new ArrayList<>();
    /**
     * Its length sets the page count, so it must not exceed the three fragments, or getItem would
     * index past the list.
     */
    private String[] stringArray;

    public static void startActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, RetailBillsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_product_apply);
        // Binding must follow setContentView so the annotated fields are found in the inflated
        // layout.
        ButterKnife.bind(this);
        initViews();
        initViewPager();
    }

    private void initViewPager() {
        fragments.add(RetailBillsFragment.getInstance(0));
        fragments.add(RetailBillsFragment.getInstance(1));
        fragments.add(RetailBillsFragment.getInstance(2));
        stringArray = getResources().getStringArray(R.array.tab_retail_sale_bills);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String title : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page's view in place. For example, from page
        // 0 both pages 1 and 2 stay within range.
        viewpager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    private void initViews() {
        titleTextView.setText("零售单据");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("筛选");
        etSearch.setHint("请输入操作员编号/姓名/手机号");
        llRoot.setVisibility(View.VISIBLE);

        // Request code 13 is the code onActivityResult checks before reading the filter result.
        rightFunction2TextView.setOnClickListener(v -> RetailBillsFilterConditionsActivity.startActivityForResult(this, 13, 3));
        backImageView.setOnClickListener(v -> finish());
        tvSearch.setOnClickListener(v -> {
            // Because of the trim, input made only of spaces counts as empty, so the visible page
            // gets setCond("").
            String cond = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(cond)) {
                fragments.get(viewpager.getCurrentItem()).setCond("");
            } else {
                fragments.get(viewpager.getCurrentItem()).setCond(cond);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs on any edit that leaves the field empty, such as deleting the last
                // character, without waiting for the search button.
                if (TextUtils.isEmpty(charSequence)) {
                    fragments.get(viewpager.getCurrentItem()).clearProduct();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, as when the user leaves with back, carries no conditions, so it
        // is ignored.
        if (data == null) {
            return;
        }

        if (requestCode == 13 && resultCode == RetailBillsFilterConditionsActivity.RESULT_CODE) {
            //筛选条件
            List filterConditions = (List) data.getSerializableExtra("filterConditions");
            // A null or empty list changes nothing; a non-empty list goes only to the visible
            // page.
            if (filterConditions != null && filterConditions.size() > 0) {
                fragments.get(viewpager.getCurrentItem()).search(filterConditions);
            }
        }
    }


    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the fragment manager may return an existing page instead of
            // calling getItem, so the list is kept pointing at the page actually shown.
            RetailBillsFragment fragment = (RetailBillsFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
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

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session calls are paired here and in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
