/*
 * Renders a tappable strip under a news item that links either to a car model or to a group chat,
 * chosen by linkData.type of the bound News. bindNews fills the logo, title and count or price
 * views, and stores the news. The click listener set in init reads that stored news to open the
 * matching screen and send an analytics click event. The view starts hidden and is shown only when
 * bindNews gets a News with linkData.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.LinkData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemBottomRelevant extends LinearLayout {
    /**
     * Holds the last News passed to bindNews with non-null linkData. A later call with null hides
     * the view but keeps this value.
     */
    private News news;
    private Context context;

    @BindView(R2.id.iv_logo)
    CircleImageView mChatLogo;
    @BindView(R2.id.chat_name)
    TextView mChatName;
    @BindView(R2.id.chat_count)
    TextView mChatCount;
    @BindView(R2.id.chat_layout)//应该是群聊的容器 父布局
            RelativeLayout mChatLayout;
    @BindView(R2.id.car_price_txt)
            TextView mTxtPriceTxt;
    @BindView(R2.id.iv_car_logo)
    ImageView mCarImage;

    public ItemBottomRelevant(Context context) {
        super(context);
        init(context);
    }

    public ItemBottomRelevant(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemBottomRelevant(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_item_bottom_relevant, this);
        ButterKnife.bind(this);
        setVisibility(GONE);
        // The handler casts the construction context to Activity, so this view must be created
        // with an Activity context or a tap throws ClassCastException.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (news != null && news.linkData != null) {
                    // Type 1 opens the car model summary for the linked id and title. Every other
                    // type, not only 2, opens the share service for the id.
                    if (news.linkData.type == 1) {//车型
                        NewsNavigator.openSerialSummarize(((Activity) ItemBottomRelevant.this.context), news.linkData.id, news.linkData.title);
                        EventParamsBuilder.create()
                                .setCtitle("chexingtuijian")
                                .setCid(news.linkData.id)
                                .setCrgn("xinxiliu")
                                .setDtype("car_model")
                                .sendClick();
                    } else {
                        NewsNavigator.openShareService(((Activity) ItemBottomRelevant.this.context), news.linkData.id);
                        EventParamsBuilder.create()
                                .setCtitle("qunliao")
                                .setReftitle(news.linkData.id)
                                .sendClick();
                    }
                }
            }
        });

    }

    public void bindNews(News news, int position, NewsItemWidget listener) {
        if (news == null || news.linkData == null) {
            setVisibility(GONE);
            return;
        }
        this.news = news;
        setVisibility(VISIBLE);
        LinkData data = news.linkData;
        // Type 1 shows the square car image with a price, and type 2 shows the round chat logo
        // with a participant count. Any other type only updates the title below and leaves the
        // rest as previously bound.
        if (data.type == 1) {
            mChatLogo.setVisibility(GONE);
            mCarImage.setVisibility(VISIBLE);
            ImageLoader.loadLightSmall(data.img, 0, mCarImage);
            mChatCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            mChatCount.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            // The unit character is stripped so the number stands alone beside the price label,
            // e.g. "12.58万" becomes "12.58".
            String subString = data.price;
            if (!TextUtils.isEmpty(subString) && subString.contains("万")) {
                subString = subString.replace("万", "");
            }
            mChatCount.setText(subString);
            // An empty price, or either of the two placeholder texts, hides the price label and
            // drops the text to 16sp. A real price keeps the label and 19sp.
            if (TextUtils.isEmpty(data.price) || TextUtils.equals(data.price, "查询报价") || TextUtils.equals(data.price, "暂无报价")) {
                mTxtPriceTxt.setVisibility(GONE);
                mChatCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mChatCount.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            } else {
                mTxtPriceTxt.setVisibility(VISIBLE);

                mChatCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                mChatCount.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            }
        } else if (data.type == 2) {
            mTxtPriceTxt.setVisibility(GONE);
            mChatLogo.setVisibility(VISIBLE);
            mCarImage.setVisibility(GONE);
            mChatCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mChatCount.setTextColor(ResourceUtils.getColor(R.color.news_color_101010));
            ImageLoader.loadCircle(data.img, mChatLogo);
            // The count is wrapped in a font tag so Html.fromHtml colours only the number, e.g. a
            // count of 35 renders 35 in #FE4B3A ahead of the fixed suffix text.
            String subString = data.count + "";
            String chatCount = "<font color='#FE4B3A'>" + subString + "</font>人参与热聊";
            mChatCount.setText(Html.fromHtml(chatCount));
        }
        mChatName.setText(data.title);

    }
}
