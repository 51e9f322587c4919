/*
 * Wraps a bound printer service behind one eagerly created, shared instance. connectPrinterService
 * binds by package and action. The connection object stores the remote interface in mIPos when the
 * platform reports the connection and clears it on disconnect. Each print method forwards to that
 * interface with a shared callback that only logs results, and returns without printing while
 * mIPos is null, so calls made before the asynchronous bind completes are dropped. printSelf
 * queues a fixed test receipt on a pool thread; the other methods run on the caller's thread.
 */
package com.jalrevo.ipos;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.jalrevo.ipos.printertestdemo.ThreadPoolManager;
import com.jalrevo.util.ToastUtils;
import com.iposprinter.iposprinterservice.IPosPrinterCallback;
import com.iposprinter.iposprinterservice.IPosPrinterService;

public class IPosAidlPrintUtil {
    /**
     * Created at class load. The private constructor leaves getInstance as the only way in, so all
     * callers share mIPos and callback.
     */
    private static IPosAidlPrintUtil IPosUtil = new IPosAidlPrintUtil();
    private Context context;
    private static final String SERVICE＿PACKAGE = "com.iposprinter.iposprinterservice";
    private static final String SERVICE＿ACTION = "com.iposprinter.iposprinterservice.IPosPrintService";
    private static final String TAG = "IPosPrinterTestDemo";

    /**
     * Holds the last status read: 0 until getPrinterStatus succeeds, and unchanged when a remote
     * call throws RemoteException.
     */
    private int printerStatus = 0;

    private IPosPrinterService mIPos = null;
    private IPosPrinterCallback callback = null;

    /* 打印服务连接桥 */
    private ServiceConnection connectService =  new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Called on the main thread once the bind completes, not during bindService, so mIPos
            // is still null right after connectPrinterService returns.
            mIPos = IPosPrinterService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mIPos = null;
        }
    };

    private IPosAidlPrintUtil() {

    }

    public static IPosAidlPrintUtil getInstance() {
        return IPosUtil;
    }

    public void connectPrinterService(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        // The callback is replaced on every connect, and calls made afterwards pass the new one.
        callback = new IPosPrinterCallback.Stub() {
            @Override
            public void onRunResult(final boolean isSuccess) throws RemoteException {
                Log.i(TAG, "result:" + isSuccess + "\n");
            }
            @Override
            public void onReturnString(final String value) throws RemoteException {
                Log.i(TAG, "result:" + value + "\n");
            }
        };
        Intent intent=new Intent();
        intent.setPackage(SERVICE＿PACKAGE);
        intent.setAction(SERVICE＿ACTION);
        // BIND_AUTO_CREATE starts the service if needed. Setting the package makes the intent
        // explicit, which bindService requires on newer Android versions.
        context.getApplicationContext().bindService(intent, connectService, context.BIND_AUTO_CREATE);
    }

    public void disconnectPrinterService(Context context) {
        // Unbinds only after a connection was reported; if mIPos was never set or was already
        // cleared, nothing is unbound.
        if (mIPos != null) {
            context.getApplicationContext().unbindService(connectService);
            mIPos = null;
        }
    }

    public int getPrinterStatus() {
        Log.i(TAG, "***** printerStatus"  + printerStatus);
        try {
            // Updates the cached field as well as returning the value.
            printerStatus = mIPos.getPrinterStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "#### printerStatus"  + printerStatus);
        return printerStatus;
    }

    public void printerInit() {
        try {
            if (mIPos == null) {
                ToastUtils.showMessage("初始化失败");
                return ;
            }
            mIPos.printerInit(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printSelf() {
        // The whole sequence runs on a pool thread, so printSelf returns before printing, and the
        // calls inside keep this fixed order.
        ThreadPoolManager.getInstance().executeTask((new Runnable() {
            @Override
            public void run() {
                try {
                    if(mIPos == null) {
                        ToastUtils.showMessage("打印机连接失败");
                        return;
                    }
                    mIPos.PrintSpecFormatText("开启打印测试\n", "ST", 32, 1, callback);
                    mIPos.printSpecifiedTypeText("   打印机自检\n", "ST", 48, callback);
                    mIPos.printBlankLines(1, 8, callback);
                    mIPos.printSpecifiedTypeText("   打印机正常\n", "ST", 48, callback);
                    mIPos.printBlankLines(1, 8, callback);
                    mIPos.printSpecifiedTypeText("        欢迎使用\n", "ST", 32, callback);
                    // Ends the job with printerPerformPrint, passing 160 as its feedlines value;
                    // printSelf2 leaves this step out.
                    mIPos.printerPerformPrint(160, callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Uses the same texts as printSelf but without the blank lines or the final
     * printerPerformPrint. It runs on the caller's thread and shows no toast when the service is
     * missing.
     */
    public void printSelf2() {
        try {
            if(mIPos == null) {
                return;
            }
            mIPos.PrintSpecFormatText("开启打印测试\n", "ST", 32, 1, callback);
            mIPos.printSpecifiedTypeText("   打印机自检\n", "ST", 48, callback);
            mIPos.printSpecifiedTypeText("   打印机正常\n", "ST", 48, callback);
            mIPos.printSpecifiedTypeText("        欢迎使用\n", "ST", 32, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printSpecFormatText(String text, int fontsize, int alignment) {
        try {
            if (mIPos == null) {
                ToastUtils.showMessage("打印服务已断开");
                return ;
            }
            // The font name is fixed to "ST"; only text, size and alignment come from the caller.
            mIPos.PrintSpecFormatText(text, "ST", fontsize, alignment, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private, like printerPerformPrint, so only classes in this package can call it.
     */
    void printSpecifiedTypeText(String text, int fontsize) {
        try {
            if(mIPos == null) {
                return;
            }
            mIPos.printSpecifiedTypeText(text, "ST", fontsize, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setPrinterPrintFontSize(int fontsize) {
        try {
            if(mIPos == null) {
                return;
            }
            mIPos.setPrinterPrintFontSize(fontsize, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printBlankLines(int lines, int height) {
        try {
            if (mIPos == null) {
                return;
            }
            mIPos.printBlankLines(lines, height, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign, int isContinuousPrint) {
        try {
            if (mIPos == null) {
                return;
            }
            // The arrays and the flag are forwarded as given, with no checks here.
            mIPos.printColumnsText(colsTextArr, colsWidthArr, colsAlign, isContinuousPrint, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setPrinterPrintAlignment(int alignment) {
        try {
            if (mIPos == null) {
                return;
            }
            mIPos.setPrinterPrintAlignment(alignment, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printerFeedLines(int lines) {
        try {
            if (mIPos == null) {
                return;
            }
            mIPos.printerFeedLines(lines, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private; feedlines is forwarded as given, as printSelf does with 160.
     */
    void printerPerformPrint(int feedlines) {
        try {
            if(mIPos == null) {
                return;
            }
            mIPos.printerPerformPrint(feedlines, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
