/*
 * Pairs a publish screen's presenter actions with the view callbacks that answer them, each keyed
 * by a tag string. Image uploads come back as a PictureUrlBeen through onImageUploaded, or fail
 * through onUploadError. Both publish actions, standalone or against an existing reviewId, answer
 * through onPublishSuccess or onPublishError.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public interface KobeiPublishContract {


    /**
     * Prices, fuel, dates and the city id are passed as Strings; only serialId, wantDriveId and
     * topicType are ints, and reviewId is a long.
     */
    interface PresenterActions extends ListCallbacks.Step {
        // 上传图片
        void uploadImages(String tag, Context context, List<LocalMedia> selectList);

        //提交口碑
        void publishKobei(String tag, String serialName, int wantDriveId, String wantDriveTime, String dealTime, String dealCityId,
                          String purchaseToll, String purchaseFuel, String reviewText, String images,
                          ArrayList<TopicInfoListBean> tagInfoList, int serialId, String videoDetailId);

        //提交口碑到tag
        void publishKobeiToTopic(String tag, long reviewId, int topicType, String dealTime,
                                 String dealCityId, String purchaseToll, String purchaseFuel, String reviewText,
                                 String images, String relatePage, String carId, String pyFuelConsumeId,
                                 ArrayList<TopicInfoListBean> tagInfoList, int serialId, String videoDetailId);
    }

    interface ViewCallback  extends ListCallbacks.Toggleable<PresenterActions>{
        void onImageUploaded(String tag, PictureUrlBeen data);
        void onUploadError(String tag, Throwable t);
        void onPublishSuccess(String tag, AddKobeiBeen data);
        void onPublishError(String tag, Throwable t);
    }
}
