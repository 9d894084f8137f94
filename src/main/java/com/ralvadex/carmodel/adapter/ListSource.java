/*
 * Contract for an adapter that exposes its backing list and can refresh itself.
 */
package com.ralvadex.carmodel.adapter;

import java.util.List;

public interface ListSource<T> {
  public List<T> getData();
  public void notifyDataSetChanged();
}
