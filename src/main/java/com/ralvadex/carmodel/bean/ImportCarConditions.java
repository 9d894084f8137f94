package com.ralvadex.carmodel.bean;

/**
 * The filters of imported cars.
 */
public class ImportCarConditions {
}
