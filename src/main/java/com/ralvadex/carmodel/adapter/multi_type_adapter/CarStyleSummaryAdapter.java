/*
 * Binds one car-trim row of a summary list. bindItem fills the grade, name, attention rate, tags
 * and prices from the item's car bean, then uses the sale-status string to choose which price
 * views and which bottom action bar to show. Row taps and compare taps go to the
 * IntroduceActionListener with action codes 1107 and 1101. The ask-price, calculator and used-car
 * buttons start other screens. The compare button is kept in step with BrandTypeDao: a car not yet
 * stored is saved on first bind, and a stored compare value of "1" shows the added state.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import presenter2.BrandTypeDao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarStyleSummaryBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleItemBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.SaleStatusFormatter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.widget.introduce.IntroduceActionListener;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

/**
 * 车款summary列表
 */
public class CarStyleSummaryAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeCarStyleItemBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * Receives row-detail and compare taps. The row tap at bindItem calls it without a null check,
     * so the adapter needs a non-null listener once rows can be tapped.
     */
    private IntroduceActionListener clickListener;
    /**
     * Label for the ask-price button, read only for sale status "1"; it stays null until
     * setAskPriceText is called.
     */
    private String askPriceText;
    public CarStyleSummaryAdapter(Context context, IntroduceActionListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    /**
     * bindItem reads the field at bind time, so new text reaches only rows bound after this call;
     * rows already on screen keep the old label until rebound.
     */
    public void setAskPriceText(String askPriceText) {
        this.askPriceText = askPriceText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_summarize_car_style_item_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeCarStyleItemBean item) {
        // Views are looked up by id on every bind and may carry state from an earlier row, so the
        // branches below set visibility explicitly wherever they need a known state.
        CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean carBean = item.getmSaleStatusListBean();
        View mViewLine = holder.findView(R.id.view_line);
        // INVISIBLE hides the divider but keeps its space, so rows with and without a line stay
        // the same height.
        if (carBean.isRemoveLine()) {
            mViewLine.setVisibility(View.INVISIBLE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        holder.findView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 1107 carries the title "serialName year款 carName", plus dealerCount,
                // minPrice, referPrice and saleStatus. The position is read from the holder at tap
                // time, not at bind time.
                clickListener.onItemDetail(1107, carBean.carId, getPosition(holder),
                        carBean.getSerialName() + " " + carBean.year + "款 " + carBean.carName,
                        carBean.dealerCount, carBean.minPrice, carBean.referPrice, carBean.saleStatus);
            }
        });
        // Grade
        TextView mCarGrade = (TextView) holder.findView(R.id.tv_car_grade);
        // A null tranAndGearNum leaves whatever grade text the view already showed.
        if (carBean.tranAndGearNum != null) {
            mCarGrade.setText(carBean.tranAndGearNum);
        }
        //NameAndYear
        TextView mNameYear = (TextView) holder.findView(R.id.tv_car_year_name);
        // An empty carName likewise leaves the previous name text in place.
        if (!StringUtils.isEmpty(carBean.carName)) {
            mNameYear.setText(carBean.year + "款 " + carBean.carName);
        }
        // 关注度
        TextView attentionRate = (TextView) holder.findView(R.id.carmodel_tv_attetion_rate);
        // The attention rate is hidden when pvPercent is empty or the status is "2". Otherwise
        // pvPercent is treated as a fraction and truncated to a whole percent: "0.356" becomes
        // (int)35.6 = 35 and is shown as "35%".
        if (StringUtils.isEmpty(carBean.pvPercent) || "2".equals(carBean.saleStatus)) {
            holder.findView(R.id.carmodel_tv_attetion_rate_name).setVisibility(View.GONE);
            holder.findView(R.id.carmodel_tv_attetion_rate).setVisibility(View.GONE);
        } else {
            int rate = 0;
            try {
                rate = (int) (Float.parseFloat(carBean.pvPercent) * 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.findView(R.id.carmodel_tv_attetion_rate).setVisibility(View.VISIBLE);
            holder.findView(R.id.carmodel_tv_attetion_rate_name).setVisibility(View.VISIBLE);
            attentionRate.setText(rate + "%");
        }
        // 侧面图
        TextView mCarSides = (TextView) holder.findView(R.id.tv_car_sides);
        TextView mCarUpdating = (TextView) holder.findView(R.id.tv_car_updating);
        TextView mCarEv = (TextView) holder.findView(R.id.tv_car_ev);
        // At most two tags are shown. The first always goes in tv_car_sides. The second goes in
        // tv_car_updating only when the list has exactly two entries, so with three or more tags
        // that view is hidden.
        List<CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean.CarTagsBean> tags = carBean.carTags;
        if (!CollectionUtils.isEmpty(tags)) {
            mCarSides.setVisibility(View.VISIBLE);
            bindCarTag(tags.get(0), mCarSides);
            if (2 == tags.size()) {
                mCarUpdating.setVisibility(View.VISIBLE);
                bindCarTag(tags.get(1), mCarUpdating);
            } else {
                mCarUpdating.setVisibility(View.GONE);
            }
        } else {
            mCarSides.setVisibility(View.GONE);
            mCarUpdating.setVisibility(View.GONE);
        }
        // The hunDongCar flag alone decides whether tv_car_ev is shown, whatever the tags hold.
        if (carBean.hunDongCar) {
            mCarEv.setVisibility(View.VISIBLE);
        } else {
            mCarEv.setVisibility(View.GONE);
        }

        TextView mCarPriceNow = (TextView) holder.findView(R.id.tv_car_price_now);
        ImageView mIvDown = (ImageView) holder.findView(R.id.iv_down);
        TextView mCarPriceDown = (TextView) holder.findView(R.id.tv_car_price_down);
        TextView mCarPriceBefore = (TextView) holder.findView(R.id.tv_car_price_before);
        TextView carHelpPrice = (TextView) holder.findView(R.id.carmodel_tv_car_help_price);

        String nowPrice = carBean.minPrice;
        // dealerCount is used as the price-drop text. Whether it is empty decides how the
        // reference price is labelled and whether it is struck through.
        String downPrice = carBean.dealerCount;
        String beforePrice = carBean.referPrice;
        // With no drop text, the reference price gets a status-dependent label prefix from
        // SaleStatusFormatter (label + "：" + referPrice). With drop text, any "指导价：" prefix is
        // removed and the bare value is shown struck through.
        if (StringUtils.isEmpty(downPrice)) {
            beforePrice = SaleStatusFormatter.getPriceLabel(carBean.saleStatus) + "：" + beforePrice;
        } else {
            if (beforePrice != null && beforePrice.contains("指导价：")) {
                beforePrice = beforePrice.replace("指导价：", "");
            }
        }
        if (!StringUtils.isEmpty(nowPrice)) {
            if (nowPrice.startsWith("暂无")) {
                mCarPriceNow.setText(nowPrice);
            } else {
                // Only prices not starting with "暂无" get the 24sp size. When the string is longer
                // than two characters, its last two are recoloured and shrunk to 12dp and the rest
                // is bold. For a 6-character price, indices 0–3 are bold and 4–5 are small.
                // Strings of one or two characters stay plain.
                mCarPriceNow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                SpannableStringBuilder nowStringBuild = new SpannableStringBuilder(nowPrice);
                if (nowPrice.length() > 2) {
                    nowStringBuild.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.carmodel_c_101010)), nowPrice.length() - 2, nowPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    nowStringBuild.setSpan(new AbsoluteSizeSpan(12, true), nowPrice.length() - 2, nowPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    nowStringBuild.setSpan(new StyleSpan(Typeface.BOLD), 0, nowPrice.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mCarPriceNow.setText(nowStringBuild);
            }
        }
        if (!StringUtils.isEmpty(beforePrice)) {
            mCarPriceBefore.setText(beforePrice);
            if (!StringUtils.isEmpty(downPrice)) {
                // The strike-through is applied only when a drop price exists. The else branch
                // resets the paint flags because a reused view may still carry the strike from
                // another row.
                mCarPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                mCarPriceBefore.getPaint().setFlags(0);
            }
        }
        // This block runs after the spans above and overrides them. An empty or "暂无"-prefixed
        // minPrice always ends as "暂无报价" at 16sp, with the drop icon and drop text hidden.
        if (StringUtils.isEmpty(carBean.minPrice) || carBean.minPrice.startsWith("暂无")) {
            mCarPriceNow.setText("暂无报价");
            mCarPriceNow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mCarPriceDown.setVisibility(View.GONE);
            mIvDown.setVisibility(View.GONE);
        } else {
            mCarPriceNow.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(downPrice)) {
                mIvDown.setVisibility(View.VISIBLE);
                mCarPriceDown.setVisibility(View.VISIBLE);
                mCarPriceDown.setText(downPrice);
            } else {
                mIvDown.setVisibility(View.GONE);
                mCarPriceDown.setVisibility(View.GONE);
            }
        }
        // An empty referPrice hides the reference view and sets "label：暂无" as its text. The status
        // "1" branch makes the view visible again, so that text shows there. Status "2" makes it
        // INVISIBLE instead.
        if (StringUtils.isEmpty(carBean.referPrice)) {
            mCarPriceBefore.setVisibility(View.GONE);
            mCarPriceBefore.setText(String.format("%s：暂无", SaleStatusFormatter.getPriceLabel(carBean.saleStatus)));
        } else {
            mCarPriceBefore.setVisibility(View.VISIBLE);
        }
        // The subsidized price line appears only when subsidizedReferPrice is non-empty and is
        // hidden otherwise, so it never leaks from a reused row.
        if (StringUtils.isEmpty(carBean.subsidizedReferPrice)) {
            carHelpPrice.setVisibility(View.GONE);
        } else {
            carHelpPrice.setVisibility(View.VISIBLE);
            carHelpPrice.setText("补贴后售价：" + carBean.subsidizedReferPrice);
        }

        // 询低价&对比
        View rlBottom = holder.findView(R.id.rl_bottom);
        String saleStatus = carBean.saleStatus;
        // Status "1" and "2" show the bottom bar, and "4"/"8" hide it. All other values
        // leave rlBottom as the recycled view had it.
        if ("1".equals(saleStatus)) {
            rlBottom.setVisibility(View.VISIBLE);
            TextView tvDownPrice = (TextView) holder.findView(R.id.tv_down_price);
            tvDownPrice.setText(PriceAskIntents.getActionTitle());
            // The cast requires the adapter's context to be an Activity whenever a status "1"
            // row's drop button is tapped. The four empty strings are passed as given.
            tvDownPrice.setOnClickListener(v ->  CarStyleSummaryAdapter.this.getContext()
                    .startActivity(PriceAskIntents.createOrderOrAlertIntent((Activity) CarStyleSummaryAdapter.this.getContext(), carBean.serialId, "", "", "", "")));

            TextView tvAskPrice = (TextView) holder.findView(R.id.tv_ask_price);
            tvAskPrice.setText(askPriceText);
            tvAskPrice.setOnClickListener(v -> {
                // The tap is reported before the price-ask screen starts; the page name passed
                // along goes through nullToEmpty.
                EventReporter.trackRegionRefOnlyClick("xundijia", "chekuanliebiao", carBean.serialId);
                CarStyleSummaryAdapter.this.getContext().startActivity(
                        PriceAskIntents.createPriceAskWithLeaveInfoIntent(CarStyleSummaryAdapter.this.getContext(), carBean.serialId, carBean.carId,
                                "xundijia", com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(Eventor.getCurrentPage()), "chekuanliebiao", 1));
            });

            LinearLayout llJiSuan = (LinearLayout) holder.findView(R.id.ll_jisuan);
            llJiSuan.setVisibility(View.VISIBLE);
            llJiSuan.setOnClickListener(v -> {
                EventReporter.trackTitleRegionClick("gouchejisuan", "chekuanliebiao");
                // The calculator receives the same serial-year-name title that the row tap sends
                // with action 1107.
                String serialName = carBean.getSerialName() + " " + carBean.year + "款 " + carBean.carName;
                // Prices are multiplied by 10000 and rounded to int, so "12.98" gives 129800.
                int minPrice = (int) Math.round(CommonUtils.parseDoubleSafe(carBean.minPrice) * 10000);
                int referPrice = (int) Math.round(CommonUtils.parseDoubleSafe(carBean.referPrice) * 10000);
                // The calculator gets both prices already converted by the scaling above, along
                // with the car and serial ids.
                Intent intent = CarCalculatorActivity.buildIntentWithPrices(CarStyleSummaryAdapter.this.getContext(), "", carBean.carId, carBean.serialId, serialName, 0, minPrice, referPrice);
                CarStyleSummaryAdapter.this.getContext().startActivity(intent);
            });
            // The DAO lookup decides the initial compare state. A car not yet stored is saved with
            // saveCar and shown as "对比".
            CarSummary carSummary = BrandTypeDao.getInstance().getCar(carBean.carId);

            LinearLayout mLlDuibi = (LinearLayout) holder.findView(R.id.ll_duibi);
            TextView mDbTv = (TextView) holder.findView(R.id.tv_car_duibi);
            ImageView mDbIv = (ImageView) holder.findView(R.id.iv_car_duibi);
            // The listener is set before the state calls because showAddedState clears it. A car
            // already marked for compare therefore ends this bind with no compare click handler.
            mLlDuibi.setOnClickListener(v -> CarStyleSummaryAdapter.this.handleCompareClick(carBean, mDbTv, mDbIv, mLlDuibi, item, holder, v));
            if (carSummary == null) {
                CarSummary summary = this.toCarSummary(carBean);
                BrandTypeDao.getInstance().saveCar(summary, summary.getmSerierId(), summary.getmSeriesName(), carBean.getSerialPicture());
                this.showCompareState(mDbTv, mDbIv, mLlDuibi);
            } else {
                // Only a stored compare value of exactly "1" counts as added; any other value,
                // including null, shows "对比".
                if ("1".equals(carSummary.getmCompare())) {
                    this.showAddedState(mDbTv, mDbIv, mLlDuibi);
                } else {
                    this.showCompareState(mDbTv, mDbIv, mLlDuibi);
                }
            }
            //膨胀部分
            holder.findView(R.id.carmodel_rl_refreprice).setVisibility(View.VISIBLE);
            mCarPriceNow.setVisibility(View.VISIBLE);
            TextView mCarPriceStopSaleNow = (TextView) holder.findView(R.id.tv_car_price_stop_sale_now);
            mCarPriceStopSaleNow.setVisibility(View.GONE);
            mCarPriceBefore.setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_ask_price).setVisibility(View.VISIBLE);
            holder.findView(R.id.carmodel_tv_go_ershouche).setVisibility(View.GONE);
        } else if ("4".equals(saleStatus) || "8".equals(saleStatus)) {
            mCarPriceNow.setVisibility(View.VISIBLE);
            TextView mCarPriceStopSaleNow = (TextView) holder.findView(R.id.tv_car_price_stop_sale_now);
            mCarPriceStopSaleNow.setVisibility(View.GONE);
            holder.findView(R.id.carmodel_rl_refreprice).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_ask_price).setVisibility(View.VISIBLE);
            holder.findView(R.id.carmodel_tv_go_ershouche).setVisibility(View.GONE);
            //底部不显示
            rlBottom.setVisibility(View.GONE);
        } else if ("2".equals(saleStatus)) {
            // Status "2" shows the bottom bar with only the compare action, because the calculator
            // is hidden below. The current and reference prices become INVISIBLE, keeping their
            // space, while tv_car_price_stop_sale_now takes their place.
            rlBottom.setVisibility(View.VISIBLE);
            CarSummary carSummary = BrandTypeDao.getInstance().getCar(carBean.carId);
            LinearLayout mLlDuibi = (LinearLayout) holder.findView(R.id.ll_duibi);
            TextView mDbTv = (TextView) holder.findView(R.id.tv_car_duibi);
            ImageView mDbIv = (ImageView) holder.findView(R.id.iv_car_duibi);

            // Same steps as handleCompareClick, written inline: ignore a missing carId, report,
            // switch to added, save, then notify with action 1101.
            mLlDuibi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(carBean.carId)) {
                        EventReporter.trackTitleRegionClick("duibi", "chekuanliebiao");
                        CarStyleSummaryAdapter.this.showAddedState(mDbTv, mDbIv, mLlDuibi);
                        CarSummary summary = CarStyleSummaryAdapter.this.toCarSummary(carBean);
                        BrandTypeDao.getInstance().
                                saveCarAndCompare(summary, summary.getmSerierId()
                                        , summary.getmSeriesName(), carBean.getSerialPicture()
                                        , BrandTypeDao.getInstance().countCompareCars(true) < 10);
                        if (clickListener != null) {
                            clickListener.onItemClick(1101, item, mLlDuibi, getPosition(holder));
                        }
                    }
                }
            });
            // First-bind handling matches the status "1" branch. An unknown car is stored so later
            // binds find it through getCar.
            if (carSummary == null) {
                CarSummary summary = toCarSummary(carBean);
                BrandTypeDao.getInstance().saveCar(summary, summary.getmSerierId(), summary.getmSeriesName(), carBean.getSerialPicture());
                this.showCompareState(mDbTv, mDbIv, mLlDuibi);
            } else {
                if ("1".equals(carSummary.getmCompare())) {
                    this.showAddedState(mDbTv, mDbIv, mLlDuibi);
                } else {
                    this.showCompareState(mDbTv, mDbIv, mLlDuibi);
                }
            }
            //膨胀部分一些not show
            holder.findView(R.id.carmodel_rl_refreprice).setVisibility(View.GONE);
            mCarPriceBefore.setVisibility(View.INVISIBLE);
            holder.findView(R.id.ll_jisuan).setVisibility(View.GONE);
            mCarPriceNow.setVisibility(View.INVISIBLE);
            TextView mCarPriceStopSaleNow = (TextView) holder.findView(R.id.tv_car_price_stop_sale_now);
            mCarPriceStopSaleNow.setVisibility(View.VISIBLE);
            // An empty referPrice hides the used-car link and leaves the stop-sale text as the
            // view already had it. Otherwise that text reads "label: referPrice".
            if (StringUtils.isEmpty(carBean.referPrice)) {
                holder.findView(R.id.carmodel_tv_go_ershouche).setVisibility(View.GONE);
            } else {
                holder.findView(R.id.carmodel_tv_go_ershouche).setVisibility(View.VISIBLE);
                mCarPriceStopSaleNow.setText(String.format("%s: %s", SaleStatusFormatter.getStopSalePriceLabel(carBean.saleStatus), carBean.referPrice));
            }
            // The used-car handler is attached even while the link is hidden. It casts the context
            // to Activity and passes the item's master id.
            holder.findView(R.id.carmodel_tv_go_ershouche).setOnClickListener(
                    v -> {
                        EventReporter.trackRegionRefOnlyClick("ershouche", "", carBean.serialId);
                        ModuleRouter.openTaoCheTradeFilterParam((Activity) getContext(),
                                carBean.serialId, item.getMasterId(), com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(carBean.getSerialName()));
                    }
            );
            holder.findView(R.id.tv_ask_price).setVisibility(View.GONE);
        }

    }

    /**
     * Handles a compare tap for status "1" rows and does nothing when carId is empty. It first
     * switches the button to the added state, which also removes this listener so a second tap
     * cannot re-add the car. It then saves the car through saveCarAndCompare with the same
     * under-10 flag as the status "2" branch, and reports action 1101 with the item, the container
     * view and the holder's current position.
     */
    final void handleCompareClick(CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean carBean,
                                  TextView mDbTv,
                                  ImageView mDbIv,
                                  LinearLayout mLlDuibi,
                                  MultiTypeSummarizeCarStyleItemBean item,
                                  BaseWrapperMultiTypeViewHolder holder, View v) {
        if (!StringUtils.isEmpty(carBean.carId)) {
            EventReporter.trackTitleRegionClick("duibi", "chekuanliebiao");
            this.showAddedState(mDbTv, mDbIv, mLlDuibi);
            CarSummary summary = this.toCarSummary(carBean);
            BrandTypeDao.getInstance().
                    saveCarAndCompare(summary, summary.getmSerierId()
                            , summary.getmSeriesName(), carBean.getSerialPicture()
                            , BrandTypeDao.getInstance().countCompareCars(true) < 10);
            if (this.clickListener != null) {
                this.clickListener.onItemClick(1101, item, mLlDuibi, this.getPosition(holder));
            }
        }
    }

    /**
     * Besides changing the text, colour and icon, this clears the container's click listener. An
     * added car cannot be added again from this row until a rebind sets a new listener.
     */
    private void showAddedState(TextView textView, ImageView imageView, LinearLayout linearLayout) {
        textView.setText("已加");
        textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.carmodel_c_CCCCCC));
        imageView.setImageResource(R.drawable.carmodel_yijia);
        linearLayout.setOnClickListener(null);
    }
    /**
     * Changes only text, colour and icon; the click listener is left as the caller set it
     * beforehand.
     */
    private void showCompareState(TextView textView, ImageView imageView, LinearLayout linearLayout) {
        textView.setText("对比");
        textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.carmodel_c_494949));
        imageView.setImageResource(R.drawable.carmodel_duibi);
    }
    /**
     * Copies the bean's fields into a new CarSummary for the DAO. saleStatus fills both sale-state
     * fields and the group name is blank. A null bean yields an empty CarSummary, though callers
     * here pass a bean already dereferenced.
     */
    private CarSummary toCarSummary(CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean carBean) {
        if (carBean != null) {
            CarSummary carSummary = new CarSummary();
            carSummary.setmGroupName("");
            carSummary.setName(carBean.carName);
            carSummary.setmSerierId(carBean.serialId);
            carSummary.setmSeriesName(carBean.getSerialName());
            carSummary.serialPicture = carBean.getSerialPicture();
            carSummary.setYear(carBean.year);
            carSummary.setCarId(carBean.carId);
            carSummary.setReferPrice(carBean.referPrice);
            carSummary.setMinPrice(carBean.minPrice);
            carSummary.setTrans(carBean.tranAndGearNum);
            carSummary.setSaleState(carBean.saleStatus);
            carSummary.setNewSaleStatus(carBean.saleStatus);
            carSummary.setIsTax(carBean.getIsTax());
            return carSummary;
        }
        return new CarSummary();
    }

    /**
     * Matching ignores case. Styles "2" and "3" get the same red-on-pink look and "1" gets gray.
     * Any other style type changes only the text, so colours and background from a reused view
     * remain.
     */
    public void bindCarTag(CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean.CarTagsBean tag, TextView textView) {
        textView.setText(tag.getValue());
        String styleType = tag.getStyleType();
        if ("3".equalsIgnoreCase(styleType)) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_FF4B3B));
            textView.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_pink);
        }
        if ("1".equalsIgnoreCase(styleType)) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_646464));
            textView.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_gray);
        }
        if ("2".equalsIgnoreCase(styleType)) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_FF4B3B));
            textView.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_pink);
        }
    }

}
