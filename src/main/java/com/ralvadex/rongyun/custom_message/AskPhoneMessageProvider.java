/*
 * Renders a card that asks the user to confirm sending the phone number of the logged-in account.
 * When a login service exists, populateView fetches the number through a Router method call and
 * shows it masked. The ok and no buttons are shown only while the content's send state is 0. Ok
 * sends a DraronoSendPhoneMessageContent carrying the full number to the same conversation, and no
 * posts an AskChangePhoneEvent.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.event.AskChangePhoneEvent;
import com.ralvadex.rongyun.util.EventPointUtil;
import com.drarono.router.Router;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;

/**
 * 询问手机号
 */
@ProviderTag(messageContent = DraronoAskPhoneMessageContent.class)
public class AskPhoneMessageProvider extends IContainerItemProvider.MessageProvider<DraronoAskPhoneMessageContent> {

    private final static String CHAT_SCENE = "chat";

    /**
     * View references cached by newView and read back from the view tag in populateView.
     */
    private static class AskPhoneViewHolder {
        TextView titleView;
        TextView phoneView;
        TextView okButton;
        TextView noButton;

        boolean enabled;
    }

    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_ask_phone_layout, null);
        AskPhoneViewHolder askPhoneViewHolder = new AskPhoneViewHolder();
        askPhoneViewHolder.titleView = (TextView) view.findViewById(R.id.rong_msg_title);
        askPhoneViewHolder.phoneView = (TextView) view.findViewById(R.id.rong_msg_phone);
        askPhoneViewHolder.okButton = (TextView) view.findViewById(R.id.rong_send_ok_tv);
        askPhoneViewHolder.noButton = (TextView) view.findViewById(R.id.rong_send_no_tv);
        view.setTag(askPhoneViewHolder);
        return view;
    }


    public void bindView(View v, int position, DraronoAskPhoneMessageContent content, final UIMessage message) {
        populateView(v,position,content,message);
    }



    @Override
    public Spannable getContentSummary(DraronoAskPhoneMessageContent data) {
        return buildSummary(data);
    }


    @Override
    public void onItemClick(View view, int position, final DraronoAskPhoneMessageContent content, final UIMessage message) {
        handleItemClick(view, position, content, message);
    }

    public void handleItemClick(View view, int position, DraronoAskPhoneMessageContent content, UIMessage message) {

    }

    public void populateView(View v, int i, final DraronoAskPhoneMessageContent content, final UIMessage message) {
        final AskPhoneViewHolder viewHolder = (AskPhoneViewHolder) v.getTag();
        // Stays empty when there is no login service or the lookup returns nothing, and that empty
        // value is what the ok button would send.
        String phone = "";


        if (ServiceLocator.getLoginService() != null) {
            // The account number is fetched by method name through the router, and the result is
            // cast to String.
            phone = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getMobileNum")
                    .execute();

            if (!TextUtils.isEmpty(phone)) {
                // only the displayed number is masked; the full number is sent
                if (phone.length() >= 11) {
                    String maskedPhone = phone.substring(0, 3) + "xxxx" + phone.substring(7);
                    viewHolder.phoneView.setText(maskedPhone);
                } else {
                    viewHolder.phoneView.setText(phone);
                }
            }
        }


        // Only a send state of 0 shows both buttons; any other state hides them.
        if (content.getSendState() == 0) {
            viewHolder.okButton.setVisibility(View.VISIBLE);
            viewHolder.noButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.okButton.setVisibility(View.GONE);
            viewHolder.noButton.setVisibility(View.GONE);
        }


        // The number is captured at bind time, so a click sends the value fetched then, not a
        // fresh lookup.
        final String phoneNumber = phone;
        viewHolder.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login service is checked again at click time; nothing is sent or recorded if
                // it is gone.
                if (message == null || ServiceLocator.getLoginService() == null) return;

                EventPointUtil.addClickPointWithPosition("btocaskforphone", 1);

                // The robot flag is true whenever the asking content carries a non-null robot
                // value.
                DraronoSendPhoneMessageContent draronoSendPhoneMessageContent = DraronoSendPhoneMessageContent.obtain(content.getRobot() != null, phoneNumber, "haheha", "", "4");
                io.rong.imlib.model.Message sentMessage = io.rong.imlib.model.Message.obtain(message.getTargetId(), message.getConversationType(), draronoSendPhoneMessageContent);
                RongIM.getInstance().sendMessage(sentMessage, "", "", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message sent) {

                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });

        viewHolder.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining sends nothing here; it only posts an event for a subscriber to change
                // the phone number.
                org.greenrobot.eventbus.EventBus.getDefault().post(new AskChangePhoneEvent());
            }
        });
    }


    /**
     * Returns a fixed summary, regardless of the content.
     */
    public Spannable buildSummary(DraronoAskPhoneMessageContent content) {
        return new SpannableString("发送手机号");
    }
}
