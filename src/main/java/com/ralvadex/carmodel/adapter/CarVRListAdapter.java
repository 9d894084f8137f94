/*
 * Binds each CarRelatedVRBean from the base adapter's dataList into a VRItemView. A tap on an item
 * first reports a click event built from the bean and its position, then opens the bean's URL in a
 * web view. The context given to the constructor is cast to Activity for that launch, so it has to
 * be one.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedVRBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.drarono.viewmodel.carmodel.model.IVRItemBean;
import com.drarono.viewmodel.carmodel.widget.VRItemView;

import java.util.List;

public class CarVRListAdapter extends CarBaseImageAdapter<CarRelatedVRBean> {
    private Context context;
    private final LayoutInflater inflater;
    private final int spacing;

    public CarVRListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.spacing = (int) context.getResources().getDimension(R.dimen.x16);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VRViewHolder(this.inflater.inflate(R.layout.carmodel_item_car_vr_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final CarRelatedVRBean vrBean = this.dataList.get(i);
        VRViewHolder vRViewHolder = (VRViewHolder) viewHolder;
        vRViewHolder.vrItemView.setData(vrBean);
        vRViewHolder.vrItemView.setOnVRItemClickListener(new VRItemView.OnVRItemClickListener() {
            @Override
            public void onItemClick(View view, IVRItemBean iVRItemBean) {
                String str;
                // Album type 11 selects one region tag for the report; any other type selects the
                // other.
                if (vrBean.getAlbumType() == 11) {
                    str = "neishi";
                } else {
                    str = "waiguan";
                }
                // The reported position is one-based, because i + 1 is summed before the string is
                // appended, so the first item reports "1".
                new EventReporter.Builder().setType(Eventor.Type.CLICK).setCrgn(str).setReftitle("vr").setRefid(StringUtils.nullToEmpty(StringUtils.nullToEmpty("" + vrBean.getStyleId()))).setPid("car_model").setPfromId(StringUtils.nullToEmpty(StringUtils.nullToEmpty("" + vrBean.getId()))).setCpos(StringUtils.nullToEmpty(i + 1 + "")).build().report();
                WebViewLauncher.open((Activity) CarVRListAdapter.this.context, vrBean.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public void setData(List<CarRelatedVRBean> list, boolean z) {
        // A true flag replaces the current items; false appends, so a second page loaded with
        // false keeps the first page.
        if (z) {
            clearData();
        }
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        this.dataList.clear();
    }

    class VRViewHolder extends SortAdapter.ViewHolder {
        VRItemView vrItemView;

        public VRViewHolder(View view) {
            super(view);
            this.vrItemView = (VRItemView) view.findViewById(R.id.viewmodel_item_vr);
        }
    }
}
