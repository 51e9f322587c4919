/*
 * When the print-type choice is confirmed, shows the captured value, saves it under PRITER_TYPE,
 * clears the saved Bluetooth device address and the shown machine name, then reruns the activity's
 * initViews; cancel leaves everything unchanged.
 */
package com.jalrevo.view.activity;

import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.util.SharedPreferencesUtil;

class PrintTypeSureCallBack implements SureCancelCallBack<String> {
    final NewPrintSetActivity activity;
    final String value;

    PrintTypeSureCallBack(final NewPrintSetActivity activity, final String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void sure(String sureCallBackValue) {
        activity.tv_print_type.setText(value);
        SharedPreferencesUtil.putString("PRITER_TYPE", value);
        //清空mac地址
        SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", "");
        activity.tv_machine_name.setText("");
        activity.initViews();
    }

    @Override
    public void cancel() {
    }
}
