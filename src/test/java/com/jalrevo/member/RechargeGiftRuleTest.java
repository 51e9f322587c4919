/*
 * Tests PriceCashUtils.getSendPrice, which picks the gift rule for a recharge amount. It receives
 * a list of rules and the amount, and returns the matching rule that gives the most, or null when
 * none applies. A rule applies only when the amount lies in its money range, the current time lies
 * within its dates, and its store list covers the store.
 */
package com.jalrevo.member;

import static org.junit.Assert.*;

import com.jalrevo.AppTestRunner;
import com.jalrevo.bean.RechargeSendBean;
import com.jalrevo.util.PriceCashUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The recharge-gift rule a recharge prints from: the rule that fits the amount and gives most. */
@RunWith(AppTestRunner.class)
public class RechargeGiftRuleTest {

    /**
     * Builds a rule with open dates and store list "0"; type 1 is a fixed gift and type 2 a
     * percentage, as the cases below show.
     */
    private static RechargeSendBean rule(int id, double from, double to, int type, double set) {
        RechargeSendBean rule = new RechargeSendBean();
        rule.setId(id);
        rule.setFrommoney(from);
        rule.setTomoney(to);
        rule.setRechargetype(type);
        rule.setRechargeset(set);
        rule.setBsidname("0");
        rule.setBegintime("2024-01-01 00:00:00");
        rule.setEndtime("2099-12-31 23:59:59");
        return rule;
    }

    @Test
    public void theFittingRuleWithTheLargestGiftIsChosen() {
        RechargeSendBean fixed = rule(1, 100, 1000, 1, 15);
        RechargeSendBean percent = rule(2, 100, 1000, 2, 10);
        // Starting at 1000.01 keeps this rule from overlapping the 100 to 1000 range.
        RechargeSendBean big = rule(3, 1000.01, 5000, 1, 500);
        // 10 % of 200 is 20, more than the fixed 15
        assertSame(percent, PriceCashUtils.getSendPrice(Arrays.asList(fixed, percent, big), 200));
        // 10 % of 120 is 12, less than the fixed 15
        assertSame(fixed, PriceCashUtils.getSendPrice(Arrays.asList(fixed, percent, big), 120));
        // 99.99 lies below every range, so no rule fits.
        assertNull(PriceCashUtils.getSendPrice(Arrays.asList(fixed, percent, big), 99.99));
    }

    @Test
    public void aRuleOutsideItsDatesOrForAnotherStoreGivesNothing() {
        RechargeSendBean over = rule(1, 100, 1000, 1, 15);
        // Moving the end time earlier closes this rule's dates, while the other rule keeps open
        // dates but lists other stores, so neither gives a gift.
        over.setEndtime("2024-12-31 23:59:59");
        RechargeSendBean elsewhere = rule(2, 100, 1000, 1, 15);
        elsewhere.setBsidname("998,999");
        assertNull(PriceCashUtils.getSendPrice(Arrays.asList(over, elsewhere), 200));
    }
}
