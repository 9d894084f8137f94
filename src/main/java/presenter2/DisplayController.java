/*
 * Adds refresh() to the show, hide and showing checks of DisplayTarget.
 */
package presenter2;

/*用于显示控制*/
public interface DisplayController extends DisplayTarget {

    void refresh();

}
