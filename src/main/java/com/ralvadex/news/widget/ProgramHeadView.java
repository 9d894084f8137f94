/*
 * Header for a program: cover image, title, follow button and a horizontal list of author avatars
 * fed through ProgramAnthorAdapter. It stays hidden after construction until setDataToView, which
 * also decides whether the follow button and the author list show. More than five authors are cut
 * to five plus a synthetic "more" entry with uid -2222, which ProgramAnthorView turns into a link
 * to the full author list. setFocusProgram keeps the stored program's subscribeState and the
 * button state in step after a follow change.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.ProgramAnthorAdapter;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.view.FocusCloumButton;

import java.util.ArrayList;
import java.util.List;

public class ProgramHeadView extends LinearLayout {
    @BindView(R.id.head_bg)
    ImageView mColumImage;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.colum_title)
    TextView mColumTxt;
    @BindView(R.id.layout_view)
    LinearLayout mProgramLayout;
    @BindView(R.id.focus_btn)
    FocusCloumButton mFocusBtn;
    private ProgramAnthorAdapter anthorAdapter;
    private Context context;
    private ProgramInfo programInfo;
    private OnFocusListener focusListener;

    public ProgramHeadView(Context context) {
        super(context);
        initView(context);
    }

    public ProgramHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgramHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void setOnFocusListener(OnFocusListener focusListener) {
        this.focusListener = focusListener;
    }


    /**
     * Inflates and binds first, since ButterKnife fills mRecyclerView before it gets its layout
     * manager and adapter.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_cloum_head, this, true);
        ButterKnife.bind(this);
        anthorAdapter = new ProgramAnthorAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayout.HORIZONTAL, false));
        mRecyclerView.setAdapter(anthorAdapter);
        // Hidden until data arrives.
        setVisibility(GONE);
    }

    public void setDataToView(ProgramInfo programInfo) {
        setVisibility(VISIBLE);
        // A null program still shows the header, without the follow button, and keeps any earlier
        // title, cover and authors.
        if (programInfo == null) {
            mFocusBtn.setVisibility(GONE);
            return;
        }

        this.programInfo = programInfo;
        mFocusBtn.setVisibility(VISIBLE);
        //是否关注
        if (programInfo.subscribeState == 1) {
            // Only state 1 counts as followed; any other value shows the button as not followed.
            mFocusBtn.setState(FocusCloumButton.State.STATE_FOCUSED);
        } else {
            mFocusBtn.setState(FocusCloumButton.State.STATE_NON_FOCUS);
        }

        mFocusBtn.setProgramInfo(this.programInfo.id);
        mFocusBtn.setPosition(-1);
        setVisibility(VISIBLE);
        mColumTxt.setText(programInfo.name);
        ImageLoader.loadLightBig(programInfo.cover, 0, mColumImage);
        //作者头像
        if (!CollectionUtils.isEmpty(programInfo.userList)) {
            List<UserInfo> authors = null;
            //设置“更多”
            if (programInfo.userList.size() > 5) {
                // Copies the first five into a new list, so adding the "more" entry does not write
                // through subList into programInfo.userList. For example, 8 authors give 5 plus
                // "more", which is 6 items.
                authors = new ArrayList<>(programInfo.userList.subList(0, 5));
                UserInfo moreUser = new UserInfo();
                moreUser.uid = -2222;
                moreUser.showname = ResourceUtils.getString(R.string.news_more);
                authors.add(moreUser);
            } else {
                // With five or fewer authors, the program's own list goes to the adapter
                // unchanged.
                authors = programInfo.userList;
            }
            anthorAdapter.setProgramId(this.programInfo.id);
            anthorAdapter.setAuthors(authors);
            mRecyclerView.setVisibility(VISIBLE);
        } else {
            // With no authors the list is hidden, but the adapter keeps whatever it showed before.
            mRecyclerView.setVisibility(GONE);
        }


    }


    /**
     * 设置关注状态
     *
     * @param state
     */
    public void setFocusProgram(int state) {
        // Updates the cached program only when one was set; the button changes either way, with 1
        // meaning followed.
        if (null != programInfo) {
            programInfo.subscribeState = state;
        }
        mFocusBtn.setState(state == 1 ? FocusCloumButton.State.STATE_FOCUSED : FocusCloumButton.State.STATE_NON_FOCUS);
    }


    public interface OnFocusListener {
        public void onFocusChanged(boolean status);
    }
}
