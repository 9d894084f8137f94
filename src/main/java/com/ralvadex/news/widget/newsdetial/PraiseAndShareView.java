/*
 * Shows a praise button and two share buttons inside a container that starts hidden, and sends
 * their taps to a NewsCommentHelper. setDataToView stores the listener and position. For a
 * PariseAndShareModel whose id is not "0" and whose success flag is set, it shows the container,
 * keeps the model and its share data, and sets the praise label, selected state and colour.
 * setViewTheme only sets the darkTheme flag and restyles the buttons; the praise text colour is
 * chosen in setDataToView, so the theme has to be applied before the data for that colour to
 * follow it. onViewClicked reads the stored listener, model and share data that the last bind
 * left.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.NetworkUtils2;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;

public class PraiseAndShareView extends FrameLayout implements  INewsDetailView {
    @BindView(R2.id.parise_layout)
    TextView mParisrTxt;
    @BindView(R2.id.chat_cricle)
    TextView mChatTxt;
    @BindView(R2.id.chat_layout)
    TextView mChatFriend;
    @BindView(R2.id.layout)
    RelativeLayout mLayout;
    private NewsCommentHelper listener;
    private PariseAndShareModel praiseModel;
    private Context context;
    private ShareData shareData;
    private boolean darkTheme;
    private int position;

    public PraiseAndShareView(Context context) {
        super(context);
        initView(context);
    }

    public PraiseAndShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public PraiseAndShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_detial_parise_share, this);
        ButterKnife.bind(this);
        // Width matches the parent and height wraps the content, using RecyclerView layout params.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 30dp of padding on the left and right, 12dp on the top and 16dp on the bottom.
        setPadding(ResourceUtils.dp2px(30.0F), ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(30.0F), ResourceUtils.dp2px(16.0F));
        // WeChat share buttons are only offered when sharing there is possible
        if(!NetworkUtils2.isWeChatAvailable()) {
            mChatTxt.setVisibility(GONE);
            mChatFriend.setVisibility(GONE);
        }
        // The container stays hidden until setDataToView accepts a model with a non-"0" id and a
        // success flag.
        mLayout.setVisibility(GONE);
    }

    @OnClick({R2.id.chat_cricle, R2.id.chat_layout, R2.id.parise_layout})
    public void onViewClicked(View view) {
        // Without a listener, no tap is handled at all, and the praise click event is not sent
        // either.
        if (listener == null) {
            return;
        }
        int i = view.getId();
        if (i == R.id.chat_cricle) {
            // The share buttons do nothing until an accepted model has supplied shareData.
            if (shareData == null) {
                return;
            }
            listener.shareToMoments(context, shareData);
        } else if (i == R.id.chat_layout) {
            if (shareData == null) {
                return;
            }
            listener.shareToWeChat(context, shareData);
        } else if (i == R.id.parise_layout) {
            // The click event is sent before the model check, so a tap with no model still sends
            // it, with empty fields. Its title depends on whether the stored model is already
            // praised.
            EventParamsBuilder.create()
                    .setCtitle(praiseModel == null ? "" : (praiseModel.mIsParise ? "quxiaodianzan" : "dianzan"))
                    .setCrgn("middle").setRefid(praiseModel == null ? "" : praiseModel.mId)
                    .setReftype(praiseModel == null ? "" : EventNameMapper.getTypeName(praiseModel.mType)).sendClick();
            if (praiseModel == null) {
                return;
            }

            // Passes the stored position and the constant 1 along with the model and its id. The
            // label and selected state are not changed here; they change only on the next
            // setDataToView.
            listener.praiseArticle(context, position, praiseModel, 1, praiseModel.mId);
        }

    }

    @Override
    public void setDataToView(int pos, INewDetailData model, NewsCommentHelper listener) {
        // A null model or a null listener hides the container and keeps the earlier listener,
        // position, model and share data.
        if (model == null || listener == null) {
            mLayout.setVisibility(GONE);
            return;
        }
        this.listener = listener;
        this.position=pos;
        if (model instanceof PariseAndShareModel) {
            PariseAndShareModel praise = (PariseAndShareModel) model;
            // This returns without touching visibility, so a container shown for an earlier model
            // stays visible with that model's label and share data.
            if (TextUtils.equals(praise.mId, "0")||!praise.mIsSucess) {
                return;
            }
            mLayout.setVisibility(View.VISIBLE);
            praiseModel = praise;
            this.shareData = praise.shareData;
            String praiseCount = ResourceUtils.formatCount(praise.mParise);
            // A count of zero or less shows the bare label. Any other count shows the label, a
            // space and the formatted count; for example, 12 becomes the label followed by " " and
            // formatCount(12).
            mParisrTxt.setText(praise.mParise <= 0 ? "赞" : "赞 " + praiseCount);
            // The selected state follows the praised flag, which lets a selector drawable, such as
            // the one set in setViewTheme, switch its icon.
            mParisrTxt.setSelected(praise.mIsParise);
            // Praised text uses the same colour in both themes; the theme changes only the colour
            // for unpraised text.
            if (darkTheme) {
                mParisrTxt.setTextColor(praise.mIsParise ? ResourceUtils.getColor(R.color.news_color_FE4B3A) : ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            } else {
                mParisrTxt.setTextColor(praise.mIsParise ? ResourceUtils.getColor(R.color.news_color_FE4B3A) : ResourceUtils.getColor(R.color.news_comm_color_222222));
            }
        }
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 does anything. It sets darkTheme for later binds and changes backgrounds,
        // icons and padding, but it does not recolour the praise text already on screen.
        if (theme == 1) {
            darkTheme = true;
            Resources mResources = getResources();
            mParisrTxt.setBackgroundResource(R.drawable.news_rectangle_corners_494949_222222_18);
            // A selector drawable on the left, so the icon follows the setSelected call in
            // setDataToView.
            mParisrTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_video_detail_bar_praise_selector, 0, 0, 0);
            mParisrTxt.setCompoundDrawablePadding(ResourceUtils.dp2px(4.0F));

            mChatFriend.setBackgroundResource(R.drawable.news_rectangle_corners_494949_222222_18);
            mChatFriend.setTextColor(mResources.getColor(R.color.news_comm_color_FFFFFF));
            mChatFriend.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_icon_weixin, 0, 0, 0);
            mChatFriend.setCompoundDrawablePadding(ResourceUtils.dp2px(4.0F));

            mChatTxt.setBackgroundResource(R.drawable.news_rectangle_corners_494949_222222_18);
            mChatTxt.setTextColor(mResources.getColor(R.color.news_comm_color_FFFFFF));
            mChatTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_icon_pyq, 0, 0, 0);
            mChatTxt.setCompoundDrawablePadding(ResourceUtils.dp2px(4.0F));

        }
    }

    @Override
    public View getView() {
        return this;
    }
}
