/*
 * Shows a sheet anchored to the bottom of the screen, with a title and body text; it closes
 * through either of two close views or a touch outside. The constructor inflates the layout and
 * caches the title and content views, so setTitleText and setContentText work at any time after
 * construction, before or after show. show sizes the window and then displays it, and show and
 * dismiss both catch and print any exception from the platform call.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class ExplainBottomDialog extends Dialog {
    private View contentView;
    private TextView contentText;
    private TextView titleText;

    public ExplainBottomDialog(@NonNull Context context) {
        super(context, R.style.carmodel_libadapter_bottom_dialog);
        initView();
    }

    private void initView() {
        // With a null parent the layout root's own layout params are ignored, so the window size
        // set in configureWindow decides the sheet's bounds.
        this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_pop_explain_bottom, null, false);
        setContentView(this.contentView);
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    private void bindViews() {
        // Both close views call this class's dismiss, so both get its exception handling.
        this.contentView.findViewById(R.id.tv_close).setOnClickListener(view -> dismiss());
        this.contentView.findViewById(R.id.carmodel_explain_close).setOnClickListener(view -> dismiss());
        this.titleText = (TextView) this.contentView.findViewById(R.id.carmodel_tv_explain_title);
        this.contentText = (TextView) this.contentView.findViewById(R.id.carmodel_tv_explain_content);
    }

    public void setTitleText(String str) {
        this.titleText.setText(str);
    }

    public void setContentText(String str) {
        this.contentText.setText(str);
    }

    @Override // android.app.Dialog
    public void show() {
        // The window is sized before showing: full screen width, a fixed height, and
        // Gravity.BOTTOM.
        configureWindow();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the full screen width from ResourceUtils, and height is the x400 dimension.
        attributes.width = ResourceUtils.getScreenWidth();
        // getDimension returns pixels as a float and the cast drops the fraction; for example,
        // 400.7 becomes 400.
        attributes.height = (int) getContext().getResources().getDimension(R.dimen.x400);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override // android.app.Dialog
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
