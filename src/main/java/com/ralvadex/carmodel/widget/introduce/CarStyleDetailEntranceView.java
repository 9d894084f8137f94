/*
 * Builds one card from the shared entrance layout and fills it from a CardsBean. The constructor
 * inflates the layout and finds the two text views once, so bindCards can be called again for each
 * new card.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.utils.StringUtils;

/**
 * One entrance card of a style's head: its value large, its title under it, drawn like the
 * series' entrance cards.
 */
public class CarStyleDetailEntranceView extends FrameLayout {
    private final TextView valueView;
    private final TextView titleView;

    public CarStyleDetailEntranceView(@NonNull Context context) {
        super(context);
        // Inflating with this as the root attaches the layout inside the frame, so the lookups
        // below search the inflated views.
        inflate(context, R.layout.carmodel_view_introduce_entrance_view, this);
        // The value goes into the layout's title slot and the card's title into its content slot,
        // which puts the value on top.
        valueView = (TextView) findViewById(R.id.carmodel_title);
        titleView = (TextView) findViewById(R.id.carmodel_content);
        // The layout's right tip is hidden here for every card, and bindCards never shows it
        // again.
        findViewById(R.id.carmodel_right_tip).setVisibility(GONE);
    }

    public void bindCards(String tag, CarStyleDetailHeadBean.CardsBean card) {
        valueView.setText(StringUtils.nullToEmpty(card.getValue()));
        titleView.setText(StringUtils.nullToEmpty(card.getTitle()));
    }
}
