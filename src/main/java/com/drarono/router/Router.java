package com.drarono.router;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.drarono.router.service.ServiceBuilder;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The route tables of the modules added so far: pages by name and scheme URI, module services by
 * path, and the interceptors that guard pages.
 */
public class Router {
    private static final String TAG = "Router";
    private static final String TABLE_PACKAGE = "com.drarono.router.";
    private static final String INJECTOR_SUFFIX = "$$ActivityRouter$$ParamInjector";

    private static final Map<String, RouteInfo> routeTable = new HashMap<>();
    private static final Map<String, Class<? extends IModuleService>> serviceTable = new HashMap<>();
    private static final Map<Class<?>, String[]> targetInterceptors = new HashMap<>();
    private static final Map<String, Class<? extends RouteInterceptor>> interceptorTable = new HashMap<>();
    private static final Map<String, IModuleService> services = new HashMap<>();
    private static Application sApplication;

    /**
     * The application that module services get in their init.
     */
    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Registers the tables of each module, found by name: module "clues" has CluesRouteInfoTable,
     * CluesModuleServiceTable, CluesTargetInterceptors and CluesInterceptorTable, each optional.
     */
    public static synchronized void addModules(String... modules) {
        for (String module : modules) {
            String prefix = TABLE_PACKAGE + Character.toUpperCase(module.charAt(0)) + module.substring(1);
            RouteInfoTable routes = load(prefix + "RouteInfoTable");
            if (routes != null) {
                routes.handle(routeTable);
            }
            ModuleServiceTable moduleServices = load(prefix + "ModuleServiceTable");
            if (moduleServices != null) {
                moduleServices.handle(serviceTable);
            }
            TargetInterceptors targets = load(prefix + "TargetInterceptors");
            if (targets != null) {
                targets.handle(targetInterceptors);
            }
            InterceptorTable interceptors = load(prefix + "InterceptorTable");
            if (interceptors != null) {
                interceptors.handle(interceptorTable);
            }
        }
    }

    /**
     * The page registered under this name, or else under this scheme URI without its query.
     */
    public static synchronized RouteInfo findRoute(String nameOrUri) {
        if (nameOrUri == null) {
            return null;
        }
        RouteInfo info = routeTable.get(nameOrUri);
        if (info != null) {
            return info;
        }
        String page = nameOrUri;
        int end = page.indexOf('?');
        if (end >= 0) {
            page = page.substring(0, end);
        }
        end = page.indexOf('#');
        if (end >= 0) {
            page = page.substring(0, end);
        }
        for (RouteInfo each : routeTable.values()) {
            if (page.equals(each.getUri())) {
                return each;
            }
        }
        return null;
    }

    public static RouteRequest buildWithUri(String uri) {
        return new RouteRequest(uri);
    }

    /**
     * True when one of the page's interceptors takes the route over. Names that no
     * InterceptorTable registers are skipped.
     */
    static boolean intercept(Context context, RouteRequest request, Class<?> page) {
        String[] names;
        synchronized (Router.class) {
            names = targetInterceptors.get(page);
        }
        if (names == null) {
            return false;
        }
        for (String name : names) {
            Class<? extends RouteInterceptor> type;
            synchronized (Router.class) {
                type = interceptorTable.get(name);
            }
            if (type == null) {
                Log.w(TAG, "no interceptor named " + name + " for " + page.getName());
                continue;
            }
            if (make(type).intercept(context, request)) {
                return true;
            }
        }
        return false;
    }

    public static ServiceBuilder callMethod() {
        return new ServiceBuilder();
    }

    /**
     * The service registered under this path, made and given the application at its first
     * request; null when no module added so far registers the path.
     */
    public static synchronized IModuleService getModuleService(String path) {
        IModuleService service = services.get(path);
        if (service == null) {
            Class<? extends IModuleService> type = serviceTable.get(path);
            if (type == null) {
                return null;
            }
            service = make(type);
            service.init(sApplication);
            services.put(path, service);
        }
        return service;
    }

    /**
     * Fills the @IntentParam fields of a page through its generated ParamInjector; a page without
     * one is left as it is.
     */
    public static void injectParams(Object page) {
        ParamInjector injector = load(page.getClass().getName() + INJECTOR_SUFFIX);
        if (injector != null) {
            injector.inject(page);
        }
    }

    /**
     * A new instance of the named class, or null when there is no such class.
     */
    @SuppressWarnings("unchecked")
    private static <T> T load(String className) {
        try {
            return (T) make(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static <T> T make(Class<T> type) {
        try {
            return type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type.getName(), e);
        }
    }
}
