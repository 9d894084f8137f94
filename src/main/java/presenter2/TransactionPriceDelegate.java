/*
 * List-item delegate that shows a transaction price with its first decimal digit hidden.
 * matchesType picks items whose state type is 9, and bindView formats the price of a CluesUserInfo
 * into the item's price TextView.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.text.DecimalFormat;

/**
 * 交易车型价格
 */
public class TransactionPriceDelegate implements ItemViewDelegate<IBaseBean> {
    private CardActionCallback presenter;
    private Context mContext;

    public TransactionPriceDelegate(Context mContext, CardActionCallback presenter) {
        this.mContext = mContext;
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clues_car_info_item_transaction;
    }

    @Override
    public boolean matchesType(IBaseBean item, int position) {
        return item.getStateType() == 9;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        // Items that are not CluesUserInfo are ignored, leaving the view as it was.
        if (item == null || !(item instanceof CluesUserInfo)) return;
        CluesUserInfo clueUserInfo = (CluesUserInfo) item;
        TextView tv_price = (TextView) holder.getView(R.id.clues_tv_price);
        String transactionPrice = clueUserInfo.transactionPrice;
        // An empty or null price becomes "0.00", so there is still something to parse.
        if (TextUtils.isEmpty(transactionPrice)) {
            transactionPrice = "0.00";
        }
        try {
            // The pattern gives two fixed decimals, then the 万 suffix, so 12.3 gives "12.30万".
            // Index length-3 is the first decimal, so the view shows "12.?0万". A value that
            // Float.valueOf can't parse throws into the catch and leaves the text unchanged.
            DecimalFormat df = new DecimalFormat("##.00万");
            String text = df.format(Float.valueOf(transactionPrice));
            char[] chars = text.toCharArray();
            chars[chars.length - 3] = '?';
            String text2 = new String(chars);
            tv_price.setText(text2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 遮盖价格的小数部分
     * @return xx.? 万
     */
    private String formatPriceWan(String priceWan) {
        try {
            // Splits on a literal dot; with exactly one dot, "12.34" becomes "12.? 万", otherwise
            // the input comes back unchanged.
            String[] split = priceWan.split("\\.");
            if (split.length == 2) {
                priceWan = split[0] + ".? 万";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priceWan;
    }
}
