/*
 * Fills one car-style row of a price list from a CarInfo and wires its taps. The row opens style
 * details, and the ask button opens either a used-car list or a price enquiry. The calculator and
 * invoice-price areas launch their own screens, and the compare button records the car for
 * comparison. bind stores the CarInfo that the shared onClick later reads. It also looks the car
 * up through BrandTypeDao to choose the compare badge, saving a CarSummary built by toCarSummary
 * when none exists yet.
 */
package com.ralvadex.carmodel.adapter;

import presenter2.BrandTypeDao;
import presenter2.CarPublishObservable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.CarTag;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.carmodel.view.activity.UsedCarListActivity;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class CarPriceViewHolder extends CarInfoViewHolder implements View.OnClickListener{
    TextView yearName;                 //年款，变速器，车型名
    private TextView grade;
    private TextView sides;           //标签信息
    private TextView updating;
    private TextView priceNow;        //当前车价
    private TextView priceBefore;        //指导车价
    private LinearLayout duibiLayout;    //对比按钮
    private LinearLayout jisuanLayout;    //计算器layout
    private LinearLayout chengjiaoLayout;    //成交价layout
    /**
     * Its label and click target change on each bind between the used-car list and a price
     * enquiry, depending on info.key.
     */
    private final TextView askPrice;
    private TextView duibiText;
    private final ImageView duibiIcon;
    private View divider;
    /**
     * Kept so onClick can read the last bound car. It is set even when bind receives null, which
     * makes both onClick branches do nothing.
     */
    private CarInfo carInfo;  //车型
    private final RelativeLayout contentLayout;
    /**
     * Used both for colour lookups and to start every activity launched from this row; the
     * used-car button casts it to Activity.
     */
    private Context context;

    public CarPriceViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        contentLayout = (RelativeLayout)itemView.findViewById(R.id.rl_content);
        yearName = (TextView) itemView.findViewById(R.id.tv_car_year_name);
        grade = (TextView) itemView.findViewById(R.id.tv_car_grade);
        sides = (TextView) itemView.findViewById(R.id.tv_car_sides);
        updating = (TextView) itemView.findViewById(R.id.tv_car_updating);
        priceNow = (TextView) itemView.findViewById(R.id.tv_car_price_now);
        priceBefore = (TextView) itemView.findViewById(R.id.tv_car_price_before);
        duibiLayout = (LinearLayout)itemView.findViewById(R.id.ll_duibi);
        jisuanLayout = (LinearLayout) itemView.findViewById(R.id.ll_jisuan);
        chengjiaoLayout = (LinearLayout)itemView.findViewById(R.id.ll_chengjiao);
        askPrice = (TextView)itemView.findViewById(R.id.tv_ask_price);
        duibiText = (TextView)itemView.findViewById(R.id.tv_car_duibi);
        duibiIcon =(ImageView) itemView.findViewById(R.id.iv_car_duibi);

        // Only these two areas route to this class's onClick. The row, the ask button and the
        // compare button get anonymous listeners in bind instead, since those need the bound info.
        jisuanLayout.setOnClickListener(this);
        chengjiaoLayout.setOnClickListener(this);
        divider = itemView.findViewById(R.id.view_line);
    }

    @Override
    public void bind(final CarInfo info) {
        carInfo = info;
        if (info == null) {
            return;
        }
        // Only rows with itemType 3 are filled; for any other value the views keep whatever an
        // earlier bind put in them.
        if (info.itemType == 3) {
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.trackClick("chekuankapian");

                    Intent intent = CarStyleDetailActivity.intentWithSerialAndSaleState(context, info.carId,info.serialId,info.saleState);
                    context.startActivity(intent);
                }
            });

            // "1" shows the invoice-price area and "2" turns the ask button into a used-car link.
            // Any other value hides the invoice-price area and keeps the price enquiry.
            final String key = info.key;
            if ("1".equals(key)) {
                chengjiaoLayout.setVisibility(View.VISIBLE);
            } else {
                chengjiaoLayout.setVisibility(View.GONE);
            }
            if ("2".equals(key)) {
                askPrice.setText("二手车");
                askPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = UsedCarListActivity.createIntent((Activity) context, carInfo.serialId);
                        context.startActivity(intent);
                    }
                });
            } else {
                askPrice.setText("询价");
                askPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.trackClick("xundijia");

                        Intent intent = PriceAskIntents.createPriceAskIntent(context, info.serialId, info.carId, "", "", "");
                        context.startActivity(intent);
                    }
                });
            }

            // An empty name leaves the previous title in place; otherwise the title is the year,
            // the 款 suffix and the name, e.g. year 2020 and name "X" give "2020款 X".
            if (!StringUtils.isEmpty(info.name)) {
                yearName.setText(info.year+ "款 " + info.name);
            }
            if (info.tranAndGearNum!=null){
                grade.setText(info.tranAndGearNum);
            }

            if (info.removeLine){
                divider.setVisibility(View.GONE);
            }else {
                divider.setVisibility(View.VISIBLE);
            }

            List<CarTag> carTags = info.carTags;

            // At most two tags are shown. The first always goes into sides, and the second goes
            // into updating only when the list holds exactly two, so with three or more tags only
            // the first appears.
            if (!CollectionUtils.isEmpty(carTags)) {
                sides.setVisibility(View.VISIBLE);
                setTagStyle(carTags.get(0), sides);
                if (2 == carTags.size()) {
                    updating.setVisibility(View.VISIBLE);
                    setTagStyle(carTags.get(1), updating);
                } else {
                    updating.setVisibility(View.GONE);
                }
            }else {
                sides.setVisibility(View.GONE);
                updating.setVisibility(View.GONE);
            }

            // The price is drawn at 24sp with the two-character suffix 万起 recoloured and shrunk to
            // 12dp. E.g. minPrice "12.98" gives "12.98万起", length 7, so both spans cover indices 5
            // to 7.
            if(!StringUtils.isEmpty(info.minPrice)) {
                priceNow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                String price = info.minPrice + "万起";
                final SpannableStringBuilder style = new SpannableStringBuilder(price);
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_101010)),price.length()-2,price.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置指定位置字体的颜色
                style.setSpan(new AbsoluteSizeSpan(12, true), price.length()-2,price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置字体大小 true表示前面的字体大小单位为dip
                priceNow.setText(style);
            }
            else{
                // Text size is set here too, because the other branch changes it to 24sp.
                priceNow.setText("暂无");
                priceNow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }
            if(!StringUtils.isEmpty(info.referPrice)) {
                priceBefore.setText(info.referPrice + "万");
                // The reference price is struck through. The else branch clears the flag so that a
                // struck style from an earlier bind of the same view does not carry over.
                priceBefore.setPaintFlags(priceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }else {
                priceBefore.setText("暂无指导价");
                priceBefore.setPaintFlags(priceBefore.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // Read before the listener below is set so the state branch can pick the badge; the
            // listener itself builds a fresh summary from info rather than using this one.
            final CarSummary car = BrandTypeDao.getInstance().getCar(info.carId);

            // Set before the state branch below, because showAdded clears this listener; a car
            // already marked as compared ends up with no click handler on the compare button.
            duibiLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a car id nothing is saved or reported and the badge stays unchanged.
                    if(StringUtils.isEmpty(info.carId)){
                        return;
                    }
                    EventReporter.trackClick("jiaduibi");
                    showAdded();
                    CarSummary car = toCarSummary(info);
                    // showAdded has already run, so the badge changes and further taps are ignored
                    // before the car is stored; the tapped view is then handed to trackCompare.
                    BrandTypeDao.getInstance().saveCarAndCompare(car, car.getmSerierId(), car.getmSeriesName(), info.serialPicture, true);
                    trackCompare(v);
                }
            });
            // A car missing from BrandTypeDao is stored through saveCar and shows the 对比 state. A
            // stored car whose getmCompare is "1" shows 已加, and any other stored car shows 对比.
            if (car==null){

                CarSummary car1= toCarSummary(info);
                BrandTypeDao.getInstance().saveCar(car1,car1.getmSerierId(),car1.getmSeriesName(),info.serialPicture);
                showCompareState();
            }else if("1".equals(car.getmCompare())){
                showAdded();
            }else {
                showCompareState();
            }
        }

    }

    private void trackCompare(View view) {
        // Hands the tapped view to the shared CarPublishObservable instance and nothing more.
        CarPublishObservable.getInstance().notifyCompare(view);
    }


    /**
     * Greys out the compare button and removes its click listener, so a car shown as added cannot
     * be added again until a later bind installs a new listener.
     */
    private void showAdded() {
        duibiText.setText("已加");
        duibiText.setTextColor(ContextCompat.getColor(context,R.color.carmodel_c_CCCCCC));
        duibiIcon.setImageResource(R.drawable.carmodel_yijia);
        duibiLayout.setOnClickListener(null);

    }

    /**
     * Restores the default text, colour and icon but leaves the listener alone, since bind has
     * already set it.
     */
    private void showCompareState() {
        duibiText.setText("对比");
        duibiText.setTextColor(ContextCompat.getColor(context,R.color.carmodel_c_494949));
        duibiIcon.setImageResource(R.drawable.carmodel_duibi);
    }


    @Override
    public void onClick(View v) {
        // The two if blocks test different ids, so at most one of them runs for a tap.
        int id = v.getId();
        if (id == R.id.ll_jisuan) {
                // Needs a bound car with a non-empty id; otherwise the tap is ignored and nothing
                // is tracked.
                if (carInfo!=null&&!StringUtils.isEmpty(carInfo.carId)){
                    EventReporter.trackClick("jisuanqi");
                    String carName = carInfo.serialName+" "+carInfo.year+"款 " + carInfo.name;
                    // Prices are in units of ten thousand, so they are scaled by 10000 and
                    // rounded, e.g. "12.98" becomes 129800. The second value comes from referPrice
                    // and is passed as the maximum price.
                    int minPrice = (int) Math.round(CommonUtils.parseDoubleSafe(carInfo.minPrice)*10000);
                    int maxPrice = (int) Math.round(CommonUtils.parseDoubleSafe(carInfo.referPrice)*10000);
                    Intent intent = CarCalculatorActivity.buildIntentWithPrices(context, "", carInfo.carId, carInfo.serialId, carName, 0, minPrice, maxPrice);
                    context.startActivity(intent);
                }
        }
        if (id == R.id.ll_chengjiao) {
                if(carInfo == null){
                    return;
                }
                // Unlike the calculator branch, this one does not check that carId is non-empty.
                Intent intent = InvoicePriceListActivity.createIntent(context, carInfo.serialId,carInfo.serialName, carInfo.carId,carInfo.year+"款 " + carInfo.name);
                context.startActivity(intent);
        }
    }



    /**
     * Copies CarInfo fields into a new CarSummary with an empty group name. A null argument yields
     * a blank CarSummary rather than null, so callers can read its getters without a null check.
     */
    private CarSummary toCarSummary(CarInfo carInfo) {
        if (carInfo != null) {
            CarSummary car = new CarSummary();
            car.setmGroupName("");
            car.setName(carInfo.name);
            car.setmSerierId(carInfo.serialId);
            car.setmSeriesName(carInfo.serialName);
            car.serialPicture = carInfo.serialPicture;
            car.setYear(carInfo.year);
            car.setCarId(carInfo.carId);
            car.setReferPrice(carInfo.referPrice);
            car.setMinPrice(carInfo.minPrice);
            car.setIsSupport(carInfo.isSupport);
            car.setTrans(carInfo.trans);
            car.setCarImg(carInfo.carImg);
            car.setSaleState(carInfo.saleState);
            car.setNewSaleStatus(carInfo.newSaleStatus);
            car.setCarLink(carInfo.carLink);
            // supportType is turned into a string by concatenating it with an empty string.
            car.setSupportType("" + carInfo.supportType);
            car.setImportType(carInfo.importType);
            car.setmMallPrice(carInfo.mallPrice);
            car.setCarPV(carInfo.carPV);
            car.setIsTax(carInfo.isTax);
            car.setTaxRelief(carInfo.taxRelief);
            return car;
        } else {
            return new CarSummary();
        }
    }

    /**
     * Sets the tag text, then a colour and background chosen by styleType "1", "2" or "3"; any
     * other styleType leaves the colour and background the view already had.
     */
    public void setTagStyle(CarTag carTag, TextView tagText) {
        tagText.setText(carTag.value);
        if("3".equals(carTag.styleType)){
            tagText.setTextColor(ContextCompat.getColor(context,R.color.carmodel_c_FF4B3B));
            tagText.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_pink);
        }
        if("1".equals(carTag.styleType)){
            tagText.setTextColor(ContextCompat.getColor(context,R.color.carmodel_c_646464));
            tagText.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_gray);
        }
        if("2".equals(carTag.styleType)){
            tagText.setTextColor(ContextCompat.getColor(context,R.color.carmodel_c_F6AE21));
            tagText.setBackgroundResource(R.drawable.carmodel_shape_car_ask_price_tab_yellow);
        }
    }



}
