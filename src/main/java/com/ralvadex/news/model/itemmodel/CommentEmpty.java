/*
 * Row with view type 10 that carries only a CommentActivity reference. Its view and layout hooks
 * do nothing: generateView returns null and onLayoutParams is empty.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.CommentActivity;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class CommentEmpty implements INewDetailData {
    /**
     * Public and unset by default, so it reads null until a caller fills it.
     */
    public CommentActivity mCommentActivity;
    
    @Override
    public int getViewType () {
        return 10;
    }
    
    @Override
    public View generateView (Context mContext, Object... params) {
        return null;
    }
    
    @Override
    public void onLayoutParams (ViewGroup.MarginLayoutParams layoutParams) {
    
    }
}
