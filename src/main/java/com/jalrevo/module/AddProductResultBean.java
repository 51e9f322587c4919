/*
 * Holds one product line: the product and its size and color variant, several price tiers, stock
 * limits, promotion and points settings, and per-bill quantities and amounts. Apart from compareTo
 * and clone, every method is a plain getter or setter that stores or returns a field unchanged,
 * with no validation and no derived values. Extending LitePalSupport lets instances be stored
 * through LitePal, and Serializable lets them be passed whole. compareTo orders records by
 * barcode, and clone makes shallow copies.
 */
package com.jalrevo.module;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class AddProductResultBean extends LitePalSupport implements Serializable, Comparable<AddProductResultBean>, Cloneable {
    /**
     * id and tempId are separate ints. Setting one never touches the other, and clone copies both,
     * so a clone starts with its source's id.
     */
    private int id;
    private int tempId;
    /**
     * The size and color fields describe one variant of the product. Whether they are in use is
     * carried separately by colorsizeflag, and nothing here clears them when that flag is 0.
     */
    private String sizegroupid;// 尺码组ID
    private String sizeid;//尺码id
    private String sizename;//尺码名称
    private String sizecode;//尺码编码
    /**
     * Sort order kept as a String, so comparing it directly orders "10" before "9". Numeric
     * ordering needs parsing first.
     */
    private String sizep;//尺码排序
    private String colorgroupid;//颜色组ID
    private String colorid;//颜色id
    private String colorname;//颜色名称
    private String colorcode;//颜色编码
    private String productid;// 商品id
    private String brandname; // 品牌名称
    private String typename; // 单位分类名称
    private String productname; // 商品名称
    private String packageid;//包装单位id
    private String createtime; // 创建日期
    private String updatetime; // 编辑日期
    private String barcode; // 条码
    private double oldprice; // 商品零售价，当有改过价后，该字段保持原价
    /**
     * All prices and amounts are doubles, so sums drift; 0.1 + 0.2 gives 0.30000000000000004.
     * Totals shown or sent as money need rounding.
     */
    private double sellprice; // 商品税后售价
    /**
     * Deprecated, but still read and written through getTotalPrice and setTotalPrice. It is also
     * still part of the serialized form.
     */
    @Deprecated
    private double totalPrice;
    private double point; // 积分
    private double zhprice; // 商品兑现值
    private double costprice; // 进货价
    /**
     * Three alternative price tiers held side by side. pricetype only records which one applies;
     * nothing in this class reads it to choose.
     */
    private double mprice1;    //电商价格
    private double mprice2;    //批发价格
    private double mprice3;    //最低售价
    /**
     * Not enforced: setSellprice accepts any value, including one below this floor. Callers must
     * compare the two themselves.
     */
    private double minsellprice;//售价下限
    private double pfprice1;// 商品微店表示
    private double pfprice2;// 商品美团表示
    private double pfprice3;//商品饿了么标识
    /**
     * The setters do not check that minstock stays at or below maxstock.
     */
    private double maxstock; // 最高库存
    private double minstock; // 最低库存
    private String code; // 商品编码
    private String imageurl; // 商品图片
    private String vendorid; // 供应商ID
    private String vendorname; // 供应商名称
    private String typeid; // 单位分类id
    private String helpcode; // 助记码
    /**
     * A double so that weighed items (itemtype -1) can hold fractions such as 0.35. Count items
     * take whole numbers only by convention.
     */
    private double qty; // 单据商品数量
    private double inprice; // 单据商品价格
    /**
     * Only stored, never recomputed. With qty 3 and inprice 2.5, amt should be 7.5. Setting qty to
     * 4 afterwards leaves amt at 7.5 until the caller sets it to 10.
     */
    private double amt; // 单据商品数量*进价
    private double appqty; // 进价保护返差数量
    private String opername; // 添加人员
    private String operid; // 添加人员id
    private double orderedqty; // 配货数量
    private int spid; // 单据主ID
    private String home;
    private int itemtype;// 商品类型, --1称重商品,0计件商品
    private double batchqty; // 批次库存
    private String batchno;  //批次编码
    private String mbillid; // 单据编号
    private int selltype; // 商品0不限价(不参与折扣)，1为不可降价销售，2为不可提价销售
    private int isort; //配货方案里的排序
    private double deductvalue;//扣减数量
    private int deducttype;//扣减方式。1代表扣减数量；0代表按进入的商品数量
    /**
     * Deprecated, yet still reachable through getDiscountValue and setDiscountValue.
     */
    @Deprecated
    private double discountValue;
    /**
     * Unlike the other amounts this is a String, so it must be parsed before arithmetic and may be
     * null.
     */
    private String jiner; //对拆时的拆包金额
    /**
     * Whole-package count and loose count are kept apart. Nothing here converts one into the other
     * or sums them.
     */
    private double packagenum; //拆包商品包装数
    private double oddqty; //零散商品数量

    public double getKcqty() {
        return kcqty;
    }

    public void setKcqty(double kcqty) {
        this.kcqty = kcqty;
    }

    /**
     * kcqty, batchqty, initstorage and storeageqty are independent stock figures. Setting one
     * never changes another.
     */
    private double kcqty;//回传商品库存
    /**
     * The discount is held as a String and must be parsed before use. It is null until set.
     */
    private String rate;//商品折扣
    private boolean isAdded;
    private String isOK;
    private double applyqty;//需货量
    private double applyamt;//查询货量时根据进货单位进行的计算需货总额
    /**
     * Independent of batchno; the two batch values are set separately, and neither setter fills
     * the other.
     */
    private String remark;//批次号
    private double inamt;//此字段配合remark存储批次金额信息
    /**
     * Separate from changepriceflag: this one records whether the price was changed, and that one
     * whether changing is allowed. Setting one leaves the other as it was.
     */
    private int changePrice;//是否改过价格(用于判断导入商品是否为待提交数据)

    private int itemstatus;    //商品状态(0代表在售;1代表停售;2代表冻结)

    private int pstype;    //0代表促销商品,1代表组合商品
    /**
     * Deprecated, but getAddFlag and setAddFlag still read and write it.
     */
    @Deprecated
    private boolean addFlag;

    /**
     * Independent of promotionflag. setPromotion(true) leaves promotionflag at 0 unless it is set
     * too.
     */
    public boolean isPromotion() {
        return isPromotion;
    }


    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    private boolean isPromotion;

    public double getInitstorage() {
        return initstorage;
    }

    public void setInitstorage(double initstorage) {
        this.initstorage = initstorage;
    }

    private double initstorage;

    public int getTempId() {
        return tempId;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public String getIsOK() {
        return isOK;
    }

    public void setIsOK(String isOK) {
        this.isOK = isOK;
    }

    public String getSizecode() {
        return sizecode;
    }

    public void setSizecode(String sizecode) {
        this.sizecode = sizecode;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getCscode() {
        return cscode;
    }

    public void setCscode(String cscode) {
        this.cscode = cscode;
    }

    private String cscode;

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Nested records of the same type. getList returns the held reference and setList keeps the
     * one passed in, so changes made through either side show up here. clone shares the same list
     * as well.
     */
    private List<AddProductResultBean> list;

    public List<AddProductResultBean> getList() {
        return list;
    }

    public void setList(List<AddProductResultBean> list) {
        this.list = list;
    }

    public String getCscodeflag() {
        return cscodeflag;
    }

    public void setCscodeflag(String cscodeflag) {
        this.cscodeflag = cscodeflag;
    }

    /**
     * Despite the is prefix this returns the stored int, not a boolean, so callers compare it
     * against the flag values.
     */
    public int isChangePrice() {
        return changePrice;
    }

    public void setChangePrice(int changePrice) {
        this.changePrice = changePrice;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    private String cscodeflag;

    public int getPromotionflag() {
        return promotionflag;
    }

    public void setPromotionflag(int promotionflag) {
        this.promotionflag = promotionflag;
    }

    private int promotionflag;  // 类型.0代表普通商品 1.代表促销商品满赠 2 代表促销商品满减，是从促销单里面查到的商品

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    private String productcode;

    public boolean getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    private boolean edit;

    public int getStockflag() {
        return stockflag;
    }

    public void setStockflag(int stockflag) {
        this.stockflag = stockflag;
    }

    private int stockflag;    // 1代表参与库存计算；0代表不参与

    public int getPresentflag() {
        return presentflag;
    }

    public void setPresentflag(int presentflag) {
        this.presentflag = presentflag;
    }

    /**
     * Paired with presentqty, which is a String and needs parsing. Setting this flag does not
     * change that quantity.
     */
    private int presentflag; //1代表赠送；0代表非赠送即正卖

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * UI expand state kept on the data object, so clones and serialized copies carry it along.
     */
    private boolean isUnfold;    //是否伸缩打开(用于多SKU信息显示问题) true:开   false:关

    public double getAppqty() {
        return appqty;
    }

    public void setAppqty(double appqty) {
        this.appqty = appqty;
    }

    public double getZhprice() {
        return zhprice;
    }

    public void setZhprice(double zhprice) {
        this.zhprice = zhprice;
    }

    public double getOldprice() {
        return oldprice;
    }

    public void setOldprice(double oldprice) {
        this.oldprice = oldprice;
    }

    public int getItemstatus() {
        return itemstatus;
    }

    public void setItemstatus(int itemstatus) {
        this.itemstatus = itemstatus;
    }

    public int getValidday() {
        return validday;
    }

    public void setValidday(int validday) {
        this.validday = validday;
    }

    private int validday;     //有效期



    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getInamt() {
        return inamt;
    }

    public void setInamt(double inamt) {
        this.inamt = inamt;
    }

    public double getApplyamt() {
        return applyamt;
    }

    public void setApplyamt(double applyamt) {
        this.applyamt = applyamt;
    }

    public double getApplyqty() {
        return applyqty;
    }

    public void setApplyqty(double applyqty) {
        this.applyqty = applyqty;
    }

    public int getPackageqty() {
        return packageqty;
    }

    public void setPackageqty(int packageqty) {
        this.packageqty = packageqty;
    }

    /**
     * An int, while packagenum is a double. The two are separate fields and neither updates the
     * other.
     */
    private int packageqty;     //包装量

    public double getOddqty() {
        return oddqty;
    }

    public void setOddqty(double oddqty) {
        this.oddqty = oddqty;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    public String getVendorname() {
        return vendorname;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getPointtype() {
        return pointtype;
    }

    public void setPointtype(int pointtype) {
        this.pointtype = pointtype;
    }

    private int pointtype; // 积分类型 0--手工,1--金额达到X数量Y,2--数量达到X数量Z

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public double getJoinrate() {
        return joinrate;
    }

    public void setJoinrate(double joinrate) {
        this.joinrate = joinrate;
    }

    public double getMinstock() {
        return minstock;
    }

    public void setMinstock(double minstock) {
        this.minstock = minstock;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public int getPstype() {
        return pstype;
    }

    public void setPstype(int pstype) {
        this.pstype = pstype;
    }

    public double getDeductvalue() {
        return deductvalue;
    }

    public void setDeductvalue(double deductvalue) {
        this.deductvalue = deductvalue;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public int getDeducttype() {
        return deducttype;
    }

    public void setDeducttype(int deducttype) {
        this.deducttype = deducttype;
    }

    private double psprice;//配送价格

    /**
     * Stored only; no method here applies it. If a caller multiplies by it, joinrate 12 turns 3
     * packages into 36 single units.
     */
    private double joinrate; // 规格换算率,比如进货按箱进，那么这里就是进1箱带X个细货，X就是换算率
    /**
     * Left at Java's int default of 0 unless set.
     */
    private int status;//用于区分明细列表的商品信息点击0 是可以直接查单， 1是不需要点击直接查单 默认为 0

    private int pointbase; //积分基础。当积分类型为1时有用
    private int pointflag; //积分标识 0代表按金额累加 1代表按数量累加
    private int dscflag;  //不参与全单折扣 0参与  1 不参与

    public int getChangepriceflag() {
        return changepriceflag;
    }

    public void setChangepriceflag(int changepriceflag) {
        this.changepriceflag = changepriceflag;
    }

    private int changepriceflag; // 改价标识 1代表不能改价 0代表可以改价


    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJiner() {
        return jiner;
    }

    public void setJiner(String jiner) {
        this.jiner = jiner;
    }

    public double getPackagenum() {
        return packagenum;
    }

    public void setPackagenum(double packagenum) {
        this.packagenum = packagenum;
    }

    public int getIsort() {
        return isort;
    }

    public void setIsort(int isort) {
        this.isort = isort;
    }

    public double getBatchqty() {
        return batchqty;
    }

    public void setBatchqty(double batchqty) {
        this.batchqty = batchqty;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public String getMbillid() {
        return mbillid;
    }

    public void setMbillid(String mbillid) {
        this.mbillid = mbillid;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getPresentqty() {
        return presentqty;
    }

    public void setPresentqty(String presentqty) {
        this.presentqty = presentqty;
    }

    public int getPointbase() {
        return pointbase;
    }

    public void setPointbase(int pointbase) {
        this.pointbase = pointbase;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Quantity kept as a String, unlike qty and the other counts, which are doubles.
     */
    private String presentqty;// 赠送细货数量（高进低出的字段）
    private String size; //商品计量单位数量大为1箱10支。比如进货时，进1箱送1瓶，进了1箱就能出2瓶，需要多这个字段进行保存1箱10支


    public double getMprice1() {
        return mprice1;
    }

    public void setMprice1(double mprice1) {
        this.mprice1 = mprice1;
    }

    public int getPointflag() {
        return pointflag;
    }

    public void setPointflag(int pointflag) {
        this.pointflag = pointflag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getPsprice() {
        return psprice;
    }

    public void setPsprice(double psprice) {
        this.psprice = psprice;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getColorgroupid() {
        return colorgroupid;
    }

    public void setColorgroupid(String colorgroupid) {
        this.colorgroupid = colorgroupid;

    }


    public int getSellflag() {
        return sellflag;
    }

    public void setSellflag(int sellflag) {
        this.sellflag = sellflag;
    }

    /**
     * Separate from selltype, which holds its own pricing rule. Both are read and written
     * independently.
     */
    private int sellflag; // 销售标识 0允许参与销售 1固定零售价

    public String getHelpcode() {
        return helpcode;
    }

    public void setHelpcode(String helpcode) {
        this.helpcode = helpcode;
    }

    public double getMaxstock() {
        return maxstock;
    }

    public void setMaxstock(double maxstock) {
        this.maxstock = maxstock;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getVendorid() {
        return vendorid;
    }

    public void setVendorid(String vendorid) {
        this.vendorid = vendorid;
    }

    public int getDscflag() {
        return dscflag;
    }

    public void setDscflag(int dscflag) {
        this.dscflag = dscflag;
    }

    public String getSizegroupid() {
        return sizegroupid;
    }

    public void setSizegroupid(String sizegroupid) {
        this.sizegroupid = sizegroupid;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public double getMinsellprice() {
        return minsellprice;
    }

    public void setMinsellprice(double minsellprice) {
        this.minsellprice = minsellprice;
    }

    public int getSelltype() {
        return selltype;
    }

    public void setSelltype(int selltype) {
        this.selltype = selltype;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public double getInprice() {
        return inprice;
    }

    public void setInprice(double inprice) {
        this.inprice = inprice;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public String getSizep() {
        return sizep;
    }

    public void setSizep(String sizep) {
        this.sizep = sizep;
    }

    public double getOrderedqty() {
        return orderedqty;
    }

    public void setOrderedqty(double orderedqty) {
        this.orderedqty = orderedqty;
    }

    public double getCostprice() {
        return costprice;
    }

    public void setCostprice(double costprice) {
        this.costprice = costprice;
    }

    public String getSizename() {
        return sizename;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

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

    public int getColorsizeflag() {
        return colorsizeflag;
    }

    public void setColorsizeflag(int colorsizeflag) {
        this.colorsizeflag = colorsizeflag;
    }

    public double getStoreageqty() {
        return storeageqty;
    }

    public void setStoreageqty(double storeageqty) {
        this.storeageqty = storeageqty;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public double getPfprice3() {
        return pfprice3;
    }

    public void setPfprice3(double pfprice3) {
        this.pfprice3 = pfprice3;
    }

    /**
     * Returns the String field price, not any numeric price such as sellprice or the mprice tiers.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public String getJianshu() {
        return jianshu;
    }

    public void setJianshu(String jianshu) {
        this.jianshu = jianshu;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public int getPricetype() {
        return pricetype;
    }

    public void setPricetype(int pricetype) {
        this.pricetype = pricetype;
    }

    private int colorsizeflag; //是否使用颜色尺码 0为不使用 1为使用
    private int sid;
    private double storeageqty;

    private String price; // 汇收权限字段
    private String jianshu;
    private int pricetype;//价格类型，通过这个字段来确定传那个价格，用于在实时库存列表根据价格类型设置字段值

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getColorid() {
        return colorid;
    }

    public void setColorid(String colorid) {
        this.colorid = colorid;
    }

    public double getMprice2() {
        return mprice2;
    }

    public void setMprice2(double mprice2) {
        this.mprice2 = mprice2;
    }

    public double getPfprice1() {
        return pfprice1;
    }

    public void setPfprice1(double pfprice1) {
        this.pfprice1 = pfprice1;
    }

    public double getPfprice2() {
        return pfprice2;
    }

    public void setPfprice2(double pfprice2) {
        this.pfprice2 = pfprice2;
    }

    public double getMprice3() {
        return mprice3;
    }

    public void setMprice3(double mprice3) {
        this.mprice3 = mprice3;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private String unit; // 单位

    /**
     * Orders by barcode with String.compareTo, which compares by character code, so "10" sorts
     * before "9" and "A1" before "a1". Both barcodes must be non-null, or a NullPointerException
     * is thrown. Records with equal barcodes compare as 0 even when their other fields differ.
     */
    @Override
    public int compareTo(AddProductResultBean u) {
        return getBarcode().compareTo(u.getBarcode());
    }

    /**
     * Object.clone makes a shallow field-by-field copy, including fields inherited from
     * LitePalSupport. Strings and the nested list are shared with the original, so adding to
     * getList() on the copy also changes the source. If CloneNotSupportedException is thrown, the
     * trace is printed and null is returned, so callers must handle null.
     */
    @Override
    public AddProductResultBean clone() {
        try {
            return (AddProductResultBean) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
