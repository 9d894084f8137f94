/*
 * Shows the state-type 10 test results of one group in a list row. The list framework calls
 * matches to pick this delegate, then bindView fills the style line and rebuilds the result rows
 * from scratch through addValueRow. The rows differ by itemNum.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.EvaluateInfo;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * Binds the state-type 10 test results of a group: the tested style and, by itemNum, its one
 * acceleration figure (1) or its two ESP figures and braking distance (3).
 */
public class ParamLinkDelegate implements ItemDelegate<IBaseBean> {
    private Context context;

    public ParamLinkDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_param_link_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        // Only the state type is checked here, so bindView still tests for an EvaluateInfo before
        // casting.
        return iBaseBean.getStateType() == 10;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        if (iBaseBean == null || !(iBaseBean instanceof EvaluateInfo)) {
            return;
        }
        EvaluateInfo evaluateInfo = (EvaluateInfo) iBaseBean;
        TextView tvStyle = (TextView) holder.getView(R.id.tv_style_name);
        // An empty style name sets "" so that a recycled row does not keep the previous group's
        // style text.
        tvStyle.setText(TextUtils.isEmpty(evaluateInfo.styleName) ? "" : "评测车型：" + evaluateInfo.styleName);

        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
        // Rows are added on every bind, so without clearing, a reused holder would keep the last
        // group's rows and gain more.
        llContent.removeAllViews();
        // Any other itemNum leaves the content empty; with itemNum 3 and an empty espOn only two
        // rows appear.
        if (evaluateInfo.itemNum == 1) {
            addValueRow(llContent, "0-100km/h加速", evaluateInfo.jiaSu0To100);
        } else if (evaluateInfo.itemNum == 3) {
            addValueRow(llContent, "ESP关闭", evaluateInfo.espOff);
            addValueRow(llContent, "ESP开启", evaluateInfo.espOn);
            addValueRow(llContent, "100-0km/h制动", evaluateInfo.stopZero);
        }
    }

    /**
     * An empty value adds no row.
     */
    private void addValueRow(LinearLayout llContent, String label, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        TextView textView = new TextView(context);
        // The label and the value are joined by two spaces, with the value exactly as the server
        // sent it.
        textView.setText(label + "  " + value);
        textView.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_646464));
        llContent.addView(textView);
    }
}
