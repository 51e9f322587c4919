/*
 * Shows all function modules as a list backed by a vlayout DelegateAdapter, with a scrolling line
 * of their names. onCreate creates the presenter, binds views, lets the presenter initialise, then
 * builds the list and the names line. The list adapter and the search box's text listener both
 * come from the presenter, so the presenter must be set before the views are configured. The names
 * line is first built from LitePal FunctionBean rows sorted by sort descending, then replaced
 * whenever an EventBus event delivers a list whose first item has datatype 1. The back and edit
 * buttons go back or open EditFunctionActivity, and Umeng analytics is told about resume and
 * pause.
 */
package com.jalrevo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jalrevo.R;
import com.jalrevo.contract.MoreOperationContract;
import com.jalrevo.module.FunctionBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MoreOperationActivity extends BaseActivity implements MoreOperationContract.MoreOperationView {
    @BindView(R.id.functionsTextView)
    TextView functionsTextView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.functionTypeRecyclerView)
    RecyclerView functionTypeRecyclerView;
    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.scanImageView)
    ImageView scanImageView;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    /**
     * Set in onCreate before any view setup and nulled in onDestroy.
     */
    private MoreOperationContract.MoreOperationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_operation);
        // The dialog is shown and dismissed within this one method. Because setup reads both the
        // presenter and the bound views, setPresenter and ButterKnife.bind must come before
        // initSet and initViewSet.
        showCustomDialog("获取应用中");
        //绑定逻辑
        setPresenter(new MoreOperationContract.MoreOperationPresenter());
        //绑定view
        ButterKnife.bind(this);
        //初始化设置
        presenter.initSet(this);
        //初始化view设置
        initViewSet();
        dismissCustomDialog();
    }

    @Override
    public void setPresenter(MoreOperationContract.MoreOperationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        // The list adapter is built before the search listener is attached.
        setFunctionsDataAdapter();
        // 隐藏扫一扫
        scanImageView.setVisibility(View.GONE);
        searchEditText.setHint("全部应用");
        searchEditText.addTextChangedListener(presenter.setEditTextListener());

        // For example, rows with sort values 3, 1 and 2 come back in the order 3, 2, 1.
        List<FunctionBean> listAll = LitePal.order("sort desc").find(FunctionBean.class);
        StringBuilder stringBuilder = new StringBuilder();
        //遍历模块数据 (按 sort 降序）
        for (int i = 0; i < listAll.size(); i++) {
            // Joins names with ", " and no trailing separator: A, B, C gives "A, B, C". An empty
            // table leaves the text empty.
            if (i == listAll.size() - 1) {
                stringBuilder.append(listAll.get(i).getFunctionName());
            } else {
                stringBuilder.append(listAll.get(i).getFunctionName()).append(", ");
            }
        }
        // Selecting the TextView lets marquee ellipsizing scroll a name list too long for one
        // line.
        functionsTextView.setSelected(true);
        functionsTextView.setText(stringBuilder.toString());
    }

    /**
     * Wraps the presenter's single adapter in a DelegateAdapter, which is tied to the same
     * VirtualLayoutManager given to the RecyclerView.
     */
    public void setFunctionsDataAdapter() {
        final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        //应用模块数据
        DelegateAdapter.Adapter adapter = presenter.getAdapter();
        adapters.add(adapter);
        functionTypeRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        functionTypeRecyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders for view type 0. Other view types use the pool's default
        // limit.
        viewPool.setMaxRecycledViews(0, 10);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapters(adapters);
        functionTypeRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Handles only the back and edit buttons. Any other id falls through the switch with no
     * effect.
     */
    @OnClick({R.id.backImageView, R.id.editButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.editButton:
                startActivity(new Intent(this, EditFunctionActivity.class));
                break;
        }
    }

    // 显示模块名称（仅 datatype 为 1 的数据）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFunctions(ArrayList<FunctionBean> functionsSelectList) {
        // An empty list is ignored. Only the first element's datatype is checked, and if it is 1
        // every element's name is joined, whatever its own datatype.
        if (functionsSelectList.size() > 0) {
            if (functionsSelectList.get(0).getDatatype() == 1) {
                StringBuilder stringBuilder = new StringBuilder();
                //遍历模块数据
                for (int i = 0; i < functionsSelectList.size(); i++) {
                    if (i == functionsSelectList.size() - 1) {
                        stringBuilder.append(functionsSelectList.get(i).getFunctionName());
                    } else {
                        stringBuilder.append(functionsSelectList.get(i).getFunctionName()).append(", ");
                    }
                }
                functionsTextView.setSelected(true);
                functionsTextView.setText(stringBuilder.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter reference is dropped after the base class finishes its teardown.
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs this call paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
