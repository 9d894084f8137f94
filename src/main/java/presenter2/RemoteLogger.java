package presenter2;

import java.util.ArrayDeque;

/**
 * Keeps the latest log lines of the SDK in memory, at most MAX_LINES of them, each with its level
 * (android.util.Log's VERBOSE to ERROR).
 */
public class RemoteLogger {
    private static final int MAX_LINES = 500;
    private static final RemoteLogger INSTANCE = new RemoteLogger();
    private final ArrayDeque<String> lines = new ArrayDeque<>();

    public static RemoteLogger getInstance() {
        return INSTANCE;
    }

    public synchronized void log(int level, String line) {
        if (lines.size() >= MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(level + " " + line);
    }
}
