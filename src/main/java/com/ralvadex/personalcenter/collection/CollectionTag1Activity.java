/*
 * Fetches questions from CarCollectionApi, shows every question-and-option pair as a
 * multiple-choice row, and on done sends the checked pairs through CollectionSubmitter and closes.
 * choices holds the pair for each row in the same order as the adapter's rows, so list position i
 * maps to choices.get(i).
 */
package com.ralvadex.personalcenter.collection;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.collection.model.CollectInfo;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import presenter2.CarCollectionApi;
import presenter2.CollectionSubmitter;

/**
 * The collection guide (route "用户标签"): the server's questions about the cars the user likes,
 * whose chosen answers are sent back as the user's tags.
 */
public class CollectionTag1Activity extends BPBaseActivity {
    /**
     * Index-aligned with the shown rows; rebuilt on each answer from the server.
     */
    private final List<CollectionPostData> choices = new ArrayList<>();
    private final CollectionSubmitter submitter = new CollectionSubmitter();
    private Disposable request;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_list);
        titleStyle().setTitle(getString(R.string.personcenter_collection_tag));
        listView = findViewById(R.id.lv_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        final TextView empty = findViewById(R.id.tv_list_empty);
        request = new CarCollectionApi().getQa().subscribe((HttpResult<CollectInfo> result) -> {
            // Cleared together with building the new rows, so positions stay aligned.
            choices.clear();
            List<String> rows = new ArrayList<>();
            if (result.isSuccess() && result.data != null && !CollectionUtils.isEmpty(result.data.questions)) {
                for (CollectInfo.Question question : result.data.questions) {
                    // Two questions with three and two options give five rows, at positions 0 to
                    // 4, each pairing its question title with one option.
                    for (String option : question.options) {
                        choices.add(new CollectionPostData(question.title, option));
                        rows.add(getString(R.string.personcenter_collection_choice, question.title, option));
                    }
                }
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
            // The empty text shows only when no rows came back, whether the result failed, had no
            // data or had no questions.
            empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            empty.setText(R.string.personcenter_empty);
        }, e -> {
            empty.setVisibility(View.VISIBLE);
            empty.setText(R.string.personcenter_load_error);
        });
        Button submit = findViewById(R.id.btn_list_action);
        submit.setVisibility(View.VISIBLE);
        submit.setText(R.string.personcenter_done);
        submit.setOnClickListener(v -> {
            List<CollectionPostData> answers = new ArrayList<>();
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            // Walking choices by index and testing each position keeps only the checked pairs, in
            // list order.
            for (int i = 0; i < choices.size(); i++) {
                if (checked != null && checked.get(i)) {
                    answers.add(choices.get(i));
                }
            }
            // Both flags are passed as false, and the screen closes without waiting; pressing done
            // before the questions load sends an empty list.
            submitter.showPosts(this, answers, false, false);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late answer from setting an adapter on a destroyed screen.
        request.dispose();
        super.onDestroy();
    }
}
