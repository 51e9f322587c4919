/*
 * Builds a plain-text error report from an optional throwable, a backend message, a request name
 * and its parameters, then writes it to the error-log folder. The overload taking a Context also
 * collects the app version and every readable Build field, and writes each report to its own
 * timestamped crash file. The overload without a Context appends reports to one log file per day.
 * Writing happens on a new background thread only when FileUtils.isSdcardExist() returns true;
 * otherwise the report is built and then dropped. IO failures are printed, never rethrown to the
 * caller.
 */
package com.jalrevo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WriteErrorLogUtils {

    /**
     * 保存错误信息
     */
    public static void writeErrorLog(Context context, Throwable ex, String requestName, String requestParams, String backLogInfo) {
        // Filled by collectDeviceInfo, then rendered as key=value lines at the head of the crash
        // file.
        Map<String, String> infos = new HashMap<>();
        collectDeviceInfo(context, infos);
        saveCrashInfoToFile(infos, ex, requestName, requestParams, backLogInfo);
    }

    /**
     * 保存错误信息
     */
    public static void writeErrorLog(Throwable ex, String requestName, String requestParams, String backLogInfo) {
        // Skips device info and appends to the shared per-day file rather than creating a new one.
        saveCrashInfoToFile(ex, requestName, requestParams, backLogInfo);
    }


    /**
     * 收集设备参数信息
     *
     * @param ctx 上下文
     */
    private static void collectDeviceInfo(Context ctx, Map<String, String> infos) {

        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is stored as the text "null", so the report still shows a
                // versionName line.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reads each field Build declares, such as MODEL or BRAND, by reflection. For static
        // fields the receiver passed to get is ignored. A field that throws one of the caught
        // exceptions is skipped, and the rest are still read.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get("").toString());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param infos  设备参数信息
     * @param ex     错误信息
     * @param tag    请求的接口名
     * @param parase 请求的参数
     */
    private static void saveCrashInfoToFile(Map<String, String> infos, Throwable ex, String tag, String parase, String hpErrorInfo) {
        StringBuilder sb = new StringBuilder();
        // A pattern made only of digits and hyphens, so the resulting file name contains no
        // colons.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        // The timestamp header and key=value lines appear only when device info was collected;
        // with zero entries the report starts directly with the stack trace.
        if (infos.size() > 0) {

            String time1 = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            sb.append("\r\n").append(time1).append("\n");

            for (Map.Entry<String, String> entry : infos.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(value).append("\n");
            }
        }
        if (ex != null) {
            // 将报错堆栈信息写入
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);

            ex.printStackTrace(printWriter);
            Throwable cause = ex;
            // Prints the trace of each throwable in the cause chain, starting with ex itself,
            // until getCause returns null.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }

            // Closing flushes the PrintWriter into the StringWriter before toString reads it.
            printWriter.close();
            String result = writer.toString();
            sb.append(result).append("\n");
        }
        // The backend message line is added only for a non-null, non-empty string.
        if (!TextUtils.isEmpty(hpErrorInfo)) {
            sb.append("后台返回的消息--->>>").append(hpErrorInfo).append("\n");
        }

        // Added even when tag or parase is null; StringBuilder then writes the text "null".
        sb.append("请求的接口名---->>>").append(tag).append("\n").append("请求的参数---->>>").append(parase);
        LogUtils.e("写入完成");

        long timestamp = System.currentTimeMillis();
        String time = formatter.format(new Date());
        // Combines the second-resolution time with the millisecond timestamp, so two crashes
        // within the same second still get distinct files.
        final String fileName = "crash__" + time + "_" + timestamp + ".log";
        final String resultLog = sb.toString();

        // 判断是否存在SD卡
        if (FileUtils.isSdcardExist()) {
            new Thread(() -> {
                try {
                    // 创建获取存储路径
                    String path = FileUtils.getPath(FileUtils.FolderType.ERROR_LOG);
                    FileUtils.createDirFile(path);
                    // Opened without append, so a file of the same name would be replaced rather
                    // than extended.
                    FileOutputStream fos = new FileOutputStream(path + fileName);
                    // getBytes uses the platform default charset, which is UTF-8 on Android, so
                    // the Chinese labels survive.
                    fos.write(resultLog.getBytes());
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex     错误信息
     * @param tag    请求的接口名
     * @param parase 请求的参数
     */
    private static void saveCrashInfoToFile(Throwable ex, String tag, String parase, String errn) {
        StringBuilder sb = new StringBuilder();
        if (ex != null) {
            // 将报错堆栈信息写入
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);

            ex.printStackTrace(printWriter);
            Throwable cause = ex;
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }

            printWriter.close();
            String result = writer.toString();
            sb.append(result).append("\n");
        }

        if (!TextUtils.isEmpty(errn)){
            sb.append("后台返回的消息--->>>").append(errn).append("\n");
        }

        // Each record ends in a newline, so consecutive records appended to the daily file stay on
        // separate lines.
        sb.append("---->>>").append(tag).append("\n").append("---->>>").append(parase).append("\n");
        LogUtils.e("写入完成");
        // One name per calendar day, e.g. phone_log_<day>.log. Together with append mode below,
        // every report from the same day goes into one file.
        final String fileName = "phone_log_"+ TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd) + ".log";
        final String resultLog = sb.toString();

        // 判断是否存在SD卡
        if (FileUtils.isSdcardExist()) {
            new Thread(() -> {
                try {
                    // 创建获取存储路径，按天追加写入
                    String path = FileUtils.getPath(FileUtils.FolderType.ERROR_LOG);
                    FileUtils.createDirFile(path);
                    FileOutputStream fos = new FileOutputStream(path + fileName, true);
                    fos.write(resultLog.getBytes());
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }
}
