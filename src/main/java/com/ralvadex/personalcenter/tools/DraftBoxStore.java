/*
 * Keeps every draft as one JSON array under a single key: each call reads the whole list, changes
 * it in memory and writes all of it back with commit. Insert and update put the draft at index 0,
 * which keeps the list newest first and lets queryRecent return its first match. The public
 * methods are synchronized on the class, so within this process two writers cannot read the same
 * list and overwrite each other's change.
 */
package com.ralvadex.personalcenter.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvadex.libcommon.tools.BundleBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The draft box: the unfinished posts that the other modules save (by type: "VIDEO", ...), kept on
 * this device, newest first.
 */
public class DraftBoxStore {
    private static final String KEY_DRAFTS = "personal_draft_box";

    public static class Draft {
        public long id;
        public String draftBoxType;
        public String title;
        public String imageUrl;
        public String content;
        public long date;
        public int imageNum;
        public String jsonString;
    }

    public static synchronized List<Draft> getDrafts() {
        List<Draft> drafts = new Gson().fromJson(BundleBuilder.getInstance().getString(KEY_DRAFTS),
                new TypeToken<List<Draft>>() {
                }.getType());
        // When the stored text yields no list, a fresh ArrayList is returned so that callers can
        // add to it.
        return drafts == null ? new ArrayList<Draft>() : drafts;
    }

    public static synchronized long insert(String type, String title, String imageUrl, String content, Date date,
                                           int imageNum, String jsonString) {
        List<Draft> drafts = getDrafts();
        // The next id is one past the largest present, and at least 1: ids 3 and 7 give 8, while
        // deleting the top id 3 from 1, 2, 3 lets the next insert reuse 3.
        long id = 1;
        for (Draft draft : drafts) {
            id = Math.max(id, draft.id + 1);
        }
        Draft draft = new Draft();
        draft.id = id;
        fill(draft, type, title, imageUrl, content, date, imageNum, jsonString);
        drafts.add(0, draft);
        save(drafts);
        return id;
    }

    public static synchronized void update(long id, String type, String title, String imageUrl, String content, Date date,
                                           int imageNum, String jsonString) {
        List<Draft> drafts = getDrafts();
        // An unknown id changes nothing and writes nothing.
        for (int i = 0; i < drafts.size(); i++) {
            if (drafts.get(i).id == id) {
                Draft draft = drafts.remove(i);
                fill(draft, type, title, imageUrl, content, date, imageNum, jsonString);
                drafts.add(0, draft);
                save(drafts);
                return;
            }
        }
    }

    public static synchronized void delete(long id) {
        List<Draft> drafts = getDrafts();
        for (int i = 0; i < drafts.size(); i++) {
            if (drafts.get(i).id == id) {
                drafts.remove(i);
                save(drafts);
                return;
            }
        }
    }

    /**
     * The saved content (jsonString) of the newest draft of this type, or null.
     */
    public static synchronized String queryRecent(String type) {
        for (Draft draft : getDrafts()) {
            // A null type matches nothing, so the method returns null.
            if (type != null && type.equals(draft.draftBoxType)) {
                return draft.jsonString;
            }
        }
        return null;
    }

    private static void fill(Draft draft, String type, String title, String imageUrl, String content, Date date,
                             int imageNum, String jsonString) {
        draft.draftBoxType = type;
        draft.title = title;
        draft.imageUrl = imageUrl;
        draft.content = content;
        // A null date stamps the draft with the current time in milliseconds.
        draft.date = date == null ? System.currentTimeMillis() : date.getTime();
        draft.imageNum = imageNum;
        draft.jsonString = jsonString;
    }

    private static void save(List<Draft> drafts) {
        BundleBuilder.getInstance().putString(KEY_DRAFTS, new Gson().toJson(drafts));
        BundleBuilder.getInstance().commit();
    }
}
