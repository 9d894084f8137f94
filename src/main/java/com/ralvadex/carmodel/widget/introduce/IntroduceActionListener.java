/*
 * Callback contract for introduce items: clicks with a request code, selection by tag, and detail
 * requests that carry link, count, content and type fields.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.view.View;

public interface IntroduceActionListener<T> {
    void onItemClick(int position, T data, View view, int requestCode);

    void onItemSelected(int position, String tag);

    void onItemDetail(int position, String detailMore, int moreNum , String moreLink, String linkName, String content, String bigTag,String typeCode);
}
