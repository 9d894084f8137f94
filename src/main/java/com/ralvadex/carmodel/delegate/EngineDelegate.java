/*
 * Binds an engine-parameters card: a header icon, a count label whose row publishes the whole item
 * to CarPublishObservable when tapped, and a column of text rows built at bind time from the
 * item's EngineDataBeen. The column is cleared and then filled one section at a time. The engine
 * section comes first, under the data's own title. For engine types 2 to 4 it is followed by a
 * motor section and an integrated-performance section. Each section appears only when its guard
 * fields are non-empty. addItem adds a heading, addValueRow adds one or two value lines, and
 * createValueView gives every value line the same styling.
 */
package com.ralvadex.carmodel.delegate;

import presenter2.CarPublishObservable;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.EngineDataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class EngineDelegate implements ItemDelegate<IBaseBean> {
    /**
     * Used to create the dynamically added TextViews and to resolve their colour resources.
     */
    private Context context;

    public EngineDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_engine_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        // Claims every item with state type 6; bindView then requires an ItemsBeen.
        return iBaseBean.getStateType() == 6;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        if (iBaseBean == null || !(iBaseBean instanceof ItemsBeen)) {
            return;
        }
        final ItemsBeen itemsBeen = (ItemsBeen) iBaseBean;
        DataBeen dataBeen = itemsBeen.data;
        ImageView iv_icon;
        // When data is null the icon, count text and click handler are left as the recycled holder
        // last had them.
        if (dataBeen != null) {
            iv_icon = (ImageView) holder.getView(R.id.iv_icon);
            ImageLoaderFacade.load(dataBeen.icon).into(iv_icon);

            List<Integer> carIds = dataBeen.carIds;
            if (carIds != null) {

                TextView tv_common = (TextView) holder.getView(R.id.tv_common);
                View rl_all = holder.getView(R.id.rl_all);

                // Example: 12 car ids give size "12" and content "共12款". The range passed is 1 to
                // 3, which covers exactly the digits.
                String size = carIds.size() + "";
                String content = "共" + size + "款";
                SpannableString store = SpanUtils.applyForegroundColor(content, 1, size.length() + 1,
                        ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));

                tv_common.setText(store);
                rl_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Publishes the item bound here through the shared observable singleton.
                        CarPublishObservable.getInstance().publish(itemsBeen);
                    }
                });
            } else {
                ((TextView) holder.getView(R.id.tv_common)).setText("");
                // Removing the listener keeps a recycled row from publishing an item it showed
                // earlier.
                holder.getView(R.id.rl_all).setOnClickListener(null);
            }
        }

        int engineType = itemsBeen.engineType;
        EngineDataBeen engineData = itemsBeen.engineData;
        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
        // Rows are rebuilt on every bind, so the old rows of a recycled holder must be removed
        // first or they would pile up below the new ones.
        llContent.removeAllViews();
        // A null engineData leaves the column empty, because it was cleared just above.
        if (engineData != null) {
            String title = engineData.title;

            // Sections always come in the same order: engine, motor, then integrated performance.
            switch (engineType) {
                case 1: {
                    addEngineSpecs(llContent,title,engineData);
                    break;
                }
                case 2: {
                    addEngineSpecs(llContent,title,engineData);

                    // The motor heading appears when any of these four fields is set. Each field
                    // then adds its own row only if it is non-empty.
                    if (!TextUtils.isEmpty(engineData.electricPeakpower)||
                            !TextUtils.isEmpty(engineData.maxTorque)||
                            !TextUtils.isEmpty(engineData.batteryCapacity)||
                            !TextUtils.isEmpty(engineData.chargeTime)) {
                        addItem(llContent, "电动机", 1);
                        addValueRow(llContent, " ", engineData.electricPeakpower);
                        addValueRow(llContent, " ", engineData.maxTorque);
                        addValueRow(llContent, " ", engineData.batteryCapacity);
                        // The "time" title makes addValueRow split the charge time at a comma into
                        // up to two rows.
                        addValueRow(llContent, "time", engineData.chargeTime);
                    }
                    addIntegratedPerformance(llContent,title,engineData);
                    break;
                }
                case 3: {
                    addEngineSpecs(llContent,title,engineData);

                    // Type 3 uses the same check as type 2 plus consumption and mileage, and lists
                    // those two fields as well.
                    if (!TextUtils.isEmpty(engineData.electricPeakpower)||
                            !TextUtils.isEmpty(engineData.maxTorque)||
                            !TextUtils.isEmpty(engineData.batteryCapacity)||
                            !TextUtils.isEmpty(engineData.chargeTime)||
                            !TextUtils.isEmpty(engineData.powerConsumption)||
                            !TextUtils.isEmpty(engineData.maxMileage)) {
                        addItem(llContent, "电动机", 1);
                        addValueRow(llContent, " ", engineData.electricPeakpower);
                        addValueRow(llContent, " ", engineData.maxTorque);
                        addValueRow(llContent, " ", engineData.batteryCapacity);
                        addValueRow(llContent, "time", engineData.chargeTime);
                        addValueRow(llContent, " ", engineData.powerConsumption);
                        addValueRow(llContent, " ", engineData.maxMileage);
                    }
                    addIntegratedPerformance(llContent,title,engineData);
                    break;
                }
                case 4: {
                    addEngineSpecs(llContent,title,engineData);
                    // Type 4 shows the motor section only when peak power is present, but it then
                    // lists whichever of all six fields are non-empty.
                    if (!TextUtils.isEmpty(engineData.electricPeakpower)){
                        addItem(llContent, "电动机", 1);
                        addValueRow(llContent, " ", engineData.electricPeakpower);
                        addValueRow(llContent, " ", engineData.maxTorque);
                        addValueRow(llContent, " ", engineData.batteryCapacity);
                        addValueRow(llContent, "time", engineData.chargeTime);
                        addValueRow(llContent, " ", engineData.powerConsumption);
                        addValueRow(llContent, " ", engineData.maxMileage);
                    }
                    addIntegratedPerformance(llContent,title,engineData);
                    break;
                }
                // Any other engine type, including 0, adds no rows.
                default:
                    break;

            }
        }
    }

    /**
     * Adds a heading with a top gap and up to two value rows when either integrated power or
     * integrated torque is set.
     */
    private void addIntegratedPerformance(LinearLayout llContent, String title, EngineDataBeen engineData) {
        if (!TextUtils.isEmpty(engineData.integratedPower) || !TextUtils.isEmpty(engineData.integratedTorque)) {
            addItem(llContent, "综合性能", 1);
            addValueRow(llContent, " ", engineData.integratedPower);
            addValueRow(llContent, " ", engineData.integratedTorque);
        }
    }

    /**
     * The engine heading uses style 0, with no top margin, because it is always the first section.
     * A null or empty title yields an empty heading line.
     */
    private void addEngineSpecs(LinearLayout llContent, String title, EngineDataBeen engineData) {
        if (!TextUtils.isEmpty(engineData.engineMaxTorque) || !TextUtils.isEmpty(engineData.engineInhaleType)||
                !TextUtils.isEmpty(engineData.oilSupplyType)||!TextUtils.isEmpty(engineData.engineCompressRat)) {
            addItem(llContent, title, 0);
            addValueRow(llContent, " ", engineData.engineMaxTorque);
            addValueRow(llContent, " ", engineData.engineInhaleType);
            addValueRow(llContent, " ", engineData.oilSupplyType);
            addValueRow(llContent, " ", engineData.engineCompressRat);
        }
    }

    /**
     * layout_marginTop works as a switch, not a size: 0 gives no top margin, and any other value
     * gives 16dp. Both cases get a 4dp bottom margin. setTextSize(16) uses sp units.
     */
    private void addItem(LinearLayout llContent, String content, int layout_marginTop) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (layout_marginTop == 0) {
            params.setMargins(0, 0, 0, CommonUtils.dpToPx(4));
        } else {
            params.setMargins(0, CommonUtils.dpToPx(16), 0, CommonUtils.dpToPx(4));
        }
        textView.setText(TextUtils.isEmpty(content) ? "" : content);
        textView.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_222222));
        textView.setTextSize(16);
        textView.setLayoutParams(params);
        llContent.addView(textView);
    }

    private void addValueRow(LinearLayout llContent, String title, String value) {
        // Null or empty values add nothing, so a section lists only the fields that are present.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Example: "1.5,8" gives two rows, "1.5" and "8". A value with no comma gives one row with
        // the whole value. "a," splits to just ["a"] because split drops trailing empty strings,
        // so the row shows "a,".
        if ("time".equals(title) && !TextUtils.isEmpty(title)) {
            String time[] = value.split(",");
            if (time.length >= 2) {

                // Only the first two parts are shown: "a,b,c" gives rows "a" and "b".
                for (int i = 0; i < 2; i++) {
                    TextView textView = createValueView();
                    textView.setText(TextUtils.isEmpty(time[i]) ? "" : time[i]);

                    llContent.addView(textView);
                }
            } else {

                TextView textView = createValueView();
                textView.setText(TextUtils.isEmpty(value) ? "" : value);

                llContent.addView(textView);
            }
        } else {
            TextView textView = createValueView();
            textView.setText(TextUtils.isEmpty(value) ? "" : value);

            llContent.addView(textView);
        }
    }

    /**
     * Value rows get a 5dp top margin, the default text size and a grey colour resource. The
     * caller sets the text and adds the row.
     */
    private TextView createValueView() {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, CommonUtils.dpToPx(5), 0, 0);
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_646464));
        return textView;
    }
}
