/*
 * Holds one product's catalogue, stock, pricing and promotion data as a mutable bean. Its getters
 * and setters only read or assign fields and never compute one field from another. A bean is built
 * in one of two ways. The no-argument constructor makes it empty and setters fill it in. The long
 * constructor fills every field declared from id through initFinalPrice in one call, except
 * stockout. Both constructors leave stockout, and every field declared after initFinalPrice, at
 * its declared initializer or Java default. clone returns the object produced by super.clone, or
 * null if that call throws.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;
import com.jalrevo.module.SnitemsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloneable is declared so that the super.clone call inside clone is permitted for this class
 * under the rules of Object.clone.
 */
public class ProductBean extends BaseBean implements Cloneable {
    /** ID */
    private Long id;

    /** 商品id */
    private String productid;

    /** 积分方式 (1=按商品 2=按分类) */
    private int pointtype;

    /** 适用商品包id */
    private String packageid;

    /** 经营状态(0表示正常；1表示暂停) */
    private int itemstatus;

    /** 联营比例 */
    private double joinrate;

    /** 安全库存 */
    private double minstock;

    /** 品牌 */
    private String brandname;

    /** 运营类型（1=统配 2=直配 3=联营 4=直送 5=购销 6=代销） */
    private int pstype;

    /** 抵扣值 */
    private double deductvalue;

    /** 商品类型id */
    private String typeid;

    /** 抵扣方式(1积分抵扣;2账户抵扣;3积分优先抵扣;4账户积分优先抵扣) */
    private int deducttype;

    /** 0:全场折扣|1:礼品 */
    private int stockflag;

    /** 0:单品打折|1:礼品 */
    private int presentflag;

    /** 获得积分的基数 */
    private int pointbase;

    /** 操作员id */
    private String operid;

    /** 尺码编码 */
    private String size;

    /** 积分取值方式（1=实收额 2=成本额 3=实收成本差额） */
    private int pointflag;

    /** 商品品名 */
    private String name;

    /** 变价标志（0=不变价商品  1=变价商品） */
    private int changepriceflag;

    /** 商品状态（0表示有效；1表示无效） */
    private int status;

    /** 商品编码 */
    private String code;

    /** 积分点数 */
    private double point;

    /** 颜色组id */
    private String colorgroupid;

    /** 上架标志（0=待上架 1=淘汰 2=上架） */
    private int sellflag;

    /** 助记符 */
    private String helpcode;

    /** 最大库存 */
    private double maxstock;

    /** 创建时间 */
    private String createtime;

    /** 默认供应商编码id */
    private String vendorid;

    /** 是否打折（0=不允许 1=允许） */
    private int dscflag;

    /** 配送价 */
    private double psprice;

    /** 尺码组id */
    private String sizegroupid;

    /** 操作员姓名 */
    private String opername;

    /** 最低售价 */
    private double minsellprice;

    /** 营销策略（0=全部 1=会员） */
    private int selltype;

    /** 修改时间 */
    private String updatetime;

    /** 商品类型名称 */
    private String typename;

    /** 采购价 */
    private double inprice;

    /** 毛利率 */
    private double amt;

    /** 尺码名称 */
    private String sizep;

    /** 已订购量 */
    private double orderedqty;

    /** 成本价 */
    private double costprice;

    /** 尺码名称 */
    private String sizename;

    /** 尺码组id */
    private int spid;

    /** 颜色id */
    private int sid;

    /** 是否颜色尺码模式 */
    private int colorsizeflag;

    /** 单位库存量 */
    private double storeageqty;

    /**  单位换算量  **/
    private String rate;

    /** 批发价 */
    private double pfprice3;

    /** 建议零售价 */
    private String price;

    /** 售价 */
    private double sellprice;

    /** 件数 */
    private String jianshu;

    /** 商品名称 */
    private String productname;

    /** 价格方式 (0=售价 1=配送价 2=零售价) */
    private int pricetype;

    /** 条码 */
    private String barcode;

    /** 尺码ID */
    private String sizeid;

    /** 颜色ID */
    private String colorid;

    /** 赠送量(逗号分隔) */
    private String presentqty;

    /** 会员价1 */
    private double mprice1;

    /** 天数 */
    private int validday;

    /** 批发价第2级 */
    private double pfprice2;

    /** 会员价3 */
    private double mprice3;

    /** 批发价1 */
    private double pfprice1;

    /** 会员价2 */
    private double mprice2;

    /** 颜色名称 */
    private String colorname;

    /** 单位 */
    private String unit;

    /** 母单号 */
    private String mbillid;

    /** 商品类别（目前只有一种） */
    private int itemtype;

    /** 商品数量 */
    private double qty;

    /** 发货量 */
    private double batchqty;

    /** 序号 */
    private int isort;

    /** 金额 */
    private String jiner;

    /** 扫码件数 */
    private double packagenum;

    /** 产地ID */
    private String home;

    /** 图片URL */
    private String imageurl;

    /** 是否编辑  true:创建  false:查阅 */
    private boolean edit;

    /** 是否展开  true:显示第二行 */
    private boolean isUnfold;

    /** 供应商 */
    private String vendorname;

    /** 箱量 */
    private int packageqty;

    /** 每箱的零散量 */
    private double oddqty;

    /** 申请量 */
    private double applyqty;

    /** 申请金额 */
    private double applyamt;

    /** 验收金额 */
    private double inamt;

    /**
     * The only boxed Double among the quantity and price fields, so it starts as null rather than
     * 0.0. The long constructor has no parameter for it, so it stays null until setStockout is
     * called. A caller that assigns it to a primitive double while it is null gets a
     * NullPointerException from auto-unboxing.
     */
    private Double stockout;

    /** 备注 */
    private String remark;

    /** 配送品批号 */
    private String batchno;

    /** 成本价 */
    private double oldprice;

    /** 不含税采购价*/
    private double zhprice;

    /** 收货量 */
    private double appqty;

    /** 供应商商品编码 */
    private String productcode;

    /** 是否变价  1:变价 */
    private int changePrice;

    /** 箱条码 */
    private String cscodeflag;

    /** 箱量 */
    private int count;

    /** 箱条码 */
    private String cscode;

    /** 尺码编码 */
    private String sizecode;

    /** 颜色编码 */
    private String colorcode;

    /** 填写状态  no:位置尺码数量   yes:已完成 */
    private String isOK;

    /** 临时ID */
    private long tempId;

    /** 库存量 */
    private double initstorage;

    /** 最终售价 */
    private double finalPrice;

    /** 显示  售价 */
    private double unitPrice;

    /** 促销标志(0=非促销商品 1=促销商品) */
    private int promotionflag=0;

    /**  原原售价给打印的时候传  **/
    private double roundPrice;

    /**  入账员名称  **/
    private String clerkName;

    /**  入账员编码  **/
    private String clerkCode;

    /**  特价模式单号  **/
    private String specid;

    /**  整单打折率 (0-100 100= 无折扣 50=50%)  **/
    private int discount = 100;

    /**  特价 (0.00=非特价)  **/
    private double promotionprice;

    /**  特价开始时间  **/
    private String promotionbegintime;

    /**  特价结束时间  **/
    private String promotionendtime;

    /**  商品级折扣率 (0-100 100= 无折扣 50=50%)  **/
    private int itempromotionflag=0;

    /**  商品是否启用序列号(为null,空,为没启用)  **/
    private String snflag;

    /** 统配进项税率*/
    private String intaxrate;

    /** 销项税率*/
    private String outtaxrate;

    /** 存储最初的最终价格，由于限时折扣是不会计算在最终售价中，因此将最初的最终价格放置这里 */
    private double initFinalPrice;

    /** 重点商品爆品价格变化量*/
    private double upNum = 0;

    /** 重点商品爆品价格变化金额变化量*/
    private double upPrice = 0;
    /** 超过特价标识*/
    private boolean beyondSpePrice;
    /** true 有对应的降价活动*/
    private boolean flag ;

    /** 判断零售价格是否改变过*/
    private boolean isweightProduct;
    /**
     * Starts false and has no constructor parameter, so every bean, however it is built, begins
     * with this flag cleared until setSelected is called.
     */
    private boolean selected;

    /**是否是扫码商品*/
    private boolean isScanProduct;
    /**是否是促销商品*/
    private boolean isPromotionProduct;

    /**标识商品在促销活动范围内 true 在促销活动范围内*/
    private boolean isInPromotion;

    /**是否是赠送品
     * true 是赠送品*/
    private boolean isPresentation;

    /**是否可以折扣*/
    private boolean discounted;

    /**积分显示数量*/
    private double pointDouble;

    /**
     * Initialised to false explicitly, which matches the Java default. Its accessors drop the "is"
     * prefix on the setter side, so it is read with isAddQty() and written with setAddQty.
     */
    private boolean isAddQty = false;

    /**
     * Starts false like isAddQty. It is read with isChangePro() and written with setChangePro, and
     * no method here sets it as a side effect of another setter.
     */
    private boolean isChangePro = false;

    /**
     * Capitalised field name kept as it stands. It is reached only through getMoreQty and
     * setMoreQty and starts at 0.0.
     */
    private double MoreQty;

    /**
     * Explicitly false at creation. The accessor isStop() has the same name as the field, which
     * Java allows because methods and fields live in separate namespaces.
     */
    private boolean isStop = false;

    //特价标志
    private int specpriceflag;

    /**
     * Free-text label stored next to the int promotionType code. Nothing in this bean keeps the
     * two in step, so code that changes one must set the other itself.
     */
    private String promotionTypeName;
    //促销类型 1.金额降价  2.折扣价格 3.换购价
    //4.二件打折 5.多件打折 6.限额定价7.加价购
    //8.N元任意选N件 9.买N件省M钱 10.买N赠M
    private int promotionType;

    //平台配置权限
    private int privilege;

    //降价
    private double upMoney;

    //折扣
    private int type;
    /**
     * Boolean read through getCanFlag rather than an is-prefixed getter, so bean tools that look
     * for isCanFlag will not find it.
     */
    private boolean canFlag;
    /**
     * Starts at 0.0 and is changed only by setDecMoney. No other field is derived from it here.
     */
    private double decMoney;
    /**
     * A double, unlike the int discount and itempromotionflag fields. Its value is stored exactly
     * as set, with no 0-100 scale applied by this bean.
     */
    private double decDiscount;
    /**
     * Starts at 0.0 and is independent of every other price field in this bean; setDcprice only
     * stores the value.
     */
    private double dcprice;

    //限量
    private boolean limitCountFlag;
    /**
     * Stored as a double, so fractional limits are accepted. Nothing here compares qty or
     * currentCount against it; any limit check happens in calling code.
     */
    private double limitnum;


    //二件折
    private boolean NthSpecialOffer;
    /**
     * Boolean read through getBuySendAddCountFlag. It starts false and is not touched by either
     * constructor.
     */
    private boolean buySendAddCountFlag;
    /**
     * A double counter that starts at 0.0. It is kept apart from qty, and this bean never copies
     * one into the other.
     */
    private double currentCount;
    /**
     * Money running total that starts at 0.0. setCurrentMoney replaces it outright and does not
     * add to it, so any accumulation must be done by the caller before the call.
     */
    private double currentMoney;

    //满多件折
    private int fullType;
    /**
     * An int that starts at 0 and is changed only by setBxxpxxflag.
     */
    private int bxxpxxflag;

    /**
     * A double quantity that starts at 0.0. It is separate from qty, batchqty, appqty and
     * applyqty, and is set only by setHasQty.
     */
    private double hasQty;

    /**
     * One of three bill id strings on this bean, alongside mbillid and billid. Each is set on its
     * own, none is derived from another, and all start null.
     */
    private String fbillid;

    /**
     * Null until setPromotionName is called. It has no link to promotionTypeName or promotionId
     * beyond being stored on the same bean.
     */
    private String promotionName;

    /**
     * Null until set. Its text is stored unchanged.
     */
    private String promotionDes;

    /**
     * Boolean that starts false and is read through getBuySendShowFlag.
     */
    private boolean buySendShowFlag;

    /**
     * A double count that starts at 0.0. It stands apart from promotionStartSendCount, and this
     * bean does not check either against the other.
     */
    private double promotionSendCount;

    /**
     * Starts at 0.0. Its value is not added to sellprice, finalPrice or any other price field
     * here.
     */
    private double promotionAddPrice;

    /**
     * A double starting at 0.0. The bean does not enforce that it is at most or at least
     * promotionSendCount.
     */
    private double promotionStartSendCount;

    /**
     * Bill id with the same String type as mbillid and fbillid. Its value is stored independently
     * of both.
     */
    private String billid;

    /**
     * A primitive long, so it can never be null. A bean whose promotion id was never set reads 0
     * here.
     */
    private long promotionId;

    /**
     * Differs from the promotionprice field only by the capital P. getPromotionPrice and
     * getPromotionprice read two separate values, so picking the wrong one silently returns a
     * different number.
     */
    private double promotionPrice;

    /**
     * A single serial number string kept beside SnitemsList. The bean does not sync this value
     * with the entries in that list.
     */
    private String serialno;

    /**
     * Initialised to an empty ArrayList, so getSnitemsList never returns null unless
     * setSnitemsList has been given null.
     */
    private List<SnitemsBean> SnitemsList = new ArrayList<>();



    /**
     * Leaves every field at its declaration value. That is discount 100, promotionflag 0,
     * SnitemsList an empty list, and zero, false or null for everything else.
     */
    public ProductBean() {
    }

    /**
     * Under Object.clone semantics the copy is shallow: primitive fields are duplicated, while
     * object fields point to the same instances. So adding to the copy's SnitemsList also changes
     * the original's list. Callers that need an independent list must replace it on the copy with
     * setSnitemsList.
     */
    @Override
    public ProductBean clone() {
        // Starts as null so that, when the cast below is skipped by an exception, the method still
        // has a value to return.
        ProductBean o = null;
        try {
            o = (ProductBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Only prints the trace. No exception reaches the caller, who receives null instead
            // and must check for it before use.
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Assigns each argument to the field of the same name and does nothing else. The discount and
     * promotionflag initializers are overwritten by whatever is passed. Arguments are positional,
     * and long runs share one type (double, int, String), so a swapped pair compiles and lands in
     * the wrong field unnoticed. stockout and every field after initFinalPrice have no parameter,
     * so after this constructor stockout is null, SnitemsList is empty and the promotion flags are
     * false.
     */
    public ProductBean(Long id, String productid, int pointtype, String packageid, int itemstatus, double joinrate,
                       double minstock, String brandname, int pstype, double deductvalue, String typeid, int deducttype, int stockflag,
                       int presentflag, int pointbase, String operid, String size, int pointflag, String name, int changepriceflag,
                       int status, String code, double point, String colorgroupid, int sellflag, String helpcode, double maxstock,
                       String createtime, String vendorid, int dscflag, double psprice, String sizegroupid, String opername,
                       double minsellprice, int selltype, String updatetime, String typename, double inprice, double amt, String sizep,
                       double orderedqty, double costprice, String sizename, int spid, int sid, int colorsizeflag, double storeageqty,
                       String rate, double pfprice3, String price, double sellprice, String jianshu, String productname, int pricetype,
                       String barcode, String sizeid, String colorid, String presentqty, double mprice1, int validday, double pfprice2,
                       double mprice3, double pfprice1, double mprice2, String colorname, String unit, String mbillid, int itemtype,
                       double qty, double batchqty, int isort, String jiner, double packagenum, String home,  String imageurl,boolean edit,
                       boolean isUnfold,String vendorname,int packageqty,double oddqty,double applyqty,double applyamt,double inamt,
                       String remark, String batchno,double oldprice,double zhprice, double appqty,String productcode,int changePrice,
                       String cscodeflag,int count,String cscode,String sizecode,String colorcode,String isOK,long tempId,double initstorage,
                       double finalPrice, double unitPrice, int promotionflag,
                       double roundPrice,String clerkName, String clerkCode,String specid,
                       int discount,double promotionprice,String promotionbegintime,String promotionendtime,
                       int itempromotionflag,String snflag,String intaxrate,String outtaxrate,double initFinalPrice) {
        // id is a boxed Long, so a null argument is accepted and stored as is.
        this.id = id;
        this.productid = productid;
        this.pointtype = pointtype;
        this.packageid = packageid;
        this.itemstatus = itemstatus;
        this.joinrate = joinrate;
        this.minstock = minstock;
        this.brandname = brandname;
        this.pstype = pstype;
        this.deductvalue = deductvalue;
        this.typeid = typeid;
        this.deducttype = deducttype;
        this.stockflag = stockflag;
        this.presentflag = presentflag;
        this.pointbase = pointbase;
        this.operid = operid;
        this.size = size;
        this.pointflag = pointflag;
        this.name = name;
        this.changepriceflag = changepriceflag;
        this.status = status;
        this.code = code;
        this.point = point;
        this.colorgroupid = colorgroupid;
        this.sellflag = sellflag;
        this.helpcode = helpcode;
        this.maxstock = maxstock;
        this.createtime = createtime;
        this.vendorid = vendorid;
        this.dscflag = dscflag;
        this.psprice = psprice;
        this.sizegroupid = sizegroupid;
        this.opername = opername;
        this.minsellprice = minsellprice;
        this.selltype = selltype;
        this.updatetime = updatetime;
        this.typename = typename;
        this.inprice = inprice;
        this.amt = amt;
        this.sizep = sizep;
        this.orderedqty = orderedqty;
        this.costprice = costprice;
        this.sizename = sizename;
        this.spid = spid;
        this.sid = sid;
        this.colorsizeflag = colorsizeflag;
        this.storeageqty = storeageqty;
        this.rate = rate;
        this.pfprice3 = pfprice3;
        // The suggested retail price arrives and is stored as text, unlike the double sellprice.
        // No parsing or format check happens here.
        this.price = price;
        this.sellprice = sellprice;
        this.jianshu = jianshu;
        this.productname = productname;
        this.pricetype = pricetype;
        this.barcode = barcode;
        this.sizeid = sizeid;
        this.colorid = colorid;
        // Kept as one unparsed String even though it can carry several comma-separated values.
        // Splitting it is left to whoever reads it.
        this.presentqty = presentqty;
        this.mprice1 = mprice1;
        this.validday = validday;
        this.pfprice2 = pfprice2;
        this.mprice3 = mprice3;
        this.pfprice1 = pfprice1;
        this.mprice2 = mprice2;
        this.colorname = colorname;
        this.unit = unit;
        this.mbillid = mbillid;
        this.itemtype = itemtype;
        this.qty = qty;
        this.batchqty = batchqty;
        this.isort = isort;
        this.jiner = jiner;
        this.packagenum = packagenum;
        this.home = home;
        this.imageurl = imageurl;
        // edit and isUnfold are primitives, so the constructor cannot leave them unset; callers
        // must pass false explicitly when they want the default state.
        this.edit = edit;
        this.isUnfold = isUnfold;
        this.vendorname = vendorname;
        this.packageqty = packageqty;
        this.oddqty = oddqty;
        this.applyqty = applyqty;
        this.applyamt = applyamt;
        this.inamt = inamt;
        this.remark = remark;
        this.batchno = batchno;
        this.oldprice = oldprice;
        this.zhprice = zhprice;
        this.appqty = appqty;
        this.productcode = productcode;
        this.changePrice = changePrice;
        this.cscodeflag = cscodeflag;
        this.count = count;
        this.cscode = cscode;
        this.sizecode = sizecode;
        this.colorcode = colorcode;
        this.isOK = isOK;
        this.tempId = tempId;
        this.initstorage = initstorage;
        // finalPrice and initFinalPrice (set at the end) come from separate arguments. Passing the
        // same value twice is how a caller makes the two start out equal.
        this.finalPrice = finalPrice;
        this.unitPrice = unitPrice;
        this.promotionflag = promotionflag;
        this.roundPrice = roundPrice;
        this.clerkName = clerkName;
        this.clerkCode = clerkCode;
        this.specid = specid;
        // Takes the caller's value as is. A caller who wants the no-discount default that the
        // no-argument constructor gives must pass 100 here.
        this.discount = discount;
        this.promotionprice = promotionprice;
        this.promotionbegintime = promotionbegintime;
        this.promotionendtime = promotionendtime;
        this.itempromotionflag = itempromotionflag;
        this.snflag = snflag;
        this.intaxrate = intaxrate;
        this.outtaxrate = outtaxrate;
        // Last assignment. The fields declared after initFinalPrice keep their declared or default
        // values because the constructor never reaches them.
        this.initFinalPrice = initFinalPrice;
    }

    /**
     * Returns null until an id is set, because the field is a boxed Long.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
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
     * Returns the stored text unchanged. Code that does arithmetic with it must parse it and
     * handle null or non-numeric content itself.
     */
    public String getPrice() {
        return price;
    }

    /**
     * Stores the string with no validation, so any text, including an empty string, is accepted.
     */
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

    /**
     * Returns the raw comma-separated text exactly as stored. An empty or null value is passed
     * through unchanged.
     */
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

    /**
     * Accepts any double, including negatives and fractions. Nothing here checks the value against
     * storeageqty, maxstock or limitnum.
     */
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

    /**
     * Amount kept as text like price, so it is not interchangeable with double amounts such as
     * applyamt or inamt without parsing.
     */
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

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * Reads the same edit field as isEdit further down, so both getters always agree.
     */
    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Reads the same field as isUnfold(). setIsUnfold and setUnfold also both write that one
     * field, so either pair can be used.
     */
    public boolean getIsUnfold() {
        return isUnfold;
    }

    public void setIsUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    public String getVendorname() {
        return vendorname;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    public int getPackageqty() {
        return packageqty;
    }

    public void setPackageqty(int packageqty) {
        this.packageqty = packageqty;
    }

    public double getOddqty() {
        return oddqty;
    }

    public void setOddqty(double oddqty) {
        this.oddqty = oddqty;
    }

    public double getApplyqty() {
        return applyqty;
    }

    public void setApplyqty(double applyqty) {
        this.applyqty = applyqty;
    }

    public double getApplyamt() {
        return applyamt;
    }

    public void setApplyamt(double applyamt) {
        this.applyamt = applyamt;
    }

    public double getInamt() {
        return inamt;
    }

    public void setInamt(double inamt) {
        this.inamt = inamt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public double getOldprice() {
        return oldprice;
    }

    public void setOldprice(double oldprice) {
        this.oldprice = oldprice;
    }

    public double getZhprice() {
        return zhprice;
    }

    public void setZhprice(double zhprice) {
        this.zhprice = zhprice;
    }

    public double getAppqty() {
        return appqty;
    }

    public void setAppqty(double appqty) {
        this.appqty = appqty;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public int getChangePrice() {
        return changePrice;
    }

    public void setChangePrice(int changePrice) {
        this.changePrice = changePrice;
    }

    public String getCscodeflag() {
        return cscodeflag;
    }

    public void setCscodeflag(String cscodeflag) {
        this.cscodeflag = cscodeflag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCscode() {
        return cscode;
    }

    public void setCscode(String cscode) {
        this.cscode = cscode;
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

    public String getIsOK() {
        return isOK;
    }

    public void setIsOK(String isOK) {
        this.isOK = isOK;
    }

    public long getTempId() {
        return tempId;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }

    public double getInitstorage() {
        return initstorage;
    }

    public void setInitstorage(double initstorage) {
        this.initstorage = initstorage;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    /**
     * Updates only finalPrice. initFinalPrice keeps its earlier value, so the two drift apart
     * whenever this is called alone.
     */
    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getPromotionflag() {
        return promotionflag;
    }

    public void setPromotionflag(int promotionflag) {
        this.promotionflag = promotionflag;
    }

    public double getRoundPrice() {
        return roundPrice;
    }

    public void setRoundPrice(double roundPrice) {
        this.roundPrice = roundPrice;
    }

    public String getClerkName() {
        return clerkName;
    }

    public void setClerkName(String clerkName) {
        this.clerkName = clerkName;
    }

    public String getClerkCode() {
        return clerkCode;
    }

    public void setClerkCode(String clerkCode) {
        this.clerkCode = clerkCode;
    }

    public String getSpecid() {
        return specid;
    }

    public void setSpecid(String specid) {
        this.specid = specid;
    }

    public int getDiscount() {
        return discount;
    }

    /**
     * Stores any int without checking the 0-100 range described on the field. A caller passing 150
     * or -5 gets that value back from getDiscount.
     */
    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Reads the lower-case promotionprice field, which is separate from promotionPrice read by
     * getPromotionPrice.
     */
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

    public int getItempromotionflag() {
        return itempromotionflag;
    }

    public void setItempromotionflag(int itempromotionflag) {
        this.itempromotionflag = itempromotionflag;
    }

    public String getSnflag() {
        return snflag;
    }

    public void setSnflag(String snflag) {
        this.snflag = snflag;
    }

    public double getInitFinalPrice() {
        return initFinalPrice;
    }

    /**
     * Independent of setFinalPrice, so a later change to finalPrice does not affect the value
     * stored here.
     */
    public void setInitFinalPrice(double initFinalPrice) {
        this.initFinalPrice = initFinalPrice;
    }

    /**
     * Alias of getEdit, reading the same field.
     */
    public boolean isEdit() {
        return edit;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    /**
     * Writes the same field as setIsUnfold.
     */
    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    /**
     * May return null, as the field starts null and the long constructor never sets it.
     */
    public Double getStockout() {
        return stockout;
    }

    /**
     * Accepts null, which puts the field back into its initial unset state.
     */
    public void setStockout(Double stockout) {
        this.stockout = stockout;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * The method name doubles the "is" prefix because the field is already named isweightProduct.
     */
    public boolean isIsweightProduct() {
        return isweightProduct;
    }

    public void setIsweightProduct(boolean isweightProduct) {
        this.isweightProduct = isweightProduct;
    }

    /**
     * Shares its name with the field. The matching setter is setScanProduct, without "is".
     */
    public boolean isScanProduct() {
        return isScanProduct;
    }

    public void setScanProduct(boolean scanProduct) {
        isScanProduct = scanProduct;
    }

    public boolean isPromotionProduct() {
        return isPromotionProduct;
    }

    public void setPromotionProduct(boolean promotionProduct) {
        isPromotionProduct = promotionProduct;
    }

    public boolean isInPromotion() {
        return isInPromotion;
    }

    public void setInPromotion(boolean inPromotion) {
        isInPromotion = inPromotion;
    }

    public boolean isPresentation() {
        return isPresentation;
    }

    public void setPresentation(boolean presentation) {
        isPresentation = presentation;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public void setDiscounted(boolean discounted) {
        this.discounted = discounted;
    }

    public double getPointDouble() {
        return pointDouble;
    }

    public void setPointDouble(double pointDouble) {
        this.pointDouble = pointDouble;
    }

    public int getSpecpriceflag() {
        return specpriceflag;
    }

    public void setSpecpriceflag(int specpriceflag) {
        this.specpriceflag = specpriceflag;
    }

    public double getUpNum() {
        return upNum;
    }

    public void setUpNum(double upNum) {
        this.upNum = upNum;
    }

    public double getUpPrice() {
        return upPrice;
    }

    public void setUpPrice(double upPrice) {
        this.upPrice = upPrice;
    }

    /**
     * Boolean getter with a get prefix, like getCanFlag and getLimitCountFlag, rather than an
     * is-prefixed form.
     */
    public boolean getBeyondSpePrice() {
        return beyondSpePrice;
    }

    public void setBeyondSpePrice(boolean beyondSpePrice) {
        this.beyondSpePrice = beyondSpePrice;
    }

    public boolean getLimitCountFlag() {
        return limitCountFlag;
    }

    public void setLimitCountFlag(boolean limitCountFlag) {
        this.limitCountFlag = limitCountFlag;
    }

    /**
     * The field is capitalised as NthSpecialOffer. The setter parameter uses lower case, so the
     * assignment needs no this. qualifier.
     */
    public boolean getNthSpecialOffer() {
        return NthSpecialOffer;
    }

    public void setNthSpecialOffer(boolean nthSpecialOffer) {
        NthSpecialOffer = nthSpecialOffer;
    }

    public String getPromotionTypeName() {
        return promotionTypeName;
    }

    public void setPromotionTypeName(String promotionTypeName) {
        this.promotionTypeName = promotionTypeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getCanFlag() {
        return canFlag;
    }

    public void setCanFlag(boolean canFlag) {
        this.canFlag = canFlag;
    }

    public int getPromotionType() {
        return promotionType;
    }

    /**
     * Updates only the numeric code. promotionTypeName keeps whatever text it had, so both setters
     * are needed to change the type consistently.
     */
    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public double getUpMoney() {
        return upMoney;
    }

    public void setUpMoney(double upMoney) {
        this.upMoney = upMoney;
    }

    public double getDecMoney() {
        return decMoney;
    }

    public void setDecMoney(double decMoney) {
        this.decMoney = decMoney;
    }

    public double getDecDiscount() {
        return decDiscount;
    }

    public void setDecDiscount(double decDiscount) {
        this.decDiscount = decDiscount;
    }

    public double getDcprice() {
        return dcprice;
    }

    public void setDcprice(double dcprice) {
        this.dcprice = dcprice;
    }

    public double getLimitnum() {
        return limitnum;
    }

    public void setLimitnum(double limitnum) {
        this.limitnum = limitnum;
    }

    public double getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(double currentCount) {
        this.currentCount = currentCount;
    }

    public double getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(double currentMoney) {
        this.currentMoney = currentMoney;
    }

    public int getFullType() {
        return fullType;
    }

    public void setFullType(int fullType) {
        this.fullType = fullType;
    }

    public int getBxxpxxflag() {
        return bxxpxxflag;
    }

    public void setBxxpxxflag(int bxxpxxflag) {
        this.bxxpxxflag = bxxpxxflag;
    }

    public boolean getBuySendAddCountFlag() {
        return buySendAddCountFlag;
    }

    public void setBuySendAddCountFlag(boolean buySendAddCountFlag) {
        this.buySendAddCountFlag = buySendAddCountFlag;
    }

    public double getHasQty() {
        return hasQty;
    }

    public void setHasQty(double hasQty) {
        this.hasQty = hasQty;
    }

    public String getFbillid() {
        return fbillid;
    }

    public void setFbillid(String fbillid) {
        this.fbillid = fbillid;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionDes() {
        return promotionDes;
    }

    public void setPromotionDes(String promotionDes) {
        this.promotionDes = promotionDes;
    }

    public boolean getBuySendShowFlag() {
        return buySendShowFlag;
    }

    public void setBuySendShowFlag(boolean buySendShowFlag) {
        this.buySendShowFlag = buySendShowFlag;
    }

    public double getPromotionSendCount() {
        return promotionSendCount;
    }

    public void setPromotionSendCount(double promotionSendCount) {
        this.promotionSendCount = promotionSendCount;
    }

    public double getPromotionAddPrice() {
        return promotionAddPrice;
    }

    public void setPromotionAddPrice(double promotionAddPrice) {
        this.promotionAddPrice = promotionAddPrice;
    }

    public double getPromotionStartSendCount() {
        return promotionStartSendCount;
    }

    public void setPromotionStartSendCount(double promotionStartSendCount) {
        this.promotionStartSendCount = promotionStartSendCount;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    /**
     * Returns 0 for a bean whose promotion id was never set, because the field is a primitive
     * long.
     */
    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Reads promotionPrice with a capital P. This is not the same field as the one read by
     * getPromotionprice.
     */
    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    /**
     * Returns the live list rather than a copy. Changes made through the returned list change this
     * bean, and also any clone that shares the list.
     */
    public List<SnitemsBean> getSnitemsList() {
        return SnitemsList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this bean. Passing null makes getSnitemsList return null.
     */
    public void setSnitemsList(List<SnitemsBean> snitemsList) {
        SnitemsList = snitemsList;
    }

    public boolean isAddQty() {
        return isAddQty;
    }

    public void setAddQty(boolean addQty) {
        isAddQty = addQty;
    }

    public boolean isChangePro() {
        return isChangePro;
    }

    public void setChangePro(boolean changePro) {
        isChangePro = changePro;
    }

    public double getMoreQty() {
        return MoreQty;
    }

    /**
     * Writes the capitalised MoreQty field. Because the parameter is spelled differently
     * (moreQty), no this. qualifier is needed.
     */
    public void setMoreQty(double moreQty) {
        MoreQty = moreQty;
    }

    /**
     * The method name matches the field name, and the setter is setStop.
     */
    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    /**
     * Tax rate kept as a String, so any text is accepted and arithmetic requires parsing by the
     * caller.
     */
    public String getIntaxrate() {
        return intaxrate;
    }

    public void setIntaxrate(String intaxrate) {
        this.intaxrate = intaxrate;
    }

    public String getOuttaxrate() {
        return outtaxrate;
    }

    /**
     * Stores the text unchanged, with no format or range check, just like setIntaxrate.
     */
    public void setOuttaxrate(String outtaxrate) {
        this.outtaxrate = outtaxrate;
    }
}
