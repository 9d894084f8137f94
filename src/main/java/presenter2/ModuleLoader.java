/*
 * Builds SDK components by reflection from fixed class names, so callers receive them only through
 * interface types. Each loader looks up its class and either calls a public constructor, taking a
 * Context or, for the audio encoder, nothing, or, for the process class, calls getInstance. It
 * then casts the result. Any exception, such as a missing class, a missing constructor, a throwing
 * constructor or a wrong type, is logged and becomes a null return, so callers must check for
 * null. Successful constructor loads log the elapsed milliseconds.
 */
package presenter2;

import android.content.Context;

import com.hpplay.sdk.source.api.LelinkManager;
import com.hpplay.sdk.source.api.LelinkPlayerControl;
import com.hpplay.sdk.source.api.MirrorListener;
import com.hpplay.sdk.source.api.StreamSink;
import com.hpplay.sdk.source.browse.api.LelinkServiceManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ModuleLoader {
    private static final String TAG = "ModuleLoader";

    private static final String BROWSER_CLASS = "presenter2.LelinkServiceManagerImpl";//浏览类
    private static final String LELINK_PLAYER_CLASS = "presenter2.LelinkPlayerProxy";
    private static final String MIRROR_PLAYER_CLASS = "com.hpplay.sdk.source.mirror.LelinkMirrorPlayer";
    private static final String LELINK_DEVICE_CLASS = "presenter2.LelinkDeviceManagerImpl";//Lelink浏览
    private static final String MIRROR_MANAGER_CLASS = "com.hpplay.sdk.source.mirror.MirrorManager";//投屏
    private static final String PROCESS_CLASS = "com.hpplay.sdk.source.process.LelinkSourceSdkImp";
    private static final String AUDIO_ENCODER_CLASS = "com.hpplay.sdk.source.mirror.AudioRecordThread";//投屏音频

    /**
     * Each call constructs a new instance; the logged time covers both the class lookup and the
     * constructor.
     */
    public static LelinkServiceManager loadBrowserManager(Context context) {
        long time = System.currentTimeMillis();
        try {
            Class<?> lelinkServiceManagerImpl = Class.forName(BROWSER_CLASS);
            Constructor<?> serviceManagerConstructor = lelinkServiceManagerImpl.getConstructor(Context.class);
            LelinkServiceManager mServiceManager = (LelinkServiceManager) serviceManagerConstructor.newInstance(context);
            Logger.info(TAG, "loadLelinkServiceManager time:" + (System.currentTimeMillis() - time));
            Logger.info(TAG, "com.hpplay.sdk.source.browse.impl.LelinkServiceManagerImpl initializ success");
            return mServiceManager;
        } catch (Exception e) {
            // warnCause logs the exception, and the method then falls through to return null.
            Logger.warnCause(TAG, e);
        }
        return null;
    }

    /**
     * Same steps as loadBrowserManager, applied to the player proxy class and cast to
     * LelinkManager.
     */
    public static LelinkManager loadLelinkPlayer(Context context) {
        long time = System.currentTimeMillis();
        try {
            Class<?> lelinkPlayerImpl = Class.forName(LELINK_PLAYER_CLASS);
            Constructor<?> constructor = lelinkPlayerImpl.getConstructor(Context.class);
            LelinkManager mLelinkManager = (LelinkManager) constructor.newInstance(context);
            Logger.info(TAG, "loadLelinkPlayer time:" + (System.currentTimeMillis() - time));
            Logger.info(TAG, "com.hpplay.sdk.source.player.LelinkPlayerImpl initializ success");
            return mLelinkManager;
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return null;
    }

    /**
     * Casts the mirror player to the same LelinkManager type that loadLelinkPlayer returns.
     */
    public static LelinkManager loadMirrorPlayer(Context context) {
        long time = System.currentTimeMillis();
        try {
            Class<?> lelinkPlayerImpl = Class.forName(MIRROR_PLAYER_CLASS);
            Constructor<?> constructor = lelinkPlayerImpl.getConstructor(Context.class);
            LelinkManager mLelinkManager = (LelinkManager) constructor.newInstance(context);
            Logger.info(TAG, "loadMirrorLelinkPlayer time:" + (System.currentTimeMillis() - time));
            Logger.info(TAG, "com.hpplay.sdk.source.player.LelinkPlayerImpl initializ success");
            return mLelinkManager;
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return null;
    }

    /**
     * The loaded class must implement ServiceBrowser; a class that exists but does not implement
     * it fails the cast and yields null.
     */
    public static ServiceBrowser loadLelinkDeviceManager(Context context) {
        long time = System.currentTimeMillis();
        try {
            Class<?> lelinkDeviceManagerImpl = Class.forName(LELINK_DEVICE_CLASS);
            Constructor<?> deviceManagerConstructor = lelinkDeviceManagerImpl.getConstructor(Context.class);
            ServiceBrowser mServiceManager = (ServiceBrowser) deviceManagerConstructor.newInstance(context);
            Logger.info(TAG, "loadLelinkDeivceManager time:" + (System.currentTimeMillis() - time));
            Logger.info(TAG, "com.hpplay.sdk.source.devicemgr.impl.LelinkDeviceManagerImpl initializ success");
            return mServiceManager;
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return null;
    }

    /**
     * Instantiates the mirror manager and returns it only as a MirrorListener.
     */
    public static MirrorListener loadMirrorManager(Context context) {
        long time = System.currentTimeMillis();
        try {
            Class<?> lelinkServiceManagerImpl = Class.forName(MIRROR_MANAGER_CLASS);
            Constructor<?> serviceManagerConstructor = lelinkServiceManagerImpl.getConstructor(Context.class);
            MirrorListener mServiceManager = (MirrorListener) serviceManagerConstructor.newInstance(context);
            Logger.info(TAG, "loadLelinkMirrorManager time:" + (System.currentTimeMillis() - time));
            Logger.info(TAG, "com.hpplay.sdk.source.mirror.MirrorManagerImpl initializ success");
            return mServiceManager;
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return null;
    }

    /**
     * getDeclaredMethod also finds non-public methods, but invoke then needs access; without it an
     * IllegalAccessException is caught and null is returned. The array passed to invoke is the
     * receiver, which is ignored for a static method, and getInstance gets no arguments. No timing
     * is logged here.
     */
    public static LelinkPlayerControl loadProcess() {
        try {
            Class<?> processClass = Class.forName(PROCESS_CLASS);
            Method method = processClass.getDeclaredMethod("getInstance");
            return (LelinkPlayerControl) (method.invoke(new Object[]{}));
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return null;
    }

    /**
     * Unlike the other constructor-based loaders, this one uses a public no-argument constructor
     * and needs no Context.
     */
    public static StreamSink loadAudioEncoder() {
        long time = System.currentTimeMillis();
        try {
            Class<?> audioEncoderClass = Class.forName(AUDIO_ENCODER_CLASS);
            Constructor<?> audioEncoderConstructor = audioEncoderClass.getConstructor();
            StreamSink mAudioEncoder = (StreamSink) audioEncoderConstructor.newInstance();
            Logger.info(TAG, " AUDIO_ENCODER:" + (System.currentTimeMillis() - time));
            Logger.info(TAG, "com.hpplay.sdk.source.mirror.AudioEncoder initializ success");
            return mAudioEncoder;
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return null;
    }
}
