/*
 * Binds a secondary title row for TitleInfo items with state type 7, showing only the title text.
 */
package com.ralvadex.carmodel.delegate;

import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TitleInfo;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

public class SecondTitleDelegate implements ItemDelegate<IBaseBean> {
    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_second_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        return iBaseBean.getStateType() == 7;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        if (iBaseBean == null || !(iBaseBean instanceof TitleInfo)) {
            return;
        }

        TitleInfo titleInfo = (TitleInfo) iBaseBean;
        TextView tvTitle = (TextView) holder.getView(R.id.tv_second_title);
        String title = titleInfo.title;
        // A null title is shown as empty text. An empty title is set as it is.
        tvTitle.setText(title == null ? "":title);

    }
}
