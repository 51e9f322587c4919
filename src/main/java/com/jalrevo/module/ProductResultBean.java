/*
 * Holds one product record as a mutable bean that doubles as a LitePal model, so the same object
 * can be filled from data, edited, saved as a table row and passed through Java serialization.
 * Nearly every member is a plain field with a get/set pair that stores whatever it is given, with
 * no checks and no derived values. Some fields have two getters (an is-style and a get-style one)
 * that return the same value. Nested lists let one bean carry child rows, including other
 * ProductResultBean objects, serial-number entries and colour/size entries. Beyond the accessors,
 * the only behaviour is an ordering by barcode text, a shallow copy through clone, and a toString
 * that prints most fields.
 */
package com.jalrevo.module;

import com.jalrevo.bean.SerialNoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Comparable orders instances by barcode alone, and implementing Cloneable is what lets
 * super.clone() in clone() return a copy instead of throwing; Serializable means any non-empty
 * list field needs serializable elements for Java serialization of the bean to succeed.
 */
public class ProductResultBean extends LitePalSupport implements Serializable,Comparable<ProductResultBean>,Cloneable {
    private String productid;//商品id
    /**
     * Like pstype, deducttype, selltype, pricetype and itemtype, this is a bare int code: the
     * setter accepts any int and nothing in the class checks it against allowed modes, so an unset
     * value reads as 0.
     */
    private int pointtype;//虚拟积分方式
    private String packageid;//整件商品条码编号
    private int itemstatus;//商品股份
    private double joinrate;//供应商结算比列
    private double minstock;//最低库存
    private String brandname;//商品品牌名
    private int pstype;//售价方式
    private double deductvalue;//抵扣值
    private String typeid;//商品类别id
    private int deducttype;//虚拟抵扣方式
    /**
     * Flag fields such as this one, presentflag, sellflag, pointflag and dscflag are ints rather
     * than booleans, default to 0, and are never set or read together by any method here.
     */
    private int stockflag;//是否参与库存
    private int presentflag;//是否允许销售赠送
    private int pointbase;//积分基数
    private String operid;//操作员工numberid
    private String size;//尺码
    private int pointflag;//积分抵现标识
    private String name;//商品名（预留）
    private int changepriceflag;//是否改价标志
    private int status;//商品状态
    private String code;//商品款号
    private double point;//折算积分率
    private String colorgroupid;//颜色组id
    private int sellflag;//是否参与销售
    private String helpcode;//助记符
    /**
     * No code keeps minstock at or below maxstock; both default to 0.0 and each setter stores its
     * value independently.
     */
    private double maxstock;//最大库存
    private String createtime;//创建时间
    private String vendorid;//供应商id
    private int dscflag;//是否参与打折（由商品组决定）
    private double psprice;//配送价
    private String sizegroupid;//尺码组id
    private String opername;//操作员
    /**
     * No method compares sellprice, zhprice or any other price with this floor, so code that lets
     * a user change a price must do that check itself.
     */
    private double minsellprice;//最低售价
    private int selltype;//售卖类型
    private String updatetime;//修改时间
    private String typename;//商品类别名
    /**
     * Still read through both getAddFlag and isAddFlag, written by setAddFlag and printed by
     * toString, so removing the field means removing those accessors too.
     */
    @Deprecated
    private boolean addFlag = false;
    /**
     * Returned by both isEdit and getEdit; the two getters read this same field and always agree.
     */
    private boolean edit;//最近操作标识
    private String imageurl;//商品图片url
    private double inprice;//进货价
    private double amt;//金额
    private String sizep;//尺码参照
    private double orderedqty;//已订货数量
    private double costprice;//集团成本价
    private String sizename;//尺寸名
    private int spid;//小票流水号
    private int sid;//商品流水号
    private int colorsizeflag;//配码标识
    /**
     * One of several independent stock quantities (this, stockqty, stock_qty, kcqty, hasQty,
     * initstorage, lockqty); setting one never changes another, so callers must pick the field
     * their screen actually fills.
     */
    private double storeageqty;//库存
    /**
     * Held as text, unlike the numeric intaxrate and outtaxrate, so tax arithmetic must parse it
     * first, and Double.parseDouble throws on null or non-numeric text.
     */
    private String rate;//税率
    private double pfprice3;//批发价3
    /**
     * Text price kept apart from the numeric sellprice and the member and wholesale prices; no
     * method keeps it in step with them.
     */
    private String price;
    private double sellprice;//零售价
    /**
     * Piece count kept as text while packagenum, packageqty and oddqty are doubles; nothing
     * converts between them here.
     */
    private String jianshu;//件数
    private String productname;//商品名称
    private int pricetype;//价格类型
    /**
     * Plain int; nothing in this class assigns it except setId, and getId returns whatever was
     * last stored.
     */
    private int id;//虚拟主键id
    private String barcode;//商品条码
    /**
     * Separate from sizegroupid even though the comments describe both as a size group id; setting
     * one leaves the other unchanged, and the same holds for colorid and colorgroupid.
     */
    private String sizeid;//尺码组id
    private String colorid;//颜色组id
    private String presentqty;//赠送数量
    private double mprice1;//会员价1
    private int validday;//有效期
    private double pfprice2;//批发价2
    private double mprice3;//会员价3
    private double pfprice1;//批发价1
    private double mprice2;//会员价2
    private String colorname;//颜色名
    private String unit;//单位
    private String mbillid;//添加商品返回的单据号
    private int itemtype;//商品类型
    /**
     * A double, so fractional amounts such as 1.5 fit; sums of doubles can drift (0.1 + 0.2 gives
     * 0.30000000000000004), so round before comparing or displaying totals built from it.
     */
    private double qty;//数量
    private double batchqty;//进货数量
    private int isort;//商品排序id
    private String jiner;//添加商品返回的金额
    private double packagenum;//整件数量
    private String home;//产地
    /**
     * Starts null, unlike snitems and SnitemsList, so callers must check before iterating; after
     * clone() the copy and the original point to the same list object.
     */
    private List<ColorSizeRootBean.ColorsizelistBean> colorsizelist;//商品类别配码
    private String sizecode;//尺码组编号
    private String colorcode;//颜色组编号
    private String cscode;//商品颜色尺码编号
    private int count;
    private String cscodeflag;
    /**
     * Child products of this same type; starts null. toString prints it through the list's own
     * toString, which calls toString on every child, so a deep tree produces a very long string.
     */
    private List<ProductResultBean> list;
    /**
     * Exposed through getChangePrice, isChangePrice and setChangePrice; both getters return this
     * same int, and isChangePrice returns int despite its is- prefix.
     */
    private int changePrice;
    /**
     * Stored separately from applyqty and requisitionQty; no method copies one into another.
     */
    private double appqty;//初始申请数量
    private String productcode;//其他方式下载商品后返回的单据号（用于自定义红冲）
    private String zhpsprice;
    private double zhprice;//折后价格
    private double oldprice;//原价格（用于临时折后价/会员价/vip价）
    private String batchno;//进货批号
    private String remark;//备注
    private double inamt;//进货成本金额
    /**
     * Not derived from applyqty times a price; whatever sets applyqty must also update this amount
     * if the two are to match.
     */
    private double applyamt;//拆单申请单金额
    private double applyqty;//拆单申请单数量
    private double packageqty;//申请单零散数量
    private double oddqty;//申请单件数
    /**
     * Like addFlag, still reachable through getDiscountValue and setDiscountValue and printed by
     * toString, so callers may still depend on it.
     */
    @Deprecated
    private double discountValue;//购物车商品折扣值
    /**
     * Accessors drop the is prefix (isUnfold and setUnfold), which is how a boolean field named
     * isUnfold maps to an unfold property.
     */
    private boolean isUnfold;//是否展开

    private String vendorname;

    /**
     * Stored value only: no method sums qty times price into it, so code that changes quantities
     * or prices in a cart must recompute and set it.
     */
    private double totalPrice;//购物车总金额

    /**
     * Accessor pairs for lockqty and several later fields appear above the fields they use; Java
     * resolves fields anywhere in the class body, so the order has no effect.
     */
    public double getLockqty() {
        return lockqty;
    }

    public void setLockqty(double lockqty) {
        this.lockqty = lockqty;
    }

    private double lockqty;//锁定库存

    /**
     * Numeric, unlike the text rate field; the two are stored separately and never reconciled
     * here.
     */
    private double intaxrate;//供货商进项税率

    private double outtaxrate;//供货商销项税率

    private double orderqty;//采购订货库存

    private double stockout;//出价

    private String specid;//商品额外属性

    private int custnewflag;//新品标志

    private double disprice;//折扣价

    private String memoflag;

    private String labelflag;//标签标志 （允许标签打印 0 生成条码， 1 一品一码）

    private int custorderflag;//是否分销商品

    /**
     * No check keeps custorderqtymin at or below custorderqtymax, and neither bound is applied to
     * qty by any method in this class.
     */
    private double custorderqtymin;//分销最低订货数量

    private double custorderqtymax;//分销最高订货数量

    private String comment;//商品备注（临时加）

    /**
     * Starts as an empty ArrayList, so getSnitems returns a usable list until setSnitems replaces
     * it, possibly with null; a clone shares this list with its original, so adding to one shows
     * in the other.
     */
    private List<SerialNoBean> snitems = new ArrayList<>();

    /**
     * Not printed by toString, like lockqty, the tax rates, orderqty, stockout, specid and several
     * flags declared near here.
     */
    private double shopapplyqtymax;

    public double getShopapplyqtymax() {
        return shopapplyqtymax;
    }

    public void setShopapplyqtymax(double shopapplyqtymax) {
        this.shopapplyqtymax = shopapplyqtymax;
    }

    public double getIntaxrate() {
        return intaxrate;
    }

    public void setIntaxrate(double intaxrate) {
        this.intaxrate = intaxrate;
    }

    public double getOuttaxrate() {
        return outtaxrate;
    }

    public void setOuttaxrate(double outtaxrate) {
        this.outtaxrate = outtaxrate;
    }

    public double getOrderqty() {
        return orderqty;
    }

    public void setOrderqty(double orderqty) {
        this.orderqty = orderqty;
    }

    public double getStockout() {
        return stockout;
    }

    public void setStockout(double stockout) {
        this.stockout = stockout;
    }

    public String getSpecid() {
        return specid;
    }

    public void setSpecid(String specid) {
        this.specid = specid;
    }

    public int getCustnewflag() {
        return custnewflag;
    }

    public void setCustnewflag(int custnewflag) {
        this.custnewflag = custnewflag;
    }

    public double getDisprice() {
        return disprice;
    }

    public void setDisprice(double disprice) {
        this.disprice = disprice;
    }

    public String getMemoflag() {
        return memoflag;
    }

    public void setMemoflag(String memoflag) {
        this.memoflag = memoflag;
    }

    public String getLabelflag() {
        return labelflag;
    }

    public void setLabelflag(String labelflag) {
        this.labelflag = labelflag;
    }

    public int getCustorderflag() {
        return custorderflag;
    }

    public void setCustorderflag(int custorderflag) {
        this.custorderflag = custorderflag;
    }

    public double getCustorderqtymin() {
        return custorderqtymin;
    }

    public void setCustorderqtymin(double custorderqtymin) {
        this.custorderqtymin = custorderqtymin;
    }

    public double getCustorderqtymax() {
        return custorderqtymax;
    }

    public void setCustorderqtymax(double custorderqtymax) {
        this.custorderqtymax = custorderqtymax;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<SerialNoBean> getSnitems() {
        return snitems;
    }

    public void setSnitems(List<SerialNoBean> snitems) {
        this.snitems = snitems;
    }

    public String getShelves() {
        return shelves;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    /**
     * Returns SnitemsList, a different list with a different element type from snitems; the two
     * serial-number lists are never merged or synchronised.
     */
    public List<SnitemsBean> getSnitemsList() {
        return SnitemsList;
    }

    /**
     * Can assign without this. because the field name starts with a capital S and so is not
     * shadowed by the lowercase parameter.
     */
    public void setSnitemsList(List<SnitemsBean> snitemsList) {
        SnitemsList = snitemsList;
    }

    private String shelves;

    /**
     * Starts as an empty ArrayList, so it is non-null until setSnitemsList stores a null.
     */
    private List<SnitemsBean> SnitemsList = new ArrayList<>();

    public int getSnflag() {
        return snflag;
    }

    public void setSnflag(int snflag) {
        this.snflag = snflag;
    }

    /**
     * Int flag; nothing here checks that snitems or SnitemsList is filled when it is set, or empty
     * when it is not.
     */
    private int snflag;//是否启用商品序列号

    public boolean isEdit() {
        return edit;
    }

    public int getChangePrice() {
        return changePrice;
    }

    /**
     * Returns the same field as getHasDispose; two getter names for one value.
     */
    public boolean isHasDispose() {
        return hasDispose;
    }

    private  boolean hasDispose;

    /**
     * Nothing in the class sets this when a price setter runs, so code that changes a price must
     * set the flag itself if it wants it recorded.
     */
    private boolean modifyPriceFlag;//是否修改过商品价格

    /**
     * Duplicate of getModifyPriceFlag; both read the same field.
     */
    public boolean isModifyPriceFlag() {
        return modifyPriceFlag;
    }

    public String getFabric() {
        return fabric;
    }

    public void setFabric(String fabric) {
        this.fabric = fabric;
    }

    public String getLining() {
        return lining;
    }

    public void setLining(String lining) {
        this.lining = lining;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getSeasons() {
        return seasons;
    }

    public void setSeasons(String seasons) {
        this.seasons = seasons;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    /**商品名称*/
    private String fabric;
    /**款号*/
    private String lining;
    /**色号*/
    private String component;
    /**季度*/
    private String seasons;
    /**年份*/
    private String years;
    /**
     * Starts false; written only through setShow and read through isShow.
     */
    private boolean isShow=false;

    /**
     * Same value as getAddFlag, kept under an is-style name as well.
     */
    public boolean isAddFlag() {
        return addFlag;
    }

    public double getRequisitionQty() {
        return requisitionQty;
    }

    public void setRequisitionQty(double requisitionQty) {
        this.requisitionQty = requisitionQty;
    }

    /**
     * Independent of qty and applyqty; nothing copies between them.
     */
    private double requisitionQty;//要货的数量

    public double getHasQty() {
        return hasQty;
    }

    public void setHasQty(double hasQty) {
        this.hasQty = hasQty;
    }

    private double hasQty;//可用库存

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Defaults to false; only setSelected changes it.
     */
    private boolean isSelected;

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    /**
     * Int value stored as given; no method here consults it before any setter runs, so every price
     * setter stays callable whatever it holds.
     */
    private int privilege;//商品特权（当前操作员是否有权利修改商品）

    public double getKcqty() {
        return kcqty;
    }

    public void setKcqty(double kcqty) {
        this.kcqty = kcqty;
    }

    private double kcqty;//上架商品时用到的库存

    /**
     * Starts null, so getProductbarcodes can return null; a clone shares this list with its
     * original.
     */
    private List<SelfCodeBean> productbarcodes;
    /**
     * The new* fields form a second set of prices beside the base ones (minsellprice, inprice,
     * sellprice, mprice1, pfprice1, psprice and the rest); no method copies values between the two
     * sets.
     */
    private double newminsellprice;//最近操作的最低售价（用于测试自定义条码商品）
    private double newinprice;//最近操作的进货价（用于测试自定义条码商品）
    private double newsellprice;//最近操作的零售价（用于测试自定义条码商品）
    /**
     * Read and written through getNewMprice1 and setNewMprice1, not a getNewvipprice1 pair, so
     * search by those accessor names when tracing it.
     */
    private double newvipprice1;//最近操作的会员价1（用于测试自定义条码商品）
    private double newpfprice1;//最近操作的批发价1（用于测试自定义条码商品）
    private double newmallproprice;//最近操作的商城活动价（用于测试自定义条码商品）

    /**
     * These four and newmallsellprice have accessors named after the field itself (getNewvipprice2
     * and so on), unlike newvipprice1 and newminsellprice.
     */
    private double newvipprice2;
    private double newvipprice3;
    private double newpfprice2;
    private double newpfprice3;
    private double newmallsellprice;

    private double newmallvipprice;//最近操作的商城零售价（用于测试自定义条码商品）
    private double newpsprice;//最近操作的配送价（用于测试自定义条码商品）

    public double getNewmallvipprice() {
        return newmallvipprice;
    }

    public void setNewmallvipprice(double newmallvipprice) {
        this.newmallvipprice = newmallvipprice;
    }

    public double getNewpsprice() {
        return newpsprice;
    }

    public void setNewpsprice(double newpsprice) {
        this.newpsprice = newpsprice;
    }

    public double getNewvipprice2() {
        return newvipprice2;
    }

    public void setNewvipprice2(double newvipprice2) {
        this.newvipprice2 = newvipprice2;
    }

    public double getNewvipprice3() {
        return newvipprice3;
    }

    public void setNewvipprice3(double newvipprice3) {
        this.newvipprice3 = newvipprice3;
    }

    public double getNewpfprice2() {
        return newpfprice2;
    }

    public void setNewpfprice2(double newpfprice2) {
        this.newpfprice2 = newpfprice2;
    }

    public double getNewpfprice3() {
        return newpfprice3;
    }

    public void setNewpfprice3(double newpfprice3) {
        this.newpfprice3 = newpfprice3;
    }

    public double getNewmallsellprice() {
        return newmallsellprice;
    }

    public void setNewmallsellprice(double newmallsellprice) {
        this.newmallsellprice = newmallsellprice;
    }

    public double getNewmallproprice() {
        return newmallproprice;
    }

    public void setNewmallproprice(double newmallproprice) {
        this.newmallproprice = newmallproprice;
    }

    /**
     * Exposed only through getFirmprice and setFirmprice and printed by toString.
     */
    private double firmprice;

    /**
     * Stored separately from isPromotionProduct and the int promotionflag; the three are set
     * independently and nothing here keeps them consistent.
     */
    private boolean isPromotion;//总部清仓品

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public double getInitstorage() {
        return initstorage;
    }

    public void setInitstorage(double initstorage) {
        this.initstorage = initstorage;
    }

    /**
     * Plain starting quantity; no method adds or subtracts anything from it.
     */
    private double initstorage;//初始库存数

    public List<ColorSizeRootBean.ColorsizelistBean> getColorsizelist() {
        return colorsizelist;
    }

    public void setColorsizelist(List<ColorSizeRootBean.ColorsizelistBean> colorsizelist) {
        this.colorsizelist = colorsizelist;
    }

    public int getTempId() {
        return tempId;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    /**
     * Separate from id, spid and sid; nothing here derives one from another.
     */
    private int tempId;//全局id

    public String getIsOK() {
        return isOK;
    }

    public void setIsOK(String isOK) {
        this.isOK = isOK;
    }

    /**
     * Held as text, so compare with "0".equals or "1".equals rather than ==; null means it was
     * never set.
     */
    private String isOK;//是否扫码出库（0:中台出库，1：扫码出库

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProductResultBean> getList() {
        return list;
    }

    public void setList(List<ProductResultBean> list) {
        this.list = list;
    }

    public String getCscodeflag() {
        return cscodeflag;
    }

    public void setCscodeflag(String cscodeflag) {
        this.cscodeflag = cscodeflag;
    }

    /**
     * Returns the same int as getChangePrice; any non-zero value is left for the caller to
     * interpret.
     */
    public int isChangePrice() {
        return changePrice;
    }

    public void setChangePrice(int changePrice) {
        this.changePrice = changePrice;
    }

    /**
     * Separate from the deprecated addFlag; setting one leaves the other unchanged.
     */
    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    private boolean isAdded;

    public int getPromotionflag() {
        return promotionflag;
    }

    public void setPromotionflag(int promotionflag) {
        this.promotionflag = promotionflag;
    }

    private int promotionflag;

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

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

    public double getPackageqty() {
        return packageqty;
    }

    public void setPackageqty(double packageqty) {
        this.packageqty = packageqty;
    }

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

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public int getItemstatus() {
        return itemstatus;
    }

    public void setItemstatus(int itemstatus) {
        this.itemstatus = itemstatus;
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

    public int getStockflag() {
        return stockflag;
    }

    public void setStockflag(int stockflag) {
        this.stockflag = stockflag;
    }

    public int getPresentflag() {
        return presentflag;
    }

    public void setPresentflag(int presentflag) {
        this.presentflag = presentflag;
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

    public int getChangepriceflag() {
        return changepriceflag;
    }

    public void setChangepriceflag(int changepriceflag) {
        this.changepriceflag = changepriceflag;
    }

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

    public double getPsprice() {
        return psprice;
    }

    public void setPsprice(double psprice) {
        this.psprice = psprice;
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

    /**
     * Same field as isAddFlag.
     */
    public boolean getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    /**
     * Same field as isEdit.
     */
    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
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

    /**
     * Spelt storeage, so its accessors are getStoreageqty and setStoreageqty; searching for a
     * storage spelling will miss them.
     */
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getPresentqty() {
        return presentqty;
    }

    public void setPresentqty(String presentqty) {
        this.presentqty = presentqty;
    }

    public double getMprice1() {
        return mprice1;
    }

    public void setMprice1(double mprice1) {
        this.mprice1 = mprice1;
    }

    public int getValidday() {
        return validday;
    }

    public void setValidday(int validday) {
        this.validday = validday;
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

    public double getPfprice1() {
        return pfprice1;
    }

    public void setPfprice1(double pfprice1) {
        this.pfprice1 = pfprice1;
    }

    public double getMprice2() {
        return mprice2;
    }

    public void setMprice2(double mprice2) {
        this.mprice2 = mprice2;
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

    public String getMbillid() {
        return mbillid;
    }

    public void setMbillid(String mbillid) {
        this.mbillid = mbillid;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getBatchqty() {
        return batchqty;
    }

    public void setBatchqty(double batchqty) {
        this.batchqty = batchqty;
    }

    public int getIsort() {
        return isort;
    }

    public void setIsort(int isort) {
        this.isort = isort;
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

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }
    /**
     * Defaults to Integer.MAX_VALUE widened to double, 2147483647.0, so a bean whose stock was
     * never set reads as having effectively unlimited stock and a check such as qty <=
     * getStock_qty() passes for any realistic qty; set it explicitly wherever a real limit
     * applies.
     */
    private double stock_qty=Integer.MAX_VALUE;

    public double getStock_qty() {
        return stock_qty;
    }

    public void setStock_qty(double stock_qty) {
        this.stock_qty = stock_qty;
    }

    private boolean isPromotionProduct;//是否处于促销中的商品

    public boolean isPromotionProduct() {
        return isPromotionProduct;
    }

    public void setPromotionProduct(boolean promotionProduct) {
        isPromotionProduct = promotionProduct;
    }

    private String addmoney;//购物车加钱

    public String getAddmoney() {
        return addmoney;
    }

    public void setAddmoney(String addmoney) {
        this.addmoney = addmoney;
    }

    /**
     * Orders by String.compareTo on the two barcodes, character by character: "A10" sorts before
     * "A9" because '1' precedes '9', and "123" before "45". Both barcodes must be non-null, or the
     * call throws NullPointerException and aborts a sort. Beans with equal barcodes compare as 0
     * even if other fields differ, so a TreeSet using this order keeps only one of them.
     */
    @Override
    public int compareTo(ProductResultBean o) {
        return getBarcode().compareTo(o.getBarcode());
    }/*使用克隆的方法赋值*/

    /**
     * Returns a shallow copy through super.clone(): primitives and String references are copied
     * field by field, but the list fields (snitems, SnitemsList, colorsizelist, list,
     * productbarcodes) point to the same list objects in copy and original. Replace those lists on
     * the copy when children must change independently.
     */
    @Override
    public ProductResultBean clone() {
        ProductResultBean o = null;
        try{
            o = (ProductResultBean)super.clone();
        }catch(CloneNotSupportedException e){
            // Object.clone throws this only for classes that do not implement Cloneable; if it is
            // ever thrown, the trace is printed and null is returned, so callers must not assume a
            // non-null result.
            e.printStackTrace();
        }
        return o;
    }

    public boolean getHasDispose() {
        return hasDispose;
    }

    public void setHasDispose(boolean hasDispose) {
        this.hasDispose = hasDispose;
    }

    /**
     * The doubled is prefix comes from the field name isweightProduct, so the pair is
     * isIsweightProduct and setIsweightProduct.
     */
    public boolean isIsweightProduct() {
        return isweightProduct;
    }

    public void setIsweightProduct(boolean isweightProduct) {
        this.isweightProduct = isweightProduct;
    }

    private boolean isweightProduct;//是否称重商品

    public boolean isScanProduct() {
        return isScanProduct;
    }

    public void setScanProduct(boolean scanProduct) {
        isScanProduct = scanProduct;
    }

    private boolean isScanProduct;//是否是扫码品

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    private String packages;//商品打包码

    public double getPromotionprice() {
        return promotionprice;
    }

    public void setPromotionprice(double promotionprice) {
        this.promotionprice = promotionprice;
    }

    public String getPromotionbegintime() {
        return promotionbegintime;
    }

    public void setPromotionbegintime(String promotionbegintime) {
        this.promotionbegintime = promotionbegintime;
    }

    public String getPromotionendtime() {
        return promotionendtime;
    }

    public void setPromotionendtime(String promotionendtime) {
        this.promotionendtime = promotionendtime;
    }

    public String getPackageflag() {
        return packageflag;
    }

    public void setPackageflag(String packageflag) {
        this.packageflag = packageflag;
    }

    private double promotionprice;//促销价
    private String promotionbegintime;//活动开始时间
    private String promotionendtime;//活动结束时间
    /**
     * Held as text, so callers must compare it with "1".equals or "0".equals; null means never
     * set.
     */
    private String packageflag;//是否启用商品整件，和每件数量，启用用1，不启用用0。

    public String getZhpsprice() {
        return zhpsprice;
    }

    public void setZhpsprice(String zhpsprice) {
        this.zhpsprice = zhpsprice;
    }

    public double getInqty() {
        return inqty;
    }

    public void setInqty(double inqty) {
        this.inqty = inqty;
    }

    /**
     * Stored as given; nothing checks it against qty or batchqty.
     */
    private double inqty;//小票中当前商品已进货数量

    /**
     * Same field as isModifyPriceFlag.
     */
    public boolean getModifyPriceFlag() {
        return modifyPriceFlag;
    }

    public void setModifyPriceFlag(boolean modifyPriceFlag) {
        this.modifyPriceFlag = modifyPriceFlag;
    }

    public double getCostamt() {
        return costamt;
    }

    public void setCostamt(double costamt) {
        this.costamt = costamt;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public double getStockqty() {
        return stockqty;
    }

    public void setStockqty(double stockqty) {
        this.stockqty = stockqty;
    }

    public double getModifyqty() {
        return modifyqty;
    }

    public void setModifyqty(double modifyqty) {
        this.modifyqty = modifyqty;
    }

    public double getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(double saleprice) {
        this.saleprice = saleprice;
    }

    public int getOutflag() {
        return outflag;
    }

    public void setOutflag(int outflag) {
        this.outflag = outflag;
    }

    public double getNullkcqty() {
        return nullkcqty;
    }

    public void setNullkcqty(double nullkcqty) {
        this.nullkcqty = nullkcqty;
    }

    /**
     * Separate from inamt and amt; no method computes any of them from quantities or prices.
     */
    private double costamt;//商品进货金额
    private String validdate;//保质截止期
    private String birthdate;
    private String birthCom;
    private double stockqty;
    private double modifyqty;
    private double saleprice;//零售价（用于进货模块再次改价）
    /**
     * An int field starts at 0, which matches the initial state described here without any setter
     * call; other values are stored without a range check.
     */
    private int outflag;//出场标志（初始化为零，1已进货入场，2，已出场）
    /**
     * Also starts at 0 as an int-default double; only setNullkcqty changes it.
     */
    private double nullkcqty;//还原库存（初始为零）

    /**
     * Capitalised accessor name for the lowercase field newminsellprice; the setter assigns
     * without this. because its parameter name differs from the field in case.
     */
    public double getNewMinsellprice() {
        return newminsellprice;
    }

    public void setNewMinsellprice(double newMinsellprice) {
        newminsellprice = newMinsellprice;
    }

    public double getNewInprice() {
        return newinprice;
    }

    public void setNewInprice(double newinprice) {
        this.newinprice = newinprice;
    }

    public double getNewSellprice() {
        return newsellprice;
    }

    public void setNewSellprice(double newsellprice) {
        this.newsellprice = newsellprice;
    }

    /**
     * Reads newvipprice1; the accessor name uses Mprice1, matching the base mprice1 field rather
     * than the field it returns.
     */
    public double getNewMprice1() {
        return newvipprice1;
    }

    public void setNewMprice1(double newvipprice1) {
        this.newvipprice1 = newvipprice1;
    }

    public double getNewPfprice1() {
        return newpfprice1;
    }

    public void setNewPfprice1(double newpfprice1) {
        this.newpfprice1 = newpfprice1;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public double getFirmprice() {
        return firmprice;
    }

    public void setFirmprice(double firmprice) {
        this.firmprice = firmprice;
    }

    public String getBirthCom() {
        return birthCom;
    }

    public void setBirthCom(String birthCom) {
        this.birthCom = birthCom;
    }

    public String getSizedata() {
        return sizedata;
    }

    public void setSizedata(String sizedata) {
        this.sizedata = sizedata;
    }

    /**
     * Text field exposed only through getSizedata and setSizedata.
     */
    private String sizedata;

    public List<SelfCodeBean> getProductbarcodes() {
        return productbarcodes;
    }

    public void setProductbarcodes(List<SelfCodeBean> productbarcodes) {
        this.productbarcodes = productbarcodes;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    /**
     * Separate from code, productcode and cscode; none is derived from another.
     */
    private String codes;//主款号

    /**
     * Builds one string of name=value pairs, quoting String fields and printing lists with the
     * list's own toString, so nested products in list and colorsizelist are expanded in full. Not
     * every field appears: lockqty, intaxrate, outtaxrate, orderqty, stockout, specid,
     * custnewflag, disprice, memoflag, labelflag, custorderflag, custorderqtymin, custorderqtymax,
     * comment and shopapplyqtymax are left out, so a new field must be added here by hand to show
     * up in logs.
     */
    @Override
    public String toString() {
        return "ProductResultBean{" +
                "productid='" + productid + '\'' +
                ", pointtype=" + pointtype +
                ", packageid='" + packageid + '\'' +
                ", itemstatus=" + itemstatus +
                ", joinrate=" + joinrate +
                ", minstock=" + minstock +
                ", brandname='" + brandname + '\'' +
                ", pstype=" + pstype +
                ", deductvalue=" + deductvalue +
                ", typeid='" + typeid + '\'' +
                ", deducttype=" + deducttype +
                ", stockflag=" + stockflag +
                ", presentflag=" + presentflag +
                ", pointbase=" + pointbase +
                ", operid='" + operid + '\'' +
                ", size='" + size + '\'' +
                ", pointflag=" + pointflag +
                ", name='" + name + '\'' +
                ", changepriceflag=" + changepriceflag +
                ", status=" + status +
                ", code='" + code + '\'' +
                ", point=" + point +
                ", colorgroupid='" + colorgroupid + '\'' +
                ", sellflag=" + sellflag +
                ", helpcode='" + helpcode + '\'' +
                ", maxstock=" + maxstock +
                ", createtime='" + createtime + '\'' +
                ", vendorid='" + vendorid + '\'' +
                ", dscflag=" + dscflag +
                ", psprice=" + psprice +
                ", sizegroupid='" + sizegroupid + '\'' +
                ", opername='" + opername + '\'' +
                ", minsellprice=" + minsellprice +
                ", newminsellprice=" + newminsellprice +
                ", selltype=" + selltype +
                ", updatetime='" + updatetime + '\'' +
                ", typename='" + typename + '\'' +
                ", inprice=" + inprice +
                ", newinprice=" + newinprice +
                ", firmprice=" + firmprice +
                ", amt=" + amt +
                ", sizep='" + sizep + '\'' +
                ", orderedqty=" + orderedqty +
                ", costprice=" + costprice +
                ", sizename='" + sizename + '\'' +
                ", spid=" + spid +
                ", sid=" + sid +
                ", colorsizeflag=" + colorsizeflag +
                ", storeageqty=" + storeageqty +
                ", rate='" + rate + '\'' +
                ", pfprice3=" + pfprice3 +
                ", price='" + price + '\'' +
                ", sellprice=" + sellprice +
                ", newsellprice=" + newsellprice +
                ", jianshu='" + jianshu + '\'' +
                ", productname='" + productname + '\'' +
                ", pricetype=" + pricetype +
                ", id=" + id +
                ", barcode='" + barcode + '\'' +
                ", sizeid='" + sizeid + '\'' +
                ", colorid='" + colorid + '\'' +
                ", presentqty='" + presentqty + '\'' +
                ", mprice1=" + mprice1 +
                ", newvipprice1=" + newvipprice1 +
                ", validday=" + validday +
                ", pfprice2=" + pfprice2 +
                ", mprice3=" + mprice3 +
                ", pfprice1=" + pfprice1 +
                ", newpfprice1=" + newpfprice1 +
                ", mprice2=" + mprice2 +
                ", colorname='" + colorname + '\'' +
                ", unit='" + unit + '\'' +
                ", mbillid='" + mbillid + '\'' +
                ", itemtype=" + itemtype +
                ", qty=" + qty +
                ", batchqty=" + batchqty +
                ", isort=" + isort +
                ", jiner='" + jiner + '\'' +
                ", packagenum=" + packagenum +
                ", home='" + home + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", edit=" + edit +
                ", isUnfold=" + isUnfold +
                ", vendorname='" + vendorname + '\'' +
                ", packageqty=" + packageqty +
                ", oddqty=" + oddqty +
                ", applyqty=" + applyqty +
                ", applyamt=" + applyamt +
                ", inamt=" + inamt +
                ", remark='" + remark + '\'' +
                ", batchno='" + batchno + '\'' +
                ", oldprice=" + oldprice +
                ", zhprice=" + zhprice +
                ", zhpsprice='" + zhpsprice + '\'' +
                ", appqty=" + appqty +
                ", productcode='" + productcode + '\'' +
                ", changePrice=" + changePrice +
                ", cscodeflag='" + cscodeflag + '\'' +
                ", count=" + count +
                ", list=" + list +
                ", cscode='" + cscode + '\'' +
                ", sizecode='" + sizecode + '\'' +
                ", colorcode='" + colorcode + '\'' +
                ", isOK='" + isOK + '\'' +
                ", tempId=" + tempId +
                ", initstorage=" + initstorage +
                ", stock_qty=" + stock_qty +
                ", addmoney='" + addmoney + '\'' +
                ", hasDispose=" + hasDispose +
                ", isweightProduct=" + isweightProduct +
                ", isScanProduct=" + isScanProduct +
                ", packages='" + packages + '\'' +
                ", promotionprice=" + promotionprice +
                ", promotionbegintime='" + promotionbegintime + '\'' +
                ", promotionendtime='" + promotionendtime + '\'' +
                ", packageflag='" + packageflag + '\'' +
                ", requisitionQty=" + requisitionQty +
                ", inqty=" + inqty +
                ", modifyPriceFlag=" + modifyPriceFlag +
                ", costamt=" + costamt +
                ", validdate='" + validdate + '\'' +
                ", birthdate='" + birthdate + '\'' +
                ", birthCom='" + birthCom + '\'' +
                ", stockqty=" + stockqty +
                ", modifyqty=" + modifyqty +
                ", saleprice=" + saleprice +
                ", outflag=" + outflag +
                ", nullkcqty=" + nullkcqty +
                ", shelves='" + shelves + '\'' +
                ", snflag=" + snflag +
                ", SnitemsList=" + SnitemsList +
                ", fabric='" + fabric + '\'' +
                ", lining='" + lining + '\'' +
                ", component='" + component + '\'' +
                ", seasons='" + seasons + '\'' +
                ", years='" + years + '\'' +
                ", snitems=" + snitems +
                ", newmallvipprice=" + newmallvipprice +
                ", newpsprice=" + newpsprice +
                ", newvipprice2=" + newvipprice2 +
                ", newvipprice3=" + newvipprice3 +
                ", newpfprice2=" + newpfprice2 +
                ", newpfprice3=" + newpfprice3 +
                ", newmallsellprice=" + newmallsellprice +
                ", newmallproprice=" + newmallproprice +
                ", isShow=" + isShow +
                ", sizedata='" + sizedata + '\'' +
                ", productbarcodes=" + productbarcodes +
                ", codes='" + codes + '\'' +
                ", hasQty=" + hasQty +
                ", isSelected=" + isSelected +
                ", privilege=" + privilege +
                ", kcqty=" + kcqty +
                ", isPromotion=" + isPromotion +
                ", isPromotionProduct=" + isPromotionProduct +
                ", colorsizelist=" + colorsizelist +
                ", isAdded=" + isAdded +
                ", promotionflag=" + promotionflag +
                ", addFlag=" + addFlag +
                ", totalPrice=" + totalPrice +
                ", discountValue=" + discountValue +
                '}';
    }
}
