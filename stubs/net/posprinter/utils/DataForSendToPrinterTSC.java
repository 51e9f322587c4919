// Stand-in for the Xinye printer SDK's TSC label command builder: builds TSC command lines as GBK bytes.
package net.posprinter.utils;

import java.nio.charset.Charset;

/**
 * Each builder formats one TSC command line, ends it with CRLF and encodes it as GBK. Millimetre
 * values drop the fraction of a whole number, so 40.0 is written as 40 and 2.5 stays 2.5.
 */
public class DataForSendToPrinterTSC {

    private static final Charset GBK = Charset.forName("GBK");

    private static byte[] line(String command) {
        return (command + "\r\n").getBytes(GBK);
    }

    private static String mm(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static byte[] sizeBymm(double width, double height) {
        return line("SIZE " + mm(width) + " mm," + mm(height) + " mm");
    }

    public static byte[] gapBymm(double gap, double offset) {
        return line("GAP " + mm(gap) + " mm," + mm(offset) + " mm");
    }

    public static byte[] cls() {
        return line("CLS");
    }

    public static byte[] direction(int direction) {
        return line("DIRECTION " + direction);
    }

    public static byte[] bar(int x, int y, int width, int height) {
        return line("BAR " + x + "," + y + "," + width + "," + height);
    }

    public static byte[] barCode(int x, int y, String codeType, int height, int humanReadable, int rotation, int narrow, int wide, String content) {
        return line("BARCODE " + x + "," + y + ",\"" + codeType + "\"," + height + "," + humanReadable + "," + rotation
                + "," + narrow + "," + wide + ",\"" + content + "\"");
    }

    public static byte[] text(int x, int y, String font, int rotation, int xMultiplication, int yMultiplication, String content) {
        return line("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMultiplication + "," + yMultiplication
                + ",\"" + content + "\"");
    }

    public static byte[] print(int copies) {
        return line("PRINT " + copies);
    }
}
