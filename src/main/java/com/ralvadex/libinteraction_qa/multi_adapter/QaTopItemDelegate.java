/*
 * Binds the header row of an answer detail list. The row shows the title and the answer-count
 * link, the review notice and status label, the badge flags, the author's avatar, name, car label
 * and role badges, the follow controls, and the reply text. bindTopData stores the holder and a
 * header height in fields, and getTopHeight later recomputes that height from the laid-out views.
 * Follow and avatar clicks go to the QaTopActionListener set by setListener, while the
 * answer-count link either finishes the activity or opens QuestionDetailActivity. A follow state
 * of 100 starts a two-second timer that hides the check icon and rewrites the bean's state to 1.
 */
package com.ralvadex.libinteraction_qa.multi_adapter;

import presenter2.MainSchedulerProvider;
import presenter2.Consumer;
import presenter2.SchedulerProvider;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailTopBean;
import com.ralvadex.libinteraction_qa.utils.DisplayUtils;
import com.drarono.root.image.ImageLoaderFacade;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class QaTopItemDelegate implements IRecycleItemView {
    private Activity activity;
    private QaTopActionListener listener;
    /**
     * Holder from the most recent bindTopData call, which getTopHeight measures; it stays null
     * until the first bind.
     */
    private RecycleViewHolder holder;
    /**
     * Last computed header height in pixels, returned unchanged by getTopHeight while no holder
     * has been bound.
     */
    private int topHeight = 0 ;
    public QaTopItemDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setListener(QaTopActionListener listener){
        this.listener = listener;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_qa_repley_mutli_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isTopItemType((IBaseBean) item ,  position);
    }

    public boolean isTopItemType(IBaseBean bean, int position) {
        // State type 1701 marks the header row; a null item throws when its state type is read.
        return bean.getStateType() == 1701;
    }
    public interface QaTopActionListener{
        void onFollowClicked(InteractionMutilRepleyDetailTopBean bean);
        void onUserClicked(int userId);
    }

    /**
     * Recomputed from the stored holder on each call, because View.getHeight returns 0 until
     * layout has run, so the bind-time value can be too small. The sum is top block + notice +
     * avatar + 30dp. For example, 200 + 60 + 120 + 90 px at 3x gives 470 px.
     */
    public int getTopHeight(){
        if(holder != null){
            topHeight = holder.getView(R.id.ll_top_higth).getHeight() + holder.getView(R.id.tv_top_notice_content).getHeight() +
                    holder.getView(R.id.iv_user).getHeight() + ResourceUtils.dpToPx(30.0F);

        }
        return topHeight;
    }
    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public void convert(final RecycleViewHolder holder, Object o, int position) {
        bindTopData(holder, (IBaseBean) o,  position);

    }

    public void bindTopData(final RecycleViewHolder holder, IBaseBean bean , int position) {
        if(bean == null || !(bean instanceof InteractionMutilRepleyDetailTopBean)){
            return;
        }
        final InteractionMutilRepleyDetailTopBean topBean = (InteractionMutilRepleyDetailTopBean) bean;

        // Stored before any view is read, so getTopHeight can measure this row later.
        this.holder = holder;
        TextView tvTo = holder.getView(R.id.tv_to_content);
        tvTo.setText(topBean.topName);
        TextView top = holder.getView(R.id.tv_top_count);
        // A count of 0 shows the generic link text. Any other count, negatives included, is
        // embedded in the text; for example, 5 gives "查看全部5个回答 >".
        if(topBean.anserCount == 0 ){
            top.setText("查看全部回答 >");
        }else{
            top.setText("查看全部"+topBean.anserCount+"个回答 >");
        }

        // Taken before the new texts are laid out, so it reflects the row's previous layout, or 0
        // on first bind.
        topHeight = holder.getView(R.id.ll_top_higth).getHeight() + holder.getView(R.id.tv_top_notice_content).getHeight() +
                holder.getView(R.id.iv_user).getHeight() + ResourceUtils.dpToPx(30.0F);

        TextView tvTopNoticeContent = holder.getView(R.id.tv_top_notice_content);
        // Only status 0 and status -1 show the notice; every other value, not just 1, hides it.
        if(topBean.veryfyStatus == 0){ // 待审核
            tvTopNoticeContent.setVisibility(View.VISIBLE);
            tvTopNoticeContent .setText( activity.getResources().getString ( R.string.interaction_qa_repley_hint));
        }else if(topBean.veryfyStatus ==  -1){//审核未通过
            tvTopNoticeContent .setVisibility(View.VISIBLE);
            // A null or empty rejection message falls back to the default string resource.
            if(topBean.veryfyMessage != null &&  topBean.veryfyMessage.length() > 0 )  {
                tvTopNoticeContent .setText(topBean.veryfyMessage);
            } else {
                tvTopNoticeContent .setText(  activity.getResources().getString ( R.string.interaction_aq_no_through));
            }
        }else{//审核成功
            tvTopNoticeContent .setVisibility(View.GONE);
        }

        TextView interaction_qa_adopt_flag_tv= holder.getView(R.id.interaction_qa_adopt_flag_tv);
        ImageView interaction_qa_sign_good_iv= holder.getView(R.id.interaction_qa_sign_good_iv);

        // The flags show only for status exactly 1. A status such as 2 therefore hides both the
        // notice and the flags.
        if(topBean.veryfyStatus == 1) {
            if(topBean .hasBestAnswer)
                interaction_qa_adopt_flag_tv.setVisibility(View.VISIBLE);
            else
                interaction_qa_adopt_flag_tv.setVisibility(View.GONE);

            if( topBean.signGod)
                interaction_qa_sign_good_iv.setVisibility(View.VISIBLE);
            else
                interaction_qa_sign_good_iv.setVisibility(View.GONE);

        }else{
            interaction_qa_adopt_flag_tv.setVisibility(View.GONE);
            interaction_qa_sign_good_iv.setVisibility(View.GONE);
        }



        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When pagefrom is 1 the click only finishes this activity. Otherwise it starts
                // QuestionDetailActivity with the question id, the constant 1, the question and
                // the answer.
                if(topBean.pagefrom == 1){
                    activity.finish();
                }else{
                    Intent intent = QuestionDetailActivity.createIntent(activity,topBean.qustionid,1,topBean.question,topBean.answer);
                    activity.startActivity(intent);
                }
            }
        });

        ImageView ivBigV = holder.getView(R.id.iv_big_v);
        TextView technician = holder.getView(R.id.tv_car_technician);
        // With no user or no roles, both the badge and the technician label are hidden.
        if(topBean.user != null && topBean.user.roles != null){
            // Roles are checked in a fixed order, and the first role with state 1 picks the badge
            // drawable; later roles are ignored. For example, if the first two roles both have
            // state 1, only the first one's drawable shows.
            if(topBean.user.roles.yicheauthor != null && topBean.user.roles.yicheauthor.state == 1){
                ivBigV.setVisibility(View.VISIBLE);
                ivBigV.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
            }else if (topBean.user.roles.organization != null && topBean.user.roles.organization.state == 1){
                ivBigV.setVisibility(View.VISIBLE);
                ivBigV.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
            }else if (topBean.user.roles.yicheaccount != null && topBean.user.roles.yicheaccount.state == 1){
                ivBigV.setVisibility(View.VISIBLE);
                ivBigV.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
            }else{
                ivBigV.setVisibility(View.GONE);
            }

            // The technician label is decided apart from the badge, so both can show together.
            if(topBean.user.roles.technician != null && topBean.user.roles.technician.state == 1){
                technician.setVisibility(View.VISIBLE);
            }else{
                technician.setVisibility(View.GONE);
            }
        }else{
            technician.setVisibility(View.GONE);
            ivBigV.setVisibility(View.GONE);
        }


        final ImageView ivUser = holder.getView(R.id.iv_user);
        TextView tvCarIcon = holder.getView(R.id.tv_car_icon);

        ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The user id is converted to int through its string form, so its value must
                    // fit in an int or parseInt throws on click.
                    listener.onUserClicked(Integer.parseInt(String.valueOf(topBean.userid)));
                }
            }
        });

        TextView tvUserName  = holder.getView(R.id.tv_user_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTime.setText(topBean.time);
        TextView audit = holder.getView(R.id.tv_audit);//0未审核，-1-审核未通过  1--审核通过

        TextView tvNotAttention = holder.getView(R.id.tv_not_attention);
        ProgressBar loading = holder.getView(R.id.pb_pb_sd);
        final ImageView ivAttention = holder.getView(R.id.iv_has_attention);
        // Captured at bind time. The timer below rewrites the bean field, not this local, so the
        // new value shows only on the next bind.
        final int isAttion = topBean.isAttion;
        // Under review (0) or rejected (-1) hides every follow control and shows a status label
        // instead.
        if(topBean.veryfyStatus == 0	){
            audit.setVisibility(View.VISIBLE);
            audit.setTextColor(activity.getResources().getColor(R.color.interaction_c_3377FF));
            audit.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_bg));
            audit.setText("审核中");
            tvNotAttention.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            ivAttention.setVisibility(View.GONE);



        }else if (	topBean.veryfyStatus == -1){
            audit.setVisibility(View.VISIBLE);
            audit.setTextColor(activity.getResources().getColor(R.color.interaction_c_222222));
            audit.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_1bg));
            audit.setText("审核未通过");
            tvNotAttention.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            ivAttention.setVisibility(View.GONE);

        }else{
            audit.setText("");
            audit.setVisibility(View.GONE);
            // When the author's id equals the current user id from UserUtil, all follow controls
            // are hidden.
            if(UserUtil.getUserId() == topBean.userid) {//本人
                tvNotAttention.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                ivAttention.setVisibility(View.GONE);
            } else {
                // isAttion: 1 followed, -1 request in progress (spinner), 100 just followed (check
                // icon, then set to 1). Any other value shows the button and hides the spinner.
                if(1 == isAttion) {						// 关注已完成

                    tvNotAttention.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    ivAttention.setVisibility(View.GONE);
                } else if(-1 == isAttion) {                         //正在「关注」相関操作&&菊花条正在显示
                    tvNotAttention.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                } else if(100 == isAttion) {
                    tvNotAttention.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    ivAttention.setVisibility(View.VISIBLE);
                    // Emits once after two seconds and is observed on the main thread. There the
                    // icon is hidden and the bean is set to 1, so a later bind takes the followed
                    // branch instead of starting the timer again.
                    Observable.timer(2L, TimeUnit.SECONDS).subscribeOn(SchedulerProvider.io())
                            .observeOn(MainSchedulerProvider.mainThread()).forEach(
                            new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    ivAttention.setVisibility(View.GONE);
                                    topBean.isAttion=1;
                                }
                            }
                    );
                } else {
                    tvNotAttention.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                }
            }
        }

        // isDestroyed exists only from API 17, so on older versions the short-circuit skips the
        // call. On newer versions a destroyed activity skips the avatar load and the name and car
        // label sizing below.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !(activity instanceof Activity) || !activity.isDestroyed()){
            // A null avatar URL still loads a normalized empty URL, so the avatar view gets a load
            // request in both branches.
            if(topBean.userImage != null ){
                ImageLoaderFacade.load(DisplayUtils.normalizeUrl(topBean.userImage)).cacheable(true).into(ivUser);
            }else{
                ImageLoaderFacade.load(DisplayUtils.normalizeUrl("")).cacheable(true).into(ivUser);
            }

            // The width left for the name and car label is the screen width minus the x96
            // dimension. The visible adopt flag's width and the x60 dimension, when the technician
            // label is visible, are subtracted below.
            final int    mImageWidth = ResourceUtils.getScreenWidth();
            int adoptWidth = ResourceUtils.getDimensionPixelSize(R.dimen.x96);
            int interactionQaAdoptFlagTvWidth = 0;
            int interactionQaSignGoodIvWidth = 0;

            if(interaction_qa_adopt_flag_tv.getVisibility() == View.VISIBLE) {
                String adotpFlagText = interaction_qa_adopt_flag_tv.getText().toString();
                // The flag's width is its measured text plus its left and right padding.
                interactionQaAdoptFlagTvWidth = (int) interaction_qa_adopt_flag_tv.getPaint().measureText(adotpFlagText) +
                        interaction_qa_adopt_flag_tv.getPaddingLeft()+interaction_qa_adopt_flag_tv.getPaddingRight();

            }

            if(technician.getVisibility() == View.VISIBLE) {

                interactionQaSignGoodIvWidth = ResourceUtils.getDimensionPixelSize(R.dimen.x60);

            }
            int UserNameWidth = 0;
            //人名长度
            UserNameWidth = (int) (StringUtils.isEmpty(topBean.userName) ? tvUserName.getPaint().measureText("示例编辑") : tvUserName.getPaint().measureText(topBean.userName));
            int CarIconWidth = 0;
            //车型长度
            CarIconWidth =  StringUtils.isEmpty(topBean.carname) ? 0 : (int) tvCarIcon.getPaint().measureText(topBean.carname+"车主");

            int lineWidth = mImageWidth-adoptWidth-interactionQaAdoptFlagTvWidth-interactionQaSignGoodIvWidth;
            // Max widths are set only when the name and car label together overflow the line. For
            // example, a line of 700, a name of 500 and a car label of 300 give available = 700 -
            // 300 - 10 = 390. The name measures 500 ≥ 390, so the car label may use 700 - 390 =
            // 310.
            if(lineWidth < UserNameWidth+CarIconWidth) {
                //标题可用宽度需减去车型文字宽度，10像素为间隔
                int availableLength = lineWidth-CarIconWidth-10;
                tvUserName.setMaxWidth(availableLength);
                tvUserName.setText(StringUtils.isEmpty(topBean.userName) ?  "示例编辑" : topBean.userName);
                //标题实际占用长度
                int titleWidth = (int) tvUserName.getPaint().measureText(tvUserName.getText().toString());
                if(titleWidth>=availableLength) {
                    //如果实际占用大于可用宽度则不再缩，按可用宽度上限算
                    tvCarIcon.setMaxWidth(lineWidth-availableLength);
                } else {
                    //如果实际占用小于可用宽度则把剩余宽度赋值给车型控件
                    tvCarIcon.setMaxWidth(lineWidth-titleWidth);
                }
            } else {
                // When both fit, no max width is set here, so widths from an earlier bind of a
                // recycled row remain.
                tvUserName.setText( StringUtils.isEmpty(topBean.userName) ? "示例编辑" : topBean.userName);
            }

            // The car label shows only when carIcon is positive and carname is non-empty.
            if(topBean.carIcon > 0) {
                if(!StringUtils.isEmpty(topBean.carname)) {
                    tvCarIcon.setVisibility(View.VISIBLE);
                    tvCarIcon.setText(topBean.carname);
                } else{
                    tvCarIcon.setVisibility(View.GONE);
                }
            } else{
                tvCarIcon.setVisibility(View.GONE);
            }
        }
        // Attached on every bind, even while the follow button is hidden. The listener is read at
        // click time and receives this bean.
        tvNotAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onFollowClicked(topBean);
                }
            }
        });
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(topBean.content);


    }

    /**
     * An empty brandId returns the default logo URL unchanged. Otherwise the "_9_" segment is
     * replaced with "_" + brandId + "_", so brandId "12" gives "_12_".
     */
    public String buildBrandLogoUrl(String brandId) {
        return StringUtils.isEmpty(brandId) ? "http://image.cdn.example/bt/car/default/images/logo/masterbrand/png/100/m_9_100.png"
                : "http://image.cdn.example/bt/car/default/images/logo/masterbrand/png/100/m_9_100.png".replace("_9_", "_" + brandId + "_");
    }
}
