/*
 * Supplies two display texts, a phone label and an entrance label, from the "draronoCar_jisu"
 * config through a Consumer callback, keeping each in a lazily created singleton once a fetch
 * yields a non-empty value. Each fetch method first checks its cached field. When the field is
 * empty it subscribes to ConfigReader.read and passes the value to the consumer from the callback,
 * or a fixed fallback label if the value is empty or the read fails. When the field is already
 * filled, the consumer is called at once and null is returned, so callers get a Disposable only
 * when a read was started.
 */
package com.ralvadex.carmodel.utils;

import presenter2.Consumer;

import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.libcommon.config.finals.ConfigReader;

/**
 * Caches the phone and entrance texts read from the draronoCar_jisu config once a fetch yields a
 * non-empty value.
 */
public class ConsultTextManager {

    /**
     * Created on the first getInstance call; the two text fields below live as long as this
     * process-wide instance.
     */
    private static ConsultTextManager instance;
    private String phoneText;
    private String entranceText;

    private ConsultTextManager() {
    }

    public static synchronized ConsultTextManager getInstance() {
        if (instance == null) {
            instance = new ConsultTextManager();
        }
        return instance;
    }

    public io.reactivex.disposables.Disposable fetchPhoneText(final Consumer<String> consumer) {
        // An empty or null field, including one set to "" by a hidden entry, starts a fresh config
        // read on every call.
        if (TextUtils.isEmpty(phoneText)) {
            return ConfigReader.read("draronoCar_jisu", ResDraroNoCarBean.class)
                    .subscribe(new Consumer<ResDraroNoCarBean>() {
                        @Override
                        public void accept(ResDraroNoCarBean bean) throws Exception {
                            // A null bean or a missing huadanWenan section leaves the field unset
                            // and never calls the consumer.
                            if (bean != null && bean.huadanWenan != null) {
                                // When the entry is marked hidden, the cached value becomes "", so
                                // the fallback label is sent and the next call reads the config
                                // again.
                                phoneText = bean.huadanWenan.isShow() ? bean.huadanWenan.getText() : "";
                                if (TextUtils.isEmpty(phoneText)) {
                                    consumer.accept("400电话");
                                } else {
                                    consumer.accept(phoneText);
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            consumer.accept("400电话");
                            Log.e("400DianHuaError", " mResDisposableError");
                        }
                    });
        }
        // Reached only when phoneText was already non-empty, since the empty case returned above;
        // the cached value is delivered synchronously, and any exception from the consumer is
        // printed rather than thrown.
        try {
            consumer.accept(phoneText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public io.reactivex.disposables.Disposable fetchEntranceText(final Consumer<String> consumer) {
        if (TextUtils.isEmpty(entranceText)) {
            return ConfigReader.read("draronoCar_jisu", ResDraroNoCarBean.class)
                    .subscribe(new Consumer<ResDraroNoCarBean>() {
                        @Override
                        public void accept(ResDraroNoCarBean bean) throws Exception {
                            // Unlike the phone text, no visibility flag is checked: any text in
                            // entranceText is used as is, and a null bean or section sends nothing
                            // to the consumer.
                            if (bean != null && bean.entranceText != null) {
                                entranceText = bean.entranceText.getText();
                                if (TextUtils.isEmpty(entranceText)) {
                                    consumer.accept("询底价");
                                } else {
                                    consumer.accept(entranceText);
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            consumer.accept("询底价");
                            Log.e("询底价素材Error", " mResDisposableError");
                        }
                    });
        }
        // This is the same cached path as in fetchPhoneText: it is reached only with a non-empty
        // entranceText, and the null return means there is no subscription to dispose.
        try {
            consumer.accept(entranceText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
