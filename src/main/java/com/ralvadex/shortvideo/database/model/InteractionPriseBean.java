/*
 * Serializable holder for up and down counts and whether each vote was cast.
 */
package com.ralvadex.shortvideo.database.model;

import java.io.Serializable;

public class InteractionPriseBean  implements Serializable {
    public int ups;
    public int downs;

    public boolean voteUp;

    public boolean voteDown;
}
