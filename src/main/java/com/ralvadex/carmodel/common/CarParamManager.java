/*
 * Holds the car filter parameter configuration as one process-wide list of ConfigBean sections.
 * The list is parsed from JSON passed to initFromJson, or else read from the
 * carmodel_param_config.json asset on the first getInstance. Static helpers change that shared
 * list in place: they mark options selected, replace sections and update each group's select-all
 * entry. hasSelection reads the same objects back, and saveLastParams persists them. initFromJson
 * has an effect only before the instance exists.
 */
package com.ralvadex.carmodel.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.CarModelManager;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.google.gson.reflect.TypeToken;
import com.drarono.library.ylog.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CarParamManager {
    /**
     * Option type codes; isSelectableType accepts single, price and range.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    public static final int TYPE_RANGE = 3;
    public static final int TYPE_TEXT = 4;
    public static final int TYPE_PRICE = 5;
    public static final int TYPE_OTHER = 6;
    public static final String KEY_WHERE = "S_KEY_WHERE";

    /**
     * Public and mutable: replaceConfig and selectOption edit it in place, and parseConfigAsync
     * swaps it out.
     */
    public List<ConfigBean> configList;
    private static CarParamManager instance;

    private CarParamManager(String json) {
        // Gson needs the anonymous TypeToken to know the list's element type is ConfigBean.
        configList = GsonUtils.getGson().fromJson(json, new TypeToken<List<ConfigBean>>() {
        }.getType());
    }

    // 移除第三板块的第二个选项
    private void removeSecondOption(List<ConfigBean> carParamConfigOptions) {
        // Assumes at least three sections and at least two options in the third; otherwise it
        // throws IndexOutOfBoundsException.
        carParamConfigOptions.get(2).optionList.remove(1);
    }

    private void adjustNewEnergyOptions(List<ConfigBean> carParamConfigOptions) {

        // Edits by position: the third section loses its option at index 2, and the fourth
        // section's option at index 1 keeps its place but loses all its choices.
        carParamConfigOptions.get(2).optionList.remove(2);

        carParamConfigOptions.get(3).optionList.get(1).optionDetailBeans.clear();

        // 插入续航里程选项
        List<ConfigBean.CarOptionBean> carOptionBeans = carParamConfigOptions.get(3).optionList;
        ConfigBean.CarOptionBean carOptionBean = new ConfigBean.CarOptionBean();
        carOptionBean.tip = "续航里程";
        carOptionBean.spliteStr = ",";
        carOptionBean.isOnly = false;
        carOptionBean.inMore = false;
        carOptionBean.key = "bl";
        carOptionBean.optionDetailBeans = new ArrayList<>();
        // Each value is a low-high pair; the last band, labelled as above 500 km, uses 500-9999.
        carOptionBean.optionDetailBeans.add(new ConfigBean.CarOptionDetailBean("0-100", "100km以下", "", "", "", false, false, 0));
        carOptionBean.optionDetailBeans.add(new ConfigBean.CarOptionDetailBean("100-200", "100-200km", "", "", "", false, false, 0));
        carOptionBean.optionDetailBeans.add(new ConfigBean.CarOptionDetailBean("200-300", "200-300km", "", "", "", false, false, 0));
        carOptionBean.optionDetailBeans.add(new ConfigBean.CarOptionDetailBean("300-400", "300-400km", "", "", "", false, false, 0));
        carOptionBean.optionDetailBeans.add(new ConfigBean.CarOptionDetailBean("400-500", "400-500km", "", "", "", false, false, 0));
        carOptionBean.optionDetailBeans.add(new ConfigBean.CarOptionDetailBean("500-9999", "500km以上", "", "", "", false, false, 0));
        // Inserted at index 2, which moves the option already there down by one.
        carOptionBeans.add(2, carOptionBean);

        // The walk goes backwards because remove(i) shifts later items left. Example: removing
        // index 3 of 6 moves the old index 4 to index 3, which a forward loop would skip when it
        // moved on to i=4.
        int size = carOptionBeans.size();
        // 必须反向遍历集合
        for (int i = size - 1; i >= 0; i--) {
            ConfigBean.CarOptionBean carOptionBeanTrim = carOptionBeans.get(i);
            // Every tip must be non-null; five options are dropped by exact match on their tip
            // text.
            if (carOptionBeanTrim.tip.equals("驱动")) {
                carOptionBeans.remove(i);
                continue;
            }
            if (carOptionBeanTrim.tip.equals("进气形式")) {
                carOptionBeans.remove(i);
                continue;
            }
            if (carOptionBeanTrim.tip.equals("燃料")) {
                carOptionBeans.remove(i);
                continue;
            }
            if (carOptionBeanTrim.tip.equals("排量")) {
                carOptionBeans.remove(i);
                continue;
            }
            if (carOptionBeanTrim.tip.equals("环保标准")) {
                carOptionBeans.remove(i);
            }
        }

        ConfigBean.CarOptionBean carOptionBeanNew = new ConfigBean.CarOptionBean();
        carOptionBeanNew.tip = "燃料类型";
        carOptionBeanNew.spliteStr = ",";
        carOptionBeanNew.isOnly = false;
        carOptionBeanNew.inMore = false;
        carOptionBeanNew.key = "f";
        carOptionBeanNew.optionDetailBeans = new ArrayList<>();
        carOptionBeanNew.optionDetailBeans.add(new ConfigBean.CarOptionDetailBean("16", "纯电动", "", "", "", false, false, 0));
        carOptionBeanNew.optionDetailBeans.add(new ConfigBean.CarOptionDetailBean("128", "插电混合", "", "", "", false, false, 0));
        carOptionBeanNew.optionDetailBeans.add(new ConfigBean.CarOptionDetailBean("512", "增程式纯电动", "", "", "", false, false, 0));
        // Also inserted at index 2, so it ends up ahead of whatever sits there after the removals.
        carOptionBeans.add(2, carOptionBeanNew);
    }

    public static void initFromJson(String json) {
        // Checked again inside the lock, so two threads entering together create only one
        // instance. The json argument is ignored once an instance exists.
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new CarParamManager(json);
                }
            }
        }
    }

    public static CarParamManager getInstance() {
        if (instance == null) {
            // Locks the same monitor as initFromJson, so only one of the two paths builds the
            // instance.
            synchronized (Object.class) {
                if (instance == null) {
                    CarModelManager carModelManager = CarModelManager.getInstance();
                    // CarModelManager must already hold the application, because the asset is
                    // opened through it.
                    instance = new CarParamManager(readConfigFromAssets(carModelManager.getApplication()));
                }
            }
        }
        return instance;
    }


    public static String readConfigFromAssets(Context context) {

        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("carmodel_param_config.json")));
            String line;
            // readLine strips line breaks, so the lines are joined with no separator between them.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // On a read error, whatever text was gathered so far is returned instead of throwing.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //ignore me.

                }
            }
        }
        return builder.toString();
    }


    public void parseConfigAsync(String json) {
        // Parses on a new thread and assigns the result to the singleton's list when done; until
        // then, readers keep the previous list.
        new Thread(() -> instance.configList = GsonUtils.getGson().fromJson(json, new TypeToken<List<ConfigBean>>() {
        }.getType())).start();
    }

    // 返回深克隆实例
    public static ConfigBean deepCopy(ConfigBean configBean) {

        // A round trip through JSON produces fresh nested objects, so edits to the copy leave the
        // shared configuration untouched.
        String str = GsonUtils.getGson().toJson(configBean);
        return GsonUtils.getGson().fromJson(str, ConfigBean.class);
    }

    // 替换选项
    public static void replaceConfig(int index, ConfigBean configBean) {
        // The index must be within the current list; the new section takes the old one's position.
        instance.configList.remove(index);
        instance.configList.add(index, configBean);

    }

    // 选中
    public static void selectOption(String k, String v, String t) {
        // t may be empty, because it is used only for price and mid options.
        if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v) || instance == null) {
            LogUtils.e("k/v/manager为空");
            return;
        }
        if (instance.configList == null) {
            return;
        }

        // Every option whose key equals k is visited across all sections, until one of the returns
        // below ends the search.
        for (ConfigBean configBean : instance.configList) {
            for (ConfigBean.CarOptionBean optionBean : configBean.optionList) {

                if (k.equals(optionBean.key)) {

                    List<ConfigBean.CarOptionDetailBean> optionDetailBeans = optionBean.optionDetailBeans;

                    // 如果为价格标签 则全部取消 选同一 追加
                    if (TextUtils.equals(k, "p")) {
                        boolean append = true;
                        // The last price entry is left out of the matching, because it is
                        // overwritten when nothing matches. Example: with entries A "0-5", B
                        // "5-10" and a last slot, v "5-10" selects B, clears A, and the walk moves
                        // on to the next option.
                        for (int i = 0; i < optionDetailBeans.size() - 1; i++) {
                            ConfigBean.CarOptionDetailBean detailBean = optionDetailBeans.get(i);
                            if (v.equals(detailBean.value)) {
                                append = false;
                                detailBean.isSetelect = true;
                            } else {
                                detailBean.isSetelect = false;
                            }
                        }
                        // 追加
                        if (append) {
                            // No preset matched, so the last slot takes v and t, becomes selected,
                            // and the whole method returns.
                            if (optionBean.key.equals("p")) {
                                ConfigBean.CarOptionDetailBean detailBean = optionDetailBeans.get(optionDetailBeans.size() - 1);
                                detailBean.value = v;
                                detailBean.tip = t;
                                detailBean.isSetelect = true;
                                return;
                            }

                        }
                        continue;
                    }

                    if (optionBean.key.equals("mid")) {
                        // With one entry or none, the value is added as a new selected entry
                        // instead of being searched for.
                        if (optionDetailBeans.size() <= 1) {
                            ConfigBean.CarOptionDetailBean c = new ConfigBean.CarOptionDetailBean();
                            c.tip = t;
                            c.value = v;
                            c.isSetelect = true;
                            optionDetailBeans.add(c);
                            continue;
                        }
                    }

                    for (ConfigBean.CarOptionDetailBean detailBean : optionDetailBeans) {
                        if (detailBean == null) {
                            continue;
                        }
                        // 如果有二级才去匹配二级
                        List<ConfigBean.CarOptionDetailBean> detailBeans = detailBean.detailList;
                        // An entry with children is matched only through those children, and its
                        // own value is never compared. The first match is selected and ends the
                        // method, while earlier selections stay set.
                        if (detailBeans != null && detailBeans.size() != 0) {
                            for (ConfigBean.CarOptionDetailBean subDetailBean : detailBeans) {
                                if (subDetailBean == null) {
                                    continue;
                                }
                                if (v.equals(subDetailBean.value)) {
                                    subDetailBean.isSetelect = true;
                                    return;
                                }
                            }
                            continue;
                        }

                        if (v.equals(detailBean.value)) {
                            detailBean.isSetelect = true;
                            return;
                        }
                    }

                }

            }
        }
    }

    public static void selectAndOpenFiltrate(Context context, String k, String v, String t) {
        // The option is marked on the shared configuration before the filter activity starts.
        selectOption(k, v, t);
        Intent intent = new Intent(context, FiltrateSelectCarActivity.class);
        context.startActivity(intent);
    }

    // 同步更选项状态
    public static void syncAllOptionState(List<ConfigBean.CarOptionDetailBean> detailBeans) {
        if (detailBeans == null) {
            return;
        }

        // The select-all entry becomes true only if no ordinary entry reached by the loop is
        // unselected. Example: All, A selected, B selected gives All true; All, A selected, B
        // unselected gives All false. The loop stops at the first unselected entry, so a
        // select-all entry after that point is not reached. When several entries are select-all,
        // the last one reached is updated.
        boolean selected = true;
        ConfigBean.CarOptionDetailBean detailBTemp = null;
        for (ConfigBean.CarOptionDetailBean detailBean : detailBeans) {
            if (detailBean == null) {
                continue;
            }

            if (detailBean.isAll) {
                detailBTemp = detailBean;
                continue;
            }

            if (!detailBean.isSetelect) {
                selected = false;
                break;
            }
        }

        if (detailBTemp != null) {
            detailBTemp.isSetelect = selected;
        }


    }

    // 保存用户上一次选择记录
    public static void saveLastParams(List<ConfigBean> list) {

        // When nothing is chosen, an empty string is stored, which replaces any earlier record.
        if (hasSelection(list)) {
            BundleBuilder.of(CarModelBundle.class).put("SP_KEY_LAST_PARAM", GsonUtils.getGson().toJson(list));
            BundleBuilder.of(CarModelBundle.class).save();
        } else {
            BundleBuilder.of(CarModelBundle.class).put("SP_KEY_LAST_PARAM", "");
            BundleBuilder.of(CarModelBundle.class).save();
        }
    }


    // 判定多级联动下 用户是否有选择
    public static boolean hasSelection(List<ConfigBean> configs) {

        if (configs == null) {
            return false;
        }

        for (int i = 0; i < configs.size(); i++) {

            // The last section is skipped, so selections in it never count.
            if (i == configs.size() - 1) {
                continue;
            }

            ConfigBean configBean = configs.get(i);
            if (configBean == null || configBean.optionList == null) {
                continue;
            }

            for (int j = 0; j < configBean.optionList.size(); j++) {
                List<ConfigBean.CarOptionDetailBean> detailBeans = configBean.optionList.get(j).optionDetailBeans;
                // Each option's detail list and each detail must be non-null here; only the
                // sub-entries are null-checked.
                for (int k = 0; k < detailBeans.size(); k++) {
                    ConfigBean.CarOptionDetailBean detail = detailBeans.get(k);

                    if (detail.detailList != null && detail.detailList.size() != 0) {
                        for (int i1 = 0; i1 < detail.detailList.size(); i1++) {
                            ConfigBean.CarOptionDetailBean de = detail.detailList.get(i1);
                            if (de == null) {
                                continue;
                            }
                            // A selected select-all child does not count as a user choice.
                            if (de.isSetelect && !de.isAll) {
                                return true;
                            }

                        }
                        continue;
                    }
                    // A selected entry whose tip reads "no price limit" does not count. The tip
                    // must be non-null.
                    if (detail.isSetelect && !detail.tip.equals("不限价格")) {
                        return true;
                    }
                }
            }
        }

        return false;

    }

    // 是否是可选类型
    public static boolean isSelectableType(int type) {
        // Multi, text and other types return false.
        return TYPE_SINGLE == type || TYPE_PRICE == type || TYPE_RANGE == type;
    }
}
