/*
 * Defines a custom IM message holding car type, car model, three prices and extra text, plus
 * optional sender info. encode writes the fields as UTF-8 JSON and the byte[] constructor reads
 * the same keys back; writeToParcel and the Parcel constructor copy them for Android in one fixed
 * order. getContent builds a display sentence from the names and prices, and getPriceStartIndex
 * gives the offset where the price begins in that sentence.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;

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
 * The tag value is the type name sent with the encoded bytes; ISCOUNTED is the storage flag passed
 * to the IM library.
 */
@MessageTag(value = "EP:PriceMsg", flag = MessageTag.ISCOUNTED)
public class PriceMessageContent extends MessageContent {
    /**
     * Prices are kept as plain strings, so nothing here checks that they are numbers; any field
     * may be null.
     */
    public String cartype;
    public String cartypename;
    public String carmodel;
    public String carmodelname;
    public String price;
    public String officialprice;
    public String dealerprice;
    public String extra;

    private static final String TAG = "PriceMessageContent";

    public PriceMessageContent() {

    }

    public PriceMessageContent(String cartype, String cartypename, String carmodel, String carmodelname, String price, String officialprice, String dealerprice, String extra) {
        this.cartype = cartype;
        this.cartypename = cartypename;
        this.carmodel = carmodel;
        this.carmodelname = carmodelname;
        this.price = price;
        this.officialprice = officialprice;
        this.dealerprice = dealerprice;
        this.extra = extra;
    }

    public static PriceMessageContent obtain(String cartype, String cartypename, String carmodel, String carmodelname, String price, String officialprice, String dealerprice, String extra) {
        return new PriceMessageContent(cartype, cartypename, carmodel, carmodelname, price, officialprice, dealerprice, extra);
    }

    /**
     * Android's JSONObject.put removes a key whose value is null, so null fields are left out and
     * come back null through the has() checks when decoded. The user object is added only when
     * sender info is set. Null is returned only if UTF-8 encoding fails.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("cartype", cartype);
            jsonObj.put("cartypename", cartypename);
            jsonObj.put("carmodel", carmodel);
            jsonObj.put("carmodelname", carmodelname);
            jsonObj.put("price", price);
            jsonObj.put("officialprice", officialprice);
            jsonObj.put("dealerprice", dealerprice);
            jsonObj.put("extra", extra);
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each key is read only if present, so a missing key leaves its field null. Malformed JSON is
     * logged, and any fields read before the error keep their values.
     */
    public PriceMessageContent(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("cartype"))
                cartype = jsonObj.optString("cartype");
            if (jsonObj.has("cartypename"))
                cartypename = jsonObj.optString("cartypename");
            if (jsonObj.has("carmodel"))
                carmodel = jsonObj.optString("carmodel");
            if (jsonObj.has("carmodelname"))
                carmodelname = jsonObj.optString("carmodelname");
            if (jsonObj.has("price"))
                price = jsonObj.optString("price");
            if (jsonObj.has("officialprice"))
                officialprice = jsonObj.optString("officialprice");
            if (jsonObj.has("dealerprice"))
                dealerprice = jsonObj.optString("dealerprice");
            if (jsonObj.has("extra"))
                extra = jsonObj.optString("extra");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    public final static Creator<PriceMessageContent> CREATOR = new Creator<PriceMessageContent>() {

        @Override
        public PriceMessageContent createFromParcel(Parcel source) {
            return new PriceMessageContent(source);
        }

        @Override
        public PriceMessageContent[] newArray(int size) {
            return new PriceMessageContent[size];
        }
    };

    /**
     * Must read the eight strings and then the user info in the exact order writeToParcel writes
     * them; a field added or moved on one side only shifts every later value into the wrong field.
     */
    public PriceMessageContent(Parcel in) {
        cartype = in.readString();
        cartypename = in.readString();
        carmodel = in.readString();
        carmodelname = in.readString();
        price = in.readString();
        officialprice = in.readString();
        dealerprice = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cartype);
        dest.writeString(cartypename);
        dest.writeString(carmodel);
        dest.writeString(carmodelname);
        dest.writeString(price);
        dest.writeString(officialprice);
        dest.writeString(dealerprice);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces each [/u…] tag with the character of its hex code point, e.g. "x[/u41]y" becomes
     * "xAy"; text around the tags is kept by appendReplacement and appendTail.
     */
    private String getEmotion(String str) {

        Pattern p = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher m = p.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, String.valueOf(Character.toChars(Integer.parseInt(m.group(1), 16))));
        }

        m.appendTail(sb);

        return sb.toString();
    }

    /**
     * Shared prefix of getContent and getPriceStartIndex, so the two stay in step; a null name
     * shows as the text "null".
     */
    private String getPriceStartString() {
        String ret = "";

        ret = "报价 - " + this.cartypename + " " + this.carmodelname + "，我的报价";

        return ret;
    }

    /**
     * 获取准确报价起始位置
     */
    public int getPriceStartIndex() {
        // The price in getContent starts right after the prefix, so the prefix length is the
        // index: with cartypename "A" and carmodelname "B" the prefix is 13 characters long and
        // the price begins at index 13.
        int ret = 0;

        ret = this.getPriceStartString().length();

        return ret;
    }

    /**
     * 获取报价整段内容
     */
    public String getContent() {
        String ret = "";
        // Prefix, then price, a fixed label, the official price and a closing mark; dealerprice
        // and extra are not part of the sentence.
        ret = getPriceStartString() + this.price + "；厂商指导价" + this.officialprice + "。";

        return ret;
    }
}
