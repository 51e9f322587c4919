/*
 * Sends every BoYouPay request to the fixed LeShua gateway address instead of the address the
 * caller gives.
 */
package com.jalrevo.http.leshua;

import com.jalrevo.http.bypay.BoYouPay;

/**
 * LeShua gateway client. BoYouPay speaks the same protocol (its fields are LeShua's), so LePos is
 * that client sending to the LeShua gateway.
 */
public class LePos extends BoYouPay {

    public static final String LESHUA_URL = "https://paygate.leshuazf.com/cgi-bin/lepos_pay_gateway.cgi";

    public LePos(String merchantid, String key, String storeName, String computer) {
        super(merchantid, key, storeName, computer);
    }

    @Override
    public String postUrl(String pathUrl, String msg) throws Exception {
        return super.postUrl(LESHUA_URL, msg);
    }
}
