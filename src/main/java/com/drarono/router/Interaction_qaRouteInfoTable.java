/*
 * Registers six route entries for the libinteraction_qa activities and removes the same six keys.
 * Every entry is keyed by the string it also passes as its last build argument. Every URI is a
 * slash-separated path under draronoApp/interaction. SaveQuestionActivity and SaveAnswerActivity
 * also appear in Interaction_qaTargetInterceptors, which keys its map by class object, so their
 * route keys here and their interceptor entries there are independent of each other.
 */
package com.drarono.router;

import com.ralvadex.libinteraction_qa.activity.QaAllListActivity;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.activity.RepleyQaDetailActivity;
import com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity;
import com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity;
import com.ralvadex.libinteraction_qa.activity.TopicDetailActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class Interaction_qaRouteInfoTable implements RouteInfoTable {

    @Override
    public void handle(Map<String, RouteInfo> routeTable) {
        // The path segments after draronoApp/interaction differ for each of the six entries; a new
        // entry that reused one of these URIs would still get its own key.
        routeTable.put("\u95ee\u7b54\u5217\u8868\u9875",
                RouteInfo.build(QaAllListActivity.class,
                        "com.ralvadex.libinteraction_qa.activity.QaAllListActivity", "ralvadex.yicheapp://draronoApp/interaction/questionAnwserList", "\u95ee\u7b54\u5217\u8868\u9875"));
        // This TopicDetailActivity comes from libinteraction_qa. NewsRouteInfoTable registers a
        // same-named class from com.ralvadex.news under a different key, so the imports must stay
        // package-qualified.
        routeTable.put("\u8bdd\u9898\u5217\u8868\u9875",
                RouteInfo.build(TopicDetailActivity.class,
                        "com.ralvadex.libinteraction_qa.activity.TopicDetailActivity", "ralvadex.yicheapp://draronoApp/interaction/questionTopic", "\u8bdd\u9898\u5217\u8868\u9875"));
        routeTable.put("\u95ee\u7b54\u95ee\u9898\u8be6\u60c5",
                RouteInfo.build(QuestionDetailActivity.class,
                        "com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity", "ralvadex.yicheapp://draronoApp/interaction/questionDetail", "\u95ee\u7b54\u95ee\u9898\u8be6\u60c5"));
        // SaveQuestionActivity's interceptor is looked up by its class, not by this label key, so
        // renaming the key does not detach the interceptor.
        routeTable.put("\u95ee\u9898\u53d1\u5e03",
                RouteInfo.build(SaveQuestionActivity.class,
                        "com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity", "ralvadex.yicheapp://draronoApp/interaction/questionPublish", "\u95ee\u9898\u53d1\u5e03"));
        routeTable.put("\u56de\u7b54\u8be6\u60c5\u9875",
                RouteInfo.build(RepleyQaDetailActivity.class,
                        "com.ralvadex.libinteraction_qa.activity.RepleyQaDetailActivity", "ralvadex.yicheapp://draronoApp/interaction/answerDetail", "\u56de\u7b54\u8be6\u60c5\u9875"));
        // The same split holds for SaveAnswerActivity: the route uses this key, while the
        // interceptor table keys on the class.
        routeTable.put("\u63d0\u4ea4\u7b54\u6848",
                RouteInfo.build(SaveAnswerActivity.class,
                        "com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity", "ralvadex.yicheapp://draronoApp/interaction/answerPublish", "\u63d0\u4ea4\u7b54\u6848"));
    }

    /**
     * Lists the keys in the same order that handle adds them, so each put can be matched to its
     * remove line by line. Map.remove itself does not depend on order.
     */
    @Override
    public void remove(Map<String, RouteInfo> routeTable) {
        routeTable.remove("\u95ee\u7b54\u5217\u8868\u9875");
        routeTable.remove("\u8bdd\u9898\u5217\u8868\u9875");
        routeTable.remove("\u95ee\u7b54\u95ee\u9898\u8be6\u60c5");
        routeTable.remove("\u95ee\u9898\u53d1\u5e03");
        routeTable.remove("\u56de\u7b54\u8be6\u60c5\u9875");
        routeTable.remove("\u63d0\u4ea4\u7b54\u6848");
    }
}
