/*
 * Row holder for adapters. It inflates a layout once and tags the root view with itself, so get
 * can return the same holder for a recycled row. Child views are cached by id in a SparseArray, so
 * findViewById runs once per id, and the text helpers look up their TextView through that cache.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ItemViewHolder {
   private final SparseArray<View> views;
   private final View convertView;
   private final Context context;
   private final int layoutPosition;

   public View getConvertView() {
      return convertView;
   }

   public ItemViewHolder(Context context, int layoutResId, int layoutPosition, ViewGroup parent) {
      this.layoutPosition=layoutPosition;
      this.context = context;
      this.views = new SparseArray<View>();
      // Inflated with a null root, so the parent argument is not used and the row gets default
      // layout params.
      convertView= LayoutInflater.from(context).inflate(layoutResId,null);
      convertView.setTag(this);
   }

   public static ItemViewHolder get(Context context, int layoutResId, int layoutPosition,
                                    View convertView, ViewGroup parent) {
      if (convertView == null) {
         return new ItemViewHolder(context, layoutResId, layoutPosition, parent);
      } else {
         return (ItemViewHolder) convertView.getTag();
      }
   }


   public void setText(int viewId, CharSequence text) {
      TextView view = getView(viewId);
      view.setText(text);
   }

   public void setTextRes(int viewId,int stringId) {
      TextView view = getView(viewId);
      view.setText(context.getResources().getString(stringId));
   }

   public void setTextColor(int viewId,int colorId) {
   }

   public void setImageBitmap(int viewId,Bitmap bitmap){


   }
   /**
    * The cast is unchecked: asking for the wrong view type fails with a ClassCastException at the
    * caller's assignment.
    */
   public <T extends View> T getView(int viewId) {
      View view = views.get(viewId);
      if (view == null) {
         view = convertView.findViewById(viewId);
         views.put(viewId, view);
      }
      return (T) view;
   }

   /**
    * A recycled holder keeps the position it was created with.
    */
   public int getLayoutPosition() {
      return layoutPosition;
   }
}
