package presenter2;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an intent from an activity and hands back the resulting Intent.
 */
public interface IntentRequester {

    /**
     * Request for an intent, and receive data from it.
     * */
    io.reactivex.Observable<Intent> requestIntent(Activity activity, Intent intent);

}
