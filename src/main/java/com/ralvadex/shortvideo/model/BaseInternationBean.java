/*
 * Empty Serializable base; the Priase beans extend it and so become Serializable.
 */
package com.ralvadex.shortvideo.model;

import java.io.Serializable;

public class BaseInternationBean implements Serializable {
}
