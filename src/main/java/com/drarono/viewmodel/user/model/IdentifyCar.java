package com.drarono.viewmodel.user.model;

import java.io.Serializable;

/**
 * The car that a user's identification names: its brand (whose logo is shown) and serial.
 */
public class IdentifyCar implements Serializable {
    public int masterbrandid;
    public String serialname;
}
