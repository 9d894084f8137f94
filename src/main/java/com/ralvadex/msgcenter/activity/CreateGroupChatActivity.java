/*
 * Hosts the group-creation flow in one container. onCreate adds a CreateGroupChatFragment seeded
 * with the current user's id. showCreateSuccess later swaps it for a CreateGroupSuccessFragment
 * carrying the new group's ids. If no user id is available the activity shows a toast and closes
 * at once; activity results are forwarded to the creation fragment.
 */
package com.ralvadex.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.fragment.CreateGroupChatFragment;
import com.ralvadex.msgcenter.fragment.CreateGroupSuccessFragment;
import com.ralvadex.msgcenter.model.CreateGroupChatModel;
import com.ralvadex.msgcenter.utils.UserSessionUtils;

public class CreateGroupChatActivity extends BPBaseActivity {


    private CreateGroupChatFragment fragment;
    private FragmentTransaction transaction;

    public static void start(Context context){
        // The bundle is empty, so start passes no parameters.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, CreateGroupChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_create_group_chat);
        Bundle bundle = new Bundle();
        // -1 is treated as no user; any other id becomes the single entry of "userIdArray", e.g.
        // user 42 gives [42].
        if (UserSessionUtils.getCurrentUserId() != -1) {
            bundle.putIntArray("userIdArray", new int[]{UserSessionUtils.getCurrentUserId()});
            transaction = getSupportFragmentManager().beginTransaction();
            fragment = CreateGroupChatFragment.newInstance(bundle);
            transaction.add(R.id.createGroupContainer, fragment);
            transaction.commit();
        } else {
            ToastUtils.show("获取用户失败！");
            finish();
        }
    }

    public void showCreateSuccess(CreateGroupChatModel model){
        transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("groupId",model.groupId);
        bundle.putString("shortId",model.shortId);
        CreateGroupSuccessFragment createGroupSuccessFragment = CreateGroupSuccessFragment.newInstance(bundle);
        // replace, not add, so the success page takes the place of the form instead of stacking on
        // top of it.
        transaction.replace(R.id.createGroupContainer, createGroupSuccessFragment);
        transaction.commit();
    }


    /**
     * Ignores the clicked view and runs the default back handling.
     */
    public void onViewClick(View view) {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // fragment is null only when onCreate finished early for lack of a user id, so results are
        // then just passed to the base class.
        if (fragment!=null){
            fragment.onActivityResult(requestCode,resultCode,data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
