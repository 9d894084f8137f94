/*
 * Binds the generic Brand type to ThreeLevelSerialBean as its element type, with no added members.
 */
package com.ralvadex.carmodel.bean.database;

import com.drarono.cardaoadapter.bean.Brand;

public class ThreeLevelBrandBean extends Brand<ThreeLevelSerialBean> {
}
