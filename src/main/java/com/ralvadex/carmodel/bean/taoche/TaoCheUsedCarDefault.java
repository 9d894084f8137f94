/*
 * Holds one shared image URL in a static, non-final field.
 */
package com.ralvadex.carmodel.bean.taoche;

/**
 * 淘车车源的默认图
 */
public class TaoCheUsedCarDefault {
    public static String defaultImageUrl = "https://img.carpics.example/autoalbum/covers/car_1.png";
}
