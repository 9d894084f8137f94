package com.ralvadex.carmodel.widget.flowlayout;

import android.content.Context;

import java.util.List;

/**
 * Text tags for a list of strings (see TagFlowAdapter2).
 */
public class TagAdapter2 extends TagFlowAdapter2<String> {

    public TagAdapter2(Context context, List<String> datas) {
        super(context, datas);
    }
}
