/*
 * Shows a home-screen block of car price-reduction lists split into four price-range buckets, with
 * four range buttons above a vertical list and a "more" link. bindData hides unusable buckets,
 * picks the first usable one and fills a lazily created adapter; button clicks go through onClick
 * into onRangeSelected, which swaps the adapter data and the highlight. The selectedIndex,
 * category and fromSource fields set during binding and clicking are read later when "more" opens
 * the rank list. A disabled range button marks the current selection, so the enabled flags double
 * as selection state.
 */
package com.ralvadex.carmodel.widget.home;

import presenter2.ItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.HomeReduceListAdapter;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.RankListActivity;
import com.ralvadex.data.Eventor;

import java.util.List;

public class ReduceListView extends LinearLayout implements View.OnClickListener {
    /**
     * Context passed at construction; used for resources, the layout manager and starting
     * activities, so it must be able to launch activities.
     */
    private Context hostContext;

    TextView rangeText1;

    TextView rangeText2;

    TextView rangeText3;

    TextView rangeText4;

    TextView moreText;

    /**
     * Buckets by position: index 0 to 3 feed rangeText1 to rangeText4, so bindData requires at
     * least four entries.
     */
    private List<HomeHeaderBean.PriceReduceListBean> priceReduceList; //降价区间

    RecyclerView reduceRecyclerView;

    /**
     * Created on the first successful bindData and reused afterwards; onRangeSelected does nothing
     * while it is still null.
     */
    private HomeReduceListAdapter adapter;
    /**
     * Position (0 to 3) of the bucket currently shown; getRangeCode turns it into the value sent
     * with the "more" intent.
     */
    private int selectedIndex;
    /**
     * Category code from bindData; 4 and 6 get their own colours, 6 also gets its own labels and
     * range codes, and 2, 4 and 6 pick the click-tracking labels.
     */
    private int category;
    private int fromSource;

    public ReduceListView(Context context) {
        this(context, null);
    }

    public ReduceListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so every way of creating the view runs
     * initView once.
     */
    public ReduceListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.hostContext = context;
        initView();
    }

    /**
     * Inflates the layout into this LinearLayout and wires all five text views to this class's
     * onClick, so the view ids checked in onClick must match the ones looked up here.
     */
    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.carmodel_home_header_reduce_list, this);
        rangeText1 = (TextView) findViewById(R.id.carmodel_text_home_range_1);
        rangeText2 = (TextView) findViewById(R.id.carmodel_text_home_range_2);
        rangeText3 = (TextView) findViewById(R.id.carmodel_text_home_range_3);
        rangeText4 = (TextView) findViewById(R.id.carmodel_text_home_range_4);
        moreText = (TextView) findViewById(R.id.carmodel_tv_reduce_more);
        rangeText1.setOnClickListener(this);
        rangeText2.setOnClickListener(this);
        rangeText3.setOnClickListener(this);
        rangeText4.setOnClickListener(this);
        moreText.setOnClickListener(this);
        reduceRecyclerView = (RecyclerView) findViewById(R.id.carmodel_rv_reduce_list);
        // Disabled so the list does not scroll on its own inside the scrolling home page; it lays
        // out at full height instead.
        reduceRecyclerView.setNestedScrollingEnabled(false);
        reduceRecyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
    }

    /**
     * Rebinds the whole view; safe to call again because every button's enabled state and
     * visibility is reset before any bucket is hidden.
     */
    public void bindData(List<HomeHeaderBean.PriceReduceListBean> data, int category, int from) {
        // Only categories 4 and 6 restyle the buttons: the first gets the highlight colour and the
        // rest grey. Other categories keep the layout's default colours and backgrounds.
        if (category == 4) {
            rangeText1.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_reduce_range_new_energy));
            rangeText2.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            rangeText3.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            rangeText4.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            rangeText1.setBackgroundDrawable(hostContext.getResources().getDrawable(R.drawable.carmodel_selector_reduce_price_btn_new_energy));
            rangeText2.setBackgroundDrawable(hostContext.getResources().getDrawable(R.drawable.carmodel_selector_reduce_price_btn_new_energy));
            rangeText3.setBackgroundDrawable(hostContext.getResources().getDrawable(R.drawable.carmodel_selector_reduce_price_btn_new_energy));
            rangeText4.setBackgroundDrawable(hostContext.getResources().getDrawable(R.drawable.carmodel_selector_reduce_price_btn_new_energy));
        } else if (category == 6) {
            rangeText1.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_reduce_range_luxury_brand));
            rangeText2.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            rangeText3.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            rangeText4.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            rangeText1.setBackgroundDrawable(hostContext.getResources().getDrawable(R.drawable.carmodel_selector_reduce_price_btn_luxury_brand));
            rangeText2.setBackgroundDrawable(hostContext.getResources().getDrawable(R.drawable.carmodel_selector_reduce_price_btn_luxury_brand));
            rangeText3.setBackgroundDrawable(hostContext.getResources().getDrawable(R.drawable.carmodel_selector_reduce_price_btn_luxury_brand));
            rangeText4.setBackgroundDrawable(hostContext.getResources().getDrawable(R.drawable.carmodel_selector_reduce_price_btn_luxury_brand));
        }
        // Start with the first button selected; the checks at the end move the selection if that
        // button ends up hidden.
        rangeText1.setEnabled(false);
        rangeText2.setEnabled(true);
        rangeText3.setEnabled(true);
        rangeText4.setEnabled(true);

        // Undo any hiding from an earlier bind before the buckets are checked again.
        setVisibility(VISIBLE);
        rangeText1.setVisibility(VISIBLE);
        rangeText2.setVisibility(VISIBLE);
        rangeText3.setVisibility(VISIBLE);
        rangeText4.setVisibility(VISIBLE);
        priceReduceList = data;
        // Fewer than four buckets, or null data, hides the whole block, because the loop below
        // reads indices 0 to 3 unconditionally.
        if (priceReduceList == null || priceReduceList.size() < 4) {
            setVisibility(GONE);
            return;
        }
        // Stored only after the size check, so an early return keeps the category and source from
        // the previous bind.
        this.category = category;
        this.fromSource = from;
        // Category 6 replaces the button labels; for any other category the labels come from the
        // layout.
        if (category == 6) {
            rangeText1.setText("18-25万");
            rangeText2.setText("25-40万");
            rangeText3.setText("40-80万");
            rangeText4.setText("80万以上");
        }
        // 隐藏车型不足3个的区间，并记录第一个可用区间
        boolean shown = true;
        int firstIndex = 0;
        for (int i = 0; i < 4; i++) {
            HomeHeaderBean.PriceReduceListBean item = priceReduceList.get(i);
            if (item == null) {
                setGoneByIndex(i);
                continue;
            }
            if (item.getList() == null || item.getList().size() < 3) {
                setGoneByIndex(i);
                continue;
            }
            if (shown) {
                firstIndex = i;
            }
            shown = false;
        }
        // Every bucket failed the check, so the block is hidden and the adapter is left unchanged.
        if (shown) {
            setVisibility(GONE);
            return;
        }
        if (adapter == null) {
            // The adapter gets the first usable bucket's list and the category; later binds reuse
            // it and only swap the list.
            adapter = new HomeReduceListAdapter(getContext(), priceReduceList.get(firstIndex).getList(), category);
            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Reads the car from the adapter's current data, so it reflects whichever
                    // range was last selected.
                    new EventReporter.Builder()
                            .setPfromId(String.valueOf(adapter.getData().get(position).getCsId()))
                            .setCrgn("jiangjiabang")
                            .setReftitle("car_model")
                            .setType(Eventor.Type.CLICK)
                            .build()
                            .report();
                    // Opens the intro screen with the car's id turned into a string, its display
                    // name and a fixed source tag.
                    hostContext.startActivity(CarModelIntroduceActivity.createIntentWithTab(hostContext, adapter.getData().get(position).getCsId() + "", adapter.getData().get(position).getCsShowName(), "CarModel_ReducePrice", ""));
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });
            reduceRecyclerView.setAdapter(adapter);
        } else {
            // The data changes in place, so the list is refreshed explicitly.
            adapter.setData(priceReduceList.get(firstIndex).getList());
            adapter.notifyDataSetChanged();
        }

        // Moves the selection to the first visible button. Example: buttons 1 and 2 hidden and
        // button 3 visible leaves button 3 disabled and selectedIndex 2. The chain of checks lines
        // up with firstIndex.
        selectedIndex = 0;
        if (rangeText1.getVisibility() == GONE) {
            rangeText2.setEnabled(false);
            selectedIndex = 1;
        }
        if (rangeText1.getVisibility() == GONE && rangeText2.getVisibility() == GONE) {
            rangeText3.setEnabled(false);
            selectedIndex = 2;
        }
        if (rangeText1.getVisibility() == GONE && rangeText2.getVisibility() == GONE && rangeText3.getVisibility() == GONE) {
            rangeText4.setEnabled(false);
            selectedIndex = 3;
        }
    }

    /**
     * Hides one range button by bucket index; any index other than 0, 1 or 2 hides the fourth.
     */
    private void setGoneByIndex(int i) {
        if (i == 0) {
            rangeText1.setVisibility(GONE);
        } else if (i == 1) {
            rangeText2.setVisibility(GONE);
        } else if (i == 2) {
            rangeText3.setVisibility(GONE);
        } else {
            rangeText4.setVisibility(GONE);
        }
    }

    /**
     * Maps a bucket index to the range code sent to the rank list. Category 6 uses 4 to 7 and
     * every other category uses 1 to 4. Example: index 2 gives 6 for category 6 and 3 otherwise.
     * An index above 2 takes the last code.
     */
    private int getRangeCode(int index) {
        if (category == 6) {
            if (index == 0) {
                return 4;
            } else if (index == 1) {
                return 5;
            } else if (index == 2) {
                return 6;
            } else {
                return 7;
            }
        } else {
            if (index == 0) {
                return 1;
            } else if (index == 1) {
                return 2;
            } else if (index == 2) {
                return 3;
            } else {
                return 4;
            }
        }
    }

    /**
     * Switches to bucket index: all buttons are re-enabled, then the chosen one is disabled as the
     * selection mark. Colours change only for categories 4 and 6, and the adapter receives the
     * matching bucket's list.
     */
    public void onRangeSelected(int index) {
        if (adapter == null) {
            return;
        }
        // Re-enabling all four first keeps exactly one button disabled after each switch.
        rangeText1.setEnabled(true);
        rangeText2.setEnabled(true);
        rangeText3.setEnabled(true);
        rangeText4.setEnabled(true);
        if (index == 0) {
            rangeText1.setEnabled(false);
            if (4 == category) {
                rangeText1.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_reduce_range_new_energy));
                rangeText2.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText3.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText4.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            } else if (6 == category) {
                rangeText1.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_reduce_range_luxury_brand));
                rangeText2.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText3.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText4.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            }
            if (adapter != null) {
                adapter.setData(priceReduceList.get(0).getList());
            }
        } else if (index == 1) {
            rangeText2.setEnabled(false);
            if (4 == category) {
                rangeText1.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText2.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_reduce_range_new_energy));
                rangeText3.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText4.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            } else if (6 == category) {
                rangeText1.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText2.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_reduce_range_luxury_brand));
                rangeText3.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText4.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            }
            if (adapter != null) {
                adapter.setData(priceReduceList.get(1).getList());
            }
        } else if (index == 2) {
            rangeText3.setEnabled(false);
            if (4 == category) {
                rangeText1.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText2.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText3.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_reduce_range_new_energy));
                rangeText4.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            } else if (6 == category) {
                rangeText1.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText2.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText3.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_reduce_range_luxury_brand));
                rangeText4.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
            }
            if (adapter != null) {
                adapter.setData(priceReduceList.get(2).getList());
            }
        } else if (index == 3) {
            rangeText4.setEnabled(false);
            if (4 == category) {
                rangeText1.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText2.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText3.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText4.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_reduce_range_new_energy));
            } else if (6 == category) {
                rangeText1.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText2.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText3.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_A7A7A7));
                rangeText4.setTextColor(hostContext.getResources().getColor(R.color.carmodel_c_reduce_range_luxury_brand));
            }
            if (adapter != null) {
                adapter.setData(priceReduceList.get(3).getList());
            }
        }
    }

    /**
     * Dispatches clicks on the four range buttons and the "more" link. Each range click first
     * reports a tracking label chosen by category, with no report for categories other than 2, 4
     * and 6, then switches the bucket.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.carmodel_text_home_range_1) {
            switch (category) {
                case 4:
                    EventReporter.trackClick("jiangjiajiagequjian");
                    break;
                case 6:
                    EventReporter.trackClick("haohuajiangjiajiage");
                    break;
                case 2:
                    EventReporter.trackClick("jiangjia_jiagequjian");
                    break;
                default:
                    break;
            }
            // selectedIndex is set after the switch and even when onRangeSelected returned early
            // with no adapter, so "more" always follows the last clicked button.
            onRangeSelected(0);
            selectedIndex = 0;
        } else if (i == R.id.carmodel_text_home_range_2) {
            switch (category) {
                case 4:
                    EventReporter.trackClick("jiangjiajiagequjian");
                    break;
                case 6:
                    EventReporter.trackClick("haohuajiangjiajiage");
                    break;
                case 2:
                    EventReporter.trackClick("jiangjia_jiagequjian");
                    break;
                default:
                    break;
            }
            onRangeSelected(1);
            selectedIndex = 1;
        } else if (i == R.id.carmodel_text_home_range_3) {
            switch (category) {
                case 4:
                    EventReporter.trackClick("jiangjiajiagequjian");
                    break;
                case 6:
                    EventReporter.trackClick("haohuajiangjiajiage");
                    break;
                case 2:
                    EventReporter.trackClick("jiangjia_jiagequjian");
                    break;
                default:
                    break;
            }
            onRangeSelected(2);
            selectedIndex = 2;
        } else if (i == R.id.carmodel_text_home_range_4) {
            switch (category) {
                case 4:
                    EventReporter.trackClick("jiangjiajiagequjian");
                    break;
                case 6:
                    EventReporter.trackClick("haohuajiangjiajiage");
                    break;
                case 2:
                    EventReporter.trackClick("jiangjia_jiagequjian");
                    break;
                default:
                    break;
            }
            onRangeSelected(3);
            selectedIndex = 3;
        } else if (i == R.id.carmodel_tv_reduce_more) {
            switch (category) {
                case 4:
                    EventReporter.trackClick("jiangjiamore");
                    break;
                case 6:
                    EventReporter.trackClick("haohuajiangjiamore");
                    break;
                case 2:
                    EventReporter.trackClick("jiangjia_gengduo");
                    break;
                default:
                    break;
            }
            // The rank list is opened with a fixed type of 3, the range code of the current
            // selection and the source value stored by bindData.
            Intent intent = new Intent(hostContext, RankListActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("S_KEY_SELECT_PRICE_RANGE", getRangeCode(selectedIndex));
            intent.putExtra("from", fromSource);
            hostContext.startActivity(intent);
        }
    }
}
