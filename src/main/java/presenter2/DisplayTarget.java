/*
 * Shows or hides the view at a position in its parent and reports whether it is showing.
 */
package presenter2;

public interface DisplayTarget {
    /*显示父容器下目标位置的view*/
    void showAt(int position);

    /*是否正在显示*/
    boolean isShowing();

    /*隐藏父容器下目标位置的view*/
    void hideAt(int position);
}
