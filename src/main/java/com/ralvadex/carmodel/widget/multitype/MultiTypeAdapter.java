/*
 * Keeps three parallel lists, classes, binders and linkers, with one entry per registered binder;
 * an entry's index is its view type. getItemViewType maps an item's class to an index and, when
 * that entry has a TypeLinker, asks it for a binder class and finds that binder's entry. Every
 * later callback then goes to binders.get(holder.getItemViewType()). Because view types are
 * indices, register(Class, binder) shifts the types of later entries when it removes earlier ones.
 */
package com.ralvadex.carmodel.widget.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter over items of several classes: each class is registered with the binder
 * that draws it (or with several binders and a TypeLinker that picks one per item). An item of a
 * class with no binder, or of a subclass of a registered class, is drawn by the binder of the
 * nearest registered superclass; none at all throws.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The given list is kept by reference, not copied, so changes to it show once the adapter is
     * notified.
     */
    private List<?> items;
    /**
     * Entries at the same index in these three lists belong together; a null linker means the
     * class has a single binder.
     */
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    private final List<TypeLinker<?>> linkers = new ArrayList<>();

    public MultiTypeAdapter() {
        // Collections.emptyList() cannot be changed, so this adapter shows nothing until setItems
        // is called.
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        // Walking backwards lets remove(i) run without skipping the next entry. Only the exact
        // class is removed (==), including every binder of a one-to-many registration, while
        // subclasses stay registered.
        for (int i = classes.size() - 1; i >= 0; i--) {
            if (classes.get(i) == clazz) {
                classes.remove(i);
                binders.remove(i);
                linkers.remove(i);
            }
        }
        add(clazz, binder, null);
    }

    @NonNull
    public <T> OneToManyFlow<T> register(@NonNull Class<? extends T> clazz) {
        // Nothing is registered until both to(...) and withClassLinker(...) have been called on
        // the returned flow.
        return new OneToManyFlow<>(clazz);
    }

    private void add(Class<?> clazz, ItemViewBinder<?, ?> binder, TypeLinker<?> linker) {
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
        binder.adapter = this;
    }

    /** The second step of register(Class): the binders, then the linker that picks among them. */
    public class OneToManyFlow<T> {
        private final Class<? extends T> clazz;
        private ItemViewBinder<T, ?>[] flowBinders;

        OneToManyFlow(Class<? extends T> clazz) {
            this.clazz = clazz;
        }

        @SafeVarargs
        @NonNull
        public final OneToManyFlow<T> to(@NonNull ItemViewBinder<T, ?>... binders) {
            this.flowBinders = binders;
            return this;
        }

        /**
         * Each binder is appended with the same class and linker, in the order given, without
         * removing earlier entries for the class; to must be called first or flowBinders is null.
         */
        public void withClassLinker(@NonNull TypeLinker<T> linker) {
            for (ItemViewBinder<T, ?> binder : flowBinders) {
                add(clazz, binder, linker);
            }
        }
    }

    public void setItems(@NonNull List<?> items) {
        // Only the reference changes; the caller must call a notify method for the list to redraw.
        this.items = items;
    }

    @NonNull
    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = indexOf(item.getClass());
        TypeLinker linker = linkers.get(index);
        if (linker == null) {
            return index;
        }
        Class<?> binderClass = linker.link(position, item);
        // The entries of a one-to-many class are consecutive, so the search starts at the class's
        // first index. For example, Foo registered to binders A and B gives entries 0 (Foo, A) and
        // 1 (Foo, B); if the linker returns B.class, entry 0 fails the binder test and view type 1
        // is returned.
        for (int i = index; i < classes.size(); i++) {
            if (classes.get(i) == classes.get(index) && binders.get(i).getClass() == binderClass) {
                return i;
            }
        }
        throw new IllegalStateException(binderClass.getName() + " is not registered for " + item.getClass().getName());
    }

    private int indexOf(Class<?> clazz) {
        // Superclasses are tried first, nearest first: with A and Object both registered, an item
        // of a class B that extends A gets A's entry. Only after that are interfaces and other
        // supertypes tried, in registration order.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            int index = classes.indexOf(c);
            if (index >= 0) {
                return index;
            }
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        throw new IllegalStateException("No binder is registered for " + clazz.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ItemViewBinder binder = binders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position), payloads);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public long getItemId(int position) {
        // This calls getItemViewType again, so a linker runs once more for each id that is asked
        // for.
        return ((ItemViewBinder) binders.get(getItemViewType(position))).getItemId(items.get(position));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onViewRecycled(holder);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return ((ItemViewBinder) binders.get(holder.getItemViewType())).onFailedToRecycleView(holder);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onViewAttachedToWindow(holder);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onViewDetachedFromWindow(holder);
    }
}
