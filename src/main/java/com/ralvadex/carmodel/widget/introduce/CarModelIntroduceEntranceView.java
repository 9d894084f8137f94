/*
 * Shows an entrance card whose layout, text and click action come from a
 * SummarizeCarCardEntranceBean passed to onResult. The child views are inflated lazily into this
 * frame and cached in fields. As a result, the tag given to whichever method first touches a view
 * decides the layout for the rest of this view's life. onResult fills the two text views, with
 * font size and text field chosen by tag. It then sets a click listener that first reports an
 * event through trackClick and then opens the bean's url in a web view or through the router,
 * depending on the bean's id.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.webview.WebViewLauncher;

public class CarModelIntroduceEntranceView extends FrameLayout implements DataCallback<SummarizeCarCardEntranceBean> {

    /**
     * Each view field stays null until its getter first runs, and from then on it is reused
     * without another lookup.
     */
    private TextView titleView, contentView;
    private View rootView, rightTipView;

    public CarModelIntroduceEntranceView(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarModelIntroduceEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * View.inflate with this as root attaches the layout to this frame and returns the frame
     * itself, so rootView ends up being this view.
     */
    private View inflateRootView(String tag) {
        if (rootView == null) {
            // The tag is read only on the first call; once rootView is set, later tags are
            // ignored. The tag "1" picks its own layout, and any other tag, including null, picks
            // the default one.
            if ("1".equalsIgnoreCase(tag)) {
                rootView = inflate(getContext(), R.layout.carmodel_view_introduce_entrance_one_view, this);
            } else {
                rootView = inflate(getContext(), R.layout.carmodel_view_introduce_entrance_view, this);
            }

        }
        return rootView;
    }

    /**
     * GONE also removes the tip from layout measuring. If this runs before onResult, it is the
     * call that inflates the layout and fixes its variant.
     */
    public void setTipVisible(boolean visible, String tag) {
        if (visible) {
            getRightTipView(tag).setVisibility(VISIBLE);
        } else {
            getRightTipView(tag).setVisibility(GONE);
        }
    }

    private TextView getTitleView(String tag) {
        if (titleView == null) {
            titleView = (TextView) inflateRootView(tag).findViewById(R.id.carmodel_title);
        }
        return titleView;
    }

    private TextView getContentView(String tag) {
        if (contentView == null) {
            contentView = (TextView) inflateRootView(tag).findViewById(R.id.carmodel_content);
        }
        return contentView;
    }

    private View getRightTipView(String tag) {
        if (rightTipView == null) {
            rightTipView = inflateRootView(tag).findViewById(R.id.carmodel_right_tip);
        }
        return rightTipView;
    }

    /**
     * Null data is ignored, so the views and the click listener stay as they were.
     */
    @Override
    public void onResult(String tag, SummarizeCarCardEntranceBean data) {
        if (data != null) {

            // Example: tag "1" shows getFullContent at 16sp, tag "4" shows getContent at 13sp, and
            // any other tag, null included, shows getContent at 14sp. The literal comes first, so
            // a null tag is safe here.
            if ("1".equalsIgnoreCase(tag)) {
                getTitleView(tag).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                getTitleView(tag).setText(StringUtils.nullToEmpty(data.getFullContent()));
            }else if ("4".equalsIgnoreCase(tag)){
                getTitleView(tag).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                getTitleView(tag).setText(StringUtils.nullToEmpty(data.getContent()));
            } else {
                getTitleView(tag).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                getTitleView(tag).setText(StringUtils.nullToEmpty(data.getContent()));
            }

            // The bean's title goes into the view with id carmodel_content, while the branches
            // above put content text into carmodel_title.
            getContentView(tag).setText(StringUtils.nullToEmpty(data.getTitle()));


            // Each call replaces the previous listener, and the lambda captures this call's data.
            inflateRootView(tag).setOnClickListener(v -> {
                trackClick(data);
                if (data.getId() == 1) {
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        // The context is cast to Activity, so this view must sit in an Activity
                        // context or the cast throws.
                        WebViewLauncher.open((Activity) getContext(), data.getUrl());
                    }
                } else if (data.getId() == 2) {
                    String url = data.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // Two query parameters are appended with '&', so the url is expected to
                        // already carry a query part. A null current page becomes an empty string.
                        Router2.build(url + "&crgn=toubushangjikapian&ptitle=" + StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                                .go(getContext());
                    }
                }
            });
        }
    }

    /**
     * The bean's tag picks the event name, and subTag picks it only when tag is 1. A tag outside 1
     * to 7, or a subTag outside 1 to 3, reports nothing. Tag 4 is the only one reported under a
     * different region name.
     */
    private void trackClick(SummarizeCarCardEntranceBean data) {
        int tag = data.getTag();
        if (1 == tag) {
            switch (data.getSubTag()) {
                case 1:
                    EventReporter.trackRegionRefClick("yichehuidaikuanmaiche", StringUtils.nullToEmpty(data.getSerialId()), "car_model", "toubushangjikapian");
                    break;
                case 2:
                    EventReporter.trackRegionRefClick("daikuan", StringUtils.nullToEmpty(data.getSerialId()), "car_model", "toubushangjikapian");
                    break;
                case 3:
                    EventReporter.trackRegionRefClick("yipaidaikuanmaiche", StringUtils.nullToEmpty(data.getSerialId()), "car_model", "toubushangjikapian");
                    break;
            }

        } else if (2 == tag) {
            EventReporter.trackRegionRefClick("yichehui", StringUtils.nullToEmpty(data.getSerialId()), "car_model", "toubushangjikapian");
        } else if (3 == tag) {
            EventReporter.trackRegionRefClick("ershouche", StringUtils.nullToEmpty(data.getSerialId()), "car_model", "toubushangjikapian");
        } else if (4 == tag) {
            EventReporter.trackRegionRefClick("xianshiqiangrukou", StringUtils.nullToEmpty(data.getSerialId()), "car_model", "xianshiqiang");
        } else if (5 == tag) {
            EventReporter.trackRegionRefClick("jingxiaoshangditu", StringUtils.nullToEmpty(data.getSerialId()), "car_model", "toubushangjikapian");
        } else if (6 == tag) {
            EventReporter.trackRegionRefClick("jieqian", StringUtils.nullToEmpty(data.getSerialId()), "car_model", "toubushangjikapian");
        } else if (7 == tag) {
            EventReporter.trackRegionRefClick("shijia", StringUtils.nullToEmpty(data.getSerialId()), "car_model", "toubushangjikapian");
        }
    }
}
