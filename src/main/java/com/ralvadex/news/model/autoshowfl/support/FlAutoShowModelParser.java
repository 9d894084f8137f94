/*
 * Turns a JSON array of typed elements into BaseMoreAndList models, using one shared instance that
 * holds a single Gson and a single JsonParser. transformJsonArrayToListWrapper pulls the "list"
 * member out of an object and hands its text to transformJsonArrayToList. That method walks each
 * element and delegates to jsonToBaseModelByType, which reads the element's "type", looks up the
 * class in FlAutoShowModelDefine and deserializes into it. A failure in one element is printed and
 * skipped, so the remaining elements still parse.
 */
package com.ralvadex.news.model.autoshowfl.support;

import android.util.Log;

import com.ralvadex.news.model.autoshow.BaseMoreAndList;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 解析工具：数组中的每个元素须带 type 字段，按 {@link FlAutoShowModelDefine} 中登记的类型反序列化
 */
public class FlAutoShowModelParser {

    private static final String TAG = "FlAutoShowModelParser";

    private static final FlAutoShowModelParser INSTENCE = new FlAutoShowModelParser();

    private Gson mGson;

    private JsonParser mJsonParser;

    public static FlAutoShowModelParser getInstence() {
        return INSTENCE;
    }

    private FlAutoShowModelParser() {
        mGson = new Gson();
        mJsonParser = new JsonParser();
    }

    /**
     * 反序列化
     * 取出 json 对象中的 list 数组转成 model
     */
    public List<BaseMoreAndList> transformJsonArrayToListWrapper(String brandJSONArray) {
        // There is no try block here, so malformed JSON, a non-object root or a missing "list"
        // member propagates to the caller as an exception.
        JsonObject jsonObject = mJsonParser.parse(brandJSONArray).getAsJsonObject();
        JsonElement listArray = jsonObject.get("list");
        // The array is serialized back to text, so the array method parses it a second time.
        return transformJsonArrayToList(listArray.toString());

    }


    public List<BaseMoreAndList> transformJsonArrayToList(String brandJSONArray) {
        // Stays null if the outer parse fails, for example when the input is not a JSON array, so
        // callers get null rather than an empty list. An empty array yields an empty list.
        List<BaseMoreAndList> result = null;
        try {
            JsonArray jsonArray = mJsonParser.parse(brandJSONArray).getAsJsonArray();
            result = new ArrayList<>(jsonArray.size());
            for (JsonElement jsonElement : jsonArray) {
                // Per-element guard: an element that is not an object, or whose fields do not
                // match its class, is printed and dropped. For example, [{"type":1}, 5] yields one
                // model.
                try {
                    BaseMoreAndList baseModel = jsonToBaseModelByType(jsonElement.getAsJsonObject());
                    // Null comes back for elements with no "type" member, and those are left out.
                    if (baseModel != null) {
                        result.add(baseModel);
                    }
                } catch (Exception e) {
                    // ignore 单独消费掉异常，不影响其他元素的处理
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    private BaseMoreAndList jsonToBaseModelByType(JsonObject json) {
        BaseMoreAndList result = null;
        JsonElement typeJO = json.get("type");

        if (typeJO != null) {
            // A non-numeric "type" makes getAsInt throw, and the per-element handler in the caller
            // catches it.
            int type = typeJO.getAsInt();
            Class<? extends BaseMoreAndList> clz = FlAutoShowModelDefine.getModelClassByType(type);
            if (clz != null) {
                result = mGson.fromJson(json, clz);
            } else {
                Log.e(TAG, "Unsupported data model type, please define first! Type = " + type);
                // An unregistered type is still kept, deserialized as a plain BaseMoreAndList, so
                // it appears in the result with only the base fields filled.
                return mGson.fromJson(json, BaseMoreAndList.class);
            }
        }
        return result;
    }
}
