/*
 * Binds car model group models to rows that show a round logo, a name and a member count. Taps and
 * long presses go to one OnItemClickListener with the row's current adapter position. The list is
 * kept by reference, not copied, so changes to it appear after a notify call. getPositionForLetter
 * scans that same list to find where an index letter starts.
 */
package com.ralvadex.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.model.CarModelGroupModel;

import presenter2.OnItemClickListener;

import java.util.List;

/**
 * The car model group chats, ordered by their initials: logo, name and members (the member count
 * is left out when picking a group to share to).
 */
public class CarModelGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<CarModelGroupModel> data;
    private boolean shareMode;
    private OnItemClickListener onItemClickListener;

    public CarModelGroupAdapter(Context context, List<CarModelGroupModel> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep showing their count
     * until they are bound again.
     */
    public void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
    }

    public List<CarModelGroupModel> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The first group whose initial is the letter, -1 when none.
     */
    public int getPositionForLetter(char letter) {
        // A linear scan that compares the first character of each initial without regard to case.
        // For example, with initials A, B, B the letter 'b' returns 1. Null and empty initials are
        // skipped.
        for (int i = 0; i < data.size(); i++) {
            String initial = data.get(i).initial;
            if (initial != null && initial.length() > 0 && Character.toUpperCase(initial.charAt(0)) == Character.toUpperCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.msg_model_chat_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CarModelGroupModel group = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.msg_cg_name_tv)).setText(group.groupName);
        TextView count = holder.itemView.findViewById(R.id.msg_cg_count_tv);
        count.setVisibility(shareMode ? View.GONE : View.VISIBLE);
        // Shown as userCount/totalCount; for example, 12 and 500 give 12/500.
        count.setText(group.userCount + "/" + group.totalCount);
        ImageLoaderFacade.load(group.groupLogo).asCircle(true).into((ImageView) holder.itemView.findViewById(R.id.msg_cg_icon_iv));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, not when the row was bound, so
                    // inserts or removals made since binding don't point to the wrong row. It can
                    // be NO_POSITION (-1) while the list is changing.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemClickListener != null && onItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
