/*
 * Carries a plain notification message with two strings, content and extra. encode and the byte[]
 * constructor turn it into UTF-8 JSON and back, adding the sender's user info under "user" when
 * present. writeToParcel, the Parcel constructor and CREATOR move the same fields between Android
 * components. getContent returns the content field unchanged.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;

import com.ralvadex.libcommon.tools.LogUtils;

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
 * Registered under "RC:InfoNtf" with flag NONE, unlike ArriveShopMessageContent, which uses
 * ISCOUNTED.
 */
@MessageTag(value = "RC:InfoNtf", flag = MessageTag.NONE)
public class NtfMessageContent extends MessageContent {

    private static final String TAG = "NtfMessageContent";
    public String content;
    public String extra;

    public NtfMessageContent() {
    }

    public NtfMessageContent(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public static NtfMessageContent obtain(String content, String extra) {
        return new NtfMessageContent(content, extra);
    }

    @Override
    public byte[] encode() {

        // org.json's put drops a key whose value is null, so a null content or extra is missing
        // from the JSON and decodes back as null.
        JSONObject json = new JSONObject();

        try {
            json.put("content", content);
            json.put("extra", extra);
            if(this.getJSONUserInfo() != null)
                json.putOpt("user", this.getJSONUserInfo());

        } catch (Exception e) {
            LogUtils.error(TAG,e.getMessage());
        }

        try {
            // UTF-8 pairs with the charset the byte[] constructor decodes with; if that encoding
            // is not supported, encode returns null.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fields are assigned only for keys that are present, so missing keys stay null. A
     * JSONException from the text or from a non-object "user" value is logged, and any fields
     * already assigned are kept.
     */
    public NtfMessageContent(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            if (jsonObj.has("extra"))
                extra = jsonObj.optString("extra");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads content, extra and then the user info, matching the write order in writeToParcel.
     */
    public NtfMessageContent(Parcel in) {
        content = in.readString();
        extra = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NtfMessageContent> CREATOR = new Creator<NtfMessageContent>() {

        @Override
        public NtfMessageContent createFromParcel(Parcel source) {
            return new NtfMessageContent(source);
        }

        @Override
        public NtfMessageContent[] newArray(int size) {
            return new NtfMessageContent[size];
        }
    };

    /**
     * Each "[/u<hex>]" token becomes the character for that hex code point. For example, "1F92E"
     * parses to 129326, which Character.toChars turns into a surrogate pair. A hex value beyond
     * the int range makes parseInt throw, and nothing here catches it.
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
     * Returns the stored text as is, with no formatting and no emotion replacement.
     */
    public String getContent() {
        return content;
    }
}
