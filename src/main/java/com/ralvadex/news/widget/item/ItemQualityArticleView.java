/*
 * A card for one News article. It shows the title, a shortened author name with a role badge, a
 * rounded cover, a play icon and duration for type 2, and browse and comment counts. The
 * constructor inflates the layout, sets horizontal padding, finds the child views and registers
 * the card as its own click listener. bindData stores the listener, the News and the position, and
 * onClick later passes them to onItemClickDefault.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.drarono.root.image.ImageLoaderFacade;

public class ItemQualityArticleView extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {

  private ImageView coverView;
  private ImageView playIconView;
  private TextView titleView;
  private TextView durationView;
  private TextView authorView;
  private TextView browseCountView;
  private TextView commentCountView;
  /**
   * news and position are set only when the data is a News; onClick relies on both.
   */
  private News news;
  private int position;
  private NewsItemWidget listener;

  public ItemQualityArticleView(@NonNull Context context) {
    this(context, null);
  }

  public ItemQualityArticleView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemQualityArticleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    // The whole card takes clicks, but onClick does nothing until bindData has supplied both a
    // listener and a News.
    setOnClickListener(this);
    inflate(context, R.layout.news_quality_article_item, this);
    setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.x20), 0, ResourceUtils.getDimensionPixelSize(R.dimen.x20), 0);


    titleView = findViewById(R.id.news_tv_article_title);
    coverView = findViewById(R.id.news_iv_article_pic);
    playIconView = findViewById(R.id.news_iv_play_icon);
    durationView = findViewById(R.id.news_iv_play_time);
    authorView = findViewById(R.id.news_tv_article);
    browseCountView = findViewById(R.id.news_tv_article_browse_count);
    commentCountView = findViewById(R.id.news_tv_article_comment_count);
  }

  @Override
  public void bindData(int position, INewsData iNewsData, NewsItemWidget listener) {
    // This is assigned before the type check, so binding non-News data still replaces the listener
    // while the old news and position remain.
    this.listener = listener;
    if (iNewsData instanceof News) {
      News news = (News) iNewsData;
      this.news = news;
      this.position = position;
      titleView.setText(news.title);
      UserInfo userInfo = news.user;
      // A missing user leaves an empty author name; otherwise the name is cut by shortenName.
      authorView.setText(userInfo == null ? "" : shortenName(userInfo.showname));

      // Only the first cover is loaded, with 8 dp rounded corners. When there are no covers, an
      // empty string is passed instead of reading index 0.
      ImageLoaderFacade.load(CollectionUtils.isEmpty(news.coverImgs) ? "" : news.coverImgs.get(0))
          .radius(ResourceUtils.dpToPx(8))
          .into(coverView);

      // Type 2 shows the play icon and duration and, further down, uses the play-count string;
      // every other type hides both views and uses the browse-count string.
      if (news.type == 2) {
        playIconView.setVisibility(VISIBLE);
        durationView.setVisibility(VISIBLE);
        durationView.setText(news.duration);
      } else {
        playIconView.setVisibility(GONE);
        durationView.setVisibility(GONE);
      }


      // Zero or negative counts hide the label instead of showing 0.
      if (news.visitCount <= 0) {
        browseCountView.setVisibility(GONE);
      } else {
        browseCountView.setVisibility(VISIBLE);
        browseCountView.setText(news.type == 2 ?
            getContext().getString(R.string.news_play_count, ResourceUtils.formatCount(news.visitCount)) :
            getContext().getString(R.string.news_browser_count, ResourceUtils.formatCount(news.visitCount)));
      }

      if (news.commentCount <= 0) {
        commentCountView.setVisibility(GONE);
      } else {
        commentCountView.setVisibility(VISIBLE);
        commentCountView.setText(getContext().getString(R.string.news_comment_count, ResourceUtils.formatCount(news.commentCount)));
      }

      // With no user or no roles, the badge is cleared so a reused view does not keep the previous
      // item's badge. This is the last step, so returning skips nothing else.
      if (userInfo == null || userInfo.roles == null) {
        authorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        return;
      }

      // The roles are checked in a fixed order and the first one with state 1 wins: if both
      // yicheauthor and organization have state 1, news_ico_markup_3 is shown.
      if (userInfo.roles.yicheauthor != null && userInfo.roles.yicheauthor.state == 1) {
        authorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.news_ico_markup_3, 0);
      } else if (userInfo.roles.organization != null && userInfo.roles.organization.state == 1) {
        authorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.news_ico_markup_1, 0);
      } else if (userInfo.roles.yicheaccount != null && userInfo.roles.yicheaccount.state == 1) {
        authorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.news_ico_markup_2, 0);
      } else {
        authorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      }
    }
  }

  /**
   * Names longer than four characters keep their first four and gain "...": "abcdefg" becomes
   * "abcd...", while "abcd" is unchanged. Lengths count UTF-16 code units.
   */
  private String shortenName(String userName) {
    if (TextUtils.isEmpty(userName)) {
      return "";
    }
    if (userName.length() <= 4) {
      return userName;
    }
    return userName.substring(0, 4) + "...";
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void onClick(View view) {
    if (listener == null || news == null) {
      return;
    }
    // The last two arguments are always null and 0 from this view.
    listener.onItemClickDefault(getContext(), position, news, null, 0);
  }
}
