package presenter2;

import android.app.Activity;

import com.drarono.router.Router;

/**
 * Opens the interaction module's entry page, its list of questions and answers.
 */
public class InteractionLauncher {

    public static void launch(Activity activity) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openQAListActivity").addMethodParams("key_activity", activity).execute();
    }
}
