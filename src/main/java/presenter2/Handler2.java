package presenter2;

import com.ralvadex.libcommon.permission.Action;
import com.ralvadex.libcommon.permission.Rationale;

import java.util.List;

/**
 * Checks a set of runtime permissions and reports the granted or the denied ones.
 */
public interface Handler2 {
    Handler2 setRationale(Rationale<List<String>> rationale);

    Handler2 setPermissions(String... permissions);

    Handler2 onGranted(Action<List<String>> granted);

    Handler2 onDenied(Action<List<String>> denied);

    void start();
}
