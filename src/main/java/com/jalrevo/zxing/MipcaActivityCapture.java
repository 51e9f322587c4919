package com.jalrevo.zxing;

import com.jalrevo.activity.SunMiScanActivity;

/**
 * The camera scan screen the app opens. It is SunMiScanActivity under the name its callers use:
 * camera preview frames are decoded until a code is found, which comes back with result code 3
 * under "SCAN_RESULT".
 */
public class MipcaActivityCapture extends SunMiScanActivity {
}
