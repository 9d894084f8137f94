/*
 * Binds a car-description list item into a shared layout and reports user actions to an
 * OnItemClickListener as an integer action code plus the item bean, the clicked view and the
 * adapter position. bindItem fills in the author, follow button, title, first cover image, comment
 * count and like count, and wires up the click handlers. bindPayload handles partial refreshes
 * keyed by an Integer payload, so only the follow or like/comment widgets change. The click
 * handlers capture the bean and holder and read the position at click time through getPosition.
 * The like handler picks its action from the support status captured when it was registered, so
 * each praise and comment payload path registers it again.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean;
import com.ralvadex.carmodel.utils.CarModelCommentUtils;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.libcommon.tools.EmptyUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class CarDescriptionAdapter extends BaseContextMultiTypeAdapter<MultiTypeCarDescriptionListItemBean, BaseWrapperMultiTypeViewHolder> implements View.OnClickListener {
    /**
     * May be null; every path that reports to it checks first, so with no listener the taps that
     * would report an action do nothing.
     */
    private OnItemClickListener<MultiTypeCarDescriptionListItemBean> listener;
    /**
     * Integer payload values understood by bindPayload; any other Integer, or a payload that is
     * not an Integer, leaves the item as it is.
     */
    public static int TYPE_ATTENTION_DONE = 1;
    public static int TYPE_PRAISE_DONE = 3;
    public static int TYPE_CANCEL_ATTENTION = 2;
    public static int TYPE_PRAISE_UNDO = 4;
    public static int TYPE_COMMENT_UPDATE = 5;
    /**
     * Passed unchanged to CarDescriptionListDetailActivity.createIntent when the comment area is
     * tapped.
     */
    private int sourceType;

    public CarDescriptionAdapter(Context context, OnItemClickListener listener, int sourceType) {
        super(context);
        this.listener = listener;
        this.sourceType = sourceType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_list_common;
    }

    @Override
    public void onClick(View view) {
        // Maps a view id to a toast only; nothing in this method reaches the listener.
        int i = view.getId();
        if (i == R.id.carmodel_not_attention) {
            ToastUtils.show("关注了");
        } else if (i == R.id.carmodel_has_attention) {
            ToastUtils.show("取消关注了");
        } else if (i == R.id.carmodel_comment_content) {
            ToastUtils.show("评论");

        } else if (i == R.id.carmodel_praise_content) {
            ToastUtils.show("点赞");

        } else if (i == R.id.carmodel_share_content) {
            ToastUtils.show("分享");

        } else if (i == R.id.carmodel_container) {
            ToastUtils.show("跳转");

        }
    }


    /**
     * Forwards to the listener when one is set; the like handlers call it with action 1 when the
     * captured status is 0 and with action 2 otherwise.
     */
    public void dispatchAction(int action, MultiTypeCarDescriptionListItemBean beanWrapper, View view, int
            position) {
        if (listener != null) {
            listener.onItemClick(action, beanWrapper, view, position);
        }

    }

    private void notifyListener(int action, MultiTypeCarDescriptionListItemBean beanWrapper, View view, int
            position) {
        if (listener != null) {
            listener.onItemClick(action, beanWrapper, view, position);
        }
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarDescriptionListItemBean bean) {
        // Without a user bean, the nickname falls back to the author string, or to a fixed
        // placeholder when the author is empty or null.
        CarCommonUserBean user = bean.getUser();
        if (user == null) {
            String authorName = bean.getAuthor();
            CarModelViewHelper.bindUserHolder(holder, user, getContext());
            if (EmptyUtils.isEmpty(authorName)) {
                ((TextView) holder.findView(R.id.carmodel_user_nick_name)).setText("示例编辑");
            } else {
                ((TextView) holder.findView(R.id.carmodel_user_nick_name)).setText(authorName);
            }

        } else {
            CarModelViewHelper.bindUserHolder(holder, user, getContext());
            // A followed author hides the button. Otherwise the button is shown at status 0, and a
            // tap sends action 3.
            boolean attention = bean.isFollowed();
            CarModelAttentionView attentionView = (CarModelAttentionView) holder.findView(R.id.carmodel_attention_content);
            if (attention) {
                attentionView.setVisibility(View.GONE);
            } else {
                attentionView.setVisibility(View.VISIBLE);
                attentionView.setAttentionStatus(0);
                attentionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(3, bean, view, getPosition(holder));
                        }
                    }
                });
            }

        }
        ((TextView) holder.findView(R.id.carmodel_item_content)).setText(StringUtils.nullToEmpty(bean.getTitle()));


        // Only the first cover URL is loaded. The corner radius is the x16 dimension in pixels,
        // truncated to an int.
        List<String> coverList = bean.getCover();

        if (coverList != null && coverList.size() > 0) {
            ((FrameLayout) holder.findView(R.id.carmodel_image_content)).setVisibility(View.VISIBLE);
            int radiusSize = (int) getContext().getResources().getDimension(R.dimen.x16);
            ImageLoaderFacade.load(coverList.get(0)).placeholder(ImageDetaultType.IMGTYPE_LIGHT_BIG).roundedCorners(radiusSize).into((ImageView) holder.findView(R.id.carmodel_image));

        } else {
            ((FrameLayout) holder.findView(R.id.carmodel_image_content)).setVisibility(View.GONE);
        }
        ((TextView) holder.findView(R.id.carmodel_comment_text)).setText(CarModelCommentUtils.formatReplyCount(bean.getCommentCount()));
        // The comment tap bypasses the listener and opens the detail screen directly. It passes
        // the news id as a string (42 becomes "42"), the fixed value 1 and sourceType.
        holder.findView(R.id.carmodel_comment_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(CarDescriptionListDetailActivity.createIntent(getContext(), bean.getNewsId() + "", 1,
                        sourceType));
            }
        });
        // Status 1 shows the pressed like icon; any other value shows the unpressed one.
        int supportState = bean.getSupportStatus();
        if (supportState == 1) {
            ((ImageView) holder.findView(R.id.carmodel_praise_icon)).setImageResource(R.drawable.carmodel_common_praise_pressed);
        } else {
            ((ImageView) holder.findView(R.id.carmodel_praise_icon)).setImageResource(R.drawable.carmodel_common_praise_unpress);
        }
        int supportCount = bean.getSupportCount();
        ((TextView) holder.findView(R.id.carmodel_praise_text)).setText(CarModelCommentUtils.formatLikeCount(supportCount));

        // The captured supportState decides the action: 0 sends 1, and any other value (for
        // example 1) sends 2.
        holder.findView(R.id.carmodel_praise_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (supportState == 0) {
                    dispatchAction(1, bean, view, getPosition(holder));
                } else {
                    dispatchAction(2, bean, view, getPosition(holder));
                }
            }
        });
        // Share is hidden on every bind.
        holder.findView(R.id.carmodel_share_content).setVisibility(View.GONE);
        // A tap anywhere on the card sends action 6.
        holder.findView(R.id.carmodel_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(6, bean, view, getPosition(holder));
                }
            }
        });
    }

    @Override
    public void bindPayload(Object payload, @NonNull MultiTypeCarDescriptionListItemBean bean, @NonNull BaseWrapperMultiTypeViewHolder holder) {
        // A payload that is not an Integer falls through and nothing changes.
        if (payload instanceof Integer) {
            int type = (int) payload;
            // Payload 0 is accepted and does nothing.
            if (type == 0) {

            } else if (type == TYPE_ATTENTION_DONE) {
                CarModelAttentionView attentionView = (CarModelAttentionView) holder.findView(R.id.carmodel_attention_content);
                if (attentionView != null) {
                    // Status 1 is shown first. The delayed task then sets -1 after 2000 ms on the
                    // view's UI thread, if the holder is still at the same position.
                    attentionView.setAttentionStatus(1);
                    final int boundPosition = getPosition(holder);
                    // Hide the "followed" state again after a short delay
                    attentionView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (attentionView != null && getPosition(holder) == boundPosition) {
                                attentionView.setAttentionStatus(-1);
                            }
                        }
                    }, 2000);
                }

            } else if (type == TYPE_CANCEL_ATTENTION) {
                CarModelAttentionView attentionView = (CarModelAttentionView) holder.findView(R.id.carmodel_attention_content);
                if (attentionView != null) {
                    // Brings the follow button back to its not-followed status 0.
                    attentionView.setAttentionStatus(0);
                }

            } else if (type == TYPE_PRAISE_DONE) {
                // The count is read from the bean, so the caller must update the bean's count and
                // status before notifying with this payload. The icon is set to pressed whatever
                // the bean says.
                int supportCount = bean.getSupportCount();
                ((TextView) holder.findView(R.id.carmodel_praise_text)).setText(CarModelCommentUtils.formatLikeCount(supportCount));
                ((ImageView) holder.findView(R.id.carmodel_praise_icon)).setImageResource(R.drawable.carmodel_common_praise_pressed);
                int supportStatus = bean.getSupportStatus();
                // Registered again because the old listener captured the status from bind time and
                // would keep sending the same action. With the bean now at status 1, the next tap
                // sends 2.
                holder.findView(R.id.carmodel_praise_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (supportStatus == 0) {
                            dispatchAction(1, bean, view, getPosition(holder));
                        } else {
                            dispatchAction(2, bean, view, getPosition(holder));
                        }
                    }
                });
            } else if (type == TYPE_PRAISE_UNDO) {
                ((ImageView) holder.findView(R.id.carmodel_praise_icon)).setImageResource(R.drawable.carmodel_common_praise_unpress);
                // Mirrors the praise-done path with the unpressed icon; the bean's status should
                // already be 0, so the new handler sends action 1.
                int supportCount = bean.getSupportCount();
                ((TextView) holder.findView(R.id.carmodel_praise_text)).setText(CarModelCommentUtils.formatLikeCount(supportCount));
                int supportStatus = bean.getSupportStatus();
                holder.findView(R.id.carmodel_praise_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (supportStatus == 0) {
                            dispatchAction(1, bean, view, getPosition(holder));
                        } else {
                            dispatchAction(2, bean, view, getPosition(holder));
                        }
                    }
                });
            } else if (type == TYPE_COMMENT_UPDATE) {
                ((TextView) holder.findView(R.id.carmodel_comment_text)).setText(CarModelCommentUtils.formatReplyCount(bean.getCommentCount()));
                // A comment refresh also redraws the like count and icon from the bean, using the
                // same status-1 rule as bindItem.
                int supportCount = bean.getSupportCount();
                ((TextView) holder.findView(R.id.carmodel_praise_text)).setText(CarModelCommentUtils.formatLikeCount(supportCount));
                int supportStatus = bean.getSupportStatus();
                if (supportStatus == 1) {
                    ((ImageView) holder.findView(R.id.carmodel_praise_icon)).setImageResource(R.drawable.carmodel_common_praise_pressed);
                } else {
                    ((ImageView) holder.findView(R.id.carmodel_praise_icon)).setImageResource(R.drawable.carmodel_common_praise_unpress);
                }
                holder.findView(R.id.carmodel_praise_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (supportStatus == 0) {
                            dispatchAction(1, bean, view, getPosition(holder));
                        } else {
                            dispatchAction(2, bean, view, getPosition(holder));
                        }
                    }
                });
            }


        }
    }


}
