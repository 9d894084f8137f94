/*
 * Groups the callback interfaces for creating a group chat. GroupChatListener reports notices,
 * error codes, the created group and a count. GroupOpCallback carries the group request fields and
 * an uploaded image URL.
 */
package presenter2;

import com.ralvadex.msgcenter.model.CreateGroupChatModel;

public interface GroupChatContract {

    interface GroupChatListener {

        void onNotify(String title, String info);

        void onErrorCode(int code);

        void onGroupCreated(CreateGroupChatModel chatModel, String groupName);

        void onCountChanged(int count);

        boolean isEditable();
    }

    interface GroupOpCallback {
        void onGroupRequested(int[] id, String name, String notice,
                              String logo);

        void onUploaded(String url);
    }
}
