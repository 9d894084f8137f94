/*
 * Binds list rows with state type 7 as a tag cloud of impression keywords from an ImpressionBeen.
 * The good and bad SummarizeBeen lists are merged into one list, good entries first. The merged
 * list goes to a TagFlowLayout through a TagAdapter3, whose getView styles each tag by its isGood
 * flag. When both lists are empty, the content block is hidden.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ImpressionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ImpressionDelegate implements ItemDelegate<IBaseBean> {
    private Context context;

    public ImpressionDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_bubble_item;
    }

    @Override
    public boolean matches(IBaseBean item, int position) {
        return 7 == item.getStateType();
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        // Null items and other bean types are skipped.
        if (item == null || !(item instanceof ImpressionBeen)) {
            return;
        }
        ImpressionBeen impressionBeen = (ImpressionBeen) item;
        final List<SummarizeBeen> ResultGood = impressionBeen.ResultGood;
        final List<SummarizeBeen> ResultBad = impressionBeen.ResultBad;
        ArrayList<SummarizeBeen> resultList = new ArrayList<>();
        // When both lists are null or empty, the content block is hidden and binding stops.
        if (CollectionUtils.isEmpty(ResultGood) && CollectionUtils.isEmpty(ResultBad)) {
            holder.getView(R.id.cl_content).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.cl_content).setVisibility(View.VISIBLE);
        if (!CollectionUtils.isEmpty(ResultGood)) {
            // Good entries are flagged isGood on the bean objects themselves before being added,
            // so the flag stays on them.
            for (int i = 0; i < ResultGood.size(); i++) {
                SummarizeBeen summarizeBeen = ResultGood.get(i);
                summarizeBeen.isGood = true;
                resultList.add(summarizeBeen);
            }
        }
        if (!CollectionUtils.isEmpty(ResultBad)) {
            // Bad entries are added as they are, keeping whatever isGood value the beans already
            // hold.
            resultList.addAll(ResultBad);
        }
        TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.carmodel_market_newcar_modeltag);
        // A new adapter is built on every bind. For example, two good keywords and one bad keyword
        // give three tags, with the two good ones first.
        tagFlowLayout.setAdapter(new TagAdapter3<SummarizeBeen>(resultList) {
            @Override
            public View getView(FlowLayout parent, int position, SummarizeBeen o) {
                // Each tag is inflated fresh. isGood picks the highlighted background and text
                // color, and any other entry gets the neutral style.
                TextView tv = (TextView) View.inflate(context, R.layout.carmodel_layout_impression_select_flow_tag, null);
                if (o.isGood){
                    tv.setText(o.KeyWord);
                    tv.setBackgroundResource(R.drawable.carmodel_shape_19_ff4e3a);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
                }else {
                    tv.setText(o.KeyWord);
                    tv.setBackgroundResource(R.drawable.carmodel_shape_100dp_f8f8f8);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_222222));
                }
                return tv;
            }
        });
    }
}
