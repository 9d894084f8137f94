package com.ralvadex.news.model.cardmodel;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;

/**
 * A link inside an article's text. A click opens the link through the router and reports it with
 * the article it sits in. color 0 keeps the text's own colour.
 */
public class NewsClickSpan extends ClickableSpan {
    private final String link;
    private final int color;
    private final String newsId;
    private final int newsType;
    private final int slpAd;

    public NewsClickSpan(String link, int color, String newsId, int newsType, int slpAd) {
        this.link = link;
        this.color = color;
        this.newsId = newsId;
        this.newsType = newsType;
        this.slpAd = slpAd;
    }


    @Override
    public void onClick(View widget) {
        Router2.build(link).go(widget.getContext());
        EventParamsBuilder.create()
                .setCtitle(link)
                .setRefid(newsId)
                .setReftype(EventNameMapper.getTypeName(newsType))
                .putParam("slpAd", slpAd)
                .sendClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (color != 0) {
            ds.setColor(color);
        }
        ds.setUnderlineText(false);
    }
}
