/*
 * Binds list rows with state type 9 as an evaluation card from an EvaluateInfo. The card shows six
 * category descriptions colored by their rating word, a radar chart of category percentages, an
 * overall score and a maximum score. Nothing is bound unless the item is an EvaluateInfo with a
 * non-null scoreDic. getScoreColor turns each description into a color, and tapping the card opens
 * the item's h5Url through WebViewLauncher.
 */
package com.ralvadex.carmodel.delegate;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.EvaluateInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ScoreDic;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.RadarView;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class EvaluatingDelegate implements ItemDelegate<IBaseBean> {
    /**
     * Used for colors and, cast to Activity, to open the web view; the card tap needs it to be an
     * Activity.
     */
    private Context context;

    public EvaluatingDelegate(Context context) {
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_evaluating;
    }

    @Override
    public boolean matches(IBaseBean item, int position) {
        return 9 == item.getStateType();
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        // Null items and other bean types are skipped.
        if (item == null || !(item instanceof EvaluateInfo)) return;

        final EvaluateInfo evaluateInfo = (EvaluateInfo) item;
        if (evaluateInfo != null) {
            ScoreDic scoreDic = evaluateInfo.scoreDic;

            // Without a scoreDic the whole card is left unbound, including its click listener.
            if (scoreDic != null) {
                SummarizeBeen bodyAndSpaceGroup = scoreDic.bodyAndSpaceGroup; //车身和空间
                SummarizeBeen safetyGroup = scoreDic.safetyGroup; //安全性
                SummarizeBeen jsBaseGroup = scoreDic.jsBaseGroup;
                SummarizeBeen yhBaseGroup = scoreDic.yhBaseGroup;
                SummarizeBeen ridingComfortGroup = scoreDic.ridingComfortGroup; //乘坐舒适度
                SummarizeBeen dynamicPerformanceGroup = scoreDic.dynamicPerformanceGroup; //动力性能

                // From top to bottom, the left column shows yhBaseGroup, bodyAndSpaceGroup and
                // jsBaseGroup, and the right column shows dynamicPerformanceGroup,
                // ridingComfortGroup and safetyGroup. Each view is written only when its group is
                // non-null. An empty description shows as blank text in the fallback color.
                TextView tvLeft1Value = (TextView) holder.getView(R.id.tv_left1_value);
                if (yhBaseGroup != null) {
                    String yhDesc = yhBaseGroup.scoreDesc;
                    tvLeft1Value.setText(TextUtils.isEmpty(yhDesc) ? "" : yhDesc);
                    tvLeft1Value.setTextColor(getScoreColor(yhDesc));
                }
                //车身和空间
                TextView tvLeft2Value = (TextView) holder.getView(R.id.tv_left2_value);
                if (bodyAndSpaceGroup != null) {
                    String bsDesc = bodyAndSpaceGroup.scoreDesc;
                    tvLeft2Value.setText(TextUtils.isEmpty(bsDesc) ? "" : bsDesc);
                    tvLeft2Value.setTextColor(getScoreColor(bsDesc));
                }
                TextView tvLeft3Value = (TextView) holder.getView(R.id.tv_left3_value);
                if (jsBaseGroup != null) {
                    String jsDesc = jsBaseGroup.scoreDesc;
                    tvLeft3Value.setText(TextUtils.isEmpty(jsDesc) ? "" : jsDesc);
                    tvLeft3Value.setTextColor(getScoreColor(jsDesc));
                }
                //动力性能
                TextView tvRight1Value = (TextView) holder.getView(R.id.tv_right1_value);
                if (dynamicPerformanceGroup != null) {
                    String dpDesc = dynamicPerformanceGroup.scoreDesc;
                    tvRight1Value.setText(TextUtils.isEmpty(dpDesc) ? "" : dpDesc);
                    tvRight1Value.setTextColor(getScoreColor(dpDesc));
                }
                //乘坐舒适度
                TextView tvRight2Value = (TextView) holder.getView(R.id.tv_right2_value);
                if (ridingComfortGroup != null) {
                    String rcDesc = ridingComfortGroup.scoreDesc;
                    tvRight2Value.setText(TextUtils.isEmpty(rcDesc) ? "" : rcDesc);
                    tvRight2Value.setTextColor(getScoreColor(rcDesc));
                }

                //安全性
                TextView tvRight3Value = (TextView) holder.getView(R.id.tv_right3_value);
                // The radar chart depends on safetyGroup: it is shown only when that group exists
                // and hidden otherwise.
                if (safetyGroup != null) {
                    String sgDesc = safetyGroup.scoreDesc;
                    tvRight3Value.setText(TextUtils.isEmpty(sgDesc) ? "" : sgDesc);
                    tvRight3Value.setTextColor(getScoreColor(sgDesc));

                    //设置图形
                    ArrayList<Double> arrayList = new ArrayList<>();
                    ArrayList<Boolean> arrayListBoolean = new ArrayList<>();
                    arrayList.add(safetyGroup.percent);
                    arrayListBoolean.add(safetyGroup.finished);

                    if (dynamicPerformanceGroup != null) {
                        arrayList.add(dynamicPerformanceGroup.percent);
                        arrayListBoolean.add(dynamicPerformanceGroup.finished);
                    }
                    if (ridingComfortGroup != null) {
                        arrayList.add(ridingComfortGroup.percent);
                        arrayListBoolean.add(ridingComfortGroup.finished);
                    }
                    if (bodyAndSpaceGroup != null) {
                        arrayList.add(bodyAndSpaceGroup.percent);
                        arrayListBoolean.add(bodyAndSpaceGroup.finished);
                    }
                    if (jsBaseGroup != null) {
                        arrayList.add(jsBaseGroup.percent);
                        arrayListBoolean.add(jsBaseGroup.finished);
                    }
                    if (yhBaseGroup != null) {
                        arrayList.add(yhBaseGroup.percent);
                        arrayListBoolean.add(yhBaseGroup.finished);
                    }

                    RadarView radarView = (RadarView) holder.getView(R.id.rader_view);
                    radarView.setVisibility(View.VISIBLE);
                    radarView.setData(arrayList, arrayListBoolean);

                } else {
                    //隐藏图形
                    RadarView radarView = (RadarView) holder.getView(R.id.rader_view);
                    radarView.setVisibility(View.GONE);
                }

                //显示评分
                TextView tvScore = (TextView) holder.getView(R.id.tv_score);
                String score = evaluateInfo.score;
                // An empty or null score hides the score view.
                if (TextUtils.isEmpty(score)) {
                    tvScore.setVisibility(View.GONE);
                } else {
                    String scoreTure = score + "分";
                    SpannableStringBuilder builder = new SpannableStringBuilder(scoreTure);
                    // The suffix is the last character, so the span from length - 1 to length
                    // sizes only that character to 16 dp. For score 85 the text has length 3 and
                    // the span covers 2 to 3.
                    builder.setSpan(new AbsoluteSizeSpan(16, true), scoreTure.length() - 1, scoreTure.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvScore.setText(builder);
                    tvScore.setVisibility(View.VISIBLE);
                }

                //显示总分
                TextView tvMaxScore = (TextView) holder.getView(R.id.tv_top_score);
                String maxScore = evaluateInfo.maxScore;
                // Shows an empty string when no maximum score is given.
                tvMaxScore.setText(TextUtils.isEmpty(maxScore) ? "" : maxScore);

                // The listener is replaced on each bind and captures this item's h5Url.
                holder.getView(R.id.rl_evaluating).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.trackClick("chaojipingce");
                        // The cast throws ClassCastException if the delegate was built with a
                        // non-Activity context.
                        WebViewLauncher.open((Activity) context, evaluateInfo.h5Url);
                    }
                });
            }
        }
    }

    /**
     * Maps a description to a color by exact match against four fixed words. The fourth word and
     * any other value, null included, get the same color.
     */
    private int getScoreColor(String desc) {
        if ("优秀".equals(desc)) {
            return ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a);
        } else if ("良好".equals(desc)) {
            return ContextCompat.getColor(context, R.color.carmodel_c_FCC708);
        } else if ("一般".equals(desc)) {
            return ContextCompat.getColor(context, R.color.carmodel_c_24E2FF);
        } else if ("较差".equals(desc)) {
            return ContextCompat.getColor(context, R.color.carmodel_c_494949);
        } else {
            return ContextCompat.getColor(context, R.color.carmodel_c_494949);
        }
    }
}
