package com.ralvadex.carmodel.adapter;

import java.util.List;

/**
 * Text tags drawn in one colour (the favourable-condition tags under another name).
 */
public class ColorTextTagAdapter extends FavourableTagAdapter {

    public ColorTextTagAdapter(List<String> datas, int textColor) {
        super(datas, textColor);
    }
}
