/*
 * Tests the tag flow and the multi-type adapter without a RecyclerView. The tags helper builds a
 * TagFlowLayout of fixed-width text tags. Clicks on its children drive selection, and an explicit
 * measure and layout drive line breaking and folding. The adapter part registers binders, then
 * calls getItemViewType, createViewHolder and bindViewHolder itself for each position. Every
 * binder appends to one shared list, so the order of that list shows which binder handled which
 * item.
 */
package com.ralvadex.carmodel.widget;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagView;
import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.carmodel.widget.multitype.TypeLinker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The list widgets the car screens are built from: the tag flow (selection, folding) and the
 * multi-type list (which binder draws which item, and which bind method it reaches).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarModelListWidgetsTest {

    /**
     * The Robolectric application serves as the context for every view and tag built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each tag is a TextView fixed at 300 px wide. In a 700 px layout, two tags fit on a line (600
     * px) and a third does not (900 px). The names are copied into a mutable ArrayList for the
     * adapter.
     */
    private TagFlowLayout tags(String... names) {
        TagFlowLayout layout = new TagFlowLayout(context);
        layout.setAdapter(new TagAdapter3<String>(new ArrayList<>(Arrays.asList(names))) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(context);
                tv.setText(s);
                tv.setWidth(300);
                return tv;
            }
        });
        return layout;
    }

    @Test
    public void tagSelectionFollowsMaxCountAndInvertRule() {
        TagFlowLayout layout = tags("A", "B", "C");
        final List<Set<Integer>> told = new ArrayList<>();
        layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                told.add(selectPosSet);
            }
        });
        // With a limit of one, tapping tag 2 after tag 0 moves the selection rather than adding to
        // it. The listener is told once per tap, so twice here.
        layout.setMaxSelectCount(1);
        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();
        assertEquals(Collections.singleton(2), layout.getSelectedList());
        assertFalse(((TagView) layout.getChildAt(0)).isChecked());
        assertTrue(((TagView) layout.getChildAt(2)).isChecked());
        assertEquals(2, told.size());

        // a second tap unselects, unless inverting is off
        layout.getChildAt(2).performClick();
        assertTrue(layout.getSelectedList().isEmpty());
        // Once inverting is off, the first tap on tag 1 selects it and the second tap leaves it
        // selected.
        layout.setCantInvert(true);
        layout.getChildAt(1).performClick();
        layout.getChildAt(1).performClick();
        assertEquals(Collections.singleton(1), layout.getSelectedList());

        // with a limit of two, a third choice is refused
        TagFlowLayout two = tags("A", "B", "C");
        two.setMaxSelectCount(2);
        two.getChildAt(0).performClick();
        two.getChildAt(1).performClick();
        // The third tap is refused because two tags are already chosen, so the set stays {0, 1}.
        two.getChildAt(2).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), two.getSelectedList());
    }

    @Test
    public void foldedTagsKeepTwoLinesAndTellOverflow() {
        TagFlowLayout layout = tags("A", "B", "C", "D", "E", "F", "G");
        final List<Boolean> overflow = new ArrayList<>();
        layout.setOverFlow(new TagFlowLayout.OnOverFlowListener() {
            @Override
            public void onOverFlow(boolean isOverFlow) {
                overflow.add(isOverFlow);
            }
        });
        // The width is exactly 700 px and the height is unspecified, so the measured height is
        // that of every line.
        int width = View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(width, height);
        int allLines = layout.getMeasuredHeight();
        layout.layout(0, 0, 700, allLines);
        // Seven 300 px tags at two per line break into lines of 2, 2, 2 and 1, which makes four
        // lines.
        assertEquals(4, layout.getAllViews().size());
        assertEquals(2, layout.getAllViews().get(0).size());

        // Folding keeps two of the four lines, so the height halves and the overflow listener last
        // hears true.
        layout.setOpen(true);
        layout.measure(width, height);
        assertEquals(allLines / 2, layout.getMeasuredHeight());
        assertTrue(overflow.get(overflow.size() - 1));

        TagFlowLayout short1 = tags("A");
        short1.setOverFlow(new TagFlowLayout.OnOverFlowListener() {
            @Override
            public void onOverFlow(boolean isOverFlow) {
                overflow.add(isOverFlow);
            }
        });
        // A single tag fills less than two lines, so measuring it reports no overflow.
        short1.measure(width, height);
        assertFalse(overflow.get(overflow.size() - 1));
    }

    /**
     * The type field is what the linker reads to pick a binder.
     */
    static class Car {
        final int type;

        Car(int type) {
            this.type = type;
        }
    }

    /**
     * Suv is a subclass with type 1. It shows that an item of a subclass goes to the binders
     * registered for Car.
     */
    static class Suv extends Car {
        Suv() {
            super(1);
        }
    }

    /**
     * Records its own name plus the item's type in convert. The String binder records in bindItem
     * instead, so both bind paths are checked.
     */
    static class Named extends ItemViewBinder<Car, RecyclerView.ViewHolder> {
        final String name;
        final List<String> bound;

        Named(String name, List<String> bound) {
            this.name = name;
            this.bound = bound;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        protected void convert(@NonNull RecyclerView.ViewHolder holder, @NonNull Car item) {
            bound.add(name + item.type);
        }
    }

    /**
     * A distinct class, so the linker can tell it apart from Named by class alone.
     */
    static class Other extends Named {
        Other(List<String> bound) {
            super("other", bound);
        }
    }

    @Test
    public void multiTypeItemsGoToTheirBinder() {
        List<String> bound = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // One class goes to two binders: the linker sends type 1 to Named and every other type to
        // Other.
        adapter.register(Car.class)
                .to(new Named("one", bound), new Other(bound))
                .withClassLinker(new TypeLinker<Car>() {
                    @NonNull
                    @Override
                    public Class<? extends ItemViewBinder<Car, ?>> link(int position, @NonNull Car car) {
                        return car.type == 1 ? Named.class : Other.class;
                    }
                });
        adapter.register(String.class, new ItemViewBinder<String, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            protected void bindItem(@NonNull RecyclerView.ViewHolder holder, @NonNull String item) {
                bound.add("text " + item);
            }
        });
        Items items = new Items();
        items.add(new Car(1));
        items.add(new Car(2));
        items.add(new Suv());
        items.add("x");
        adapter.setItems(items);

        FrameLayout parent = new FrameLayout(context);
        // Each position is given a holder of its own view type and then bound, just as a
        // RecyclerView would do.
        for (int i = 0; i < items.size(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
        }
        // Trace: Car(1) goes to Named ("one1"), Car(2) goes to Other ("other2"), the Suv has type
        // 1 and goes to Named ("one1"), and "x" goes to the String binder ("text x").
        assertEquals(Arrays.asList("one1", "other2", "one1", "text x"), bound);

        // The Integer at position 4 has no registered binder, so asking its view type must throw
        // IllegalStateException.
        items.add(3);
        try {
            adapter.getItemViewType(4);
            fail("an item of a class with no binder must not be drawn");
        } catch (IllegalStateException expected) {
            // expected
        }
    }
}
