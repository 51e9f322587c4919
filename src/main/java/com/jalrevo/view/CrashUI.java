/*
 * Shows the crash details passed in the launching intent's "errorinfo" extra, and reports session
 * resume and pause to the MobclickAgent analytics.
 */
package com.jalrevo.view;

import android.os.Bundle;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class CrashUI extends BaseActivity {

    String errorinfo = null;
    TextView errorTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_crash);
        // initParams has to run before the blank check. If the extra is missing, empty or blank,
        // the text view keeps its layout default.
        initParams();
        errorTv = (TextView) findViewById(R.id.error_tv);
        if(StringUtils.isNotBlank(errorinfo)) {
            errorTv.setText(errorinfo);
        }
    }

    public void initParams(){
        errorinfo = getIntent().getStringExtra("errorinfo");
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
