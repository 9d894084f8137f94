/*
 * Holds one collected log record: request details, device and user identifiers, error code,
 * message and byte counts. toString writes it by hand as a JSON object string. Instances are
 * reused through a bounded static pool: obtain takes a pooled bean or makes a new one, and recycle
 * wipes it with clean and offers it back. formatTime renders a millisecond timestamp as local
 * date-time text using a per-instance formatter.
 */
package com.selnotec.framework.starbucks.collection;

import java.text.SimpleDateFormat;
import java.util.concurrent.LinkedBlockingQueue;

public class CoffeeBean {

    private static final int MAX_POOL_SIZE = 20;
    /**
     * Holds at most 20 idle beans. LinkedBlockingQueue is thread-safe, so obtain and recycle need
     * no extra locking.
     */
    private static final LinkedBlockingQueue<CoffeeBean> sPool = new LinkedBlockingQueue<>(MAX_POOL_SIZE);

    public String uidl;
    public String mdl;
    public String reqhdr;
    public String reqpara;
    public String rpshdr;
    public String nt;
    public String reqid;
    // 客户端id
    public String dvid;
    public String itime;
    public String uri;
    public String method;
    // 客户端码
    public String appver;
    // 客户端操作系统
    public String osl;
    public String osvl;
    // host
    public String hst;
    public String lgtp;
    /**
     * ercd is "0" both on construction and after clean, so toString writes it unless a caller sets
     * it to null.
     */
    public String ercd = "0";
    public String msg;
    public String ltilng;
    public String dur;
    public String ltype;

    /**
     * The byte counts stay 0 unless set and are written by toString in every case.
     */
    public long inbyte;
    public long outbyte;

    public String lgout;
    // 当前用户
    public String cyu;
    // 此次app活跃的user
    public String cya;

    /**
     * SimpleDateFormat is not thread-safe, so each bean owns its own instance, using the default
     * locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * A new bean starts with ntst null, so toString omits it. clean sets it to "-1", so a recycled
     * bean writes "-1" until the field is reassigned.
     */
    public String ntst;

    public static CoffeeBean obtain() {
        // poll returns null instead of blocking when the pool is empty, and that leads to a fresh
        // allocation.
        CoffeeBean inst = sPool.poll();
        if (inst == null) {
            return new CoffeeBean();
        }
        return inst;
    }

    /**
     * After this call the caller must stop using the object, because the next obtain may hand it
     * out again.
     */
    public void recycle() {
        // Wiping before offering means a pooled bean never carries values from its previous use.
        clean();
        // offer returns false when 20 beans are already pooled; the bean is then simply dropped.
        sPool.offer(this);
    }

    public void clean() {
        uidl = null;
        mdl = null;
        reqhdr = null;
        reqpara = null;
        rpshdr = null;
        nt = null;
        reqid = null;
        dvid = null;
        itime = null;
        uri = null;
        method = null;
        appver = null;
        osl = null;
        osvl = null;
        hst = null;
        lgtp = null;
        ercd = "0";
        msg = null;
        ltilng = null;
        dur = null;
        ltype = null;

        inbyte = 0L;
        outbyte = 0L;

        lgout = null;
        cyu = null;
        cya = null;
        ntst = "-1";
    }

    @Override
    public String toString() {
        try {
            // Fields are appended in a fixed order. Each field after uidl starts with its own
            // comma, and null string fields are skipped.
            StringBuilder buf = new StringBuilder();
            buf.append("{");
            if (uidl != null) {
                buf.append("\"uidl\":\"");
                buf.append(uidl);
                buf.append('\"');
            }
            if (mdl != null) {
                buf.append(",\"mdl\":\"");
                buf.append(mdl);
                buf.append('\"');
            }
            if (reqhdr != null) {
                buf.append(",\"reqhdr\":\"");
                buf.append(reqhdr);
                buf.append('\"');
            }
            if (reqpara != null) {
                // reqpara alone goes through toJsonString, which adds its own quotes and escapes.
                // The other strings are put inside quotes as they are.
                buf.append(",\"reqpara\":");
                buf.append(toJsonString(reqpara));
            }
            if (rpshdr != null) {
                buf.append(",\"rpshdr\":\"");
                buf.append(rpshdr);
                buf.append('\"');
            }
            if (nt != null) {
                buf.append(",\"nt\":\"");
                buf.append(nt);
                buf.append('\"');
            }
            if (reqid != null) {
                buf.append(",\"reqid\":\"");
                buf.append(reqid);
                buf.append('\"');
            }
            if (dvid != null) {
                buf.append(",\"dvid\":\"");
                buf.append(dvid);
                buf.append('\"');
            }
            if (itime != null) {
                buf.append(",\"itime\":\"");
                buf.append(itime);
                buf.append('\"');
            }
            if (uri != null) {
                buf.append(",\"uri\":\"");
                buf.append(uri);
                buf.append('\"');
            }
            if (method != null) {
                buf.append(",\"method\":\"");
                buf.append(method);
                buf.append('\"');
            }
            if (appver != null) {
                buf.append(",\"appver\":\"");
                buf.append(appver);
                buf.append('\"');
            }
            if (osl != null) {
                buf.append(",\"osl\":\"");
                buf.append(osl);
                buf.append('\"');
            }
            if (osvl != null) {
                buf.append(",\"osvl\":\"");
                buf.append(osvl);
                buf.append('\"');
            }
            if (hst != null) {
                buf.append(",\"hst\":\"");
                buf.append(hst);
                buf.append('\"');
            }
            if (lgtp != null) {
                buf.append(",\"lgtp\":\"");
                buf.append(lgtp);
                buf.append('\"');
            }
            if (ercd != null) {
                buf.append(",\"ercd\":\"");
                buf.append(ercd);
                buf.append('\"');
            }
            if (ltilng != null) {
                buf.append(",\"ltilng\":\"");
                buf.append(ltilng);
                buf.append('\"');
            }
            if (dur != null) {
                buf.append(",\"dur\":\"");
                buf.append(dur);
                buf.append('\"');
            }
            if (msg != null) {
                buf.append(",\"msg\":\"");
                // Double quotes in msg, and in lgout below, are removed rather than escaped; for
                // example, say "hi" becomes say hi.
                buf.append(msg.replaceAll("\"", ""));
                buf.append('\"');
            }
            if (lgout != null) {
                buf.append(",\"lgout\":\"");
                buf.append(lgout.replaceAll("\"", ""));
                buf.append('\"');
            }
            if (cyu != null) {
                buf.append(",\"cyu\":\"");
                buf.append(cyu);
                buf.append('\"');
            }
            if (cya != null) {
                buf.append(",\"cya\":\"");
                buf.append(cya);
                buf.append('\"');
            }
            if (ntst != null) {
                buf.append(",\"ntst\":\"");
                buf.append(ntst);
                buf.append('\"');
            }
            // These three entries are always written. A null ltype appears as the text null inside
            // quotes: "ltype":"null".
            buf.append(",\"inbyte\":\"").append(inbyte).append('\"');
            buf.append(",\"outbyte\":\"").append(outbyte).append('\"');
            buf.append(",\"ltype\":\"").append(ltype).append('\"');
            buf.append('}');
            return buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "{\"err\": \"tostring\"}";
        }
    }

    private String toJsonString(String str) {
        StringBuilder builder = new StringBuilder();
        builder.append("\"");
        int len = str.length();
        for (int i = 0; i < len; ++i) {
            char c = str.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                case '/':
                    builder.append('\\');
                    builder.append(c);
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                default:
                    // 0x1f is the last control character, so anything above it, including
                    // non-ASCII text, is copied unchanged; anything at or below it gets a
                    // four-digit hex escape.
                    if (c > 0x1f) {
                        builder.append(c);
                    } else {
                        builder.append(String.format("\\u%04x", (int) c));
                    }
                    break;
            }
        }
        builder.append("\"");
        return builder.toString();
    }

    public String formatTime(long startTime) {
        // Zero or negative timestamps return a fixed placeholder string instead of formatting the
        // epoch.
        if (startTime <= 0) {
            return "2000 00:00:00";
        }
        // format(Object) accepts a Number as milliseconds since the epoch, hence the boxing.
        return dateFormat.format(Long.valueOf(startTime));
    }
}
