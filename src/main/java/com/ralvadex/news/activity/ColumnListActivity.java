package com.ralvadex.news.activity;

import presenter2.ColumnContract;
import presenter2.ColumnListPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.ColumnListModel;
import com.ralvadex.news.untils.PageStateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns (栏目) of the originals: one row per column; a row opens the column.
 */
public class ColumnListActivity extends BaseNewsFragmentActivity implements ColumnContract.ColumnView,
        Loading.OnReloadListener {

    private ColumnListPresenter presenter;
    private Loading loading;
    private final List<ColumnListModel> columns = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void start(Activity activity, String columnId) {
        Intent intent = new Intent(activity, ColumnListActivity.class);
        intent.putExtra("columnId", columnId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_topic_detail);
        titleStyle().defaultStyle().setTitle(getString(R.string.news_screens_b_columns));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_topic_split, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ColumnListModel.ChannelBean channel = columns.get(position).channel;
                ((TextView) holder.itemView).setText(channel == null ? "" : channel.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (channel != null) {
                            Intent intent = new Intent(v.getContext(), NewsColumnActivity.class);
                            intent.putExtra("id", channel.id);
                            intent.putExtra("title", channel.name);
                            v.getContext().startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return columns.size();
            }
        };
        recyclerView.setAdapter(adapter);
        loading = Loading.create(this, (FrameLayout) findViewById(R.id.rootLayout));
        loading.setOnReloadListener(this);
        presenter = new ColumnListPresenter(this);
        reload(Loading.Status.START);
    }

    @Override
    public void reload(Loading.Status status) {
        PageStateHelper.showLoading(loading);
        presenter.loadColumns();
    }

    @Override
    public void showColumns(List<ColumnListModel> data) {
        columns.clear();
        if (data != null) {
            columns.addAll(data);
        }
        adapter.notifyDataSetChanged();
        PageStateHelper.showContent(loading);
    }

    @Override
    public void hideLoading() {
        if (columns.isEmpty()) {
            PageStateHelper.showLoadError(loading);
        }
    }
}
