package com.drarono.viewmodel.carmodel.model;

/**
 * A serial as the car model picker hands it back (as JSON): its id and name.
 */
public class SerialBean {
    private String serialId;
    private String serialName;

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }
}
