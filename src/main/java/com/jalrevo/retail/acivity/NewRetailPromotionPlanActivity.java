/*
 * Lets the user pick promotion plans across four tabs, each backed by a PromotionPlanFragment
 * built from one of four product lists passed in through the intent. The tab strip and the
 * ViewPager are kept in step: a swipe updates the strip, a tab tap moves the pager, and either one
 * shows a toast when that tab's list is null or empty. The activity opens on the first tab whose
 * list has items. On confirm it gathers the selections of all four fragments and returns them
 * under "promotionList" with result code 100, asking first when nothing was chosen.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.retail.adapter.TabPageAdapter;
import com.jalrevo.retail.bean.TabBean;
import com.jalrevo.retail.fragment.PromotionPlanFragment;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：促销方案
 */
public class NewRetailPromotionPlanActivity extends YunBaseActivity {

    public static final String TAG = "NewRetailPromotionPlanActivity";

    /**
     * Intent keys for the four lists: startActivity writes them and initIntentData reads them
     * back.
     */
    public static final String SEND_LIST = "send_list"; //买x送x
    public static final String SEND_BEYOND_LIST = "send_beyond_list"; //满额送
    public static final String REDUCE_LIST = "reduce_list"; //满额减
    public static final String CHOOSEX_LIST = "chooseX_list"; //任选


    CommonTabLayout ctl;
    ViewPager viewPager;
    Button btSure;
    ImageView backImageView;

    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    Button btChooseAll;

    /**
     * tabList and fragments are parallel: index i in both is the same tab, the same ViewPager page
     * and the index handed to PromotionPlanFragment.getInstance.
     */
    private List<TabBean> tabList = new ArrayList<>();
    private List<PromotionPlanFragment> fragments = new ArrayList<>();

    private List<ProductBean> sendList; //买x送x
    private List<ProductBean> sendBeyondList; //满额送
    private List<ProductBean> reduceList; //满额减
    private List<ProductBean> chooseXList; //任选

    /**
     * Set at start by getNeedShowPosition and later by tab taps; clickSure uses it only as a
     * bounds guard.
     */
    private int position; //当前需要展示的tab

    /**
     * Each List is cast to ArrayList so it can travel as a Serializable extra; a null list casts
     * fine, but a non-ArrayList list would throw ClassCastException here. The chosen plans come
     * back to the caller's onActivityResult under requestCode.
     */
    public static void startActivity(YunBaseActivity activity, List<ProductBean> sendList, List<ProductBean> sendBeyondList,
                                     List<ProductBean> reduceList, List<ProductBean> chooseXList, int requestCode) {
        Intent intent = new Intent(activity, NewRetailPromotionPlanActivity.class);
        intent.putExtra(SEND_LIST, (ArrayList<ProductBean>) sendList);
        intent.putExtra(SEND_BEYOND_LIST, (ArrayList<ProductBean>) sendBeyondList);
        intent.putExtra(REDUCE_LIST, (ArrayList<ProductBean>) reduceList);
        intent.putExtra(REDUCE_LIST, (ArrayList<ProductBean>) reduceList);
        intent.putExtra(CHOOSEX_LIST, (ArrayList<ProductBean>) chooseXList);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_reduction_promotion2);
        ButterKnife.bind(this);

        // The lists must be read before initTab hands them to the fragments, and views are bound
        // by ButterKnife before initViews touches them.
        initIntentData();
        initViews();
        initTab();
        backImageView.setOnClickListener(v -> {
            finish();
        });
    }


    private void initIntentData() {
        if (getIntent() != null) {
            sendList = (List<ProductBean>) getIntent().getSerializableExtra(SEND_LIST);
            sendBeyondList = (List<ProductBean>) getIntent().getSerializableExtra(SEND_BEYOND_LIST);
            reduceList = (List<ProductBean>) getIntent().getSerializableExtra(REDUCE_LIST);
            chooseXList = (List<ProductBean>) getIntent().getSerializableExtra(CHOOSEX_LIST);
        }
    }

    private void initViews() {
        titleTextView.setText(getResources().getText(R.string.promotion));
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    private void initTab() {

        fragments.add(PromotionPlanFragment.getInstance(sendList, 0));
        fragments.add(PromotionPlanFragment.getInstance(sendBeyondList, 1));
        fragments.add(PromotionPlanFragment.getInstance(reduceList, 2));
        fragments.add(PromotionPlanFragment.getInstance(chooseXList, 3));

        tabList.add(new TabBean("买X送X", fragments.get(0)));
        tabList.add(new TabBean("满额送", fragments.get(1)));
        tabList.add(new TabBean("满额减", fragments.get(2)));
        tabList.add(new TabBean("任选", fragments.get(3)));

        // Keeps up to two pages on either side of the current one built, so from page 0 pages 1
        // and 2 stay alive while page 3 may be torn down.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(getAdapter());
        ctl.setTabData(getTabData());

        // The first non-empty list decides the start tab.
        position = getNeedShowPosition();

        // Registered before setCurrentItem so that a non-zero start position also moves the tab
        // strip through onPageSelected. An empty tab still opens; it only triggers the toast.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                ctl.setCurrentTab(position);
                if (position == 0 && (sendList == null || sendList.size() < 1)) {
                    ToastUtils.showMessage("无该促销方式");
                }
                if (position == 1 && (sendBeyondList == null || sendBeyondList.size() < 1)) {
                    ToastUtils.showMessage("无该促销方式");
                }
                if (position == 2 && (reduceList == null || reduceList.size() < 1)) {
                    ToastUtils.showMessage("无该促销方式");
                }
                if (position == 3 && (chooseXList == null || chooseXList.size() < 1)) {
                    ToastUtils.showMessage("无该促销方式");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(position);
        ctl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        if (sendList == null || sendList.size() < 1) {
                            ToastUtils.showMessage("无该促销方式");
                        }
                        break;
                    case 1:
                        if (sendBeyondList == null || sendBeyondList.size() < 1) {
                            ToastUtils.showMessage("无该促销方式");
                        }
                        break;
                    case 2:
                        if (reduceList == null || reduceList.size() < 1) {
                            ToastUtils.showMessage("无该促销方式");
                        }
                        break;
                    case 3:
                        if (chooseXList == null || chooseXList.size() < 1) {
                            ToastUtils.showMessage("无该促销方式");
                        }
                        break;
                }
                // Writes the outer field, since the parameter shadows it.
                NewRetailPromotionPlanActivity.this.position = position;
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 获取当前应该显示的方案
     */
    private int getNeedShowPosition() {
        // Checked in tab order 0 to 3. Example: sendList empty, sendBeyondList null and reduceList
        // with 2 items gives 2; if every list is null or empty it falls back to 0.
        if (sendList != null && sendList.size() > 0) {
            return 0;
        } else if (sendBeyondList != null && sendBeyondList.size() > 0) {
            return 1;
        } else if (reduceList != null && reduceList.size() > 0) {
            return 2;
        } else if (chooseXList != null && chooseXList.size() > 0) {
            return 3;
        }
        return 0;
    }

    private ArrayList<CustomTabEntity> getTabData() {
        return new ArrayList<CustomTabEntity>(tabList);
    }

    /**
     * Builds a new adapter on each call; page order follows tabList.
     */
    public TabPageAdapter getAdapter() {
        return new TabPageAdapter(getSupportFragmentManager(), tabList);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                clickSure();
                break;
        }
    }


    /**
     * 点击确定
     */
    private void clickSure() {
        // Raw list, because it holds whatever each fragment's getSelectPromotionPlan returns.
        List plans = new ArrayList<>();
        // fragments always holds four entries and position stays within 0 to 3, so this guard
        // passes and the selections of all four tabs are gathered, whichever tab is showing.
        if (fragments.size() > position) {
            for (int j = 0; j < 4; j++) {
                plans.addAll(fragments.get(j).getSelectPromotionPlan());
            }
        }
        // Nothing selected: the dialog's confirm returns a null list, while cancel leaves the page
        // open.
        if (plans.size() <= 0) {
            new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "未选择促销方案，是否继续？", 0, new SureCancelCallBack<String>() {
                @Override
                public void sure(String s) {
                    setResult(null);
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else {
            setResult((ArrayList) plans);
        }
    }

    /**
     * Result code 100 with the plans, or null when the user confirmed an empty choice, and the
     * activity then closes.
     */
    private void setResult(ArrayList plans) {
        Intent intent = new Intent();
        intent.putExtra("promotionList", plans);
        setResult(100, intent);
        finish();
    }
}
