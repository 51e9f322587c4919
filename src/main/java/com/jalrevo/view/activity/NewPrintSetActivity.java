/*
 * Settings screen for printing: it reads the saved printer type ("PRITER_TYPE" through
 * SharedPreferencesUtil) and loads the matching per-document print modes, copy counts and template
 * names from SharedPreferencesUtils into its views. Taps on rows go through onViewClicked, which
 * opens wheel pickers or printer and template dialogs whose callbacks store each choice at once.
 * Copy counts are edited in EditTexts and are only saved by savePrintSetInfo when the user leaves
 * with the back arrow or the back key. The paper-feed value is saved in onDestroy. Small integer
 * codes link the click handlers to setPrintTipWay, clickAddCount and clickReduceCount, and the
 * print-mode codes and the copy-count codes are not the same numbers for the same document.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.ChooseBluetoothPrinterDialog;
import com.jalrevo.view.dialog.ChooseInterfacePortPrinterDialog;
import com.jalrevo.view.dialog.ChooseNetworkPortPrinterDialog;
import com.jalrevo.view.dialog.ChooseRemotePrinterDialog;
import com.jalrevo.view.dialog.PrintStylePopupwindow;
import com.jalrevo.view.dialog.PrinterTemplateDialog;
import com.jalrevo.view.dialog.TipsDialogV3;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that owns every print-setting view. Most choices are stored as the visible display
 * string itself, so these literal strings also serve as stored preference values that other reads
 * compare against.
 */
public class NewPrintSetActivity extends YunBaseActivity {
    /**
     * Intent extra key under which startActivity stores the caller's int type.
     */
    public static final String TYPE = "type";
    /**
     * View references. initViews dereferences them right after ButterKnife.bind in onCreate, so
     * they have to be set by then or the screen fails on its first setText.
     */
    ImageView backImageView;
    EditText etReduceFeed;
    EditText etTimesApply;
    EditText etTimesRequisition;
    EditText etTimesSend;
    EditText et_times_cashier_reconciliation;
    EditText et_times_label_print;
    EditText et_times_stock;
    ImageView ivAddApply;
    ImageView ivAddRequisition;
    ImageView ivAddSend;
    ImageView ivLabel;
    ImageView ivReduceApply;
    ImageView ivReduceRequisition;
    ImageView ivReduceSend;
    /**
     * Typed as View rather than ImageView because only clicks are handled on them; they step the
     * paper-feed value in etReduceFeed through code 11.
     */
    View iv_addReduceFeed;
    ImageView iv_add_cashier_reconciliation;
    ImageView iv_add_label_print;
    ImageView iv_add_stock;
    ImageView iv_bg_flag;
    View iv_reduceFeed;
    ImageView iv_reduce_cashier_reconciliation;
    ImageView iv_reduce_label_print;
    ImageView iv_reduce_stock;
    ImageView iv_retail_flag;
    View line_retailDyj;
    LinearLayout llLabel;
    LinearLayout llPrintApply;
    LinearLayout llPrintRequisition;
    LinearLayout llPrintSend;
    LinearLayout llPrintStyleApply;
    LinearLayout llPrintStyleRequisition;
    LinearLayout llPrintStyleSend;
    LinearLayout ll_content;
    LinearLayout ll_label_print;
    LinearLayout ll_print_amout_cashier_reconciliation;
    LinearLayout ll_print_amout_label_print;
    LinearLayout ll_print_amout_stock;
    LinearLayout ll_print_bg_detail;
    LinearLayout ll_print_cashier_reconciliation;
    LinearLayout ll_print_cashier_reconciliation_style;
    LinearLayout ll_print_stock;
    LinearLayout ll_print_style_stock;
    LinearLayout ll_print_way_label_print;
    LinearLayout ll_retailDyj;
    LinearLayout ll_retail_detail;
    /**
     * Copy-count fields for the pre-check, purchase and wholesale documents; savePrintSetInfo
     * reads them when the screen is left.
     */
    EditText printTimesPrecheck;
    EditText printTimesPurchase;
    EditText printTimesWholesale;
    /**
     * Holds the last popup built by showPopupwindow; a new instance replaces it on every call.
     */
    private PrintStylePopupwindow printpopupwindow;
    /**
     * Retail copy-count field. initViews declares a local String with the same name, so inside
     * that method it must be reached as this.retailTimes.
     */
    EditText retailTimes;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    TextView titleTextView;
    TextView tvPrintApply;
    TextView tvPrintPurchase;
    TextView tvPrintRequisition;
    TextView tvPrintSend;
    TextView tvPrintStock;
    TextView tvPrintStyleApply;
    TextView tvPrintStyleRequisition;
    TextView tvPrintStyleSend;
    TextView tvPrintWhole;
    TextView tvRetailPrint;
    TextView tv_font_bont;
    TextView tv_label_set;
    TextView tv_machine_name;
    TextView tv_print_cashier_reconciliation;
    TextView tv_print_stock;
    TextView tv_print_style_cashier_reconciliation;
    TextView tv_print_style_label_print;
    TextView tv_print_style_pre_check;
    TextView tv_print_style_purchase;
    TextView tv_print_style_purchase_1;
    TextView tv_print_style_purchase_order;
    TextView tv_print_style_retail;
    TextView tv_print_style_stock;
    TextView tv_print_style_wholesale;
    TextView tv_print_style_wholesale_1;
    TextView tv_print_style_wholesale_order;
    TextView tv_print_type;
    TextView tv_print_way_label_print;
    TextView tv_retailDyj;

    /**
     * Central click dispatcher keyed on view id. The printer type is read again on every click, so
     * a type changed through clickPrintType takes effect on the next tap without reloading the
     * screen.
     */
    public void onViewClicked(View view) {
        // "蓝牙打印" (Bluetooth) is the default when no type was ever saved; every other method here
        // uses the same default so they agree on a fresh install.
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        switch (view.getId()) {
            case R.id.ll_print_permission_retail:
                // Codes passed to clickPrintTipsWay select the case in setPrintTipWay: 0 retail, 1
                // wholesale, 2 purchase, 3 pre-check, 4 label enable, 6 requisition, 7 apply, 8
                // send, 9 reconciliation, 10 stock.
                clickPrintTipsWay(0) ;
                break;
            case R.id.ll_print_permission_wholesale:
                clickPrintTipsWay(1);
                break;
            case R.id.ll_print_permission_purchase:
                clickPrintTipsWay(2);
                break;
            case R.id.ll_print_permission_pre_check:
                clickPrintTipsWay(3);
                break;
            case R.id.ll_print_permission_label_print:
                // Code 4 writes "PrintSettingsTipsWay_label_set", a key shared by all printer
                // types, unlike most other modes.
                clickPrintTipsWay(4);
                break;
            case R.id.ll_print_way_label_print:
                // Label print mode has its own picker with two choices, and that choice decides
                // whether the label-format row below can be opened.
                clickLabelModel();
                break;
            case R.id.ll_print_send:
                // The send row maps to code 8 and the apply row to code 7; setPrintTipWay uses the
                // same numbers to pick tvPrintSend and tvPrintApply.
                clickPrintTipsWay(8) ;
                break;
            case R.id.ll_print_apply:
                clickPrintTipsWay(7) ;
                break;
            case R.id.ll_print_cashier_reconciliation:
                // Reconciliation printing can only be set for the three local types (Bluetooth,
                // network port, interface); for cloud printing a toast says it is not supported
                // yet, and nothing is stored.
                if (printType.equals("蓝牙打印") || printType.equals("网口打印")||printType.equals("接口打印")) {
                    clickPrintTipsWay(9) ;
                } else {
                    ToastUtils.showMessage("暂不支持云打印");
                }
                break;
            case R.id.ll_print_requisition:
                clickPrintTipsWay(6) ;
                break;
            case R.id.ll_print_stock:
                // Code 10 here reaches the "instock" keys in setPrintTipWay, although
                // clickReduceCount and clickAddCount use 9 for the same stock copy count.
                clickPrintTipsWay(10);
                break;
            case R.id.ll_print_style_send:
                // 模板选择只对云打印开放
                if (!printType.equals("蓝牙打印") && !printType.equals("网口打印") && !printType.equals("接口打印")) {
                    // Send and requisition both open the template dialog with code "8";
                    // setIsSend(true) is the only thing that tells the dialog it is choosing for
                    // send.
                    PrinterTemplateDialog printerTemplateDialog = new PrinterTemplateDialog(this, "8");
                    printerTemplateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    printerTemplateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    printerTemplateDialog.setIsSend(true);
                    printerTemplateDialog.show();
                }
                break;
            case R.id.ll_print_style_requisition:
                if (!printType.equals("蓝牙打印") && !printType.equals("网口打印") && !printType.equals("接口打印")) {
                    // Same code "8" as the send row but without setIsSend, so the dialog works in
                    // its requisition mode.
                    PrinterTemplateDialog printerTemplateDialog = new PrinterTemplateDialog(this, "8");
                    printerTemplateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    printerTemplateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    printerTemplateDialog.show();
                }
                break;
            case R.id.ll_print_style_apply:
                if (!printType.equals("蓝牙打印") && !printType.equals("网口打印") && !printType.equals("接口打印")) {
                    // Each document row passes its own template code to PrinterTemplateDialog: "7"
                    // apply, "5" wholesale, "4" wholesale order, "6" wholesale ref, "2" purchase,
                    // "1" purchase order, "3" purchase ref, "9" pre-check.
                    PrinterTemplateDialog printerTemplateDialog = new PrinterTemplateDialog(this, "7");
                    printerTemplateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    printerTemplateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    printerTemplateDialog.show();
                }
                break;
            case R.id.iv_reduceFeed:
                // Code 11 is the paper-feed field; it has no print-mode case and is handled only
                // by the add and reduce helpers.
                clickReduceCount(11);
                break;
            case R.id.tv_print_style_retail:
                // The retail line-layout picker opens for every printer type; setPrintStyle then
                // chooses which key receives the value.
                clickPrintStyle(0);
                break;
            case R.id.ll_print_style_wholesale:
                if (!printType.equals("蓝牙打印") && !printType.equals("网口打印") && !printType.equals("接口打印")) {
                    PrinterTemplateDialog printerTemplateDialog = new PrinterTemplateDialog(this, "5");
                    printerTemplateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    printerTemplateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    printerTemplateDialog.show();
                }
                break;
            case R.id.ll_print_style_wholesale_order:
                if (!printType.equals("蓝牙打印") && !printType.equals("网口打印") && !printType.equals("接口打印")) {
                    PrinterTemplateDialog printerTemplateDialog = new PrinterTemplateDialog(this, "4");
                    printerTemplateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    printerTemplateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    printerTemplateDialog.show();
                }
                break;
            case R.id.ll_print_style_wholesale_1:
                if (!printType.equals("蓝牙打印") && !printType.equals("网口打印") && !printType.equals("接口打印")) {
                    PrinterTemplateDialog printerTemplateDialog = new PrinterTemplateDialog(this, "6");
                    printerTemplateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    printerTemplateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    printerTemplateDialog.show();
                }
                break;
            case R.id.ll_print_style_purchase:
                if (!printType.equals("蓝牙打印") && !printType.equals("网口打印") && !printType.equals("接口打印")) {
                    PrinterTemplateDialog printerTemplateDialog = new PrinterTemplateDialog(this, "2");
                    printerTemplateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    printerTemplateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    printerTemplateDialog.show();
                }
                break;
            case R.id.ll_print_style_purchase_order:
                if (!printType.equals("蓝牙打印") && !printType.equals("网口打印") && !printType.equals("接口打印")) {
                    PrinterTemplateDialog printerTemplateDialog = new PrinterTemplateDialog(this, "1");
                    printerTemplateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    printerTemplateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    printerTemplateDialog.show();
                }
                break;
            case R.id.ll_print_style_purchase_1:
                if (!printType.equals("蓝牙打印") && !printType.equals("网口打印") && !printType.equals("接口打印")) {
                    PrinterTemplateDialog printerTemplateDialog = new PrinterTemplateDialog(this, "3");
                    printerTemplateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    printerTemplateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    printerTemplateDialog.show();
                }
                break;
            case R.id.ll_print_style_pre_check:
                if (!printType.equals("蓝牙打印") && !printType.equals("网口打印") && !printType.equals("接口打印")) {
                    PrinterTemplateDialog printerTemplateDialog = new PrinterTemplateDialog(this, "9");
                    printerTemplateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    printerTemplateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    printerTemplateDialog.show();
                }
                break;
            case R.id.ll_print_style_label_print:
                // 前台打印时标签格式不可选
                String sp =(String) SharedPreferencesUtils.get("PrintSettingsTipsWay_label", "前台打印");
                if (!sp.equals("前台打印")){
                      // Code 5 ends in setPrintTipWay case 5, which stores the chosen label
                      // format.
                      clickLabelFormat(5);
                }
                break;
            case R.id.ll_label:
                // Expands or collapses the label section and flips the arrow icon to match; the
                // retail and background sections below follow the same pattern.
                if(ll_label_print.getVisibility() == View.VISIBLE){
                    ll_label_print.setVisibility(View.GONE);
                    ivLabel.setBackgroundResource(R.mipmap.pull_down);
                }else{
                    ll_label_print.setVisibility(View.VISIBLE);
                    ivLabel.setBackgroundResource(R.mipmap.pull_up);
                }
                break;
            case R.id.ll_font_bont:
                clickPrintSize();
                break;
            case R.id.ll_printType:
                clickPrintType();
                break;
            case R.id.ll_machine:
                // Device selection depends on the printer type: Bluetooth, network port and
                // interface each get a bottom dialog, and any other value, including cloud, opens
                // ChoosePrinterActivity. onResume refreshes the shown device name afterwards.
                if(printType.equals("蓝牙打印")){
                    ChooseBluetoothPrinterDialog chooseWeightDialog = new ChooseBluetoothPrinterDialog(NewPrintSetActivity.this);
                    chooseWeightDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = chooseWeightDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    chooseWeightDialog.show();
                    // The dialog is stretched to the full display width by changing its window
                    // attributes after show(), keeping the gravity set before it was shown.
                    Display display = getWindowManager().getDefaultDisplay();
                    android.view.WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = display.getWidth();
                    chooseWeightDialog.getWindow().setAttributes(lp);
                }else if (printType.equals("网口打印")) {
                    ChooseNetworkPortPrinterDialog chooseNetworkPrinterDialog = new ChooseNetworkPortPrinterDialog(NewPrintSetActivity.this);
                    chooseNetworkPrinterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = chooseNetworkPrinterDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    chooseNetworkPrinterDialog.show();
                    Display display = getWindowManager().getDefaultDisplay();
                    android.view.WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = display.getWidth();
                    chooseNetworkPrinterDialog.getWindow().setAttributes(lp);
                } else if (printType.equals("接口打印")) {
                    ChooseInterfacePortPrinterDialog chooseinterfacePortPrinterDialog = new ChooseInterfacePortPrinterDialog(NewPrintSetActivity.this);
                    chooseinterfacePortPrinterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = chooseinterfacePortPrinterDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    chooseinterfacePortPrinterDialog.show();
                    Display display = getWindowManager().getDefaultDisplay();
                    android.view.WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = display.getWidth();
                    chooseinterfacePortPrinterDialog.getWindow().setAttributes(lp);
                }else{
                    // Reached for "云打印" (cloud) and for any stored type string that matches none
                    // of the three local names.
                    ChoosePrinterActivity.startActivity(NewPrintSetActivity.this);
                }
                break;
            case R.id.iv_reduce:
                // Codes for the copy-count steppers: 0 retail, 1 wholesale, 2 purchase, 3
                // pre-check, 5 requisition, 6 apply, 7 send, 8 reconciliation, 9 stock, 10 label,
                // 11 paper feed. There is no code 4.
                clickReduceCount(0);
                break;
            case R.id.iv_reduce_wholesale:
                clickReduceCount(1);
                break;
            case R.id.iv_reduce_purchase:
                clickReduceCount(2);
                break;
            case R.id.iv_reduce_pre_check:
                clickReduceCount(3);
                break;
            case R.id.iv_reduce_label_print:
                clickReduceCount(10);
                break;
            case R.id.iv_reduce_requisition:
                clickReduceCount(5);
                break;
            case R.id.iv_reduce_stock:
                clickReduceCount(9);
                break;
            case R.id.iv_reduce_apply:
                clickReduceCount(6);
                break;
            case R.id.iv_reduce_cashier_reconciliation:
                // As with the reconciliation print mode, its copy count can only be stepped for
                // the local printer types.
                if (printType.equals("蓝牙打印") || printType.equals("网口打印")||printType.equals("接口打印")) {
                    clickReduceCount(8) ;
                } else {
                    ToastUtils.showMessage("暂不支持云打印");
                }
                break;
            case R.id.iv_reduce_send:
                clickReduceCount(7);
                break;
            case R.id.iv_add:
                clickAddCount(0);
                break;
            case R.id.iv_addReduceFeed:
                clickAddCount(11);
                break;
            case R.id.iv_add_purchase:
                clickAddCount(2);
                break;
            case R.id.iv_add_wholesale:
                clickAddCount(1);
                break;
            case R.id.iv_add_pre_check:
                clickAddCount(3);
                break;
            case R.id.iv_add_label_print:
                clickAddCount(10);
                break;
            case R.id.iv_add_requisition:
                clickAddCount(5);
                break;
            case R.id.iv_add_apply:
                clickAddCount(6);
                break;
            case R.id.iv_add_cashier_reconciliation:
                if (printType.equals("蓝牙打印") || printType.equals("网口打印")||printType.equals("接口打印")) {
                    clickAddCount(8) ;
                } else {
                    ToastUtils.showMessage("暂不支持云打印");
                }
                break;
            case R.id.iv_add_send:
                clickAddCount(7);
                break;
            case R.id.iv_add_stock:
                clickAddCount(9);
                break;
            case R.id.ll_retailDyj: {
                // Opens the remote printer chooser with code "2" for the second cloud printer row;
                // getPrinterList is called after show(), so the list loads into an already visible
                // dialog.
                ChooseRemotePrinterDialog chooseRemotePrinterDialog = new ChooseRemotePrinterDialog(NewPrintSetActivity.this,"2");
                chooseRemotePrinterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = chooseRemotePrinterDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                chooseRemotePrinterDialog.show();
                chooseRemotePrinterDialog.getPrinterList();
                break;
            }
            case R.id.backImageView:
                // Copy counts are written only here and in onKeyDown, so both exits save before
                // finish(); leaving any other way skips savePrintSetInfo.
                savePrintSetInfo();
                finish();
                break;

            case R.id.ll_retail_print_set:
                if(ll_retail_detail.getVisibility() == View.VISIBLE){
                    ll_retail_detail.setVisibility(View.GONE);
                    iv_retail_flag.setBackgroundResource(R.mipmap.pull_down);
                }else{
                    ll_retail_detail.setVisibility(View.VISIBLE);
                    iv_retail_flag.setBackgroundResource(R.mipmap.pull_up);
                }
                break;
            case R.id.ll_print_bg:
                if(ll_print_bg_detail.getVisibility() == View.VISIBLE){
                    ll_print_bg_detail.setVisibility(View.GONE);
                    iv_bg_flag.setBackgroundResource(R.mipmap.pull_down);
                }else{
                    ll_print_bg_detail.setVisibility(View.VISIBLE);
                    iv_bg_flag.setBackgroundResource(R.mipmap.pull_up);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds a fixed list of twelve label layouts in a PrintStylePopupwindow anchored on
     * ll_content; confirming an item stores it through setPrintTipWay with the given type code,
     * and closing does nothing.
     */
    private void showPopupwindow(int type) {
        List<String> mOptions1Items = new ArrayList<>();
        mOptions1Items.add("货架标签1");
        mOptions1Items.add("货架标签2");
        mOptions1Items.add("标签样式1(40*30)");
        mOptions1Items.add("标签样式2(40*30)");
        mOptions1Items.add("芯烨(40*30)");
        mOptions1Items.add("芯烨-货号(40*30)");
        mOptions1Items.add("40X30");
        mOptions1Items.add("50X30");
        mOptions1Items.add("60X40");
        mOptions1Items.add("70X30");
        mOptions1Items.add("黑标纸(71X38)");
        mOptions1Items.add("70X38");
        // The "1" argument is passed through to PrintStylePopupwindow unchanged.
        printpopupwindow = new PrintStylePopupwindow(this, "1", mOptions1Items);
        printpopupwindow.showView(ll_content);
        printpopupwindow.setOnWindowItemClickListener(new PrintStylePopupwindow.OnWindowItemClickListener() {
            @Override
            public void onClickSure(String value) {
                setPrintTipWay(type, value);
            }

            @Override
            public void onClickClose() {

            }
        });
    }

    /**
     * Launch helper; the int type goes into the intent under TYPE so the started screen can read
     * it from its intent.
     */
    public static void startActivity(YunBaseActivity activity, int type) {
        Intent intent = new Intent(activity, NewPrintSetActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife.bind, and binding has to finish before
        // initViews, which writes into the bound views at once.
        setContentView(R.layout.activity_print_set_new);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
    }

    private void initIntentData() {

    }

    /**
     * Fills every view from stored preferences. The print-mode and copy-count keys depend on the
     * printer type, so the same screen shows different stored values for Bluetooth/interface,
     * network port and cloud.
     */
    final void initViews() {
        titleTextView.setText("打印设置");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        // Read once here; clickPrintType later updates the type label and device name but not the
        // values loaded below.
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        tv_print_type.setText(printType);

        // Label enable, label format and label print mode use one set of keys for all printer
        // types.
        String printWayLabelSet = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_label_set", "禁止打印");
        String printStyleLabelPrint = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_label_format", "货架标签1");
        String printWayLabelPrint = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_label", "前台打印");

        String retailWay;
        String wholesaleWay;
        String purchaseWay;
        String precheckWay;
        String requisitionWay;
        String applyWay;
        String sendWay;
        String cashierReconciliationWay;
        String printWayStock;

        String retailTimes;
        String printTimesWholesale;
        String printTimesPurchase;
        String printTimesPrecheck;
        String printTimesRequisition;
        String timesApply;
        String timesSend;
        String cashier_reconciliation_times;
        String times_stock;
        String times_labelPrint;
        String printStyleRetail;

        // Bluetooth and interface printing share the plain (non-"_remote") keys for both print
        // modes and copy counts.
        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            //蓝牙
            retailWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "禁止打印");
            wholesaleWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "禁止打印");
            purchaseWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "禁止打印");
            precheckWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_stock", "禁止打印");
            requisitionWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition", "禁止打印");
            applyWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_apply", "禁止打印");
            sendWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_send", "禁止打印");
            cashierReconciliationWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_cash", "禁止打印");
            printWayStock = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "禁止打印");

            // All counts default to "1" and are kept as strings, the same form savePrintSetInfo
            // writes.
            retailTimes = (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1");
            printTimesWholesale = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
            printTimesPurchase = (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1");
            printTimesPrecheck = (String) SharedPreferencesUtils.get("PrintPageCount_stock", "1");
            timesApply = (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1");
            timesSend = (String) SharedPreferencesUtils.get("PrintPageCount_send", "1");
            printTimesRequisition = (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1");
            cashier_reconciliation_times = (String) SharedPreferencesUtils.get("PrintPageCount_cash", "1");
            times_stock = (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1");
            times_labelPrint = (String) SharedPreferencesUtils.get("PrintPageCount_label", "1");

            // The retail layout is read here, but the fixed text set on the next line is
            // overwritten by this stored value after the branches end.
            printStyleRetail = (String) SharedPreferencesUtils.get("PrintPageStyle_retail_productdetail", "名称/条码-数量-价格-小计");
            tv_print_style_retail.setText("名称/条码-数量-价格-小计");
            tv_print_style_wholesale.setText("默认格式");
            tv_print_style_wholesale_order.setText("默认格式");
            tv_print_style_wholesale_1.setText("默认格式");
            tv_print_style_pre_check.setText("默认格式");
            tv_print_style_purchase.setText("默认格式");
            tv_print_style_purchase_order.setText("默认格式");
            tv_print_style_purchase_1.setText("默认格式");
            tvPrintStyleRequisition.setText("默认格式");
            tvPrintStyleApply.setText("默认格式");
            tv_print_style_cashier_reconciliation.setText("默认格式");
            // The second cloud printer row only applies to cloud printing, so it and its divider
            // are hidden for local types.
            line_retailDyj.setVisibility(View.GONE);
            ll_retailDyj.setVisibility(View.GONE);
        } else if (printType.equals("网口打印")) {
            //网口
            retailWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "禁止打印");
            wholesaleWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "禁止打印");
            purchaseWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "禁止打印");
            precheckWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_stock", "禁止打印");
            requisitionWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition", "禁止打印");
            applyWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_apply", "禁止打印");
            sendWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_send", "禁止打印");
            cashierReconciliationWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_cash", "禁止打印");
            printWayStock = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "禁止打印");

            // Copy counts for the network port type use the "_remote" keys, the same ones cloud
            // printing uses, except apply and send, whose keys are shared by every type.
            retailTimes = (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1");
            printTimesWholesale = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
            printTimesPurchase = (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1");
            printTimesPrecheck = (String) SharedPreferencesUtils.get("PrintPageCount_stock_remote", "1");
            timesApply = (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1");
            timesSend = (String) SharedPreferencesUtils.get("PrintPageCount_send", "1");
            printTimesRequisition = (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1");
            cashier_reconciliation_times = (String) SharedPreferencesUtils.get("PrintPageCount_cash_remote", "1");
            times_stock = (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");

            printStyleRetail = (String) SharedPreferencesUtils.get("PrintPageStyle_retail_productdetail", "名称/条码-数量-价格-小计");
            // "PrintPageCount_Label" with a capital L is a separate key from
            // "PrintPageCount_label"; savePrintSetInfo writes the capital form for the network
            // port and cloud types, so a saved count is only seen again under the same type.
            times_labelPrint = (String) SharedPreferencesUtils.get("PrintPageCount_Label", "1");
            tv_print_style_retail.setText("名称/条码-数量-价格-小计");
            tv_print_style_wholesale.setText("默认格式");
            tv_print_style_wholesale_order.setText("默认格式");
            tv_print_style_wholesale_1.setText("默认格式");
            tv_print_style_pre_check.setText("默认格式");
            tv_print_style_purchase.setText("默认格式");
            tv_print_style_purchase_order.setText("默认格式");
            tv_print_style_purchase_1.setText("默认格式");
            tvPrintStyleRequisition.setText("默认格式");
            tvPrintStyleApply.setText("默认格式");
            tv_print_style_cashier_reconciliation.setText("默认格式");
            line_retailDyj.setVisibility(View.GONE);
            ll_retailDyj.setVisibility(View.GONE);
        } else {
            //云
            retailWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail_remote", "禁止打印");
            wholesaleWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole_remote", "禁止打印");
            purchaseWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase_remote", "禁止打印");
            precheckWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_stock_remote", "禁止打印");
            requisitionWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition_remote", "禁止打印");
            applyWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_apply_remote", "禁止打印");
            sendWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_send_remote", "禁止打印");
            cashierReconciliationWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_cash_remote", "禁止打印");
            printWayStock = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock_remote", "禁止打印");

            retailTimes = (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1");
            printTimesWholesale = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
            printTimesPurchase = (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1");
            printTimesPrecheck = (String) SharedPreferencesUtils.get("PrintPageCount_stock_remote", "1");
            printTimesRequisition = (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1");
            timesApply = (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1");
            timesSend = (String) SharedPreferencesUtils.get("PrintPageCount_send", "1");

            cashier_reconciliation_times = (String) SharedPreferencesUtils.get("PrintPageCount_cash_remote", "1");
            times_stock = (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
            // The cloud retail layout has its own "PrintPageYunStyle" key; setPrintStyle writes it
            // only when the type is cloud.
            printStyleRetail = (String) SharedPreferencesUtils.get("PrintPageYunStyle_retail_productdetail", "名称/条码-数量-价格-小计");

            // Template names chosen through PrinterTemplateDialog default to an empty string, so a
            // document with no chosen template shows a blank style label.
            String printStyleWholesaleName = (String) SharedPreferencesUtils.get("PrintPageStyle_whole_remote_name", "");
            String printStyleWholesaleOrderName =(String)  SharedPreferencesUtils.get("PrintPageStyle_whole_remote_order_name", "");
            String printStyleWholesaleRefName =(String)  SharedPreferencesUtils.get("PrintPageStyle_whole_remote_ref_name", "");

            String printStylePurchaseName =(String)  SharedPreferencesUtils.get("PrintPageStyle_purchase_remote_name", "");
            String printStylePurchaseOrderName =(String)  SharedPreferencesUtils.get("PrintPageStyle_purchase_remote_order_name", "");
            String printStylePurchaseRefName =(String)  SharedPreferencesUtils.get("PrintPageStyle_purchase_remote_ref_name", "");

            String printStylePreCheckName =(String)  SharedPreferencesUtils.get("PrintPageStyle_stock_remote_name", "");
            String printStyleRequisitionName =(String)  SharedPreferencesUtils.get("PrintPageStyle_requisition_remote_name", "");
            String printStyleApplyName =(String)  SharedPreferencesUtils.get("PrintPageStyle_apply_remote_name", "");
            String printStyleSendName =(String)  SharedPreferencesUtils.get("PrintPageStyle_send_remote_name", "");

            times_labelPrint = (String) SharedPreferencesUtils.get("PrintPageCount_Label", "1");

            tv_print_style_wholesale.setText(printStyleWholesaleName);
            tv_print_style_wholesale_order.setText(printStyleWholesaleOrderName);
            tv_print_style_wholesale_1.setText(printStyleWholesaleRefName);
            tv_print_style_pre_check.setText(printStylePreCheckName);
            tv_print_style_purchase.setText(printStylePurchaseName);
            tv_print_style_purchase_order.setText(printStylePurchaseOrderName);
            tv_print_style_purchase_1.setText(printStylePurchaseRefName);
            tvPrintStyleRequisition.setText(printStyleRequisitionName);
            tvPrintStyleApply.setText(printStyleApplyName);
            // tvPrintStyleSend is only filled in this branch; for local types it keeps whatever
            // text the layout gave it.
            tvPrintStyleSend.setText(printStyleSendName);
            line_retailDyj.setVisibility(View.VISIBLE);
            ll_retailDyj.setVisibility(View.VISIBLE);
        }
        // In front-desk mode the format is shown as "默认格式" (default format) instead of the stored
        // format, matching the rule in onViewClicked that the format cannot be chosen then.
        if ("前台打印".equals(printWayLabelPrint)) {
            tv_print_style_label_print.setText("默认格式");
        } else {
            tv_print_style_label_print.setText(printStyleLabelPrint);
        }
        tv_print_style_retail.setText(printStyleRetail);
        tvRetailPrint.setText(retailWay);
        tvPrintWhole.setText(wholesaleWay);
        tvPrintPurchase.setText(purchaseWay);
        tvPrintStock.setText(precheckWay);
        tv_label_set.setText(printWayLabelSet);
        tvPrintRequisition.setText(requisitionWay);
        tvPrintApply.setText(applyWay);
        tvPrintSend.setText(sendWay);
        // this. is needed because the local Strings declared above shadow the EditText fields with
        // the same names.
        this.retailTimes.setText(retailTimes);
        this.printTimesWholesale.setText(printTimesWholesale);
        this.printTimesPurchase.setText(printTimesPurchase);
        this.printTimesPrecheck.setText(printTimesPrecheck);
        tv_print_way_label_print.setText(printWayLabelPrint);
        this.etTimesRequisition.setText(printTimesRequisition);
        this.etTimesApply.setText(timesApply);
        this.etTimesSend.setText(timesSend);
        tv_print_cashier_reconciliation.setText(cashierReconciliationWay);
        this.et_times_cashier_reconciliation.setText(cashier_reconciliation_times);
        tv_print_stock.setText(printWayStock);
        this.et_times_stock.setText(times_stock);
        this.et_times_label_print.setText(times_labelPrint);
        // Runs here for the first display and again in onResume, so the device name also refreshes
        // after ChoosePrinterActivity or a device dialog returns.
        setPrintMachineName();

        // 对账单打印份数上限为9
        et_times_cashier_reconciliation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An empty field is left alone so the user can clear it before typing;
                    // savePrintSetInfo later stores an empty value as "1".
                    if(s.toString().trim().isEmpty()){
                        return;
                    }
                    int newRemainder = Integer.parseInt(s.toString().trim());
                    if(newRemainder > 9){
                        et_times_cashier_reconciliation.setText("9");
                        return;
                    }else if(newRemainder <= 0){
                        et_times_cashier_reconciliation.setText("1");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // 标签打印份数上限为20
        et_times_label_print.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if(s.toString().trim().isEmpty()){
                        return;
                    }
                    int newRemainder = Integer.parseInt(s.toString().trim());
                    if(newRemainder > 20){
                        et_times_label_print.setText("20");
                        return;
                    }else if(newRemainder <= 0){
                        et_times_label_print.setText("1");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Font weight uses SharedPreferencesUtil and is saved right away by clickPrintSize, not on
        // exit.
        String printSize = SharedPreferencesUtil.getString("PRITER_SIZE" ,"普通");
        tv_font_bont.setText(printSize);

        // Paper feed defaults to "5" and is written back only in onDestroy.
        String feed = (String) SharedPreferencesUtils.get("Paper_Feed", "5");
        this.etReduceFeed.setText(feed);
    }

    /**
     * 标签打印方式
     */
    private void clickLabelModel() {
        // Picker for the label print mode with two choices. The chosen string is stored at once,
        // and the format label is updated in the same step so the screen matches the rule that
        // front-desk mode shows only the default format.
        List<String> mOptions1Items = new ArrayList<>();
        mOptions1Items.add("前台打印");
        mOptions1Items.add("本机打印");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = mOptions1Items.get(options1);
            tv_print_way_label_print.setText(tx);
            SharedPreferencesUtils.put("PrintSettingsTipsWay_label", tx);
            if (tx.equals("前台打印")) {
                tv_print_style_label_print.setText("默认格式");
            } else {
                // Switching to device printing shows the last saved label format, defaulting to
                // "货架标签1" like initViews.
                String sp =(String) SharedPreferencesUtils.get("PrintSettingsTipsWay_label_format", "货架标签1");
                tv_print_style_label_print.setText(sp);
            }
        }).build();
        pvOptions.setPicker(mOptions1Items);
        pvOptions.show();
    }


    /**
     * 点击打印提示方式
     */
    private void clickPrintTipsWay(int type) {
        // Shows the three print modes: ask first, print automatically, never print. The chosen
        // display string is passed on unchanged with the caller's code, so these literals are the
        // stored values.
        List<String> mOptions1Items = new ArrayList<>();

        mOptions1Items.add("询问提示");
        mOptions1Items.add("自动打印");
        mOptions1Items.add("禁止打印");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = mOptions1Items.get(options1);
            setPrintTipWay(type, tx);
        }).build();
        pvOptions.setPicker(mOptions1Items);
        pvOptions.show();
    }

    /**
     * 点击打印格式
     */
    private void clickPrintStyle(int type) {
        // Two retail line layouts; only code 0 (retail) is handled by setPrintStyle, so any other
        // code would show the picker but store nothing.
        List<String> mOptions1Items = new ArrayList<>();

        mOptions1Items.add("名称/条码-数量-价格-小计");
        mOptions1Items.add("品名/条码-原价-折扣-数量-单价-金额");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = mOptions1Items.get(options1);
            setPrintStyle(type, tx);
        }).build();
        pvOptions.setPicker(mOptions1Items);
        pvOptions.show();
    }

    /**
     * Stores a picked value for the document selected by type and updates its row. The printer
     * type is read again here, at pick time. Bluetooth, interface and network port all write the
     * plain key, and only cloud writes the "_remote" key, so the three local types share one
     * print-mode setting per document.
     */
    private void setPrintTipWay(int type, String tx) {
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        switch (type) {
            case 0:
                tvRetailPrint.setText(tx);
                if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_retail", tx);
                } else if (printType.equals("网口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_retail", tx);
                } else {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_retail_remote", tx);
                }
                break;
            case 1:
                tvPrintWhole.setText(tx);
                if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_whole", tx);
                } else if (printType.equals("网口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_whole", tx);
                } else {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_whole_remote", tx);
                }
                break;
            case 2:
                tvPrintPurchase.setText(tx);
                if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_purchase", tx);
                } else if (printType.equals("网口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_purchase", tx);
                } else {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_purchase_remote", tx);
                }
                break;
            case 3:
                tvPrintStock.setText(tx);
                if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_stock", tx);
                } else if (printType.equals("网口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_stock", tx);
                } else {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_stock_remote", tx);
                }
                break;
            // The label enable mode and label format (case 5) are stored without regard to printer
            // type.
            case 4:
                tv_label_set.setText(tx);
                SharedPreferencesUtils.put("PrintSettingsTipsWay_label_set", tx);
                break;
            case 5:
                tv_print_style_label_print.setText(tx);
                // Reached from clickLabelFormat and showPopupwindow; the stored format is what
                // initViews and clickLabelModel show when device printing is chosen.
                SharedPreferencesUtils.put("PrintSettingsTipsWay_label_format", tx); //标签打印模板
                break;
            case 6:
                tvPrintRequisition.setText(tx);
                if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_requisition", tx);
                } else if (printType.equals("网口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_requisition", tx);
                } else {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_requisition_remote", tx);
                }
                break;
            case 7:
                tvPrintApply.setText(tx);
                if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_apply", tx);
                } else if (printType.equals("网口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_apply", tx);
                } else {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_apply_remote", tx);
                }
                break;
            case 8:
                tvPrintSend.setText(tx);
                if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_send", tx);
                } else if (printType.equals("网口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_send", tx);
                } else {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_send_remote", tx);
                }
                break;
            case 9:
                tv_print_cashier_reconciliation.setText(tx);
                if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_cash", tx);
                } else if (printType.equals("网口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_cash", tx);
                } else {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_cash_remote", tx);
                }
                break;
            case 10:
                tv_print_stock.setText(tx);
                if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_instock", tx);
                } else if (printType.equals("网口打印")) {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_instock", tx);
                } else {
                    SharedPreferencesUtils.put("PrintSettingsTipsWay_instock_remote", tx);
                }
                break;
            // Unknown codes are ignored, so a caller passing a stepper-only code such as 11
            // changes nothing.
            default:
                break;
        }
    }

    /**
     * Stores the retail layout under the plain key for local types and under the "Yun" key for
     * cloud printing, following the same split as initViews.
     */
    private void setPrintStyle(int type, String tx) {
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (type == 0) {
            tv_print_style_retail.setText(tx);
            if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
                SharedPreferencesUtils.put("PrintPageStyle_retail_productdetail", tx);
            } else if (printType.equals("网口打印")) {
                SharedPreferencesUtils.put("PrintPageStyle_retail_productdetail", tx);
            } else {
                SharedPreferencesUtils.put("PrintPageYunStyle_retail_productdetail", tx);
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down of back, consuming it after saving so the default back
        // handling does not also run; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            savePrintSetInfo();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Changes the printer type after a confirmation dialog. Picking the current type does nothing.
     * On confirm the type string is saved, its label and device name are refreshed, and the
     * Bluetooth choice also resets "MT_API_printNumber" to "1".
     */
    private void clickPrintType() {
        List<String> mOptions1Items = new ArrayList<>();
        mOptions1Items.add("蓝牙打印");
        mOptions1Items.add("云打印");
        mOptions1Items.add("网口打印");
        mOptions1Items.add("接口打印");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = mOptions1Items.get(options1);
            // Compared with the stored value read at pick time, not the text shown, so the check
            // stays right even if the label were out of date.
            if (!tx.equals(SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印"))) {

                        TipsDialogV3 confirmDialog = new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "确认更换打印方式吗?",0, new SureCancelCallBack<String>() {
                            @Override
                            public void sure(String s) {
                                // Only the type label and device name are refreshed; the modes and
                                // counts already on screen stay as loaded, and savePrintSetInfo
                                // later writes the visible counts under the keys of the new type.
                                SharedPreferencesUtil.putString("PRITER_TYPE", tx);
                                tv_print_type.setText(tx);
                                setPrintMachineName();
                                if (tx.equals("蓝牙打印")) {
                                    SharedPreferencesUtils.put("MT_API_printNumber", "1");
                                }
                            }
                            @Override
                            public void cancel() {

                            }
                        });
                        confirmDialog.show();
            }
        }).build();
        pvOptions.setPicker(mOptions1Items);
        pvOptions.show();
    }

    /**
     * Bold or normal print font; the value is written only when it differs from the stored one,
     * defaulting to "普通" (normal).
     */
    private void clickPrintSize() {
        List<String> mOptions1Items = new ArrayList<>();
        mOptions1Items.add("普通");
        mOptions1Items.add("加粗");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx = mOptions1Items.get(options1);
            if (!tx.equals(SharedPreferencesUtil.getString("PRITER_SIZE", "普通"))) {
                tv_font_bont.setText(tx);
                SharedPreferencesUtil.putString("PRITER_SIZE", tx);
            }
        }).build();
        pvOptions.setPicker(mOptions1Items);
        pvOptions.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setPrintMachineName();
    }

    /**
     * Shows the selected device for the current type. Bluetooth shows the saved device name,
     * falling back to its address and then to blank. Interface printing then overrides that with a
     * fixed label when "MACH_TYPE" is "Z_Q", and blank otherwise. Network port shows the IP, and
     * cloud fills both the main and second printer rows from their name-then-address keys.
     */
    public void setPrintMachineName() {
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            String bluetoothEquipmentName = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "");
            if (!TextUtils.isEmpty(bluetoothEquipmentName)) {
                tv_machine_name.setText(bluetoothEquipmentName);
            } else {
                String bluetoothEquipmentAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
                if (!TextUtils.isEmpty(bluetoothEquipmentAddr)) {
                    tv_machine_name.setText(bluetoothEquipmentAddr);
                } else {
                    tv_machine_name.setText("");
                }
            }
            //接口打印
            if (printType.equals("接口打印")) {
                String mac_type = SharedPreferencesUtil.getString("MACH_TYPE", "");
                if ("Z_Q".equals(mac_type)) {
                    tv_machine_name.setText("JICAI(勤智)");
                } else {
                    tv_machine_name.setText("");
                }
            }
        } else if (printType.equals("网口打印")) {
            String ip = SharedPreferencesUtil.getString("IP_ADDRESS", "");
            if (!TextUtils.isEmpty(ip)) {
                tv_machine_name.setText(ip);
            } else {
                tv_machine_name.setText("");
            }
        } else {
            String printEquipmentName = SharedPreferencesUtil.getString(" REMOTE_PRINTER_EQUIPMENT_NAME", "");
            if (!TextUtils.isEmpty(printEquipmentName)) {
                tv_machine_name.setText(printEquipmentName);
            } else {
                String printEquipmentAddr = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
                if (!TextUtils.isEmpty(printEquipmentAddr)) {
                    tv_machine_name.setText(printEquipmentAddr);
                } else {
                    tv_machine_name.setText("");
                }
            }

            // The second cloud printer uses the "_V2" keys and goes to tv_retailDyj, the row
            // initViews shows only for cloud printing.
            String printEquipmentNameV2 = SharedPreferencesUtil.getString(" REMOTE_PRINTER_EQUIPMENT_NAME_V2", "");
            if (!TextUtils.isEmpty(printEquipmentNameV2)) {
                tv_retailDyj.setText(printEquipmentNameV2);
            } else {
                String printEquipmentAddrV2 = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR_V2", "");
                if (!TextUtils.isEmpty(printEquipmentAddrV2)) {
                    tv_retailDyj.setText(printEquipmentAddrV2);
                } else {
                    tv_retailDyj.setText("");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paper feed is saved on every destroy, including after finish() from back, as the trimmed
        // text; an empty field is stored as an empty string, with no clamping to 1 here.
        SharedPreferencesUtils.put("Paper_Feed",etReduceFeed.getText().toString().trim());
    }

    /**
     * Writes all ten copy counts for the current printer type. For each one, an empty or
     * non-positive value is stored as "1" and anything else is stored as typed: "" gives "1", "0"
     * and "-3" give "1", "4" gives "4". Non-numeric text makes Integer.parseInt throw, and that is
     * not caught here. No upper limit is applied; only the reconciliation and label fields are
     * capped, by their watchers.
     */
    private void savePrintSetInfo() {
        String retailTimes = this.retailTimes.getText().toString().trim();
        String printTimesWholesale = this.printTimesWholesale.getText().toString().trim();
        String printTimesPurchase = this.printTimesPurchase.getText().toString().trim();
        String printTimesPrecheck = this.printTimesPrecheck.getText().toString().trim();
        String printTimesRequisition = this.etTimesRequisition.getText().toString().trim();
        String timesApply = this.etTimesApply.getText().toString().trim();
        String timesSend = this.etTimesSend.getText().toString().trim();
        String cashierReconciliationTimes = this.et_times_cashier_reconciliation.getText().toString().trim();
        String times_stock = this.et_times_stock.getText().toString().trim();
        String label_print_times = this.et_times_label_print.getText().toString().trim();

        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        // Bluetooth and interface use the plain retail key; the network port and cloud branches
        // both write "PrintPageCount_retail_remote", matching where initViews reads them.
        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            if (!TextUtils.isEmpty(retailTimes)) {
                if (Integer.parseInt(retailTimes) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_retail", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_retail", retailTimes);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_retail", "1");
            }
        } else if (printType.equals("网口打印")) {
            if (!TextUtils.isEmpty(retailTimes)) {
                if (Integer.parseInt(retailTimes) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_retail_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_retail_remote", retailTimes);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_retail_remote", "1");
            }
        } else {
            if (!TextUtils.isEmpty(retailTimes)) {
                if (Integer.parseInt(retailTimes) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_retail_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_retail_remote", retailTimes);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_retail_remote", "1");
            }
        }

        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            if (!TextUtils.isEmpty(printTimesWholesale)) {
                if (Integer.parseInt(printTimesWholesale) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_whole", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_whole", printTimesWholesale);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_whole", "1");
            }
        } else if (printType.equals("网口打印")) {
            if (!TextUtils.isEmpty(printTimesWholesale)) {
                if (Integer.parseInt(printTimesWholesale) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_whole_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_whole_remote", printTimesWholesale);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_whole_remote", "1");
            }
        } else {
            if (!TextUtils.isEmpty(printTimesWholesale)) {
                if (Integer.parseInt(printTimesWholesale) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_whole_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_whole_remote", printTimesWholesale);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_whole_remote", "1");
            }
        }

        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            if (!TextUtils.isEmpty(printTimesPurchase)) {
                if (Integer.parseInt(printTimesPurchase) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_purchase", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_purchase", printTimesPurchase);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_purchase", "1");
            }
        } else if (printType.equals("网口打印")) {
            if (!TextUtils.isEmpty(printTimesPurchase)) {
                if (Integer.parseInt(printTimesPurchase) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_purchase_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_purchase_remote", printTimesPurchase);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_purchase_remote", "1");
            }
        } else {
            if (!TextUtils.isEmpty(printTimesPurchase)) {
                if (Integer.parseInt(printTimesPurchase) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_purchase_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_purchase_remote", printTimesPurchase);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_purchase_remote", "1");
            }
        }

        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            if (!TextUtils.isEmpty(printTimesPrecheck)) {
                if (Integer.parseInt(printTimesPrecheck) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_stock", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_stock", printTimesPrecheck);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_stock", "1");
            }
        } else if (printType.equals("网口打印")) {
            if (!TextUtils.isEmpty(printTimesPrecheck)) {
                if (Integer.parseInt(printTimesPrecheck) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_stock_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_stock_remote", printTimesPrecheck);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_stock_remote", "1");
            }
        } else {
            if (!TextUtils.isEmpty(printTimesPrecheck)) {
                if (Integer.parseInt(printTimesPrecheck) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_stock_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_stock_remote", printTimesPrecheck);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_stock_remote", "1");
            }
        }

        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            if (!TextUtils.isEmpty(printTimesRequisition)) {
                if (Integer.parseInt(printTimesRequisition) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_requisition", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_requisition", printTimesRequisition);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_requisition", "1");
            }
        } else if (printType.equals("网口打印")) {
            if (!TextUtils.isEmpty(printTimesRequisition)) {
                if (Integer.parseInt(printTimesRequisition) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_requisition_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_requisition_remote", printTimesRequisition);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_requisition_remote", "1");
            }
        } else {
            if (!TextUtils.isEmpty(printTimesRequisition)) {
                if (Integer.parseInt(printTimesRequisition) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_requisition_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_requisition_remote", printTimesRequisition);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_requisition_remote", "1");
            }
        }

        // Apply and send use the same key in all three branches, so their counts are shared across
        // every printer type.
        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            if (!TextUtils.isEmpty(timesApply)) {
                if (Integer.parseInt(timesApply) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_apply", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_apply", timesApply);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_apply", "1");
            }
        } else if (printType.equals("网口打印")) {
            if (!TextUtils.isEmpty(timesApply)) {
                if (Integer.parseInt(timesApply) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_apply", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_apply", timesApply);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_apply", "1");
            }
        } else {
            if (!TextUtils.isEmpty(timesApply)) {
                if (Integer.parseInt(timesApply) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_apply", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_apply", timesApply);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_apply", "1");
            }
        }

        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            if (!TextUtils.isEmpty(timesSend)) {
                if (Integer.parseInt(timesSend) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_send", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_send", timesSend);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_send", "1");
            }
        } else if (printType.equals("网口打印")) {
            if (!TextUtils.isEmpty(timesSend)) {
                if (Integer.parseInt(timesSend) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_send", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_send", timesSend);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_send", "1");
            }
        } else {
            if (!TextUtils.isEmpty(timesSend)) {
                if (Integer.parseInt(timesSend) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_send", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_send", timesSend);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_send", "1");
            }
        }

        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            if (!TextUtils.isEmpty(cashierReconciliationTimes)) {
                if (Integer.parseInt(cashierReconciliationTimes) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_cash", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_cash", cashierReconciliationTimes);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_cash", "1");
            }
        } else if (printType.equals("网口打印")) {
            if (!TextUtils.isEmpty(cashierReconciliationTimes)) {
                if (Integer.parseInt(cashierReconciliationTimes) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_cash_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_cash_remote", cashierReconciliationTimes);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_cash_remote", "1");
            }
        } else {
            if (!TextUtils.isEmpty(cashierReconciliationTimes)) {
                if (Integer.parseInt(cashierReconciliationTimes) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_cash_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_cash_remote", cashierReconciliationTimes);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_cash_remote", "1");
            }
        }

        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            if (!TextUtils.isEmpty(times_stock)) {
                if (Integer.parseInt(times_stock) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_instock", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_instock", times_stock);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_instock", "1");
            }
        } else if (printType.equals("网口打印")) {
            if (!TextUtils.isEmpty(times_stock)) {
                if (Integer.parseInt(times_stock) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_instock_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_instock_remote", times_stock);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_instock_remote", "1");
            }
        } else {
            if (!TextUtils.isEmpty(times_stock)) {
                if (Integer.parseInt(times_stock) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_instock_remote", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_instock_remote", times_stock);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_instock_remote", "1");
            }
        }

        // Label counts go to "PrintPageCount_label" for Bluetooth/interface and to
        // "PrintPageCount_Label" otherwise; initViews reads the same split.
        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            if (!TextUtils.isEmpty(label_print_times)) {
                if (Integer.parseInt(label_print_times) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_label", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_label", label_print_times);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_label", "1");
            }
        } else if (printType.equals("网口打印")) {
            if (!TextUtils.isEmpty(label_print_times)) {
                if (Integer.parseInt(label_print_times) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_Label", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_Label", label_print_times);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_Label", "1");
            }
        } else {
            if (!TextUtils.isEmpty(label_print_times)) {
                if (Integer.parseInt(label_print_times) <= 0) {
                    SharedPreferencesUtils.put("PrintPageCount_Label", "1");
                } else {
                    SharedPreferencesUtils.put("PrintPageCount_Label", label_print_times);
                }
            } else {
                SharedPreferencesUtils.put("PrintPageCount_Label", "1");
            }
        }
    }

    /**
     * 增加次数
     */
    private void clickAddCount(int viewId) {
        switch (viewId) {
            case 0:
                String times_retail = retailTimes.getText().toString().trim();
                if (!TextUtils.isEmpty(times_retail)) {
                    int times = Integer.parseInt(times_retail);
                    retailTimes.setText(times + 1 + "");
                } else {
                    retailTimes.setText("1");
                }
                break;
            case 1:
                String times_whole = printTimesWholesale.getText().toString().trim();
                if (!TextUtils.isEmpty(times_whole)) {
                    int times = Integer.parseInt(times_whole);
                    printTimesWholesale.setText(times + 1 + "");
                } else {
                    printTimesWholesale.setText("1");
                }
                break;
            case 2:
                String times_purchase = printTimesPurchase.getText().toString().trim();
                if (!TextUtils.isEmpty(times_purchase)) {
                    int times = Integer.parseInt(times_purchase);
                    printTimesPurchase.setText(times + 1 + "");
                } else {
                    printTimesPurchase.setText("1");
                }
                break;
            case 3:
                String times_pre_check = printTimesPrecheck.getText().toString().trim();
                if (!TextUtils.isEmpty(times_pre_check)) {
                    int times = Integer.parseInt(times_pre_check);
                    printTimesPrecheck.setText(times + 1 + "");
                } else {
                    printTimesPrecheck.setText("1");
                }
                break;
            case 5:
                String times_requisition = etTimesRequisition.getText().toString().trim();
                if (!TextUtils.isEmpty(times_requisition)) {
                    int times = Integer.parseInt(times_requisition);
                    etTimesRequisition.setText(times + 1 + "");
                } else {
                    etTimesRequisition.setText("1");
                }
                break;
            case 6:
                String times_apply = etTimesApply.getText().toString().trim();
                if (!TextUtils.isEmpty(times_apply)) {
                    int times = Integer.parseInt(times_apply);
                    etTimesApply.setText(times + 1 + "");
                } else {
                    etTimesApply.setText("1");
                }
                break;
            case 7:
                String times_send = etTimesSend.getText().toString().trim();
                if (!TextUtils.isEmpty(times_send)) {
                    int times = Integer.parseInt(times_send);
                    etTimesSend.setText(times + 1 + "");
                } else {
                    etTimesSend.setText("1");
                }
                break;
            case 8:
                String cashier_reconciliation_times = et_times_cashier_reconciliation.getText().toString().trim();
                if (!TextUtils.isEmpty(cashier_reconciliation_times)) {
                    int times = Integer.parseInt(cashier_reconciliation_times);
                    // Increments only up to 8, so 8 becomes 9 and a 9 stays at 9.
                    if(times <= 8){
                        et_times_cashier_reconciliation.setText(times + 1 + "");
                    }
                } else {
                    et_times_cashier_reconciliation.setText("1");
                }
                break;
            case 9:
                String times_stock = et_times_stock.getText().toString().trim();
                if (!TextUtils.isEmpty(times_stock)) {
                    int times = Integer.parseInt(times_stock);
                    et_times_stock.setText(times + 1 + "");
                } else {
                    et_times_stock.setText("1");
                }
                break;
            case 10:
                String label_times_labelPrint = et_times_label_print.getText().toString().trim();
                if (!TextUtils.isEmpty(label_times_labelPrint)) {
                    int times = Integer.parseInt(label_times_labelPrint);
                    // Increments only up to 19, so the label count never goes past the watcher's
                    // limit of 20.
                    if(times <= 19){
                        et_times_label_print.setText(times + 1+ "");
                    }
                } else {
                    et_times_label_print.setText("1");
                }
                break;
            case 11:
                String feed = etReduceFeed.getText().toString().trim();
                if (!TextUtils.isEmpty(feed)) {
                    int times = Integer.parseInt(feed);
                    // Paper feed has no text watcher; this check only caps stepping, and a typed
                    // value above 20 is kept.
                    if(times <= 19){
                        etReduceFeed.setText(times + 1+ "");
                    }
                } else {
                    etReduceFeed.setText("1");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 减少次数
     */
    private void clickReduceCount(int viewId) {
        switch (viewId) {
            case 0:
                String times_retail = retailTimes.getText().toString().trim();
                if (!TextUtils.isEmpty(times_retail)) {
                    int times = Integer.parseInt(times_retail);
                    if (times > 1) {
                        retailTimes.setText(times - 1 + "");
                    }
                }
                break;
            case 1:
                String times_whole = printTimesWholesale.getText().toString().trim();
                if (!TextUtils.isEmpty(times_whole)) {
                    int times = Integer.parseInt(times_whole);
                    if (times > 1) {
                        printTimesWholesale.setText(times - 1 + "");
                    }
                }
                break;
            case 2:
                String times_purchase = printTimesPurchase.getText().toString().trim();
                if (!TextUtils.isEmpty(times_purchase)) {
                    int times = Integer.parseInt(times_purchase);
                    if (times > 1) {
                        printTimesPurchase.setText(times - 1 + "");
                    }
                }
                break;
            case 3:
                String times_precheck = printTimesPrecheck.getText().toString().trim();
                if (!TextUtils.isEmpty(times_precheck)) {
                    int times = Integer.parseInt(times_precheck);
                    if (times > 1) {
                        printTimesPrecheck.setText(times - 1 + "");
                    }
                }
                break;
            case 5:
                String times_requisition = etTimesRequisition.getText().toString().trim();
                if (!TextUtils.isEmpty(times_requisition)) {
                    int times = Integer.parseInt(times_requisition);
                    if (times > 1) {
                        etTimesRequisition.setText(times - 1 + "");
                    }
                }
                break;
            case 6:
                String times_apply = etTimesApply.getText().toString().trim();
                if (!TextUtils.isEmpty(times_apply)) {
                    int times = Integer.parseInt(times_apply);
                    if (times > 1) {
                        etTimesApply.setText(times - 1 + "");
                    }
                }
                break;
            case 7:
                String times_send = etTimesSend.getText().toString().trim();
                if (!TextUtils.isEmpty(times_send)) {
                    int times = Integer.parseInt(times_send);
                    if (times > 1) {
                        etTimesSend.setText(times - 1 + "");
                    }
                }
                break;
            case 8:
                String cashier_reconciliation_times = et_times_cashier_reconciliation.getText().toString().trim();
                if (!TextUtils.isEmpty(cashier_reconciliation_times)) {
                    int times = Integer.parseInt(cashier_reconciliation_times);
                    if (times > 1) {
                        et_times_cashier_reconciliation.setText(times - 1 + "");
                    }
                }
                break;
            case 9:
                String times_stock = et_times_stock.getText().toString().trim();
                if (!TextUtils.isEmpty(times_stock)) {
                    int times = Integer.parseInt(times_stock);
                    if (times > 1) {
                        et_times_stock.setText(times - 1 + "");
                    }
                }
                break;
            case 10:
                String times_label_print = et_times_label_print.getText().toString().trim();
                if (!TextUtils.isEmpty(times_label_print)) {
                    int times = Integer.parseInt(times_label_print);
                    if (times > 1) {
                        et_times_label_print.setText(times - 1 + "");
                    }
                }
                break;
            case 11:
                String feed = etReduceFeed.getText().toString().trim();
                if (!TextUtils.isEmpty(feed)) {
                    int times = Integer.parseInt(feed);
                    if (times > 1) {
                        etReduceFeed.setText(times - 1 + "");
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Refreshes every style label from storage without checking the printer type, so retail always
     * shows the plain key's value and never the cloud "Yun" one. The label format here defaults to
     * an empty string rather than the "货架标签1" used in initViews.
     */
    public void setPrintStyle(){
        String printStyleRetail = (String) SharedPreferencesUtils.get("PrintPageStyle_retail_productdetail", "名称/条码-数量-价格-小计");
        String printStyleWholesaleName = (String) SharedPreferencesUtils.get("PrintPageStyle_whole_remote_name", "");
        String printStyleWholesaleOrderName =(String)  SharedPreferencesUtils.get("PrintPageStyle_whole_remote_order_name", "");
        String printStyleWholesaleRefName =(String)  SharedPreferencesUtils.get("PrintPageStyle_whole_remote_ref_name", "");

        String printStylePurchaseName =(String)  SharedPreferencesUtils.get("PrintPageStyle_purchase_remote_name", "");
        String printStylePurchaseOrderName =(String)  SharedPreferencesUtils.get("PrintPageStyle_purchase_remote_order_name", "");
        String printStylePurchaseRefName =(String)  SharedPreferencesUtils.get("PrintPageStyle_purchase_remote_ref_name", "");

        String printStylePreCheckName =(String)  SharedPreferencesUtils.get("PrintPageStyle_stock_remote_name", "");
        String printStyleLabelName =(String)  SharedPreferencesUtils.get("PrintSettingsTipsWay_label_format", "");
        String printStyleRequisitionName =(String)  SharedPreferencesUtils.get("PrintPageStyle_requisition_remote_name", "");
        String printStyleApplyName =(String)  SharedPreferencesUtils.get("PrintPageStyle_apply_remote_name", "");
        String printStyleSendName =(String)  SharedPreferencesUtils.get("PrintPageStyle_send_remote_name", "");


        tv_print_style_retail.setText(printStyleRetail);
        tv_print_style_wholesale.setText(printStyleWholesaleName);
        tv_print_style_wholesale_order.setText(printStyleWholesaleOrderName);
        tv_print_style_wholesale_1.setText(printStyleWholesaleRefName);
        tv_print_style_pre_check.setText(printStylePreCheckName);
        tv_print_style_purchase.setText(printStylePurchaseName);
        tv_print_style_purchase_order.setText(printStylePurchaseOrderName);
        tv_print_style_purchase_1.setText(printStylePurchaseRefName);
        tv_print_style_label_print.setText(printStyleLabelName);
        tvPrintStyleRequisition.setText(printStyleRequisitionName);
        tvPrintStyleApply.setText(printStyleApplyName);
        tvPrintStyleSend.setText(printStyleSendName);


    }
    /**
     * Picker of twenty label layouts for device-side label printing. The chosen string is saved
     * as-is through setPrintTipWay (code 5), so renaming an entry changes the stored value and no
     * longer matches formats saved earlier.
     */
    private void clickLabelFormat(int type) {
        List<String> mOptions1Items = new ArrayList<>();
        mOptions1Items.add("货架标签1");
        mOptions1Items.add("货架标签2");
        mOptions1Items.add("货架标签3");
        mOptions1Items.add("货架标签(含门店名)");
        mOptions1Items.add("货架标签(店名-会员价)");
        mOptions1Items.add("标签样式1(40*30)");
        mOptions1Items.add("标签样式2(40*30)");
        mOptions1Items.add("芯烨(40*30)");
        mOptions1Items.add("芯烨-货号(40*30)");
        mOptions1Items.add("芯烨XB-420B(40*30)");
        mOptions1Items.add("40X30");
        mOptions1Items.add("30X20");
        mOptions1Items.add("40X30 (反向)");
        mOptions1Items.add("50X30");
        mOptions1Items.add("60X40");
        mOptions1Items.add("70X30");
        mOptions1Items.add("黑标纸(71X38)");
        mOptions1Items.add("70X38");
        mOptions1Items.add("70X38 (反向)");
        mOptions1Items.add("70X30 (反向)");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = mOptions1Items.get(options1);
            setPrintTipWay(type, tx);
        }).build();
        pvOptions.setPicker(mOptions1Items);
        pvOptions.show();
    }


}
