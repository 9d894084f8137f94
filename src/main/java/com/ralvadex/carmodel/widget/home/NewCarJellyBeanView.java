/*
 * Shows up to five tappable entries in a horizontal row, each with a title, an image and an
 * optional marker badge. The view starts hidden. setData shows it and fills the slots by list
 * position, loading images through ImageLoaderFacade. It also wires each slot to report a fixed
 * event key and route to the entry's URL scheme. Entries beyond the fifth are ignored, and any
 * exception thrown while filling the slots is caught and printed.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.NewCarHomePageBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.libcommon.tools.Router2;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

/**
 * 应用布局--果冻豆
 */

public class NewCarJellyBeanView extends LinearLayout {

    /**
     * The constructor's context. setData returns early if it is null, and the click handlers route
     * with it.
     */
    private Context context;
    /**
     * Per-slot views; suffixes 1 to 5 match list positions 0 to 4.
     */
    private RelativeLayout itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5;
    private ImageView image1, image2, image3, image4, image5;
    private ImageView mark1, mark2, mark3, mark4, mark5;
    private TextView text1, text2, text3, text4, text5;
    /**
     * There is no first divider. Each divider sits before slots 2 to 5 and is shown together with
     * its slot.
     */
    private View divider2, divider3, divider4, divider5;

    public NewCarJellyBeanView(@NonNull Context context) {
        this(context, null);
    }

    public NewCarJellyBeanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCarJellyBeanView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Stays hidden until setData receives a non-empty list.
        setVisibility(GONE);
        // Left and right padding come from x20, top is 0, and bottom comes from y10; each value is
        // truncated to whole pixels.
        setPadding((int) context.getResources().getDimension(R.dimen.x20), 0,
                (int) context.getResources().getDimension(R.dimen.x20),
                (int) context.getResources().getDimension(R.dimen.y10));

        // Attaches the layout's children to this view. This is needed before the lookups below can
        // find them.
        inflate(getContext(), R.layout.carmodel_view_homeheader_item_jelly_bean, this);

        itemLayout1 = (RelativeLayout) findViewById(R.id.carmodel_jelly_ll1);
        itemLayout2 = (RelativeLayout) findViewById(R.id.carmodel_jelly_ll2);
        itemLayout3 = (RelativeLayout) findViewById(R.id.carmodel_jelly_ll3);
        itemLayout4 = (RelativeLayout) findViewById(R.id.carmodel_jelly_ll4);
        itemLayout5 = (RelativeLayout) findViewById(R.id.carmodel_jelly_ll5);

        image1 = (ImageView) findViewById(R.id.carmodel_jelly_img1);
        image2 = (ImageView) findViewById(R.id.carmodel_jelly_img2);
        image3 = (ImageView) findViewById(R.id.carmodel_jelly_img3);
        image4 = (ImageView) findViewById(R.id.carmodel_jelly_img4);
        image5 = (ImageView) findViewById(R.id.carmodel_jelly_img5);

        mark1 = (ImageView) findViewById(R.id.carmodel_jelly_mark1);
        mark2 = (ImageView) findViewById(R.id.carmodel_jelly_mark2);
        mark3 = (ImageView) findViewById(R.id.carmodel_jelly_mark3);
        mark4 = (ImageView) findViewById(R.id.carmodel_jelly_mark4);
        mark5 = (ImageView) findViewById(R.id.carmodel_jelly_mark5);

        text1 = (TextView) findViewById(R.id.carmodel_jelly_text1);
        text2 = (TextView) findViewById(R.id.carmodel_jelly_text2);
        text3 = (TextView) findViewById(R.id.carmodel_jelly_text3);
        text4 = (TextView) findViewById(R.id.carmodel_jelly_text4);
        text5 = (TextView) findViewById(R.id.carmodel_jelly_text5);

        divider2 = findViewById(R.id.carmodel_jelly_view2);
        divider3 = findViewById(R.id.carmodel_jelly_view3);
        divider4 = findViewById(R.id.carmodel_jelly_view4);
        divider5 = findViewById(R.id.carmodel_jelly_view5);
    }

    /**
     * 顶部布局
     */
    public void setData(List<NewCarHomePageBean.HeadTabsBean> data) {
        // Null or empty data returns without touching visibility, so the row keeps its current
        // state, which is hidden if it was never filled.
        if (data == null || data.size() == 0 || context == null) {
            return;
        }
        // If an exception is thrown part way through, slots already filled stay filled and the
        // rest stay as they were.
        try {
            setVisibility(VISIBLE);
            // Position decides the slot. For example, a list of seven fills slots 1 to 5 from
            // items 0 to 4, and items 5 and 6 fall to the default case and are skipped.
            for (int i = 0; i < data.size(); i++) {
                final NewCarHomePageBean.HeadTabsBean bean = data.get(i);
                // A null entry leaves its slot untouched, but it still uses up its position, so
                // later entries do not shift forward.
                if (bean == null) {
                    continue;
                }
                switch (i) {
                    case 0:
                        // Each case shows its slot, sets the title, loads the image, shows or
                        // hides the marker and sets the click handler. Only the first slot has no
                        // divider to show.
                        itemLayout1.setVisibility(VISIBLE);
                        text1.setText(bean.getTitle());
                        if (context != null) {
                            // Loads with the small light default image type; the image and marker
                            // in every slot use the same type.
                            ImageLoaderFacade.load(bean.getImage())
                                    .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                                    .into(image1);
                            // isEmpty treats null and "" the same way, so a missing marker hides
                            // the badge instead of loading it.
                            if (TextUtils.isEmpty(bean.getMarker())) {
                                mark1.setVisibility(GONE);
                            } else {
                                mark1.setVisibility(VISIBLE);
                                ImageLoaderFacade.load(bean.getMarker())
                                        .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                                        .into(mark1);
                            }
                        }
                        // The handler captures this iteration's bean, so a click reports this
                        // slot's fixed key and routes to that bean's urlschema.
                        itemLayout1.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventReporter.trackClick("new_shouye01");
                                Router2.build(bean.getUrlschema()).go(context);
                            }
                        });
                        break;
                    case 1:
                        itemLayout2.setVisibility(VISIBLE);
                        // From the second slot on, the divider in front of the slot is shown along
                        // with the slot itself.
                        divider2.setVisibility(VISIBLE);
                        text2.setText(bean.getTitle());
                        if (context != null) {
                            ImageLoaderFacade.load(bean.getImage())
                                    .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                                    .into(image2);
                            if (TextUtils.isEmpty(bean.getMarker())) {
                                mark2.setVisibility(GONE);
                            } else {
                                mark2.setVisibility(VISIBLE);
                                ImageLoaderFacade.load(bean.getMarker())
                                        .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                                        .into(mark2);
                            }
                        }
                        itemLayout2.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventReporter.trackClick("new_shouye02");
                                Router2.build(bean.getUrlschema()).go(context);
                            }
                        });
                        break;
                    case 2:
                        itemLayout3.setVisibility(VISIBLE);
                        // Same steps as the previous slot, with the third slot's views and
                        // tracking key.
                        divider3.setVisibility(VISIBLE);
                        text3.setText(bean.getTitle());
                        if (context != null) {
                            ImageLoaderFacade.load(bean.getImage())
                                    .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                                    .into(image3);
                            if (TextUtils.isEmpty(bean.getMarker())) {
                                mark3.setVisibility(GONE);
                            } else {
                                mark3.setVisibility(VISIBLE);
                                ImageLoaderFacade.load(bean.getMarker())
                                        .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                                        .into(mark3);
                            }
                        }
                        itemLayout3.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventReporter.trackClick("new_shouye03");
                                Router2.build(bean.getUrlschema()).go(context);
                            }
                        });
                        break;
                    case 3:
                        itemLayout4.setVisibility(VISIBLE);
                        // Same steps for the fourth slot, with its own divider and key.
                        divider4.setVisibility(VISIBLE);
                        text4.setText(bean.getTitle());
                        if (context != null) {
                            ImageLoaderFacade.load(bean.getImage())
                                    .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                                    .into(image4);
                            if (TextUtils.isEmpty(bean.getMarker())) {
                                mark4.setVisibility(GONE);
                            } else {
                                mark4.setVisibility(VISIBLE);
                                ImageLoaderFacade.load(bean.getMarker())
                                        .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                                        .into(mark4);
                            }
                        }
                        itemLayout4.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventReporter.trackClick("new_shouye04");
                                Router2.build(bean.getUrlschema()).go(context);
                            }
                        });
                        break;
                    // The fifth slot is the last one; any later position reaches the default case.
                    case 4:
                        itemLayout5.setVisibility(VISIBLE);
                        divider5.setVisibility(VISIBLE);
                        text5.setText(bean.getTitle());
                        if (context != null) {
                            ImageLoaderFacade.load(bean.getImage())
                                    .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                                    .into(image5);
                            if (TextUtils.isEmpty(bean.getMarker())) {
                                mark5.setVisibility(GONE);
                            } else {
                                mark5.setVisibility(VISIBLE);
                                ImageLoaderFacade.load(bean.getMarker())
                                        .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                                        .into(mark5);
                            }
                        }
                        itemLayout5.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventReporter.trackClick("new_shouye05");
                                Router2.build(bean.getUrlschema()).go(context);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // The error is only printed, so the caller always gets a normal return.
            e.printStackTrace();
        }
    }
}
