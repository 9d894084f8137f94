/*
 * Provides marker classes for list-store changes: observers tell events apart by their subclass.
 * Only LoadingChanged carries data.
 */
package com.ralvadex.clues.widget.multimodalitylist.inc;

/**
 * The change that a MultiModalityListStore tells its observers about.
 */
public class ActionType {

    public static class HeaderChanged extends ActionType {
    }

    public static class HeaderRemoved extends ActionType {
    }

    public static class DataChanged extends ActionType {
    }

    public static class DataAdded extends ActionType {
    }

    public static class DataRemoved extends ActionType {
    }

    public static class FooterChanged extends ActionType {
    }

    public static class FooterRemoved extends ActionType {
    }

    public static class ExtraChanged extends ActionType {
    }

    public static class ExtraAdded extends ActionType {
    }

    public static class StateChanged extends ActionType {
    }

    public static class LoadingChanged extends ActionType {
        /**
         * Tells whether the loading change concerns the footer.
         */
        public final boolean isFooter;

        public LoadingChanged(boolean isFooter) {
            this.isFooter = isFooter;
        }
    }
}
