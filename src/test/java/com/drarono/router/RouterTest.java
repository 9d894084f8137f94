/*
 * Tests the Router against the route, service and interceptor tables of the "component", "login"
 * and "probe" modules. Each test routes by class name or scheme URI, calls a service method, or
 * injects fields, and then checks the outcome. Routing outcomes are read in one of two ways: from
 * the RouteResult that the shared callback stores in a field, or from the intents that Robolectric
 * queued as started activities. The Probe classes at the end of the file give the "probe" module
 * one guarded page route, one service path and one interceptor mapping.
 */
package com.drarono.router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.ralvadex.libcommon.qr.QrEntryActivity;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;
import com.sudi.route.annotation.model.RouteInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The router over the component module's own tables, the login module's interceptor table and the
 * "probe" module below (a guarded page and a service, registered the way a module's tables are).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {
    private Application app;
    /**
     * Each callback overwrites this field. The assertions read it straight after go returns, so
     * they depend on the callback having fired by then.
     */
    private RouteResult result;

    private final RouteCallback callback = new RouteCallback() {
        @Override
        public void callback(RouteResult routeResult, Uri url, String info) {
            result = routeResult;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so every test sees the same three modules registered.
        Router.addModules("component", "login", "probe");
    }

    @Test
    public void opensPageByItsNameAndByItsSchemeUri() {
        // A bare fully qualified class name is accepted as a route key, not only a scheme URI.
        Router.buildWithUri("com.ralvadex.libcommon.qr.QrEntryActivity").go(app, callback);
        assertEquals(RouteResult.SUCCEED, result);
        // nextStarted removes one intent from Robolectric's queue of started activities, so each
        // call checks the next activity that was launched.
        assertEquals(QrEntryActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The web view's "login_interceptor" is registered by no table, so it holds nothing up.
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/comm.webview?url=http://h5.example/a.html?from=app&id=7")
                .go(app);
        Intent intent = nextStarted();
        assertEquals(BPWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://h5.example/a.html?from=app", intent.getStringExtra("url"));
        assertEquals("7", intent.getStringExtra("id"));
    }

    @Test
    public void unknownNameOrUriOpensNothing() {
        Router.buildWithUri("no_such_page").go(app, callback);
        assertEquals(RouteResult.FAILED, result);
        // The scheme and host match the web view route, but no table registers the path "main", so
        // the result is FAILED as for an unknown name.
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/main?tab=news").go(app, callback);
        assertEquals(RouteResult.FAILED, result);
        // Neither failed route queued any activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginInterceptorHoldsGuardedPageWhileLoggedOut() {
        // ProbeTargetInterceptors maps ProbePage to "uri_login_interceptor", which comes from the
        // login module's table. While no one is logged in, that interceptor stops the route and
        // reports INTERCEPTED.
        Router.buildWithUri("ralvadex.yicheapp://probe/guarded?id=1").go(app, callback);
        assertEquals(RouteResult.INTERCEPTED, result);
        ShadowApplication shadow = shadowOf(app);
        // The interceptor may launch other pages of its own. The loop drains every queued intent
        // and only checks that none of them is the guarded page.
        for (Intent intent = shadow.getNextStartedActivity(); intent != null; intent = shadow.getNextStartedActivity()) {
            assertNotEquals(ProbePage.class.getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void callsServiceMethodFoundByPathWithValuesByParameterKey() {
        // Values are matched to parameters by their @Parameter key, not by order. key_count is
        // added first, yet describe takes the name first, and the result is "a:3".
        String described = Router.callMethod().setServicePath("ralvadex://draronoApp/probe.core").setMethodValue("describe")
                .addMethodParams("key_count", 3).addMethodParams("key_name", "a").execute();
        assertEquals("a:3", described);
        // With key_count absent, the int parameter gets 0, giving "b:0".
        described = Router.callMethod().setServicePath("ralvadex://draronoApp/probe.core").setMethodValue("describe")
                .addMethodParams("key_name", "b").execute();
        assertEquals("b:0", described);

        // Both an unknown method value on a known path and a known method on an unknown path make
        // execute return null.
        assertNull(Router.callMethod().setServicePath("ralvadex://draronoApp/probe.core").setMethodValue("absent").execute());
        assertNull(Router.callMethod().setServicePath("ralvadex://draronoApp/absent.core").setMethodValue("describe").execute());
    }

    @Test
    public void injectsParamsThroughThePageInjector() {
        Page page = new Page();
        // Only Page$$ActivityRouter$$ParamInjector sets title, so "injected" shows that
        // injectParams found and ran that class for a Page.
        Router.injectParams(page);
        assertEquals("injected", page.title);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The page has no behaviour of its own. It exists only as the target of the "probe_guarded"
     * route and the interceptor mapping.
     */
    public static class ProbePage extends Activity {
    }

    /**
     * ProbeModuleServiceTable registers this class under the probe.core path, and its init does
     * nothing.
     */
    public static class ProbeService implements IModuleService {
        @Override
        public void init(Application application) {
        }

        @ServiceMethod("describe")
        public String describe(@Parameter("key_name") String name, @Parameter("key_count") int count) {
            return name + ":" + count;
        }
    }

    /**
     * Page is not an Activity. injectParams only hands it to the injector, which casts it back to
     * Page.
     */
    static class Page {
        String title;
    }

    /**
     * Named the way the generated injectors are, after the class whose fields it fills.
     */
    public static class Page$$ActivityRouter$$ParamInjector implements ParamInjector {
        @Override
        public void inject(Object object) {
            ((Page) object).title = "injected";
        }
    }
}

/**
 * Adds a single route under the key "probe_guarded", pointing at ProbePage with its class name,
 * scheme URI and route name. remove deletes that same key, which undoes handle.
 */
class ProbeRouteInfoTable implements RouteInfoTable {
    @Override
    public void handle(Map<String, RouteInfo> routeTable) {
        routeTable.put("probe_guarded", RouteInfo.build(RouterTest.ProbePage.class, RouterTest.ProbePage.class.getName(), "ralvadex.yicheapp://probe/guarded", "probe_guarded"));
    }

    @Override
    public void remove(Map<String, RouteInfo> routeTable) {
        routeTable.remove("probe_guarded");
    }
}

/**
 * Maps the probe.core service path to the ProbeService class, and remove deletes exactly that
 * entry.
 */
class ProbeModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> serviceTable) {
        serviceTable.put("ralvadex://draronoApp/probe.core", RouterTest.ProbeService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> serviceTable) {
        serviceTable.remove("ralvadex://draronoApp/probe.core");
    }
}

/**
 * Gives ProbePage a single interceptor name, which is what makes the guarded route go through the
 * login check.
 */
class ProbeTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> interceptorTable) {
        interceptorTable.put(RouterTest.ProbePage.class, new String[]{"uri_login_interceptor"});
    }
}
