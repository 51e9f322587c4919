// Stand-in for the Sunmi pay service's card data: the card's uuid in hex.
package com.sunmi.payservice.hardware.aidl.bean;

public class PayCardInfo {

    public String uuid;

    public PayCardInfo(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "PayCardInfo{uuid=" + uuid + "}";
    }
}
