/*
 * Contract for a title holder with current and default titles and a selectable flag.
 */
package com.ralvadex.carmodel.widget.introduce;

public interface IntroduceSource {
    void setCurrentTitle(String curTitle);

    void setDefaultTitle(String title);

    String getCurrentTitle();

    boolean isSelectable();
}
