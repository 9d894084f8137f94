/*
 * Matches list items whose getStateType() is 6 and supplies the clues_dear_select_item layout for
 * them. The context and callback passed in are stored on the instance.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class VendorSelectAdapter implements ItemViewDelegate<IBaseBean> {
    Context context;
    private CardActionCallback callback;

    public VendorSelectAdapter(Context context, CardActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clues_dear_select_item;
    }

    @Override
    public boolean matchesType(IBaseBean data, int position) {

        // data must be non-null, since its state type is read without a check.
        return data.getStateType() == 6;

    }


    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean data, int position) {

        // Null items return before the type test.
        if (data == null) {
            return;
        }
        if (data instanceof GetVendorListBean) {
            GetVendorListBean dealerSelectBean = (GetVendorListBean) data;
        }
    }
}
