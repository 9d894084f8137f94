// Stand-in for the Umeng share SDK (sharing is an outside service, not served): a web page card.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    @Override
    public String toText() {
        return (mTitle == null ? "" : mTitle + " ") + url;
    }
}
