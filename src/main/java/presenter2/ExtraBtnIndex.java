/*
 * Integer codes for the extra share-sheet buttons, compared against ExtraBtnType.getIndex()
 * values.
 */
package presenter2;

public interface ExtraBtnIndex {

  int NONE = 0;
  int WECHAT_MOMENT = 1;
  int WECHAT = 2;
  int QQ = 3;
  int QZONE = 4;
  int CHAT = 5;
  int DYNAMIC = 6;
  int DELETE = 7;
  int REPORT = 8;
  int FAVORITE = 9;
  int DOWNLOAD = 10;
  int DISLIKE = 11;
}
