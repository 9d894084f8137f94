/*
 * Declares the publish screen contract: the presenter uploads media, saves drafts and submits a
 * form map, and the view reports summary, uploaded image, loading, errors and submit results.
 */
package presenter2;

import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;

public interface PublishContract {
    interface PublishView extends ListCallbacks.Toggleable<PublishPresenter> {
        void showSummary(SummaryQA summaryQA);

        void showUploadedImage(UploadImageResp imageResp);

        void showMessage(String message);

        void showImagePicker();

        void showErrorMessage(String message);

        /**
         * Validation sits on the view, which returns whether the given text is an acceptable
         * title.
         */
        boolean isValidTitle(String message);

        void showSubmitError();

        void showSubmitSuccess();

        void hideLoading();
        void showLoading();
        void finishPage();
    }

    interface PublishPresenter extends ListCallbacks.Step {

        void uploadMedia(LocalMedia localMedia);

        void saveDraft(String draft);


        /**
         * Fields go in as a string-keyed map of arbitrary values, so key names are set by the
         * caller.
         */
        void submitForm(HashMap<String,Object> paramsMap);
    }
}
