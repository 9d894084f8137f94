/*
 * A bottom-anchored, full-width dialog where the user types a price or picks a dealer from a list.
 * The constructor configures the window before it inflates and wires the views, and it starts one
 * subscription that keeps the dealer adapter's consult text updated until reset() disposes it.
 * Confirm parses the trimmed input as an int, reports it through OnCalcPriceListener and
 * dismisses. setListener routes the adapter's item, vendor and keyboard callbacks to that same
 * listener. A touch-down on the dialog itself hides the soft keyboard.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CalcDealerListAdapter;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.utils.ConsultTextManager;
import com.ralvadex.libcommon.tools.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CalcPriceBottomDialog extends Dialog {

    private Context context;

    private ImageView closeButton;
    private EditText priceInput;
    private TextView confirmButton;

    private RecyclerView dealerList;
    private CalcDealerListAdapter dealerAdapter;
    private List<CarModelCommonVendorBean> vendors;
    private OnCalcPriceListener listener;

    /**
     * The only subscription started for this dialog, created once in initViews; only reset()
     * releases it, and nothing restarts it afterwards.
     */
    private Disposable disposable;

    public CalcPriceBottomDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public CalcPriceBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // setupWindow sets the content view, so it must run before initViews, whose findViewById
        // calls would otherwise find nothing.
        setupWindow();
        initViews();
    }

    private void setupWindow() {
        setContentView(getLayoutInflater().inflate(R.layout.carmodel_car_calculator_naked_input, null));
        if (getWindow() != null) {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input stays above
            // it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // A null background drops the default dialog frame, so only the inflated layout's own
            // background shows.
            getWindow().setBackgroundDrawable(null);
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Zero decor padding, a MATCH_PARENT width and a minimum width equal to the display
            // width together make the sheet span the screen edge to edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
            window.setWindowAnimations(R.style.carmodel_input_car_price_pop_style);
        }
    }


    private void initViews() {
        closeButton = findViewById(R.id.carmodel_iv_close);
        priceInput = findViewById(R.id.carmodel_et_naked_price);
        confirmButton = findViewById(R.id.carmodel_btn_naked_price_confirm);
        dealerList = findViewById(R.id.carmodel_recyclerview_dealer);

        // If no listener is set, or the trimmed text is empty, the click does nothing and the
        // dialog stays open; input " 25000 " becomes 25000 before it is reported.
        confirmButton.setOnClickListener(view -> {
            if (listener != null) {
                String priceStr = priceInput.getText().toString().trim();
                if (StringUtils.isEmpty(priceStr)) {
                    return;
                }
                int price = Integer.valueOf(priceStr);
                listener.onPriceConfirmed(price);
                dismiss();
            }
        });

        dealerList.setLayoutManager(new LinearLayoutManager(context));
        dealerAdapter = new CalcDealerListAdapter(context);
        // Each value the manager emits is pushed into the adapter, including values that arrive
        // after the list is already on screen.
        disposable = ConsultTextManager.getInstance().fetchPhoneText(consult -> dealerAdapter.setConsultText(consult));
        dealerList.setAdapter(dealerAdapter);

        closeButton.setOnClickListener(view -> dismiss());
    }

    /**
     * The dialog can be cleared for reuse this way: the consult subscription is cancelled and the
     * typed price removed, but the dealer list keeps its data.
     */
    public void reset() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (priceInput != null && priceInput.getText() != null) {
            priceInput.getText().clear();
        }
    }

    @Override
    public void show() {
        // Focus moves to the dealer list once the window is showing, so the price input is not the
        // focused view at that point.
        super.show();
        if (dealerList != null) {
            dealerList.setFocusable(true);
            dealerList.requestFocus();
        }
    }

    /**
     * The full list is replaced and redrawn with notifyDataSetChanged rather than by per-item
     * updates.
     */
    public void setDealers(List<CarModelCommonVendorBean> vendors) {
        this.vendors = vendors;
        dealerAdapter.setDealers(vendors);
        dealerAdapter.notifyDataSetChanged();
    }

    public OnCalcPriceListener getListener() {
        return listener;
    }

    /**
     * Each call installs a new adapter callback that replaces the previous one. Item clicks report
     * the position and dismiss, vendor clicks report without dismissing, and the adapter can also
     * request the keyboard to be hidden.
     */
    public void setListener(OnCalcPriceListener listener) {
        this.listener = listener;
        if (dealerAdapter != null) {
            dealerAdapter.setOnDealerItemListener(new CalcDealerListAdapter.OnDealerItemListener() {
                @Override
                public void onItemClick(int position) {
                    // The outer listener is read when the click happens, not when the callback was
                    // created.
                    if (CalcPriceBottomDialog.this.listener != null) {
                        CalcPriceBottomDialog.this.listener.onDealerSelected(position);
                    }
                    dismiss();
                }

                @Override
                public void onVendorClick(CarModelCommonVendorBean dealerBean) {
                    if (CalcPriceBottomDialog.this.listener != null) {
                        CalcPriceBottomDialog.this.listener.onVendorSelected(dealerBean);
                    }
                }

                @Override
                public void onHideSoftInput() {
                    // The keyboard is hidden through the focused view's window token; with no
                    // focused view, nothing happens.
                    View v = getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (v != null && v.getWindowToken() != null) {
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that reach the dialog itself, not those consumed by its child views, get
        // here. The keyboard is hidden and the event is still passed to super, so the usual touch
        // handling is kept.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (context == null) {
                return super.onTouchEvent(event);
            }

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (v != null && v.getWindowToken() != null) {
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Callbacks for the confirmed price, for a tapped vendor entry and for a dealer row picked by
     * its adapter position.
     */
    public interface OnCalcPriceListener {
        void onPriceConfirmed(int price);
        void onVendorSelected(CarModelCommonVendorBean vendorBean);
        void onDealerSelected(int position);
    }
}
