/*
 * Shows an editable name field with a clear icon and fills it from the bound data. On the first
 * bind only, an empty name is instead filled from a stored parameter or the logged-in user's
 * display name. bind stores the context and callback before fillName uses them to attach the clear
 * helper. isFirstBind is set to false only after filling, so the fallbacks apply once per view
 * instance.
 */
package com.ralvadex.clues.widget;

import presenter2.CardActionCallback;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleBuilder;

public class CluesNameItemView extends LinearLayout {

    private View rootView;
    ImageView clearImage;
    EditText nameEditText;
    Context context;
    private CardActionCallback listener;
    /**
     * 初次绑定数据的标志
     */
        private boolean isFirstBind = true;

    public CluesNameItemView(Context context) {
        this(context, null);
    }

    public CluesNameItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesNameItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        rootView = View.inflate(getContext(), R.layout.clues_name_item, this);
                nameEditText = (EditText) rootView.findViewById(R.id.clues_edittext_name);
        clearImage = (ImageView) rootView.findViewById(R.id.clues_iv_name_close);
    }

    public void bind(Context context, CluesUserInfo cluesData, CardActionCallback listener) {
        this.context = context;
        this.listener = listener;
        // cluesData must be non-null; the click listener also captures it to read its serial id.
        String name = cluesData.name;
        fillName(nameEditText, clearImage, name);
                nameEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new EventorUtils2.Builder().setReferenceId(StringDefaults.orEmpty(cluesData.serialId)).setTitle("xingmingkuang").setEventType(Eventor.Type.CLICK).build().send();
            }
        });
        isFirstBind = false;
            }

    private void fillName(EditText nameEt, ImageView clearIv, String text) {
        // The clear helper receives the context and callback stored by bind, which is why fillName
        // runs after those assignments.
        EditTextClearHelper.bindTextWatcher(context, nameEt, clearIv, listener);
                // On a later bind, an empty name is written as is, so the field is cleared instead
                // of refilled from the fallbacks.
                if (TextUtils.isEmpty(text) && isFirstBind) {
            // Fallback order: the CAR_CLUES_CAR_PARAMS_CALL value from CluesBundle first, then the
            // display name if a user is logged in. If neither yields text, the field keeps its
            // current content.
            String name = BundleBuilder.forBundle(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_CALL");
                                    if (!TextUtils.isEmpty(name)) {
                                nameEt.setText(name);
            } else {
                                                boolean isLoggedIn = LoginHelper.isLoggedIn();
                if (isLoggedIn) {
                    String userName = LoginHelper.getUserDisplayName();
                    if(!TextUtils.isEmpty(userName)){
                        nameEt.setText(userName);
                    }
                }
            }
        } else {
            nameEt.setText(text);
        }
    }
}
