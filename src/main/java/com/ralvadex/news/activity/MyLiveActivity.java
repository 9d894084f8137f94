/*
 * Shows the user's own live list as a fragment screen with a fixed title and a back icon that
 * finishes. A MyLiveFragment fills the content container. start() adds no extras, so the fragment
 * is created without arguments.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.news.R;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.MyLiveFragment;

public class MyLiveActivity extends BaseNewsFragmentActivity {
    @BindView(R.id.center_txt)
    TextView  mCenterTxt;
    @BindView(R.id.left_img_btn)
    ImageView mBackView;
    public static void start(Context context) {
        Intent intent = new Intent(context, MyLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCenterTxt is used on the next line, so the views must already be bound when
        // setContentView returns.
        setContentView(R.layout.news_activity_fragment);
        mCenterTxt.setText("我的直播");
        replaceFragment(R.id.content, MyLiveFragment.newInstance());
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
