/*
 * Event types are told apart only by their class. All but StateChangedEvent carry no data, and
 * that one carries a single boolean status.
 */
package com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc;

/**
 * What a MultiModalityList tells its observers about.
 */
public class ListEvents {

    public static class EmptyStateEvent extends ListEvents {
    }

    public static class RetryEvent extends ListEvents {
    }

    public static class LoadStartEvent extends ListEvents {
    }

    public static class LoadEndEvent extends ListEvents {
    }

    public static class RefreshEvent extends ListEvents {
    }

    public static class ErrorEvent extends ListEvents {
    }

    public static class LoadMoreEvent extends ListEvents {
    }

    public static class ClickEvent extends ListEvents {
    }

    public static class ScrollEvent extends ListEvents {
    }

    public static class LongClickEvent extends ListEvents {
    }

    public static class StateChangedEvent extends ListEvents {
        /**
         * Set once in the constructor and never changed.
         */
        public final boolean status;

        public StateChangedEvent(boolean status) {
            this.status = status;
        }
    }
}
