/*
 * Shows the head of a detail entry: an author row, the entry's text and a grid of up to nine
 * images. setDataToView passes the model to the embedded DynamicUserView, sizes the image grid by
 * how many pictures there are, and hides the text when it is empty. The grid's adapter is created
 * once at construction and afterwards only receives new data.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.DynamicImagesAdapter;
import com.ralvadex.news.model.DynamicDetailModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.SpacesItemDecoration;

import java.util.List;

public class DynamicDetailHeadView extends LinearLayout implements INewsDetailView<INewDetailData> {

  @BindView(R.id.dynamicImageRv) RecyclerView mRecyclerView;

  @BindView(R.id.dynamicUserView) DynamicUserView mDynamicUserView;

  @BindView(R.id.dynamicTitleTv) TextView mContentTxt;

  private DynamicImagesAdapter imagesAdapter;

  public DynamicDetailHeadView(Context context) {
    // Both shorter constructors delegate to the three-argument one, so init runs exactly once per
    // instance.
    this(context, null);
  }

  public DynamicDetailHeadView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DynamicDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.news_dynamic_head, this);
    ButterKnife.bind(this);
    // The 20dp side padding is the 40dp that setImages subtracts from the screen width when it
    // sizes the image cells.
    setPadding(ResourceUtils.dp2px(20f), 0, ResourceUtils.dp2px(20f), 0);
    setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    imagesAdapter = new DynamicImagesAdapter();
    mRecyclerView.setAdapter(imagesAdapter);
  }


  @Override
  public void setDataToView(int position, INewDetailData data, NewsCommentHelper helper) {
    if (data == null) {
      return;
    }
    if (data instanceof DynamicDetailModel) {
      DynamicDetailModel dynamicDetailModel = (DynamicDetailModel) data;
      mDynamicUserView.setDataToView(dynamicDetailModel);
      setImages(dynamicDetailModel.imgList);
      if(TextUtils.isEmpty(dynamicDetailModel.content)){
        mContentTxt.setVisibility(GONE);
      }else{
        mContentTxt.setVisibility(VISIBLE);
        mContentTxt.setText(dynamicDetailModel.content);
      }
    }
  }

  // Lays out at most nine images in a grid sized by the image count
  private void setImages(List<String> imgList) {
    if(CollectionUtils.isEmpty(imgList)){
      mRecyclerView.setVisibility(GONE);
    }else{
      mRecyclerView.setVisibility(VISIBLE);
      GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
      // Images past the ninth are dropped by taking a sublist view of the first nine.
      if (imgList.size() > 9) {
        imgList = imgList.subList(0, 9);
      }
      // Each cell is a third of the padded width: on a 1080px screen at density 3, (1080 - 120) /
      // 3 = 320px.
      int itemHeight = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(40f)) / 3;
      LayoutParams layoutParams = (LayoutParams)mRecyclerView.getLayoutParams();
      switch (imgList.size()) {
        case 1:
          gridLayoutManager = new GridLayoutManager(getContext(), 2);
          // With two columns and every item spanning both, a lone image fills a square two cells
          // wide, 640 x 640px in the example above.
          gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int postion) {
              return 2;
            }
          });
          layoutParams.width = layoutParams.height = itemHeight * 2;
          break;
        case 2:
        case 3:
          // Two or three images share one row of three cells, 960 x 320px; four use a two-column
          // grid, so they form a 2 x 2 square of 640 x 640px.
          layoutParams.width = itemHeight * 3;
          layoutParams.height = itemHeight;
          break;
        case 4:
          gridLayoutManager = new GridLayoutManager(getContext(), 2);
          layoutParams.width = layoutParams.height = itemHeight * 2;
          break;
        case 5:
        case 6:
          // Five or six images fill two rows of three, 960 x 640px, and seven to nine fill a full
          // 3 x 3 square of 960 x 960px.
          layoutParams.width = itemHeight * 3;
          layoutParams.height = itemHeight * 2;
          break;
        case 7:
        case 8:
        case 9:
          layoutParams.width = layoutParams.height = itemHeight * 3;
          break;
      }
      mRecyclerView.setLayoutManager(gridLayoutManager);
      mRecyclerView.addItemDecoration(new SpacesItemDecoration(ResourceUtils.dp2px(4f)));
      imagesAdapter.setData(imgList);
    }
  }

  @Override
  public void setViewTheme(int mCurrentTheme) {

  }

  @Override
  public View getView() {
    return this;
  }
}
