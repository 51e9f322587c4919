/*
 * Builds the app's storage paths and wraps common file operations: creating and deleting files and
 * folders, reading a file's first line, and sizing and formatting byte counts. Both getPath
 * methods lazily compute one shared root, APP_ROOT_PATH. The root lies under external storage when
 * it is mounted, otherwise under the last writable volume found by probing each path from
 * getVolumePaths. It is computed once under a lock and then reused by both getPath methods and by
 * createDirFile2. Most operations report failure through a null, -1 or empty result, or a printed
 * stack trace, rather than by throwing.
 */
package com.jalrevo.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileUtils {
    /**
     * Guards the one-time initialisation of APP_ROOT_PATH in both getPath methods.
     */
    static Object lock = new Object();
    /**
     * Size constants in bytes: 51200, 262144, 1048576 and 204800.
     */
    public final static long _50KB = 50 * 1024;
    public final static long HALF_MB = 256 * 1024;
    public static final long MB = 1024 * 1024;
    public static final long _200KB = 200 * 1024;
    /**
     * Stays empty until the first getPath call fills it. These methods do not recompute it once
     * set, so a later change in storage state is not picked up.
     */
    public static String APP_ROOT_PATH = "";

    public final static String APP_FOLDER = "bycm";
    public final static String APP_FOLDER2 = "bouyouzm";

    /**
     * 获取sd卡的可用状态
     */
    public static boolean isSdcardExist() {
        try {
            return android.os.Environment.MEDIA_MOUNTED
                    .equals(android.os.Environment.getExternalStorageState());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks, locks, then checks again so that concurrent first calls compute the root only once.
     * APP_ROOT_PATH is shared with getPath(), so whichever runs first decides whether the root
     * ends in bycm or bouyouzm. Example: with storage at /storage/emulated/0 and IMAGE, the result
     * is /storage/emulated/0/bycm/image/, with the trailing separator coming from FolderType.
     */
    @SuppressWarnings("deprecation")
    public static String getPath(FolderType folderType) {

        // add lock
        if (StringUtils.isBlank(APP_ROOT_PATH)) {
            synchronized (lock) {
                if (StringUtils.isBlank(APP_ROOT_PATH)) {
                    if (isSdcardExist())
                        APP_ROOT_PATH = Environment
                                .getExternalStorageDirectory().toString()
                                + File.separator + APP_FOLDER;
                    else
                        APP_ROOT_PATH = getCanWriteStorgePath()
                                + File.separator + APP_FOLDER;
                }
            }
        }
        String ret = APP_ROOT_PATH + File.separator + folderType.getFolder();

        return ret;
    }

    /**
     * Uses the same lazy root as getPath(FolderType) but appends no subfolder and no trailing
     * separator.
     */
    @SuppressWarnings("deprecation")
    public static String getPath() {

        // add lock
        if (StringUtils.isBlank(APP_ROOT_PATH)) {
            synchronized (lock) {
                if (StringUtils.isBlank(APP_ROOT_PATH)) {
                    if (isSdcardExist())
                        APP_ROOT_PATH = Environment
                                .getExternalStorageDirectory().toString()
                                + File.separator + APP_FOLDER2;
                    else
                        APP_ROOT_PATH = getCanWriteStorgePath()
                                + File.separator + APP_FOLDER2;
                }
            }
        }
        String ret = APP_ROOT_PATH;
        return ret;
    }
    //获取文件存储路径之私有外部路径(删除程序后文件也将被删除)
    public static File getFile(YunBaseActivity activity) {
        // Returns the app-specific Downloads directory on external storage. Android returns null
        // here when that storage is not available.
        File file=activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return file;
    }


    /**
     * @return Returns the path can write cache file
     */
    @SuppressWarnings("deprecation")
    public static String getCanWriteStorgePath() {
        // Returns the last volume that passes the write probe, because later matches overwrite
        // tempPath. If no volume passes, the result is an empty string.
        ArrayList<String> volumePaths = getVolumePaths();

        String tempPath = "";
        File tempFile;

        for (String path : volumePaths) {
            if (new File(path).isDirectory()) {
                tempFile = new File(path + File.separator + "temp.t");
                try {
                    // An existing temp.t is taken as proof that the volume is usable. Otherwise
                    // the probe file is created and deleted again, and a failed create skips the
                    // volume.
                    if (!tempFile.exists()) {
                        if (tempFile.createNewFile()) {
                            tempFile.delete();
                        } else {
                            continue;
                        }
                    }
                    tempPath = path;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return tempPath;
    }

    /**
     * @return Returns the path of the mount SD card
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static ArrayList<String> getVolumePaths() {
        ArrayList<String> list = new ArrayList<String>();

        // getVolumePaths is not reachable through the public StorageManager API, so it is called
        // by reflection. A reflection failure is printed and leaves the list empty.
        StorageManager storageManager = (StorageManager) BYCMAppliction.getInstance()
                .getSystemService(Context.STORAGE_SERVICE);

        try {
            Method mMethodGetPaths = StorageManager.class
                    .getMethod("getVolumePaths");

            mMethodGetPaths.setAccessible(true);

            Object invokePaths = mMethodGetPaths.invoke(storageManager);

            for (int i = 0; i < ((String[]) invokePaths).length; i++) {
                list.add(((String[]) invokePaths)[i]);
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 创建文件夹
     *
     * @param status
     */
    public static void createDirFile(String status) {

        File dirFile = new File(status);

        // mkdirs also creates missing parent folders. An existing path, whether file or folder, is
        // left as it is.
        if (!dirFile.exists()) {

            dirFile.mkdirs();

        }
    }

    public static void createDirFile2(String status) {

        File dirFile = new File(status);

        // A missing folder is created with mkdir, which needs its parent to exist already.
        if (!dirFile.exists()) {
            dirFile.mkdir();
        } else {
            // If the folder exists, the whole app root from getPath() is deleted, not just this
            // folder. The folder is then recreated with mkdirs.
            delFolder(getPath() + "/");
            createDirFile(status);

        }
    }

    /**
     * 读文件
     *
     * @return
     */
    public static String readFile(String path) {

        // Only the first line is read. A missing file gives an empty string. An empty file makes
        // readLine return null, which StringBuffer appends as the text null.
        StringBuffer sb = new StringBuffer();
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(
                    new FileInputStream(path)));
            // 读取文件第一行
            sb.append(in.readLine());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    /**
     * 创建文件
     *
     * @param path
     */
    public static File createNewFile(String path) {

        File file = new File(path);

        // An existing file is returned unchanged. Null comes back only when creation throws, for
        // example when the parent folder is missing.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                return null;
            }
        }
        return file;
    }

    /**
     * 删除文件夹以及目录下的文件
     *
     * @param folderPath 文件夹所在目录
     */
    public static void delFolder(String folderPath) {
        // The contents must go first because File.delete only removes empty directories.
        delAllFile(folderPath); // 删除完里面所有内容
        String filePath = folderPath.toString();
        File myFilePath = new File(filePath);
        myFilePath.delete(); // 删除空文件夹

    }

    /**
     * 删除文件
     */
    public static void delFile(String filepath) {
        File myFilePath = new File(filepath);
        if (myFilePath.isFile())
            myFilePath.delete(); // 删除文件
    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param path 文件夹完整绝对路径
     */
    public static void delAllFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            // Child paths are joined without doubling the separator when path already ends with
            // one.
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Each subfolder is emptied recursively and then removed.
                delAllFile(path + "/" + tempList[i]);// 先删除文件夹里面的文件
                delFolder(path + "/" + tempList[i]);// 再删除空文件夹
            }
        }
    }

    /**
     * 获取文件地址的Uri
     *
     * @param path
     * @return
     */
    public static Uri getUriFromFile(String path) { // 在android中获取一个文件的Uri地址
        return Uri.fromFile(new File(path));
    }

    public static long getFileSize(File file) {
        // Returns -1 for null, missing paths and directories, so callers can tell "no file" apart
        // from an empty file of length 0.
        if (file != null && file.isFile())
            return file.length();
        return -1;
    }

    public static long getFileModified(File file) {
        // Returns -1 in the same cases as getFileSize, rather than a timestamp.
        if (file != null && file.isFile())
            return file.lastModified();
        return -1;
    }

    /**
     * 文件大小格式化
     *
     * @param size
     * @return
     */
    public static String formatFileSize(long size) {
        String result = "";
        // The pattern #.00 always prints two decimals and drops a leading zero, so 0 gives .00B.
        // Example: 1536 is at least 1024 and below 1048576, so it becomes 1.5 and prints as 1.50K.
        // 500 prints as 500.00B.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            result = df.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            result = df.format((double) size / 1024) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            result = df.format((double) size / (1024 * 1024)) + "M";
        } else {
            // The thresholds are int products up to 1073741824, which still fits in an int. Sizes
            // of that many bytes and more are shown in G.
            result = df.format((double) size / (1024 * 1024 * 1024)) + "G";
        }

        return result;
    }

    /**
     * 递归删除文件和文件夹
     *
     * @param file 要删除的根目录
     */
    public static void DeleteFile(File file) {
        // Deletes depth-first, children before their directory, because File.delete fails on a
        // non-empty directory. A missing file is simply ignored.
        if (file.exists() == false) {
            return;
        } else {
            if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                for (int i = 0; i < childFile.length; i++) {
                    DeleteFile(childFile[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * Each constant overrides getFolder with a subfolder name that ends in the separator. The base
     * version returns null and is reached only by a constant that does not override it.
     */
    public enum FolderType {
        IMAGE {
            @Override
            public String getFolder() {
                return "image" + File.separator;
            }
        },
        ERROR_LOG {
            @Override
            public String getFolder() {
                return "crash_log" + File.separator;
            }
        },
        DOWNLOAD {
            @Override
            public String getFolder() {
                return "download" + File.separator;
            }
        },
        GUIDE {
            @Override
            public String getFolder() {
                return "guide" + File.separator;
            }
        };
        public String getFolder() {
            return null;
        }
    }
}
