/*
 * A vertical LinearLayout that inflates a fixed block of up to five tiles plus a title and a
 * "more" link, and fills the tiles from a list of WorthToBuyBean entries. Callers choose styling
 * with setUIType and the where value with setWhereType, and bindData fills the tiles. setUIType
 * records whether the title stays hidden, and bindData reads that flag when it decides the title's
 * visibility. Tapping a tile may report an analytics event, depending on the source given to
 * bindData, and then routes to the bean's URL with a where parameter that buildUrl reads from
 * whereType at click time. The "more" link opens CarDescriptionListActivity with the same
 * whereType.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarDescriptionListActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class DeserveBuyView extends LinearLayout implements View.OnClickListener {

    private LinearLayout topAllLayout;
    private RelativeLayout leftLayout;
    private RelativeLayout rightTopLayout;
    private RelativeLayout rightBottomLayout;
    private LinearLayout bottomAllLayout;
    private RelativeLayout bottomLeftLayout;
    private RelativeLayout bottomRightLayout;
    private TextView leftTitle;
    private TextView leftSubtitle;
    private TextView leftBtn;
    private ImageView leftImage;
    private TextView rightTopTitle;
    private TextView rightTopSubtitle;
    private ImageView rightTopImage;
    private TextView rightBottomTitle;
    private TextView rightBottomSubtitle;
    private ImageView rightBottomImage;
    private TextView bottomLeftTitle;
    private TextView bottomLeftSubtitle;
    private TextView bottomRightTitle;
    private TextView bottomRightSubtitle;
    private ImageView bottomRightImage;
    private LinearLayout leftBtnLayout;
    private ImageView leftBtnArrow;
    private TextView moreButton;
    private TextView leftAd, rightTopAd, rightBottomAd;
    private TextView buyBrandTitle;
    /**
     * Set by setUIType: true for type 0, false for types 1 and 2. bindData reads it so that a
     * non-empty list does not bring back a title that type 0 hid.
     */
    private boolean titleHiddenByType;
    /**
     * Read when a tile is clicked (through buildUrl) and when "more" is clicked. buildUrl replaces
     * it with 1 when CarParamManager does not accept it as a selectable type.
     */
    private int whereType;

    public DeserveBuyView(@NonNull Context context) {
        this(context, null);
    }

    public DeserveBuyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeserveBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView runs. setUIType reads resources through it, and the tile click
        // handlers route with it.
        this.context = context;
        initView();
    }

    private Context context;

    /**
     * Only the "more" button gets a listener here. Tile listeners are attached in bindData because
     * their targets come from the data.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // The left padding comes from R.dimen.x20 and the right from R.dimen.x10, with none at top
        // or bottom. The float dimensions are truncated to int by the cast.
        setPadding((int) getContext().getResources().getDimension(R.dimen.x20), 0, (int)getContext().getResources().getDimension(R.dimen.x10), 0);
        // Inflating with this as the root attaches the layout's views under this view, so the
        // findViewById calls below find them.
        inflate(getContext(), R.layout.carmodel_view_homeheader_item_deserve_buy, this);
        buyBrandTitle = (TextView) findViewById(R.id.buy_brand_title);
        moreButton = (TextView)findViewById(R.id.carmodel_tv_deserve_more);
        leftLayout = (RelativeLayout) findViewById(R.id.deserve_left);
        rightTopLayout = (RelativeLayout) findViewById(R.id.deserve_right_top);
        rightBottomLayout = (RelativeLayout) findViewById(R.id.deserve_right_bottom);
        bottomLeftLayout = (RelativeLayout) findViewById(R.id.deserve_bottom_left);
        bottomRightLayout = (RelativeLayout) findViewById(R.id.deserve_bottom_right);

        leftTitle = (TextView) findViewById(R.id.left_title);
        leftSubtitle = (TextView) findViewById(R.id.left_subtitle);
        leftBtn = (TextView) findViewById(R.id.left_btn);
        leftAd = (TextView) findViewById(R.id.carmodel_textview_ad);
        leftBtnLayout = (LinearLayout) findViewById(R.id.carmodel_ll_left_btn);
        leftBtnArrow = (ImageView) findViewById(R.id.left_btn_arrow);
        leftImage = (ImageView) findViewById(R.id.left_iamge);

        rightTopTitle = (TextView) findViewById(R.id.right_top_title);
        rightTopSubtitle = (TextView) findViewById(R.id.right_top_subtitle);
        rightTopImage = (ImageView) findViewById(R.id.right_top_iamge);
        rightTopAd = (TextView) findViewById(R.id.carmodel_textview_right_top_ad);

        rightBottomTitle = (TextView) findViewById(R.id.right_bottom_title);
        rightBottomSubtitle = (TextView) findViewById(R.id.right_bottom_subtitle);
        rightBottomImage = (ImageView) findViewById(R.id.right_bottom_iamge);
        rightBottomAd = (TextView) findViewById(R.id.carmodel_textview_right_buttom_ad);

        bottomLeftTitle = (TextView) findViewById(R.id.bottom_left_title);
        bottomLeftSubtitle = (TextView) findViewById(R.id.bottom_left_subtitle);

        bottomRightTitle = (TextView) findViewById(R.id.bottom_right_title);
        bottomRightSubtitle = (TextView) findViewById(R.id.bottom_right_subtitle);
        bottomRightImage = (ImageView) findViewById(R.id.bottom_right_iamge);
        topAllLayout = (LinearLayout) findViewById(R.id.ll_top_all);
        bottomAllLayout = (LinearLayout) findViewById(R.id.ll_bottom_all);
        moreButton.setOnClickListener(this);
    }

    private int index;

    /**
     * Only 0, 1 and 2 have an effect. Any other value changes nothing and leaves titleHiddenByType
     * at its previous value, which starts as false. Type 0 hides the title and uses white button
     * text. Type 1 shows the literal title with a white-text button. Type 2 shows the same title
     * with F4D099-coloured button text and arrow. Each type uses its own button background.
     */
    public void setUIType(int type) {
        if (type == 0) {
            buyBrandTitle.setVisibility(View.GONE);
            titleHiddenByType = true;
            // The button background, text colour and arrow tint are changed together, so each type
            // keeps the three consistent.
            leftBtnLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_bg_new_car_deserve_btn));
            leftBtn.setTextColor(context.getResources().getColor(R.color.carmodel_c_FFFFFF));
            leftBtnArrow.setColorFilter(context.getResources().getColor(R.color.carmodel_c_FFFFFF));
        } else if (type == 1) {
            buyBrandTitle.setVisibility(View.VISIBLE);
            buyBrandTitle.setText("值得买");
            titleHiddenByType = false;
            leftBtnLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_bg_new_engry_deserve_btn));
            leftBtn.setTextColor(context.getResources().getColor(R.color.carmodel_c_FFFFFF));
            leftBtnArrow.setColorFilter(context.getResources().getColor(R.color.carmodel_c_FFFFFF));
        } else if (type == 2) {
            buyBrandTitle.setVisibility(View.VISIBLE);
            buyBrandTitle.setText("值得买");
            titleHiddenByType = false;
            leftBtnLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_bg_new_brand_btn));
            leftBtn.setTextColor(context.getResources().getColor(R.color.carmodel_c_F4D099));
            leftBtnArrow.setColorFilter(context.getResources().getColor(R.color.carmodel_c_F4D099));
        }
    }

    /**
     * The list position picks the tile: 0 is left, 1 is right-top, 2 is right-bottom, 3 is
     * bottom-left and 4 is bottom-right. Entries after index 4 are ignored. source picks the click
     * reporting: 2 sends the plain "chedan" click, 4 or 6 send a builder event whose cpos is the
     * tile number 1 to 5, and any other source reports nothing but still routes.
     */
    public void bindData(List<HomeHeaderBean.WorthToBuyBean> worthToBuyBean, final int source) {
        // On a null or empty list, the title and "more" link are hidden and the method returns
        // without touching any tile.
        if (worthToBuyBean == null || worthToBuyBean.size() == 0) {
            buyBrandTitle.setVisibility(View.GONE);
            moreButton.setVisibility(GONE);
            return;
        }
        // A non-empty list shows the title again unless type 0 hid it.
        buyBrandTitle.setVisibility(titleHiddenByType ? View.GONE : View.VISIBLE);
        moreButton.setVisibility(VISIBLE);
        for (int i = 0; i < worthToBuyBean.size(); i++) {
            final HomeHeaderBean.WorthToBuyBean bean = worthToBuyBean.get(i);
            // A null entry leaves its tile untouched. For example, [a, null, c] fills the left and
            // right-bottom tiles and does not touch right-top.
            if (bean == null) continue;
            if (i == 0) {
                // Tiles 0 to 2 also show their shared top row container. Tiles 3 and 4 show the
                // bottom row container instead.
                leftLayout.setVisibility(VISIBLE);
                topAllLayout.setVisibility(VISIBLE);
                // A null title or subtitle is shown as empty text.
                leftTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                leftSubtitle.setText(bean.getSubTitle() == null ? "" : bean.getSubTitle());
                ImageLoaderFacade.load(bean.getImage()).into(leftImage);
                // The listener captures this call's bean and source, so each tap uses the values
                // from the latest bind. Binding again replaces the listener.
                leftLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (source == 2){
                            EventReporter.trackClick("chedan");
                        }else if (source == 4 || source == 6){
                            // The event carries the bean id as pfrom id, the region "zhidemai",
                            // the tile position "1" and the reference title "car_sheet".
                            new EventReporter.Builder().setPfromId(String.valueOf(bean.getId()))
                                    .setCrgn("zhidemai")
                                    .setCpos("1")
                                    .setReftitle("car_sheet")
                                    .setType(Eventor.Type.CLICK)
                                    .build()
                                    .report();
                        }
                        // buildUrl runs at tap time, so a whereType set after bindData still
                        // reaches the URL. An empty bean URL is passed on to Router2 as "".
                        Router2.build(buildUrl(bean.getUrl())).go(context);
                    }
                });
                // The ad label is hidden on the three top tiles. The bottom tiles have no ad
                // label.
                leftAd.setVisibility(View.GONE);
            } else if (i == 1) {
                rightTopLayout.setVisibility(VISIBLE);
                topAllLayout.setVisibility(VISIBLE);
                rightTopTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                rightTopSubtitle.setText(bean.getSubTitle() == null ? "" : bean.getSubTitle());
                ImageLoaderFacade.load(bean.getImage()).into(rightTopImage);
                rightTopLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (source == 2){
                            EventReporter.trackClick("chedan");
                        }else if (source == 4 || source == 6){
                            // Same event as the left tile, but with position "2".
                            new EventReporter.Builder().setPfromId(String.valueOf(bean.getId()))
                                    .setCrgn("zhidemai")
                                    .setCpos("2")
                                    .setReftitle("car_sheet")
                                    .setType(Eventor.Type.CLICK).build()
                                    .report();
                        }
                        Router2.build(buildUrl(bean.getUrl())).go(context);
                    }
                });
                rightTopAd.setVisibility(View.GONE);
            } else if (i == 2) {
                rightBottomLayout.setVisibility(VISIBLE);
                topAllLayout.setVisibility(VISIBLE);
                rightBottomTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                rightBottomSubtitle.setText(bean.getSubTitle() == null ? "" : bean.getSubTitle());
                ImageLoaderFacade.load(bean.getImage()).into(rightBottomImage);
                rightBottomLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (source == 2){
                            EventReporter.trackClick("chedan");
                        }else if (source == 4 || source == 6){
                            // Same event as the left tile, but with position "3".
                            new EventReporter.Builder().setPfromId(String.valueOf(bean.getId()))
                                    .setCrgn("zhidemai")
                                    .setCpos("3")
                                    .setReftitle("car_sheet")
                                    .setType(Eventor.Type.CLICK).build()
                                    .report();
                        }
                        Router2.build(buildUrl(bean.getUrl())).go(context);
                    }
                });
                rightBottomAd.setVisibility(View.GONE);
            } else if (i == 3) {
                // This tile has only title and subtitle; no image is loaded for it.
                bottomLeftLayout.setVisibility(VISIBLE);
                bottomAllLayout.setVisibility(VISIBLE);
                bottomLeftTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                bottomLeftSubtitle.setText(bean.getSubTitle() == null ? "" : bean.getSubTitle());
                bottomLeftLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (source == 2){
                            EventReporter.trackClick("chedan");
                        }else if (source == 4 || source == 6){
                            // Same event as the left tile, but with position "4".
                            new EventReporter.Builder().setPfromId(String.valueOf(bean.getId()))
                                    .setCrgn("zhidemai")
                                    .setCpos("4")
                                    .setReftitle("car_sheet")
                                    .setType(Eventor.Type.CLICK)
                                    .build()
                                    .report();
                        }
                        Router2.build(buildUrl(bean.getUrl())).go(context);
                    }
                });
            } else if (i == 4) {
                bottomRightLayout.setVisibility(VISIBLE);
                bottomAllLayout.setVisibility(VISIBLE);
                bottomRightTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                bottomRightSubtitle.setText(bean.getSubTitle() == null ? "" : bean.getSubTitle());
                ImageLoaderFacade.load(bean.getImage()).into(bottomRightImage);
                bottomRightLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (source == 2){
                            EventReporter.trackClick("chedan");
                        }else if (source == 4 || source == 6){
                            // Same event as the left tile, but with position "5".
                            new EventReporter.Builder().setPfromId(String.valueOf(bean.getId()))
                                    .setCrgn("zhidemai")
                                    .setCpos("5")
                                    .setReftitle("car_sheet")
                                    .setType(Eventor.Type.CLICK)
                                    .build()
                                    .report();
                        }
                        Router2.build(buildUrl(bean.getUrl())).go(context);
                    }
                });
            }
        }
    }
    /**
     * Empty input returns "". Otherwise "&where=" and a number are appended, always with '&', so
     * the value joins a query string already in the URL. For example, "x?id=5" gives
     * "x?id=5&where=3" when CarParamManager accepts 3 as whereType, and "x?id=5&where=1" when it
     * does not.
     */
    private String buildUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        } else {
            return url.concat("&where=").concat(String.valueOf(CarParamManager.isSelectableType(whereType) ? whereType : 1));
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }
    /**
     * Must be set before a tap to affect tile URLs or the "more" activity. The value is not
     * checked here.
     */
    public void setWhereType(int whereType) {
        this.whereType = whereType;
    }

    /**
     * Only the "more" button is handled. It reports "chedan_gengduo" before starting the list
     * activity with the current whereType.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.carmodel_tv_deserve_more) {
            // 点击值得买更多
            EventReporter.trackClick("chedan_gengduo");
            getContext().startActivity(CarDescriptionListActivity.createIntent(getContext(), whereType));

        }
    }
}
