/*
 * Four string lists, good and bad points for body space and for dynamics; none is initialised, so
 * each may be null.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class GoodBadBeen {
    public List<String> bodySpaceGood;
    public List<String> bodySpaceBad;
    public List<String> dynamicGood;
    public List<String> dynamicBad;
}
