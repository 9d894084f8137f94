/*
 * Runs the first step of writing a review. The serial arrives from start. Choosing a car opens the
 * model list, and its result sets the car id and full name. Every text edit and every car choice
 * re-evaluates whether Next is enabled, using a rule held in the presenter. Next passes the
 * serial, car, text and the tags loaded so far to step two, and a RESULT_OK from step two is
 * passed back to whoever started this screen before it finishes.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiText;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.PubCheckBean;
import com.ralvadex.interaction_evaluation.bean.TagBean;
import com.ralvadex.interaction_evaluation.bean.TagListBean;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;

import presenter2.AppraiseInfoPresenter;
import presenter2.KobeiContract;

/**
 * Writing a review, step one: the car (a model year of the serial) and the overall review, at
 * least 30 characters. "Next" opens step two with the review's tags; a published review closes
 * both steps with RESULT_OK.
 */
@ActivityRouter(path = "xuanche.publishrepulation", desc = "口碑", module = "drarono.app")
public class CarPublishAppraiseNewActivity extends BaseInteractionActivity<AppraiseInfoPresenter> implements KobeiContract.ViewCallback {
    public static final String KEY_SERIAL_ID = "serialId";
    public static final String KEY_SERIAL_NAME = "serialName";
    private static final int REQUEST_CAR = 40;
    private static final int REQUEST_DETAIL = 41;
    /**
     * Public so that the caller can match this screen's result in its own onActivityResult.
     */
    public static final int REQUEST_PUBLISH = 42;
    private static final String TAG_TAGS = "S_TAG_TAG_LIST";

    private TextView chooseCarView;
    private TextView carNameView;
    private EditText contentView;
    private TextView nextView;
    /**
     * Empty until onTagListSuccess replaces it; pressing Next before then gives step two no tag
     * rows.
     */
    private ArrayList<TagBean> tags = new ArrayList<>();

    public static void start(Activity activity, Fragment fragment, String serialId, String serialName) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class)
                .putExtra(KEY_SERIAL_ID, serialId).putExtra(KEY_SERIAL_NAME, serialName);
        // With a fragment, the result goes to that fragment's onActivityResult rather than the
        // activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_PUBLISH);
        } else {
            activity.startActivityForResult(intent, REQUEST_PUBLISH);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_evaluation_publish_appraise_new_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleStyle().defaultStyle().setTitle("写口碑");
        initPresenter();
        presenter.setSerialId(getIntent().getStringExtra(KEY_SERIAL_ID));
        presenter.setSerialName(getIntent().getStringExtra(KEY_SERIAL_NAME));
        chooseCarView = (TextView) findViewById(R.id.tv_choose_car);
        carNameView = (TextView) findViewById(R.id.carmodel_tv_carname);
        contentView = (EditText) findViewById(R.id.et_content);
        nextView = (TextView) findViewById(R.id.tv_commit);
        chooseCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty serial id becomes 0; otherwise it must parse as an int. The
                // current car id is passed along with the serial.
                int serialId = presenter.getSerialId() == null || presenter.getSerialId().isEmpty() ? 0 : Integer.parseInt(presenter.getSerialId());
                startActivityForResult(CarAppraiseModelSortActivity.createIntent(CarPublishAppraiseNewActivity.this,
                        presenter.getSerialName(), serialId, presenter.getCarId()), REQUEST_CAR);
            }
        });
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the enabled state of Next follows the text.
                updateNext();
            }
        });
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on click, and a toast names what is still required.
                if (!isSubmittable()) {
                    ToastUtils.show("请选择车款，并写下至少30字的口碑");
                    return;
                }
                CarPublishAppraiseDetailActivity.start(CarPublishAppraiseNewActivity.this, presenter.getSerialId(), presenter.getSerialName(),
                        presenter.getCarId(), presenter.getCarFullName(), contentView.getText().toString(), tags, REQUEST_DETAIL);
            }
        });
        // Sets the initial state of Next before any edit.
        updateNext();
        presenter.fetchKobeiDraft(TAG_TAGS);
    }

    private boolean isSubmittable() {
        // The presenter decides from the car id and the three views; this screen only applies the
        // answer.
        return presenter.isSubmittable(this, chooseCarView, carNameView, contentView, presenter.getCarId());
    }

    private void updateNext() {
        nextView.setEnabled(isSubmittable());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A car result without data is ignored.
        if (requestCode == REQUEST_CAR && resultCode == RESULT_OK && data != null) {
            presenter.setCarId(data.getIntExtra(CarAppraiseModelSortActivity.carIdKey, 0));
            // The label is the serial name, a space, then the chosen car's name, so serial A with
            // car B shows as "A B".
            presenter.setCarFullName(presenter.getSerialName() + " " + data.getStringExtra(CarAppraiseModelSortActivity.carNameKey));
            carNameView.setText(presenter.getCarFullName());
            updateNext();
        } else if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new AppraiseInfoPresenter(this);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onTagListSuccess(String tag, TagListBean o) {
        // Copies the result, so later changes to the response's list do not reach tags; a null
        // result gives an empty list.
        tags = o.result == null ? new ArrayList<TagBean>() : new ArrayList<>(o.result);
    }

    /**
     * This callback and the remaining callbacks of the contract do nothing on this screen.
     */
    @Override
    public void onTagListError(String tag, Throwable t) {
    }

    @Override
    public void onPubCheckSuccess(String tag, PubCheckBean o) {
    }

    @Override
    public void onPubCheckError(String tag, Throwable e) {
    }

    @Override
    public void onKobeiTextSuccess(String tag, KobeiText o) {
    }

    @Override
    public void onKobeiTextError(String tag, Throwable t) {
    }

    @Override
    public void onPictureUploaded(String tag, PictureUrlBeen o) {
    }

    @Override
    public void onPictureError(String tag, Throwable t) {
    }

    @Override
    public void onAddKobeiSuccess(String tag, AddKobeiBeen o) {
    }

    @Override
    public void onAddKobeiError(String tag, Throwable t) {
    }

    @Override
    public void onAddKobeiFailed(String tag, AddKobeiBeen o) {
    }

    @Override
    public void onConditionSuccess(String tag, ConditionBeen o) {
    }

    @Override
    public void onConditionError(String tag, Throwable t) {
    }

    @Override
    public void onConditionFailed(String tag, ConditionBeen o) {
    }

    @Override
    public void onStringSuccess(String tag, String result) {
    }

    @Override
    public void onSerialError(String tag, Throwable t) {
    }

    @Override
    public void onVideoError(String tag, Throwable t) {
    }

    @Override
    public void onTopicError(String tag, Throwable t) {
    }
}
