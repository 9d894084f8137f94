/*
 * Binds the mixed rows of a question-detail list: the question body, its pictures, a car-series
 * link, an answer count, answers with photos and praise, a "more" row, related questions, a topic
 * row and a car price card. getItemType turns the number from each item's getStateType() into a
 * view type, getLayoutId picks the layout for it, onCreateHolder sizes the answer thumbnails, and
 * bindItem fills the row by type, using helpers for the adopt tag, the user header, photos, the
 * price card and collapsible text. Clicks either go to the OnItemActionListener set through
 * setListener or open screens through ModuleBridge when the context is an Activity. The adoptable,
 * readOnly and fromType fields are shared by the bind methods: the first two decide whether an
 * answer can be adopted, and fromType decides whether tapping the question author closes the
 * screen. A change notified with the ADOPT_ANSWER_SUCCESS payload re-binds only the adopt tag of
 * an answer row.
 */
package com.ralvadex.libinteraction_qa.adapter;

import presenter2.TextHelper;
import presenter2.EventTracker;
import presenter2.ModuleBridge;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.IBaseQuestionDetailBean;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerListBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerNumBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailClueCardBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailContentBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailFromBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailLikeBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailMoreBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailPicBean;
import com.ralvadex.libinteraction_qa.model.QuestionTopickListBean;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;
import com.ralvadex.libinteraction_qa.utils.DisplayUtils;
import com.ralvadex.libinteraction_qa.widgets.flowlayout.TagFlowLayout;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.user.model.User;

import java.util.List;

public class QuestionDetailAdapter extends CommonRecycleViewAdapter<IBaseQuestionDetailBean> {
    /**
     * View types returned by getItemType and read by getLayoutId and bindItem. Their values only
     * need to be distinct from each other. TYPE_ANSWER is also the fallback for every state code
     * that has no type of its own, so a new row kind must be added to getItemType, getLayoutId and
     * bindItem together.
     */
    private static final int TYPE_ANSWER=5005, //回答
            TYPE_CONTENT=5006,//内容
            TYPE_PIC=5007,//图片
            TYPE_FROM=5008,//问答from
            TYPE_NO_ANSWER=5010,//没有回答
            TYPE_ANSWER_NUM=5009,//回答个数
            TYPE_MORE=5011,//展开更多
            TYPE_LIKE=5012,//猜你喜欢
            TYPE_CLUE_CARD=5015,
            TYPE_QUESTION_LIKE=5013,
            TYPE_TOPIC=5014;//话题头部

    /**
     * Payload string for partial updates. When a change is notified with it, onBindViewHolder
     * re-runs only bindAdoptButton for that row instead of a full bind.
     */
    public static final String ADOPT_ANSWER_SUCCESS="adoptAnswerSuccess";

    /**
     * Receives row actions such as praise, comment, adopt, "more" and car-series clicks. While it
     * is null those clicks do nothing; taps that open screens through ModuleBridge still work.
     */
    private OnItemActionListener listener;

    /**
     * An answer shows the clickable adopt button only when adoptable is true and readOnly is
     * false. Both are read during binding, so changing readOnly through setReadOnly affects rows
     * only when they are bound again.
     */
    private boolean adoptable=false,readOnly=false;//是否可以采纳
    /**
     * Width of the single question picture in TYPE_PIC rows: the screen width minus 40dp, which is
     * computed once in the constructor.
     */
    private int imageWidth=0;
    /**
     * When this equals 2, tapping the question author's avatar, name or time closes the current
     * Activity instead of opening the author's homepage. Answer rows are not affected by it.
     */
    private int fromType;

    /**
     * The list is handed to the base adapter, which exposes it as mList. The constructor only
     * stores the flags and precomputes the picture width.
     */
    public QuestionDetailAdapter(Context context, List<IBaseQuestionDetailBean> list, boolean adoptable,boolean readOnly,int fromType) {
        super(context, list);
        this.adoptable = adoptable;
        this.readOnly=readOnly;
        // For example, with a 1080 px screen and a dp2px(40) of 120 px, imageWidth is 960 px.
        this.imageWidth=ResourceUtils.getScreenWidth()- ResourceUtils.dp2px(40);
        this.fromType=fromType;
    }

    /**
     * Returns the position of the first item whose state code is 4, or -1 when there is none or
     * the list is null. Code 4 has no branch of its own in getItemType, so such rows are shown
     * with the answer layout.
     */
    public int findAcceptedAnswerIndex(){
        if(mList==null)
            return -1;
        for(int i=0;i<mList.size();i++){
            if(mList.get(i).getStateType()==4)
                return i;
        }
        return -1;
    }

    /**
     * Returns the position of the first answer-count row (state code 3, shown as TYPE_ANSWER_NUM),
     * or -1 when the list is null or has no such row.
     */
    public int findAnswerNumIndex(){
        if(mList==null)
            return -1;
        for(int i=0;i<mList.size();i++){
            if(mList.get(i).getStateType()==3)
                return i;
        }
        return -1;
    }

    /**
     * Returns the position of the first "no answer" row (state code -1), or -1 when there is none.
     * The search stops at the first match, so a duplicate row is never found.
     */
    public int findNoAnswerIndex(){
        if(mList==null)
            return -1;
        for(int i=0;i<mList.size();i++){
            if(mList.get(i).getStateType()==-1)
                return i;
        }
        return -1;
    }

    /**
     * Returns the position of the first "show more" row (state code 5), or -1 when the list is
     * null or has none.
     */
    public int findMoreIndex(){
        if(mList==null)
            return -1;
        for(int i=0;i<mList.size();i++){
            if(mList.get(i).getStateType()==5)
                return i;
        }
        return -1;
    }

    /**
     * Counts every item with state code 4, unlike findAcceptedAnswerIndex, which stops at the
     * first. It returns 0 for a null list.
     */
    public int countAcceptedAnswers(){
        if(mList==null)
            return 0;
        int count=0;
        for(int i=0;i<mList.size();i++){
            if(mList.get(i).getStateType()==4)
                count++;
        }
        return count;
    }

    /**
     * Rows already on screen keep their old adopt state until they are bound again, either fully
     * or through the ADOPT_ANSWER_SUCCESS payload.
     */
    public void setReadOnly(boolean readOnly){
        this.readOnly=readOnly;
    }

    /**
     * Inflates the layout chosen by getLayoutId. For answer rows it also makes the three
     * thumbnails square, one third each of the screen width minus the x48 dimension. For example,
     * if pw is 990 px, each thumbnail is 330 by 330 px. Doing this once per holder means recycled
     * holders keep the size.
     */
    @Override
    public CommonRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CommonRecyclerViewHolder holder= new CommonRecyclerViewHolder(mInflater.inflate(getLayoutId(viewType),parent,false));
        if(viewType==TYPE_ANSWER){
            int pw= (int) (ResourceUtils.getScreenWidth()-mContext.getResources().getDimension(R.dimen.x48));
            View imageView1=holder.getView(R.id.interaction_qa_image_1);
            View imageView2=holder.getView(R.id.interaction_qa_image_2);
            View imageView3=holder.getView(R.id.interaction_qa_image_3);
            ViewGroup.LayoutParams imageParams1=imageView1.getLayoutParams();
            imageParams1.width=pw/3;
            imageParams1.height=pw/3;
            imageView1.setLayoutParams(imageParams1);
            ViewGroup.LayoutParams imageParams2=imageView2.getLayoutParams();
            imageParams2.width=pw/3;
            imageParams2.height=pw/3;
            imageView2.setLayoutParams(imageParams2);
            ViewGroup.LayoutParams imageParams3=imageView3.getLayoutParams();
            imageParams3.width=pw/3;
            imageParams3.height=pw/3;
            imageView3.setLayoutParams(imageParams3);
        }
        return holder;
    }

    /**
     * Branches on the holder's view type, and inside each branch on the item's class; a row whose
     * item is of a different class is left unbound. Answer and question rows return early when
     * their answer or question object is null.
     */
    @Override
    public void bindItem(CommonRecyclerViewHolder holder, final int position, final IBaseQuestionDetailBean item) {
        if(holder.getItemViewType()==TYPE_ANSWER){
            if(item instanceof QuestionDetailAnswerListBean){
                final QuestionDetailAnswerListBean answerBean= (QuestionDetailAnswerListBean) item;
                if(answerBean.answer==null)
                    return;
                final TextView adoptTv= (TextView) holder.getView(R.id.interaction_qa_adopt_tv);
                ImageView signIv= (ImageView) holder.getView(R.id.interaction_qa_sign_good_iv);
                // The adopt tag must be bound before bindUserInfo, because bindUserInfo measures
                // the tag's current visibility and text to work out how much width is left for the
                // user name.
                bindAdoptButton(position, answerBean, adoptTv, signIv);
                bindUserInfo(holder,R.id.interaction_qa_header_icon_iv, answerBean.answer.user, R.id.interaction_qa_header_iv,  R.id.interaction_qa_tv_car_message, R.id.interaction_qa_answer_name_tv,adoptTv,1);
                // The name and time views both open the answer author's homepage. The click only
                // works when the context is an Activity and the author is known.
                holder.getView(R.id.interaction_qa_answer_name_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mContext instanceof Activity){
                            if(answerBean.answer.user!=null) {
                                ModuleBridge.openPersonalHomepage((Activity) mContext, 1, answerBean.answer.user.uid);
                            }
                        }
                    }
                });
                holder.getView(R.id.interaction_qa_time_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mContext instanceof Activity){
                            if(answerBean.answer.user!=null) {
                                ModuleBridge.openPersonalHomepage((Activity) mContext, 1,answerBean.answer.user.uid );
                            }
                        }
                    }
                });
                // Count, praise, comment and content are bound only when the answer has info.
                // Without it, a recycled holder keeps whatever text and listeners it had before.
                if(answerBean.answer.info!=null) {
                    holder.setText(R.id.interaction_qa_time_tv, answerBean.answer.info.createTime);
                    setPraiseText(holder,R.id.interaction_qa_praise_tv,answerBean.answer.info.uzan,0);
                    setPraiseText(holder,R.id.interaction_qa_comment_tv,answerBean.answer.info.ucomment,1);
                    // A comment tap passes the position, answer id, current comment count and the
                    // whole Answer object to the listener.
                    holder.getView(R.id.interaction_qa_comment_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onAdoptClick(position,answerBean.answer.info.answerId, answerBean.answer.info.ucomment, answerBean.answer);
                            }
                        }
                    });
                    // The praise icon follows isZan. The click below only acts while isZan is
                    // false, so a praise cannot be taken back from this row.
                    setPraiseIcon(holder,R.id.interaction_qa_praise_tv,answerBean.answer.info.isZan);
                    holder.getView(R.id.interaction_qa_praise_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The local state is updated at once, shaking the view, pressing the
                            // icon and counting up, before the listener is told. For example, 12
                            // praises become 13 on screen right away.
                            if (!answerBean.answer.info.isZan) {
                                DisplayUtils.shakeView(mContext, holder.getView(R.id.interaction_qa_praise_tv));
                                setPraiseIcon(holder,R.id.interaction_qa_praise_tv,true);
                                answerBean.answer.info.isZan=!answerBean.answer.info.isZan;
                                answerBean.answer.info.uzan += 1;
                                // The stored count is raised by one, so a later full bind shows
                                // the same count next to the pressed icon.
                                setPraiseText(holder,R.id.interaction_qa_praise_tv,answerBean.answer.info.uzan,0);
                                if (listener != null) {
                                    // When the answer author is unknown, the listener receives "0"
                                    // as the author id.
                                    int uid = 0;
                                    if (answerBean.answer != null && answerBean.answer.user != null) {
                                        uid = answerBean.answer.user.uid;
                                    }
                                    listener.onPraiseClick(position,answerBean.answer.info.answerId,uid + "");
                                }
                            }
                        }
                    });
                    // The stored content is decrypted with CipherHelper.decryptWithKeyOne before
                    // display. setCollapsibleText then cuts it down to six lines with a colored
                    // "...详情" suffix if it runs longer.
                    TextView infoView = (TextView) holder.getView(R.id.interaction_qa_answer_content_tv);
                    String requestStr = answerBean.answer.info.content;
                    String decryptStr = CipherHelper.decryptWithKeyOne(requestStr);
                    setCollapsibleText(decryptStr, infoView, mContext.getResources().getColor(R.color.interaction_c_3377FF));
                }
                // The photo strip is hidden for null or empty photo lists. Otherwise bindPhotos
                // fills up to three thumbnails, and the count label appears only past three, for
                // example "5图" for five photos.
                FrameLayout frameLayout= (FrameLayout) holder.getView(R.id.interaction_qa_pic_fl);
                if(answerBean.answer.photos!=null){
                    if(answerBean.answer.photos.size()<=0){
                        frameLayout.setVisibility(View.GONE);
                    }else{
                        frameLayout.setVisibility(View.VISIBLE);
                        bindPhotos(holder,answerBean.answer.photos);
                        holder.getView(R.id.interaction_qa_pic_num_tv).setVisibility(answerBean.answer.photos.size()>3?View.VISIBLE:View.GONE);
                        holder.setText(R.id.interaction_qa_pic_num_tv,answerBean.answer.photos.size()+"图");
                    }
                }else{
                    frameLayout.setVisibility(View.GONE);
                }
            }
        }else if(holder.getItemViewType()==TYPE_CONTENT){
            // Question body row. The reward footer is hidden on every bind.
            if(item instanceof QuestionDetailContentBean){
                QuestionDetailContentBean bean= (QuestionDetailContentBean) item;
                if(bean.question==null)
                    return;
                ((LinearLayout) holder.getView(R.id.interaction_ll_reward_footer)).setVisibility(View.GONE);
                TextView adoptTv= (TextView) holder.getView(R.id.interaction_qa_adopt_tv);
                // The question's verification status sets the tag next to the author: -1 shows
                // "审核未通过" with the gray style, 0 shows "审核中" in blue, and any other value hides
                // it. This is set before bindUserInfo measures the tag.
                if(bean.question.info!=null&&bean.question.info.veryfyStatus==-1){
                    adoptTv.setVisibility(View.VISIBLE);
                    adoptTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_1bg));
                    adoptTv.setTextColor(mContext.getResources().getColor(R.color.interaction_c_222222));
                    adoptTv.setText("审核未通过");
                }else if(bean.question.info!=null&&bean.question.info.veryfyStatus==0){
                    adoptTv.setTextColor(mContext.getResources().getColor(R.color.interaction_c_3377FF));
                    adoptTv.setVisibility(View.VISIBLE);
                    adoptTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_bg));
                    adoptTv.setText("审核中");
                }else{
                    adoptTv.setVisibility(View.GONE);
                }
                // roleType 0 marks the question author; bindUserInfo uses it with fromType to
                // decide what an avatar tap does.
                bindUserInfo(holder,R.id.interaction_qa_header_icon_iv, bean.question.user, R.id.interaction_qa_header_iv,  R.id.interaction_qa_tv_car_message, R.id.interaction_qa_answer_name_tv,adoptTv,0);
                // With fromType 2 a tap on the name or the time closes the Activity; otherwise it
                // opens the question author's homepage.
                holder.getView(R.id.interaction_qa_answer_name_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mContext instanceof Activity){
                            if(bean.question.user!=null) {
                                if(fromType==2){
                                    ((Activity)mContext).finish();
                                } else {
                                    ModuleBridge.openPersonalHomepage((Activity) mContext, 1, bean.question.user.uid);
                                }
                            }
                        }
                    }
                });
                holder.getView(R.id.interaction_qa_time_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mContext instanceof Activity){
                            if(bean.question.user!=null) {
                                if(fromType==2){
                                    ((Activity)mContext).finish();
                                } else {
                                    ModuleBridge.openPersonalHomepage((Activity) mContext, 1, bean.question.user.uid);
                                }
                            }
                        }
                    }
                });
                // The title is always decrypted and shown. The content view is hidden when the
                // stored content is empty, which is checked before decrypting.
                if(bean.question.info!=null) {
                    holder.setText(R.id.interaction_qa_time_tv, bean.question.info.createTime);
                    holder.setText(R.id.interaction_qa_title_tv, CipherHelper.decryptWithKeyOne(bean.question.info.title));
                    if (TextUtils.isEmpty(bean.question.info.content)) {
                        (holder.getView(R.id.interaction_qa_content_tv)).setVisibility(View.GONE);
                    } else {
                        (holder.getView(R.id.interaction_qa_content_tv)).setVisibility(View.VISIBLE);
                        holder.setText(R.id.interaction_qa_content_tv, CipherHelper.decryptWithKeyOne(bean.question.info.content));
                    }

                    // Status 1 hides the notice and status 0 shows the pending-review text. Any
                    // other value, including -1, shows veryfyMessage, or a default rejection text
                    // when that message is empty.
                    TextView checkingTv= (TextView) holder.getView(R.id.interaction_qa_checking_tv);
                    if(bean.question.info.veryfyStatus==1){
                        checkingTv.setVisibility(View.GONE);
                    }else if(bean.question.info.veryfyStatus==0){
                        checkingTv.setVisibility(View.VISIBLE);
                        checkingTv.setText("提问审核中，审核结果会在1-3个工作日站内短通知您");
                    }else{
                        checkingTv.setVisibility(View.VISIBLE);
                        if(TextUtils.isEmpty(bean.question.info.veryfyMessage)){
                            checkingTv.setText("内容审核未通过，请重新编辑提交");
                        }else{
                            checkingTv.setText(bean.question.info.veryfyMessage);
                        }
                    }

                    // The icon is shown only when the question's signGood flag is set.
                    ImageView essenceIv= (ImageView) holder.getView(R.id.interaction_qa_essence_iv);
                    essenceIv.setVisibility(bean.question.info.signGood?View.VISIBLE:View.GONE);
                }

            }
        }else if(holder.getItemViewType()==TYPE_PIC){
            // Single question picture, scaled to imageWidth and keeping the photo's aspect ratio.
            if(item instanceof QuestionDetailPicBean){
                QuestionDetailPicBean bean= (QuestionDetailPicBean) item;
                if(bean.photo!=null) {
                    ImageView imageView = (ImageView) holder.getView(R.id.interaction_qa_info_iv);
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // A zero width or height is replaced by 1, so the division below cannot be by
                    // zero.
                    int pw = bean.photo.width == 0 ? 1 : bean.photo.width;
                    int ph = bean.photo.height == 0 ? 1 : bean.photo.height;
                    //防止除以0
                    params.width = imageWidth;
                    // Integer math, for example imageWidth 960 and an 800x600 photo give
                    // 960*600/800 = 720 px in height.
                    params.height = imageWidth * ph / pw;
                    imageView.setLayoutParams(params);
                    // The picture loads with a light placeholder and corners rounded by the x16
                    // dimension.
                    ImageLoaderFacade.load(bean.photo.path).placeholder(ImageDetaultType.IMGTYPE_LIGHT_BIG).radius((int) mContext.getResources().getDimension(R.dimen.x16)).into(imageView);
                }
            }
        }else if(holder.getItemViewType()==TYPE_FROM){
            // Link from the question to its car series' Q&A page.
            if(item instanceof QuestionDetailFromBean){
                final QuestionDetailFromBean bean= (QuestionDetailFromBean) item;
                // The link shows only when hasCar is set and car is non-null. Its label is the
                // series name plus "车型问答", and a click sends the position, series id and name to
                // the listener.
                if(bean.hasCar&&bean.car!=null){
                    (holder.getView(R.id.interaction_qa_to_rl)).setVisibility(View.VISIBLE);
                    holder.setText(R.id.interaction_qa_to_tv,bean.car.serialName+"车型问答");
                    (holder.getView(R.id.interaction_qa_to_rl)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener!=null){
                                listener.onCarSerialClick(position,bean.car.serialId,bean.car.serialName);
                            }
                        }
                    });
                }else{
                    (holder.getView(R.id.interaction_qa_to_rl)).setVisibility(View.GONE);
                }
            }
        }else if(holder.getItemViewType()==TYPE_ANSWER_NUM){
            // A size of zero or less hides the label; otherwise it reads, for example, "7个回答".
            if(item instanceof QuestionDetailAnswerNumBean){
                QuestionDetailAnswerNumBean bean= (QuestionDetailAnswerNumBean) item;
                if(bean.size<=0){
                    (holder.getView(R.id.interaction_qa_answer_num_tv)).setVisibility(View.GONE);
                }else{
                    (holder.getView(R.id.interaction_qa_answer_num_tv)).setVisibility(View.VISIBLE);
                    holder.setText(R.id.interaction_qa_answer_num_tv,bean.size+"个回答");
                }
            }
        }else if(holder.getItemViewType()==TYPE_MORE){
            // Visibility follows isShow. A click hands the tapped view itself to the listener, not
            // a position.
            if(item instanceof QuestionDetailMoreBean){
                QuestionDetailMoreBean bean= (QuestionDetailMoreBean) item;
                (holder.getView(R.id.interaction_qa_open_more_tv)).setVisibility(bean.isShow?View.VISIBLE:View.GONE);
                (holder.getView(R.id.interaction_qa_open_more_tv)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onMoreClick(holder.getView(R.id.interaction_qa_open_more_tv));
                        }
                    }
                });
            }
        }else if(holder.getItemViewType()==TYPE_LIKE){
            // Related-question row. It is filled only when the question and its info are present,
            // so otherwise a recycled holder keeps its old title and count.
            if (item instanceof QuestionDetailLikeBean) {
                QuestionDetailLikeBean bean= (QuestionDetailLikeBean) item;
                TextView tvName = (TextView) holder.getView(R.id.tv_top_name);
                TextView tvCount = (TextView) holder.getView(R.id.tv_count);
                RelativeLayout rlFooter = (RelativeLayout) holder.getView(R.id.rv_footer);
                Question question = bean.mQustion;
                if (question != null && question.info != null) {
                    // The count is hidden at zero or below, but its text is still set.
                    // formatAnswerCount turns 12 into "12回答" and 1500 into "999+".
                    if (question.info.answersCount <= 0) {
                        tvCount.setVisibility(View.GONE);
                    } else {
                        tvCount.setVisibility(View.VISIBLE);
                    }
                    tvName.setText(CipherHelper.decryptWithKeyOne(question.info.title));
                    tvCount.setText(formatAnswerCount(question.info.answersCount));
                }

            }
        }else if(holder.getItemViewType()==TYPE_QUESTION_LIKE ){

        }else if(holder.getItemViewType()==TYPE_TOPIC ){
            // Topic row: its tag layout is hidden on every bind, and nothing else is set.
            if (item instanceof QuestionTopickListBean) {
                QuestionTopickListBean bean= (QuestionTopickListBean) item;
                TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.id_flowlayouttopick);
                tagFlowLayout.setVisibility(View.GONE);
            }
        }else if(holder.getItemViewType()==TYPE_CLUE_CARD){
           // Car price card; every view of it is filled by bindClueCard.
           if(item instanceof QuestionDetailClueCardBean){
               bindClueCard(holder, (QuestionDetailClueCardBean) item);
           }
        }
    }

    /**
     * Fills the car price card: cover image, series name, reference price, optional discount and
     * optional owner price. It also wires the phone-or-price button and the ask-price button,
     * which act only when the context is an Activity and car is non-null.
     */
    private void bindClueCard(CommonRecyclerViewHolder holder, final QuestionDetailClueCardBean bean) {
        ImageView ivCarCover = (ImageView) holder.getView(R.id.qa_iv_car_covert);
        // A null car or a null image path both end up as an empty path. This keeps replace from
        // being called on null.
        String whiteImg = bean.car == null ? "" : bean.car.whiteImg;
        // The "_{0}" token in the image path is replaced with "_4" before loading.
        whiteImg = whiteImg == null ? "" : whiteImg.replace("_{0}", "_4");
        ImageLoaderFacade.load(whiteImg).into(ivCarCover);
        TextView tvCarName = (TextView) holder.getView(R.id.qa_tv_car_name);
        TextView tvCarPrice = (TextView) holder.getView(R.id.qa_tv_car_price);
        TextView tvCarDownPrice = (TextView) holder.getView(R.id.qa_tv_car_down_price);
        TextView tvPhone = (TextView) holder.getView(R.id.qa_tv_phone);
        TextView tvCarOwnerPrice = (TextView) holder.getView(R.id.qa_tv_car_owner_price);
        TextView tvCarOwnerDesc = (TextView) holder.getView(R.id.qa_tv_car_owner_title);
        // A non-empty owner price changes the card: the left button reads "裸车价" and opens the
        // price list instead of calling, and the owner price and its title are shown. The series
        // name gets 5dp of top padding instead of 15dp.
        final boolean isShowCarOwnerPrice = !TextUtils.isEmpty(bean.carOwnerPrice);
        tvPhone.setText(isShowCarOwnerPrice ?"裸车价":"400电话");
        tvCarOwnerPrice.setVisibility(isShowCarOwnerPrice ? View.VISIBLE : View.GONE);
        tvCarOwnerDesc.setVisibility(isShowCarOwnerPrice ? View.VISIBLE : View.GONE);
        // The padding is set in both branches, so a recycled card never keeps the other layout's
        // padding.
        if(isShowCarOwnerPrice){
            tvCarOwnerPrice.setText(bean.carOwnerPrice);
            tvCarName.setPadding(0, ResourceUtils.dp2px(5), 0, 0);
        }else{
            tvCarName.setPadding(0, ResourceUtils.dp2px(15), 0, 0);
        }
        tvCarPrice.setText(bean.referPrice);
        tvCarDownPrice.setVisibility(!TextUtils.isEmpty(bean.downPrice)?View.VISIBLE:View.GONE);
        tvCarDownPrice.setText(bean.downPrice);
        if (bean.car != null) {
            tvCarName.setText(bean.car.serialName);
        }
        // The flag is final so the click handler reads the value from bind time. That value picks
        // between tracking and opening the invoice price list, or placing a call with the vendor
        // id and phone number.
        holder.getView(R.id.qa_tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mContext instanceof Activity && bean.car != null){
                    // The tracking event is posted before the price list opens, using the series
                    // id and the question id as reference.
                    if(isShowCarOwnerPrice){
                        new EventTracker.Builder().setCategoryId(bean.car.serialId).setRegion("luochejia").setRefId(bean.questionId).setRefType("answer").setDataType("car_price").build().post();
                        ModuleBridge.openInvoicePriceListActivity((Activity)mContext,bean.car.serialId,bean.car.serialName,bean.car.carId,bean.car.carName);
                    }else{
                        ModuleBridge.callPhone((Activity)mContext,bean.car.serialId,bean.car.carId,1,bean.vendorID,"",bean.vendorTel, Eventor.getLastPage(),"wenda", Eventor.getCurrentPage());
                    }
                }
            }
        });
        // Tracks the click region, with an empty series id when the id is null, and then opens the
        // price-ask dialog without a dealer.
        holder.getView(R.id.qa_tv_ask_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mContext instanceof Activity && bean.car != null){
                    EventTracker.trackClickRegion("xundijia", TextHelper.stringOrEmpty(bean.car.serialId),"car_model","wenda");
                    ModuleBridge.openPriceAskDialogActivityNoDealer((Activity)mContext,bean.car.serialId,bean.car.carId,"xundijia", Eventor.getCurrentPage(),"wenda");
                }
            }
        });
    }

    /**
     * Counts above 999 are capped as "999+" with no suffix; others get "回答" appended, for example
     * 0 becomes "0回答".
     */
    private String formatAnswerCount(int answerCount){
        return answerCount>999?"999+":answerCount+"回答";
    }

    /**
     * Sets the adopt tag and the good-answer icon of an answer from its verification status. The
     * full bind and the ADOPT_ANSWER_SUCCESS payload path both use it. Without answer info it
     * returns at once and leaves both views as they were.
     */
    private void bindAdoptButton(final int position, final QuestionDetailAnswerListBean answerBean, TextView adoptTv, ImageView signIv) {
        if (answerBean == null || answerBean.answer == null || answerBean.answer.info == null) return;
        // Status -1 (rejected) and 0 (under review) show a disabled tag and hide the good-answer
        // icon. Only status 1 can show the adopt button or the icon.
        if(answerBean.answer.info.veryfyStatus==-1){
            adoptTv.setEnabled(false);
            adoptTv.setVisibility(View.VISIBLE);
            adoptTv.setTextColor(mContext.getResources().getColor(R.color.interaction_c_222222));
            adoptTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_1bg));
            adoptTv.setText("审核未通过");
            signIv.setVisibility(View.GONE);
        }else if(answerBean.answer.info.veryfyStatus==0){
            adoptTv.setEnabled(false);
            adoptTv.setVisibility(View.VISIBLE);
            adoptTv.setTextColor(mContext.getResources().getColor(R.color.interaction_c_3377FF));
            adoptTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_bg));
            adoptTv.setText("审核中");
            signIv.setVisibility(View.GONE);
        }else if(answerBean.answer.info.veryfyStatus==1){
            // The adopt button can be pressed only when adoptable is true and readOnly is false. A
            // click hands the position and answer id to the listener.
            if (adoptable&&!readOnly) {
                adoptTv.setEnabled(true);
                adoptTv.setVisibility(View.VISIBLE);
                adoptTv.setTextColor(mContext.getResources().getColor(R.color.interaction_c_3377FF));
                adoptTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_bg));
                adoptTv.setText("采纳回答");
                adoptTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCommentClick(position, answerBean.answer.info.answerId);
                        }
                    }
                });
            } else {
                // Otherwise a best answer shows a disabled "已采纳" tag and every other answer hides
                // the tag. A listener attached in an earlier bind stays on the view, but a
                // disabled view does not fire clicks.
                if(answerBean.answer.info.isBestAnswer){//已经采纳
                    adoptTv.setEnabled(false);
                    adoptTv.setTextColor(mContext.getResources().getColor(R.color.interaction_c_3377FF));
                    adoptTv.setVisibility(View.VISIBLE);
                    adoptTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_bg));
                    adoptTv.setText("已采纳");
                }else{
                    adoptTv.setEnabled(false);
                    adoptTv.setVisibility(View.GONE);
                }
            }
            // The good-answer icon depends only on signGood and is checked only for status 1.
            if (answerBean.answer.info.signGood) {
                signIv.setVisibility(View.VISIBLE);
            } else {
                signIv.setVisibility(View.GONE);
            }
        }else{
            // Any status other than -1, 0 or 1 hides both the tag and the icon.
            adoptTv.setEnabled(false);
            adoptTv.setVisibility(View.GONE);
            signIv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the three fixed thumbnail slots from the photo list. One photo uses slot 1 with all
     * corners rounded; two photos round the outer corners of slots 1 and 2. Three or more photos
     * fill all slots and round only the outer corners, and photos past the third are not drawn. An
     * empty list is not expected, because bindItem hides the strip before calling this.
     */
    private void bindPhotos(CommonRecyclerViewHolder holder, List<QaPhoto> data){
        if(data==null)
            return;
        ImageView imageView1= (ImageView) holder.getView(R.id.interaction_qa_image_1);
        ImageView imageView2= (ImageView) holder.getView(R.id.interaction_qa_image_2);
        ImageView imageView3= (ImageView) holder.getView(R.id.interaction_qa_image_3);
        if(data.size()==1){
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);

            ImageLoaderFacade.load(data.get(0).path).radius((int) mContext.getResources().getDimension(R.dimen.x8)).into(imageView1);
        }else if(data.size()==2){
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.GONE);
            ImageLoaderFacade.load(data.get(0).path).cornerRadius((int) mContext.getResources().getDimension(R.dimen.x8),CornerType.LEFT).into(imageView1);
            ImageLoaderFacade.load(data.get(1).path).cornerRadius((int) mContext.getResources().getDimension(R.dimen.x8),CornerType.RIGHT).into(imageView2);
        }else{
            // This branch reads indexes 0 to 2, so it needs at least three photos; bindItem only
            // calls this method with at least one.
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            ImageLoaderFacade.load(data.get(0).path).cornerRadius((int) mContext.getResources().getDimension(R.dimen.x8),CornerType.LEFT).into(imageView1);
            ImageLoaderFacade.load(data.get(1).path).into(imageView2);
            ImageLoaderFacade.load(data.get(2).path).cornerRadius((int) mContext.getResources().getDimension(R.dimen.x8),CornerType.RIGHT).into(imageView3);
        }
    }

    /**
     * Maps a view type to its layout. TYPE_ANSWER and any unknown type fall through to the answer
     * layout, which onCreateHolder assumes has the three thumbnail views.
     */
    @Override
    public int getLayoutId(int viewType) {
        if(viewType==TYPE_CONTENT){
            return R.layout.interaction_qa_question_detail_content_item;
        }else if(viewType==TYPE_PIC){
            return R.layout.interaction_qa_question_detail_pic_item;
        }else if(viewType==TYPE_FROM){
            return R.layout.interaction_qa_question_from_item;
        }else if(viewType==TYPE_ANSWER_NUM){
            return R.layout.interaction_qa_question_num_item;
        }else if(viewType==TYPE_NO_ANSWER){
            return R.layout.interaction_qa_question_no_answer_item;
        }else if(viewType==TYPE_MORE){
            return R.layout.interaction_qa_question_detail_answer_more_item;
        }else if(viewType==TYPE_LIKE){
            return R.layout.interaction_qa_like_item;
        }else if(viewType==TYPE_QUESTION_LIKE){
            return R.layout.interaction_qa_question_like_item;
        }else if(viewType==TYPE_CLUE_CARD){
            return R.layout.interaction_qa_clue_card_item;
        }else if(viewType==TYPE_TOPIC){
            return R.layout.interaction_qa_topick_type_item;
        }else{
            return R.layout.interaction_qa_question_detail_answer_item;
        }
    }

    /**
     * Turns the item's state code into a view type: 0 content, 1 picture, 2 car link, -1 no
     * answer, 3 answer count, 5 more, 6 related question, 7 question-like, 8 topic, 9 price card.
     * Every other code, including 4, becomes TYPE_ANSWER.
     */
    @Override
    public int getItemType(int position) {
        if(mList.get(position).getStateType()==0){
            return TYPE_CONTENT;
        }else if(mList.get(position).getStateType()==1){
            return TYPE_PIC;
        }else if(mList.get(position).getStateType()==2) {
            return TYPE_FROM;
        }else if(mList.get(position).getStateType()==-1) {
            return TYPE_NO_ANSWER;
        }else if(mList.get(position).getStateType()==3){
            return TYPE_ANSWER_NUM;
        }else if(mList.get(position).getStateType()==5){
            return TYPE_MORE;
        }else if(mList.get(position).getStateType()==6){
            return TYPE_LIKE;
        }else if(mList.get(position).getStateType()==7){
            return TYPE_QUESTION_LIKE;
        }else if(mList.get(position).getStateType()==8){
            return TYPE_TOPIC;
        }else if(mList.get(position).getStateType()==9){
            return TYPE_CLUE_CARD;
        }else{
            return TYPE_ANSWER;
        }
    }

    /**
     * Shows the pressed or unpressed praise drawable on the left of the text, with no drawables on
     * the other sides.
     */
    private void setPraiseIcon(CommonRecyclerViewHolder holder, int id, boolean isZan) {
        TextView mTv = (TextView) holder.getView(id);
        if (isZan) {//已点赞
            mTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interaction_base_common_praise_pressed, 0, 0, 0);
        } else {
            mTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interaction_base_common_praise_unpress, 0, 0, 0);
        }
    }

    /**
     * Zero shows a label instead of a number: "点赞" for type 0 and "评论" for type 1. Any other count
     * is shown as digits, for example 13 as "13".
     */
    private void setPraiseText(CommonRecyclerViewHolder holder,int id, int number, int type) {
        holder.setText(id, (number == 0) ? ((type == 0) ? "点赞" : "评论") : "" + number);
    }

    /**
     * Without payloads this runs the base full bind. With payloads only the ADOPT_ANSWER_SUCCESS
     * case is handled, and any other payload leaves the row as it is.
     */
    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position, List<Object> payloads) {
        if(payloads==null||payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else{
            // Only the first payload is checked. The row is refreshed only if it holds an answer
            // item, in which case bindAdoptButton re-reads the current adoptable and readOnly
            // flags and the answer's isBestAnswer.
            if(payloads.get(0) instanceof String&& ADOPT_ANSWER_SUCCESS.equals((String)payloads.get(0))){
                if(mList.get(position) instanceof QuestionDetailAnswerListBean){
                    QuestionDetailAnswerListBean answerBean= (QuestionDetailAnswerListBean) mList.get(position);
                    final TextView adoptTv= (TextView) holder.getView(R.id.interaction_qa_adopt_tv);
                    ImageView signIv= (ImageView) holder.getView(R.id.interaction_qa_sign_good_iv);
                    bindAdoptButton(position, answerBean, adoptTv, signIv);
                }
            }
        }
    }

    /**
     * Reports true for every view type except TYPE_CONTENT, and the base adapter reads this.
     */
    @Override
    protected boolean isNotContentType(int viewType) {
        return viewType!=TYPE_CONTENT;
    }

    /**
     * Binds the avatar, badge, car-owner label, technician tag and display name of a question or
     * answer author, and fits the name width around the other labels. roleType is 0 for the
     * question author and 1 for an answer author. An empty showname is shown as "官方编辑".
     */
    private void bindUserInfo(CommonRecyclerViewHolder holder,
                              int IconRes, final User user, int headerRes, int descRes, int nameRes,TextView adoptTv,final int roleType){
        ImageView header = (ImageView) holder.getView(headerRes);
        // With no user, the avatar is loaded from an empty URL, its click listener is cleared, and
        // the method returns before any other view is touched.
        if (null == user) {
            ImageLoaderFacade.load("").circle(true).into(header);
            header.setOnClickListener(null);
            return;
        }
        // These views are looked up only after the null check, because with no user they are not
        // touched.
        ImageView imgVType = (ImageView) holder.getView(IconRes);
        TextView carOwner = (TextView) holder.getView(descRes);
        TextView name = (TextView) holder.getView(nameRes);

        // The avatar path is normalized by DisplayUtils before it is loaded as a circle.
        ImageLoaderFacade.load(DisplayUtils.normalizeUrl(user.avatarpath)).circle(true).into(header);
        // Without roles, the code goes to the last branch, which sets the name and hides the
        // badge, the car-owner label and the technician tag.
        if (user.roles != null) {
            imgVType.setVisibility(View.VISIBLE);
            // The car-owner label is shown only for a verified identification (state 1) that has a
            // default car. It is hidden again at the end if that car has no series name.
            if (user.roles.caridentification != null && user.roles.caridentification.defaultcar != null && user.roles.caridentification.state == 1) {
                carOwner.setVisibility(View.VISIBLE);
            } else {
                carOwner.setVisibility(View.GONE);
            }

            // Only one badge is shown, checked in order yicheauthor, organization, yicheaccount,
            // each needing state 1. The first match wins, and the badge is hidden when none match.
            if (null != user.roles.yicheauthor && user.roles.yicheauthor.state == 1) {
                imgVType.setVisibility(View.VISIBLE);
                imgVType.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
            } else if (null != user.roles.organization && user.roles.organization.state == 1) {
                imgVType.setVisibility(View.VISIBLE);
                imgVType.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
            } else if (null != user.roles.yicheaccount && user.roles.yicheaccount.state == 1) {
                imgVType.setVisibility(View.VISIBLE);
                imgVType.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
            } else {
                imgVType.setVisibility(View.GONE);
            }
            // The technician tag shows only for a technician role with state 1, and it takes x60
            // of width in the calculation below.
            if (user.roles.technician != null && user.roles.technician.state == 1) {
                (holder.getView(R.id.interaction_qa_technician_tv)).setVisibility(View.VISIBLE);
            }else{
                (holder.getView(R.id.interaction_qa_technician_tv)).setVisibility(View.GONE);
            }
            // The width left for name plus car label is the screen width minus the adopt tag (its
            // text width plus horizontal padding, counted only while visible), the x100 margin and
            // the technician tag. For example, 1080 - 150 - 100 - 0 = 830 px.
            int screenWidth = ResourceUtils.getScreenWidth();
            int maxRight = ResourceUtils.getDimensionPixelSize(R.dimen.x100);
            //用户名占用实际宽度
            int showNameWidth = (int) (!TextUtils.isEmpty(user.showname) ? name.getPaint().measureText(user.showname) : name.getPaint().measureText("官方编辑"));
            //技师标签宽度
            int technicianWidthTmp = 0;
            if (user.roles.technician != null && user.roles.technician.state == 1) {
                technicianWidthTmp = ResourceUtils.getDimensionPixelSize(R.dimen.x60);
            }
            //品牌名占用实际宽度
            int showCarWidth = 0;
            if (user.roles.caridentification != null && user.roles.caridentification.defaultcar != null&&!TextUtils.isEmpty(user.roles.caridentification.defaultcar.serialname)) {
                showCarWidth = (int) carOwner.getPaint().measureText(user.roles.caridentification.defaultcar.serialname + "车主") + ResourceUtils.getDimensionPixelSize(R.dimen.x16);//右侧间距16边
            }

            //计算出最大右侧剩余宽度
            int maxNameWidth = screenWidth - ((adoptTv.getVisibility()==View.VISIBLE)?((int)(adoptTv.getPaint().measureText(adoptTv.getText().toString()))+(adoptTv.getPaddingLeft()+adoptTv.getPaddingRight())):0) - maxRight - technicianWidthTmp;
            // When the name and car label together don't fit, the name is capped first and the car
            // label gets the remaining width. With 830 px available, a 600 px name and a 300 px
            // label, the name is capped at 830 - 300 - 10 = 520 px.
            if (maxNameWidth < (showNameWidth + showCarWidth)) {
                int nameMaxWidth = maxNameWidth - showCarWidth - 10;//名称最大宽度 防止过长
                name.setMaxWidth(nameMaxWidth);
                if (user != null) {
                    String userName = TextUtils.isEmpty(user.showname) ? "官方编辑" : user.showname;
                    name.setText(userName);
                } else {
                    name.setText("官方编辑");
                }
                // The name is measured again after setting it. If it still reaches the cap, the
                // car label gets 830 - 520 = 310 px; a name measured at 400 px leaves the label
                // 430 px.
                int renderWidth = (int) (name.getPaint().measureText(name.getText().toString()));
                //实际车主最大宽度
                if (renderWidth >= nameMaxWidth) {
                    carOwner.setMaxWidth(maxNameWidth - nameMaxWidth);
                } else {
                    carOwner.setMaxWidth(maxNameWidth - renderWidth);
                }
            } else {//重新进入计算必然数据可以全部展示 若不设置maxWidth不生效
                // When everything fits, both widths are set very large. This clears limits that a
                // recycled holder kept from an earlier, longer name.
                name.setMaxWidth(20000);
                carOwner.setMaxWidth(20000);
                if (user != null) {
                    String userName = TextUtils.isEmpty(user.showname) ? "官方编辑" : user.showname;
                    name.setText(userName);
                } else {
                    name.setText("官方编辑");
                }
            }

            // The car-owner text is the default car's series name plus "车主". A missing series name
            // hides the label, even if it was made visible above.
            if (user.roles.caridentification != null && user.roles.caridentification.defaultcar != null && user.roles.caridentification.defaultcar.serialname != null) {
                carOwner.setText(user.roles.caridentification.defaultcar.serialname + "车主");
            } else {
                carOwner.setVisibility(View.GONE);
            }
        } else {
            if (user != null) {
                String userName = TextUtils.isEmpty(user.showname) ? "官方编辑" : user.showname;
                name.setText(  userName);
            } else {
                name.setText("官方编辑");
            }
            carOwner.setVisibility(View.GONE);
            imgVType.setVisibility(View.GONE);
            (holder.getView(R.id.interaction_qa_technician_tv)).setVisibility(View.GONE);
        }

        // The avatar click is set on every bind that has a user. The question author's avatar
        // (roleType 0) closes the screen when fromType is 2; every other case opens the user's
        // homepage, and nothing happens without an Activity context.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mContext instanceof Activity){
                    if(fromType==2&&roleType==0){
                        ((Activity)mContext).finish();
                    } else {
                        ModuleBridge.openPersonalHomepage((Activity) mContext,1,user.uid);
                    }
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Rows already bound read this field when clicked, so they pick
     * up the new listener without being bound again.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions. Some take the adapter position at bind time, so a list that
     * changes without being re-bound can pass stale positions.
     */
    public interface OnItemActionListener{
        /**
         * Called from the adopt button with the answer's position and id.
         */
        void onCommentClick(int position,String answerId);

        /**
         * Called from the comment view with the answer's position, id, current comment count and
         * the full Answer.
         */
        void onAdoptClick(int position, String answerId, int ucomment, Answer answer);
        /**
         * Called after a new praise, with the answer id and the author's uid as a string ("0" when
         * the author is unknown).
         */
        void onPraiseClick(int position, String targetId, String tagId);
        /**
         * Receives the tapped "show more" view itself.
         */
        void onMoreClick(View view);
        void onPhoneClick(String serialId,String subBrandId);
        /**
         * Called from the car-series link with the row position and the series id and name.
         */
        void onCarSerialClick(int position,String serialId,String serialName);
    }

    private String getLogoUrl(String serialLogo) {
        String logoUrl = "http://img.cdn.example/car/default/images/logo/masterbrand/png/100/m_9_100.png";
        if (!"".equals(serialLogo) && serialLogo != null) {
            logoUrl = logoUrl.replace("_9_", "_" + serialLogo + "_");
        }
        return logoUrl;
    }

    /**
     * Shows content in the TextView, and if it needs more than six lines, cuts it at the end of
     * the sixth line and adds a "...详情" suffix colored with linkColor. The full text is set first,
     * so each bind starts from the uncut text.
     */
    private void setCollapsibleText(String content, final TextView textView, final int linkColor) {
        final String ellipsis = "...详情";

        if (textView == null) {
            return;
        }
        textView.setText(content);
        // The check is posted so it runs after the view has been laid out; before that
        // getLineCount and getLayout do not reflect the new text.
        textView.post(new Runnable() {
            @Override
            public void run() {
                // Line indexes start at 0: index 5 is the sixth line, whose end is the cut point,
                // and index 4 is the fifth line, whose end is a lower bound the cut may not pass.
                // Six lines or fewer are left as they are.
                int maxLineCount = 6;// 超过6行时在文字后增加详情
                int linkIndex = 5;
                int lastLineTextIndex = 4;
                int lineCount = textView.getLineCount();
                if (lineCount <= maxLineCount) {

                } else {
                    if (textView.getLayout() == null)
                        return;
                    // For example, endNumber 120 and preContentEndPosition 100 mean the sixth line
                    // covers characters 100 to 119.
                    int endNumber = textView.getLayout().getLineEnd(linkIndex);
                    int preContentEndPosition = textView.getLayout().getLineEnd(lastLineTextIndex);
                    if (endNumber < 1) {//防止下角标越界
                        return;
                    }

                    TextPaint paint = textView.getPaint();

                    int cutsterNumber = 1;
                    int currentIndex;
                    //查找最后一行应该去掉多少数据
                    float cutsterWidth = paint.measureText(ellipsis);
                    // Removes characters from the end of the sixth line one at a time until the
                    // removed tail is wider than the suffix. It also stops at index bounds or just
                    // after the start of that line. For example, if the tail 115 to 120 is the
                    // first one wider than "...详情", currentIndex ends at 115.
                    for (; ; ) {
                        currentIndex = endNumber - cutsterNumber;
                        if (currentIndex < 0 || endNumber > content.length() || currentIndex <= preContentEndPosition + 1
                                || paint.measureText(content.substring(currentIndex, endNumber)) > cutsterWidth) {
                            break;
                        }
                        cutsterNumber += 1;
                    }

                    // A cut point below 1 or past the text length leaves the full text in place.
                    if (currentIndex < 1 || currentIndex > content.length()) {
                        return;
                    }
                    //去掉应该去掉的字
                    String requestTemp = content.substring(0, currentIndex);

                    // The text kept before the cut point is joined with the suffix, for example
                    // the first 115 characters followed by "...详情".
                    SpannableString span = new SpannableString(requestTemp + ellipsis);

                    // Only the suffix gets the link color, and the exclusive span flags keep text
                    // inserted at either edge from taking the color.
                    span.setSpan(new ForegroundColorSpan(linkColor), span.length() - ellipsis.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    textView.setText(span);
                }
            }
        });

    }

}
