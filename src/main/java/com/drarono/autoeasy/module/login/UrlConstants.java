/*
 * Route strings for web pages opened from the login module; the two license strings hold the same
 * value, as do the two talents web strings, which wrap talentsUrl in the same route prefix.
 */
package com.drarono.autoeasy.module.login;

public interface UrlConstants {
    String identificationPolicyWebUrl = "ralvadex.yicheapp://drarono.app/comm.webview?url=http://m.example/AuthenService/Register/IdentificationPolicy.html?from=app";
    String licenseWebUrlAlt = "ralvadex.yicheapp://drarono.app/comm.webview?url=http://h5.example/htmls/licence.html";
    String licenseWebUrl = "ralvadex.yicheapp://drarono.app/comm.webview?url=http://h5.example/htmls/licence.html";
    String talentsHomeUrl = "http://partner.example/app/";
    String talentsUrl = "http://partner.example/app/";
    String talentsWebUrlAlt = "ralvadex.yicheapp://drarono.app/comm.webview?url=" + talentsUrl;
    String talentsWebUrl = "ralvadex.yicheapp://drarono.app/comm.webview?url=" + talentsUrl;
}
