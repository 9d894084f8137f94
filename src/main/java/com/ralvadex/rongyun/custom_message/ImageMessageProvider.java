/*
 * Displays image messages in the chat as a thumbnail on a bubble whose background depends on
 * direction, with a percent label while the image is sending. Tapping opens IMKit's picture pager
 * through an intent action limited to the app's own package. The provider tag turns off the kit's
 * own progress display, which is why the percent text is drawn here.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * IMKit SDK自定义消息模板，展示图片消息。
 */
@ProviderTag(messageContent = ImageMessage.class, showProgress = false, showReadState = true)
public class ImageMessageProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {
    private final static String LOG_TAG = "IMImageMessageProvider";

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage data) {
        bindImageContent(v, position,content,data);
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        openPicturePreview(view, position, content, message);
    }

    /**
     * The thumbnail and progress views that newView looks up once and bindImageContent reads from
     * the view tag.
     */
    private static class ImageViewHolder {
        AsyncImageView image;
        TextView progressText;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Here R is IMKit's resource class, so the layout and view ids come from the kit; the
        // bubble drawables in bindImageContent name the app's R explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_image_message, null);

        ImageViewHolder imageViewHolder = new ImageViewHolder();
        imageViewHolder.progressText = (TextView) view.findViewById(R.id.rc_msg);
        imageViewHolder.image = (AsyncImageView) view.findViewById(R.id.rc_img);

        view.setTag(imageViewHolder);

        return view;
    }


    public void openPicturePreview(View view, int position, ImageMessage content, io.rong.imkit.model.UIMessage message) {
        if (content != null) {
            // setPackage keeps the intent inside this app. The whole Message travels as the
            // "message" extra, and nothing opens when the content is null.
            Intent intent = new Intent("io.rong.imkit.intent.action.picturepagerview");
            intent.setPackage(view.getContext().getPackageName());
            intent.putExtra("message", message.getMessage());
            view.getContext().startActivity(intent);
        }
    }

    public void bindImageContent(View v, int position, ImageMessage content, UIMessage data) {
        ImageViewHolder holder = (ImageViewHolder) v.getTag();
        // Sent messages get the outgoing bubble and every other direction gets the incoming one.
        if (data.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND) {
            v.setBackgroundResource(com.ralvadex.rongyun.R.drawable.rong_chat_to_bg_normal);
        } else {
            v.setBackgroundResource(com.ralvadex.rongyun.R.drawable.rong_chat_from_bg_normal);
        }
        // Only the thumbnail URI is loaded into the list item; the full image is left to the
        // preview.
        holder.image.setResource(content.getThumUri());

        int progress = data.getProgress();
        Message.SentStatus status = data.getSentStatus();

        // The percent shows only while the status is SENDING and progress is below 100. For
        // example, progress 42 shows "42%", while 100 or any other status hides the label.
        if (status.equals(Message.SentStatus.SENDING) && progress < 100) {
            holder.progressText.setText(progress + "%");
            holder.progressText.setVisibility(View.VISIBLE);
        } else {
            holder.progressText.setVisibility(View.GONE);
        }
    }

    public Spannable buildSummary(ImageMessage data) {

        // The summary is IMKit's localized image string, the same for every image message.
        return new SpannableString(RongContext.getInstance().getResources().getString(R.string.rc_message_content_image));
    }
}
