/*
 * Sends label and byte print jobs to a printer over either a Bluetooth RFCOMM socket or a TCP
 * socket, through one process-wide singleton. Both connection paths store their stream in the same
 * static outputStream and set the same isConnection flag, so every print call writes to whichever
 * connection was opened last. Call setAddress before ping, or setNetAddress before ConentNet; the
 * connects run on the RxJava io scheduler and report back on the main thread. Product labels go
 * from sendLayblePrint to sendPrint, which maps the saved label format to a size index, then to
 * setDefault_Label_Size, which builds TSPL commands and writes them through printForHMTLable.
 */
package com.jalrevo.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;
import android.util.Log;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ProductResultBean;
import com.mht.print.sdk.TsplCommand;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙连接打印
 *
 */
public class BtPrintUtilsV2 {
    /**
     * Set only by setNetAddress and dereferenced at the start of ConentNet, so ConentNet needs
     * setNetAddress to have run first.
     */
    public YunBaseActivity mContext;

    /**
     * Passed to createRfcommSocketToServiceRecord in ping as the service record to connect to.
     */
    private static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Static, like outputStream, so disConnect can reach it without an instance; ping replaces it
     * on each call.
     */
    private static BluetoothSocket bluetoothSocket = null;
    /**
     * Shared by the Bluetooth and TCP paths; ping and ConentNet each overwrite it, and every print
     * method writes to it.
     */
    private static OutputStream outputStream = null;
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Stays null until setAddress succeeds; ping dereferences it without a check.
     */
    private BluetoothDevice device = null;
    /**
     * One flag for both transports: set true by a successful ping or ConentNet, cleared by
     * disConnect, a failed ConentNet or disConnetNet.
     */
    private boolean isConnection = false;

    private String IpAddress = "";
    /**
     * Kept as text and parsed with Integer.parseInt in ConentNet; a non-numeric port throws inside
     * that method's try and counts as a failed connect.
     */
    private String PortAddress = "";
    /**
     * Read timeout in milliseconds, applied with setSoTimeout after the connect, so it limits
     * reads but not how long connect waits.
     */
    public int Net_ReceiveTimeout = 1500;
    public Socket socket;

    private BtPrintUtilsV2() {

    }

    /**
     * Holder idiom: class initialization builds INSTANCE once, on the first getInstance call.
     */
    private static class SingletonInstance {
        private static final BtPrintUtilsV2 INSTANCE = new BtPrintUtilsV2();
    }

    public static BtPrintUtilsV2 getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Reports the flag alone; getIsConnect also requires a stream.
     */
    public boolean hasConnected() {
        return isConnection;
    }

    /**
     * Any failure from getRemoteDevice is swallowed and device keeps its previous value, so a bad
     * address goes unnoticed until ping.
     */
    public void setAddress(String address) {
        try {
            device = bluetoothAdapter.getRemoteDevice(address);
        } catch (Exception e) {
        }
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Only stores the values; nothing is checked or opened until ConentNet.
     */
    public void setNetAddress(String IpAddress, String PortAddress, YunBaseActivity context) {
        this.IpAddress = IpAddress;
        this.PortAddress = PortAddress;
        mContext = context;
    }

    /**
     * Both must hold; after disConnect the stream is null, so this returns false even if the flag
     * were set.
     */
    public boolean getIsConnect() {
        return isConnection && outputStream != null;
    }

    /**
     * 断开连接
     */
    public static void disConnect() {
        System.out.println("断开蓝牙设备连接");
        try {
            // Closes only when both exist; the socket is closed before its stream.
            if (null != bluetoothSocket && null != outputStream) {
                bluetoothSocket.close();
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.i(e.getMessage() + "");
        }
        // Runs even if a close threw, so the state always reads disconnected afterwards;
        // bluetoothSocket itself is not cleared. Because the stream is shared, this also detaches
        // a stream opened by ConentNet.
        outputStream = null;
        getInstance().isConnection = false;
    }

    /**
     * 连接蓝牙设备
     */
    public void ping() {
        // The blocking connect runs on an io thread and the resulting flag is delivered on the
        // main thread.
        Observable.<Boolean>create(emitter -> {
            try {
                LogUtils.v("+++++++++走到连接蓝牙中+++++++++");
                bluetoothSocket = device.createRfcommSocketToServiceRecord(uuid);
                bluetoothSocket.connect();
                outputStream = bluetoothSocket.getOutputStream();
                // Set only after the stream is obtained, so a failed connect or getOutputStream
                // leaves the flag as it was.
                isConnection = true;
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.isDiscovering();
                }
            } catch (Exception e) {
                LogUtils.v(e + "");
                ToastUtils.showMessage("蓝牙异常断开");
            }
            // Emits the current flag rather than the outcome of this attempt; after a failure it
            // keeps whatever value it had before.
            emitter.onNext(isConnection);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean value) {
                // Only success is toasted here; the failure message is shown from the catch block.
                if (value)
                    ToastUtils.showMessage("蓝牙连接成功");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void ConentNet() {
        // The dialog is dismissed in onNext or onError, and also in the catch block on failure.
        mContext.showCustomDialog("");
        Observable.<Boolean>create(emitter -> {
            try {
                // Both branches open a new socket the same way; the else branch first closes the
                // old one, so each call replaces the connection.
                if (null == socket) {
                    // Building the address may resolve a host name, and connect has no timeout, so
                    // the whole step blocks and has to stay on the io thread.
                    InetSocketAddress socketAddress = new InetSocketAddress(IpAddress, Integer.parseInt(PortAddress));
                    socket = new Socket();
                    socket.connect(socketAddress);
                    socket.setSoTimeout(Net_ReceiveTimeout); // 超时时间设置
                    isConnection = true;
                    outputStream = socket.getOutputStream(); // 获取字节流
                } else {
                    socket.close();
                    InetSocketAddress socketAddress = new InetSocketAddress(IpAddress, Integer.parseInt(PortAddress));
                    socket = new Socket();
                    socket.connect(socketAddress);
                    socket.setSoTimeout(Net_ReceiveTimeout); // 超时时间设置
                    isConnection = true;
                    outputStream = socket.getOutputStream(); // 获取字节流
                }
            } catch (Exception e) {
                LogUtils.v(e + "");
                isConnection = false;
                ToastUtils.showMessage("");
                mContext.dismissCustomDialog();
            }
            emitter.onNext(isConnection);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean value) {
                if (value) {
                    // The address is saved only after a successful connect, so a failed attempt
                    // keeps the last working address stored.
                    SharedPreferencesUtil.putString("IP_ADDRESS", IpAddress);
                    SharedPreferencesUtil.putString("PORT_ADDRESS", PortAddress);
                    ToastUtils.showMessage("网口连接成功");
                } else {
                    ToastUtils.showMessage("");
                }
                mContext.dismissCustomDialog();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showMessage("");
                mContext.dismissCustomDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Closes the TCP socket on an io thread but keeps the reference, so the next ConentNet takes
     * its close-and-reopen branch; outputStream is left set.
     */
    public void disConnetNet() {
        Observable.<Boolean>create(emitter -> {
            try {
                // With no socket the flag is left unchanged.
                if (null != socket) {
                    socket.close();
                    ToastUtils.showMessage("");
                    isConnection = false;
                }
            } catch (Exception e) {
                LogUtils.v(e + "");
                isConnection = false;
            }
            emitter.onNext(isConnection);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean value) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Test label of fixed sample text on a 40 by 30 canvas, one copy, written at once on the
     * caller's thread.
     */
    public synchronized void printForLable() {
        TsplCommand commandTSPL = new TsplCommand();
        commandTSPL.clearCanvas();
        commandTSPL.initCanvas(40, 30);
        commandTSPL.setDirection(1);
        commandTSPL.setText(0, 0, 1, 1, "123ABC横眉冷对千夫指");
        commandTSPL.setText(0, 24, 1, 1, "希望是附丽于存在的，有存在，便有希望.");
        commandTSPL.setText(8, 48, 1, 1, "123ABC横眉冷对千夫指");
        commandTSPL.setText(8, 72, 1, 1, "希望是附丽于存在的，有存在，便有希望.");
        commandTSPL.setPrintNumber(1);
        printForHMTLable(commandTSPL.getCommand());
    }

    /**
     * 发送HMT打印指令
     *
     * @param productResultBeanList 要打印标签的商品
     */
    public void sendLayblePrint(List<ProductResultBean> productResultBeanList) {
        // Each product is printed its own quantity of times; an empty list sends nothing.
        for (ProductResultBean itemProductResultBean : productResultBeanList) {
            sendPrint(itemProductResultBean.getQty(), itemProductResultBean);
        }
    }

    /**
     * 按标签格式发送打印，同一商品按数量打印多张
     *
     * @param printBean 商品
     */
    private void sendPrint(double printCount, ProductResultBean printBean) {
        // The saved format name picks the label size; a null name throws inside the try and is
        // only logged.
        String modelName = SpHelpUtils.getLabelFormat();
        // Fractions are dropped: a quantity of 2.7 prints 2 copies and 0.5 prints 0.
        int num = (int) Math.floor(printCount);
        try {
            int status = -1;
            // Indices 0 to 4 and any unknown name all use size index 0; 50X30 gives 1, 60X40 gives
            // 2, 70X30 gives 3 and 70X38 gives 4.
            if (modelName.equals("标签样式1(40*30)")) {
                status = 0;
            } else if (modelName.equals("芯烨(40*30)")) {
                status = 1;
            } else if (modelName.equals("芯烨-货号(40*30)")) {
                status = 2;
            } else if (modelName.equals("芯烨XB-420B(40*30)")) {
                status = 3;
            } else if (modelName.equals("40X30")) {
                status = 4;
            } else if (modelName.equals("50X30")) {
                status = 5;
            } else if (modelName.equals("60X40")) {
                status = 6;
            } else if (modelName.equals("70X30")) {
                status = 7;
            } else if (modelName.equals("70X38")) {
                status = 8;
            }
            switch (status) {
                case 0://标签样式1(40*30)
                    setDefault_Label_Size(printBean, num, 0);
                    break;
                case 1:
                    setDefault_Label_Size(printBean, num, 0);
                    break;
                case 2:
                    setDefault_Label_Size(printBean, num, 0);
                    break;
                case 3:
                    setDefault_Label_Size(printBean, num, 0);
                    break;
                case 4:
                    setDefault_Label_Size(printBean, num, 0);
                    break;
                case 5:
                    setDefault_Label_Size(printBean, num, 1);
                    break;
                case 6:
                    setDefault_Label_Size(printBean, num, 2);
                    break;
                case 7:
                    setDefault_Label_Size(printBean, num, 3);
                    break;
                case 8:
                    setDefault_Label_Size(printBean, num, 4);
                    break;
                default:
                    setDefault_Label_Size(printBean, num, 0);
                    break;
            }

        } catch (Exception ex) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }

    }

    /**
     * 设置打印: ts 命令 ===== 70 * 40 || 50 * 30 || 芯烨设置
     *
     * @param printBean 商品
     * @param num 打印张数
     */
    private void setDefault_Label_Size(ProductResultBean printBean, int num, int abt) {
        // The index selects the width and height passed to initCanvas; for example index 4 gives
        // width 70 and height 40, and any value outside 1 to 4 gives 40 by 30.
        int abe_height=30;
        int abe_width=40;
        switch (abt) {
            case 0:
            default:
                abe_height=30;
                abe_width=40;
                break;
            case 1:
                abe_height=30;
                abe_width=50;
                break;
            case 2:
                abe_height=30;
                abe_width=60;
                break;
            case 3:
                abe_height=30;
                abe_width=70;
                break;
            case 4:
                abe_height=40;
                abe_width=70;
                break;
        }
        TsplCommand commandTSPL = new TsplCommand();
        commandTSPL.clearCanvas();
        commandTSPL.initCanvas(abe_width, abe_height);
        commandTSPL.setDirection(1);
        String barcode;
        String name;
        String home;
        String sellprice;
        String size;

        // A null product still prints, using placeholder price and barcode values.
        if (printBean != null) {
            // Falls back to name when productname is null or empty.
            name = TextUtils.isEmpty(printBean.getProductname()) ? printBean.getName() : printBean.getProductname();
            sellprice = printBean.getSellprice() + "";
            // The home line is padded with getSpaceInfo to a width of 11 before the unit; when
            // home is non-empty it also carries the size, which is printed again on its own line
            // below.
            home = TextUtils.isEmpty(printBean.getHome()) ? (getSpaceInfo(printBean.getHome(), 11) + printBean
                    .getUnit()) : (printBean.getHome() + getSpaceInfo(printBean.getHome(), 11) + printBean
                    .getSize() + printBean.getUnit());
            size = printBean.getSize();
            barcode = printBean.getBarcode();
        } else {
            name = "";
            sellprice = "8.00";
            home = "";
            size = "";
            barcode = "smart";
        }
        // Vertical placement comes from the y values, not the call order: price at 10, name at 40,
        // home at 80, size at 110 and the barcode at 150.
        commandTSPL.setText(20, 40, 1, 1, name);
        commandTSPL.setText(20, 80, 1, 1, home);
        commandTSPL.setText(20, 10, 1, 1, sellprice);
        commandTSPL.setText(20, 110, 1, 1, size);
        commandTSPL.setBarCode(20, 150, "128", 50, 2, 1, 0, barcode);
        // All copies go in one command buffer, written once.
        commandTSPL.setPrintNumber(num);
        printForHMTLable(commandTSPL.getCommand());
    }

    /**
     * 使用管道传输方式传输byte数据进行打印[线程中打印]
     *
     * @param tbytes 要打印的数据
     */
    public synchronized void printByteData(List<byte[]> tbytes) {
        // Copies the list so later changes to the caller's list do not affect the job; the byte
        // arrays themselves are shared.
        List<byte[]> bytes = new ArrayList<>(tbytes);
        // The synchronized lock covers only copying and subscribing; the writes run later on an io
        // thread outside it.
        Observable.<Boolean>create(emitter -> {
            try {
                WriteErrorLogUtils.writeErrorLog(null, "", "bytes:" + bytes, "BtPrintUtilsV2-printByteData");
                if (null != bytes && bytes.size() > 0) {
                    if (PrintSmallTicketUtils.getPrintTicketWay() == 6) {
                        outputStream.write(new byte[]{});
                    }
                    outputStream.write(new byte[]{});
                    // Buffers are written in list order, then flushed once; an empty list writes
                    // nothing.
                    for (int i = 0; i < bytes.size(); i++) {
                        byte[] buffer = bytes.get(i);
                        outputStream.write(buffer);
                    }
                    outputStream.flush();
                    outputStream.write(new byte[]{});
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i(e.getMessage() + "");
                LogUtils.v(e + "");
            }

            // Reports the connection flag, not whether the write succeeded.
            emitter.onNext(isConnection);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean value) {
                LogUtils.e(value + "");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 使用字节传输的方式打印 HMT标签
     *
     * @param bytes 标签指令
     */
    public synchronized void printForHMTLable(byte[] bytes) {
        // Writes on the caller's thread; when no stream is open the job is dropped without notice.
        try {
            if (outputStream != null) {
                outputStream.write(bytes);
                outputStream.flush();
            }
        } catch (IOException e) {
            // Only IOException is caught; other runtime exceptions reach the caller.
            WriteErrorLogUtils.writeErrorLog(null, "", "var3:" + e.getMessage(),
                    "BtPrintUtilsV2-printForHMTLable");
            e.printStackTrace();
        }
    }

    private List<byte[]> getBytes() {
        List<byte[]> list = new ArrayList<>();
        try {
            list.add("".getBytes(""));
            list.add("".getBytes(""));
            list.add((new Date().toLocaleString() + "\n").getBytes(""));
            list.add("测试打印完成\n".getBytes(""));
        } catch (Exception ex) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return list;
    }


    /**
     * 获取差数
     *
     * @param lau 文本
     * @param len 目标字节宽度
     * @return 补足宽度所需的空格
     */
    public static String getSpaceInfo(String lau, int len) {
        // Returns the spaces needed to pad the text to len bytes, counting encoded bytes rather
        // than characters.
        byte[] lauB = null;
        String space = "";
        // Null text is treated as empty, so it gets padding too.
        if (lau == null) {
            lau = "";
        }
        try {
            lauB = lau.getBytes("");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i(e.getMessage() + "");
            Log.i("", e.getMessage());
        }
        // If encoding failed, len becomes 0 and no padding is returned.
        if (null != lauB) {
            len = len - lauB.length;
        } else {
            len = 0;
        }
        // Text that is 4 bytes long with len 11 gives 7 spaces; text at or over len gives an empty
        // string.
        for (int i = 0; i < len; i++) {
            space = space + " ";
        }
        return space;
    }
}
