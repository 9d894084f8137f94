/*
 * Renders a program header with a title, a subscribe button and a horizontal strip of program
 * items inside a news detail list. init inflates and binds the views, then installs a title click
 * handler and an idle-scroll handler; both read program and listener, which setDataToView stores.
 * setDataToView fills the title and button state, hands the items to the adapter and hides the
 * strip when the list is empty. trackVisibleItems sends one content event per visible item, with a
 * one-based position.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.NewsProgramAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.Program;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.view.FocusCloumButton;

public class NewsDetailProgram extends LinearLayout implements INewsDetailView {
    private Context context;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.program_title)
    TextView mColumTxt;
    @BindView(R.id.focus_btn)
    FocusCloumButton mFocusBtn;

    private NewsProgramAdapter adapter;
    /**
     * Set only by setDataToView; until then title clicks are ignored.
     */
    private NewsCommentHelper listener;
    private Program program;

    public NewsDetailProgram(Context context) {
        super(context);
        init(context);
    }

    public NewsDetailProgram(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsDetailProgram(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_detail_program, this);
        ButterKnife.bind(this);
        // Only the left side gets 20dp of padding, so the content runs to the right edge.
        setPadding(ResourceUtils.dpToPx(20.0F), 0, 0, 0);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        adapter = new NewsProgramAdapter(this.context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);

        mColumTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (program != null && listener != null) {
                    // The click is reported with position 1 and type show before the helper is
                    // given the program id.
                    EventParamsBuilder.create().setCid(program.id).setCpos(1).setDtype("show").sendClick();
                    listener.notifyKeyword(program.id);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }
        });
        setTag(NewsDetailProgram.class.getSimpleName());
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper listener) {
        if (data instanceof Program) {
            Program program = (Program) data;
            this.program = program;
            this.listener = listener;
            mColumTxt.setText(program.name);
            mFocusBtn.setPosition(position);
            mFocusBtn.setProgramInfo(program.id);
            // Category 20 maps to the reftype news and any other category to yichehao_news;
            // listener is dereferenced here, so it must be non-null when a Program is bound.
            mFocusBtn.setReftype(listener.getCategoryId() == 20 ? "news" : "yichehao_news");
            mFocusBtn.setState(program.programSubscribed ? FocusCloumButton.State.STATE_FOCUSED : FocusCloumButton.State.STATE_NON_FOCUS);
            // A null or empty items list hides the strip with GONE so it takes no space, and the
            // adapter keeps whatever items it held before.
            if (!CollectionUtils.isEmpty(program.items)) {
                adapter.setPrograms(program.items);
                mRecyclerView.setVisibility(VISIBLE);
            } else {
                mRecyclerView.setVisibility(GONE);
            }
        }
    }

    public void trackVisibleItems() {
        if (mRecyclerView == null) return;
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (linearLayoutManager == null) return;
            int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
            int lastPos = linearLayoutManager.findLastVisibleItemPosition();
            for (int i = firstPos; i <= lastPos; i++) {
                // Stops at -1, which the layout manager returns when nothing is laid out, or when
                // no program or items are bound yet.
                if (i < 0 || program == null || CollectionUtils.isEmpty(program.items))
                    break;
                Program.ProgramItem programItem = program.items.get(i);
                // Entity type 20 is reported as news and any other type as yichehao_news, matching
                // the reftype rule in setDataToView; the item at adapter index 2 is sent with
                // ctpos 3, and the region is always jiemuqu.
                EventParamsBuilder.create().setCtid(programItem.entityId).setCtpos(i+1).setDtype(programItem.entityType == 20 ? "news" : "yichehao_news").setCtrgn("jiemuqu").sendContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int theme) {

    }
}
