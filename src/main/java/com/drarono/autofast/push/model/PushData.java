package com.drarono.autofast.push.model;

/**
 * A push message as JSON: {"extra": {"schemaurl": ..., "showtype": ...}}; schemaurl is the page
 * that the click opens.
 */
public class PushData {
    private Extra extra;

    public Extra getExtra() {
        return extra;
    }

    public static class Extra {
        private String schemaurl;
        private String showtype;

        public String getSchemaurl() {
            return schemaurl;
        }

        public String getShowtype() {
            return showtype;
        }
    }
}
