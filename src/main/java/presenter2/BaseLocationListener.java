/*
 * Subclasses handle three outcomes: a failure by error type, a fix with coordinates and city, and
 * a position error with its info.
 */
package presenter2;

import com.ralvadex.libcommon.locate.model.PosType;

/**
 * Receives the results of LocationHelper.
 */
public abstract class BaseLocationListener {

    public abstract void onLocationFailed(String errorType);

    public abstract void onLocationSuccess(PosType posType, float latitude, float longitude,
                                           String city, String cityName);

    protected abstract void onLocationError(PosType posError, String info);
}
