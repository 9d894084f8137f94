/*
 * View callbacks that receive car types and switch the loading and empty-state displays.
 */
package presenter2;

import com.ralvadex.rongyun.model.RongCarTyepBean;

import java.util.List;

public interface CarTypeView {
	void showCarTypes(List<RongCarTyepBean> carTypes);

	void setCarLoading(boolean isLoading);

	void setEmptyVisible(boolean visible);
}
