/*
 * An empty model class with no fields or methods of its own.
 */
package com.ralvadex.personalcenter.model;

public class LocationAreaBean {
}
