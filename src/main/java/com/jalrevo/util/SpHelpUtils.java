/*
 * Each getter reads one key from the shared store with a fixed default. Flags count as set only
 * when the stored text is exactly "1", numbers are parsed from text, and absent values fall back
 * to "", zero or false. The only write is resetUpdateTableDataTime, which blanks the download
 * times.
 */
package com.jalrevo.util;

import com.jalrevo.entity.ProductBean;
import com.jalrevo.http.Net;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed reads of the app's one store (SharedPreferencesUtils), each under the key its writer
 * uses: SetUrlActivity (use_url), LoginContract (the login data and its parameters), the print
 * settings and the member screens.
 */
public class SpHelpUtils {

    /**
     * The String default makes SharedPreferencesUtils.get read with getString, so these keys must
     * have been stored as text; a key stored as another type throws ClassCastException.
     */
    private static String getString(String key, String defValue) {
        return (String) SharedPreferencesUtils.get(key, defValue);
    }

    /**
     * Only the exact text "1" counts as on; "", "0", "true" and " 1" are all off.
     */
    private static boolean isOne(String key) {
        return "1".equals(getString(key, ""));
    }

    /**
     * Blank or missing values give 0; other text must parse as a number, e.g. "0.85" gives 0.85,
     * and text that is not a number throws NumberFormatException.
     */
    private static double getDouble(String key) {
        String value = getString(key, "");
        return StringUtils.isBlank(value) ? 0 : Double.parseDouble(value);
    }

    //================ 服务器地址 ================

    /**
     * The backend base URL that SetUrlActivity saves; the code's own address until one is saved.
     */
    public static String getCurrentUrl() {
        // Net.URL is the default only while use_url is absent; a saved empty string is returned as
        // it stands.
        return getString("use_url", Net.URL);
    }

    /**
     * The spare server addresses login hands back (a comma list or a JSON list).
     */
    public static List<String> getWaitUrl() {
        List<String> list = new ArrayList<>();
        // wait_url is read as text and is "" when login saved none.
        String value = getString("wait_url", "");
        if (StringUtils.isBlank(value)) {
            // An empty list, never null, when nothing is saved.
            return list;
        }
        // Brackets and quotes are removed before splitting, so a,b and ["a", "b"] both give [a,
        // b]; blank pieces are dropped and the rest are trimmed.
        for (String url : value.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (StringUtils.isNotBlank(url)) {
                list.add(url.trim());
            }
        }
        return list;
    }

    //================ 门店、机器、用户 ================

    public static String getCurrentStoreSid() {
        // The store, machine and account keys default to "" until a login saves them.
        return getString("store_id", "");
    }

    public static String getCurrentStoreSpid() {
        return getString("store_sp_id", "");
    }

    public static String getCurrentStoreName() {
        return getString("store_name", "");
    }

    public static String getCurrentAccountNumber() {
        return getString("account_number", "");
    }

    public static String getCurrentMachNo() {
        return getString("current_mach_code", "");
    }

    public static String getCurrentUserCode() {
        // The user keys are read through SharedPreferencesUtil, which opens the same file, so both
        // readers see the same values.
        return SharedPreferencesUtil.getString("USERCODE", "");
    }

    public static String getUserId() {
        return SharedPreferencesUtil.getString("USER_ID", "");
    }

    public static String getUserName() {
        return SharedPreferencesUtil.getString("USER_NAME", "");
    }

    public static String getUserMobile() {
        return SharedPreferencesUtil.getString("PHONE_NUM", "");
    }

    public static double getCurrentUserMinDiscount() {
        // Parsed from text by getDouble, e.g. "0.8" gives 0.8; 0 when unset.
        return getDouble("min_discount");
    }

    /**
     * The largest amount the current user may round off (user maxround).
     */
    public static double getMaxRoundMoney() {
        return getDouble("max_round_money");
    }

    /**
     * Mobile payment type of the store: "1" ShouQianBa, "2" LeShua, "3" MiLeYun, "4" BoYou.
     */
    public static String getPayType() {
        // Returned as the stored text, "" when no type was saved, so none of the four codes
        // matches.
        return SharedPreferencesUtil.getString("paytype", "");
    }

    /**
     * The store has a MiLeYun account (login store invitecode).
     */
    public static boolean isMiLeYunServer() {
        // Any non-blank account text counts, not only "1".
        return StringUtils.isNotBlank(getString("mi_le_yun_account", ""));
    }

    /**
     * This machine may take stored-value card payments (login mach vipmoney).
     */
    public static boolean getDeviceSale() {
        // Read as text, so only "1" enables it; a blank or any other value disables it.
        return "1".equals(SharedPreferencesUtil.getString("vip_money", ""));
    }

    /**
     * This machine may top up stored-value cards (login mach vipcharge).
     */
    public static boolean getDeviceCharge() {
        return "1".equals(SharedPreferencesUtil.getString("vip_charge", ""));
    }

    public static boolean getMiniverflag() {
        return isOne("miniverflag");
    }

    /**
     * Store vipflag: members and their gifts are shared by all stores.
     */
    public static boolean getVipFlag() {
        return isOne("vipflag");
    }

    /**
     * Permission flag kept from the user's cashprvi at login (member shop-entry notices).
     */
    public static boolean getMemberStoreNotify() {
        return isOne("member_into_store_notify");
    }

    public static boolean isUserprvi() {
        return isOne("userprvi");
    }

    public static String getLastFlowidRecharge() {
        return getString("last_flowid_recharge", "");
    }

    //================ 登录参数 ================

    /**
     * Parameter VipPassword: stored-value card payments ask for the card password.
     */
    public static boolean getVipPasswordFlag() {
        // Unlike isOne, any non-blank value other than "0" turns the password on, e.g. "2" or
        // "yes".
        String value = getString("VipPassword", "");
        return StringUtils.isNotBlank(value) && !"0".equals(value);
    }

    /**
     * Parameter AmountHandleType: true rounds each item, false rounds the whole bill.
     */
    public static boolean getRoundMoneyWay() {
        return isOne("AmountHandleType");
    }

    /**
     * Parameter AmountHandle: "0" none, "1" half up to 0.1, "2" half up to 1, "3" down to 0.1,
     * "4" down to 1.
     */
    public static String getRoundMoneyValue() {
        // The default "0" means no rounding until the parameter is saved.
        return getString("AmountHandle", "0");
    }

    /**
     * Parameter SystemAutoAccumCount: scanning a product already in the list adds to its count.
     */
    public static boolean getOpenAutoAddFlag() {
        return isOne("SystemAutoAccumCount");
    }

    /**
     * Parameter RegisterBillRemark: a mark is asked for when a bill is put on hold.
     */
    public static boolean getInputMarkInHangBills() {
        return isOne("RegisterBillRemark");
    }

    /**
     * Parameter MemberDisByDiscount: a manual discount may go below the member price.
     */
    public static boolean getDiscountBeyondMemberFlag() {
        return isOne("MemberDisByDiscount");
    }

    /**
     * Parameter ColorSizeScreen: a colour/size product is put on screen as one line per style.
     */
    public static boolean singleCsProUpScreen() {
        return isOne("ColorSizeScreen");
    }

    /**
     * User checkstockflag kept as InventoryStockflag: true hides the stock quantity ("***").
     */
    public static boolean getShowStockCountParam() {
        return isOne("InventoryStockflag");
    }

    /**
     * Parameter signbillprint: a bill is printed only once it is audited.
     */
    public static boolean printBillMustCheck() {
        return isOne("signbillprint");
    }

    /**
     * Parameter datedatemeanwhile: production date and batch are entered together.
     */
    public static boolean birthdayBatchMustTogether() {
        return isOne("datedatemeanwhile");
    }

    /**
     * Parameter supmustbatchno: purchases must carry a batch number.
     */
    public static boolean mustInputBatchPurchase() {
        return isOne("supmustbatchno");
    }

    /**
     * Parameter PackagSettingMode: package units are created from the product screen.
     */
    public static boolean isFastCreatePackageUnit() {
        return isOne("PackagSettingMode");
    }

    /**
     * A weighed product (price type 2 or 3) may have its count changed only with the
     * ScaleProductUpdateWeight flag kept from cashprvi; other products always may.
     */
    public static boolean scaleProductCanUpdateCount(ProductBean productBean) {
        // e.g. pricetype 3 with ScaleProductUpdateWeight "0" gives false, while pricetype 1 gives
        // true without reading the flag.
        if (productBean.getPricetype() == 2 || productBean.getPricetype() == 3) {
            return isOne("ScaleProductUpdateWeight");
        }
        return true;
    }

    //================ 加价率 ================

    /**
     * Parameter markupRate: new products get their prices from the markup rates.
     */
    public static boolean addProductCanAddPriceRate() {
        return isOne("markupRate");
    }

    /**
     * Parameter editmarkupRate: edited products get their prices from the markup rates.
     */
    public static boolean updateProductCanAddPriceRate() {
        return isOne("editmarkupRate");
    }

    /**
     * Parameter cgmarkupRate: a price changed on a purchase bill goes through the markup rates.
     */
    public static boolean updateCgmarkupRate() {
        return isOne("cgmarkupRate");
    }

    /**
     * Parameter ksmarkupRate: quick product creation goes through the markup rates.
     */
    public static boolean updateKsmarkupRate() {
        return isOne("ksmarkupRate");
    }

    /**
     * Parameter markupRateflag: true marks up from the purchase price, false works back from the
     * sell price.
     */
    public static boolean addPriceRateCreateMethod() {
        return isOne("markupRateflag");
    }

    /**
     * The four markup rates come back as stored text, "" when unset, without parsing.
     */
    public static String getAddPriceRateSell() {
        return getString("adjustsellprice", "");
    }

    public static String getAddPriceRatePF() {
        return getString("adjustpfprice", "");
    }

    public static String getAddPriceRateMember() {
        return getString("adjustmemberprice", "");
    }

    public static String getAddPriceRateInPrice() {
        return getString("adjustinprice", "");
    }

    //================ 打印设置 ================

    /**
     * Label printing way set in the print settings: "前台打印" or "本机打印".
     */
    public static String getLabelModel() {
        // The default applies until the print settings save a choice.
        return getString("PrintSettingsTipsWay_label", "前台打印");
    }

    public static String getLabelFormat() {
        // The default format 货架标签1 applies until one is chosen.
        return getString("PrintSettingsTipsWay_label_format", "货架标签1");
    }

    public static boolean getPintAddVipCardFlag() {
        // Read with a Boolean default, so this key must be stored as a Boolean, unlike the text
        // flags that isOne reads.
        return (boolean) SharedPreferencesUtils.get("print_add_vipcard_flag", false);
    }

    /**
     * Ticket letterhead (parameter invoice).
     */
    public static String getTicketPrintHead() {
        return getString("invoice", "");
    }

    /**
     * Store name printed on the ticket (parameter storename).
     */
    public static String getTicketPrintStoreName() {
        return getString("storename", "");
    }

    /**
     * The three start lines and three end lines are kept under separate keys, each "" when unset.
     */
    public static String getTicketPrintStart1() {
        return getString("invoicememo1", "");
    }

    public static String getTicketPrintStart2() {
        return getString("invoicememo2", "");
    }

    public static String getTicketPrintStart3() {
        return getString("invoicememo3", "");
    }

    public static String getTicketPrintEnd1() {
        return getString("ticketmemo1", "");
    }

    public static String getTicketPrintEnd2() {
        return getString("ticketmemo2", "");
    }

    public static String getTicketPrintEnd3() {
        return getString("ticketmemo3", "");
    }

    //================ 基础数据下载 ================

    private static final String[] UPDATE_TABLE_DATA_TIME = {"update_product_db_time",
            "update_product_type_db_time", "update_member_type_db_time", "update_pay_type_db_time",
            "update_promotion_master_db_time", "update_promotion_detail_db_time",
            "update_promotion_send_db_time", "update_store_db_time", "update_color_size_db_time",
            "update_user_db_time", "update_one_product_more_code_db_time",
            "update_paidcard_type_db_time"};

    /**
     * Clears the times of the last base-data downloads, so the next download fetches every table
     * in full.
     */
    public static void resetUpdateTableDataTime() {
        // Keys are blanked with "" instead of removed, so a String read gives "" whether or not a
        // time was ever stored.
        for (String key : UPDATE_TABLE_DATA_TIME) {
            SharedPreferencesUtils.put(key, "");
        }
    }
}
