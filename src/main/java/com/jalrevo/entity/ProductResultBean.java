/*
 * Carries one product's data in private fields: ids and codes, names, barcode, unit, stock limits,
 * several price tiers, colour and size details, supplier, batch and quantity values, points and
 * promotion settings, and some boolean state flags. The class declares no constructor or methods,
 * so an instance starts from the implicit empty constructor with each field at its initialiser or
 * Java default.
 */
package com.jalrevo.entity;

public class ProductResultBean {
    private String productid;
    private String productname;
    private String barcode;
    private String productcode;
    private String name;
    private int isort;
    private String brandname;
    private String unit;
    private String helpcode;
    private double maxstock;
    /**
     * Initialisers written as 0.0000 or 0, here and on the price and quantity fields below, equal
     * the double default 0.0; the extra digits change nothing.
     */
    private double minstock = 0.0000;
    private String cscode;
    /**
     * Kept as a String, like price and addmoney, so it must be parsed before any arithmetic, and
     * it is null until assigned.
     */
    private String rate;        //换算率
    private double mprice1=0.0000;         //会员三个价按 1 和 2 和 3调整逻辑
    private double mprice2=0.0000;
    private double mprice3=0.0000;
    private double pfprice1;
    private double pfprice2;
    private double pfprice3;
    private double sellprice;
    private double zhprice;
    private int pricetype;
    private double amt;    //金额（默认）
    private String price;
    private String addmoney;
    private int selltype;        //销售类型 0重量 1非重两种类型 如果是非重类型，则该商品不可卖出小数
    private String packageid;
    private int status;
    private int itemstatus;
    private double minsellprice;    //最小卖价（默认）
    private String code;
    private String colorid;
    private String sizeid;
    private String colorcode;
    private String sizecode;
    private String colorname;
    private String sizename;
    private String size;
    private int promotionflag;      //参与促销
    private String vendorname;
    private String imageurl;
    private double orderedqty;    //单据数量
    private double psprice;
    private int itemtype;
    private String vendorid;
    private String createtime;
    private String updatetime;
    private String home;
    private int validday = 0;
    private double applyamt;
    private double applyqty;
    private double inamt;
    private String remark;
    private String sizep;
    private int presentflag;
    private double appqty = 0.0000;
    private double costprice=0.0000;
    private String mbillid;
    private String batchno;
    private String packages;
    private double qty = 0.0000;
    private double batchqty = 0;
    private double packagenum = 0;
    private int sellflag;
    private double oddqty = 0;
    private int pointbase;
    private int dscflag;
    private double inprice = 0.0000;
    private double point;
    private int deducttype;
    private double deductvalue;
    private double joinrate;

    private double oldprice ;

    private String jiner;
    private String jianshu;



    private double storeageqty;
    private double initstorage;
    private String presentqty;
    private String sizegroupid;
    private String colorgroupid;
    private String typename;
    private int pstype;     //是否参与会员折扣 1参与 0不参与
    private int stockflag;  //小票需要 统计该商品是否有库存 1有 2没有
    private String operid;
    private String opername;
    private String typeid;
    /**
     * Starts at Integer.MAX_VALUE widened to double, which is 2147483647.0. A test such as qty <=
     * stock_qty therefore passes for any realistic quantity until a real stock figure is stored.
     */
    private double stock_qty = Integer.MAX_VALUE;
    private int spid;
    private int sid;

    /**
     * Each boolean in this group defaults to false. changePrice and changepriceflag are distinct
     * fields, and both are 0 until assigned.
     */
    private long tempId;
    private boolean isScanProduct;
    private boolean edit;
    private String cscodeflag;
    private boolean isUnfold;
    private int changepriceflag;
    private int packageqty;
    private int colorsizeflag;
    private boolean isweightProduct;
    private boolean hasDispose;
    private int changePrice;//0  改价1  不改价
    private int pointtype;   //是否集约1 是其他不是0
    private int pointflag; //积分baifenbi 1 2

    private int count;
    private String isOK;

}
