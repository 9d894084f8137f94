/*
 * Mutable holder pairing a tab's display title and type key with its fragment. IntroduceTabFactory
 * fills it, and lists of these items drive title extraction and activation by position.
 */
package com.ralvadex.carmodel.widget.introduce;

import com.ralvadex.carmodel.view.fragment.CarModelIntroduceBaseFragment;

public class IntroduceTabItem {
    private String title;
    private String type;
    private CarModelIntroduceBaseFragment fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CarModelIntroduceBaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(CarModelIntroduceBaseFragment fragment) {
        this.fragment = fragment;
    }
}
