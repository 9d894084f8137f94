/*
 * Serializable entry pairing a serial id and name with a rating kept as text.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.io.Serializable;

public class CarScoreItemBean implements Serializable {

    public int serialId;
    public String serialName;
    public String rating;
}
