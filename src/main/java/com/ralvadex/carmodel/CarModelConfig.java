/*
 * Holds two mutable static fields, a label and an enabled flag, shared process-wide.
 */
package com.ralvadex.carmodel;

public class CarModelConfig {
    public static String label;
    public static boolean enabled;
}
