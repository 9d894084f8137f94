/*
 * Search strategy reporting type 1 that flattens a fast-search result into one list. The master,
 * serial and car-list objects are each added as a single element, then every information item is
 * added on its own.
 */
package presenter2;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.fast.strategy.SearchStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 解释：综合结果
 */
public class ComprehensiveResultStrategy implements SearchStrategy {

    @Override
    public List<Object> search(FastResultBean data) {
        //数据加载的顺序
        List<Object> results = new ArrayList<>();
        // The order of the adds sets the display order. Null parts are skipped, so the list may be
        // shorter or empty.
        if (data.masterData != null) {
            results.add(data.masterData);
        }
        if (data.serialData != null) {
            results.add(data.serialData);
        }
        // The car list is added whole as one element, unlike informationData, whose items are
        // spread into the list.
        if (data.getCarList() != null){
            results.add(data.getCarList());
        }
        if (!CollectionUtils.isEmpty(data.informationData)) {
            results.addAll(data.informationData);
        }
        return results;
    }

    @Override
    public int getType() {
        return 1;
    }
}
