/*
 * Shows a list of items of any type in a vertical RecyclerView and returns the item the user
 * picks. onCreate sets the layout and binds it, then initRecycler builds a MoreMemberAdapter from
 * the list and type given to the constructor. Tapping a row passes its item to the callback's sure
 * method and closes the dialog. The close icon closes it without calling back.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.MoreMemberAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;

import java.util.List;

public class MoreMemberDialog<T> extends BaseDialog {
    RecyclerView rlProductRepertory;
    private YunBaseActivity activity;
    private int type;
    private MoreMemberAdapter<T> adapter;
    private SureCancelCallBack<T> callBack;

    /**
     * Given to the adapter as it is; the dialog itself does not change it.
     */
    private List<T> list;


    public MoreMemberDialog(YunBaseActivity activity, List<T> list, int type, SureCancelCallBack<T> callBack) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_member);
        ButterKnife.bind(this);
        // initViews and initData are empty; only initRecycler does work here.
        initViews();
        // initRecycler uses rlProductRepertory, so it must run after ButterKnife.bind.
        initRecycler();
        initData();
    }

    private void initData() {

    }

    private void initViews() {

    }

    private void initRecycler() {
        adapter = new MoreMemberAdapter<>(activity, list, type);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlProductRepertory.setLayoutManager(manager);
        // Draws divider lines between the vertical rows.
        rlProductRepertory.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rlProductRepertory.setAdapter(adapter);
        adapter.setOnClickItemListener(item -> {
            // sure runs before dismiss, so the caller gets the item while the dialog is still
            // showing.
            callBack.sure(item);
            dismiss();
        });
    }


    public void onViewClicked(View view) {
        // Only iv_close is handled; clicks from any other id are ignored.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
