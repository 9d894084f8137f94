/*
 * Hosts a PersonalCenterFragment for the user id passed in the userId extra.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.fragemnt.PersonalCenterFragment;

/**
 * A user's home page (route personalhomepage, extra userId).
 */
public class PersonalCenterActivity extends BPBaseActivity {
    public static final String EXTRA_USER_ID = "userId";

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, PersonalCenterActivity.class).putExtra(EXTRA_USER_ID, userId);
        // Starting an activity from a non-Activity context such as an application context requires
        // FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_container);
        titleStyle().setTitle(getString(R.string.personcenter_homepage));
        // On recreation the fragment manager restores the existing fragment itself, so adding only
        // on first creation avoids a second copy stacked in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, PersonalCenterFragment.newInstance(getIntent().getStringExtra(EXTRA_USER_ID)))
                    .commit();
        }
    }
}
