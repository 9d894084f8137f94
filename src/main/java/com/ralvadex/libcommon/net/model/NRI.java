package com.ralvadex.libcommon.net.model;

import java.io.Serializable;

/**
 * Base of the data objects that the answers of posting actions carry (a comment, a follow, a
 * published post). It holds no field of its own; each answer adds its own.
 */
public class NRI implements Serializable {
}
