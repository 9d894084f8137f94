// Stand-in for the Umeng share SDK (sharing is an outside service, not served): what every shared
// medium carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected String mText;
    protected String mTitle;
    protected String mDescription;
    protected UMImage mThumb;

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        this.mThumb = thumb;
    }

    /**
     * The text that goes out when the medium is shared as text.
     */
    public abstract String toText();
}
