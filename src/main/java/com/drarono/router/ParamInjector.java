package com.drarono.router;

/**
 * Fills a page's @IntentParam fields from its intent extras or arguments. The class for page X is
 * X$$ActivityRouter$$ParamInjector; Router.injectParams finds it by that name.
 */
public interface ParamInjector {
    void inject(Object object);
}
