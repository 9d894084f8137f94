/*
 * One Robolectric test. A listener logs each callback as its kind and error code, and the client
 * is driven through two calls. A reply is then fed to a callback object built between those calls,
 * and the log must end with exactly one search entry.
 */
package com.baidu.platform.comjni.map.cloud;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cloud search client's answers reach the callback of the request they answer, even when a
 * request of another type was started before the answer came.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudSearchTest {
    @Test
    public void aSearchAnswerGoesToTheSearchCallbackAfterADetailSearchWasStarted() {
        // Each callback appends "kind error", so the final check covers both which callback ran
        // and the error code it got.
        List<String> calls = new ArrayList<>();
        a client = new a();
        client.a(new CloudListener() {
            @Override
            public void onGetSearchResult(CloudSearchResult result, int error) {
                calls.add("search " + error);
            }

            @Override
            public void onGetDetailSearchResult(DetailSearchResult result, int error) {
                calls.add("detail " + error);
            }

            @Override
            public void onGetCloudRgcResult(CloudRgcResult result, int error) {
                calls.add("rgc " + error);
            }
        });
        client.a("q=car&region=1");
        HttpClient.ProtoResultCallback answer = new b(client, 10001);
        client.b("uid=7");
        // Cleared after setup, so only what the delivered reply triggers is checked.
        calls.clear();
        answer.onSuccess("{\"status\":0}");
        // Drains tasks posted to the main looper; a callback posted there would not have run yet
        // without this.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("search 0"), calls);
    }
}
