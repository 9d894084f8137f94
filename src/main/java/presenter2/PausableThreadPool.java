/*
 * Thread pool that can hold back tasks and list those running. Each worker records its task in
 * executingTasks, then in beforeExecute waits on the unpaused condition while paused is set;
 * resume clears the flag and wakes every waiter. Pausing holds only tasks not yet past
 * beforeExecute, never ones already running, and afterExecute removes the record.
 */
package presenter2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 线程池
 */

public class PausableThreadPool extends ThreadPoolExecutor
{

    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition unpaused = pauseLock.newCondition();
    private ArrayList<Runnable> executingTasks = null;
    private AtomicBoolean paused = new AtomicBoolean();
    private Object listLock;

    public PausableThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> workQueue)
    {

        super(corePoolSize, maxPoolSize, keepAliveTime, timeUnit, workQueue);
        executingTasks = new ArrayList<>();
        listLock = new Object();
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r)
    {
        super.beforeExecute(t, r);
        synchronized (listLock)
        {
            // Added before the pause wait, so tasks held by a pause also show in dumpTasks.
            executingTasks.add(r);
        }
        pauseLock.lock();
        try
        {
            while (paused.get())
            {
                // 在这里满足条件之前一直阻塞
                unpaused.await();
            }
        } catch (InterruptedException ie)
        {
            // Restores the interrupt status that await cleared so the worker and task can see it;
            // the task then runs despite the pause.
            t.interrupt();
            ie.printStackTrace();
        } finally
        {
            pauseLock.unlock();
        }
    }

    public void pause()
    {
        if (paused.get())
        {// 防止多次加锁
            return;
        }
        pauseLock.lock();
        try
        {
            paused.set(true);
        } finally
        {
            pauseLock.unlock();
        }
    }

    public void resume()
    {
        if (!paused.get())
        {// 防止在未加锁的情况下释放
            return;
        }
        pauseLock.lock();
        try
        {
            paused.set(false);
            // Wakes every worker blocked in beforeExecute, not just one.
            unpaused.signalAll();
        } finally
        {
            pauseLock.unlock();
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t)
    {
        super.afterExecute(r, t);
        synchronized (listLock)
        {
            // remove drops one equal entry, so a Runnable running on two workers is listed twice
            // until each ends.
            executingTasks.remove(r);
        }
    }

    public void dumpTasks()
    {
        StringBuffer sBuffer = new StringBuffer();
        synchronized (listLock)
        {
            Iterator<Runnable> iter = executingTasks.iterator();
            while (iter.hasNext())
            {
                Runnable runnable = iter.next();
                if (runnable != null)
                {
                    sBuffer.append(runnable.toString()).append(", ");
                }
            }
        }
        // Prints a comma-separated list of each running task's toString, so CancellableTask
        // entries show their names.
        System.out.println(sBuffer.toString());
    }
}
