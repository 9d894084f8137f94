package com.ralvadex.rongyun.activity;

import presenter2.BackgroundExecutor;
import presenter2.YiPaiSalerDao;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.custom_message.RankSuccessMessageContent;
import com.ralvadex.rongyun.custom_message.SubmitParamData;
import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;
import com.ralvadex.rongyun.fragment.ConversationFragmentSC;
import com.ralvadex.rongyun.model.RongCarPaymentBean;
import com.ralvadex.rongyun.model.SalesConsultant;
import com.ralvadex.rongyun.util.EventPointUtil;
import com.ralvadex.rongyun.util.RongImHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends RongImBaseActivity {

    public static final String LOG_TAG = "chat";
    /**
     * These names are the query parameter keys of the conversation URI. handleIntent reads
     * targetId, scId, title, vendor and from as string literals, so renaming a constant also needs
     * that method changed.
     */
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SC_ID = "scId";
    public static final String EXTRA_VENDOR = "vendor";
    public static final String EXTRA_CAR_INFO = "carInfo";
    public static final String EXTRA_SERIAL_ID = "serialId";
    public static final String EXTRA_CAR_ID = "carId";
    public static final String EXTRA_SC_MOBILE = "pSCMobile";
    public static final String EXTRA_VENDOR_ID = "pVendorId";
    private ImageView backButton;
    private LinearLayout subtitleView;
    private TextView titleText;
    private TextView subTitleText;

    private ConversationFragment conversationFragment;

    private String targetId;
    private String scId;
    private String vendorId;
    private String title;
    private String scMobile;
    private String vendor;
    private String carInfo;
    private String serialId;
    private String carId;

    private long startTime;
    /**
     * Taken from the "from" query parameter and passed on unchanged to the chat fragment.
     */
    private String from;
    /**
     * Set by the host through setSubmitCallback, invoked by carSeclectedEvent, and cleared in
     * onDestroy.
     */
    private SubmitCallback submitCallback;

    /**
     * A null consultant starts nothing. A missing car is replaced by an empty Car so the car.*
     * reads in the URI builder cannot throw.
     */
    public static void startWithConsultant(Context context, SalesConsultant consultant) {
        if (consultant == null) {
            return;
        }
        if (consultant.car == null) {
            consultant.car = new SalesConsultant.Car();
        }
        // The save runs asynchronously, so the activity may start before the write finishes.
        cacheSalerDetail(consultant);
        Intent intent = new Intent(context, ConversationActivity.class);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter(ConversationActivity.EXTRA_TARGET_ID, String.valueOf(consultant.imUserID))
                .appendQueryParameter(ConversationActivity.EXTRA_SC_ID, consultant.SCId + "")
                .appendQueryParameter(ConversationActivity.EXTRA_TITLE, consultant.SCName)
                .appendQueryParameter(ConversationActivity.EXTRA_SC_MOBILE, consultant.SCMobile)
                .appendQueryParameter(ConversationActivity.EXTRA_VENDOR_ID, consultant.VendorId + "")
                .appendQueryParameter(ConversationActivity.EXTRA_VENDOR, consultant.getVendorBizModeString() + consultant.VendorName)
                .appendQueryParameter(ConversationActivity.EXTRA_CAR_INFO, consultant.car.carInfo)
                .appendQueryParameter(ConversationActivity.EXTRA_SERIAL_ID, consultant.car.serialId)
                .appendQueryParameter(ConversationActivity.EXTRA_CAR_ID, consultant.car.carId)
                .appendQueryParameter("from", consultant.from)
                .build();
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Carries only four parameters, so in handleIntent the mobile, vendor id, car fields and from
     * all read back as null.
     */
    public static void startChat(Context context, String targetId, String title, String vendor, String scId) {
        Intent intent = new Intent(context, ConversationActivity.class);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter(ConversationActivity.EXTRA_TARGET_ID, targetId)
                .appendQueryParameter(ConversationActivity.EXTRA_SC_ID, scId)
                .appendQueryParameter(ConversationActivity.EXTRA_TITLE, title)
                .appendQueryParameter(ConversationActivity.EXTRA_VENDOR, vendor)
                .build();
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Adds the mobile and vendor id to what startChat sends, but not the car fields or from.
     */
    public static void startChatWithSc(Context context, String targetId, String title, String vendor, String scId, String scMobile, String vendorId) {
        Intent intent = new Intent(context, ConversationActivity.class);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter(ConversationActivity.EXTRA_TARGET_ID, targetId)
                .appendQueryParameter(ConversationActivity.EXTRA_SC_ID, scId)
                .appendQueryParameter(ConversationActivity.EXTRA_TITLE, title)
                .appendQueryParameter(ConversationActivity.EXTRA_VENDOR, vendor)
                .appendQueryParameter(ConversationActivity.EXTRA_SC_MOBILE, scMobile)
                .appendQueryParameter(ConversationActivity.EXTRA_VENDOR_ID, vendorId)
                .build();
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(ConversationActivity.this);
        setContentView(R.layout.rong_activity_conversation);


        // The order matters: initViews must run before bindTitle because bindTitle writes into the
        // TextViews it finds, and handleIntent must run before it so that title and vendor are
        // set.
        initViews();
        handleIntent(getIntent());
        bindTitle();
        // A null RongIM instance or any status other than CONNECTED goes to onConnectionIdle,
        // whose body is empty here. In that case no fragment is added by onCreate.
        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            setupConversation();
        } else {
            onConnectionIdle();
        }

        startTime = System.currentTimeMillis();
    }

    /**
     * Only the fields are replaced. The title bar and any fragment that already exists are not
     * rebuilt here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * With no data URI every field keeps its previous value. Any parameter absent from the URI
     * becomes null.
     */
    private void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            scId = uri.getQueryParameter("scId");
            title = uri.getQueryParameter("title");
            vendor = uri.getQueryParameter("vendor");
            carInfo = uri.getQueryParameter(EXTRA_CAR_INFO);
            serialId = uri.getQueryParameter(EXTRA_SERIAL_ID);
            carId = uri.getQueryParameter(EXTRA_CAR_ID);
            vendorId = uri.getQueryParameter(EXTRA_VENDOR_ID);
            scMobile = uri.getQueryParameter(EXTRA_SC_MOBILE);
            from = uri.getQueryParameter("from");
            EventPointUtil.addPageFromPoint(targetId);
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.left_img_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        subtitleView = (LinearLayout) findViewById(R.id.title_subtitle_view);
        subtitleView.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.title_header_txt);
        subTitleText = (TextView) findViewById(R.id.title_sub_txt);
        // The cast requires rong_content's parent to be a FrameLayout. The margin is changed in
        // place before the first layout pass, so it takes effect without calling setLayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.rong_content).getLayoutParams();
        layoutParams.topMargin = 0;
    }

    private void bindTitle() {
        titleText.setText(title);
        subTitleText.setText(vendor);
        subTitleText.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the selected car as a SubmitParamData built from its id and display text.
     */
    public interface SubmitCallback {
        void onSubmit(SubmitParamData params);
    }

    /**
     * Runs from onCreate when the client is already connected and from the connect callback in
     * connectRongIM. Because of that second path, showConversationFragment guards against adding a
     * second fragment.
     */
    private void setupConversation() {
        enableMessageIcons();
        showConversationFragment();
        refreshUserInfo();
    }

    private void enableMessageIcons() {
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);
    }

    private void showConversationFragment() {
        // A connect callback can arrive after finish(), and adding a fragment to a finishing
        // activity is skipped. So is adding one when the fragment manager restored the chat after
        // a recreation.
        if (isFinishing() || getSupportFragmentManager().findFragmentById(R.id.rong_content) != null) {
            return;
        }
        // The fragment gets the consultant and car fields read by handleIntent. Any of them may be
        // null when the activity was opened through startChat or startChatWithSc.
        conversationFragment = ConversationFragmentSC.newInstance(scMobile, vendorId, targetId, serialId, carId, scId, from);

        // This URI carries only targetId. The other values reach the fragment through newInstance.
        Uri uri = Uri.parse("rong://" +
                getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();
        conversationFragment.setUri(uri);
        addFragmentToContainer(R.id.rong_content, conversationFragment);
    }

    /**
     * A null consultant is ignored. The DAO write runs on BackgroundExecutor, so this can be
     * called from the main thread.
     */
    public static void cacheSalerDetail(final SalesConsultant consultant) {
        if (consultant != null)
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    YiPaiSalerDao.getInstance().saveDetail(consultant.getYiPaiSalerDetail());
                }
            });
    }

    private void refreshUserInfo() {
        // The lookup happens on the calling thread, and here that is the main thread.
        YiPaiSalerDetail yiPaiSalerDetail = YiPaiSalerDao.getInstance().findDetail(targetId);
        if (yiPaiSalerDetail != null) {
            // When no detail is stored the cache is left untouched. The picture path is normalized
            // by RongImHelper before parsing, and the result becomes the avatar shown for
            // targetId.
            UserInfo userInfo = new UserInfo(targetId, yiPaiSalerDetail.SCName, Uri.parse(RongImHelper.normalizeImageUrl(yiPaiSalerDetail.SCPic)));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    // Called from onCreate when the IM client is not yet connected
    public void onConnectionIdle() {

    }

    /**
     * An empty or null token finishes the activity without connecting. A rejected token or a
     * connect error also finishes it.
     */
    private void connectRongIM(String token) {
        if (TextUtils.isEmpty(token)) {
            finish();
            LogUtils.log("RongIMClient", "ConversationActivity token 是空的");
            return;
        }

        final String packageName = getApplicationInfo().packageName;
        String curProcessName = SystemUtils.getCurProcessName(getApplication());
        // The connection is made only when running in the main application process, whose name
        // equals the package name. In any other process the call does nothing.
        if (packageName.equals(curProcessName)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.log(LOG_TAG, "ConversationActivity reconnect onTokenIncorrect");
                    finish();
                }

                @Override
                public void onSuccess(String s) {
                    // Success leads through onConnected to setupConversation. The finishing check
                    // in showConversationFragment covers a callback that arrives after the
                    // activity was closed.
                    onConnected(s);
                }

                public void onConnected(String s) {
                    setupConversation();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.log(LOG_TAG, "ConversationActivity reconnect onError");
                    finish();
                }
            });
        }
    }

    public void insertRankSuccessMessage(String carInfo, String carId) {
        // The empty middle argument and the car text and id go into the custom rank-success
        // message content.
        RankSuccessMessageContent rankSuccessMessageContent = new RankSuccessMessageContent(carInfo, "", carId);
        // The message is inserted locally with targetId as both the conversation target and the
        // sender, timestamped now. Success and failure are only logged.
        RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE,
                targetId, targetId, rankSuccessMessageContent, System.currentTimeMillis(), new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        LogUtils.log(LOG_TAG, "insertCommentSuccessMsg onSuccess~~");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LogUtils.log(LOG_TAG, "insertCommentSuccessMsg onError~~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Dropping the callback releases the host object that was set on this activity.
        submitCallback = null;
        // This clears the unread state for the current targetId, which is the value from the most
        // recent intent.
        RongImHelper.clearUnreadStatus(targetId, Conversation.ConversationType.PRIVATE);
        EventBus.getDefault().unregister(ConversationActivity.this);
        super.onDestroy();
    }

    public void onSecondaryAction(int action, String sc, String vendor) {
    }

    public void onItemAction(int action, String sc, String vendor) {
    }

    public SubmitCallback getSubmitCallback() {
        return submitCallback;
    }

    public void setSubmitCallback(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }


    /**
     * Runs on the main thread. A null event, or no callback set, means the selection is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carSeclectedEvent(RongCarPaymentBean event) {
        if (event != null) {
            // The two names are joined with no separator: csName "A4L" and carName "40TFSI" give
            // "A4L40TFSI". A carId of 123 becomes "123".
            String carInfo = event.csName + event.carName;
            String carId = String.valueOf(event.carId);
            if (submitCallback != null) {
                submitCallback.onSubmit(SubmitParamData.obtain("" + carId, carInfo));
            }
        }
    }
}
