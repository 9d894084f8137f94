package android.support.v7.widget;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pools;

/**
 * Keeps one pooled record of flag bits and two info slots per holder, plus a separate store of
 * holders keyed by a long change id.
 */
class O00OoO0o {
    private static final boolean O00000o0 = false;
    @VisibleForTesting
    final ArrayMap<RecyclerView.ViewHolder, O000000o> O000000o_4 = new ArrayMap<>();
    @VisibleForTesting
    final android.support.v4.util.LongSparseArray<RecyclerView.ViewHolder> O00000Oo = new android.support.v4.util.LongSparseArray<>();

    /**
     * Empties both stores without returning the records to the pool.
     */
    void O000000o() {
        this.O000000o_4.clear();
        this.O00000Oo.clear();
    }

    void O000000o(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        O000000o record = this.O000000o_4.get(holder);
        if (record == null) {
            record = O000000o.O000000o();
            this.O000000o_4.put(holder, record);
        }

        record.O0000Oo0 = info;
        record.O0000OOo |= 4;
    }

    boolean O000000o(RecyclerView.ViewHolder holder) {
        O000000o record = this.O000000o_4.get(holder);
        return record != null && (record.O0000OOo & 1) != 0;
    }

    @Nullable
    RecyclerView.ItemAnimator.ItemHolderInfo O00000Oo(RecyclerView.ViewHolder holder) {
        return this.O000000o(holder, 4);
    }

    @Nullable
    RecyclerView.ItemAnimator.ItemHolderInfo O00000o0(RecyclerView.ViewHolder holder) {
        return this.O000000o(holder, 8);
    }

    // Clears the given flag (4 = pre, 8 = post) and returns the matching info; the record is recycled once neither is left.
    private RecyclerView.ItemAnimator.ItemHolderInfo O000000o(RecyclerView.ViewHolder holder, int flag) {
        int index = this.O000000o_4.indexOfKey(holder);
        if (index < 0) {
            return null;
        } else {
            O000000o record = this.O000000o_4.valueAt(index);
            if (record != null && (record.O0000OOo & flag) != 0) {
                record.O0000OOo &= ~flag;

                RecyclerView.ItemAnimator.ItemHolderInfo info;
                if (flag == 4) {
                    info = record.O0000Oo0;
                } else {
                    // The two callers above only ever pass 4 or 8.
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }

                    info = record.O0000Oo;
                }

                // The record leaves the map once neither 4 nor 8 is left, even if bit 1 or 2 is
                // still set.
                if ((record.O0000OOo & 12) == 0) {
                    // The removal uses the index found at the start, because nothing has changed
                    // the map since then.
                    this.O000000o_4.removeAt(index);
                    O000000o.O000000o(record);
                }

                return info;
            } else {
                return null;
            }
        }
    }

    void O000000o(long changeId, RecyclerView.ViewHolder holder) {
        this.O00000Oo.put(changeId, holder);
    }

    /**
     * Bit 2 stores its info in the same slot as the pre info (flag 4), so whichever call runs last
     * wins.
     */
    void O00000Oo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        O000000o record = this.O000000o_4.get(holder);
        if (record == null) {
            record = O000000o.O000000o();
            this.O000000o_4.put(holder, record);
        }

        record.O0000OOo |= 2;
        record.O0000Oo0 = info;
    }

    boolean O00000o(RecyclerView.ViewHolder holder) {
        O000000o record = this.O000000o_4.get(holder);
        return record != null && (record.O0000OOo & 4) != 0;
    }

    RecyclerView.ViewHolder O000000o(long changeId) {
        return this.O00000Oo.get(changeId);
    }

    void O00000o0(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        O000000o record = this.O000000o_4.get(holder);
        if (record == null) {
            record = O000000o.O000000o();
            this.O000000o_4.put(holder, record);
        }

        record.O0000Oo = info;
        record.O0000OOo |= 8;
    }

    void O00000oO(RecyclerView.ViewHolder holder) {
        O000000o record = this.O000000o_4.get(holder);
        if (record == null) {
            record = O000000o.O000000o();
            this.O000000o_4.put(holder, record);
        }

        record.O0000OOo |= 1;
    }

    /**
     * A holder with no record is a no-op. The record stays in the map even when no bits are left.
     */
    void O00000oo(RecyclerView.ViewHolder holder) {
        O000000o record = this.O000000o_4.get(holder);
        if (record == null) {
            return;
        }
        record.O0000OOo &= ~1;
    }

    // Hands every record to the callback according to its flags, emptying the map.
    void O000000o(O00000Oo callback) {
        for (int index = this.O000000o_4.size() - 1; index >= 0; --index) {
            RecyclerView.ViewHolder holder = this.O000000o_4.keyAt(index);
            // The record is taken out of the map here, so the map is empty once the loop ends.
            O000000o record = this.O000000o_4.removeAt(index);
            // Masks are tested from widest to narrowest: 3 before 1, and 14 before 12 before the
            // single 4 and 8 bits. Reordering them would let a narrower case catch a wider one.
            if ((record.O0000OOo & 3) == 3) {
                callback.O000000o(holder);
            } else if ((record.O0000OOo & 1) != 0) {
                // Flag 1 with no pre info gets the one-argument callback, the same as flags 1 and
                // 2 together.
                if (record.O0000Oo0 == null) {
                    callback.O000000o(holder);
                } else {
                    callback.O000000o(holder, record.O0000Oo0, record.O0000Oo);
                }
            } else if ((record.O0000OOo & 14) == 14) {
                callback.O00000Oo(holder, record.O0000Oo0, record.O0000Oo);
            } else if ((record.O0000OOo & 12) == 12) {
                callback.O00000o0(holder, record.O0000Oo0, record.O0000Oo);
            } else if ((record.O0000OOo & 4) != 0) {
                callback.O000000o(holder, record.O0000Oo0, null);
            } else if ((record.O0000OOo & 8) != 0) {
                callback.O00000Oo(holder, record.O0000Oo0, record.O0000Oo);
            } else {
                int flags = record.O0000OOo;
            }

            // Every visited record goes back to the pool, including one that matched no branch and
            // got no callback.
            O000000o.O000000o(record);
        }
    }

    /**
     * Drops only the first matching entry, counting from the end, from the change-id store, then
     * recycles the holder's record.
     */
    void O0000O0o(RecyclerView.ViewHolder holder) {
        for (int i = this.O00000Oo.size() - 1; i >= 0; --i) {
            if (holder == this.O00000Oo.valueAt(i)) {
                this.O00000Oo.removeAt(i);
                break;
            }
        }

        O000000o oldRecord = this.O000000o_4.remove(holder);
        if (oldRecord != null) {
            O000000o.O000000o(oldRecord);
        }
    }

    void O00000Oo() {
        O000000o.O00000Oo();
    }

    public void O0000OOo(RecyclerView.ViewHolder holder) {
        this.O00000oo(holder);
    }

    static class O000000o {
        static final int O000000o = 1;
        static final int O00000Oo = 2;
        static final int O00000o = 8;
        static final int O00000o0 = 4;
        static final int O00000oO = 3;
        static final int O00000oo = 12;
        static final int O0000O0o = 14;
        /**
         * Keeps at most 20 spare records. Releasing a record that is already in the pool throws.
         */
        static Pools.Pool<O000000o> O0000OoO = new Pools.SimplePool<>(20);
        // bit set of the constants above; 4 marks pre info, 8 post info
        int O0000OOo;
        @Nullable
        RecyclerView.ItemAnimator.ItemHolderInfo O0000Oo;
        @Nullable
        RecyclerView.ItemAnimator.ItemHolderInfo O0000Oo0;

        private O000000o() {
        }

        static O000000o O000000o() {
            O000000o record = O0000OoO.acquire();
            return record == null ? new O000000o() : record;
        }

        /**
         * Fields are reset before release, so a reused record never carries an old flag or info.
         */
        static void O000000o(O000000o record) {
            record.O0000OOo = 0;
            record.O0000Oo0 = null;
            record.O0000Oo = null;
            O0000OoO.release(record);
        }

        /**
         * Drains the pool so its spare records can be collected. The loop ends when acquire
         * returns null on an empty pool.
         */
        static void O00000Oo() {
            while (O0000OoO.acquire() != null) {
                ;
            }
        }
    }

    /**
     * Callback targets: the first method gets bits 1+2, or 1 with no pre info. The second gets 1
     * with pre info, or 4 alone with a null post. The third gets 14 or 8 alone, and the fourth
     * gets 12.
     */
    interface O00000Oo {
        void O000000o(RecyclerView.ViewHolder holder);

        void O000000o(RecyclerView.ViewHolder holder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void O00000Oo(RecyclerView.ViewHolder holder, @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void O00000o0(RecyclerView.ViewHolder holder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
    }
}
