/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.ralvadex.carmodel.bean.event;

public class CarModelCityChangeEvent {
}
