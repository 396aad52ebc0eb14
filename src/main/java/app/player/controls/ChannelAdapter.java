/*
 * Binds one row per channel of a ChannelGroup and marks the current channel: the row whose
 * position equals CategoryList.focusedChannel while ChannelListState.categoryIndex equals
 * CategoryList.focusedCategory. MySettings.isChannelNumHide picks between two markings. With
 * numbers hidden, the indicator animation shows; otherwise the title is swapped for activeAnim.
 * The bind method also requests focus for the row at ChannelListState.focusPosition. Focus, click,
 * long-click and key events go to the listeners in the public fields, each optional, along with
 * channelHolder.d().
 */
package app.player.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import b.l.c.s$e;
import b.l.c.s$z;

import app.player.data.CategoryList;
import app.player.data.ChannelGroup;
import app.player.data.ChannelItem;

import com.px.R;

import setting.MySettings;

public class ChannelAdapter extends s$e<ChannelHolder> {
    public Context context;
    public ChannelGroup category;
    public Drawable spacerDrawable;
    public ItemKeyListener keyListener;
    public ItemFocusListener focusListener;
    public ChannelClickListener clickListener;
    public ItemLongClickListener longClickListener;

    public ChannelAdapter(Context context, ChannelGroup channelGroup) {
        this.context = context;
        this.category = channelGroup;
        // Loaded once here, and the same instance is given to every row whose channel has an icon.
        this.spacerDrawable = context.getResources().getDrawable(R.id.textSpacerNoTitle);
    }

    @Override
    public int a() {
        // One row per entry of category.items.
        return this.category.items.size();
    }

    @Override
    public s$z a(ViewGroup viewGroup, int viewType) {
        return new ChannelHolder(LayoutInflater.from(this.context).inflate(R.string.abc_shareactionprovider_share_with_application, viewGroup, false));
    }

    @Override
    public void a(s$z viewHolder, final int position) {
        final ChannelHolder channelHolder = (ChannelHolder) viewHolder;
        ChannelItem channelItem = this.category.items.get(position);
        channelHolder.title.setText(channelItem.name);
        channelHolder.subtitle.setText(channelItem.subtitle);
        // The icon is set visible or gone on every bind, so a reused holder never keeps an icon
        // from another channel.
        if (channelItem.hasIcon) {
            channelHolder.iconView.setImageDrawable(this.spacerDrawable);
            channelHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            channelHolder.iconView.setVisibility(View.GONE);
        }
        if (MySettings.get().isChannelNumHide()) {
            channelHolder.channelNumber.setVisibility(View.GONE);
            // Focus is requested before the current-channel check, so the isFocused test below can
            // already be true for this row.
            if (position == ChannelListState.focusPosition) {
                channelHolder.a_3.requestFocus();
            }
            // A focused current row gets the normal subtitle color; an unfocused current row gets
            // tooltip_horizontal_padding as its highlight color.
            if (ChannelListState.categoryIndex == CategoryList.focusedCategory && CategoryList.focusedChannel == position) {
                channelHolder.indicatorAnim.setVisibility(View.VISIBLE);
                if (channelHolder.a_3.isFocused()) {
                    channelHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
                } else {
                    channelHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.tooltip_horizontal_padding));
                }
            } else {
                channelHolder.indicatorAnim.setVisibility(View.GONE);
                channelHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
            }
        } else {
            // The indicator is hidden and the title made visible first, because the
            // current-channel case below hides the title, and a reused holder would otherwise keep
            // it hidden.
            channelHolder.indicatorAnim.setVisibility(View.GONE);
            channelHolder.title.setVisibility(View.VISIBLE);
            if (position == ChannelListState.focusPosition) {
                channelHolder.a_3.requestFocus();
            }
            if (ChannelListState.categoryIndex == CategoryList.focusedCategory && CategoryList.focusedChannel == position) {
                channelHolder.title.setVisibility(View.GONE);
                channelHolder.activeAnim.setVisibility(View.VISIBLE);
                if (channelHolder.a_3.isFocused()) {
                    channelHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
                } else {
                    channelHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.tooltip_horizontal_padding));
                }
            } else {
                channelHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
                channelHolder.activeAnim.setVisibility(View.GONE);
            }
        }
        // Every bind starts with END ellipsis; the focus listener switches to marquee only while
        // the row holds focus.
        channelHolder.subtitle.setEllipsize(TextUtils.TruncateAt.END);
        // When focus is gained, marquee starts even with no focus listener, but the color change
        // comes only after a listener is called, because of the early return. When focus is lost,
        // only the current channel row gets its highlight color back.
        channelHolder.a_3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    channelHolder.subtitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    if (focusListener == null) {
                        return;
                    }
                    focusListener.onItemFocus(channelHolder.a_3, channelHolder.d());
                    channelHolder.subtitle.setTextColor(ContextCompat.getColor(context, R.dimen.compat_button_inset_horizontal_material));
                    return;
                }
                channelHolder.subtitle.setEllipsize(TextUtils.TruncateAt.END);
                if (ChannelListState.categoryIndex == CategoryList.focusedCategory && CategoryList.focusedChannel == position) {
                    channelHolder.subtitle.setTextColor(ContextCompat.getColor(context, R.dimen.tooltip_horizontal_padding));
                }
            }
        });
        channelHolder.a_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick(channelHolder.a_3, channelHolder.d());
                }
            }
        });
        channelHolder.a_3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(channelHolder.a_3, channelHolder.d());
                }
                // The long click is always consumed, whether or not a listener is set.
                return true;
            }
        });
        channelHolder.a_3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // With no key listener the event is returned unhandled (false), so the view's
                // default key handling still runs.
                if (keyListener != null) {
                    return keyListener.onItemKey(view, keyCode, keyEvent, channelHolder.d());
                }
                return false;
            }
        });
    }
}
