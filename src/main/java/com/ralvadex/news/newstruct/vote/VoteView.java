package com.ralvadex.news.newstruct.vote;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.TouPiaoData;
import com.ralvadex.news.newstruct.Checkable2;

import java.util.ArrayList;
import java.util.List;

/**
 * A vote of an article: its title and one line per option. While the vote is open and not yet
 * cast, a tap on an option casts it (when the host says voting is available): the option becomes
 * the user's, the counts and rates are recomputed, and the bars grow to their rates.
 */
public class VoteView extends LinearLayout implements View.OnClickListener {
    private static final int LINE_HEIGHT_DP = 44;

    private TouPiaoData data;
    private Checkable2 available;
    private final List<TouPiaoLine> lines = new ArrayList<>();

    public VoteView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(TouPiaoData data) {
        this.data = data;
        removeAllViews();
        lines.clear();
        if (data == null || data.voteOptions == null) {
            return;
        }
        TouPiaoDescTitle title = new TouPiaoDescTitle(getContext());
        title.setData(data);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(LINE_HEIGHT_DP)));
        for (int i = 0; i < data.voteOptions.size(); i++) {
            TouPiaoLine line = new TouPiaoLine(getContext());
            line.setIndex(i);
            line.setData(data.voteOptions.get(i));
            line.setOnClickListener(this);
            lines.add(line);
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(LINE_HEIGHT_DP)));
        }
    }

    /**
     * Voting is offered only while this reports checked; without one, always.
     */
    public void setCallBackAvaiableListener(Checkable2 available) {
        this.available = available;
    }

    @Override
    public void onClick(View v) {
        if (data == null || data.state != TouPiaoData.TPState.WEI_TOU || !(v instanceof TouPiaoLine)) {
            return;
        }
        if (available != null && !available.isChecked()) {
            return;
        }
        TouPiaoLine clicked = (TouPiaoLine) v;
        int index = clicked.getIndex();
        TouPiaoData.TouPiaoLineData option = data.voteOptions.get(index);
        option.setIsMy(true);
        option.voteCount++;
        data.allCount++;
        data.state = TouPiaoData.TPState.YI_TOU;
        data.calculateChildRateAndSetTheMost();
        data.onTouPiaoLe(index, option.id);
        for (final TouPiaoLine line : lines) {
            line.refreshRects();
            line.refreshColors();
            ValueAnimator animator = ValueAnimator.ofInt(0, (int) (line.getWidth() * line.getLineData().rate));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    line.setBarWidth((int) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }
}
