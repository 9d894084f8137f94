/*
 * Binds a section title row for TitleInfo items with state type 5. It shows the title and an
 * optional right-hand subheading.
 */
package com.ralvadex.carmodel.delegate;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TitleInfo;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

public class ParamTitleDelegate implements ItemDelegate<IBaseBean> {
    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_param_title_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        return iBaseBean.getStateType() == 5;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        if (iBaseBean == null || !(iBaseBean instanceof TitleInfo)) {
            return;
        }
        TitleInfo titleInfo = (TitleInfo) iBaseBean;
        String title = titleInfo.title;

        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        // A null or empty title is shown as empty text.
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        TextView tvRight = (TextView) holder.getView(R.id.tv_right);
        String subheading=titleInfo.subheading;
        // An empty subheading hides the view with GONE so it takes no space. Both branches set
        // visibility because holders are recycled.
        if (!TextUtils.isEmpty(subheading)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(subheading);
        } else {
            tvRight.setVisibility(View.GONE);
        }

    }
}
