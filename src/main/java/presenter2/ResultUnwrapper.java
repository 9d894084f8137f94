/*
 * Maps an HttpResult to its data. A response not marked success becomes an APIRuntimeError
 * carrying the message, the status and the whole response as JSON, so downstream code sees either
 * the data or an error.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.google.gson.Gson;

public class ResultUnwrapper<T> implements ResponseMapper {

    @Override
    public Object apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
        return unwrap((HttpResult) o);
    }

    public T unwrap(@io.reactivex.annotations.NonNull HttpResult<T> response) throws Exception {
        if (!response.isSuccess())
            throw new YCCallAdapter.APIRuntimeError(response.message, response.status, new Gson().toJson(response));

        return response.data;
    }
}
