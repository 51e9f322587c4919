/*
 * Works out how many loyalty points a member earns on one cart line, and how much of a bill the
 * member's points can pay. getPoint first runs the veto checks: member type, product flag, manual
 * discount and promotion settings. It then tries the product's own rule, then the category rules
 * matched by type-id prefix, and finally the member type's rule, scaling a positive result by the
 * product's point multiplier. getPartInPointRate gives the share of payments that earn points.
 * getProductTypePointExchange caps the payable amount, fills the shared static deductible list,
 * sorts it and returns the points to spend with the money they cover.
 */
package com.jalrevo.retail.util;

import com.jalrevo.entity.DeductibleGoodsBean;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetProductPointUtils {
    /**
     * Replaced at the start of every getProductTypePointExchange call, before any return, so it
     * holds only that call's lines; after a call that reached type-level deduction it is sorted
     * ascending by points per money unit. Being static, it is shared by all callers.
     */
    public static List<DeductibleGoodsBean> deductibleGoodList;

    /**
     * Returns the points one product line earns for the member, or 0 when there is no member or
     * any veto applies. Rules are tried in the order product, category, member type, and the first
     * one that decides wins. Pointflag 0 never earns, 1 uses the product's own rule, and any other
     * value with a positive point returns 0.
     */
    public static double getPoint(MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeList,
                                  ProductBean productBean, List<ProductTypeBean> productTypeBeanList) {
        if (memberDataBean == null) {
            return 0;
        } else {
            if (memberNoCanPoint(memberDataBean, memberTypeList)) {
                return 0D;
            }
            if (productBean.getPointflag() == 0) {
                return 0D;
            }
            //手工折扣商品不积内积分
            if (productBanPoint(productBean)) {
                return 0D;
            }
            //参加活动商品不积分
            if (productBanPointbyPromotion(productBean)) {
                return 0D;
            }
            double productPoint = 0.0D;
            boolean productPointFlag = false;
            // A point value of zero or less skips the product rule entirely and falls through to
            // the category rules.
            if (productBean.getPoint() > 0) {
                if (productBean.getPointflag() == 1) {
                    if (productBean.getPointtype() == 1) {//根据预销售单商品金额获取积分
                        int pointBase = productBean.getPointbase();
                        double point = 0;
                        // A base of zero leaves point at 0, so productPointFlag stays false and
                        // the category rules are tried instead of returning 0.
                        if (pointBase > 0) {
                            point = CalcUtils.divide(productBean.getFinalPrice(), (double) pointBase);
                        }
                        if (point > 0) {
                            productPointFlag = true;
                            // Example: final price 50, base 10 and point 2 give 50/10 = 5 units
                            // and 5*2 = 10 points before the multiplier.
                            productPoint = CalcUtils.multiply(point, productBean.getPoint());
                        }
                    } else if (productBean.getPointtype() == 2) {//根据预销售单商品数量获取积分
                        int pointBase = productBean.getPointbase();
                        double point = 0;
                        if (pointBase > 0) {
                            // Same as the amount rule but counts quantity: qty 6 with base 3 and
                            // point 4 gives 2*4 = 8 points.
                            point = CalcUtils.divide(productBean.getQty(), (double) pointBase);
                        }
                        if (point > 0) {
                            productPointFlag = true;
                            productPoint = CalcUtils.multiply(point, productBean.getPoint());
                        }
                    } else if (productBean.getPointtype() == 0) {
                        // Point type 0 hands the line straight to the member-type rule, which
                        // applies the multiplier itself.
                        return getMemberTypePoint(memberDataBean, memberTypeList, productBean, 0, true);
                    }
                } else {
                    // A pointflag other than 0 or 1 marks the product as settled while
                    // productPoint is still 0, so the method returns 0 below.
                    productPointFlag = true;
                }
            }
            //判断商品设置积分
            LogUtils.e(productPointFlag + "<<---productPointFlag当前的积分--->>>" + productPoint);

            if (productPointFlag) {
                if (productPoint > 0) {
                    // A zero multiplier is treated as 1; e.g. 10 points with multiplier 1.5 return
                    // 15.
                    return CalcUtils.multiply(productPoint, productBean.getPointDouble() != 0D ? productBean.getPointDouble() : 1).doubleValue();
                } else {
                    return productPoint;
                }
            } else {
                boolean result = false;
                double parentResult = productPoint;
                // With no category list, productPoint is still 0 here, so the method returns 0
                // without trying the member-type rule.
                if (productTypeBeanList != null && productTypeBeanList.size() > 0) {
                    double tempTree = 0;
                    double tempMinor = 0;
                    double tempMain = 0;
                    boolean turnTree = true;
                    boolean turnMinor = true;
                    boolean turnMain = true;
                    for (ProductTypeBean productTypeBean : productTypeBeanList) {
                        // Categories match by prefix of the product's type id, so ancestor
                        // categories at levels 1, 2 and 3 can all match. When several match at one
                        // level, the last in list order overwrites the earlier value.
                        if (productBean.getTypeid().startsWith(productTypeBean.getTypeid())) {
                            int level = productTypeBean.getLevel();
                            if (level == 3) {
                                if (productTypeBean.getPointflag() == 1) {//条件设置了积分规则
                                    if (productTypeBean.getPoint() > 0) {
                                        // The turn flags record whether a level allows points. A
                                        // pointflag other than 1 turns that level off, while flag
                                        // 1 with a point of zero keeps the level on with a value
                                        // of 0.
                                        tempTree = getPoint(memberDataBean, memberTypeList, productBean, productTypeBean, 0, 0);
                                    }
                                } else {
                                    turnTree = false;
                                }
                            }
                            if (level == 2) {
                                if (productTypeBean.getPointflag() == 1) {//条件设置了积分规则
                                    if (productTypeBean.getPoint() > 0) {
                                        tempMinor = getPoint(memberDataBean, memberTypeList, productBean, productTypeBean, 0, 0);
                                    }
                                } else {
                                    turnMinor = false;
                                }
                            }
                            if (level == 1) {
                                if (productTypeBean.getPointflag() == 1) {//条件设置了积分规则
                                    if (productTypeBean.getPoint() > 0) {
                                        tempMain = getPoint(memberDataBean, memberTypeList, productBean, productTypeBean, 0, 0);
                                    }
                                } else {
                                    turnMain = false;
                                }
                            }
                        }
                    }
                    // With all three levels on, the most specific positive value wins (level 3,
                    // then 2, then 1), else the member-type rule decides. Levels 1 and 2 on with
                    // level 3 off yields 0. Level 1 on with level 2 off yields level 3's value if
                    // that level is on and nonzero, else 0.
                    if (turnMain) {
                        if (turnMinor) {
                            if (turnTree) {
                                if (tempTree > 0) {
                                    result = true;
                                    parentResult = tempTree;
                                } else if (tempMinor > 0) {
                                    result = true;
                                    parentResult = tempMinor;
                                } else if (tempMain > 0) {
                                    result = true;
                                    parentResult = tempMain;
                                } else {
                                    result = false;
                                    parentResult = productPoint;
                                }
                            } else {
                                result = true;
                                parentResult = 0;
                            }
                        } else {
                            result = true;
                            if (turnTree && tempTree != 0) {
                                parentResult = tempTree;
                            } else {
                                parentResult = 0;
                            }
                        }

                    } else {
                        // With level 1 off its value is ignored. A positive level-3 value wins,
                        // then a positive level-2 value if level 2 is on. Every other case falls
                        // back to the member-type rule starting from 0, since productPoint is also
                        // 0 here.
                        if (turnTree) {
                            if (tempTree > 0) {
                                result = true;
                                parentResult = tempTree;
                            } else {
                                if (turnMinor) {
                                    if (tempMinor > 0) {
                                        result = true;
                                        parentResult = tempMinor;
                                    } else {
                                        result = false;
                                        parentResult = 0;
                                    }
                                } else {
                                    result = false;
                                    parentResult = productPoint;
                                }
                            }
                        } else {
                            result = false;
                            parentResult = 0;
                        }
                    }
                    LogUtils.e(result + "<<---typeFlag当前的积分--->>>" + parentResult + "--->>>倍数" + productBean.getPointDouble());
                    // result true means a category decided the outcome, even when that outcome is
                    // 0; only positive values get the multiplier.
                    if (result) {
                        if (parentResult > 0) {
                            return CalcUtils.multiply(parentResult, (productBean.getPointDouble() != 0D) ? productBean.getPointDouble() : 1).doubleValue();
                        } else {
                            return parentResult;
                        }
                    } else {
                        // No category decided, so the member-type rule computes the points and
                        // applies the multiplier itself.
                        return getMemberTypePoint(memberDataBean, memberTypeList, productBean, parentResult, true);
                    }
                } else {
                    return productPoint;
                }
            }
        }
    }

    /**
     * 会员不可以获取积分
     */
    private static boolean memberNoCanPoint(MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeList) {
        // True only when a member type with the member's type id has a pointflag other than 1; a
        // null or empty list, or no matching type, lets the member earn.
        if (null != memberTypeList && memberTypeList.size() > 0) {
            //查询会员等级
            for (MemberTypeBean memberTypeBean : memberTypeList) {
                if (memberDataBean.getTypeid().equals(memberTypeBean.getTypeid())) {
                    if (memberTypeBean.getPointflag() != 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Applies the matching member type's rule: flag 1, amount or quantity per base, times the
     * type's point. It returns parentResult unchanged when no type matches or the rule yields
     * nothing, and with several matches the last positive one wins. isShort decides whether a
     * positive result is multiplied; the category path passes false.
     */
    private static double getMemberTypePoint(MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeList,
                                             ProductBean productBean, double parentResult, boolean isShort) {
        if (null != memberTypeList && memberTypeList.size() > 0) {
            //查询会员等级
            for (MemberTypeBean memberTypeBean : memberTypeList) {
                if (memberDataBean.getTypeid().equals(memberTypeBean.getTypeid())) {
                    if (memberTypeBean.getPointflag() == 1) {//条件设置了积分规则
                        double point = 0;
                        if (memberTypeBean.getPointtype() == 1) {//根据预销售单商品金额获取积分
                            int pointBase = memberTypeBean.getPointbase();
                            if (pointBase > 0) {
                                point = CalcUtils.divide(productBean.getFinalPrice(), (double) pointBase);
                            }
                        } else if (memberTypeBean.getPointtype() == 2) {//根据预销售单商品数量获取积分
                            int pointBase = memberTypeBean.getPointbase();
                            if (pointBase > 0) {
                                point = CalcUtils.divide(productBean.getQty(), (double) pointBase);
                            }
                        }
                        if (point > 0) {
                            parentResult = CalcUtils.multiply(point, memberTypeBean.getPoint());
                        }
                    }
                }
            }
        }
        // Example: price 200, base 100 and type point 3 give 2*3 = 6; with isShort true and
        // multiplier 2 this returns 12.
        return parentResult > 0 && isShort ? CalcUtils
                .multiply(parentResult, (productBean.getPointDouble() != 0D ? productBean.getPointDouble() : 1)).doubleValue() : parentResult;
    }

    /**
     * 按商品类别的积分规则计算积分
     */
    private static double getPoint(MemberDataBean memberDataBean, List<MemberTypeBean> memberTypeList,
                                   ProductBean productBean, ProductTypeBean productTypeBean, double tempCardPoint, double tempCardRecharge) {
        // Returns units per base times the category's point. The result is 0 when the base is zero
        // or the point type is not 0, 1 or 2, since every caller passes 0 for tempCardRecharge.
        if (productTypeBean.getPointtype() == 1) {//根据预销售单商品金额获取积分
            int pointBase = productTypeBean.getPointbase();
            if (pointBase > 0) {
                tempCardRecharge = CalcUtils.divide(productBean.getFinalPrice(), (double) pointBase);
            }
        } else if (productTypeBean.getPointtype() == 2) {//根据预销售单商品数量获取积分
            int pointBase = productTypeBean.getPointbase();
            if (pointBase > 0) {
                tempCardRecharge = CalcUtils.divide(productBean.getQty(), (double) pointBase);
            }
        } else if (productTypeBean.getPointtype() == 0) {
            // Point type 0 defers to the member-type rule without the multiplier, starting from
            // tempCardPoint, which every caller passes as 0.
            return getMemberTypePoint(memberDataBean, memberTypeList, productBean, tempCardPoint, false);
        }
        return tempCardRecharge > 0 ? CalcUtils.multiply(tempCardRecharge,
                productTypeBean.getPoint()).doubleValue() : 0D;
    }

    /**
     * 获取部分可积分支付的百分比
     */
    public static double getPartInPointRate(List<SalePayWayBean> salePayWayList) {
        // Example: payments of 80 flagged 1 and 20 flagged 0 give 80/100 = 0.8. A null or empty
        // list, or a total of 0, returns 1.
        if (null != salePayWayList && salePayWayList.size() > 0) {
            double totalPayMoney = 0;
            double inPointMoney = 0;
            for (int i = 0; i < salePayWayList.size(); i++) {
                SalePayWayBean payWayBean = salePayWayList.get(i);
                totalPayMoney += payWayBean.getPayamt();
                if (payWayBean.getPointFlag() == 1) {
                    inPointMoney += payWayBean.getPayamt();
                }
            }
            if (totalPayMoney == 0) {
                return 1;
            }
            return inPointMoney / totalPayMoney;
        }
        return 1;
    }

    //手工折扣商品不积极内积分
    private static boolean productBanPoint(ProductBean productBean) {
        String isManualDiscountNotPoint;
        // Only manually discounted lines or special-price flag 7 are checked; a
        // ManualDiscountNotPoint setting of "1" bans them outright.
        if (productBean.isDiscounted() || (productBean.getSpecpriceflag() == 7)) {
            isManualDiscountNotPoint = (String) SharedPreferencesUtils.get("ManualDiscountNotPoint", "0");
            if ("1".equals(isManualDiscountNotPoint)) {
                return true;
            } else {
                // Otherwise ManualDiscountPointPercent is a threshold in percent and the line's
                // rate is scaled by 100. With threshold 80, a rate of 0.75 gives 75 and bans
                // points, while 0.85 still earns.
                isManualDiscountNotPoint = (String) SharedPreferencesUtils.get("ManualDiscountPointPercent", "0");
                if (StringUtils.isNotBlank(isManualDiscountNotPoint)) {
                    try {
                        double d = Double.parseDouble(isManualDiscountNotPoint);
                        if (d > 0) {
                            double rate = 100 * Double.parseDouble(productBean.getRate());
                            if (rate < d) {
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    private static boolean productBanPointbyPromotion(ProductBean productBean) {
        // Special-price flags 1, 2, 4, 5 and 6 lose points only when the SpecialProPoint setting
        // is "1"; the default "0" lets them earn.
        if (productBean.getSpecpriceflag() == 6 || productBean.getSpecpriceflag() == 1 || productBean.getSpecpriceflag() == 2 || productBean.getSpecpriceflag() == 4 || productBean.getSpecpriceflag() == 5) {
            String isSpecialProPoint = (String) SharedPreferencesUtils.get("SpecialProPoint", "0");
            if ("1".equals(isSpecialProPoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取某一商品积分抵扣
     * @param memberTypeBean //会员等级
     * @param productBeans //List<ProductBean>
     * @param waitPayMoney //总金额
     * @param memberDataBean //会员
     */
    public static double[] getProductTypePointExchange(MemberTypeBean memberTypeBean,
                                                       List<ProductBean> productBeans, double waitPayMoney,
                                                       MemberDataBean memberDataBean, List<ProductTypeBean> productTypeBeans, double discountTotalMoney) {
        // results[0] holds the points to spend and results[1] the money they cover; null means
        // nothing can be deducted.
        double[] results = new double[2];
        String usepointlimittype = memberTypeBean.getUsepointlimittype();
        // Both limit fields must be numeric text, or parseDouble throws before any work is done.
        double usepointlimitamt = Double.parseDouble(memberTypeBean.getUsepointlimitamt());
        double usepointlimitset = Double.parseDouble(memberTypeBean.getUsepointlimitset());
        deductibleGoodList =  new ArrayList<>();
        // Limit type "0" leaves the payable amount as is. Type "1" allows a fixed amount per whole
        // step of the discounted total: steps of 100, 10 per step and a total of 350 give 3*10 =
        // 30. Any other type allows a percentage per step, so 5 per step over 3 steps allows 15%
        // of the amount. The int cast drops partial steps.
        if (!"0".equals(usepointlimittype)) {
            if ("1".equals(usepointlimittype)) {
                waitPayMoney = Math.min(usepointlimitset * ((int) (discountTotalMoney / usepointlimitamt)),
                        waitPayMoney);
            } else {
                waitPayMoney = Math.min(
                        (int) (discountTotalMoney / usepointlimitamt) * CalcUtils.multiply((usepointlimitset / 100), waitPayMoney),
                        waitPayMoney);
            }
        }
        // A cap of 0, e.g. from a discounted total below one step, yields null.
        if (waitPayMoney == 0) {
            return null;
        }
        // Keyed by type id, so several lines of one category keep a single entry.
        Map deductibleGoodsExactMap = new HashMap<>(); //精确上架的视为支付积分
        //循环遍历购物车
        if (productTypeBeans != null && productTypeBeans.size() > 0) {
            //该方法视为当前门店为积分抵扣门店
            for (ProductBean productBean : productBeans) {
                for (ProductTypeBean productTypeBean : productTypeBeans) {
                    // Unlike getPoint, this match needs the exact type id, so products with no
                    // exact category contribute nothing.
                    if (productBean.getTypeid().equals(productTypeBean.getTypeid())) {
                        // A category with deduction flag "1" and nonzero point and money rates
                        // adds a line at the category rate. Otherwise the member type's rates,
                        // when both are nonzero, are used. The last argument is points per money
                        // unit: 100 points per 10 money give 10.
                        if ("1".equals(productTypeBean.getUsepointflag()) && isNotEmptyZero(productTypeBean.getUsepoints()) && isNotEmptyZero(productTypeBean.getUsepointtomoney())) {
                            deductibleGoodsExactMap.put(productBean.getTypeid(), productTypeBean);
                            //组成适应上架
                            DeductibleGoodsBean deductibleGoodsBean = new DeductibleGoodsBean(productBean.getFinalPrice(), productTypeBean.getUsepoints(), productTypeBean.getUsepointtomoney(),
                                    CalcUtils.divide(Double.parseDouble(productTypeBean.getUsepoints()), Double.parseDouble(productTypeBean.getUsepointtomoney())));
                            deductibleGoodList.add(deductibleGoodsBean);
                        } else if (isNotEmptyZero(memberTypeBean.getUsepoints() + "") && isNotEmptyZero(memberTypeBean.getUsepointtomoney() + "")) {
                            //精确下架的视为现金消费
                            //组成适应下架
                            DeductibleGoodsBean deductibleGoodsBean = new DeductibleGoodsBean(productBean.getFinalPrice(), memberTypeBean.getUsepoints() + "", memberTypeBean.getUsepointtomoney() + "",
                                    CalcUtils.divide(memberTypeBean.getUsepoints(), memberTypeBean.getUsepointtomoney()));
                            deductibleGoodList.add(deductibleGoodsBean);
                        }
                    }
                }
            }
            //此时可消耗积分最多
            if (deductibleGoodsExactMap.size() > 0) {
                double consumePoint = Integer.MAX_VALUE;
                Iterator iterator = deductibleGoodsExactMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    ProductTypeBean productTypeBean = (ProductTypeBean) ((Map.Entry) iterator.next()).getValue();
                    double exchangemoney = Double.parseDouble(productTypeBean.getUsepointtomoney());
                    double exchangepoint = Double.parseDouble(productTypeBean.getUsepoints());
                    double tmpPoint = (waitPayMoney / exchangemoney) * exchangepoint;
                    consumePoint = Math.min(consumePoint, tmpPoint);
                }
                //排序抵扣
                if (deductibleGoodList.size() > 0) {
                    // Bubble sort ascending by points per money unit, so the lines that cost the
                    // fewest points are deducted first. Entry i is copied into a new bean before
                    // it is overwritten, so its values survive to be written into entry i+1.
                    for (int k = 1; k < deductibleGoodList.size(); k++) {
                        for (int i = 0; i < deductibleGoodList.size() - k; i++) {
                            if (deductibleGoodList.get(i).getExchangepoints() > deductibleGoodList.get(i + 1).getExchangepoints()) {
                                DeductibleGoodsBean deductibleGoodsBean = new DeductibleGoodsBean(deductibleGoodList.get(i).getFinalPrice(), deductibleGoodList.get(i).getUsepoints(), deductibleGoodList
                                        .get(i).getUsepointtomoney(), deductibleGoodList.get(i).getExchangepoints());
                                deductibleGoodList.get(i).setDeductibleGoodsBean(deductibleGoodList.get(i + 1));
                                deductibleGoodList.get(i + 1).setDeductibleGoodsBean(deductibleGoodsBean);
                            }
                        }
                    }
                }
                //排序得到最优抵扣顺序
                double totalWaitPayMoney = waitPayMoney;
                //调换后的所需期待积分
                double tempExchange1 = 0;
                boolean skip = false;
                // Fills the capped amount line by line in sorted order. A line priced below the
                // remaining amount is covered fully, and the first line that isn't takes only what
                // remains and sets skip, which ends the loop on the next pass.
                for (int i = 0; i < deductibleGoodList.size(); i++) {
                    if (totalWaitPayMoney > deductibleGoodList.get(i).getFinalPrice()) {
                        if (skip) {
                            break;
                        }
                        totalWaitPayMoney -= deductibleGoodList.get(i).getFinalPrice();
                        tempExchange1 += CalcUtils.multiplyV2(deductibleGoodList.get(i).getFinalPrice(),
                                deductibleGoodList.get(i).getExchangepoints());
                    } else {
                        if (skip) {
                            break;
                        }
                        tempExchange1 += CalcUtils.multiplyV2(totalWaitPayMoney,
                                deductibleGoodList.get(i).getExchangepoints());
                        skip = true;
                    }
                }
                // If every line was covered with money left, the deductible amount shrinks to the
                // sum of line prices. Example: cap 100 with lines of 30 at 10 points and 50 at 20
                // points need 300 + 1000 = 1300 points and leave 20, so 80 is deductible.
                if (!skip) {
                    waitPayMoney -= totalWaitPayMoney;
                }
                //可用积分不足时按可用积分重新计算抵扣金额
                double nowPoint = memberDataBean.getNowpoint();
                // A member with fewer points spends all of them, and the money is rebuilt from the
                // same sorted lines. Continuing the example with 500 points: the first line costs
                // 300 and covers 30, leaving 200; the second would need 1000, so 200/20 = 10 more
                // gives 40.
                if (nowPoint < tempExchange1) {
                    tempExchange1 = nowPoint;
                    //重置待付款
                    waitPayMoney = 0;
                    double remainPoint = nowPoint;
                    skip = false;
                    for (int i = 0; i < deductibleGoodList.size(); i++) {
                        if (remainPoint > CalcUtils.multiplyV2(deductibleGoodList.get(i).getFinalPrice(),
                                deductibleGoodList.get(i).getExchangepoints())) {
                            if (skip) {
                                break;
                            }
                            waitPayMoney += deductibleGoodList.get(i).getFinalPrice();
                            remainPoint -= CalcUtils.multiplyV2(deductibleGoodList.get(i).getFinalPrice(),
                                    deductibleGoodList.get(i).getExchangepoints());
                        } else {
                            if (skip) {
                                break;
                            }
                            waitPayMoney += CalcUtils.divide(remainPoint, deductibleGoodList.get(i).getExchangepoints());
                            skip = true;
                        }
                    }
                }
                results[0] = CalcUtils.add(0, tempExchange1);
                results[1] = CalcUtils.add(0, waitPayMoney);
                return results;
            } else {
                // No category line qualified, so the whole capped amount uses the member type's
                // rate, and a shortfall scales the money by the share of points held. Example: 100
                // points per 1 money and 20 payable need 2000 points; holding 500 gives
                // 20*500/2000 = 5.
                if (isNotEmptyZero(memberTypeBean.getUsepoints() + "") && isNotEmptyZero(memberTypeBean.getUsepointtomoney() + "")) {
                    double exchangemoney = Double.parseDouble(memberTypeBean.getUsepointtomoney() + "");
                    double exchangepoint = Double.parseDouble(memberTypeBean.getUsepoints() + "");
                    double tmpPoint = (waitPayMoney / exchangemoney) * exchangepoint;
                    if (memberDataBean.getNowpoint() < tmpPoint) {
                        waitPayMoney = waitPayMoney * memberDataBean.getNowpoint() / tmpPoint;
                        tmpPoint = memberDataBean.getNowpoint();
                    }
                    results[0] = CalcUtils.add(0, tmpPoint);
                    results[1] = CalcUtils.add(0, waitPayMoney);
                    return results;
                }
            }
        }
        // Reached with no category list, or when no category qualifies and the member type has no
        // deduction rates.
        return null;
    }


    private static boolean isNotEmptyZero(String value) {
        // Blank text counts as empty; any other text must be numeric or parseDouble throws
        // NumberFormatException.
        return !StringUtils.isBlank(value) && Double.parseDouble(value) != 0;
    }

}
