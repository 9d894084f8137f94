// Stand-in for the Umeng share SDK (sharing is an outside service, not served): a WeChat mini
// program card, with the web page that stands in for it elsewhere.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toText() {
        return (mTitle == null ? "" : mTitle + " ") + url;
    }
}
