/*
 * Checks the static label helpers directly, with no Android runtime: sale status to price label,
 * price text to its unit, and connection code to media display mode.
 */
package com.ralvadex.carmodel.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Price labels by sale status and the media mode by connection, as the car lists use them.
 */
public class CarModelLabelsTest {

    @Test
    public void priceLabelFollowsTheSaleStatus() {
        assertEquals("指导价", SaleStatusFormatter.getPriceLabel("1"));
        // Status strings are trimmed. The int overload format gives the same label, and null falls
        // back to the guide price label.
        assertEquals("预售价", SaleStatusFormatter.getPriceLabel(" 2 "));
        assertEquals("预售价", SaleStatusFormatter.format(2));
        assertEquals("指导价", SaleStatusFormatter.getPriceDesc((String) null));
        assertEquals("停售前指导价", SaleStatusFormatter.getStopSalePriceLabel("4"));
        assertEquals("停售前指导价", SaleStatusFormatter.getStopSalePriceLabel(8));
        // A status without a stop-sale label keeps the plain guide price label.
        assertEquals("指导价", SaleStatusFormatter.getStopSalePriceLabel("1"));
    }

    @Test
    public void pricesGetTheirUnitOnce() {
        assertEquals("12.98-20.98万", SaleStatusFormatter.formatPrice(null, "12.98-20.98"));
        // The unit is appended only when it is missing, and a blank price shows 暂无.
        assertEquals("9.9万", SaleStatusFormatter.formatPrice(null, "9.9万"));
        assertEquals("暂无", SaleStatusFormatter.formatPrice(null, " "));
    }

    @Test
    public void videosPlayByThemselvesOnlyOnWifi() {
        assertEquals(DisplayModeUtils.MODE_AUTO_PLAY, DisplayModeUtils.toDisplayMode(3));
        assertEquals(DisplayModeUtils.MODE_MOBILE, DisplayModeUtils.toDisplayMode(5));
        assertEquals(DisplayModeUtils.MODE_OFFLINE, DisplayModeUtils.toDisplayMode(0));
    }
}
