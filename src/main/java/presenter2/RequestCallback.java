package presenter2;

/**
 * Host side of the compare page: CompareResultActivity implements it so its fragment can ask for
 * the activity's empty state and a title refresh.
 */
public interface RequestCallback {
    /**
     * True shows the activity's empty state, whose button adds cars; false hides it again.
     */
    void showEmpty(boolean empty);

    /**
     * Asks the host to rebuild its title; count is the number of compared cars.
     */
    void updateTitle(int count);
}
