/*
 * Switches a video slot among four arrangements of its child views: content, progress with a
 * percentage, success and failure. Callers drive it only through updateState. Each call stores the
 * state, reloads the thumbnail when a URL is given, sets visibility and replaces the delete
 * handler. The delete handler can post a bean to CarPublishObservable for other parts of the
 * program to react to.
 */
package com.ralvadex.carmodel.widget;

import presenter2.CarPublishObservable;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.drarono.root.image.ImageLoaderFacade;

public class KoBeiSelectVideo extends FrameLayout {
    /**
     * Codes accepted by updateState. FAILED is 3 and SUCCESS is 2, so compare against the
     * constants rather than relying on order.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PROGRESS = 1;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SUCCESS = 2;
    private View deleteView, successView, failView, contentView, progressView;
    private ImageView roundImage;
    private TextView progressText;
    /**
     * Starts as STATE_NORMAL, but no visibility is set until the first updateState call.
     */
    private int state = STATE_NORMAL;
    private Context context;

    public KoBeiSelectVideo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public KoBeiSelectVideo(@NonNull Context context) {
        this(context, null);
    }

    public KoBeiSelectVideo(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initView() {
        // Caches the child views; updateState dereferences all of them, so the layout must contain
        // each id.
        View view = View.inflate(context, R.layout.carmodel_publish_video_item, this);
        deleteView = view.findViewById(R.id.car_delete);
        roundImage = view.findViewById(R.id.round_image);
        successView = view.findViewById(R.id.car_add_video_success);
        contentView = view.findViewById(R.id.car_add_video_content);
        failView = view.findViewById(R.id.car_add_video_fail);
        progressView = view.findViewById(R.id.car_add_video_progress);
        progressText = view.findViewById(R.id.tv_add_video_progress);


    }

    public void updateState(int state, int progress, int position, String content) {
        this.state = state;
        // A null or empty content keeps any thumbnail loaded earlier. A new one gets corners of 10
        // dp converted to pixels.
        if(!TextUtils.isEmpty(content)){
            ImageLoaderFacade.load(content).cornerRadius(CommonUtils.dpToPx(10)).into(roundImage);
        }
        // The four checks are separate ifs. A code outside 0 to 3 changes no visibility and leaves
        // the previous arrangement.
        if (this.state == STATE_NORMAL) {
            deleteView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
            successView.setVisibility(GONE);
            progressView.setVisibility(View.GONE);
            failView.setVisibility(GONE);
        }
        if (this.state == STATE_PROGRESS) {
            deleteView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            successView.setVisibility(View.GONE);
            failView.setVisibility(GONE);
            // Progress is shown as given: 45 becomes "45%", with no clamping.
            progressText.setText(progress + "%");
        }
        if (this.state == STATE_SUCCESS) {
            deleteView.setVisibility(View.VISIBLE);
            contentView.setVisibility(GONE);
            progressView.setVisibility(View.GONE);
            successView.setVisibility(VISIBLE);
            failView.setVisibility(GONE);
        }
        if (this.state == STATE_FAILED) {
            deleteView.setVisibility(View.VISIBLE);
            contentView.setVisibility(GONE);
            progressView.setVisibility(View.GONE);
            successView.setVisibility(View.GONE);
            failView.setVisibility(VISIBLE);
        }
        // Each call replaces the listener, so the handler uses the position from the latest call.
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts only for position 0, as a bean carrying that position and type 3. Taps at
                // other positions do nothing.
                if(position == 0){
                    MultiTypeCarPublishAppraisePhotoItemBean multiTypeCarPublishAppraisePhotoItemBean
                            = new MultiTypeCarPublishAppraisePhotoItemBean();
                    multiTypeCarPublishAppraisePhotoItemBean.position = position;
                    multiTypeCarPublishAppraisePhotoItemBean.type = 3;
                    CarPublishObservable.getInstance().post(multiTypeCarPublishAppraisePhotoItemBean);
                }
            }
        });
    }
}
