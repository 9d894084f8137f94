/*
 * Callbacks through which VideoDataSender reports backlog, stalls, completed drains, delay levels
 * and stopping.
 */
package presenter2;

public interface VideoSendListener {

    void onStopped();

    void onQueueFull();

    void onSendStalled();

    void onSent();

    void onDelayLevelChanged(int delayLevel);
}
