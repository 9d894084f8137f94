/*
 * Shows a row of up to four tappable icon entries in the home header, filled from a list of beans
 * matched to slots by id. The constructor inflates the layout and caches each slot's click area,
 * image and title. setDataToView then sets the titles and click handlers. Each click reports a
 * fixed event key and opens the bean's URL through Router2. Null or empty data hides the whole
 * row.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.libcommon.tools.Router2;

import java.util.List;

/**
 * 首页头部新能源图标组件
 */
public class IconView extends LinearLayout {

    /**
     * Slot views are looked up once in initView; bean ids 1 to 4 map to the suffixes 1 to 4.
     */
    private ImageView imageIcon1;
    private ImageView imageIcon2;
    private ImageView imageIcon3;
    private ImageView imageIcon4;
    private TextView textIcon1, textIcon2, textIcon3, textIcon4;
    /**
     * The constructor's context, which the click handlers use to start routes.
     */
    private Context context;
    private LinearLayout layoutIcon1, layoutIcon2, layoutIcon3, layoutIcon4;

    public IconView(@NonNull Context context) {
        this(context, null);
    }

    public IconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so every instance is built through initView.
     */
    public IconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);

        // Horizontal padding comes from x24, top from y8 and bottom from y5. getDimension returns
        // pixels as a float, which the cast truncates.
        setPadding((int) context.getResources().getDimension(R.dimen.x24),
                (int) context.getResources().getDimension(R.dimen.y8),
                (int) context.getResources().getDimension(R.dimen.x24),
                (int) context.getResources().getDimension(R.dimen.y5));

        // Passing this as the root attaches the layout's children directly to this LinearLayout.
        // This must happen before the findViewById calls below.
        inflate(getContext(), R.layout.carmodel_view_homeheader_item_newenergy_iconview, this);

        // 点击区域
        layoutIcon1 = (LinearLayout) findViewById(R.id.ll_icon_1);
        layoutIcon2 = (LinearLayout) findViewById(R.id.ll_icon_2);
        layoutIcon3 = (LinearLayout) findViewById(R.id.ll_icon_3);
        layoutIcon4 = (LinearLayout) findViewById(R.id.ll_icon_4);

        // icon 图
        imageIcon1 = (ImageView) findViewById(R.id.image_icon1);
        imageIcon2 = (ImageView) findViewById(R.id.image_icon2);
        imageIcon3 = (ImageView) findViewById(R.id.image_icon3);
        imageIcon4 = (ImageView) findViewById(R.id.image_icon4);

        // 标题描述
        textIcon1 = (TextView) findViewById(R.id.text_icon1);
        textIcon2 = (TextView) findViewById(R.id.text_icon2);
        textIcon3 = (TextView) findViewById(R.id.text_icon3);
        textIcon4 = (TextView) findViewById(R.id.text_icon4);
    }

    /**
     * Each bean fills the slot named by its id; null entries and ids outside 1 to 4 are skipped. A
     * later bean with the same id overwrites the earlier title and listener. Slots with no
     * matching bean keep their inflated state.
     */
    public void setDataToView(List<HomeHeaderBean.OppositionsBean> data) {

        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            return;
        }

        // The loop variable is final so each listener captures the bean of its own iteration, not
        // the last one.
        for (final HomeHeaderBean.OppositionsBean oppositionsBean : data) {

            if (oppositionsBean == null) {
                continue;
            }
            switch (oppositionsBean.getId()) {
                case 1:
                    textIcon1.setText(oppositionsBean.getTitle());
                    layoutIcon1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports a fixed event key, then routes to this bean's URL. Each of
                            // the other slots follows the same pattern with its own key.
                            EventReporter.trackClick("tangdouchongdinzhuang");
                            Router2.build(oppositionsBean.getUrl()).go(context);
                        }
                    });
                    break;
                case 2:
                    textIcon2.setText(oppositionsBean.getTitle());
                    layoutIcon2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventReporter.trackClick("tangdoubutie");
                            Router2.build(oppositionsBean.getUrl()).go(context);
                        }
                    });
                    break;
                case 3:
                    textIcon3.setText(oppositionsBean.getTitle());
                    layoutIcon3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventReporter.trackClick("tangdouchongdianka");
                            Router2.build(oppositionsBean.getUrl()).go(context);
                        }
                    });
                    break;
                case 4:
                    textIcon4.setText(oppositionsBean.getTitle());
                    layoutIcon4.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventReporter.trackClick("tangdouxiaoliang");
                            Router2.build(oppositionsBean.getUrl()).go(context);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
