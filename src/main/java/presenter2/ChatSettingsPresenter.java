/*
 * Declares a presenter with no members of its own; everything it has comes from DisposableGroup.
 */
package presenter2;

public class ChatSettingsPresenter extends DisposableGroup {
}
