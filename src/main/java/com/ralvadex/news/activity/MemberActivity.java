/*
 * Hosts a MemberFragment for one user id under a titled toolbar with a back icon. start() puts the
 * id into the intent under "id". onCreate reads it back, defaulting to 0 when it is absent, and
 * places the fragment in the content container.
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
import com.ralvadex.news.fragment.MemberFragment;

public class MemberActivity extends BaseNewsFragmentActivity {
    @BindView(R.id.center_txt)
    TextView  mCenterTxt;
    @BindView(R.id.left_img_btn)
    ImageView mBackView;

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.news_activity_fragment);
        mCenterTxt.setText("机构作者");
        // When the caller did not go through start(), the default id 0 is what the fragment
        // receives.
        replaceFragment(R.id.content, MemberFragment.newInstance(getIntent().getIntExtra("id", 0)));
        // The back icon only closes this screen.
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
