/*
 * Color option with an id, a name, an RGB string, an integer tag and a selection flag.
 */
package com.ralvadex.carmodel.bean;

public class ColorTagBean {
	public String colorId;
	public String colorName;
	public String colorRgb;
	public boolean isSelected;
	public int tag;

    /**
     * The constructor leaves isSelected false, so selection must be set afterwards through the
     * public field.
     */
    public ColorTagBean(String colorId, String colorName, String colorRgb, int tag) {
        this.colorId = colorId;
        this.colorName = colorName;
        this.colorRgb = colorRgb;
        this.tag = tag;
    }
}
