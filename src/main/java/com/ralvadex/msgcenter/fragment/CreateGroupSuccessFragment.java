/*
 * Screen shown after a group is created. It inflates its layout, shows the short id prefixed with
 * "ID ", and connects the button so that it opens the group conversation for the group id. Both
 * values come from the "groupId" and "shortId" arguments.
 */
package com.ralvadex.msgcenter.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.msgcenter.R;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;

public class CreateGroupSuccessFragment extends BPBaseFragment {

    public static CreateGroupSuccessFragment newInstance(Bundle bundle) {
        CreateGroupSuccessFragment fragment = new CreateGroupSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        ViewGroup parentView = (ViewGroup) inflater.inflate(R.layout.msg_fragment_create_group_success, container, false);
        initViews(parentView);
        return parentView;
    }

    @SuppressLint("SetTextI18n")
    private void initViews(ViewGroup parentView) {
        TextView groupIdTv = (TextView) parentView.findViewById(R.id.groupSuccessIdTv);
        Bundle arguments = getArguments();
        // Without arguments the id text stays at its layout default and the button gets no
        // listener.
        if (arguments != null) {
            // Stored in a final variable so the click listener can capture it.
            final String groupId = arguments.getString("groupId");
            // A missing shortId produces the text "ID null", because Java string concatenation
            // turns null into "null".
            groupIdTv.setText("ID " + arguments.getString("shortId"));
            Button button = (Button) parentView.findViewById(R.id.groupChatCreateButton);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConversationGroupActivity.start(getContext(), groupId);
                }
            });
        }
    }
}
