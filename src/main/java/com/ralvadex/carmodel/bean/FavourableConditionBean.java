/*
 * Lists of premise and collocation strings plus one other-favor text.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class FavourableConditionBean {
    public List<String> preferentialPremises;
    public String otherFavor;
    public List<String> collocationConsumption;
}
