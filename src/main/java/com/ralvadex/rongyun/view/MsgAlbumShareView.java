/*
 * Share card for an album, showing a circular group avatar, the group name, a content title and a
 * three-image grid, all filled from one map of values. The constructor inflates the layout into
 * this LinearLayout and binds the fields; bindData works only after that.
 */
package com.ralvadex.rongyun.view;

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

public class MsgAlbumShareView extends LinearLayout implements ShareView {

    /**
     * These fields are assigned by ButterKnife.bind in initView from the inflated layout and stay
     * null before that.
     */
    @BindView(R2.id.shareAvatarIv)
    ImageView mShareAvatarIv;
    @BindView(R2.id.shareTitleTv)
    TextView mShareTitleTv;
    @BindView(R2.id.shareContentTv)
    TextView mShareContentTv;

    @BindView(R2.id.shareAlbumView)
    ItemSubViewAlbum3 mShareAlbumView;

    public MsgAlbumShareView(Context context) {
        this(context, null);
    }

    public MsgAlbumShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MsgAlbumShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void initView(Context context) {
        // Inflation attaches the layout's children to this view, and it must come before bind so
        // the ids can be found.
        inflate(context, R.layout.rong_dialog_album_share_view, this);
        ButterKnife.bind(this, this);
    }

    @Override
    public void bindData(Map<String, Object> infos) {
        // Each value is cast directly, so a map holding another type under these keys throws
        // ClassCastException; a missing key yields null.
        mShareTitleTv.setText((String) infos.get("groupName"));
        ImageLoaderFacade.load((String) infos.get("groupAvatar"))
                .circle(true)
                .into(mShareAvatarIv);

        String[] contentURLs = (String[]) infos.get("contentImageURLs");
        // The grid is updated only for a non-empty URL array; otherwise it keeps its previous
        // images.
        if (contentURLs != null && contentURLs.length > 0) {
            mShareAlbumView.setData(contentURLs);
        }
        mShareContentTv.setText((String) infos.get("contentTitle"));
    }

    @Override
    public View getView() {
        return this;
    }
}
