/*
 * Renders a chat card that asks the user to pick a car and answer three two-option demand
 * questions, then sends the answers back as a submit-demand message. newView inflates the layout
 * and stores a holder of its views in the view tag. bindView passes to populateView, which fills
 * the card from the content's item list. It also wires the radio groups to write each choice back
 * into those items, and wires the submit button to read them. The chosen car name and id live in
 * provider fields that the item data, the message extra or the hosting ConversationActivity's
 * callback can set, and that submit reads.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.activity.ConversationActivity;
import com.ralvadex.rongyun.model.event.ToSelectCarEvent;
import com.ralvadex.rongyun.util.EventPointUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

/**
 * 需求询问
 */
@ProviderTag(messageContent = DraronoAskDemandMessageContent.class)
public class AskDemandMessageProvider extends IContainerItemProvider.MessageProvider<DraronoAskDemandMessageContent> {
    /**
     * Held on the provider rather than per card, so every bind or car selection overwrites the
     * values that the submit button later reads.
     */
    private String carName;
    private String carId;

    /**
     * Caches the views found once in newView, so that populateView can reach them through the view
     * tag instead of looking them up again.
     */
    private static class AskDemandViewHolder {
        TextView submitButton;
        View carLayout;
        TextView carNameView;
        RadioGroup group1;
        RadioButton demand1Option1;
        RadioButton demand1Option2;
        RadioGroup group2;
        RadioButton demand2Option1;
        RadioButton demand2Option2;
        RadioGroup group3;
        RadioButton demand3Option1;
        RadioButton demand3Option2;
    }

    /**
     * populateView casts getTag to AskDemandViewHolder, so the tag set here must stay this holder
     * type.
     */
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_ask_demand_layout, group, false);
        AskDemandViewHolder askDemandViewHolder = new AskDemandViewHolder();
        askDemandViewHolder.submitButton = (TextView) view.findViewById(R.id.msg_demand_submit_tv);
        askDemandViewHolder.carLayout = view.findViewById(R.id.rong_car_ll);
        askDemandViewHolder.carNameView = (TextView) view.findViewById(R.id.rong_car_tv);
        askDemandViewHolder.group1 = (RadioGroup) view.findViewById(R.id.rong_demand_rg_1);
        askDemandViewHolder.demand1Option1 = (RadioButton) view.findViewById(R.id.rong_demand_rb1_1);
        askDemandViewHolder.demand1Option2 = (RadioButton) view.findViewById(R.id.rong_demand_rb1_2);
        askDemandViewHolder.group2 = (RadioGroup) view.findViewById(R.id.rong_demand_rg_2);
        askDemandViewHolder.demand2Option1 = (RadioButton) view.findViewById(R.id.rong_demand_rb2_1);
        askDemandViewHolder.demand2Option2 = (RadioButton) view.findViewById(R.id.rong_demand_rb2_2);
        askDemandViewHolder.group3 = (RadioGroup) view.findViewById(R.id.rong_demand_rg_3);
        askDemandViewHolder.demand3Option1 = (RadioButton) view.findViewById(R.id.rong_demand_rb3_1);
        askDemandViewHolder.demand3Option2 = (RadioButton) view.findViewById(R.id.rong_demand_rb3_2);
        view.setTag(askDemandViewHolder);
        return view;
    }

    public void bindView(View view, int i, DraronoAskDemandMessageContent content, final UIMessage message) {
        populateView(view, i, content, message);
    }


    @Override
    public Spannable getContentSummary(DraronoAskDemandMessageContent data) {
        return buildSummary(data);
    }


    @Override
    public void onItemClick(View view, int position, final DraronoAskDemandMessageContent content, final UIMessage message) {
        handleItemClick(view, position, content, message);
    }

    public void handleItemClick(View view, int position, DraronoAskDemandMessageContent content, UIMessage message) {
    }


    /**
     * The order matters: the car row is bound first, then group listeners are cleared, then
     * checked states are restored from data, then listeners are attached. The submit listener is
     * set outside the try, so a failure while filling still leaves the button working.
     */
    public void populateView(View view, int i, final DraronoAskDemandMessageContent content, final UIMessage message) {
        final AskDemandViewHolder viewHolder = (AskDemandViewHolder) view.getTag();
        final ArrayList<AskDemandItem> demanditem = content.getDemanditem();
        // Only when the card is hosted by ConversationActivity does a car chosen there update the
        // fields and this bound card's name text; in any other host the car comes only from the
        // message data.
        if (view.getContext() != null && view.getContext() instanceof ConversationActivity) {
            ((ConversationActivity) view.getContext()).setSubmitCallback(new ConversationActivity.SubmitCallback() {
                @Override
                public void onSubmit(SubmitParamData data) {
                    carName = data.getCarname();
                    carId = data.getCarid();
                    viewHolder.carNameView.setText(data.getCarname());
                }
            });
        }


        // A Throwable thrown while filling, such as Integer.valueOf on a non-numeric
        // defaultselect, is printed and the rest of this block is skipped.
        try {
            // Only the first item is checked as the car row (type "1"). If its car name is empty,
            // the message extra is used instead and written back into the item, so later binds of
            // the same content find it there.
            if (demanditem != null && demanditem.size() > 0 && demanditem.get(0) != null && "1".equals(demanditem.get(0).getType())) {
                carName = demanditem.get(0).getCarName();
                carId = demanditem.get(0).getCarId();
                if (TextUtils.isEmpty(carName)) {
                    carName = message.getExtra();
                    demanditem.get(0).setCarName(carName);
                }
            }
            // If the first item is not type "1", carName keeps whatever an earlier bind or
            // callback left in the field.
            String carNameText = carName == null ? "" : carName;
            viewHolder.carNameView.setText(carNameText);
            viewHolder.carLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the car row asks elsewhere for a car choice for this conversation's
                    // target; the chosen car returns through the submit callback registered above.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ToSelectCarEvent(message.getTargetId()));
                }
            });

            // The listeners are cleared first because a recycled view still carries listeners that
            // hold the previous content's item list, and the setChecked calls below would
            // otherwise write into that list.
            viewHolder.group1.setOnCheckedChangeListener(null);
            viewHolder.group2.setOnCheckedChangeListener(null);
            viewHolder.group3.setOnCheckedChangeListener(null);
            // Types "2", "3" and "4" map to the first, second and third radio group; type "1" is
            // the car row, already handled above.
            for (AskDemandItem item : demanditem) {
                if ("1".equals(item.getType())) {
                    continue;
                }
                // A defaultselect of 1 checks the second option and any other number checks the
                // first. For example, items {"Yes","No"} with "1" check the "No" button.
                int defaultSelect = Integer.valueOf(item.getDefaultselect());
                if ("2".equals(item.getType())) {
                    if (item.getItem().length >= 2) {
                        viewHolder.demand1Option1.setText(item.getItem()[0]);
                        viewHolder.demand1Option2.setText(item.getItem()[1]);
                        if (defaultSelect == 1) {
                            viewHolder.demand1Option2.setChecked(true);
                        } else {
                            viewHolder.demand1Option1.setChecked(true);
                        }
                    } else {
                        // With a single option, only the first label is set and the checked state
                        // is left as it was.
                        if (item.getItem().length > 0) {
                            viewHolder.demand1Option1.setText(item.getItem()[0]);
                        }
                    }
                } else if ("3".equals(item.getType())) {
                    if (item.getItem().length >= 2) {
                        viewHolder.demand2Option1.setText(item.getItem()[0]);
                        viewHolder.demand2Option2.setText(item.getItem()[1]);
                        if (defaultSelect == 1) {
                            viewHolder.demand2Option2.setChecked(true);
                        } else {
                            viewHolder.demand2Option1.setChecked(true);
                        }
                    } else {
                        if (item.getItem().length > 0) {
                            viewHolder.demand2Option1.setText(item.getItem()[0]);
                        }
                    }
                } else if ("4".equals(item.getType())) {
                    if (item.getItem().length >= 2) {
                        viewHolder.demand3Option1.setText(item.getItem()[0]);
                        viewHolder.demand3Option2.setText(item.getItem()[1]);
                        if (defaultSelect == 1) {
                            viewHolder.demand3Option2.setChecked(true);
                        } else {
                            viewHolder.demand3Option1.setChecked(true);
                        }
                    } else {
                        if (item.getItem().length > 0) {
                            viewHolder.demand3Option1.setText(item.getItem()[0]);
                        }
                    }
                }
            }

            // Stores the choice in the first type "2" item: the second button gives "1" and any
            // other checked id gives "0". Submit reads this value, so the choice lives in the
            // content object rather than only in the view.
            viewHolder.group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    for (AskDemandItem tt : demanditem) {
                        if ("2".equals(tt.getType())) {
                            if (i == R.id.rong_demand_rb1_2) {
                                tt.setDefaultselect("1");

                            } else {
                                tt.setDefaultselect("0");

                            }
                            break;
                        }
                    }
                }
            });

            // Same write-back as group1, for the first type "3" item.
            viewHolder.group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    for (AskDemandItem tt : demanditem) {
                        if ("3".equals(tt.getType())) {
                            if (i == R.id.rong_demand_rb2_2) {
                                tt.setDefaultselect("1");

                            } else {
                                tt.setDefaultselect("0");

                            }
                            break;
                        }
                    }
                }
            });
            // Same write-back as group1, for the first type "4" item.
            viewHolder.group3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    for (AskDemandItem tt : demanditem) {
                        if ("4".equals(tt.getType())) {
                            if (i == R.id.rong_demand_rb3_2) {
                                tt.setDefaultselect("1");

                            } else {
                                tt.setDefaultselect("0");

                            }
                            break;
                        }
                    }
                }
            });


        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Builds the answer list in item order, with the car first, and sends it to the same
        // conversation as the card.
        viewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message == null) return;
                EventPointUtil.addClickPointWithPosition("btocaskfordemand", 1);
                ArrayList<SubmitDemand> list = new ArrayList<SubmitDemand>();
                // A null item list gives zero questions, so only the car answer is sent.
                int questionCount = demanditem == null ? 0 : demanditem.size();
                // A car is required: without one, a toast is shown and nothing is recorded or sent
                // after this point.
                if (TextUtils.isEmpty(carName)) {
                    ToastUtils.showToast("请选择心仪车款");
                    return;
                }
                SubmitParamData submitParamData = SubmitParamData.obtain(carId, "");
                // The car answer is always first, with type "1", the car name and the car id
                // carried in its param data.
                list.add(SubmitDemand.obtain("1", carName, submitParamData));
                for (int j = 0; j < questionCount; j++) {
                    AskDemandItem item = demanditem.get(j);
                    if ("1".equals(item.getType())) {
                        continue;
                    } else {
                        // A defaultselect of 1 submits the second option when there are two;
                        // otherwise the first. For example, options {"A","B"} with "1" submit "B".
                        int selected = Integer.valueOf(item.getDefaultselect()) == 1 && item.getItem().length >= 2 ? 1 : 0;
                        // The submitted text is the option at the chosen index; the answer keeps
                        // the item's type so that the receiver can match it to its question.
                        list.add(SubmitDemand.obtain(item.getType(),
                                item.getItem()[selected],
                                new SubmitParamData()));
                    }
                }

                // The robot flag is true whenever the asking content carries a non-null robot
                // value.
                DraronoSubmitDemandMessageContent draronoSubmitDemandMessageContent = DraronoSubmitDemandMessageContent.obtain("4", content.getRobot() == null ? false : true, false, list, "");
                io.rong.imlib.model.Message sentMessage = io.rong.imlib.model.Message.obtain(message.getTargetId(), message.getConversationType(), draronoSubmitDemandMessageContent);
                RongIM.getInstance().sendMessage(sentMessage, "", "", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message sent) {
                        // After a successful send, the asking message's extra is cleared to "".
                        // That extra is the fallback car-name source read during binding.
                        RongIM.getInstance().setMessageExtra(message.getMessageId(), "", new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean success) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });


                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });

            }
        });
    }

    /**
     * Returns a fixed summary for every content, the same text as AskPhoneMessageProvider's
     * summary.
     */
    public Spannable buildSummary(DraronoAskDemandMessageContent content) {
        return new SpannableString("发送手机号");
    }
}
