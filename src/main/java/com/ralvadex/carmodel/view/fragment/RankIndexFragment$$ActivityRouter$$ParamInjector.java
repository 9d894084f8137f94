/*
 * Copies three routing parameters from the fragment's arguments Bundle into its int fields: "type"
 * into entryType, "from" into fromSource, and the price-range key into priceRange. Each value may
 * be a String parsed as a decimal or an Integer. Each field is read in its own try block, so one
 * bad value does not stop the others.
 */
package com.ralvadex.carmodel.view.fragment;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class RankIndexFragment$$ActivityRouter$$ParamInjector implements ParamInjector{
    @Override
    public void inject(Object object){
        RankIndexFragment paramObject = (RankIndexFragment)object;
        Bundle extras = paramObject.getArguments();
        try {
            // For example, "3" becomes 3. An absent key or a null Bundle throws inside the try and
            // is only printed, so the field keeps its current value (priceRange keeps -1).
            Object obj = extras.get("type");
            if (obj instanceof String) {
                paramObject.entryType = Integer.parseInt((String)obj);
            } else {
                paramObject.entryType = ((Integer)obj).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object obj = extras.get("from");
            if (obj instanceof String) {
                paramObject.fromSource = Integer.parseInt((String)obj);
            } else {
                paramObject.fromSource = ((Integer)obj).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object obj = extras.get("S_KEY_SELECT_PRICE_RANGE");
            if (obj instanceof String) {
                paramObject.priceRange = Integer.parseInt((String)obj);
            } else {
                paramObject.priceRange = ((Integer)obj).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
