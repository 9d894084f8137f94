/*
 * Binds the rating header of a car-review list from one RatingResultBeen. It shows a participant
 * count, a score text with a star bar, an optional ranked list of series with an info popup, and a
 * flow of selectable tags. bindItem is the entry point and calls bindSerialRankList and then
 * bindTags on the same holder. The popup, its text view, the dismiss handler and the open/closed
 * flag are fields shared by every bind of this adapter instance, so a later bind can replace what
 * earlier listeners see. Picking a tag writes the choice back into the bean and publishes the
 * chosen TagBean through CarPublishObservable.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import presenter2.CarPublishObservable;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarScoreItemBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingResultBeen;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AppraiseHeaderAdapter extends BaseContextMultiTypeAdapter<RatingResultBeen, BaseWrapperMultiTypeViewHolder> {

    private static final String TAG = "MultiTypeCarAppraiseHea";
    /**
     * Sent as the source argument of the tag-click tracking event; stays null when the
     * one-argument constructor is used.
     */
    private String trackSource;

    private Activity activity;
    private PopupWindow  popupWindow;
    private TextView  popupNameView;
    private final int delayMillis = 500;
    /**
     * Created anew by each bindSerialRankList call that has a rank list; until then
     * scheduleDismiss queues nothing.
     */
    private Handler dismissHandler = null;
    private long lastClickTime;
    private long lastShowTime;
    /**
     * Open state of the tag flow, held per adapter rather than per bean; the expand row flips it,
     * and a bound bean with isOpen set forces it to true.
     */
    private boolean isOpen = false;

    public AppraiseHeaderAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    public AppraiseHeaderAdapter(Activity context,String trackSource){
        super(context);
        this.activity = context;
        this.trackSource = trackSource;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_view_appraise_head_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final RatingResultBeen renew) {
        float rating;
        // A negative count leaves the view untouched, so it keeps the visibility and text it had
        // from an earlier bind.
        final int authorCount = renew.authorCount;
        if (authorCount > -1) {
            final TextView tv = (TextView) holder.findView(R.id.car_join_count);
            tv.setVisibility(View.VISIBLE);
            tv.setText(authorCount + "人参与");
        }
          RatingBar ratingBar = (RatingBar) holder.findView(R.id.car_rating_bar);
        if (!TextUtils.isEmpty(renew.rating)) {
            rating = CommonUtils.parseFloatSafe(renew.rating);

        } else {
            rating = 0;
        }
        TextView score = (TextView) holder.findView(R.id.car_score);
        if (rating == 0) {
            if (score.getTag() == null)//记录默认字号和边距
                score.setTag(new float[]{score.getTextSize(), score.getPaddingLeft(), score.getPaddingTop(), score.getPaddingRight(), score.getPaddingBottom()});
            // Size 17 is in scaled pixels, while the default saved from getTextSize is in raw
            // pixels, which is why the restore below uses COMPLEX_UNIT_PX.
            score.setTextSize(17);
            score.setPadding(0,0,0, ResourceUtils.dip2px(10f));
            score.setText("优质点评不足,暂无评分");
        }
        if (rating > 0) {
            if (score.getTag() instanceof float[]) {//恢复默认字号和边距
                float[] def = (float[]) score.getTag();
                score.setTextSize(TypedValue.COMPLEX_UNIT_PX, def[0]);
                score.setPadding((int) def[1], (int) def[2], (int) def[3], (int) def[4]);
            }
            // The last two characters, the space and 分, are shrunk to 0.375 size and drawn in
            // normal style; flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. For "8.2" the text is
            // "8.2 分" and both spans cover indices 3 to 5.
            SpannableString spannableString = new SpannableString(renew.rating + " 分");
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.375f);
            spannableString.setSpan(relativeSizeSpan, spannableString.length() - 2, spannableString.length(), 17);
            StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
            spannableString.setSpan(styleSpan, spannableString.length() - 2, spannableString.length(), 17);
            score.setText(spannableString);
            // Maps a 10-point score to half-star steps on a 5-star bar: each interval (n, n+1]
            // becomes (n+1)/2 stars. For example 7.6 falls in (7, 8] and shows 4 stars, 1.0 or
            // below shows 0.5, and anything over 9 shows 5.
            if (rating <= 1f) {
                rating = 0.5f;
            } else if (rating > 1f && rating <= 2f) {
                rating = 1f;
            } else if (rating > 2f && rating <= 3f) {
                rating = 1.5f;
            } else if (rating > 3f && rating <= 4f) {
                rating = 2f;
            } else if (rating > 4f && rating <= 5f) {
                rating = 2.5f;
            } else if (rating > 5f && rating <= 6f) {
                rating = 3f;
            } else if (rating > 6f && rating <= 7f) {
                rating = 3.5f;
            } else if (rating > 7f && rating <= 8f) {
                rating = 4f;
            } else if (rating > 8f && rating <= 9f) {
                rating = 4.5f;
            } else if (rating > 9f) {
                rating = 5f;
            }
            ratingBar.setStar(rating);
        } else {
            // Reached for zero and for negative parsed values; a negative value also leaves the
            // score text as it was.
            ratingBar.setStar(0f);
        }
        ratingBar.setClickable(false);
        bindSerialRankList(holder,renew);
        bindTags(holder, renew);
        }

    /**
     * 绑定车系点评榜单
     * @param holder
     * @param renew
     */
    private void bindSerialRankList(@NonNull BaseWrapperMultiTypeViewHolder holder, RatingResultBeen renew){
        RelativeLayout mRlHead = (RelativeLayout) holder.findView(R.id.carmodel_rl_car_list);
        // The rank block is shown only when the bean carries a nested bean with a positive
        // serialCount; otherwise it is hidden and no popup or handler is made.
        if(renew.mBean != null && renew.mBean.serialCount > 0){
            mRlHead.setVisibility(View.VISIBLE);
            TextView mTvScorTitle = (TextView) holder.findView(R.id.carmodel_tv_scor_list_title);
            final ImageView mIvpopuwindow = (ImageView) holder.findView(R.id.carmodel_iv_notice);
            RecyclerView mRlToplist = (RecyclerView) holder.findView(R.id.carmodel_rl_top_list);
            // A fresh layout manager and adapter are set on every bind, and nested scrolling is
            // turned off for this inner list.
            mRlToplist.setLayoutManager(new LinearLayoutManager(activity));
            mRlToplist.setNestedScrollingEnabled(false);
            // A new popup is built on each bind unless the current one is showing, so
            // popupWindow and popupNameView keep referring to the visible popup. It must run before
            // popupNameView is written below.
            if (popupWindow == null || !popupWindow.isShowing()) {
                initPopupWindow();
            }
            AppriaseScorListAdapter adapter = new AppriaseScorListAdapter(activity);
            ArrayList<CarScoreItemBean> carScoreItemBeen = renew.mBean.serialList;
            // An empty title or popup text leaves the current text of those views in place.
            if(!TextUtils.isEmpty(renew.dianpingtext)){
                mTvScorTitle.setText(renew.dianpingtext);
            }
            if(!TextUtils.isEmpty(renew.dianpingcontent)){
                popupNameView.setText(renew.dianpingcontent);
            }
            mRlToplist.setAdapter(adapter);
            adapter.setData(carScoreItemBeen, renew.serialId);
            mIvpopuwindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Centers the popup under the icon: the x offset is minus half the popup width
                    // plus half the icon width. If x200 were 200px and x18 were 18px the offset
                    // would be -91, and the popup sits x5 below the icon.
                    int widthPopuu =  ResourceUtils.getDimensionPixelSize(R.dimen.x200);
                    int iconWidth = ResourceUtils.getDimensionPixelSize(R.dimen.x18);
                    int diwthMargin = ResourceUtils.getDimensionPixelSize(R.dimen.x5);
                    popupWindow.showAsDropDown(mIvpopuwindow,-(widthPopuu/2 - iconWidth/2),diwthMargin);
                    // The handler is read from the field at click time, so the message goes to
                    // whichever handler the latest bind created.
                    scheduleDismiss(101);
                }
            });
            // Replaced on every bind that has a rank list. Only what 101 dismisses, and the popup
            // it closes is read from the field when the message arrives.
            dismissHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 101) {
                        popupWindow.dismiss();
                    }
                }
            };

        }else{
            mRlHead.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a message with the given what to dismissHandler after 3000 ms; while the handler is
     * null nothing is queued, and the handler only acts on 101.
     */
    public void scheduleDismiss(int mesag) {
        if (dismissHandler != null) {
            Message msg = Message.obtain(dismissHandler, mesag);
            dismissHandler.sendMessageDelayed(msg, 3000L);
        }
    }

    /**
     * Inflates the popup layout, keeps its name TextView in popupNameView and replaces popupWindow
     * with a new fixed-width, wrap-height, focusable window. The dismiss listener removes any
     * pending 101 message, so a popup that closed early is not dismissed again by an old timer.
     */
    public void initPopupWindow(){
        //获取自定义布局的视图
        View popupWindow_view = LayoutInflater.from(activity).inflate(R.layout.carmodel_appriase_popuwindow, null);
        /**
         *@describe： 创建PopupWindow对象，指定宽度和高度
         */
        popupWindow = new PopupWindow(activity);
        popupNameView = (TextView) popupWindow_view.findViewById(R.id.carmodel_popuwindow_name);
        //设置视图
        popupWindow.setContentView(popupWindow_view);
        int popuWidth = ResourceUtils.getDimensionPixelSize(R.dimen.x200);
        popupWindow.setWidth(popuWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        Drawable drawable = new ColorDrawable(ResourceUtils.getResources().getColor(R.color.carmodel_c_00_000000));
        popupWindow.setBackgroundDrawable(drawable);
        //设置外部不可触摸
        popupWindow.setOutsideTouchable(false);
        //获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (dismissHandler != null) {
                    dismissHandler.removeMessages(101);
                }
            }
        });

    }

    /**
     * 箭头向下的转动
     * @param mIvOpen
     */
    private void rotateArrowDown(ImageView mIvOpen) {
        RotateAnimation ra = null;
        // Turns the arrow from 0 to 180 degrees about its center over 100 ms; fillAfter keeps the
        // end angle until rotateArrowUp runs the reverse.
        ra = new RotateAnimation(0, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        ra.setFillAfter(true);
        ra.setDuration(100);
        mIvOpen.startAnimation(ra);

    }

    /**
     * 箭头向上的转动
     * @param mIvOpen
     */
    private void rotateArrowUp(ImageView mIvOpen) {
        RotateAnimation ra = null;
        // Reverse of rotateArrowDown: from 180 back to 0 degrees in 100 ms, held at the end.
        ra = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setFillAfter(true);
        ra.setDuration(100);
        mIvOpen.startAnimation(ra);
    }

    /**
     * Builds the tag flow from tagList followed by cTagList; positions in the layout,
     * selectedPosition and the published TagBean all index this combined list. Both lists must be
     * non-null, because cTagList is iterated and both are added without checks.
     */
    private void bindTags(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final RatingResultBeen renew) {
        final List<TagBean> tagList = renew.tagList;
        final List<TagBean> cTagList = renew.cTagList;
        // Flags the second list's beans so their labels use cTagName and show no count; the flag
        // is written into those bean objects themselves.
        for (TagBean bean : cTagList) {
            bean.isCTag = true;
        }
        final List<TagBean> list = new ArrayList<>();
        list.addAll(tagList);
        list.addAll(cTagList);
        final TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.findView(R.id.car_tag_flow_layout);
        final LinearLayout openLayout = (LinearLayout) holder.findView(R.id.carmodel_isOpen);
        final TextView tv_open = (TextView) holder.findView(R.id.carmodel_tv_open);
        final ImageView iv_open = (ImageView) holder.findView(R.id.carmodel_iv_open);
        // A bean with isOpen set forces the open state; otherwise the adapter-wide flag from
        // earlier binds or clicks is kept and setOpen is not called.
        if(renew.isOpen){
            tagFlowLayout.setOpen(true);
            rotateArrowUp(iv_open);
            tv_open.setText("展开");
            isOpen = true;
        }
        openLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared flag and applies it to this holder's layout, arrow and label.
                if(!isOpen){
                    isOpen = true;
                    tagFlowLayout.setOpen(isOpen);
                    rotateArrowUp(iv_open);
                    tv_open.setText("展开");
                }else{
                    isOpen = false;
                    tagFlowLayout.setOpen(isOpen);
                    rotateArrowDown(iv_open);
                    tv_open.setText("收起");
                }
            }
        });
        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setCantInvert(true);
        // When the tags overflow, the toggle row is shown only if the bean has isOpen set; when
        // they fit, it is hidden.
        tagFlowLayout.setOverFlow(new TagFlowLayout.OnOverFlowListener() {
            @Override
            public void onOverFlow(boolean isOverFlow) {
                if(isOverFlow){
                    if(renew.isOpen){
                        openLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    openLayout.setVisibility(View.GONE);
                }
            }
        });

        List<String> items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                TagBean bean = list.get(i);
                // Custom tags use cTagName alone; other tags append their topic count when it is
                // positive, so tagName X with tagTopicCount 12 gives X(12).
                String tagName = "";
                if (bean.isCTag) {
                    tagName = bean.cTagName;
                } else {
                    tagName = bean.tagName;
                }
                int count = 0;
                if (!bean.isCTag) {
                    count = bean.tagTopicCount;
                }
                if (count > 0) {
                    tagName += "(" + count + ")";
                }
                items.add(tagName);
            }
        }
        final TagAdapter2 adapter = new TagAdapter2(activity, items);
        tagFlowLayout.setAdapterWithSpacing(adapter, 6.0f, 40.0f);
        if (!CollectionUtils.isEmpty(list)) {
            // Restores the bean's stored choice; with an empty list nothing is selected.
            adapter.setSelectedList(new int[]{renew.selectedPosition});
        }
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Any selection clears the bean's isOpen, so a later rebind no longer forces the
                // open state or shows the toggle on overflow.
                renew.isOpen = false;
                Iterator<Integer> iterator = selectPosSet.iterator();

                if (iterator != null && iterator.hasNext()) {
                    // Only the first position in the set is used; a position past the combined
                    // list is ignored, and then nothing is published or tracked.
                    Integer selectPos = iterator.next();
                    TagBean tagBean = null;
                    if (list != null && selectPos < list.size()) {
                        tagBean = list.get(selectPos);
                        tagBean.pos = selectPos;
                        renew.selectedPosition = selectPos;
                        // The TagBean records its own index before it is published, and
                        // selectedPosition is saved so a rebind selects it again.
                        CarPublishObservable.getInstance().publish(tagBean);
                    }
                    if (tagBean != null) {
                        // Tracking reports the position 1-based, so index 0 sends "1", together
                        // with the tag name without its count.
                        EventReporter.trackFullRefClick("dianpingbiaoqian", "putongbiaoqian", "" + (selectPos + 1), trackSource, "car_model", tagBean.isCTag ? tagBean.cTagName : tagBean.tagName);
                    }
                }

            }
        });
        // When dataType is positive and there are at least two tags, index 1 is selected,
        // overriding the restored selectedPosition.
        if(renew.dataType > 0 && adapter != null && !CollectionUtils.isEmpty(list) && list.size() > 1){
            adapter.setSelectedList(new int[]{1});
        }

    }
}
