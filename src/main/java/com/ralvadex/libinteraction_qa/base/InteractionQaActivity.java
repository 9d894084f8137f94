/*
 * Activity that adds nothing to its base class: onCreate only passes the saved state to the
 * superclass.
 */
package com.ralvadex.libinteraction_qa.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.BPBaseActivity;

public class InteractionQaActivity extends BPBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
