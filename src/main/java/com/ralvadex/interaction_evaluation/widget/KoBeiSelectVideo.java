/*
 * Shows one video tile of the publish form in one of four states chosen by bindVideo: the add
 * prompt, upload progress, success and failure. Each bind loads the cover, shows the pane for the
 * state and rebinds the delete button. That button reports the tile's position to the form
 * listener.
 */
package com.ralvadex.interaction_evaluation.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.utils.CommonUtils;

/**
 * The publish form's video tile: the add prompt, the upload's progress, success or failure. In
 * the last two the video can be deleted, which goes to the form's listener.
 */
public class KoBeiSelectVideo extends FrameLayout {
    /**
     * The states passed to bindVideo; each shows its own pane.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PROGRESS = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    private final View deleteView;
    private final View successView;
    private final View failView;
    private final View contentView;
    private final View progressView;
    private final ImageView roundImage;
    private final TextView progressText;
    private CarPublishAppraiseAdapter.PublishAppraiseListener listener;

    public KoBeiSelectVideo(@NonNull Context context) {
        this(context, null);
    }

    public KoBeiSelectVideo(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the tile layout into this view itself, so the child views are found on it.
        View view = View.inflate(context, R.layout.interaction_evaluation_publish_video_item, this);
        deleteView = view.findViewById(R.id.car_delete);
        roundImage = (ImageView) view.findViewById(R.id.round_image);
        successView = view.findViewById(R.id.car_add_video_success);
        contentView = view.findViewById(R.id.car_add_video_content);
        failView = view.findViewById(R.id.car_add_video_fail);
        progressView = view.findViewById(R.id.car_add_video_progress);
        progressText = (TextView) view.findViewById(R.id.tv_add_video_progress);
    }

    public void setListener(CarPublishAppraiseAdapter.PublishAppraiseListener listener) {
        this.listener = listener;
    }

    public void bindVideo(int state, int progress, final int position, String url) {
        // An empty url loads nothing and leaves whatever the image already shows.
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderFacade.load(url).cornerRadius(CommonUtils.dpToPx(10), CornerType.ALL).into(roundImage);
        }
        // States 0 to 3 show exactly one pane; any other value hides all four.
        contentView.setVisibility(state == STATE_NORMAL ? VISIBLE : GONE);
        progressView.setVisibility(state == STATE_PROGRESS ? VISIBLE : GONE);
        successView.setVisibility(state == STATE_SUCCESS ? VISIBLE : GONE);
        failView.setVisibility(state == STATE_FAILED ? VISIBLE : GONE);
        // Delete is offered only once the upload has ended, whether it worked or failed.
        deleteView.setVisibility(state == STATE_SUCCESS || state == STATE_FAILED ? VISIBLE : GONE);
        // Set in every state, e.g. 45 shows 45%, though it is visible only while in progress.
        progressText.setText(progress + "%");
        // Replaced on each bind, so a click reports the position from the latest bind.
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    MultiTypeCarPublishAppraisePhotoItemBean item = new MultiTypeCarPublishAppraisePhotoItemBean();
                    item.position = position;
                    // Only the position and type 3 are filled in; nothing is sent while no
                    // listener is set.
                    item.type = 3;
                    listener.onDeleteItem(item);
                }
            }
        });
    }
}
