/*
 * Holds two DianPingTest blocks, each an instance of a nested static class with three text fields.
 */
package com.ralvadex.interaction_evaluation.bean;

/**
 * 接口数据 口碑文描
 */

public class KobeiText {
    public DianPingTest jingpindianpingbang;
    public DianPingTest dianpingtest;

    public static class DianPingTest{

        public String dianpingcontent;
        public String text;
        public String dianpingtext;

    }

}
