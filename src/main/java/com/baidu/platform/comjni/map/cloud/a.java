package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one async GET per call. Each request keeps the type in field b when it was sent, which
 * selects the listener callback for its result, and every callback runs while lock a is held.
 */
public class a implements ICloudCenter {
    // 请求类型: 10001 云检索, 10002 详情检索, 10003 云RGC检索
    private int b;

    /*
     * 查询结果提交listener
     */
    private CloudListener c;
    // 最近一次响应内容
    String h;
    protected final Lock a = new ReentrantLock();

    // 是否在url中追加token
    private boolean d = true;
    // 是否在url中追加sign
    private boolean e = true;

    private AsyncHttpClient f;

    // 主线程Handler
    Handler g = new Handler(Looper.getMainLooper());

    public a() {
	super();
	this.f = new AsyncHttpClient();
    }

    /**
     * Reports a failure to the listener with an empty result object of the request's type. An
     * unknown type notifies no one.
     */
    void a(int error, int type) {
	switch (type) {
	case 10001: {
	    CloudSearchResult result = new CloudSearchResult();

	    a.lock();
	    try {
		this.c.onGetSearchResult(result, error);
	    } finally {
		a.unlock();
	    }

	}
	    break;
	case 10002: {
	    DetailSearchResult result = new DetailSearchResult();
	    a.lock();
	    try {
		this.c.onGetDetailSearchResult(result, error);
	    } finally {
		a.unlock();
	    }
	}
	    break;
	case 10003: {
	    CloudRgcResult result = new CloudRgcResult();
	    a.lock();
	    try {
		this.c.onGetCloudRgcResult(result, error);
	    } finally {
		a.unlock();
	    }

	}
	    break;
	default:
	    break;
	}
    }

    // 是否在主线程
    final boolean a() {
	return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 发起异步GET请求
     * 
     * @return 是否提交成功
     */

    private boolean d(String url) {

	if (url == null) {
	    return false;
	}

	this.f.get(url, new b(this, this.b));

	return true;
    }

    /**
     * A null or empty URL returns null, so d() submits nothing and the caller gets false. A
     * missing auth token returns null too, after reporting -4.
     */
    private String e(String url) {
	// get url param
	String retURL = "";
	if (url != null) {
	    retURL = url;
	    if (retURL.equals("")) {
		return null;
	    }
	} else {
	    return null;
	}

	String auth_token = HttpClient.getAuthToken();
	if (auth_token == null) {
	    a(-4, b);
	    return null;
	}

	if (d) {
	    retURL += "&token=" + AppMD5.encodeUrlParamsValue(auth_token);
	}

	retURL += HttpClient.getPhoneInfo();

	// The sign covers the encoded query after the token and phone info are appended, so it must
	// stay the last parameter added.
	if (e) {
	    Uri.Builder builder = Uri.parse(retURL).buildUpon();
	    String enQuery = builder.build().getEncodedQuery();
	    retURL += "&sign=" + AppMD5.getSignMD5String(enQuery);
	}

	return retURL;
    }

    /*
     * @param result json字符串
     */
    final void f(String result, int type) {

	JSONObject laji = null;
	try {
	    laji = new JSONObject(result);
	} catch (JSONException e) {
	    e.printStackTrace();
	    a(-1, type);
	    return;
	}
	switch (type) {
	case 10001:
	    CloudSearchResult searchResult = new CloudSearchResult();
	    try {
		searchResult.parseFromJSON(laji);
	    } catch (JSONException e) {
		e.printStackTrace();
	    }
	    a.lock();
	    try {
		this.c.onGetSearchResult(searchResult, searchResult.status);
	    } finally {
		a.unlock();
	    }
	    break;

	case 10002:
	    DetailSearchResult detailResult = new DetailSearchResult();
	    try {
		detailResult.parseFromJSON(laji);
	    } catch (JSONException e) {
		e.printStackTrace();
	    }
	    a.lock();
	    try {
		this.c.onGetDetailSearchResult(detailResult, detailResult.status);
	    } finally {
		a.unlock();
	    }
	    break;

	case 10003:
	    CloudRgcResult rgcResult = new CloudRgcResult();
	    try {
		rgcResult.parseFromJSON(laji);
	    } catch (JSONException e) {
		e.printStackTrace();
	    }
	    a.lock();
	    try {
		this.c.onGetCloudRgcResult(rgcResult, rgcResult.status);
	    } finally {
		a.unlock();
	    }
	    break;
	default:
	    break;

	}
    }

    @Override
    public void a(CloudListener listener) {
	a.lock();
	this.c = listener;
	a.unlock();

    }

    @Override
    public boolean a(String query) {
	// b is set before e() because e() may report -4 with b, which picks the callback, and d() hands
	// b to the request.
	b = 10001;
	// Only the RGC request in c() adds the token.
	d = false;
	return d(e(query));
    }

    @Override
    public boolean b(String query) {
	b = 10002;
	d = false;
	return d(e(query));
    }

    @Override
    public boolean c(String query) {
	b = 10003;
	d = true;
	return d(e(query));
    }

}
