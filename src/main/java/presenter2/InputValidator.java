/*
 * Checks login form fields for emptiness, showing a prompt toast and returning false when a field
 * fails, so callers can stop before submitting.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.autoeasy.module.login.R;

/**
 * 登录输入框校验器
 */
public class InputValidator {
    /**
     * Null and empty both fail via TextUtils.isEmpty; whitespace-only input passes.
     */
    public static boolean validateNickname(String nickname){
        if(TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(R.string.login_type_nickname);
            return false;
        }
        return true;
    }

    public static boolean validateFirstName(String firstName){
        if(TextUtils.isEmpty(firstName)) {
            ToastUtils.showToast(R.string.login_please_input_first_name);
            return false;
        }
        return true;
    }
}
