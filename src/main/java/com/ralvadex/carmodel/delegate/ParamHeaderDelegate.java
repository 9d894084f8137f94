package com.ralvadex.carmodel.delegate;

import android.content.Context;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;

/**
 * Binds the state-type 1 head of the page, the base info group ("基本信息"), which comes without
 * a title: its entries are shown as the option rows are, four icons to a line.
 */
public class ParamHeaderDelegate extends ParamOptionDelegate {

    public ParamHeaderDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        return iBaseBean.getStateType() == 1;
    }
}
