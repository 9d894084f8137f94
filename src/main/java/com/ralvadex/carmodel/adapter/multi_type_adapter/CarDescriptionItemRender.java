/*
 * Renders the same car-description row as CarDescriptionItemAdapter, as an item view that a
 * multi-type list picks for beans whose state type is 1701. convert casts the item and hands it to
 * bindView, which fills the author block, both time views, title, summary and parameter tags on
 * each call. After layout, the tags collapse to their first two rows behind a toggle. The toggle's
 * per-row state lives in expandedRows and is copied into the expanded field before the label is
 * drawn. There is no partial-update path: follow state is drawn from the bean's dynamic data on
 * every bind, and click callbacks report the position passed to bindView.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import presenter2.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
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
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 车款参数
 */
public class CarDescriptionItemRender implements IRecycleItemView {

    /**
     * Used to inflate tags, load drawables and open the filter. The delayed tag check casts it to
     * Activity.
     */
    private Context context;
    private OnItemClickListener listener;
    /**
     * One limit is shared by every row this renderer binds. The last row to be trimmed sets it,
     * and collapsing any row uses it.
     */
    int visibleLimit = 10;
    /**
     * Holds only the state of the row being bound or clicked, for updateExpandLabel to read.
     */
    private boolean expanded = false;
    private int itemType;
    private boolean tagsBound = false;
    /**
     * Tracks expanded rows by the bean's equals and hashCode. It is shared by all rows of this
     * renderer and kept for its lifetime.
     */
    private final HashSet<Object> expandedRows = new HashSet<>();

    /**
     * An item that is not an IBaseBean fails the cast with ClassCastException. Other bean types
     * are dropped inside bindView.
     */
    @Override
    public void convert(RecycleViewHolder recycleViewHolder, Object t, int position) {
        bindView(recycleViewHolder, (IBaseBean) t, position);
    }

    /**
     * Delegates to isCarDetailType, so the choice rests only on the state type.
     */
    @Override
    public boolean isForViewType(Object item, int position) {
        return isCarDetailType((IBaseBean) item, position);
    }

    public CarDescriptionItemRender(Context context, OnItemClickListener listener, int itemType) {
        this.context = context;
        this.listener = listener;
        this.itemType = itemType;
    }

    /**
     * Returns true at the first term whose show flag is off; an empty list gives false.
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
     * Leaves the flags alone unless there are more terms than the limit. For example, eight terms
     * under the default limit of 10 are not changed.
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
     * Reads the expanded field, so callers set it for this row before calling.
     */
    private void updateExpandLabel(@NonNull RecycleViewHolder holder) {
        if (expanded) {
            ((TextView) holder.getView(R.id.car_show_more)).setText("收起");
            Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_common_black_up_arrow_icon);
            ((TextView) holder.getView(R.id.car_show_more)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_common_black_down_arrow_icon);
            ((TextView) holder.getView(R.id.car_show_more)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            ((TextView) holder.getView(R.id.car_show_more)).setText("展开");
        }
    }

    /**
     * A new adapter is built on every call, and terms whose show flag is off are inflated as GONE.
     */
    public TagAdapter3 createTagAdapter(List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms) {
        return new TagAdapter3<CarDescriptionDetailResponseBean.ContentBean.TermsBean>(terms) {
            @Override
            public View getView(FlowLayout parent, int position, CarDescriptionDetailResponseBean.ContentBean.TermsBean city) {
                View item = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_car_description_flowlayout_item, parent, false);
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

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_item_car_list_detail_item;
    }

    /**
     * Returns null; the row is described only by its layout id.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * Returns true only for state type 1701.
     */
    public boolean isCarDetailType(IBaseBean item, int position) {
        if (item.getStateType() == 1701) {
            return true;
        }
        return false;
    }

    public void bindView(final RecycleViewHolder holder, IBaseBean baseBean, final int position) {
        // A null bean or a bean of another type ends the bind with the views untouched.
        if (baseBean == null || !(baseBean instanceof MultiTypeCarListDetailItemBean)) {
            return;
        }
        MultiTypeCarListDetailItemBean bean = (MultiTypeCarListDetailItemBean) baseBean;
        if (bean.descriptionDetailResponseBean == null) {
            return;
        }
        final CarCommonUserBean user = bean.descriptionDetailResponseBean.getUser();
        // A final alias of the bean for the listeners created below.
        final MultiTypeCarListDetailItemBean detailBean = bean;
        if (user == null) {
            String author = bean.descriptionDetailResponseBean.getAuthor();
            if (com.ralvadex.libcommon.tools.StringUtils.isEmpty(author)) {
                ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText("本站编辑");
            } else {
                ((TextView) holder.getView(R.id.carmodel_user_nick_name)).setText(author);
            }
            ImageLoaderFacade.load("").circle(true).into(((ImageView) holder.getView(R.id.carmodel_user_avatar)));
            holder.getView(R.id.carmodel_attention_content).setVisibility(View.GONE);
        } else {
            CarModelViewHelper.bindUserInfoHolder(holder, user, context);
            // Only an author role with state 1 writes its description into the publish-time view;
            // otherwise that view is left as it was.
            if (user.getRoles() != null && user.getRoles().getYicheauthor() != null && user.getRoles().getYicheauthor().getState() == 1) {
                ((TextView) holder.getView(R.id.carmodel_user_publish_time)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.carmodel_user_publish_time)).setText(user.getRoles().getYicheauthor().getDescription());
            }
            if (bean.descriptionDetailResponseBean.getDynamicData() != null) {
                boolean followed = bean.descriptionDetailResponseBean.getDynamicData().isFollowed();
                final CarModelAttentionView mCarModelAttentionView = (CarModelAttentionView) holder.getView(R.id.carmodel_attention_content);
                // A followed author gets status 1, then -1 after 2000 ms. There is no position
                // check before the delayed change, and the button's visibility is not changed on
                // this path.
                if (followed) {
                    final CarModelAttentionView mCarModelAttentionView2 = (CarModelAttentionView) holder.getView(R.id.carmodel_attention_content);
                    if (mCarModelAttentionView2 != null) {
                        mCarModelAttentionView2.setAttentionStatus(1);
                        mCarModelAttentionView2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mCarModelAttentionView2 != null) {
                                    mCarModelAttentionView2.setAttentionStatus(-1);
                                }
                            }
                        }, 2000L);
                    }
                } else {
                    // Not followed: the button is made visible at status 0, and clicks are
                    // reported with code 1.
                    mCarModelAttentionView.setVisibility(View.VISIBLE);
                    mCarModelAttentionView.setAttentionStatus(0);
                    mCarModelAttentionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // position is the value passed to bindView, fixed when this
                                // listener was created.
                                listener.onItemClick(1, detailBean, v, position);
                            }
                        }
                    });
                }
            } else {
                holder.getView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            }
        }

        // The publish time goes to the car-list time view, because the other time view carries the
        // role description.
        String publishtime = bean.descriptionDetailResponseBean.getPublishTime();
        ((TextView) holder.getView(R.id.carmodel_user_publish_time_car_list)).setVisibility(View.VISIBLE);
        ((TextView) holder.getView(R.id.carmodel_user_publish_time_car_list)).setText(StringUtils.nullToEmpty(publishtime));

        String title = bean.descriptionDetailResponseBean.getTitle();
        ((TextView) holder.getView(R.id.car_text_title)).setText(StringUtils.nullToEmpty(title));
        String summary = bean.descriptionDetailResponseBean.getSummary();
        ((TextView) holder.getView(R.id.car_text_content)).setText(StringUtils.nullToEmpty(summary));
        //下边为标签
        final TagFlowLayout tagLayout = ((TagFlowLayout) holder.getView(R.id.car_tag_flow_layout));
        final List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms = bean.descriptionDetailResponseBean.getContent().getTerms();
        if (terms != null && terms.size() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
            // Shows the terms with the flags they kept from earlier binds.
            tagLayout.setAdapter(createTagAdapter(terms));

            // Every row bound with tags gets its own layout-finish listener for this holder and terms.
                tagsBound = true;
                // After layout, a 50 ms timer on the main scheduler decides whether to trim the
                // tags to two rows.
                tagLayout.setOnLayoutFinishListener(() -> {
                    io.reactivex.Observable.timer(50L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.get()).subscribe(new ResultObserver<Long>() {
                        @Override
                        public void handleSuccess(Long aLong) {
                            // The context must be an Activity for this cast, and a finishing
                            // Activity stops the check.
                            if (context == null || ((Activity) context).isFinishing()) {
                                return;
                            }
                            // An expanded row keeps all its tags.
                            if (expandedRows.contains(detailBean)) {
                                return;
                            }
                            List<List<View>> allViews = tagLayout.getAllViews();
                            if (allViews != null && allViews.size() > 2) {
                                holder.getView(R.id.car_show_more).setVisibility(View.VISIBLE);
                                List<View> firstStateViews = allViews.get(0);//第一行的元素
                                List<View> secondStateViews = allViews.get(1);//第二行的元素
                                if (firstStateViews != null && secondStateViews != null) {
                                    // Rows of 4 and 5 tags set the shared limit to 9, so terms
                                    // from index 9 on are hidden, and a new adapter inflates them
                                    // as GONE.
                                    visibleLimit = firstStateViews.size() + secondStateViews.size();
                                    limitVisibleTerms(terms);
                                    tagLayout.setAdapter(createTagAdapter(terms));
                                } else {
                                    holder.getView(R.id.car_show_more).setVisibility(View.GONE);
                                }
                            } else {
                                // With two rows or fewer, the button shows only if some term is
                                // already hidden.
                                holder.getView(R.id.car_show_more).setVisibility(hasHiddenTerms(terms) ? View.VISIBLE : View.GONE);
                            }

                        }

                        @Override
                        public void handleError(Throwable throwable) {

                        }
                    });
                });

            tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    final CarDescriptionDetailResponseBean.ContentBean.TermsBean bean = terms.get(position);
                    if (TextUtils.isEmpty(bean.getValue()) || !bean.getValue().contains("=")) {
                    } else {
                        // "a=b" gives a key and a value. "a=b=c" (three parts) and "a=" (one part,
                        // since split drops trailing empty strings) are ignored.
                        final String[] paramsSplit = bean.getValue().split("=");
                        if (paramsSplit.length == 2) {
                            HashMap<String, String> extras = new HashMap<>();
                            extras.put("carmodel_choose_params", bean.getValue());
                            // The raw value is reported first, then the filter opens with the key,
                            // the value and the term's text.
                            new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("uerenxuanche").setExtras(extras).build().report();
                            CarParamManager.selectAndOpenFiltrate(context, paramsSplit[0], paramsSplit[1], bean.getText());
                        }
                    }
                    return false;
                }
            });
        } else {
            // No terms: the tag area and the button are hidden so a reused holder shows nothing
            // stale.
            tagLayout.setVisibility(View.GONE);
            holder.getView(R.id.car_show_more).setVisibility(View.GONE);
        }
        // The label is refreshed on every bind from this row's own expanded state.
        expanded = expandedRows.contains(detailBean);
        updateExpandLabel(holder);
        holder.getView(R.id.car_show_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from this bean's membership in the set, not from the shared field.
                expanded = !expandedRows.contains(detailBean);
                if (expanded) {
                    expandedRows.add(detailBean);
                } else {
                    expandedRows.remove(detailBean);
                }
                updateExpandLabel(holder);
                List<CarDescriptionDetailResponseBean.ContentBean.TermsBean> terms = detailBean.descriptionDetailResponseBean.getContent().getTerms();
                if (expanded) {
                    for (int i = 0; i < terms.size(); i++) {
                        terms.get(i).setShow(true);
                    }
                } else {
                    // Only flags from index visibleLimit onward are cleared. With a limit of 9 and
                    // 12 terms, terms 9–11 are hidden and earlier flags stay as they are.
                    for (int i = 0; i < terms.size(); i++) {
                        if (i >= visibleLimit) {
                            terms.get(i).setShow(false);
                        }
                    }
                }
                // The tags are rebuilt so the changed flags take effect.
                tagLayout.setAdapter(createTagAdapter(terms));
            }
        });
        holder.getView(R.id.carmodel_user_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // user is null here when the row was bound through the author fallback, and
                    // position is the one given at bind time.
                    listener.onItemClick(919, user, v, position);
                }
            }
        });
    }
}
