// Stand-in for the route library's RouteInfo (not served): one entry of a route table, the page
// class and its scheme URI. The tables also pass the class's name and a page name, which the router
// does not need: it finds a page by the table's key or by the URI.
package com.sudi.route.annotation.model;

public class RouteInfo {
    private final Class<?> target;
    private final String uri;

    private RouteInfo(Class<?> target, String uri) {
        this.target = target;
        this.uri = uri;
    }

    public static RouteInfo build(Class<?> target, String className, String uri, String name) {
        return new RouteInfo(target, uri);
    }

    public Class<?> getTarget() {
        return target;
    }

    public String getUri() {
        return uri;
    }
}
