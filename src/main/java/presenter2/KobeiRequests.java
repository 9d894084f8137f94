/*
 * Builds kobei network calls as RxJava Observables over a single ReviewApi service; nothing here
 * subscribes. Most methods fill a String-keyed map of fields and pass it with a URL from
 * ReviewUrls. The publish, reply and report calls instead serialize the map to a JSON body with
 * Gson. compressAndSaveImage turns an image path into a down-sampled JPEG file, and uploadPicture
 * sends a File as a multipart part.
 */
package presenter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.AppraiseModelSortBean;
import com.ralvadex.interaction_evaluation.bean.CarScoreBean;
import com.ralvadex.interaction_evaluation.bean.CarSdConcernBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.DealerPriceBean;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.KobeiText;
import com.ralvadex.interaction_evaluation.bean.MyKobeiListBean;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.PubCheckBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.bean.TagListBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.bean.VideoData;
import com.ralvadex.interaction_evaluation.utils.LoginRouter;
import com.ralvadex.libcommon.commentsystem.util.UrlParams;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 口碑相关的网络请求
 */

public class KobeiRequests {
    /**
     * Created once per instance from HttpRequests.createService and used by every request method.
     */
    private ReviewApi service;

    public KobeiRequests() {
        service = HttpRequests.createService(ReviewApi.class);
    }

    public Observable<HttpResult<KobeiText>> fetchKobeiText() {
        Map<String, Object> map = new HashMap<>();
        // groupname is fixed, and AppVer carries the installed app's version name from DeviceInfo.
        map.put("groupname", "dianping");
        map.put("AppVer", DeviceInfo.getInstance().getVersionName());
        return service.getKobeiText(ReviewUrls.resourceByGroupUrl, map);
    }

    public Observable<HttpResult<RatingResultBeen>> fetchRating(String openId) {
        return service.getCarRating(ReviewUrls.carRatingUrl, openId);
    }

    public Observable<HttpResult<CarScoreBean>> fetchCarScore(String serialId) {
        return service.getCarScore(ReviewUrls.serialRatingSortUrl, serialId);
    }


    public Observable<HttpResult<?>> fetchKobeiListWithMine(String serialId, int sortTag, int sortName, int currentPage, int pageSize, int saleCityId, String mineId) {
        // Both requests run merged, so subscribers receive a KobeiListBean result and a
        // MyKobeiListBean result in whatever order they arrive, hence the wildcard type. Each side
        // is moved to the main thread before merging, and an error from either side ends the
        // merged stream.
        return Observable.merge(fetchKobeiList(serialId, sortTag, sortName, currentPage, pageSize, saleCityId).observeOn(MainScheduler.mainThread()), fetchMyKobeiList(serialId, mineId).observeOn(MainScheduler.mainThread()));
    }

    /**
     * 车系口碑标签列表
     */
    public Observable<HttpResult<KobeiListBean>> fetchKobeiList(String serialId, int sortTag, int sortName, int currentPage, int pageSize, int saleCityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("serialId", serialId);
        map.put("tagId", sortTag);
        map.put("cTagId", sortName);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        // saleCityId is sent under the trimId key, while cityId is read from LocationHelper.
        map.put("trimId", saleCityId);
        // parseInt runs when this method is called, before any subscription, so a city id that is
        // null or not a decimal integer throws NumberFormatException here.
        map.put("cityId", Integer.parseInt(LocationHelper.getCityId()));
        return service.postKobeiList(ReviewUrls.reviewListUrl, map);
    }

    /**
     * 用户发表的口碑
     */
    public Observable<HttpResult<MyKobeiListBean>> fetchMyKobeiList(String serialId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("serialId", serialId);
        map.put("userId", userId);
        return service.postMyKobeiList(ReviewUrls.userReviewsUrl, map);
    }

    /**
     * 口碑足迹
     */
    public Observable<HttpResult<KobeiListBean>> fetchKobeiPage(int currentPage, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        return service.getKobeiList(ReviewUrls.reviewFootprintUrl, map);
    }


    /**
     * 过滤条件
     */
    public Observable<HttpResult<ConditionBeen>> fetchConditions(long topicId) {
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        return service.getConditionList(ReviewUrls.topicsByIdsUrl, map);
    }

    /**
     * 口碑点击赞同
     */
    public Observable<HttpResult<String>> supportTopic(long reviewId, int type) {
        Map<String, Object> map = new HashMap<>();
        // The id argument is sent under the topicId key.
        map.put("topicId", reviewId);
        map.put("supportType", type);
        return service.postReviewAction(ReviewUrls.updatePraiseStatusUrl, map);
    }

    /**
     * 专栏关注
     */
    public Observable<HttpResult<CarSdConcernBean>> fetchFriendConcern(int carSdId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("friendId", carSdId);
        return service.postCarSdConcern(ReviewUrls.addAttentionUrl, map);
    }

    /**
     * reviewId is sent as currentTopicId.
     */
    public Observable<HttpResult<KobeiListBean>> fetchTopicKobeiList(String reviewId, String serialId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serialId", serialId);
        map.put("currentTopicId", reviewId);
        return service.getKobeiPage(ReviewUrls.picTopicBySerialIdUrl, map);
    }

    public Observable<HttpResult<SerialPriceInfoBean>> fetchSerialPrice(String serialId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serialId", serialId);
        // Here the city id goes as the raw String from LocationHelper, without the parse done in
        // fetchKobeiList.
        map.put("cityId", LocationHelper.getCityId());
        return service.getSerialPriceInfo(ReviewUrls.serialPriceInfoUrl, map);
    }


    public Observable<HttpResult<AppraiseModelSortBean>> fetchAppraiseModels(int serialId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serialId", serialId);
        return service.getAppraiseModelSort(ReviewUrls.carYearListUrl, map);
    }

    /**
     * 提交真实车价和燃油
     */
    public Observable<HttpResult<String>> updateFuelInfo(int trimId, String purchasePrice, String fuelUnit, String fuelValue) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trimId", trimId);
        map.put("purchasePrice", purchasePrice);
        map.put("fuelUnit", fuelUnit);
        map.put("fuelValue", fuelValue);
        return service.submitForm(ReviewUrls.validatedPriceFuelUrl, map);
    }


    /**
     * 标签列表
     */
    public Observable<HttpResult<TagListBean>> fetchTagList() {
        HashMap<String, Object> map = new HashMap<>();
        // An empty map is sent, so the tag list request takes no parameters.
        return service.getTagList(ReviewUrls.tagsListUrl, map);
    }


    public Observable<HttpResult<ConditionBeen>> fetchAddTopicConditions(long addTopicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("addTopicId", addTopicId);
        return service.getConditions(ReviewUrls.addTopicsByIdsUrl, map);
    }

    public Observable<HttpResult<PictureUrlBeen>> uploadPicture(File file) {
        Map<String, RequestBody> requestBodyMap = new LinkedHashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        requestBodyMap.put("file\";filename=\"" + file.getName(), requestBody);
        return service.uploadPictures(ReviewUrls.uploadImageUrl, requestBodyMap);
    }

    /**
     * Decodes the image down-sampled, shrinks its JPEG encoding to about 1 MB, and writes it under
     * the external "Caches/pic/" directory. Returns null when that directory is unavailable or
     * the file cannot be written.
     */
    public File compressAndSaveImage(String imagePath, Context context) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // This first decode only measures: with inJustDecodeBounds set it fills outWidth and
        // outHeight and returns no bitmap, so a null result here is expected.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
        opts.inJustDecodeBounds = false;
        // The sample size from the measured bounds applies to the second, real decode; for a 3000
        // by 4000 photo calculateSampleSize returns 2, so the bitmap is decoded at 1500 by 2000.
        opts.inSampleSize = calculateSampleSize(opts.outWidth, opts.outHeight);
        bitmap = compressBitmap(BitmapFactory.decodeFile(imagePath, opts));
        // The directory check comes after decoding and compressing, so that work is done even when
        // null is returned.
        File externalFilesDir = context.getExternalFilesDir("Caches");
        if (externalFilesDir == null) {
            return null;
        }
        // The name joins a random UUID with a random number from 0 to 9999, making a clash with an
        // existing file in pic/ unlikely.
        String file = UUID.randomUUID().toString() + (int) (Math.random() * 10000);
        return saveBitmap(bitmap, externalFilesDir.getAbsolutePath() + "/pic/", file + ".jpg");
    }

    /**
     * Chooses the decode sample size from the image's aspect ratio and longer side, after rounding
     * odd sides up to even, so 1081 becomes 1082.
     */
    private int calculateSampleSize(int width, int height) {
        if (width % 2 == 1) {
            width++;
        }
        if (height % 2 == 1) {
            height++;
        }
        int maxLen = Math.max(width, height);
        int minLen = Math.min(width, height);
        float sizeRatio = minLen * 1.0f / maxLen;
        int ratio;
        // Near-square images, whose short side is above 0.5625 of the long side, are sampled by
        // their long side: 1200 by 1600 gives ratio 0.75 and maxLen 1600, so 1; 3000 by 4000 gives
        // 2; 6000 by 8000 gives 4.
        if (sizeRatio <= 1 && sizeRatio > 0.5625) {
            if (maxLen < 1664) {
                ratio = 1;
            } else if (maxLen >= 1664 && maxLen < 4990) {
                ratio = 2;
            } else if (maxLen > 4990 && maxLen < 10240) {
                ratio = 4;
            } else {
                // Beyond the listed ranges the long side is divided by 1280 and floored, with a
                // minimum of 1: 12800 gives 10.
                ratio = maxLen / 1280 == 0 ? 1 : maxLen / 1280;//图片过大，可调整缩放比例
            }
        } else if (sizeRatio <= 0.5625 && sizeRatio > 0.5) {
            //图片过大，可调整缩放比例
            ratio = maxLen / 1280 == 0 ? 1 : maxLen / 1280;

        } else {
            // Long, thin images divide the long side by 1280 over the ratio and round up: 1000 by
            // 3000 gives ratio 0.333 and 3000 over about 3840, so 1; 2000 by 9000 gives ratio
            // 0.222 and 9000 over 5760, so 2.
            ratio = (int) Math.ceil((double) maxLen / (1280.0 / (double) sizeRatio));
        }
        return ratio;
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering quality while the output exceeds 1024 KB, then
     * decodes the last bytes back into a new Bitmap.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        // Sizes use whole kilobytes, so up to 1,049,599 bytes counts as 1024 KB and passes. The
        // first pass repeats quality 100 before stepping down by 10, and after the pass at quality
        // 0 the loop breaks, so at most twelve encodings run.
        while (byteArrayOutputStream.toByteArray().length / 1024 > 1024) {  //循环判断如果压缩后图片是否大于1024kb,大于继续压缩
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            if (quality >= 10) {
                quality -= 10;
            } else {
                break;
            }
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        return BitmapFactory.decodeStream(byteArrayInputStream, null, null);
    }


    /**
     * Writes the bitmap as a quality-100 JPEG to bitName under path, creating the folder first.
     */
    private File saveBitmap(Bitmap bitmap, String path, String bitName) {
        File fileFolder = new File(path);
        if (!fileFolder.exists()) {   // 如果目录不存在，则创建一个目录
            // The mkdirs result is not checked. If the folder cannot be made, opening the stream
            // throws FileNotFoundException, which is an IOException, so null is returned.
            fileFolder.mkdirs();
        }
        File file = new File(path, bitName);
        // An IOException is printed and null is returned; the stream is always closed.
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }


    /**
     * 专栏举报
     */
    public Observable<HttpResult<String>> reportTopic(TopicInfo bean, int reportType) {
        Map<String, Object> map = new HashMap<>();
        // bean must be non-null, since its topicId, content, serialId and guid are read directly;
        // userId comes from LoginRouter.
        map.put("topicId", bean.topicId);
        map.put("userId", LoginRouter.getUserId());
        map.put(UrlParams.reportType, reportType);
        map.put("content", bean.content);
        map.put("serialId", bean.serialId);
        map.put("guid", bean.guid);

        // The fields are serialized to one JSON object with Gson and sent as an application/json
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));

        // Unlike the other single requests, this one is moved to the main thread here, so
        // KobeiPresenter.reportTopic, which subscribes directly, receives it on the main thread.
        return service.uploadContent(ReviewUrls.addReportUrl, body).observeOn(MainScheduler.mainThread());
    }

    /**
     * 发布前校验
     */
    public Observable<HttpResult<PubCheckBean>> checkPublish(String serialId, String openId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serialId", serialId);
        map.put("carId", openId);
        return service.checkPublish(ReviewUrls.pubCheckUrl, map);
    }


    /**
     * 新口碑投稿
     */
    public Observable<HttpResult<AddKobeiBeen>> publishKobei(String serialId,
                                                          int trimId,
                                                          int rating,
                                                          String purchaseDate,
                                                          String purchasePrice,
                                                          String purchaseCityId,
                                                          String fuelValue,
                                                          String fuelUnit,
                                                          String content,
                                                          String picList,
                                                          String videoId,
                                                          ArrayList<TopicInfoListBean> tagInfoList,
                                                          String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("serialId", serialId);
        map.put("trimId", trimId);
        map.put("rating", rating);
        map.put("purchaseDate", purchaseDate);
        map.put("purchasePrice", purchasePrice);
        map.put("purchaseCityId", purchaseCityId);
        map.put("fuelUnit", fuelUnit);
        map.put("fuelValue", fuelValue);
        map.put("content", content);
        map.put("picList", picList);
        map.put("tagInfoList", tagInfoList);
        map.put("videoId", videoId);
        map.put("title", title);
        // tagInfoList is put in as a list, so Gson writes it as a nested JSON array of
        // TopicInfoListBean objects.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        return service.addKobei(ReviewUrls.addTopicApplyUrl, body);
    }


    /**
     * 口碑 到tag
     */
    public Observable<HttpResult<AddKobeiBeen>> publishKobeiToTopic(long topicId, int rating, String purchaseDate, String purchasePrice, String purchaseCityId, String fuelValue, String fuelUnit, String content, String guid, String serialId, int trimId, String picList, String videoId, ArrayList<TopicInfoListBean> tagInfoList, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        map.put("rating", rating);
        map.put("purchaseDate", purchaseDate);
        map.put("purchasePrice", purchasePrice);
        map.put("purchaseCityId", purchaseCityId);
        map.put("fuelUnit", fuelUnit);
        map.put("fuelValue", fuelValue);
        map.put("content", content);
        map.put("picList", picList);
        map.put("guid", guid);
        map.put("serialId", serialId);
        map.put("trimId", trimId);
        map.put("tagInfoList", tagInfoList);
        map.put("videoId", videoId);
        map.put("title", title);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        // Goes to the same addToTopicUrl as publishTopicReply, but through addKobei and with the
        // full set of review fields.
        return service.addKobei(ReviewUrls.addToTopicUrl, body);
    }


    /**
     * A reply sends addVideoId rather than videoId, and goes to addToTopicUrl through
     * submitKobei.
     */
    public Observable<HttpResult<AddKobeiBeen>> publishTopicReply(long topicId, String content, String pictureUrls, String addVideoId, ArrayList<TopicInfoListBean> tagList) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        map.put("content", content);
        map.put("picList", pictureUrls);
        map.put("addVideoId", addVideoId);
        map.put("tagInfoList", tagList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        return service.submitKobei(ReviewUrls.addToTopicUrl, body);
    }

    /**
     * 追加 车主口碑
     * @param addTopicId  口碑id
     * @param content  口碑文字
     */
    public Observable<HttpResult<AddKobeiBeen>> publishAddition(long topicId, long addTopicId, String content, String pictureUrls, String guid, String addVideoId, ArrayList<TopicInfoListBean> tagList) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        map.put("addTopicId", addTopicId);
        map.put("content", content);
        map.put("picList", pictureUrls);
        map.put("tagInfoList", tagList);
        map.put("guid", guid);
        map.put("addVideoId", addVideoId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        // Posted as JSON to resaveAddTopicUrl through the service's publishKobei method, carrying
        // both topicId and addTopicId.
        return service.publishKobei(ReviewUrls.resaveAddTopicUrl, body);
    }

    /**
     * 经销商最低报价
     */
    public Observable<HttpResult<DealerPriceBean>> fetchDealerPrice(String serialName, String cityId, String serialId, String openId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityId", cityId);
        // openId is sent under the carId key, as in checkPublish.
        map.put("carId", openId);
        map.put("serialId", serialId);
        return service.getDealerPrice(ReviewUrls.dealerPriceUrl, map);
    }

    /**
     * 获取推荐视频
     */
    public Observable<HttpResult<VideoData>> fetchVideoData(String serialId, int searchType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serialId", serialId);
        map.put("searchType", searchType);
        return service.getRecommendedVideos(ReviewUrls.recommendedVideosUrl, map);
    }

}
