/*
 * Shows the question list for one topic by putting a TopickFragment into the activity's layout.
 * The two static starters put either a plain topic id or a reward topic id into the intent.
 * onCreate reads those extras first, and the topic type that follows from them chooses which id
 * the fragment receives. The fragment is added only on a fresh start, not when the activity is
 * rebuilt from saved state.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.fragment.TopickFragment;
import com.sudi.route.annotation.ActivityRouter;

@ActivityRouter(path = "interaction/questionTopic", desc = "话题列表页", module = "draronoApp")
public class TopicDetailActivity extends BaseInteractionActivity {
    public static String topicIdExtra = "topicId";
    public static String rewardTopicIdExtra = "rewardTopicId";
    private String topicId;
    private String rewardTopicId;
    /**
     * The topic type is "0" for a plain topic and "1" for a reward topic. It stays "0" if the
     * activity has no intent.
     */
    private String topicType = "0";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        parseIntent();
        // A non-null bundle means the activity is being restored, and the fragment manager brings
        // back the earlier fragment itself. Adding another one here would stack a second copy in
        // the same container.
        if (bundle == null) {
            addTopicFragment();
        }
    }

    private void addTopicFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TopickFragment fragment = null;
        // With type "0" the fragment gets topicId, and otherwise it gets rewardTopicId. The id and
        // the type always travel together into newInstance.
        if (topicType.equals("0")) {
            fragment = TopickFragment.newInstance(this, topicId, topicType);
        } else {
            fragment = TopickFragment.newInstance(this, rewardTopicId, topicType);
        }
        transaction.add(R.id.fl_qa_topick, fragment);
        transaction.commit();
    }

    private void parseIntent() {
        if (getIntent() != null) {
            topicId = getIntent().getStringExtra(topicIdExtra);
            rewardTopicId = getIntent().getStringExtra(rewardTopicIdExtra);
            // Any non-empty reward id makes this a reward topic, even when a plain topic id is
            // also present. For example, an intent holding both extras yields type "1" and passes
            // the reward id on.
            if (!StringUtils.isEmpty(rewardTopicId)) {
                topicType = "1";
            } else {
                topicType = "0";
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_topick_footer;
    }

    /**
     * Only the plain topic id extra is set here, so parseIntent later settles on type "0".
     */
    public static void startWithTopicId(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(topicIdExtra, topicId);
        context.startActivity(intent);
    }

    /**
     * Sets the reward topic id, which makes parseIntent choose type "1". The caller's source tag
     * goes in under the "from" key.
     */
    public static void startWithRewardTopicId(Context context, String rewardTopicId, String from) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(rewardTopicIdExtra, rewardTopicId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
