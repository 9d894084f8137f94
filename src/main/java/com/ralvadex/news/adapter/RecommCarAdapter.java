/*
 * Shows a list of recommended car entries, each either an ad, when `adBean` is set, or a car
 * series. Binding fills the image, name, price text and an action button whose label and
 * visibility depend on the entry type and sale state. The row and the button share one click
 * handler, the adapter itself, which finds the entry from the position stored in the view's tag.
 * An ad click opens the ad. A button click opens either the on-market reminder page or the entry's
 * schema URL. A row click opens the series summary, and every path sends a click event. The
 * setters supply labels, page data and tracking data, and `displayMode` is read only when a holder
 * is built.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.ShareUrlBuilder;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

import java.util.ArrayList;
import java.util.List;

public class RecommCarAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Sale-state codes matched against `car.saleState`. Both codes show the button; the "8" state
     * also swaps in a fixed reminder label, and its button click goes to the on-market reminder
     * page instead of the schema URL.
     */
    public static final String SALE_STATE_ON_SALE = "1";
    public static final String SALE_STATE_REMIND = "8";
    /**
     * Starts as an empty list so `getItemCount` returns 0 before `setCars` is called. `setCars`
     * then replaces this reference with the caller's list.
     */
    private List<RelevantRecommCarModel.RelevantRecommCar> cars = new ArrayList<>();
    private Context context;
    /**
     * Passed to `EventNameMapper` to produce the page names used in navigation and in the tracking
     * parameters.
     */
    private int pageType;
    /**
     * Read only in the `CarViewHolder` constructor, so a change reaches only holders created
     * afterwards. The value 0 applies the alternate colours.
     */
    private int displayMode;
    private String sourceId;
    private int cityId;
    private boolean goneWhenUnsold; // 未在售是否隐藏询底价按钮
    private NewsCommentHelper adClickListener;
    /**
     * Default label of the button, used for ad rows and for series in the "1" state. It stays null
     * until `setAskPriceText` is called.
     */
    private String askPriceText;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCarViewHolder(parent, viewType);
    }

    public void setAskPriceText(String askPriceText) {
        this.askPriceText = askPriceText;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindCarViewHolder((CarViewHolder) holder, position);
    }

    public RecommCarAdapter(Context context) {
        this.context = context;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setAdClickListener(NewsCommentHelper adClickListener) {
        this.adClickListener = adClickListener;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public RecommCarAdapter setGoneWhenUnsold(boolean goneWhenUnsold) {
        this.goneWhenUnsold = goneWhenUnsold;
        return this;
    }

    public CarViewHolder createCarViewHolder(ViewGroup parent, int viewType) {
        // Inflated with `attachToRoot` false because the `RecyclerView` attaches the item view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_recomm_car, parent, false);
        return new CarViewHolder(view);
    }

    /**
     * Chooses the ad branch or the series branch, then wires the click listeners. Any exception
     * during binding is caught and printed, so it does not propagate out of `onBindViewHolder`.
     */
    public void bindCarViewHolder(CarViewHolder holder, final int position) {
        try {
            //车系
            RelevantRecommCarModel.RelevantRecommCar car = cars.get(position);
            //广告
            if (car.adBean != null){
                String[] picUrls = car.adBean.getPicUrls();
                // Only the first picture URL is used. With no pictures the image view keeps
                // whatever it last showed.
                if (picUrls != null && picUrls.length > 0){
                    ImageLoader.loadLightNormal(picUrls[0], 0, holder.carImage);
                }
                holder.nameText.setText(car.adBean.getTitle());
                String price = "";
                // An empty ad summary falls back to the same placeholder price text the series
                // branch uses.
                if (StringUtils.isEmpty(car.adBean.getSummary())){
                    price = "暂无报价";
                }else {
                    price = car.adBean.getSummary();
                }
                holder.priceText.setText(price);
                holder.askPriceButton.setText(askPriceText);
                // Ad rows always show the button, whatever `goneWhenUnsold` is set to.
                holder.askPriceButton.setVisibility(View.VISIBLE);
            }else {
                //车系
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(car.imageUrl, 240), ResourceUtils.dp2px(8.0F), holder.carImage);
                holder.nameText.setText(car.serialName);
                // Example: a null or empty `priceRange` shows the placeholder string; "10-15" is
                // shown as is.
                String priceText = StringUtils.isEmpty(car.priceRange) ? "暂无报价" : car.priceRange;
                holder.priceText.setText(priceText);

                String saleState = car.saleState;
                // Each branch below sets both the label and the visibility because holders are
                // recycled. Otherwise a row reused after a reminder-state car would keep that
                // label or a hidden button.
                holder.askPriceButton.setText(askPriceText);
                if (StringUtils.isEqual(saleState, SALE_STATE_ON_SALE) || StringUtils.isEqual(saleState, SALE_STATE_REMIND)) {
                    holder.askPriceButton.setVisibility(View.VISIBLE);
                    if(StringUtils.isEqual(saleState, SALE_STATE_REMIND)){
                        holder.askPriceButton.setText("上市提醒");
                    }else{
                        holder.askPriceButton.setText(askPriceText);
                    }
                } else {
                    // `GONE` removes the button from the layout, while `INVISIBLE` keeps its space
                    // so the row layout does not shift.
                    if (goneWhenUnsold) {
                        holder.askPriceButton.setVisibility(View.GONE);
                    } else {
                        holder.askPriceButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // The tags hold the position at bind time, and `onClick` reads them back. Rebinding on
            // each refresh keeps them matched to the list.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(position);
            holder.askPriceButton.setOnClickListener(this);
            holder.askPriceButton.setTag(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Takes the caller's list as is and refreshes every row.
     */
    public void setCars(List<RelevantRecommCarModel.RelevantRecommCar> cars) {
        this.cars = cars;
        notifyDataSetChanged();
    }


    public List<RelevantRecommCarModel.RelevantRecommCar> getCars() {
        return cars;
    }


    /**
     * An inner, non-static class so that its constructor can read the adapter's `displayMode`.
     */
    class CarViewHolder extends RecyclerView.ViewHolder {
        private ImageView carImage;
        private TextView nameText;
        private TextView priceText;
        private TextView askPriceButton;

        CarViewHolder(View itemView) {
            super(itemView);
            carImage = (ImageView) itemView.findViewById(R.id.itemCarModelCardIv);
            nameText = (TextView) itemView.findViewById(R.id.itemCarModelCardNameTv);
            priceText = (TextView) itemView.findViewById(R.id.itemCarModelCardPriceTv);
            askPriceButton = (TextView) itemView.findViewById(R.id.tv_ask_price);

            // Only mode 0 overrides the colours and the button background; other modes keep the
            // layout's defaults.
            if (displayMode == 0) {
                nameText.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
                askPriceButton.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
                askPriceButton.setBackgroundResource(R.drawable.news_rectangle_corners_ffedeb_ffedeb);
            }

        }
    }

    @Override
    public void onClick(View view) {
        // The bounds check drops clicks whose stored position no longer fits the current list, for
        // example after `setCars` replaced it with a shorter one.
        int position = ((int) view.getTag());
        if (CollectionUtils.isEmpty(cars) || position < 0 || position >= cars.size())
            return;
        RelevantRecommCarModel.RelevantRecommCar car = cars.get(position);
        if (car == null) {
            return;
        }
        int id = view.getId();
        // Ad entries ignore which view was clicked; the row and the button both open the ad.
        if (car.adBean != null){
            adClickListener.openAd(context, car.adBean);
            // Event positions are 1-based: the entry at index 0 is reported as position 1.
            EventParamsBuilder.create()
                    .setCid(car.adBean.getCreativeId())
                    .setCrgn("tuijianchexing")
                    .setDtype("ad_default")
                    .setCpos(position + 1)
                    .setCtitle("ad_chexing")
                    .sendClick();
            return;
        }
        if (id == R.id.tv_ask_price) {
            // This "8" is the same value as `SALE_STATE_REMIND`. This path requires the adapter's
            // context to be an Activity, because of the cast below.
            if (StringUtils.isEqual(car.saleState, "8")) {
                NewsNavigator.openCarOnMarketRemind((Activity) context, car.serialId + "", "", EventNameMapper.getCommentDetailName(pageType), "shangshitixing", "xiangguanchexing");
                EventParamsBuilder.create().setCtitle("shangshitixing").setCrgn("xiangguanchexing").setCpos(position + 1).setRefid(car.serialId).setReftype("car_model").sendClick();
                return;
            }
            // With an empty schema no page opens, but the click event below is still sent.
            String schema = car.schema;
            if (!StringUtils.isEmpty(schema)) {
                Router2.build(new ShareUrlBuilder.Builder(schema)
                        .setCTitle("xundijia")
                        .setPTitle(EventNameMapper.getCommentDetailName(pageType))
                        .setCRegion("xiangguanchexing")
                        .setEssayId(sourceId)
                        .setEssayAuthor(cityId + "")
                        .setEssayType(EventNameMapper.getVideoOrNewsName(pageType) + "")
                        .build().getUrl())
                        .go(context);
            }
            EventParamsBuilder.create()
                    .setCtitle("xundijia")
                    .setCrgn("xiangguanchexing")
                    .setCpos(position + 1)
                    .setPfromId(sourceId)
                    .setPfromType(EventNameMapper.getNewsName(pageType))
                    .setRefid(car.serialId)
                    .setReftype("car_model")
                    .sendClick();
        } else {
            // Reached for any click not on the button, which here means the row itself.
            NewsNavigator.openSerialSummarize(context, car.serialId + "", car.serialName);
            EventParamsBuilder.create()
                    .setCid(car.serialId)
                    .setCrgn("jingpin")
                    .setCpos(position + 1)
                    .setPid(sourceId)
                    .setReftype(EventNameMapper.getNewsName(pageType))
                    .setDtype("car_model")
                    .sendClick();
        }
    }
}
