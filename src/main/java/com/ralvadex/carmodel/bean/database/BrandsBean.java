/*
 * Binds the generic Brand type to SerialListBean as its element type, adding no members.
 */
package com.ralvadex.carmodel.bean.database;

import com.drarono.cardaoadapter.bean.Brand;

public class BrandsBean extends Brand<SerialListBean> {
}
