/*
 * Serializable holder of a phone number, description and seller id.
 */
package com.ralvadex.shortvideo.model;

import java.io.Serializable;

/**
 * 经销商电话，描述
 */

public class VideoPhoneBean implements Serializable {
    public String phone;
    public String description;
    public String sellerId;
}
