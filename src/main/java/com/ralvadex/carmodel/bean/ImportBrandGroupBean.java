package com.ralvadex.carmodel.bean;

/**
 * A group of brands of imported cars.
 */
public class ImportBrandGroupBean {
}
