/*
 * Shows program cards in a RecyclerView, each linking to that program's detail screen, with
 * entries of type 1 acting as a "more" card that opens the column list. inflateViewHolder sizes
 * each card from a third of itemWidth and places the image inside it by fixed ratios.
 * bindViewHolder picks the background, visibility, title colour and text per item and attaches a
 * click handler. The click handler starts the screen and sends an analytics click.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.ColumnListActivity;
import com.ralvadex.news.activity.ProgramDetailActivity;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.QualityArticleProgramItemModel;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class QualityArticleProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<QualityArticleProgramItemModel> items;

    /**
     * Screen width minus 28dp, read once when the adapter is created; it does not follow later
     * screen size changes.
     */
    private int itemWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(28.0F);
    /**
     * Ordinary cards cycle through these six backgrounds by position.
     */
    private int[] cardDrawables = {
            R.drawable.news_program_card1, R.drawable.news_program_card2, R.drawable.news_program_card3,
            R.drawable.news_program_card4, R.drawable.news_program_card5, R.drawable.news_program_card_more
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((QualityArticleProgramAdapter.QualityArticleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public QualityArticleProgramAdapter(Context context, List<QualityArticleProgramItemModel> items) {
        this.context = context;
        // The list is kept by reference; getItemCount and bindViewHolder read it directly.
        this.items = items;
    }

    public QualityArticleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        QualityArticleViewHolder holder = new QualityArticleViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.news_quality_article_program_item, parent, false));

        FrameLayout container = holder.container;
        ImageView articleImg = holder.articlePic;

        //====== container:
        int containerHeight = (int) ((0.6779661f * (this.itemWidth / 3f)));
        // A card is a third of itemWidth wide and 0.6779661 of that tall. For example, itemWidth
        // 1000 gives a width of (int) 333.33 = 333 and a height of (int) 225.99 = 225.
        int containerWidth = (int) (this.itemWidth / 3f);
        // Only the height is set; the width is left to the layout. The params are changed in place
        // before the view is attached.
        if (container != null) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = containerHeight;
        }

        //===== article image
        if (articleImg != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) articleImg.getLayoutParams();

            int articleImgHeightRef = ResourceUtils.dp2px(52.0F);
            int articleImgWidthRef = ResourceUtils.dp2px(68.0F);

            // Image size and offsets scale against a reference width of 354. With containerWidth
            // 333, scale is 0.9407, so a 156 px reference height becomes 146 px. leftMargin is
            // (int) (0.27118644 * 333) = 90.
            float scale = containerWidth / 354f;
            int exactArticleImgHeight = (int) (articleImgHeightRef * scale);
            params.leftMargin = (int) (0.27118644f * containerWidth);
            // The top offset is 2.5% of the height, rounded, plus enough to centre the image in
            // 85% of the height. With height 225 and image 146 this is 6 + (191 - 146) / 2 = 28.5,
            // which truncates to 28.
            params.topMargin = (int) ((int) (0.025f * containerHeight + 0.5f)
                    + ((int) (0.85f * containerHeight) - exactArticleImgHeight) / 2f);
            params.width = (int) (articleImgWidthRef * scale);
            params.height = exactArticleImgHeight;

            articleImg.setLayoutParams(params);
        }
        return holder;
    }

    public void bindViewHolder(final QualityArticleViewHolder holder, final int position) {
        final QualityArticleProgramItemModel item = items.get(position);

        // 更多节目入口
        if (item.type == 1) {
            // The title is made INVISIBLE rather than GONE, so it still takes up its space while
            // the other card views are removed.
            holder.container.setBackgroundResource(R.drawable.news_program_card_more);
            holder.total.setVisibility(View.GONE);
            holder.articlePic.setVisibility(View.GONE);
            holder.articleTitle.setVisibility(View.INVISIBLE);
            holder.newContent.setVisibility(View.GONE);
            holder.more.setVisibility(View.VISIBLE);
            holder.moreIcon.setVisibility(View.VISIBLE);
        } else {
            // The index wraps modulo 6, so positions 5, 11 and so on get cardDrawables[5], the
            // same drawable the "more" card uses.
            holder.container.setBackgroundResource(cardDrawables[position % cardDrawables.length]);
            holder.total.setVisibility(View.VISIBLE);
            holder.articlePic.setVisibility(View.VISIBLE);
            holder.articleTitle.setVisibility(View.VISIBLE);
            // The new-content label shows only when updateStatus is 1.
            holder.newContent.setVisibility(item.updateStatus == 1 ? View.VISIBLE : View.GONE);
            holder.more.setVisibility(View.GONE);
            holder.moreIcon.setVisibility(View.GONE);

            holder.total.setText(context.getString(R.string.news_quality_article_total,
                    formatCount(item.itemCount)));
            ImageLoaderFacade.load(item.cover)
                    .roundedCorners(ResourceUtils.getDimensionPixelSize(R.dimen.x4), CornerType.RIGHT)
                    .into(holder.articlePic);

            // With three or fewer items, every title uses the FF222222 colour. With more items,
            // positions 0 to 2 use the ffffff colour and the rest use FF222222.
            if (items.size() <= 3) {
                holder.articleTitle.setTextColor(context.getResources().getColor(R.color.news_color_FF222222));
            } else if (position < 3) {
                holder.articleTitle.setTextColor(context.getResources().getColor(R.color.news_color_ffffff));
            } else {
                holder.articleTitle.setTextColor(context.getResources().getColor(R.color.news_color_FF222222));
            }
            holder.articleTitle.setText(item.name);
        }

        // A new listener is attached on every bind, capturing this item and position. Clicks do
        // nothing unless the context is an Activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    if (item.type == 1) {
                        // The "more" card opens the column list with an empty string argument.
                        ColumnListActivity.start((Activity) context, "");
                        EventParamsBuilder.create()
                                .setCtitle("gengduojiemu")
                                .sendClick();
                    } else {
                        ProgramDetailActivity.start(context, item.id);
                        EventParamsBuilder.create()
                                .setCid(item.id)
                                .setCrgn("show")
                                .setCpos(position + 1 + "")
                                .setDtype("show")
                                .sendClick();
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return items == null ? 0 : items.size();
    }

    static class QualityArticleViewHolder extends RecyclerView.ViewHolder {

        FrameLayout container;
        TextView total;
        ImageView articlePic;
        TextView articleTitle;
        TextView newContent;

        TextView more;
        ImageView moreIcon;


        /**
         * Views are looked up directly by id. inflateViewHolder guards container and articlePic
         * against null, but bindViewHolder uses every field without a check.
         */
        QualityArticleViewHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) itemView.findViewById(R.id.news_fl_container);
            total = (TextView) itemView.findViewById(R.id.news_tv_total);
            articlePic = (ImageView) itemView.findViewById(R.id.news_iv_article_pic);
            articleTitle = (TextView) itemView.findViewById(R.id.news_tv_article_title);
            newContent = (TextView) itemView.findViewById(R.id.news_tv_new_content);
            more = (TextView) itemView.findViewById(R.id.news_tv_more);
            moreIcon = (ImageView) itemView.findViewById(R.id.news_iv_more);
        }
    }

    /**
     * Counts above 999 show as "999+", so 1500 shows "999+" and 42 shows "42".
     */
    private String formatCount(int count) {
        if (count > 999) {
            return "999+";
        }
        return "" + count;
    }
}
