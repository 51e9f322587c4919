/*
 * Maps a home-menu function label to the screen it opens. Callers get the shared instance through
 * getInstance and pass the current activity plus the label text. startActivityByFunction compares
 * that text against constant labels, grouped as store, wholesale, purchasing, stock, member,
 * product, report and system. It then either starts the matching activity, sometimes with an
 * integer "type" extra that picks the mode the target runs in, or shows a short toast and stays on
 * the current screen.
 */
package com.jalrevo.util;

import android.content.Intent;
import android.widget.Toast;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.retail.acivity.NewRetailDocumentsActivity;
import com.jalrevo.view.WholeSaleChoiceCustomerActivity;
import com.jalrevo.view.WholeSaleQueryActivity;
import com.jalrevo.view.activity.DeliveryAcceptanceActivity;
import com.jalrevo.view.activity.GoodsInfoActivity;
import com.jalrevo.view.activity.RetailPayActivity;
import com.jalrevo.view.activity.SearchRepertoryActivity;
import com.jalrevo.view.activity.WantProductApplyActivity;

public class FunctionJumpsUtils{
    //门店
    private final String RECEIVE_MONEY = "收银";
    private final String RETURN_ORDER = "退货";
    private final String RETAIL_DOCUMENTS = "零售单据";
    private final String CUSTOMER_INFORMATION = "客户资料";
    //批发
    private final String WHOLESALE_ORDER = "批发订货";
    private final String WHOLESALE_SALES = "批发销售";
    private final String WHOLESALE_RETURN = "批发退货";
    private final String WHOLESALE_REPORT = "批发查询";
    //采购
    private final String MERCHANT_INFORMATION = "货商资料";
    private final String MERCHANT_ORDER = "采购订货";
    private final String MERCHANT_WAREHOUSING = "采购入库";
    private final String MERCHANT_RETURN = "采购退货";
    private final String MERCHANT_REPORT = "采购报表";
    //库存
    private final String STOCK_INQUIRY = "库存查询";
    private final String STOCK_TAKING = "库存盘点";
    private final String STOCK_LOSS = "库存报损";
    private final String APPLICATION_FOR_GOODS = "要货申请";
    private final String STOCK_ALLOCATION = "库存调拨";
    private final String STOCK_REPORT = "库存报表";
    //会员
    private final String MEMBER_INFORMATION = "会员资料";
    private final String MEMBER_RECHARGE = "会员充值";
    private final String MEMBER_SCORE = "会员积分";
    private final String MEMBER_REPORT = "会员报表";
    //商品
    private final String PRODUCT_IMFORMATION = "商品资料";
    private final String LABEL_PRINT = "标签打印";
    //报表
    private final String OVERALL_STATISTICS = "总体统计";
    private final String ANALYSIS_MEMBER = "收银分析";
    private final String ANALYSIS_CASHIER = "会员分析";
    private final String ANALYSIS_PRODUCT = "商品分析";
    private final String ANALYSIS_WHOLESALE = "批发分析";
    private final String ANALYSIS_PROCUREMENT = "采购分析";
    //系统
    private final String STORE_INFORMATION = "店铺资料";
    private final String HARDWARE_SETUP = "硬件设置";
    private final String SYSTEM_PARAMETER = "系统参数";

    /**
     * The single shared instance is created lazily on the first getInstance call and reused
     * afterwards. The class keeps no other changing state, since every label is a constant.
     */
    private static FunctionJumpsUtils utils;
    public static FunctionJumpsUtils getInstance(){
        if(utils==null){
            utils = new FunctionJumpsUtils();
        }
        return utils;
    }
    /**
     * A string switch compares hashCode and then equals, so matching is exact and case-sensitive.
     * A null functionName throws NullPointerException, and any text with no matching case returns
     * without doing anything. The activity serves both as the Intent's context and as the
     * component that starts the screen or shows the toast.
     */
    public void startActivityByFunction(YunBaseActivity activity,String functionName){
        switch (functionName){
            //门店
            case RECEIVE_MONEY:
                Intent intent = new Intent(activity,RetailPayActivity.class);
                // Mode 1 opens RetailPayActivity for a sale. The return case below opens the same
                // activity with 2, so this extra alone separates the two flows.
                intent.putExtra("type",1);
                activity.startActivity(intent);
                break;
            case RETURN_ORDER:
                Intent intentReturn = new Intent(activity,RetailPayActivity.class);
                intentReturn.putExtra("type",2);
                activity.startActivity(intentReturn);
                break;
            case RETAIL_DOCUMENTS:
                Intent intentRetailLocal = new Intent(activity,NewRetailDocumentsActivity.class);
                activity.startActivity(intentRetailLocal);
                break;
            //批发
            case WHOLESALE_ORDER://待做
                // Shows a short toast and leaves the user on the current screen. Every case below
                // that carries the same toast line behaves the same way.
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case WHOLESALE_RETURN:
                Intent intent_b = new Intent(activity,WholeSaleChoiceCustomerActivity.class);
                // WholeSaleChoiceCustomerActivity serves both wholesale flows, with 4 here for
                // returns and 3 in the sales case. The extra is the only difference between the
                // two launches.
                intent_b.putExtra("type",4);//退货
                activity.startActivity(intent_b);
                break;
            case WHOLESALE_REPORT:
                Intent intentReport = new Intent(activity,WholeSaleQueryActivity.class);
                activity.startActivity(intentReport);
                break;
            case WHOLESALE_SALES:
                Intent intentSale = new Intent(activity,WholeSaleChoiceCustomerActivity.class);
                intentSale.putExtra("type",3);//销售
                activity.startActivity(intentSale);
                break;

            //采购
            case MERCHANT_INFORMATION://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case MERCHANT_ORDER://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case MERCHANT_WAREHOUSING://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case MERCHANT_RETURN:
                // This label launches DeliveryAcceptanceActivity with no extras.
                Intent intentDelivery = new Intent(activity, DeliveryAcceptanceActivity.class);
                activity.startActivity(intentDelivery);
                break;
            case MERCHANT_REPORT://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;

            //库存
            case STOCK_INQUIRY:
                // Stock inquiry and goods application call static startActivity helpers on the
                // target classes instead of building an Intent here. How those launches are set up
                // is therefore decided in those classes.
                SearchRepertoryActivity.startActivity(activity);
                break;
            case STOCK_TAKING://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case STOCK_LOSS://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case APPLICATION_FOR_GOODS:
                WantProductApplyActivity.startActivity(activity);
                break;
            case STOCK_ALLOCATION://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case STOCK_REPORT://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;

            //会员
            case MEMBER_INFORMATION://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case MEMBER_RECHARGE://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case MEMBER_SCORE://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case MEMBER_REPORT://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;

            //商品
            case PRODUCT_IMFORMATION:
                // Product information opens GoodsInfoActivity with no extras.
                Intent intent1 = new Intent(activity, GoodsInfoActivity.class);
                activity.startActivity(intent1);
                break;
            case LABEL_PRINT://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;

            //报表
            case OVERALL_STATISTICS://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case ANALYSIS_MEMBER://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case ANALYSIS_CASHIER://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case ANALYSIS_PRODUCT://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case ANALYSIS_WHOLESALE://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case ANALYSIS_PROCUREMENT://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;

            //系统
            case STORE_INFORMATION://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case HARDWARE_SETUP://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case SYSTEM_PARAMETER://待做
                Toast.makeText(activity,"敬请期待",Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
