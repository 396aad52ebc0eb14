/*
 * Binds each ChannelItem of the ChannelGroup to a ChannelViewHolder row, showing its number and
 * name, an optional tag from the seventh attribute, a badge, a playing or loading icon, and
 * colours and backgrounds that depend on focus. Each row's look is worked out on every bind from
 * shared static state: PlayerState.currentGroup, focusMode and focusedIndex,
 * CategoryList.playingGroup and playingIndex, AppConfig and MySettings. Rows only change when they
 * are rebound after that state changes. A click goes to PlayerState.playerListener and a long
 * click to the optional listener, both with the bound position.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import b.l.c.s$e;
import b.l.c.s$z;

import app.player.data.ChannelGroup;
import app.player.data.ChannelItem;
import app.player.data.CategoryList;

import app.remote.AppConfig;
import com.player.activity.PlayerActivityListener;
import com.px.R;

import setting.MySettings;

public class ChannelListAdapter extends s$e<ChannelViewHolder> {
    private static short[] encoded = {27882, 20285, -27946, 26298};

    public Context context;
    public ChannelGroup channels;
    public Drawable spacerDrawable;

    /**
     * Optional; when it is null, a long click is still consumed but nothing is reported.
     */
    public ItemLongClickListener listener;

    // XOR-decodes the characters between start and end of the encoded table
    private static String decode(int start, int end, int key) {
        // The result has end - start characters, and start and end must lie inside encoded or the
        // loop throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encoded[start + index] ^ key);
        }
        return new String(chars);
    }

    public ChannelListAdapter(Context context, ChannelGroup channels) {
        this.context = context;
        this.channels = channels;
        // Loaded once per adapter and shared by every row that shows a badge.
        this.spacerDrawable = context.getResources().getDrawable(R.id.textSpacerNoTitle);
    }

    @Override
    public int a() {
        // The count is read from channels.items on each call, so it follows that list directly.
        return this.channels.items.size();
    }

    @Override
    public s$z a(ViewGroup parent, int viewType) {
        // Each call inflates a new row, and the ChannelViewHolder constructor then sizes it from
        // Dimens.
        return new ChannelViewHolder(LayoutInflater.from(this.context).inflate(R.string.status_bar_notification_info_overflow, parent, false));
    }

    @Override
    public void a(s$z holder, int position) {
        ChannelViewHolder channelHolder = (ChannelViewHolder)holder;
        ChannelItem item = this.channels.items.get(position);
        channelHolder.titleView.setText(item.number);
        channelHolder.subtitleView.setText(item.name);
        // The tag needs the showExtraInfo flag and at least seven attributes, because index 6 is
        // read. With six attributes the tag is hidden. A tag equal to the decoded string is hidden
        // as well.
        if (AppConfig.showExtraInfo && item.attributes.size() > 6) {
            String tag = item.attributes.get(6).getValue();
            if (!tag.equals(decode(0, 4, 4180))) {
                channelHolder.tagView.setText(tag);
                channelHolder.tagView.setVisibility(View.VISIBLE);
            } else {
                channelHolder.tagView.setVisibility(View.GONE);
            }
        } else {
            channelHolder.tagView.setVisibility(View.GONE);
        }

        if (item.hasBadge) {
            channelHolder.badgeView.setImageDrawable(this.spacerDrawable);
            channelHolder.badgeView.setVisibility(View.VISIBLE);
        } else {
            channelHolder.badgeView.setVisibility(View.GONE);
        }

        // This runs after the tag logic, so with EPG off the tag stays hidden whatever the
        // attributes hold.
        if (!MySettings.get().isEpg()) {
            channelHolder.tagView.setVisibility(View.GONE);
        }

        // The playing row is the one at playingIndex, and only while playingGroup is the group on
        // screen. With numbers hidden, the container is hidden and the live icon marks the playing
        // row. Otherwise the number is shown except on the playing row, where the loading icon
        // takes its place.
        if (MySettings.get().isChannelNumHide()) {
            channelHolder.container.setVisibility(View.GONE);
            channelHolder.liveIcon.setVisibility(View.GONE);
            if (CategoryList.playingGroup == PlayerState.currentGroup) {
                if (CategoryList.playingIndex == position) {
                    channelHolder.liveIcon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            channelHolder.titleView.setVisibility(View.VISIBLE);
            channelHolder.liveIcon.setVisibility(View.GONE);
            if (CategoryList.playingGroup == PlayerState.currentGroup && CategoryList.playingIndex == position) {
                channelHolder.loadingIcon.setVisibility(View.VISIBLE);
                channelHolder.titleView.setVisibility(View.GONE);
            } else {
                channelHolder.loadingIcon.setVisibility(View.GONE);
            }
        }

        // In focus mode 1, every row's name and tag start in one colour, and only the focusedIndex
        // row gets the drawable background and marquee scrolling. Other rows ellipsize at the end
        // and their tag switches to a second colour. In any other mode no row has a background,
        // and focusedIndex is marked by text colour alone.
        if (PlayerState.focusMode == 1) {
            channelHolder.tagView.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
            channelHolder.subtitleView.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
            if (position == PlayerState.focusedIndex) {
                channelHolder.a_3.setBackground(ContextCompat.getDrawable(this.context, R.id.search_src_text));
                channelHolder.subtitleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                channelHolder.tagView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                channelHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
                channelHolder.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
                channelHolder.tagView.setEllipsize(TextUtils.TruncateAt.END);
                channelHolder.tagView.setTextColor(ContextCompat.getColor(this.context, R.dimen.tooltip_precise_anchor_extra_offset));
            }
        } else {
            channelHolder.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            channelHolder.tagView.setEllipsize(TextUtils.TruncateAt.END);
            channelHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            if (position == PlayerState.focusedIndex) {
                channelHolder.tagView.setTextColor(ContextCompat.getColor(this.context, R.dimen.tooltip_horizontal_padding));
                channelHolder.subtitleView.setTextColor(ContextCompat.getColor(this.context, R.dimen.tooltip_horizontal_padding));
            } else {
                channelHolder.tagView.setTextColor(ContextCompat.getColor(this.context, R.dimen.tooltip_precise_anchor_extra_offset));
                channelHolder.subtitleView.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
            }
        }

        // position is captured at bind time, so rows must be rebound whenever items move, or clicks
        // reach the wrong channel.
        channelHolder.a_3.setOnClickListener((view) -> {
            // Stores action code 6 with argument 0 in PlayerState before delegating. The cast
            // throws ClassCastException unless playerListener is a PlayerActivityListener.
            PlayerState.lastAction = 6;
            PlayerState.lastActionArg = 0;
            ((PlayerActivityListener)PlayerState.playerListener).onChannelClick(PlayerState.currentGroup, position);
        });
        channelHolder.a_3.setOnLongClickListener((view) -> {
            if (this.listener != null) {
                this.listener.onItemLongClick(view, position);
            }

            // Returning true consumes the long press even when no listener is set.
            return true;
        });
    }
}
