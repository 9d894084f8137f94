/*
 * Public-field record for a car-model group: ids, name, logo, counts, letter-index strings and
 * title fields.
 */
package com.ralvadex.msgcenter.model;

public class CarModelGroupModel {

    public String groupId;
    public String groupName;
    public String groupLogo;
    public int userCount;
    public int totalCount;
    public String cookedNumber;
    public String initial;
    public String fullLetter;
    public boolean isTitle;
    public String title;

}
