/*
 * Supplies the list row for items whose getStateType() is 1. It uses the clues_car_info_item_de
 * layout, and its bind step hands a GetCarInfoBean to the CluesInfoItemView found by
 * clues_info_item, together with the context and callback given at construction.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.widget.CluesInfoItemView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CarInfoItemAdapter implements ItemViewDelegate<IBaseBean> {
    private Context context;
    private CardActionCallback callback;

    public CarInfoItemAdapter(Context context, CardActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clues_car_info_item_de;
    }

    @Override
    public boolean matchesType(IBaseBean data, int position) {
        // data must be non-null, since its state type is read without a check.
        return data.getStateType() == 1;
    }


    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean data, int position) {
        // A matching item that is not a GetCarInfoBean leaves the view untouched.
        if (data != null && data instanceof GetCarInfoBean) {
            GetCarInfoBean getCarInfoBean = (GetCarInfoBean) data;
            CluesInfoItemView itemView = holder.getView(R.id.clues_info_item);
            itemView.bind(context, getCarInfoBean, callback);
        }
    }
}
