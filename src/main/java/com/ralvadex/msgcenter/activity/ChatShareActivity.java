/*
 * Screen for sharing a piece of content into a chat. The static start method packs the id, title,
 * image URLs, type and summary into the intent, and onCreate reads them back into fields. It then
 * builds a one-page ViewPager whose only page is a MessageTabFragment given those same values.
 * loadArguments must run before setupTabs, because setupViewPager hands the fields to the
 * fragment. The indicator is given the pager, and page selections are pushed back to the
 * indicator; the back icon simply finishes the activity.
 */
package com.ralvadex.msgcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.R2;
import com.ralvadex.msgcenter.adapter.ChatSharePagerAdapter;
import com.ralvadex.msgcenter.fragment.MessageTabFragment;
import com.ralvadex.rongyun.model.ShareKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatShareActivity extends BPBaseActivity implements ViewPager.OnPageChangeListener, OnTabSelectedListener {
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.tab_indicator)
    BpTabIndicator mTabs;

    @BindView(R2.id.iv_back)
    ImageView ivBack;

    private String contentId;
    private String contentTitle;
    private List<String> contentImageUrls;
    private String contentType;
    private String contentSummary;
    /**
     * Mirrors the five intent values under the same ShareKey keys; it stays empty when the intent
     * carries no extras.
     */
    private Map<String, Object> extras = new HashMap<>();

    /**
     * The image list is cast to ArrayList to fit putStringArrayListExtra, so callers must pass an
     * ArrayList or null.
     */
    public static void start(Activity activity, String contentId
            , String contentTitle, List<String> contentImageUrls, String contentType
            , String contentSummary) {

        Intent intent = new Intent(activity, ChatShareActivity.class);
        intent.putExtra(ShareKey.contentId, contentId);
        intent.putExtra(ShareKey.contentTitle, contentTitle);
        intent.putStringArrayListExtra(ShareKey.contentImageURLs, (ArrayList<String>) contentImageUrls);
        intent.putExtra(ShareKey.contentType, contentType);
        intent.putExtra(ShareKey.contentSummary, contentSummary);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.msg_activity_chat_share_layout);

        // Must come before setupTabs: the fields it fills are handed to the page fragment in
        // setupViewPager, and reading them earlier would pass only nulls.
        loadArguments();

        setupTabs();
        bindListeners();
    }

    private void loadArguments() {
        Bundle bundle = getIntent().getExtras();

        // Without extras every content field stays null, and the share fragment is still created
        // with those nulls.
        if (bundle != null) {
            contentId = bundle.getString(ShareKey.contentId);
            contentTitle = bundle.getString(ShareKey.contentTitle);
            contentImageUrls = bundle.getStringArrayList(ShareKey.contentImageURLs);
            contentType = bundle.getString(ShareKey.contentType);
            contentSummary = bundle.getString(ShareKey.contentSummary);

            extras.put(ShareKey.contentId,contentId);
            extras.put(ShareKey.contentTitle, contentTitle);
            extras.put(ShareKey.contentImageURLs, contentImageUrls);
            extras.put(ShareKey.contentType, contentType);
            extras.put(ShareKey.contentSummary, contentSummary);
        }
    }

    private void bindListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupTabs() {
        // The indicator is attached to the pager before the adapter exists; setupViewPager runs
        // last and gives the pager its single page.
        mTabs.setViewPager(mViewPager);
        mTabs.setTitles(new String[]{"最近聊天"});
        mTabs.setOnTabSelectedListener(this);
        mTabs.setSelection(0);
        setupViewPager();
    }

    private void setupViewPager() {
        mViewPager.setOnPageChangeListener(this);
        List<BPBaseFragment> baseFragments = new ArrayList<>();

        // The pager holds exactly this one fragment, matching the single title set in setupTabs.
        baseFragments.add(MessageTabFragment.newInstance(true,contentId
                ,contentTitle,contentImageUrls,contentType,contentSummary));

        ChatSharePagerAdapter pagerAdapter = new ChatSharePagerAdapter(getSupportFragmentManager(), baseFragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator highlight in step when the page changes by swiping rather than by
        // tapping the indicator.
        mTabs.setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * No action on tab selection; this activity only reacts to page changes.
     */
    @Override
    public void onTabSelected(int position) {

    }
}
