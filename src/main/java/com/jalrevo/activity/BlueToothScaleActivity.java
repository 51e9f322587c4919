/*
 * Builds a settings screen with a checkbox and a connect button. onCreate fills the checkbox from
 * a stored boolean flag and writes the flag back on every toggle. The button opens
 * BluetoothConnectDialog. When the dialog closes, showDevice reads the stored device name and
 * address again and shows one of them.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.dialog.BluetoothConnectDialog;

/**
 * Scale set-up. The switch stores "serial_scale", which makes the cashier and the main screen use
 * the Bluetooth scale; the button opens BluetoothConnectDialog to pair and connect the scale,
 * whose address is kept under BLUETOOTH_EQUIPMENT_ADDR.
 */
public class BlueToothScaleActivity extends YunBaseActivity {

    private TextView deviceTextView;

    /**
     * Starts the screen from another YunBaseActivity with no extras.
     */
    public static void startCurrActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, BlueToothScaleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_views_bluetooth_scale);
        ((TextView) findViewById(R.id.tv_views_title_text)).setText("蓝牙秤设置");
        findViewById(R.id.iv_views_title_back).setOnClickListener(v -> finish());

        CheckBox scaleCheckBox = findViewById(R.id.cb_views_scale_open);
        // The checkbox is restored before its listener is attached, so this initial setChecked
        // does not write the value back.
        scaleCheckBox.setChecked((boolean) SharedPreferencesUtils.get("serial_scale", false));
        scaleCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesUtils.put("serial_scale", isChecked));

        deviceTextView = findViewById(R.id.tv_views_scale_device);
        findViewById(R.id.bt_views_scale_connect).setOnClickListener(v -> {
            BluetoothConnectDialog dialog = new BluetoothConnectDialog(this);
            // The dialog may have stored a different device, so the label is refreshed every time
            // it is dismissed.
            dialog.setOnDismissListener(d -> showDevice());
            dialog.show();
        });
        showDevice();
    }

    /**
     * Reads the name and address through SharedPreferencesUtil, not the SharedPreferencesUtils
     * used for the flag. It shows the name when it is non-empty, otherwise the address, and a
     * fixed placeholder when both are empty. For example, name "" and address "AA:BB" shows
     * "AA:BB".
     */
    private void showDevice() {
        String name = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "");
        String addr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String shown = !TextUtils.isEmpty(name) ? name : addr;
        deviceTextView.setText(TextUtils.isEmpty(shown) ? "未配对" : shown);
    }
}
