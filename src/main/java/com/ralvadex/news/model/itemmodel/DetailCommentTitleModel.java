/*
 * Title row with view type 13 that carries an image URL, a title, a shema string, an empty flag
 * and a CommentActivity. generateView returns null and onLayoutParams leaves the params alone.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.CommentActivity;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class DetailCommentTitleModel implements INewDetailData {
    public String imageUrl;
    public String title;
    public String shema;
    /**
     * A boolean field, so it reads false until a caller sets it.
     */
    public boolean isEmpty;
    public CommentActivity commentActivity;
    @Override
    public int getViewType () {
        return 13;
    }
    
    @Override
    public View generateView (Context mContext, Object... params) {
        return null;
    }
    
    @Override
    public void onLayoutParams (ViewGroup.MarginLayoutParams layoutParams) {
    
    }
}
