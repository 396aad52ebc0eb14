/*
 * Computes its nine labels once, in the constructor, so a list kept past midnight keeps the old
 * weekday names until a new adapter is built. The bind method highlights the row equal to
 * PlayerState.selectedDay in a way that depends on PlayerState.viewMode, and both are read only at
 * bind time. A click hands the row position to the optional ItemClickListener.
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

import com.yunying.zb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Labels the six days after today, then three fixed entries; PlayerState.selectedDay is a
 * position in this list.
 */
public class DateAdapter extends s$e<DateHolder> {
    public Context context;
    public List<String> days;
    public ItemClickListener listener;

    public DateAdapter(Context context) {
        this.context = context;
        this.days = new ArrayList<>();
        // Seven two-character names indexed 0 to 6, matching DAY_OF_WEEK − 1, where Calendar
        // counts Sunday as 1.
        String[] weekdays = new String[]{decode(0, 2, 8265), decode(2, 4, 9232), decode(4, 6, 746), decode(6, 8, 5735), decode(8, 10, 6878), decode(10, 12, 4629), decode(12, 14, 6931)};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // weekday is 0 to 6; for example, Thursday gives 4, and offsets 1 to 6 then pick indices
        // 5, 6, 0, 1, 2 and 3, because % 7 wraps past Saturday.
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // The offset starts at 1, so today is never among the six weekday labels.
        for (int offset = 1; offset < 7; offset++) {
            this.days.add(weekdays[(weekday + offset) % 7]);
        }
        // These three labels fill positions 6, 7 and 8, after the six weekdays.
        this.days.add(decode(14, 16, 2882));
        this.days.add(decode(16, 18, 3924));
        this.days.add(decode(18, 20, 105));
    }

    @Override
    public int a() {
        return this.days.size();
    }

    @Override
    public s$z a(ViewGroup viewGroup, int viewType) {
        return new DateHolder(this, LayoutInflater.from(this.context).inflate(R.layout.layout0027, viewGroup, false));
    }

    @Override
    public void a(s$z viewHolder, final int position) {
        DateHolder dateHolder = (DateHolder) viewHolder;
        dateHolder.label.setText(this.days.get(position));
        // In view mode 2 the selected day is marked only by a background, since both colors match.
        // Other modes mark it by text color and always clear the background, so reused holders
        // keep no stale highlight.
        if (PlayerState.viewMode == 2) {
            if (PlayerState.selectedDay == position) {
                dateHolder.label.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                dateHolder.a_3.setBackground(ContextCompat.getDrawable(this.context, com.px.R.id.search_src_text));
            } else {
                dateHolder.label.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                dateHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            if (PlayerState.selectedDay == position) {
                dateHolder.label.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
            } else {
                dateHolder.label.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
            }
            dateHolder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        // The listener captures the position from this bind, not a value read at click time.
        dateHolder.a_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Twenty entries, read as ten two-character slices up to decode(18, 20, ...).
     */
    private static short[] xorKeys = {29729, 17836, 28792, 27152, 22146, 19558, 16911, 22638, 20150, 19461, 18045, 23681, 20347, 19070, 17800, 21099, 26970, 22141, 21607, 22848};

    /**
     * Each character is the table entry at start + i, XORed with key and cast to char.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (xorKeys[start + i] ^ key);
        }
        return new String(chars);
    }
}
