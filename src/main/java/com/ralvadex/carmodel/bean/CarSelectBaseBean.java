/*
 * Empty Serializable base class, so every bean extending it can be serialized.
 */
package com.ralvadex.carmodel.bean;

import java.io.Serializable;

public class CarSelectBaseBean implements Serializable {
}
