// Stand-in for the Gprinter SDK's Bluetooth port: opens no Bluetooth link (see PortManager).
package com.gprinter.io;

public class BluetoothPort extends PortManager {

    private final String macAddress;

    public BluetoothPort(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    boolean isValidAddress() {
        return macAddress != null && macAddress.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
    }
}
