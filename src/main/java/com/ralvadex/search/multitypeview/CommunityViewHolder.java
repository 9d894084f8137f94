/*
 * Fills a forum post search row. The constructor keeps the activity and looks up the text views
 * and three cover views. bind writes the title with line breaks turned to spaces and keywords
 * marked, plus the author, a shortened forum name, the reply count and the date. It lays out zero
 * to three covers and sets a click on the forum name that logs through SearchTracker before
 * opening the forum through AppRouter.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.CarBrandLogos;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.search.utils.StringUtils;
import com.ralvadex.search.utils.UserRoleUtils;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.Locale;

public class CommunityViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView authorView;
    private TextView forumView;
    private TextView commentCountView;
    private TextView dateView;
    private TextView imageCountView;

    private ImageView cover1View;
    private ImageView cover2View;
    private ImageView cover3View;

    /**
     * Held so the click listener can open the forum page.
     */
    private Activity activity;

    public CommunityViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        titleView = (TextView) itemView.findViewById(R.id.tv_community_title);
        authorView = (TextView) itemView.findViewById(R.id.tv_community_author_name);
        forumView = (TextView) itemView.findViewById(R.id.tv_community_name);
        commentCountView = (TextView) itemView.findViewById(R.id.tv_community_comment_count);
        dateView = (TextView) itemView.findViewById(R.id.tv_community_date);
        imageCountView = (TextView) itemView.findViewById(R.id.community_image_count);
        cover1View = (ImageView) itemView.findViewById(R.id.community_cover1);
        cover2View = (ImageView) itemView.findViewById(R.id.community_cover2);
        cover3View = (ImageView) itemView.findViewById(R.id.community_cover3);
    }

    public void bind(SearchInformationBean item, String[] keywords, String queryId, String type, int position) {
        titleView.setText(CarBrandLogos.highlight(item.title.replaceAll("\n", " "), keywords));
        authorView.setText(UserRoleUtils.getShortName(item.user));
        // The forum name is shortened through StringUtils.ellipsize with a limit of 5, and its
        // view is hidden when the name is empty.
        forumView.setText(StringUtils.ellipsize(item.forumName, 5));
        forumView.setVisibility(TextUtils.isEmpty(item.forumName) ? View.GONE : View.VISIBLE);
        // The text is always set but only shown for a positive count, for example "3回复" for 3.
        commentCountView.setText(String.format(Locale.getDefault(), "%d回复", item.commentCount));
        commentCountView.setVisibility(item.commentCount > 0 ? View.VISIBLE : View.GONE);
        dateView.setText(item.publishTime);

        // The cover layout depends on how many urls there are. None hides all three views. One
        // gets every corner rounded. Two round the outer left and right corners. Three or more use
        // the first three, with the middle one left square.
        if (CollectionUtils.isEmpty(item.coverImgs)) {
            cover1View.setVisibility(View.GONE);
            cover2View.setVisibility(View.GONE);
            cover3View.setVisibility(View.GONE);
        } else if (item.coverImgs.length == 1) {
            ImageLoaderFacade.load(item.coverImgs[0]).radius(ResourceUtils.dp2px(8.0f)).into(cover1View);
            cover1View.setVisibility(View.VISIBLE);

            // INVISIBLE rather than GONE keeps the empty slots' space in the layout.
            cover2View.setVisibility(View.INVISIBLE);
            cover3View.setVisibility(View.INVISIBLE);
        } else if (item.coverImgs.length == 2) {
            ImageLoaderFacade.load(item.coverImgs[0]).roundedCorners(ResourceUtils.dp2px(8.0f), CornerType.LEFT).into(cover1View);
            ImageLoaderFacade.load(item.coverImgs[1]).roundedCorners(ResourceUtils.dp2px(8.0f), CornerType.RIGHT).into(cover2View);
            cover1View.setVisibility(View.VISIBLE);
            cover2View.setVisibility(View.VISIBLE);

            cover3View.setVisibility(View.INVISIBLE);
        } else {
            ImageLoaderFacade.load(item.coverImgs[0]).roundedCorners(ResourceUtils.dp2px(8.0f), CornerType.LEFT).into(cover1View);
            ImageLoaderFacade.load(item.coverImgs[1]).into(cover2View);
            ImageLoaderFacade.load(item.coverImgs[2]).roundedCorners(ResourceUtils.dp2px(8.0f), CornerType.RIGHT).into(cover3View);
            cover1View.setVisibility(View.VISIBLE);
            cover2View.setVisibility(View.VISIBLE);
            cover3View.setVisibility(View.VISIBLE);
        }

        imageCountView.setText(String.format(Locale.getDefault(), "%d图", item.imgCount));
        // The count is shown only when there are more images than the three covers.
        imageCountView.setVisibility(item.imgCount > 3 ? View.VISIBLE : View.GONE);
        // Set again on every bind, so a recycled row's listener uses the current item, query and
        // position. The tracker gets a 1-based position, so the first row sends 1, and forumId is
        // cast to int for the router.
        forumView.setOnClickListener(v -> {
            SearchTracker.trackCarClickDetail(queryId, type, item.forumId, DTypeEnum.getValueByKey(10007), "luntan", position + 1, "teizi");
            AppRouter.openForumDetail(activity, (int) item.forumId, item.forumName);
        });
    }
}
