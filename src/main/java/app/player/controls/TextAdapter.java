/*
 * Highlights the category at PlayerState.selectedIndex, in a way chosen by PlayerState.viewMode.
 * Both are read at bind time, so a change to either shows only after the rows are rebound. A click
 * hands the bound position to the optional ItemClickListener.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import b.l.c.s$e;
import b.l.c.s$z;

import app.player.data.CategoryList;

import com.px.R;

/**
 * One row per CategoryList entry, labelled with its category name.
 */
public class TextAdapter extends s$e<TextHolder> {
    public Context context;
    public CategoryList items;
    public ItemClickListener listener;

    public TextAdapter(Context context, CategoryList categoryList) {
        this.context = context;
        this.items = categoryList;
    }

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public s$z a(ViewGroup viewGroup, int viewType) {
        return new TextHolder(LayoutInflater.from(this.context).inflate(R.string.search_menu_title, viewGroup, false));
    }

    @Override
    public void a(s$z viewHolder, final int position) {
        TextHolder textHolder = (TextHolder) viewHolder;
        textHolder.label.setText(this.items.get(position).name);
        // In view mode 0 the selected row is marked by a background and every label gets the
        // normal color. Other modes clear every background and mark the selected row by text
        // color; e.g. with selectedIndex 2 in mode 1, only row 2 gets the highlight color.
        if (PlayerState.viewMode == 0) {
            textHolder.label.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
            if (position == PlayerState.selectedIndex) {
                textHolder.a_3.setBackground(ContextCompat.getDrawable(this.context, R.id.search_src_text));
            } else {
                textHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            textHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            if (position == PlayerState.selectedIndex) {
                textHolder.label.setTextColor(ContextCompat.getColor(this.context, R.dimen.tooltip_horizontal_padding));
            } else {
                textHolder.label.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
            }
        }
        // The position is captured when bound, so the click reports the row as it was at its last
        // bind.
        textHolder.a_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
