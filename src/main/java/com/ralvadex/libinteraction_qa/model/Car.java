/*
 * Serializable car description with string ids and names for the car, its serial and its master, a
 * year and an image, plus one int size field.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class Car implements Serializable{

    public String carId;
    public String carName;
    public String carYear;
    public String serialId;
    public String serialName;
    public int size;
    public String whiteImg;
    public String masterId;
    public String masterName;
}
