/*
 * Shows advert images in a RecyclerView, one row per AdvertBean passed to setAdverts along with a
 * page tag. Each row loads its bean's image with an 8 dp radius converted to pixels. Tapping a row
 * sends a click event with the 1-based row position and the page tag as reference, then opens the
 * bean's URL in a web view. setAdverts replaces the list and redraws every row, and while no list
 * is set the adapter shows no rows.
 */
package com.ralvadex.clues.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class ADListAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    private List<ClusLoanLikeInfo.AdvertBean> adverts;
    private String pageTag;
    private View inflatedView;

    public interface OnAdClickListener {
        void onAdClick(GetVendorListBean bean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdViewHolder viewHolder = (AdViewHolder)holder;
        fillViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * The context is used for inflation, the image click and the web view launch; it must be an
     * Activity, because the click handler casts it to one.
     */
    public ADListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Inflates a fresh ad row into parent without attaching it, since RecyclerView attaches rows
     * itself; inflatedView only ever holds the most recently created row.
     */
    public AdViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.clues_ad_layout, parent, false);
        return new AdViewHolder(inflatedView);
    }

    public void fillViewHolder(AdViewHolder holder, final int position) {
        //绑定广告位
        if (!CollectionUtils.isEmpty(adverts)) {
            final ClusLoanLikeInfo.AdvertBean bean = adverts.get(position);
            ImageLoaderFacade.load(bean.getImage()).radius(CommonUtils.dpToPx(8)).into(holder.adImage);
            holder.adImage.setOnClickListener(v -> {
                // The position is sent 1-based: for the first row, 0 + 1 gives 1, which then
                // becomes the string "1". A null page tag is sent as an empty string.
                new EventorUtils2.Builder()
                        .setPosition(position + 1 + "")
                        .setPageId("car_model")
                .setReferenceId(StringDefaults.orEmpty(pageTag))
                .setTitle("yunyingwei")
                .setEventType(Eventor.Type.CLICK)
                .build().send();
                String url = bean.getUrl();
                WebViewLauncher.open((Activity) context, url);
            });
        }
    }

    public void setAdverts(List<ClusLoanLikeInfo.AdvertBean> adverts, String pageTag) {
        this.adverts = adverts;
        this.pageTag  = pageTag;
        notifyDataSetChanged();
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        ImageView adImage;
        public AdViewHolder(View itemView) {
            super(itemView);
            adImage = (ImageView) itemView.findViewById(R.id.clues_iv_ad);
        }
    }

    @Override
    public int getItemCount() {
        return adverts == null ? 0 : adverts.size();
    }
}
