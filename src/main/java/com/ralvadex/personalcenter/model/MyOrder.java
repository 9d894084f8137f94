package com.ralvadex.personalcenter.model;

import java.util.ArrayList;

/**
 * The user's orders by state: the unfinished ones and the tabs of all orders.
 */
public class MyOrder {
    public ArrayList<OrderItem> incompleteOrderSort;
    public ArrayList<OrderItem> orderTabs;

    public static class OrderItem {
        public String title;
        public int count;
        public String url;
    }
}
