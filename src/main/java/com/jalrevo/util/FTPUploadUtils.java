/*
 * Opens one FTP session per call with commons-net. It connects, checks the greeting, logs in,
 * switches to passive binary mode, enters the target folder, creating it only when entering fails,
 * and stores the file. The session is always logged out and disconnected in finally. Every
 * failure, including a non-numeric port, ends in "0".
 */
package com.jalrevo.util;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads a local file to the FTP server (commons-net).
 */
public class FTPUploadUtils {

    private static final String LOG_DIR = "log";
    private static final String BACKUP_DIR = "backup";

    /**
     * Sends localPath + fileName into the server's log folder (isLog) or backup folder, under the
     * same name. Returns "1" when the server took the file, else "0".
     */
    public static String ftpUpload(String url, String port, String userName, String password,
                                   String localPath, String fileName, boolean isLog) {
        FTPClient ftpClient = new FTPClient();
        try {
            // parseInt throws NumberFormatException for a non-numeric port; the catch below
            // handles it.
            ftpClient.connect(url, Integer.parseInt(port));
            // connect does not fail on a refusing reply, so the greeting code is checked for a
            // positive 2xx completion before logging in.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())
                    || !ftpClient.login(userName, password)) {
                return "0";
            }
            // In passive mode the client opens the data connections, which works from behind NAT.
            ftpClient.enterLocalPassiveMode();
            // Binary mode sends bytes unchanged; ASCII mode would rewrite line endings.
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
            String dir = isLog ? LOG_DIR : BACKUP_DIR;
            if (!ftpClient.changeWorkingDirectory(dir)) {
                ftpClient.makeDirectory(dir);
                ftpClient.changeWorkingDirectory(dir);
            }
            // A missing local file throws FileNotFoundException, which is an IOException, so the
            // result is "0".
            try (InputStream in = new FileInputStream(new File(localPath, fileName))) {
                // storeFile returns false when the server rejects the transfer.
                return ftpClient.storeFile(fileName, in) ? "1" : "0";
            }
        } catch (IOException | NumberFormatException e) {
            LogUtils.e("FTP上传失败--->>>" + e);
            return "0";
        } finally {
            // This runs after the result has been chosen; errors during logout are ignored so they
            // cannot change it.
            try {
                if (ftpClient.isConnected()) {
                    ftpClient.logout();
                    ftpClient.disconnect();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
