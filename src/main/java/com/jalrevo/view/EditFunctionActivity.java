/*
 * Screen for editing the "my apps" functions. A single FunctionTypeAdapter, fed from the
 * presenter's data list, sits inside a vlayout DelegateAdapter on the RecyclerView. onCreate
 * creates the presenter, binds the views with ButterKnife, builds the list, and then lets the
 * presenter initialise with this view. Adapter callbacks post the changed list on the default
 * EventBus, refresh the list, and save new sort values when items are swapped.
 */
package com.jalrevo.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalrevo.R;
import com.jalrevo.adapter.FunctionTypeAdapter;
import com.jalrevo.contract.EditFunctionContract;
import com.jalrevo.module.FunctionBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：编辑我的应用
 */
public class EditFunctionActivity extends BaseActivity implements EditFunctionContract.EditFunctionView {

    private EditFunctionContract.EditFunctionPresenter presenter;
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    RecyclerView editRecyclerView;

    @Override
    @Subscribe
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_function);
        // The presenter has to be set before initViewSet, because setFunctionsDataAdapter reads
        // presenter.data and stores the new adapter on the presenter. ButterKnife.bind must also
        // come first, so that the view fields are non-null.
        setPresenter(new EditFunctionContract.EditFunctionPresenter());
        ButterKnife.bind(this);
        initViewSet();
        presenter.initSet(this);
    }

    @Override
    public void setPresenter(EditFunctionContract.EditFunctionPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void initViewSet() {
        // Both right-hand buttons are hidden. The second one still gets its label and a 15sp text
        // size.
        titleTextView.setText("我的应用编辑");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("完成");
        rightFunction2TextView.setTextSize(15);

        setFunctionsDataAdapter();

    }

    /**
     * 模块内容
     */
    public void setFunctionsDataAdapter() {
        final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        // The adapter is stored on the presenter, so both the presenter and the notifyAdapter
        // callback below can reach it.
        presenter.functionTypeAdapter = new FunctionTypeAdapter(this, new LinearLayoutHelper(), true, presenter.data,
                new FunctionTypeAdapter.OnAppChangeLisenter() {
                    @Override
                    public void change(final ArrayList<FunctionBean> data) {
                        // Posts the whole list on the default EventBus, where any subscriber for
                        // ArrayList events receives it.
                        EventBus.getDefault().post(data);
                    }

                    @Override
                    public void notifyAdapter() {
                        presenter.functionTypeAdapter.notifyDataSetChanged();
                        editRecyclerView.invalidate();  //重绘制界面
                    }

                    @Override
                    public void switchData(ArrayList<FunctionBean> data) {  //交换数据，改排序
                        // Gives sort values in descending order by position: with three items,
                        // index 0 gets 3, index 1 gets 2 and index 2 gets 1, so earlier items
                        // carry larger values. Each item is then written back through update with
                        // its own id.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSort(data.size() - i);
                            data.get(i).update(data.get(i).getId());
                        }
                    }
                });
        adapters.add(presenter.functionTypeAdapter);

        // The DelegateAdapter built below takes the same VirtualLayoutManager that is set on the
        // RecyclerView here, so the layout helpers of its sub-adapters are laid out by this
        // manager.
        editRecyclerView.setLayoutManager(layoutManager);
        // A dedicated pool is attached so that its per-type cap can be set. That cap applies to
        // view type 0 only.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        editRecyclerView.setRecycledViewPool(viewPool);

        //缓存池中类型0最多缓存10个
        viewPool.setMaxRecycledViews(0, 10);
        // 设置适配器
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapters(adapters);
        editRecyclerView.setAdapter(delegateAdapter);
    }


    public void onViewClicked(View view) {
        // Only the back button's id is handled. Clicks from other bound views reach this switch
        // and have no effect.
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources, then drops the reference to it.
        presenter.Destroy();
        presenter = null;
    }

    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause, so the analytics agent records this screen's sessions.
        MobclickAgent.onResume(this);
    }
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
