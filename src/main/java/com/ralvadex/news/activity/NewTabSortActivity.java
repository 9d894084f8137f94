/*
 * Lets the user reorder home tabs in a four-column grid and returns the outcome to the caller.
 * createIntent wraps the current and extra tab lists in a serializable TabConfig. readIntent
 * copies them into working lists, keeps deep copies as a baseline, and picks the tab at
 * currentPosition as the selection. The adapter and drag callback edit the working lists in place.
 * finish compares those lists with the baseline element by element and puts the new lists into the
 * result when anything differs.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.sort.ItemDragHelperCallback;
import com.ralvadex.news.adapter.sort.NewTabSortAdapter;
import com.ralvadex.news.adapter.sort.TabEditListener;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.TabBean;
import com.ralvadex.news.model.TabConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewTabSortActivity extends BaseNewsFragmentActivity implements View.OnClickListener,
        TabEditListener {
    // 顶部
    /**
     * 顶部编辑按钮
     */
    private TextView editButton;

    private RecyclerView recyclerView;
    private NewTabSortAdapter adapter;
    /**
     * Working lists shared with the adapter and drag callback, which change them in place; finish
     * reads them.
     */
    List<TabBean> tabs = new ArrayList<>();
    List<TabBean> otherTabs = new ArrayList<>();
    /**
     * Deep copies made at startup, so later changes to TabBean objects in the working lists do not
     * alter the baseline.
     */
    List<TabBean> originalTabs = new ArrayList<>();
    List<TabBean> originalOtherTabs = new ArrayList<>();

    public boolean editMode = false;

    /**
     * Tab reported back on finish; it stays null if currentPosition was out of range and no item
     * was tapped.
     */
    private TabBean selectedTab;

    /**
     * A single result intent filled by setResultTabs and finish; extras put earlier stay when
     * later puts add more.
     */
    public Intent resultIntent = new Intent();

    public static Intent createIntent(Context context, List<TabBean> tabs, List<TabBean> otherTabs, int currentPosition) {
        Intent intent = new Intent(context, NewTabSortActivity.class);
        Bundle bundle = new Bundle();
        TabConfig config = new TabConfig();
        config.newHometabs = new HomeTabs();
        config.newHometabs.tabs = tabs;
        config.newHometabs.otherTabs = otherTabs;
        bundle.putSerializable("tabConfig", config);
        bundle.putInt("currentPosition", currentPosition);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_new_tab_sort);
        readIntent();
        initialize();
    }

    private void readIntent() {
        Intent intent = getIntent();
        // The config's lists are copied into the working lists, so edits here do not touch the
        // config's own list objects.
        TabConfig tabConfig = (TabConfig) intent.getSerializableExtra("tabConfig");
        tabs.clear();
        tabs.addAll(tabConfig.newHometabs.tabs);
        otherTabs.clear();
        otherTabs.addAll(tabConfig.newHometabs.otherTabs);
        // If the deep copy fails, the baselines stay empty, so any non-empty tab list compares as
        // changed and is returned.
        try {
            originalTabs.addAll(TabConfig.deepCopy(tabs));
            originalOtherTabs.addAll(TabConfig.deepCopy(otherTabs));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        int position = intent.getIntExtra("currentPosition", 0);
        // Example: with five tabs, position 5 leaves selectedTab null, while position 2 picks the
        // third tab.
        if (!CollectionUtils.isEmpty(tabs) && tabs.size() > position) {
            selectedTab = tabs.get(position);
        }
    }

    /**
     * 初始化
     */
    private void initialize() {
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        editButton = (TextView) findViewById(R.id.news_edit);
        editButton.setOnClickListener(this);
        findViewById(R.id.news_back).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.news_rlv);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        ItemDragHelperCallback callback = new ItemDragHelperCallback(tabs);
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        adapter = new NewTabSortAdapter(this, helper, tabs, otherTabs, this, recyclerView);
        // View types 1 and 3 take one of four columns, so four such items fit a row; every other
        // type fills the whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                switch (viewType) {
                    case 1:
                    case 3:
                        return 1;
                    default:
                        return 4;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Tapping a tab selects it and closes the screen, which runs the comparison in finish.
        adapter.setOnItemClickListener(new NewTabSortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                selectedTab = tabs.get(position);
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.news_edit == i) {
            toggleEditMode();
        } else if (R.id.news_back == i) {
            finish();
        }
    }

    /**
     * Flips editMode, swaps the button between its two labels and passes the new mode to the
     * adapter; the null checks let it run before initViews has set those fields.
     */
    public void toggleEditMode() {
        if (editMode) {
            if (editButton != null) {
                editButton.setText("编辑");
            }
            editMode = false;
        } else {
            if (editButton != null) {
                editButton.setText("完成");
            }
            editMode = true;
        }
        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
    }

    /**
     * Both lists are compared by position with TabBean.equals, and a size change or any unequal
     * pair stores the new lists. Example: swapping the first two tabs makes index 0 unequal, so
     * the result carries the reordered lists.
     */
    @Override
    public void finish() {
        if (tabs != null && originalTabs != null) {
            if (tabs.size() == originalTabs.size()) {
                for (int i = 0; i < tabs.size(); i++) {
                    TabBean tab = tabs.get(i);
                    TabBean originalTab = originalTabs.get(i);
                    if (!tab.equals(originalTab)) {
                        setResultTabs();
                        break;
                    }
                }
            } else {
                setResultTabs();
            }

            // 更新其他tab
            if (otherTabs.size() != originalOtherTabs.size()) {
                setResultTabs();
            } else {
                for (int i = 0; i < otherTabs.size(); i++) {
                    TabBean tab = otherTabs.get(i);
                    TabBean originalTab = originalOtherTabs.get(i);
                    if (!tab.equals(originalTab)) {
                        setResultTabs();
                        break;
                    }
                }
            }
        }
        // This runs even when nothing changed, so a plain selection still returns RESULT_OK
        // carrying only selectPosition.
        if (selectedTab != null) {
            resultIntent.putExtra("selectPosition", selectedTab);
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    /**
     * Puts the working lists themselves, not copies, into a HomeTabs under "result". It adds the
     * selection when there is one and sets RESULT_OK.
     */
    private void setResultTabs() {
        final HomeTabs tabList = new HomeTabs();
        tabList.tabs = tabs;
        tabList.otherTabs = otherTabs;
        resultIntent.putExtra("result", tabList);
        if (selectedTab != null) {
            resultIntent.putExtra("selectPosition", selectedTab);
        }
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void onEditStarted() {
        if (editButton != null) {
            if (editMode) {
            } else {
            }
        } else {
        }
    }

    @Override
    public void onEditStopped() {
        if (editButton != null) {
            if (editMode) {
            } else {
            }
        } else {
        }
    }
}
