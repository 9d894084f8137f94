/*
 * Binds a pros-and-cons card for GoodBadListBeen items with state type 4. It shows a title line
 * plus two text views: one for the good remarks and one for the bad remarks of a GoodBadBeen.
 * fillDescription joins the body-space list first and the dynamic list second with full-width
 * commas, then writes the result into the target view.
 */
package com.ralvadex.carmodel.delegate;

import android.text.TextUtils;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.GoodBadBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.GoodBadListBeen;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

public class GoodBadDelegate implements ItemDelegate<IBaseBean> {

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_good_bad_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        return iBaseBean.getStateType() == 4;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        if (iBaseBean == null || !(iBaseBean instanceof GoodBadListBeen)) {
            return;
        }

        GoodBadListBeen goodBadListBeen = (GoodBadListBeen) iBaseBean;
        TextView tvGoodContent = (TextView) holder.getView(R.id.tv_god_content);
        TextView tvBadContent = (TextView) holder.getView(R.id.tv_bad_content);

        TextView tvTitle = (TextView) holder.getView(R.id.tv_author);
        String title = goodBadListBeen.goodBadTitle;
        // A null title is shown as empty text.
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        GoodBadBeen goodBadBeen = goodBadListBeen.goodBad;

        // When goodBad is null, neither content view is touched, so both keep the text from the
        // holder's previous bind.
        if (goodBadBeen != null) {

            List<String> bodySpaceGood = goodBadBeen.bodySpaceGood;
            List<String> dynamicGood = goodBadBeen.dynamicGood;
            List<String> bodySpaceBad = goodBadBeen.bodySpaceBad;
            List<String> dynamicBad = goodBadBeen.dynamicBad;

            fillDescription(bodySpaceGood, dynamicGood, tvGoodContent);
            fillDescription(bodySpaceBad, dynamicBad, tvBadContent);
        }
    }

    /**
     * Example: bodySpace ["A","B"] and dynamic ["C"] give "A，B，C". When both lists are null or
     * empty, the result is "" and the view is cleared.
     */
    private void fillDescription(List<String> bodySpace, List<String> dynamic, TextView target) {
        String content = "";

        if (!CollectionUtils.isEmpty(bodySpace)) {
            for (int i = 0; i < bodySpace.size(); i++) {
                if (i == 0) {
                    content += bodySpace.get(i);
                } else {
                    content += "，" + bodySpace.get(i);
                }
            }
        }

        // A separator is added only when text already precedes it, so a result with no body-space
        // text starts without a leading comma.
        if (!CollectionUtils.isEmpty(dynamic)) {
            for (int i = 0; i < dynamic.size(); i++) {
                content += (content.isEmpty() ? "" : "，") + dynamic.get(i);
            }
        }

        target.setText(content);
    }
}
