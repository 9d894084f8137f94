/*
 * Provides the address database: copyDatabase copies the bundled "Address.sqlite" asset into a
 * target file once, and checkAddressDb runs the repository's data check on an IO thread and
 * reports the boolean on the main thread.
 */
package com.ralvadex.libcommon.address;

import com.ralvadex.libcommon.LibCommonInit;

import presenter2.Consumer;
import presenter2.IoScheduler;
import presenter2.MainSchedulers;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AddressDbHelper {
    // 从assets中复制地址数据库到目标文件
    public static void copyDatabase(File dbFile) {
        // Any existing file is kept; a copy that fails midway deletes its partial file so that a
        // later call copies it again.
        if (dbFile.exists()) {
            return;
        }
        // A failure to create the file is only printed; the copy below still tries to open the
        // file for writing.
        try {
            dbFile.createNewFile();
        } catch (Exception e) {

            e.printStackTrace();
        }
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        try {
            // Needs LibCommonInit's context to be set; the asset is streamed in 1024-byte chunks
            // and the output is flushed after each chunk.
            bufferedInputStream = new BufferedInputStream(LibCommonInit.getContext().getAssets().open("Address.sqlite"));
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(dbFile));
            Log.e("AddressHelper", "path running");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = bufferedInputStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, length);
                bufferedOutputStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dbFile.delete();

        } catch (IOException e) {
            e.printStackTrace();
            dbFile.delete();

        } finally {
            // Each stream is closed in its own try, so a failure closing one still closes the
            // other.
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns at once; the listener receives the result later, asynchronously.
     */
    public static void checkAddressDb(final DataCheckListener listener) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // checkData(1) runs on the IO scheduler because subscribeOn below moves the
                // subscription there.
                boolean result = AddressRepository.getInstance().checkData(1);
                emitter.onNext(result);
            }
        }).subscribeOn(IoScheduler.getIo()).observeOn(MainSchedulers.getMain())
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Delivered on the main thread through observeOn, so the listener may
                        // touch views.
                        listener.onCheckResult(aBoolean);
                    }


                }, new Consumer<Throwable>() {

                    // Errors are dropped, so on failure the listener is never called.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 忽略错误
                    }
                });
    }
}
