// Stand-in for the Gprinter SDK's factory commands: the maker's mode-switch bytes are not reproduced; it builds a readable "MODE" command line.
package com.gprinter.command;

import java.nio.charset.Charset;

public class FactoryCommand {

    public enum printerMode {
        TSC
    }

    public static byte[] changPrinterMode(printerMode mode) {
        return ("MODE " + mode.name() + "\r\n").getBytes(Charset.forName("US-ASCII"));
    }
}
