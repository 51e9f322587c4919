/*
 * Settings screen with three checkboxes that write settlement options to shared preferences as
 * soon as they are toggled, with no separate save step. Each box first shows the stored value and
 * then gets its listener.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToolsUtils;

/**
 * 结算设置
 */
public class SelloutSettingActivity extends YunBaseActivity {


    /**
     * Filled in by SelloutSettingActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    CheckBox cbCheck_ali;
    CheckBox cbCheck_wechat;
    CheckBox cb_ksSell;

    /**
     * Plain launch helper; this screen returns no result.
     */
    public static void startActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, SelloutSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellout_set);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleTextView.setText("结算设置");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        // setChecked runs before the listener is attached, so showing the stored value does not
        // write it back.
        cbCheck_ali.setChecked(ToolsUtils.isAliPaySwitchFlag());
        cbCheck_ali.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                // Stored as the string "1" or "0", not as a boolean, through
                // SharedPreferencesUtil.
                SharedPreferencesUtil.putString("AliPaySwitch","1");
            }else {
                SharedPreferencesUtil.putString("AliPaySwitch","0");
            }
        });
        cbCheck_wechat.setChecked(ToolsUtils.isWechatSwitchFlag());
        cbCheck_wechat.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                SharedPreferencesUtil.putString("WechatSwitch","1");
            }else {
                SharedPreferencesUtil.putString("WechatSwitch","0");
            }
        });
        // This option goes through SharedPreferencesUtils, a different helper, and stores a
        // boolean; the cast expects a Boolean under that key, with false when the key is absent.
        cb_ksSell.setChecked((Boolean)SharedPreferencesUtils.get("isStartCheckout",false));
        cb_ksSell.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                // Two keys change together: isStartCheckout true pairs with Checkouttype "1", and
                // false pairs with "0".
                SharedPreferencesUtils.put("isStartCheckout",true);
                SharedPreferencesUtils.put("Checkouttype","1");
            }else {
                SharedPreferencesUtils.put("isStartCheckout",false);
                SharedPreferencesUtils.put("Checkouttype","0");
            }
        });

    }

    /**
     * The binding class wires only the back image to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            default:
                break;
        }
    }


}
