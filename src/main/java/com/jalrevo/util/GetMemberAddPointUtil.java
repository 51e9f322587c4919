/*
 * Computes the loyalty points earned by one sale line. The rule (type, base and ratio) comes from
 * the product if it has its own. Otherwise it comes from the product's category, looked up through
 * LitePal. Failing both, it comes from the member type, and only if that type allows points. The
 * amount or quantity is optionally cut to a whole number, divided by the base and multiplied by
 * the ratio. The result is then multiplied again on the member's birthday and on VIP day, and
 * rounded to 2 decimals.
 */
package com.jalrevo.util;

import android.text.TextUtils;

import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.MemberTypeDataBean;
import com.jalrevo.module.Param;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.ProductTypeBean;

import org.litepal.LitePal;

public class GetMemberAddPointUtil {

    /**
     * 计算会员增加积分
     */
    public static double getMemberPoint(MemberDataBean memberModel, MemberTypeDataBean memberType, ProductResultBean product, double total, double quatity){
        // memberModel is not checked here but is dereferenced later, so it must be non-null.
        if(memberType==null||product==null) {
            return 0;
        }
        int pointtype = memberType.getPointtype();//默认拿 会员身份上的
        int pointbase = memberType.getPointbase();
        double point = memberType.getPoint();

        // Only a pointflag of exactly 1 lets the product earn points.
        if(product.getPointflag()!=1) {//商品不积分
            return 0;
        }

        boolean usePoint=false;//是否可以使用商品或其分类的积分
        // The product's own rule is used only when its type, base and ratio are all nonzero.
        if( product.getPointtype()!=0 && product.getPointbase()!=0 && product.getPointbase()!=0
                && product.getPoint()!=0 && product.getPoint()!=0){
            //如果商品有独立的积分比例，就拿商品自己的
            pointtype = product.getPointtype();
            pointbase = product.getPointbase();
            point =  product.getPoint();
            usePoint=true;
        }

        if(!usePoint){//如果商品有独立的积分比例，就不用在拿商品分类的积分比例了
            //拿商品分类的积分比例
            ProductTypeBean productType = LitePal.where("typeid = ? ", product.getTypeid()).findFirst(ProductTypeBean.class);
            if(productType!=null){
                if( productType.getPointtype()!=0 && productType.getPointbase()!=0 ){
                    pointtype = productType.getPointtype();
                    pointbase = productType.getPointbase();
                    point =  productType.getPoint();//积分比例
                    usePoint=true;
                }
            }
        }

        // The member type's pointflag is checked only in this fallback. When a product or category
        // rule applies, that rule decides alone.
        if(!usePoint){//商品分类也未设置,就用会员类型规则
            if(memberType.getPointflag()==0){
                return 0;
            }
        }

        double realQuantity = total;
        // Type 2 counts quantity. Any other type value counts the line total.
        if(pointtype==2) {//0不积分 1按金额 2按数量
            realQuantity = quatity;
        }
        Param integralPoint = LitePal.where("code=?", "IntegralPoint").findFirst(Param.class);
        // A missing IntegralPoint row is treated as "0", which disables truncation.
        String integralPointValue = integralPoint == null ? "0" : integralPoint.getValue();

        if ("1".equals(integralPointValue)) {//如果整数积分为真 大于0 向下取整 小于0向上取整；
            int numSign = realQuantity >= 0 ? 1 : -1;
            // Truncates toward zero, so 3.7 becomes 3 and -3.7 becomes -3.
            realQuantity = Math.floor(Math.abs(realQuantity)) * numSign;
        }

        double returnValue=0;
        // A base of zero or less leaves the result at 0, which also avoids dividing by zero.
        if(pointbase>0){
             // Example: total 25.8, base 10 and ratio 2 give 2.58*2 = 5.16. With integer points
             // on, the total becomes 25 and the result is 5.
             returnValue= (realQuantity / pointbase) * point ;
        }

        if(!TextUtils.isEmpty(memberModel.getBirthday())){
            // Expects a birthday string such as yyyy-MM-dd of at least 10 characters; characters 5
            // to 9 are the MM-dd part.
            String substring = memberModel.getBirthday().substring(5, 10);//只取日期部分
            String curDay = DateUtils.getTimeStamp("MM-dd");
            if(substring.equals(curDay) && memberType.getBirthpointratio()>0){//如果有生日，且生日加积分的,判断今天是不是会员生日
                returnValue=returnValue * memberType.getBirthpointratio();
            }
        }
        //判断会员日
        if(CheckVipDayUtil.isVipDay() && memberType.getVipdaypointratio()>0){
            returnValue = returnValue * memberType.getVipdaypointratio();
        }
        // Rounds to 2 decimals, so 3.456 becomes 345.6, then 346, then 3.46.
        return (double)Math.round(returnValue * 100) / 100;
    }
}
