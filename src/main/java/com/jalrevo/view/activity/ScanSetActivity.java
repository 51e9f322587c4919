/*
 * Settings screen for scanning: the scanning device type, how a scan adds quantity, which decoder
 * view to use, and a continuous-scan toggle. Stored values are read on open with defaults, and
 * each picker writes its choice to SharedPreferencesUtils at once. The toggle's state comes from
 * ToolsUtils.isScanCodeContinueFlag and is saved through SharedPreferencesUtil under its own key.
 * The addMode and check fields are shared by showScanPop and canCheck, so popup manual input and
 * continuous scanning cannot both be turned on from this screen.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanSetActivity extends YunBaseActivity {
    TextView titleTextView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    ImageView backImageView;
    LinearLayout llScanPopSet;
    TextView tvScan;
    LinearLayout llSet;
    ImageView ivCheck;
    TextView tvScanPopSet;
    LinearLayout ll_scan_tool;
    TextView tv_scan_tool;
    /**
     * Shared by showPop and showPopView; each call replaces it before showing its picker, so a
     * callback reads the options of the picker that is currently open.
     */
    private List<String> list;
    private List<String> scanList;
    private String scan_tool = "";
    /**
     * In-memory copy of the continuous-scan flag; setCheck draws it and canCheck flips and saves
     * it.
     */
    private boolean check;
    private String addMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_set);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 启动该页面的方法
     *
     * @param activity
     */
    public static void startActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, ScanSetActivity.class);
        activity.startActivity(intent);
    }

    private void initViews() {
        titleTextView.setText("扫码设置");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        tvScan.setText((String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头"));
        addMode = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
        scan_tool = (String) SharedPreferencesUtils.get("ll_scan_tool", "ZXingView");
        tv_scan_tool.setText(scan_tool);
        tvScanPopSet.setText(addMode);
        // The toggle starts from the stored flag, and setCheck then shows the matching icon.
        check = ToolsUtils.isScanCodeContinueFlag();
        setCheck();
    }

    private void setCheck() {
        if (check) {
            ivCheck.setImageResource(R.mipmap.check_yes);
        } else {
            ivCheck.setImageResource(R.mipmap.check_no);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                //返回
                finish();
                break;
            case R.id.ll_set:
                //设置扫描设备类型按钮
                showPop();
                break;
            case R.id.ll_scan_pop_set:
                showScanPop();
                break;
            case R.id.iv_check:
                canCheck();
                break;
            case R.id.ll_scan_tool:
                showPopView();
                break;
        }
    }

    private void showScanPop() {
        // options1 indexes scanList; while continuous scanning is on, choosing popup manual input
        // is refused and not saved.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (scanList != null) {
                String type = scanList.get(options1);
                addMode = type;
                if (check && "弹窗手动输入".equals(type)) {
                    ToastUtils.showMessage("连续扫码时不允许选择");
                    return;
                }
                tvScanPopSet.setText(type);
                SharedPreferencesUtils.put("scan_input_set", type);
            }
        }).setTitleText("请选择").build();
        // The list is filled after build() but before setPicker, and the callback runs only after
        // show, so scanList is already set when it is read.
        scanList = new ArrayList<>();
        scanList.add("默认累加1");
        scanList.add("弹窗手动输入");
        pvOptions.setPicker(scanList);
        pvOptions.show();
    }

    /**
     * 显示扫描设备类型选择器
     */
    private void showPop() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (list != null) {
                String type = list.get(options1);
                tvScan.setText(type);
                SharedPreferencesUtils.put("scan_devices_type_new", type);
            }
        }).setTitleText("请选择").build();
        list = new ArrayList<>();
        list.add("摄像头");
        list.add("iScan激光扫码");
        list.add("iScan激光扫码 + 摄像头");
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    private void showPopView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (list != null) {
                String type = list.get(options1);
                tv_scan_tool.setText(type);
                SharedPreferencesUtils.put("ll_scan_tool", type);
            }
        }).setTitleText("请选择").build();
        list = new ArrayList<>();
        list.add("ZXingView");
        list.add("ZBarView");
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    private void canCheck() {
        // Turning continuous scanning on is refused while the mode is popup manual input; turning
        // it off is always allowed.
        if (addMode.equals("弹窗手动输入") && !check) {
            ToastUtils.showMessage("弹窗手动输入不允许开启");
            return;
        }
        check = !check;
        setCheck();
        // Stored as "1" for on and "0" for off.
        SharedPreferencesUtil.putString("SCAN_CONTINUOUSLY_ORNOT",check?"1":"0");
    }
}
