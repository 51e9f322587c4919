/*
 * Shows a list whose adapter belongs to the presenter; the activity only wires the views and
 * passes actions on. onCreate must set the presenter and call initSet before initViewSet, because
 * initViewSet reads presenter.getAdapter() and its button handler calls the presenter.
 */
package com.jalrevo.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.contract.NotExamineContract;

/**
 * The chosen wholesale customer's unchecked orders, on the older wholesale path. The button opens
 * a new order for the customer instead; coming back refreshes the list from the server.
 */
public class NotExamineActivity extends BaseActivity implements NotExamineContract.NotExamineView {

    private NotExamineContract.NotExaminePresenter presenter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_views_not_examine);
        setPresenter(new NotExamineContract.NotExaminePresenter());
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(NotExamineContract.NotExaminePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        ((TextView) findViewById(R.id.tv_views_title_text)).setText("未审核单据");
        findViewById(R.id.iv_views_title_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.rv_views_not_examine);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(presenter.getAdapter());
        findViewById(R.id.bt_views_not_examine_new).setOnClickListener(v -> {
            showCustomDialog("开新单中...");
            presenter.openNewOrder();
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the screen comes back from being stopped, such as after the
        // new-order screen, and not on first display; the callback just redraws all rows from
        // whatever the presenter's adapter then holds.
        presenter.checkNotExamineOrder(params -> recyclerView.getAdapter().notifyDataSetChanged());
    }
}
