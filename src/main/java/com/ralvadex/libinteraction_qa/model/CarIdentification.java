/*
 * Serializable car record with int version and state codes, description and extra-info strings,
 * and a nested DefaultCar.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class CarIdentification implements Serializable {

    public int extendVersion;
    public DefaultCar defaultcar;
    public String description;
    public String extendInfo;
    public int state;
}
