/*
 * Supplies the list row for items whose getStateType() is 5. It uses the clues_dealer_item_de
 * layout, and bindView hands a DealerSelectBean, with the stored context and callback, to the
 * CluesDealerItemView found by clues_dealer_view.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.DealerSelectBean;
import com.ralvadex.clues.widget.CluesDealerItemView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class DealerItemAdapter implements ItemViewDelegate<IBaseBean> {

    Context context;
    private CardActionCallback callback;

    public DealerItemAdapter(Context context, CardActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clues_dealer_item_de;
    }

    @Override
    public boolean matchesType(IBaseBean data, int position) {

        // data must be non-null, since its state type is read without a check.
        return data.getStateType() == 5;

    }


    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean data, int position) {

        // Null items return early, and items of any other bean type are skipped without binding.
        if (data == null) {
            return;
        }
        if (data instanceof DealerSelectBean) {
            DealerSelectBean dealerSelectBean = (DealerSelectBean) data;
            CluesDealerItemView cluesDealerItemView = holder.getView(R.id.clues_dealer_view);
            cluesDealerItemView.bind(context, dealerSelectBean, callback);
        }
    }
}
