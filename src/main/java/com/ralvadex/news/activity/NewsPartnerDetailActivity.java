package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.news.R;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.NewsPartnerDetailFragment;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.cardmodel.VendorModel;

/**
 * An article of a partner (dealer) of the app (易车伙伴详情页): the article's fragment under a
 * title that names the partner once the list has scrolled.
 */
public class NewsPartnerDetailActivity extends BaseNewsFragmentActivity {

    private TextView titleView;

    public static void start(Context context, String newsId, News news) {
        Intent intent = new Intent(context, NewsPartnerDetailActivity.class);
        intent.putExtra("id", newsId);
        intent.putExtra("newsdetial", news);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_fragment);
        titleView = findViewById(R.id.center_txt);
        ImageView back = findViewById(R.id.left_img_btn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        News news = (News) getIntent().getSerializableExtra("newsdetial");
        replaceFragment(R.id.content, NewsPartnerDetailFragment.newInstance(getIntent().getStringExtra("id"), news));
    }

    /**
     * The partner's name shows once the article has scrolled under the title.
     */
    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void showVendorInfo(VendorModel vendor) {
        if (vendor != null) {
            titleView.setText(vendor.vendorName);
        }
    }
}
