/*
 * Shows a centered exit prompt that offers a phone call or a way to close, and logs an analytics
 * event for each action. The caller should call setParams before the user taps: the click handlers
 * read refId, clueId, carId and pageTag at tap time, and setParams also sends the exposure event.
 * A confirm tap logs a click and passes the stored ids to PhoneDialHelper.requestPhone. A close
 * tap logs a click and dismisses. show and dismiss wrap the framework calls in try blocks, so
 * failures are swallowed or only logged.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class AskMarketExitDialog extends Dialog {

    /**
     * The inflated root, kept so the close button can be found after setContentView.
     */
    private View dialogView;
    private Activity activity;
    private TextView confirmView;
    private String clueId;
    private String carId;
    private String refId;
    private String pageTag;



    public AskMarketExitDialog(@NonNull Activity context) {
        super(context, R.style.clues_dialog);
        activity = context;
        initViews();
    }


    private void initViews() {
        // Inflating with a null parent and false lets the dialog window, not a parent view, supply
        // the layout params.
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.clues_ask_market_exit_dialog, null, false);
        confirmView = (TextView) dialogView.findViewById(R.id.clues_textview_confrim);
        setContentView(dialogView);
        // Taps outside the dialog do nothing, so it is left only through its close or confirm
        // controls.
        setCanceledOnTouchOutside(false);
        bindListeners();
    }

    private void bindListeners() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new EventorUtils2.Builder().setRegion("tuichutanchuangb").setPageId("car_model").setReferenceId(StringDefaults.orEmpty(refId)).setTitle("400dianhua").setEventType(Eventor.Type.CLICK).build().send();
                PhoneDialHelper helper = new PhoneDialHelper();
                helper.setSource(refId);
                // clueId + "" yields the text "null" when setParams has not set clueId. The 1 and
                // the empty string go to requestPhone unchanged.
                helper.requestPhone(activity, clueId+"", 1, carId, pageTag, Eventor.getLastPage(), "",Eventor.getCurrentPage());
            }
        });
        dialogView.findViewById(R.id.clues_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new EventorUtils2.Builder().setRegion("tuichutanchuangb").setPageId("car_model").setReferenceId(StringDefaults.orEmpty(refId)).setTitle("guanbi")
                        .setEventType(Eventor.Type.CLICK).build().send();
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The window is sized before super.show: full screen width, a height from the x434
        // dimension, centered.
        adjustWindow();
        try {
            super.show();
        } catch (Exception e) {}
    }

    private void adjustWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = ResourceUtils.getScreenWidth();
        attr.height = (int) getContext().getResources().getDimension(R.dimen.x434);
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

    /**
     * fromTagId becomes refId, which serves both as the event reference id and as the source given
     * to PhoneDialHelper. Each call sends one content event with that refid.
     */
    public void setParams(String fromTagId,String pageTag,String clueId,String carId){
        this.refId = fromTagId;
        this.pageTag = pageTag;
        this.clueId = clueId;
        this.carId = carId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("cttitle", "tuichutanchuangb");
        map.put("refid", refId);
        map.put("reftype", "car_model");
        Eventor.sendEvent(Eventor.Type.CONTENT, map);
    }
}
