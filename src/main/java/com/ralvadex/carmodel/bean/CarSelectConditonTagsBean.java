/*
 * Adds no members; it extends the cardao CarTag, not this package's CarTag.
 */
package com.ralvadex.carmodel.bean;

public class CarSelectConditonTagsBean extends com.ralvadex.cardao.bean.CarTag {
}
