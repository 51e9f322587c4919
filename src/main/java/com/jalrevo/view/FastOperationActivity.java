/*
 * Shows the quick-operation settings screen with three lists: a horizontal strip of switchable
 * functions, the functions already added, and those not yet added. The presenter owns the lists,
 * their adapters and the add and delete callbacks. The activity only builds each adapter from
 * presenter data, hands it back to the presenter and attaches it to a RecyclerView. initViewSet
 * must run after binding and initSet, because every step reads bound views or presenter lists.
 */
package com.jalrevo.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.FastOperationAdapter;
import com.jalrevo.adapter.FastOperationAddedAdapter;
import com.jalrevo.adapter.FastOperationNotAddAdapter;
import com.jalrevo.contract.FastOperationContract;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

public class FastOperationActivity extends BaseActivity implements FastOperationContract.FastOperationView {
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.operationRecyclerView)
    RecyclerView operationRecyclerView;
    @BindView(R.id.addedRecyclerView)
    RecyclerView addedRecyclerView;
    @BindView(R.id.notAddRecyclerView)
    RecyclerView notAddRecyclerView;
    /**
     * Set in onCreate and released in onDestroy after its Destroy call.
     */
    private FastOperationContract.FastOperationPresenter presenter;

    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_operation);
        setPresenter(new FastOperationContract.FastOperationPresenter());
        ButterKnife.bind(this);
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(FastOperationContract.FastOperationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        setTitleView();
        setSwitchView();
        setAddedView();
        setNotAddView();
    }

    public void setNotAddView() {
        // The not-added adapter gets the presenter's add callback, and the added adapter gets its
        // delete callback, so item actions are reported to the presenter rather than handled here.
        presenter.setNotAddAdapter(new FastOperationNotAddAdapter(this, presenter.getNotAddedList(), presenter.getAddCallBack()));
        notAddRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        notAddRecyclerView.setAdapter(presenter.getNotAddAdapter());
    }

    public void setAddedView() {
        // Builds the added list first, since the adapter on the next line is created from
        // getAddedList.
        presenter.setAddedList();
        presenter.setAddedAdapter(new FastOperationAddedAdapter(this, presenter.getAddedList(), presenter.getDeleteCallBack()));
        addedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addedRecyclerView.setAdapter(presenter.getAddedAdapter());
    }

    public void setSwitchView() {
        presenter.setFastOperationAdapter(new FastOperationAdapter(this, presenter.getSwitchFuncionList()));
        // Laid out horizontally, unlike the two vertical lists.
        operationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        operationRecyclerView.setAdapter(presenter.getFastOperationAdapter());
        // The touch helper is attached only after the adapter is in place on the same
        // RecyclerView.
        presenter.setItemTouchHelper(operationRecyclerView);
    }

    public void setTitleView() {
        titleTextView.setText("快捷操作设置");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    @OnClick({R.id.backImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy runs while the presenter is still referenced; swapping these two lines would
        // throw a NullPointerException.
        presenter.Destroy();
        presenter = null;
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
}
