/*
 * Writes a zip archive from a folder tree or a single file. zipFolder opens the output stream and
 * hands the root to zip, which recurses through sub-folders and writes each plain file as one
 * entry.
 */
package com.jalrevo.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Zips the folder's files, sub-folders included, into zipFilePath (a single file is zipped as
     * it is). Returns false when it could not be written.
     */
    public static boolean zipFolder(String srcPath, String zipFilePath) {
        File src = new File(srcPath);
        // Closing the stream writes the archive's directory; an IOException there, or while
        // copying, is caught and makes the result false.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFilePath))) {
            if (src.isDirectory()) {
                zip(src, "", out);
            } else {
                zip(src, src.getName(), out);
            }
            return true;
        } catch (IOException e) {
            LogUtils.e("压缩失败--->>>" + e);
            return false;
        }
    }

    private static void zip(File file, String name, ZipOutputStream out) throws IOException {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File child : files) {
                // Entry names are relative to the root folder, e.g. root/a/b.txt becomes
                // "a/b.txt"; empty sub-folders produce no entry, and a folder that cannot be
                // listed is skipped.
                zip(child, name.isEmpty() ? child.getName() : name + "/" + child.getName(), out);
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        out.closeEntry();
    }
}
