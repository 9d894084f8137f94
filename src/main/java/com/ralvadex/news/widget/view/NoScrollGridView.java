/*
 * A GridView that measures itself to the full height of its content, so every row shows inside a
 * scrolling parent instead of the grid scrolling on its own.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
		// size it can hold. With AT_MOST, the grid may take as much height as all its rows need.
		int expendSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// 重新计算高度
		super.onMeasure(widthMeasureSpec, expendSpec);
	}
}
