/*
 * Plain field holder whose dvtype, ua and os start with fixed string defaults, while pids and
 * adsize start null.
 */
package com.ralvadex.shortvideo.model;

import java.util.List;

/**
 * Used to transfer ad request parameters.
 */
public class VideoAdParam {
    public String appver;
    public String dvid;
    public String dvtype = "1";
    public String ip;
    public String key;
    public String ua = "android";
    public String os = "2";
    public String nettype;
    public String pubid;
    public List<String> pids;
    public List<Adsize> adsize;
    public String res;
    public String token;

    /**
     * Inner non-static class, so creating an Adsize needs an enclosing VideoAdParam instance.
     */
    public class Adsize{
        public String pid;
        public String adw;
        public String adh;
        public String brandId;
        public String modelId;
        public String areaId;

    }
}
