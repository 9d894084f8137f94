/*
 * Shows a news entry as a rounded cover picture with a title below it that can be marked read, and
 * puts a stick icon before the title of stuck entries. The constructors run initView, which
 * inflates the layout, sets padding and click handling and binds the two child views last.
 * bindData fills the views from a News and stores it with its position and listener for onClick,
 * which passes them to the widget's default click handling. The context must be an Activity,
 * because the screen width is read through a cast.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.CommunityIconSpan;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewSpecial extends LinearLayout implements View.OnClickListener , NewsItemView {

    /**
     * Holds the full screen width, computed once in initView together with picHeight.
     */
    private int screenWidth;
    private Context context;
    private NewsItemWidget listener;
    private News news;
    private int position;
    @BindView(R2.id.itemViewSpecialPicIv)
    ImageView mItemViewSpecialPicIv;
    @BindView(R2.id.itemViewSpecialTitle)
    MarkReadTextView mItemViewSpecialTitle;
    private int picHeight;

    public ItemViewSpecial(Context context) {
        this(context, null);
    }

    public ItemViewSpecial(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewSpecial(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_special,this,true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        int p = ResourceUtils.dp2px(20f);
        setPadding(p, ResourceUtils.dp2px(12f), p, 0);
        setOnClickListener(this);
        // The whole screen width is taken here, without subtracting the 20dp side padding.
        screenWidth = ScreenUtils.getScreenWidth((Activity)context);
        // This gives a 16:9 height; for example, 1080 * 9 / 16 = 607.5, which the cast truncates
        // to 607.
        picHeight = (int) (screenWidth*9f/16);
        // Binding comes after inflation; the two child fields stay null until this line, so
        // nothing above it may use them.
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(final int position, INewsData newsData, final NewsItemWidget listener) {
        // A null item changes nothing, so a reused view keeps its previous content.
        if(newsData != null) {
            this.listener = listener;
            news = (News) newsData;
            this.position = position;
            List<String> coverImgs = news.coverImgs;
            String coverImg = "";
            // The first cover is used if present; otherwise the empty default is still compressed
            // with 500 as the size argument and loaded.
            if(CollectionUtils.isEmpty(coverImgs) == false){
                coverImg = coverImgs.get(0);
            }
            coverImg = NewsTools.compressImageUrl(coverImg, 500);
            ImageLoader.loadLightBig(coverImg,ResourceUtils.dp2px(16f),mItemViewSpecialPicIv);
            if (news.stick){
                // The stick icon comes straight from a drawable resource.
                CommunityIconSpan communityIconSpan = new CommunityIconSpan(getContext(),R.drawable.news_ico_tip_stick);
                // Of the two prefixed spaces, the span covers only index 0, so the icon replaces
                // it and the second space separates the icon from the title text.
                SpannableString spanableInfo = new SpannableString("  "+news.title);
                spanableInfo.setSpan(communityIconSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mItemViewSpecialTitle.setTextAndColor(spanableInfo,news.id,news.type);
            }else{
                mItemViewSpecialTitle.setTextAndColor(news.title,news.id,news.type);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if(listener != null && news != null){
            // The position and news from the last bind are forwarded first, and then the title
            // switches to its read look.
            listener.onItemClickDefault(context,position,news,null,0);
            mItemViewSpecialTitle.markRead();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
