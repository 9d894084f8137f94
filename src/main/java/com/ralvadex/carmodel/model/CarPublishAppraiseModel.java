/*
 * Shrinks picked photos and uploads them, and asks the server for a user's publish state for a
 * car. uploadImages runs each picked path through getimage. getimage downsamples the image by a
 * sample size, passes the bitmap to compressImage to lower its JPEG quality, and writes it out
 * with saveBitmapFile. The resulting files become the parts of one multipart upload request. Each
 * request goes through HttpRequests.request with a caller tag and listener. In uploadImages, the
 * decoding, compression and file writes all run on the calling thread.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CarPublishAppraiseModel extends BaseCarModel<CarModelApi> {

    /**
     * Runs the base class setup before any request method reads the inherited apiService;
     * setService below names the API interface type the base class is given.
     */
    public CarPublishAppraiseModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public void addKoBei(String tag, RequestListener callback,int serialId, int carId,String sumMile,String conRegular){
    }
    public void editKoBei(String tag, RequestListener callback, int topicId, int rating, int koBeiType, int serialId, String title, String content){
    }
    /**
     * Returns null and sends nothing when localMedia is null or empty. Otherwise each path is
     * shrunk to a temporary JPEG, and paths that getimage returns null for are skipped. If every
     * path is skipped, the upload is still sent with an empty map. The LinkedHashMap keeps the
     * parts in the order the media were picked.
     */
    public Disposable uploadImages(Context mContext, String tag, RequestListener imageListener, List<LocalMedia> localMedia){
        Map<String,RequestBody> responseBodyMap = new LinkedHashMap<>();
        if(!CollectionUtils.isEmpty(localMedia)){
            for (int i = 0;i<localMedia.size();i++) {
                LocalMedia media = localMedia.get(i);
                String path = media.getPath();
                File tempFile = getimage(path, mContext);
                if (tempFile != null) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);
                    // The key carries quote and filename text, so that once written into the
                    // part's Content-Disposition header it reads as a part named files carrying
                    // the temp file's own name.
                    responseBodyMap.put("files\";filename=\""+tempFile.getName(),RequestBody.create(MediaType.parse("image/*"),tempFile));
                }
            }
            Observable<HttpResult<List<PictureUrlBeen>>> uploadObservable = apiService.uploadPictureMap(ApiUrls4.appApiUrl+"/uploadimage",responseBodyMap);
            return HttpRequests.request(tag,uploadObservable,imageListener);
        }
        return null;
    }
    /**
     * Downsamples the image at srcPath to roughly 480 px wide (landscape) or 800 px tall
     * (portrait), recompresses it, and saves it as a JPEG under the app's external Caches/pic
     * directory. Returns null when the image cannot be decoded or saved, or external storage is
     * unavailable.
     */
    public File getimage(String srcPath, Context context) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and allocates no pixels, so the
        // sample size can be chosen before the full image is loaded.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);
        // Must be turned off again, or the second decode would also return no bitmap.
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800;
        float ww = 480;
        int be = 1;
        // Example: 1920x1080 gives 1920/480 = 4, and 3000x4000 gives 4000/800 = 5. Square images
        // are scaled by height, and images already within bounds keep 1. The decoder may round the
        // sample size down to a power of two.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w <= h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        if (bitmap == null) return null;
        bitmap = compressImage(bitmap);//压缩好比例大小后再进行质量压缩
        File file = context.getExternalFilesDir("Caches");
        if (file == null) return null;
        String picturePath = file.getAbsolutePath() + "/pic/";
        File newfile = saveBitmapFile(bitmap, picturePath, SystemClock.currentThreadTimeMillis() + ".jpg");
        return newfile;
    }
    /**
     * 质量压缩，将图片压缩至100K左右
     */
    public Bitmap compressImage(Bitmap bitmap) {
        // maxSize is in kilobytes. The loop divides the encoded byte count by 1024 and rounds
        // down, so 100.9 KB counts as 100 and ends the loop.
        int maxSize = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // Each pass re-encodes from the original bitmap, not from the previous output. The first
        // pass repeats quality 100, then steps to 90, 80 and on down to 0; after the pass at 0 the
        // loop breaks even if the result is still over the limit. Example: with 250 KB at 100, 140
        // KB at 90 and 95 KB at 80, the loop ends after the pass at 80.
        while ((baos.toByteArray().length / 1024) > maxSize) {
            baos.reset();
            bitmap.compress(CompressFormat.JPEG, quality, baos);
            if (quality >= 10) {
                quality -= 10;
            } else {
                break;
            }
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        // The returned bitmap is decoded from the chosen bytes, so it carries that quality's JPEG
        // detail. saveBitmapFile encodes it again at quality 100, so the saved file's size can
        // differ from the size measured here.
        bitmap = BitmapFactory.decodeStream(bais, null, null);
        return bitmap;
    }
    /**
     * 保存bitmap图片到指定路径下
     */
    public File saveBitmapFile(Bitmap bitmap, String picturePath, String fileName) {
        // Creates the directory if it is missing. A write failure is logged and null is returned.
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
     * Sends carId under the serialId key together with the app version name, and the server's
     * answer goes to imageListener.
     */
    public Disposable topicGetByCar(String tag, RequestListener imageListener, int carId) {

        RequestParams2 params = new RequestParams2();
        params.put("serialId",carId);
        params.put("ver", DeviceInfo.getInstance().getVersionName());

        return HttpRequests.request(tag,apiService.loadConditionListByConditionid(ApiUrls4.appApiUrl+"/CheckUserPublishState",params.getValues()),imageListener);
    }
}
