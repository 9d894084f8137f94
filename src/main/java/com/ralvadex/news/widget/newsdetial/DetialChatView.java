/*
 * Shows a chat-room entry card with a heat label and a ViewFlipper of recent messages, each with
 * avatar and text; the first characters of the heat label are colored. setDataToView hides the
 * card unless it gets a ChatModel, a helper and a non-empty chat list. It fills the flipper only
 * while the flipper is empty, so later binds update the count but keep the first messages.
 * setViewTheme(1) switches to dark colors and sets mDarkTheme, which affects only message rows
 * built afterwards. Tapping the card opens the chat through the helper, asks the user to log in
 * first when needed, and sends a click event.
 */
package com.ralvadex.news.widget.newsdetial;

import presenter2.Consumer;
import android.support.v4.graphics.drawable.DrawableCompat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.emoji.emojicon.EmojiconTextView;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.ChatModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.CircleImageView;

import io.reactivex.Observable;

/**
 * 内容详情页加入聊天室样式
 */
public class DetialChatView extends FrameLayout implements INewsDetailView {

    @BindView(R.id.chat_count)
    TextView mChatCount;
    @BindView(R.id.chat_layout)
    RelativeLayout mChatLayout;
    @BindView(R.id.filpper_container)
    ViewFlipper mViewFlipper;
    @BindView(R.id.im_chat_arrow)
    ImageView mRightArrow;
    private Context mContext;
    private ChatModel mChatModel;
    private NewsCommentHelper mListener;
    /**
     * Taken from the current cookedNumber, and set to 0 when the label is empty.
     */
    private int mCookedLength;  //聊天室热度热度长度
    /**
     * Set only by setViewTheme(1) and not reset here; read when message rows are built.
     */
    private boolean mDarkTheme;

    public DetialChatView(Context context) {
        super(context);
        init(context);
    }

    public DetialChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetialChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflate(getContext(), R.layout.news_chat_view, this);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(20.0f), 0, ResourceUtils.dp2px(20.0f), 0);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setDataToView(int position, INewDetailData iNewDetailData, NewsCommentHelper listener) {
        // A missing helper hides the card just like wrong data, and mListener keeps its earlier
        // value in that case.
        if (iNewDetailData == null || !(iNewDetailData instanceof ChatModel) || listener == null) {
            mChatLayout.setVisibility(GONE);
            return;
        }
        mListener = listener;
        mChatModel = (ChatModel) iNewDetailData;
        // An empty chat list hides the whole card, including the heat label.
        if (mChatModel.chat == null || CollectionUtils.isEmpty(mChatModel.chat.chatList)) {
            mChatLayout.setVisibility(GONE);
            return;
        }
        mChatLayout.setVisibility(VISIBLE);
        //聊天室热度
        String chatCountLabel = mChatModel.chat.cookedNumber;
        if (!TextUtils.isEmpty(chatCountLabel)) {
            // A label such as "1.2k" gives 4, so the first four characters of the formatted text
            // are colored.
            mCookedLength = chatCountLabel.length();
        } else {
            mCookedLength = 0;
        }
        setChatCount(String.format(ResourceUtils.getString(R.string.news_detial_chatcount), chatCountLabel), R.color.news_color_FF4B3B);
        // Returning here on rebinding stops the same messages from being appended to the flipper a
        // second time.
        if (mViewFlipper.getChildCount() != 0){
            return;
        }
        for (NewsDynamicModel.Msg msgItem : mChatModel.chat.chatList) {
            View view = ResourceUtils.inflate(mContext, R.layout.news_item_chat_flipper, null);
            CircleImageView chatImage = (CircleImageView) view.findViewById(R.id.iv_chatlogo);
            EmojiconTextView nameText = (EmojiconTextView) view.findViewById(R.id.chat_name);
            ImageLoader.loadCircle(msgItem.userLogoPath.replace("{0}", "120"), chatImage);
            nameText.setText(msgItem.msg);
            // The dark text color is applied only to rows built after setViewTheme(1).
            if(mDarkTheme){
                nameText.setTextColor(DrawableUtils.getColor(R.color.news_comm_color_FFFFFF));
            }
            mViewFlipper.addView(view);
        }
    }

    private void setChatCount(String content, int color) {
        SpannableString span = new SpannableString(content);
        // At zero length no span is added and the whole text keeps the TextView's own color.
        if (mCookedLength > 0) {
            span.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 0, mCookedLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mChatCount.setText(span);
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 changes anything; other values leave the current colors as they are.
        if (theme == 1) {
            mDarkTheme = true;
            Resources resources = getResources();
            mChatLayout.setBackgroundResource(R.drawable.news_rectangle_cornners_646464_646464);
            mChatCount.setTextColor(resources.getColor(R.color.news_comm_color_FFFFFF));
            // The span is rebuilt from the plain text using the current mCookedLength, so the heat
            // part stays colored after the text color change.
            setChatCount(mChatCount.getText().toString(), R.color.news_color_FF4B3B);
            mRightArrow.setImageDrawable(tintDrawable(resources.getDrawable(R.drawable.news_card_ico_arrow),
                    ColorStateList.valueOf(resources.getColor(R.color.news_comm_color_FFFFFF))));
        }
    }

    private Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // DrawableCompat.wrap returns a drawable that accepts tint lists on older API levels as
        // well.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, colors);
        return drawable;
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.chat_layout)
    public void onViewClicked(View view) {
        // Taps are ignored until a bind has stored a helper.
        if (mListener == null){
            return;
        }
        if (view.getId() == R.id.chat_layout) {
            //未登录时先请求登录，登录成功后再进入聊天室
            if (UserSession.getInstance().isLogin()) {
                mListener.openChat(mContext, mChatModel);
            } else {
                // The cast requires the view to be created with an Activity context; any other
                // context throws ClassCastException.
                Observable<Intent> mObservable = NewsNavigator.requestLoginResult((Activity) mContext);
                // With no observable the method returns, so neither the chat opens nor the click
                // event is sent.
                if (mObservable == null) {
                    return;
                }
                // The chat opens only after login succeeds; errors reach the empty consumer and
                // are dropped.
                mObservable.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        mListener.openChat(mContext, mChatModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
            }
            // For a logged-out user this event is sent as soon as login is requested, before it
            // completes.
            if (mChatModel.chat == null){
                return;
            }
            EventParamsBuilder.create()
                    .setCtitle("qunliao").setCrgn("lianjie").setReftitle(mChatModel.chat.groupId).
                    sendClick();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
