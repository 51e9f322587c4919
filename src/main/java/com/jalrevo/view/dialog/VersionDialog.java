/*
 * Shows a scrolling list of version-update description lines and passes the user's choice, update
 * or close, to a SureCancelCallBack. The dialog never dismisses itself, so the callback's owner
 * decides whether and when it closes.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.VersionUpdateDesAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;

import java.util.List;

public class VersionDialog extends BaseDialog {

	public VersionDialog(YunBaseActivity activity, List<String> versionDesList, SureCancelCallBack<Void> callBack) {
		super(activity);
		this.callBack = callBack;
		this.activity = activity;
		// The list is only kept here and is read when onCreate builds the adapter, so it must be
		// filled before the dialog is shown.
		this.versionDesList = versionDesList;
	}

	private SureCancelCallBack<Void> callBack;
	@BindView(R.id.iv_finish)
	ImageView ivFinish;
	@BindView(R.id.tv_version_title)
	TextView tvVersionTitle;
	@BindView(R.id.rv_version_des)
	RecyclerView rvVersionDes;
	@BindView(R.id.bt_update)
	Button btUpdate;
	private YunBaseActivity activity;
	private List<String> versionDesList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_version);
		ButterKnife.bind(this);
		initRecycler();
	}

	private void initRecycler() {
		// The layout manager uses the activity passed in rather than the dialog's own context.
		LinearLayoutManager manager = new LinearLayoutManager(activity);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		VersionUpdateDesAdapter adapter = new VersionUpdateDesAdapter(activity, versionDesList);
		rvVersionDes.setLayoutManager(manager);
		rvVersionDes.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}


	@OnClick({R.id.bt_update, R.id.iv_finish})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.bt_update:
				// sure takes Void, so null is the only value it can be given. callBack is used
				// without a null check by both buttons, so it must be set.
				callBack.sure(null);
				break;
			case R.id.iv_finish:
				callBack.cancel();
				break;
		}
	}
}
