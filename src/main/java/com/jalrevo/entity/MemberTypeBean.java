/*
 * Holds one membership-type record as plain data: 48 private fields, each with a getter and a
 * setter, filled either one field at a time or all at once by a positional constructor. No method
 * computes or validates anything. Each accessor reads or writes its field unchanged, so the rules
 * for discounts, points and sale limits live in whatever code reads these values. The class also
 * implements the picker-view data interface, so a list of these beans can feed a picker directly,
 * with each entry labelled by its name. The two long constructors differ only in whether newflag
 * and isvipmoney are set.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * Description : 会员类型bean
 */

public class MemberTypeBean extends BaseBean implements IPickerViewData {

    /**
     * Declared apart from the other fields. Only the 48-argument constructor or setNewflag sets
     * it; after the 46-argument or the no-argument constructor it stays null.
     */
    private String newflag;

    public String getNewflag() {
        return newflag;
    }

    public void setNewflag(String newflag) {
        this.newflag = newflag;
    }



    /**
     * Positional constructor for 46 of the 48 fields, in declaration order. newflag and isvipmoney
     * are not parameters, so they stay null. Neighbouring parameters often share a type, such as
     * birthpointratio and vipdaypointratio, or the three usepointlimit Strings at the end. An int
     * argument also widens silently into a double slot. So two arguments passed in the wrong order
     * still compile, and each value lands in the other's field; callers must follow the parameter
     * list exactly.
     */
    public MemberTypeBean(Long id, String code, int pointtype, int discount, double birthpointratio, double vipdaypointratio, int jsgetpointfalg, int spid, double point, int autoupdate, int sid, double jsgetpointratio, double endpoint, double salelimitset, String salelimitamt, String typeid, int vipdaydiscount, int potoamtflag, String createtime, int pointbase, double jsgetpoint, int salelimittype, double salemoney, double potoamtgetmoney, String operid, double beginpoint, int pointflag, String opername, String name, int birthdiscount, int autouptype, String isort, int prefetype, double potoamtusepoint, String updatetime, int status, String salelimitmult, int usepointflag, double usepointmin, double usepoints, double usepointtomoney, String nowmoney, String potoamtautoflag, String usepointlimittype, String usepointlimitamt, String usepointlimitset) {
        this.id = id;
        this.code = code;
        this.pointtype = pointtype;
        this.discount = discount;
        this.birthpointratio = birthpointratio;
        this.vipdaypointratio = vipdaypointratio;
        this.jsgetpointfalg = jsgetpointfalg;
        this.spid = spid;
        this.point = point;
        this.autoupdate = autoupdate;
        this.sid = sid;
        this.jsgetpointratio = jsgetpointratio;
        this.endpoint = endpoint;
        this.salelimitset = salelimitset;
        this.salelimitamt = salelimitamt;
        this.typeid = typeid;
        this.vipdaydiscount = vipdaydiscount;
        this.potoamtflag = potoamtflag;
        this.createtime = createtime;
        this.pointbase = pointbase;
        this.jsgetpoint = jsgetpoint;
        this.salelimittype = salelimittype;
        this.salemoney = salemoney;
        this.potoamtgetmoney = potoamtgetmoney;
        this.operid = operid;
        this.beginpoint = beginpoint;
        this.pointflag = pointflag;
        this.opername = opername;
        this.name = name;
        this.birthdiscount = birthdiscount;
        this.autouptype = autouptype;
        this.isort = isort;
        this.prefetype = prefetype;
        this.potoamtusepoint = potoamtusepoint;
        this.updatetime = updatetime;
        this.status = status;
        this.salelimitmult = salelimitmult;
        this.usepointflag = usepointflag;
        this.usepointmin = usepointmin;
        this.usepoints = usepoints;
        this.usepointtomoney = usepointtomoney;
        this.nowmoney = nowmoney;
        this.potoamtautoflag = potoamtautoflag;
        this.usepointlimittype = usepointlimittype;
        this.usepointlimitamt = usepointlimitamt;
        this.usepointlimitset = usepointlimitset;
    }

    /**
     * Leaves every field at its Java default: id and all String fields are null, and all int and
     * double fields are 0. A bean built this way and only partly filled therefore returns 0 for
     * any rate, discount or point value never set, rather than a missing value.
     */
    public MemberTypeBean() {
    }

    /**
     * Matches the 46-argument constructor with isvipmoney and newflag appended, which makes it the
     * only constructor that sets all 48 fields. The two extra Strings follow the three
     * usepointlimit Strings, giving five String parameters in a row at the end, where a swapped
     * pair goes unnoticed by the compiler.
     */
    public MemberTypeBean(Long id, String code, int pointtype, int discount, double birthpointratio, double vipdaypointratio, int jsgetpointfalg, int spid, double point, int autoupdate, int sid, double jsgetpointratio, double endpoint, double salelimitset, String salelimitamt, String typeid, int vipdaydiscount, int potoamtflag, String createtime, int pointbase, double jsgetpoint, int salelimittype, double salemoney, double potoamtgetmoney, String operid, double beginpoint, int pointflag, String opername, String name, int birthdiscount, int autouptype, String isort, int prefetype, double potoamtusepoint, String updatetime, int status, String salelimitmult, int usepointflag, double usepointmin, double usepoints, double usepointtomoney, String nowmoney, String potoamtautoflag, String usepointlimittype, String usepointlimitamt, String usepointlimitset, String isvipmoney,String newflag) {
        this.id = id;
        this.code = code;
        this.pointtype = pointtype;
        this.discount = discount;
        this.birthpointratio = birthpointratio;
        this.vipdaypointratio = vipdaypointratio;
        this.jsgetpointfalg = jsgetpointfalg;
        this.spid = spid;
        this.point = point;
        this.autoupdate = autoupdate;
        this.sid = sid;
        this.jsgetpointratio = jsgetpointratio;
        this.endpoint = endpoint;
        this.salelimitset = salelimitset;
        this.salelimitamt = salelimitamt;
        this.typeid = typeid;
        this.vipdaydiscount = vipdaydiscount;
        this.potoamtflag = potoamtflag;
        this.createtime = createtime;
        this.pointbase = pointbase;
        this.jsgetpoint = jsgetpoint;
        this.salelimittype = salelimittype;
        this.salemoney = salemoney;
        this.potoamtgetmoney = potoamtgetmoney;
        this.operid = operid;
        this.beginpoint = beginpoint;
        this.pointflag = pointflag;
        this.opername = opername;
        this.name = name;
        this.birthdiscount = birthdiscount;
        this.autouptype = autouptype;
        this.isort = isort;
        this.prefetype = prefetype;
        this.potoamtusepoint = potoamtusepoint;
        this.updatetime = updatetime;
        this.status = status;
        this.salelimitmult = salelimitmult;
        this.usepointflag = usepointflag;
        this.usepointmin = usepointmin;
        this.usepoints = usepoints;
        this.usepointtomoney = usepointtomoney;
        this.nowmoney = nowmoney;
        this.potoamtautoflag = potoamtautoflag;
        this.usepointlimittype = usepointlimittype;
        this.usepointlimitamt = usepointlimitamt;
        this.usepointlimitset = usepointlimitset;
        this.isvipmoney = isvipmoney;
        this.newflag = newflag;
    }

    /**
     * A boxed Long, unlike every other numeric field here, so it can be null, as it is after the
     * no-argument constructor. Unboxing getId() into a long without a null check throws
     * NullPointerException.
     */
    private Long id;
    private String code;
    private int pointtype;
    /**
     * Stored as an int, so only whole numbers fit. The same holds for vipdaydiscount and
     * birthdiscount, while the point ratios beside them are doubles.
     */
    private int discount;
    private double birthpointratio;                          // 生日倍数
    private double vipdaypointratio;                     //  会员日倍数
    /**
     * The flag fields are not typed alike: this one, potoamtflag, pointflag and usepointflag are
     * ints, while potoamtautoflag and newflag are Strings. A check written for one cannot be
     * reused on another without changing how it compares.
     */
    private int jsgetpointfalg;                         //    是否送积分
    private int spid;
    private double point;
    private int autoupdate;
    private int sid;
    private double jsgetpointratio;                       //  金额送积分比
    private double endpoint;
    private double salelimitset;                     //   额度限制
    /**
     * A String, while salelimitset beside it is a double and salelimitmult is also a String. Code
     * that combines them has to parse the String values first and decide what a null or empty
     * String means.
     */
    private String salelimitamt;
    private String typeid;
    private int vipdaydiscount;
    private int potoamtflag;                       // 余额消费是否送积分
    /**
     * Times are kept as Strings here and in updatetime, not as numbers or date objects. Ordering
     * or comparing them therefore depends on the text format the values arrive in.
     */
    private String createtime;

    private int pointbase;
    private double jsgetpoint;             //    赠送积分基数
    private int salelimittype;
    private double salemoney;                    //  可用余额
    private double potoamtgetmoney;             // 积分抵扣现金比
    private String operid;
    private double beginpoint;
    private int pointflag;
    private String opername;
    /**
     * getPickerViewText returns this field unchanged, so it is the label a picker shows for the
     * bean; a null name is passed on as null.
     */
    private String name;
    private int birthdiscount;
    private int autouptype;
    /**
     * A String here but an int in PaidcardValidsetBean, so copying a value between the two beans
     * needs a conversion.
     */
    private String isort;
    private int prefetype;
    private double potoamtusepoint;                    //  积分抵扣积分比
    private String updatetime;
    private int status;
    private String salelimitmult;
    private int usepointflag;
    private double usepointmin;
    private double usepoints;                        //   自定义积分抵扣
    private double usepointtomoney;
    /**
     * A String, while salemoney is a double, so any arithmetic needs parsing first. The
     * constructors and setNowmoney store the text exactly as given.
     */
    private String nowmoney;
    private String potoamtautoflag;                 // 余额消费是否送积分  （开关）
    /**
     * Because this field is a String, the 0 and 1 choices in its comment must be matched as the
     * text "0" or "1", not as int values.
     */
    private String usepointlimittype;                 // '积分使用限制 0金额 1数量'
    private String usepointlimitamt;                 // '积分使用限制金额'
    private String usepointlimitset;                 // '积分使用限制数量'

    public String getUsepointlimittype() {
        return usepointlimittype;
    }

    public void setUsepointlimittype(String usepointlimittype) {
        this.usepointlimittype = usepointlimittype;
    }

    public String getUsepointlimitamt() {
        return usepointlimitamt;
    }

    public void setUsepointlimitamt(String usepointlimitamt) {
        this.usepointlimitamt = usepointlimitamt;
    }

    public String getUsepointlimitset() {
        return usepointlimitset;
    }

    public void setUsepointlimitset(String usepointlimitset) {
        this.usepointlimitset = usepointlimitset;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPointtype() {
        return pointtype;
    }

    public void setPointtype(int pointtype) {
        this.pointtype = pointtype;
    }

    public int getDiscount() {
        return discount;
    }

    /**
     * Like every setter in this class, it stores the value without any range check, so a negative
     * or out-of-range discount is kept exactly as passed.
     */
    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public double getBirthpointratio() {
        return birthpointratio;
    }

    public void setBirthpointratio(double birthpointratio) {
        this.birthpointratio = birthpointratio;
    }

    public double getVipdaypointratio() {
        return vipdaypointratio;
    }

    public void setVipdaypointratio(double vipdaypointratio) {
        this.vipdaypointratio = vipdaypointratio;
    }

    public int getJsgetpointfalg() {
        return jsgetpointfalg;
    }

    public void setJsgetpointfalg(int jsgetpointfalg) {
        this.jsgetpointfalg = jsgetpointfalg;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getAutoupdate() {
        return autoupdate;
    }

    public void setAutoupdate(int autoupdate) {
        this.autoupdate = autoupdate;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public double getJsgetpointratio() {
        return jsgetpointratio;
    }

    public void setJsgetpointratio(double jsgetpointratio) {
        this.jsgetpointratio = jsgetpointratio;
    }

    public double getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(double endpoint) {
        this.endpoint = endpoint;
    }

    public double getSalelimitset() {
        return salelimitset;
    }

    public void setSalelimitset(double salelimitset) {
        this.salelimitset = salelimitset;
    }

    public String getSalelimitamt() {
        return salelimitamt;
    }

    public void setSalelimitamt(String salelimitamt) {
        this.salelimitamt = salelimitamt;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public int getVipdaydiscount() {
        return vipdaydiscount;
    }

    public void setVipdaydiscount(int vipdaydiscount) {
        this.vipdaydiscount = vipdaydiscount;
    }

    public int getPotoamtflag() {
        return potoamtflag;
    }

    public void setPotoamtflag(int potoamtflag) {
        this.potoamtflag = potoamtflag;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getPointbase() {
        return pointbase;
    }

    public void setPointbase(int pointbase) {
        this.pointbase = pointbase;
    }

    public double getJsgetpoint() {
        return jsgetpoint;
    }

    public void setJsgetpoint(double jsgetpoint) {
        this.jsgetpoint = jsgetpoint;
    }

    public int getSalelimittype() {
        return salelimittype;
    }

    public void setSalelimittype(int salelimittype) {
        this.salelimittype = salelimittype;
    }

    public double getSalemoney() {
        return salemoney;
    }

    public void setSalemoney(double salemoney) {
        this.salemoney = salemoney;
    }

    public double getPotoamtgetmoney() {
        return potoamtgetmoney;
    }

    public void setPotoamtgetmoney(double potoamtgetmoney) {
        this.potoamtgetmoney = potoamtgetmoney;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public double getBeginpoint() {
        return beginpoint;
    }

    public void setBeginpoint(double beginpoint) {
        this.beginpoint = beginpoint;
    }

    public int getPointflag() {
        return pointflag;
    }

    public void setPointflag(int pointflag) {
        this.pointflag = pointflag;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBirthdiscount() {
        return birthdiscount;
    }

    public void setBirthdiscount(int birthdiscount) {
        this.birthdiscount = birthdiscount;
    }

    public int getAutouptype() {
        return autouptype;
    }

    public void setAutouptype(int autouptype) {
        this.autouptype = autouptype;
    }

    public String getIsort() {
        return isort;
    }

    public void setIsort(String isort) {
        this.isort = isort;
    }

    public int getPrefetype() {
        return prefetype;
    }

    public void setPrefetype(int prefetype) {
        this.prefetype = prefetype;
    }

    public double getPotoamtusepoint() {
        return potoamtusepoint;
    }

    public void setPotoamtusepoint(double potoamtusepoint) {
        this.potoamtusepoint = potoamtusepoint;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSalelimitmult() {
        return salelimitmult;
    }

    public void setSalelimitmult(String salelimitmult) {
        this.salelimitmult = salelimitmult;
    }

    public int getUsepointflag() {
        return usepointflag;
    }

    public void setUsepointflag(int usepointflag) {
        this.usepointflag = usepointflag;
    }

    public double getUsepointmin() {
        return usepointmin;
    }

    public void setUsepointmin(double usepointmin) {
        this.usepointmin = usepointmin;
    }

    public double getUsepoints() {
        return usepoints;
    }

    public void setUsepoints(double usepoints) {
        this.usepoints = usepoints;
    }

    public double getUsepointtomoney() {
        return usepointtomoney;
    }

    public void setUsepointtomoney(double usepointtomoney) {
        this.usepointtomoney = usepointtomoney;
    }

    /**
     * The picker calls this through its data interface to get the text for each entry. Since it
     * returns name directly, two types with the same name look identical in the picker, and only
     * their position in the list tells them apart.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getNowmoney() {
        return nowmoney;
    }

    public void setNowmoney(String nowmoney) {
        this.nowmoney = nowmoney;
    }

    public String getPotoamtautoflag() {
        return potoamtautoflag;
    }

    public void setPotoamtautoflag(String potoamtautoflag) {
        this.potoamtautoflag = potoamtautoflag;
    }

    public String getIsvipmoney() {
        return isvipmoney;
    }

    public void setIsvipmoney(String isvipmoney) {
        this.isvipmoney = isvipmoney;
    }

    /**
     * Declared after the accessors at the end of the class. Like newflag, it is set only by the
     * 48-argument constructor or by setIsvipmoney, and is otherwise null.
     */
    private String isvipmoney;



}
