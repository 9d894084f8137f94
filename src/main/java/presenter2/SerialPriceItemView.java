/*
 * Renders the header row for items of state type 607 backed by SerialPriceInfoBean. It shows the
 * serial image, name, cut price, reference price range and an optional market tag, hiding each
 * optional part when its data is absent. A tap on the root sends a click event and opens the
 * serial's summary page. When showEnquiry is 1, an enquiry area with ask-price and phone buttons
 * appears. The ask-price button opens the bean's enquiry schema with tracking parameters appended,
 * and the phone button passes the dealer and serial to ModuleBridge.callPhone. When their data is
 * missing, these buttons' listeners are cleared, so a recycled row does not keep a handler from an
 * earlier item.
 */
package presenter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.utils.EventorUtils2;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

public class SerialPriceItemView implements IRecycleItemView {
    private Activity activity;

    public SerialPriceItemView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_kobei_serial_info_item;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindSerialPrice(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int i) {
        return isSerialPriceType((IBaseBean) item, i);
    }

    public boolean isSerialPriceType(IBaseBean item, int position) {
        return item.getStateType() == 607;
    }

    /**
     * 顶部的车系图片和价格、车系详情（口碑汇总）、询底价
     */
    public void bindSerialPrice(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item != null && item instanceof SerialPriceInfoBean) {
            final SerialPriceInfoBean serialPriceData = (SerialPriceInfoBean) item;
            // serialId and serialName are captured as finals for the root click handler. A null
            // name shows an empty title, but the null is passed unchanged to the summary page.
            final String serialId = serialPriceData.serialId;
            final String serialName = serialPriceData.serialName;
            String price = serialPriceData.cutPrice;
            String priceRang = serialPriceData.referPriceRange;
            String url = serialPriceData.image;
            ImageView imageView = (ImageView) holder.getView(R.id.interaction_evaluation__iv_pic);
            TextView name = (TextView) holder.getView(R.id.interaction_evaluation_tv_title);
            TextView tvPriceRange = (TextView) holder.getView(R.id.interaction_evaluation_tv_price);
            TextView newEnergy = (TextView) holder.getView(R.id.interaction_evaluation_tv_reduce_price);
            // The image URL is loaded as given, with no width rewrite and no rounded corners,
            // unlike the image and video item views.
            ImageLoaderFacade.load(url).into(imageView);
            name.setText(serialName == null ? "" : serialName);

            //  优惠5万/降价13.87万
            if (!TextUtils.isEmpty(price)) {
                // Each optional field sets its visibility in both directions because rows are
                // reused. Without the GONE branch, a row that showed a price for one serial would
                // keep showing it for the next serial that has none.
                newEnergy.setVisibility(View.VISIBLE);
                newEnergy.setText(price);
            } else {
                newEnergy.setVisibility(View.GONE);
            }

            //  14.98-18.08万

            if (!TextUtils.isEmpty(priceRang)) {
                tvPriceRange.setVisibility(View.VISIBLE);
                tvPriceRange.setText(priceRang);
            } else {
                tvPriceRange.setVisibility(View.GONE);
            }
            TextView tvGoPublic = (TextView) holder.getView(R.id.interaction_evaluation_tv_tag_go_public_serial_latest);
            // 展示上市标签
            SerialPriceInfoBean.CarMarketBean carMarket = serialPriceData.carMarket;
            // The tag is shown whenever a CarMarketBean exists, whatever its value. Its background
            // is set again on each bind, along with the text.
            if (carMarket != null) {
                tvGoPublic.setVisibility(View.VISIBLE);
                tvGoPublic.setBackgroundResource(R.drawable.interaction_evaluation_shape_market_tag_r);
                tvGoPublic.setText(carMarket.getValue());
            } else {
                tvGoPublic.setVisibility(View.GONE);
            }

            holder.getView(R.id.interaction_evaluation_rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 为更多点评点击相关车系
                     */
                    EventorUtils2.trackCarRegionDtypeClick(serialId, 0, "xiangguanchexi", "car_model");
                    /**
                     * 跳转到车系汇总页
                     */
                    ModuleBridge.openSummarizeKobei(activity, serialId, serialName);
                }
            });
            // Only the exact value 1 shows the enquiry area. Any other value hides the container
            // and both buttons together.
            if (serialPriceData.showEnquiry == 1) {
                holder.getView(R.id.interaction_evaluation_clue_content).setVisibility(View.VISIBLE);
                holder.getView(R.id.interaction_ask_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.interaction_call_phone).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(serialPriceData.enquirySchema)) {
                    // The parameters are always joined with "&", so the schema is expected to
                    // carry a query string already. For example, a schema S becomes
                    // S&ctitle=xundijia&ptitle=koubeixiangqingye&crgn=dianping. The string is
                    // built once per bind and captured by the listener.
                    final String schema = serialPriceData.enquirySchema.concat("&").concat("ctitle=" + "xundijia").concat("&")
                            .concat("ptitle=" + "koubeixiangqingye").concat("&").concat("crgn=" + "dianping");
                    holder.getView(R.id.interaction_ask_price).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // TextHelper.stringOrEmpty is applied to the serial id only for the
                            // tracking event; callPhone receives the raw serialId.
                            EventorUtils2.trackRegionRefClick("xundijia",
                                    TextHelper.stringOrEmpty(serialPriceData.serialId), "car_model", "dianping");
                            Router.buildWithUri(schema).go(activity);
                        }
                    });
                } else {
                    // Clearing the listener stops a recycled row from opening the previous item's
                    // schema. The button stays visible but no longer opens anything.
                    holder.getView(R.id.interaction_ask_price).setOnClickListener(null);
                }
                // The phone button is wired only when a dealer id exists. The default dealer phone
                // number, and Eventor's last and current page, are passed along with it.
                if (!TextUtils.isEmpty(serialPriceData.dealerId)) {
                    holder.getView(R.id.interaction_call_phone).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventorUtils2.trackRegionRefClick("400dianhua",
                                    TextHelper.stringOrEmpty(serialPriceData.serialId), "car_model", "dianping");
                            ModuleBridge.callPhone(activity, serialPriceData.serialId, "",
                                    1, serialPriceData.dealerId, "", serialPriceData.defaultDealerTel,
                                    Eventor.getLastPage(),
                                    "dianping", Eventor.getCurrentPage());
                        }
                    });
                } else {
                    // Cleared for the same reason as the ask-price button: a recycled row must not
                    // dial an earlier item's dealer.
                    holder.getView(R.id.interaction_call_phone).setOnClickListener(null);
                }
            } else {
                holder.getView(R.id.interaction_evaluation_clue_content).setVisibility(View.GONE);
                holder.getView(R.id.interaction_ask_price).setVisibility(View.GONE);
                holder.getView(R.id.interaction_call_phone).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View getItemView() {
        return null;
    }
}
