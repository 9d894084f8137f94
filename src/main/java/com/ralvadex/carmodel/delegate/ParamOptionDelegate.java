package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoListBeen;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.widget.SimpleParamCircleLayout;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

/**
 * Binds state-type 9 option rows: the group's baseInfo entries as icons with their text, four to a
 * line. A full line of four uses the four-slot form of SimpleParamCircleLayout, the rest of the
 * entries the list form.
 */
public class ParamOptionDelegate implements ItemDelegate<IBaseBean> {
    protected Context context;

    public ParamOptionDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_param_option_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        return iBaseBean.getStateType() == 9;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        if (iBaseBean == null || !(iBaseBean instanceof BaseInfoListBeen)) {
            return;
        }
        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
        // The lines are built on each bind, so a recycled row drops the lines of its last group.
        llContent.removeAllViews();
        List<BaseInfoBeen> baseInfo = ((BaseInfoListBeen) iBaseBean).baseInfo;
        if (CollectionUtils.isEmpty(baseInfo)) {
            return;
        }
        // Six entries give one line of four and one line of two.
        for (int i = 0; i < baseInfo.size(); i += 4) {
            if (i + 4 <= baseInfo.size()) {
                llContent.addView(new SimpleParamCircleLayout(context, baseInfo.get(i), baseInfo.get(i + 1),
                        baseInfo.get(i + 2), baseInfo.get(i + 3)));
            } else {
                llContent.addView(new SimpleParamCircleLayout(context, baseInfo.subList(i, baseInfo.size())));
            }
        }
    }
}
