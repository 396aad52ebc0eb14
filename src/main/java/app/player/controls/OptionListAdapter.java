/*
 * Binds one row per GroupList entry and styles each row from ChannelMenuPopup's static focusArea
 * and groupIndex. When focusArea is 1, the groupIndex row gets the drawable background and all
 * text shares one colour. Otherwise every background is transparent and groupIndex is marked by
 * its text colour. A click reports the bound position to the optional listener.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import b.l.c.s$e;
import b.l.c.s$z;

import com.yunying.zb.R;

/**
 * Adapter for the group column; one row per CategoryItem of items, labelled with its title.
 */
public class OptionListAdapter extends s$e<OptionViewHolder> {
    public GroupList items;
    public Context context;

    public OptionItemSelectListener listener;

    public OptionListAdapter(Context context, GroupList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int a() {
        // The count is read from items on each call.
        return this.items.size();
    }

    @Override
    public s$z a(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout002b, parent, false));
    }

    @Override
    public void a(s$z viewHolder, int position) {
        OptionViewHolder holder = (OptionViewHolder)viewHolder;
        holder.textView.setText(this.items.get(position).title);
        if (ChannelMenuPopup.focusArea == 1) {
            holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
            if (ChannelMenuPopup.groupIndex == position) {
                holder.a_3.setBackground(ContextCompat.getDrawable(this.context, com.px.R.id.search_src_text));
            } else {
                holder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            holder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            if (ChannelMenuPopup.groupIndex == position) {
                holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
            }
        }

        // The position is captured at bind time, and with no listener set the click does nothing.
        holder.a_3.setOnClickListener((view) -> {
            if (this.listener != null) {
                this.listener.onOptionItemSelect(position);
            }

        });
    }
}
