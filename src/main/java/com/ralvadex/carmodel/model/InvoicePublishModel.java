/*
 * Sends invoice and tax-insurance requests through the inherited CarModelApi service and uploads
 * an invoice photo. The upload runs in order: getimage decodes the photo downsampled,
 * compressImage shrinks its JPEG bytes, saveBitmapFile writes the result under the app's external
 * files directory, and the file is posted with signed form fields as a multipart map. Results and
 * errors reach the caller's CarModelView through HttpRequests.request, keyed by the tag.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.CarModelView;
import presenter2.ResultObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.DigestUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InvoicePublishModel extends BaseCarModel<CarModelApi> {

    public InvoicePublishModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable saveInvoice(String tag, RequestParams2 params, CarModelView view) {
        return HttpRequests.request(tag, apiService.submitSaveInvoce(ApiUrls4.saveInvoiceOcrUrl, params.getValues()), view);
    }

    /**
     * Starts the compress-then-upload chain and returns null at once, so the outcome arrives only
     * through view and the caller gets no Disposable to cancel. With a null picture nothing is
     * sent.
     */
    @SuppressLint("CheckResult")
    public Disposable uploadImages(Context context, final String tag, final int type, String path, final CarModelView view, LocalMedia picture) {
        // One timestamp feeds both the signature and the t field, so the two match.
        final long timestamp = System.currentTimeMillis();
        String cid = "100";
        String uid = String.valueOf(UserInfoProvider.getUserLevel());
        String ver = DeviceInfo.getInstance().getVersionName();
        // request signature over the form fields, followed by the caller's suffix
        String sign = DigestUtils.digest("cid=" + cid + ";uid=" + uid + ";ver=" + ver + ";t=" + timestamp + ";" + path);
        final Map<String, RequestBody> params = new LinkedHashMap<>();
        if (picture != null) {
            final String photoPath = picture.getPath();
            // compress the picture first, then upload it as a multipart form
            Observable.create(new ObservableOnSubscribe<File[]>() {
                @Override
                public void subscribe(ObservableEmitter<File[]> e) throws Exception {
                    // No subscribeOn is set, so decoding and compression run on the subscribing
                    // thread; only the result handling moves to the MainScheduler scheduler.
                    File f = getimage(photoPath, context);
                    // getimage may return null and onNext rejects null, so the file is wrapped in
                    // a one-element array.
                    e.onNext(new File[]{f});
                    e.onComplete();
                }
            }).observeOn(MainScheduler.getScheduler()).subscribe(new ResultObserver<File[]>() {
                @Override
                public void handleSuccess(File[] files) {
                    File file = files[0];
                    // When getimage returned null no fields are added, yet the upload below is
                    // still made with the empty map.
                    if (file != null) {
                        // The key carries a filename attribute after the part name, e.g.
                        // file";filename="123.jpg, so the part header names the file.
                        params.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        params.put("type", convertToRequestBody("" + type));
                        params.put("cid", convertToRequestBody("100"));
                        params.put("uid", convertToRequestBody("" + UserInfoProvider.getUserLevel()));
                        params.put("ver", convertToRequestBody(DeviceInfo.getInstance().getVersionName()));
                        params.put("t", convertToRequestBody("" + timestamp));
                        params.put("sign", convertToRequestBody(sign));
                    }
                    Observable<HttpResult<PictureUrlBeen>> observable = apiService.uploadPicture(ApiUrls4.carInvoiceOcrUrl, params);
                    HttpRequests.request(tag, observable, view);
                }

                @Override
                public void handleError(Throwable e) {
                    // Wraps the failure in an error Observable so the view gets it by the same
                    // HttpRequests path as a failed request.
                    HttpRequests.request(tag, Observable.<HttpResult<PictureUrlBeen>>error(e), view);
                }
            });
        }
        return null;
    }

    private RequestBody convertToRequestBody(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }

    /**
     * Reads the size first without allocating pixels, then decodes downsampled towards 480x800.
     * Example: 4000x3000 gives 4000/480 = 8, so 500x375. 3000x4000 gives 4000/800 = 5, which the
     * decoder rounds down to 4, so 750x1000. Square images are scaled by height.
     */
    public File getimage(String photoPath, Context context) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels; the flag is
        // cleared before the real decode, which would otherwise return no bitmap.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w <= h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, newOpts);
        bitmap = compressImage(bitmap);
        // Without an external files directory the method returns null and no file is written.
        File external = context.getExternalFilesDir("Caches");
        if (external == null) {
            return null;
        }
        // The file lands in Caches/pic under the external files directory, named from
        // SystemClock.currentThreadTimeMillis, the calling thread's CPU time in milliseconds.
        return saveBitmapFile(bitmap, external.getAbsolutePath() + "/pic/", SystemClock.currentThreadTimeMillis() + ".jpg");
    }

    /**
     * Lowers JPEG quality in steps of 10 while the bytes exceed 700 KB by integer division, i.e.
     * 717824 bytes or more, ending after a quality-0 pass at the latest, then decodes those bytes
     * into a new Bitmap. The first loop pass repeats quality 100. Example: if 100 gives 900 KB and
     * 90 gives 650 KB, the passes use 100, 100, then 90, and the result comes from the 90 bytes.
     */
    public Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > 700) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if (options >= 10) {
                options -= 10;
            } else {
                break;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);
        return newBitmap;
    }

    /**
     * Creates the directory if needed and writes a quality-100 JPEG; IOExceptions are only
     * printed, so the File is returned whether or not writing succeeded.
     */
    public File saveBitmapFile(Bitmap bitmap, String path, String fileName) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(path, fileName);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    public Disposable getTaxInsurance(String carSerialId, RequestParams2 params, CarModelView callback) {
        Disposable disposable = HttpRequests.request(carSerialId, apiService.loadInsurance(ApiUrls4.taxInsuranceUrl, params.getValues()), callback);
        return disposable;
    }
}
