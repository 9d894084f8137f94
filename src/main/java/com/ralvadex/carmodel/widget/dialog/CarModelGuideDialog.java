/*
 * A full-screen, translucent overlay that shows a guide image for one of three pages, named by the
 * targetPage string. The constructors store the page and an optional anchor view, then initView
 * inflates the layout, picks the icon through getIconResId and makes any tap dismiss the dialog.
 * show calls applyPosition, which sets the image's padding, and also its gravity on one page, so
 * the image lands over the relevant screen area, then shows the window. Placement matches page
 * names ignoring case, while icon choice matches them exactly, so "carmodelparamdeploy" is placed
 * as ParamDeploy but gets the default icon.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class CarModelGuideDialog extends Dialog {
    private View rootView;
    private ImageView guideImage;
    private String targetPage;
    /**
     * Anchor position and size in screen pixels, filled only for the select-by-brand page.
     */
    private int anchorX;
    private int anchorY;
    private int anchorWidth;
    private int anchorHeight;
    private int guideGravity;
    /**
     * Cleared on a successful dismiss. A later show for the select-by-brand page then returns
     * false from applyPosition and leaves the earlier padding in place.
     */
    private View anchorView;

    public CarModelGuideDialog(@NonNull Context context, @NonNull String tP, View anchorView) {
        super(context);
        targetPage = tP;
        this.anchorView = anchorView;
        initView();
    }

    public CarModelGuideDialog(@NonNull Context context, int themeResId, String tP, View anchorView) {
        super(context, themeResId);
        targetPage = tP;
        this.anchorView = anchorView;
        initView();

    }

    public CarModelGuideDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, String tP, View anchorView) {
        super(context, cancelable, cancelListener);
        targetPage = tP;
        this.anchorView = anchorView;
        initView();

    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_view_guide_layout, null, false);
        guideImage = rootView.findViewById(R.id.carmodel_guide_image);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        // The icon is chosen once here; changing targetPage later would not update it.
        guideImage.setImageResource(getIconResId());
        // The root fills the whole window, so a tap anywhere closes the guide.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        // The placement is computed before the window is shown, and show goes ahead whatever
        // applyPosition returns.
        applyPosition();
        try {
            super.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // The anchor reference is dropped only if super.dismiss did not throw.
            anchorView = null;
        } catch (Exception e) {

        }
    }


    // Positions the guide image for the target page; returns false if it could not be placed
    private boolean applyPosition() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.carmodel_shape_translate);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (targetPage.equalsIgnoreCase("CarModelSelectCarByBrand")) {
            if (anchorView != null) {
                int[] location = new int[2];
                // getLocationOnScreen gives the top-left corner including the status bar, so the
                // status bar height is subtracted below to turn it into padding inside the dialog.
                anchorView.getLocationOnScreen(location);
                anchorX = location[0];
                anchorY = location[1];
                if (anchorView != null) {
                    anchorHeight = anchorView.getMeasuredHeight();
                    anchorWidth = anchorView.getMeasuredWidth();
                }
            } else {
                return false;
            }
            int statusBarHeight = ResourceUtils.getStatusBarHeight();
            // At 3x density, with the anchor at (100, 500), a height of 60 and a 72px status bar,
            // the padding is left 100+12=112 and top 500-60-72-3=365, which puts the image about
            // one anchor height above the anchor.
            guideImage.setPadding(anchorX + ResourceUtils.dpToPx(4.0F),
                    anchorY - anchorHeight - statusBarHeight - ResourceUtils.dpToPx(1.0F), 0, 0);
        } else if (targetPage.equalsIgnoreCase("CarModelParamDeploy")) {
            int statusBarHeight = ResourceUtils.getStatusBarHeight();
            // Fixed offsets are used here: 292dp from the top minus the status bar, and 24dp from
            // the right. The cast requires the image's parent to be a FrameLayout, otherwise a
            // ClassCastException is thrown.
            guideImage.setPadding(0, ResourceUtils.dpToPx(280.0F) - statusBarHeight + ResourceUtils.dpToPx(12.0F), ResourceUtils.dpToPx(24.0F), 0);
            ((FrameLayout.LayoutParams) guideImage.getLayoutParams()).gravity = Gravity.RIGHT;


        } else if (targetPage.equalsIgnoreCase("CarModelIntegratedParamTab")) {
            int statusBarHeight = ResourceUtils.getStatusBarHeight();
            // The image sits 67dp from the left and 80dp below the top, minus the status bar.
            guideImage.setPadding(ResourceUtils.dpToPx(67.0F), ResourceUtils.dpToPx(80.0F) - statusBarHeight, 0, 0);
        } else {
            return false;
        }
        return true;
    }

    public int getIconResId() {
        switch (targetPage) {
            case "CarModelSelectCarByBrand":
                return R.drawable.carmodel_guide_select_car_by_brand_icon;
            case "CarModelParamDeploy":
                return R.drawable.carmodel_guide_param_deploy_icon;
            case "CarModelIntegratedParamTab":
                return R.drawable.carmodel_guide_integrated_param_tab_icon;
            default:
                // Unknown pages reuse the integrated-param-tab icon, though applyPosition gives
                // them no placement.
                return R.drawable.carmodel_guide_integrated_param_tab_icon;
        }
    }
}
