/*
 * Runnable base for background work that can be called off before it runs. A subclass implements
 * execute, and a caller supplies its argument with setInput and hands the task to a thread. run
 * then either executes it, setting started and then finished, or calls the onCancel hook if
 * setCancelled(true) came first. Cancelling after run has begun does not interrupt execute.
 */
package presenter2;

/**
 * 封装一个基本的线程执行对象
 */
public abstract class CancellableTask2<T> implements Runnable {
    /**
     * 该任务是否被取消
     */
    private boolean cancelled = false;

    /**
     * 是否正常结束
     */
    private boolean finished = false;

    /**
     * 是否开始执行
     */
    private boolean started = false;

    /**
     * 任务名称
     */
    protected String name;

    /**
     * 任务的输入参数
     */
    protected T input;

    public CancellableTask2(String name) {
        this.name = name;
    }

    public abstract void execute(T input);

    @Override
    public void run() {
        if (!cancelled) {
            this.started = true;
            execute(input);
            // Stays false if execute throws.
            this.finished = true;
        } else {
            onCancel();
        }
    }

    /**
     * 用于释放该cancelled的task持有的资源
     */
    protected void onCancel() {
    }

    /**
     * check if the task is cancelled
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isStarted() {
        return started;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * A null name reads as an empty string, which toString also returns.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public CancellableTask2 setInput(T input) {
        this.input = input;
        return this;
    }

    @Override
    public String toString() {
        return getName();
    }
}
