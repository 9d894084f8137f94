/*
 * Fills one rating card row in a list: a participant count, a score label, a half-star bar, a
 * ranked list of car series and a row of selectable tags. `bindRatingCard` hides the ad-intercept
 * strip, then shows the count and the score, then calls `bindCarList` and `bindTagList` in that
 * order. The expand state (`isOpen`) and the chosen tag (`selectedPosition`) are written back onto
 * the `RatingResultBeen`, so a recycled row is rebuilt with the same state. The info popup and its
 * auto-dismiss handler are static fields, so every card shares them.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.CarScoreItemBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.TagBean;
import com.ralvadex.interaction_evaluation.flowlayout.TagAdapter2;
import com.ralvadex.interaction_evaluation.flowlayout.TagFlowLayout;
import com.ralvadex.interaction_evaluation.utils.CollectionUtil;
import com.ralvadex.interaction_evaluation.utils.CommonUtils;
import com.ralvadex.interaction_evaluation.utils.EventorUtils2;
import com.ralvadex.interaction_evaluation.widget.RatingBar;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class RatingCardBinder {

    /**
     * The notice click replaces this field each time. The popup's dismiss listener uses it to
     * clear message 101, which is still pending.
     */
    private static DismissHandler dismissHandler;
    /**
     * Dismisses the shared static popup when message 101 arrives. It holds the context only
     * weakly, so a delayed message does not keep that context reachable, and it skips the dismiss
     * once the context has been collected.
     */
    static class DismissHandler extends Handler {

        WeakReference<Context> contextRef;

        DismissHandler(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override public void handleMessage(Message msg) {
            if (contextRef.get() != null && msg.what == 101) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        }
    }
    /**
     * Binds the header part of the card: the count, the score text and the star bar. It then
     * delegates the car ranking and the tags to the helpers below; the callback and title are
     * passed through to the tag selection.
     */
    static void bindRatingCard(final EvaluationListAdapter.EvaluationListener evaluationListener
            , final Context context, final String refTitle, final CommonRecyclerViewHolder helper, final RatingResultBeen ratingBean) {
        hideInterceptAd(context, helper, ratingBean);//隐藏广告拦截布局
        final int authorCount = ratingBean.authorCount;//参与人数
        // A count of 0 still shows as "0人参与". Negative counts skip this block and leave the view's
        // visibility untouched.
        if (authorCount > -1) {
            final TextView textView = (TextView) helper.getView(R.id.interaction_evaluation_car_join_count);
            textView.setVisibility(View.VISIBLE);
            textView.setText(authorCount + "人参与");
        }
        RatingBar rating_bar = (RatingBar) helper.getView(R.id.interaction_evaluation_car_rating_bar);
        float star;
        // A null or empty rating string gives a star value of 0, which leads to the "no score"
        // text and an empty bar.
        if (!TextUtils.isEmpty(ratingBean.rating))
            star = CommonUtils.parseFloatSafe(ratingBean.rating);
        else
            star = 0;
        TextView rating = (TextView) helper.getView(R.id.interaction_evaluation_car_score);
        if (star == 0) {//评分为0时显示暂无评分
            // On the first "no score" bind, the original text size (px) and the four paddings are
            // saved in the tag as a float array of [size, left, top, right, bottom]. A later
            // positive score on the same recycled view can then restore them.
            if (rating.getTag() == null)//记录默认字号和边距
                rating.setTag(new float[]{rating.getTextSize(), rating.getPaddingLeft(), rating.getPaddingTop(), rating.getPaddingRight(), rating.getPaddingBottom()});
            // This one-argument overload sets the size in sp. The restore below must use
            // `COMPLEX_UNIT_PX`, because `getTextSize` returned pixels.
            rating.setTextSize(17);
            rating.setPadding(0,0,0, ResourceUtils.dpToPx(10));
            rating.setText("优质点评不足,暂无评分");
        }
        if (star > 0) {
            if (rating.getTag() instanceof float[]) {//恢复默认字号和边距
                float[] def = (float[]) rating.getTag();
                rating.setTextSize(TypedValue.COMPLEX_UNIT_PX, def[0]);
                rating.setPadding((int) def[1], (int) def[2], (int) def[3], (int) def[4]);
            }
            SpannableString spannableString = new SpannableString(ratingBean.rating+" 分");
            // The last two characters are " 分", so they are drawn at 0.375 of the size and in
            // normal style. For "8.5 分" (length 5) the spans cover indices 3 to 5.
            spannableString.setSpan((new RelativeSizeSpan(0.375f)),spannableString.length()-2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan((new StyleSpan(Typeface.NORMAL)),spannableString.length()-2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            rating.setText(spannableString);
            // Maps a 0–10 score onto a 5-star bar in half steps: round up to the next whole
            // number, then halve. For example, 7.3 falls in (7, 8] and gives 4 stars. Anything up
            // to 1 gives 0.5, and anything above 9 gives 5.
            if (star <= 1) {
                star = 0.5f;
            } else if (star > 1 && star <= 2) {
                star = 1f;
            } else if (star > 2 && star <= 3) {
                star = 1.5f;
            } else if (star > 3 && star <= 4) {
                star = 2f;
            } else if (star > 4 && star <= 5) {
                star = 2.5f;
            } else if (star > 5 && star <= 6) {
                star = 3f;
            } else if (star > 6 && star <= 7) {
                star = 3.5f;
            } else if (star > 7 && star <= 8) {
                star = 4f;
            } else if (star > 8 && star <= 9) {
                star = 4.5f;
            } else if (star > 9) {
                star = 5f;
            }
            rating_bar.setStar(star);
        } else
            rating_bar.setStar(0);

        bindCarList(context, helper, ratingBean);
        bindTagList(context,refTitle,evaluationListener, helper, ratingBean);
    }

    /**
     * Hides the yellow intercept strip on every bind.
     */
    private static void hideInterceptAd(Context context, CommonRecyclerViewHolder helper, RatingResultBeen ratingBean) {
        helper.getView(R.id.interaction_evaluation_ll_intercept_ad).setVisibility(View.GONE);//不展示“广告拦截”黄色条
    }

    /**
     * Builds one tag list: normal tags first, then customer tags flagged `isCTag`. It renders
     * their labels into the flow layout, wires the expand toggle, and reports a tap on a tag to
     * the listener and to tracking. List indices here are the positions the flow layout reports.
     */
    private static void bindTagList(Context context, final String refTitle,
                                      final EvaluationListAdapter.EvaluationListener listener,
                                      @NonNull CommonRecyclerViewHolder helper, @NonNull final RatingResultBeen ratingBean) {
        List<TagBean> taglist = ratingBean.tagList;//普通标签列表
        final List<TagBean> mTaglist = new ArrayList<>();
        if(!CollectionUtil.isEmpty(taglist)){
            mTaglist.addAll(taglist);
        }
        List<TagBean> cTaglist = ratingBean.cTagList;//客户标签列表
        if(!CollectionUtil.isEmpty(cTaglist)){
            for(TagBean cTagBean : cTaglist){
                // The flag is set on the bean objects themselves. Label building and tracking rely
                // on it to read `cTagName` and to skip the count.
                cTagBean.isCTag = true;
            }
            mTaglist.addAll(cTaglist);
        }

        final TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.interaction_evaluation_tag_flow_layout);
        final LinearLayout isOpenLayout = (LinearLayout) helper.getView(R.id.interaction_evaluation_isOpen);
        final TextView openText = (TextView) helper.getView(R.id.interaction_evaluation_tv_open);
        final ImageView openIcon = (ImageView) helper.getView(R.id.interaction_evaluation_iv_open);
        // The state is read from the bean. When `isOpen` is true the layout is collapsed, the text
        // shows "收起" and the arrow turns to 180°. When it is false the layout is expanded, the
        // text shows "展开" and the arrow returns to 0°.
        if (ratingBean.isOpen) {//收起
            tagFlowLayout.setExpanded(false);//折叠
            openText.setText("收起");
            animateArrowUp(openIcon);
        } else {//展开
            tagFlowLayout.setExpanded(true);
            openText.setText("展开");
            animateArrowDown(openIcon);
        }

        isOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                if (ratingBean.isOpen) {//收起
                    animateArrowDown(openIcon);
                    openText.setText("展开");
                    tagFlowLayout.setExpanded(true);
                } else {
                    animateArrowUp(openIcon);
                    openText.setText("收起");
                    tagFlowLayout.setExpanded(false);
                }
                // The flag is flipped only after the opposite state has been applied. The next
                // click and the next rebind then read the new value.
                ratingBean.isOpen = !ratingBean.isOpen;
            }
        });

        // At most one tag can be selected at a time.
        tagFlowLayout.setMaxSelectCount(1);//最大一个
        tagFlowLayout.setCantInvert(true);
        //标签能否全部展示的监听
        tagFlowLayout.setOverFlow(new TagFlowLayout.OnOverFlowListener() {
            @Override public void onOverFlow(boolean isOverFlow) {
                // The toggle is shown only when the tags overflow and `isOpen` is true. When they
                // fit, it is hidden. Overflow with `isOpen` false leaves its visibility as it was.
                if (isOverFlow) {
                    if (ratingBean.isOpen)
                        isOpenLayout.setVisibility(View.VISIBLE);
                } else {
                    isOpenLayout.setVisibility(View.GONE);
                }
            }
        });
        final List<String> aList = new ArrayList<>();
        if(!CollectionUtil.isEmpty(mTaglist)){
            for (int i = 0; i < mTaglist.size(); i++) {
                TagBean tagBean = mTaglist.get(i);
                String tagName = tagBean.isCTag ? tagBean.cTagName : tagBean.tagName;
                // Customer tags never show a count. A normal tag with count 12 becomes "name(12)";
                // with count 0 it is just "name".
                int tagTopicCount = tagBean.isCTag ? 0 : tagBean.tagTopicCount;// 有文字的评论数
                if (tagTopicCount > 0)
                    aList.add(tagName + "(" + tagTopicCount + ")");
                else
                    aList.add(tagName);
            }
        }
        TagAdapter2<String> tagAdapter2 = new TagAdapter2<String>(context, aList);
        tagFlowLayout.setAdapter(tagAdapter2, 6, 40);

        if(!CollectionUtil.isEmpty(mTaglist)){
            // Restores the selection saved on the bean by an earlier tap, so a rebound row keeps
            // its highlighted tag.
            tagAdapter2.setSelectedList(ratingBean.selectedPosition);
        }
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override public void onSelect(Set<Integer> selectPosSet) {
                Iterator<Integer> iterator = selectPosSet.iterator();
                Integer position = null;
                TagBean tagBean = null;
                // An empty selection set leaves `tagBean` null, so neither the listener nor
                // tracking fires. Positions outside the merged list are ignored the same way.
                if (iterator != null && iterator.hasNext()) {
                    position = iterator.next();
                    if(mTaglist != null && position < mTaglist.size()){
                        tagBean = mTaglist.get(position);
                        tagBean.pos = position;
                        ratingBean.selectedPosition = position;
                        if (listener != null)
                            listener.onTagSelected(tagBean);
                    }
                }
                //统计上报
                if(tagBean != null){
                    // The position is reported 1-based: the first tag (index 0) is sent as "1".
                    EventorUtils2.trackRefDetailClick("dianpingbiaoqian", "putongbiaoqian", position + 1 + "",
                            refTitle,
                            "car_model",
                            tagBean.isCTag?tagBean.cTagName:tagBean.tagName
                    );
                }
            }
        });
        // This runs after the restore above. For `dataType` above 0 with at least two tags, it
        // selects index 1 instead of the saved selection.
        if(ratingBean.dataType > 0 && tagAdapter2 != null && !CollectionUtil.isEmpty(mTaglist) && mTaglist.size() > 1){
            tagAdapter2.setSelectedList(1);//默认第二个
        }

    }

    /**
     * 三角形旋转到180度
     */
    private static void animateArrowUp(ImageView openIcon) {
        // Starts from the current rotation, so a rebind that is already at 180° does not visibly
        // jump; the animation lasts 100 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(openIcon, "rotation", openIcon.getRotation(), 180);
        animator.setDuration(100);
        animator.start();
    }

    /**
     * 三角形旋转到0度
     */
    private static void animateArrowDown(ImageView openIcon) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(openIcon, "rotation", openIcon.getRotation(), 0);
        animator.setDuration(100);
        animator.start();
    }

    /**
     * 车系评分排行列表
     */
    private static void bindCarList(final Context context, @NonNull CommonRecyclerViewHolder helper, final RatingResultBeen ratingBean) {
        // Shows the ranking block only when `carScoreBean` is present and `serialCount` is above
        // 0; otherwise the block is hidden. The current `serialId` goes to the adapter, which
        // stops navigation to the page's own series.
        RelativeLayout rl_car_list = (RelativeLayout) helper.getView(R.id.interaction_evaluation_rl_car_list);

        if (ratingBean.carScoreBean == null || ratingBean.carScoreBean.serialCount <= 0) {
            rl_car_list.setVisibility(View.GONE);
        } else {
            rl_car_list.setVisibility(View.VISIBLE);
            TextView tv_scor_list_title = (TextView) helper.getView(R.id.interaction_evaluation_tv_scor_list_title);
            final ImageView iv_notice = (ImageView) helper.getView(R.id.interaction_evaluation_iv_notice);
            RecyclerView rl_top_list = (RecyclerView) helper.getView(R.id.interaction_evaluation_rl_top_list);
            // A new adapter and layout manager are set on every bind. Nested scrolling is turned
            // off so the inner list moves with the outer one.
            rl_top_list.setLayoutManager(new LinearLayoutManager(context));
            rl_top_list.setNestedScrollingEnabled(false);

            ScoreListAdapter scoreListAdapter = new ScoreListAdapter(context);
            ArrayList<CarScoreItemBean> carScoreItemBeans = ratingBean.carScoreBean.serialList;
            // An empty `dianpingtext` keeps whatever title the view already has.
            if (!TextUtils.isEmpty(ratingBean.dianpingtext))
                tv_scor_list_title.setText(ratingBean.dianpingtext);
            rl_top_list.setAdapter(scoreListAdapter);
            scoreListAdapter.setData(carScoreItemBeans, ratingBean.serialId);

            iv_notice.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    int pw_width = ResourceUtils.getDimensionPixelSize(R.dimen.x200);
                    int center = pw_width / 2;
                    int center_dif = ResourceUtils.getDimensionPixelSize(R.dimen.x18) / 2;
                    // Centres the popup under the icon: shift left by half the popup width, then
                    // right by half the icon width. For example, with x200 = 400 px and x18 = 36
                    // px, the offset is -200 + 18 = -182.
                    int offset = -center + center_dif;
                    // Builds the popup with this row's text and replaces the shared static one.
                    showAppraisePopup(context, ratingBean.dianpingcontent);
                    if (popupWindow != null)
                        popupWindow.showAsDropDown(iv_notice, offset, ResourceUtils.getDimensionPixelSize(R.dimen.x5));
                    dismissHandler = new DismissHandler(context);
                    //发送一个3秒后消失PopuWindow的消息
                    dismissHandler.sendEmptyMessageDelayed(101, 3000);
                }
            });
        }
    }

    /**
     * One popup is shared by all rows. It is set by `showAppraisePopup` and cleared by its own
     * dismiss listener.
     */
    private static PopupWindow popupWindow;

    /**
     * Inflates a fresh popup holding the given text and stores it in the static field, replacing
     * the earlier reference. It does not show the popup; the caller anchors it.
     */
    private static void showAppraisePopup(Context context, String text) {
        View appriase_popuwindow = LayoutInflater.from(context).inflate(R.layout.interaction_evaluation_appriase_popuwindow, null);
        popupWindow = new PopupWindow(context);
        TextView name = (TextView) appriase_popuwindow.findViewById(R.id.interaction_evaluation_popuwindow_name);
        // Null or empty text keeps the layout's default text.
        if (!TextUtils.isEmpty(text))
            name.setText(text);

        popupWindow.setContentView(appriase_popuwindow);
        int popuwindowWidth = ResourceUtils.getDimensionPixelSize(R.dimen.x200);
        popupWindow.setWidth(popuwindowWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击PopupWindow之外的地方关闭PopuWindow
        ColorDrawable color = new ColorDrawable(ResourceUtils.getResources().getColor(android.R.color.transparent));
        popupWindow.setBackgroundDrawable(color);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        //监听PopupWindow的消失,清除消息队列
        final PopupWindow window = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                // Dropping the pending 101 message stops a late auto-dismiss from closing a popup
                // opened afterwards.
                if (dismissHandler != null)
                    dismissHandler.removeMessages(101);
                if (popupWindow == window)
                    popupWindow = null;
            }
        });

    }
}
