// Stand-in for the MHT label printer SDK's TSPL command builder: builds TSPL command lines as GBK bytes.
package com.mht.print.sdk;

import java.nio.charset.Charset;

public class TsplCommand {

    private static final Charset GBK = Charset.forName("GBK");
    private final StringBuilder command = new StringBuilder();

    private void line(String text) {
        command.append(text).append("\r\n");
    }

    public void clearCanvas() {
        line("CLS");
    }

    /** Label size in mm. */
    public void initCanvas(int width, int height) {
        line("SIZE " + width + " mm," + height + " mm");
    }

    public void setDirection(int direction) {
        line("DIRECTION " + direction);
    }

    public void setText(int x, int y, int xMultiplication, int yMultiplication, String text) {
        line("TEXT " + x + "," + y + ",\"TSS24.BF2\",0," + xMultiplication + "," + yMultiplication + ",\"" + text + "\"");
    }

    /** Human readable text 0 (none) to 3; narrow bar width in dots (wide = narrow); rotation in degrees. */
    public void setBarCode(int x, int y, String codeType, int height, int humanReadable, int narrow, int rotation, String content) {
        line("BARCODE " + x + "," + y + ",\"" + codeType + "\"," + height + "," + humanReadable + "," + rotation + ","
                + narrow + "," + narrow + ",\"" + content + "\"");
    }

    public void setPrintNumber(int copies) {
        line("PRINT " + copies);
    }

    public byte[] getCommand() {
        return command.toString().getBytes(GBK);
    }
}
