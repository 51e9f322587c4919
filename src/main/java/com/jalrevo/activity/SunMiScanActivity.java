/*
 * Scans barcodes from the camera preview with the Sunmi scanner library and returns the first
 * non-empty result to the caller. The surface callbacks own the camera: surfaceCreated opens it,
 * surfaceChanged configures and starts the preview with previewCallback attached, and
 * surfaceDestroyed or onDestroy releases it. Each preview frame is fed into one reused Image
 * buffer. On a hit, the beep plays and the text is returned under "SCAN_RESULT" with result code
 * 3.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.SoundUtils;
import com.jalrevo.util.ToastUtils;
import com.sunmi.scan.Image;
import com.sunmi.scan.ImageScanner;
import com.sunmi.scan.Symbol;
import com.sunmi.scan.SymbolSet;

public class SunMiScanActivity extends YunBaseActivity implements SurfaceHolder.Callback {

    private SurfaceView surface_view;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    public boolean use_auto_focus = true;
    public int decode_count = 0;
    private ImageScanner scanner;
    // 预览尺寸，与下面图像数据的宽高一致
    public static int previewSize_width = 640;
    public static int previewSize_height = 480;
    /**
     * Sized from the preview dimensions, which must match the preview size set in surfaceChanged,
     * since each frame's bytes are placed into this image as they arrive.
     */
    Image imgae_data = new Image(previewSize_width, previewSize_height, "Y800");
    private String payid;
    SoundUtils soundUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunmi_scan);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundUtils != null) soundUtils.release();
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    private void init() {
        surface_view = (SurfaceView) findViewById(R.id.surface_view);
        mHolder = surface_view.getHolder();
        // 使用push类型，就不需要代码来维护缓冲区
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mHolder.addCallback(this);
        scanner = new ImageScanner();
        // 扫描器参数配置，并关闭部分码制的识别
        scanner.setConfig(0, 512, 0);
        scanner.setConfig(64, 0, 1);
        scanner.setConfig(57, 0, 0);
        scanner.setConfig(70, 0, 0);
        scanner.setConfig(65, 0, 0);

        if (use_auto_focus) {
            // The handler exists only when auto focus is on. doAutoFocus and autoFocusCallback use
            // it to repeat focusing.
            autoFocusHandler = new Handler();
        }
        decode_count = 0;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null) {
            return;
        }
        // 虽然没有对Surface做任何操作
        // 但是在改变Surface尺寸（如横竖屏切换)或者Surface改变（创建和销毁）的时候，必须停止预览。
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        // 设置参数和相应的操作
        try {
            // If surfaceCreated could not open the camera, mCamera is null here and the failure is
            // only logged. The screen then shows no preview and nothing is scanned.
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(previewSize_width, previewSize_height);
            if (use_auto_focus) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.setPreviewCallback(previewCallback);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.d("DBG", "Error starting camera preview: " + e.getMessage());
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A failure to open leaves mCamera null, which surfaceDestroyed, onDestroy and
            // doAutoFocus check before using it.
            mCamera = Camera.open();
        } catch (Exception e) {
            mCamera = null;
        }

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // Detaches the frame callback before release so no frame arrives for a released
            // camera. onDestroy repeats this behind the same null check, so a second release is
            // skipped.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera c) {
            imgae_data.setData(data);
            // Frames returning zero are skipped. For any other value, the beep plays before the
            // results are read.
            int result = scanner.scanImage(imgae_data);
            if (result != 0) {
                playBeepSoundAndVibrate();
                SymbolSet symbols = scanner.getResults();
                if (symbols == null || symbols.size() <= 0) {
                    return;
                }
                for (Symbol sym : symbols) {
                    String result_buff = sym.getResult();
                    // An empty decode shows a failure toast and moves to the next symbol. The
                    // first non-empty one is returned and the loop stops, so later symbols in the
                    // same frame are dropped.
                    if ("".equals(result_buff)) {
                        ToastUtils.showMessage("扫描失败");
                        continue;
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("SCAN_RESULT", result_buff);
                    intent.putExtras(bundle);
                    setResult(3, intent);
                    Log.e("扫描结果 ", result_buff);
                    finishActivity();
                    break;
                }
            }
        }
    };

    private Handler autoFocusHandler;

    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // 一秒后再次对焦
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };
    /**
     * Starts one focus cycle. autoFocusCallback then posts it again one second after each cycle
     * completes, so focusing repeats until the camera is gone.
     */
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (mCamera == null || autoFocusCallback == null) {
                return;
            }
            mCamera.autoFocus(autoFocusCallback);
        }
    };

    private void initBeepSound() {
        if (soundUtils == null) {
            // Created once per instance from onResume and released in onDestroy. The beep is
            // registered under index 0, which playBeepSoundAndVibrate plays.
            soundUtils = new SoundUtils(this, 2);
            soundUtils.putSound(0, R.raw.beep);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBeepSound();//初始化提示音
    }

    private void playBeepSoundAndVibrate() {
        if (soundUtils != null) {
            soundUtils.playSound(0, 0);
        }
    }
}
