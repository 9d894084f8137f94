package com.ralvadex.carmodel.bean;

/**
 * A series of imported cars.
 */
public class ImportSerialBean {
}
