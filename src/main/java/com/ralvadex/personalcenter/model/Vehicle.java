/*
 * Declares an empty model class holding no fields or methods.
 */
package com.ralvadex.personalcenter.model;

public class Vehicle {
}
