/*
 * Holds one sale line item, with quantities, several price fields and product codes, and lets it
 * be passed through an Android Parcel. The Parcel constructor reads fields in exactly the order
 * and with exactly the types that writeToParcel writes them. bean_id is left out of both methods,
 * so it comes back as 0 after a round trip while every other field survives. The getters and
 * setters copy values in and out with no checks.
 */
package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

public class PFSaleDetailListBean implements Parcelable{
    /**
     * Leaves numeric fields at 0 or 0.0 and every String null, so callers fill the item through
     * the setters.
     */
    public PFSaleDetailListBean() {}

    /**
     * batchno :
     * birthdate :
     * productid : M002044
     * inprice : 0.0
     * amt : 2180.0
     * sizep : 1
     * orderedqty : 290
     * remark :
     * costprice : 7.5000
     * sizename : 3
     * spid : 0
     * sid : 1
     * storeageqty : 0
     * rate : 0.0000
     * pfprice3 : 5.0
     * price : 5.0000
     * sellprice : 5.0
     * jianshu : 8
     * productname : 1111
     * pricetype : 7
     * saleductamt : 0.0000
     * id : 2313
     * barcode :
     * sizeid : Z0003
     * colorid :
     * presentqty : 0
     * mprice1 : 10.0
     * validday : 0
     * pfprice2 : 0.0
     * mprice3 : 0.0
     * pfprice1 : 0.0
     * mprice2 : 0.0
     * colorname :
     * returnedqty :
     * validdate :
     * unit : 件
     * mbillid : d26f4597c71c42b7965590932f339c19
     * itemtype : 0
     * qty : 218
     * batchqty : 0
     * isort : 1
     * jiner : 室内设计部
     * packagenum : 26
     */
    private int bean_id;
    /**
     * Field types are mixed on purpose and each must match its Parcel calls: some quantities are
     * ints (orderedqty), others are Strings (qty, presentqty, returnedqty).
     */
    private String batchno;
    private String birthdate;
    private String productid;
    /**
     * inprice and amt are doubles and use writeDouble and readDouble, so swapping either to a
     * String would shift the Parcel layout.
     */
    private double inprice;
    private double amt;
    private String sizep;
    private int orderedqty;
    private String remark;
    /**
     * costprice is kept as text, holding a value such as "7.5000" in the sample above, so it must
     * be parsed before any arithmetic.
     */
    private String costprice;
    private String sizename;

    private int spid;
    private int sid;
    private String storeageqty;
    private String rate;
    private double pfprice3;
    /**
     * price is a String while sellprice just below is a double, so the two need different handling
     * even when they hold the same amount, as in the sample where price is "5.0000" and sellprice
     * is 5.0.
     */
    private String price;
    private double sellprice;
    private String jianshu;
    private String productname;
    private int pricetype;
    private String saleductamt;
    private int id;
    private String barcode;
    private String sizeid;
    private String colorid;
    private String presentqty;
    /**
     * The mprice and pfprice doubles are not declared in numeric order, and the Parcel methods
     * follow this same order rather than sorting by number.
     */
    private double mprice1;
    private int validday;
    private double pfprice2;
    private double mprice3;
    private double pfprice1;
    private double mprice2;
    private String colorname;
    private String returnedqty;
    private String validdate;
    private String unit;
    private String mbillid;
    private int itemtype;
    /**
     * qty is a String, unlike the int orderedqty, so comparing the two means parsing qty first; in
     * the sample qty is "218" against an orderedqty of 290.
     */
    private String qty;
    private String batchqty;
    private int isort;
    private String jiner;
    private int packagenum;


    /**
     * Each read here must line up with the write in the same place in writeToParcel. Because
     * bean_id has no read, it stays at its default of 0 on the rebuilt object.
     */
    protected PFSaleDetailListBean(Parcel in) {
        batchno = in.readString();
        birthdate = in.readString();
        productid = in.readString();
        // These two back-to-back doubles match the two writeDouble calls for inprice and amt.
        inprice = in.readDouble();
        amt = in.readDouble();
        sizep = in.readString();
        orderedqty = in.readInt();
        remark = in.readString();
        costprice = in.readString();
        sizename = in.readString();
        spid = in.readInt();
        sid = in.readInt();
        storeageqty = in.readString();
        rate = in.readString();
        pfprice3 = in.readDouble();
        price = in.readString();
        sellprice = in.readDouble();
        jianshu = in.readString();
        productname = in.readString();
        pricetype = in.readInt();
        saleductamt = in.readString();
        id = in.readInt();
        barcode = in.readString();
        sizeid = in.readString();
        colorid = in.readString();
        presentqty = in.readString();
        // This run goes mprice1, validday (an int), pfprice2, mprice3, pfprice1, mprice2.
        // Reordering it to look tidy would break pairing with writeToParcel, because validday sits
        // between doubles of the same width.
        mprice1 = in.readDouble();
        validday = in.readInt();
        pfprice2 = in.readDouble();
        mprice3 = in.readDouble();
        pfprice1 = in.readDouble();
        mprice2 = in.readDouble();
        colorname = in.readString();
        returnedqty = in.readString();
        validdate = in.readString();
        unit = in.readString();
        mbillid = in.readString();
        itemtype = in.readInt();
        qty = in.readString();
        batchqty = in.readString();
        isort = in.readInt();
        jiner = in.readString();
        // packagenum is the last value read, so a new field must be appended after it here and
        // after its write in writeToParcel.
        packagenum = in.readInt();
    }

    /**
     * flags is not used because every field is a primitive or a String. bean_id is not written,
     * which matches the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(batchno);
        dest.writeString(birthdate);
        dest.writeString(productid);
        dest.writeDouble(inprice);
        dest.writeDouble(amt);
        dest.writeString(sizep);
        dest.writeInt(orderedqty);
        dest.writeString(remark);
        dest.writeString(costprice);
        dest.writeString(sizename);
        dest.writeInt(spid);
        dest.writeInt(sid);
        dest.writeString(storeageqty);
        dest.writeString(rate);
        dest.writeDouble(pfprice3);
        dest.writeString(price);
        dest.writeDouble(sellprice);
        dest.writeString(jianshu);
        dest.writeString(productname);
        dest.writeInt(pricetype);
        dest.writeString(saleductamt);
        dest.writeInt(id);
        dest.writeString(barcode);
        dest.writeString(sizeid);
        dest.writeString(colorid);
        dest.writeString(presentqty);
        dest.writeDouble(mprice1);
        // validday is written with writeInt even though it sits among doubles, so its read must
        // also be readInt at the same position.
        dest.writeInt(validday);
        dest.writeDouble(pfprice2);
        dest.writeDouble(mprice3);
        dest.writeDouble(pfprice1);
        dest.writeDouble(mprice2);
        dest.writeString(colorname);
        dest.writeString(returnedqty);
        dest.writeString(validdate);
        dest.writeString(unit);
        dest.writeString(mbillid);
        dest.writeInt(itemtype);
        dest.writeString(qty);
        dest.writeString(batchqty);
        dest.writeInt(isort);
        dest.writeString(jiner);
        dest.writeInt(packagenum);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * PFSaleDetailBean's readList reaches this CREATOR through the class loader it is given, so
     * the name and modifiers must stay as they are.
     */
    public static final Creator<PFSaleDetailListBean> CREATOR = new Creator<PFSaleDetailListBean>() {
        @Override
        public PFSaleDetailListBean createFromParcel(Parcel in) {
            return new PFSaleDetailListBean(in);
        }

        @Override
        public PFSaleDetailListBean[] newArray(int size) {
            // Gives an array of the requested size with every slot null.
            return new PFSaleDetailListBean[size];
        }
    };

    /**
     * The accessors below store and return values as given, so a null String or a negative
     * quantity is accepted unchanged.
     */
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

    public int getOrderedqty() {
        return orderedqty;
    }

    public void setOrderedqty(int orderedqty) {
        this.orderedqty = orderedqty;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCostprice() {
        return costprice;
    }

    public void setCostprice(String costprice) {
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

    public String getStoreageqty() {
        return storeageqty;
    }

    public void setStoreageqty(String storeageqty) {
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

    public String getSaleductamt() {
        return saleductamt;
    }

    public void setSaleductamt(String saleductamt) {
        this.saleductamt = saleductamt;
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

    public String getReturnedqty() {
        return returnedqty;
    }

    public void setReturnedqty(String returnedqty) {
        this.returnedqty = returnedqty;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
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

    /**
     * Returns the quantity as text, so callers needing a number must parse it and handle a value
     * that does not parse.
     */
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getBatchqty() {
        return batchqty;
    }

    public void setBatchqty(String batchqty) {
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

    public int getPackagenum() {
        return packagenum;
    }

    public void setPackagenum(int packagenum) {
        this.packagenum = packagenum;
    }


    /**
     * bean_id is the only field outside the Parcel methods, so a value set here is lost when the
     * object goes through a Parcel and reads as 0 on the rebuilt copy.
     */
    public int getBean_id() {
        return bean_id;
    }

    /**
     * Sets only the local bean_id; it is not included by writeToParcel.
     */
    public void setBean_id(int bean_id) {
        this.bean_id = bean_id;
    }
}
