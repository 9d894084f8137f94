/*
 * Keeps one PageTimer per page name in a single shared instance and sends a cost-time event when a
 * page finishes drawing. startPage creates or restarts a timer, and PageCollectionLayout calls
 * finishPage on every draw. finishPage stops a running timer and reports it. removePage drops an
 * entry.
 */
package com.ralvadex.libcommon.collection;

import android.view.View;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.LogUtils;

import java.util.HashMap;

public class PageCollection
{

    /**
     * Keyed by page name, which the fragment sets to its class name; an entry stays until it is
     * reported or removed.
     */
    private HashMap<String, PageTimer> pageTimers  = new HashMap<>();

    private PageCollection()
    {

    }

    /**
     * The holder class delays creating the instance until getInstance is first called, and the JVM
     * initializes it only once.
     */
    private static class SingletonHolder
    {
        private static final PageCollection instance = new PageCollection();

    }

    public static final PageCollection getInstance()
    {
        return SingletonHolder.instance;
    }

    public void finishPage(String pageName)
    {
        PageTimer pageTimer = pageTimers.get(pageName);
        if (pageTimer != null)
        {
            // finishPage runs on every draw, but only the first draw after a start finds the timer
            // running, so each start is reported at most once.
            if (pageTimer.isRunning())
            {
                pageTimer.stop();
                reportPageTime(pageName);

            }
        }
        else
        {
            LogUtils.e("AutoSpeed", "pageCollection == null ,className=" + pageName);
        }
    }

    public View wrapView(String pageName, View view)
    {
        return PageCollectionLayout.wrap(pageName, view);
    }

    public void resumePage(String pageName)
    {
        PageTimer pageTimer = pageTimers.get(pageName);
        if (pageTimer == null)
        {
            LogUtils.e("AutoSpeed", "pageCollection == null ,className=" + pageName);
        }
        else
        {
            pageTimer.resume();

        }
    }

    public void startPage(String pageName)
    {
        PageTimer pageTimer = pageTimers.get(pageName);
        if (pageTimer == null)
        {
            pageTimer = new PageTimer();
            pageTimer.start();
            pageTimers.put(pageName, pageTimer);
        }
        else
        {
            pageTimer.start();
        }
    }


    private void reportPageTime(String pageName)
    {
        PageTimer pageTimer = pageTimers.get(pageName);
        Long duration = pageTimer.getDuration();
        // Only durations from 1 to 31 are sent: a duration of 12 is reported and its timer
        // removed, while 0 or 40 is only logged and the stopped timer stays in the map.
        if ((pageTimer == null) || (duration <= 0 || duration >= 32))
        {
            LogUtils.e("AutoSpeed", "pageCollection == null ,className=" + pageName);
        }
        else
        {
            HashMap<String,Object> map = new HashMap<>(8);
            map.put("ltype", "ltype");
            map.put("ui_itime", duration);
            map.put("ttype", 6);
            map.put("clazz_name", pageName);
            Eventor.sendEventNow(Eventor.Type.COSTTIME, map);
            removePage(pageName);
        }
    }

    public void removePage(String pageName)
    {
        pageTimers.remove(pageName);
    }
}
