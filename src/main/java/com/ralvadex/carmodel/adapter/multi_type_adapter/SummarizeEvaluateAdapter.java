/*
 * Fills the overall evaluation card: six category rating labels coloured by their text, a radar
 * chart, the total and maximum score, and a tap area that opens the evaluation web page. bindItem
 * reads the total bean and its score group. If either is null it returns without touching the
 * holder, so the views keep what an earlier bind left in them. getScoreColor turns each non-null
 * group's rating text into a colour, and the radar data is built only when the safety group is
 * present.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateScoreBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateScoreGroupBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateTotalBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.RadarView;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

class SummarizeEvaluateAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeSuperEvaluateBean, BaseWrapperMultiTypeViewHolder> {


    public SummarizeEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_evaluate_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder,final @NonNull MultiTypeSummarizeSuperEvaluateBean bean) {
        final SummarizeEvaluateTotalBean totalBean = bean.getEvaluateTotalBean();
        if (totalBean != null) {
            // Each category bean in scoreDic may be null on its own, and every category is handled
            // on its own below.
            SummarizeEvaluateScoreGroupBean scoreDic = totalBean.getScoreDic();
            if (scoreDic != null) {
                SummarizeEvaluateScoreBean body_space = scoreDic.getBodyAndSpaceGroup();
                SummarizeEvaluateScoreBean safeGroup = scoreDic.getSafetyGroup();
                SummarizeEvaluateScoreBean jsBaseGroup = scoreDic.getJsBaseGroup();
                SummarizeEvaluateScoreBean yhBaseGroup = scoreDic.getYhBaseGroup();
                SummarizeEvaluateScoreBean ridingComfortGroup = scoreDic.getRidingComfortGroup();
                SummarizeEvaluateScoreBean dynamicGroup = scoreDic.getDynamicPerformanceGroup();
                // Mapping: left1 is yh, left2 is body/space, left3 is js, right1 is dynamic,
                // right2 is safety and right3 is comfort. A null group clears its view's text.
                TextView tv_left1_value = holder.findView(R.id.tv_left1_value);
                if (yhBaseGroup != null) {
                    String desc = yhBaseGroup.getScoreDesc();
                    tv_left1_value.setText(TextUtils.isEmpty(desc) ? "" : desc);
                    // An empty or null description shows as blank text but still goes to
                    // getScoreColor, which gives it the fallback colour.
                    tv_left1_value.setTextColor(getScoreColor(desc));
                } else {
                    // Only the text is cleared. The colour from an earlier bind stays on the
                    // recycled view.
                    tv_left1_value.setText("");
                }
                TextView tv_left2_value = holder.findView(R.id.tv_left2_value);
                if (body_space != null) {
                    String desc = body_space.getScoreDesc();
                    tv_left2_value.setText(TextUtils.isEmpty(desc) ? "" : desc);
                    tv_left2_value.setTextColor(getScoreColor(desc));
                } else {
                    tv_left2_value.setText("");
                }
                TextView tv_left3_value = holder.findView(R.id.tv_left3_value);
                if (jsBaseGroup != null) {
                    String desc = jsBaseGroup.getScoreDesc();
                    tv_left3_value.setText(TextUtils.isEmpty(desc) ? "" : desc);
                    tv_left3_value.setTextColor(getScoreColor(desc));
                } else {
                    tv_left3_value.setText("");
                }
                TextView tv_right1_value = holder.findView(R.id.tv_right1_value);
                if (dynamicGroup != null) {
                    String desc = dynamicGroup.getScoreDesc();
                    tv_right1_value.setText(TextUtils.isEmpty(desc) ? "" : desc);
                    tv_right1_value.setTextColor(getScoreColor(desc));
                } else {
                    tv_right1_value.setText("");
                }
                TextView tv_right2_value = holder.findView(R.id.tv_right2_value);
                // The right2 view is looked up here but filled last, because the safety branch
                // also decides whether the radar chart is shown.
                TextView tv_right3_value = holder.findView(R.id.tv_right3_value);
                if (ridingComfortGroup != null) {
                    String desc = ridingComfortGroup.getScoreDesc();
                    tv_right3_value.setText(TextUtils.isEmpty(desc) ? "" : desc);
                    tv_right3_value.setTextColor(getScoreColor(desc));
                } else {
                    tv_right3_value.setText("");
                }
                if (safeGroup != null) {
                    String desc = safeGroup.getScoreDesc();
                    tv_right2_value.setText(TextUtils.isEmpty(desc) ? "" : desc);
                    tv_right2_value.setTextColor(getScoreColor(desc));

                    // The two lists are filled in step, so index k of percents and of finishStatus
                    // always belongs to the same group. The order is safety, dynamic, comfort,
                    // body/space, js, yh, and null groups are skipped, so later groups shift down.
                    // For example, with dynamic missing, comfort takes index 1 and only five
                    // points are passed.
                    List<Double> percents = new ArrayList<>();
                    List<Boolean> finishStatus = new ArrayList<>();
                    percents.add(safeGroup.getPercent());
                    finishStatus.add(safeGroup.isFinished());
                    if (dynamicGroup != null) {
                        percents.add(dynamicGroup.getPercent());
                        finishStatus.add(dynamicGroup.isFinished());
                    }
                    if (ridingComfortGroup != null) {
                        percents.add(ridingComfortGroup.getPercent());
                        finishStatus.add(ridingComfortGroup.isFinished());
                    }
                    if (body_space != null) {
                        percents.add(body_space.getPercent());
                        finishStatus.add(body_space.isFinished());
                    }
                    if (jsBaseGroup != null) {
                        percents.add(jsBaseGroup.getPercent());
                        finishStatus.add(jsBaseGroup.isFinished());
                    }
                    if (yhBaseGroup != null) {
                        percents.add(yhBaseGroup.getPercent());
                        finishStatus.add(yhBaseGroup.isFinished());
                    }
                    ((RadarView) holder.findView(R.id.rader_view)).setData(percents, finishStatus);
                    ((RadarView) holder.findView(R.id.rader_view)).setVisibility(View.VISIBLE);
                } else {
                    // Without a safety group the radar gets no new data and is hidden, even when
                    // all five other groups are present.
                    tv_right2_value.setText("");
                    ((RadarView) holder.findView(R.id.rader_view)).setVisibility(View.GONE);
                }

                TextView tv_score = holder.findView(R.id.tv_score);
                String score = totalBean.getScore();
                // A null or empty score hides the view. A non-empty score shows it again.
                if (TextUtils.isEmpty(score)) {
                    tv_score.setVisibility(View.GONE);
                } else {
                    String temp = score + "分";
                    // For score "85" the text is "85分". The span covers only the last character,
                    // index 2 to 3, and draws the unit at 16dp, since the true flag means dip
                    // units, while the digits keep the TextView's own size.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(temp);
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
                    ssb.setSpan(span, temp.length() - 1, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_score.setText(ssb);
                    tv_score.setVisibility(View.VISIBLE);
                }

                ((TextView) holder.findView(R.id.tv_top_score)).setText(TextUtils.isEmpty(totalBean.getMaxScore()) ? "" : totalBean.getMaxScore());

                // Each bind replaces the previous listener. The URL is read from totalBean only
                // when tapped, a null URL becomes an empty string, and the cast needs an Activity
                // context.
                holder.findView(R.id.rl_evaluating).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.trackClick("chaojipingce");
                        WebViewLauncher.open((Activity) getContext(), StringUtils.nullToEmpty(totalBean.getH5Url()));
                    }
                });
            }
        }
    }

    /**
     * Compares the text with four fixed rating labels. Calling equals on the literal is null-safe,
     * so a null desc reaches the fallback. The fourth label and the fallback return the same
     * colour resource.
     */
    private int getScoreColor(String desc) {
        if ("优秀".equals(desc)) {
            return ContextCompat.getColor(getContext(), R.color.carmodel_c_FE4b3a);
        } else if ("良好".equals(desc)) {
            return ContextCompat.getColor(getContext(), R.color.carmodel_c_FCC708);
        } else if ("一般".equals(desc)) {
            return ContextCompat.getColor(getContext(), R.color.carmodel_c_24E2FF);
        } else if ("较差".equals(desc)) {
            return ContextCompat.getColor(getContext(), R.color.carmodel_c_494949);
        } else {
            return ContextCompat.getColor(getContext(), R.color.carmodel_c_494949);
        }

    }
}
