package com.ralvadex.libcommon.locate.model;

/**
 * The answer to the common cities request.
 */
public class CommonCityBeanResponse {
}
