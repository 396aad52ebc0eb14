/*
 * Builds the programme rows for one channel from data.days. Each row is styled in a fixed
 * sequence: its text, then its place against the split index, then the stored appointment, then
 * view-mode focus. Binding reads static fields of PlayerState and CategoryList at bind time, so
 * those must be set before the list binds, and a change to them shows only after a rebind. A click
 * reads PlayerState.selectedDay again and sends the row to live play, booking or playback through
 * PlayerState.callback, cast to PlayerActivityListener.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import b.l.c.s$e;
import b.l.c.s$z;

import app.player.data.CategoryList;
import app.player.data.ChannelItem;
import app.player.data.Entry;
import app.player.data.EntryList;

import com.player.activity.PlayerActivityListener;
import com.px.R;

import setting.MySettings;

/**
 * Lists the entries of data.days at PlayerState.selectedDay, the same index DateAdapter
 * highlights, and styles and routes each row by its position.
 */
public class AppointmentAdapter extends s$e<AppointmentHolder> {
    public Context context;
    /**
     * The channel whose days list supplies the rows; both the count method and the bind method
     * index it with PlayerState.selectedDay.
     */
    public ChannelItem data;

    public AppointmentAdapter(Context context, ChannelItem channelItem) {
        this.context = context;
        this.data = channelItem;
    }

    /**
     * Returns the size of the entry list at selectedDay, or 0 when selectedDay is not below the
     * size of days; e.g. 7 days with selectedDay 8 gives 0 rows instead of an exception.
     */
    @Override
    public int a() {
        if (this.data.days.size() > PlayerState.selectedDay) {
            return this.data.days.get(PlayerState.selectedDay).size();
        }
        return 0;
    }

    /**
     * The row is inflated against the parent but not attached, so it gets layout params that the
     * AppointmentHolder constructor then resizes.
     */
    @Override
    public s$z a(ViewGroup viewGroup, int viewType) {
        return new AppointmentHolder(LayoutInflater.from(this.context).inflate(R.string.abc_toolbar_collapse_description, viewGroup, false));
    }

    /**
     * Later steps overwrite colors and backgrounds set by earlier ones, so the order of the blocks
     * below decides what a row finally shows.
     */
    @Override
    public void a(s$z viewHolder, final int position) {
        AppointmentHolder appointmentHolder = (AppointmentHolder) viewHolder;
        // This lookup has no bounds check of its own; it depends on positions being within the
        // count returned for the same selectedDay.
        EntryList entryList = this.data.days.get(PlayerState.selectedDay);
        Entry entry = entryList.get(position);
        // Title and subtitle are filled for entries with a non-empty name and cleared otherwise,
        // so a holder bound again shows no text of its previous entry.
        if (!entry.name.isEmpty()) {
            // The title joins the name, a decoded separator and the number.
            appointmentHolder.title.setText(entry.name + decode(0, 1, 7155) + entry.number);
            appointmentHolder.subtitle.setText(entry.subtitle);
        } else {
            appointmentHolder.title.setText("");
            appointmentHolder.subtitle.setText("");
        }
        // The value of count() is used only as a split point: a smaller position takes the hint
        // branch, an equal one the live branch, and a larger one the bookable branch. For example,
        // with 5 on day 6, rows 0 to 4 show hints, row 5 is live and rows from 6 on are bookable.
        final int liveIndex = entryList.count();
        int day = PlayerState.selectedDay;
        // Day 6, today, holds both kinds of row; earlier days hold only playback rows and later
        // days only bookable ones.
        if (day == 6) {
            // The live row gets its own decoded badge text, the draw0100 background and the
            // tooltip_horizontal_padding color on both texts.
            if (liveIndex == position) {
                appointmentHolder.badge.setText(decode(1, 3, 8757));
                appointmentHolder.badge.setBackgroundResource(com.yunying.zb.R.drawable.draw0100);
                appointmentHolder.badge.setVisibility(View.VISIBLE);
                appointmentHolder.title.setTextColor(ContextCompat.getColor(this.context, R.dimen.tooltip_horizontal_padding));
                appointmentHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.tooltip_horizontal_padding));
            } else if (liveIndex > position) {
                // The list's playable flag decides whether rows before the split show the hint
                // badge or hide it.
                setHintVisible(appointmentHolder, entryList.playable);
            } else {
                bindItem(appointmentHolder, position);
            }
        } else if (day < 6) {
            setHintVisible(appointmentHolder, entryList.playable);
        } else {
            bindItem(appointmentHolder, position);
        }
        // Runs after the day styling, so for the appointed row of the focused channel these
        // colors and this badge win.
        if (CategoryList.enabled) {
            // Every row's badge background is reset here, including the live row's draw0100, so
            // with CategoryList enabled only the matching appointed row gets draw0100 back.
            appointmentHolder.badge.setBackgroundResource(com.yunying.zb.R.drawable.draw0101);
            if (PlayerState.appointedDay == PlayerState.selectedDay && PlayerState.appointedIndex == position && PlayerState.selectedIndex == CategoryList.focusedCategory && PlayerState.selectedSubIndex == CategoryList.focusedChannel) {
                appointmentHolder.title.setTextColor(ContextCompat.getColor(this.context, R.dimen.abc_search_view_preferred_width));
                appointmentHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.abc_search_view_preferred_width));
                appointmentHolder.badge.setBackgroundResource(com.yunying.zb.R.drawable.draw0100);
            }
        }
        // Both branches set the background and the ellipsis, so a reused holder never keeps an
        // earlier row's focus highlight or marquee. Only view mode 3 with focusedIndex equal to
        // position gets the highlight.
        if (PlayerState.viewMode == 3) {
            if (PlayerState.focusedIndex == position) {
                appointmentHolder.title.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
                appointmentHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
                appointmentHolder.a_3.setBackground(ContextCompat.getDrawable(this.context, R.id.search_src_text));
                appointmentHolder.subtitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                appointmentHolder.subtitle.setEllipsize(TextUtils.TruncateAt.END);
                appointmentHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            appointmentHolder.subtitle.setEllipsize(TextUtils.TruncateAt.END);
            appointmentHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        // A new listener is attached on every bind and captures this bind's position and
        // liveIndex.
        appointmentHolder.a_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedDay = PlayerState.selectedDay;
                // Uses the same split as the styling: live at liveIndex, booking past it or in
                // days after 6, playback otherwise.
                if (selectedDay > 6 || (selectedDay == 6 && position >= liveIndex)) {
                    if (selectedDay == 6 && position == liveIndex) {
                        ((PlayerActivityListener) PlayerState.callback).playLive(PlayerState.selectedIndex, PlayerState.selectedSubIndex);
                        return;
                    }
                    // The stored appointment position (setting 4) is read before bookProgram is
                    // called, and the clicked position is passed on after it.
                    AppointmentAdapter.this.a(MySettings.get().getAppointment(4));
                    ((PlayerActivityListener) PlayerState.callback).bookProgram(PlayerState.selectedIndex, PlayerState.selectedSubIndex, PlayerState.selectedDay, position);
                    AppointmentAdapter.this.a_3.a(position, 1);
                    return;
                }
                // Playback stores this row as both focused and appointed before calling playBack,
                // so the appointed-row check in the bind method matches it on the next bind.
                PlayerState.focusedIndex = position;
                PlayerState.appointedDay = PlayerState.selectedDay;
                PlayerState.appointedIndex = PlayerState.focusedIndex;
                ((PlayerActivityListener) PlayerState.callback).playBack(PlayerState.selectedIndex, PlayerState.selectedSubIndex, PlayerState.selectedDay, position);
            }
        });
    }

    /**
     * Styles a row after the split point: normal text colors, a visible badge with draw0101, and
     * one of two decoded texts chosen by the stored appointment.
     */
    public final void bindItem(AppointmentHolder appointmentHolder, int position) {
        appointmentHolder.title.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
        appointmentHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
        appointmentHolder.badge.setVisibility(View.VISIBLE);
        appointmentHolder.badge.setBackgroundResource(com.yunying.zb.R.drawable.draw0101);
        // All four stored values must match: channel index, sub index, day and row position.
        if (MySettings.get().getAppointment(1) == PlayerState.selectedIndex && MySettings.get().getAppointment(2) == PlayerState.selectedSubIndex && MySettings.get().getAppointment(3) == PlayerState.selectedDay && MySettings.get().getAppointment(4) == position) {
            appointmentHolder.badge.setText(decode(5, 8, 8383));
            return;
        }
        // Reached when any of the four stored values differs; because of the && chain, the
        // settings are read only up to the first mismatch.
        appointmentHolder.badge.setText(decode(3, 5, 1705));
    }

    /**
     * The badge shows only when visible is true; a hidden badge is GONE and takes no space.
     */
    public final void setHintVisible(AppointmentHolder appointmentHolder, boolean visible) {
        if (visible) {
            appointmentHolder.badge.setText(decode(8, 10, 0x6e0));
            appointmentHolder.badge.setBackgroundResource(com.yunying.zb.R.drawable.draw0101);
            appointmentHolder.badge.setVisibility(View.VISIBLE);
        } else {
            appointmentHolder.badge.setVisibility(View.GONE);
        }
        // The text colors are reset on both paths, so a holder reused from the live row loses its
        // highlight color.
        appointmentHolder.title.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
        appointmentHolder.subtitle.setTextColor(ContextCompat.getColor(this.context, R.dimen.compat_button_inset_horizontal_material));
    }

    /**
     * A slice of these ten entries is read for each badge text; each call's start and end must
     * stay within the table.
     */
    private static short[] xorKeys = {7134, 21697, 18072, -25043, 30735, 32077, -18373, 24089, 20542, 29163};

    /**
     * Each character is the table entry at start + i, XORed with key and cast to char. A negative
     * short is sign-extended first, but the cast keeps only the low 16 bits. For example,
     * decode(1, 3, k) yields two characters from entries 1 and 2.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (xorKeys[start + i] ^ key);
        }
        return new String(chars);
    }
}
