/*
 * Reads and writes SerialImg rows through a greenDAO DAO taken from the shared session. Each
 * public method except the constructor first checks DaoHelper.isCarDbEnabled; when it is off, the
 * method returns -1, an empty entity, 0 or nothing. Writes are queued as transactions on a new
 * async session and report success once queued, not once written. The async queries hand their
 * results to the ParamCollector under fixed keys, copying into a subclass instance when one is
 * requested.
 */
package presenter2;

import android.database.Cursor;

import com.ralvadex.cardao.bean.SerialImg;
import com.ralvadex.cardao.db.DaoSession;
import com.ralvadex.cardao.db.SerialImgDao;
import com.drarono.cardaoadapter.DaoHelper;
import com.drarono.cardaoadapter.DaoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * SerialImg表操作的民工类
 */
public class SerialImgRepository {
  private SerialImgDao dao;
  /**
   * Receives async query results as key-value pairs. It is set only when the constructor finds a
   * DaoSession.
   */
  private ParamCollector callback;

  /**
   * Without a DaoSession, both dao and callback stay null. The queued writes then skip their body,
   * the async queries return at once, and queryById yields an empty entity.
   */
  public SerialImgRepository(ParamCollector callback) {
    DaoSession daoSession = DaoManager.getInstance().getDao();
    if (daoSession == null) {
      return;
    }
    this.dao = daoSession.getSerialImgDao();

    this.callback = callback;
  }

  public long insert(final SerialImg serialImg) {
    if (!DaoHelper.isCarDbEnabled()) {
      return -1;
    }

    try {
      DaoManager.getInstance()
          .getDao()
          .startAsyncSession()
          .runInTx(new Runnable() {
            @Override
            public void run() {
              if (dao == null) {
                return;
              }

              dao.insert(serialImg);
            }
          });
      // Returns the serial id carried by the passed entity as soon as the insert is queued, and -1
      // only if queuing throws.
      return serialImg.getSerialId();
    } catch (Exception e) {
      return -1L;
    }
  }

  public int insertArray(final SerialImg... races) {
    if (!DaoHelper.isCarDbEnabled()) {
      return -1;
    }

    try {
      DaoManager.getInstance()
          .getDao()
          .startAsyncSession()
          .runInTx(new Runnable() {
            @Override
            public void run() {
              if (dao == null) {
                return;
              }

              dao.insertOrReplaceInTx(races);
            }
          });
      return 1;
    } catch (Exception e) {
      return -1;
    }
  }

  /**
   * Only updates the white image of rows that already exist, looked up by serial id. Entities with
   * no stored row are skipped, not inserted.
   */
  public int insertList(final List<SerialImg> serialImgs) {
    if (!DaoHelper.isCarDbEnabled()) {
      return -1;
    }

    try {
      DaoManager.getInstance()
          .getDao()
          .startAsyncSession()
          .runInTx(new Runnable() {
            @Override
            public void run() {
              if (dao == null) {
                return;
              }

              for (SerialImg serialImg : serialImgs) {
                SerialImg existingSerialImg = dao.load(serialImg.getSerialId());
                if (existingSerialImg != null) {
                  existingSerialImg.setWhiteImg(serialImg.getWhiteImg());
                  dao.update(existingSerialImg);
                }
              }
            }
          });
      return 1;
    } catch (Exception e) {
      return -1;
    }

  }

  /**
   * Applies the same merge as insertList to one entity: only whiteImg is copied onto the stored
   * row, and all other stored fields stay as they are.
   */
  public int update(final SerialImg serialImg) {
    if (!DaoHelper.isCarDbEnabled()) {
      return -1;
    }

    try {
      DaoManager.getInstance()
          .getDao()
          .startAsyncSession()
          .runInTx(new Runnable() {
            @Override
            public void run() {
              if (dao == null) {
                return;
              }

              SerialImg existingSerialImg = dao.load(serialImg.getSerialId());
              if (existingSerialImg != null) {
                existingSerialImg.setWhiteImg(serialImg.getWhiteImg());
                dao.update(existingSerialImg);
              }
            }
          });
      return 1;
    } catch (Exception e) {
      return -1;
    }
  }

  public int updateList(final List<SerialImg> serialImgs) {
    if (!DaoHelper.isCarDbEnabled()) {
      return -1;
    }
    try {
      DaoManager.getInstance()
          .getDao()
          .startAsyncSession()
          .runInTx(new Runnable() {
            @Override
            public void run() {
              if (dao == null) {
                return;
              }

              // Insert-or-replace writes every field of each entity and adds rows that are
              // missing, unlike update and insertList.
              dao.insertOrReplaceInTx(serialImgs);
            }
          });
      return 1;
    } catch (Exception e) {
      return -1;
    }
  }

  public int delete(final Long id) {
    if (!DaoHelper.isCarDbEnabled()) {
      return -1;
    }
    try {
      DaoManager.getInstance()
          .getDao()
          .startAsyncSession()
          .runInTx(new Runnable() {
            @Override
            public void run() {
              if (dao == null) {
                return;
              }

              dao.deleteByKey(id);
            }
          });
      return 1;
    } catch (Exception e) {
      return -1;
    }
  }

  /**
   * Synchronous lookup on the Id property. unique() returns null when no row matches, while
   * disabled storage or a missing DAO yields a new empty SerialImg instead.
   */
  public SerialImg queryById(Long id) {
    if (!DaoHelper.isCarDbEnabled()) {
      return new SerialImg();
    }

    if (dao == null) {
      return new SerialImg();
    }

    return dao.queryBuilder()
        .where(SerialImgDao.Properties.Id.eq(id))
        .build()
        .unique();
  }

  public <T extends SerialImg> void queryByIdAsync(final Long id, final Class<T> type) {
    if (!DaoHelper.isCarDbEnabled()) {
      return;
    }
    if (dao == null) {
      return;
    }

    try {
      AsyncSession asyncSession = DaoManager.getInstance()
          .getDao()
          .startAsyncSession();
      // The listener is set before the query is queued, so the query's completion reaches it.
      asyncSession.setListener(new AsyncOperationListener() {
        @Override
        public void onAsyncOperationCompleted(AsyncOperation operation) {
          if (operation.isCompletedSucessfully()) {
            SerialImg serialImg = (SerialImg) operation.getResult();
            // An exact SerialImg request gets the loaded entity as it is; a subclass gets a new
            // instance with six fields copied. If no row matched, copyFields returns early and an
            // empty subclass instance is put. A failed operation puts an empty string under the
            // same key.
            if (type == SerialImg.class) {
              if (callback != null) {
                callback.put("query_serial_img_one", serialImg);
              }
            } else {
              if (callback != null) {
                try {
                  T serialImg2 = type.newInstance();
                  copyFields(serialImg, serialImg2);
                  callback.put("query_serial_img_one", serialImg2);
                } catch (InstantiationException | IllegalAccessException e) {
                  e.printStackTrace();
                }
              }
            }
          } else if (callback != null) {
            callback.put("query_serial_img_one", "");
          }
        }
      });

      asyncSession.queryUnique(dao.queryBuilder()
          .where(SerialImgDao.Properties.Id.eq(id))
          .build());
    } catch (Exception e) {
    }
  }

  public <T extends SerialImg> void queryAllAsync(final Class<T> type) {
    if (!DaoHelper.isCarDbEnabled()) {
      return;
    }

    if (dao == null) {
      return;
    }

    try {
      AsyncSession asyncSession = DaoManager.getInstance()
          .getDao()
          .startAsyncSession();
      asyncSession.setListener(new AsyncOperationListener() {
        @Override
        public void onAsyncOperationCompleted(AsyncOperation operation) {
          if (operation.isCompletedSucessfully()) {
            List<SerialImg> resultEntityList = (List<SerialImg>) operation.getResult();
            if (type == SerialImg.class) {
              if (callback != null) {
                callback.put("query_serial_img", resultEntityList);
              }
            } else {
              if (callback != null) {
                List<T> dstList = new ArrayList<>();
                // An element whose type cannot be instantiated is logged and left out, so the list
                // can be shorter than the query result.
                for (SerialImg src : resultEntityList) {
                  try {
                    T dst = type.newInstance();
                    copyFields(src, dst);
                    dstList.add(dst);
                  } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                  }
                }
                callback.put("query_serial_img", dstList);
              }
            }
          } else if (callback != null) {
            callback.put("query_serial_img", "");
          }
        }
      });

      asyncSession.queryList(dao.queryBuilder()
          .build());
    } catch (Exception e) {
    }
  }

  /**
   * Reads max(ver) from the SerialImg table with raw SQL. Returns 0 when storage is disabled, when
   * the cursor has no first row, or on any exception, and always closes the cursor in finally.
   */
  public static int queryMaxVer() {
    if (!DaoHelper.isCarDbEnabled()) {
      return 0;
    }
    Cursor cursor = null;
    try {
      cursor = DaoManager.getInstance()
          .getDatabase()
          .rawQuery("select max(ver) from SerialImg", null);
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } catch (Exception e) {
      return 0;
    } finally {
      if (cursor != null) {
        try {
          cursor.close();
        } catch (Exception e) {

        }
      }
    }
  }

  /**
   * Copies cover image, image count, serial id, version, VR image and white image. A null on
   * either side copies nothing.
   */
  private <T extends SerialImg> void copyFields(SerialImg from, T to) {
    if (from == null || to == null) {
      return;
    }

    to.setCoverImg(from.getCoverImg());
    to.setImgsNum(from.getImgsNum());
    to.setSerialId(from.getSerialId());
    to.setVer(from.getVer());
    to.setVrImg(from.getVrImg());
    to.setWhiteImg(from.getWhiteImg());
  }
}
