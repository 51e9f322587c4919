// Stand-in for the Gprinter SDK's network port: opens no socket (see PortManager).
package com.gprinter.io;

public class EthernetPort extends PortManager {

    private final String ip;
    private final int port;

    public EthernetPort(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    @Override
    boolean isValidAddress() {
        return ip != null && !ip.isEmpty() && port > 0 && port < 65536;
    }
}
