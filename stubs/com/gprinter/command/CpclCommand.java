// Stand-in for the Gprinter SDK's CPCL command builder: builds CPCL command lines (GBK) from the calls.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class CpclCommand {

    public enum TEXT_FONT {
        FONT_4(4);

        private final int value;

        TEXT_FONT(int value) {
            this.value = value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    private void line(String text) {
        for (byte b : (text + "\r\n").getBytes(Charset.forName("GBK"))) {
            command.add(b);
        }
    }

    /** Page of the given height in dots, printed qty times, 200 dpi. */
    public void addInitializePrinter(int height, int qty) {
        line("! 0 200 200 " + height + " " + qty);
    }

    public void addText(TEXT_FONT font, int x, int y, String text) {
        line("TEXT " + font.value + " 0 " + x + " " + y + " " + text);
    }

    public void addPrint() {
        line("PRINT");
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
