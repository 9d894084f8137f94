/*
 * Parsed push payload: an aps block with a sound and an alert title, body and subtitle, and an
 * extra block with a show type and schema URL.
 */
package com.ralvadex.news.model;

public class PushSpy {
    public ApsBean aps;
    public ExtraBean extra;

    public static class ApsBean {
        public String sound;
        public AlertBean alert;

        public static class AlertBean {
            public String title;
            public String body;
            public String subtitle;
        }
    }

    public static class ExtraBean {
        public String showtype;
        public String schemaurl;
    }
}
