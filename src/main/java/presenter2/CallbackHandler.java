/*
 * Handler that routes each message to an optional MessageListener, falling back to the base
 * Handler, and can be torn down with quit. Constructors pick the looper: an explicit one, one from
 * a LooperProvider, or the main looper when none is given.
 */
package presenter2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler
{

    private MessageListener callback;

    public CallbackHandler(Looper looper, MessageListener cb)
    {
        super(looper);
        this.callback = cb;
    }

    public CallbackHandler(Looper looper)
    {
        super(looper);
    }

    public CallbackHandler(Looper looper, Callback callback)
    {
        super(looper, callback);
    }

    public CallbackHandler(Looper looper, Callback callback, MessageListener cb)
    {
        super(looper, callback);
        this.callback = cb;
    }

    public CallbackHandler(Callback callback)
    {
        super(Looper.getMainLooper(), callback);
    }

    public CallbackHandler(Callback callback, MessageListener cb)
    {
        super(Looper.getMainLooper(), callback);
        this.callback = cb;
    }

    public CallbackHandler(MessageListener cb)
    {
        super(Looper.getMainLooper());
        this.callback = cb;
    }

    public CallbackHandler()
    {
        super(Looper.getMainLooper());
    }

    public CallbackHandler(LooperProvider loopPro, MessageListener cb)
    {
        super(loopPro.getLooper());
        this.callback = cb;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // With a Handler.Callback set, the base dispatch calls it first and reaches this method
        // only when that callback returns false.
        if (callback != null)
        {
            callback.onMessage(msg);
        } else
        {
            super.handleMessage(msg);
        }
    }

    /**
     * Takes a pooled Message with no target handler, so it must still be sent through a handler;
     * the argument order is what, obj, arg1, arg2.
     */
    public static Message obtainMessage(int what, Object obj, int arg1, int arg2)
    {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        return msg;
    }

    public void quit()
    {
        // A null token clears every pending message and runnable before the looper is stopped.
        removeCallbacksAndMessages(null);
        Looper looper = getLooper();
        // The main looper is left running, since quitting it throws; only another looper, such as
        // one from HandlerThreadLooperProvider, is stopped.
        if (looper != null && looper != Looper.getMainLooper())
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                getLooper().quitSafely();
            } else
            {
                getLooper().quit();
            }
        }
        callback = null;
    }

}
