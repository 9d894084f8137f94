/*
 * Extends the IM kit's conversation screen for chats with a sales consultant. newInstance packs
 * seven string arguments into the fragment's Bundle; this class itself reads only targetId and
 * serialId. onResolveAdapter swaps in AskMessageListAdapter for the message rows. The fragment is
 * subscribed to the default EventBus from onCreate to onDestroy. In that window ToSelectCarEvent
 * arrives on the main thread and may open RongCarTypeListActivity.
 */
package com.ralvadex.rongyun.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvadex.rongyun.activity.RongCarTypeListActivity;
import com.ralvadex.rongyun.adapter.AskMessageListAdapter;
import com.ralvadex.rongyun.model.event.ToSelectCarEvent;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The chat with a sales consultant: its rows lay out the consultant's asks (AskMessageListAdapter),
 * and the ask for the buyer's car opens the car list of the consultant's series.
 */
public class ConversationFragmentSC extends ConversationFragment {
    private static final String ARG_SC_MOBILE = "scMobile";
    private static final String ARG_VENDOR_ID = "vendorId";
    private static final String ARG_TARGET_ID = "targetId";
    private static final String ARG_SERIAL_ID = "serialId";
    private static final String ARG_CAR_ID = "carId";
    private static final String ARG_SC_ID = "scId";
    private static final String ARG_FROM = "from";

    /**
     * The arguments go through setArguments, so they survive when the system recreates the
     * fragment; any of them may be null.
     */
    public static ConversationFragmentSC newInstance(String scMobile, String vendorId, String targetId, String serialId,
                                                     String carId, String scId, String from) {
        Bundle args = new Bundle();
        args.putString(ARG_SC_MOBILE, scMobile);
        args.putString(ARG_VENDOR_ID, vendorId);
        args.putString(ARG_TARGET_ID, targetId);
        args.putString(ARG_SERIAL_ID, serialId);
        args.putString(ARG_CAR_ID, carId);
        args.putString(ARG_SC_ID, scId);
        args.putString(ARG_FROM, from);
        ConversationFragmentSC fragment = new ConversationFragmentSC();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy. Without that unregister, the
        // bus would keep a destroyed fragment referenced and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new AskMessageListAdapter(context);
    }

    /**
     * Only the ask of this chat opens the car list; a series id that is not a number gives -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCar(ToSelectCarEvent event) {
        // Several conversation fragments can be subscribed at once, so the target id in the event
        // decides which one reacts. A fragment without an activity has nothing to start from and
        // returns.
        if (getActivity() == null || !TextUtils.equals(event.targetId, getArguments().getString(ARG_TARGET_ID))) {
            return;
        }
        long serialId;
        try {
            // Long.parseLong also throws NumberFormatException on null, so a missing serial id
            // ends as -1 too. For example "1234" gives 1234, while "abc" or null gives -1.
            serialId = Long.parseLong(getArguments().getString(ARG_SERIAL_ID));
        } catch (NumberFormatException e) {
            serialId = -1;
        }
        RongCarTypeListActivity.start(getActivity(), serialId, event.targetId);
    }
}
