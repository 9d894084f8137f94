/*
 * Share card for a video, showing a circular group avatar, the group name, a content title and one
 * preview image taken from the first URL. The constructor inflates the video layout and binds the
 * fields, and bindData fills them from a map.
 */
package com.ralvadex.rongyun.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.R2;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.Map;

public class MsgVideoShareView extends LinearLayout implements ShareView {

    /**
     * These fields are assigned by ButterKnife.bind in initView and stay null until then.
     */
    @BindView(R2.id.shareAvatarIv)
    ImageView mShareAvatarIv;
    @BindView(R2.id.shareTitleTv)
    TextView mShareTitleTv;
    @BindView(R2.id.shareImageIv)
    ImageView mShareImageIv;
    @BindView(R2.id.shareContentTv)
    TextView mShareContentTv;

    public MsgVideoShareView(Context context) {
        this(context, null);
    }

    public MsgVideoShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MsgVideoShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void initView(Context context) {
        // Inflation adds the layout's children to this view, so it must run before bind looks up
        // their ids.
        inflate(context, R.layout.rong_dialog_video_share_view, this);
        ButterKnife.bind(this, this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindData(Map<String, Object> infos) {
        // Values are cast directly, so a wrong type under these keys throws ClassCastException; a
        // missing key yields null.
        mShareTitleTv.setText((String) infos.get("groupName"));
        mShareContentTv.setText((String) infos.get("contentTitle"));

        ImageLoaderFacade.load((String) infos.get("groupAvatar"))
                .circle(true)
                .into(mShareAvatarIv);

        String[] contentURLs = (String[]) infos.get("contentImageURLs");
        // Only the first URL is used, and a null or empty array passes an empty string to the
        // loader instead. This image is loaded without circle cropping.
        ImageLoaderFacade.load(contentURLs != null && contentURLs.length > 0 ? contentURLs[0] : "")
                .circle(false)
                .into(mShareImageIv);
    }

    @Override
    public View getView() {
        return this;
    }
}
