/*
 * Copies five string extras from the launching intent into the activity's route-annotated fields.
 * Each key is read in its own try block, so a missing bundle or a value that is not a String is
 * printed and skipped without stopping the later fields.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarImageVideoVrActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

	@Override
	public void inject(Object targetObject) {
		CarImageVideoVrActivity activity = (CarImageVideoVrActivity) targetObject;
		Bundle bundle = activity.getIntent().getExtras();
		// A key that is absent gives null, which overwrites any default the activity's constructor
		// set.
		try{
				activity.carName = (String) bundle.get("carName");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try{
				activity.styleId = (String) bundle.get("styleId");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try{
				activity.modelId = (String) bundle.get("ModelId");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try{
				activity.groupId = (String) bundle.get("groupId");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try{
				activity.tabType = (String) bundle.get("tabType");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
