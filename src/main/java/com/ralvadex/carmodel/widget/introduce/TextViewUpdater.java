/*
 * Consumer adapter that behaves like TextViewConsumer: it sets each accepted value as a fixed
 * TextView's text, and non-String values throw ClassCastException.
 */
package com.ralvadex.carmodel.widget.introduce;

import presenter2.Consumer;

import android.widget.TextView;

final class TextViewUpdater implements Consumer {
    private final TextView textView;

    private TextViewUpdater(TextView textView) {
        this.textView = textView;
    }

    static Consumer create(TextView textView) {
        return new TextViewUpdater(textView);
    }

    @Override
    public void accept(Object o) {
        textView.setText((String) o);
    }
}
