/*
 * A dialog with two buttons: close only dismisses it, while save dismisses it and then, if
 * setModel gave a LiveModel with share data, passes that data's content, image, title and link to
 * ShareGalleryHelper's share builder. Clicks reach onViewClicked through the ButterKnife binding
 * made in the constructor.
 */
package com.ralvadex.news.widget.live;

import presenter2.ExtraBtnListener;
import presenter2.ShareGalleryHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.adapter.RelevantCarLivePopAdapter;
import com.ralvadex.news.model.LiveModel;

public class LiveShareDialog extends Dialog {
    private Context context;
    private RelevantCarLivePopAdapter relevantAdapter;
    private LiveModel model;

    @BindView(R.id.share_image)
    ImageView mShareImage;
    @BindView(R.id.share_save)
    TextView mShareSave;

    public LiveShareDialog(@NonNull Context context) {
        super(context, R.style.news_comm_dialog_app_compat);
        this.context = context;
        // The view is built and bound in the constructor, so the bound fields exist before show is
        // called.
        initView(context);
    }

    public void setModel(LiveModel model) {
        this.model = model;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_live_share_dialog, null);
        setContentView(view);
        // Touching outside does not close the dialog; only the two buttons do.
        setCanceledOnTouchOutside(false);

        ButterKnife.bind(this, view);

    }


    @OnClick({R.id.share_save, R.id.live_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_close:
                dismiss();
                break;
            case R.id.share_save:
                // Dismissal comes before the null check, so the save button closes the dialog even
                // when no model or share data was set.
                dismiss();
                if (model == null || model.shareData == null) {
                    return;
                }
                // Null or empty content and title are sent as an empty string, while image and
                // link go through unchanged. The context is cast to Activity, so the dialog must
                // be built with an Activity context or this throws ClassCastException.
                ShareGalleryHelper.createDialogShare()
                        .shareResult(new ExtraBtnListener() {
                            @Override
                            public void onExtraBtnClick(ExtraBtnType btnType, boolean clicked) {

                            }
                        })
                        .content(TextUtils.isEmpty(model.shareData.content) ? "" : model.shareData.content)
                        .imgUrl(model.shareData.img)
                        .title(TextUtils.isEmpty(model.shareData.title) ? "" : model.shareData.title)
                        .link(model.shareData.link)
                        .excute((Activity) context);
                break;
        }
    }


}
