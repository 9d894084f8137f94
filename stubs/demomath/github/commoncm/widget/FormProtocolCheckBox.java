// Stand-in for the FormProtocolCheckBox widget of the demomath commoncm library (not served): a
// check box with the protocol text beside it. It starts checked; the protocol link is the view's
// tag (android:tag in the layout).
package demomath.github.commoncm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FormProtocolCheckBox extends LinearLayout {

    public interface OnProtocolListener {
        void onProtocolClick(View view, String url);

        void onCheckedChanged(View view, boolean isChecked);
    }

    private final CheckBox checkBox;
    private final TextView protocolView;
    private OnProtocolListener listener;

    public FormProtocolCheckBox(Context context) {
        this(context, null);
    }

    public FormProtocolCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        checkBox = new CheckBox(context);
        checkBox.setChecked(true);
        addView(checkBox);
        protocolView = new TextView(context);
        protocolView.setText("我已阅读并同意《个人信息保护声明》");
        addView(protocolView);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        protocolView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProtocolClick(v, getTag() == null ? "" : getTag().toString());
                }
            }
        });
    }

    public void setOnProtocolListener(OnProtocolListener listener) {
        this.listener = listener;
    }

    public boolean isProtocolChecked() {
        return checkBox.isChecked();
    }
}
