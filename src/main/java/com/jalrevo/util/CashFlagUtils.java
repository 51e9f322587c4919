/*
 * Reads cashier permission switches through SharedPreferencesUtils, with one static getter per
 * switch. Each getter returns true only when the value stored under its key is the string "1". A
 * missing key falls back to "0", so every feature is off until a value is saved. Nothing here
 * writes or caches a value, so each call reads the current setting.
 */
package com.jalrevo.util;

public class CashFlagUtils {

    //修改收银方式
    public static boolean getCashUpdateChangePriceFlag(){
        // The literal comes first in "1".equals, so a null or non-String result from get gives
        // false instead of throwing. Any value other than exactly "1", such as "true" or " 1",
        // counts as off.
        return "1".equals(SharedPreferencesUtils.get("cash_update_change_price","0"));
    }
    //商品全单折扣
    public static boolean getCashWholeDiscountFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_whole_discount","0"));
    }
    //增加数量
    public static boolean getCashAddCountFlag(){
        // Adding and reducing quantity use separate keys, so one can be allowed while the other is
        // denied.
        return "1".equals(SharedPreferencesUtils.get("cash_add_count","0"));
    }
    //减少数量
    public static boolean getCashReduceCountFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_reduce_count","0"));
    }
    //刷卡零钱
    public static boolean getCashSwipeZeroFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_swipe_zero","0"));
    }
    //赠送品
    public static boolean getCashPresentFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_present","0"));
    }
    //整单退货入口
    public static boolean getCashReturnByWholeFlag(){
        // The stored key is "cash_return_by_bill", not a name that matches the method's "Whole"
        // wording, so search by this key when tracing where the switch is written.
        return "1".equals(SharedPreferencesUtils.get("cash_return_by_bill","0"));
    }
    //商品退货入口
    public static boolean getCashReturnByProductFlag(){
        // This key is independent of "cash_return_by_bill", so per-product returns can be enabled
        // without whole-bill returns.
        return "1".equals(SharedPreferencesUtils.get("cash_return_by_product","0"));
    }
    //开钱箱
    public static boolean getCashOpenBoxFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_open_box","0"));
    }
    //练习操作
    public static boolean getCashPracticeFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_practice","0"));
    }
    //交班按钮
    public static boolean getCashSubmitMoneyFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_submit_money","0"));
    }
    //查询商品按钮
    public static boolean getCashProductSearchFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_product_search","0"));
    }
    //查看别的门店商品按钮
    public static boolean getCashLookOtherStoreFlag(){
        // The key ends in "stock" while the method name says store, so use this exact key when
        // writing the setting.
        return "1".equals(SharedPreferencesUtils.get("cash_look_other_stock","0"));
    }
    //交易查询按钮
    public static boolean getCashTradeSearchFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_trade_search","0"));
    }
    //小票重打按钮
    public static boolean getCashPrintTicketAgainFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_print_ticket_again","0"));
    }
    //领零钱按钮
    public static boolean getCashTakeMoneyFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_take_money","0"));
    }
    //删除扫码商品按钮
    public static boolean getCashDeleteScanProductFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_delete_scan_product","0"));
    }
    //会员卡充值按钮
    public static boolean getCashCardRechargeFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_card_recharge","0"));
    }
    //会员卡退卡按钮
    public static boolean getCashCardBackFlag(){
        // This reads "cash_card_back", which is a different switch from "cash_card_return" read by
        // getCashMemberReturnFlag further down.
        return "1".equals(SharedPreferencesUtils.get("cash_card_back","0"));
    }
    //线下业务单按钮
    public static boolean getCashBusinessBillFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_business_bill","0"));
    }
    //修改售价按钮
    public static boolean getCashUpdateSellPriceFlag(){
        // "cash_update_sell_price" is separate from "cash_update_change_price", which
        // getCashUpdateChangePriceFlag reads.
        return "1".equals(SharedPreferencesUtils.get("cash_update_sell_price","0"));
    }
    //会员密码清除按钮
    public static boolean getCashClearMemberPasswordFlag(){
        // The key uses the short form "cash_clear_member_pw".
        return "1".equals(SharedPreferencesUtils.get("cash_clear_member_pw","0"));
    }
    //小票预打印按钮
    public static boolean getCashPrintTicketAdvanceFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_print_ticket_advance","0"));
    }
    //购货按钮
    public static boolean getCashPutPurchaseFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_put_purchase","0"));
    }
    //报损按钮
    public static boolean getCashBreakageFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_breakage","0"));
    }
    //读取ic卡按钮
    public static boolean getCashIcCardFlag(){
        // The key is "cash_card_ic_card", which follows the cash_card_ prefix of the member card
        // switches.
        return "1".equals(SharedPreferencesUtils.get("cash_card_ic_card","0"));
    }
    //新建会员发卡按钮
    public static boolean getCashMemberPublishFlag(){
        // The key is "cash_card_publish", not a name built from "member".
        return "1".equals(SharedPreferencesUtils.get("cash_card_publish","0"));
    }
    //会员积分增加按钮
    public static boolean getCashPointAddFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_card_point_add","0"));
    }
    //会员积分扣减按钮
    public static boolean getCashPointReduceFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_card_point_reduce","0"));
    }
    //会员退卡按钮
    public static boolean getCashMemberReturnFlag(){
        // This reads "cash_card_return", which is distinct from the "cash_card_back" key read by
        // getCashCardBackFlag.
        return "1".equals(SharedPreferencesUtils.get("cash_card_return","0"));
    }
    //计次卡售卡按钮
    public static boolean getCashTimeCardSaleFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_time_card_sale","0"));
    }
    //计次卡退卡按钮
    public static boolean getCashTimeCardBackFlag(){
        // The key says "return" although the method name says Back: "cash_time_card_return".
        return "1".equals(SharedPreferencesUtils.get("cash_time_card_return","0"));
    }
    //计次延期按钮
    public static boolean getCashTimeCardDelayFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_time_card_delay","0"));
    }
    //小票后台授权按钮
    public static boolean getCashAuthorFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_author","0"));
    }
    //会员卡挂失按钮
    public static boolean getCashMemberMissingFlag(){
        // The key is "cash_card_miss".
        return "1".equals(SharedPreferencesUtils.get("cash_card_miss","0"));
    }
    //会员卡解挂按钮
    public static boolean getCashMemberOpenFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_card_open","0"));
    }
    //会员卡补卡按钮
    public static boolean getCashMemberReissueFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_card_reissue","0"));
    }
    //会员卡作废按钮
    public static boolean getCashMemberInvalidFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_card_invalid","0"));
    }
    //会员充值送按钮
    public static boolean getCashMemberRechargeMoreFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_card_recharge_more","0"));
    }
    //会员卡信息更新按钮
    public static boolean getCashMemberInfoUpdateFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_card_update","0"));
    }
    //删除要货申请单按钮
    public static boolean getCashDeleteWantApplyFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_delete_want_apply","0"));
    }
    //删除盘点单据按钮
    public static boolean getCashDeleteStockTalkingFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_delete_stock_talking","0"));
    }
    //删除报损单据
    public static boolean getCashDeleteBreakageFlag(){
        // "cash_delete_breakage" is independent of the "cash_breakage" key read by
        // getCashBreakageFlag, so turning one off leaves the other as it is.
        return "1".equals(SharedPreferencesUtils.get("cash_delete_breakage","0"));
    }
    //营业员、配送员基本信息管理按钮
    public static boolean getCashBasicInfoFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_basic_info","0"));
    }
    //对账中心按钮
    public static boolean getCashStatementCenterFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_statement_center","0"));
    }
    //条码秤点秤按钮
    public static boolean getCashBarcodeScaleFlag(){
        // The key is "cash_code_scale", not a name built from "barcode".
        return "1".equals(SharedPreferencesUtils.get("cash_code_scale","0"));
    }
    //标签打印
    public static boolean getCashLabelPrintFlag(){
        return "1".equals(SharedPreferencesUtils.get("cash_label_print","0"));
    }
    //参数设置
    public static boolean getCashParamsSettingFlag(){
        // The key is "cash_params_set".
        return "1".equals(SharedPreferencesUtils.get("cash_params_set","0"));
    }
}
