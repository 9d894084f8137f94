/*
 * Backs the feedback screens by loading common questions, the feedback list and a single feedback
 * thread, uploading images and submitting new feedback. It also holds the images the user has
 * picked. Network calls go through the api field from BaseApi and the shared scheduler
 * transformer, and the question list also passes through RxCacheProvider. The picked images are
 * kept twice, as path strings and as LocalMedia objects, in two lists that setSelectedImages fills
 * together and clearSelection empties together.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.model.FeedBackDetail;
import com.ralvadex.personalcenter.model.FeedBackFAQ;
import com.ralvadex.personalcenter.model.FeedBackHistory;
import com.ralvadex.personalcenter.model.MobileInfo;
import com.ralvadex.rongyun.model.UploadImageModel;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.libcommon.LibCommonInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈仓库类
 */
public class FeedbackRepository extends BaseApi<FeedbackService> {
    /**
     * Form field name under which each image file is sent in the multipart upload.
     */
    private static final String FILE_FIELD = "file";
    /**
     * Both selection lists stay null until first requested or set; the getters never return null.
     */
    private ArrayList<String> selectedPaths;
    private List<LocalMedia> selectedMedia;

    public FeedbackRepository() {
        super(FeedbackService.class);
    }

    // 获取常见问题列表
    public Observable<CacheResult<HttpResult<List<FeedBackFAQ>>>> fetchCommonQuestions(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("minId", page);
        params.put("length", 20);

        Observable<HttpResult<List<FeedBackFAQ>>> questions = api.getCommonQuestions("https://mapi.carportal.example/app_user/api/v1/feedback_new/common_QA", params)
                .compose(MainScheduler.applySchedulers());
        // page is sent as minId, and both branches share one cache key. Page 0 uses the firstLoad
        // policy, and any other page uses loadMore.
        if (page == 0) {
            return questions.compose(RxCacheProvider.getInstance().<HttpResult<List<FeedBackFAQ>>>transformer("personal_feedback_question", new TypeToken<HttpResult<List<FeedBackFAQ>>>() {
            }.getType(), CachePolicy.firstLoad()));
        } else {
            return questions.compose(RxCacheProvider.getInstance().<HttpResult<List<FeedBackFAQ>>>transformer("personal_feedback_question", new TypeToken<HttpResult<List<FeedBackFAQ>>>() {
            }.getType(), CachePolicy.loadMore()));
        }
    }

    // 获取反馈列表
    public Observable<HttpResult<List<FeedBackHistory>>> fetchFeedbackList(int minid, int length) {
        Map<String, Object> params = new HashMap<>();
        params.put("minId", minid);
        params.put("length", length);
        return api.getFeedbackList("https://mapi.carportal.example/app_user/api/v1/feedback_new/main_feedback_list", params).compose(MainScheduler.applySchedulers());
    }

    // 获取反馈详情
    public Observable<HttpResult<FeedBackDetail>> fetchFeedbackDetail(String feedbackId) {
        Map<String, Object> params = new HashMap<>();
        params.put("feedbackId", feedbackId);
        params.put("minId", 0);
        params.put("length", 20);
        return api.getFeedbackDetail("https://mapi.carportal.example/app_user/api/v1/feedback_new/get_feedback_detail", params).compose(MainScheduler.applySchedulers());
    }

    // 上传图片，获取图片 URL（以逗号拼接）
    @SuppressLint("CheckResult")
    public Maybe<String> uploadImagesAndJoin(List<String> paths, final String split) {
        // concatMap uploads one file at a time in list order, so the joined URLs keep the order of
        // paths. An empty list completes the Maybe with no value.
        return Observable.fromIterable(paths)
                .concatMap(new ResponseMapper<String, Observable<HttpResult<UploadImageModel>>>() {
                    @Override
                    public Observable<HttpResult<UploadImageModel>> apply(String s) throws Exception {
                        String path = s;
                        if (path.startsWith("file://")) {
                            path = path.replaceFirst("file://", "");
                        }

                        File file = new File(path);
                        RequestBody imageFile = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData(FILE_FIELD, file.getName(), imageFile);
                        return api.uploadImage("https://api.app.carportal.example/Upload/UploadImage", imageBodyPart);
                    }
                })
                .map(new ResponseMapper<HttpResult<UploadImageModel>, String>() {
                    @Override
                    public String apply(HttpResult<UploadImageModel> uploadResult) throws Exception {
                        // A response that is not successful, or that carries no data, becomes an
                        // empty string instead of ending the chain.
                        return uploadResult.isSuccess() && uploadResult.data != null ? uploadResult.data.url : "";
                    }
                })
                .reduce(new ZipFunction<String, String>() {
                    @Override
                    public String apply(String previous, String current) throws Exception {
                        // Empty strings are absorbed only while the running result is still empty.
                        // For example, URLs [a, b] give "a,b" and ["", b] give "b", but [a, "", b]
                        // give "a,,b".
                        return TextUtils.isEmpty(previous) ? previous + current : previous + "," + current;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get());
    }

    // 提交问题
    public Observable<HttpResult<FeedBackHistory>> postFeedback(String content, String contact, String parentid, String images) {
        Context context = LibCommonInit.getContext();

        // Device and account fields are always sent. The three optional fields below are added
        // only when non-null, so an empty string is still sent while null is left out.
        Map<String, String> params = new HashMap<>();
        params.put("appversion", DeviceInfo.getInstance().getVersionName());
        params.put("content", normalizeContent(content));
        params.put("mobileinfo", new Gson().toJson(new MobileInfo().init()));
        params.put("appid", "1");
        params.put("mobileModel", Build.MODEL);
        params.put("userOs", Build.VERSION.RELEASE);

        params.put("userid", "" + AccountHelper.getUserId());
        params.put("username", AccountHelper.getUserName());

        if (parentid != null) {
            params.put("parentid", parentid);
        }
        if (contact != null) {
            params.put("userContact", contact);
        }
        if (images != null) {
            params.put("images", images);
        }

        return api.postFeedback("https://mapi.carportal.example/app_user/api/v1/feedback_new/post_feedback", params).compose(MainScheduler.applySchedulers());
    }

    /**
     * Collapses each run of line feeds into one, then trims surrounding whitespace, so "\n
     * hi\n\n\nthere \n" becomes "hi\nthere". Null or empty input returns "". Carriage returns are
     * not matched, so "a\r\n\r\nb" keeps both line breaks.
     */
    public static String normalizeContent(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Pattern p = Pattern.compile("\\n+");
        String temp = p.matcher(text).replaceAll("\n");
        return temp.trim();
    }

    /**
     * Returns the live list, so callers that add to it change the stored selection directly.
     */
    public ArrayList<String> getSelectedPaths() {
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        return selectedPaths;
    }

    public List<LocalMedia> getSelectedMedia() {
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        }
        return selectedMedia;
    }

    /**
     * Builds a new list from the paths in selectedMedia, not from selectedPaths, so the two can
     * differ if only one was edited through its getter.
     */
    public ArrayList<String> getMediaPaths() {
        ArrayList<String> mediaSources = new ArrayList<>();
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            int size = selectedMedia.size();
            for (int i = 0; i < size; i++) {
                mediaSources.add(selectedMedia.get(i).getPath());
            }
        }
        return mediaSources;
    }

    /**
     * Empties both lists in place instead of dropping them, so lists handed out earlier by the
     * getters are cleared too.
     */
    public void clearSelection() {
        if (selectedMedia != null) {
            selectedMedia.clear();
        }
        if (selectedPaths != null) {
            selectedPaths.clear();
        }
    }

    /**
     * Replaces both lists with new ones holding the same paths, so lists handed out earlier keep
     * their old contents. Null or empty input leaves the current selection untouched.
     */
    public void setSelectedImages(List<String> localMedia) {
        if (!CollectionUtils.isEmpty(localMedia)) {
            selectedPaths = new ArrayList<>();
            selectedMedia = new ArrayList<>();

            selectedMedia.addAll(toLocalMedia(localMedia));
            selectedPaths.addAll(localMedia);
        }
    }

    /**
     * Each LocalMedia gets only its path set; every other field keeps its default.
     */
    private Collection<LocalMedia> toLocalMedia(List<String> selectionData) {
        List<LocalMedia> selectionMedias = new ArrayList<>(selectionData.size());
        for (int i = 0; i < selectionData.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(selectionData.get(i));
            selectionMedias.add(media);
        }
        return selectionMedias;
    }
}
