/*
 * Callback fired when an extra button is tapped, with its checked state.
 */
package presenter2;

import com.ralvadex.libshare.model.ExtraBtnType;

public interface ExtraBtnListener {

  void onExtraBtnClick(ExtraBtnType type, boolean checked);
}
