/*
 * Shows one invoice record as a card: the car name with its model year, the city, the purchase
 * date and an optional picture tile. Construction inflates the layout into this view and binds the
 * annotated fields, so setInvoiceInfo can fill them afterwards. When the record's show type is 1,
 * the tile is shown. Tapping it reports a click event and then opens the large invoice image page.
 * A user who is not logged in goes through the login guide first, and the page opens only if they
 * are logged in once its result arrives.
 */
package com.ralvadex.carmodel.widget;

import presenter2.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observable;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.InvoiceDetailBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.view.activity.InvoiceBigImageH5Activity;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.data.Eventor;

public class InvoiceDetailInfoView extends FrameLayout {
    @BindView(R2.id.carmodel_tv_invoice_carname)
    TextView    mTvInvoiceCarName;
    @BindView(R2.id.carmodel_tv_invoice_address)
    TextView    mTvInvoiceAddress;
    @BindView(R2.id.carmodel_tv_invoice_date)
    TextView    mTvInvoiceDate;
    @BindView(R2.id.carmodel_iv_invoice_iamge)
    RoundedImageView mIvInvoiceIamge;
    @BindView(R2.id.carmodel_invoice_text)
    TextView    carmodelInvoiceText;
    @BindView(R2.id.carmodel_is_car_owner)
    TextView    mIsCarOwner;
    @BindView(R2.id.carmodel_fl_pic)
    FrameLayout mFlPic;

    /**
     * Kept from the constructor for starting activities on tap. The login path casts it to
     * Activity, so that path needs the view to be created with an Activity context.
     */
    private Context context;
    private String referPrice;

    public InvoiceDetailInfoView(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout to this FrameLayout and returns this
        // view, so binding it finds the children by their ids.
        View inflate = inflate(getContext(), R.layout.carmodel_view_invoice_detail_info, this);
        ButterKnife.bind(inflate);
    }

    /**
     * carId and modelId are captured by the tap handler for the event and the image page. A null
     * data returns at once and leaves every view showing what it showed before.
     */
    public void setInvoiceInfo(String carId,String modelId,InvoiceDetailBean data) {
        if (data == null) return;
        final int showType = data.getShowType();

        // Example: year 2019 and name X give "2019款 X"; a year of 0 shows the name alone.
        mTvInvoiceCarName.setText(formatCarName(data.getYear(), data.getCarName()));
        mTvInvoiceAddress.setText(data.getCityName());
        mTvInvoiceDate.setText(String.format("购于 %s", data.getPurchaseTime()));
        //1展示图片数据
        if (showType == 1) {
            mFlPic.setVisibility(VISIBLE);
            // Each call sets a new listener over any earlier one, so a tap always uses the latest
            // data and ids.
            mFlPic.setOnClickListener((view) -> {
                // The click is reported before any navigation, whether or not the user is logged
                // in.
                new EventReporter.Builder().setType(Eventor.Type.CLICK)
                        .setCtitle("chakanfapiaodatu")
                        .setRefid(carId)
                        .setPid("car_model")
                        .build().report();

                if (ModuleRouter.isLoggedIn()) {
                    context.startActivity(InvoiceBigImageH5Activity.createIntent(context, data.getInvoiceUrl(), carId, modelId));
                } else {
                    // The login guide hands back an Observable of its result Intent; when it is
                    // null nothing is subscribed and the tap ends here.
                    Observable<Intent> observable = ModuleRouter.goLoginGuideForResult((Activity) context);
                    if (observable != null) {
                        observable.subscribe(new ResultObserver<Intent>() {
                            @Override
                            public void handleSuccess(Intent intent) {
                                openInvoiceImage(intent);
                            }

                            @Override
                            public void handleError(Throwable e) {

                            }

                            public void openInvoiceImage(Intent intent) {
                                // Login state is checked again after the result arrives, so the
                                // image page opens only for a user who is now logged in.
                                if (ModuleRouter.isLoggedIn()) {
                                    context.startActivity(InvoiceBigImageH5Activity.createIntent(context, data.getInvoiceUrl(), carId, modelId));
                                }
                            }
                        });
                    }
                }
            });

        } else {
            // Any other show type hides the tile, so its listener can no longer be reached.
            mFlPic.setVisibility(GONE);
        }
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    /**
     * Returns the name unchanged when year is 0; otherwise it prefixes the year, 款 and a space.
     */
    private String formatCarName(int year, String carName) {
        if (year == 0) return carName;
        return year + "款 " + carName;
    }
}
