/*
 * A horizontal strip of entrance items, rebuilt from a list on each onResult call. It shows at
 * most the first four beans. Each item is a fresh CarModelIntroduceEntranceView given equal width
 * through layout weights. The last item's tip is hidden.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;

import java.util.List;

public class CarModelIntroduceEntranceLayout extends FrameLayout implements DataCallback<List<SummarizeCarCardEntranceBean>> {
    public CarModelIntroduceEntranceLayout(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceEntranceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarModelIntroduceEntranceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View entranceRoot;

    /**
     * Inflates the entrance layout into this view on first use; later calls reuse it.
     */
    private View getEntranceRootView() {
        if (entranceRoot == null) {
            entranceRoot = inflate(getContext(), R.layout.carmodel_view_introduce_entrance_layout_view, this);
        }
        return entranceRoot;
    }

    private LinearLayout entranceContent;

    private LinearLayout getEntranceContent() {
        if (entranceContent == null) {
            entranceContent = getEntranceRootView().findViewById(R.id.carmodel_entrance_layout);
        }
        return entranceContent;
    }


    private CarModelIntroduceEntranceView createEntranceView() {
        return new CarModelIntroduceEntranceView(getContext());
    }

    @Override
    public void onResult(String methodTag,
                         List<SummarizeCarCardEntranceBean> summarizeCarCardEntranceBeans) {
        // A null or empty list returns before removeAllViews, so the previously built items stay
        // on screen.
        if (summarizeCarCardEntranceBeans == null || summarizeCarCardEntranceBeans.size() <= 0) {
            return;
        }
        final int size = summarizeCarCardEntranceBeans.size();
        // Caps the item count at four. Example: six beans give realSize 4 and weightSum 4; two
        // beans give 2 and 2.
        int realSize = size >= 4 ? 4 : size;
        getEntranceContent().removeAllViews();

        getEntranceContent().setWeightSum(realSize);
        for (int i = 0; i < realSize; i++) {
            SummarizeCarCardEntranceBean carCardEntranceBean =
                    summarizeCarCardEntranceBeans.get(i);
            CarModelIntroduceEntranceView carModelEntranceView = createEntranceView();
            // The item count, as a string, is passed to each item in place of a method tag.
            carModelEntranceView.onResult("" + realSize, carCardEntranceBean);
            if (i == realSize - 1) {
                //最后一个
                carModelEntranceView.setTipVisible(false, "" + realSize);
            } else {
                carModelEntranceView.setTipVisible(true, "" + realSize);
            }
            getEntranceContent().addView(carModelEntranceView);
            LinearLayout.LayoutParams lp =
                    (LinearLayout.LayoutParams) carModelEntranceView.getLayoutParams();
            // Zero width plus weight 1 under weightSum realSize makes every item take an equal
            // share. The cast expects LinearLayout.LayoutParams, which the parent supplies on
            // addView when the view has none of its own.
            lp.width = 0;
            lp.weight = 1;
            carModelEntranceView.setLayoutParams(lp);
        }
    }
}
