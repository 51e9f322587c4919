/*
 * Packs the app's database folder and, when present, the external "bycm" running-log folder into
 * zip files on external storage, uploads them over FTP, then deletes the local copies. Both public
 * entry points show a progress dialog, build the same timestamped names and pass them to upload.
 * upload zips and uploads on an IO thread and reports back on the main thread. A result of "1"
 * from the FTP helper counts as success, and only then does deleteErrorLog remove the bycm folder
 * and both zips. Every path ends by dismissing the dialog and showing a toast, and each chain is
 * bound to the activity until DESTROY.
 */
package com.jalrevo.util;

import android.os.Environment;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.YunObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UploadErrorLogUtils {
	private static final String URL = "ftp.example";
	private static final String PORT = "15671";
	private static final String USER_NAME = "FTP_USER_PLACEHOLDER";
	private static final String PASSWORD = "FTP_PASSWORD_PLACEHOLDER";
	private static final String CONNECTOR = "_";
	private static final String CLIENT = "_ANDROID_";
	private static final String VERSION = "_PHONE_";
	/**
	 * Fourteen-digit timestamp format that starts every archive name, so names sort in the order
	 * they were created.
	 */
	private static final String PATTERN = "yyyyMMddHHmmss";


	public static void uploadErrorLog(final YunBaseActivity activity) {
		activity.showCustomDialog("上传日志中...");
		String filePath = Environment.getExternalStorageDirectory() + "/";
		// Name parts in order: timestamp, CLIENT, account number, VERSION, store sid, CONNECTOR,
		// machine number; with timestamp T, account A, store S and machine M this gives
		// "T_ANDROID_A_PHONE_S_M.zip".
		final String fileName = DateUtils.getTimeStamp(PATTERN)
				+ CLIENT
				+ SpHelpUtils.getCurrentAccountNumber()
				+ VERSION
				+ SpHelpUtils.getCurrentStoreSid()
				+ CONNECTOR
				+ SpHelpUtils.getCurrentMachNo()
				+ ".zip";

		// Same pattern with a "_RunningLog.zip" suffix, used for the bycm archive.
		final String runningFileName = DateUtils.getTimeStamp(PATTERN)
				+ CLIENT
				+ SpHelpUtils.getCurrentAccountNumber()
				+ VERSION
				+ SpHelpUtils.getCurrentStoreSid()
				+ CONNECTOR
				+ SpHelpUtils.getCurrentMachNo()
				+ "_RunningLog.zip";

		// Full paths are used for zipping and deleting, while the FTP helper receives the
		// directory and the bare name separately.
		final String zipFileName = filePath + fileName;
		final String zipRunningFileName = filePath + runningFileName;
		upload(filePath,fileName, runningFileName,zipFileName,zipRunningFileName,activity);
	}

	/**
	 * Builds exactly the same archive names and uploads as uploadErrorLog.
	 */
	public static void uploadBillsLog(final YunBaseActivity activity) {
		activity.showCustomDialog("上传日志中...");
		String filePath = Environment.getExternalStorageDirectory() + "/";
		final String fileName = DateUtils.getTimeStamp(PATTERN)
				+ CLIENT
				+ SpHelpUtils.getCurrentAccountNumber()
				+ VERSION
				+ SpHelpUtils.getCurrentStoreSid()
				+ CONNECTOR
				+ SpHelpUtils.getCurrentMachNo()
				+ ".zip";

		final String runningFileName = DateUtils.getTimeStamp(PATTERN)
				+ CLIENT
				+ SpHelpUtils.getCurrentAccountNumber()
				+ VERSION
				+ SpHelpUtils.getCurrentStoreSid()
				+ CONNECTOR
				+ SpHelpUtils.getCurrentMachNo()
				+ "_RunningLog.zip";

		final String zipFileName = filePath + fileName;
		final String zipRunningFileName = filePath + runningFileName;
		upload(filePath,fileName, runningFileName,zipFileName,zipRunningFileName,activity);
	}

	private static void upload(final String filePath,
							   final String fileName,
							   final String runningFileName,
							   final String zipFileName,
							   final String zipRunningFileName,
							   final YunBaseActivity activity){
		// Zipping and FTP run on the IO scheduler, the single result string is observed on the
		// main thread, and the chain is disposed once the activity is destroyed.
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
				ZipUtils.zipFolder(Environment.getDataDirectory()+"/data/"+activity.getPackageName()+"/databases/", zipFileName);
				// 判断BYCM文件夹有没有内容
				File logFile = new File(Environment.getExternalStorageDirectory().toString()
						+ File.separator + "bycm/");
				// The running-log archive is made only when bycm exists as a non-empty directory;
				// otherwise only the database zip is uploaded.
				if (logFile.exists() && logFile.isDirectory() && logFile.listFiles().length != 0) {
					ZipUtils.zipFolder(Environment
							.getExternalStorageDirectory().toString()
							+ File.separator + "bycm/", zipRunningFileName);
					String dbResult = FTPUploadUtils.ftpUpload(URL, PORT, USER_NAME, PASSWORD,
							filePath, fileName, true);
					// The running log is sent only after the database upload returned "1". Any
					// other database result is emitted unchanged, so the emitted value always
					// comes from the last upload attempted.
					if (!"1".equals(dbResult)) {
						emitter.onNext(dbResult);
					} else {
						emitter.onNext(FTPUploadUtils.ftpUpload(URL, PORT, USER_NAME, PASSWORD,
								filePath, runningFileName, true));
					}
				} else {
					emitter.onNext(FTPUploadUtils.ftpUpload(URL, PORT, USER_NAME, PASSWORD,
							filePath, fileName, true));
				}

				emitter.onComplete();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(activity.<String>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new YunObserver<String>() {

					@Override
					public void onSuccess(String result) {
						// Only "1" leads to cleanup; in that case the dialog stays open until
						// deleteErrorLog finishes.
						if ("1".equals(result)) {
							// 删除日志文件中的文件
							deleteErrorLog(activity,zipFileName,zipRunningFileName);
						} else {
							activity.dismissCustomDialog();
							ToastUtils.showMessage("上传日志失败");
						}
					}

					@Override
					public void onFailure(Throwable e) {
						e.printStackTrace();
						activity.dismissCustomDialog();
						ToastUtils.showMessage("上传日志失败");
					}
				});

	}

	/**
	 * Deletes the whole bycm folder and then both zip files, off the main thread.
	 */
	private static void deleteErrorLog(final YunBaseActivity activity,
									   final String zipFileName,
									   final String zipRunningFileName){
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
				FileUtils.delFolder(Environment.getExternalStorageDirectory()
						.toString() + File.separator + "bycm/");
				FileUtils.delFile(zipFileName);
				FileUtils.delFile(zipRunningFileName);
				// Emits an empty string only to trigger onSuccess; the value itself is ignored.
				emitter.onNext("");
				emitter.onComplete();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(activity.<String>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new YunObserver<String>() {

					@Override
					public void onSuccess(String result) {
						activity.dismissCustomDialog();
						ToastUtils.showMessage("上传日志成功");
					}

					@Override
					public void onFailure(Throwable e) {
						// A failed cleanup still reports success, because the upload had already
						// returned "1".
						activity.dismissCustomDialog();
						ToastUtils.showMessage("上传日志成功");
					}
				});
	}
}
