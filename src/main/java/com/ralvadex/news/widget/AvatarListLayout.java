/*
 * Horizontally scrollable row of overlapping circular avatars. The constructor reads count, size
 * and overlap from XML attributes, then initAvatars builds maxCount UserImageViews in one
 * RelativeLayout, each placed by a left margin so neighbours overlap. Callers fill the row either
 * by receiving the view list through AvatarListListener or by passing drawable resource ids, and
 * both paths first hide every avatar.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.UserImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 头像列表控件
 */
public class AvatarListLayout extends HorizontalScrollView {

    private Context context;
    // 默认头像大小
    private int avatarSize = Math.round(ResourceUtils.dp2px(20));
    // 默认最大头像数量显示
    private int maxCount = 6;
    // 默认头像偏移比率
    private float offset = 0.4f;
    //头像列表
    private List<UserImageView> avatarViews;

    public AvatarListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarListLayout);
        maxCount = a.getInt(R.styleable.AvatarListLayout_image_max_count, maxCount);
        avatarSize = (int) a.getDimension(R.styleable.AvatarListLayout_image_size, avatarSize);
        offset = a.getFloat(R.styleable.AvatarListLayout_image_offset, offset);
        // Only the upper bound is clamped: an offset above 1 becomes 1, which stacks all avatars
        // on one spot; values below 0 are kept and leave gaps between avatars.
        offset = offset > 1 ? 1f : offset;
        initAvatars();
        a.recycle();
    }

    public AvatarListLayout(Context context) {
        this(context, null);
    }

    private void initAvatars() {
        //水平滚动条
        setHorizontalScrollBarEnabled(false);
        RelativeLayout mRelativeLayout = new RelativeLayout(context);

        //偏移量
        int offsetWidth = avatarSize - (int) (avatarSize * offset);
        avatarViews = new ArrayList<>(maxCount);

        for (int i = 0; i < maxCount; i++) {
            UserImageView imageView = new UserImageView(context);
            imageView.setId(imageView.hashCode() + i);
            imageView.setBorderColor(DrawableUtils.getColor(R.color.news_color_F6F6F6));
            imageView.setBorderWidth(1);
            imageView.setVSize(8);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
            //设置视图左边界与容器左边界对齐
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Margins run from (maxCount - 1) * offsetWidth down to 0, so the first view created
            // is the rightmost; with 6 avatars and a 30 px step, i = 0 sits at 150 px and i = 5 at
            // 0. Children added later are drawn above, so each avatar covers part of its
            // right-hand neighbour.
            params.setMargins((maxCount - i - 1) * offsetWidth, 0, 0, 0);

            mRelativeLayout.addView(imageView, params);
            avatarViews.add(imageView);
        }

        // After reversing, index 0 is the leftmost avatar and index maxCount - 1 is the rightmost.
        Collections.reverse(avatarViews);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRelativeLayout.setLayoutParams(layoutParams);
        addView(mRelativeLayout);
    }

    /**
     * 隐藏全部头像后交给回调设置
     *
     * @param listListener 头像列表接口
     */
    public void setAvatarListListener(AvatarListListener listListener) {
        hideAll();
        // listListener must not be null; the callback gets the live view list, with index 0
        // leftmost, and decides which avatars to show again.
        listListener.onAvatarsReady(avatarViews);
    }

    private void hideAll() {
        for (ImageView imageView : avatarViews) {
            imageView.setVisibility(GONE);
        }
    }

    public void setAvatarListListener(List<Integer> imgs) {
        if (imgs == null) {
            return;
        }
        hideAll();
        // Resource ids are placed from the rightmost avatar leftwards; for example, with maxCount
        // 6 and ids a, b, c, a goes to index 5, b to 4 and c to 3, and any ids after the sixth are
        // dropped by the break at index 0. An empty list leaves all avatars hidden.
        int index = maxCount - 1;
        for (int resId : imgs) {
            avatarViews.get(index).setImageResource(resId);
            avatarViews.get(index).setVisibility(VISIBLE);
            if (index == 0) {
                break;
            }
            index--;
        }
    }

    /**
     * 头像列表回调
     */
    public interface AvatarListListener {
        /**
         * Avatar list ready to be set image resource
         *
         * @param imageViews list of imageView
         */
        void onAvatarsReady(List<UserImageView> imageViews);
    }

}
