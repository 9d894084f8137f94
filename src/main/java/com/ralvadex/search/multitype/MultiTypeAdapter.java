/*
 * Lets a RecyclerView show items of several classes, each drawn by the binder registered for it.
 * Three parallel lists describe every registered binder, and a binder's index in them is the view
 * type that RecyclerView hands back. getItemViewType maps an item to that index by class, with a
 * Linker choosing among binders registered as a group. The create, bind, attach and detach calls
 * then go to the binder at that index.
 */
package com.ralvadex.search.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose items may be of several classes, each drawn by the binder
 * registered for its class (or for a superclass of it); a class registered with several binders
 * has a Linker pick one for each item.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * classes, binders and linkers always grow together, so index i in each describes the same
     * entry.
     */
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    private final List<Linker<?>> linkers = new ArrayList<>();
    private List<?> items;

    public MultiTypeAdapter() {
        this(new ArrayList<>());
    }

    public MultiTypeAdapter(List<?> items) {
        this.items = items;
    }

    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        // Registering a class again replaces the binder of its first entry and drops any linker
        // there.
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            binders.set(index, binder);
            linkers.set(index, null);
        } else {
            classes.add(clazz);
            binders.add(binder);
            linkers.add(null);
        }
        binder.adapter = this;
    }

    /**
     * Registers several binders for one class; linker tells, for each item, the index of the
     * binder (in the order given) that draws it.
     */
    @SafeVarargs
    public final <T> void register(Class<? extends T> clazz, Linker<T> linker, ItemViewBinder<T, ?>... itemBinders) {
        // The group's entries sit next to each other, so the linker's answer is an offset from the
        // first of them.
        for (ItemViewBinder<T, ?> binder : itemBinders) {
            classes.add(clazz);
            binders.add(binder);
            linkers.add(linker);
            binder.adapter = this;
        }
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Exact class matches are tried before superclass matches, each in registration order. A
        // subclass registered on its own therefore wins over its superclass.
        Object item = items.get(position);
        Class<?> itemClass = item.getClass();
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i) == itemClass) {
                return link(i, item);
            }
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(itemClass)) {
                return link(i, item);
            }
        }
        throw new IllegalStateException("no binder registered for " + itemClass.getName());
    }

    @SuppressWarnings("unchecked")
    private int link(int first, Object item) {
        Linker<Object> linker = (Linker<Object>) linkers.get(first);
        // Example: a group registered at indexes 2 to 6 whose linker returns 3 gives view type 5.
        // The linker must return a value from 0 to the group's size minus 1, or the item gets
        // another entry's binder.
        return linker == null ? first : first + linker.index(item);
    }

    /**
     * Picks, among the binders registered together for an item's class, the one that draws it.
     */
    public interface Linker<T> {
        int index(T item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index into binders, as getItemViewType produced it.
        return binders.get(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty payload list means a full bind, which the binder's default bindItem does.
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ItemViewBinder<Object, RecyclerView.ViewHolder> binder =
                (ItemViewBinder<Object, RecyclerView.ViewHolder>) binders.get(holder.getItemViewType());
        binder.bindItem(holder, items.get(position), payloads);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder<Object, RecyclerView.ViewHolder>) binders.get(holder.getItemViewType())).onViewAttached(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder<Object, RecyclerView.ViewHolder>) binders.get(holder.getItemViewType())).onViewDetached(holder);
    }
}
