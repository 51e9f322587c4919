/*
 * Holds one process-wide connection to a POS device service and uses its printer and scanner
 * interfaces. connectPrinterService starts and binds the service with the application context.
 * Once the binding connects, the printer and scanner handles are fetched from it, and isConnect
 * reports whether a printer handle is set. The print methods queue text, QR codes or line feeds on
 * the printer and call start with a shared callback. That callback toasts the status code and
 * closes the printer after code 0.
 */
package com.jalrevo.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.meituan.pos.holygrail.sdk.IDeviceService;
import com.meituan.pos.holygrail.sdk.printer.IPrinter;
import com.meituan.pos.holygrail.sdk.printer.PrintCallback;
import com.meituan.pos.holygrail.sdk.scanner.IScanner;
import com.sunmi.printerhelper.utils.PrinterCallback;

import java.io.UnsupportedEncodingException;
import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;

/**
 * 美团打印
 */
public class MeiTuanUtil {
    private  Context context;
    private static final String SERVICE＿PACKAGE= "com.centerm.mtsdk";

    private static final String SERVICE＿ACTION= "meituan_pos_device_service";

    /**
     * Eagerly created singleton. The private constructor makes getInstance the only way in, so
     * every caller shares printDev and scannerDev.
     */
    private static MeiTuanUtil mAidlUtil=new MeiTuanUtil();

    /**
     * Static, and reassigned on every connect and disconnect; the instance fields printDev and
     * scannerDev are not reset on disconnect.
     */
    public static IDeviceService deviceService=null;
    public IPrinter printDev=null;
    public IScanner scannerDev = null;

    private MeiTuanUtil(){}

    public static MeiTuanUtil getInstance(){
        return mAidlUtil;
    }
    //连接并绑定设备
    public  void  connectPrinterService(Context mcontext) {
        // The stored application context is what initPrinter's toast uses, so that field stays
        // null until this method runs.
        context=mcontext.getApplicationContext();
        Intent intent = new Intent();
        intent.setPackage(SERVICE＿PACKAGE);
        intent.setAction(SERVICE＿ACTION);
        // The service is started as well as bound, and the intent names an explicit package as
        // binding requires. A false result from bindService is only logged, and the handles stay
        // null.
        mcontext.getApplicationContext().startService(intent);
        boolean bindsuccess=mcontext.getApplicationContext().bindService(intent,connService, Context.BIND_AUTO_CREATE);
        if(!bindsuccess){
            WriteErrorLogUtils.writeErrorLog(null, "", "美团-MeiTuanUtil-绑定失败", "【ERROR】SDK绑定失败");
        }
    }
    public void onDeviceConnected( IDeviceService deviceService) {
        try {
            // Both handles come from the same device service. A failure is only printed and leaves
            // any handle not yet assigned unchanged.
            scannerDev = IScanner.Stub.asInterface(deviceService.getScanner());
            printDev = IPrinter.Stub.asInterface(deviceService.getPrinter());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public boolean isConnect() {
        return (null != printDev);
    }
    private ServiceConnection connService=new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("MeiTuanDevice", "onServiceDisconnected");
            deviceService=null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
            Log.d("MeiTuanDevice", "onServiceConnected");
            // Android delivers this callback on the main thread some time after bindService
            // returns, so printing before it arrives finds printDev null.
            deviceService= IDeviceService.Stub.asInterface(serviceBinder);
            if (null != deviceService) {
                onDeviceConnected(deviceService);
            }
        }
    };

    private int[] darkness={1536,1280,1024,768,512,256,0,65535,65279,65023,64767,64511,64255};
    /**
     * Adapts a PrinterCallback to the ICallback binder interface. Only string results are
     * forwarded; run results and raised exceptions are dropped.
     */
    public  ICallback generateCB(final PrinterCallback printerCallback) {
        return new ICallback.Stub(){
            @Override
            public void onRunResult(boolean isSuccess) throws RemoteException {
            }
            @Override
            public void onReturnString(String result) throws RemoteException {
                printerCallback. onReturnString(result);
            }
            @Override
            public void onRaiseException(int code, String msg)
                    throws RemoteException {
            }
        } ;
    }
    public void initPrinter(){
        // The toast needs the context set by connectPrinterService.
        if(this.printDev==null){
            Toast.makeText(context,"服务已断开！",Toast.LENGTH_LONG).show();
            return ;
        }
        try {
            printDev.addText(0,2,1,"");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }
    public void printQr(String data,int modulesize,int errorlevel){
        // The handle is read through getPrintDev each time; when it is null, the method only shows
        // a toast and queues nothing.
        if(getPrintDev()!=null){
            try{
                getPrintDev().addText(0,2,1,"二维码测试");
                getPrintDev().addAlignedQRCode(2,200,"https://baijiahao.baidu.com/s?id=1747754641382977744");
                getPrintDev().start(printCallback);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        else{
            ToastUtils.showMessage("打印设备异常");
        }
    }
    public void printBitmap(Bitmap bitmap){
        if(getPrintDev()!=null){
            try{
                getPrintDev().addText(0,2,1,"二维码测试");
                getPrintDev().addAlignedQRCode(1,200,"https://baijiahao.baidu.com/s?id=1747754641382977744");
                getPrintDev().addAlignedQRCode(2,200,"https://baijiahao.baidu.com/s?id=1747754641382977744");
                getPrintDev().addAlignedQRCode(3,200,"https://baijiahao.baidu.com/s?id=1747754641382977744");
                ToastUtils.showMessage("准备开始打印");
                getPrintDev().start(printCallback);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        else{
            ToastUtils.showMessage("打印设备异常");
        }
    }
    public  void print3Line(){
        if(getPrintDev()!=null){
            try{
                // Queues three line feeds but does not call start itself.
                getPrintDev().addLineFeed(3);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        else{
            ToastUtils.showMessage("打印设备异常");
        }
    }
    private PrintCallback printCallback=new PrintCallback.Stub() {
        @Override
        public void onFinish(int code) throws RemoteException {
            //通过回调的code了解打印机状态码
            ToastUtils.showMessage("打印状态码："+code);
            // Only code 0 closes the printer. The listed error codes, and any other code, only
            // toast a message and leave the printer open.
            switch(code) {
                case 0:
                    ToastUtils.showMessage( "打印结束");
                    try{
                        getPrintDev().close();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                case 107001:
                    ToastUtils.showMessage( "打印机低电量");
                    break;
                case 107003:
                    ToastUtils.showMessage( "打印机缺纸");
                    break;
                case 107005:
                    ToastUtils.showMessage( "打印机过热");
                    break;
                default:
                    ToastUtils.showMessage( "打印机状态未知");
                    break;
            }
        }
    };
    public void sendRawData(byte[] data,boolean endflag){
        if(getPrintDev()!=null){
            try {
                // The bytes are decoded as GB2312 and sent as a single text item. With endflag
                // false the text stays queued and nothing starts.
                String s=new String(data,"gb2312");
                Log.d("美团打印：",s);
                getPrintDev().addText(0,2,1,s);
                if(endflag){
                    getPrintDev().start(printCallback);
                }
            }catch (RemoteException | UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        else{
            ToastUtils.showMessage("打印设备异常");
        }
    }
    public void sendRawData(List<byte[]> datas){
        if(getPrintDev()!=null){
            try {
                StringBuilder sb=new StringBuilder();
                // Each array is decoded on its own, so a two-byte character must not be split
                // across arrays. The joined text goes out as one item, and printing always starts.
                for (int i = 0; i < datas.size(); i++) {
                    String s=new String(datas.get(i),"gb2312");
                    sb.append(s);
                }
                Log.d("美团打印：",sb.toString());
                getPrintDev().addText(0,2,1,sb.toString());
                getPrintDev().start(printCallback);
            }catch (RemoteException | UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        else{
            ToastUtils.showMessage("打印设备异常");
        }
    }
    public void lineWrap(int line) {
        try {
            // No null check here: a missing printer throws inside the try and is only printed,
            // without the toast the other methods show.
            getPrintDev().addLineFeed(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public  IPrinter getPrintDev() {
        return printDev;
    }

}
