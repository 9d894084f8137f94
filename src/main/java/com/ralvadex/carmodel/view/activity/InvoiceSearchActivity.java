/*
 * Lets the user type a car-series name and shows live suggestions in a list. Each edit that leaves
 * non-empty text sends a suggestion request through the InvoiceSearchPresenter under a fixed tag.
 * The success callback puts the returned results into the SerialSearchAdapter. An empty result, a
 * payload that cannot be read, or a failure replaces the list with one row saying nothing matched.
 * Clearing the text hides the clear icon and empties the list, while the keyboard's search key
 * only shows a toast.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.InvoiceSearchPresenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.SerialSearchAdapter;
import com.ralvadex.carmodel.bean.SerialSearchResult;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.List;

public class InvoiceSearchActivity extends BaseCarModelActivity implements TextWatcher, TextView.OnEditorActionListener {
    private RecyclerView resultRecyclerView;
    private EditText searchEditText;
    private ImageView clearButton;
    private SerialSearchAdapter searchAdapter;

    /**
     * Sent with every suggestion request. The callbacks compare it case-insensitively and ignore
     * any other tag.
     */
    private static final String SEARCH_SUGGEST_TAG = "S_TAG_SEARCH_SUGGEST";
    private static final String LOG_TAG = "InvoiceSearchActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_search);
        bindViews();
    }

    private void bindViews() {
        resultRecyclerView = (RecyclerView) findViewById(R.id.carmodel_rcv_search_result);
        searchEditText = (EditText) findViewById(R.id.carmodel_search_main_searchview);
        clearButton = (ImageView) findViewById(R.id.carmodel_iv_clear);

        findViewById(R.id.carmodel_search_main_cancel).setOnClickListener(view -> finish());

        // Clearing the text fires afterTextChanged with an empty string, which hides this button
        // and empties the list.
        clearButton.setOnClickListener(view -> searchEditText.getText().clear());
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(this);

        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SerialSearchAdapter(this);
        resultRecyclerView.setAdapter(searchAdapter);
    }


    /**
     * Both presenter factories return a new InvoiceSearchPresenter on each call. requestSuggest
     * uses the inherited presenter field instead.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }


    public InvoiceSearchPresenter newPresenter() {
        return new InvoiceSearchPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (SEARCH_SUGGEST_TAG.equalsIgnoreCase(tag)) {
            // If data is not a List the cast throws, and the catch below shows the no-result row
            // and logs the error.
            try {
                //搜索联想 解析数据
                List<SerialSearchResult> results = (List<SerialSearchResult>) data;
                if (CollectionUtils.isEmpty(results)) {
                    showNoResult();
                } else {
                    searchAdapter.setResults(results);
                }
                // Runs after either branch. In the empty case showNoResult has already notified
                // once, so the adapter is notified twice.
                searchAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                showNoResult();
                Log.e(LOG_TAG, "onRequestSuccess: 数据解析错误");
            }
        }

    }

    /**
     * Replaces the adapter's rows with a single placeholder whose showname embeds the current
     * text. For example, typing ab gives one row reading 无“ab”搜索结果.
     */
    private void showNoResult() {
        searchAdapter.getResults().clear();
        SerialSearchResult result = new SerialSearchResult();
        result.showname = "无“" + getSearchText() + "”搜索结果";
        searchAdapter.getResults().add(result);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (SEARCH_SUGGEST_TAG.equalsIgnoreCase(tag)) {
            showNoResult();
            Log.e(LOG_TAG, "onRequestSuccess: 请求失败");
        }

    }

    /**
     * Returns an empty string when the field is not bound or has no text, so callers can use
     * length or isEmpty without a null check.
     */
    private String getSearchText() {
        if (searchEditText != null && searchEditText.getText() != null) {
            return searchEditText.getText().toString();
        }
        return "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so each keystroke that leaves text sends one request carrying the
        // whole current text.
        if (!TextUtils.isEmpty(getSearchText())) {
            clearButton.setVisibility(View.VISIBLE);
            requestSuggest(getSearchText());
        } else {
            clearButton.setVisibility(View.GONE);
            searchAdapter.getResults().clear();
            searchAdapter.notifyDataSetChanged();
        }
    }

    private void requestSuggest(String text) {
        ((InvoiceSearchPresenter) presenter).loadSuggestions(SEARCH_SUGGEST_TAG, text);
    }

    /**
     * Handles only the search key. Returning false lets the editor's default handling go on, while
     * any other action returns true and is consumed. A blank entry falls back to the hint and
     * first shows 无搜索结果. For example, spaces only with hint X give keyword X, so a second toast
     * follows: it names X when the adapter has a result title, and asks the user to pick a series
     * otherwise.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CharSequence keyword = v.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                keyword = v.getHint();
                ToastUtils.show("无搜索结果");
            }
            if (!TextUtils.isEmpty(keyword)) {
                if (searchAdapter.hasSearchResultTitle()) {
                    ToastUtils.show("无“" + keyword + "”搜索结果");
                } else {
                    ToastUtils.show("请选择车系");
                }
            }
            searchEditText.setSelection(getSearchText().length());
            searchEditText.setCursorVisible(true);
            return false;
        }
        return true;
    }
}
