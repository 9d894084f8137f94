/*
 * Sends two MessageApi requests, a status query and an app update message. Each is handed to
 * HttpRequests.requestWithObserver with the caller's tag and observer, so results arrive only
 * through that observer.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.msgcenter.model.XiaoAiStatusModel;

import io.reactivex.Observer;

public class XiaoAiStatusApi extends ApiProvider<MessageApi> {

    public XiaoAiStatusApi(Class<MessageApi> apiClass) {
        super(apiClass);
    }

    public void fetchXiaoAiStatus(String tag, Observer<HttpResult<XiaoAiStatusModel>> observer) {
        HttpRequests.requestWithObserver(tag, service.getXiaoAiStatus("https://chat-gateway.example/provider-rong-cloud/Group/QueryXiaoAiStatus"), observer);
    }

    /**
     * platform and version are sent as the form fields of the update message.
     */
    public void sendAppUpdateMsg(String tag, int platform, String version, Observer<HttpResult<Object>> observer) {
        HttpRequests.requestWithObserver(tag, service.sendAppUpdateMsg("https://app-gateway.example/msg-svc/userMessage/sendAppUpdateMsg", platform, version), observer);
    }
}
