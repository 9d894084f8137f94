/*
 * Non-serializable car holder with an int id, a name and an int status.
 */
package com.ralvadex.libinteraction_qa.model;

public class FirstCarBean {
    public int carId;
    public String carName;
    public int status;
}
