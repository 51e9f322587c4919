// Stand-in for the Xinye printer SDK's ESC/POS command builder (58 mm): builds ESC/POS command bytes.
package net.posprinter.utils;

public class DataForSendToPrinterPos58 {

    /** ESC d n: print the buffer and feed n lines. */
    public static byte[] printAndFeedForward(int n) {
        return new byte[]{0x1B, 'd', (byte) n};
    }

    /** ESC E n: bold on (n = 1) or off (n = 0). */
    public static byte[] selectOrCancelBoldModel(int n) {
        return new byte[]{0x1B, 'E', (byte) n};
    }
}
