/*
 * Runs work in the AsyncTask style on whatever thread executes it: run calls doInBackground with
 * the constructor's params, then posts onPostExecute with the result to the main thread through
 * MainThreadPoster. publishProgress likewise posts onProgressUpdate to the main thread. Nothing
 * here starts the task, so it must be handed to a thread or executor, and subclasses must
 * implement doInBackground.
 */
package presenter2;

import android.os.Process;

/**
 * 后台任务，
 */

public abstract class BackgroundTask<Params, Progress, Result> implements Runnable
{
    private Params[] params;
    private String taskName;

    public BackgroundTask(String taskName, Params... params)
    {
        this.taskName = taskName;
        this.params = params;
    }

    @Override
    public void run()
    {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        final Result result = doInBackground(params);
        MainThreadPoster.post(new CancellableTask<String>(taskName + "run()") {
            @Override
            public void execute(String scopeStr)
            {
                onPostExecute(result);
            }
        });
    }

    public void publishProgress(final Progress... values)
    {
        MainThreadPoster.post(new CancellableTask<Void>(taskName + "publishProgress(Progress... value)") {
            @Override
            public void execute(Void scopeParams)
            {
                onProgressUpdate(values);
            }
        });
    }

    abstract Result doInBackground(final Params... params);

    protected void onPostExecute(final Result result)
    {
    }

    protected void onProgressUpdate(final Progress... values)
    {
    }
}
