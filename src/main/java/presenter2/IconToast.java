/*
 * Toast that shows a custom layout centred on screen, with an optional icon and a message
 * TextView; both setText overloads write into that TextView rather than the toast's default text.
 */
package presenter2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvadex.component.R;

public class IconToast extends Toast {
    private Context context;
    private ImageView icon;
    private TextView messageView;

    public IconToast(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Must run in the constructor before any setText call, because both setText methods use
     * messageView.
     */
    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.libadapter_view_toast, null, false);
        setView(v);
        icon = (ImageView) v.findViewById(R.id.iv_icon);
        messageView = (TextView) v.findViewById(R.id.tv_msg);
        setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    public void setText(int resId) {
        this.setText(context.getString(resId));
    }

    public void setIconResource(int resId) {
        // Any positive id shows the icon; zero or a negative value hides it and frees its space.
        if (resId > 0) {
            icon.setVisibility(View.VISIBLE);
            icon
                .setImageResource(resId);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setText(CharSequence s) {
        messageView.setText(s);
    }
}
