/*
 * Callback interface reporting a pay way code, a success flag, a pay serial, an order id and a
 * ReturnPayParamVOBean.
 */
package com.jalrevo.retail.listener;

import com.jalrevo.bean.ReturnPayParamVOBean;

public interface ShowScanPayCodeListener {
    void returnBack(String payWayCode, boolean isSuccess, String paySerial, String orderId,
                    ReturnPayParamVOBean returnPayParamVOBean);
}
