/*
 * Maps an integer detail-view type to a view class and creates it through its public constructor
 * that takes a Context. It returns a java.lang.reflect.Proxy that forwards every call to that
 * instance. The caller only ever holds the proxy, typed as one of the interfaces the view class
 * declares itself, and never the view object. Type codes missing from getViewClass, such as 6 and
 * 16, produce the default item view instead of failing.
 */
package com.ralvadex.news.newstruct;

import android.content.Context;

import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.newsdetial.CommentEmptyView;
import com.ralvadex.news.widget.newsdetial.DetailCommentDividerView;
import com.ralvadex.news.widget.newsdetial.DetailCommentTitleView;
import com.ralvadex.news.widget.newsdetial.DetailEmptyView;
import com.ralvadex.news.widget.newsdetial.DetailInquiryView;
import com.ralvadex.news.widget.newsdetial.DetailTopicView;
import com.ralvadex.news.widget.newsdetial.DetialChatView;
import com.ralvadex.news.widget.newsdetial.DetialImageAdView;
import com.ralvadex.news.widget.newsdetial.DetialInstructView;
import com.ralvadex.news.widget.newsdetial.DetialmageTextAdView;
import com.ralvadex.news.widget.newsdetial.DynamicDetailHeadView;
import com.ralvadex.news.widget.newsdetial.EvaluationView;
import com.ralvadex.news.widget.newsdetial.HisVideoItemView;
import com.ralvadex.news.widget.newsdetial.ItemDetialViewDefault;
import com.ralvadex.news.widget.newsdetial.LFrame;
import com.ralvadex.news.widget.newsdetial.NewsCommentView;
import com.ralvadex.news.widget.newsdetial.NewsDetailProgram;
import com.ralvadex.news.widget.newsdetial.OtherPointVideoView;
import com.ralvadex.news.widget.newsdetial.PraiseAndShareView;
import com.ralvadex.news.widget.newsdetial.ProgramItemView;
import com.ralvadex.news.widget.newsdetial.ReleantNewsFoldView;
import com.ralvadex.news.widget.newsdetial.RelevanRecommCarView;
import com.ralvadex.news.widget.newsdetial.RelevantCarFoldView;
import com.ralvadex.news.widget.newsdetial.RelevantCarView;
import com.ralvadex.news.widget.newsdetial.RelevantMoreCarView;
import com.ralvadex.news.widget.newsdetial.RelevantRecommView;
import com.ralvadex.news.widget.newsdetial.RelevantRecommendBar;
import com.ralvadex.news.widget.newsdetial.RelevantRecommendView;
import com.ralvadex.news.widget.newsdetial.VendorInfoView;
import com.ralvadex.news.widget.newsdetial.VideoDetialMessageView;
import com.ralvadex.news.widget.video.CollapseArticleView;
import com.ralvadex.news.widget.video.VideoDetailTitleView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 用于构造详情页面子视图的工厂类
 */
public class DetailViewFactory {

    /**
     * Throws when the chosen class has no public (Context) constructor or when that constructor
     * throws. The cast to T is unchecked, so a T the proxy does not implement shows up as a
     * ClassCastException where the result is used.
     */
    public static <T extends INewsDetailView> T createDetailView(int type, final Context context) throws Exception {
        final Class clazz = getViewClass(type);
        final Object target = clazz.getConstructor(Context.class).newInstance(context);
        // getInterfaces returns only the interfaces declared directly on clazz, not those
        // inherited from superclasses, so the proxy implements exactly that set. If clazz declares
        // none, the proxy implements no interface and any cast to T fails.
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), clazz.getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Every call, including equals, hashCode and toString, runs on the real view. An
                // exception thrown by the view arrives wrapped in InvocationTargetException. For
                // interface methods that don't declare that exception, it is further wrapped in
                // UndeclaredThrowableException.
                return method.invoke(target, args);
            }
        });
    }

    /**
     * Plain lookup table from type code to class; codes 1000 and 1001 sit apart from the 1 to 31
     * range.
     */
    private static Class getViewClass(int type) {
        switch (type) {
            case 1:
                return LFrame.class;
            case 2:
                return PraiseAndShareView.class;
            case 3:
                return RelevantCarView.class;
            case 4:
                return RelevantRecommendView.class;
            case 5:
                return NewsCommentView.class;
            case 7:
                return VideoDetailTitleView.class;
            case 8:
                return OtherPointVideoView.class;
            case 9:
                return CollapseArticleView.class;
            case 10:
                return CommentEmptyView.class;
            case 11:
                return DynamicDetailHeadView.class;
            case 12:
                return RelevantCarFoldView.class;
            case 13:
                return DetailCommentTitleView.class;
            case 14:
                return DetailCommentDividerView.class;
            case 15:
                return RelevantRecommView.class;
            case 17:
                return HisVideoItemView.class;
            case 18:
                return ReleantNewsFoldView.class;
            case 19:
                return RelevantRecommendBar.class;
            case 20:
                return DetialChatView.class;
            case 21:
                return VideoDetialMessageView.class;
            case 22:
                return NewsDetailProgram.class;
            case 23:
                return ProgramItemView.class;
            case 24:
                return VendorInfoView.class;
            case 25:
                return RelevantMoreCarView.class;
            case 26:
                return DetailInquiryView.class;
            case 27:
                return RelevanRecommCarView.class;
            case 28:
                return DetailEmptyView.class;
            case 29:
                return DetialInstructView.class;
            case 30:
                return DetailTopicView.class;
            case 31:
                return EvaluationView.class;
            case 1000:
                return DetialImageAdView.class;
            case 1001:
                return DetialmageTextAdView.class;
        }
        // Reached by any unmatched code, including negative ones, so getViewClass never returns
        // null.
        return ItemDetialViewDefault.class;
    }


}
