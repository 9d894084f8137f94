/*
 * Form for creating a group chat from members chosen earlier. The user picks and crops one avatar
 * image, the presenter uploads it, and a tap on the create button submits the title, notice,
 * avatar URL and member ids. The presenter reports back through onNotify with the uploaded logo
 * URL, through onGroupCreated with the outcome, and through onErrorCode with a message resource.
 * avatarUrl connects the upload to the create request, so creating before any upload succeeds
 * sends a null avatar.
 */
package com.ralvadex.msgcenter.fragment;

import presenter2.CreateGroupChatPresenter;
import presenter2.GroupChatContract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.YCDialog;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.activity.CreateGroupChatActivity;
import com.ralvadex.msgcenter.fragment.b.MsgBaseFragment;
import com.ralvadex.msgcenter.model.CreateGroupChatModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class CreateGroupChatFragment extends MsgBaseFragment<CreateGroupChatPresenter> implements GroupChatContract.GroupChatListener {

    /**
     * Request code that onActivityResult matches to recognise the avatar picker's result.
     */
    private static final int REQUEST_PICK_AVATAR = 1;

    @BindView(R.id.groupChatAvatarIv)
    ImageView mGroupChatAvatarIv;
    @BindView(R.id.groupChatTitleEt)
    EditText mTitleEt;
    @BindView(R.id.groupChatNoticeEt)
    EditText mNoticeEt;
    @BindView(R.id.groupChatCreateButton)
    Button mCreateGroupButton;

    /**
     * Shown with a message in onErrorCode and dismissed in onNotify and onGroupCreated, none of
     * which check it for null.
     */
    private YCDialog loadingDialog;
    /**
     * Null until an upload reports a non-empty URL through onNotify.
     */
    private String avatarUrl;

    /**
     * The Bundle is expected to carry the member ids as an int array under "userIdArray".
     */
    public static CreateGroupChatFragment newInstance(Bundle bundle) {
        CreateGroupChatFragment fragment = new CreateGroupChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialogAndPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_create_group_chat;
    }

    @Override
    public CreateGroupChatPresenter createPresenter() {
        return new CreateGroupChatPresenter(this);
    }

    private void initDialogAndPresenter() {
        // Built when the view is created, so it exists before any presenter callback tries to
        // dismiss it.
        loadingDialog = new YCDialog(getParentActivity());
        presenter = new CreateGroupChatPresenter(this);
    }

    @OnClick({R.id.groupChatCreateButton, R.id.groupChatAvatarIv})
    public void createGroup(View view) {
        // One handler serves both bound views and branches on the clicked view's id.
        if (view.getId() == R.id.groupChatCreateButton) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Without arguments or without the id array the code falls through to the failure
                // toast. Title and notice are passed exactly as typed, even when empty.
                int[] ids = arguments.getIntArray("userIdArray");
                if (ids != null) {
                    String title = mTitleEt.getText().toString();
                    String avatarThumb = avatarUrl;
                    String notice = mNoticeEt.getText().toString();
                    presenter.onGroupRequested(ids, title, avatarThumb, notice);
                    return;
                }
            }
            ToastUtils.show("创建失败");
        } else if (view.getId() == R.id.groupChatAvatarIv) {
            // Opens the gallery for images only, with exactly one pick, camera allowed, and
            // cropping on but without the crop frame or grid. The result returns through
            // onActivityResult under REQUEST_PICK_AVATAR. getContext() is cast to Activity, so the
            // host must be an Activity.
            PictureSelector.create((Activity) getContext())
                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCamera(true)
                    .minSelectNum(1)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .enableCrop(true)
                    .O0000Oo(true)
                    .aspectRatio(true, "", 50.0F)
                    .forResult(REQUEST_PICK_AVATAR);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including a cancel, shows the picture-failure toast.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_AVATAR:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    // Only a result with exactly one item and a non-empty path is uploaded;
                    // anything else is ignored silently.
                    if (medias != null && medias.size() == 1) {
                        LocalMedia media = medias.get(0);
                        String finalPath = media.getPath();
                        if (!TextUtils.isEmpty(finalPath)) {
                            // Passes the local file path to the presenter for upload; the uploaded
                            // URL comes back through onNotify.
                            presenter.onUploaded(finalPath);
                        }
                    }
                    break;

                default:
                    break;
            }
        } else {
            ToastUtils.show("选择图片失败");
        }
        // super is called for every outcome.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isEditable() {
        return isAdded();
    }

    @Override
    public void onCountChanged(int num) {
        ToastUtils.show(num);
    }

    @Override
    public void onGroupCreated(CreateGroupChatModel result, String msg) {
        loadingDialog.dismiss();
        // A null result counts as failure. On success the host is cast to CreateGroupChatActivity
        // to switch to the success screen, so this fragment only works inside that activity.
        if (result != null) {
            ToastUtils.show("创建群组成功");
            ((CreateGroupChatActivity) getParentActivity()).showCreateSuccess(result);
        } else {
            ToastUtils.show("创建群组失败");
        }
    }

    @Override
    public void onNotify(String logoUrl, String msg) {
        loadingDialog.dismiss();
        // An empty URL keeps the previous avatar and avatarUrl as they were.
        if (!TextUtils.isEmpty(logoUrl)) {
            ToastUtils.show("上传成功");
            ImageLoaderFacade.load(logoUrl)
                    .asCircle(true)
                    .into(mGroupChatAvatarIv);
            avatarUrl = logoUrl;
        }
    }

    @Override
    public void onErrorCode(int code) {
        // code is a string resource id; its text is shown in the loading dialog.
        loadingDialog.show(getResources().getString(code));
    }
}
