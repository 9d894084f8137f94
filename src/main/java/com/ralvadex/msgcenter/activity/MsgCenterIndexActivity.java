/*
 * Message entry screen, registered under the route path "user/carchat" behind the named login
 * interceptor. It hosts one MsgCenterIndexFragment and sets a title bar whose right icon clears
 * messages through that fragment.
 */
package com.ralvadex.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.msgcenter.MsgCenterIndexFragment;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.fragment.MessageTabFragment;
import com.sudi.route.annotation.ActivityRouter;

/**
 * 消息入口
 */
@ActivityRouter(path = "user/carchat", name = "Msg.MsgCenterIndexActivity", interceptor = "uri_login_interceptor")
public class MsgCenterIndexActivity extends MsgBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_index_activity);

        // After recreation the fragment manager already holds the restored fragment in the
        // container; reusing it avoids adding a second copy on top.
        MsgCenterIndexFragment restored = (MsgCenterIndexFragment) getSupportFragmentManager().findFragmentById(R.id.msg_fl_index_contain);
        MsgCenterIndexFragment indexFragment = restored != null ? restored : MsgCenterIndexFragment.newInstance();
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.msg_fl_index_contain, indexFragment).commit();
        }
        titleStyle().defaultStyle().setTitle("消息").setRightIcon(R.drawable.msg_ico_clear_)
                .setRightClickListener(v -> {
                    if (indexFragment == null) {
                        return;
                    }
                    // Clearing runs only when the index fragment has child fragments and the first
                    // of them is a MessageTabFragment; with an empty list the click does nothing.
                    if (!CollectionUtils.isEmpty(indexFragment.fragments) && indexFragment.fragments.get(0) instanceof MessageTabFragment) {
                        indexFragment.clear();
                    }
                });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgCenterIndexActivity.class);
        context.startActivity(intent);
    }

}
