/*
 * Caches one GroupChatIntroModel per group id in group_chat_intro through the shared DbManager.
 * The lazily created singleton serialises saves and lookups on itself. Each method reopens the
 * database first in case it was closed.
 */
package presenter2;

import android.database.Cursor;

import com.ralvadex.rongyun.db.model.GroupChatIntroModel;

public class GroupChatIntroDao extends BaseDao2 {

    private static class Holder {
        public static final GroupChatIntroDao INSTANCE = new GroupChatIntroDao();
    }

    private GroupChatIntroDao() {
        openDatabase();
    }

    public static GroupChatIntroDao getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Delete-then-insert inside one transaction acts as an upsert on group_id. DbManager.delete
     * and insert swallow their own errors. Only exceptions raised elsewhere in the block, such as
     * from getContentValues, skip setTransactionSuccessful and roll back.
     */
    public synchronized void saveIntro(GroupChatIntroModel model) {
        if (model == null) {
            return;
        }
        openDatabase();
        database.beginTransaction();
        try {
            String cause = "group_id=?";
            database.delete("group_chat_intro", cause, new String[]{String.valueOf(model.groupId)});
            database.insert("group_chat_intro", model.getContentValues());
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the model built from the first matching row, or null when nothing matches or the
     * query gave a null cursor.
     */
    public synchronized GroupChatIntroModel findIntro(String groupId) {
        openDatabase();
        GroupChatIntroModel model = null;
        String cause = "group_id=?";
        Cursor cursor = database.query("group_chat_intro", null, cause, new String[]{String.valueOf(groupId)}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    model = new GroupChatIntroModel(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return model;
    }
}
