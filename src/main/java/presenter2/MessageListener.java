/*
 * Callback that CallbackHandler calls for each message when one is set.
 */
package presenter2;

import android.os.Message;

public interface MessageListener
{
    public void onMessage(Message msg);
}
