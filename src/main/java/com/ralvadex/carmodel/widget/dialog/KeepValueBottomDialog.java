/*
 * Bottom sheet that shows a car's value-retention chart together with an optional local-price bar.
 * bindData sets the header text, starts the chart request through KeepValueModel with this dialog
 * as its listener, and fills in the price bar. The request's subscription is added to a
 * CompositeDisposable that dismiss clears. The result arrives in onRequestSuccess, which shows the
 * chart when there are enough points and the empty view otherwise. The annotated view fields are
 * filled by ButterKnife.bind in the constructor, so bindData is safe only after construction.
 */
package com.ralvadex.carmodel.widget.dialog;

import presenter2.CarModelView;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.KeepValueBigBean;
import com.ralvadex.carmodel.model.KeepValueModel;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.widget.chart.KeepValueChartView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import io.reactivex.disposables.CompositeDisposable;

public class KeepValueBottomDialog extends Dialog implements CarModelView {
    private static final String REQUEST_TAG = "request_tag";
    private String carId;
    private View contentView;
    private Context context;
    private CompositeDisposable disposable;
    private String keepValueText;
    /**
     * Filled by ButterKnife.bind through the generated binding class, which assigns the field
     * directly, so it can't be private.
     */
    @BindView(2131493148)
    KeepValueChartView mChart;
    @BindView(2131493559)
    LinearLayout mLlEmpty;
    @BindView(2131494082)
    TextView mTvKeepValue;
    private KeepValueModel model;

    public KeepValueBottomDialog(@NonNull Context context) {
        super(context, R.style.carmodel_libadapter_bottom_dialog);
        this.context = context;
        initView();
        initModel();
    }

    private void initView() {
        this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_summarize_pop__keep_value_view, null);
        setContentView(this.contentView);
        // bind has to run after setContentView, because it finds the annotated views in the
        // content that was just set.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    private void initModel() {
        this.model = new KeepValueModel();
        // clear, unlike dispose, leaves this container usable, so one instance serves later
        // bindData calls after a dismiss.
        this.disposable = new CompositeDisposable();
    }

    /**
     * newCarId is the car id, valueText the header text, and localPrice the local price shown in
     * the bar.
     */
    public void bindData(String newCarId, String valueText, final String localPrice) {
        this.carId = newCarId;
        this.keepValueText = valueText;
        this.mTvKeepValue.setText(this.keepValueText);
        // The request is keyed by the tag string, and onRequestSuccess ignores results with any
        // other key; it starts even when the price bar below ends up hidden.
        this.disposable.add(this.model.getKeepValueChart("request_tag", newCarId, this));
        final View askPriceBar = this.contentView.findViewById(R.id.carmodel_cl_ask_price);
        View askPriceView = this.contentView.findViewById(R.id.carmodel_tv_bottom_dialog_ask_price);
        TextView textView = (TextView) this.contentView.findViewById(R.id.carmodel_tv_local_price);
        // TextUtils.isEmpty is true for null or an empty string, and in either case the bar is
        // hidden and no listener is set.
        if (TextUtils.isEmpty(newCarId) || TextUtils.isEmpty(localPrice)) {
            askPriceBar.setVisibility(View.GONE);
            return;
        }
        askPriceBar.setVisibility(View.VISIBLE);
        textView.setText("本地报价: " + localPrice);
        askPriceView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The listener captures newCarId, so a later bindData with another id installs a
                // listener for the new id.
                EventReporter.trackRegionRefClick("xundijia", newCarId, "car_model", "bangdantanceng");
                KeepValueBottomDialog.this.context.startActivity(PriceAskIntents.createPriceAskIntent(KeepValueBottomDialog.this.context, newCarId, "", "xundijia", Eventor.getCurrentPage(), "bangdantanceng"));
                KeepValueBottomDialog.this.dismiss();
            }
        });
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        // Clearing first disposes pending chart requests, so a result does not update the chart
        // after the sheet has closed.
        if (this.disposable != null) {
            this.disposable.clear();
        }
        try {
            super.dismiss();
        } catch (Exception unused) {
        }
    }

    @Override // android.app.Dialog
    public void show() {
        configureWindow();
        try {
            super.show();
        } catch (Exception unused) {
        }
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ResourceUtils.getScreenWidth();
        // Full screen width, and a height taken from the x375 dimension.
        attributes.height = (int) getContext().getResources().getDimension(R.dimen.x375);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override // presenter2.RequestListener
    public void onRequestStart(String str) {
    }

    @Override // presenter2.RequestListener
    public void onRequestSuccess(String str, Object obj) {
        // The result is handled only when the tag matches and the object is a KeepValueBigBean;
        // anything else is ignored.
        if (TextUtils.equals("request_tag", str) && obj != null && (obj instanceof KeepValueBigBean)) {
            KeepValueBigBean keepValueBigBean = (KeepValueBigBean) obj;
            // The chart needs at least six points
            if (CollectionUtils.isEmpty(keepValueBigBean.list) || keepValueBigBean.list.size() < 6) {
                // For example, five points hide the chart with INVISIBLE, keeping its space, and
                // show the empty view; six or more show the chart and hide the empty view with
                // GONE.
                if (this.mChart != null) {
                    this.mChart.setVisibility(View.INVISIBLE);
                }
                if (this.mLlEmpty != null) {
                    this.mLlEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            if (this.mChart != null) {
                this.mChart.setVisibility(View.VISIBLE);
                this.mChart.setData(keepValueBigBean.list);
            }
            if (this.mLlEmpty != null) {
                this.mLlEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override // presenter2.RequestListener
    public void onRequestFail(String str, Throwable th) {
        // A failure only shows the empty view; the chart's visibility stays as it was.
        if (this.mLlEmpty != null) {
            this.mLlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override // presenter2.RequestListener
    public boolean canReceive() {
        // Reports whether the dialog is currently showing.
        return isShowing();
    }
}
