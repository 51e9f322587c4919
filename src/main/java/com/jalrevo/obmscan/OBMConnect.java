/*
 * Drives a built-in barcode scanner and receipt printer through serial ports, switching hardware
 * lines with the native nativeSetGPIO call from the "setGPIO" library. The constructor picks one
 * of two hardware variants from Build values and opens the scanner port on a background thread,
 * filling the shared static streams is/os. printLink does the same for the printer and fills
 * is2/os2, which printsend, printSpecFormatText and printStop then use. scan starts a thread that
 * raises the trigger line, polls is for up to about 1.65 s and posts the text to a Handler.
 * Construct an instance before any static call, because that is where isNew7S is set and is/os are
 * opened.
 */
package com.jalrevo.obmscan;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.jalrevo.R;
import com.jalrevo.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OBMConnect {

    /**
     * Chosen once in the constructor and read by every static method to pick pins, offsets and
     * ports, so static calls made before construction use the default false branch.
     */
    private static boolean isNew7S = false;

    /**
     * Scanner port, assigned by the background thread in openScanner or openScanner7S; stop closes
     * it.
     */
    private static SerialPort comSerialport;
    /**
     * Printer port, assigned by the background thread in print or print7S; printStop closes it.
     */
    private static SerialPort comSerialport2;

    public static InputStream is;
    public static InputStream is2;
    public static OutputStream os;
    public static OutputStream os2;

    static {
        // If loading fails, the error is only printed, and each later nativeSetGPIO call throws
        // UnsatisfiedLinkError at that point.
        try
        {
            //加载库文件，
            System.loadLibrary("setGPIO");
        } catch (UnsatisfiedLinkError e)
        {
            System.err.println("欧巴马串口连接异常抛出: Could not load serial_port library!");
        }
    }

    //1 :高电平  0 :低电平
    public static int  LEVEL_HIGH = 1;
    public static int  LEVEL_LOW  = 0;

    public OBMConnect() {
        // isNew7S is false only when the model, release and manufacturer all match the three
        // strings given; any other device takes the new branch.
        isNew7S = (Build.MODEL.equals("8610") && Build.VERSION.RELEASE.equals("4.4.2") && Build.MANUFACTURER.equals("SW")) ? false : true;
        //老的
        if (!isNew7S) {
            openScanner();
        } else {
            //新的
            openScanner7S();
        }
    }

    /**
     * Opening is asynchronous: is2/os2 are set only after the started thread opens the port, so an
     * immediate printsend can still find os2 null.
     */
    public static void printLink() {
        //新的
        if (isNew7S) {
            print7S();
        } else {
            //老的
            print();
        }
    }

    /**
     * 打印
     */
    private static void print() {
        // The pin is raised on the calling thread before the port is opened, so the line is
        // already high when the init bytes are written.
        nativeSetGPIO(88, LEVEL_HIGH);
        new Thread() {
            @Override
            public void run() {
                try {
                    // 115200 baud, 8 data bits, no parity, 1 stop bit, no flow control; if this
                    // throws, the thread returns and is2/os2 keep their earlier values.
                    comSerialport2 = new SerialPort(new File("/dev/ttyHSL1"), 115200, 8, "None", 1, "None");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                is2 = comSerialport2.getInputStream();
                os2 = comSerialport2.getOutputStream();

                if (os2 != null) {
                    ToastUtils.showMessage("内置打印机连接成功");
                }

                // ESC @ 初始化，ESC R 0 选择字符集
                byte[] cmd_check_info = {27, 64, 27, 82, 0};
                try {
                    os2.write(cmd_check_info, 0, 5);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Adds the group offset to the pin id, e.g. SetGPIO(3, LEVEL_LOW, 911) calls
     * nativeSetGPIO(914, 0).
     */
    private static int SetGPIO(int id, int level, int iGrpID) {
        return nativeSetGPIO(id + iGrpID, level);
    }

    /**
     * Two-argument overload passes the pin through with no offset.
     */
    public static int SetGPIO(int id, int isH) {
        return nativeSetGPIO(id, isH);
    }

    /**
     * 7S 的打印
     */
    private static void print7S() {
        // With the offset these calls set native pins 914 low and 1023 high before the port thread
        // starts.
        SetGPIO(3, LEVEL_LOW,911);
        SetGPIO(112, LEVEL_HIGH,911);
        new Thread() {
            @Override
            public void run() {
                try {
                    comSerialport2 = new SerialPort(new File("/dev/ttyHSL1"), 115200, 8, "None", 1, "None");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                is2 = comSerialport2.getInputStream();
                os2 = comSerialport2.getOutputStream();
                if (os2 != null) {
                    ToastUtils.showMessage("内置打印机连接成功");
                }
                // ESC @ 初始化，ESC R 0 选择字符集
                byte[] cmd_check_info = {27, 64, 27, 82, 0};
                try {
                    os2.write(cmd_check_info, 0, 5);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * When os2 is null the text is dropped: only a reconnect is started, and the caller must send
     * again after it completes.
     */
    public static void printsend(String text) {
        if (os2 == null) {
            ToastUtils.showMessage("打印机断开连接，正在重连");
            printLink();
        } else {
            // Re-drives the printer lines before every write in case printStop or another caller
            // lowered them.
            if (isNew7S) {
                SetGPIO(3, LEVEL_LOW,911);
                SetGPIO(112, LEVEL_HIGH,911);
            } else {
                nativeSetGPIO(88, LEVEL_HIGH);
            }
            try {
                // GBK gives one byte per ASCII character and two per Chinese character, e.g. "A中"
                // becomes 3 bytes; an unsupported charset surfaces as an IOException and is only
                // logged.
                byte[] buffer = text.getBytes("gbk");
                os2.write(buffer, 0, buffer.length);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same reconnect rule as printsend: with os2 null the chunks are not written. Unlike
     * printsend, this does not re-drive the printer pins.
     */
    public static void printSpecFormatText(final List<byte[]> bytes) {
        if (os2 == null) {
            ToastUtils.showMessage("打印机断开连接，正在重连");
            printLink();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Joins the chunks in list order into one buffer so they go out in a single write,
                // e.g. chunks {1,2} and {3} give length 3 and buffer {1,2,3}.
                int length = 0;
                for (byte[] b : bytes) {
                    length += b.length;
                }
                byte[] buffer = new byte[length];
                int sum = 0;
                for (byte[] b : bytes) {
                    System.arraycopy(b, 0, buffer, sum, b.length);
                    sum += b.length;
                }
                try {
                    os2.write(buffer, 0, length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Expects the printer to have been opened, since comSerialport2, is2 and os2 are used
     * directly.
     */
    public static void printStop() {
        if (isNew7S) {
            SetGPIO(112, LEVEL_LOW,911);
        } else {
            SetGPIO(88, LEVEL_LOW, 0);
        }
        comSerialport2.close();
        try {
            is2.close();
            os2.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Pins 8 and 9 are the ones openScanner drives, set here without an offset.
        SetGPIO(8, LEVEL_LOW);
        SetGPIO(9, LEVEL_LOW);
    }

    /**
     * 老的
     */
    private void openScanner() {
        // The lines are set on the calling thread; the port opens later on its own thread, so
        // is/os are null until that thread finishes.
        SetGPIO(9, LEVEL_HIGH);
        SetGPIO(8, LEVEL_LOW);
        new Thread() {
            @Override
            public void run() {
                try {
                    // This variant reads the scanner at 9600 baud on a different device node than
                    // the printer.
                    comSerialport = new SerialPort(new File("/dev/ttyHSL2"), 9600, 8, "None", 1, "None");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                is = comSerialport.getInputStream();
                os = comSerialport.getOutputStream();
            }
        }.start();
    }

    /**
     * for 7S
     */
    private void openScanner7S() {
        // Power-up order: pin 3 and pin 0 (with the offset) are set now, pin 1 is raised 150 ms
        // later by the timer, and the port opens after a 15 ms pause.
        SetGPIO(3, LEVEL_HIGH, 911);
        SetGPIO(0, LEVEL_LOW, 911);

        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // 150ms 后拉高
                SetGPIO(1, LEVEL_HIGH, 911);
            }
        };
        timer.schedule(task, 150);
        try {
            // This pause blocks the thread that called the constructor; an interrupt only ends it
            // early and is logged.
            Thread.sleep(15);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //新的 7S
        new Thread() {
            @Override
            public void run() {
                try {
                    // Here the scanner port uses the same device node and speed as the printer
                    // port opened by print7S.
                    comSerialport = new SerialPort(new File("/dev/ttyHSL1"), 115200, 8, "None", 1, "None");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                is = comSerialport.getInputStream();
                os = comSerialport.getOutputStream();
            }
        }.start();
    }

    // 播放声音
    public static void playVioce(Context context) {
        //通过Uri获取到我们存放的资源，放入Ringtone播放器中，然后进行播放
        Ringtone r = RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.beep));
        if(r.isPlaying()) {
            r.stop();
        }
        r.play();
    }

    /**
     * Guards against overlapping reads. scan clears it before reading and readscanpdata sets it
     * back to true after posting the result, so trigger presses during a read are ignored.
     */
    private static boolean isScan = true;

    public static void scan(final Handler handler) {
        new Thread() {
            public void run() {
                if (isScan) {
                    isScan = false;
                    readscanpdata(handler);
                }

            }
        }.start();
    }

    /**
     * True only for the four key codes listed; callers use it to decide whether a key event should
     * start a scan.
     */
    public static boolean isCanscan(KeyEvent event) {
        return event.getKeyCode() == 223 || event.getKeyCode() == 224 || event.getKeyCode() == 260 || event.getKeyCode() == 261;
    }

    /**
     * Shared receive buffer, cleared before each scan; read can fill all 1025 bytes in one call.
     */
    static byte[] responseData = new byte[1024 + 1];

    /**
     * Order matters: clear the buffer, discard stale bytes, raise the trigger, wait for data, post
     * the result, re-enable scanning, then lower the trigger. The handler always gets a message
     * with what 0; obj is an empty string on timeout, error or end of stream.
     */
    public static void readscanpdata(Handler handler) {
        Arrays.fill(responseData, (byte) 0);
        FlushUartBuffer();
        if (isNew7S) {
            SetGPIO(3, LEVEL_HIGH, 911);
            SetGPIO(0, LEVEL_HIGH, 911);
        } else {
            nativeSetGPIO(8, LEVEL_HIGH);
        }
        int result = read();
        String scancontent = "";
        if (result > 0)
            scancontent = new String(responseData, 0, result);
        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.obj = scancontent;
        handler.sendMessage(msg);
        isScan = true;
        if (isNew7S) SetGPIO(0, LEVEL_LOW, 911);
        else nativeSetGPIO(8, LEVEL_LOW);
    }

    /**
     * Discards whatever one read returns, up to 1024 bytes, so leftovers from an earlier scan are
     * not reported as this one; exceptions, including a null is, are only logged.
     */
    private static void FlushUartBuffer() {
        byte[] Dummybuff = new byte[1024];
        try {
            is.read(Dummybuff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of 150 ms polls in read, giving at most 11 × 150 = 1650 ms of waiting.
     */
    private static int count = 11;

    /**
     * Polls available() until bytes appear or count polls pass, then reads once into responseData.
     * It returns the bytes read, or 0 on timeout. It can return -1 at end of stream, and if an
     * exception is thrown it returns the last value of reslen.
     */
    private static int read() {
        int reslen = 0;
        try {
            int i = 0;
            while (i < count) {
                Thread.sleep(150);
                reslen = is.available();
                if (reslen > 0) {
                    break;
                }
                i = i + 1;
            }
            if (reslen > 0) {
                reslen = is.read(responseData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reslen;
    }

    /**
     * 关闭控制
     */
    public static void stop() {
        if (isNew7S) SetGPIO(0, LEVEL_LOW, 911);
        else SetGPIO(8, LEVEL_LOW, 0);
        comSerialport.close();
        try {
            is.close();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented in the native library loaded in the static block; the int result is passed back
     * unchanged by both SetGPIO overloads.
     */
    public static native int nativeSetGPIO(int pin, int level);
}
