package com.jalrevo.bluetoothservice;

import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class PrintDataService {

    /**
     * Appends the centred head line, only when it is not blank, then the store name line, which is
     * always added. M_H_T selects GBK, otherwise gb2312, for every line.
     */
    private static void printRise(List<byte[]> data, boolean M_H_T) throws UnsupportedEncodingException {
        String head = SpHelpUtils.getTicketPrintHead();
        String storeName = SpHelpUtils.getTicketPrintStoreName();
        if (StringUtils.isNotBlank(head)) {
            data.add((getString(head, M_H_T) + head + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        if (StringUtils.isNotBlank(storeName)) {
            data.add((getString(storeName, M_H_T) + storeName + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } else {
            // With no ticket store name set, the stored STORENAME is used instead. If that is also
            // absent, the default "" still produces a line, unlike the head, which is skipped when
            // blank.
            storeName = SharedPreferencesUtil.getString("STORENAME", "");
            data.add((getString(storeName, M_H_T) + storeName + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
    }

    /**
     * Same as printRise, but centred with getString80 for the 80mm width.
     */
    private static void printRise80(List<byte[]> data, boolean M_H_T) throws UnsupportedEncodingException {
        String head = SpHelpUtils.getTicketPrintHead();
        String storeName = SpHelpUtils.getTicketPrintStoreName();
        if (StringUtils.isNotBlank(head)) {
            data.add((getString80(head, M_H_T) + head + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        if (StringUtils.isNotBlank(storeName)) {
            data.add((getString80(storeName, M_H_T) + storeName + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } else {
            storeName = SharedPreferencesUtil.getString("STORENAME", "");
            data.add((getString80(storeName, M_H_T) + storeName + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
    }

    /**
     * 打印前三行
     */
    private static void printHeader(List<byte[]> data, boolean M_H_T) throws UnsupportedEncodingException {
        String Line1 = SpHelpUtils.getTicketPrintStart1();
        String Line2 = SpHelpUtils.getTicketPrintStart2();
        String Line3 = SpHelpUtils.getTicketPrintStart3();
        // Blank lines are skipped rather than printed empty, so the header is 0 to 3 lines.
        if (StringUtils.isNotBlank(Line1)) {
            data.add((Line1 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        if (StringUtils.isNotBlank(Line2)) {
            data.add((Line2 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        if (StringUtils.isNotBlank(Line3)) {
            data.add((Line3 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
    }

    /**
     * Prints the configured footer lines, followed by the separator line if any footer line was printed.
     */
    private static void printTail(List<byte[]> data, String line, boolean M_H_T) throws UnsupportedEncodingException {
        String Line1 = SpHelpUtils.getTicketPrintEnd1();
        String Line2 = SpHelpUtils.getTicketPrintEnd2();
        String Line3 = SpHelpUtils.getTicketPrintEnd3();
        boolean printTail = false;
        if (StringUtils.isNotBlank(Line1)) {
            data.add((Line1 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            printTail = true;
        }
        if (StringUtils.isNotBlank(Line2)) {
            data.add((Line2 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            printTail = true;
        }
        if (StringUtils.isNotBlank(Line3)) {
            data.add((Line3 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            printTail = true;
        }
        if (printTail) {
            data.add((line + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
    }

    // Padding built from the first half of the text, used to centre it on a 58mm ticket.
    private static String getString(String orderInfo, boolean M_H_T) {
        // The prefix is half the text rounded up: a 5-character name gives ceil(5 / 2) = 3
        // characters. Empty text gives an empty prefix, and null throws on length().
        String top = orderInfo.substring(0, (int) Math.ceil(CalcUtils.divideV2(Double.valueOf(orderInfo.length()), Double.valueOf(2)).doubleValue()));
        return getSpaceInfo(top, 16, M_H_T);
    }

    // Padding built from the first half of the text, used to centre it on an 80mm ticket.
    private static String getString80(String orderInfo, boolean M_H_T) {
        // Same rounding as getString, with width 25 instead of 16.
        String top = orderInfo.substring(0, (int) Math.ceil(CalcUtils.divideV2(Double.valueOf(orderInfo.length()), Double.valueOf(2)).doubleValue()));
        return getSpaceInfo(top, 25, M_H_T);
    }

    public static void closeOutputStream() {
    }
}
