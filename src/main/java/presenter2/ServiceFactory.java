/*
 * Obtains a SerialApi service from RxHttp.createService for RelevantCarRepository.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;

public abstract class ServiceFactory {

    public static SerialApi create() {
        return RxHttp.createService(SerialApi.class);
    }

}
