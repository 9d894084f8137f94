/*
 * Copies the fragment's argument bundle into its serialId, serialName, saleState, action and carId
 * fields. Each key is read in its own try block, so a missing bundle or a value of the wrong type
 * only leaves that one field at its current value and prints the stack trace.
 */
package com.ralvadex.carmodel.params;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CompleteParamsFragemnt$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object t) {
        CompleteParamsFragemnt target = (CompleteParamsFragemnt) t;
        Bundle bundle = target.getArguments();
        try {
            target.serialId = (String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.serialName = (String) bundle.get("serialName");
        } catch (Exception e) {
            e.printStackTrace();
        }



        try {

            target.saleState = (String) bundle.get("saleState");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // action may arrive as a String, which is parsed, or as an Integer. When the key is
            // absent, as with the three-argument newInstance, the null is unboxed into the int
            // field, which throws and leaves action at 0.
            Object actionObject = bundle.get("action");

            if (actionObject instanceof String) {
                target.action = Integer.parseInt((String) actionObject);
            } else {
                target.action = (Integer) actionObject;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            target.carId = (String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
