/*
 * Tracks, per view holder, what was recorded before and after a layout pass, so that a
 * ProcessCallback can later be told which holders appeared, disappeared, persisted or went unused.
 * The add methods create a pooled InfoRecord on demand in mLayoutHolderMap and OR a flag bit into
 * it. The pop methods clear one bit and recycle the record once neither the pre nor the post bit
 * remains. process drains the whole map in one pass, dispatching each record by its flag
 * combination and then recycling it. A separate map from a long change id to the old holder serves
 * lookups of the pre-change holder, and removeViewHolder purges a holder from both maps.
 */
package android.support.v7.widget;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pools;

class O00OoO0o {
    private static final boolean DEBUG = false;
    @VisibleForTesting
    final ArrayMap<RecyclerView.ViewHolder, InfoRecord> mLayoutHolderMap = new ArrayMap<>();
    @VisibleForTesting
    final android.support.v4.util.LongSparseArray<RecyclerView.ViewHolder> mOldChangedHolders = new android.support.v4.util.LongSparseArray<>();

    /**
     * Empties both maps without returning their records to the pool, so records dropped here are
     * left to the garbage collector rather than reused.
     */
    void clear() {
        this.mLayoutHolderMap.clear();
        this.mOldChangedHolders.clear();
    }

    /**
     * A second call for the same holder replaces preInfo and leaves the other flag bits untouched.
     */
    void addToPreLayout(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = this.mLayoutHolderMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.mLayoutHolderMap.put(holder, record);
        }

        record.preInfo = info;
        record.flags |= InfoRecord.FLAG_PRE;
    }

    /**
     * True only while a record exists with its disappeared bit (1) set; a holder never added gives
     * false.
     */
    boolean isDisappearing(RecyclerView.ViewHolder holder) {
        InfoRecord record = this.mLayoutHolderMap.get(holder);
        return record != null && (record.flags & InfoRecord.FLAG_DISAPPEARED) != 0;
    }

    @Nullable
    RecyclerView.ItemAnimator.ItemHolderInfo popFromPreLayout(RecyclerView.ViewHolder holder) {
        return this.popFromLayoutStep(holder, InfoRecord.FLAG_PRE);
    }

    @Nullable
    RecyclerView.ItemAnimator.ItemHolderInfo popFromPostLayout(RecyclerView.ViewHolder holder) {
        return this.popFromLayoutStep(holder, InfoRecord.FLAG_POST);
    }

    // Clears the given flag (4 = pre, 8 = post) and returns the matching info; the record is recycled once neither is left.
    private RecyclerView.ItemAnimator.ItemHolderInfo popFromLayoutStep(RecyclerView.ViewHolder holder, int flag) {
        int index = this.mLayoutHolderMap.indexOfKey(holder);
        // A holder with no record yields null without touching the map.
        if (index < 0) {
            return null;
        } else {
            InfoRecord record = this.mLayoutHolderMap.valueAt(index);
            // Asking for a step whose bit is not set also yields null, so popping pre twice
            // returns the info only the first time.
            if (record != null && (record.flags & flag) != 0) {
                record.flags &= ~flag;

                RecyclerView.ItemAnimator.ItemHolderInfo info;
                if (flag == InfoRecord.FLAG_PRE) {
                    info = record.preInfo;
                } else {
                    // Reached for any flag other than pre; anything but post is rejected here.
                    if (flag != InfoRecord.FLAG_POST) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }

                    info = record.postInfo;
                }

                // Example: flags 14 (appear, pre, post) become 6 after popping post; 6 & 12 is 4,
                // so the record stays. Popping pre next leaves 2; 2 & 12 is 0, so the record is
                // removed and pooled even though the appear bit is still set.
                if ((record.flags & InfoRecord.FLAG_PRE_AND_POST) == 0) {
                    this.mLayoutHolderMap.removeAt(index);
                    InfoRecord.recycle(record);
                }

                return info;
            } else {
                return null;
            }
        }
    }

    void addToOldChangeHolders(long changeId, RecyclerView.ViewHolder holder) {
        this.mOldChangedHolders.put(changeId, holder);
    }

    /**
     * Sets the appear bit (2) and stores info in preInfo, the same field addToPreLayout writes, so
     * a later addToPreLayout would overwrite it.
     */
    void addToAppearedInPreLayoutHolders(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = this.mLayoutHolderMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.mLayoutHolderMap.put(holder, record);
        }

        record.flags |= InfoRecord.FLAG_APPEAR;
        record.preInfo = info;
    }

    boolean isInPreLayout(RecyclerView.ViewHolder holder) {
        InfoRecord record = this.mLayoutHolderMap.get(holder);
        return record != null && (record.flags & InfoRecord.FLAG_PRE) != 0;
    }

    /**
     * Returns null when no holder was stored under the id.
     */
    RecyclerView.ViewHolder getFromOldChangeHolders(long changeId) {
        return this.mOldChangedHolders.get(changeId);
    }

    /**
     * Mirrors addToPreLayout for the post-layout step, setting bit 8 and replacing postInfo.
     */
    void addToPostLayout(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = this.mLayoutHolderMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.mLayoutHolderMap.put(holder, record);
        }

        record.postInfo = info;
        record.flags |= InfoRecord.FLAG_POST;
    }

    void addToDisappearedInLayout(RecyclerView.ViewHolder holder) {
        InfoRecord record = this.mLayoutHolderMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.mLayoutHolderMap.put(holder, record);
        }

        record.flags |= InfoRecord.FLAG_DISAPPEARED;
    }

    /**
     * Clears only the disappeared bit and never removes the record, so a record left with no bits
     * stays in the map until process or removeViewHolder.
     */
    void removeFromDisappearedInLayout(RecyclerView.ViewHolder holder) {
        InfoRecord record = this.mLayoutHolderMap.get(holder);
        if (record == null) {
            return;
        }
        record.flags &= ~InfoRecord.FLAG_DISAPPEARED;
    }

    // Hands every record to the callback according to its flags, emptying the map.
    void process(ProcessCallback callback) {
        // Iterates from the end because removeAt shifts later entries down; walking forward would
        // skip the entry after each removal.
        for (int index = this.mLayoutHolderMap.size() - 1; index >= 0; --index) {
            RecyclerView.ViewHolder holder = this.mLayoutHolderMap.keyAt(index);
            InfoRecord record = this.mLayoutHolderMap.removeAt(index);
            // Appear and disappeared together (flags & 3 == 3) means the holder came and went
            // within the layout, so it is reported unused before any other check.
            if ((record.flags & InfoRecord.FLAG_APPEAR_AND_DISAPPEAR) == InfoRecord.FLAG_APPEAR_AND_DISAPPEAR) {
                callback.unused(holder);
            } else if ((record.flags & InfoRecord.FLAG_DISAPPEARED) != 0) {
                // A disappeared holder without pre info has no starting state to report, so it is
                // treated as unused.
                if (record.preInfo == null) {
                    callback.unused(holder);
                } else {
                    callback.processDisappeared(holder, record.preInfo, record.postInfo);
                }
            } else if ((record.flags & InfoRecord.FLAG_APPEAR_PRE_AND_POST) == InfoRecord.FLAG_APPEAR_PRE_AND_POST) {
                callback.processAppeared(holder, record.preInfo, record.postInfo);
            } else if ((record.flags & InfoRecord.FLAG_PRE_AND_POST) == InfoRecord.FLAG_PRE_AND_POST) {
                callback.processPersistent(holder, record.preInfo, record.postInfo);
            } else if ((record.flags & InfoRecord.FLAG_PRE) != 0) {
                callback.processDisappeared(holder, record.preInfo, null);
            } else if ((record.flags & InfoRecord.FLAG_POST) != 0) {
                callback.processAppeared(holder, record.preInfo, record.postInfo);
            }

            // Records matching no branch, such as flags 0 or 2 alone, reach no callback but are
            // still recycled.
            InfoRecord.recycle(record);
        }
    }

    /**
     * Removes at most one entry from the change-id map (the first match found from the end), then
     * drops and pools the holder's record.
     */
    void removeViewHolder(RecyclerView.ViewHolder holder) {
        for (int i = this.mOldChangedHolders.size() - 1; i >= 0; --i) {
            if (holder == this.mOldChangedHolders.valueAt(i)) {
                this.mOldChangedHolders.removeAt(i);
                break;
            }
        }

        InfoRecord oldRecord = this.mLayoutHolderMap.remove(holder);
        if (oldRecord != null) {
            InfoRecord.recycle(oldRecord);
        }
    }

    /**
     * Empties the static pool, which is shared by every instance, not just this one.
     */
    void onDetach() {
        InfoRecord.drainCache();
    }

    public void onViewDetached(RecyclerView.ViewHolder holder) {
        this.removeFromDisappearedInLayout(holder);
    }

    /**
     * Pooled per-holder state: a flag bit set plus the pre and post infos.
     */
    static class InfoRecord {
        static final int FLAG_DISAPPEARED = 1;
        static final int FLAG_APPEAR = 2;
        static final int FLAG_POST = 8;
        static final int FLAG_PRE = 4;
        /**
         * Combined masks: 3 = appear|disappeared, 12 = pre|post, 14 = appear|pre|post.
         */
        static final int FLAG_APPEAR_AND_DISAPPEAR = 3;
        static final int FLAG_PRE_AND_POST = 12;
        static final int FLAG_APPEAR_PRE_AND_POST = 14;
        /**
         * Static pool shared by all instances; it keeps up to 20 spare records, and releases
         * beyond that are not retained.
         */
        static Pools.Pool<InfoRecord> sPool = new Pools.SimplePool<>(20);
        // bit set of the constants above; 4 marks pre info, 8 post info
        int flags;
        @Nullable
        RecyclerView.ItemAnimator.ItemHolderInfo postInfo;
        @Nullable
        RecyclerView.ItemAnimator.ItemHolderInfo preInfo;

        private InfoRecord() {
        }

        /**
         * Falls back to a new record when the pool is empty.
         */
        static InfoRecord obtain() {
            InfoRecord record = sPool.acquire();
            return record == null ? new InfoRecord() : record;
        }

        /**
         * Resets every field before pooling, so a reused record starts with no flags or infos.
         */
        static void recycle(InfoRecord record) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            sPool.release(record);
        }

        /**
         * Acquires until the pool returns null, discarding every pooled record.
         */
        static void drainCache() {
            while (sPool.acquire() != null) {
                ;
            }
        }
    }

    /**
     * Receives the results of process; each record reaches at most one of these methods per
     * process call.
     */
    interface ProcessCallback {
        void unused(RecyclerView.ViewHolder holder);

        void processDisappeared(RecyclerView.ViewHolder holder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void processAppeared(RecyclerView.ViewHolder holder, @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void processPersistent(RecyclerView.ViewHolder holder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
    }
}
