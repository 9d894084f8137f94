/*
 * Binds VR album entries to RecyclerView rows with a title, a rounded cover, a reference price and
 * an ask-price tag. Each row has two click paths. The tag reports a click event and starts the
 * price-ask screen for the album's serial id. The whole row, when the context is an Activity,
 * reports a click event and opens the album's VR page in a web view. The album list starts empty
 * and is replaced with setAlbums, and both click handlers use the same fixed region string.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.Vr5gListBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;

public class Vr5gAdapter extends RecyclerView.Adapter<Vr5gAdapter.Vr5gViewHolder> {

    private Context context;
    /**
     * Starts as an empty list; setAlbums can replace it with null, which getItemCount and
     * getAlbums both treat as empty.
     */
    private ArrayList<Vr5gListBean> albums = new ArrayList<>();

    public Vr5gAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public Vr5gViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_vr_5g, parent, false);
        return new Vr5gViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(albums) ? 0 : albums.size();
    }
    
    @Override
    public void onBindViewHolder(Vr5gViewHolder holder, int position) {
        Vr5gListBean bean = albums.get(position);
        if (bean == null) {
            return;
        }
        holder.titleView.setText(bean.getAlbumName());
        int radius = (int) context.getResources().getDimension(R.dimen.x16);
        // The cover URL is passed through ImageUrlUtils.appendSizeSuffix with the "_12" suffix
        // before loading.
        ImageLoaderFacade.load(ImageUrlUtils.appendSizeSuffix(bean.getCoverUrl(), "_12")).cornerRadius(radius).defaultType(ImageDetaultType.IMGTYPE_LIGHT_BIG).into(holder.imageView);
        // An empty or null reference price hides the ask tag and shows a fixed placeholder text
        // instead of a value.
        holder.askTag.setVisibility(TextUtils.isEmpty(bean.getReferPrice()) ? View.GONE : View.VISIBLE);
        holder.refreshValue.setText(TextUtils.isEmpty(bean.getReferPrice()) ? "暂无" : bean.getReferPrice());
        holder.askTag.setOnClickListener(view -> {
            String askPageFrom = "chaoqingquanjing";
            // The event is reported before the intent is started. It uses the album's serial id as
            // the reference id and the same region string that is later passed to the price-ask
            // intent.
            new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("xundijia").setCrgn(askPageFrom).setRefid("" + bean.getSerialId()).setPid("car_model").build().report();
            context.startActivity(PriceAskIntents.createPriceAskIntent(context,
                    String.valueOf(bean.getSerialId()), "", "xundijia", Eventor.getCurrentPage(), askPageFrom));
        }) ;
        holder.itemView.setOnClickListener(view -> {
            // Both the event and the page need an Activity context; with any other context the
            // click does nothing.
            if (context instanceof Activity) {
                new EventReporter.Builder()
                .setType(Eventor.Type.CLICK)
                .setCid("" + bean.getAlbumId())
                .setCrgn("chaoqingquanjing")
                .setCpos(String.valueOf(position + 1))
                .setDtype("vr")
                .build()
                .report();
                String url = bean.getVrH5Url();
                // On a 5G network, as reported by CommonUtils.is5GNetwork, "&type=1" is appended
                // to the URL; otherwise the URL opens unchanged.
                if (CommonUtils.is5GNetwork(context)) {
                    WebViewLauncher.open((Activity) context, url + "&type=1");
                } else {
                    WebViewLauncher.open((Activity) context, url);
                }
            }
        });
    }

    public ArrayList getAlbums() {
        if (albums == null) {
            return new ArrayList();
        }
        return albums;
    }

    public void setAlbums(ArrayList<Vr5gListBean> albums) {
        this.albums = albums;
    }

    public class Vr5gViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView imageView;
        private final TextView refreshLabel;
        private final TextView refreshValue;
        private final TextView askTag;

        public Vr5gViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.carmodel_tv_5g_vr_title);
            imageView = itemView.findViewById(R.id.carmodel_iv_5g_vr_img);
            refreshLabel = itemView.findViewById(R.id.carmodel_tv_5g_refre);
            refreshValue = itemView.findViewById(R.id.carmodel_tv_5g_refre_value);
            askTag = itemView.findViewById(R.id.carmodel_tv_5g_ask_tag);
        }

    }

}
