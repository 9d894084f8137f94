/*
 * Collects a dialog's parts through chained setters, several of which have alias names, and turns
 * them into a Dialog in build. build stacks the parts top to bottom in one white vertical layout:
 * the tappable picture, the top drawable, the title, the content view or else the message, the
 * button bar and the close button, each only when set. The window is 280dp wide on a transparent
 * background. show builds on the stored activity and shows the dialog; build and create(Activity)
 * only build it.
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;

import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通用对话框: 标题, 内容和一组按钮. 两个以内的按钮横排, 更多的按钮竖排
 */
public class DialogBuilder {
    private String title;
    private String message;
    private View contentView;
    private final List<DialogButton> buttons = new ArrayList<>();
    private boolean cancelable = true;
    private Activity activity;
    private String imageUrl;
    private String urlSchema;
    private View.OnClickListener openListener;
    private View.OnClickListener closeListener;
    /**
     * Zero means no top drawable, as build checks.
     */
    private int topImage;
    private BpImageDialog.ImageType imageType;

    public static DialogBuilder builder() {
        return new DialogBuilder();
    }

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public static DialogBuilder newBuilder() {
        return new DialogBuilder();
    }

    public DialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        return title(title);
    }

    public DialogBuilder message(String message) {
        return content(message);
    }

    public DialogBuilder content(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        return content(message);
    }

    /**
     * 标题下面放这个视图, 放在内容文字的位置
     */
    public DialogBuilder setContentView(View contentView) {
        // build adds this view to a new layout each time, and Android refuses to add a view that
        // already has a parent, so a builder holding a content view builds only one dialog.
        this.contentView = contentView;
        return this;
    }

    public DialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Replaces rather than appends: each call drops the earlier buttons, and null leaves none.
     * setButton goes through here too, so it also clears the list.
     */
    public DialogBuilder buttons(DialogButton... buttons) {
        this.buttons.clear();
        if (buttons != null) this.buttons.addAll(Arrays.asList(buttons));
        return this;
    }

    public DialogBuilder setButtons(DialogButton... buttons) {
        return buttons(buttons);
    }

    /**
     * A picture above the text; a tap on it runs the open listener and closes the dialog.
     */
    public DialogBuilder setImage(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * A drawable above the title, as wide as the dialog unless the image type says otherwise.
     */
    public DialogBuilder setTopImage(int drawableRes) {
        this.topImage = drawableRes;
        return this;
    }

    public DialogBuilder setImageType(BpImageDialog.ImageType imageType) {
        this.imageType = imageType;
        return this;
    }

    public DialogBuilder setButton(DialogButton button) {
        return buttons(button);
    }

    /**
     * The link the picture stands for, kept for the open listener.
     */
    public DialogBuilder setUrlSchema(String urlSchema) {
        this.urlSchema = urlSchema;
        return this;
    }

    public String getUrlSchema() {
        return urlSchema;
    }

    public DialogBuilder setOpenListener(View.OnClickListener listener) {
        this.openListener = listener;
        return this;
    }

    /**
     * With a close listener the dialog gets a close button, which runs it and closes the dialog.
     */
    public DialogBuilder setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
        return this;
    }

    public DialogBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public DialogBuilder setContext(Activity activity) {
        return activity(activity);
    }

    public Dialog create(Activity activity) {
        return build(activity);
    }

    /**
     * 用activity()给的页面建好并显示
     */
    public Dialog show() {
        // Uses the activity given to activity() or setContext(); build passes it to the Dialog
        // constructor.
        Dialog dialog = build(activity);
        dialog.show();
        return dialog;
    }

    /**
     * Builds the dialog on activity and shows it.
     */
    public Dialog show(Activity activity) {
        return activity(activity).show();
    }

    public Dialog build(Activity activity) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 20dp, used for the text padding and the gap above the buttons.
        int padding = ResourceUtils.dpToPx(activity, 20);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageView imageView = new ImageView(activity);
            imageView.setAdjustViewBounds(true);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the open listener runs, so the listener acts
                    // while the dialog is already closing.
                    dialog.dismiss();
                    if (openListener != null) {
                        openListener.onClick(v);
                    }
                }
            });
            root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoaderFacade.load(imageUrl).into(imageView);
        }
        if (topImage != 0) {
            ImageView topView = new ImageView(activity);
            topView.setAdjustViewBounds(true);
            topView.setImageResource(topImage);
            // HALF_WINDWO gives 140dp, half of the 280dp window width set below; any other type,
            // or none, spans the full width.
            LinearLayout.LayoutParams topParams = imageType == BpImageDialog.ImageType.HALF_WINDWO
                    ? new LinearLayout.LayoutParams(ResourceUtils.dpToPx(activity, 140), ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topParams.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(topView, topParams);
        }
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(activity, title, 17, Color.parseColor("#222222"));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(padding, padding, padding, 0);
            root.addView(titleView);
        }
        if (contentView != null) {
            // Overwrites any padding the caller set on the view, so it lines up with the title.
            contentView.setPadding(padding, padding, padding, 0);
            root.addView(contentView);
        } else if (!TextUtils.isEmpty(message)) {
            TextView messageView = text(activity, message, 15, Color.parseColor("#666666"));
            messageView.setPadding(padding, padding, padding, 0);
            root.addView(messageView);
        }

        // One or two buttons share a row, each with weight 1; three or more stack at full width.
        // With no buttons this still counts as a row and adds an empty bar.
        boolean row = buttons.size() <= 2;
        LinearLayout buttonBar = new LinearLayout(activity);
        buttonBar.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The gap above the bar appears only when something sits above it.
        barParams.topMargin = root.getChildCount() > 0 ? padding : 0;
        root.addView(buttonBar, barParams);
        int height = ResourceUtils.dpToPx(activity, 48);
        for (final DialogButton button : buttons) {
            TextView buttonView = text(activity, button.text(), 16, Color.parseColor("#3377FF"));
            buttonView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button with a listener leaves dismissing to that listener, which receives
                    // the dialog; a button without one simply closes the dialog.
                    DialogClickListener listener = button.clickListener();
                    if (listener != null) {
                        listener.onClick(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            LinearLayout.LayoutParams params = row
                    ? new LinearLayout.LayoutParams(0, height, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // 1px的缝隙做按钮之间的分隔线
            if (buttonBar.getChildCount() > 0) {
                // Skipped for the first button, so the gap falls only between buttons and lets the
                // root's white show through.
                if (row) params.leftMargin = 1;
                else params.topMargin = 1;
            }
            buttonBar.addView(buttonView, params);
        }
        if (closeListener != null) {
            TextView closeView = text(activity, "关闭", 16, Color.parseColor("#3377FF"));
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first and then runs the listener, in the same order as the picture
                    // tap.
                    dialog.dismiss();
                    closeListener.onClick(v);
                }
            });
            root.addView(closeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dpToPx(activity, 48)));
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the root's white show without the default
            // dialog frame around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is fixed at 280dp, and the height follows the content.
            window.setLayout(ResourceUtils.dpToPx(activity, 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Builds each centred text view; sizes are in sp, so they follow the user's font scale.
     */
    private static TextView text(Activity activity, String text, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
