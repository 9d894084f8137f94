/*
 * Claims list rows with state type 6 and inflates carmodel_list_my_comment for them. bindView does
 * nothing, so the row shows the layout exactly as inflated and ignores the item's data.
 */
package com.ralvadex.carmodel.delegate;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

public class MyCommentDelegate implements ItemDelegate<IBaseBean> {

    public MyCommentDelegate(){


    }


    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_my_comment;
    }

    @Override
    public boolean matches(IBaseBean item, int position) {
        return 6 == item.getStateType();
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {

    }
}
