/*
 * Serializable holder of a count and an ArrayList of CarScoreItemBean; the count is its own field,
 * not computed from the list.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.io.Serializable;
import java.util.ArrayList;

public class CarScoreBean implements Serializable {

    public int serialCount;
    public ArrayList<CarScoreItemBean> serialList;
}
