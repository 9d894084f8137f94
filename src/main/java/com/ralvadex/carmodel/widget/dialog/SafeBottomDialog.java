package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.NcapDataBeen;

/**
 * The crash-test (C-NCAP) results of a series, from the bottom of the screen: stars and total
 * score, then the score of each test, the bonus and the remark.
 */
public class SafeBottomDialog extends Dialog {
    private final LinearLayout content;

    public SafeBottomDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);
        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setData(NcapDataBeen data) {
        content.removeAllViews();
        if (data == null) {
            return;
        }
        addLine("C-NCAP " + starText(data.starLevel) + "  总分 " + valueOf(data.totalScore), 17, "#222222");
        addLine("正面100%重叠刚性壁障碰撞  " + valueOf(data.posiGroup), 14, "#666666");
        addLine("正面40%重叠可变形壁障碰撞  " + valueOf(data.posi40Group), 14, "#666666");
        addLine("可变形移动壁障侧面碰撞  " + valueOf(data.sideGroup), 14, "#666666");
        addLine("低速后碰撞颈部保护  " + valueOf(data.whipGroup), 14, "#666666");
        addLine("加分项  " + valueOf(data.bonus), 14, "#666666");
        if (!TextUtils.isEmpty(data.remark)) {
            addLine(data.remark, 13, "#999999");
        }
    }

    private static String starText(String starLevel) {
        int stars;
        try {
            stars = Integer.parseInt(starLevel);
        } catch (NumberFormatException e) {
            return "暂无星级";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < stars; i++) {
            text.append('★');
        }
        return text.toString();
    }

    private static String valueOf(String value) {
        return TextUtils.isEmpty(value) ? "暂无" : value;
    }

    private void addLine(String text, int sp, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setPadding(0, dp(6), 0, dp(6));
        content.addView(view);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
