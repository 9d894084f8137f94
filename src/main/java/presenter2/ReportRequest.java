package presenter2;

import com.hpplay.common.asyncmanager.HttpCallback;
import com.hpplay.common.asyncmanager.HttpParameter;

/**
 * One statistics report: its HTTP request, the callback for the answer (or none) and the version
 * tag of the report format.
 */
public class ReportRequest {
    public HttpParameter request;
    public HttpCallback callback;
    public String tag;
}
