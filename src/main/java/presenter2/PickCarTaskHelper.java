/*
 * Presenter for PickCarTaskFragment that adds nothing to BasePresenter beyond passing the view up.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.PickCarTaskFragment;

/**
 * 选车任务
 */

public class PickCarTaskHelper extends BasePresenter<PickCarTaskFragment>
{
    public PickCarTaskHelper(PickCarTaskFragment view)
    {
        super(view);
    }
}
