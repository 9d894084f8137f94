/*
 * Wraps work for a Handler or executor so it can be skipped: run checks the cancelled flag once,
 * then either calls execute with the data set through withData, which is null otherwise, or calls
 * onCancel.
 */
package presenter2;

/**
 * 可取消的任务
 */

public abstract class CancellableTask<T> implements Runnable
{

    private boolean cancelled = false;

    private boolean done = false;

    private boolean started = false;

    protected String name;

    protected T data;

    public CancellableTask(String name)
    {
        this.name = name;
    }

    @Override
    public void run()
    {
        // Cancelling after this check does not stop a running execute; started and done only
        // record progress.
        if (!cancelled)
        {
            started = true;
            execute(data);
            done = true;
        } else
        {
            onCancel();
        }
    }

    public abstract void execute(T scopeVar);

    public boolean isCancelled()
    {
        return cancelled;
    }

    public boolean isDone()
    {
        return done;
    }

    public boolean isStarted()
    {
        return started;
    }

    public void setCancelled(boolean deCancelled)
    {
        this.cancelled = deCancelled;
    }

    public String getName()
    {
        return name == null ? "" : name;
    }

    public CancellableTask withData(T data)
    {
        this.data = data;
        return this;
    }

    @Override
    public String toString()
    {
        return getName();
    }

    protected void onCancel()
    {
    }
}
