/*
 * Serializable default car with lower-case field names: ids and names for the car, its serial and
 * its master brand, all strings.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class DefaultCar implements Serializable {

    public String carid;
    public String carname;
    public String serialname;
    public String masterbrandid;
    public String masterbrandname;
    public String serialid;
}
