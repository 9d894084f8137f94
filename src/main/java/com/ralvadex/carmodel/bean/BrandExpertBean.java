/*
 * Holds a brand expert's profile: user and brand ids, name, image, slogan, title, two schema
 * strings and a use flag. Each String getter and setter replaces null with "", so a field read
 * after setUserSchema(null) is "" and callers can, for example, test the schemas with isEmpty()
 * without a null check.
 */
package com.ralvadex.carmodel.bean;

public class BrandExpertBean {

    private String userId;
    private String brandId;
    private String name;
    private String image;
    private String slogan;
    private String expertTitle;
    private String userSchema;
    private String consultSchema;
    /**
     * Defaults to false; the getter is isUse and the setter is setUse, following the boolean bean
     * naming.
     */
    private boolean isUse;

    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean use) {
        isUse = use;
    }

    /**
     * Returns "" even when the field was filled without the setter and is still null.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId == null ? "" : brandId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image == null ? "" : image;
    }

    public String getSlogan() {
        return slogan == null ? "" : slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan == null ? "" : slogan;
    }

    public String getExpertTitle() {
        return expertTitle == null ? "" : expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle == null ? "" : expertTitle;
    }

    public String getUserSchema() {
        return userSchema == null ? "" : userSchema;
    }

    public void setUserSchema(String userSchema) {
        this.userSchema = userSchema == null ? "" : userSchema;
    }

    public String getConsultSchema() {
        return consultSchema == null ? "" : consultSchema;
    }

    public void setConsultSchema(String consultSchema) {
        this.consultSchema = consultSchema == null ? "" : consultSchema;
    }

}
