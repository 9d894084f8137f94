/*
 * Search strategy that turns a fast-search result into a flat list holding only its car entries,
 * and reports type 0.
 */
package presenter2;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.fast.strategy.SearchStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 解释：车型数据
 */
public class CarDataStrategy implements SearchStrategy {

    @Override
    public List<Object> search(FastResultBean data) {
        //数据加载的顺序
        List<Object> results = new ArrayList<>();
        // Null or empty car data gives an empty list, never null.
        if (!CollectionUtils.isEmpty(data.carData)) {
            results.addAll(data.carData);
        }
        return results;
    }

    @Override
    public int getType() {
        return 0;
    }
}
