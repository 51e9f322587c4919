/*
 * Shows the basic settings screen. It reads the saved choices for card checking, label print
 * count, member input restriction and scan-pay mode and shows them as text. Option pickers let the
 * user change the first three and write the choice back to SharedPreferencesUtils, while the other
 * rows open separate activities. onCreate must bind views before initViews runs, because initViews
 * writes into the bound TextViews. Choosing a card-check method also posts a CheckCardEvent on the
 * default EventBus.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.CheckCardEvent;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.activity.ScanSetActivity;
import com.jalrevo.view.activity.SelloutSettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BasicSettingActivity extends YunBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_scan_set)
    LinearLayout llScanSet;
    @BindView(R.id.tv_check_card_type)
    TextView tvCheckCardType;
    @BindView(R.id.tv_label_print_count)
    TextView tvLabelPrintCount;
    @BindView(R.id.tv_input_member_by_keyword)
    TextView tvInputMemberByKeyword;
    @BindView(R.id.ll_blue_scale_set)
    LinearLayout llBlueScaleSet;
    @BindView(R.id.ll_scan_pay_set)
    LinearLayout llScanPaySet;
    @BindView(R.id.tv_scan_pay)
    TextView tvScanPay;


    /**
     * Built on the first card-check click and reused after that, unlike the other two pickers,
     * which are rebuilt on every click.
     */
    private OptionsPickerView<String> pvOptions;

    /**
     * Needs only a launching activity; no extras are passed.
     */
    public static void startActivity(YunBaseActivity currActivity) {
        currActivity.startActivity(new Intent(currActivity, BasicSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView and bind have to run before initViews, since the bound fields are null
        // until then.
        setContentView(R.layout.activity_basic_set);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        // check_card_type is kept as a String holding the picker index; the default "1" maps to
        // the chip option on first launch.
        String checkCardType = (String) SharedPreferencesUtils.get("check_card_type", "1");
        tvCheckCardType.setText(getCheckCardType(checkCardType));

        String labelPrintCount = (String) SharedPreferencesUtils.get("label_print_bill_count", "份数为1");
        tvLabelPrintCount.setText(labelPrintCount);

        // The cast to int relies on the stored value being written as an int, which
        // clickInputMemberSet keeps by saving the raw picker index.
        int inputMemberType = (int) SharedPreferencesUtils.get("Input_Member_Set", 0);
        tvInputMemberByKeyword.setText(getInputType(inputMemberType));
        // In the color-size version the Bluetooth scale row is hidden, so its click case cannot be
        // reached there.
        if (ToolsUtils.isColorSizeVersion()){
            llBlueScaleSet.setVisibility(View.GONE);
        }

        // Any value other than SCAN_PASSIVE, including the empty default, shows the
        // scan-to-collect label.
        String scanType = SharedPreferencesUtil.getString("SCAN_TYPE","");
        if("SCAN_PASSIVE".equals(scanType)){
            tvScanPay.setText("生成二维码");
        }else{
            tvScanPay.setText("扫码收款");
        }

    }

    /**
     * Several ids lead to the same action so that the icon, the title text and the value text of
     * one row all open the same picker.
     */
    @OnClick({R.id.iv_back, R.id.iv_check_card, R.id.tv_check_card, R.id.ll_scan_set, R.id.tv_check_card_type, R.id.tv_label_print_count, R.id.iv_label_print_count, R.id.iv_input_member_by_keyword, R.id.tv_input_member_by_keyword, R.id.tv_input_member_by_keywords, R.id.ll_blue_scale_set,R.id.ll_scan_pay_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check_card_type:
            case R.id.iv_check_card:
            case R.id.tv_check_card:
                clickCheckCardType();
                break;
            case R.id.ll_scan_set:
                clickScanSet();
                break;
            case R.id.iv_label_print_count:
            case R.id.tv_label_print_count:
                clickLabelPrintCount();
                break;
            case R.id.iv_input_member_by_keyword:
            case R.id.tv_input_member_by_keyword:
            case R.id.tv_input_member_by_keywords:
                clickInputMemberSet();
                break;

            case R.id.ll_blue_scale_set:
                BlueToothScaleActivity.startCurrActivity(this);
                break;
            case R.id.ll_scan_pay_set:
                clickSelloutSet();
                break;
            default:

        }
    }

    private void clickSelloutSet(){
        SelloutSettingActivity.startActivity(this);
    }

    //点击进入扫码模式
    private void clickScanSet(){
        ScanSetActivity.startActivity(this);
    }

    /**
     * 检测输入会员方式
     */
    private void clickInputMemberSet() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("不限制");
        options1Items.add("限制所有会员卡");
        options1Items.add("限制储值卡");
        // The picker index is stored directly, so the item order here must match the numbers in
        // getInputType: 0 unrestricted, 1 all member cards, 2 stored-value cards.
        OptionsPickerView build = new OptionsPickerBuilder(BasicSettingActivity.this, (options1, option2, options3, v) -> {
            String tx = options1Items.get(options1);
            tvInputMemberByKeyword.setText(tx);
            SharedPreferencesUtils.put("Input_Member_Set", options1);
        })
                .build();
        build.setPicker(options1Items);
        build.show();
    }

    /**
     * 标签打印份数
     */
    private void clickLabelPrintCount() {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("份数为1");
        options1Items.add("份数为单据数量");
        // Unlike the other pickers, this one stores the display text itself, so the default in
        // initViews must be spelled exactly like the first item.
        OptionsPickerView build = new OptionsPickerBuilder(BasicSettingActivity.this, (options1, option2, options3, v) -> {
            String tx = options1Items.get(options1);
            tvLabelPrintCount.setText(tx);
            SharedPreferencesUtils.put("label_print_bill_count", tx);
        }).build();
        build.setPicker(options1Items);
        build.show();
    }

    /**
     * 会员卡检卡方式选择
     */
    private void clickCheckCardType() {
        if (pvOptions == null) {
            List<String> options1Items = new ArrayList<>();
            options1Items.add("手动输入");
            options1Items.add("芯片检卡");
            options1Items.add("磁条检卡");
            options1Items.add("NFC检卡");
            // The index order is tied to getCheckCardType: 0 manual, 1 chip, 2 magnetic stripe, 3
            // NFC. The index is saved as a string, and the same int goes into the event.
            pvOptions = new OptionsPickerBuilder(BasicSettingActivity.this, (options1, option2, options3, v) -> {
                String tx = options1Items.get(options1);
                tvCheckCardType.setText(tx);
                SharedPreferencesUtils.put("check_card_type", options1 + "");
                EventBus.getDefault().post(new CheckCardEvent(options1));
            }).build();
            pvOptions.setPicker(options1Items);
        }
        pvOptions.show();
    }

    /**
     * @param checkCardType 检卡方式
     */
    private String getCheckCardType(String checkCardType) {
        String tx;
        // Any unknown or empty value falls back to manual entry, which matches index 0 in the
        // picker.
        switch (checkCardType) {
            case "1":
                tx = "芯片检卡";
                break;
            case "2":
                tx = "磁条检卡";
                break;
            case "3":
                tx = "NFC检卡";
                break;
            default:
                tx = "手动输入";
        }
        return tx;
    }


    /**
     * Any value other than 1 or 2 shows the unrestricted label, the same text as picker index 0.
     */
    private String getInputType(int inputType){
        switch (inputType){
            case 1:
                return "限制所有会员卡";
            case 2:
                return "限制储值卡";
                default:
                    return "不限制";
        }
    }

    private void initData() {
    }

}
