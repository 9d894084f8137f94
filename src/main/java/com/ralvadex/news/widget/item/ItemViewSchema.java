/*
 * Shows one news entry as a large rounded cover picture above a title view that can be marked
 * read. Each constructor ends in initView, which inflates the layout, binds the picture and title
 * views, sets fixed padding and registers the item as its own click listener. bindData fills both
 * views from a News and stores that news, its position and the callback, and onClick later hands
 * them to the widget's default click handling. The context passed in must be an Activity, because
 * the screen width is read through a cast to Activity.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ralvadex.news.widget.view.AutoHeightImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewSchema extends LinearLayout implements View.OnClickListener, NewsItemView{


    private Context context;
    /**
     * The listener, position and news below are set only by bindData, so a click before the first
     * bind does nothing.
     */
    private NewsItemWidget listener;
    private   int  position ;
    private News news;
    @BindView(R2.id.itemViewSchemaPicIv)
    AutoHeightImageView mItemViewSchemaPicIv;
    @BindView(R2.id.itemViewSchemaTitle)
    MarkReadTextView mItemViewSchemaTitle;
    private int screenWidth;
    private int picHeight;

    public ItemViewSchema(Context context) {
        this(context,null);
    }

    public ItemViewSchema(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ItemViewSchema(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // Inflation must come before ButterKnife.bind, since binding looks up the picture and
        // title views among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_schema,this,true);
        ButterKnife.bind(this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        int p = ResourceUtils.dp2px(20f);
        setPadding(p, ResourceUtils.dp2px(12f), p, 0);
        setOnClickListener(this);
        // Usable width is the screen width minus the 20dp side padding on each side; for example,
        // a 1080px screen at density 3 gives 1080 - 2*60 = 960px.
        screenWidth = ScreenUtils.getScreenWidth((Activity) context)-ResourceUtils.dp2px(20f)*2;
        // The height is that width divided by the ratio the image view reports, so a ratio of 1.5
        // on 960px gives 640px.
        picHeight = (int) (screenWidth / mItemViewSchemaPicIv.getRatio());
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemWidget listener) {
        // A null item returns without touching the views, so a reused view keeps showing its
        // previous entry.
        if(newsData != null){
            this.listener = listener;
            // The cast throws ClassCastException if the item is some other INewsData
            // implementation.
            news = (News) newsData;
            this.position = position;
            List<String> coverImgs = news.coverImgs;
            // Only the first cover is used; with no covers the empty default still goes through
            // compression and loading.
            String coverImg = "";
            if(CollectionUtils.isEmpty(coverImgs) == false){
                 coverImg = coverImgs.get(0);
            }
            coverImg = NewsTools.compressImageUrl(coverImg, 500);
            ImageLoader.loadLightBig(coverImg, ResourceUtils.dp2px(16f), mItemViewSchemaPicIv);
            if (news.stick){
                Bitmap bitmap = NewsTools.getStickTextViewToBitmap(context);
                CommunityIconSpan communityIconSpan = new CommunityIconSpan(getContext(),bitmap);
                // Two spaces are prefixed and the icon span covers only index 0, so the icon
                // replaces the first space and the second keeps a gap before the title; "Hi"
                // becomes "  Hi" with the icon over the first character.
                SpannableString spanableInfo = new SpannableString("  "+news.title);
                spanableInfo.setSpan(communityIconSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mItemViewSchemaTitle.setTextAndColor(spanableInfo,news.id,news.type);
            }else{
                mItemViewSchemaTitle.setTextAndColor(news.title,news.id,news.type);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(listener != null && news != null){
            // The stored position and news from the last bind go to the default handler first, and
            // only then is the title switched to its read look.
            listener.onItemClickDefault(getContext(),position,news,null,0);
            mItemViewSchemaTitle.markRead();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
