/*
 * Shows newly launched car series in a RecyclerView, grouped under date headers. The constructor
 * and setBeans run initValue over the list, which flags the first item of each release date and
 * stores its header text on the bean. bindViewHolder then reads those flags together with the
 * price, market tag, attribute tags, a news report link and an ask-price button. setPresale and
 * setAskPriceHidden are read only at bind time, so they affect rows bound after they are called.
 * The inflater field is set when a holder is created and is reused by the tag chips built during
 * binding.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.MarketNewCarListBean;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.TextUtil;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class MarketNewCarListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MarketNewCarListBean.ListBean> beans;
    /**
     * Chooses between the two price labels in bindViewHolder; false by default.
     */
    private boolean presale = false;
    private boolean askPriceHidden;
    /**
     * Set in inflateViewHolder and used by the chip adapter in bindViewHolder; RecyclerView
     * creates a holder before it binds one, so the field is set by the time a chip is inflated.
     */
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((MarketNewCarViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MarketNewCarListAdapter(Context context, List<MarketNewCarListBean.ListBean> beans) {
        this.context = context;
        this.beans = beans;
        initValue();
    }

    // Marks the first item of each release date so that its date header is shown.
    private void initValue() {
        // Date key of the previous item; because it starts empty, the first bean always gets a
        // header.
        String datatemp = "";
        for (MarketNewCarListBean.ListBean bean : beans) {
            int year = bean.getMYear();
            int month = bean.getMMonth();
            int day = bean.getMDay();
            // The header text leaves out the year, but the comparison key includes it, so the same
            // month and day in different years still starts a new group.
            String date = month + "月" + day + "日";
            String tmep = year + "年" + month + "月" + day + "日";
            // Compares only against the previous item, so grouping relies on equal dates being
            // adjacent: for dates A, A, B, A the first, third and fourth items are flagged.
            if (!datatemp.equals(tmep)) {
                bean.setFrist(true);
                bean.setDataStr(date);
                datatemp = tmep;
            }
        }

    }

    public MarketNewCarViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.carmodel_item_market_new_car_list, parent, false);
        final MarketNewCarViewHolder holder = new MarketNewCarViewHolder(view);
        return holder;

    }

    public void bindViewHolder(MarketNewCarViewHolder holder, int position) {
        // Both views are reset first because holders are recycled; without this a row could keep a
        // header or tag from an item bound to it earlier.
        holder.titleLayout.setVisibility(View.GONE);
        holder.marketTag.setVisibility(View.GONE);
        final MarketNewCarListBean.ListBean bean = beans.get(position);
        if (bean == null) {
            return;
        }
        if (bean.isFrist()) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.titleLayout.getLayoutParams();
            // The margin is in pixels, as layout param margins always are.
            linearParams.topMargin = 24;
            holder.titleLayout.setLayoutParams(linearParams);
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.dateText.setText(bean.getDataStr());
        }
        ImageLoaderFacade.load(bean.getWhiteImg()).into(holder.brandImage);
        String serialName = bean.getSerialName();
        holder.brandName.setText(serialName == null ? "" : serialName);
        holder.priceTip.setText(presale ? "预售价" : "指导价");
        String pricerange = bean.getReferPrice();
        holder.brandPrice.setText(pricerange == null ? "" : pricerange);
        CarTag carTag = bean.getCarMarket();
        if (carTag != null && !TextUtil.isEmpty(carTag.getValue())) {
            holder.marketTag.setVisibility(View.VISIBLE);
            holder.marketTag.setText(carTag.getValue());
            // Types "1" and "2" share one background and "3" and "4" share another; any other type
            // leaves the background as it was.
            switch (com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(carTag.getType())) {
                case "1":
                    holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    break;
                case "2":
                    holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    break;
                case "3":
                    holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_y);
                    break;
                case "4":
                    holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_y);
                    break;
                default:
                    break;
            }
        } else {
            holder.marketTag.setVisibility(View.GONE);
        }
        String oilType = "";
        String conpuction = "";
        String geatsBox = "";
        String compactness = "";
        String lableStr = "";
        List<CarTag> carAttrTags = bean.getModelTags();
        if (carAttrTags != null) {
            for (CarTag tag : carAttrTags) {
                // Each tag id fills one slot, and if two tags share an id the later one wins; ids
                // other than 7, 8, 9, 12 and 13 are ignored.
                int id = Integer.valueOf(tag.getId());
                switch (id) {
                    case 7:
                        oilType = tag.getValue();
                        break;
                    case 8:
                        conpuction = tag.getValue();
                        break;
                    case 9:
                        geatsBox = tag.getValue();
                        break;
                    case 12:
                        compactness = tag.getValue();
                        break;
                    case 13:
                        lableStr = tag.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // The static tag text is cleared when it is empty.
        if(!TextUtil.isEmpty(bean.getModelTagsStatic())) {
            holder.modelTagText.setText(bean.getModelTagsStatic());
        } else {
            holder.modelTagText.setText("");
        }
        // Chips are added in a fixed slot order (ids 7, 8, 9, 12, 13) whatever order the tags
        // arrived in, and empty values are skipped; the id-12 value also goes into blueTagList so
        // its chip is drawn blue.
        final List<String> tagList = new ArrayList<>();
        final List<String> blueTagList = new ArrayList<>();
        if (!TextUtil.isEmpty(oilType)) {
            tagList.add(oilType);
        }
        if (!TextUtil.isEmpty(conpuction)) {
            tagList.add(conpuction);
        }
        if (!TextUtil.isEmpty(geatsBox)) {
            tagList.add(geatsBox);
        }
        if (!TextUtil.isEmpty(compactness)) {
            tagList.add(compactness);
            blueTagList.add(compactness);
        }
        if (!TextUtil.isEmpty(lableStr)) {
            tagList.add(lableStr);
        }
        holder.modelTagFlow.setAdapter(new TagAdapter3<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                // Uses the adapter's inflater, which inflateViewHolder has already set for this
                // adapter.
                TextView tv = (TextView) inflater.inflate(R.layout.carmodel_layout_select_flow_tag,
                        null, false);
                tv.setText(bean);
                // Blue styling matches by text, so any chip whose text equals the id-12 value is
                // blue too.
                if (blueTagList.contains(bean)) {
                    tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                    tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                }
                // Chips whose text contains either keyword also get the blue style; a chip that
                // passes both checks is styled the same way twice.
                if(bean.contains("安全")) {
                    tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                    tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                }else if(bean.contains("国民")){
                    tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                    tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                }
                return tv;

            }
        });
        // The listener captures this bind's bean, so a recycled row opens the series it was most
        // recently bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.trackClick("chexing");
                context.startActivity(CarModelIntroduceActivity.createIntent(context, bean.getSerialId() + "", bean.getSerialName()));
            }
        });
        // The report link is shown only when newsId is non-empty and not "0".
        if (TextUtil.isEmpty(bean.getNewsId()) || "0".equals(bean.getNewsId())) {
            holder.reportText.setVisibility(View.GONE);
            holder.reportImage.setVisibility(View.GONE);

        } else {
            holder.reportText.setVisibility(View.VISIBLE);
            holder.reportImage.setVisibility(View.VISIBLE);
            holder.reportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String typeStr = bean.getType();
                    if (TextUtil.isEmpty(typeStr)) {
                        // A missing type falls back to 20 before both the type and newsId are
                        // parsed as integers for the news route.
                        typeStr = "20";
                    }
                    EventReporter.trackClick("baodaowenzhangzong");
                    ModuleRouter.openNewsDetail(context, Integer.parseInt(typeStr), 0, Integer.parseInt(bean.getNewsId()), 0);
                }
            });

        }
        // The ask-price button appears only for sale status "1" and only while setAskPriceHidden
        // has not turned the flag on.
        if("1".equals(bean.getSaleStatus()) && !askPriceHidden) {
            holder.askPriceText.setVisibility(View.VISIBLE);
            holder.askPriceText.setOnClickListener(v -> {
                String serialId = String.valueOf(bean.getSerialId());
                if (!TextUtil.isEmpty(serialId) && context != null) {
                    CityChooseNavigator.launchCityChoose(context, serialId, "", "xundijia", "shangshixincheye", "");
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setCtitle("xundijia")
                            .setRefid(String.valueOf(bean.getSerialId()))
                            .setPid("car_model")
                            .build()
                            .report();
                }
            });
        } else {
            holder.askPriceText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return beans == null ? 0 : beans.size();
    }

    /**
     * Reruns initValue so the new list gets its date headers flagged.
     */
    public void setBeans(List<MarketNewCarListBean.ListBean> beans) {
        this.beans = beans;
        initValue();
    }

    public void setPresale(boolean presale) {
        this.presale = presale;
    }

    public void setAskPriceHidden(boolean askPriceHidden) {
        this.askPriceHidden = askPriceHidden;
    }

    interface MarketNewCarClickListener {
        void onClick(int position);
    }

    /**
     * Looks up each row view once at creation so bindViewHolder can reuse them for every item
     * later bound to this row.
     */
    public class MarketNewCarViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout titleLayout;
        private final TextView dateText;
        private final ImageView brandImage;
        private final TextView brandName;
        private final TextView brandPrice;
        private final TextView marketTag;
        private final TextView modelTagText;
        private final TextView askPriceText;
        private final TagFlowLayout modelTagFlow;
        private final TextView reportText;
        private final ImageView reportImage;
        private final TextView priceTip;

        public MarketNewCarViewHolder(View itemView) {
            super(itemView);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.carmodel_newcar_ll_title);
            priceTip = (TextView) itemView.findViewById(R.id.carmodel_textview_price_tip);
            dateText = (TextView) itemView.findViewById(R.id.carmodel_newcar_tv_date);
            brandImage = (ImageView) itemView.findViewById(R.id.carmodel_newcar_brandimage);
            brandName = (TextView) itemView.findViewById(R.id.carmodel_newcar_brandname);
            brandPrice = (TextView) itemView.findViewById(R.id.carmodel_newcar_brandprice);
            marketTag = (TextView) itemView.findViewById(R.id.carmodel_market_tag);
            modelTagText = (TextView) itemView.findViewById(R.id.carmodel_textview_modeltag);
            askPriceText = (TextView) itemView.findViewById(R.id.carmodel_market_ask_price);
            modelTagFlow = (TagFlowLayout) itemView.findViewById(R.id.carmodel_market_newcar_modeltag);
            reportText = (TextView) itemView.findViewById(R.id.carmodel_baodao);
            reportImage = (ImageView) itemView.findViewById(R.id.carmodel_baodao_image);
        }
    }
}
