/*
 * Hosts a CompareResultFragment that compares a set of car ids. onCreate binds the views, sets the
 * title and prepares the loading overlay. It also saves the layout params of the content root,
 * then loadCompareData merges the ids cached in BrandTypeDao with the ids passed in the intent.
 * The merged, de-duplicated ids go into a ComparePresenter that the fragment shares. The activity
 * also serves as the request callback: showEmpty and updateTitle drive the overlay and the title,
 * reload asks the presenter to add cars, and the share button requests share data whose success
 * opens a share dialog. onConfigurationChanged switches between portrait with a title bar and
 * fullscreen landscape.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.BrandTypeDao;
import presenter2.ComparePresenter;
import presenter2.RequestCallback;
import presenter2.RequestListener;
import presenter2.ShareGalleryHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.carmodel.model.CarShareModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.fragment.CompareResultFragment;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CompareResultActivity extends BPBaseActivity implements RequestCallback, RequestListener, Loading.OnReloadListener {
	private static final String LOG_TAG = "CompareResultActivity";

	/**
	 * The tag passed to getCompareShare and matched in onRequestSuccess. It must stay a
	 * compile-time constant to serve as a switch case label.
	 */
	public static final String SHARE_CAR_TAG = "S_TAG_SHARE_CAR";

	@BindView(R.id.fragment_container)
	FrameLayout       		mFragmentContainer;
	@BindView(R.id.ll_compare_hor)
	LinearLayout			mLlCompareHor;
	@BindView(R.id.parameter_layout)
	FrameLayout 			mParameterLayout;

	private CompareResultFragment compareFragment;
	private ComparePresenter presenter;
	private TitleBar titleStyle;
	/**
	 * Set once in initViews; onConfigurationChanged updates only orientation.
	 */
	private boolean isLandscape;	//是否横屏
	private int orientation;
	private Loading loading;
	private ArrayList<String>       carIds;
	private CarCompareRelateBean    relateBean;
	private CarShareModel           shareModel;
	/**
	 * Captured once in initViews and restored when the device returns to portrait. It stays null
	 * if the capture failed.
	 */
	private ViewGroup.LayoutParams  rootLayoutParams;
	private ShareBean	shareBean;


	/**
	 * @param dbListJson 对比车款 insert dao 数据序列号
	 */
	public static Intent createIntent(Context context, String dbListJson) {
		Intent intent = new Intent(context, CompareResultActivity.class);
		// Stored under the same key that loadCompareData reads back.
		intent.putExtra("wait2InsertDaoListjson", dbListJson);
		return intent;
	}

	/**
	 * @param dbListJson 对比车款 insert dao 数据序列号
	 * @param realtedIds 发起对比的车款
	 */
	public static Intent createIntentWithRelatedIds(
			Context context,
			String dbListJson,
			ArrayList<String> realtedIds) {
		Intent intent = new Intent(context, CompareResultActivity.class);
		intent.putExtra("wait2InsertDaoListjson", dbListJson);
		// Read back in loadCompareData and appended to the cached ids.
		intent.putStringArrayListExtra("relatedIds", realtedIds);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.carmodel_activity_compare_result);
		// Binding must follow setContentView so the annotated views exist.
		ButterKnife.bind(this);
		initTitle();
		// initViews creates the loading overlay that showEmpty and reload depend on.
		initViews();
		loadCompareData();
	}

	private void initTitle() {
		titleStyle = titleStyle().defaultStyle().setTitle("车型对比");
	}

	private void initViews() {
		//加载框
		loading = Loading.create(this, mParameterLayout);
		loading.setOnReloadListener(this);
		//竖屏和横屏判断
		orientation = getResources().getConfiguration().orientation;
		isLandscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);
		mLlCompareHor.setVisibility(View.GONE);


		try {
			// Saves the params of the parent of carmodel_ll_viewgroup so portrait mode can put
			// them back after landscape replaces them.
			rootLayoutParams = ((ViewGroup)getRootView().findViewById(R.id.carmodel_ll_viewgroup).getParent()).getLayoutParams();
		} catch (Exception e) {
			Log.e(LOG_TAG, "横屏操作失败");
			// Without the saved params the portrait restore cannot work, so the screen is locked
			// to portrait.
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			e.printStackTrace();
		}
	}

	private void loadCompareData() {
		//读取数据库中缓存的数据
		ArrayList<String> carIdList = BrandTypeDao.getInstance().getCompareCarIds(true);
		//跳转是传递过来的需要保存到数据库的数据队列
		String dbListJson = getIntent().getStringExtra("wait2InsertDaoListjson");
		ArrayList<String> relatedId  = getIntent().getStringArrayListExtra("relatedIds");
		// Gson returns null for a null string, so relateBean is null when the intent carried no
		// JSON.
		relateBean = new Gson().fromJson(dbListJson, CarCompareRelateBean.class);
		// carIds aliases carIdList, so the addAll below also grows carIdList until carIds is
		// reassigned.
		carIds = carIdList;
		if (relatedId != null) {
			carIds.addAll(relatedId);
		}
		// Example: cached [a, b] plus related [b, c] gives [a, b, b, c], which becomes [a, b, c].
		carIds = removeDuplicates(carIds);
		removeDuplicates(carIdList);
		// After recreation the fragment manager may have restored a fragment into the container.
		// Reusing it avoids a second instance, and replaceFragment then skips the add because it
		// is already added.
		Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		compareFragment = existing instanceof CompareResultFragment ? (CompareResultFragment) existing : CompareResultFragment.newInstance();
		presenter = new ComparePresenter(compareFragment, carIds, relateBean);
		compareFragment.setPresenter(presenter);
		replaceFragment(R.id.fragment_container, compareFragment);
		shareModel = new CarShareModel();
	}

	/**
	 * 对比的车型去重
	 */
	private ArrayList<String> removeDuplicates(ArrayList<String> arr) {
		// Builds a new list that keeps the first occurrence of each id in its original order. Each
		// step calls contains on the result, so the cost is quadratic; an empty input yields an
		// empty list.
		ArrayList<String> result = new ArrayList<>();
		for (int i = 0; i < arr.size(); i++) {
			if (!result.contains(arr.get(i))) {
				result.add(arr.get(i));
			}
		}
		return result;
	}

	private void replaceFragment(int containerId, Fragment fragment) {
		// Skips the transaction once the activity is finishing or the fragment is already added.
		if (isFinishing() || fragment.isAdded()) return;
		// Uses add rather than replace, so any other fragment in the container stays.
		getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
	}

	@OnClick({R.id.left_img_btn_hor, R.id.right_img_btn_hor})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.left_img_btn_hor) {
			// The left horizontal button closes the screen.
			finish();
		} else if (view.getId() == R.id.right_img_btn_hor) {
			// Share: the result arrives in onRequestSuccess under SHARE_CAR_TAG.
			if (presenter != null && !CollectionUtils.isEmpty(presenter.getCarIds())) {
				// Ids are joined with commas, so [a, b, c] is sent as "a,b,c". Nothing is
				// requested while the presenter has no ids.
				shareModel.getCompareShare(SHARE_CAR_TAG, this, android.text.TextUtils.join(",", presenter.getCarIds()));
			}
		}
	}

	@Override
	public boolean canReceive() {
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		//屏幕状态切换变更时的回调
		super.onConfigurationChanged(newConfig);
		// Only orientation is updated here; isLandscape keeps its value from onCreate.
		orientation = newConfig.orientation;
		try {
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Portrait undoes each landscape step: it hides the horizontal bar, leaves
				// fullscreen, shows the title bar, restores the saved root params and shows the
				// parameters again.
				mLlCompareHor.setVisibility(View.GONE);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				titleStyle.setVisible(true);
				((ViewGroup)getRootView().findViewById(R.id.carmodel_ll_viewgroup).getParent()).setLayoutParams(rootLayoutParams);
				compareFragment.toggleParamsVisible(true);
			} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// Landscape hides the parameters and title bar, goes fullscreen, and stretches the
				// root to match its parent in both directions.
				compareFragment.toggleParamsVisible(false);
				mLlCompareHor.setVisibility(View.GONE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				titleStyle.setVisible(false);
				((ViewGroup)getRootView().findViewById(R.id.carmodel_ll_viewgroup).getParent()).setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, " -- onConfigurationChanged  横屏操作失败 to do something");
			// Any failure while switching, such as missing views or null saved params, locks the
			// screen back to portrait.
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (compareFragment != null) {
			// The result is forwarded by hand so the fragment sees results that were delivered to
			// the activity.
			compareFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void showEmpty(boolean empty) {
		if (empty) {
			// The EMPTY status shows an action button; tapping it calls reload with EMPTY, which
			// asks the presenter to add cars.
			loading.setStatusWithMessage(Loading.Status.EMPTY, "暂无对比车款", "添加对比车款");
		} else {
			loading.setStatus(Loading.Status.SUCCESS);
		}
	}

	@Override
	public void updateTitle(int currentItem) {
		// The count comes from the fragment's selected parameter ids, not from currentItem. For
		// example, three selected ids give "车型对比(3)", and none gives the plain title.
		String title = "车型对比";
		if (compareFragment != null) {
			List<?> selectedIds = compareFragment.getSelectedParamIds();
			if (!CollectionUtils.isEmpty(selectedIds)) {
				title = "车型对比(" + selectedIds.size() + ")";
			}
		}
		titleStyle = titleStyle().defaultStyle().setTitle(title);
	}


	@Override
	public void reload(Loading.Status status) {
		// Only the EMPTY status triggers an action; other statuses do nothing.
		switch (status) {
			case EMPTY:
				//添加对比车款
				presenter.addCompareCars();
				break;
			default:
				break;
		}
	}

	@Override
	public void onRequestStart(String tag) {

	}

	@Override
	public void onRequestSuccess(String tag, Object data) {
		switch (tag) {
			case SHARE_CAR_TAG:
				//车型比较分享
				if (data != null && data instanceof ShareBean) {
					// The bean is kept in a field, and a null title is replaced with "" before the
					// dialog is built.
					shareBean = (ShareBean)data;
					// The click is reported before the share dialog opens.
					EventReporter.trackClick("canshufenxiang");
					ShareGalleryHelper.createDialogShare()
							.title(shareBean.getTitle() == null ? "" : shareBean.getTitle())
							.content(shareBean.getContent())
							.link(shareBean.getH5Url())
							.imgUrl(shareBean.getWhiteCoverImg())
							.appletId(shareBean.getAppletId())
							.setLitePath(shareBean.getAppletUrl())
							.setLiteApp(true)
							.excute(CompareResultActivity.this);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onRequestFail(String tag, Throwable e) {

	}
}
