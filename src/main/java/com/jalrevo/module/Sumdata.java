/*
 * Holds one product record as a mutable bean: a flat set of private fields, each paired with a
 * getter that returns it and a setter that stores it unchanged. No method checks a range or
 * relates one field to another, so codes, flags, prices and stock values come back exactly as they
 * were set. Until a setter runs, numeric fields read 0 and text fields read null, and for several
 * coded fields 0 is itself a meaningful code rather than "unset".
 */
package com.jalrevo.module;

/**
 * With no constructor declared, only the implicit no-argument one exists, so a new instance starts
 * with every field at its Java default.
 */
public class Sumdata {

    /**
     * Text identifier kept apart from the numeric id field; the two are set independently and
     * nothing here keeps them consistent.
     */
    private String productid;       //商品自增编码
    /**
     * A fresh object reads 0 here, which is the ratio code, not the -1 "none" code; code that
     * needs "none" has to set -1 explicitly.
     */
    private int  pointtype;       //积分方式-1无，0比例，1积分
    private String  packageid;      //商品包装编码
    /**
     * The default 0 already lands on the "ignore" code; enabling or disabling needs an explicit 1
     * or -1.
     */
    private int itemstatus;       // 管理状态 0不用管，1启用，-1停用
    /**
     * A rate held as text, so any calculation has to parse it first and decide what a null or
     * empty value means.
     */
    private String joinrate;       //分摊比例
    /**
     * Stock limits are Strings, so comparing minstock with maxstock directly compares characters,
     * not quantities: "10".compareTo("9") is negative although 10 is larger than 9. Parse both to
     * numbers before comparing.
     */
    private String minstock;       //库存下限
    private String brandname;       //品牌
    private int spid;       //供应商column
    /**
     * The int default 0 selects the latest purchase price mode.
     */
    private int pstype;       //进价取值0最新进价，1平均进价，2录入进价
    private double deductvalue;       // 扣率码
    private String typeid;       //商品类别ID
    /**
     * As with pointtype, 0 is the ratio code, so an unset value is not the -1 "none" code.
     */
    private int deducttype;       // -1无 0比例，1积分
    /**
     * A long, so ids beyond the int range fit without overflow.
     */
    private long id;       // 商品自增id
    private String barcode;       //商品第一个条码
    /**
     * The stated default of 0 is also Java's int default, so an instance built without calling
     * this setter already means sales are refused when stock runs short.
     */
    private int stockflag;       //库存不足是否允许销售 默认为0,不允许销售
    /**
     * Reads 0 until set, so gifting is off on a fresh object.
     */
    private int presentflag;       //是否可以赠送商品 默认为0,不能赠送
    private String pointbase;     // 积分率
    /**
     * Only this member price is a double; mprice2 and mprice3 are Strings, so code that handles
     * all three tiers must read this one as a number and parse the other two.
     */
    private double mprice1;       //会员价1
    private int promotionflag;       //是否商品参与促销 默认是0,不参与:1参与
    private String mprice3;       //会员价3
    private String pfprice2;       //批发价2
    private String operid;       //最后一个更改商品的userId
    private String mprice2;       //会员价2
    /**
     * The same split applies to wholesale prices: pfprice1 is a double, while pfprice2 and
     * pfprice3 are text.
     */
    private double pfprice1;       //批发价1
    private String shortname;       //商品简称
    private String unit;       //单位
    private String size;       //商品尺码
    private int pointflag;       //商品是否允许积分 默认是0
    private String name;       //商品名称
    private int changepriceflag;       //是否可以改价 默认是0
    private String vendorname;       //供应商名
    private int packagenum;       // 包装数量
    /**
     * Uses the same -1/0/1 codes as itemstatus but is a separate field; setting one leaves the
     * other untouched.
     */
    private int status;       //是否 -1停用，0不用管，1启用
    private String code;       //商品条码
    private double inprice;       //进价
    /**
     * A quantity held as text; parse it before adding to or comparing with stock figures.
     */
    private String initstorage;       //初始库存数量
    private int point;       //是否有积分
    private String colorgroupid;       //颜色辅助ID
    private int colorsizeflag;       //条码 0不管，1多个条码
    private String pfprice3;       //批发价3
    private double sellprice;       //售价
    private int sellflag;       //是否允许单品销售 默认是0 不允许。
    /**
     * Unset, this reads 0, the fixed-price code; -1 for "none" must be set explicitly.
     */
    private int pricetype;       // 售价:-1无，0定价，1折价
    private String helpcode;       //助记码
    private String maxstock;       //库存上限
    /**
     * Timestamps are stored as plain Strings with no parsing here, so their format is whatever the
     * caller supplied, and text order matches time order only for a zero-padded, year-first
     * format.
     */
    private String createtime;       //创建时间
    private String validday;       //保质期
    private String vendorid;       //供应商id
    /**
     * The default 0 means negative stock is not allowed until this is set to 1.
     */
    private int initstorageflag;       //允不允许负数 0否，1是
    private String home;       //地址
    /**
     * Reversed sense compared with the other flags: here 0 means discounting is allowed, so a
     * fresh object permits discounts.
     */
    private int dscflag;       //是否可以打折    默认0可以折
    /**
     * An int, so unlike sellprice and inprice it cannot hold a fractional amount; a value such as
     * 9.5 would have to be rounded before it is set.
     */
    private int psprice;       //培训价
    /**
     * An unset object reads 0, the plain-product code, not a service or package code.
     */
    private int itemtype;       //商品类型 0商品，1服务，2时效，3中套餐(父)，4固定套餐（父）,5子单品,6非打印服务
    private String sizegroupid;       //尺码辅助ID
    private String opername;       //最后一个更改商品的操作名
    private String imageurl;       // 商品图片URL
    /**
     * The price floor is text while sellprice is a double, so a check such as "is 9.50 below a
     * floor of 10" needs Double.parseDouble on this value first, with a null or empty value
     * handled separately.
     */
    private String minsellprice;     // 最低售价
    /**
     * The default 0 is the "normal" selling code, not the -1 "none" code.
     */
    private int  selltype;       // 允许销售:-1无，0正常，1折扣，2比例
    private String updatetime;       //修改时间
    private String typename;       //商品类型名称

    public void setProductid (String productid ) {
        this.productid=productid;
    }
    public String getProductid ( ) {
        return productid;
    }

    /**
     * Stores any int without checking it against the -1, 0, 1 codes; an out-of-range value is kept
     * as given.
     */
    public void setPointtype(int  pointtype) {
        this.pointtype=pointtype;
    }
    public int getPointtype( ){
        return pointtype;
    }

    public void setPackageid(String  packageid) {
        this.packageid=packageid;
    }
    public String getPackageid( ){
        return packageid;
    }

    public void setItemstatus(int  itemstatus) {
        this.itemstatus=itemstatus;
    }
    public int getItemstatus( ){
        return itemstatus;
    }

    public void setJoinrate(String  joinrate) {
        this.joinrate=joinrate;
    }
    public String getJoinrate( ){
        return joinrate;
    }

    public void setMinstock(String  minstock) {
        this.minstock=minstock;
    }
    public String getMinstock( ){
        return minstock;
    }

    public void setBrandname(String  brandname) {
        this.brandname=brandname;
    }
    public String getBrandname( ){
        return brandname;
    }

    public void setSpid(int  spid) {
        this.spid=spid;
    }
    public int getSpid( ){
        return spid;
    }

    public void setPstype(int  pstype) {
        this.pstype=pstype;
    }
    public int getPstype( ){
        return pstype;
    }

    public void setDeductvalue(double  deductvalue) {
        this.deductvalue=deductvalue;
    }
    public double getDeductvalue( ){
        return deductvalue;
    }

    public void setTypeid(String  typeid) {
        this.typeid=typeid;
    }
    public String getTypeid( ){
        return typeid;
    }

    public void setDeducttype(int  deducttype) {
        this.deducttype=deducttype;
    }
    public int getDeducttype( ){
        return deducttype;
    }

    public void setId(long  id) {
        this.id=id;
    }
    public long getId( ){
        return id;
    }

    public void setBarcode(String  barcode) {
        this.barcode=barcode;
    }
    public String getBarcode( ){
        return barcode;
    }

    public void setStockflag(int  stockflag) {
        this.stockflag=stockflag;
    }
    public int getStockflag( ){
        return stockflag;
    }

    public void setPresentflag(int  presentflag) {
        this.presentflag=presentflag;
    }
    public int getPresentflag( ){
        return presentflag;
    }

    public void setPointbase(String  pointbase) {
        this.pointbase=pointbase;
    }
    public String getPointbase( ){
        return pointbase;
    }

    public void setMprice1(double  mprice1) {
        this.mprice1=mprice1;
    }
    public double getMprice1( ){
        return mprice1;
    }

    public void setPromotionflag(int  promotionflag) {
        this.promotionflag=promotionflag;
    }
    public int getPromotionflag( ){
        return promotionflag;
    }

    public void setMprice3(String  mprice3) {
        this.mprice3=mprice3;
    }
    public String getMprice3( ){
        return mprice3;
    }

    public void setPfprice2(String  pfprice2) {
        this.pfprice2=pfprice2;
    }
    public String getPfprice2( ){
        return pfprice2;
    }

    public void setOperid(String  operid) {
        this.operid=operid;
    }
    public String getOperid( ){
        return operid;
    }

    public void setMprice2(String  mprice2) {
        this.mprice2=mprice2;
    }
    public String getMprice2( ){
        return mprice2;
    }

    public void setPfprice1(double  pfprice1) {
        this.pfprice1=pfprice1;
    }
    public double getPfprice1( ){
        return pfprice1;
    }

    public void setShortname(String  shortname) {
        this.shortname=shortname;
    }
    public String getShortname( ){
        return shortname;
    }

    public void setUnit(String  unit) {
        this.unit=unit;
    }
    public String getUnit( ){
        return unit;
    }

    public void setSize(String  size) {
        this.size=size;
    }
    public String getSize( ){
        return size;
    }

    public void setPointflag(int  pointflag) {
        this.pointflag=pointflag;
    }
    public int getPointflag( ){
        return pointflag;
    }

    public void setName(String  name) {
        this.name=name;
    }
    public String getName( ){
        return name;
    }

    public void setChangepriceflag(int  changepriceflag) {
        this.changepriceflag=changepriceflag;
    }
    public int getChangepriceflag( ){
        return changepriceflag;
    }

    public void setVendorname(String  vendorname) {
        this.vendorname=vendorname;
    }
    public String getVendorname( ){
        return vendorname;
    }

    public void setPackagenum(int  packagenum) {
        this.packagenum=packagenum;
    }
    public int getPackagenum( ){
        return packagenum;
    }

    public void setStatus(int  status) {
        this.status=status;
    }
    public int getStatus( ){
        return status;
    }

    public void setCode(String  code) {
        this.code=code;
    }
    public String getCode( ){
        return code;
    }

    public void setInprice(double  inprice) {
        this.inprice=inprice;
    }
    public double getInprice( ){
        return inprice;
    }

    public void setInitstorage(String  initstorage) {
        this.initstorage=initstorage;
    }
    public String getInitstorage( ){
        return initstorage;
    }

    public void setPoint(int  point) {
        this.point=point;
    }
    public int getPoint( ){
        return point;
    }

    public void setColorgroupid(String  colorgroupid) {
        this.colorgroupid=colorgroupid;
    }
    public String getColorgroupid( ){
        return colorgroupid;
    }

    public void setColorsizeflag(int  colorsizeflag) {
        this.colorsizeflag=colorsizeflag;
    }
    public int getColorsizeflag( ){
        return colorsizeflag;
    }

    public void setPfprice3(String  pfprice3) {
        this.pfprice3=pfprice3;
    }
    public String getPfprice3( ){
        return pfprice3;
    }

    public void setSellprice(double  sellprice) {
        this.sellprice=sellprice;
    }
    public double getSellprice( ){
        return sellprice;
    }

    public void setSellflag(int  sellflag) {
        this.sellflag=sellflag;
    }
    public int getSellflag( ){
        return sellflag;
    }

    public void setPricetype(int  pricetype) {
        this.pricetype=pricetype;
    }
    public int getPricetype( ){
        return pricetype;
    }

    public void setHelpcode(String  helpcode) {
        this.helpcode=helpcode;
    }
    public String getHelpcode( ){
        return helpcode;
    }

    public void setMaxstock(String  maxstock) {
        this.maxstock=maxstock;
    }
    public String getMaxstock( ){
        return maxstock;
    }

    public void setCreatetime(String  createtime) {
        this.createtime=createtime;
    }
    public String getCreatetime( ){
        return createtime;
    }

    public void setValidday(String  validday) {
        this.validday=validday;
    }
    public String getValidday( ){
        return validday;
    }

    public void setVendorid(String  vendorid) {
        this.vendorid=vendorid;
    }
    public String getVendorid( ){
        return vendorid;
    }

    public void setInitstorageflag(int  initstorageflag) {
        this.initstorageflag=initstorageflag;
    }
    public int getInitstorageflag( ){
        return initstorageflag;
    }

    public void setHome(String  home) {
        this.home=home;
    }
    public String getHome( ){
        return home;
    }

    public void setDscflag(int  dscflag) {
        this.dscflag=dscflag;
    }
    public int getDscflag( ){
        return dscflag;
    }

    public void setPsprice(int  psprice) {
        this.psprice=psprice;
    }
    public int getPsprice( ){
        return psprice;
    }

    /**
     * Accepts any int; values outside the codes 0 to 6 are stored without complaint.
     */
    public void setItemtype(int  itemtype) {
        this.itemtype=itemtype;
    }
    public int getItemtype( ){
        return itemtype;
    }

    public void setSizegroupid(String  sizegroupid) {
        this.sizegroupid=sizegroupid;
    }
    public String getSizegroupid( ){
        return sizegroupid;
    }

    public void setOpername(String  opername) {
        this.opername=opername;
    }
    public String getOpername( ){
        return opername;
    }

    public void setImageurl(String  imageurl) {
        this.imageurl=imageurl;
    }
    public String getImageurl( ){
        return imageurl;
    }

    public void setMinsellprice(String  minsellprice) {
        this.minsellprice=minsellprice;
    }
    public String getMinsellprice( ){
        return minsellprice;
    }

    public void setSelltype(int  selltype) {
        this.selltype=selltype;
    }
    public int getSelltype( ){
        return selltype;
    }

    public void setUpdatetime(String  updatetime) {
        this.updatetime=updatetime;
    }
    public String getUpdatetime( ){
        return updatetime;
    }

    public void setTypename(String  typename) {
        this.typename=typename;
    }
    /**
     * Returns null until setTypename has been called.
     */
    public String getTypename( ){
        return typename;
    }

}
