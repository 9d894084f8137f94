/*
 * Holds string keys and distinct integer event codes 1001 to 1007; implementing the interface
 * exposes them as unqualified constants.
 */
package presenter2;

public interface PlayerConstants {

    String KEY_SWITCH = "SWITCH";
    String KEY_PROGRESS_DRAG_START = "progressDragStart";
    String KEY_PROGRESS_DRAG_END = "progressDragEnd";
    String KEY_FROM = "FROM";

    int EVENT_PLAY = 1001;
    int EVENT_PAUSE = 1002;
    int EVENT_COMPLETE = 1004;
    int EVENT_SEEK = 1003;
    int EVENT_ERROR = 1005;
    int EVENT_QUALITY_CHANGE = 1006;
    int EVENT_RESET = 1007;

}
