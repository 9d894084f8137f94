package com.ralvadex.carmodel.delegate;

import android.content.Context;

/**
 * The row of the test screen (CarmodelTestActivity): its state-type 9 rows of generated entries
 * are drawn as the parameter page's option rows.
 */
public class CarTestDelegate extends ParamOptionDelegate {

    public CarTestDelegate(Context context) {
        super(context);
    }
}
