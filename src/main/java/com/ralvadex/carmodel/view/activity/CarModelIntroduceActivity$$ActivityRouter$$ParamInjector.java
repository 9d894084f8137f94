/*
 * Copies the extras of the launching intent into the public fields of CarModelIntroduceActivity,
 * one key at a time. inject casts its target to the activity and reads the extras bundle once. It
 * then assigns each field from its key inside a separate try block, so a missing bundle, a wrong
 * type or a failed parse only prints a stack trace before moving on to the next key. String, list
 * and bean fields take the stored value by cast; type alone accepts either an Integer or a numeric
 * String.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.drarono.router.ParamInjector;

import java.util.List;

public class CarModelIntroduceActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        // This cast sits outside every try block, so a target of any other type throws
        // ClassCastException to the caller.
        CarModelIntroduceActivity activity = (CarModelIntroduceActivity) target;
        String baseKey;
        // getExtras() returns null when the intent carries no extras; each bundle.get below then
        // throws NullPointerException inside its own try, so no field is assigned and the declared
        // defaults stay.
        Bundle bundle = activity.getIntent().getExtras();
        try {
            // An absent key makes bundle.get return null, and that null is still assigned, so the
            // field's "" initializer becomes null.
            baseKey = "id";
            //noinspection unchecked
            activity.serialId = (String) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "serialName";
            //noinspection unchecked
            activity.serialName = (String) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "cityId";
            //noinspection unchecked
            activity.cityId = (String) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "tab";
            //noinspection unchecked
            activity.tab = (String) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "type";
            // Accepts either "3", which parseInt turns into 3, or a boxed Integer. A null value
            // fails unboxing and a non-numeric string fails parseInt; both are caught and leave
            // type unchanged.
            Object obj = bundle.get(baseKey);
            //noinspection unchecked
            if(obj instanceof String)
                activity.type = Integer.parseInt((String)obj);
            else
                activity.type = (Integer) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "key_pfrom_rgn";
            //noinspection unchecked
            activity.pfromRgn = (String) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "chooseTag";
            //noinspection unchecked
            activity.chooseTag = (String) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "localPriceRange";
            //noinspection unchecked
            activity.localPriceRange = (String) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "carOwnerPrice";
            //noinspection unchecked
            activity.carOwnerPrice = (String) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The extra key, summaryModelTagsDynamic, differs from the field name, and the raw
            // List cast does not check element types.
            baseKey = "summaryModelTagsDynamic";
            //noinspection unchecked
            activity.summaryModelTags = (List) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "subsidizedReferPrice";
            //noinspection unchecked
            activity.subsidizedReferPrice = (String) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "dealerCount";
            //noinspection unchecked
            activity.dealerCount = (String) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            baseKey = "tableBean";
            //noinspection unchecked
            activity.tableBean = (CarModelIntroduceHeadBean.TableBean) bundle.get(baseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
