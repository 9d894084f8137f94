// Stand-in for the RongCloud push SDK (not served): what a message's notification shows.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.push.RongPushClient;

/**
 * Carries a notification's fields through a Parcel, written and read in the same order; a null
 * conversation type travels as -1 and comes back null, while an unknown non-negative number comes
 * back as PRIVATE.
 */
public class PushNotificationMessage implements Parcelable {
    private String pushContent;
    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String targetUserName;
    private String objectName;
    private String pushFlag;

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(RongPushClient.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushContent);
        dest.writeInt(conversationType == null ? -1 : conversationType.getValue());
        dest.writeString(targetId);
        dest.writeString(targetUserName);
        dest.writeString(objectName);
        dest.writeString(pushFlag);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            PushNotificationMessage message = new PushNotificationMessage();
            message.pushContent = in.readString();
            int type = in.readInt();
            message.conversationType = type < 0 ? null : RongPushClient.ConversationType.setValue(type);
            message.targetId = in.readString();
            message.targetUserName = in.readString();
            message.objectName = in.readString();
            message.pushFlag = in.readString();
            return message;
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
