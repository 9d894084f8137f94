/*
 * Wraps a greenDAO AbstractDao so that reads and writes report failure through return values
 * instead of exceptions: queries fall back to an empty list or null, and writes return false. Each
 * public method forwards to one dao call inside a try block, except update, which lets exceptions
 * through and returns true. replaceAll combines the batch delete with per-item writes.
 */
package presenter2;

import android.support.annotation.NonNull;

import com.ralvadex.libcommon.tools.ResourceUtils;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class BaseDao<T, K> {
    protected AbstractDao<T, K> dao;

    public BaseDao(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    /**
     * String keys are tested with ResourceUtils.isEmpty; a key of any other type counts as empty
     * only when it is null.
     */
    private boolean isEmptyKey(K k) {
        if (k instanceof String)
            return ResourceUtils.isEmpty((String) k);
        return k == null;
    }

    @NonNull
    public List<T> queryAll() {
        try {
            return dao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public T queryByKey(K k) {
        try {
            // An empty key returns null before the dao is asked, so a null result can mean no row,
            // an empty key or a caught exception.
            return isEmptyKey(k) ? null : dao.load(k);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean insert(T t) {
        try {
            // greenDAO's insert returns the new row id; only -1 is treated as failure here.
            return dao.insert(t) != -1;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean insertAll(Iterable<T> iterable) {
        try {
            // insertInTx writes the whole iterable through one dao call; any exception becomes
            // false.
            dao.insertInTx(iterable);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean insertOrReplace(T t) {
        try {
            dao.insertOrReplace(t);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean deleteByKey(K k) {
        try {
            dao.deleteByKey(k);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean deleteAll() {
        try {
            dao.deleteAll();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean delete(T t) {
        try {
            dao.delete(t);
            return true;
        } catch (Exception e) {
            return false;

        }
    }

    public boolean update(T t) {
        dao.update(t);
        return true;
    }

    public boolean deleteAll(Iterable<T> iterable) {
        try {
            dao.deleteInTx(iterable);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null iterable is a no-op. Without onlyUpdate the rows are deleted and then inserted again;
     * with it they are updated, and one failing update stops the loop with an exception.
     */
    public void replaceAll(Iterable<T> iterable, boolean onlyUpdate) {
        if (iterable == null) return;
        if (!onlyUpdate) {
            // The batch delete runs before the loop and its boolean result is ignored, so the
            // loop's insertOrReplace calls write every item back even if the delete failed.
            deleteAll(iterable);
        }
        for (T t : iterable) {
            if (onlyUpdate) {
                update(t);
            } else {
                insertOrReplace(t);
            }
        }
    }
}
