package com.ralvadex.carmodel.utils;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The price rules of the car calculator: purchase tax and its exemptions, the luxury surcharge,
 * monthly loan payments, and the amounts that its tags show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarCostUtilsTest {

    @Test
    public void purchaseTaxIsExemptOnlyForExemptTypesOfRepresentedBrands() {
        assertEquals(10000, CarCostUtils.calcPurchaseTax(113000, "1", true));
        assertEquals(0, CarCostUtils.calcPurchaseTax(113000, "4", true));
        assertEquals(10000, CarCostUtils.calcPurchaseTax(113000, "4", false));
    }

    @Test
    public void totalPurchaseCostAddsFeesAndLuxuryTaxFromItsThreshold() {
        // tax 10000, registration 950 (5 seats), vehicle tax 350 (1.5 L), service 500
        assertEquals(11800, CarCostUtils.calcTotalPurchaseCost(113000, "1", 5, 1.5f, true));
        // exempt type: registration 1100 (7 seats), vehicle tax 400 (2.0 L), service 500, luxury 120000
        assertEquals(122000, CarCostUtils.calcTotalPurchaseCost(1356000, "2", 7, 2.0f, true));
        assertEquals(0, CarCostUtils.calcLuxuryTax(1299999));
    }

    @Test
    public void monthlyPaymentFollowsTheAnnuityOrTheInterestFreeRule() {
        assertEquals(7108, CarCostUtils.calcMonthlyPayment(100000, "20%", "12%", 12));
        assertEquals(6667, CarCostUtils.calcMonthlyPayment(100000, "20%", "0%", 12));
        assertEquals(6667, CarCostUtils.calcMonthlyPayment(100000, "20%", "0.00%", 12));
        assertEquals(0.3d, CarCostUtils.parsePercent("30%"), 1e-9);
        assertEquals(0d, CarCostUtils.parsePercent("30"), 0d);
    }

    @Test
    public void amountsAreReadAndWrittenInTheirUnits() {
        assertEquals(50000, CarCostUtils.parseAmount("5万"));
        assertEquals(3000, CarCostUtils.parseAmount("3千"));
        assertEquals("9千", CarCostUtils.formatWanQian(9999));
    }
}
