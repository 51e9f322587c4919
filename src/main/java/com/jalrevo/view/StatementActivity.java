/*
 * Report screen that sets the shared title bar to a fixed title, hides both right-hand actions,
 * and puts a StatementFragment into the statement_content container. ButterKnife.bind fills the
 * view fields, so initView must run after it. The fragment is added only on a fresh start, because
 * after recreation the fragment manager restores the earlier fragment and a second add would stack
 * a duplicate.
 */
package com.jalrevo.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.view.fragment.StatementFragment;

public class StatementActivity extends YunBaseActivity {

    public static final String TITLE = "title";
    public static final String WEB_URL = "webUrl";

    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void startActivity(YunBaseActivity yunBaseActivity) {
        Intent intent = new Intent(yunBaseActivity, StatementActivity.class);
        yunBaseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        ButterKnife.bind(this);

        initView();
        if (savedInstanceState == null) {
            initData();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        titleTextView.setText("报表");
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        getSupportFragmentManager().beginTransaction().add(R.id.statement_content, new StatementFragment()).commit();
    }

    /**
     * Handles the back icon's click; any other view id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
        }
    }
}
