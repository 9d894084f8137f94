/*
 * Carries an arrive-at-shop appointment as a custom chat message with six string fields: customer
 * name, car type, car type name, time, drive and extra. encode and the byte[] constructor turn
 * those fields into UTF-8 JSON and back, with the sender's user info under a "user" key.
 * writeToParcel, the Parcel constructor and CREATOR move the same data between Android components.
 * getContent turns the fields into the display text that ArriveShopMessageProvider shows and
 * summarizes.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.LogUtils;
import presenter2.DateUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 到店消息MessageContent
 */
@MessageTag(value = "EP:ArriveMsg", flag = MessageTag.ISCOUNTED)
public class ArriveShopMessageContent extends MessageContent {

    private static final String TAG = "ArriveShopMessageContent";
    /**
     * The public fields are the payload. Each is written under a JSON key of the same name and in
     * a fixed Parcel slot, so renaming or reordering one must be mirrored in encode, the byte[]
     * constructor, the Parcel constructor and writeToParcel.
     */
    public String customername;
    public String cartype;
    public String cartypename;
    public String time;
    public String drive;
    public String extra;

    public ArriveShopMessageContent() {
    }

    public ArriveShopMessageContent(String customername, String cartype, String cartypename, String time, String drive, String extra) {
        this.customername = customername;
        this.cartype = cartype;
        this.cartypename = cartypename;
        this.time = time;
        this.drive = drive;
        this.extra = extra;
    }

    public static ArriveShopMessageContent obtain(String customername, String cartype, String cartypename, String time, String drive, String extra) {
        return new ArriveShopMessageContent(customername, cartype, cartypename, time, drive, extra);
    }

    @Override
    public byte[] encode() {

        // org.json's put removes the key when the value is null, so a field left null is missing
        // from the JSON, and the byte[] constructor leaves it null again.
        JSONObject json = new JSONObject();
        try {
            json.put("customername", customername);
            json.put("cartype", cartype);
            json.put("cartypename", cartypename);
            json.put("time", time);
            json.put("drive", drive);
            json.put("extra", extra);
            // The user info goes under "user" only when the base class has one; the byte[]
            // constructor reads it back through parseJsonToUserInfo.
            if (this.getJSONUserInfo() != null)
                json.putOpt("user", this.getJSONUserInfo());

        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
        }

        try {
            // UTF-8 matches the charset the byte[] constructor decodes with; if that encoding is
            // not supported, the method falls through and returns null.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each field is set only when its key is present, so a missing key leaves that field null. A
     * JSONException, whether from unparsable text or from a "user" value that is not an object, is
     * logged, and any fields already assigned keep their values.
     */
    public ArriveShopMessageContent(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("customername"))
                customername = jsonObj.optString("customername");
            if (jsonObj.has("cartype"))
                cartype = jsonObj.optString("cartype");
            if (jsonObj.has("cartypename"))
                cartypename = jsonObj.optString("cartypename");
            if (jsonObj.has("time"))
                time = jsonObj.optString("time");
            if (jsonObj.has("drive"))
                drive = jsonObj.optString("drive");
            if (jsonObj.has("extra"))
                extra = jsonObj.optString("extra");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads six strings and then the user info, in exactly the order writeToParcel writes them;
     * any change to one side must be made to the other.
     */
    public ArriveShopMessageContent(Parcel in) {
        customername = in.readString();
        cartype = in.readString();
        cartypename = in.readString();
        time = in.readString();
        drive = in.readString();
        extra = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customername);
        dest.writeString(cartype);
        dest.writeString(cartypename);
        dest.writeString(time);
        dest.writeString(drive);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArriveShopMessageContent> CREATOR = new Creator<ArriveShopMessageContent>() {

        @Override
        public ArriveShopMessageContent createFromParcel(Parcel source) {
            return new ArriveShopMessageContent(source);
        }

        @Override
        public ArriveShopMessageContent[] newArray(int size) {
            return new ArriveShopMessageContent[size];
        }
    };

    /**
     * Replaces each "[/u<hex>]" token with the character for that hex code point. For example,
     * "1F92E" parses base 16 to 129326, which is above 0xFFFF, so Character.toChars returns a
     * two-char surrogate pair. A hex run too large for an int makes parseInt throw, and nothing
     * here catches it.
     */
    private String getEmotion(String content) {
        //匹配型如[/u1F92E]的字符串
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            //将十六进制码点替换为对应字符
            matcher.appendReplacement(sb,
                    String.valueOf(Character.toChars(Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * With cartypename "A", customername "B" and time T, the result is "试驾 - A，预约客户：B，到店时间："
     * followed by DateUtils.formatDateString(T) and "。". When cartypename is empty, the text
     * starts at "预约客户：". A null customername is appended as the text "null".
     */
    public String getContent() {
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(cartypename)) {
            content.append("试驾");
            content.append(" - ");
            content.append(cartypename);
            content.append("，");
        }
        content.append("预约客户：");
        content.append(customername);
        content.append("，");
        content.append("到店时间：");
        content.append(DateUtils.formatDateString(time));
        content.append("。");
        return content.toString();
    }
}
