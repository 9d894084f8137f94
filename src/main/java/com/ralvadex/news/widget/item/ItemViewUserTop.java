/*
 * Renders the author header of a news list row: avatar, name, role description, an optional
 * publish time and a follow button. It also lets the user follow or unfollow that author. bind
 * stores the News and its user in fields, and onClick later reads mUserInfo from them. The follow
 * button is a FocusView built in code and added into the inflated frame. Tapping it runs
 * toggleFollow at once, or after a login result when the session is logged out. toggleFollow shows
 * an in-progress state, sends the request, writes the server's answer back into the shared
 * UserInfo and posts it on two event buses.
 */
package com.ralvadex.news.widget.item;

import io.reactivex.functions.Consumer;
import presenter2.NewsRequests;
import presenter2.CallbackDefaults;
import presenter2.ResponseCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.DateTimeUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.AppEventBus;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class ItemViewUserTop extends LinearLayout implements View.OnClickListener {
	@BindView(R2.id.user_image)
	CircleImageView mUserPicView;
	@BindView(R2.id.user_name)
	TextView mUserName;
	@BindView(R2.id.identy_info)
	TextView mUserInfoView;
	@BindView(R2.id.publish_time)
	TextView mPublishTimeView;
	@BindView(R2.id.focus_layout)
	FrameLayout mFocusLayout;

	/**
	 * Created in initView rather than bound from the layout; its shown state mirrors
	 * mUserInfo.followType, where any non-zero value counts as followed.
	 */
	private FocusView mFocusView;
	private UserInfo mUserInfo;
	private News mNews;
	private String mUserIdText;
	/**
	 * Kept from the constructor because the logged-out follow path casts it to Activity to start
	 * the login flow.
	 */
	private Context mContext;

	public ItemViewUserTop(Context context) {
		super(context);
		initView(context);
	}

	public ItemViewUserTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ItemViewUserTop(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

	}

	private void initView(Context context) {
		mContext = context;
		// Inflates with attach set to true so the layout's views become children of this view;
		// ButterKnife.bind must come after this or the id lookups find nothing.
		LayoutInflater.from(getContext()).inflate(R.layout.news_item_userinfo_view, this, true);
		ButterKnife.bind(this);
		// RecyclerView params because this view is placed directly as a list row: full width,
		// height wrapping its content.
		setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		mUserPicView.setOnClickListener(this);
		mUserName.setOnClickListener(this);
		mUserInfoView.setOnClickListener(this);
		// A 68 dp by 32 dp button that starts unfollowed; bind sets the real state once a user is
		// known.
		mFocusView = new FocusView(context, ResourceUtils.dp2px(68.0F), ResourceUtils.dp2px(32.0F),
				FocusView.State.STATE_UNFOCUS);
		mFocusView.setOnClickListener(this);
		mFocusView.setType(1);
		mFocusLayout.addView(mFocusView);
		// Taps on the row itself and on the identity text reach the final branch of onClick and
		// open the profile.
		setOnClickListener(this);
	}

	@SuppressLint("CheckResult")
	@Override
	public void onClick(View v) {

		if (v == mFocusView) {
			try {
				if (UserSession.getInstance().isLogin()) {
					toggleFollow();
				} else {
					// Follow right after the user has logged in
					Observable<Intent> loginResult = NewsNavigator
							.requestLoginResult((Activity) mContext);
					// A null result means no login flow was started, so the tap is dropped; on a
					// later login result the follow is toggled, and login errors are ignored.
					if (loginResult == null) {
						return;
					}
					loginResult.subscribe(new Consumer<Intent>() {
						@Override
						public void accept(Intent o) throws Exception {
							onLoginSuccess(o);
						}

						public void onLoginSuccess(Intent o) throws Exception {
							toggleFollow();
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable o) throws Exception {
							onLoginError(o);
						}

						public void onLoginError(Throwable o) throws Exception {

						}
					});
				}
			} catch (Exception e) {
				// Exceptions from the session check, the Activity cast or toggleFollow are printed
				// and swallowed, so the tap just has no effect.
				e.printStackTrace();
			}
		} else if (v == mUserPicView) {
			openUserProfile();
			// Sent even when no user is bound, with empty ids in that case.
			EventParamsBuilder.create()
					.setRefid(mUserInfo == null ? "" : mUserInfo
							.uid)
					.setCtitle("touxiang")
					.setCreatorId(mUserInfo == null ? "" : mUserInfo
							.uid)
					.setCreatorType("yichehao")
					.setObjectType("yichehao")
					.sendClick();
		} else {
			openUserProfile();
		}
	}

	private void openUserProfile() {
		// Without a bound user there is no uid to open, so the tap is ignored.
		if (mUserInfo != null) {
			NewsNavigator.openPersonalHomepage(mContext, 0, mUserInfo.uid);
		}
	}

	@SuppressLint("CheckResult")
	private void toggleFollow() {
		NewsRequests presenter = new NewsRequests();
		// Captured so the callback updates the very UserInfo that was bound at tap time, even if
		// bind replaces mUserInfo before the response arrives.
		final UserInfo userInfo = mUserInfo;
		if (userInfo != null) {
			String uid = String.valueOf(userInfo.uid);
			// The request asks for the opposite of the current state: followType 0 gives isFollow
			// false, followUser(uid, true), and a saved state of STATE_UNFOCUS to restore on
			// failure.
			boolean isFollow = userInfo.followType != 0;
			FocusView.State state = isFollow ? FocusView.State.STATE_FOCUSED :
					FocusView.State.STATE_UNFOCUS;
			// The button stays in the in-progress state until the callback sets a final or
			// restored state.
			mFocusView.setState(FocusView.State
					.STATE_FOCUSING);
			final FocusView.State originalState = state;
			presenter.followUser(uid, !isFollow, new ResponseCallback<HttpResult<FollowResultModel>>() {

				@Override
				public void onSuccess(String tag, HttpResult<FollowResultModel> response) {
					handleFollowResult(tag, response);
				}

				public void handleFollowResult(String tag, HttpResult<FollowResultModel>

						result) {
					// Only status 1 counts as success. The server's attentionType, not the
					// direction requested, decides the stored followType and button state. Any
					// other status restores the pre-tap state without a message.
					if (result.status == 1) {
						if (result.data.attentionType == 1) {
							userInfo.followType = 1;
							mFocusView.setState(FocusView.State
									.STATE_FOCUSED);
							ToastUtils.show("\u5173\u6ce8\u6210\u529f");
						} else if (result.data.attentionType == 0) {
							userInfo.followType = 0;
							mFocusView.setState(FocusView.State
									.STATE_UNFOCUS);
							ToastUtils.show("\u53d6\u6d88\u5173\u6ce8\u6210\u529f");
						}
						// Serializes the updated user and posts it under code 1006 on the app bus,
						// then posts the new attention type with the uid on the default EventBus,
						// so other views of the same author can update.
						Gson gson = new Gson();
						String userStr = gson.toJson(userInfo);
						AppEventBus.getInstance().post(1006, userStr);
						EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent
								(result.data.attentionType, userInfo.uid));
					} else {
						mFocusView.setState(originalState);
					}
				}

				@Override
				public void onError(String tag, Throwable ex) {
					mFocusView.setState(originalState);
					// followType is only written on success, so here it still holds the pre-tap
					// value and picks which of the two failure messages is shown.
					if (userInfo.followType != 0) {
						ToastUtils.show("\u53d6\u6d88\u5173\u6ce8\u5931\u8d25");
					} else {
						ToastUtils.show("\u5173\u6ce8\u5931\u8d25");
					}
				}

				@Override
				public boolean isActive() {
					// Delegates to CallbackDefaults to decide whether this callback should still
					// receive results.
					return CallbackDefaults.canReceive(this);
				}
			});

		}
		// These click events are sent on every call, before the request result is known, and also
		// when no user is bound.
		EventParamsBuilder.create()
				.setRefid(mUserInfo == null ? "" : mUserInfo
						.uid)
				.setCtitle("guanzhu")
				.setCreatorId(mUserInfo == null ? "" : mUserInfo
						.uid)
				.setCreatorType("yichehao")
				.sendClick();
		EventParamsBuilder.create().setCtitle("guanzhu").setCrgn("ipxinxi") .sendClick();
	}

	public void bind(News news, int position, NewsItemWidget newsItemWidget) {
		// A null news returns before any field is touched, so the view keeps showing what it was
		// bound with before.
		if (news == null) {
			return;
		}
		mNews = news;
		// If the news has no user, none of the views below are refreshed.
		mUserInfo = mNews.user;
		if (mUserInfo != null) {
			// The follow button is hidden for the logged-in user's own posts and for widgets of
			// item type 1001.
			if (mUserInfo.uid!=UserSession.getInstance().getUserId()&&newsItemWidget.getItemType() != 1001) {
				mFocusView.setVisibility(VISIBLE);
				FocusView.State state=mUserInfo.followType != 0 ? FocusView.State.STATE_FOCUSED :
						FocusView.State.STATE_UNFOCUS;
				mFocusView.setState(state);
			} else {
				mFocusView.setVisibility(GONE);
			}
			ImageLoader.loadRounded(CommonUtils.fixImageUrl(mUserInfo.avatarpath), mUserPicView,
					R.drawable.news_user_image);
			mUserName.setText(mUserInfo.showname);
			// For the logged-in user's own posts the avatar badge uses the session's UserInfo
			// rather than the copy inside the news.
			if (mUserInfo.uid == UserSession.getInstance()
					.getUserId() && UserSession.getInstance().isLogin()) {
				mUserPicView.setIndentify(UserSession.getInstance().getUserInfo());
			} else {
				mUserPicView.setIndentify(mUserInfo);
			}
			// The publish time shows only for news type 62 with a non-empty time string.
			if (TextUtils.isEmpty(mNews.publishTime) || mNews.type != 62) {
				mPublishTimeView.setVisibility(GONE);
			} else {
				mPublishTimeView.setVisibility(VISIBLE);
				mPublishTimeView.setText(DateTimeUtils.formatRelativeTimeString(mNews.publishTime));
			}
			setUserIndenty(mUserInfo);
		}
	}

	/**
	 * Checks roles in fixed order: yicheauthor, organization, yicheaccount. The first role with
	 * state 1 wins even if its description is empty. For example, an author role with state 1 and
	 * no description hides the text, even when the organization role has one.
	 */
	private void setUserIndenty(UserInfo info) {
		if (info == null || info.roles == null) {
			mUserInfoView.setVisibility(GONE);
		} else if (info.roles.yicheauthor != null && info.roles.yicheauthor.state == 1) {
			if (TextUtils.isEmpty(info.roles.yicheauthor.description)) {
				mUserInfoView.setVisibility(GONE);
			} else {
				mUserInfoView.setVisibility(VISIBLE);
				mUserInfoView.setText(info.roles.yicheauthor.description);
			}
		} else if (info.roles.organization != null && info.roles.organization.state == 1) {
			if (TextUtils.isEmpty(info.roles.organization.description)) {
				mUserInfoView.setVisibility(GONE);
			} else {
				mUserInfoView.setVisibility(VISIBLE);
				mUserInfoView.setText(info.roles.organization.description);
			}
		} else if (info.roles.yicheaccount != null && info.roles.yicheaccount.state == 1) {
			if (TextUtils.isEmpty(info.roles.yicheaccount.description)) {
				mUserInfoView.setVisibility(GONE);
			} else {
				mUserInfoView.setVisibility(VISIBLE);
				mUserInfoView.setText(info.roles.yicheaccount.description);
			}
		} else {
			mUserInfoView.setVisibility(GONE);
		}
	}
}
