package com.ralvadex.carmodel.bean;

/**
 * An imported car.
 */
public class ImportCarBean {
}
