/*
 * Checks the three amount-rounding helpers at two decimal places: half up, down, and towards
 * positive infinity.
 */
package com.jalrevo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Amount rounding that tickets and totals rest on. */
@RunWith(RobolectricTestRunner.class)
public class GetNorNumTest {

    @Test
    public void roundsHalfUpFromTheDecimalValueNotTheBinaryOne() {
        // 2.675 is stored just below itself, so half-up on the binary value would give 2.67.
        assertEquals(2.68, GetNorNum.getNormalAmount(2.675, 2), 0);
        assertEquals(2.67, GetNorNum.getNormalAmountDown(2.679, 2), 0);
        assertEquals(-1.23, GetNorNum.getNormalAmountCeiling(-1.239, 2), 0);
    }
}
