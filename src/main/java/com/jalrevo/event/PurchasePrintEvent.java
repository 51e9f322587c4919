/*
 * Bundles ten values as public fields, each assigned from a constructor argument in declaration
 * order: an int type, the bill number and amount as strings, two name strings, a list of
 * ProductResultBean rows, three boolean flags and a PrintTicketBean. There are no getters, so
 * readers use the fields directly and can also reassign them after construction.
 */
package com.jalrevo.event;

import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.ProductResultBean;

import java.util.ArrayList;

public class PurchasePrintEvent extends BaseEvent {

    public int type;
    public String billNo;
    public String billAmt;
    public String peopleName;
    public String saleName;
    public ArrayList<ProductResultBean> list;
    public boolean isSale;
    public boolean isPay;
    public boolean showTips;
    public PrintTicketBean printTicketBean;

    public PurchasePrintEvent (int type, String billNo, String billAmt, String peopleName, String saleName
            , ArrayList<ProductResultBean> list, boolean isSale, boolean isPay, boolean showTips, PrintTicketBean printTicketBean) {
        this.type = type;
        this.billNo = billNo;
        this.billAmt = billAmt;
        this.peopleName = peopleName;
        this.saleName = saleName;
        this.list = list;
        this.isSale = isSale;
        this.isPay = isPay;
        this.showTips = showTips;
        this.printTicketBean = printTicketBean;
    }
}
