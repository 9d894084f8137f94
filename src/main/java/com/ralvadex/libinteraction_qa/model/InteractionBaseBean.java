/*
 * Empty serializable base that the Interaction ask, attention and reply beans in this package
 * extend.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class InteractionBaseBean implements Serializable {
}
