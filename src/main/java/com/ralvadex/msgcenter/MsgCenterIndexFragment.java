/*
 * Hosts two pages in a view pager under a tab indicator: the messages list and the car model group
 * chats. The public fragments list holds the page fragments for the life of this fragment. On the
 * first view creation it is filled with the pages the child fragment manager has restored, or with
 * new ones, so a recreated screen reuses the rebuilt pages instead of adding duplicates. clear()
 * depends on the messages page sitting at index 0.
 */
package com.ralvadex.msgcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.msgcenter.adapter.MsgTabAdapter;
import com.ralvadex.msgcenter.fragment.CarModelGroupTabFragment;
import com.ralvadex.msgcenter.fragment.MessageTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre: the messages tab and the car model group chats tab.
 */
public class MsgCenterIndexFragment extends BPBaseFragment {
    public final List<Fragment> fragments = new ArrayList<>();

    public static MsgCenterIndexFragment newInstance() {
        return new MsgCenterIndexFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.msg_fragment_index, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filled only once; when the view is created again on the same instance, the pages already
        // in the list are kept.
        if (fragments.isEmpty()) {
            Fragment message = null;
            Fragment group = null;
            List<Fragment> restored = getChildFragmentManager().getFragments();
            if (restored != null) {
                for (Fragment f : restored) {
                    if (f instanceof MessageTabFragment) {
                        message = f;
                    } else if (f instanceof CarModelGroupTabFragment) {
                        group = f;
                    }
                }
            }
            fragments.add(message != null ? message : MessageTabFragment.newInstance());
            fragments.add(group != null ? group : CarModelGroupTabFragment.newInstance());
        }
        ViewPager pager = view.findViewById(R.id.view_pager);
        // This adapter uses the same child fragment manager that was searched above for restored
        // pages.
        pager.setAdapter(new MsgTabAdapter(getChildFragmentManager(), fragments));
        BpTabIndicator tabs = view.findViewById(R.id.tab_indicator);
        tabs.setViewPager(pager);
        // The titles follow the list order: index 0 is the messages page and index 1 is the group
        // chats page.
        tabs.setTitles("消息", "车型群聊");
        tabs.setSelection(0);
    }

    /**
     * Marks every message read (the messages tab).
     */
    public void clear() {
        ((MessageTabFragment) fragments.get(0)).clear();
    }
}
