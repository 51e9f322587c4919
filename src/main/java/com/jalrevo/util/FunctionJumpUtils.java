/*
 * Maps a home-screen function name, given as its Chinese display text, to an action. The action
 * either launches the matching screen with Intent extras or shows a "stay tuned" toast. Callers
 * get the shared instance from getInstance and pass the current BaseActivity, which is both the
 * Intent's source and the Toast's context. Matching is by exact string, so a name passed in must
 * equal one of these constants character for character.
 */
package com.jalrevo.util;

import android.content.Intent;
import android.widget.Toast;

import com.jalrevo.retail.acivity.NewRetailDocumentsActivity;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.WholeSaleChoiceCustomerActivity;
import com.jalrevo.view.WholeSaleQueryActivity;
import com.jalrevo.view.activity.GoodsInfoActivity;
import com.jalrevo.view.activity.RetailPayActivity;

/**
 * 功能跳转类
 */
public class FunctionJumpUtils {
    /**
     * getInstance creates this on first use. The instance holds only constant fields, so one
     * shared object serves every caller.
     */
    private static FunctionJumpUtils utils;

    //系统首页
    private final String RECEIVE_MONEY = "收银";//收银
    /**
     * Each name is final and initialised with a literal, which makes it a compile-time constant.
     * Switch case labels require that, and all labels in one switch must differ or the class does
     * not compile.
     */
    private final String RETURN_ORDER = "退货";//退货
    private final String RETAIL_DOCUMENTS = "零售单据";//零售单据
    private final String CUSTOMER_INFORMATION = "客户资料";//客户资料

    /**
     * Wholesale entries. Sales and return open the same customer-choice screen and differ only in
     * the type extra.
     */
    private final String WHOLESALE_ORDER = "批发订货";//批发订货
    private final String WHOLESALE_SALES = "批发销售";//批发销售
    private final String WHOLESALE_RETURN = "批发退货";//批发退货
    private final String WHOLESALE_REPORT = "批发查询";//批发报表

    /**
     * Purchasing entries. Every one of them only shows the placeholder toast.
     */
    private final String MERCHANT_INFORMATION = "货商资料";//货商资料
    private final String MERCHANT_ORDER = "采购订货";//采购订货
    private final String MERCHANT_WAREHOUSING = "采购入库";//采购入库
    private final String MERCHANT_RETURN = "采购退货";//采购退货
    private final String MERCHANT_REPORT = "采购报表";//采购报表

    /**
     * Stock entries. All of them are toast-only.
     */
    private final String STOCK_INQUIRY = "库存查询";//库存查询
    private final String STOCK_TAKING = "库存盘点";//库存盘点
    private final String STOCK_LOSS = "库存报损";//库存报损
    private final String APPLICATION_FOR_GOODS = "要货申请";//要货申请
    private final String STOCK_ALLOCATION = "库存调拨";//库存调拨
    private final String STOCK_REPORT = "库存报表";//库存报表

    /**
     * Member entries. All of them are toast-only.
     */
    private final String MEMBER_INFORMATION = "会员资料";//会员资料
    private final String MEMBER_RECHARGE = "会员充值";//会员充值
    private final String MEMBER_SCORE = "会员积分";//会员积分
    private final String MEMBER_REPORT = "会员报表";//会员报表

    /**
     * The product entry opens a screen.
     */
    private final String PRODUCT_IMFORMATION = "商品资料";//商品资料
    private final String LABEL_PRINT = "";//标签打印

    /**
     * Statistics entries. All of them are toast-only.
     */
    private final String OVERALL_STATISTICS = "总体统计";//总体统计
    private final String ANALYSIS_MEMBER = "收银分析";//收银分析
    private final String ANALYSIS_CASHIER = "会员分析";//会员分析
    private final String ANALYSIS_PRODUCT = "商品分析";//商品分析
    private final String ANALYSIS_WHOLESALE = "批发分析";//批发分析
    private final String ANALYSIS_PROCUREMENT = "采购分析";//采购分析

    /**
     * Store entries. All of them are toast-only.
     */
    private final String STORE_INFORMATION = "店铺资料";//店铺资料
    private final String HARDWARE_SETUP = "硬件设置";//硬件设置
    private final String SYSTEM_PARAMETER = "系统参数";//系统参数


    /**
     * Creates the instance on the first call and returns that same object on every later one.
     */
    public static FunctionJumpUtils getInstance() {
        if (utils == null)
            utils = new FunctionJumpUtils();
        return utils;
    }

    /**
     * A switch on a String compares with equals, so a null functionName throws
     * NullPointerException. A name that matches no case leaves the switch with nothing shown or
     * started.
     */
    public void startActivityByFunction(BaseActivity activity, String functionName) {
        switch (functionName) {
            //系统首页
            case RECEIVE_MONEY://收银
                // intent is declared in this first case, but its scope is the whole switch block,
                // so later cases assign it instead of redeclaring it. Moving or removing this case
                // means declaring intent somewhere else.
                Intent intent = new Intent(activity, RetailPayActivity.class);
                // Checkout and return both open RetailPayActivity. The type extra, 1 here and 2
                // for returns, is the only thing that tells them apart.
                intent.putExtra("type", 1);
                activity.startActivity(intent);
                break;
            case RETURN_ORDER://退货
                intent = new Intent(activity, RetailPayActivity.class);
                intent.putExtra("type", 2);
                activity.startActivity(intent);
                break;
            case RETAIL_DOCUMENTS://零售单据
                // Opened with no extras.
                intent = new Intent(activity, NewRetailDocumentsActivity.class);
                activity.startActivity(intent);
                break;

            //批发管理
            case WHOLESALE_ORDER://批发订货
                // Placeholder for an entry with no screen yet: a short toast on the calling
                // activity.
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case WHOLESALE_SALES://批发销售
                intent = new Intent(activity, WholeSaleChoiceCustomerActivity.class);
                // Types 3 and 4 follow checkout (1) and return (2), so each type value used in
                // this switch is distinct.
                intent.putExtra("type", 3);
                activity.startActivity(intent);
                break;
            case WHOLESALE_RETURN://批发退货
                intent = new Intent(activity, WholeSaleChoiceCustomerActivity.class);
                intent.putExtra("type", 4);
                activity.startActivity(intent);
                break;
            case WHOLESALE_REPORT://批发查询
                // Opened directly, with no extras.
                activity.startActivity(new Intent(activity, WholeSaleQueryActivity.class));
                break;

            //采购管理
            case MERCHANT_INFORMATION://货商资料
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case MERCHANT_ORDER://采购订货
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case MERCHANT_WAREHOUSING://采购入库
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case MERCHANT_RETURN://采购退货
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case MERCHANT_REPORT://采购报表
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;

            //库存管理
            case STOCK_INQUIRY://库存查询
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case STOCK_TAKING://库存盘点
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case STOCK_LOSS://库存报损
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case APPLICATION_FOR_GOODS://要货申请
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case STOCK_ALLOCATION://库存调拨
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case STOCK_REPORT://库存报表
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;

            //会员管理
            case MEMBER_INFORMATION://会员资料
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case MEMBER_RECHARGE://会员充值
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case MEMBER_SCORE://会员积分
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case MEMBER_REPORT://会员报表
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;

            //商品管理
            case PRODUCT_IMFORMATION://商品资料
                // Opens the goods screen directly, with no extras.
                activity.startActivity(new Intent(activity, GoodsInfoActivity.class));
                break;
            case LABEL_PRINT://标签打印
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;

            //统计分析
            case OVERALL_STATISTICS://总体统计
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case ANALYSIS_MEMBER://收银分析
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case ANALYSIS_CASHIER://会员分析
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case ANALYSIS_PRODUCT://商品分析
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case ANALYSIS_WHOLESALE://批发分析
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case ANALYSIS_PROCUREMENT://采购分析
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;

            //店铺管理
            case STORE_INFORMATION://店铺资料
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case HARDWARE_SETUP://硬件设置
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            // The last break is not needed, but keeping it prevents fall-through if a case is
            // later added below.
            case SYSTEM_PARAMETER://系统参数
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
