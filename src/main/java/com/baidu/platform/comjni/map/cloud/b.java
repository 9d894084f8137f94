package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback {

    final a a_4;

    b(a client) {
	a_4 = client;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError error) {
	// NETWORK_ERROR becomes -3, and every other failure becomes 1.
	a_4.a(error == HttpClient.HttpStateError.NETWORK_ERROR ? -3 : 1);

    }

    @Override
    public void onSuccess(String strData) {
	a_4.h = strData;
	if (a_4.a()) {
	    a_4.f(strData);
	    return;
	}
	
	a_4.g.post(new Runnable() {
	    
	    @Override
	    public void run() {
		a_4.f(strData);
	    }
	});
    }

}
