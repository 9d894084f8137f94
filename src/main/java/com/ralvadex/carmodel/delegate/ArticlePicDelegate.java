/*
 * Renders list rows with state type 24 as an article card: a rounded cover from the first cover
 * image, a title, a comment count, an optional author name, and a play icon for some type codes.
 * The list calls matches, then getLayoutId, then bindView for each row. bindView only acts on
 * UnlistedCar items, and a tap routes through ModuleRouter to a video or news detail screen chosen
 * by the item's type code.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.UnlistedCar;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

public class ArticlePicDelegate implements ItemDelegate<IBaseBean> {

    /**
     * Used to open detail screens and to read the corner dimension; set once by the constructor.
     */
    Context context;
    public ArticlePicDelegate(Context context){
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_sd_article_pic_item;
    }


    @Override
    public boolean matches(IBaseBean item, int position) {
        return 24 == item.getStateType();
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        // Null items and other bean types are skipped.
        if (item == null || !(item instanceof UnlistedCar)) return;
        final UnlistedCar unlistedCar = (UnlistedCar) item;
        // A new listener replaces the old one on each bind and captures this item, so a recycled
        // row opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 2, 4 and 37 go to video detail, and 20 and 21 go to news detail; any other
                // type makes the tap do nothing.
                switch (unlistedCar.type){
                    case 2:
                    case 4:
                    case 37:
                        CarSummarizeDetailBean.User user = unlistedCar.user;
                        int uid =  0;
                        if(user != null){
                            uid = user.getUid();
                        }
                        int isDj = 0;
                        // isDj is 1 only for type 37, and uid stays 0 when the item has no user.
                        if(unlistedCar.type == 37){
                            isDj = 1;
                        }
                        // An empty or null id skips navigation; a non-empty id must be a decimal
                        // integer, because Integer.parseInt reads it.
                        if(!TextUtils.isEmpty(unlistedCar.id)) {
                            ModuleRouter.openVideoDetail(context, 0, unlistedCar.type, isDj, Integer.parseInt(unlistedCar.id), 0, uid);
                        }
                        break;
                    case 20:
                    case 21:
                        if(!TextUtils.isEmpty(unlistedCar.id)) {
                            ModuleRouter.openNewsDetail(context, unlistedCar.type, 1, Integer.parseInt(unlistedCar.id), 0);
                        }
                        break;
                }
            }
        });
        // Only the first cover image is shown; with no images the image view is hidden.
        if(!CollectionUtils.isEmpty(unlistedCar.coverImgs)) {
            holder.getView(R.id.carmodel_iv_sd_art_pic).setVisibility(View.VISIBLE);
            ImageLoaderFacade.load(unlistedCar.coverImgs.get(0))
                    .corner((int) this.context.getResources().getDimension(R.dimen.x10), CornerType.ALL)
                    .into((ImageView) holder.getView(R.id.carmodel_iv_sd_art_pic));
        }else{
            holder.getView(R.id.carmodel_iv_sd_art_pic).setVisibility(View.GONE);
        }

        TextView tvTitle = (TextView) holder.getView(R.id.carmodel_tv_sd_art_title);
        TextView tvComment = (TextView) holder.getView(R.id.carmodel_tv_sd_art_comment);
        tvTitle.setText(unlistedCar.title);
        // The count is concatenated with a fixed suffix, so a count of 12 displays as 12 followed
        // by that suffix.
        tvComment.setText(unlistedCar.commentCount +"评论");

        // This type set matches the video branch of the click switch, so the two must change
        // together.
        if(unlistedCar.type == 2
                ||unlistedCar.type == 4
                ||unlistedCar.type == 37){
            holder.getView(R.id.carmodel_iv_sd_art_bofang).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.carmodel_iv_sd_art_bofang).setVisibility(View.GONE);
        }

        if(unlistedCar.user != null){
            TextView tvName = (TextView) holder.getView(R.id.carmodel_tv_sd_art_name);
            holder.getView(R.id.carmodel_tv_sd_art_name).setVisibility(View.VISIBLE);
            tvName.setText(unlistedCar.user.getShowname());
        }else{
            holder.getView(R.id.carmodel_tv_sd_art_name).setVisibility(View.GONE);
        }

    }
}
