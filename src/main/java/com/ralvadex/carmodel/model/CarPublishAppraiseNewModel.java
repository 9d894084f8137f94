/*
 * Backs the KoBei publishing flow. It shrinks and uploads one picked photo, builds JSON bodies to
 * create or edit a topic and its follow-up additions, and fetches tags, text resources, topic
 * details and publish checks. uploadImages moves the work of getimage, compressImage and
 * saveBitmapFile onto an IO thread, then starts the upload from the main-scheduler callback. The
 * write methods turn an ObjectRequestParams map into a JSON body with Gson, while the lookups send
 * a RequestParams2 value map. Each request reports to its listener through HttpRequests.request.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.RequestListener;
import presenter2.ResultObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;

import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.ObjectRequestParams;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CarPublishAppraiseNewModel extends BaseCarModel<CarModelApi> {

    public CarPublishAppraiseNewModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    @SuppressLint("CheckResult")
    public Disposable uploadImages(final Context context, final String tag, final RequestListener imageListener, LocalMedia media) {
        final Map<String,RequestBody> responseBodyMap = new LinkedHashMap<>();
        if(media != null){
            final String path = media.getPath();
            Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                    // Because of subscribeOn below, getimage runs on an io thread, which keeps
                    // decoding and file writes off the main thread. A null result becomes a
                    // NullPointerException error under RxJava 2 and so reaches handleError, not
                    // handleSuccess.
                    emitter.onNext(getimage(path,context));
                    emitter.onComplete();
                }

            }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.get()).subscribe(new ResultObserver<File>() {
                @Override
                public void handleSuccess(File file) {
                    if(file!=null){
                        // Same key form as in CarPublishAppraiseModel: the part is named files and
                        // carries the temp file's name.
                        responseBodyMap.put("files\";filename=\""+file.getName(),RequestBody.create(MediaType.parse("image/*"),file));
                    }
                    // The upload starts here, after observeOn has moved delivery to
                    // MainScheduler.get(), so HttpRequests.request is called on that scheduler.
                    Observable<HttpResult<List<PictureUrlBeen>>> uploadObservable = apiService.uploadPictureMap(ApiUrls4.appApiUrl+"/uploadimage",responseBodyMap);
                    HttpRequests.request(tag,uploadObservable,imageListener);
                }

                @Override
                public void handleError(Throwable e) {
                    // Wraps the failure in an error Observable, so imageListener receives it
                    // through the same HttpRequests path as a failed upload.
                    HttpRequests.request(tag,Observable.<HttpResult<List<PictureUrlBeen>>>error(e),imageListener);
                }
            });
        }
        return null;
    }
    /**
     * Same two-pass shrink as CarPublishAppraiseModel.getimage. A bounds-only decode reads the
     * size, and inSampleSize is chosen against a 480 px width or an 800 px height. The sampled
     * bitmap then goes through compressImage and is saved under the app's external Caches/pic
     * directory. Returns null when external storage is unavailable or the file cannot be written.
     */
    public File getimage(String srcPath, Context context) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800;
        float ww = 480;
        int be = 1;
        // Example: 1920x1080 gives 1920/480 = 4, and 3000x4000 gives 4000/800 = 5. Square images
        // are scaled by height, and images already within bounds keep 1.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w <= h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;
        // The second decode uses the chosen inSampleSize, so a 1920x1080 photo with sample size 4
        // comes back at roughly a quarter of each side, or smaller if the decoder rounds the size
        // to a power of two.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        bitmap = compressImage(bitmap);//压缩好比例大小后再进行质量压缩
        File file = context.getExternalFilesDir("Caches");
        if (file == null) return null;
        String picturePath = file.getAbsolutePath() + "/pic/";
        // The name is a random UUID followed by a random number from 0 to 9999, for example a UUID
        // string ending in 4217, which makes two uploads reusing the same file name unlikely.
        String fileName = UUID.randomUUID().toString()+(int)(Math.random()*10000);
        File newfile = saveBitmapFile(bitmap, picturePath, fileName+".jpg");
        return newfile;
    }
    /**
     * 质量压缩，将图片压缩至700K左右
     */
    public Bitmap compressImage(Bitmap bitmap) {
        // maxSize is in kilobytes. The loop is the same as in the other model but stops once the
        // encoding is at most 700 KB; floor division means 700.9 KB counts as 700.
        int maxSize = 700;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(CompressFormat.JPEG, quality, baos);
        // Example: a bitmap that encodes to 1.5 MB at quality 100 is re-encoded at 100, then 90,
        // 80 and so on, until a pass comes in at 700 KB or under or the pass at quality 0 ends the
        // loop.
        while ((baos.toByteArray().length /1024) > maxSize) {
            baos.reset();
            bitmap.compress(CompressFormat.JPEG, quality, baos);
            if (quality >= 10) {
                quality -= 10;
            } else {
                break;
            }
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(bais, null, null);
        return bitmap;
    }
    /**
     * 保存bitmap图片到指定路径下
     */
    public File saveBitmapFile(Bitmap bitmap, String picturePath, String fileName) {
        // Creates the directory if it is missing. A write failure is logged and null is
        // returned.
        File file = new File(picturePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(picturePath, fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Posts a JSON object to addTopicApplyUrl. Some keys differ from the parameter names:
     * conRegular goes under content, videoList under videoId and shareTitle under title. Gson
     * writes tagInfoList as a nested array of its beans.
     */
    public Disposable addKoBeiNew(String tag, RequestListener callback, String serialId, int trimId, int rating, String purchaseDate, String purchasePrice, String purchaseCityId, String fuelValue,String fuelUnit, String conRegular, String picList,String videoList, ArrayList<TopicInfoListBean> tagInfoList, String shareTitle){
        ObjectRequestParams params = new ObjectRequestParams();
        params.put("serialId",serialId);
        params.put("trimId",trimId);
        params.put("rating",rating);
        params.put("purchaseDate",purchaseDate);
        params.put("purchasePrice",purchasePrice);
        params.put("purchaseCityId",purchaseCityId);
        params.put("fuelUnit",fuelUnit);
        params.put("fuelValue",fuelValue);
        params.put("content",conRegular);
        params.put("picList",picList);
        params.put("tagInfoList",tagInfoList);
        params.put("videoId",videoList);
        params.put("title",shareTitle);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params.getValues()));
        return HttpRequests.request(tag,apiService.addKobei(ApiUrls4.addTopicApplyUrl,body),callback);
    }

    /**
     * Adds a follow-up to an existing topic as JSON to addToTopicUrl. It sends only topicId,
     * content, pictures and tags, and the video goes under addVideoId rather than videoId.
     */
    public Disposable addToTopicKoBeiNew(String tag, RequestListener callback, long topicId, String conRegular, String picList, String videoList, ArrayList<TopicInfoListBean> tagInfoList){
        ObjectRequestParams params = new ObjectRequestParams();
        params.put("topicId",topicId);
        params.put("content",conRegular);
        params.put("picList",picList);
        params.put("addVideoId",videoList);
        params.put("tagInfoList",tagInfoList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params.getValues()));
        return HttpRequests.request(tag,apiService.submitKobeiBody(ApiUrls4.addToTopicUrl,body),callback);
    }

    /**
     * Resubmits an edited topic to resaveTopicApplyUrl through the same addKobei call used for
     * creation. The body carries the creation fields plus topicId and guid.
     */
    public Disposable editKoBeiNew(String tag, RequestListener callback, long topicId, int rating, String purchaseDate, String purchasePrice, String purchaseCityId, String fuelValue, String fuelUnit, String conRegular, String guid, String serialId, int trimId, String picList,String videoList, ArrayList<TopicInfoListBean> tagInfoList, String shareTitle){
        ObjectRequestParams params = new ObjectRequestParams();
        params.put("topicId",topicId);
        params.put("rating",rating);
        params.put("purchaseDate",purchaseDate);
        params.put("purchasePrice",purchasePrice);
        params.put("purchaseCityId",purchaseCityId);
        params.put("fuelUnit",fuelUnit);
        params.put("fuelValue",fuelValue);
        params.put("content",conRegular);
        params.put("picList",picList);
        params.put("guid",guid);
        params.put("serialId",serialId);
        params.put("trimId",trimId);
        params.put("tagInfoList",tagInfoList);
        params.put("videoId",videoList);
        params.put("title",shareTitle);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params.getValues()));
        return HttpRequests.request(tag,apiService.addKobei(ApiUrls4.resaveTopicApplyUrl,body),callback);
    }

    /**
     * Edits a follow-up: the parent topicId and addTopicId are both sent to identify it, and the
     * video goes under addVideoId as in addToTopicKoBeiNew.
     */
    public Disposable editAddTopicKoBeiNew(String tag, RequestListener callback, long topicId, long addTopicId, String conRegular, String picList, ArrayList<TopicInfoListBean> tagInfoList, String videoId, String guid){
        ObjectRequestParams params = new ObjectRequestParams();
        params.put("topicId",topicId);
        params.put("addTopicId",addTopicId);
        params.put("content",conRegular);
        params.put("picList",picList);
        params.put("tagInfoList",tagInfoList);
        params.put("guid",guid);
        params.put("addVideoId",videoId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params.getValues()));
        return HttpRequests.request(tag,apiService.sendKobeiBody(ApiUrls4.resaveAddTopicUrl,body),callback);
    }

    /**
     * Fetches one follow-up by addTopicId, sent as a value map rather than a JSON body.
     */
    public Disposable getAddTopicsByIds(String tag, RequestListener callback, long addTopicId) {
        RequestParams2 params = new RequestParams2();
        params.put("addTopicId",addTopicId);
        return HttpRequests.request(tag,apiService.getConditionSet(ApiUrls4.addTopicsByIdsUrl,params.getValues()),callback);
    }

    /**
     * Sends serialId and carId, both passed as strings, to pubCheckNewUrl.
     */
    public Disposable pubCheck(String tag, RequestListener callback, String serialId, String carId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId",serialId);
        params.put("carId",carId);
        return HttpRequests.request(tag,apiService.submitPubCheck(ApiUrls4.pubCheckNewUrl,params.getValues()),callback);
    }

    /**
     * Sends an empty RequestParams2 map.
     */
    public Disposable getTagsList(String tag, RequestListener callback) {
        RequestParams2 params = new RequestParams2();
        return HttpRequests.request(tag,apiService.loadTagList(ApiUrls4.tagsListUrl,params.getValues()),callback);
    }

    /**
     * Requests the text resources of the fixed group dianping, with the app version under AppVer.
     */
    public Disposable getContentResource(String tag, RequestListener callback) {
        RequestParams2 params = new RequestParams2();
        params.put("groupname","dianping");
        params.put("AppVer", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.request(tag,apiService.loadKobeiText(ApiUrls4.resourceByGroupUrl,params.getValues()),callback);
    }
    /**
     * Loads one topic by topicId from topicsByIdsUrl.
     */
    public Disposable getTopicDetail(String tag, RequestListener callback, long topicid) {
        RequestParams2 params = new RequestParams2();
        params.put("topicId",topicid);
        return HttpRequests.request(tag,apiService.loadConditions(ApiUrls4.topicsByIdsUrl,params.getValues()),callback);
    }

    /**
     * Sends trimId, purchase price and fuel figures to validatedPriceFuelUrl; fuelVal goes under
     * the fuelValue key.
     */
    public Disposable nextPublish(String tag, RequestListener callback, int trimId, String purchasePrice, String fuelUnit, String fuelVal) {
        RequestParams2 params = new RequestParams2();
        params.put("trimId",trimId);
        params.put("purchasePrice",purchasePrice);
        params.put("fuelUnit",fuelUnit);
        params.put("fuelValue",fuelVal);
        return HttpRequests.request(tag,apiService.saveFields(ApiUrls4.validatedPriceFuelUrl,params.getValues()),callback);
    }
}
