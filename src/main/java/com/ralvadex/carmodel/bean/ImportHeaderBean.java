package com.ralvadex.carmodel.bean;

/**
 * The head of the imported cars page.
 */
public class ImportHeaderBean {
}
