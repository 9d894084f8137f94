/*
 * Inflates its layout into itself. Each call to setCollectionCars then shows either the car rows
 * or the empty note, never both. The presenter is set from outside and is used only to reload the
 * favourites when the empty note is tapped. Until setPresenter is called, a tap on the note does
 * nothing.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.personalcenter.R;

import java.util.List;

import presenter2.FavoriteContract;

/**
 * The 'me' tab's favourite cars: a row of the cars (picture and name), or a note that there are
 * none, which reloads them when tapped.
 */
public class CollectionCarView extends LinearLayout {
    private final LinearLayout carsLayout;
    private final TextView emptyView;
    private FavoriteContract.Presenter presenter;

    public CollectionCarView(Context context) {
        this(context, null);
    }

    public CollectionCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.personcenter_view_collection_car, this);
        carsLayout = findViewById(R.id.ll_collection_cars);
        emptyView = findViewById(R.id.tv_collection_empty);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.loadFavoriteGroup();
                }
            }
        });
    }

    public void setPresenter(FavoriteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setCollectionCars(List<CarItemBean> cars) {
        // Old rows are removed first, so repeated calls replace the list rather than appending to
        // it.
        carsLayout.removeAllViews();
        // An empty list hides the row and shows the note, and the method returns before building
        // any rows; a non-empty list does the opposite.
        boolean empty = CollectionUtils.isEmpty(cars);
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        carsLayout.setVisibility(empty ? GONE : VISIBLE);
        if (empty) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CarItemBean car : cars) {
            // Each row is inflated with the row layout as parent but not attached, so that
            // layout's params apply and addView does the attaching.
            View item = inflater.inflate(R.layout.personcenter_item_collection_car, carsLayout, false);
            ((TextView) item.findViewById(R.id.tv_car_name)).setText(car.getSerialName());
            ImageLoaderFacade.load(car.getWhiteImg()).into((ImageView) item.findViewById(R.id.iv_car_image));
            carsLayout.addView(item);
        }
    }
}
