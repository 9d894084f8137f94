/*
 * Holds two public DianPingTest values, dianpingtest and jingpindianpingbang, each made of three
 * strings.
 */
package com.ralvadex.carmodel.bean;

/**
 * 口碑的打分，以及网友的评价
 */

public class KobeiText {

    public static class DianPingTest {
        public String text;
        public String dianpingcontent;
        public String dianpingtext;
    }

    public DianPingTest dianpingtest;
    public DianPingTest jingpindianpingbang;
}
