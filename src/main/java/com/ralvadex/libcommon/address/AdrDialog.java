/*
 * Shows an address picker as a full-width dialog anchored to the bottom of the screen, returning
 * eight strings to the caller: birth province and city, work province, city and area, and real
 * province, city and area. Each constructor first makes sure the address data is present. If the
 * repository has no provinces, or reading them throws, it waits for the asynchronous database
 * check and builds the picker only when the check returns true. Building creates an AddressView,
 * sets the window up and wires selection to forward the values and then dismiss. If the check
 * fails, no content view is ever set.
 */
package com.ralvadex.libcommon.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.tools.CollectionUtils;

public class AdrDialog extends Dialog {
    /**
     * Always this dialog; set in both constructors before loading starts.
     */
    private AdrDialog dialog;

    private AddressView addressView;


    public AdrDialog(Context context, AddressResultListener listener) {
        super(context, R.style.component_adress_dialog);
        this.dialog = this;
        loadAndInit(context, listener);
    }

    /**
     * The initial values preselect the picker; they are held until the data check finishes.
     */
    public AdrDialog(Context context, String initBirthProvince, String initBirthCity, String initWorkProvince, String initWorkCity, String initWorkArea, String initRealProvince, String initRealCity, String initRealArea, AddressResultListener listener) {
        super(context, R.style.component_adress_dialog);
        this.dialog = this;
        loadAndInitWithAddress(context, initBirthProvince, initBirthCity, initWorkProvince, initWorkCity, initWorkArea, initRealProvince, initRealCity, initRealArea, listener);
    }

    public void setupWindow(Context context) {
        try {
            // addressView must exist here; if it is null, the resulting exception is caught and
            // printed and the dialog gets no content.
            dialog.setContentView(addressView.getView());
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is fixed at 400 dp converted to pixels, e.g. 600 px at density 1.5.
            wl.height = dpToPx(context, 400);
            window.setAttributes(wl);
            window.setGravity(Gravity.BOTTOM);
            // The close button only dismisses; the result listener is not called.
            addressView.getCloseButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }

    private void initWithListener(final Context context, final AddressResultListener listener) {
        addressView = new AddressView(context);
        addressView.setSelectListener(new AddressSelectListener() {
            @Override
            public void onAddressSelected(String birthProvince, String birthCity, String workProvince, String workCity, String workArea, String realProvince, String realCity, String realArea) {
                // The caller's listener is called before the dialog dismisses itself.
                listener.onAddressResult(birthProvince, birthCity, workProvince, workCity, workArea, realProvince, realCity, realArea);
                dismiss();
            }
        });
        setupWindow(context);
    }

    private void initWithAddress(final Context context, String initBirthProvince, String initBirthCity, String initWorkProvince, String initWorkCity, String initWorkArea, String initRealProvince, String initRealCity, String initRealArea, final AddressResultListener listener) {
        // Same as initWithListener, except that the view starts from the given initial values.
        addressView = new AddressView(context, initBirthProvince, initBirthCity, initWorkProvince, initWorkCity, initWorkArea, initRealProvince, initRealCity, initRealArea);
        addressView.setSelectListener(new AddressSelectListener() {
            @Override
            public void onAddressSelected(String birthProvince, String birthCity, String workProvince, String workCity, String workArea, String realProvince, String realCity, String realArea) {
                listener.onAddressResult(birthProvince, birthCity, workProvince, workCity, workArea, realProvince, realCity, realArea);
                dismiss();
            }
        });
        setupWindow(context);
    }

    // 地址数据为空时先检查数据库，成功后再初始化
    private void loadAndInit(final Context context, final AddressResultListener listener) {
        try {
            // getProvinces is read synchronously on the calling thread; the slower database check
            // runs only when the result is empty.
            if (CollectionUtils.isEmpty(AddressRepository.getInstance().getProvinces())) {
                AddressDbHelper.checkAddressDb(new DataCheckListener() {
                    @Override
                    public void onCheckResult(boolean result) {
                        if (result) {
                            // Runs later on the main thread, so the content may be set after the
                            // constructor has returned.
                            initWithListener(context, listener);
                        }
                    }

                });
            } else {
                initWithListener(context, listener);
            }
        } catch (Exception e) {
            // A repository read that throws is treated like empty data and falls back to the same
            // database check.
            AddressDbHelper.checkAddressDb(new DataCheckListener() {
                @Override
                public void onCheckResult(boolean result) {
                    if (result) {
                        initWithListener(context, listener);
                    }
                }

            });
        }
    }

    /**
     * Mirrors loadAndInit but keeps the initial address values for initWithAddress.
     */
    private void loadAndInitWithAddress(final Context context, final String initBirthProvince, final String initBirthCity, final String initWorkProvince, final String initWorkCity, final String initWorkArea, final String initRealProvince, final String initRealCity, final String initRealArea, final AddressResultListener listener) {
        try {
            if (CollectionUtils.isEmpty(AddressRepository.getInstance().getProvinces())) {
                AddressDbHelper.checkAddressDb(new DataCheckListener() {
                    @Override
                    public void onCheckResult(boolean result) {
                        if (result) {
                            initWithAddress(context, initBirthProvince, initBirthCity, initWorkProvince, initWorkCity, initWorkArea, initRealProvince, initRealCity, initRealArea, listener);
                        }
                    }
                });
            } else {
                initWithAddress(context, initBirthProvince, initBirthCity, initWorkProvince, initWorkCity, initWorkArea, initRealProvince, initRealCity, initRealArea, listener);
            }
        } catch (Exception e) {
            AddressDbHelper.checkAddressDb(new DataCheckListener() {
                @Override
                public void onCheckResult(boolean result) {
                    if (result) {
                        initWithAddress(context, initBirthProvince, initBirthCity, initWorkProvince, initWorkCity, initWorkArea, initRealProvince, initRealCity, initRealArea, listener);
                    }
                }
            });
        }
    }
}
