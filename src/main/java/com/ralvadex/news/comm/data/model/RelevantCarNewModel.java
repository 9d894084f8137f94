package com.ralvadex.news.comm.data.model;

import android.text.TextUtils;

/**
 * A car series related to a live show, as the live room lists it: name, white background picture,
 * prices, the schema that opens its price inquiry, and the market tag (new or ranked).
 */
public class RelevantCarNewModel {
    public int serialId;
    public String serialName;
    public String whiteImg;
    public String referPrice;
    /**
     * The price drop, in 10,000 yuan.
     */
    public String downPrice;
    public String schema;
    public CarMarketBean carMarket;

    /**
     * Adds the live show's dealer to the inquiry schema as its dealerid parameter, so that the
     * inquiry goes to that dealer. A car without a schema is left as it is.
     */
    public void appendDealerIdAfterSchema(int dealerId) {
        if (TextUtils.isEmpty(schema)) {
            return;
        }
        schema = schema + (schema.contains("?") ? "&" : "?") + "dealerid=" + dealerId;
    }

    /**
     * The market tag: type 1 a red tag, type 2 a blue one, value its text.
     */
    public static class CarMarketBean {
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
