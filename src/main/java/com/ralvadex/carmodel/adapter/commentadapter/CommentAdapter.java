/*
 * Base multi-type adapter for comment screens. Its constructor registers four bean classes with
 * matching binders: the comment title, the common title text, the comment detail and the empty
 * placeholder. Subclasses call this constructor first and then register their own extra bean
 * classes on the same adapter. The title, detail and empty binders receive the click listener,
 * while the common title binder receives only the context.
 */
package com.ralvadex.carmodel.adapter.commentadapter;

import android.content.Context;

import com.ralvadex.carmodel.adapter.multi_type_adapter.CommentDetailAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleAdapter2;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarAppraiseCommentTitleAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommentEmptyAdapter;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleTextBean;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

public class CommentAdapter  extends MultiTypeAdapter {
    public CommentAdapter(Context context, OnItemClickListener onItemClickListener) {
        register(MultiTypeCarAppraiseCommentTitleBean.class, new CarAppraiseCommentTitleAdapter(context, onItemClickListener));
        register(MultiTypeCommonTitleTextBean.class, new CommonTitleAdapter2(context));
        register(MultiTypeCarAppraiseCommentDetailBean.class, new CommentDetailAdapter(context, onItemClickListener));
        register(MultiTypeCarModelCommentEmptyBean.class, new CommentEmptyAdapter(context, onItemClickListener));
    }
}
