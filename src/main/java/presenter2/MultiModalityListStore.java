/*
 * Keeps four backing lists laid end to end under one global position range: header first, then
 * data items of type E, then footer, then extra. Each list is reached through a ListSection whose
 * getOffset is the summed size of the sections before it. ListSection's final methods check a
 * global index against their section, subtract the offset and call the subclass's list operations,
 * throwing IndexOutOfBoundsException when the index falls outside. Edits notify no one by
 * themselves; observers receive an ActionType value only when one of the notify methods is called.
 */
package presenter2;

import com.ralvadex.clues.widget.multimodalitylist.inc.ActionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Observable list store split into header, data, footer and extra sections.
 * */
public class MultiModalityListStore<E> extends Observable{

    /**
     * Template for one section: the public methods take global positions and the package-private
     * abstract hooks take local ones. Offsets are computed live, so inserting into the header
     * shifts every later section's global positions at once.
     */
    public abstract class ListSection<T> {
        /**
         * With index inside the section, the item is inserted before the one at that position. An
         * empty section accepts any index at or past its offset and puts the item at local 0; for
         * example, empty data with two headers accepts 2 or 7 alike. Inserting just past the last
         * item of a non-empty section throws; addAfter handles that case.
         */
        public final void insertAt(int index, T item) {
            boolean valid = isValidIndex(index);
            if (valid) {
                addAt(index - getOffset(), item);
            } else if (isInsertableAt(index)) {
                addAt(0, item);
            } else {
                throw new IndexOutOfBoundsException("Insert error,  insert position");
            }

        }

        /**
         * Unlike insertAt, there is no empty-section path: an empty section rejects every index,
         * since isValidIndex needs a size above zero.
         */
        public final void insertAllAt(int index, List<? extends T>list) {
            boolean valid = isValidIndex(index);
            if (!valid) {
                throw new IndexOutOfBoundsException("Insert error, check your insert position");
            }
            addAllAt(index - getOffset(), list);
        }

        /**
         * Example: data offset 2 with three items; index 4 is the last item (local 2), so 2+1
         * equals size and the item is appended, while index 3 inserts at local 2.
         */
        public final void addAfter(int index, T item) {
            boolean valid = isValidIndex(index);
            if (!valid) {
                throw new IndexOutOfBoundsException("Insert error, check your insert position");
            }
            if ((index - getOffset()) + 1 == size()) {
                add(item);
            } else {
                addAt((index - getOffset()) + 1, item);
            }
        }

        /**
         * Same placement as addAfter, for a whole list; returns true whenever it does not throw.
         */
        public final boolean addAllAfter(int index, List<? extends T> list) {
            boolean valid = isValidIndex(index);
            if (valid) {
                if ((index - getOffset()) + 1 == size()) {
                    addAll(list);
                } else {
                    addAllAt((index - getOffset()) + 1, list);
                }
            } else {
                throw new IndexOutOfBoundsException("Insert error, check your insert position");
            }
            return true;
        }

        /**
         * Removes itemCount items starting at the given index. Example: data offset 2, index 2,
         * count 2 removes local items 0 and 1. A count past the end throws from the backing list.
         */
        public final void removeRange(int index, int itemCount) {
            boolean valid = isValidIndex(index);
            if (valid) {
                for (int i = 0; i < itemCount; i++) {
                    // Deleting at the same local position on each pass works because every removal
                    // shifts the following items down by one.
                    deleteAt(index - getOffset());
                }
            } else {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
        }

        /**
         * Returns null, not an exception, for positions outside this section, and also when the
         * stored item is itself null.
         */
        public T getItem(int position) {
            boolean valid = isValidIndex(position);
            if (valid) {
                return getAt(position - getOffset());
            }
            return null;
        }

        /**
         * Returns -1 when empty, otherwise the global position of the section's last item.
         */
        public final int lastIndex() {
            if (size() == 0) {
                return  -1;
            }
            return getOffset() + size() - 1;
        }

        /**
         * Example: one header and three data items give data offset 1, so global positions 1 to 3
         * are valid and 0 or 4 are not. An empty section never validates.
         */
        public final boolean isValidIndex(int index) {
            if (index < 0) {
                return false;
            }
            if (size() <= 0) {
                return false;
            }
            return (index - getOffset()) < size() && index - getOffset() >= 0;
        }

        public final void setItem(int pos, T item) {
            boolean valid = isValidIndex(pos);
            if (valid) {
                writeAt(pos - getOffset(), item);
            } else {
                throw new IndexOutOfBoundsException("Set error, check your set position");
            }
        }

        final boolean isInsertableAt(int index) {
            return (index - getOffset()) >= 0 && size() == 0;
        }

        /**
         * Unlike removeRange and setItem, an empty section returns quietly here before the index
         * is checked.
         */
        public final void removeAt(int index) {
            if (size() == 0) return;
            boolean valid = isValidIndex(index);
            if (valid) {
                deleteAt(index - getOffset());
            } else {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
        }

        /**
         * Removes by equals through the backing list's remove(Object), first match only; it throws
         * only when the section is empty, and an absent item is ignored.
         */
        final void removeItem(T item) {
            if (size() == 0) {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
            delete(item);
        }

        /**
         * Swaps in one expression: the inner set puts the first item at toPosition and returns the
         * displaced item, which the outer set writes at position. Neither index goes through
         * isValidIndex, so out-of-range values throw from the backing list.
         */
        public void swapItems(int position, int toPosition) {
            List list = getList();
            int first = position - getOffset();
            list.set(first, list.set(toPosition - getOffset(), list.get(first)));
        }

        /**
         * The offset is subtracted from the index before it is passed on. Only the data section
         * stores the item; the other sections' setAt does nothing.
         */
        public void replaceAt(int index, T item) {
            if (size() != 0) {
                setAt(index - getOffset(), item);
            } else {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
        }

        public abstract int getOffset();

        public abstract int size();

        public abstract void clear();

        public abstract void add(T item);

        public abstract void addAll(List<? extends T> data);

        public abstract List<T> getList();

        abstract T getAt(int position);

        /**
         * setAt serves replaceAt and writeAt serves setItem; the two differ only in the non-data
         * sections, where setAt is empty.
         */
        abstract void setAt(int pos, T item);

        abstract void addAt(int index, T item);

        abstract void addAllAt(int index, List<? extends T> item);

        abstract void writeAt(int pos, T item);

        abstract void deleteAt(int pos);

        abstract void delete(T item);
    }

    /**
     * Field initializers for the four lists run before this body, so the inner sections, bound to
     * this store, read non-null lists and each other's sizes.
     */
    public MultiModalityListStore() {
        header = new HeaderSection();
        data = new DataSection();
        footer = new FooterSection();
        extra = new ExtraSection();
    }

    public int offset = 0;
    public ListSection<ViewFactory> header;
    public ListSection<E> data;
    public ListSection<ViewFactory> footer;
    public ListSection<ViewFactory> extra;
    private List<ViewFactory> headerItems = new ArrayList<>();
    private List<E> dataItems = new ArrayList<>();
    private List<ViewFactory> footerItems = new ArrayList<>();
    private List<ViewFactory> extraItems = new ArrayList<>();

    /**
     * Returns the total item count across all four lists, which is the last global position plus
     * one, and changes no state.
     */
    public int reset() {
        int len = headerItems.size() + dataItems.size() + footerItems.size() + extraItems.size();
        return len;
    }

    /**
     * Sends no notification; observers learn of the change only through a later notify call.
     */
    public void clearAll() {
        headerItems.clear();
        dataItems.clear();
        footerItems.clear();
        extraItems.clear();
    }


    /**
     * Offset is always 0, so header positions equal global ones. setAt is empty, so replaceAt
     * leaves header items unchanged while setItem replaces them.
     */
    private class HeaderSection extends MultiModalityListStore<E>.ListSection<ViewFactory> {
        private HeaderSection() {
            super();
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
        public void add(ViewFactory item) {
            headerItems.add(item);
        }

        @Override
        public void addAll(List<? extends ViewFactory> list) {
            headerItems.addAll(list);
        }

        @Override
        ViewFactory getAt(int position) {
            return itemAt(position);
        }

        @Override
        void setAt(int pos, ViewFactory item) {

        }

        @Override
        void addAt(int index, ViewFactory item) {
            headerItems.add(index, item);
        }

        @Override
        void addAllAt(int index, List<? extends ViewFactory> item) {
            headerItems.addAll(index, item);
        }

        ViewFactory itemAt(int index) {
            return headerItems.get(index);
        }

        @Override
        void writeAt(int position, ViewFactory item) {
            headerItems.set(position, item);
        }

        @Override
        void deleteAt(int pos) {
            headerItems.remove(pos);
        }

        @Override
        void delete(ViewFactory item) {
            headerItems.remove(item);
        }

        @Override
        public List<ViewFactory> getList() {
            return headerItems;
        }

        @Override
        public int getOffset() {
            return 0;
        }

    }

    /**
     * Starts after header and data, so adding data items raises every footer position by that
     * many.
     */
    private class FooterSection extends MultiModalityListStore<E>.ListSection<ViewFactory> {
        private FooterSection() {
            super();
        }

        public int size() {
            return footerItems.size();
        }

        public void clear() {
            footerItems.clear();
        }

        @Override
        public void add(ViewFactory item) {
            footerItems.add(item);
        }

        @Override
        public void addAll(List<? extends ViewFactory> list) {
            footerItems.addAll(list);
        }

        @Override
        ViewFactory getAt(int position) {
            return itemAt(position);
        }

        @Override
        void setAt(int pos, ViewFactory item) {

        }

        @Override
        void addAt(int index, ViewFactory item) {
            footerItems.add(index, item);
        }

        @Override
        void addAllAt(int index, List<? extends ViewFactory> item) {
            footerItems.addAll(index, item);
        }

        ViewFactory itemAt(int index) {
            return footerItems.get(index);
        }


        void writeAt(int position, ViewFactory item) {
            footerItems.set(position, item);
        }

        void deleteAt(int pos) {
            footerItems.remove(pos);
        }

        void delete(ViewFactory item) {
            footerItems.remove(item);
        }

        @Override
        public List<ViewFactory> getList() {
            return footerItems;
        }

        @Override
        public int getOffset() {
            return header.size() + data.size();
        }
    }

    /**
     * Offset equals the header count; for example, two headers make data item 0 global position 2.
     */
    private class DataSection extends MultiModalityListStore<E>.ListSection<E> {
        private DataSection() {
            super();
        }

        public int size() {
            return dataItems.size();
        }

        public void clear() {
            dataItems.clear();
        }

        @Override
        public void add(E item) {
            dataItems.add(item);
        }

        @Override
        public void addAll(List<? extends E> list) {
            dataItems.addAll(list);
        }

        @Override
        public List<E> getList() {
            return dataItems;
        }

        @Override
        public int getOffset() {
            return header.size();
        }

        @Override
        void addAt(int index, E item) {
            dataItems.add(index, item);
        }

        @Override
        void addAllAt(int index, List<? extends E> item) {
            dataItems.addAll(index, item);
        }

        @Override
        E getAt(int position) {
            return dataItems.get(position);
        }

        @Override
        void setAt(int pos, E item) {
            dataItems.set(pos, item);
        }

        @Override
        void writeAt(int position, E item) {
            dataItems.set(position, item);
        }

        @Override
        void deleteAt(int pos) {
            dataItems.remove(pos);
        }

        @Override
        void delete(E item) {
            dataItems.remove(item);
        }
    }

    /**
     * Last section; its offset sums header, data and footer, so it moves whenever any of them
     * changes size.
     */
    private class ExtraSection extends MultiModalityListStore<E>.ListSection<ViewFactory> {
        private ExtraSection() {
            super();
        }

        public int size() {
            return extraItems.size();
        }

        public void clear() {
            extraItems.clear();
        }

        @Override
        public void add(ViewFactory item) {
            extraItems.add(item);
        }

        @Override
        public void addAll(List<? extends ViewFactory> list) {
            extraItems.addAll(list);
        }

        @Override
        public List<ViewFactory> getList() {
            return extraItems;
        }

        @Override
        public int getOffset() {
            return MultiModalityListStore.this.header.size() + MultiModalityListStore.this.data.size()
                    + MultiModalityListStore.this.footer.size();
        }

        @Override
        ViewFactory getAt(int position) {
            return itemAt(position);
        }

        @Override
        void setAt(int pos, ViewFactory item) {

        }

        @Override
        void addAt(int index, ViewFactory item) {
            extraItems.add(index, item);
        }

        @Override
        void addAllAt(int index, List<? extends ViewFactory> item) {
            extraItems.addAll(index, item);
        }

        ViewFactory itemAt(int index) {
            return extraItems.get(index);
        }

        void writeAt(int position, ViewFactory item) {
            extraItems.set(position, item);
        }

        void deleteAt(int pos) {
            extraItems.remove(pos);
        }

        void delete(ViewFactory item) {
            extraItems.remove(item);
        }

    }

    /**
     * Each notify method marks the store changed first, since Observable.notifyObservers does
     * nothing unless setChanged was called; observers then run synchronously on the calling
     * thread.
     */
    public void notifyFooterChanged() {
        super.setChanged();
        super.notifyObservers(new ActionType.FooterChanged());
    }

    public void notifyHeaderChanged() {
        super.setChanged();
        super.notifyObservers(new ActionType.HeaderChanged());
    }

    public void notifyDataChanged() {
        super.setChanged();
        super.notifyObservers(new ActionType.DataChanged());
    }

    public void notifyStateChanged() {
        super.setChanged();
        super.notifyObservers(new ActionType.StateChanged());
    }

    public void notifyDataRemoved() {
        super.setChanged();
        super.notifyObservers(new ActionType.DataRemoved());
    }

    public void notifyFooterRemoved() {
        super.setChanged();
        super.notifyObservers(new ActionType.FooterRemoved());
    }

    public void notifyExtraChanged() {
        super.setChanged();
        super.notifyObservers(new ActionType.ExtraChanged());
    }

    public void notifyHeaderRemoved() {
        super.setChanged();
        super.notifyObservers(new ActionType.HeaderRemoved());
    }

    public void notifyDataAdded() {
        super.setChanged();
        super.notifyObservers(new ActionType.DataAdded());
    }

    public void notifyExtraAdded() {
        super.setChanged();
        super.notifyObservers(new ActionType.ExtraAdded());
    }


    /**
     * The flag travels inside the LoadingChanged action for observers to read.
     */
    public void notifyLoadingChanged(boolean isFooter) {
        super.setChanged();
        super.notifyObservers(new ActionType.LoadingChanged(isFooter));
    }
}
