/*
 * Maps payment status codes to button captions.
 */
package presenter2;

import android.text.TextUtils;

public class PayStatusText {

    public static final String
            STATUS_PAY_NOW = "1", // 立即支付
            STATUS_UPLOAD_INVOICE = "3", // 上传发票
            STATUS_REUPLOAD = "5", // 重新上传
            STATUS_WITHDRAW = "6"; // 提现

    /**
     * Codes 1, 3 and 5 give their caption for any role; 6 gives "提现" only when role is 2. Anything
     * else, including null, returns "", so (1, "6") gives "". TextUtils.equals accepts null on
     * either side.
     */
    public static String getStatusText(int role, String status) {
        String text ="";
        if (TextUtils.equals(status, STATUS_PAY_NOW))
            text = "立即支付";
        else if (TextUtils.equals(status, STATUS_UPLOAD_INVOICE))
            text = "上传发票";
        else if (TextUtils.equals(status, STATUS_REUPLOAD))
            text = "重新上传";
        else if (role == 2 && TextUtils.equals(STATUS_WITHDRAW, status))
            text = "提现";
        return text;
    }
}
