/*
 * Declares the question list contract: the presenter loads majors, searches questions, uploads
 * media and submits a question map; the view shows loading, empty, retry and error states,
 * results, majors, hints, tips and the uploaded image. Searching comes in a default and a
 * page-sized form.
 */
package presenter2;

import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionMajorModel;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

public interface QuestionListContract {

    interface QuestionListView extends ListCallbacks.Toggleable<QuestionListPresenter> {

        void showLoading();

        void showEmpty();

        void hideLoading();

        void showRetry();

        void showError(String message);

        void showQuestions(String from, List<Question> questionList);

        void showSerialName(String serialName);

        /**
         * Validation sits on the view, which returns whether the text is acceptable.
         */
        boolean isValidInput(String message);

        void showSubmitSuccess();

        void showQuestionSaved(Question question);

        void showMajorList(String from,String tips,List<QuestionMajorModel> majorList);
        void showSearchHint(String searchHint);
        void showTip(String tip);
        void showImageUploaded(UploadImageResp imageResp);
        void finishPage();


    }

    interface QuestionListPresenter extends ListCallbacks.Step {
        void loadMajors(String serialId);
        void searchQuestions(String searchString,String serialId);
        /**
         * Same search as searchQuestions but with an explicit page size.
         */
        void searchQuestionsPage(String searchString,String serialId,int pageSize);
        /**
         * Fields go in as a string-keyed map, so key names are set by the caller.
         */
        void submitQuestion(final HashMap<String,Object> paramsMap);
        void uploadMedia(LocalMedia localMedia);

    }
}
