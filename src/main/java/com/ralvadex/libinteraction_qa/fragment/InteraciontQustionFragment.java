/*
 * Holds a user's questions and answers in a two-page pager driven by a radio group. Both child
 * fragments are made in onViewCreated from the user id and item stored in the arguments. The pager
 * and the tabs move each other through listeners. refresh passes a new user id to both pages.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.libinteraction_qa.R;

import java.util.ArrayList;
import java.util.List;

import presenter2.BasePresenter2;

/**
 * A user's Q&A in two tabs: the questions asked and the answers given; item picks the tab shown
 * first (1: answers).
 */
public class InteraciontQustionFragment extends BaseInteractionFragment<BasePresenter2> {
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_ITEM = "item";

    private InteraciontQustionAskFragment askFragment;
    private InteraciontQustionRepleyFragment replyFragment;

    /**
     * The values are stored as arguments so the fragment can be recreated with the same user and
     * the same first tab.
     */
    public static InteraciontQustionFragment newInstance(int userId, int item) {
        InteraciontQustionFragment fragment = new InteraciontQustionFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_USER_ID, userId);
        args.putInt(KEY_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_qustion_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int userId = getArguments().getInt(KEY_USER_ID);
        int item = getArguments().getInt(KEY_ITEM);
        askFragment = InteraciontQustionAskFragment.newInstance(userId, item);
        replyFragment = InteraciontQustionRepleyFragment.newInstance(userId);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(askFragment);
        fragments.add(replyFragment);
        final ViewPager pager = (ViewPager) view.findViewById(R.id.vp_repley_ask);
        // The child fragment manager ties both pages to this fragment's lifecycle.
        pager.setAdapter(new InteractonAskFragmentPagerAdapter(getChildFragmentManager(), fragments));
        final RadioGroup tabs = (RadioGroup) view.findViewById(R.id.rg_ask);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The answer tab maps to page 1 and every other checked id maps to page 0.
                pager.setCurrentItem(checkedId == R.id.rb_reply ? 1 : 0);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button that is already checked raises no change event, so the two
                // listeners do not call each other without end.
                tabs.check(position == 1 ? R.id.rb_reply : R.id.rb_qustion);
            }
        });
        // Runs after both listeners are set, so choosing the first tab also moves the pager; for
        // example, item 1 checks the answer tab and shows page 1.
        tabs.check(item == 1 ? R.id.rb_reply : R.id.rb_qustion);
    }

    /**
     * Loads both tabs again for this user.
     */
    public void refresh(int userId) {
        // Before onViewCreated neither child exists, and the call does nothing.
        if (askFragment != null) {
            askFragment.reloadUser(userId);
        }
        if (replyFragment != null) {
            replyFragment.reloadUser(userId);
        }
    }
}
