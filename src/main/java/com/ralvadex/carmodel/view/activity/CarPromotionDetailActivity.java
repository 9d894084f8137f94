/*
 * Hosts a promotion detail fragment for the newsId it was launched with and records page
 * parameters for event reporting. newsId reaches the public field through the IntentParam key
 * "newsId", which createIntent also uses. The activity makes no requests of its own:
 * createPresenter returns null and the three request callbacks do nothing.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarPromotionDetailPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarPromotionDetailFragment;
import com.ralvadex.data.Eventor;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

public class CarPromotionDetailActivity extends BaseCarModelActivity {
    @IntentParam("newsId")
    public String newsId;

        public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_promotion_detail);
        // The fragment is built from newsId as it stands in onCreate.
        CarPromotionDetailFragment detailFragment = CarPromotionDetailFragment.newInstance(newsId);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.carmodel_content, detailFragment)
                .commit();

        // The page parameters tie reporting to this item: pid carries newsId, while dtype and
        // reftype are fixed strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", newsId);
        params.put("dtype", "promote_news");
        params.put("reftype", "car_model");

        Eventor.cachePageParams(params);
    }

    public CarPromotionDetailPresenter createPresenter() {
        return null;
    }

    @Override
    public void onRequestStart(String s) {

    }

    @Override
    public void onRequestSuccess(String s, Object o) {

    }

    @Override
    public void onRequestFail(String s, Throwable throwable) {

    }

    /**
     * Stores newsId under "newsId", the key that both the IntentParam annotation and the injector
     * read.
     */
    public static Intent createIntent(Context context, String newsId) {
        Intent intent = new Intent(context, CarPromotionDetailActivity.class);
        intent.putExtra("newsId", newsId);
        return intent;
    }
}
