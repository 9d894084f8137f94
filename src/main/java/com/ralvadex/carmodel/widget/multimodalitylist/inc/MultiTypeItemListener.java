package com.ralvadex.carmodel.widget.multimodalitylist.inc;

/**
 * The OnItemClickListener that MultiRecycleAdapter.setOnItemListener takes.
 */
public interface MultiTypeItemListener extends OnItemClickListener {
}
