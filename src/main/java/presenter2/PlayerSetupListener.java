package presenter2;

public interface PlayerSetupListener {
	/**
	 * Hands a playlist controller, view callbacks and a player control over in one call.
	 */
	void onSetup(PlaylistController plController, PlayerViewCallbacks callbacks, PlayerControl3 control);
}
