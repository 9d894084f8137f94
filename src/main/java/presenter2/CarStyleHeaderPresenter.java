/*
 * Fills the car-style detail header from a CarModelCarStyleAllInfoBean and sends its taps to an
 * OnItemClickListener. loadDealerData asks the dealer model for data and passes it the fragment.
 * showDealerData takes a result and shows an empty state when it has no header bean. Otherwise it
 * stores the bean and binds the title, prices, media slots, loan text and parameters button. The
 * view holder is created on the first bind and kept, so later binds write into the same wrapped
 * view. Each click handler checks the listener for null, then passes a fixed integer code, a model
 * object and the tapped View.
 */
package presenter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.CarModelCarStyleAllInfoBean;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleHeaderBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleSmallMapViewBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.MapUtil;
import com.ralvadex.carmodel.utils.SaleStatusFormatter;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.fragment.CarStyleDetailFragment;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class CarStyleHeaderPresenter extends BasePresenter<CarStyleDetailFragment> {

    /**
     * Instance obtained from CarDealerModel's static accessor when the presenter is built; every
     * load goes through it.
     */
    private final CarDealerModel dealerModel= CarDealerModel.getsInstance();
    /**
     * Created lazily by getOrCreateViewHolder around the first view passed in, and reused for
     * every later bind even if a different view is given.
     */
    private BaseWrapperMultiTypeViewHolder viewHolder;
    /**
     * Header bean from the most recent bind that had one; exposed through getHeaderBean.
     */
    private MultiTypeCarStyleHeaderBean headerBean;
    /**
     * May be null; every click handler checks it before forwarding.
     */
    private OnItemClickListener listener;

    public CarStyleHeaderPresenter(CarStyleDetailFragment view, OnItemClickListener clickListener) {
        super(view);
        listener=clickListener;
    }

    /**
     * Forwards the three ids and the fragment to the dealer model; this presenter does no other
     * work here.
     */
    public void loadDealerData(String carStyleId, String cityId, String serialId) {
        dealerModel.getCarStyleDealerData(carStyleId, cityId, serialId, view);
    }

    /**
     * The model argument is cast without a check, so anything other than a
     * CarModelCarStyleAllInfoBean throws ClassCastException, and null throws NullPointerException
     * at the field read.
     */
    public void showDealerData(String tag, Loading loading, Object model, View view, Context context) {
        CarModelCarStyleAllInfoBean output = (CarModelCarStyleAllInfoBean) model;
        // With no header bean there is nothing to bind, so the loading widget switches to its
        // EMPTY status with a message and the method returns without touching the views.
        if (output.headResponseBean == null) {
            loading.setStatus(Loading.Status.EMPTY, "暂无经销商", "");
            return;
        }
        bindHeader(output, view, context);
    }

    private void bindNearVendors(CarModelCarStyleAllInfoBean model, String cityId, TextureMapView mapView) {
        CarSerialVendorListResponseBean nearVendorList = model.NearVendorList;
        MultiTypeCarStyleSmallMapViewBean mapViewBean = new MultiTypeCarStyleSmallMapViewBean();
        if (nearVendorList != null) {
            List<CarModelCommonVendorBean> list = nearVendorList.getList();
            if (null != list && list.size() > 0) {
                mapViewBean.setList(list);
            }
        }
        mapViewBean.setCityId(cityId);
        MapUtil.showMarkers(LayoutInflater.from(mapView.getContext()), mapView, mapViewBean.getList(), 2);
        MapUtil.showMyLocation(mapView.getContext(), mapView, 2);
    }

    /**
     * Stores the header bean before binding so getHeaderBean matches what is on screen; does
     * nothing when the bean is null.
     */
    private void bindHeader(CarModelCarStyleAllInfoBean model, View view, Context context) {
        MultiTypeCarStyleHeaderBean headerBean = model.headResponseBean;
        if (headerBean != null) {
            setHeaderBean(headerBean);
            BaseWrapperMultiTypeViewHolder holder = getOrCreateViewHolder(view);
            bindHeaderInfo(holder, headerBean, context);
        }
    }

    public MultiTypeCarStyleHeaderBean getHeaderBean() {
       return headerBean;
    }

    public void setHeaderBean(MultiTypeCarStyleHeaderBean headerBean) {
        this.headerBean = headerBean;
    }

    /**
     * Wraps the given view only when no holder exists yet; after that the argument is ignored and
     * the cached holder is returned.
     */
    private BaseWrapperMultiTypeViewHolder getOrCreateViewHolder(View view) {
        if (viewHolder == null) {
            viewHolder = new BaseWrapperMultiTypeViewHolder(view.getContext(), view);
        }
        return viewHolder;
    }
    /**
     * Binds the header fields in a fixed order: title, guide price, owner price with its arrow
     * styling and clicks, the media slots, the loan line and the parameters button. Null text
     * values become empty strings through StringUtils.nullToEmpty.
     */
    private void bindHeaderInfo(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarStyleHeaderBean headerBean, Context context) {
        ((TextView) holder.findView(R.id.carmodel_title)).setText(StringUtils.nullToEmpty(headerBean.getCarName()));
        // An empty or null reference price range shows a placeholder; otherwise
        // SaleStatusFormatter turns it into display text using the given context.
        String referPriceRange = headerBean.getReferPriceRange();//厂商指导价
        if (TextUtils.isEmpty(referPriceRange)) {
            ((TextView) holder.findView(R.id.carmodel_0fficial_guide_price)).setText("暂无");
        } else {
            ((TextView) holder.findView(R.id.carmodel_0fficial_guide_price)).setText(SaleStatusFormatter.formatPrice(context, referPriceRange));
        }
        //车主价
        int carArrow = headerBean.getCarArrow();
        String carOwnerPrice = headerBean.getCarOwnerPrice();
        TextView carOwnerTv = ((TextView) holder.findView(R.id.carmodel_car_owner_price));
        // carArrow picks the owner-price style. A value of 0 shows only the placeholder, with no
        // color, icons or clicks. A value of 1 uses the red color and up icon, and any other
        // value, negative included, uses the green color and down icon. Both non-zero branches add
        // a right arrow icon, attach the click handlers and show the owner price.
        if (carArrow == 0) {
            carOwnerTv.setText("暂无");
        } else if (carArrow == 1) {
            carOwnerTv.setTextColor(context.getResources().getColor(R.color.carmodel_c_ffff4b3b));
            carOwnerTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_up), null, context.getResources().getDrawable(R.drawable.carmodel_common_black_right_arrow_icon), null);
            bindOwnerClicks(holder.findView(R.id.carmodel_car_owner), holder.findView(R.id.carmodel_car_owner_price), headerBean, holder);
            carOwnerTv.setText(StringUtils.nullToEmpty(carOwnerPrice));
        } else {
            carOwnerTv.setTextColor(context.getResources().getColor(R.color.carmodel_c_18BE6A));
            carOwnerTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down), null, context.getResources().getDrawable(R.drawable.carmodel_common_black_right_arrow_icon), null);
            bindOwnerClicks(holder.findView(R.id.carmodel_car_owner), holder.findView(R.id.carmodel_car_owner_price), headerBean, holder);
            carOwnerTv.setText(StringUtils.nullToEmpty(carOwnerPrice));
        }

//        图片
        bindImages(holder, headerBean);
        //贷款
        String dealerCount = headerBean.getDealerCount();
        // Without a dealer count the placeholder takes its place and this bind attaches no loan
        // click handler; the loan line is still drawn.
        if (TextUtils.isEmpty(dealerCount)) {
            dealerCount = "暂无";
        } else {
            bindLoanClick(holder.findView(R.id.carmodel_loan_buy_car), headerBean, holder);
        }
        // The resource string is used as a format pattern with the prefixed count as its argument.
        // The span then colors red the first occurrence of that prefixed text, from its start
        // index to start plus its length.
        String loanStr = context.getResources().getString(R.string.carmodel_s_car_style_detail_loan);
        String dealerCountStr = "首付" + dealerCount;
        String formatLoanStr = String.format(loanStr, dealerCountStr);
        SpannableString spannableString = SpanUtils.applyForegroundColor((CharSequence) formatLoanStr, formatLoanStr.indexOf(dealerCountStr), formatLoanStr.indexOf(dealerCountStr) + dealerCountStr.length(), context.getResources().getColor(R.color.carmodel_c_ffff4b3b));
        ((TextView) holder.findView(R.id.carmodel_loan_buy_car)).setText(spannableString);
//        车型参数
        holder.findView(R.id.carmodel_params_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the parameters button sends code 32 with the header bean.
                if (listener != null) {
                    listener.onItemClick(32, headerBean, v, 1);
                }
            }
        });
    }

    /**
     * The label view and the price view both send code 925 with the header bean, so a tap on
     * either one behaves the same.
     */
    private void bindOwnerClicks(View carOwnerDescTv, View carOwnerTv, final MultiTypeCarStyleHeaderBean headerBean, final BaseWrapperMultiTypeViewHolder holder) {
        carOwnerDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(925, headerBean, v, 1);
                }
            }
        });
        carOwnerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(925, headerBean, v, 1);
                }
            }
        });
    }

//    贷款
    private void bindLoanClick(View loanView, final MultiTypeCarStyleHeaderBean headerBean, final BaseWrapperMultiTypeViewHolder holder) {
        // The loan line sends code 33 with the header bean when tapped.
        loanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(33, headerBean, v, 1);
                }
            }
        });
    }

    /**
     * Builds the media list for the slots, with video and then VR info at the tail and pictures
     * put ahead of them, so the list holds at most three items when video or VR exists. Example:
     * pictures [A, B, C] with a video V give [A, B, V]; with video V and VR R they give [A, V, R].
     * With neither, every picture is kept, but only the first three are bound.
     */
    private void bindImages(BaseWrapperMultiTypeViewHolder holder, MultiTypeCarStyleHeaderBean headerBean) {
        List<MultiTypeCarStyleHeaderBean.ImagesBean> images = headerBean.getImages();
        MultiTypeCarStyleHeaderBean.VideoBean video = headerBean.getVideo();
        MultiTypeCarStyleHeaderBean.VrInfoBean vrInfo = headerBean.getVrInfo();
        List<Object> randomImages = new ArrayList<>();
        if (video != null) {
            randomImages.add(video);
        }
        if (vrInfo != null) {
            randomImages.add(vrInfo);
        }
        if (randomImages.size() == 0) {
            if (images != null)
                randomImages.addAll(images);
        } else if (randomImages.size() == 1) {
            if (images != null) {
                if (images.size() >= 2) {
                    // Inserting the second picture at 0 and then the first at 0 leaves them in
                    // their original order ahead of the single video or VR item.
                    randomImages.add(0, images.get(1));
                    randomImages.add(0, images.get(0));
                } else {
                    // With zero or one picture, all of them go in front, e.g. [A] with VR R gives
                    // [A, R].
                    randomImages.addAll(0, images);
                }
            }
        } else if (randomImages.size() == 2) {
            if (images != null && images.size() > 0) {
                randomImages.add(0, images.get(0));
            }
        }

        // An empty list hides the whole media area; otherwise the area is shown and each slot is
        // filled by its index.
        if (randomImages.size() > 0) {
            holder.findView(R.id.carmodel_image_content).setVisibility(View.VISIBLE);
            // Only indexes 0, 1 and 2 map to slots; further items in the list are skipped.
            for (int i = 0; i < randomImages.size(); i++) {
                final Object model = randomImages.get(i);
                if (i == 0) {
                    bindFirstImage(holder, model);
                } else if (i == 1) {
                    bindSecondImage(holder, model);
                } else if (i == 2) {
                    bindThirdImage(holder, model);
                }
            }
        } else {
            holder.findView(R.id.carmodel_image_content).setVisibility(View.GONE);
        }
    }

    /**
     * Shows slot one and makes it send code 34 with its own item on tap, then draws the item
     * according to its runtime type. An item of any other type gets only the visibility and the
     * click handler.
     */
    private void bindFirstImage(BaseWrapperMultiTypeViewHolder holder, final Object model) {
        holder.findView(R.id.carmodel_image_content_1).setVisibility(View.VISIBLE);
        holder.findView(R.id.carmodel_image_content_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(34, model, v, 1);
                }
            }
        });
        if (model instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
            bindImageItem((MultiTypeCarStyleHeaderBean.ImagesBean) model, (ImageView) holder.findView(R.id.carmodel_image_1), (ImageView) holder.findView(R.id.carmodel_small_image_1));
        } else if (model instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
            bindVideoItem((MultiTypeCarStyleHeaderBean.VideoBean) model, (ImageView) holder.findView(R.id.carmodel_image_1), (ImageView) holder.findView(R.id.carmodel_small_image_1), holder.findView(R.id.carmodel_shadow_1));
        } else if (model instanceof MultiTypeCarStyleHeaderBean.VrInfoBean) {
            bindVrItem((MultiTypeCarStyleHeaderBean.VrInfoBean) model, (ImageView) holder.findView(R.id.carmodel_image_1), (ImageView) holder.findView(R.id.carmodel_small_image_1), holder.findView(R.id.carmodel_shadow_1));
        }
    }

    /**
     * Same steps as bindFirstImage, applied to the second slot's views.
     */
    private void bindSecondImage(BaseWrapperMultiTypeViewHolder holder, final Object model) {
        holder.findView(R.id.carmodel_image_content_2).setVisibility(View.VISIBLE);
        holder.findView(R.id.carmodel_image_content_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(34, model, v, 1);
                }
            }
        });
        if (model instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
            bindImageItem((MultiTypeCarStyleHeaderBean.ImagesBean) model, (ImageView) holder.findView(R.id.carmodel_image_2), (ImageView) holder.findView(R.id.carmodel_small_image_2));
        } else if (model instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
            bindVideoItem((MultiTypeCarStyleHeaderBean.VideoBean) model, (ImageView) holder.findView(R.id.carmodel_image_2), (ImageView) holder.findView(R.id.carmodel_small_image_2), holder.findView(R.id.carmodel_shadow_2));
        } else if (model instanceof MultiTypeCarStyleHeaderBean.VrInfoBean) {
            bindVrItem((MultiTypeCarStyleHeaderBean.VrInfoBean) model, (ImageView) holder.findView(R.id.carmodel_image_2), (ImageView) holder.findView(R.id.carmodel_small_image_2), holder.findView(R.id.carmodel_shadow_2));
        }
    }

    /**
     * Same steps again, for the third slot's views.
     */
    private void bindThirdImage(BaseWrapperMultiTypeViewHolder holder, final Object model) {
        holder.findView(R.id.carmodel_image_content_3).setVisibility(View.VISIBLE);
        holder.findView(R.id.carmodel_image_content_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(34, model, v, 1);
                }
            }
        });
        if (model instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
            bindImageItem((MultiTypeCarStyleHeaderBean.ImagesBean) model, (ImageView) holder.findView(R.id.carmodel_image_3), (ImageView) holder.findView(R.id.carmodel_small_image_3));
        } else if (model instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
            bindVideoItem((MultiTypeCarStyleHeaderBean.VideoBean) model, (ImageView) holder.findView(R.id.carmodel_image_3), (ImageView) holder.findView(R.id.carmodel_small_image_3), holder.findView(R.id.carmodel_shadow_3));
        } else if (model instanceof MultiTypeCarStyleHeaderBean.VrInfoBean) {
            bindVrItem((MultiTypeCarStyleHeaderBean.VrInfoBean) model, (ImageView) holder.findView(R.id.carmodel_image_3), (ImageView) holder.findView(R.id.carmodel_small_image_3), holder.findView(R.id.carmodel_shadow_3));
        }
    }

    /**
     * A picture with an empty path leaves the slot untouched; otherwise it loads with 6dp rounded
     * corners and the badge icon is hidden.
     */
    private void bindImageItem(MultiTypeCarStyleHeaderBean.ImagesBean model, ImageView imageView, ImageView smallImage) {
        if (!TextUtils.isEmpty(model.getPath())) {
            ImageLoaderFacade.load(model.getPath())
                    .roundedCorners(ResourceUtils.dp2px(6.0F))
                    .into(imageView);
            smallImage.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the video's cover picture. When it is present it loads like a picture, and the video
     * badge and shadow overlay are shown; an empty cover leaves the slot's views as they were.
     */
    private void bindVideoItem(MultiTypeCarStyleHeaderBean.VideoBean model, ImageView imageView, ImageView smallImage, View shadow) {
        if (!TextUtils.isEmpty(model.getPicture())) {
            ImageLoaderFacade.load(model.getPicture())
                    .roundedCorners(ResourceUtils.dp2px(6.0F))
                    .into(imageView);
            smallImage.setVisibility(View.VISIBLE);
            smallImage.setImageResource(R.drawable.carmodel_car_style_header_video_icon);
            shadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as the video case, but with the VR image and the VR badge.
     */
    private void bindVrItem(MultiTypeCarStyleHeaderBean.VrInfoBean model, ImageView imageView, ImageView smallImage, View shadow) {
        if (!TextUtils.isEmpty(model.getImage())) {
            ImageLoaderFacade.load(model.getImage())
                    .roundedCorners(ResourceUtils.dp2px(6.0F))
                    .into(imageView);
            smallImage.setVisibility(View.VISIBLE);
            smallImage.setImageResource(R.drawable.carmodel_car_style_header_vr_icon);
            shadow.setVisibility(View.VISIBLE);
        }
    }
}
