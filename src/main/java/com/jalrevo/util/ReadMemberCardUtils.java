/*
 * Connects to the Sunmi pay service and asks its hardware interface to wait for a card, then turns
 * the detected card's UUID into a ten-digit decimal card number that is handed to a
 * ReturnDataCallBack. The service, the hardware handle and the callback live in static fields
 * shared by every caller, and checkCard does nothing until onServiceConnected has stored the
 * handle. The AIDL callback posts each result as a Message to mHandler: what=1 carries a card to
 * convert and what=2 cancels and restarts detection. The number conversions below it are
 * standalone helpers, and disconnectService unbinds the service.
 */
package com.jalrevo.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.callback.ReturnDataCallBack;
import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.sunmi.payservice.hardware.aidl.ReadCardCallback;
import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;

import sunmi.payservicelib.SunmiPayService;

public class ReadMemberCardUtils {

    /**
     * Replaced on every readMemberCard call and read by disconnectService to unbind.
     */
    private static SunmiPayService instance;
    /**
     * Stays null until the service connects; checkCard and the what=2 branch both test it before
     * use.
     */
    private static HardwareOpt mHardwareOpt;
    /**
     * Each readMemberCard call overwrites this, so only the most recent caller receives card
     * numbers.
     */
    static ReturnDataCallBack callBack;

    /**
     * Returns at once; detection starts only inside onServiceConnected, and the card number later
     * reaches c on the handler's thread.
     */
    public static void readMemberCard(Context context, ReturnDataCallBack c) {
        callBack = c;
        instance = SunmiPayService.getInstance();
        instance.connectPayService(context, new SunmiPayService.ConnCallback() {
            @Override
            public void onServiceConnected() {
                try {
                    WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "检卡---连接connectPayService", "", "");
                    // The handle must be stored before checkCard runs, because checkCard silently
                    // skips detection while it is null.
                    mHardwareOpt = instance.mHardwareOpt;
                    try {
                        // The inner try logs a checkCard failure under its own message, separate
                        // from failures in the connection setup.
                        checkCard();
                    } catch (Exception e) {
                        WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), e, "检卡---checkCard异常", "", "");
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), e, "检卡---onServiceConnected异常", "", "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected() {
                ToastUtils.showMessage("打印机连接失败");
            }
        });

    }

    // 检卡
    public static void checkCard() {
        try {
            // If the service is not connected yet, nothing is started and no callback or error
            // follows.
            if (mHardwareOpt != null) {
                // 卡类型 0x08，超时 120
                mHardwareOpt.checkCard(0x08, readCardCallback, 120);
            }

        } catch (RemoteException e) {
            // The RemoteException is only logged, so the caller's callback is never invoked for
            // this attempt.
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), e, "检卡---mHardwareOpt.checkCard异常", "", "");
            e.printStackTrace();
        }
    }

    /**
     * AIDL callback
     */
    private static ReadCardCallback readCardCallback = new ReadCardCallback.Stub() {

        // Runs on a binder thread, so the card info is passed to mHandler rather than processed
        // here; a null payCardInfo is still forwarded and is handled in the what=1 branch.
        @Override
        public void onCardDetected(PayCardInfo payCardInfo) throws RemoteException {
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "检卡---onCardDetected返回消息", payCardInfo == null ? "payCardInfo==null" : payCardInfo.toString(), "");
            Message m = new Message();
            m.what = 1;
            m.obj = payCardInfo;
            mHandler.sendMessage(m);
        }

        // The code and message are packed into obj, but the what=2 branch does not read them; it
        // only restarts detection.
        @Override
        public void onError(int i, String s) throws RemoteException {
            LogUtils.e("onError:" + i + " " + s);
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "检卡---onError返回消息", "onError:" + i + " " + s, "onError:" + i + " " + s);
            Message m = new Message();
            m.what = 2;
            m.obj = "code:" + i + " message:" + s;
            mHandler.sendMessage(m);
        }

        // Only logs; no state changes when detection begins.
        @Override
        public void onStartCheckCard() throws RemoteException {
            LogUtils.e("onStartCheckCard:正在检卡");
        }
    };

    /**
     * 用于处理检卡结果的handle
     */
    private static Handler mHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that first loads this class,
        // so handleMessage and the callback run there. Codes other than 1 and 2 are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Stays empty when the card info is null or the conversion throws, and then
                    // the callback is skipped below.
                    String cardNo = "";//卡号
                    PayCardInfo cardInfo = (PayCardInfo) msg.obj;
                    if (cardInfo != null) {
                        try {
                            // The UUID's two-character groups are reversed, e.g. "12345678"
                            // becomes "78563412".
                            String s = lockAddress(cardInfo.uuid);//s为会员卡卡号的16进制
                            // Parses as base 16, e.g. "78563412" gives 2018915346; characters that
                            // are not hex digits throw NumberFormatException, which is caught
                            // below.
                            long icardno = Long.parseLong(s, 16);//10进制
                            //十位，卡号前面补0
                            String scardno = "0000000000" + icardno;
                            // Keeps only the last ten digits: 0x0000ABCD gives 43981 and then
                            // "0000043981", while a value with more than ten digits loses its
                            // leading ones.
                            cardNo = scardno.substring(scardno.length() - 10);
                            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "检卡---handleMessage处理消息", "lockAddress没有异常", "s-->>>" + s + "  icardno---->>>" + icardno + "   scardno------>>>" + scardno + "   cardno--->>>" + cardNo);
                        } catch (Exception e) {
                            LogUtils.i("读卡--读卡号转换出错" + e.getMessage());
                            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), e, "检卡---handleMessage处理消息", "lockAddress出错", e.getMessage());
                        }
                    } else {
                        WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "检卡---handleMessage处理消息", "cardInfo == null", "");
                    }
                    // cardNo is never null here, so this only excludes the empty result.
                    if (cardNo != null && cardNo.length() > 0) {
                        callBack.returnData(cardNo);
                    }
                    break;
                case 2:
                    try {
                        if (mHardwareOpt != null) {
                            // Any pending detection is cancelled before checkCard arms a new one,
                            // so each error restarts detection with no retry count.
                            mHardwareOpt.cancelCheckCard();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "检卡---handleMessage处理消息", "0x02", "检卡失败请重新检卡");
                    ReadMemberCardUtils.checkCard();
                    break;
            }
        }
    };

    /**
     * 数制转换
     *
     * @param a 十六进制字符串
     * @return int 据 10进制int
     */
    public static int toDec(String a) {
        // Reads exactly the first eight characters, so shorter input throws
        // StringIndexOutOfBoundsException. Digits above '9' are reduced by 0x37, so 'A' maps to 10
        // and uppercase is expected, e.g. "0000001F" gives 1*16+15 = 31. Values above 7FFFFFFF
        // wrap negative in int.
        int num = 0;
        for (int i = 0; i < 8; i++) {
            int temp = a.charAt(i);
            if (temp > 0x39)
                temp -= 0x37;
            else
                temp -= 0x30;
            num += temp * getProduct(7 - i);
        }
        return num;
    }

    /**
     * 数制转换用
     */
    public static int getProduct(int y) {
        // Returns 16 to the power y by repeated multiplication, e.g. y=7 gives 268435456; y of
        // zero or less gives 1.
        int product = 1;
        for (int i = 0; i < y; i++) {
            product = product * 16;
        }
        return product;
    }

    /***
     * 16进制字符串转为byte[]类型的二级制数组
     *
     * @param hexString
     * @return byte[]
     */
    public static byte[] hexStringToByte(String hexString) {
        // An odd-length string drops its last character.
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // The first character becomes the high nibble and the second the low one, e.g. "1F"
            // gives 1<<4 | 15 = 0x1F.
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    private static byte toByte(char c) {
        // Only uppercase hex digits are found; any other character yields -1.
        byte b = (byte) "0123456789ABCDEF".indexOf(c);
        return b;
    }

    /***
     * 将字节数组转换成10进制数字
     *
     * @param bytes 16进制字节数组
     * @return int
     */
    public static int bytes2Int(byte[] bytes) {
        // Little-endian: bytes[0] is the least significant byte, so {0x12,0x34,0x56,0x78} gives
        // 0x78563412. The masks stop negative bytes from sign-extending, and fewer than four bytes
        // throws ArrayIndexOutOfBoundsException.
        int addr = bytes[0] & 0xFF;
        addr |= ((bytes[1] << 8) & 0xFF00);
        addr |= ((bytes[2] << 16) & 0xFF0000);
        addr |= ((bytes[3] << 24) & 0xFF000000);
        return addr;
    }

    /**
     * 关闭服务
     *
     * @param context
     */
    public static void disconnectService(Context context) {
        // Only unbinds if readMemberCard has run; exceptions are swallowed, and the static fields
        // keep their values.
        if (instance != null) {
            try {
                instance.unbindPayService(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reverses the array in place and returns the same array; the middle element of an odd-length
     * array stays where it is.
     */
    public static String[] swapOrder(String[] arrays) {
        for (int i = 0; i < arrays.length / 2; i++) {
            String temp = arrays[arrays.length - 1 - i];
            arrays[arrays.length - 1 - i] = arrays[i];
            arrays[i] = temp;
        }
        return arrays;
    }

    // 按两位一组倒序拼接
    private static String lockAddress(String src) {
        // A comma goes after every two characters before splitting, so an odd length leaves a
        // single trailing character as its own group, e.g. "ABC" becomes "AB,C" and then "CAB".
        StringBuffer b = new StringBuffer(src);
        for (int i = 2; i < b.length(); i += 3) {
            b.insert(i, ',');
        }
        String[] array = b.toString().split(",");
        String[] strings = swapOrder(array);
        StringBuffer jj = new StringBuffer();
        for (String string : strings) {
            jj.append(string);
        }
        return jj.toString();
    }

}
