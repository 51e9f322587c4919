/*
 * Plain JUnit tests of the checkout's money and points rules, calling the retail utility classes
 * directly on beans built in the test. line builds a cart line whose unit price is its final price
 * over its quantity, and category builds a category that takes points pay at a given
 * points-per-yuan rate. Each test builds its inputs, calls one static utility, and checks the
 * returned numbers or the changed beans.
 */
package com.jalrevo.retail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.retail.util.FullXChooseXUtils;
import com.jalrevo.retail.util.GetProductPointUtils;
import com.jalrevo.retail.util.HandRoundMoneyUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Rounding and points rules of the checkout that need no Android (plain JUnit). */
public class CheckoutRulesTest {

    /** Item-mode wipe: the settlement spreads the wiped amount over the lines it sends. */
    @Test
    public void aWipedAmountIsSpreadSoTheLinesAddUpToTheNewTotal() {
        // The lines add up to 33.33 + 33.33 + 33.34 = 100.
        List<ProductBean> lines = Arrays.asList(line("01", 33.33, 1), line("01", 33.33, 1), line("01", 33.34, 1));
        // A wipe of 0.01 is taken off the 100 total, so the lines must add up to 99.99. Each line
        // must keep its final price equal to unit price times quantity.
        HandRoundMoneyUtils.getNewPrices(0.01, 100, lines);
        double sum = 0;
        for (ProductBean line : lines) {
            sum += line.getFinalPrice();
            assertEquals(line.getFinalPrice(), line.getUnitPrice() * line.getQty(), 0.001);
        }
        assertEquals(99.99, sum, 0.0001);
    }

    /**
     * Points pay: the categories that cost fewest points per yuan are used first, and a member short
     * of points gets only what the points cover.
     */
    @Test
    public void pointsPayUsesTheCheapestCategoryFirstAndStopsAtTheMembersPoints() {
        MemberTypeBean type = typeWithoutPointLimits();
        MemberDataBean member = new MemberDataBean();
        member.setNowpoint(300);
        List<ProductBean> cart = Arrays.asList(line("02", 50, 1), line("01", 20, 1));
        List<ProductTypeBean> types = Arrays.asList(category("01", "10"), category("02", "20"));

        // 30 due: 20 of category 01 at 10 points a yuan and 10 of 02 at 20 points cost 400; the
        // member's 300 cover the 20 (200 points) and 100 / 20 = 5 more.
        double[] used = GetProductPointUtils.getProductTypePointExchange(type, cart, 30, member, types, 70);
        // Result [0] is the points used and [1] the money they cover: 300 points, and 20 + 5 = 25
        // yuan.
        assertArrayEquals(new double[] {300, 25}, used, 0.001);
    }

    /** A member type that sets no limit on paying with points. */
    private static MemberTypeBean typeWithoutPointLimits() {
        MemberTypeBean type = new MemberTypeBean();
        // Zero limit type, amount and setting, so no limit stops the member's points being used.
        type.setUsepointlimittype("0");
        type.setUsepointlimitamt("0");
        type.setUsepointlimitset("0");
        return type;
    }

    /** Points pay: a line whose category has no points rule is left to be paid in money. */
    @Test
    public void pointsPayDeductsOnlyTheMoneyOfTheLinesItCovers() {
        MemberTypeBean type = typeWithoutPointLimits();
        MemberDataBean member = new MemberDataBean();
        member.setNowpoint(1000);
        List<ProductBean> cart = Arrays.asList(line("01", 20, 1), line("03", 50, 1));
        double[] used = GetProductPointUtils.getProductTypePointExchange(type, cart, 70, member,
                Arrays.asList(category("01", "10")), 70);
        // Only the category 01 line is covered: 20 yuan at 10 points a yuan is 200 points. The
        // 50-yuan line of category 03, which has no rule, stays as money, and the member's 1000
        // points are not the limit.
        assertArrayEquals(new double[] {200, 20}, used, 0.001);
    }

    /** Choose X for a price: when the chosen units do not reach the deal's price, the line keeps all its units. */
    @Test
    public void aChooseXDealNotReachedLeavesTheLineWhole() {
        ProductBean deal = new ProductBean();
        deal.setType(3);
        deal.setLimitnum(2);
        deal.setDcprice(30);
        // From line(), 5 units at a total of 10 give a unit price of 2, so the deal's limit of 2
        // units comes to 4, below its price of 30.
        ProductBean apples = line("01", 10, 5);
        apples.setProductid("P1");
        apples.setPromotionflag(1);
        apples.setCanFlag(true);
        FullXChooseXUtils.getReducePromotionList(Arrays.asList(deal), Arrays.asList(apples));
        // The line keeps its 5 units and its final price of 10.
        assertEquals(5, apples.getQty(), 0.001);
        assertEquals(10, apples.getFinalPrice(), 0.001);
    }

    /** Only the share paid with pay ways that earn points earns points. */
    @Test
    public void onlyThePartPaidWithPointEarningPayWaysEarnsPoints() {
        SalePayWayBean cash = new SalePayWayBean();
        cash.setPayamt(6);
        cash.setPointFlag(1);
        SalePayWayBean coupon = new SalePayWayBean();
        coupon.setPayamt(4);
        // Only cash has the point flag, so the earning share is 6 / (6 + 4) = 0.6.
        assertEquals(0.6, GetProductPointUtils.getPartInPointRate(Arrays.asList(cash, coupon)), 0.0001);
    }

    private static ProductBean line(String typeid, double finalPrice, double qty) {
        ProductBean product = new ProductBean();
        product.setTypeid(typeid);
        product.setFinalPrice(finalPrice);
        // The unit price is derived from the total, so qty must not be 0; for example 50 over 1
        // gives 50, and 10 over 5 gives 2.
        product.setUnitPrice(finalPrice / qty);
        product.setQty(qty);
        return product;
    }

    private static ProductTypeBean category(String typeid, String pointsPerYuan) {
        ProductTypeBean type = new ProductTypeBean();
        type.setTypeid(typeid);
        type.setUsepointflag("1");
        // pointsPerYuan is the number of points one yuan costs; for example "10" means 200 points
        // for a 20-yuan line.
        type.setUsepoints(pointsPerYuan);
        type.setUsepointtomoney("1");
        return type;
    }
}
