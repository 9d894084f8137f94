/*
 * Binds one car-description row of a multi-type list: the author block with a follow button, the
 * publish time, title, summary and a wrapping set of parameter tags that collapses to its first
 * two rows behind a more/less toggle. A bind with no payloads fills every view and installs the
 * click listeners, while a bind with a String payload only redraws the follow button. The show
 * flag of each tag lives on the bean's own term objects, so trimming and expanding change the
 * data, and createTagAdapter rebuilds the tag views from those flags each time it is called.
 * Expand state is kept per bean in expandedBeans and copied into the expanded field before
 * updateExpandLabel reads it.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import presenter2.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 车款参数
 */
public class CarDescriptionItemAdapter extends BaseContextMultiTypeAdapter<MultiTypeCarListDetailItemBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * expanded, visibleLimit and tagsBound are fields of the adapter rather than of a row. expanded
     * is reloaded from expandedBeans for each row; every row shares one visible-tag limit.
     */
    private boolean expanded = false;
    int visibleLimit = 10;
    private boolean tagsBound = false;
    /**
     * Membership is by object identity, not equals. A bean rebuilt with the same data is not in
     * the set and binds collapsed, while the same bean object keeps its expanded state across
     * rebinds.
     */
    private final Set<MultiTypeCarListDetailItemBean> expandedBeans = Collections.newSetFromMap(new IdentityHashMap<MultiTypeCarListDetailItemBean, Boolean>());
    /**
     * Receives follow clicks with code 1 and nickname clicks with code 919, each with the holder
     * position looked up at click time.
     */
    private OnItemClickListener listener;

    public CarDescriptionItemAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_list_detail_item;
    }

    /**
     * A null or empty payload list means a full bind. Anything else is a partial update that only
     * looks at the last payload.
     */
    @Override
    protected void bindItemWithPayloads(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarListDetailItemBean bean, List<Object> payloads) {
        if (null == payloads || payloads.isEmpty()) {
            // Without response data no view is touched, so the row keeps whatever an earlier bind
            // put in it.
            if (bean.descriptionDetailResponseBean == null) {
                return;
            }
            final CarCommonUserBean userBean = bean.descriptionDetailResponseBean.getUser();
            // With no user object, the nickname falls back to the author string, or to the fixed
            // site-editor label when the author is null or empty, and the follow button is hidden.
            if(userBean == null){
                String author = bean.descriptionDetailResponseBean.getAuthor();
                if (com.ralvadex.libcommon.tools.StringUtils.isEmpty(author)) {
                    ((TextView) holder.findView(R.id.carmodel_user_nick_name)).setText("本站编辑");
                } else {
                    ((TextView) holder.findView(R.id.carmodel_user_nick_name)).setText(author);
                }
                ImageLoaderFacade.load("").circle(true).into(((ImageView) holder.findView(R.id.carmodel_user_avatar)));
                holder.findView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            }else{
                // CarModelViewHelper.bindUserHolder fills the author views from the user bean.
                CarModelViewHelper.bindUserHolder(holder,userBean,getContext());
                // When dynamic data is missing, the follow view is hidden.
                if (bean.descriptionDetailResponseBean.getDynamicData() != null) {
                    boolean followed = bean.descriptionDetailResponseBean.getDynamicData().isFollowed();
                    final CarModelAttentionView mCarModelAttentionView = (CarModelAttentionView) holder.findView(R.id.carmodel_attention_content);
                    // An author who is already followed gets no button. Otherwise the button is
                    // made visible and reset to status 0, because a reused holder may carry
                    // another row's button state.
                    if(followed){
                        mCarModelAttentionView.setVisibility(View.GONE);
                    }else {
                        mCarModelAttentionView.setVisibility(View.VISIBLE);
                        mCarModelAttentionView.setAttentionStatus(0);
                        mCarModelAttentionView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // The position is looked up when the click happens, not
                                    // captured at bind time.
                                    listener.onItemClick(1, bean, v, getHolderPosition((RecyclerView.ViewHolder) holder));
                                }
                            }
                        });
                    }
                } else {
                    holder.findView(R.id.carmodel_attention_content).setVisibility(View.GONE);
                }
            }

            // The time view is always made visible, and its text passes through nullToEmpty, as
            // the title and summary do below.
            String publishtime = bean.descriptionDetailResponseBean.getPublishTime();
            ((TextView) holder.findView(R.id.carmodel_user_publish_time)).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.carmodel_user_publish_time)).setText(StringUtils.nullToEmpty(publishtime));

            String title = bean.descriptionDetailResponseBean.getTitle();
            ((TextView) holder.findView(R.id.car_text_title)).setText(StringUtils.nullToEmpty(title));
            String summary = bean.descriptionDetailResponseBean.getSummary();
            ((TextView) holder.findView(R.id.car_text_content)).setText(StringUtils.nullToEmpty(summary));
            //下边为标签
            final TagFlowLayout tagLayout = ((TagFlowLayout) holder.findView(R.id.car_tag_flow_layout));
            final List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms = bean.descriptionDetailResponseBean.getContent().getTerms();
            if (terms != null && terms.size() > 0) {
                tagLayout.setVisibility(View.VISIBLE);
                // The first adapter shows the terms with the show flags they already carry, so a
                // row trimmed on an earlier bind comes back trimmed before the layout check runs
                // again.
                tagLayout.setAdapter(createTagAdapter(terms));

                // Every row bound with tags gets its own layout-finish listener.
                    tagsBound = true;
                    // The check below needs the tags already placed, because it reads how they
                    // split into rows.
                    tagLayout.setOnLayoutFinishListener(new TagFlowLayout.OnLayoutFinishListener() {
                        @Override
                        public void onLayoutFinish() {
                            // The check waits 50 ms and then runs on the main scheduler, where the
                            // views are touched.
                            io.reactivex.Observable.timer(50L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.get()).subscribe(new ResultObserver<Long>() {
                                @Override
                                public void handleSuccess(Long aLong) {
                                    // The context is cast to Activity, so a non-Activity context
                                    // fails here with ClassCastException. A finishing Activity
                                    // ends the check.
                                    if (getContext() == null || ((Activity) getContext()).isFinishing()) {
                                        return;
                                    }
                                    // An expanded row is never trimmed here, so a later layout
                                    // pass does not hide the tags the user opened.
                                    if (expandedBeans.contains(bean)) {
                                        return;
                                    }
                                    List<List<View>> allViews = tagLayout.getAllViews();
                                    // The more button appears when tags wrap onto three or more
                                    // rows, or when terms are already hidden. The limit becomes the tag count of the first two
                                    // rows, e.g. 4 + 5 = 9, so terms 0–8 stay shown and terms 9
                                    // onward are hidden.
                                    if (allViews != null && allViews.size() > 2) {
                                        holder.findView(R.id.car_show_more).setVisibility(View.VISIBLE);
                                        List<View> firstStateViews = allViews.get(0);//第一行的元素
                                        List<View> secondStateViews = allViews.get(1);//第二行的元素
                                        if (firstStateViews != null && secondStateViews != null) {
                                            // This overwrites the shared limit with this row's
                                            // count, and the toggle below uses that value on
                                            // collapse.
                                            visibleLimit = firstStateViews.size() + secondStateViews.size();
                                            limitVisibleTerms(terms);
                                            // A new adapter is needed so the trimmed terms are
                                            // inflated as GONE.
                                            tagLayout.setAdapter(createTagAdapter(terms));
                                        } else {
                                            holder.findView(R.id.car_show_more).setVisibility(View.GONE);
                                        }
                                    } else {
                                        // With two rows or fewer, for example a list already cut
                                        // to its first two rows, the button stays visible only if
                                        // some term has its show flag cleared.
                                        holder.findView(R.id.car_show_more).setVisibility(hasHiddenTerms(terms) ? View.VISIBLE : View.GONE);
                                    }

                                }

                                @Override
                                public void handleError(Throwable throwable) {

                                }
                            });
                        }
                    });
                // Tag clicks read the term by position from the same list the adapter shows.
                tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        final CarDescriptionDetailResponseBean.ContentBean.TermsBean bean = terms.get(position);
                        // A term with an empty value or no '=' does nothing when tapped.
                        if (TextUtils.isEmpty(bean.getValue()) || !bean.getValue().contains("=")) {
                        } else {
                            // The value must split into exactly a key and a value. "a=b" opens the
                            // filter with key "a" and value "b". "a=b=c" gives three parts and
                            // "a=" gives one, because split drops trailing empty strings, so both
                            // are ignored.
                            final String[] paramsSplit = bean.getValue().split("=");
                            if (paramsSplit.length == 2) {
                                HashMap<String, String> extras = new HashMap<>();
                                extras.put("carmodel_choose_params", bean.getValue());
                                // The click is reported with the whole raw value before the filter
                                // screen opens with the key, the value and the term's text.
                                new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("uerenxuanche").setExtras(extras).build().report();
                                CarParamManager.selectAndOpenFiltrate(getContext(), paramsSplit[0], paramsSplit[1], bean.getText());
                            }
                        }
                        return false;
                    }
                });
            }else{
                // With no terms, the tag area and the more button are both hidden, so a reused
                // holder does not show another row's tags.
                tagLayout.setVisibility(View.GONE);
                holder.findView(R.id.car_show_more).setVisibility(View.GONE);
            }
            // The label is refreshed on every full bind from this row's own expand state.
            expanded = expandedBeans.contains(bean);
            updateExpandLabel(holder);
            holder.findView(R.id.car_show_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is the opposite of this bean's membership, not of the shared
                    // field, which may still hold another row's state.
                    expanded = !expandedBeans.contains(bean);
                    if (expanded) {
                        expandedBeans.add(bean);
                    } else {
                        expandedBeans.remove(bean);
                    }
                    updateExpandLabel(holder);
                    List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms = bean.descriptionDetailResponseBean.getContent().getTerms();
                    if (expanded) {
                        // Expanding sets every term's flag, which undoes any trim.
                        for (int i = 0; i < terms.size(); i++) {
                            terms.get(i).setShow(true);
                        }
                    } else {
                        // Collapsing clears the flags from index visibleLimit onward and leaves
                        // earlier flags as they are. With a limit of 9 and 12 terms, terms 9, 10
                        // and 11 are hidden.
                        for (int i = 0; i < terms.size(); i++) {
                            if (i >= visibleLimit) {
                                terms.get(i).setShow(false);
                            }
                        }
                    }
                    // The tags are rebuilt from the changed flags.
                    tagLayout.setAdapter(createTagAdapter(terms));
                }
            });
            holder.findView(R.id.carmodel_user_nick_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // userBean is null here when the row was bound through the author
                        // fallback.
                        listener.onItemClick(919, userBean, v, getHolderPosition((RecyclerView.ViewHolder) holder));
                    }
                }
            });
        } else {
            if (payloads.size() > 0) {
                // Only the last payload counts, so earlier ones in the same batch are dropped. A
                // payload that is not a String changes nothing.
                Object payload = payloads.get(payloads.size() - 1);
                if (payload instanceof String) {
                    String followed = (String) payload;
                    // "true", in any letter case, shows status 1 and then -1 after 2000 ms, if the
                    // holder is still at the same position. Any other string resets the view to 0.
                    if (followed.equalsIgnoreCase("true")) {
                        final CarModelAttentionView mCarModelAttentionView = (CarModelAttentionView) holder.findView(R.id.carmodel_attention_content);
                        if (mCarModelAttentionView != null) {
                            mCarModelAttentionView.setAttentionStatus(1);
                            // The position is captured now so the delayed step can tell whether
                            // the holder was rebound to another row in the meantime.
                            final int boundPosition = getHolderPosition(holder);
                            mCarModelAttentionView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mCarModelAttentionView != null && getHolderPosition(holder) == boundPosition) {
                                        mCarModelAttentionView.setAttentionStatus(-1);
                                    }
                                }
                            }, 2000L);
                        }
                    } else {
                        final CarModelAttentionView mCarModelAttentionView = (CarModelAttentionView) holder.findView(R.id.carmodel_attention_content);
                        if (mCarModelAttentionView != null) {
                            mCarModelAttentionView.setAttentionStatus(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true at the first term whose show flag is off. An empty list gives false.
     */
    private boolean hasHiddenTerms(List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms) {
        for (CarDescriptionDetailResponseBean.ContentBean.TermsBean term : terms) {
            if (!term.isShow()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only lists longer than the limit are touched. With a limit of 9, twelve terms become 0–8
     * shown and 9–11 hidden, while nine terms or fewer keep their flags unchanged.
     */
    private void limitVisibleTerms(List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms) {
        if (terms.size() > visibleLimit) {
            for (int i = 0; i < terms.size(); i++) {
                if (i >= visibleLimit) {
                    terms.get(i).setShow(false);
                } else {
                    terms.get(i).setShow(true);
                }
            }
        }
    }

    /**
     * Reads the expanded field, so callers set it for this row first. The up arrow goes with the
     * collapse label and the down arrow with the expand label.
     */
    private void updateExpandLabel(@NonNull BaseWrapperMultiTypeViewHolder holder) {
        if (expanded) {
            ((TextView) holder.findView(R.id.car_show_more)).setText("收起");
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.carmodel_common_black_up_arrow_icon);
            ((TextView) holder.findView(R.id.car_show_more)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.carmodel_common_black_down_arrow_icon);
            ((TextView) holder.findView(R.id.car_show_more)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            ((TextView) holder.findView(R.id.car_show_more)).setText("展开");
        }
    }

    /**
     * Binds nothing; the row content is set in bindItemWithPayloads.
     */
    @Override
    protected void bindItemDefault(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarListDetailItemBean item) {
    }

    /**
     * Each call returns a new adapter over the given list. It inflates a fresh tag view per term
     * and marks it GONE when the term's show flag is off, so callers set a new adapter to apply
     * flag changes.
     */
    public TagAdapter3 createTagAdapter(List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms) {
        return new TagAdapter3<CarDescriptionDetailResponseBean.ContentBean.TermsBean>(terms) {
            @Override
            public View getView(FlowLayout parent, int position, CarDescriptionDetailResponseBean.ContentBean.TermsBean city) {
                View item = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_view_item_car_description_flowlayout_item, parent, false);
                TextView textView = item.findViewById(R.id.tv_car_city_item);
                textView.setText(city.getText());
                if (city.isShow()) {
                    item.setVisibility(View.VISIBLE);
                } else {
                    item.setVisibility(View.GONE);
                }
                return item;
            }
        };
    }
}
