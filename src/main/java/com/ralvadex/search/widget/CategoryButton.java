package com.ralvadex.search.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A category of a result card's category group (search_card_category).
 */
public class CategoryButton extends AppCompatRadioButton {

    public CategoryButton(Context context) {
        super(context);
    }

    public CategoryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
