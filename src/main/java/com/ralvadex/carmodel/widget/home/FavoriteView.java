/*
 * A RelativeLayout, hidden at first, that shows a horizontal RecyclerView of car serial labels
 * built from track entries. setDataToView takes local entries, and setNetDataToView takes network
 * favorites, which it converts to the same bean type. Both merge into the shared trackList, where
 * mergeTracks drops entries already present and cuts the result to 20. The network path also saves
 * the merged list, in reverse order, as JSON under "carmodel_track.txt". The RecyclerView sits in
 * a ViewStub that is inflated on the first non-empty call, and a null labelsAdapter marks that it
 * has not been inflated yet.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.FavoriteLabelsAdapter;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.NewCarHomePageBean;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FavoriteView extends RelativeLayout {
    private ViewStub labelsStub;
    /**
     * Shared by both data methods and returned by getList. After a merge of more than 20 entries
     * it is a subList view backed by the merged list.
     */
    private List<CarModelTrackBeen> trackList;
    private FavoriteLabelsAdapter labelsAdapter;
    public FavoriteView(@NonNull Context context) {
        this(context,null);
    }

    public FavoriteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public FavoriteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private Context context;

    private void initView() {
        inflate(getContext(), R.layout.carmodel_view_favorite,this);
        labelsStub = (ViewStub)findViewById(R.id.viewstub_labels);
        // Hidden until one of the data methods receives a non-empty list.
        setVisibility(GONE);
    }

    /**
     * The incoming list becomes the base, and earlier entries not already in it are appended.
     * mergeTracks adds them to the caller's list object itself.
     */
    public void setDataToView(List<CarModelTrackBeen> trackList) {
        if (trackList==null || trackList.isEmpty()){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        if (this.trackList == null){
            this.trackList = trackList;
        }else{
            this.trackList = mergeTracks(trackList, this.trackList);
        }
        // A ViewStub can be inflated only once, so the null adapter guards the single inflate.
        // Later calls only hand the list to the adapter.
        if (labelsAdapter == null) {
            labelsStub.inflate();
            RecyclerView labels = (RecyclerView) findViewById(R.id.carmodel_home_newcar_favorite_labels);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            labels.setLayoutManager(manager);

            labelsAdapter = new FavoriteLabelsAdapter(context);
            labels.setAdapter(labelsAdapter);
            labelsAdapter.setLabels(this.trackList);
        } else {
            labelsAdapter.setLabels(this.trackList);
        }
    }

    /**
     * Unlike setDataToView, the existing entries come first here and the network entries are
     * appended after them.
     */
    public void setNetDataToView(List<NewCarHomePageBean.FavoriteBean> netTackList) {
        if (netTackList == null || netTackList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        List<CarModelTrackBeen> trackList = convertToTrackBeens(netTackList);

        List<CarModelTrackBeen> object = new ArrayList<>();
        if (this.trackList == null){
            this.trackList = trackList;
        }else{
            // With 20 or more entries already, the method returns after making the view visible,
            // without merging, saving or updating the labels.
            if (this.trackList.size() >= 20) {
                return;
            }else{
                this.trackList = mergeTracks(this.trackList,trackList);
            }
        }
        // The list is saved in reverse order. For example, [a, b, c] is written as [c, b, a].
        if (!CollectionUtils.isEmpty(this.trackList)) {
            for (int i = this.trackList.size() - 1; i >= 0; i--) {
                object.add(this.trackList.get(i));
            }
            String json = new Gson().toJson(object);
            BundleBuilder.of(CarModelBundle.class).save("carmodel_track.txt",json);
            BundleBuilder.of(CarModelBundle.class).commit();
        }
        if (labelsAdapter == null) {
            labelsStub.inflate();
            RecyclerView labels = (RecyclerView) findViewById(R.id.carmodel_home_newcar_favorite_labels);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            labels.setLayoutManager(manager);
            labelsAdapter = new FavoriteLabelsAdapter(context);
            labels.setAdapter(labelsAdapter);
            labelsAdapter.setLabels(this.trackList);
        } else {
            labelsAdapter.setLabels(this.trackList);
        }
    }

    /**
     * Copies the name, id, icon and dealer price into the track bean's string fields. id, image
     * and price go through String.valueOf.
     */
    private List<CarModelTrackBeen> convertToTrackBeens(List<NewCarHomePageBean.FavoriteBean> list) {
        List<CarModelTrackBeen> result = new ArrayList<>(list.size());
        for (NewCarHomePageBean.FavoriteBean favoriteBean : list) {
            CarModelTrackBeen bean = new CarModelTrackBeen();
            bean.arg_serial_name = favoriteBean.getCsShowName();
            bean.arg_serial_id = String.valueOf(favoriteBean.getCsId());
            bean.arg_serial_icon = String.valueOf(favoriteBean.getImage());
            bean.arg_serial_dealerPrice = String.valueOf(favoriteBean.getDealerPrice());
            result.add(bean);
        }
        return result;
    }

    /**
     * Duplicates are found with contains, which uses CarModelTrackBeen's equals. New entries are
     * appended to localTracks in place. For example, 15 local entries and 10 new distinct ones
     * make 25, and the first 20 are returned as a subList view.
     */
    private List<CarModelTrackBeen> mergeTracks(List<CarModelTrackBeen> localTracks,List<CarModelTrackBeen> netTracks) {
        for (CarModelTrackBeen netTrack : netTracks) {
            if (!localTracks.contains(netTrack)) {
                localTracks.add(netTrack);
            }
        }
        if (localTracks.size() >= 20)
            return localTracks.subList(0, 20);
        return localTracks;
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<CarModelTrackBeen> getList() {
        return trackList;
    }

    /**
     * Redraws the labels with the adapter's current data. It does nothing before the first
     * non-empty data call.
     */
    public void refresh() {
        if (labelsAdapter!=null&&trackList!=null){
            labelsAdapter.notifyDataSetChanged();
        }
    }
}
