// Stand-in for the handmark PullToRefresh library (com.handmark.pulltorefresh, not served): the
// header over a pulled list, a label for the pull's state and a line for the last update.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends LinearLayout {
    private final TextView headerText;
    private final TextView subText;
    private CharSequence pullLabel = "";
    private CharSequence releaseLabel = "";
    private CharSequence refreshingLabel = "";

    public LoadingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        headerText = new TextView(context);
        subText = new TextView(context);
        addView(headerText);
        addView(subText);
    }

    public void setPullLabel(CharSequence label) {
        pullLabel = label;
    }

    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    public void setLastUpdatedMilliseconds(long time) {
        subText.setText(DateFormat.format("MM-dd HH:mm", time));
    }

    public void setLastUpdatedMilliseconds(String time) {
        subText.setText(time);
    }

    public void setHeaderTextAppearance(int resId) {
        headerText.setTextAppearance(getContext(), resId);
    }

    public void setSubTextAppearance(int resId) {
        subText.setTextAppearance(getContext(), resId);
    }

    public void pullToRefresh() {
        headerText.setText(pullLabel);
    }

    public void releaseToRefresh() {
        headerText.setText(releaseLabel);
    }

    public void refreshing() {
        headerText.setText(refreshingLabel);
    }
}
