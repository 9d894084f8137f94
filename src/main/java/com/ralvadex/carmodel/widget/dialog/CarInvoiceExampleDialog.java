/*
 * A centred dialog that shows a single image with 16dp rounded corners and a close icon. Tapping
 * the icon or outside the dialog dismisses it. show sets the window size and gravity before
 * showing, and both show and dismiss catch exceptions from the framework so a failure does not
 * propagate.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class CarInvoiceExampleDialog extends Dialog {
    private View contentView;
    private Activity activity;

    public CarInvoiceExampleDialog(@NonNull Activity activity) {
        super(activity, R.style.carmodel_dialog);
        this.activity = activity;
        initView();
    }


    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_activity_instruction, null, false);
        RoundedImageView imageView = contentView.findViewById(R.id.carmodel_img_content);
        // 16dp is converted to pixels, so the corner radius matches across screen densities.
        imageView.setCornerRadius(CommonUtils.dpToPx(16));
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        setupCloseButton();
    }

    private void setupCloseButton() {
        contentView.findViewById(R.id.carmodel_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The size and gravity are applied before the window is shown.
        applyWindowLayout();
        try {
            // If showing throws, the exception is discarded and the dialog simply does not appear.
            super.show();
        } catch (Exception ignored) {
        }
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the full screen width and the height comes from the x434 dimension
        // resource.
        layoutParams.width = ResourceUtils.getScreenWidth();
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
