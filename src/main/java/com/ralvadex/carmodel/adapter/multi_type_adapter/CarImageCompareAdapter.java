/*
 * Binds one row of a side-by-side photo comparison, showing the origin and target photos for the
 * same position, and opens a full-screen viewer when the photo pair is tapped. The adapter itself
 * is the click listener for every row. Bind stores the row position in the container's tag.
 * onClick reads that position back, adjusts it for a leading VR header row in the shared item
 * list, and hands the position and the list of comparison beans to the big-photo activity.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsVRBean;
import com.ralvadex.carmodel.view.activity.CarImageParamsBigPhotoActivity;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class CarImageCompareAdapter extends ItemViewBinder<MultiTypeImageCompareParamsBean, CarImageCompareAdapter.CarImageCompareViewHolder>
        implements View.OnClickListener {
    private Context context;
    private final LayoutInflater inflater;
    private final int imageMargin;

    public CarImageCompareAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageMargin = (int) context.getResources().getDimension(R.dimen.x12);
    }

    @NonNull
    @Override
    protected CarImageCompareViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with the inflater built from the constructor's context, not with the one passed
        // in.
        View view = this.inflater.inflate(R.layout.carmodel_item_car_image_compare, parent, false);

        return new CarImageCompareViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull CarImageCompareViewHolder holder, @NonNull MultiTypeImageCompareParamsBean compareBean) {
        // The row title comes from the origin side only; the target's position name is not shown.
        holder.title.setText(compareBean.getOrigin().getPositionName());

        String originPhoto = compareBean.getOrigin().getPhotoUrl();
        String targetPhoto = compareBean.getTarget().getPhotoUrl();
        // Each side sets both the image and the placeholder visibility in either branch, because
        // holders are recycled and would otherwise keep the previous row's state. An empty URL
        // shows the placeholder text and loads nothing.
        if (StringUtils.isEmpty(originPhoto)) {
            holder.originImage.setVisibility(View.GONE);
            holder.originEmptyText.setVisibility(View.VISIBLE);
        } else {
            holder.originImage.setVisibility(View.VISIBLE);
            holder.originEmptyText.setVisibility(View.GONE);
            ImageLoaderFacade.load(originPhoto)
                    .into(holder.originImage);
        }

        if (StringUtils.isEmpty(targetPhoto)) {
            holder.targetEmptyText.setVisibility(View.VISIBLE);
            holder.targetImage.setVisibility(View.GONE);
        } else {
            holder.targetImage.setVisibility(View.VISIBLE);
            holder.targetEmptyText.setVisibility(View.GONE);
            ImageLoaderFacade.load(targetPhoto)
                    .into(holder.targetImage);
        }

        holder.imageContainer.setOnClickListener(this);
        // onClick reads this position back and unboxes it to an int.
        holder.imageContainer.setTag(getPosition(holder));
    }

    static class CarImageCompareViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView originImage, targetImage;
        TextView originEmptyText, targetEmptyText;
        LinearLayout imageContainer;

        CarImageCompareViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text);
            originImage = itemView.findViewById(R.id.origin_image);
            targetImage = itemView.findViewById(R.id.target_image);
            originEmptyText = itemView.findViewById(R.id.origin_empty_text);
            targetEmptyText = itemView.findViewById(R.id.target_empty_text);
            imageContainer = itemView.findViewById(R.id.image_container);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_container) {
            int position = (Integer) v.getTag();
            List<?> list = getAdapter().getItems();

            if (list == null || list.size() <= 0) {
                return;
            }

            // With a VR header first, the tapped position is one ahead of the bean's index in the
            // header-free list. For items [VR, A, B, C], tapping B gives tag 2, position 1, and
            // beans [A, B, C], where index 1 is B.
            if (list.get(0) instanceof MultiTypeImageCompareParamsVRBean) {
                position--;
                List<MultiTypeImageCompareParamsBean> beans = getBeansExcludingHeader(list);
                openBigPhoto(position, beans);
            } else {
                // Without a header, the whole item list is passed on, so every item must be a
                // MultiTypeImageCompareParamsBean.
                openBigPhoto(position, (List<MultiTypeImageCompareParamsBean>) list);
            }
        }
    }

    /**
     * Copies the items from index 1 onward, casting each to a comparison bean; the header at index
     * 0 is skipped.
     */
    private List<MultiTypeImageCompareParamsBean> getBeansExcludingHeader(List<?> list) {
        List<MultiTypeImageCompareParamsBean> imageCompareParamsBeans = new ArrayList<>();
        for (int i = 1; i < list.size(); i++) {
            imageCompareParamsBeans.add((MultiTypeImageCompareParamsBean) list.get(i));
        }
        return imageCompareParamsBeans;
    }

    /**
     * 打开大图
     *
     * @param position int
     */
    private void openBigPhoto(int position, List<MultiTypeImageCompareParamsBean> list) {
        // The click is tracked first, then the viewer activity is started from the stored context.
        EventReporter.trackClick("tabtupian");
        Intent intent = CarImageParamsBigPhotoActivity.createIntent(context, position, list);
        context.startActivity(intent);
    }
}
