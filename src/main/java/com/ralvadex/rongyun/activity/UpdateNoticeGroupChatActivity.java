/*
 * Edits a group notice. groupId and noticeContent arrive by parameter injection, and the text box
 * starts with the current notice. The finish button sends the trimmed text with the group id to
 * GroupNoticePresenter.confirm. The presenter reports back through ConfirmView, and
 * showConfirmError closes the screen.
 */
package com.ralvadex.rongyun.activity;

import presenter2.ConfirmContract;
import presenter2.GroupNoticePresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.R2;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

@ActivityRouter(host = "", action = "rong_a_update_notice")
public class UpdateNoticeGroupChatActivity extends RongImBaseActivity implements ConfirmContract.ConfirmView {

    private GroupNoticePresenter presenter;
    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_NOTICE_CONTENT = "notice_content";
    @IntentParam(key = EXTRA_NOTICE_CONTENT)
    String noticeContent;
    @IntentParam(key = EXTRA_GROUP_ID)
    String groupId;
    @BindView(R2.id.edit)
    EditText mEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.rong_activity_update_notice_group_chat);
        ButterKnife.bind(this);
        this.initViews();
        this.presenter = new GroupNoticePresenter(this);
    }

    /**
     * Calls the presenter's showError on destroy only when the presenter was created; the null
     * check covers a destroy that happens before onCreate reached it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.showError();
        }

    }

    private void initViews() {
        ImageView btnBack = this.findViewById(R.id.left_img_btn);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateNoticeGroupChatActivity.this.finish();
            }
        });
        TextView btnFinish = this.findViewById(R.id.right_tv_btn);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means whitespace-only input counts as empty and shows the toast instead
                // of calling the presenter.
                String newNoticeStr = UpdateNoticeGroupChatActivity.this.mEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(newNoticeStr)) {
                    // groupId comes only from injection and is passed as is, even if null.
                    UpdateNoticeGroupChatActivity.this.presenter.confirm(groupId, newNoticeStr);
                } else {
                    ToastUtils.show("请输入群公告");
                }

            }
        });
        ((TextView) findViewById(R.id.title_header_txt)).setText(R.string.rong_group_notice);
        // Prefills the box with the injected notice, so an unchanged submit resends the same text.
        this.mEdit.setText(noticeContent);
    }

    /**
     * True until the activity starts finishing.
     */
    @Override
    public boolean isConfirmed() {
        return !this.isFinishing();
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void hideConfirmDialog() {
    }

    /**
     * Closes the screen when the presenter calls this.
     */
    @Override
    public void showConfirmError() {
        this.finish();
    }
}
