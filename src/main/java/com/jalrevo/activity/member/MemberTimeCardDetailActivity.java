/*
 * Shows one member's time card: its product, its total, used and remaining counts, and its
 * validity date, above a four-page tabbed list. A caller starts it with startCurrActivity, which
 * puts the TimeCardBean in the intent under TIME_CARD. onCreate reads the bean back before
 * initViews and initViewPager, because both read cardBean. initViewPager builds four
 * MemberTimeCardFragment pages from the card's vip and product ids. FragmentAdapter serves those
 * pages and takes their titles from a string-array resource.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.fragment.MemberTimeCardFragment;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员次卡明细
 */
public class MemberTimeCardDetailActivity extends YunBaseActivity {

    ImageView backImageView;

    TextView titleTextView;

    ImageView ivProductIcon;

    TextView tvProductName;

    TextView tvTotalCount;

    TextView tvUseCount;

    TextView tvResidueCount;

    TextView tvDate;

    TabLayout tabLayout;

    ViewPager viewpager;

    TextView rightFunction1TextView;

    TextView rightFunction2TextView;

    private TimeCardBean cardBean;
    private String[] stringArray;

    private List<MemberTimeCardFragment> fragments = new ArrayList<>();

    /**
     * This is the extra key shared by startCurrActivity, which writes the bean, and
     * initIntentData, which reads it back as a Serializable.
     */
    public final static String TIME_CARD = "time_card";

    public static void startCurrActivity(YunBaseActivity context, TimeCardBean timeCardBean) {
        Intent intent = new Intent(context, MemberTimeCardDetailActivity.class);
        intent.putExtra(TIME_CARD, timeCardBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_card_detail);
        // Runs after setContentView, because binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initListener();
        initViewPager();
        initData();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            cardBean = (TimeCardBean) getIntent().getSerializableExtra(TIME_CARD);
        }
    }

    private void initViews() {
        titleTextView.setText("次卡明细");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        if (cardBean != null) {
            tvProductName.setText(cardBean.getName());
            tvTotalCount.setText("总次数:" + cardBean.getAddnum());
            tvUseCount.setText("消费次数:" + cardBean.getDecnum());
            // The remaining count is derived, not stored. For example, addnum 10 and decnum 3 give
            // 10 − 3 = 7.
            tvResidueCount.setText("剩余次数:" + (cardBean.getAddnum() - cardBean.getDecnum()));
            // An empty validdate means the card never expires, so an "unlimited" label is shown
            // instead of a date.
            if (StringUtils.isEmpty(cardBean.getValiddate())) {
                tvDate.setText("有效日期: 无限制");
            } else {
                tvDate.setText("有效日期:" + cardBean.getValiddate());
            }

            // The image URL is a fixed host prefix followed by imageurl. The same placeholder
            // drawable is passed for both request-option arguments.
            Glide.with(this)
                    .load("http://pic-storage.example/" + cardBean.getImageurl())
                    .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                    .into(ivProductIcon);
            // Tap-to-enlarge is attached only when imageurl is non-blank and longer than 8
            // characters. Otherwise the icon has no click listener.
            if (StringUtils.isNotBlank(cardBean.getImageurl()) && cardBean.getImageurl().length() > 8) {
                ivProductIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(this, cardBean.getImageurl()));
            }
        }
    }

    private void initListener() {
        backImageView.setOnClickListener(v -> finish());
    }

    private void initViewPager() {
        // The page index 0–3 is passed as the fragment's first argument. All four pages share the
        // card's vipid and productid.
        fragments.add(MemberTimeCardFragment.getInstance(0, cardBean.getVipid(), cardBean.getProductid()));
        fragments.add(MemberTimeCardFragment.getInstance(1, cardBean.getVipid(), cardBean.getProductid()));
        fragments.add(MemberTimeCardFragment.getInstance(2, cardBean.getVipid(), cardBean.getProductid()));
        fragments.add(MemberTimeCardFragment.getInstance(3, cardBean.getVipid(), cardBean.getProductid()));
        // The tab titles set the page count through getCount, so this array must not have more
        // entries than the four fragments, or getItem will index past the list.
        stringArray = getResources().getStringArray(R.array.tab_member_time_card);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(Color.WHITE);
        for (String str :
                stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(str));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(4);
        // Links tab taps with page swipes. The tab titles then come from the adapter's
        // getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    private void initData() {
    }

    /**
     * Inner class, so it reads the activity's fragments list and stringArray directly. Both must
     * be filled before the adapter is set on the pager.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the title array, not from the fragments list.
            return stringArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringArray[position];
        }
    }
}
