/*
 * Collects feedback text and a contact, checks the text and posts both through FeedbackRepository.
 * The submit button is disabled while a request runs and re-enabled on a failed result or an
 * error, so the button cannot start a second request until the first has answered. The
 * subscription is kept in request and disposed in onDestroy, so an answer that arrives after the
 * screen is gone does not reach the callbacks.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;

import io.reactivex.disposables.Disposable;
import presenter2.FeedbackRepository;

/**
 * Sends the user's feedback (text and a contact) to the server (route "提交反馈").
 */
public class FeedbackSubmitActivity extends BPBaseActivity {
    private Disposable request;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackSubmitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_feedback);
        titleStyle().setTitle(getString(R.string.personcenter_feedback));
        final EditText content = findViewById(R.id.et_feedback_content);
        final EditText contact = findViewById(R.id.et_feedback_contact);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that normalizeContent turns empty is refused with a toast and no request is
                // made; the contact field is not checked.
                String text = FeedbackRepository.normalizeContent(content.getText().toString());
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show(R.string.personcenter_feedback_empty);
                    return;
                }
                v.setEnabled(false);
                // The two null arguments are passed as given; on success the screen closes, while
                // a failed result shows the server's message when it has one and the generic
                // failure text otherwise.
                request = new FeedbackRepository().postFeedback(text, contact.getText().toString(), null, null)
                        .subscribe(result -> {
                            if (result.isSuccess()) {
                                ToastUtils.show(R.string.personcenter_feedback_sent);
                                finish();
                            } else {
                                v.setEnabled(true);
                                ToastUtils.show(TextUtils.isEmpty(result.message) ? getString(R.string.personcenter_feedback_failure) : result.message);
                            }
                        }, e -> {
                            v.setEnabled(true);
                            ToastUtils.show(R.string.personcenter_feedback_failure);
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // request stays null if the button was never pressed with non-empty text.
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
