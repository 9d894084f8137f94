/*
 * Drives the evaluation screens under Robolectric against canned server answers that are
 * registered through the base class before each screen opens, since the screens request data as
 * soon as they are set up. reviewForm logs in and opens the review form by its router URI.
 * carPicker clicks the form's car chooser, then builds the picker from the exact intent the form
 * asked a result with, so the picker gets the form's extras. The results are handed back to the
 * form by hand, and the test checks the text the form shows afterwards.
 */
package com.ralvadex.interaction_evaluation;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.drarono.router.Router;
import com.ralvadex.interaction.InteractionTestBase;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseDetailActivity;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseImageDetailActivity;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseModelSortActivity;
import com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The review screens as the app opens them: the car picker from the review form (its route),
 * the picture pages from a review's page (its route), on what the local server answers.
 */
public class EvaluationScreensTest extends InteractionTestBase {
    /**
     * There are two year groups of one car each: 2020 with carId 10 and 2019 with carId 11. The
     * tests expect each row to be labelled as year plus "款 " plus carName, for example "2019款 1.4T
     * 豪华版".
     */
    private static final String YEARS = "{\"status\":1,\"data\":{\"list\":["
            + "{\"year\":2020,\"carList\":[{\"carId\":10,\"year\":2020,\"carName\":\"1.5L 舒适版\",\"referPrice\":\"9.99万\"}]},"
            + "{\"year\":2019,\"carList\":[{\"carId\":11,\"year\":2019,\"carName\":\"1.4T 豪华版\",\"referPrice\":\"12.99万\"}]}]}}";

    private CarPublishAppraiseNewActivity reviewForm() {
        login();
        Activity from = Robolectric.setupActivity(Activity.class);
        // serialId=5 and serialName reach the form through the route. The first test later checks
        // that 5 is sent as serialId and that the serial name prefixes the chosen car's text.
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/xuanche.publishrepulation?serialId=5&serialName=朗逸").go(from);
        return started(from, CarPublishAppraiseNewActivity.class);
    }

    private CarAppraiseModelSortActivity carPicker(CarPublishAppraiseNewActivity form, ShadowActivity.IntentForResult[] asked) {
        form.findViewById(R.id.tv_choose_car).performClick();
        // The click has to start the picker for a result. The recorded request is kept in
        // asked[0], so the test can later deliver the picker's result against that same request.
        asked[0] = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CarAppraiseModelSortActivity.class.getName(), asked[0].intent.getComponent().getClassName());
        // Building the picker from the recorded intent carries the form's extras along, which is
        // how serialId 5 reaches the year-list request.
        return Robolectric.buildActivity(CarAppraiseModelSortActivity.class, asked[0].intent).setup().get();
    }

    @Test
    public void theReviewFormsCarPickerShowsTheSerialsYearsAndHandsTheChosenCarBack() throws Exception {
        answer("/get_car_year_list", YEARS);
        CarPublishAppraiseNewActivity form = reviewForm();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        CarAppraiseModelSortActivity picker = carPicker(form, asked);
        View root = picker.getWindow().getDecorView();
        await(root, "2020款 1.5L 舒适版");
        assertShows(root, "2020款", "2019款", "2019款 1.4T 豪华版", "12.99万");
        assertEquals("5", awaitRequest("/get_car_year_list", 1).getRequestUrl().queryParameter("serialId"));

        tapRow(root, "2019款 1.4T 豪华版");
        assertTrue(picker.isFinishing());
        // carId 11 belongs to the 2019 row, so the result carries the id of the tapped row rather
        // than the first row's id.
        assertEquals(11, shadowOf(picker).getResultIntent().getIntExtra(CarAppraiseModelSortActivity.carIdKey, 0));
        // Robolectric does not pass results between activities on its own. receiveResult hands the
        // picker's code and intent to the form as the answer to its request.
        shadowOf(form).receiveResult(asked[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("朗逸 2019款 1.4T 豪华版", ((TextView) form.findViewById(R.id.carmodel_tv_carname)).getText().toString());
    }

    @Test
    public void aCarListThatFailsLoadsAgainAndAllCarsCanBePicked() throws Exception {
        // An empty body makes the first load fail, so the picker shows "网络异常" together with a
        // "重新加载" action.
        answer("/get_car_year_list", "");
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        CarAppraiseModelSortActivity picker = carPicker(reviewForm(), asked);
        View root = picker.getWindow().getDecorView();
        await(root, "网络异常");

        // The answer is replaced before the reload click, so the second request gets the real year
        // list.
        answer("/get_car_year_list", YEARS);
        await(root, "重新加载").performClick();
        await(root, "2020款 1.5L 舒适版");

        await(root, "全部车款").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The "全部车款" row returns RESULT_OK with carId 0 and its own text as the name. The default
        // of -1 proves that 0 was actually put in the extra.
        assertEquals(0, shadowOf(picker).getResultIntent().getIntExtra(CarAppraiseModelSortActivity.carIdKey, -1));
        assertEquals("全部车款", shadowOf(picker).getResultIntent().getStringExtra(CarAppraiseModelSortActivity.carNameKey));
    }

    @Test
    public void aReviewsPictureOpensThePicturePagesWithItsIndexAndTheDealersPrice() throws Exception {
        // The review has topic 7, serial 5, trim 10 and two picture URLs in one comma-separated
        // string. The page is expected to show the purchase date "2020-05-01" as "2020-05 提车".
        answer("/getTopicsByIds", "{\"status\":1,\"data\":{\"id\":\"7\",\"serialId\":\"5\",\"trimId\":\"10\",\"carName\":\"朗逸 2020款\","
                + "\"purchaseDate\":\"2020-05-01\",\"topicImages\":\"http://img.example/a.jpg,http://img.example/b.jpg\","
                + "\"user\":{\"uid\":3,\"showname\":\"老王\"}}}");
        answer("/get_dealer_price", "{\"status\":1,\"data\":{\"title\":\"本地最低价\",\"price\":\"9.58万\"}}");
        Activity from = Robolectric.setupActivity(Activity.class);
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/xuanche.reputationdetail?topicId=7").go(from);
        CarAppraiseDetailActivity review = started(from, CarAppraiseDetailActivity.class);
        View root = review.getWindow().getDecorView();
        await(root, "2020-05 提车");
        assertShows(root, "朗逸 2020款");
        // Loading the review also requests other picture reviews, sending the review's serial as
        // serialId and its own id as currentTopicId.
        HttpUrl others = awaitRequest("/getPicTopicBySerialId", 1).getRequestUrl();
        assertEquals("5", others.queryParameter("serialId"));
        assertEquals("7", others.queryParameter("currentTopicId"));

        List<View> pictures = new ArrayList<>();
        texts(root);
        collectById(root, R.id.interaction_evaluation_iv_pic, pictures);
        assertEquals(2, pictures.size());
        // Clicking the second picture opens the gallery. The expected "2 | 2" is that picture's
        // 1-based position over the two pictures.
        pictures.get(1).performClick();
        CarAppraiseImageDetailActivity gallery = started(review, CarAppraiseImageDetailActivity.class);
        View pages = gallery.getWindow().getDecorView();
        await(pages, "本地最低价");
        assertShows(pages, "2 | 2", "9.58万");
        // The gallery asks for the dealer price with the review's serialId 5, and with its trimId
        // 10 as carId.
        HttpUrl price = awaitRequest("/get_dealer_price", 1).getRequestUrl();
        assertEquals("5", price.queryParameter("serialId"));
        assertEquals("10", price.queryParameter("carId"));
    }

    /**
     * Walks the tree depth-first and adds each view with a matching id, the root included. Matches
     * come in pre-order, so pictures.get(1) is the second picture in layout order.
     */
    private static void collectById(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectById(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
