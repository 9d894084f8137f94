/*
 * Binds one tile of the official image grid. The tile is half of the screen width less 40dp wide,
 * and its height comes from the image's proportion. Clicking a tile reports a click event and then
 * opens CarBigImageModeWithTabsActivity. Style and filter values from a hosting
 * CarImageVideoVrActivity are passed along only for some group ids.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedImageBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupItemBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.HashMap;

public class OfficialInnerImageAdapter extends BaseContextMultiTypeAdapter<MultiTypeImageGroupItemBean, BaseWrapperMultiTypeViewHolder> {
    private final int itemWidth;
    private final int spacing;
    public OfficialInnerImageAdapter(Context context) {
        super(context);
        // If dp2px(40) yields 120 on a 1080-pixel screen, each tile is (1080 - 120) / 2 = 480
        // pixels wide.
        itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(40.0F)) / 2;
        spacing = (int) context.getResources().getDimension(R.dimen.x2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_image_detail_offical_inner_adapter;
    }

    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeImageGroupItemBean bean) {
        CarRelatedImageBean carRelatedImageBean = bean.getCarRelatedImageBean();

        ImageView imageView = (ImageView) holder.findView(R.id.inner_image_view);
        String imageUrl = ImageUrlUtils.replacePlaceholder(StringUtils.nullToEmpty(carRelatedImageBean.getPhotoUrl()), "{0}", "4");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The proportion is treated as width over height, since the height is the width divided by
        // it.
        Double images = Double.valueOf(carRelatedImageBean.getProportion());
        // A zero proportion would make the division below produce infinity, so it falls back to
        // 1.5. For a 480-pixel tile that gives a height of 320, and a proportion of 0.75 gives
        // 640.
        if (images == 0) {
            images = 1.5d;
        }
        // The cast truncates, so 480 / 1.4 = 342.86 becomes 342.
        layoutParams.height = (int) (itemWidth / images);
        layoutParams.width = itemWidth;
        imageView.setLayoutParams(layoutParams);

        ImageLoaderFacade.load(imageUrl).radius(spacing).into(imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> extra = new HashMap<>();
                extra.put("cid", StringUtils.nullToEmpty(carRelatedImageBean.getPhotoId()));
                extra.put("cpos", StringUtils.nullToEmpty(carRelatedImageBean.getPhotoIndex()));

                // The click event carries a fixed region and a reference title along with the
                // model id, photo id and photo index. Nulls are sent as empty strings.
                new EventReporter.Builder().setType(Eventor.Type.CLICK)
                        .setCrgn("guanfang")
                        .setReftitle("car_image")
                        .setRefid(StringUtils.nullToEmpty(carRelatedImageBean.getModelId()))
                        .setPfromId(StringUtils.nullToEmpty(carRelatedImageBean.getPhotoId()))
                        .setCpos(StringUtils.nullToEmpty(carRelatedImageBean.getPhotoIndex()))
                        .build().report();
                
                // These stay empty unless the hosting context is a CarImageVideoVrActivity, which
                // supplies its current filters and style.
                String frontFilter = "";
                String rearFilter = "";
                String styleId = "";
                if (getContext() instanceof CarImageVideoVrActivity) {
                    frontFilter = ((CarImageVideoVrActivity) getContext()).getFrontFilter();
                    rearFilter = ((CarImageVideoVrActivity) getContext()).getRearFilter();
                    styleId = ((CarImageVideoVrActivity) getContext()).getStyleId();
                }

                // Only groups "6", "7" and "8" pass the style id, filters and style name. Every
                // other group opens the viewer with those four values empty.
                if ("6".equals(carRelatedImageBean.getGroupId())
                        || "7".equals(carRelatedImageBean.getGroupId())
                        || "8".equals(carRelatedImageBean.getGroupId())) {
                    getContext().startActivity(CarBigImageModeWithTabsActivity.createIntentWithCarName(getContext(), carRelatedImageBean.getPhotoId(), carRelatedImageBean.getModelId(), carRelatedImageBean.getGroupId(), styleId, frontFilter, rearFilter, carRelatedImageBean.getStyleName()));
                } else {
                    getContext().startActivity(CarBigImageModeWithTabsActivity.createIntentWithCarName(getContext(), carRelatedImageBean.getPhotoId(), carRelatedImageBean.getModelId(), carRelatedImageBean.getGroupId(), "", "", "", ""));
                }
            }
        });
    }
}
