/*
 * Filter that passes a list through each filter of its array in order.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 按顺序依次过滤
 */
public class FilterChain implements ListSorter {

    // 待过滤的顺序
    public ListSorter[] filters;

    public FilterChain(ListSorter[] listSorters, MaxLevelFilter maxLevelFilter) {
        this.filters = listSorters;
    }

    @NonNull
    @Override
    public List<CuePosition> filter(@NonNull List<CuePosition> list) {
        // Each filter receives the previous one's output; an empty array returns the input list
        // unchanged.
        for (ListSorter filter : filters) {
            list = filter.filter(list);
        }
        return list;
    }
}
