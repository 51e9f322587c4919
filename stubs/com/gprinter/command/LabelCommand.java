// Stand-in for the Gprinter SDK's TSC label command builder: builds TSC command lines (GBK) from the calls.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");

        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    /**
     * Only rotation 0 exists here, while the Gprinter SDK's ROTATION also offers 90, 180 and 270.
     */
    public enum ROTATION {
        ROTATION_0(0);

        private final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    /**
     * Only scale 1 exists here, while the SDK's FONTMUL goes up to MUL_10.
     */
    public enum FONTMUL {
        MUL_1(1);

        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    /**
     * CODE128 is the only barcode type here, unlike the SDK's longer list of symbologies.
     */
    public enum BARCODETYPE {
        CODE128("128");

        private final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    /** Human readable line under the bars. */
    public enum READABEL {
        EANBEL(1);

        private final int value;

        READABEL(int value) {
            this.value = value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    private void line(String text) {
        for (byte b : (text + "\r\n").getBytes(Charset.forName("GBK"))) {
            command.add(b);
        }
    }

    /** Label size in mm. */
    public void addSize(int width, int height) {
        line("SIZE " + width + " mm," + height + " mm");
    }

    /** Gap between labels in mm. */
    public void addGap(int gap) {
        line("GAP " + gap + " mm,0 mm");
    }

    public void addCls() {
        line("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        line("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xScale.value + ","
                + yScale.value + ",\"" + text + "\"");
    }

    /** Narrow and wide bars 2 dots. */
    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String content) {
        line("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.value + ","
                + rotation.value + ",2,2,\"" + content + "\"");
    }

    /** m sets of n copies each. */
    public void addPrint(int m, int n) {
        line("PRINT " + m + "," + n);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
