/*
 * Callback interface that delivers one scale weight reading as a double.
 */
package com.jalrevo.retail.listener;

public interface SerialScaleWeightListener {
    void serialScaleWeight(double weight);
}
