/*
 * Works out the unit price a product sells at. It starts from the sell price and keeps the lowest
 * of several candidates: a stored special price, member pricing, promotion rules and, when a
 * stored setting allows, member discounts stacked beyond that. getUnitPrice calls getMemberPrice,
 * then getPromotionPrice. getPromotionPrice checks the product's own timed promotion price, the
 * master rules and the detail rules, and sends each rule by bill type to a pricing helper. Most
 * helpers also write marks onto the ProductBean, and the quantity-based ones rewrite prices of
 * other beans in the selected list, so results depend on what was priced before. Three static
 * flags carry member state between helpers.
 */
package com.jalrevo.retail.util;

import android.text.TextUtils;

import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.util.BillUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members. Nothing here creates an instance, and every method works on the beans
 * passed in plus settings read through the preference helpers.
 */
public class PriceUtils {
    public static final String TAG = "PriceUtils";
    /**
     * Set to true by getMemberReducePrice as soon as the member's type is found in the type list.
     * No method in this class sets it back to false.
     */
    public static boolean isMemberReducePrice = false;
    /**
     * Raised by getMemberBirthdayPrice when the stored birthday's month and day match today, and
     * cleared by it on its other paths. With a null or empty type list the method leaves it
     * untouched, so the value left by the previous call survives.
     */
    public static boolean isMemberBirthday = false;
    /**
     * Cleared at the start of getMemberDayPrice whenever the type list is non-empty. Raised there
     * when today is a configured member day and the member's type is found.
     */
    public static boolean isMemberDay = false;

    /**
     * Prices one product for the cart. specPrice is used as the base only when specpriceflag is 7.
     * The member price, when computed, replaces the base outright rather than competing with it,
     * while the promotion and beyond-member steps only ever lower the running value.
     * selectedProductBeans is the cart list that quantity rules count and may reprice, and
     * detailBeans and masterBeans are the promotion records. isVipCheck gates all member pricing.
     */
    public static double getUnitPrice(ProductBean productBean, List<PromotionDetailBean> detailBeans, List<PromotionBean> masterBeans, MemberDataBean memberDataBean, List<ProductBean> selectedProductBeans, boolean isVipCheck, List<MemberTypeBean> memberTypeBeans, double specPrice) {
        double unitPrice = CalcUtils.add(0.0, productBean.getSellprice());
        LogUtils.d(TAG+"商品的零售价--->>>"+unitPrice);
        // Flag 7 switches the base to the caller's special price. Example: sell price 10 and
        // specPrice 8 start the calculation at 8.
        if (productBean.getSpecpriceflag() == 7) {
            unitPrice = specPrice;
        }

        // getMemberPrice starts again from the sell price, so with a member present the special
        // price above is discarded. Example: sell 10, specPrice 8 and a member discount of 90 give
        // 9, not 8.
        if (isVipCheck && memberDataBean != null) {
            unitPrice = getMemberPrice(productBean, memberDataBean, memberTypeBeans);
            LogUtils.d(TAG+"会员的优惠价--->>>"+unitPrice);
        }
        // Promotions are looked at only for products flagged 1 and only when master records exist,
        // because the detail scan further down iterates masterBeans without a null check of its
        // own.
        if (productBean.getPromotionflag() == 1 && masterBeans != null && masterBeans.size() > 0) {
            double promotionPrice = getPromotionPrice(productBean, detailBeans, masterBeans, memberDataBean, selectedProductBeans);
            LogUtils.d(TAG+"获取商品的促销价--->>>"+promotionPrice);
            // The in-promotion mark is read after getPromotionPrice, which sets it as a side
            // effect when a rule actually applies. A lower price computed without that mark, such
            // as a product promotion price whose item flag is not 1, is ignored here.
            if (productBean.isInPromotion()) {
                unitPrice = Math.min(promotionPrice, unitPrice);
            }

        }
        //判断是否享受超出会员的优惠
        if (isVipCheck && memberDataBean != null && SpHelpUtils.getDiscountBeyondMemberFlag()) {
            unitPrice = getDiscountBeyondMember(unitPrice, productBean, memberDataBean, memberTypeBeans);
        }
        // specpriceflag is read again here, after promotion helpers may have rewritten it to
        // another code, in which case this step is skipped. If the price never moved off the sell
        // price, the bean's stored unit price is returned. Example: a member without any discount
        // makes getMemberPrice return the sell price 10, so productBean.getUnitPrice() is returned
        // instead of 10.
        if (productBean.getSpecpriceflag() == 7) {
            if (unitPrice == productBean.getSellprice()) {
                return productBean.getUnitPrice();//处理会员与原有最低价比较
            }
        }

        return unitPrice;
    }

    /**
     * Never returns more than the incoming price. The helper it calls already takes the minimum
     * with the same value.
     */
    private static double getDiscountBeyondMember(double price, ProductBean productBean, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans) {
        double result = price;

        result = Math.min(price, getBeyondMemberPrice(price, productBean, memberDataBean, memberTypeBeans));


        return result;
    }

    //获取超出会员的优惠价格
    private static double getBeyondMemberPrice(double price, ProductBean productBean, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans) {
        double result = price;
        // Beyond-member discounts apply only to products open to member pricing (dscflag 1). The
        // three candidates are each computed from the same incoming price rather than chained, and
        // the lowest wins. Example: price 20 with type discount 90, birthday discount 80 and no
        // member day gives candidates 18, 16 and 20, so 16.
        if (productBean.getDscflag() == 1) {
            //超出会员折扣
            double price01 = getBeyondMemberReducePrice(price, memberDataBean, memberTypeBeans, productBean);
            //超出会员生日价
            double price02 = getBeyondMemberBirthdayPrice(price, memberDataBean, memberTypeBeans, productBean);

            //超出会员日价
            double price03 = getBeyondMemberDayPrice(price, productBean, memberDataBean, memberTypeBeans);


            result = Math.min(Math.min(Math.min(price, price01), price02), price03);
        }
        return result;
    }
    //超出会员的生日价格
    private static double getBeyondMemberBirthdayPrice(double price, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans, ProductBean productBean) {
        double result = price;
        if (memberTypeBeans != null && memberTypeBeans.size() > 0) {
            String birthday = memberDataBean.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                try {
                    // Characters 5 to 9 of a yyyy-MM-dd style birthday are its MM-dd part,
                    // compared with today in the TimeUtils MM_dd format. A birthday shorter than
                    // ten characters throws here, is caught below, and leaves the price unchanged.
                    String substring = birthday.substring(5, 10);
                    String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.MM_dd);

                    if (substring.equals(timeByFormat)) {
                        for (MemberTypeBean memberTypeBean : memberTypeBeans) {
                            if (memberTypeBean.getTypeid().equals(memberDataBean.getTypeid())) {//是同一个会员
                                int birthdiscount = memberTypeBean.getBirthdiscount();//生日折扣
                                if (birthdiscount != 0) {
                                    productBean.setDiscounted(true);
                                    // birthdiscount is a percentage: 80 turns 25.00 into 20.00.
                                    result = CalcUtils.multiply(result, birthdiscount / 100.0);
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        return result;
    }

    //超出会员的折扣价格
    private static double getBeyondMemberReducePrice(double price, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans, ProductBean productBean) {
        double result = price;
        if (memberTypeBeans != null && memberTypeBeans.size() > 0) {
            for (MemberTypeBean typeBean : memberTypeBeans) {
                if (memberDataBean.getTypeid().equals(typeBean.getTypeid())) {//是同一个会员
                    if (typeBean.getPrefetype() == 1) {//会员特价方式
                        int discount = typeBean.getDiscount();
                        LogUtils.e("当前折扣" + discount);
                        if (discount > 0 && discount != 100) {
                            productBean.setDiscounted(true);
                            result = CalcUtils.multiply(result, discount / 100.0);
                        }
                    }
                    break;
                }
            }
        }
        return result;
    }

    //超出会员的日价格
    private static double getBeyondMemberDayPrice(double price, ProductBean productBean, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans) {
        double result = price;
        if (memberTypeBeans != null && memberTypeBeans.size() > 0) {
            String vipDayType = (String) SharedPreferencesUtils.get("VipDayType", "");//日期类型 1 周 2 月
            if ("1".equals(vipDayType)) {
                String vipDaySet = (String) SharedPreferencesUtils.get("VipDaySet", "");
                List<String> weeks = new ArrayList<>();
                char[] chars = vipDaySet.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        // Builds a weekday label from the position, so a '1' in the third
                        // character gives 星期3. Today matches when that label contains the string
                        // TimeUtils.getWeekByTimeStampV2 returns.
                        String s = "星期" + (i + 1);
                        weeks.add(s);
                    }
                }
                if (weeks.size() > 0) {
                    String week = TimeUtils.getWeekByTimeStampV2(System.currentTimeMillis());
                    for (String s : weeks) {
                        if (s.contains(week)) {
                            for (MemberTypeBean memberTypeBean : memberTypeBeans) {
                                if (memberTypeBean.getTypeid().equals(memberDataBean.getTypeid())) {
                                    int vipdaydiscount = memberTypeBean.getVipdaydiscount();
                                    // Only zero is skipped here, so 100 marks the product
                                    // discounted without changing the price. The inner break stops
                                    // at the first matching type, and the outer one stops after
                                    // the first matching day.
                                    if (vipdaydiscount != 0) {
                                        productBean.setDiscounted(true);
                                        result = CalcUtils.multiply(result, vipdaydiscount / 100.0);
                                    }
                                    break;
                                }

                            }
                            break;
                        }

                    }

                }
            } else if ("2".equals(vipDayType)) {
                String vipDaySet = (String) SharedPreferencesUtils.get("VipDaySet", "");
                List<Integer> days = new ArrayList<>();
                char[] chars = vipDaySet.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        days.add(i + 1);
                    }
                }
                if (days.size() > 0) {
                    // Compares the day of the month with each flagged position plus one. Example:
                    // a '1' only in the first and fifteenth characters makes the 1st and 15th
                    // member days.
                    int day = TimeUtils.getDayByTimeStamp(System.currentTimeMillis());

                    for (Integer i : days) {
                        if (i == day) {
                            for (MemberTypeBean memberTypeBean : memberTypeBeans) {
                                if (memberTypeBean.getTypeid().equals(memberDataBean.getTypeid())) {
                                    int vipdaydiscount = memberTypeBean.getVipdaydiscount();
                                    if (vipdaydiscount != 0) {
                                        productBean.setDiscounted(true);
                                        result = CalcUtils.multiply(result, vipdaydiscount / 100.0);
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }

                }
            }

        }
        return result;
    }

    /**
     * Returns the member price for one product, or the sell price when there is no member or no
     * benefit applies. For products closed to member pricing (dscflag not 1) it only lets the
     * birthday and member-day point multipliers rise, and it returns the sell price. For open
     * products the three helpers run in order, and each later one that is in force replaces the
     * earlier price instead of taking the lower.
     */
    public static double getMemberPrice(ProductBean productBean, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans) {
        double sellPrice = CalcUtils.add(0.0, productBean.getSellprice());
        if (memberDataBean == null) {
            return sellPrice;
        }
        if (productBean.getDscflag() != 1) {//不参与会员优惠

            // This branch checks only the card status; the status field that the open-product
            // branch also requires is not read here.
            if (memberDataBean.getCardstatus() == 1) {

                // validflag 0 skips any expiry check. Any other value compares validdate, parsed
                // as yyyy-MM-dd HH:mm:ss, against the clock, with the expiry moment itself still
                // counting as valid.
                if (memberDataBean.getValidflag() == 0) {//永久有效

                    getMemberBirthdayPriceV2(productBean, memberDataBean, memberTypeBeans);

                    getMemberDayPriceV2(productBean, memberDataBean, memberTypeBeans);
                } else {
                    String validdate = memberDataBean.getValiddate();
                    long validTime = ToolsUtils.date2TimeStamp(validdate, "yyyy-MM-dd HH:mm:ss");
                    long nowTime = System.currentTimeMillis();
                    if (nowTime <= validTime) {
                        // The multiplier is reset to 1 only on this dated path, before the helpers
                        // raise it. The no-expiry path above keeps whatever multiplier the bean
                        // already holds.
                        productBean.setPointDouble(1.0);
                        getMemberBirthdayPriceV2(productBean, memberDataBean, memberTypeBeans);

                        getMemberDayPriceV2(productBean, memberDataBean, memberTypeBeans);
                    }
                }

            }


        } else {//参与会员优惠

            // Both the member status and the card status must be 1 for any price benefit;
            // otherwise the sell price is returned.
            if (memberDataBean.getStatus() == 1 && memberDataBean.getCardstatus() == 1) {//正常状态的会员并且可以享受会员优惠
                if (memberDataBean.getValidflag() == 0) {//永久有效
                    double memberReducePrice = getMemberReducePrice(productBean, memberDataBean, memberTypeBeans);
                    // The ternaries turn the call order into a priority: a member-day price
                    // replaces a birthday price, which replaces the type price. Example: sell 100,
                    // type discount 90, birthday discount 80 and member-day discount 95 give 90,
                    // then 80, then 95. Each helper starts from the sell price, so the discounts
                    // never compound.
                    sellPrice = isMemberReducePrice ? memberReducePrice : sellPrice;

                    double memberBirthdayPrice = getMemberBirthdayPrice(productBean, memberDataBean, memberTypeBeans);

                    sellPrice = isMemberBirthday ? memberBirthdayPrice : sellPrice;

                    double memberDayPrice = getMemberDayPrice(productBean, memberDataBean, memberTypeBeans);

                    sellPrice = isMemberDay ? memberDayPrice : sellPrice;
                } else {
                    String validdate = memberDataBean.getValiddate();
                    long validTime = ToolsUtils.date2TimeStamp(validdate, "yyyy-MM-dd HH:mm:ss");
                    long nowTime = System.currentTimeMillis();
                    // An expired card falls into the empty branch and keeps the sell price without
                    // running any helper, so the point multiplier is not touched either.
                    if (nowTime > validTime) {

                    } else {
                        productBean.setPointDouble(1.0);
                        double memberReducePrice = getMemberReducePrice(productBean, memberDataBean, memberTypeBeans);
                        sellPrice = isMemberReducePrice ? memberReducePrice : sellPrice;

                        double memberBirthdayPrice = getMemberBirthdayPrice(productBean, memberDataBean, memberTypeBeans);

                        sellPrice = isMemberBirthday ? memberBirthdayPrice : sellPrice;

                        double memberDayPrice = getMemberDayPrice(productBean, memberDataBean, memberTypeBeans);

                        sellPrice = isMemberDay ? memberDayPrice : sellPrice;
                    }
                }

            }


        }
        return sellPrice;
    }

    //会员日优惠
    private static double getMemberDayPrice(ProductBean productBean, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans) {
        double sellPrice = CalcUtils.add(0.0, productBean.getSellprice());
        if (memberTypeBeans != null && memberTypeBeans.size() > 0) {
            isMemberDay = false;
            String vipDayType = (String) SharedPreferencesUtils.get("VipDayType", "");//日期类型 1 周 2 月
            if ("1".equals(vipDayType)) {
                String vipDaySet = (String) SharedPreferencesUtils.get("VipDaySet", "");
                List<String> weeks = new ArrayList<>();
                char[] chars = vipDaySet.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        String s = "星期" + (i + 1);
                        weeks.add(s);
                    }
                }
                if (weeks.size() > 0) {
                    String week = TimeUtils.getWeekByTimeStampV2(System.currentTimeMillis());
                    for (String s : weeks) {
                        if (s.contains(week)) {
                            for (MemberTypeBean memberTypeBean : memberTypeBeans) {
                                if (memberTypeBean.getTypeid().equals(memberDataBean.getTypeid())) {
                                    // The flag is raised before the discount check. A matching day
                                    // with discount 0 therefore still makes getMemberPrice take
                                    // this method's result, which is then the sell price and
                                    // overrides a lower type or birthday price.
                                    isMemberDay = true;
                                    int vipdaydiscount = memberTypeBean.getVipdaydiscount();
                                    if (vipdaydiscount > 0 && vipdaydiscount != 100) {
                                        // The price comes from the sell price, not from any
                                        // earlier member price. Example: sell 30 and discount 90
                                        // give 27. These bean fields stay set even when the
                                        // beyond-member setting later resets the returned price.
                                        sellPrice = CalcUtils.multiply(productBean.getSellprice(),vipdaydiscount / 100.0);
                                        productBean.setRate(CalcUtils.divide((double) vipdaydiscount,100.0)+"");
                                        productBean.setDiscounted(true);
                                        productBean.setPromotionPrice(sellPrice);
                                    }
                                    // Keeps the larger of the current multiplier and the
                                    // member-day ratio, so a higher birthday ratio set earlier by
                                    // getMemberPrice's birthday step is not lowered.
                                    productBean.setPointDouble(Math.max(productBean.getPointDouble(), memberTypeBean.getVipdaypointratio()));
                                    break;
                                }
                            }
                            break;
                        }

                    }

                }
            } else if ("2".equals(vipDayType)) {
                String vipDaySet = (String) SharedPreferencesUtils.get("VipDaySet", "");
                List<Integer> days = new ArrayList<>();
                char[] chars = vipDaySet.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        days.add(i + 1);
                    }
                }
                if (days.size() > 0) {
                    int day = TimeUtils.getDayByTimeStamp(System.currentTimeMillis());

                    for (Integer i : days) {
                        if (i == day) {
                            for (MemberTypeBean memberTypeBean : memberTypeBeans) {
                                if (memberTypeBean.getTypeid().equals(memberDataBean.getTypeid())) {
                                    int vipdaydiscount = memberTypeBean.getVipdaydiscount();
                                    isMemberDay = true;
                                    if (vipdaydiscount > 0 && vipdaydiscount != 100) {
                                        sellPrice = CalcUtils.multiply(productBean.getSellprice(),vipdaydiscount / 100.0);
                                        productBean.setRate(CalcUtils.divide((double) vipdaydiscount,100.0)+"");
                                        productBean.setDiscounted(true);
                                        productBean.setPromotionPrice(sellPrice);
                                    }
                                    productBean.setPointDouble(Math.max(productBean.getPointDouble(), memberTypeBean.getVipdaypointratio()));
                                    break;
                                }
                            }
                            break;
                        }
                    }

                }
            }
            // With the beyond-member flag on, isMemberDay is cleared and the returned price goes
            // back to the sell price. Otherwise the flag set above stays for getMemberPrice to
            // read.
            if (SpHelpUtils.getDiscountBeyondMemberFlag()) {

                //超出会员
                isMemberDay = false;
                sellPrice = CalcUtils.add(0.0, productBean.getSellprice());//超出会员的没有会员日优惠，还是原价
            }


        }
        return sellPrice;
    }

    //会员日只处理积分倍数
    private static double getMemberDayPriceV2(ProductBean productBean, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans) {
        double sellPrice = CalcUtils.add(0.0, productBean.getSellprice());
        if (memberTypeBeans != null && memberTypeBeans.size() > 0) {
            String vipDayType = (String) SharedPreferencesUtils.get("VipDayType", "");//日期类型 1 周 2 月
            if ("1".equals(vipDayType)) {
                String vipDaySet = (String) SharedPreferencesUtils.get("VipDaySet", "");
                List<String> weeks = new ArrayList<>();
                char[] chars = vipDaySet.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        String s = "星期" + (i + 1);
                        weeks.add(s);
                    }
                }
                if (weeks.size() > 0) {
                    String week = TimeUtils.getWeekByTimeStampV2(System.currentTimeMillis());
                    for (String s : weeks) {
                        if (s.contains(week)) {
                            for (MemberTypeBean memberTypeBean : memberTypeBeans) {
                                if (memberTypeBean.getTypeid().equals(memberDataBean.getTypeid())) {
                                    productBean.setPointDouble(Math.max(productBean.getPointDouble(), memberTypeBean.getVipdaypointratio()));
                                    break;
                                }
                            }
                            break;
                        }

                    }

                }
            } else if ("2".equals(vipDayType)) {
                String vipDaySet = (String) SharedPreferencesUtils.get("VipDaySet", "");
                List<Integer> days = new ArrayList<>();
                char[] chars = vipDaySet.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        days.add(i + 1);
                    }
                }
                if (days.size() > 0) {
                    int day = TimeUtils.getDayByTimeStamp(System.currentTimeMillis());

                    for (Integer i : days) {
                        if (i == day) {
                            for (MemberTypeBean memberTypeBean : memberTypeBeans) {
                                if (memberTypeBean.getTypeid().equals(memberDataBean.getTypeid())) {

                                    productBean.setPointDouble(Math.max(productBean.getPointDouble(), memberTypeBean.getVipdaypointratio()));
                                    break;
                                }
                            }
                            break;
                        }
                    }

                }
            }


        }
        return sellPrice;
    }

    //会员生日优惠
    private static double getMemberBirthdayPrice(ProductBean productBean, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans) {
        double sellPrice = CalcUtils.add(0.0, productBean.getSellprice());
        if (memberTypeBeans != null && memberTypeBeans.size() > 0) {
            String birthday = memberDataBean.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                try {
                    String substring = birthday.substring(5, 10);
                    String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.MM_dd);

                    if (substring.equals(timeByFormat)) {
                        // Raised before the type search, as soon as the dates match.
                        // getMemberPrice then takes this method's return value even if no discount
                        // applied.
                        isMemberBirthday = true;
                        for (MemberTypeBean memberTypeBean : memberTypeBeans) {
                            if (memberTypeBean.getTypeid().equals(memberDataBean.getTypeid())) {//是同一个会员
                                int birthdiscount = memberTypeBean.getBirthdiscount();//生日折扣
                                // 0 and 100 are treated as no discount. Example: 80 on a sell
                                // price of 15.00 gives 12.00.
                                if (birthdiscount > 0 && birthdiscount != 100) {
                                    sellPrice = CalcUtils.multiply(productBean.getSellprice(),birthdiscount / 100.0);
                                    productBean.setRate(CalcUtils.divide((double) birthdiscount,100.0)+"");
                                    productBean.setDiscounted(true);
                                    productBean.setPromotionPrice(sellPrice);
                                }
                                double pointDouble = productBean.getPointDouble();
                                double birthpointratio = memberTypeBean.getBirthpointratio();
                                LogUtils.e("会员倍数" + birthpointratio);
                                // Unlike the member-day path, this loop has no break, so the
                                // multiplier is compared against every matching type entry.
                                productBean.setPointDouble(Math.max(pointDouble, birthpointratio));
                            }
                        }
                        // Returning here skips the resets below, so the flag stays true for
                        // getMemberPrice to read. With the beyond-member flag on, the block below
                        // reports the sell price instead.
                        if (!SpHelpUtils.getDiscountBeyondMemberFlag()) {
                            return sellPrice;
                        }
                    }
                } catch (Exception e) {
                    // Reaching here, from a birthday shorter than ten characters or any other
                    // failure above, falls through to the resets below just as on a non-birthday
                    // day.
                    e.printStackTrace();
                }

                if (SpHelpUtils.getDiscountBeyondMemberFlag()) {

                    //超出会员
                    isMemberBirthday = false;
                    return CalcUtils.add(0.0, productBean.getSellprice());//超出会员的没有生日优惠，还是原价
                }
            }
            // Reached on every non-returning path with a non-empty type list, including an empty
            // birthday, so getMemberPrice sees the flag cleared.
            isMemberBirthday = false;
        }
        return sellPrice;
    }
    //会员生日优惠 不判读折扣
    private static double getMemberBirthdayPriceV2(ProductBean productBean, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans) {
        double sellPrice = CalcUtils.add(0.0, productBean.getSellprice());
        if (memberTypeBeans != null && memberTypeBeans.size() > 0) {
            String birthday = memberDataBean.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                try {
                    String substring = birthday.substring(5, 10);
                    String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.MM_dd);

                    if (substring.equals(timeByFormat)) {
                        for (MemberTypeBean memberTypeBean : memberTypeBeans) {
                            if (memberTypeBean.getTypeid().equals(memberDataBean.getTypeid())) {//是同一个会员
                                double pointDouble = productBean.getPointDouble();
                                double birthpointratio = memberTypeBean.getBirthpointratio();
                                LogUtils.e("会员倍数" + birthpointratio);
                                productBean.setPointDouble(Math.max(pointDouble, birthpointratio));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        return sellPrice;
    }

    //会员折扣
    private static double getMemberReducePrice(ProductBean productBean, MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeBeans) {
        double sellPrice = CalcUtils.add(0.0, productBean.getSellprice());
        if (memberTypeBeans != null && memberTypeBeans.size() > 0) {
            for (MemberTypeBean typeBean : memberTypeBeans) {
                if (memberDataBean.getTypeid().equals(typeBean.getTypeid())) {//是同一个会员
                    // Raised as soon as the type matches, before it is known whether the method
                    // yields any discount. An unmatched type leaves it as it was.
                    isMemberReducePrice = true;
                    switch (typeBean.getPrefetype()) {//会员特价方式
                        case 1:
                            //超出会员不做优惠
                            if (SpHelpUtils.getDiscountBeyondMemberFlag()) {
                                //超出会员
                                int discount = typeBean.getDiscount();
                                LogUtils.e("当前折扣" + discount);
                                if (discount > 0 && discount != 100) {
                                    productBean.setDiscounted(true);
                                    productBean.setRate(CalcUtils.divide((double) discount,100.0)+"");
                                }
                            } else {
                                int discount = typeBean.getDiscount();
                                LogUtils.e("当前折扣" + discount);
                                if (discount > 0 && discount != 100) {
                                    productBean.setDiscounted(true);
                                    productBean.setRate(CalcUtils.divide((double) discount,100.0)+"");
                                    // Example: sell 40.00 and discount 75 give 30.00, stored as
                                    // the promotion price, with the rate holding 75 / 100.
                                    sellPrice = CalcUtils.multiply(productBean.getSellprice(),discount / 100.0);//打折后的价格
                                    productBean.setPromotionPrice(sellPrice);
                                }
                            }

                            break;
                        case 2:
                            double mprice1 = CalcUtils.add(0.0, productBean.getMprice1());
                            // A fixed price is used as is, without comparing it with the sell
                            // price. The rate is the fixed price over the sell price, so mprice1
                            // 40 on a sell price of 50 gives rate 0.8 and price 40.
                            if (mprice1 == 0) {

                            } else {
                                productBean.setDiscounted(true);
                                productBean.setRate((CalcUtils.divideV2(mprice1, productBean.getSellprice()) + ""));
                                productBean.setPromotionPrice(mprice1);
                                sellPrice = mprice1;
                            }
                            break;
                        case 3:
                            double mprice2 = CalcUtils.add(0.0, productBean.getMprice2());
                            if (mprice2 == 0) {

                            } else {
                                productBean.setRate((CalcUtils.divideV2(mprice2, productBean.getSellprice()) + ""));
                                productBean.setDiscounted(true);
                                productBean.setPromotionPrice(mprice2);
                                sellPrice = mprice2;
                            }
                            break;
                        case 4:
                            double mprice3 = CalcUtils.add(0.0, productBean.getMprice3());
                            if (mprice3 == 0) {

                            } else {
                                productBean.setRate((CalcUtils.divideV2(mprice3, productBean.getSellprice()) + ""));
                                productBean.setDiscounted(true);
                                productBean.setPromotionPrice(mprice3);
                                sellPrice = mprice3;
                            }
                            break;
                        case 5:
                            double pfprice1 = CalcUtils.add(0.0, productBean.getPfprice1());
                            if (pfprice1 == 0) {

                            } else {
                                productBean.setRate((CalcUtils.divideV2(pfprice1, productBean.getSellprice()) + ""));
                                productBean.setDiscounted(true);
                                productBean.setPromotionPrice(pfprice1);
                                sellPrice = pfprice1;
                            }
                            break;
                        case 6:
                            double pfprice2 = CalcUtils.add(0.0, productBean.getPfprice2());
                            if (pfprice2 == 0) {

                            } else {
                                productBean.setRate((CalcUtils.divideV2(pfprice2, productBean.getSellprice()) + ""));
                                productBean.setDiscounted(true);
                                productBean.setPromotionPrice(pfprice2);
                                sellPrice = pfprice2;
                            }
                            break;
                        case 7:
                            double pfprice3 = CalcUtils.add(0.0, productBean.getPfprice3());
                            if (pfprice3 == 0) {

                            } else {
                                productBean.setRate((CalcUtils.divideV2(pfprice3, productBean.getSellprice()) + ""));
                                productBean.setDiscounted(true);
                                productBean.setPromotionPrice(pfprice3);
                                sellPrice = pfprice3;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
        }
        return sellPrice;
    }

    /**
     * Combines three promotion sources and returns the lowest: the product's own timed promotion
     * price, the master rules for groups of products, and the detail rules naming this exact
     * product. Each source starts from the sell price, so rules from different sources never stack
     * on one another.
     */
    private static double getPromotionPrice(ProductBean productBean, List<PromotionDetailBean> detailBeans, List<PromotionBean> masterBeans, MemberDataBean memberDataBean, List<ProductBean> selectedProductBeans) {
        double sellPrice = CalcUtils.add(0.0, productBean.getSellprice());
        double promotionPrice = getPromotionFromProductDb(productBean, sellPrice);//零售商品已有促销价
        // The check reads the bean, so it also stops here when the product was already marked in
        // promotion, for instance by getBeyondCountTypePrice repricing its cart line while another
        // product's rule was being applied.
        if (productBean.isInPromotion()) {
            return promotionPrice;//有促销没有那么下边的都不用执行了
        }
        double priceFromPromotionMasterList = getPriceFromPromotionMasterList(productBean, detailBeans, masterBeans, memberDataBean, selectedProductBeans);//主商品是否有促销规则
        double minPrice = Math.min(priceFromPromotionMasterList, promotionPrice);
        LogUtils.d(TAG+"主表促销价--->>>"+priceFromPromotionMasterList+"|最低价格："+minPrice);
        double priceFromPromotionDetailList = getPriceFromPromotionDetailList(productBean, detailBeans, masterBeans, memberDataBean, selectedProductBeans);//获取最后的商品的价格比较
        minPrice = Math.min(priceFromPromotionDetailList, minPrice);
        LogUtils.d(TAG+"明细表促销价--->>>"+priceFromPromotionDetailList+"|最低价格："+minPrice);
        LogUtils.d(TAG+"最后的促销价--->>>"+minPrice);
        return minPrice;
    }

    /**
     * Scans detail lines that are active (stopflag "1") and name this product, and finds their
     * master by bill id. It applies the master's rule when the rule is inside its date and time
     * window, on a listed weekday, for this store and for this buyer. Every qualifying rule is
     * priced from the sell price, and the lowest result is kept.
     */
    private static double getPriceFromPromotionDetailList(ProductBean productBean, List<PromotionDetailBean> detailBeans, List<PromotionBean> masterBeans, MemberDataBean memberDataBean, List<ProductBean> selectedProductBeans) {
        double promotionPrice = CalcUtils.add(0.0, productBean.getSellprice());
        LogUtils.e(CalcUtils.add(0.0,productBean.getSellprice())+"<<<<----1111");
        LogUtils.e(promotionPrice+"<<<<----1111");
        if (detailBeans != null && detailBeans.size() > 0) {

            for (PromotionDetailBean promotionDetailBean : detailBeans) {
                if ("1".equals(promotionDetailBean.getStopflag())) {
                    if (promotionDetailBean.getProductid().equals(productBean.getProductid())) {//商品等于零售商品

                        for (PromotionBean masterBean : masterBeans) {
                            if (promotionDetailBean.getMbillid().equals(masterBean.getBillid())) {
                                if (masterBean.getStatus() == 1) {//正常状态
                                    long currentTime = System.currentTimeMillis();
                                    // Only the first ten characters of the start and end dates are
                                    // used, so both must be at least that long. The time-of-day
                                    // window comes from the separate start and end time fields.
                                    String startTime = masterBean.getStartdate().substring(0, 10);
                                    String endTime = masterBean.getEnddate().substring(0, 10);
                                    String beginTime = masterBean.getStarttime();
                                    String overTime = masterBean.getEndtime();
                                    String effectday = masterBean.getEffectday();//日期范围

                                    if (UIUtils.timeIsOk(startTime, endTime, beginTime, overTime, "yyyy-MM-dd", currentTime)) {//有效期

                                        int week = TimeUtils.getWeekByTime(currentTime);//今天是星期几
                                        // A weekday of -1 from TimeUtils skips the rule.
                                        if (week != -1) {
                                            if (StringUtils.isBlank(effectday)) {//有效期限没有
                                                // A master with no weekday list ends the whole scan
                                                // and returns the lowest price found so far, so
                                                // later detail lines are not looked at.
                                                return promotionPrice;
                                            } else {
                                                // The weekday number is matched as a substring of
                                                // effectday.
                                                if (masterBean.getEffectday().contains(week + "")) {//能匹配上
                                                    // A store field holding the all-stores text, with or
                                                    // without a trailing bar, applies everywhere. Any
                                                    // other value is checked through
                                                    // RetailPayUtils.storeIsOk with the bill id.
                                                    if ("全部门店|".equals(masterBean.getMdstore()) || "全部门店".equals(masterBean.getMdstore())) {//全部门店
                                                        // salebound 1 applies to every sale, and 2 only when
                                                        // no member is attached. Any other value applies
                                                        // only to members: a viptypeid of "0" covers every
                                                        // member type, and anything else must equal the
                                                        // member's type id.
                                                        if (masterBean.getSalebound() == 1) {
                                                            // Each call passes a fresh sell price, not the
                                                            // running minimum, so several matching rules are
                                                            // compared rather than combined.
                                                            promotionPrice = Math.min(getPromotionPriceByBillType(CalcUtils.add(0.0, productBean.getSellprice()), selectedProductBeans, masterBean.getBilltype(), promotionDetailBean.getLimitnum(), promotionDetailBean.getBeginnum(), promotionDetailBean.getDiscount(), promotionDetailBean.getDcprice(), productBean, masterBean.getItemtype(), promotionDetailBean, masterBean), promotionPrice);
                                                        } else if (masterBean.getSalebound() == 2) {
                                                            if (memberDataBean == null) {
                                                                promotionPrice = Math.min(getPromotionPriceByBillType(CalcUtils.add(0.0, productBean.getSellprice()), selectedProductBeans, masterBean.getBilltype(), promotionDetailBean.getLimitnum(), promotionDetailBean.getBeginnum(), promotionDetailBean.getDiscount(), promotionDetailBean.getDcprice(), productBean, masterBean.getItemtype(), promotionDetailBean, masterBean), promotionPrice);
                                                            }
                                                        } else {
                                                            if (memberDataBean != null) {
                                                                if (masterBean.getViptypeid().equals("0")) {//全部会员
                                                                    promotionPrice = Math.min(getPromotionPriceByBillType(CalcUtils.add(0.0, productBean.getSellprice()), selectedProductBeans, masterBean.getBilltype(), promotionDetailBean.getLimitnum(), promotionDetailBean.getBeginnum(), promotionDetailBean.getDiscount(), promotionDetailBean.getDcprice(), productBean, masterBean.getItemtype(), promotionDetailBean, masterBean), promotionPrice);
                                                                } else if (masterBean.getViptypeid().equals(memberDataBean.getTypeid())) {
                                                                    promotionPrice = Math.min(getPromotionPriceByBillType(CalcUtils.add(0.0, productBean.getSellprice()), selectedProductBeans, masterBean.getBilltype(), promotionDetailBean.getLimitnum(), promotionDetailBean.getBeginnum(), promotionDetailBean.getDiscount(), promotionDetailBean.getDcprice(), productBean, masterBean.getItemtype(), promotionDetailBean, masterBean), promotionPrice);
                                                                }
                                                            }

                                                        }

                                                    } else {//选择了门店
                                                        if (RetailPayUtils.storeIsOk(masterBean.getBillid())) {//门店有效
                                                            if (masterBean.getSalebound() == 1) {
                                                                promotionPrice = Math.min(getPromotionPriceByBillType(CalcUtils.add(0.0, productBean.getSellprice()), selectedProductBeans, masterBean.getBilltype(), promotionDetailBean.getLimitnum(), promotionDetailBean.getBeginnum(), promotionDetailBean.getDiscount(), promotionDetailBean.getDcprice(), productBean, masterBean.getItemtype(), promotionDetailBean, masterBean), promotionPrice);
                                                            } else if (masterBean.getSalebound() == 2) {
                                                                if (memberDataBean == null) {
                                                                    promotionPrice = Math.min(getPromotionPriceByBillType(CalcUtils.add(0.0, productBean.getSellprice()), selectedProductBeans, masterBean.getBilltype(), promotionDetailBean.getLimitnum(), promotionDetailBean.getBeginnum(), promotionDetailBean.getDiscount(), promotionDetailBean.getDcprice(), productBean, masterBean.getItemtype(), promotionDetailBean, masterBean), promotionPrice);
                                                                }
                                                            } else {
                                                                if (memberDataBean != null) {
                                                                    if (masterBean.getViptypeid().equals("0")) {//全部会员
                                                                        promotionPrice = Math.min(getPromotionPriceByBillType(CalcUtils.add(0.0, productBean.getSellprice()), selectedProductBeans, masterBean.getBilltype(), promotionDetailBean.getLimitnum(), promotionDetailBean.getBeginnum(), promotionDetailBean.getDiscount(), promotionDetailBean.getDcprice(), productBean, masterBean.getItemtype(), promotionDetailBean, masterBean), promotionPrice);
                                                                    } else if (masterBean.getViptypeid().equals(memberDataBean.getTypeid())) {
                                                                        promotionPrice = Math.min(getPromotionPriceByBillType(CalcUtils.add(0.0, productBean.getSellprice()), selectedProductBeans, masterBean.getBilltype(), promotionDetailBean.getLimitnum(), promotionDetailBean.getBeginnum(), promotionDetailBean.getDiscount(), promotionDetailBean.getDcprice(), productBean, masterBean.getItemtype(), promotionDetailBean, masterBean), promotionPrice);
                                                                    }
                                                                }


                                                            }
                                                        }

                                                    }

                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }


                    }
                }
            }
        }

        return promotionPrice;
    }

    /**
     * Routes one rule to its pricing helper by bill type and never returns more than the incoming
     * price. Bill type 1 tries both the capped special price and the capped discount, 2 a plain
     * percentage, 3 the quantity threshold that reprices matching lines, 4 the Nth-piece price and
     * 9 the bulk price. Any other bill type leaves the price unchanged. limitnum, beginnum and
     * dcprice arrive as text and are parsed inside the helpers.
     */
    private static double getPromotionPriceByBillType(double promotionPrice, List<ProductBean> selectedProductBeans, int billType, String limitnum, String beginnum, double discount, String dcprice, ProductBean productBean, int itemType, PromotionDetailBean detailBean, PromotionBean masterBean) {
        double result = CalcUtils.add(0.0, promotionPrice);
        LogUtils.e(CalcUtils.add(0.0,promotionPrice)+"<<<<----2222");
        LogUtils.e(result+"<<<<----2222");
        switch (billType) {
            case 1:
                // Both helpers get the same incoming price and both may write to the bean. After
                // this case, the bean's promotion price and specpriceflag are those written by
                // whichever helper wrote last, not necessarily by the cheaper one.
                result = Math.min(result, getLimitCountTypePrice(promotionPrice, selectedProductBeans, limitnum, dcprice, productBean, itemType, detailBean));//处理上限特价
                result = Math.min(result, getLimitDisCountTypePrice(promotionPrice, selectedProductBeans, limitnum, discount, productBean, itemType, detailBean));//处理上限折扣
                break;
            case 2:
                result = Math.min(result, getDisCountTypePrice(promotionPrice, discount, productBean));//处理折扣
                break;
            case 3:
                result = Math.min(result, getBeyondCountTypePrice(promotionPrice, beginnum, dcprice, selectedProductBeans, productBean, discount, itemType, detailBean));//处理上量整单
                break;
            case 4://处理第N件
                result = Math.min(result, getThisCountTypePrice(promotionPrice, beginnum, dcprice, selectedProductBeans, productBean, discount, itemType, detailBean));
                break;
            case 9:
                result = Math.min(result, getBigCountPreferentialTreatmentPrice(promotionPrice, beginnum, dcprice, selectedProductBeans, productBean, discount, itemType, detailBean));//处理量大优惠
                break;
            default:
                break;
        }
        return result;
    }
    //量大优惠
    private static double getBigCountPreferentialTreatmentPrice(double price, String beginnum, String dcprice, List<ProductBean> selectedProductBeans, ProductBean productBean, double discount, int itemType, PromotionDetailBean detailBean) {
        double result = price;
        double beginNum = 0;
        try {
            beginNum = Double.parseDouble(beginnum);
            // Code 11 is set as soon as beginnum parses, before any quantity is checked, so the
            // product carries code 11 even when the threshold is not reached.
            productBean.setSpecpriceflag(11);
        } catch (Exception e) {
            LogUtils.d(TAG+"获取通过量大从优特价计算的价格beginNum" + e.toString());
            e.printStackTrace();
        }

        if (beginNum > 0) {//大于0处理
            double existNum = 0;
            if (selectedProductBeans != null && selectedProductBeans.size() > 0) {
                // Counts every matching line's quantity, not just lines already in promotion.
                existNum = getExistNum(selectedProductBeans, productBean, itemType, detailBean, 0, 11, true);
            }

            if (existNum > 0) {//有值处理
                double tempExistNum = beginNum;
                if (existNum >= beginNum) {
                    // Rounds the quantity down to whole multiples of beginnum. Example: 7 in the
                    // cart with beginnum 3 gives 2 × 3 = 6 pieces to reprice.
                    int tempBeginNum = (int) (existNum / beginNum);
                    tempExistNum = tempBeginNum * beginNum;
                    // dcprice is parsed without a try here, so a blank or malformed value throws
                    // out of this method.
                    double price2 = Double.parseDouble(dcprice);
                    // UpNum and UpPrice hold the tier last recorded. A new tier is stored when its
                    // price is lower, when no price is stored yet, or when the cart quantity is
                    // below the stored tier's threshold.
                    if (price2 < productBean.getUpPrice() || productBean.getUpPrice() == 0 || existNum < productBean.getUpNum()) {//单价比上一个小
                        productBean.setUpNum(beginNum);
                        productBean.setUpPrice(price2);
                    }
                    result = CalcUtils.add(0.0, Double.parseDouble(dcprice));
                    result = Math.min(result, price);
                }
                // When the threshold was reached this always holds, since the multiple is at most
                // the cart quantity. Below the threshold the multiple equals beginnum, which
                // exceeds the count, so nothing is repriced.
                if (existNum >= tempExistNum) {//满足享受优惠的数量
                    if (selectedProductBeans != null && selectedProductBeans.size() > 0) {
                        for (ProductBean bean : selectedProductBeans) {
                            if (bean.getPromotionflag() == 1) {//参与促销
                                if (itemType == 0) {//按商品参与计算
                                    if (productBean.getProductid().equals(bean.getProductid())) {//商品相同
                                        // The remaining count is checked before the line's
                                        // quantity is subtracted, so the line that takes it below
                                        // zero is still repriced. Example: 6 left with lines of 4
                                        // and 3 reprices both and leaves -1; a third line would
                                        // reset the result to the incoming price.
                                        if (tempExistNum >= 0) {
                                            tempExistNum -= bean.getQty();
                                            double minPrice = CalcUtils.add(0.0, Double.parseDouble(dcprice));
                                            // A line that is already cheaper keeps its own unit
                                            // price, and the final price is then unit price ×
                                            // quantity.
                                            minPrice = Math.min(minPrice, bean.getUnitPrice());
                                            bean.setUnitPrice(minPrice);
                                            bean.setFinalPrice(CalcUtils.multiply(bean.getUnitPrice(), bean.getQty()));
                                            bean.setSpecpriceflag(11);
                                            bean.setInPromotion(true);
                                            bean.setPromotionPrice(bean.getUnitPrice());
                                        } else {
                                            result = price;
                                        }
                                    }
                                } else if (itemType == 1) {//按分类
                                    if (TextUtils.isEmpty(detailBean.getProductcode())) {

                                    } else {
                                        if (bean.getSpecpriceflag() == 11) {
                                            // Category codes match when they are equal or when
                                            // either is a prefix of the other, so a rule for a
                                            // parent category covers its subcategories and the
                                            // reverse.
                                            if (detailBean.getProductcode().equals(bean.getTypeid()) || detailBean.getProductcode().startsWith(bean.getTypeid()) || bean.getTypeid().startsWith(detailBean.getProductcode())) {
                                                if (tempExistNum >= 0) {
                                                    tempExistNum -= bean.getQty();
                                                    double minPrice = CalcUtils.multiply(bean.getSellprice(),discount / 100.0);
                                                    minPrice = Math.min(minPrice, bean.getUnitPrice());
                                                    bean.setUnitPrice(minPrice);
                                                    bean.setFinalPrice(CalcUtils.multiply(bean.getUnitPrice(), bean.getQty()));
                                                    bean.setSpecpriceflag(11);
                                                    bean.setInPromotion(true);
                                                    bean.setPromotionPrice(bean.getUnitPrice());
                                                } else {
                                                    result = price;
                                                }
                                            }
                                        }
                                    }
                                } else if (itemType == 2) {//品牌
                                    if (StringUtils.isNotBlank(bean.getBrandname()) && bean.getBrandname().equals(detailBean.getProductname()) && bean.getSpecpriceflag() == 11) {//品牌相同
                                        if (tempExistNum >= 0) {
                                            tempExistNum -= bean.getQty();

                                            double minPrice = CalcUtils.multiply(bean.getSellprice(),discount / 100.0);
                                            minPrice = Math.min(minPrice, bean.getUnitPrice());
                                            bean.setUnitPrice(minPrice);
                                            bean.setFinalPrice(CalcUtils.multiply(bean.getUnitPrice(), bean.getQty()));
                                            bean.setSpecpriceflag(11);
                                            bean.setInPromotion(true);
                                            bean.setPromotionPrice(bean.getUnitPrice());
                                        } else {
                                            result = price;
                                        }
                                    }
                                } else if (itemType == 4) {//供应商
                                    if (StringUtils.isNotBlank(bean.getVendorname()) && bean.getVendorname().equals(detailBean.getProductname()) && bean.getSpecpriceflag() == 11) {//供应商相同
                                        if (tempExistNum >= 0) {
                                            tempExistNum -= bean.getQty();

                                            double minPrice = CalcUtils.multiply(bean.getSellprice(),discount / 100.0);
                                            minPrice = Math.min(minPrice, bean.getUnitPrice());
                                            bean.setUnitPrice(minPrice);
                                            bean.setFinalPrice(CalcUtils.multiply(bean.getUnitPrice(), bean.getQty()));
                                            bean.setSpecpriceflag(11);
                                            bean.setInPromotion(true);
                                            bean.setPromotionPrice(bean.getUnitPrice());
                                        } else {
                                            result = price;
                                        }
                                    }
                                } else {
                                    if (bean.getSpecpriceflag() == 11) {
                                        if (tempExistNum >= 0) {
                                            tempExistNum -= bean.getQty();

                                            double minPrice = CalcUtils.multiply(bean.getSellprice(),discount / 100.0);
                                            minPrice = Math.min(minPrice, bean.getUnitPrice());
                                            bean.setUnitPrice(minPrice);
                                            bean.setFinalPrice(CalcUtils.multiply(bean.getUnitPrice(), bean.getQty()));
                                            bean.setSpecpriceflag(11);
                                            bean.setInPromotion(true);
                                            bean.setPromotionPrice(bean.getUnitPrice());
                                        } else {
                                            result = price;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    productBean.setSpecpriceflag(11);
                }
            }


        } else {

            // With beginnum zero, negative or unreadable, the product is marked in promotion with
            // code 11 at the unchanged incoming price.
            productBean.setInPromotion(true);
            productBean.setSpecpriceflag(11);
            productBean.setUpNum(beginNum);
            productBean.setPromotionPrice(price);
        }

        return result;
    }

    /**
     * Capped percentage discount: while fewer than limitnum matching units are already in
     * promotion, the price is multiplied by the percentage. The rule's bill id, detail id and item
     * type are recorded with code 1. An unreadable limitnum counts as zero, which means no cap. A
     * discount of 0 or 100 changes nothing.
     */
    private static double getLimitDisCountTypePrice(double promotionPrice, List<ProductBean> selectedProductBeans, String limitnum, double discount, ProductBean productBean, int itemType, PromotionDetailBean detailBean) {
        double result = promotionPrice;
        double limitNum = 0;
        try {
            limitNum = Double.parseDouble(limitnum);
        } catch (Exception e) {
            LogUtils.d(TAG+"这个错误是上限数据格式不对或为空，不用管就好" + e.toString());
            e.printStackTrace();
        }
        if (limitNum > 0) {

            double existNum = 0;
            if (selectedProductBeans != null && selectedProductBeans.size() > 0) {
                // Counts only lines already in the promotion: for a product rule those marked in
                // promotion, and for other rules those already carrying code 1. Rules of item
                // types other than 0, 1, 2 and 4 count lines rather than quantities. Example: with
                // limit 5, three such units still let the discount apply; five do not.
                existNum = getExistNum(selectedProductBeans, productBean, itemType, detailBean, 0, 1, false);
            }

            if (existNum < limitNum) {
                if (discount > 0 && discount != 100) {
                    result = CalcUtils.multiply(promotionPrice, discount / 100.0);
                    result = Math.min(result, promotionPrice);//获取最小值
                    productBean.setInPromotion(true);
                    productBean.setPromotionPrice(result);

                    productBean.setLimitCountFlag(true);
                    productBean.setBillid(detailBean.getMbillid());
                    productBean.setType(itemType);
                    productBean.setPromotionId(detailBean.getId());
                    productBean.setSpecpriceflag(1);
                }
            }
        } else {
            if (discount > 0 && discount != 100) {
                try {
                    result = CalcUtils.multiply(promotionPrice, discount / 100.0);
                    result = Math.min(result, promotionPrice);//获取最小值
                    productBean.setInPromotion(true);
                    productBean.setLimitCountFlag(true);

                    productBean.setPromotionPrice(result);
                    productBean.setType(itemType);
                    productBean.setBillid(detailBean.getMbillid());
                    productBean.setPromotionId(detailBean.getId());
                    productBean.setSpecpriceflag(1);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }
        return result;
    }
    //第N件
    private static double getThisCountTypePrice(double promotionPrice, String beginnum, String dcprice, List<ProductBean> selectedProductBeans, ProductBean productBean, double discount, int itemType, PromotionDetailBean detailBean) {
        double result = promotionPrice;
        double beginNum = 0;
        try {
            beginNum = Double.parseDouble(beginnum);
        } catch (Exception e) {
            LogUtils.d(TAG+"获取通过第N件特价方式计算的价格beginNum" + e.toString());
            e.printStackTrace();
        }
        if (beginNum > 0) {//大于0
            double existNum = 0;
            if (selectedProductBeans != null && selectedProductBeans.size() > 0) {
                existNum = getExistNum(selectedProductBeans, productBean, itemType, detailBean, 0, 5, true);
            }

            if (existNum > 0) {//有值
                if (existNum % beginNum == 0) {//已选数量为起始数量的整数倍时享受优惠
                    result = setTheNPrice(dcprice, productBean, discount, promotionPrice);
                }
            }

        } else {
            result = setTheNPrice(dcprice, productBean, discount, promotionPrice);
        }
        productBean.setNthSpecialOffer(true);
        return result;
    }

    /**
     * A positive dcprice wins as a fixed price; otherwise a non-zero discount is used as a
     * percentage of the incoming price. Once dcprice parses, the product is marked with code 5 and
     * in promotion even if that value is zero. The promotion price is written on every call,
     * including when nothing lowered it.
     */
    private static double setTheNPrice(String dcprice, ProductBean productBean, double discount, double result) {
        double price1 = 0;
        try {
            price1 = CalcUtils.add(0.0, Double.parseDouble(dcprice));
            productBean.setSpecpriceflag(5);
            productBean.setInPromotion(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (price1 > 0) {//单价存在，使用单价
            result = Math.min(price1, result);
        } else {

            if (discount != 0.0) {
                // Example: result 8.00 and discount 50 give 4.00, and the lower of that and the
                // incoming price is kept.
                result = Math.min(CalcUtils.multiplyV2(result, CalcUtils.divideV2(discount, 100.0)), result);
                productBean.setInPromotion(true);
                productBean.setSpecpriceflag(5);
            }

        }
        productBean.setPromotionPrice(result);
        return result;
    }
    //上量整单
    private static double getBeyondCountTypePrice(double promotionPrice, String beginnum, String dcprice, List<ProductBean> selectedProductBeans, ProductBean productBean, double discount, int itemType, PromotionDetailBean detailBean) {
        double result = CalcUtils.add(0.0, productBean.getSellprice());
        double beginNum = 0;
        try {
            beginNum = Double.parseDouble(beginnum);
        } catch (Exception e) {
            LogUtils.d(TAG+"获取通过上量整单特价方式计算的价格beginNum" + e.toString());
            e.printStackTrace();
        }
        if (beginNum > 0) {
            double existNum = 0;
            if (selectedProductBeans != null && selectedProductBeans.size() > 0) {
                // Counts all matching units, whether in promotion or not.
                existNum = getExistNum(selectedProductBeans, productBean, itemType, detailBean, 0, 1, true);
            }

            if (existNum >= beginNum) {
                // The product itself is priced from the incoming promotion price, while cart lines
                // are priced from each line's own sell price.
                result = getListBeyondPrice(promotionPrice, dcprice, productBean, discount);
                if (selectedProductBeans != null && selectedProductBeans.size() > 0) {
                    for (ProductBean bean : selectedProductBeans) {
                        if (itemType == 0) {//按商品参与计算
                            // Product rules skip the promotionflag check that the other branches
                            // make. The beyond mark keeps a line from being repriced again by
                            // later calls.
                            if (productBean.getProductid().equals(bean.getProductid()) && !bean.getBeyondSpePrice()) {//商品相同
                                double endPrice = getListBeyondPrice(bean.getSellprice(), dcprice, bean, discount);
                                endPrice = Math.min(endPrice, bean.getUnitPrice());
                                bean.setUnitPrice(endPrice);
                                setBeyondOtherPrice(bean);
                            }
                        } else if (itemType == 1) {//按分类
                            if (bean.getPromotionflag() == 1 && !bean.getBeyondSpePrice()) {
                                if (TextUtils.isEmpty(detailBean.getProductcode())) {

                                } else {
                                    if (detailBean.getProductcode().equals(bean.getTypeid()) || detailBean.getProductcode().startsWith(bean.getTypeid()) || bean.getTypeid().startsWith(detailBean.getProductcode())) {
                                        double endPrice = getListBeyondPrice(bean.getSellprice(), dcprice, bean, discount);
                                        endPrice = Math.min(endPrice, bean.getUnitPrice());
                                        bean.setUnitPrice(endPrice);
                                        setBeyondOtherPrice(bean);
                                    }
                                }
                            }
                        } else if (itemType == 2) {//品牌
                            if (bean.getPromotionflag() == 1 && !bean.getBeyondSpePrice()) {
                                if (StringUtils.isNotBlank(bean.getBrandname()) && bean.getBrandname().equals(detailBean.getProductname())) {//品牌相同
                                    double endPrice = getListBeyondPrice(bean.getSellprice(), dcprice, bean, discount);
                                    endPrice = Math.min(endPrice, bean.getUnitPrice());
                                    bean.setUnitPrice(endPrice);
                                    setBeyondOtherPrice(bean);
                                }
                            }

                        } else if (itemType == 4) {//供应商

                            if (bean.getPromotionflag() == 1 && !bean.getBeyondSpePrice()) {
                                if (StringUtils.isNotBlank(bean.getVendorname()) && bean.getVendorname().equals(detailBean.getProductname())) {//供应商相同
                                    double endPrice = getListBeyondPrice(bean.getSellprice(), dcprice, bean, discount);
                                    endPrice = Math.min(endPrice, bean.getUnitPrice());
                                    bean.setUnitPrice(endPrice);
                                    setBeyondOtherPrice(bean);
                                }
                            }

                        } else {//整单
                            if (bean.getPromotionflag() == 1 && !bean.getBeyondSpePrice()) {
                                // This branch passes the product being priced, not the cart line,
                                // to getListBeyondPrice, so the marks it writes land on that
                                // product; setBeyondOtherPrice then marks the line itself.
                                double endPrice = getListBeyondPrice(bean.getSellprice(), dcprice, productBean, discount);
                                endPrice = Math.min(endPrice, bean.getUnitPrice());
                                bean.setUnitPrice(endPrice);
                                setBeyondOtherPrice(bean);

                            }
                        }
                    }
                }
            }
        } else {
            // With beginnum zero or unreadable, the rule applies without any quantity check.
            result = getListBeyondPrice(promotionPrice, dcprice, productBean, discount);
        }
        return result;
    }

    /**
     * Recomputes a repriced line's final price and marks the line as repriced by a threshold rule,
     * with code 1. With money rounding on, the unit price is rounded through BillUtils before it
     * is multiplied by the quantity. The gap between the unrounded unit price and final price ÷
     * quantity is then kept as the round price. With rounding off, the round price is zero.
     */
    private static void setBeyondOtherPrice(ProductBean bean) {
        if (SpHelpUtils.getRoundMoneyWay()) {
            bean.setFinalPrice(CalcUtils.multiply(BillUtils.getRoundMoney(bean.getUnitPrice()), bean.getQty()));
            double unitPrice = CalcUtils.divide(bean.getFinalPrice(), bean.getQty());
            // roundPrice is written only when the two values differ, so otherwise any earlier
            // value stays.
            if (bean.getUnitPrice() != unitPrice) {
                bean.setRoundPrice(CalcUtils.sub(bean.getUnitPrice(), unitPrice));
            }
        } else {
            bean.setRoundPrice(0.0);
            bean.setFinalPrice(CalcUtils.multiply(bean.getUnitPrice(), bean.getQty()));
        }

        bean.setInPromotion(true);
        bean.setPromotionPrice(bean.getUnitPrice());
        bean.setBeyondSpePrice(true);
        bean.setSpecpriceflag(1);
    }

    /**
     * A non-blank dcprice that parses is the fixed price. If it is zero or missing, a non-zero
     * discount gives that percentage of the incoming price instead. The product is marked in
     * promotion, as beyond-priced and with code 1 on every call, even when nothing lowers the
     * price. Example: incoming 12, blank dcprice and discount 75 give 9.
     */
    private static double getListBeyondPrice(double promotionPrice, String dcprice, ProductBean productBean, double discount) {
        double result = promotionPrice;
        double price1 = 0;
        try {
            if (StringUtils.isNotBlank(dcprice)) {
                price1 = CalcUtils.add(0.0, Double.parseDouble(dcprice));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (price1 == 0 && discount != 0.0) {
            price1 = CalcUtils.multiplyV2(promotionPrice, CalcUtils.divideV2(discount, 100.0));
        }
        productBean.setInPromotion(true);
        productBean.setBeyondSpePrice(true);
        productBean.setSpecpriceflag(1);
        // Only a positive candidate below the incoming price is taken, so a dcprice above it
        // leaves the price alone.
        if (price1 > 0 && price1 < result) {
            result = price1;
        }
        productBean.setPromotionPrice(result);

        return result;
    }


    /**
     * Plain percentage rule: 0 and 100 leave the price and the bean untouched. Any other value
     * multiplies the price, marks the product with code 2 and records the rate. The result is not
     * capped by the incoming price here; getPromotionPriceByBillType takes the minimum.
     */
    private static double getDisCountTypePrice(double promotionPrice, double discount, ProductBean productBean) {
        double result = promotionPrice;
        LogUtils.e(result+"<<<<----3333");
        LogUtils.e(promotionPrice+"<<<<----4444");
        if (discount >0.0 && discount != 100.0) {
            result = CalcUtils.multiplyV2(promotionPrice, CalcUtils.divideV2(discount, 100.0));
            productBean.setInPromotion(true);
            productBean.setSpecpriceflag(2);
            productBean.setPromotionPrice(result);
            productBean.setRate(CalcUtils.divideV2(discount, 100.0)+"");
        }
        return result;
    }

    /**
     * Capped fixed price: while fewer than limitnum matching units are already in promotion, the
     * product gets dcprice, or the incoming price if that is lower. It is marked with code 1, and
     * the rule's bill id, detail id and item type are recorded. An unreadable limitnum means no
     * cap. An unreadable dcprice throws before any field is written, and the incoming price is
     * returned.
     */
    private static double getLimitCountTypePrice(double promotionPrice, List<ProductBean> selectedProductBeans, String limitnum, String dcprice, ProductBean productBean, int itemType, PromotionDetailBean detailBean) {
        double result = promotionPrice;
        double limitNum = 0;
        try {
            limitNum = Double.parseDouble(limitnum);
        } catch (Exception e) {
            LogUtils.d(TAG+"这个错误是上限数据格式不对或为空，不用管就好" + e.toString());
            e.printStackTrace();
        }
        if (limitNum > 0) {//有上限
            double existNum = 0;
            if (selectedProductBeans != null && selectedProductBeans.size() > 0) {
                existNum = getExistNum(selectedProductBeans, productBean, itemType, detailBean, 0, 1, false);
            }

            if (existNum < limitNum) {//小于上限允许享受上限优惠
                try {
                    result = CalcUtils.add(0.0, Double.parseDouble(dcprice));
                    result = Math.min(result, promotionPrice);
                    productBean.setInPromotion(true);
                    productBean.setPromotionPrice(result);

                    productBean.setBillid(detailBean.getMbillid());
                    productBean.setPromotionId(detailBean.getId());
                    productBean.setType(itemType);
                    productBean.setLimitCountFlag(true);
                    productBean.setSpecpriceflag(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //无上限允许享受上限优惠
            try {
                result = CalcUtils.add(0.0, Double.parseDouble(dcprice));
                result = Math.min(result, promotionPrice);
                productBean.setInPromotion(true);
                productBean.setLimitCountFlag(true);
                productBean.setType(itemType);
                productBean.setPromotionPrice(result);
                productBean.setBillid(detailBean.getMbillid());
                productBean.setPromotionId(detailBean.getId());
                productBean.setSpecpriceflag(1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Scans active master rules that do not target single products (itemtype other than 0). After
     * the same window, weekday, store and buyer checks as the detail scan, it prices the product
     * through getEndPrice from its sell price. The lowest result across qualifying masters is
     * returned.
     */
    private static double getPriceFromPromotionMasterList(ProductBean productBean, List<PromotionDetailBean> detailBeans, List<PromotionBean> masterBeans, MemberDataBean memberDataBean, List<ProductBean> selectedProductBeans) {
        double endPrice = CalcUtils.add(0.0, productBean.getSellprice());
        if (masterBeans != null && masterBeans.size() > 0) {

            for (PromotionBean masterBean : masterBeans) {
                if (masterBean.getStatus() == 1) {//状态为正常
                    if (masterBean.getItemtype() != 0) {//不是按商品促销
                        long currentTime = System.currentTimeMillis();
                        String startTime = masterBean.getStartdate().substring(0, 10);
                        String endTime = masterBean.getEnddate().substring(0, 10);
                        String beginTime = masterBean.getStarttime();
                        String overTime = masterBean.getEndtime();
                        String effectday = masterBean.getEffectday();//日期范围

                        if (UIUtils.timeIsOk(startTime, endTime, beginTime, overTime, "yyyy-MM-dd", currentTime)) {//有效期

                            int week = TimeUtils.getWeekByTime(currentTime);//今天是星期几
                            if (week != -1) {
                                if (StringUtils.isBlank(effectday)) {//有效期限没有
                                    // A qualifying master with an empty weekday list stops the
                                    // scan and returns the lowest price found so far.
                                    return endPrice;
                                } else {
                                    if (masterBean.getEffectday().contains(week + "")) {//能匹配上
                                        if ("全部门店|".equals(masterBean.getMdstore()) || "全部门店".equals(masterBean.getMdstore())) {//全部门店
                                            if (masterBean.getSalebound() == 1) {
                                                endPrice = Math.min(endPrice, getEndPrice(productBean, detailBeans, selectedProductBeans, productBean.getSellprice(), masterBean));
                                            } else if (masterBean.getSalebound() == 2) {
                                                if (memberDataBean == null) {
                                                    endPrice = Math.min(endPrice, getEndPrice(productBean, detailBeans, selectedProductBeans, productBean.getSellprice(), masterBean));
                                                }
                                            } else {
                                                if (memberDataBean != null) {
                                                    if (masterBean.getViptypeid().equals("0")) {//全部会员
                                                        endPrice = Math.min(endPrice, getEndPrice(productBean, detailBeans, selectedProductBeans, productBean.getSellprice(), masterBean));
                                                    } else if (masterBean.getViptypeid().equals(memberDataBean.getTypeid())) {
                                                        endPrice = Math.min(endPrice, getEndPrice(productBean, detailBeans, selectedProductBeans, productBean.getSellprice(), masterBean));
                                                    }
                                                }

                                            }

                                        } else {
                                            if (RetailPayUtils.storeIsOk(masterBean.getBillid())) {//门店有效
                                                if (masterBean.getSalebound() == 1) {
                                                    endPrice = Math.min(endPrice, getEndPrice(productBean, detailBeans, selectedProductBeans, productBean.getSellprice(), masterBean));
                                                } else if (masterBean.getSalebound() == 2) {
                                                    if (memberDataBean == null) {
                                                        endPrice = Math.min(endPrice, getEndPrice(productBean, detailBeans, selectedProductBeans, productBean.getSellprice(), masterBean));
                                                    }
                                                } else {
                                                    if (memberDataBean != null) {
                                                        if (masterBean.getViptypeid().equals("0")) {//全部会员
                                                            endPrice = Math.min(endPrice, getEndPrice(productBean, detailBeans, selectedProductBeans, productBean.getSellprice(), masterBean));
                                                        } else if (masterBean.getViptypeid().equals(memberDataBean.getTypeid())) {
                                                            endPrice = Math.min(endPrice, getEndPrice(productBean, detailBeans, selectedProductBeans, productBean.getSellprice(), masterBean));
                                                        }
                                                    }


                                                }

                                            }

                                        }


                                    }
                                }


                            }
                        }

                    }
                }
            }
        }
        return endPrice;
    }

    /**
     * Finds the first active detail line of this master that covers the product and prices it by
     * the master's bill type. Category rules need the product's type id to start with the line's
     * code, a one-way prefix test unlike the two-way one used when counting. Brand and vendor
     * rules compare the line's name with the product's. Itemtype 3 takes the first active line
     * without any matching. Bill type 10 is skipped except for itemtype 3.
     */
    private static double getEndPrice(ProductBean productBean, List<PromotionDetailBean> detailBeans, List<ProductBean> selectedProductBeans, double endPrice, PromotionBean masterBean) {

        if (detailBeans != null && detailBeans.size() > 0) {

            for (PromotionDetailBean detailBean : detailBeans) {
                if ("1".equals(detailBean.getStopflag())) {


                    if (detailBean.getMbillid().equals(masterBean.getBillid())) {
                        boolean endPriceLoop = false;
                        switch (masterBean.getItemtype()) {
                            case 0:

                                break;
                            case 1:
                                if (masterBean.getBilltype() != 10) {
                                    if (productBean.getTypeid().startsWith(detailBean.getProductcode())) {//选中的商品等于促销的
                                        endPrice = getPromotionPriceByBillType(endPrice, selectedProductBeans, masterBean.getBilltype(), detailBean.getLimitnum(), detailBean.getBeginnum(), detailBean.getDiscount(), detailBean.getDcprice(), productBean, masterBean.getItemtype(), detailBean, masterBean);
                                        endPriceLoop = true;
                                    }
                                }

                                break;
                            case 2:
                                if (masterBean.getBilltype() != 10) {
                                    if (detailBean.getProductname().equals(productBean.getBrandname())) {//选中的商品等于促销的
                                        endPrice = getPromotionPriceByBillType(endPrice, selectedProductBeans, masterBean.getBilltype(), detailBean.getLimitnum(), detailBean.getBeginnum(), detailBean.getDiscount(), detailBean.getDcprice(), productBean, masterBean.getItemtype(), detailBean, masterBean);
                                        endPriceLoop = true;
                                    }
                                }

                                break;
                            case 3:
                                endPrice = getPromotionPriceByBillType(endPrice, selectedProductBeans, masterBean.getBilltype(), detailBean.getLimitnum(), detailBean.getBeginnum(), detailBean.getDiscount(), detailBean.getDcprice(), productBean, masterBean.getItemtype(), detailBean, masterBean);
                                endPriceLoop = true;

                                break;
                            case 4:
                                if (masterBean.getBilltype() != 10) {
                                    if (detailBean.getProductname().equals(productBean.getVendorname())) {//选中的商品等于促销的
                                        endPrice = getPromotionPriceByBillType(endPrice, selectedProductBeans, masterBean.getBilltype(), detailBean.getLimitnum(), detailBean.getBeginnum(), detailBean.getDiscount(), detailBean.getDcprice(), productBean, masterBean.getItemtype(), detailBean, masterBean);
                                        endPriceLoop = true;
                                    }
                                }

                                break;
                            default:
                                break;
                        }
                        //只取第一条命中的明细
                        if (endPriceLoop) {
                            break;
                        }


                    }

                }
            }
        }
        return endPrice;
    }

    /**
     * Counts how much of the cart a rule covers, looking only at lines with promotionflag 1. With
     * isAllNum every matching line counts. Without it only lines already in the promotion count,
     * judged by the in-promotion mark for product rules and by specpriceflag equal to
     * promotionType for the others. Matching lines add their quantity, except that for item types
     * other than 0, 1, 2 and 4 each line adds one. existNum is the starting value.
     */
    private static double getExistNum(List<ProductBean> selectedProductBeans, ProductBean productBean, int itemType, PromotionDetailBean detailBean, double existNum, int promotionType, boolean isAllNum) {
        for (ProductBean bean : selectedProductBeans) {
            boolean needNum = false;
            if (bean.getPromotionflag() == 1) {//参与促销
                if (itemType == 0) {//按商品参与计算
                    if (isAllNum) {//所有
                        if (productBean.getProductid().equals(bean.getProductid())) {//商品相同
                            needNum = true;
                        }
                    } else {
                        if (productBean.getProductid().equals(bean.getProductid()) && bean.isInPromotion()) {//商品相同
                            needNum = true;
                        }
                    }

                } else if (itemType == 1) {//按分类
                    if (isAllNum) {

                        if (TextUtils.isEmpty(detailBean.getProductcode())) {

                        } else {
                            if (detailBean.getProductcode().equals(bean.getTypeid()) || detailBean.getProductcode().startsWith(bean.getTypeid()) || bean.getTypeid().startsWith(detailBean.getProductcode())) {
                                needNum = true;
                            }
                        }

                    } else {
                        if (TextUtils.isEmpty(detailBean.getProductcode())) {

                        } else {
                            if (bean.getSpecpriceflag() == promotionType) {
                                if (detailBean.getProductcode().equals(bean.getTypeid()) || detailBean.getProductcode().startsWith(bean.getTypeid()) || bean.getTypeid().startsWith(detailBean.getProductcode())) {
                                    needNum = true;
                                }
                            }

                        }
                    }

                } else if (itemType == 2) {//品牌
                    if (isAllNum) {
                        if (StringUtils.isNotBlank(bean.getBrandname()) && bean.getBrandname().equals(detailBean.getProductname())) {//品牌相同
                            needNum = true;
                        }
                    } else {
                        if (StringUtils.isNotBlank(bean.getBrandname()) && bean.getBrandname().equals(detailBean.getProductname()) && bean.getSpecpriceflag() == promotionType) {//品牌相同
                            needNum = true;
                        }
                    }

                } else if (itemType == 4) {//供应商
                    if (isAllNum) {

                        if (StringUtils.isNotBlank(bean.getVendorname()) && bean.getVendorname().equals(detailBean.getProductname())) {//供应商相同
                            needNum = true;
                        }
                    } else {
                        if (StringUtils.isNotBlank(bean.getVendorname()) && bean.getVendorname().equals(detailBean.getProductname()) && bean.getSpecpriceflag() == promotionType) {//供应商相同
                            needNum = true;
                        }
                    }

                } else {
                    //其他类型按条数计算
                    if (isAllNum) {
                        // Example: three lines of quantity 2 each count as 3 here, not 6.
                        existNum++;
                    } else {
                        if (bean.getSpecpriceflag() == promotionType) {
                            existNum++;
                        }
                    }

                }
                if (needNum) {
                    existNum += bean.getQty();
                }
            }
        }
        return existNum;
    }


    /**
     * Uses the product's own promotion price when it is non-zero and the clock is inside its
     * window, writing it as the promotion price with code 6. Begin and end times are expected as
     * yyyy-MM-dd HH:mm:ss and are split into the date (first ten characters) and the time (after
     * the space). The product is marked in promotion only when itempromotionflag is 1, yet the
     * price is returned either way.
     */
    private static double getPromotionFromProductDb(ProductBean productBean, double endPrice) {
        double promotionPrice = productBean.getPromotionprice();
        if (promotionPrice != 0) {//促销价不为0
            String startTime = productBean.getPromotionbegintime().substring(0, 10);//促销开始时间
            String endTime = productBean.getPromotionendtime().substring(0, 10);//促销结束时间
            String beginTime = productBean.getPromotionbegintime().substring(11);//的"HH:mm:ss"时间
            String overTime = productBean.getPromotionendtime().substring(11);//的"HH:mm:ss"时间
            boolean timeOk = UIUtils.timeIsOk(startTime, endTime, beginTime, overTime, "yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
            if (timeOk) {//促销时间正确
                if (productBean.getItempromotionflag() == 1) {//进行促销
                    productBean.setInPromotion(true);
                }
                productBean.setPromotionPrice(promotionPrice);
                productBean.setSpecpriceflag(6);
                endPrice = promotionPrice;
            }
        }
        return endPrice;
    }

    /**
     * Returns true when the clock lies between the two parsed times, with both ends included.
     */
    private static boolean judgePromotionTimeIsOk(String promotionbegintime, String promotionendtime) {
        long firstTime = ToolsUtils.date2TimeStamp(promotionbegintime, "yyyy-MM-dd HH:mm:ss");
        long lastTime = ToolsUtils.date2TimeStamp(promotionendtime, "yyyy-MM-dd HH:mm:ss");
        long nowtime = System.currentTimeMillis();
        return nowtime >= firstTime && nowtime <= lastTime;
    }



}
