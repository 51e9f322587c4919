/*
 * Holds a set of product values as private fields behind public getter and setter pairs, with no
 * computation: each setter stores its argument and each getter returns it. Many fields come in
 * pairs whose names differ only by a leading b, such as mprice1 and bmprice1 or unit and bunit.
 * The two members of a pair are separate fields, so setting one never updates the other. Strings
 * default to null and numbers to 0 or 0.0 until set.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

/**
 * description ： 商品套餐信息
 */
public class ProPackageBean extends BaseBean {

  /**
   * Both image fields hold text exactly as set; the class does not check that it forms a valid
   * address.
   */
  private String bimageurl;
  private String imageurl;
  private String bproductid;
  /**
   * This b-prefixed price triple sits beside mprice1 to mprice3 below. Each of the six is stored
   * on its own, with no derivation between them.
   */
  private double bmprice1;
  private double bmprice2;
  private double bmprice3;
  private double inprice;
  /**
   * packageflag is a raw int; no constants or checks here restrict it, and an unset instance reads
   * 0.
   */
  private int packageflag;
  private double bpsprice;
  private String bbarcode;
  private double binprice;
  private double sellprice;
  private String bcode;
  /**
   * Codes are Strings, which keeps leading zeros: a code such as 00123 stays 00123, whereas an int
   * field would keep only 123.
   */
  private String barcode;
  private double mprice1;
  private double bsellprice;
  private double bpfprice1;
  private double bpfprice2;
  private double mprice3;
  private double pfprice2;
  private double bpfprice3;
  private double mprice2;
  private double pfprice1;
  /**
   * Count-like fields are doubles, so fractional values such as 0.5 are kept rather than
   * truncated.
   */
  private double bpackagenum;
  private double psprice;
  private String unit;
  /**
   * size and bsize are free text, held apart from the numeric fields and never parsed here.
   */
  private String size;
  private String bname;
  private double pdprice3;
  /**
   * pspackagenum sits alongside bpackagenum and packagenum as a third independent double; none is
   * computed from the others.
   */
  private double pspackagenum;
  private String name;
  private String bsize;
  /**
   * bid is an int while bproductid is a String; the two are stored separately and never compared
   * or kept in step here.
   */
  private int bid;
  private String bunit;
  private double packagenum;

  public String getBimageurl() {
    return bimageurl;
  }

  public void setBimageurl(String bimageurl) {
    this.bimageurl = bimageurl;
  }

  public String getImageurl() {
    return imageurl;
  }

  public void setImageurl(String imageurl) {
    this.imageurl = imageurl;
  }

  public String getBproductid() {
    return bproductid;
  }

  public void setBproductid(String bproductid) {
    this.bproductid = bproductid;
  }

  public double getBmprice1() {
    return bmprice1;
  }

  public void setBmprice1(double bmprice1) {
    this.bmprice1 = bmprice1;
  }

  public double getBmprice2() {
    return bmprice2;
  }

  public void setBmprice2(double bmprice2) {
    this.bmprice2 = bmprice2;
  }

  public double getBmprice3() {
    return bmprice3;
  }

  public void setBmprice3(double bmprice3) {
    this.bmprice3 = bmprice3;
  }

  public double getInprice() {
    return inprice;
  }

  public void setInprice(double inprice) {
    this.inprice = inprice;
  }

  public int getPackageflag() {
    return packageflag;
  }

  public void setPackageflag(int packageflag) {
    this.packageflag = packageflag;
  }

  public double getBpsprice() {
    return bpsprice;
  }

  public void setBpsprice(double bpsprice) {
    this.bpsprice = bpsprice;
  }

  public String getBbarcode() {
    return bbarcode;
  }

  public void setBbarcode(String bbarcode) {
    this.bbarcode = bbarcode;
  }

  public double getBinprice() {
    return binprice;
  }

  public void setBinprice(double binprice) {
    this.binprice = binprice;
  }

  public double getSellprice() {
    return sellprice;
  }

  public void setSellprice(double sellprice) {
    this.sellprice = sellprice;
  }

  public String getBcode() {
    return bcode;
  }

  public void setBcode(String bcode) {
    this.bcode = bcode;
  }

  public String getBarcode() {
    return barcode;
  }

  public void setBarcode(String barcode) {
    this.barcode = barcode;
  }

  public double getMprice1() {
    return mprice1;
  }

  public void setMprice1(double mprice1) {
    this.mprice1 = mprice1;
  }

  public double getBsellprice() {
    return bsellprice;
  }

  public void setBsellprice(double bsellprice) {
    this.bsellprice = bsellprice;
  }

  public double getBpfprice1() {
    return bpfprice1;
  }

  public void setBpfprice1(double bpfprice1) {
    this.bpfprice1 = bpfprice1;
  }

  public double getBpfprice2() {
    return bpfprice2;
  }

  public void setBpfprice2(double bpfprice2) {
    this.bpfprice2 = bpfprice2;
  }

  public double getMprice3() {
    return mprice3;
  }

  public void setMprice3(double mprice3) {
    this.mprice3 = mprice3;
  }

  public double getPfprice2() {
    return pfprice2;
  }

  public void setPfprice2(double pfprice2) {
    this.pfprice2 = pfprice2;
  }

  public double getBpfprice3() {
    return bpfprice3;
  }

  public void setBpfprice3(double bpfprice3) {
    this.bpfprice3 = bpfprice3;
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

  public double getBpackagenum() {
    return bpackagenum;
  }

  public void setBpackagenum(double bpackagenum) {
    this.bpackagenum = bpackagenum;
  }

  public double getPsprice() {
    return psprice;
  }

  public void setPsprice(double psprice) {
    this.psprice = psprice;
  }

  public String getUnit() {
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public String getSize() {
    return size;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public String getBname() {
    return bname;
  }

  public void setBname(String bname) {
    this.bname = bname;
  }

  public double getPdprice3() {
    return pdprice3;
  }

  public void setPdprice3(double pdprice3) {
    this.pdprice3 = pdprice3;
  }

  public double getPspackagenum() {
    return pspackagenum;
  }

  public void setPspackagenum(double pspackagenum) {
    this.pspackagenum = pspackagenum;
  }

  public String getName() {
    return name;
  }

  /**
   * Any String, including null or empty, is stored, and getName returns it unchanged.
   */
  public void setName(String name) {
    this.name = name;
  }

  public String getBsize() {
    return bsize;
  }

  public void setBsize(String bsize) {
    this.bsize = bsize;
  }

  public int getBid() {
    return bid;
  }

  public void setBid(int bid) {
    this.bid = bid;
  }

  public String getBunit() {
    return bunit;
  }

  public void setBunit(String bunit) {
    this.bunit = bunit;
  }

  public double getPackagenum() {
    return packagenum;
  }

  /**
   * Stores the value as given; zero or negative values are accepted because nothing here checks
   * them.
   */
  public void setPackagenum(double packagenum) {
    this.packagenum = packagenum;
  }
}
