/*
 * Keeps one list made of four ordered sections (header, items, footer and an extra section), each
 * backed by its own ArrayList, and lets callers address any element by its global position. Each
 * SectionList instance computes its offset as the summed sizes of the sections before it, and its
 * index-based methods subtract that offset to reach the local list. An insert or removal in an
 * earlier section therefore shifts every later section's positions at once. As an Observable it
 * also broadcasts ListEvents objects through the notify methods; data changes themselves notify no
 * one.
 */
package presenter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.ListEvents;

/**
 * 组合列表
 * <p>
 * 由首尾固定布局和中间正常布局构成
 * 布局原型支持正常布局的增删改查，也支持通知观察者的特殊布局处理
 */
public class MultiModalityList<E> extends Observable {

    /**
     * The section objects are created before the backing lists below are assigned; this works
     * because they read those lists only when a method is called, not when constructed.
     */
    public SectionList<ViewCreator> header = new HeaderSection();
    public SectionList<E> items = new ItemSection();
    public SectionList<ViewCreator> footer = new FooterSection();
    public SectionList<ViewCreator> extraSection = new ExtraSection();
    /**
     * 持有数据的List
     */
    private List<ViewCreator> headerItems = new ArrayList<>();
    /**
     * Each section's getList returns one of these lists itself, so changes made through that
     * reference alter the section with no index check.
     */
    private List<E> itemList = new ArrayList<>();
    private List<ViewCreator> footerItems = new ArrayList<>();
    private List<ViewCreator> extraItems = new ArrayList<>();
    public int position = 0;

    /**
     * 列表原型模式基类
     *
     * 如果需要在组合列表内新增一种新布局，需要先继承此类并实现其中的抽象方法
     * @param <T>
     */
    abstract public class SectionList<T> {
        /**
         * 获取列表的数据数量
         * @return 数量
         */
        abstract public int size();

        /**
         * 获取列表的原始数据
         * @param index 在该布局中的位置
         * @return
         */
        abstract T getRaw(int index);

        /**
         * 添加一条数据,<b>推荐使用{@link #insertItem(int,Object)}</b>
         * @param index 在该布局中的位置
         * @param t 插入数据
         */
        abstract void addAt(int index, T t);

        /**
         * 插入一个集合的数据
         * @param index 在该布局中的位置
         * @param addList 添加的列表
         */
        abstract void addAllAt(int index, List<? extends T> addList);

        /**
         * 添加一条数据
         * @param t 添加的数据
         */
        abstract public void add(T t);

        /**
         * 添加一组数据
         * @param addList 添加的列表
         */
        abstract public void addAll(List<? extends T> addList);


        /**
         * 清除数据
         */
        abstract public void clear();

        /**
         * 移除某一个位置的数据
         * @param index 在该布局中的位置
         */
        abstract void removeAt(int index);

        /**
         * @param index 在该布局中的位置
         * @param t 更改的数据
         */
        abstract void setAt(int index, T t);

        /**
         * 移除某一个数据
         * @param t 删除的数据
         */
        abstract void remove(T t);

        /**
         * 该布局的数据长度偏移
         * @return 偏移量
         */
        abstract public int offset();

        /**
         * 获取该类型的列表数据
         * @return 列表数据
         */
        abstract public List<T> getList();

        /**
         * 替换某个位置的数据
         * @param index 在该布局中的位置
         * @param t 替换数据
         */
        abstract void replaceAt(int index, T t);

        /**
         * 插入一条数据到该Section中,可以调用{@link #isEmptyAt(int)}判断是否可以在空布局中插入数据.
         * <b>仅当Index位于该布局区间内时按位置插入,
         * 该方法会将传入图层具体Index减去{@link #offset()}作为插入点插入数据.</b>
         * <b>在空布局中插入时，传入Index仍为当前图层</b>
         * @param index 要插入的图层位置
         * @param data 要插入的数据
         */
        public final void insertItem(int index, T data) {
            // An in-range index inserts before the element now at that position; e.g. items with
            // offset 2 and index 3 insert at local 1. An index one past the end of a non-empty
            // section is not in range, so appending that way throws and needs add or insertAfter.
            if (isInRange(index)) {
                addAt(index - offset(), data);
            } else if (isEmptyAt(index)) {
                // An empty section accepts any index at or beyond its offset, because isEmptyAt
                // has no upper bound, and always inserts at local 0.
                addAt(0, data);
            } else {
                throw new IndexOutOfBoundsException("Insert error,  insert position");
            }
        }

        /**
         * 插入一组数据到该Section中.
         * <b>仅当Index位于该布局区间内时插入,不支持空布局插入。
         * 该方法会将传入图层具体Index减去{@link #offset()}作为插入点插入数据.</b>
         * @param index 要插入的图层位置
         * @param dataList 要插入的数据
         */
        public final void insertItems(int index, List<? extends T> dataList) {
            // There is no empty-section branch here, so the first batch into an empty section
            // throws and must go through addAll.
            if (isInRange(index)) {
                addAllAt(index - offset(), dataList);
            } else {
                throw new IndexOutOfBoundsException("Insert error, check your insert position");
            }
        }

        /**
         * 在指定位置后插入一条数据,仅当Index位于该布局区间内
         * 该方法会将传入图层具体Index减去{@link #offset()}再加一作为插入点插入数据.
         * @param index 要插入的图层位置
         * @param data 要插入的数据
         */
        public final void insertAfter(int index, T data) {
            if (isInRange(index)) {
                // One past the local position of index: with offset 2, size 3 and index 4 the
                // value is 3, which equals size, so the data is appended through add; with index 3
                // it is 2 and addAt inserts before the last element.
                int formula = index + 1 - offset();
                if (formula == size()) {
                    add(data);
                } else {
                    addAt(formula, data);
                }
            } else {
                throw new IndexOutOfBoundsException("Insert error, check your insert position");
            }
        }

        /**
         * 在指定位置后插入一组数据,仅当Index位于该布局区间内
         * 该方法会将传入图层具体Index减去{@link #offset()}再加一作为插入点插入数据.
         * @param tail 要插入的图层位置
         * @param dataList 要插入的数据
         */
        public final boolean insertAllAfter(int tail, List<? extends T> dataList) {
            if (isInRange(tail)) {
                // Same arithmetic as insertAfter; the method returns true whenever it does not
                // throw.
                int formulaAll = tail + 1 - offset();
                if (formulaAll == size()) {
                    addAll(dataList);
                } else {
                    addAllAt(formulaAll, dataList);
                }
            } else {
                throw new IndexOutOfBoundsException("Insert error, check your insert position");
            }
            return true;
        }


        /**
         * 从指定位置的下一条开始删除N条数据
         * 该方法会将传入图层具体Index减去{@link #offset()}再加一作为删除点删除数据.
         * @param start 删除的指定位置
         * @param range  删除次数
         */
        public final void removeRange(int start, int range) {
            if (isInRange(start)) {
                // Removes range elements starting just after start, calling removeAt on the same
                // local index each time because the list shifts later elements left; e.g. local
                // start 1 and range 2 removes what were local 2 and 3. A zero or negative range
                // removes nothing, and a range running past the end throws from the list partway,
                // keeping earlier removals.
                int formula = start + 1 - offset();
                for (int i = 0; i < range; i++) {
                    removeAt(formula);
                }
            } else {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
        }

        /**
         * 获取某数据
         * 该方法会将传入图层具体Index减去{@link #offset()}作为错位索引寻找数据.
         * @param index 数据所在布局的位置
         * @return 具体数据
         */
        public T getItem(int index) {
            if (isInRange(index)) {
                // Out-of-range positions, including any position in an empty section, return null
                // instead of throwing, so a miss looks the same as a stored null.
                return getRaw(index - offset());
            }
            return null;
        }

        /**
         * 获取该布局数据起始的Index，如果为空则返回-1.
         *
         * @return  获取该布局数据起始的Index，如果为空则返回-1
         */
        public final int getStartIndex() {
            // An empty section reports -1 even though its offset still marks where its first
            // element would go.
            if (size() == 0) {
                return -1;
            }
            return offset();
        }

        /**
         * 告诉使用者Index是否存在该布局中.
         *
         * @param index  该布局Index
         * @return 是否
         */
        public final boolean isInRange(int index) {
            // Accepts only the window from offset up to offset + size - 1; e.g. a footer with
            // offset 7 and size 2 accepts 7 and 8 only. The size() > 0 test rejects every index
            // for an empty section.
            return index >= 0 && size() > 0 && index - offset() < size() && index - offset() >= 0;
        }

        /**
         * 当该布局没有数据且指定图层不在偏移之前时为
         * <b>true</b>
         *
         * @param tail  指定图层
         * @return true/false
         */
        final boolean isEmptyAt(int tail) {
            // With size 0, any tail at or past offset returns true; e.g. offset 5 accepts 5 and
            // 500 alike.
            return tail - offset() >= 0 && size() == 0;
        }

        /**
         * 设置某条数据.
         * 该方法会将传入图层具体Index减去{@link #offset()}作为错位索引寻找数据.
         *
         * @param index index
         * @param obj 设置数据
         */
        public final void setItem(int index, T obj) {
            if (isInRange(index)) {
                setAt(index - offset(), obj);
            } else {
                throw new IndexOutOfBoundsException("Set error, check your set position");
            }
        }

        /**
         * 删除指定位置数据
         *
         * 该方法会将传入图层具体Index减去{@link #offset()}作为错位索引删除数据.
         *
         * @param index 指定位置
         */
        public final void removeItem(int index) {
            // An empty section makes this a silent no-op for any index, while a non-empty section
            // throws for an index outside it.
            if (size() != 0) {
                if (isInRange(index)) {
                    removeAt(index - offset());
                } else {
                    throw new IndexOutOfBoundsException("Remove error, check your remove position");
                }
            }
        }

        /**
         * 删除数据
         * @param removeItem 指定数据
         */
        final void removeValue(T removeItem) {
            // remove(T) goes to List.remove(Object), which drops the first equal element and does
            // nothing when none matches; only an empty section throws.
            if (size() != 0) {
                remove(removeItem);
            } else {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
        }

        /**
         * 互换指定图层上的数据
         * @param index1 第一个位置
         * @param index2 第二个位置
         */
        public void swapItems(final int index1, final int index2) {
            // No range check here: positions become local indexes, and any value outside the list,
            // including one below offset, surfaces as the list's IndexOutOfBoundsException.
            List<T> list = getList();
            int formula1 = index1 - offset();
            int formula2 = index2 - offset();
            // List.set returns the element it replaces, so the inner call moves element 1 into
            // slot 2 and hands back the old element 2, which the outer call writes into slot 1;
            // swapping a slot with itself leaves the list unchanged.
            list.set(formula1, list.set(formula2, list.get(formula1)));
        }

        /**
         * 替换指定图层的数据
         * @param index 替换位置
         * @param data 替换数据
         */
        public void replaceItem(int index, T data) {
            if (size() != 0) {
                // Only emptiness is checked; the local index goes to replaceAt as is, which in the
                // item section is List.set and throws for an index outside the list.
                replaceAt(index - offset(), data);
            } else {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
        }

    }

    /**
     * 获取列表的总长度
     * @return 长度
     */
    public int size() {
        // Sum of the four sections, which is also the first global position after the extra
        // section.
        return headerItems.size() + itemList.size() + footerItems.size() + extraItems.size();
    }

    /**
     * 清除列表的所有数据
     */
    public void clear() {
        // Empties every section; no observer is notified.
        headerItems.clear();
        itemList.clear();
        footerItems.clear();
        extraItems.clear();
    }

    /**
     * Header section: its window starts at global position 0, so global and local indexes are the
     * same.
     */
    private class HeaderSection extends SectionList<ViewCreator> {

        @Override
        ViewCreator getRaw(int index) {
            return itemAt(index);
        }

        @Override
        public int size() {
            return headerItems.size();
        }

        @Override
        public void clear() {
            headerItems.clear();
        }

        @Override
        public List<ViewCreator> getList() {
            return headerItems;
        }

        @Override
        public void add(ViewCreator view) {
            headerItems.add(view);
        }

        @Override
        public void addAll(List<? extends ViewCreator> viewList) {
            headerItems.addAll(viewList);
        }

        @Override
        public int offset() {
            return 0;
        }

        @Override
        void addAt(int index, ViewCreator view) {
            headerItems.add(index, view);
        }

        @Override
        void addAllAt(int index, List<? extends ViewCreator> dataList) {
            headerItems.addAll(index, dataList);
        }

        ViewCreator itemAt(int index) {
            return headerItems.get(index);
        }

        @Override
        void setAt(int index, ViewCreator element) {
            headerItems.set(index, element);
        }

        @Override
        void removeAt(int index) {
            headerItems.remove(index);
        }


        @Override
        void remove(ViewCreator obj) {
            headerItems.remove(obj);
        }

        @Override
        void replaceAt(int index, ViewCreator t) {

        }

    }

    /**
     * Item section: the only one typed by the list's element parameter E, with its window right
     * after the header.
     */
    private class ItemSection extends SectionList<E> {

        @Override
        public int size() {
            return itemList.size();
        }

        @Override
        public void clear() {
            itemList.clear();
        }

        @Override
        public void add(E data) {
            itemList.add(data);
        }

        @Override
        public void addAll(List<? extends E> dataList) {
            itemList.addAll(dataList);
        }


        @Override
        public List<E> getList() {
            return itemList;
        }

        @Override
        public int offset() {
            // Read at call time, so adding one header shifts every item's global position by one.
            return header.size();
        }

        @Override
        void addAt(int index, E data) {
            itemList.add(index, data);
        }

        @Override
        void addAllAt(int index, List<? extends E> dataList) {
            itemList.addAll(index, dataList);
        }

        @Override
        E getRaw(int index) {
            return itemList.get(index);
        }

        @Override
        void setAt(int index, E element) {
            itemList.set(index, element);
        }

        @Override
        void removeAt(int index) {
            itemList.remove(index);
        }

        @Override
        void remove(E obj) {
            itemList.remove(obj);

        }

        @Override
        void replaceAt(int index, E data) {
            itemList.set(index, data);
        }
    }

    /**
     * Footer section: its window begins after all header and item elements; e.g. 2 headers and 5
     * items give offset 7.
     */
    private class FooterSection extends SectionList<ViewCreator> {

        @Override
        ViewCreator getRaw(int index) {
            return itemAt(index);
        }

        @Override
        public int size() {
            return footerItems.size();
        }

        @Override
        public void clear() {
            footerItems.clear();
        }

        @Override
        public List<ViewCreator> getList() {
            return footerItems;
        }

        @Override
        public void add(ViewCreator view) {
            footerItems.add(view);
        }

        @Override
        public void addAll(List<? extends ViewCreator> viewList) {
            footerItems.addAll(viewList);
        }

        @Override
        public int offset() {
            return header.size() + items.size();
        }


        @Override
        void addAt(int index, ViewCreator view) {
            footerItems.add(index, view);
        }

        @Override
        void addAllAt(int index, List<? extends ViewCreator> dataList) {
            footerItems.addAll(index, dataList);
        }

        ViewCreator itemAt(int index) {
            return footerItems.get(index);
        }

        @Override
        void setAt(int index, ViewCreator element) {
            footerItems.set(index, element);
        }

        @Override
        void removeAt(int index) {
            footerItems.remove(index);
        }

        @Override
        void remove(ViewCreator obj) {
            footerItems.remove(obj);
        }

        @Override
        void replaceAt(int index, ViewCreator t) {

        }
    }

    /**
     * Extra section: the last window, so its offset plus its size equals the outer size().
     */
    private class ExtraSection extends SectionList<ViewCreator> {

        @Override
        ViewCreator getRaw(int index) {
            return itemAt(index);
        }

        @Override
        public int size() {
            return extraItems.size();
        }

        @Override
        public void clear() {
            extraItems.clear();
        }

        @Override
        public List<ViewCreator> getList() {
            return extraItems;
        }

        @Override
        public void add(ViewCreator view) {
            extraItems.add(view);
        }

        @Override
        public void addAll(List<? extends ViewCreator> viewList) {
            extraItems.addAll(viewList);
        }

        @Override
        public int offset() {
            return header.size() + items.size() + footer.size();
        }


        @Override
        void addAt(int index, ViewCreator view) {
            extraItems.add(index, view);
        }

        @Override
        void addAllAt(int index, List<? extends ViewCreator> dataList) {
            extraItems.addAll(index, dataList);
        }

        ViewCreator itemAt(int index) {
            return extraItems.get(index);
        }

        @Override
        void setAt(int index, ViewCreator element) {
            extraItems.set(index, element);
        }

        @Override
        void removeAt(int index) {
            extraItems.remove(index);
        }

        @Override
        void remove(ViewCreator obj) {
            extraItems.remove(obj);
        }

        @Override
        void replaceAt(int index, ViewCreator t) {

        }
    }

    public void notifyEmptyState() {
        // setChanged must come first: Observable.notifyObservers calls observers only when the
        // changed flag is set and then clears it, so each notify method pairs the two calls.
        // Observers run synchronously on the calling thread and receive a fresh event object as
        // their update argument.
        setChanged();
        notifyObservers(new ListEvents.EmptyStateEvent());
    }

    public void notifyRetry() {
        setChanged();
        notifyObservers(new ListEvents.RetryEvent());
    }

    public void notifyLoadStart() {
        setChanged();
        notifyObservers(new ListEvents.LoadStartEvent());
    }

    public void notifyLoadEnd() {
        setChanged();
        notifyObservers(new ListEvents.LoadEndEvent());
    }

    public void notifyRefresh() {
        setChanged();
        notifyObservers(new ListEvents.RefreshEvent());
    }

    public void notifyError() {
        setChanged();
        notifyObservers(new ListEvents.ErrorEvent());
    }

    public void notifyLoadMore() {
        setChanged();
        notifyObservers(new ListEvents.LoadMoreEvent());
    }

    public void notifyClick() {
        setChanged();
        notifyObservers(new ListEvents.ClickEvent());
    }

    public void notifyScroll() {
        setChanged();
        notifyObservers(new ListEvents.ScrollEvent());
    }

    public void notifyLongClick() {
        setChanged();
        notifyObservers(new ListEvents.LongClickEvent());
    }

    public void notifyStateChanged(boolean status) {
        setChanged();
        // The status flag is handed to the event's constructor.
        notifyObservers(new ListEvents.StateChangedEvent(status));
    }
}
