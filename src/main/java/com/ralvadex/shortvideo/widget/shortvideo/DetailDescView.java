/*
 * A scrolling panel that shows a video description and a close button. Each constructor inflates
 * the layout into the view itself and then wires the close button and text view, so setDesc works
 * right after construction. A close click is passed to the listener set through
 * setOnCloseBtnClickListener, with this panel as the argument, and is ignored if no listener is
 * set.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvadex.shortvideo.R;

public class DetailDescView extends ScrollView {

    private OnCloseListener closeListener;
    private TextView descView;
    private String desc;

    public DetailDescView(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context){
        // attachToRoot is true, so the layout becomes this ScrollView's child; a ScrollView
        // accepts only one direct child, so the layout needs a single root.
        LayoutInflater.from(context).inflate(R.layout.shortvideo_view_video_desc,this,true);
        initViews();
    }

    public DetailDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DetailDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after construction still takes
                // effect.
                if (closeListener != null){
                    closeListener.onClose(DetailDescView.this);
                }
            }
        });
        descView = (TextView) findViewById(R.id.tv_desc);
    }

    public void setDesc(String desc){
        // The string is kept separately so getDesc returns exactly what was passed in, not the
        // TextView's text.
        this.desc = desc;
        descView.setText(desc);
    }

    public String getDesc() {
        return desc;
    }

    public void setOnCloseBtnClickListener(OnCloseListener closeListener){
        this.closeListener = closeListener;
    }
}
