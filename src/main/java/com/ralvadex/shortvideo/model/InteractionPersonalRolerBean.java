/*
 * Empty Serializable type, used as the roles field of InteractionPersonalUserBean.
 */
package com.ralvadex.shortvideo.model;

import java.io.Serializable;

public class InteractionPersonalRolerBean implements Serializable{
}
