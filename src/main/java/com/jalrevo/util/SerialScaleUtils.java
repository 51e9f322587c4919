/*
 * A singleton whose setActivity opens a connection through the BlueToothScaleUtils singleton;
 * getWeight then reads the current weight from it, and before any connection it returns the cached
 * value.
 */
package com.jalrevo.util;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.retail.listener.SerialScaleWeightListener;

public class SerialScaleUtils {
    private static SerialScaleUtils instance;
    private YunBaseActivity activity;
    private BlueToothScaleUtils blueToothScaleUtils;
    private SerialScaleWeightListener listener;
    /**
     * Holds the last weight read; it is 0.0 until a scale has been opened.
     */
    private double weight;

    public static SerialScaleUtils getInstance() {
        if (instance == null) {
            synchronized (SerialScaleUtils.class) {
                if (instance == null) {
                    instance = new SerialScaleUtils();
                }
            }
        }
        return instance;
    }

    private SerialScaleUtils() {
    }

    /**
     * Each call stores the activity and calls connect on the Bluetooth scale again, so it must run
     * before getWeight can return live readings.
     */
    public void setActivity(YunBaseActivity activity) {
        this.activity = activity;
        open();
    }

    public void setSerialScaleWeightListener(SerialScaleWeightListener serialScaleWeightListener) {
        this.listener = serialScaleWeightListener;
    }

    public double getWeight() {
        // Caches each reading so the value stays available if the scale reference is later
        // missing.
        if (blueToothScaleUtils != null) weight = blueToothScaleUtils.getWeight();
        return weight;
    }

    private void open() {
        //开蓝牙秤
        openBlueToothScale();
    }

    private void openBlueToothScale() {
        blueToothScaleUtils = BlueToothScaleUtils.getInstance();
        blueToothScaleUtils.connect();
    }
}
