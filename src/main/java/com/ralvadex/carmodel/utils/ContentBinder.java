/*
 * Callback contract, generic in item type T, through which a host receives binding calls for an
 * input field, list items, a title and images, plus load start, load end, refresh and toggle
 * events and empty, error, info, message and text displays.
 */
package com.ralvadex.carmodel.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ContentBinder<T> {
    void bindInput(EditText editText, String text);

    void bindItem(int i, T t, View view, int i2);

    void bindTitle(TextView textView);

    void onEmpty();

    void onLoadEnd();

    void onLoadStart();

    void onRefresh();

    void onToggle(boolean z);

    void showEmpty(String str);

    void showError(String str);

    void showImage(String str, LinearLayout linearLayout, ImageView imageView);

    void showInfo(String str, String str2, String str3);

    void showMessage(String str);

    void showText(String str);
}
