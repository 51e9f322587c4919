/*
 * Shows the details of one apply bill that the caller passes in as a serialized
 * WantProductApplyBean. onCreate binds the views, reads the bean from the intent, then sets the
 * title and back action and the vertical product list with its divider. Last it writes the bill
 * number, applicant, time and remark into the header. The list's adapter is built with no data.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.ApplyBillsDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.WantApplyRootBean;
import com.jalrevo.module.WantProductApplyBean;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * description：某张单子的详情，列出所有商品
 */
public class ApplyBillsDetailActivity extends YunBaseActivity {
    public static final String TAG = "ApplyBillsDetailActivity";
    /**
     * Intent extra key under which startActivity stores the bean and initIntentData reads it back.
     */
    public static final String BEAN = "bean";
    /**
     * These fields carry no annotations; ApplyBillsDetailActivity_ViewBinding assigns them when
     * ButterKnife.bind runs.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    TextView tvBillsNumber;
    TextView tvApplyName;
    TextView tvApplyDate;
    TextView tvSelectStore;
    TextView tvRemark;
    RecyclerView rvApplyProduct;
    Button btCheck;
    Button btSave;
    LinearLayout llSomeBt;
    private WantProductApplyBean bean;//某张单的数据
    private ApplyBillsDetailAdapter adapter;

    /**
     * The bean travels as a Serializable extra, so the receiving screen gets its own deserialized
     * instance.
     */
    public static void startActivity(YunBaseActivity activity, WantProductApplyBean bean) {
        Intent intent = new Intent(activity, ApplyBillsDetailActivity.class);
        intent.putExtra(BEAN, bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_apply_bills);
        // Must run before the init methods, since each of them uses the bound views.
        ButterKnife.bind(this);

        // Intent data is read before initData so that showBasicInfo can see the bean.
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void initData() {
        showBasicInfo();

        getBillsProductList();
    }


    private void handResponse(WantApplyRootBean response) {

        if (response != null && response.getData() != null && response.getData().getDetailList() != null) {
            List<ProductResultBean> list = response.getData().getDetailList();
            if (list.size() > 0) {//有数据
                showRv();
                adapter.notifyProductListChange(list);
            }
        }
    }

    private void initRecycler() {
        // The adapter starts with a null list and 0.
        adapter = new ApplyBillsDetailAdapter(this, null, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(linearLayoutManager);
        rvApplyProduct.setAdapter(adapter);
        // The divider's 0.5dp and 8dp sizes are converted to pixels for this screen's density.
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL, ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 8)));

    }


    /**
     * 显示Products
     */
    private void showRv() {
        if (rvApplyProduct.getVisibility() != View.VISIBLE) {
            rvApplyProduct.setVisibility(View.VISIBLE);
        }

    }

    private void showBasicInfo() {
        // With no bean in the intent the header texts keep whatever the layout sets.
        if (bean != null) {
            tvBillsNumber.setText("单号: " + bean.getBillno());
            tvApplyName.setText("申请人: " + bean.getCreatename());
            tvApplyDate.setText("时间: " + bean.getCreatetime());
            // The remark goes through ToolsUtils.setTextViewContent before the label is added in
            // front of it.
            tvRemark.setText("备注： " + ToolsUtils.setTextViewContent(bean.getRemark()));
        }

    }

    private void initViews() {
        titleTextView.setText("单据详情");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        backImageView.setOnClickListener((view) -> {
            finish();
        });
    }

    private void initIntentData() {
        // getSerializableExtra returns null when the extra is absent, which leaves bean null.
        if (getIntent() != null) {
            bean = (WantProductApplyBean) getIntent().getSerializableExtra(BEAN);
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

    private void getBillsProductList() {
    }


}
