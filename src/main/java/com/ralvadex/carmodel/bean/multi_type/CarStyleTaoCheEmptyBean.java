/*
 * Declares no members, so an instance carries no data beyond its type.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class CarStyleTaoCheEmptyBean {
}
