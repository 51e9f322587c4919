/*
 * Carries what one receipt print job needs: a generic item list, the bill money, bill metadata, a
 * print count, a page type, and optional pre-sale, payment and coupon objects. The two
 * constructors differ only in createtime, which the shorter one leaves null. Most fields are fixed
 * at construction. from, name, billNo, mark and createtime also have setters, so they can still
 * change after the event is built and before it is handled.
 */
package com.jalrevo.event;

import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.StockPlanBean;

import java.util.List;

/**
 * T only types the list field; no other member uses it, so one class can carry item lists of
 * different bean types.
 */
public class GprintEvent<T> extends BaseEvent {
    /**
     * Neither constructor assigns from, so it keeps 1 unless setFrom is called before the event is
     * handled.
     */
    private int from = 1;  //1 从销售小票点击  2 从小票记录点击
    private List<T> list;
    /**
     * billMoney is kept as a string, so any number formatting must be done before the event is
     * built.
     */
    private String billMoney;
    private NotCheckBillsBean billsBean;
    private boolean sale;
    private int num;//打印份数
    private int type;//page 类型 0 预售，1 挂单，2  TPOS小票
    private StockPlanBean.ListBean planBean;//TPOS小票数据对象
    private String storeName;
    private PrintTicketBean printTicketBean;//TPOS小票优惠券对象
    private boolean settleFlag;//是否预售转销售
    private PayFlowBean payFlowBean;//预售支付方式集合
    private String name;
    private String billNo;
    private String mark;
    private String createtime;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Shorter form: createtime stays null, so code reading getCreatetime on such an event must
     * handle null.
     */
    public GprintEvent(List<T> list, String billMoney, NotCheckBillsBean billsBean, boolean sale, int num, int type, StockPlanBean.ListBean planBean, String storeName, PrintTicketBean printTicketBean, boolean settleFlag, PayFlowBean payFlowBean, String name, String billNo, String mark) {
        this.list = list;
        this.billMoney = billMoney;
        this.billsBean = billsBean;
        this.sale = sale;
        this.num = num;
        this.type = type;
        this.planBean = planBean;
        this.storeName = storeName;
        this.printTicketBean = printTicketBean;
        this.settleFlag = settleFlag;
        this.payFlowBean = payFlowBean;
        this.name = name;
        this.billNo = billNo;
        this.mark = mark;
    }

    /**
     * Same as the shorter constructor plus createtime. Both copy every argument into its field
     * without checks and keep the list and bean references rather than copies.
     */
    public GprintEvent(List<T> list, String billMoney, NotCheckBillsBean billsBean, boolean sale, int num, int type, StockPlanBean.ListBean planBean, String storeName, PrintTicketBean printTicketBean, boolean settleFlag, PayFlowBean payFlowBean, String name, String billNo, String mark,String createtime) {
        this.list = list;
        this.billMoney = billMoney;
        this.billsBean = billsBean;
        this.sale = sale;
        this.num = num;
        this.type = type;
        this.planBean = planBean;
        this.storeName = storeName;
        this.printTicketBean = printTicketBean;
        this.settleFlag = settleFlag;
        this.payFlowBean = payFlowBean;
        this.name = name;
        this.billNo = billNo;
        this.mark = mark;
        this.createtime = createtime;
    }

    public List<T> getList() {
        return list;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public NotCheckBillsBean getBillsBean() {
        return billsBean;
    }

    public boolean getSale() {
        return sale;
    }

    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public StockPlanBean.ListBean getPlanBean() {
        return planBean;
    }

    public String getStoreName() {
        return storeName;
    }

    public PrintTicketBean getPrintTicketBean() {
        return printTicketBean;
    }

    public boolean getSettleFlag() {
        return settleFlag;
    }

    public PayFlowBean getPayFlowBean() {
        return payFlowBean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
