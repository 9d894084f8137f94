/*
 * Receives the HTTP outcome of one request and hands it to client a with the request type captured
 * at send time, so the listener callback matches that request.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback {

    final a a_4;
    // The request type the client had when this request was sent.
    final int type;

    b(a client, int type) {
	a_4 = client;
	this.type = type;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError error) {
	a_4.a(error == HttpClient.HttpStateError.NETWORK_ERROR ? -3 : 1, type);

    }

    @Override
    public void onSuccess(String strData) {
	a_4.h = strData;
	// Parsing and listener callbacks run on the main thread; posting through the handler keeps
	// this when the response arrives on another thread.
	if (a_4.a()) {
	    a_4.f(strData, type);
	    return;
	}
	
	a_4.g.post(new Runnable() {
	    
	    @Override
	    public void run() {
		a_4.f(strData, type);
	    }
	});
    }

}
