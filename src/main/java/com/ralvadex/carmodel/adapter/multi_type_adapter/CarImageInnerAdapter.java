/*
 * Binds one related car photo into a grid cell, and a tap on the cell sends a click report and
 * opens the big-image screen. Every cell gets the same width, a third of the screen, which the
 * constructor computes once. The photo's group id drives both parts of the tap. It picks the
 * region name sent with the report. Groups 6, 7 and 8 open the big-image screen with style, color
 * and a composed title, and every other group passes empty strings for those.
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

public class CarImageInnerAdapter extends BaseContextMultiTypeAdapter<MultiTypeImageGroupItemBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Read once from ResourceUtils; in the shown code it only feeds the imageWidth calculation.
     */
    private final int screenWidth;
    /**
     * Fixed cell width in pixels; for a 1001-px screen, 1001 / 3 is about 333.67, plus 0.5 gives
     * 334.17, which is stored as 334.
     */
    private final int imageWidth;
    /**
     * Read from a dimension resource and truncated to whole pixels; it is used only as the corner
     * radius of the loaded photo.
     */
    private final int itemPadding;

    public CarImageInnerAdapter(Context context) {
        super(context);
        itemPadding=((int)context.getResources().getDimension(R.dimen.x2));
        screenWidth = ResourceUtils.getScreenWidth();
        // a third of the screen width, rounded
        imageWidth = (int) ((screenWidth / 3F * 10 + 5F)/10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_image_detail_inner_adapter;
    }

    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeImageGroupItemBean bean) {
        final CarRelatedImageBean relatedImage = bean.getCarRelatedImageBean();
        final ImageView imageView=(ImageView) holder.findView(R.id.inner_image_view);
        final ViewGroup.LayoutParams layoutParams= imageView.getLayoutParams();
        // Only the width is overridden, so the height stays whatever the layout declared. The
        // params are set back so the view lays itself out again with the new width.
        layoutParams.width=imageWidth;

        imageView.setLayoutParams(layoutParams);

        // A null URL becomes empty text before the "{0}" placeholder in it is replaced by "4".
        String photoUrl = ImageUrlUtils.replace(StringUtils.nullToEmpty(relatedImage.getPhotoUrl()), "{0}", "4");
        ImageLoaderFacade.load(photoUrl)
                .cornerRadius(itemPadding)
                .into(imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or non-numeric group id is treated like any other group: it reports as
                // "waiguan" and opens the generic screen below.
                int groupId;
                try {
                    groupId = Integer.parseInt(relatedImage.getGroupId());
                } catch (NumberFormatException e) {
                    groupId = -1;
                }
                String ctr = "waiguan";
                // Group 6 repeats the default. Group 12 gets its own region name here but still
                // takes the generic screen below.
                switch (groupId) {
                    case 6:
                        ctr = "waiguan";
                        break;
                    case 7:
                        ctr = "qianpai";
                        break;
                    case 8:
                        ctr = "houpai";
                        break;
                    case 12:
                        ctr = "tujie";
                        break;
                }
                // A failure while building or sending the report is only logged, so the screen
                // below still opens.
                try {
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setCtrgn(ctr)
                            .setReftitle("car_image")
                            .setRefid(StringUtils.nullToEmpty(relatedImage.getModelId()))
                            .setPfromId(StringUtils.nullToEmpty(relatedImage.getPhotoId()))
                            .setCpos(StringUtils.nullToEmpty(relatedImage.getPhotoIndex()))
                            .build()
                            .report();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (getContext() instanceof CarImageVideoVrActivity) {
                    ((CarImageVideoVrActivity) getContext()).getFrontFilter();
                    ((CarImageVideoVrActivity) getContext()).getRearFilter();
                    ((CarImageVideoVrActivity) getContext()).getStyleId();
                }

                //外观为6，前排为7，后排为8
                if ("6".equals(relatedImage.getGroupId()) || "7".equals(relatedImage.getGroupId()) || "8".equals(relatedImage.getGroupId())) {
                    // Example: year 2020, model A and style B give "2020款 A B"; a null part is
                    // written as the text "null" by string concatenation.
                    String simpleTitle = relatedImage.getCarYear() + "款 " + relatedImage.getModelName() + " " + relatedImage.getStyleName();
                    getContext().startActivity(CarBigImageModeWithTabsActivity.createIntentWithCarName(getContext(),
                            relatedImage.getPhotoId(), relatedImage.getModelId(), relatedImage.getGroupId(), relatedImage.getStyleId(),
                            relatedImage.getColorId(), relatedImage.getInnerColorId(), simpleTitle));
                    // Returning here keeps the generic intent below from being started as well.
                    return;
                }

                // Reached for all other groups, including 12 and null or non-numeric ids; style,
                // both color ids and the title are passed as empty strings.
                getContext().startActivity(CarBigImageModeWithTabsActivity.createIntentWithCarName(getContext(),
                        relatedImage.getPhotoId(), relatedImage.getModelId(), relatedImage.getGroupId(), "", "", "", ""));
            }
        });
    }
}
