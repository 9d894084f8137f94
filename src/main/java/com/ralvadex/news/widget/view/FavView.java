/*
 * A text button that shows and toggles the follow state of one car series. setState stores the
 * state, treating null as not followed, and redraws the text, colour and selected flag. A click
 * flips the state through setState, then sends a click event with the new state's title, the
 * region from setFavCrgn and the series id.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.ralvadex.news.analytics.EventParamsBuilder;

/**
 * The follow button of a car series card: a tap switches between following and not following
 * the series, and the click is counted under the region set with setFavCrgn.
 */
public class FavView extends AppCompatTextView implements View.OnClickListener {

    public enum State {
        STATE_NON_FAV,
        STATE_FAVED
    }

    /**
     * Starts unfollowed; setState keeps it non-null.
     */
    private State state = State.STATE_NON_FAV;
    private int seriesId;
    private String favCrgn;

    public FavView(Context context) {
        this(context, null);
    }

    public FavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
        showState();
    }

    /**
     * Read only when a click is reported.
     */
    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setFavCrgn(String favCrgn) {
        this.favCrgn = favCrgn;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state == null ? State.STATE_NON_FAV : state;
        showState();
    }

    private void showState() {
        boolean faved = state == State.STATE_FAVED;
        setText(faved ? "Following" : "+ Follow");
        setTextColor(faved ? Color.parseColor("#999999") : Color.parseColor("#3377FF"));
        setSelected(faved);
    }

    @Override
    public void onClick(View v) {
        // The state flips before the event is built, so the title reports the state after the tap:
        // a tap while following sends quxiaoguanzhu.
        setState(state == State.STATE_FAVED ? State.STATE_NON_FAV : State.STATE_FAVED);
        EventParamsBuilder.create()
                .setCtitle(state == State.STATE_FAVED ? "guanzhu" : "quxiaoguanzhu")
                .setCrgn(favCrgn)
                .setCid(seriesId)
                .sendClick();
    }
}
