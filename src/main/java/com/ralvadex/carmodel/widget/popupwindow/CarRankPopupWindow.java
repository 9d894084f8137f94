/*
 * Shows a dropdown of five ranking options plus an "all" label, and reports the user's pick to a
 * registered OnRankSelectListener. The constructor inflates the layout, binds the views and
 * configures the window. setRankData must then be called before showing, so each button gets its
 * text, top icon and selected state. Checking a button or tapping the "all" label calls the
 * listener with the current rankType and then dismisses; dismiss unchecks every button, so the
 * next opening starts blank. hasSelection is cleared on each showAsDropDown and set when a button
 * becomes checked.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.RankPopupBean;

import java.util.List;

public class CarRankPopupWindow extends PopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R2.id.carmodel_rank_radiobutton_1)
    RadioButton mButton1;
    @BindView(R2.id.carmodel_rank_radiobutton_2)
    RadioButton mButton2;
    @BindView(R2.id.carmodel_rank_radiobutton_3)
    RadioButton mButton3;
    @BindView(R2.id.carmodel_rank_radiobutton_4)
    RadioButton mButton4;
    @BindView(R2.id.carmodel_rank_radiobutton_5)
    RadioButton mButton5;
    @BindView(R2.id.carmodel_rank_radiogroup)
    RadioGroup mGroup;
    @BindView(R2.id.carmodel_rank_all)
    TextView mAllChoose;

    private Context context;
    private List<RankPopupBean> rankList;
    /**
     * Public flag: false from each showAsDropDown until a button is checked during that opening.
     */
    public boolean hasSelection = false;
    /**
     * Passed unchanged to every listener callback; it also picks the "all" label text, where only
     * 1 and 2 have their own wording.
     */
    public int rankType;

    private OnRankSelectListener listener;

    /**
     * index runs from 0 to 4 and matches the button order in onCheckedChanged.
     */
    public interface OnRankSelectListener {
        void onRankSelected(int rankType, int index);
        void onAllClicked(int rankType);
    }


    public CarRankPopupWindow(Context context) {
        this.context = context;
        View contextView = LayoutInflater.from(this.context).inflate(R.layout.carmodel_popup_rank_popup, null);
        setContentView(contextView);
        // Binding must come before setupWindow, which attaches listeners to the bound fields.
        ButterKnife.bind(this, contextView);
        setupWindow();
    }

    /**
     * Must run before the buttons are shown: bindButtons reads entries 0 to 4 directly, so
     * rankData must be non-null and hold at least five items.
     */
    public void setRankData(List<RankPopupBean> rankData, String extraUrl, int rankType) {
        this.rankList = rankData;
        this.rankType = rankType;
        bindButtons(extraUrl);
    }

    private void bindButtons(String extraUrl) {
        mButton1.setText(rankList.get(0).name);
        // iamge is used as a drawable resource id; bounds are set explicitly because
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the bounds the
        // drawable already has.
        Drawable drawable1 = context.getResources().getDrawable(rankList.get(0).iamge);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mButton1.setCompoundDrawables(null, drawable1, null, null);

        mButton2.setText(rankList.get(1).name);
        Drawable drawable2 = context.getResources().getDrawable(rankList.get(1).iamge);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        mButton2.setCompoundDrawables(null, drawable2, null, null);

        mButton3.setText(rankList.get(2).name);
        Drawable drawable3 = context.getResources().getDrawable(rankList.get(2).iamge);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        mButton3.setCompoundDrawables(null, drawable3, null, null);

        mButton4.setText(rankList.get(3).name);
        Drawable drawable4 = context.getResources().getDrawable(rankList.get(3).iamge);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        mButton4.setCompoundDrawables(null, drawable4, null, null);

        mButton5.setText(rankList.get(4).name);
        Drawable drawable5 = context.getResources().getDrawable(rankList.get(4).iamge);
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
        mButton5.setCompoundDrawables(null, drawable5, null, null);

        // For rankType values other than 1 and 2, the label keeps whatever text it already had.
        if (mAllChoose != null) {
            if (rankType == 1) {
                mAllChoose.setText("全部轿车");
            } else if (rankType == 2) {
                mAllChoose.setText("全部SUV");
            }
        }

        // Marks as selected the option whose value equals extraUrl; with an empty extraUrl the
        // selected states are left as they were. Entry i maps to group child i, so the list must
        // not be longer than the group's child count. Null entries are skipped.
        if (!TextUtils.isEmpty(extraUrl) && rankList != null) {
            for (int i = 0; i < rankList.size(); i++) {
                RankPopupBean bean = rankList.get(i);
                if (bean != null) {
                    // setSelected only changes the drawn state; it does not check the radio
                    // button, so no onCheckedChanged callback fires.
                    mGroup.getChildAt(i).setSelected(extraUrl.equals(bean.value));

                }
            }
        }

    }

    private void setupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window is full width, with a fixed height taken from a dimension resource.
        setHeight((int) context.getResources().getDimension(R.dimen.y150));
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.carmodel_c_00_000000)));
        setOutsideTouchable(false);
        // Focusable lets the window receive key events such as back.
        setFocusable(true);
        // Listeners sit on each button rather than on the group, so the callback receives the
        // button itself and maps its id to an index.
        mButton1.setOnCheckedChangeListener(this);
        mButton2.setOnCheckedChangeListener(this);
        mButton3.setOnCheckedChangeListener(this);
        mButton4.setOnCheckedChangeListener(this);
        mButton5.setOnCheckedChangeListener(this);
        mAllChoose.setOnClickListener(this);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Reset after showing, so callers can tell whether this opening produced a pick.
        hasSelection = false;
    }

    public void setListener(OnRankSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a listener a check does nothing: the window stays open and hasSelection is not
        // set.
        if (listener == null) {
            return;
        }
        int id = buttonView.getId();
        // Unchecks caused by dismiss come back here with isChecked false and are ignored, so they
        // neither call the listener nor dismiss again.
        if (isChecked) {
            hasSelection = true;
            if (listener != null) {
                if (id == R.id.carmodel_rank_radiobutton_1) {
                    listener.onRankSelected(rankType, 0);
                } else if (id == R.id.carmodel_rank_radiobutton_2) {
                    listener.onRankSelected(rankType, 1);
                } else if (id == R.id.carmodel_rank_radiobutton_3) {
                    listener.onRankSelected(rankType, 2);
                } else if (id == R.id.carmodel_rank_radiobutton_4) {
                    listener.onRankSelected(rankType, 3);
                } else if (id == R.id.carmodel_rank_radiobutton_5) {
                    listener.onRankSelected(rankType, 4);
                }
            }
            // Dismissing unchecks this button too; a radio button that stayed checked would not
            // fire again when tapped, so the same option could not be picked in the next opening.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing all five after super.dismiss means no opening starts with an earlier check.
        mButton1.setChecked(false);
        mButton2.setChecked(false);
        mButton3.setChecked(false);
        mButton4.setChecked(false);
        mButton5.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the "all" label is wired to this click handler; the listener is optional here, but
        // the window dismisses either way.
        if (R.id.carmodel_rank_all == id) {
            if (listener != null) {
                listener.onAllClicked(rankType);
            }
            dismiss();
        }
    }
}
