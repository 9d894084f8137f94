/*
 * Shows "guess you like" car series cards with an image, name, reference price, an optional
 * ask-price button and an optional dealer-count label. Tapping a card with a non-zero serial id
 * reports a click event and opens CarModelIntroduceActivity for that series. Tapping the ask-price
 * button builds a price-ask intent through PriceAskIntents, starts it, then reports its own click
 * event. setItems swaps the list without notifying, so the caller must trigger the refresh.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class SummarizeGuessYouLikeAdapter extends RecyclerView.Adapter<SummarizeGuessYouLikeAdapter.CarViewHolder>{
    private final Context context;
    class CarViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content;
        TextView carName ;
        TextView carPrice;
        TextView askPrice;
        TextView newsView;
        TextView reduceView;
        ImageView image;

        public CarViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.carmodel_rl_content);
            image = itemView.findViewById(R.id.carmodel_hot_brands_img);
            reduceView = itemView.findViewById(R.id.carmodel_textview_reduce);
            newsView = itemView.findViewById(R.id.carmodel_textview_news);
            carName = itemView.findViewById(R.id.carmodel_hot_brands_carname);
            carPrice = itemView.findViewById(R.id.carmodel_hot_brands_carprice);
            askPrice = itemView.findViewById(R.id.carmodel_hot_brands_askprice);
        }
    }
    private List<SummarizeLikeCarBean> items;

    public SummarizeGuessYouLikeAdapter(Context context, List<SummarizeLikeCarBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.carmodel_item_summarize_guess_you_like, parent, false);
        CarViewHolder viewHolder=new CarViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        // Skips binding when the position is past the end of the current list.
        if(position >= items.size()) return;
        final SummarizeLikeCarBean bean = items.get(position);
        ImageLoaderFacade.load(bean.getWhiteImg())
                .defaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                .into(holder.image);
        // The name falls back to empty text and the price to a fixed label when the bean's value
        // is empty.
        holder.carName.setText(com.ralvadex.carmodel.utils.StringUtils.defaultIfEmpty(bean.getSerialName(),""));
        holder.carPrice.setText(com.ralvadex.carmodel.utils.StringUtils.defaultIfEmpty(bean.getReferPrice(),"暂无价格"));
        holder.content.setOnClickListener(v -> {
            // A serial id of 0 is treated as missing, and the card tap then does nothing.
            if(bean.getSerialId() != 0){
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCrgn("cainixihuan")
                        .setPfromId("" + bean.getSerialId())
                        .setReftitle("car_model")
                        .build()
                        .report();
                Intent intent = CarModelIntroduceActivity.createIntent(context, bean.getSerialId() + "", bean.getSerialName());
                context.startActivity(intent);
            }
      });
        // The ask-price button is shown only when the sale status is 1; its text and listener are
        // still set when it is hidden.
        holder.askPrice.setVisibility(bean.getSaleStatus()==1 ? View.VISIBLE : View.GONE);
        holder.askPrice.setText(PriceAskIntents.getBottomPriceLabel());
        holder.askPrice.setOnClickListener(v -> {
            // String.valueOf never returns an empty string, so this early return is taken in
            // practice only when context is null.
            String serialId = String.valueOf(bean.getSerialId());
            if (StringUtils.isEmpty(serialId) || context == null) {
                return;
            }
            // The activity is started before the click event is reported, and the ask-price
            // listener sends the event whether or not the serial id is 0.
            Intent intent = PriceAskIntents.createPriceAskWithLeaveInfoIntent(context,serialId,"","xundijia",
                    "chexingzongshuyejieshao","cainixihuan",0);
            context.startActivity(intent);
            new EventReporter.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setCtitle("xundijia")
                    .setCrgn("cainixihuan")
                    .setRefid(serialId)
                    .setPid("car_model")
                    .build()
                    .report();

        });
        // The dealer-count label is shown only for a non-empty value, and its text is cleared
        // otherwise so a recycled holder shows nothing stale.
        holder.reduceView.setVisibility(!com.ralvadex.libcommon.tools.StringUtils.isEmpty(bean.getDealerCount())?View.VISIBLE:View.GONE);
        holder.reduceView.setText(!com.ralvadex.libcommon.tools.StringUtils.isEmpty(bean.getDealerCount())?withWanSuffix(bean.getDealerCount()):"");
    }

    /**
     * Appends 万 unless the text already ends with it, e.g. "12" becomes "12万" while "12万" stays as
     * is.
     */
    private String withWanSuffix(String text) {
        return !text.endsWith("万")?text + "万":text;
    }

    /**
     * Only replaces the reference; call a notify method afterwards or the list keeps showing old
     * rows.
     */
    public void setItems(List<SummarizeLikeCarBean> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type is returned for all positions.
        return 0;
    }
}
