/*
 * Shows a list of program items as a three-column grid inside a list row. The constructor inflates
 * the layout, finds the RecyclerView and gives it a three-span GridLayoutManager with nested
 * scrolling turned off. For each non-empty program list, bindData builds a new
 * QualityArticleProgramAdapter and sets it on the grid.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.QualityArticleProgramAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.QualityArticleProgramItemModel;
import com.ralvadex.news.model.QualityArticleProgramListModel;

import java.util.List;

public class ItemQualityArticleProgramView extends FrameLayout implements NewsItemView<INewsData> {

  private RecyclerView recyclerView;

  public ItemQualityArticleProgramView(@NonNull Context context) {
    this(context, null);
  }

  public ItemQualityArticleProgramView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemQualityArticleProgramView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.news_quality_article_program_header_item, this);
    recyclerView = findViewById(R.id.news_rv_header);
    // With nested scrolling off, the grid does not take part in the enclosing list's scrolling.
    recyclerView.setNestedScrollingEnabled(false);
    // Items fill three per row, so seven items give rows of 3, 3 and 1.
    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
  }

  @Override
  public void bindData(int i, INewsData iNewsData, NewsItemWidget listener) {
    if (iNewsData instanceof QualityArticleProgramListModel) {
      List<QualityArticleProgramItemModel> list = ((QualityArticleProgramListModel) iNewsData).programItemModelList;
      // A null or empty list returns before setAdapter, so a reused view keeps the previous
      // adapter and its items.
      if (CollectionUtils.isEmpty(list)) {
        return;
      }
      // A new adapter replaces the old one on every bind rather than updating it.
      QualityArticleProgramAdapter programAdapter = new QualityArticleProgramAdapter(getContext(), list);
      recyclerView.setAdapter(programAdapter);
    }
  }

  @Override
  public View getView() {
    return this;
  }

  /**
   * Counts above 999 become "999+": 999 gives "999" and 1000 gives "999+".
   */
  private String formatCount(int count) {
    if (count > 999) {
      return "999+";
    } else {
      return count + "";
    }
  }
}
