/*
 * Holds one line of a retail sale: product, colour and size, quantity and prices, member,
 * salesperson and flag fields, plus a block of fields from the older screens. Extending
 * LitePalSupport makes every non-static field a column named after it, and Java serialization can
 * write a whole line. Every field is a primitive or String, so both kinds of storage work without
 * extra code. The accessors only read and write their own field: nothing here computes an amount,
 * copies member data or keeps the flags in step.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

/**
 * 零售流水明细(t_sale_detail)，旧版界面用 LitePal 存取；退货行的 qty、rramt 为负
 */
public class SaleDetailBean extends LitePalSupport implements java.io.Serializable {

    // 旧版收银、单据界面沿用的行字段
    private double sellamt;
    /**
     * These display-state fields are ordinary non-static fields, so LitePal saves them as columns
     * and serialization writes them too. A row saved while isSelected was true comes back selected
     * when loaded. No serialVersionUID is declared, so the default id follows the class shape, and
     * adding or removing a field stops older serialized lines from being read back.
     */
    private boolean isSelected;
    private int LMWidth;
    private String name;
    private int pagesize;
    private int pricetype;
    private int productfalg;
    private int systemStyle;
    private int tbindexnum;
    private int vipcardnum;
    /**
     * inPromotion and presentation are plain booleans. No accessor keeps them in step with
     * statusFlag or presentflag, which mark promotion and gift by code, so the caller sets each
     * one it relies on.
     */
    private boolean inPromotion;
    private boolean presentation;


    /**
     * spid and sid are ints that start at 0, so a line never given them is stored with 0 rather
     * than null.
     */
    private int spid;
    private int sid;
    /**
     * saleid and billno are text while saleno is an int. None is filled automatically, so a row
     * saved without setting them carries null and 0.
     */
    private String saleid;
    private String billno;
    private int saleno;
    private String productid;
    private String productcode;
    private String productname;
    private String productno = null; //商品货号
    private String typeid;
    private String typename;
    private String brand;
    private String unit;
    private String supid;
    private String supname;
    private String spec;
    private String specid;
    /**
     * Colour and size each keep an id and a display name, alongside cscode. Nothing here checks
     * that they belong together or to this product.
     */
    private String colorid;
    private String colorname;
    private String sizeid;
    private String sizename;
    private String cscode;
    private int colorSizeFlag;
    /**
     * A double, so fractional quantities such as 0.5 are kept. Because return lines hold a
     * negative qty, a plain sum nets them: 3 sold and 1 returned sum to 2.
     */
    private double qty;
    private double costprice;
    private double sellprice;
    private double rrprice;
    /**
     * Stored as given. No accessor multiplies qty by a price, so any relation between rramt and
     * qty, rrprice or discount holds only through the code that sets them.
     */
    private double rramt;
    private double discount = 0; //折扣百分比
    private String batchno;
    /**
     * birthdate and vialddate are plain Strings with no parsing here, so comparing them in a query
     * compares text.
     */
    private String birthdate;
    private String vialddate;
    private String serialno;
    private String mpbillid;
    private int daylimitnumflag;
    /**
     * The tax rates are Strings, so a reader must parse them and handle null or empty values
     * before using them in arithmetic.
     */
    private String intaxrate;
    private String outtaxrate;
    /**
     * The vip fields and the member fields below are separate columns, and no accessor copies one
     * set into the other. Code reading member data must use the same set the writer filled.
     */
    private String vipid;
    private String vipno;
    private String vipname;
    private String vipmobile;
    private String memberName;
    private String memberNum;
    private String memberPhone;
    private String salesid;
    private String salesname;
    private double saleductamt = 0; //导购提成
    private double addpoint;
    /**
     * Starts at 0, a sale. LitePal's update() leaves fields holding their type's default out of
     * the statement unless setToDefault names them. Turning a return line (2) back into a sale (0)
     * through update() therefore needs setToDefault for this field, and the same holds for setting
     * qty or discount to 0 or isSelected to false.
     */
    private int presentflag = 0; //0 销售 1 赠品 2 退货
    /**
     * Unlike presentflag, this is a String, so checks must compare against text such as "1", not
     * the int 1. A fresh line holds null, which is none of the listed codes, so readers must
     * handle null first.
     */
    private String statusFlag = null; //-1 正常 0 折扣 1 促销 2 赠品
    private int specpriceflag;
    private int bxxpxxflag;
    /**
     * productflag here and productfalg in the older block are two separate fields and columns;
     * writing one leaves the other unchanged.
     */
    private int productflag;
    /**
     * canReturnCount and rtnqyt are doubles but returnCount is an int. Copying a fractional amount
     * such as 1.5 into returnCount needs a cast, which truncates it to 1.
     */
    private double canReturnCount;
    private int returnCount;
    private double rtnqyt;
    /**
     * A double stored apart from qty; nothing here relates the two.
     */
    private double orderqty;
    /**
     * saleTime and createtime are separate Strings, and no format is enforced here. Sorting by
     * them in a LitePal query orders by text, which matches time order only if every writer uses
     * the same fixed-width format.
     */
    private String saleTime;
    private String createtime;

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public int getSaleno() {
        return saleno;
    }

    public void setSaleno(int saleno) {
        this.saleno = saleno;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductno() {
        return productno;
    }

    public void setProductno(String productno) {
        this.productno = productno;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSupid() {
        return supid;
    }

    public void setSupid(String supid) {
        this.supid = supid;
    }

    public String getSupname() {
        return supname;
    }

    public void setSupname(String supname) {
        this.supname = supname;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpecid() {
        return specid;
    }

    public void setSpecid(String specid) {
        this.specid = specid;
    }

    public String getColorid() {
        return colorid;
    }

    public void setColorid(String colorid) {
        this.colorid = colorid;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getSizename() {
        return sizename;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public String getCscode() {
        return cscode;
    }

    public void setCscode(String cscode) {
        this.cscode = cscode;
    }

    public int getColorSizeFlag() {
        return colorSizeFlag;
    }

    public void setColorSizeFlag(int colorSizeFlag) {
        this.colorSizeFlag = colorSizeFlag;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getCostprice() {
        return costprice;
    }

    public void setCostprice(double costprice) {
        this.costprice = costprice;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public double getRrprice() {
        return rrprice;
    }

    public void setRrprice(double rrprice) {
        this.rrprice = rrprice;
    }

    public double getRramt() {
        return rramt;
    }

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getVialddate() {
        return vialddate;
    }

    public void setVialddate(String vialddate) {
        this.vialddate = vialddate;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getMpbillid() {
        return mpbillid;
    }

    public void setMpbillid(String mpbillid) {
        this.mpbillid = mpbillid;
    }

    public int getDaylimitnumflag() {
        return daylimitnumflag;
    }

    public void setDaylimitnumflag(int daylimitnumflag) {
        this.daylimitnumflag = daylimitnumflag;
    }

    public String getIntaxrate() {
        return intaxrate;
    }

    public void setIntaxrate(String intaxrate) {
        this.intaxrate = intaxrate;
    }

    public String getOuttaxrate() {
        return outtaxrate;
    }

    public void setOuttaxrate(String outtaxrate) {
        this.outtaxrate = outtaxrate;
    }

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public String getVipno() {
        return vipno;
    }

    public void setVipno(String vipno) {
        this.vipno = vipno;
    }

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getVipmobile() {
        return vipmobile;
    }

    public void setVipmobile(String vipmobile) {
        this.vipmobile = vipmobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getSalesid() {
        return salesid;
    }

    public void setSalesid(String salesid) {
        this.salesid = salesid;
    }

    public String getSalesname() {
        return salesname;
    }

    public void setSalesname(String salesname) {
        this.salesname = salesname;
    }

    public double getSaleductamt() {
        return saleductamt;
    }

    public void setSaleductamt(double saleductamt) {
        this.saleductamt = saleductamt;
    }

    public double getAddpoint() {
        return addpoint;
    }

    public void setAddpoint(double addpoint) {
        this.addpoint = addpoint;
    }

    public int getPresentflag() {
        return presentflag;
    }

    public void setPresentflag(int presentflag) {
        this.presentflag = presentflag;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(String statusFlag) {
        this.statusFlag = statusFlag;
    }

    public int getSpecpriceflag() {
        return specpriceflag;
    }

    public void setSpecpriceflag(int specpriceflag) {
        this.specpriceflag = specpriceflag;
    }

    public int getBxxpxxflag() {
        return bxxpxxflag;
    }

    public void setBxxpxxflag(int bxxpxxflag) {
        this.bxxpxxflag = bxxpxxflag;
    }

    public int getProductflag() {
        return productflag;
    }

    public void setProductflag(int productflag) {
        this.productflag = productflag;
    }

    public double getCanReturnCount() {
        return canReturnCount;
    }

    public void setCanReturnCount(double canReturnCount) {
        this.canReturnCount = canReturnCount;
    }

    public int getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(int returnCount) {
        this.returnCount = returnCount;
    }

    public double getRtnqyt() {
        return rtnqyt;
    }

    public void setRtnqyt(double rtnqyt) {
        this.rtnqyt = rtnqyt;
    }

    public double getOrderqty() {
        return orderqty;
    }

    public void setOrderqty(double orderqty) {
        this.orderqty = orderqty;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public double getSellamt() {
        return sellamt;
    }

    public void setSellamt(double sellamt) {
        this.sellamt = sellamt;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getLMWidth() {
        return LMWidth;
    }

    public void setLMWidth(int LMWidth) {
        this.LMWidth = LMWidth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPricetype() {
        return pricetype;
    }

    public void setPricetype(int pricetype) {
        this.pricetype = pricetype;
    }

    public int getProductfalg() {
        return productfalg;
    }

    public void setProductfalg(int productfalg) {
        this.productfalg = productfalg;
    }

    public int getSystemStyle() {
        return systemStyle;
    }

    public void setSystemStyle(int systemStyle) {
        this.systemStyle = systemStyle;
    }

    public int getTbindexnum() {
        return tbindexnum;
    }

    public void setTbindexnum(int tbindexnum) {
        this.tbindexnum = tbindexnum;
    }

    public int getVipcardnum() {
        return vipcardnum;
    }

    public void setVipcardnum(int vipcardnum) {
        this.vipcardnum = vipcardnum;
    }

    public boolean isInPromotion() {
        return inPromotion;
    }

    public void setInPromotion(boolean inPromotion) {
        this.inPromotion = inPromotion;
    }

    public boolean isPresentation() {
        return presentation;
    }

    public void setPresentation(boolean presentation) {
        this.presentation = presentation;
    }
}
