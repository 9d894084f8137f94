/*
 * Copies the launch extras "isMore", "title" and "params" into the matching fields of a
 * FiltrateSelectCarActivity. Each key is read in its own try block, so a missing bundle or a badly
 * typed value only skips that one field.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class FiltrateSelectCarActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

	
	@Override
	public void inject(Object object) {
		final FiltrateSelectCarActivity target = (FiltrateSelectCarActivity)object;
		final Bundle bundle = target.getIntent().getExtras();
		try {
		// "isMore" may arrive as a String or a boxed Boolean; parseBoolean gives true only for
		// "true" in any case, so "yes" or "1" gives false.
		Object obj = (Object) bundle.get("isMore");
		if (obj instanceof String) {
                    target.isMore = Boolean.parseBoolean((String)obj);
                } else {
                    target.isMore = (boolean)obj;
                }
		}
		catch (Exception e) {
		e.printStackTrace();
		}

		
		try {
		Object obj = (Object) bundle.get("title");
                    target.title = (String)obj;
		}
		catch (Exception e) {
		e.printStackTrace();
		}

		
		try {
		Object obj = (Object) bundle.get("params");
                    target.params = (String)obj;
		}
		catch (Exception e) {
		e.printStackTrace();
		}

		
	}

}
