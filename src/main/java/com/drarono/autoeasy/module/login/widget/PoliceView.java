package com.drarono.autoeasy.module.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.UrlConstants;

/**
 * The agreement line below a login form: a check box that the user ticks to agree, and the
 * agreement's title, which opens it.
 */
public class PoliceView extends LinearLayout {
    private final CheckBox checkBox;
    private final TextView licenseView;

    public PoliceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.login_view_police, this);
        checkBox = (CheckBox) findViewById(R.id.cb_agree);
        licenseView = (TextView) findViewById(R.id.tv_license);
    }

    /**
     * The box starts ticked. type is the form the line stands under.
     */
    public void init(int type, final PoliceListener listener) {
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener((button, checked) -> listener.onPoliceAgreedChanged(checked));
        licenseView.setOnClickListener(v -> listener.onClick(v, UrlConstants.licenseWebUrl));
    }

    public interface PoliceListener {
        void onClick(View v, String url);

        void onPoliceAgreedChanged(boolean agreed);
    }
}
