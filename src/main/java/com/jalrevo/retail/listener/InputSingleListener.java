/*
 * Callback interface that hands back a single String named memberName.
 */
package com.jalrevo.retail.listener;

public interface InputSingleListener {
    void returnBack(String memberName);
}
