/*
 * Keeps the coin count in a public field and the records behind a getter; each record holds a
 * title, coin amount and time text.
 */
package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * The user's car coins and their history.
 */
public class CarCoinInfo {
    public int count;
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public static class Record {
        public String title;
        public int coin;
        public String time;
    }
}
