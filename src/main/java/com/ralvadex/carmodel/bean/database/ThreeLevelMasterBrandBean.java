/*
 * Subclasses MasterBrand and declares no members of its own, so it behaves exactly as MasterBrand.
 */
package com.ralvadex.carmodel.bean.database;

import com.ralvadex.cardao.bean.MasterBrand;

public class ThreeLevelMasterBrandBean extends MasterBrand {
}
