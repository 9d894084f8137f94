/*
 * Binds two TransactionPriceHomeBean rows through TransactionPriceAdapter in a RecyclerView and
 * reads back the text of each row's views. One bean has three deals and a full deal price range,
 * and the other has no deals and null deal prices, so both ways a row can be drawn are covered.
 * The list is measured and laid out by hand because holders exist only after layout.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TransactionPriceHomeBean;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The transaction price list: each row shows its series' deal price range and count, the guide
 * price range and how far the deal price lies below (or above) it; a series without deals shows
 * that there is no price yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransactionPriceAdapterTest {

    @Test
    public void rowsShowPricesOrTheirAbsence() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Traced: min 10.5 and max 12.8 give 10.5-12.8万, count 3 gives 3条成交价, and the diff -0.6 is
        // shown as 0.6万 without its sign.
        TransactionPriceHomeBean dealt = bean("凌渡", 3, "10.5", "12.8", "11.0", "13.0", "-0.6");
        // Count 0 with null deal prices: the deal price view shows 暂无报价 in place of a range, the
        // count view is hidden, and the diff 0 shows as 无变化.
        TransactionPriceHomeBean none = bean("速腾", 0, null, null, "12.0", "15.0", "0");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TransactionPriceAdapter(activity, Arrays.asList(dealt, none)));
        activity.setContentView(list);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out; 1920
        // pixels of height leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("凌渡", text(first, R.id.carmodel_tv_tp_name));
        assertEquals("10.5-12.8万", text(first, R.id.carmodel_tv_tp_done_prices));
        assertEquals("3条成交价", text(first, R.id.carmodel_tv_tp_count));
        assertEquals("11.0-13.0万", text(first, R.id.carmodel_tv_tp_guide_prices));
        assertEquals("0.6万", text(first, R.id.carmodel_tv_tp_price));

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("暂无报价", text(second, R.id.carmodel_tv_tp_done_prices));
        // INVISIBLE, not GONE, so the hidden count still takes up its place in the row.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.carmodel_tv_tp_count).getVisibility());
        assertEquals("无变化", text(second, R.id.carmodel_tv_tp_price));
    }

    /**
     * Fills the bean's fields directly; every string is passed through unchanged, null included.
     */
    private static TransactionPriceHomeBean bean(String name, int count, String min, String max,
                                                 String referMin, String referMax, String diff) {
        TransactionPriceHomeBean bean = new TransactionPriceHomeBean();
        bean.imageUrl = "";
        bean.showName = name;
        bean.carPriceCount = count;
        bean.minCarPrice = min;
        bean.maxCarPrice = max;
        bean.minReferPrice = referMin;
        bean.maxReferPrice = referMax;
        bean.diffPrice = diff;
        return bean;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
