/*
 * Drives the search page through a presenter that owns the word and suggestion lists, which the
 * two list adapters share and redraw when the presenter calls back. Typing asks the presenter for
 * suggestions, and the presenter answers through showThinkBeans. Hot words, history taps,
 * suggestion taps, the keyboard's search key and a word passed in the intent all go through
 * search(). That method fills the box, records the keyword, saves it to history and shows the
 * results panel. EventBus events from the result pages switch the tab or bring the results panel
 * back. onDestroy undoes the EventBus and fragment exposure registrations made in onCreate.
 */
package com.ralvadex.search.activity;

import presenter2.SearchHistoryPresenter;
import presenter2.SearchHistoryView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchThinkBean;
import com.ralvadex.search.bean.SearchWordBean;
import com.ralvadex.search.common.BaseSearchActivity;
import com.ralvadex.search.common.ExposureManager;
import com.ralvadex.search.fast.BaseSearchFastFragment;
import com.ralvadex.search.finals.SearchKeys;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.finals.SrhTypeEnum;
import com.ralvadex.search.fragment.SearchAllResultFragment;
import com.ralvadex.search.fragment.SearchNewCarFragment;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.HotWordTypeView;
import com.ralvadex.search.multitypeview.SearchHistoryWordBinder;
import com.ralvadex.search.multitypeview.SearchThinkWordViewBinder;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.EventInfo;
import com.ralvadex.search.utils.FragmentExposureTracker;
import com.ralvadex.search.utils.InputMethodUtils;
import com.ralvadex.search.utils.SearchTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * The search page. Before a search it shows the hot words and the search history, while typing
 * the suggestions for the text, and after a search the result tabs (all results, new cars) for the
 * keyword; opened for used cars, the used-car module's result page instead. The default word is
 * the box's hint and is searched when the box is sent empty.
 */
public class SearchFastTabActivity extends BaseSearchActivity<SearchHistoryPresenter> implements SearchHistoryView<SearchHistoryPresenter>,
        SearchThinkWordViewBinder.SearchThinkListener {

    /**
     * These values are passed to SearchTracker.trackSearch as the source of the search.
     */
    public static final int SEARCH_TYPE_INPUT = 1;
    public static final int SEARCH_TYPE_HOT = 2;
    public static final int SEARCH_TYPE_HISTORY = 3;
    public static final int SEARCH_TYPE_SUGGEST = 4;
    private static final String KEY_DEF_WORD = "defSearchWord";

    /**
     * Where the searched word came from: typed (or the default word), a hot word, the history or a
     * suggestion.
     */
    @IntDef({SEARCH_TYPE_INPUT, SEARCH_TYPE_HOT, SEARCH_TYPE_HISTORY, SEARCH_TYPE_SUGGEST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType {
    }

    private EditText searchBox;
    private RecyclerView wordList;
    private RecyclerView thinkList;
    private View resultPanel;
    private TabLayout resultTabs;
    private ViewPager resultPager;
    private MultiTypeAdapter wordAdapter;
    private MultiTypeAdapter thinkAdapter;
    private BaseSearchFastFragment[] resultFragments;
    private BPBaseFragment usedCarFragment;
    /**
     * Read once from the intent. When true, every search goes to the single used-car fragment and
     * the tabs stay hidden.
     */
    private boolean usedCar;
    private String defWord;
    /**
     * Set while the page itself puts a word in the box, so no suggestions are asked for it.
     */
    private boolean settingText;

    /**
     * Also accepts a non-Activity context; createIntent then adds the new-task flag.
     */
    public static void start(Context context, String searchWord) {
        context.startActivity(createIntent(context, searchWord, null, false));
    }

    public static void start(Activity activity, String searchWord, String defSearchWord, boolean usedCar) {
        activity.startActivity(createIntent(activity, searchWord, defSearchWord, usedCar));
    }

    /**
     * Opens the page from a forum, whose id and name go with it.
     */
    public static void startForForum(Activity activity, String forumId, String forumName) {
        activity.startActivity(createIntent(activity, null, null, false)
                .putExtra(SearchKeys.FORUM_ID, forumId)
                .putExtra(SearchKeys.FORUM_NAME, forumName));
    }

    private static Intent createIntent(Context context, String searchWord, String defSearchWord, boolean usedCar) {
        Intent intent = new Intent(context, SearchFastTabActivity.class)
                .putExtra(SearchKeys.SEARCH_WORD, searchWord)
                .putExtra(KEY_DEF_WORD, defSearchWord)
                .putExtra(SearchKeys.USED_CAR_KEY, usedCar);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, for example the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public SearchHistoryPresenter createPresenter() {
        return new SearchHistoryPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_fast_tab);
        // These registrations are made before any other setup; EventBus and
        // FragmentExposureTracker are unregistered again in onDestroy.
        FragmentExposureTracker.getInstance().register(this);
        ExposureManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        usedCar = getIntent().getBooleanExtra(SearchKeys.USED_CAR_KEY, false);
        defWord = getIntent().getStringExtra(KEY_DEF_WORD);

        searchBox = findViewById(R.id.et_search);
        wordList = findViewById(R.id.rv_search_words);
        thinkList = findViewById(R.id.rv_think_words);
        resultPanel = findViewById(R.id.ll_result);
        resultTabs = findViewById(R.id.tab_result);
        resultPager = findViewById(R.id.vp_result);
        // A default word passed in takes the hint at once, and showTopWord will not replace it
        // later.
        if (!TextUtils.isEmpty(defWord)) {
            searchBox.setHint(defWord);
        }

        wordAdapter = new MultiTypeAdapter(presenter.getSearchWords());
        // The lambda returns 1 for history beans and 0 for all other beans, which selects between
        // the hot-word binder and the history binder given after it.
        wordAdapter.register(SearchWordBean.class, bean -> bean.getType() == SearchWordBean.HISTORY ? 1 : 0,
                new HotWordTypeView(this, word -> search(word, SEARCH_TYPE_HOT)),
                new SearchHistoryWordBinder(this, new SearchHistoryWordBinder.OnHistoryWordListener() {
                    @Override
                    public void onWordClick(String history) {
                        search(history, SEARCH_TYPE_HISTORY);
                    }

                    @Override
                    public void onClear() {
                        presenter.clearHistory();
                    }
                }));
        wordList.setLayoutManager(new LinearLayoutManager(this));
        wordList.setAdapter(wordAdapter);
        thinkAdapter = new MultiTypeAdapter(presenter.getThinkBeans());
        thinkAdapter.register(SearchThinkBean.class, new SearchThinkWordViewBinder(this, this));
        thinkList.setLayoutManager(new LinearLayoutManager(this));
        thinkList.setAdapter(thinkAdapter);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the text that search() itself puts in the box. Without this check, every
                // search would also ask for suggestions for the searched word.
                if (settingText) {
                    return;
                }
                String text = s.toString().trim();
                // Clearing the box, even down to spaces only, drops the old suggestions and shows
                // the hot words and history again.
                if (text.isEmpty()) {
                    presenter.clearThinkBeans();
                    thinkAdapter.notifyDataSetChanged();
                    showPanel(wordList);
                } else {
                    presenter.searchThink(text);
                }
            }
        });
        searchBox.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            String text = searchBox.getText().toString().trim();
            // With an empty box, the hint is searched instead, which is the default word or the
            // top word. If there is no hint, "" is passed and search() returns without doing
            // anything.
            search(text.isEmpty() ? searchBox.getHint() == null ? "" : searchBox.getHint().toString() : text,
                    SEARCH_TYPE_INPUT);
            return true;
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            SearchTracker.cancelSearch();
            finish();
        });

        // The words panel is shown and loaded before the intent word is searched, so a page opened
        // with a word goes straight to its results.
        showPanel(wordList);
        presenter.loadSearchWords();
        String searchWord = getIntent().getStringExtra(SearchKeys.SEARCH_WORD);
        if (!TextUtils.isEmpty(searchWord)) {
            search(searchWord, SEARCH_TYPE_INPUT);
        }
    }

    /**
     * Searches word: it goes in the box and the history, and the result tabs show its results.
     */
    public void search(String word, @SearchType int searchType) {
        // Null or empty words are ignored, so no history entry or tracking is made for them.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        // The flag covers only the synchronous setText call, so afterTextChanged sees it and
        // returns early.
        settingText = true;
        searchBox.setText(word);
        searchBox.setSelection(word.length());
        settingText = false;
        InputMethodUtils.hideKeyboard(searchBox, this);
        // The search type comes from the currently selected tab. Before the pager has an adapter,
        // getCurrentItem is 0, so the first search uses the first type. This relies on SrhTypeEnum
        // listing its types in tab order, the same order getPageTitle uses.
        String type = usedCar ? "second" : SrhTypeEnum.getAllEnum().get(resultPager.getCurrentItem()).getValue();
        SearchKeyword.getInstance().setKeywordAndType(word, type);
        SearchTracker.setKeyword(word);
        SearchTracker.trackSearch(type, word, searchType, 1, "");
        presenter.saveHistory(word);
        showPanel(resultPanel);
        if (usedCar) {
            boolean first = usedCarFragment == null;
            // On the first used-car search, the fragment is created and attached with commitNow,
            // so it is already attached when startSearchUsedCar runs. The tabs and pager are
            // hidden from then on. Later searches reuse the same fragment and pass first as false.
            if (first) {
                usedCarFragment = AppRouter.getUsedCarFragment(type);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_used_car, usedCarFragment).commitNow();
                resultTabs.setVisibility(View.GONE);
                resultPager.setVisibility(View.GONE);
            }
            AppRouter.startSearchUsedCar(usedCarFragment, word, first, searchType);
        } else if (resultFragments == null) {
            resultFragments = new BaseSearchFastFragment[]{SearchAllResultFragment.newInstance(word),
                    SearchNewCarFragment.newInstance(word)};
            resultPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return resultFragments[position];
                }

                @Override
                public int getCount() {
                    return resultFragments.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return SrhTypeEnum.getArrayEnumKey()[position];
                }
            });
            resultTabs.setupWithViewPager(resultPager);
        } else {
            for (BaseSearchFastFragment fragment : resultFragments) {
                fragment.search();
            }
        }
    }

    /**
     * Shows one of the page's three panels: the words, the suggestions or the results.
     */
    private void showPanel(View panel) {
        // Exactly one of the three panels is visible afterwards. Passing any other view hides all
        // three.
        wordList.setVisibility(panel == wordList ? View.VISIBLE : View.GONE);
        thinkList.setVisibility(panel == thinkList ? View.VISIBLE : View.GONE);
        resultPanel.setVisibility(panel == resultPanel ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(EventInfo event) {
        // TYPE_FIRST selects the result tab given in extraCode. TYPE_SECOND brings the results
        // panel back over the words or suggestions.
        if (event.getEventCode() == EventInfo.TYPE_FIRST) {
            resultPager.setCurrentItem(event.extraCode);
        } else if (event.getEventCode() == EventInfo.TYPE_SECOND) {
            showPanel(resultPanel);
        }
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showHistory(SearchWordBean searchWordBean) {
        // The bean must already be in the presenter's list, because its index is what gets
        // notified. A status other than ADD or UPDATE leaves the list unchanged on screen.
        int position = presenter.getSearchWords().indexOf(searchWordBean);
        if (searchWordBean.getStatus() == SearchWordBean.ADD) {
            wordAdapter.notifyItemInserted(position);
        } else if (searchWordBean.getStatus() == SearchWordBean.UPDATE) {
            wordAdapter.notifyItemChanged(position, searchWordBean);
        }
    }

    @Override
    public void showTopWord(String topWord) {
        // The top word becomes the hint only when no default word was passed in.
        if (TextUtils.isEmpty(defWord)) {
            searchBox.setHint(topWord);
        }
    }

    @Override
    public void showThinkBeans(List<SearchThinkBean> thinkBeans) {
        // The list argument is not used, because the adapter already shows the presenter's list.
        // Suggestions that arrive after the box was cleared are not shown, so they cannot cover
        // the words panel.
        if (!TextUtils.isEmpty(searchBox.getText().toString().trim())) {
            thinkAdapter.notifyDataSetChanged();
            showPanel(thinkList);
        }
    }

    @Override
    public void removeHistoryItem(int position) {
        // Negative positions, such as -1 for a word that was not found, are ignored.
        if (position >= 0) {
            wordAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onThinkWordClick(String keyword, @SearchType int searchType) {
        search(keyword, searchType);
    }

    @Override
    public void onSeeCarClick(int sid, String seriesName, int pos) {
        AppRouter.openSummarize(this, String.valueOf(sid), seriesName);
    }

    @Override
    public boolean canReceive() {
        return !isFinishing();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object bean) {
    }

    @Override
    public void onRequestFail(String tag, Throwable msg) {
    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered first so that no MAIN-thread event reaches the page while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        FragmentExposureTracker.getInstance().unregister(this);
        super.onDestroy();
    }
}
