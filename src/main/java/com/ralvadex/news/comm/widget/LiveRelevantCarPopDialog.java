/*
 * Shows a list of RelevantCarNewModel items in a full-width window anchored to the bottom of the
 * screen. The constructor inflates the layout, sizes the window, binds views with ButterKnife and
 * installs the adapter, so the setters work as soon as the dialog exists. Callers pass header
 * text, models and an item listener straight into that adapter, and the close icon dismisses the
 * dialog.
 */
package com.ralvadex.news.comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.R;
import com.ralvadex.news.comm.R2;
import com.ralvadex.news.comm.adapter.RelevantCarLivePopAdapter;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;

import java.util.List;

/**
 * 直播相关车型弹窗
 */
public class LiveRelevantCarPopDialog extends Dialog {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private RelevantCarLivePopAdapter adapter;
    /**
     * Kept for building the LinearLayoutManager in initRecyclerView.
     */
    private Context context;

    public LiveRelevantCarPopDialog(@NonNull Context context) {
        super(context, R.style.news_comm_dialog_app_compat);
        this.context = context;
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.news_comm_live_relevant_car_pop, null);
        // Height is the screen height minus ResourceUtils.dp2px(247.0F); if those return 1920 and
        // 741, the window is 1179 pixels tall.
        int height = ResourceUtils.getScreenHeight() - ResourceUtils.dp2px(247.0F);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setWindowAnimations(R.style.news_comm_bottom_enter_exit_animation);
        dialogWindow.setAttributes(lp);

        // Binding targets contentView, and mRecyclerView stays null until this call, so
        // initRecyclerView has to come after it.
        ButterKnife.bind(this, contentView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new RelevantCarLivePopAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);

    }

    public void setHeaderText(String data) {
        adapter.setAskPriceText(data);
    }

    public void setCarList(List<RelevantCarNewModel> data) {
        adapter.setModels(data);
    }

    /**
     * Bound to the iv_close view by the generated binding class.
     */
    @OnClick(R2.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    public void setOnItemClickListener(RelevantCarLivePopAdapter.OnItemActionListener listener) {
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }
}
