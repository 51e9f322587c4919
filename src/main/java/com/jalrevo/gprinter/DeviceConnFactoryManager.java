/*
 * Manages up to four printer connections held in a static array, one per slot id, each created
 * through Build, which stores it in its slot. openPort builds a Bluetooth or Ethernet port and
 * opens it. It then starts a PrinterReader thread and blocks while queryCommand sends status
 * queries in turn; the reader thread records the command set from the first reply. isOpenPort,
 * currentPrinterCommand and queriedCommand are volatile because the caller's thread and the reader
 * thread both read and write them. closePort and closeAllPort stop the reader before closing the
 * port.
 */
package com.jalrevo.gprinter;

import com.gprinter.io.BluetoothPort;
import com.gprinter.io.EthernetPort;
import com.gprinter.io.PortManager;
import com.jalrevo.util.LogUtils;

import java.io.IOException;
import java.util.Vector;

/**
 * One Gprinter connection per slot id (Bluetooth or network). openPort opens the port, starts the
 * reader and asks the printer which command set it speaks: an answer to the ESC/POS status query
 * makes it an ESC printer, an answer to the TSC status query a TSC printer.
 */
public class DeviceConnFactoryManager {

    public enum CONN_METHOD {
        BLUETOOTH,
        WIFI
    }

    /**
     * ESC/POS "transmit real-time status" (DLE EOT 1) and TSC "status" (ESC ! ?).
     */
    private static final byte[] ESC_QUERY = {0x10, 0x04, 0x01};
    private static final byte[] TSC_QUERY = {0x1b, '!', '?'};
    private static final long QUERY_WAIT_MS = 1500;

    /**
     * Build.build stores each manager at deviceConnFactoryManagers[id]. An id outside 0 to 3
     * throws ArrayIndexOutOfBoundsException, and building again with the same id replaces the
     * earlier entry in that slot.
     */
    private static final DeviceConnFactoryManager[] deviceConnFactoryManagers = new DeviceConnFactoryManager[4];

    /**
     * mPort and reader are replaced on every successful openPort and set to null by closePort, so
     * holders of an old reference see a stale object.
     */
    public PortManager mPort;
    public PrinterReader reader;

    private final int id;
    private final CONN_METHOD connMethod;
    private final String macAddress;
    private final String ip;
    private final int port;

    private volatile boolean isOpenPort;
    private volatile PrinterCommand currentPrinterCommand;
    /**
     * The command set whose status query was sent last; an answer is taken to belong to it.
     */
    private volatile PrinterCommand queriedCommand;

    private DeviceConnFactoryManager(Build build) {
        this.id = build.id;
        this.connMethod = build.connMethod;
        this.macAddress = build.macAddress;
        this.ip = build.ip;
        this.port = build.port;
    }

    public static DeviceConnFactoryManager[] getDeviceConnFactoryManagers() {
        return deviceConnFactoryManagers;
    }

    /**
     * Opens the port (blocking) and finds out the printer's command set. True when the port opened.
     */
    public boolean openPort() {
        // Without a connection method no port is built and the call returns false.
        if (connMethod == null) {
            return false;
        }
        switch (connMethod) {
            case BLUETOOTH:
                mPort = new BluetoothPort(macAddress);
                break;
            case WIFI:
                mPort = new EthernetPort(ip, port);
                break;
        }
        // The port's own open blocks until it succeeds or fails. queryCommand may then wait up to
        // 1500 ms per query, so the calling thread can be held for several seconds.
        isOpenPort = mPort.openPort();
        LogUtils.e("佳博打印机[" + id + "]" + connMethod + "连接" + (isOpenPort ? "成功" : "失败"));
        if (isOpenPort) {
            // The detected command set is cleared before the reader starts, so a reply can only be
            // credited to a query made on this connection.
            currentPrinterCommand = null;
            reader = new PrinterReader();
            // The reader must run before the queries go out, because it is the only code that sets
            // currentPrinterCommand.
            reader.start();
            queryCommand();
        }
        return isOpenPort;
    }

    private void queryCommand() {
        PrinterCommand[] order = {PrinterCommand.ESC, PrinterCommand.TSC};
        byte[][] queries = {ESC_QUERY, TSC_QUERY};
        // ESC is tried first, and TSC only if no reply came within QUERY_WAIT_MS; the loop also
        // stops once the port is reported closed. Example: an ESC printer replying after 200 ms
        // ends the wait there, and TSC is never sent. A silent device waits 1500 ms for each query
        // and leaves currentPrinterCommand null.
        for (int i = 0; i < order.length && currentPrinterCommand == null && isOpenPort; i++) {
            // queriedCommand is set before sending, so a reply the reader sees afterwards is
            // credited to this query.
            queriedCommand = order[i];
            sendByteDataImmediately(queries[i]);
            long end = System.currentTimeMillis() + QUERY_WAIT_MS;
            while (currentPrinterCommand == null && isOpenPort && System.currentTimeMillis() < end) {
                try {
                    // Polling every 50 ms ends the wait soon after the reader thread sets the
                    // command.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt ends detection at once and skips the log line, leaving
                    // currentPrinterCommand as it is, possibly null.
                    return;
                }
            }
        }
        LogUtils.e("佳博打印机[" + id + "]指令集:" + currentPrinterCommand);
    }

    /**
     * Stops the reader before closing the port, so its read loop exits through cancellation and
     * does not log a disconnect. Resetting the open flag and the detected command set makes the
     * next openPort detect again from scratch.
     */
    public void closePort(int id) {
        if (reader != null) {
            reader.cancel();
            reader = null;
        }
        if (mPort != null) {
            mPort.closePort();
            mPort = null;
        }
        isOpenPort = false;
        currentPrinterCommand = null;
    }

    public static void closeAllPort() {
        for (int i = 0; i < deviceConnFactoryManagers.length; i++) {
            if (deviceConnFactoryManagers[i] != null) {
                // Each slot is closed and emptied, so the array returned by
                // getDeviceConnFactoryManagers holds only nulls afterwards.
                deviceConnFactoryManagers[i].closePort(i);
                deviceConnFactoryManagers[i] = null;
            }
        }
    }

    public boolean getConnState() {
        // Both checks are needed, because the reader can set isOpenPort to false on a read error
        // while mPort stays set.
        return isOpenPort && mPort != null;
    }

    public PrinterCommand getCurrentPrinterCommand() {
        return currentPrinterCommand;
    }

    public void sendDataImmediately(Vector<Byte> data) {
        // When the port is closed or data is null, nothing is sent and the failure is only logged;
        // callers get no error back.
        if (mPort == null || !isOpenPort || data == null) {
            LogUtils.e("佳博打印机[" + id + "]未连接,数据未发送");
            return;
        }
        try {
            mPort.writeDataImmediately(data);
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure closes the whole connection, reader included, so later sends are
            // refused until openPort runs again.
            closePort(id);
        }
    }

    public void sendByteDataImmediately(byte[] data) {
        if (data == null) {
            return;
        }
        // The bytes are copied into a Vector because sendDataImmediately and the port's
        // writeDataImmediately take Vector<Byte>.
        Vector<Byte> vector = new Vector<>(data.length);
        for (byte b : data) {
            vector.add(b);
        }
        sendDataImmediately(vector);
    }

    /**
     * Reads what the printer sends back; the first answer after a status query fixes the command
     * set. A read error means the link is gone.
     */
    public class PrinterReader extends Thread {

        private volatile boolean running = true;

        PrinterReader() {
            super("PrinterReader-" + id);
            // As a daemon thread, the reader does not keep the process alive if cancel is never
            // called.
            setDaemon(true);
        }

        @Override
        public void run() {
            byte[] buffer = new byte[100];
            while (running) {
                try {
                    // mPort is read into a local once per pass because closePort may null the
                    // field from another thread between the check and the read.
                    PortManager portManager = mPort;
                    if (portManager == null) {
                        break;
                    }
                    int len = portManager.readData(buffer);
                    if (len > 0) {
                        // Only the first reply after opening sets the command set. Later replies
                        // leave it unchanged until closePort clears it.
                        if (currentPrinterCommand == null) {
                            currentPrinterCommand = queriedCommand;
                        }
                    } else {
                        // A read returning zero or fewer bytes waits 100 ms before reading again
                        // instead of spinning.
                        Thread.sleep(100);
                    }
                } catch (InterruptedException e) {
                    break;
                } catch (Exception e) {
                    // After cancel sets running false, the exception comes from the port being
                    // closed on purpose, so it is not logged as a disconnect.
                    if (running) {
                        LogUtils.e("佳博打印机[" + id + "]断开:" + e);
                        isOpenPort = false;
                    }
                    break;
                }
            }
        }

        public void cancel() {
            running = false;
            // interrupt wakes the thread from its 100 ms sleep so it exits without waiting out the
            // pause.
            interrupt();
        }
    }

    public static class Build {
        private int id;
        private CONN_METHOD connMethod;
        private String macAddress;
        private String ip;
        private int port;

        public Build setId(int id) {
            this.id = id;
            return this;
        }

        public Build setConnMethod(CONN_METHOD connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public Build setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Build setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Build setPort(int port) {
            this.port = port;
            return this;
        }

        /**
         * Puts the new connection in its slot.
         */
        public DeviceConnFactoryManager build() {
            DeviceConnFactoryManager manager = new DeviceConnFactoryManager(this);
            deviceConnFactoryManagers[id] = manager;
            return manager;
        }
    }
}
