/*
 * Pairs each personal-center fragment's simple class name with a fixed value, and lets callers
 * translate such a name into its value through getValueByKey.
 */
package com.ralvadex.personalcenter.finals;

import com.ralvadex.personalcenter.FastPersonalTabFragment;
import com.ralvadex.personalcenter.fragemnt.ChangeMobileFragment;
import com.ralvadex.personalcenter.fragemnt.FansFragment;
import com.ralvadex.personalcenter.fragemnt.FollowFragment;
import com.ralvadex.personalcenter.fragemnt.PersonalCenterFragment;
import com.ralvadex.personalcenter.fragemnt.RobCoinFragment;

public enum PersonalCenterFragmentEvent {
    /**
     * Keys follow the fragment class names through getSimpleName, so renaming a class changes its
     * key.
     */
    FastPersonalTabFragment(FastPersonalTabFragment.class.getSimpleName(),"gerenzhongxinye"),
    PersonalCenterFragment(PersonalCenterFragment.class.getSimpleName(),"yichehaogerenye"),
    RobCoinFragment(RobCoinFragment.class.getSimpleName(),"fulizhongxinye"),
    ChangeMobileFragment(ChangeMobileFragment.class.getSimpleName(),"shoujihaohuanbang"),
    FansFragment(FansFragment.class.getSimpleName(), "fensiliebiao"),
    FollowFragment(FollowFragment.class.getSimpleName(), "guanzhuliebiao");

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue(){
        return value;
    }

    PersonalCenterFragmentEvent(String key,String value){
        this.key = key;
        this.value = value;
    }

    /**
     * Scans the constants in declaration order, compares ignoring case and stops at the first
     * match. For example, "fansfragment" yields FansFragment's value. With no match it returns the
     * empty string, and a null key throws NullPointerException.
     */
    public static String getValueByKey(String key){
        PersonalCenterFragmentEvent[] values = PersonalCenterFragmentEvent.values();
        String value ="";
        for (int i = 0; i < values.length; i++) {
            if(key.equalsIgnoreCase(values[i].getKey())){
                value = values[i].getValue();
                break;
            }
        }
        return value;
    }
}
