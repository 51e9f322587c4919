/*
 * Spreads a price difference over cart lines in proportion to their final prices. Each line's
 * final and unit price are rewritten in place, and the same list is returned.
 */
package com.jalrevo.retail.util;

import com.jalrevo.entity.ProductBean;
import com.jalrevo.util.CalcUtils;

import java.util.List;

public class HandRoundMoneyUtils {

    public static List<ProductBean> getNewPrices(double newPrice, double originalPrice, List<ProductBean> productBeanList){
        //本单因活动需要和原有价格保持的差异
        double needSubrate = CalcUtils.sub2(originalPrice,newPrice);
        //取整改变的比率
        double rate = CalcUtils.divideV2(needSubrate, originalPrice);
        //按比率调整后各商品金额之和
        double singlePriceSum = 0;
        // Each line's final price becomes its share of the difference, original minus new, and its
        // unit price becomes final price over quantity. Example: original 100 and new 90 give a
        // difference of 10 and a rate of 0.1, so lines of 40 and 60 become 4 and 6.
        for (ProductBean productBean : productBeanList) {
            productBean.setFinalPrice(CalcUtils.multiplyV2(productBean.getFinalPrice(), rate));
            productBean.setUnitPrice(CalcUtils.divideV2(productBean.getFinalPrice(),productBean.getQty()));
            singlePriceSum = CalcUtils.add2(productBean.getFinalPrice(), singlePriceSum);
        }
        //当前整个已经与原价相差
        double sub;
        //导致的每个商品因改变比率不能取得很好
        if(singlePriceSum > needSubrate){
            // Any excess of the shares over the difference is taken from the first line larger
            // than it; if no line is larger, nothing changes.
            sub = CalcUtils.sub2(singlePriceSum, needSubrate);
            for (ProductBean productBean : productBeanList) {
                if(productBean.getFinalPrice() > sub){
                    productBean.setFinalPrice(CalcUtils.sub2(productBean.getFinalPrice(), sub));
                    productBean.setUnitPrice(CalcUtils.divideV2(productBean.getFinalPrice(),productBean.getQty()));
                    return productBeanList;
                }
            }
        }else if(singlePriceSum < needSubrate){
            // A shortfall is added to the first line, so the list must not be empty whenever the
            // difference is positive.
            sub = CalcUtils.sub2(needSubrate, singlePriceSum);
            ProductBean productBean = productBeanList.get(0);
            productBean.setFinalPrice(CalcUtils.add2(sub,productBean.getFinalPrice()));
            productBean.setUnitPrice(CalcUtils.divideV2(productBean.getFinalPrice(),productBean.getQty()));
        }
        return productBeanList;
    }
}
