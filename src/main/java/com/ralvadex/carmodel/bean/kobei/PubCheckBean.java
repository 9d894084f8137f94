package com.ralvadex.carmodel.bean.kobei;

/**
 * Fields left unset stay 0, and a carType of 0 means after the test drive.
 */
public class PubCheckBean {
    public int canPub;
    public int reviewType;  //1首发  2追加
    public long firstReviewId;
    public int carType;  //0试驾后 1试驾前
}
