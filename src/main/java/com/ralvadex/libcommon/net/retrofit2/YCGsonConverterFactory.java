/*
 * Supplies Retrofit's body converters, all backed by one Gson instance. Request bodies are written
 * as UTF-8 JSON. Response bodies are read according to the declared raw type. HttpResult is parsed
 * by hand from its status, message and data fields. String, JSONObject and JSONArray are built
 * from the raw text, and any other type goes through Gson's TypeAdapter. Every exception raised
 * while reading becomes a ParseError, which HttpResultObservable later tells apart from other
 * failures.
 */
package com.ralvadex.libcommon.net.retrofit2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class YCGsonConverterFactory extends retrofit2.Converter.Factory {

    private final Gson gson;

    public static YCGsonConverterFactory create() {
        return new YCGsonConverterFactory(new Gson());
    }

    private YCGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per converter and reused for every body that converter
        // reads.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseConverter<>(gson, adapter, type);
    }

    @Override
    public retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                         Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestConverter<>(gson, adapter);
    }


    static final class JsonRequestConverter<T> implements retrofit2.Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        private static final Charset UTF_8 = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        JsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }


        @Override
        public RequestBody convert(T value) throws IOException {
            // JSON is written into an in-memory okio Buffer, and the buffer's bytes then become
            // the request body.
            okio.Buffer buffer = new okio.Buffer();
            Writer writer = null;
            JsonWriter jsonWriter = null;
            try {
                writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
                jsonWriter = gson.newJsonWriter(writer);
                adapter.write(jsonWriter, value);
            } catch (Exception e) {
                e.printStackTrace();
                // The writer is closed quietly and set to null, so the finally block does not
                // close it a second time and swap the original exception for a close failure.
                if (jsonWriter != null) {
                    try {
                        jsonWriter.close();
                    } catch (IOException ignored) {
                    }
                    jsonWriter = null;
                }
                throw e;
            } finally {
                if (jsonWriter != null) {
                    jsonWriter.close();
                }
                if (writer != null) {
                    writer.close();
                }
            }

            // readByteString drains the whole buffer into an immutable ByteString for the body.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

    static final class JsonResponseConverter<T> implements retrofit2.Converter<ResponseBody, T> {

        private final Gson gson;

        private final TypeAdapter<T> adapter;

        Type type;

        JsonResponseConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
            this.gson = gson;
            this.adapter = adapter;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            return readResponse(type, value);
        }

        private T readResponse(Type type, ResponseBody value) throws ParseError {
            T result = null;
            // getRawType drops the type arguments, so HttpResult<User> gives HttpResult.class and
            // the == checks below can work.
            Class<?> cls = getRawType(type);
            // Set only in the JSONObject and JSONArray branches, so a ParseError from any other
            // branch carries a null JSON string.
            String jsonString = null;
            try {
                if (cls == HttpResult.class) {

                    result = readHttpResult(type, value);
                } else if (cls == String.class) {

                    // ResponseBody.string reads the whole body and closes it.
                    result = (T) value.string();
                } else if (cls == JSONObject.class) {

                    jsonString = value.string();
                    result = (T) new JSONObject(jsonString);
                } else if (cls == JSONArray.class) {

                    jsonString = value.string();
                    result = (T) new JSONArray(jsonString);
                } else {
                    JsonReader jsonReader = gson.newJsonReader(value.charStream());
                    try {
                        result = adapter.read(jsonReader);
                    } finally {
                        // The body is closed after the Gson read, even when the read fails.
                        value.close();
                    }
                }
            } catch (Exception e) {
                // Every exception, including JSONException and unchecked ones, is wrapped here.
                // ParseError extends IOException, so convert may throw it.
                ParseError parseError = new ParseError("连接服务器失败", e);
                throw parseError.setJsonString(jsonString);
            }
            return result;
        }

        private T readHttpResult(Type type, ResponseBody value) throws IOException, JSONException {
            T result;
            String jsonString;
            jsonString = value.string();
            JSONObject object = new JSONObject(jsonString);

            // getInt throws JSONException when status is missing or not numeric, and readResponse
            // turns that into a ParseError. optString returns an empty string for a missing key
            // and a nested object's text for an object value, so data can be parsed again below.
            int status = object.getInt("status");
            String message = object.optString("message");
            String data = object.optString("data");

            HttpResult<Object> httpResult = new HttpResult<>();
            httpResult.status = status;
            httpResult.message = message;
            httpResult.originJsonString = jsonString;
            if (httpResult.isSuccess()) {
                if (!(type instanceof ParameterizedType)) {
                    throw new IllegalStateException("HttpResult need config fanxing");
                }
                ParameterizedType parameterizedType = (ParameterizedType) type;
                // Takes the first type argument. For HttpResult<List<User>> it gives List<User>,
                // and for a wildcard "? extends X" it gives X.
                Type generic = getParameterUpperBound(0, parameterizedType);
                Class classType = getRawType(generic);
                if (classType == String.class) {
                    httpResult.data = data;
                } else if (classType == JSONObject.class) {

                    JSONObject jsonObject = new JSONObject(data);
                    httpResult.data = jsonObject;

                } else if (classType == JSONArray.class) {

                    JSONArray jsonArray = new JSONArray(data);
                    httpResult.data = jsonArray;
                } else {
                    // Gson reads the data text straight into the full generic type, type arguments
                    // included.
                    httpResult.data = gson.fromJson(data, generic);
                }
                result = (T) httpResult;
            } else {
                // failed results are passed to the global handler, if one is set
                if (com.ralvadex.libcommon.net.HttpManager.resultHandler != null) {
                    com.ralvadex.libcommon.net.HttpManager.resultHandler.handleFailure(httpResult);
                }
                // A failed result is still returned rather than thrown, so HttpResultObservable
                // can turn it into an APIRuntimeError.
                result = (T) httpResult;
            }
            return result;
        }
    }

    /**
     * Carries the raw JSON text, when it was read, to later error handling through getJsonString.
     */
    public static class ParseError extends IOException implements NewsClickListener {
        private String jsonString;

        public ParseError(String message, Throwable cause) {
            super(message, cause);
        }


        /**
         * Returns this, so a ParseError can be built and thrown in one expression, as readResponse
         * does.
         */
        public ParseError setJsonString(String jsonString) {
            this.jsonString = jsonString;

            return this;
        }

        @Override
        public String getJsonString() {
            return jsonString;
        }
    }
}
