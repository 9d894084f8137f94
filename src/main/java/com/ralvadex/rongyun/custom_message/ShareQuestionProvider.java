/*
 * Renders a shared question in a RongCloud chat, with an optional answer excerpt and an image
 * grid, and also supplies its summary and a click that opens the question detail page. newView
 * inflates the Q&A layout and caches its views in a QuestionHolder on the view tag. bindShareData
 * fills the title and answer, picks the bubble background from the message direction, and hands
 * the image list to bindImages. Because rows are recycled, each optional section is explicitly
 * shown or hidden on every bind. The click goes through Router to the interaction module, and only
 * when that module is registered.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.widgets.ImageGrid;
import com.drarono.router.Router;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Map;

/**
 * Binds this provider to ShareQuestionMessageContent, with the sender portrait shown and the
 * sender name included in the summary.
 */
@ProviderTag(messageContent = ShareQuestionMessageContent.class, showPortrait = true, showSummaryWithName = true)
public class ShareQuestionProvider extends IContainerItemProvider.MessageProvider<ShareQuestionMessageContent> {

    /**
     * These views are looked up once per inflated row; imageLayout is the container that
     * bindImages refills on every bind.
     */
    class QuestionHolder {
        private TextView topAskTv;
        private RelativeLayout questionLayout;
        private LinearLayout answerLayout;
        private TextView answerContentTv;
        private FrameLayout imageLayout;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_qa_commen_qa_item, group, false);
        QuestionHolder holder = new QuestionHolder();
        holder.topAskTv = (TextView) view.findViewById(R.id.tv_top_ask);
        holder.questionLayout = (RelativeLayout) view.findViewById(R.id.rl_question_message);
        holder.answerContentTv = (TextView) view.findViewById(R.id.tv_answer_content);
        holder.imageLayout = (FrameLayout) view.findViewById(R.id.fl_image);
        holder.answerLayout = (LinearLayout) view.findViewById(R.id.ll_answer);
        // The cast in bindShareData relies on this tag being a QuestionHolder.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, ShareQuestionMessageContent shareCarMessageContent, UIMessage uiMessage) {
        bindShareData(view, i, shareCarMessageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(ShareQuestionMessageContent shareCarMessageContent) {
        return buildSummary(shareCarMessageContent);
    }

    @Override
    public void onItemClick(View view, int i, ShareQuestionMessageContent shareCarMessageContent, UIMessage uiMessage) {
        handleClick(view, i, shareCarMessageContent, uiMessage);
    }

    public void bindShareData(View view, int i, ShareQuestionMessageContent shareQuestionMessageContent, UIMessage uiMessage) {
        QuestionHolder viewHolder = (QuestionHolder) view.getTag();
        Map<String, Map<String, Object>> maps = shareQuestionMessageContent.getMap();
        if (maps != null) {
            Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
            if (map != null) {
                viewHolder.topAskTv.setText((String) map.get("contentTitle"));
                // An empty or missing contentSummary hides the whole answer block rather than
                // showing an empty one. Both branches set visibility, so a recycled row never
                // keeps the previous message's state.
                String answer = (String) map.get("contentSummary");
                if (!StringUtils.isEmpty(answer)) {
                    viewHolder.answerLayout.setVisibility(View.VISIBLE);
                    viewHolder.answerContentTv.setText(answer);
                } else {
                    viewHolder.answerLayout.setVisibility(View.GONE);
                }
                // bubble background depends on whether the message was sent or received
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    viewHolder.questionLayout.setBackground(ContextCompat.getDrawable(viewHolder.questionLayout.getContext(), R.drawable.rong_d_share_chat_bg_gray_send));
                } else {
                    viewHolder.questionLayout.setBackground(ContextCompat.getDrawable(viewHolder.questionLayout.getContext(), R.drawable.rong_d_share_chat_bg_gray_receive));
                }
                bindImages(viewHolder, map);
            }
        }
    }

    /**
     * Shows a grid only when contentImageURLs is a non-empty list. A single String URL, null, an
     * empty list or any other type hides the container. Any exception while building the grid is
     * logged and also hides the container, so the rest of the row still binds.
     */
    private void bindImages(QuestionHolder viewHolder, Map<String, Object> map) {
        try {
            Object list = map.get("contentImageURLs");
            if (list != null && list instanceof List) {
                List<String> values = (List<String>) list;
                if (!CollectionUtils.isEmpty(values)) {
                    viewHolder.imageLayout.setVisibility(View.VISIBLE);
                    // Clearing first matters because the row is recycled; without it, each bind
                    // would stack another grid on top of the previous one.
                    viewHolder.imageLayout.removeAllViews();
                    ImageGrid grid = new ImageGrid(viewHolder.imageLayout);
                    grid.setImages(values);
                    viewHolder.imageLayout.addView(grid.getView());
                } else {
                    viewHolder.imageLayout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.imageLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.imageLayout.setVisibility(View.GONE);
            LogUtils.error("wpd==", "" + e.getMessage());

        }

    }

    /**
     * The summary is contentTitle, or an empty span when the outer or inner map is missing.
     */
    public Spannable buildSummary(ShareQuestionMessageContent shareQuestionMessageContent) {
        String summary = "";
        Map<String, Map<String, Object>> maps = shareQuestionMessageContent.getMap();
        if (maps != null) {
            Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
            if (map != null) {
                summary = (String) map.get("contentTitle");
                return new SpannableString(summary);
            }
        }
        return new SpannableString("");
    }

    /**
     * contentId is passed on as the String read from the map, without parsing. The detail page
     * opens only when the interaction module is registered with Router; otherwise the click is
     * ignored. Any exception, including a non-String contentId, is printed and swallowed, so a tap
     * never crashes the chat.
     */
    public void handleClick(View view, int i, ShareQuestionMessageContent shareQuestionMessageContent, UIMessage uiMessage) {
        try{
            Map<String, Map<String, Object>> maps = shareQuestionMessageContent.getMap();
            if (maps != null) {
                Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
                if (map != null) {
                    String questionId = (String) map.get("contentId");
                    if (Router.getModuleService("ralvadex://draronoApp/interaction.core") != null) {
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/interaction.core")
                                .setMethodValue("openQuestionDetailPage")
                                .addMethodParams("key_activity", view.getContext())
                                .addMethodParams("key_from",1)
                                .addMethodParams("key_questionId", questionId)
                                .execute();

                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
