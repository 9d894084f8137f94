/*
 * Gathers an introduction, its price lists and a DiscussBeen into one holder.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class CarSummarizeInfoAll {


    public CarSummarizeIntroduce mCarSummarizeIntroduce;
    public List<CarPriceList> carPriceLists;
    public DiscussBeen mDiscussBeen;
}
