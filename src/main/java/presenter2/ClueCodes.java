/*
 * Two int codes, 1 and 2, tell page levels apart.
 */
package presenter2;

public interface ClueCodes {

    /**
     * 表征一级页
     */
    int CODE_PRIMARY = 1;
    /**
     * 表征二级页
     */
    int CODE_SECONDARY = 2;
}
