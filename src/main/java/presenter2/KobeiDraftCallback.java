/*
 * Hooks to load a kobei draft, save one as a KobeiDraftbean, and clear it.
 */
package presenter2;

import com.ralvadex.interaction_evaluation.bean.KobeiDraftbean;

public interface KobeiDraftCallback {
    void loadDraft();

    void saveDraft(KobeiDraftbean bean);

    void clearDraft();
}
