/*
 * Checks two rules of the clues module without opening any page. The first is that the CommonUtils
 * form checks refuse input one rule at a time and say which rule failed in a toast that
 * Robolectric's toast shadow can read. The second is that PriceAskNavigator chooses the activity
 * for an ask-price intent from its static useDialogMode flag and dealerTypeMap. Both of these are
 * static state that tearDown restores.
 */
package com.ralvadex.clues;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.activity.PriceAskDialogActivity;
import com.ralvadex.clues.view.activity.PriceAskDraroNoHuiDialogActivity;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the clue forms accept (checked in order, the first failure told by a toast), and which
 * ask-price page the navigator opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CluesRulesTest {

    @Before
    public void setUp() {
        // Gives AppContextHolder the Robolectric application before each test, so code that
        // reaches a context through it finds one.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // useDialogMode and dealerTypeMap are static and outlive a test, so they are put back to
        // dialog mode and an empty map for the next test.
        PriceAskNavigator.useDialogMode = true;
        PriceAskNavigator.dealerTypeMap.clear();
    }

    /**
     * Only the latest toast can be read, so each refusal must be checked right after its call,
     * before another call can replace the toast.
     */
    private static void rejected(boolean accepted, String toast) {
        assertFalse(accepted);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formsCheckNamePhoneDealersAndAgreementInOrder() {
        // The empty name fails even though the phone "12" is also bad and the agreement is
        // unticked, which shows that the name is checked first. Each later case fills the earlier
        // fields, so the rule after them is the one that trips.
        rejected(CommonUtils.validateSubmitForm("", "12", "", false), "请输入姓名");
        rejected(CommonUtils.validateSubmitForm("张三", "", "", false), "请输入手机号");
        // A ten-digit number starting with 2 passes the "is it empty" check but is refused as
        // badly formed.
        rejected(CommonUtils.validateSubmitForm("张三", "2380013800", "301", true), "请输入正确的手机号");
        // With the agreement ticked and an empty dealer list, the dealer rule is the one that
        // fails.
        rejected(CommonUtils.validateSubmitForm("张三", "13800138000", "", true), "最少选择1家经销商");
        rejected(CommonUtils.validateSubmitForm("张三", "13800138000", "301", false), "请勾选隐私协议");
        // Dealer ids may be comma-separated: "301,302" is accepted like a single "301".
        assertTrue(CommonUtils.validateSubmitForm("张三", "13800138000", "301,302", true));

        // In validateFormWithCode the third argument is the SMS code instead of the dealer list.
        // An empty code is refused with its own message.
        rejected(CommonUtils.validateFormWithCode("张三", "13800138000", "", true), "请输入手机验证码");
        assertTrue(CommonUtils.validateFormWithCode("张三", "13800138000", "1234", true));
        // An 11-character phone that holds a letter is refused as badly formed, not as missing.
        rejected(CommonUtils.validateNameAndPhone("张三", "1380013800a", true), "请输入正确的手机号");
    }

    @Test
    public void askPriceOpensTheDialogTheSpecialDialogOrTheFullPage() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The first argument of buildPriceAskIntent is the key looked up in dealerTypeMap. Type
        // "3" sends it to the special dialog, and an empty type falls back to the ordinary dialog.
        PriceAskNavigator.dealerTypeMap.put("7", "3");
        PriceAskNavigator.dealerTypeMap.put("8", "");
        Intent special = PriceAskNavigator.buildPriceAskIntent(host, "7", "70", "", "", "");
        assertEquals(PriceAskDraroNoHuiDialogActivity.class.getName(), special.getComponent().getClassName());
        // The type found in the map travels to the dialog as the "crdId" extra.
        assertEquals("3", special.getStringExtra("crdId"));
        assertEquals(PriceAskDialogActivity.class.getName(),
                PriceAskNavigator.buildPriceAskIntent(host, "8", "80", "", "", "").getComponent().getClassName());
        // With dialog mode off, even the key mapped to "3" opens the full page, so the flag is
        // checked before the map.
        PriceAskNavigator.useDialogMode = false;
        assertEquals(PriceAskActivity.class.getName(),
                PriceAskNavigator.buildPriceAskIntent(host, "7", "70", "", "", "").getComponent().getClassName());
    }
}
