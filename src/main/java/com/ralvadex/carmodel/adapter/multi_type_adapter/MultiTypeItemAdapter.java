/*
 * Adds no members to MultiTypeAdapter and makes no registrations of its own.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

public class MultiTypeItemAdapter extends MultiTypeAdapter {

}
