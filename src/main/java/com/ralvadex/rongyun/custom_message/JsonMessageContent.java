/*
 * Gives the app's message types one JSON encoding. encode writes the subclass's own fields with
 * Gson and adds the sender under "user", and decode reverses this for a given class. The Parcel
 * form wraps the same bytes together with the class name. Subclasses only declare fields, and
 * CREATOR uses the stored name to rebuild the right subclass.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own message contents: their fields travel as JSON (and the sender as "user"); a
 * Parcel carries the class name and that JSON.
 */
public abstract class JsonMessageContent extends MessageContent {
    /**
     * Fields declared in MessageContent itself are left out, so only the fields the subclasses
     * declare are written; the sender is added by hand under "user".
     */
    private static final Gson GSON = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass() == MessageContent.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    @Override
    public byte[] encode() {
        String json = GSON.toJson(this);
        // Without sender info the JSON is Gson's output unchanged.
        if (getJSONUserInfo() != null) {
            try {
                json = new JSONObject(json).put("user", getJSONUserInfo()).toString();
            } catch (JSONException e) {
                // Gson wrote an object, so it parses.
            }
        }
        // UTF-8 is used on both sides so non-ASCII text such as Chinese names stays intact.
        return json.getBytes(Charset.forName("UTF-8"));
    }

    /**
     * The content of this type that the bytes from encode() hold.
     */
    public static <T extends JsonMessageContent> T decode(byte[] data, Class<T> type) {
        String json = new String(data, Charset.forName("UTF-8"));
        // Keys with no matching field, such as "user", are ignored by Gson and handled below.
        T content = GSON.fromJson(json, type);
        try {
            JSONObject user = new JSONObject(json).optJSONObject("user");
            if (user != null) {
                content.setUserInfo(content.parseJsonToUserInfo(user));
            }
        } catch (JSONException e) {
            // Gson has read the same text, so it parses.
        }
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name goes first and must be read first, and createFromParcel follows this
        // order.
        dest.writeString(getClass().getName());
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<JsonMessageContent> CREATOR = new Parcelable.Creator<JsonMessageContent>() {
        @Override
        public JsonMessageContent createFromParcel(Parcel source) {
            try {
                // A class name that does not resolve throws IllegalStateException rather than
                // returning null.
                Class<? extends JsonMessageContent> type = Class.forName(source.readString()).asSubclass(JsonMessageContent.class);
                return decode(source.createByteArray(), type);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public JsonMessageContent[] newArray(int size) {
            return new JsonMessageContent[size];
        }
    };
}
