/*
 * Binds once to the Sunmi printer service through InnerPrinterManager and prints product labels
 * with it. initSunmiPrinterService starts the bind, and the callback stores or clears the service
 * in sunmiPrinterService. printMultiLabel checks that field and shows the user a toast instead of
 * printing when it is null. Each label is framed by labelLocate and labelOutput, with the text and
 * barcode commands between them.
 */
package com.jalrevo.util;

import android.content.Context;
import android.os.RemoteException;

import com.jalrevo.module.ProductResultBean;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

/**
 * The Sunmi built-in printer through the Sunmi printer library (InnerPrinterManager): bound once
 * at start-up, used for label printing.
 */
public class SunmiPrintHelper {

    /** Code128, as the Sunmi barcode call numbers it. */
    private static final int BARCODE_CODE128 = 8;
    private static final int BARCODE_HEIGHT = 60;
    private static final int BARCODE_WIDTH = 2;
    /** Barcode text printed under the bars. */
    private static final int TEXT_BELOW = 2;

    private static final SunmiPrintHelper INSTANCE = new SunmiPrintHelper();

    private SunmiPrinterService sunmiPrinterService;

    private final InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {
        @Override
        protected void onConnected(SunmiPrinterService service) {
            sunmiPrinterService = service;
        }

        @Override
        protected void onDisconnected() {
            sunmiPrinterService = null;
        }
    };

    private SunmiPrintHelper() {
    }

    public static SunmiPrintHelper getInstance() {
        return INSTANCE;
    }

    public void initSunmiPrinterService(Context context) {
        try {
            // A false return and an exception are both only logged; sunmiPrinterService stays
            // null, so later printing shows the not-connected toast.
            if (!InnerPrinterManager.getInstance().bindService(context, innerPrinterCallback)) {
                LogUtils.e("SunmiPrintHelper: 打印服务绑定失败");
            }
        } catch (InnerPrinterException e) {
            LogUtils.e("SunmiPrintHelper--->>>" + e);
        }
    }

    /**
     * Prints qty labels (a part count is rounded up), each with the product name, the sell price
     * and the barcode.
     */
    public void printMultiLabel(double qty, ProductResultBean bean) {
        if (sunmiPrinterService == null) {
            ToastUtils.showMessage("打印服务未连接");
            return;
        }
        String name = StringUtils.isNotBlank(bean.getProductname()) ? bean.getProductname() : bean.getName();
        // For example, qty 2.3 gives 3 labels, while 0 or a negative qty gives 0 and nothing is
        // printed.
        int count = (int) Math.ceil(qty);
        try {
            for (int i = 0; i < count; i++) {
                // labelLocate moves to the start of a label and labelOutput feeds it out, so each
                // pass of the loop fills exactly one label; with null callbacks no per-command
                // result is reported.
                sunmiPrinterService.labelLocate();
                sunmiPrinterService.printText(name + "\n", null);
                // Formatted by getEndPrice2, so a sell price of 15.5 prints as ￥15.50.
                sunmiPrinterService.printText("￥" + UIUtils.getEndPrice2(bean.getSellprice()) + "\n", null);
                if (StringUtils.isNotBlank(bean.getBarcode())) {
                    sunmiPrinterService.printBarCode(bean.getBarcode(), BARCODE_CODE128, BARCODE_HEIGHT,
                            BARCODE_WIDTH, TEXT_BELOW, null);
                }
                sunmiPrinterService.labelOutput();
            }
        } catch (RemoteException e) {
            LogUtils.e("SunmiPrintHelper printMultiLabel--->>>" + e);
        }
    }
}
