/*
 * Keeps one locally stored chat user per target_id in the chat_user table, behind a lazily created
 * singleton. Both public methods are synchronized on that single instance and call openDatabase
 * first, so they can be called in any order.
 */
package presenter2;

import android.database.Cursor;

import com.ralvadex.rongyun.db.model.ChatUserModel;

/**
 * 聊天用户的本地存储
 */
public class ChatUserStore extends BaseDao2 {
    private ChatUserStore() {
        openDatabase();
    }

    public static ChatUserStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns at once on null. Otherwise the delete-then-insert pair makes the save a replace
     * keyed on target_id, and the two steps share one transaction that is marked successful only
     * if neither throws. Errors are printed, not rethrown.
     */
    public synchronized void saveChatUser(ChatUserModel user) {
        if (user == null) {
            return;
        }
        openDatabase();
        database.beginTransaction();
        try {
            String whereClause = "target_id" + "=?";
            database.delete("chat_user", whereClause, new String[]{String.valueOf(user.targetId)});
            database.insert("chat_user", user.getContentValues());
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns null when no row matches or building the model throws. Only the first matching row
     * is read, and the cursor is closed on every path where it is non-null. A null targetId is
     * sent as the text "null".
     */
    public synchronized ChatUserModel getChatUser(String targetId) {
        openDatabase();
        ChatUserModel user = null;
        String whereClause = "target_id" + "=?";
        Cursor cursor = database.query("chat_user", null, whereClause, new String[]{String.valueOf(targetId)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                user = new ChatUserModel(cursor);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return user;
    }

    private static class SingletonHolder {
        public static final ChatUserStore INSTANCE = new ChatUserStore();
    }
}
