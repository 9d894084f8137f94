/*
 * Serializable pair of an int type code and a string value.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

/**
 * 车定义
 */
public class CarMarket implements Serializable {

    public int type;
    public String value;
}
