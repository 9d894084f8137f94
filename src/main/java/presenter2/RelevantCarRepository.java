/*
 * Wraps SerialApi, adding the city id to related-series lookups and a fixed source field to
 * barrage submissions.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class RelevantCarRepository {
    SerialApi api;

    public RelevantCarRepository() {
        api = ServiceFactory.create();
    }

    public Observable<HttpResult<List<RelevantCarNewModel>>> fetchRelevantCars(String serialId) {
        return api.getRelatedSerials(LocationHelper.getCityId(), serialId);

    }

    public Observable<HttpResult<String>> submitBarrage(Map<String, String> options) {
        // Writes into the caller's map, so the map must be mutable, and any existing source entry
        // is replaced.
        options.put("source", "13");
        return api.submitBarrage(options);
    }

}
