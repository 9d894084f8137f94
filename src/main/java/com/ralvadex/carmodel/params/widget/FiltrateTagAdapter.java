/*
 * Supplies one tag view per FiltrateBean to a flow layout and lets a tag be removed by its
 * position. Each tag shows the bean's name, or the bean's title when the name is empty, such as a
 * title set by FiltratePopupWindow.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.param.TableCellBean.FiltrateBean;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;

import java.util.List;

public class FiltrateTagAdapter extends TagAdapter3<FiltrateBean> {

    private Context context;

    public FiltrateTagAdapter(Context context, List<FiltrateBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, FiltrateBean filtrateBean) {
        // A new view is inflated with no parent on every call.
        View contentView = LayoutInflater.from(context).inflate(R.layout.carmodel_item_filter_top, null);
        TextView filterParamName = (TextView) contentView.findViewById(R.id.tv_filter);
        String filtrateParamName = filtrateBean.getName();
        filterParamName.setText(TextUtils.isEmpty(filtrateParamName) ? filtrateBean.getTitle() : filtrateParamName);
        return contentView;
    }

    /**
     * Removes the entry from the list held by the superclass, then asks the layout to redraw.
     * position must be in range, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeTag(int position){
        getData().remove(position);
        notifyDataChanged();
    }

}
