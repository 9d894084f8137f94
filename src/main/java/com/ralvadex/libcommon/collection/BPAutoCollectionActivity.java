package com.ralvadex.libcommon.collection;

import android.view.LayoutInflater;
import android.view.View;

import com.ralvadex.libcommon.BPBaseActivity;

/**
 * The activity side of BPAutoCollectionFragement: the content view is wrapped so that the page's
 * draw time can be collected.
 */
public class BPAutoCollectionActivity extends BPBaseActivity {

    @Override
    public void setContentView(View view) {
        super.setContentView(PageCollection.getInstance().wrapView(getClass().getName(), view));
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }
}
