/*
 * Bottom-anchored dialog that lists relevant cars. The constructor inflates the layout, sizes the
 * window and binds views, so the dialog is ready before show(). Callers then pass RelevantCar
 * models to showRelevantCars, which turns each into a WrapperRelevantCar with a joined,
 * colour-marked level string and a separate tag list for the adapter. Tapping a car, the
 * background or the close icon dismisses the dialog.
 */
package com.ralvadex.news.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.RelevantCarPopAdapter;
import com.ralvadex.news.model.WrapperRelevantCar;
import com.ralvadex.news.model.itemmodel.RelevantCar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RelevantCarPopDialog extends Dialog {
    @BindView(R2.id.rv_cars_pop)
    RecyclerView mRecyclerView;
    /**
     * Kept for building the list's layout manager.
     */
    private Context context;
    private RelevantCarPopAdapter adapter;


    public RelevantCarPopDialog(@NonNull Context context) {
        super(context, R.style.news_comm_dialog_app_compat);
        this.context = context;
        // Layout and window setup happen in the constructor, not in onCreate, so the content is
        // set before the dialog is shown.
        initWindow(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_activity_relevant_car_pop, null);
        // Leaves 247dp of screen above the sheet. For example, on a 1920-pixel-tall screen at 3x
        // density the dialog is 1920 - 741 = 1179 pixels tall.
        int height = ResourceUtils.getScreenHeight() - ResourceUtils.dp2px(247.0F);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();


        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = height;
        // Full width, anchored to the bottom of the screen, with the dialog's enter and exit
        // animation style.
        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.news_comm_bottom_enter_exit_animation);
        window.setAttributes(lp);
        // Binding to the inflated view fills mRecyclerView and hooks up onViewClicked, so it must
        // come before initRecyclerView uses the field.
        ButterKnife.bind(this, view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new RelevantCarPopAdapter();
        adapter.setClickListener(new RelevantCarPopAdapter.CarClickListener() {
            @Override
            public void onClick() {
                // Choosing a car closes the dialog.
                dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }


    public void showRelevantCars(List<RelevantCar> relevantCars) {
        // Null or empty input still reaches the adapter as an empty list, so old cars are cleared.
        ArrayList<WrapperRelevantCar> data = new ArrayList<>();
        if (!CollectionUtils.isEmpty(relevantCars)) {
            for (RelevantCar relevantCar : relevantCars) {
                WrapperRelevantCar wrapperRelevantCar = new WrapperRelevantCar();
                // The numeric serialId is turned into a String by concatenation.
                wrapperRelevantCar.setImageUrl(relevantCar.imageUrl)
                        .setPriceRange(relevantCar.priceRange)
                        .setReducePrice(relevantCar.reducePrice)
                        .setSerialId(relevantCar.serialId + "")
                        .setCarMarket(relevantCar.carMarket)
                        .setSerialName(relevantCar.serialName)
                        .setSaleState(relevantCar.saleState);

                List<RelevantCar.ModelTag> modelTags = relevantCar.modelTags;
                // Sorts the car's own tag list in place by ascending type, so the caller's list is
                // reordered. The sort is stable, so tags of equal type keep their order.
                Collections.sort(modelTags, new Comparator() {
                    @Override
                    public int compare(Object first, Object second) {
                        RelevantCar.ModelTag firstTag = (RelevantCar.ModelTag ) first;
                        RelevantCar.ModelTag secondTag = (RelevantCar.ModelTag ) second;
                        if(firstTag.type < secondTag.type){
                            return -1;
                        }
                        if(firstTag.type == secondTag.type){
                            return 0;
                        }
                        return 1;
                    }
                });
                ArrayList<RelevantCar.ModelTag> tags = new ArrayList<>();
                StringBuilder sb = new StringBuilder();
                for (RelevantCar.ModelTag tag : modelTags) {
                    // Tags with id 7, 8 or 9 go to the separate tag list and are left out of the
                    // joined string.
                    if (tag.id == 7 || tag.id == 8 || tag.id == 9) {
                        tags.add(tag);
                        continue;
                    } else {
                        // The separator goes before every joined tag except the first.
                        if (sb.length() > 0) {
                            sb.append("/");
                        }
                        // Type 2 and type 3 get their own colours, and any other type gets the
                        // default colour. Example: sorted tags A (id 1, type 1), B (id 7, type 2)
                        // and C (id 3, type 2) give tag list [B] and carLevel "<font
                        // color='#222222'>A</font>/<font color='#0ECCB0'>C</font>".
                        if (tag.type == 2) {
                            sb.append("<font color='#0ECCB0'>" + tag.value + "</font>");
                        } else if(tag.type == 3){
                            sb.append("<font color='#C09603'>" + tag.value + "</font>");
                        }else{
                            sb.append("<font color='#222222'>" + tag.value + "</font>");
                        }
                        // Both setters run after each joined tag, so the last call leaves the full
                        // string. If every tag has id 7, 8 or 9, only the tag list is set, after the loop.
                        String carLevel = sb.toString();
                        if (carLevel.endsWith("/")) {
                            carLevel = carLevel.substring(0, carLevel.length() - 1);
                        }
                        wrapperRelevantCar.setCarLevel(carLevel);
                        wrapperRelevantCar.setTagList(tags);
                    }
                }
                wrapperRelevantCar.setTagList(tags);
                // Wrappers are added in input order after their tags are handled.
                data.add(wrapperRelevantCar);
            }
        }
        // Replaces the adapter's content with the new list.
        adapter.setCars(data);
    }

    /**
     * Both the background view and the close icon dismiss the dialog.
     */
    @OnClick({R2.id.v_pop_bg, R2.id.iv_pop_close})
    public void onViewClicked() {
        dismiss();
    }
}
