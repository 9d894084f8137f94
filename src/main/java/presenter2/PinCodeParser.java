/*
 * Picks one pin-code implementation at construction and forwards every PinCodeCallback call to it
 * unchanged.
 */
package presenter2;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.PlayCallback;

public class PinCodeParser implements PinCodeCallback {

    private final String TAG = "PinCodeParser";
    private PinCodeCallback parser;

    /**
     * The delegate is fixed here; there is no setter, so the choice lasts for this object's life.
     */
    public PinCodeParser(Context context) {
        if (parser != null) {
            Logger.i(TAG, "PinCodeParser is initiated");
            return;
        }
        // Conference SDK builds get the conference parser, which takes no Context; all others get
        // the default parser built with the given Context.
        if (FeatureUtil.isConferenceSdk()) {
            parser = new ConferencePinCodeParser();
        } else {
            parser = new DefaultPinCodeParser(context);
        }
    }

    @Override
    public void setServiceListener(PlayCallback cb) {
        if (parser != null) {
            parser.setServiceListener(cb);
        }
    }

    @Override
    public void setBrowseListener(PlayCallback listener) {
        if (parser != null) {
            parser.setBrowseListener(listener);
        }
    }

    @Override
    public void setConfig(PageQuery query) {
        if (parser != null) {
            parser.setConfig(query);
        }
    }

    @Override
    public void release() {
        if (parser != null) {
            parser.release();
        }
    }
}
