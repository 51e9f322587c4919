/*
 * Lists the members passed in by the caller and returns the one the user taps. startActivity packs
 * the list into the intent as an ArrayList extra. onCreate reads the list back, hides the optional
 * header parts, and gives the list to a SelectMemberAdapter with this activity set as its item
 * listener. When an item is tapped, clickMemberItem puts that MemberDataBean into the result with
 * result code SELECT_MEMBER_RESULT_CODE and closes the screen, so callers must check for code 120
 * rather than RESULT_OK.
 */
package com.jalrevo.retail.acivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.SelectMemberAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.MemberDataBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewSelectMemberActivity extends YunBaseActivity implements SelectMemberAdapter.OnClickMemberItemListener {
    /**
     * Result code set on a successful pick; the chosen member is under SELECT_MEMBER_RESULT.
     */
    public static final int SELECT_MEMBER_RESULT_CODE = 120;
    /**
     * Intent extra key for the incoming member list.
     */
    public static final String MEMBER_RESULT = "member_result";
    /**
     * Result intent extra key for the single chosen MemberDataBean.
     */
    public static final String SELECT_MEMBER_RESULT = "select_member_result";

    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    EditText etSearch;
    ImageView ivSearch;
    Button bt_finish;
    SelectMemberAdapter adapter;
    RecyclerView rvSelectMember;
    LinearLayout llRoot;
    ImageView ivBack;
    ImageView iv_scan;

    private List<MemberDataBean> list;

    public static void startActivity(Activity activity, List<MemberDataBean> list, int requstcode) {
        Intent intent = new Intent(activity, NewSelectMemberActivity.class);
        // The cast requires the caller's list to be an ArrayList, or a ClassCastException is
        // thrown; a null list is stored as a null extra.
        intent.putExtra(MEMBER_RESULT, (ArrayList) list);
        activity.startActivityForResult(intent, requstcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        ButterKnife.bind(this);
        // The intent must be read before initRecycler, because the adapter is built from the list.
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    public void initIntentData() {
        if (getIntent() != null) {
            // Leaves list null when the extra is missing, and the adapter then receives null.
            list = (List<MemberDataBean>) getIntent().getSerializableExtra(MEMBER_RESULT);
        }
    }

    public void initViews() {
        titleTextView.setText(getString(R.string.select_member));

        // llRoot is hidden for member selection.
        llRoot.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

    }

    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    public void initRecycler() {
        // The adapter is created only once, so calling this again keeps the first list.
        if (adapter == null) {
            adapter = new SelectMemberAdapter(NewSelectMemberActivity.this, list);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectMember.setLayoutManager(layoutManager);
        rvSelectMember.setAdapter(adapter);
        // The listener routes item taps to clickMemberItem.
        adapter.setOnClickMemberItemListener(this);
    }

    @Override
    public void clickMemberItem(MemberDataBean memberDataBean) {
        //选择了会员 后
        if (memberDataBean != null) {
            Intent data = new Intent();
            data.putExtra(SELECT_MEMBER_RESULT, memberDataBean);
            // The result is set before finish so the caller receives it in onActivityResult.
            setResult(SELECT_MEMBER_RESULT_CODE, data);
            finish();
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
}
