/*
 * Supplies the list row for items whose getStateType() is 4. It uses the clues_city_item_de
 * layout, and bindView passes a CluesUserInfo to the CluesCityItemView found by clues_city_view,
 * along with the context and callback given at construction.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CityItemAdapter implements ItemViewDelegate<IBaseBean> {

    private final String cityKey = "KEY_CITY";
    String cityName = "";
    Context context;
    private CardActionCallback callback;

    public CityItemAdapter(Context context, CardActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clues_city_item_de;
    }

    @Override
    public boolean matchesType(IBaseBean data, int position) {
        // data must be non-null, since its state type is read directly.
        return data.getStateType() == 4;
    }


    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean data, int position) {
        // instanceof also rejects null, and any other bean type is skipped without touching the
        // view.
        if (data instanceof CluesUserInfo) {
            CluesUserInfo userInfo = (CluesUserInfo) data;
            CluesCityItemView cluesCityItemView = holder.getView(R.id.clues_city_view);
            cluesCityItemView.bind(context, userInfo, callback);
        }
    }
}
