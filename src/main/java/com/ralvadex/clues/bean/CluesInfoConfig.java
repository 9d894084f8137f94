package com.ralvadex.clues.bean;

/**
 * Clue settings of the exit ask-price dialog (read by carmodel's CarStyleDetailActivity): whether
 * it is on (isshow 1), how many times it may show (configCount, negative: no limit) and whether a
 * clue was already saved for the user.
 */
public class CluesInfoConfig {
    private int isshow;
    private int configCount;
    private boolean saveYiPaiclue;

    public int getIsshow() {
        return isshow;
    }

    public int getConfigCount() {
        return configCount;
    }

    public boolean isSaveYiPaiclue() {
        return saveYiPaiclue;
    }
}
