/*
 * Builds a display summary of the selected filter options from a list of ConfigBean categories. It
 * joins the labels of the selected entries with two spaces. The constructor gets the shared
 * FiltrateCarModel instance, but joinSelectedOptions only walks its input and reads no other
 * state.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FiltrateCarModel;

import java.util.ArrayList;
import java.util.List;

public class CarFilterFormatter extends BasePresenter<RequestListener> {

    /**
     * Set from FiltrateCarModel.getsInstance() on construction; joinSelectedOptions does not use
     * it.
     */
    FiltrateCarModel carModel;
    public CarFilterFormatter(RequestListener view) {
        super(view);
        carModel= FiltrateCarModel.getsInstance();
    }

    /**
     * Walks four levels: category, option group, option, and optional sub-option. A label is added
     * once per selected leaf, so an option with two selected sub-options adds its label twice.
     * Returns an empty string when nothing qualifies.
     */
    public String joinSelectedOptions(List<ConfigBean> data) {
        List<String> mCondition = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The last category of data is never read, so a list with a single category always
            // gives an empty string.
            if (i != data.size() -1) {
                ConfigBean configBean = data.get(i);
                if (configBean != null && configBean.optionList != null) {
                    for (int j = 0; j < configBean.optionList.size(); j++) {
                        List<ConfigBean.CarOptionDetailBean> carOptionDetailBeans = configBean.optionList.get(j).optionDetailBeans;
                        for (int k = 0; k < carOptionDetailBeans.size(); k++) {
                            ConfigBean.CarOptionDetailBean carOptionDetailBean = carOptionDetailBeans.get(k);
                            //第三个类别的第一组选项中，"全部"按级别显示车型名称
                            String mainTip = (i == 2 && j == 0) ? (carOptionDetailBean.tip.equals("全部") && carOptionDetailBean.le == 1) ? "轿车" :
                                    ((carOptionDetailBean.tip.equals("全部") && carOptionDetailBean.le == 2) ? "SUV" :
                                            ((carOptionDetailBean.tip.equals("全部") && carOptionDetailBean.le == 3) ? "MPV" : carOptionDetailBean.tip)) : carOptionDetailBean.tip;
                            // If the option has sub-options, its label is added once per selected
                            // sub-option that is not flagged isAll. If it has none, the option
                            // itself must be selected and its tip must not be 不限价格.
                            if (carOptionDetailBean.detailList != null && carOptionDetailBean.detailList.size() != 0) {
                                for (int l = 0; l < carOptionDetailBean.detailList.size(); l++) {
                                    ConfigBean.CarOptionDetailBean tcarOptionDetailBean = carOptionDetailBean.detailList.get(l);
                                    if (tcarOptionDetailBean != null) {
                                        if (tcarOptionDetailBean.isSetelect && !tcarOptionDetailBean.isAll) {
                                            mCondition.add(mainTip);
                                        }

                                    }
                                }
                            } else {
                                if (carOptionDetailBean.isSetelect && !carOptionDetailBean.tip.equals("不限价格")) {
                                    mCondition.add(mainTip);
                                }
                            }
                        }
                    }
                }

            }

        }


        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mCondition.size(); i++) {
            String condition = mCondition.get(i);
            if (!TextUtils.isEmpty(condition)) {
                // The builder is empty only before the first label, so the separator goes between
                // labels and never in front. Empty labels are skipped and cause no double
                // separator.
                if ("".contentEquals(stringBuilder)) {
                    stringBuilder.append(condition);
                } else {
                    stringBuilder.append("  ").append(condition);
                }
            }
        }
        return stringBuilder.toString();

    }
}
