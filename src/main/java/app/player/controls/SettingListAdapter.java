/*
 * Binds the option names of one CategoryItem to SettingViewHolder rows and colours each row to
 * show whether it is the current value of the setting the item stands for. The item's title is
 * matched against ten decoded strings to pick a kind from 0 to 9. Each kind compares the row with
 * a different source: an index in CategoryList or MySettings, a MySettings string, per-label
 * boolean flags, or a position in ChannelMenuPopup.menuLabels. A final pass styles the focused row
 * from ChannelMenuPopup.focusArea and optionIndex, and a click passes the position to the optional
 * listener.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import b.l.c.s$e;
import b.l.c.s$z;

import app.player.data.CategoryList;

import com.yunying.zb.R;

import setting.MySettings;

public class SettingListAdapter extends s$e<SettingViewHolder> {
    /**
     * Slices 0 to 41 hold the ten title keys, slices 41 to 77 the nine labels of kind 9, and
     * slices 77 to 106 the seven labels of kind 7. Each slice is read with its own key.
     */
    private static short[] encoded = {-27887, -25645, 28705, 32646, -24923, 30422, 28738, 32176, -31619, 30111, 26663, 21137,
            25101, -28323, -29509, 32347, 20539, -19870, 20180, 27275, 21503, 27139, -19209, 17943, 31797, 25393,
            -28235, 25957, 21005, -30606, -26412, 26662, 18928, 16578, -28159, 26321, 3794, 3783, 3792, -31447, 29177,
            31828, -19552, -19521, 29253, 30233, -29988, 22063, 22315, 32257, 29998, 28193, 20369, -32531, 21659,
            -31610, 22011, -22105, 32209, 31501, 19591, -31115, -25708, 22939, 30694, 16566, 28708, 28697, -21320,
            19873, 30107, -27829, 18062, 32254, 30417, 18184, 23301, 24693, 32625, 25533, -27713, 25642, 31534, 32069,
            -28149, 31477, 28525, 29296, 18270, -28251, 26057, 23750, 29512, -26234, -29991, 20889, 23777, 17879, 29736,
            22752, -32097, 30605, -21006, 9695, 9674, 9693};
    public CategoryItem model;
    public Context context;

    /**
     * Optional; with none set, a click does nothing.
     */
    public OnItemSelectedListener listener;

    // XOR-decodes the characters between start and end of the encoded table
    private static String decode(int start, int end, int key) {
        // The result has end - start characters, and the slice must lie inside encoded or the loop
        // throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encoded[start + index] ^ key);
        }
        return new String(chars);
    }

    public SettingListAdapter(Context context, CategoryItem model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public int a() {
        // The row count is read from model.names on each call.
        return this.model.names.size();
    }

    @Override
    public s$z a(ViewGroup parent, int viewType) {
        // Each call inflates a new row, and the SettingViewHolder constructor sizes it.
        return new SettingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.app_name, parent, false));
    }

    @Override
    public void a(s$z viewHolder, int position) {
        SettingViewHolder holder = (SettingViewHolder)viewHolder;
        String label = this.model.names.get(position);
        holder.textView.setText(label);
        // The title picks the kind. The hashCode switch narrows to one candidate and equals
        // confirms it, so a title whose hash matches but whose text differs stays at -1. Each case
        // constant must be the hashCode of the string decoded in that case, or that case can never
        // match. Kind -1 matches nothing in the second switch, so such rows get colour only from
        // the focus pass at the end.
        String key = this.model.title;
        byte kind = -1;
        switch(key.hashCode()) {
            case 67316076:
                if (key.equals(decode(36, 41, 3735))) {
                    kind = 8;
                }
                break;
            case 635630334:
                if (key.equals(decode(32, 36, 6591))) {
                    kind = 9;
                }
                break;
            case 660855327:
                if (key.equals(decode(28, 32, 26))) {
                    kind = 5;
                }
                break;
            case 810714924:
                if (key.equals(decode(24, 28, 6667))) {
                    kind = 7;
                }
                break;
            case 928183580:
                if (key.equals(decode(20, 24, 9470))) {
                    kind = 6;
                }
                break;
            case 932176382:
                if (key.equals(decode(16, 20, 9472))) {
                    kind = 1;
                }
                break;
            case 1002714896:
                if (key.equals(decode(12, 16, 7346))) {
                    kind = 0;
                }
                break;
            case 1081946996:
                if (key.equals(decode(8, 12, 3486))) {
                    kind = 2;
                }
                break;
            case 1105199167:
                if (key.equals(decode(4, 8, 4896))) {
                    kind = 3;
                }
                break;
            case 1200063975:
                if (key.equals(decode(0, 4, 2944))) {
                    kind = 4;
                }
        }

        // For kinds 0, 1, 2, 3 and 5, the stored setting is a list index, so the order of
        // model.names must match the values the settings store.
        switch(kind) {
            case 0:
                // Kind 0 compares with CategoryList.selectedSourceIndex, the only index kind not
                // taken from MySettings.
                if (position == CategoryList.selectedSourceIndex) {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                }
                break;
            case 1:
                if (position == MySettings.get().getScreenScale()) {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                }
                break;
            case 2:
                if (position == MySettings.get().getMediaCodec()) {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                }
                break;
            case 3:
                // Marks the row whose position equals the stored timeout index.
                if (position == MySettings.get().getTimeOut()) {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                }
                break;
            case 4:
                // Hidden categories are drawn grey and struck through.
                if (MySettings.get().isCategoryHide(label)) {
                    holder.textView.setTextColor(Color.GRAY);
                    // setFlags replaces the whole flag set with strike-through alone, which also
                    // clears anti-aliasing.
                    holder.textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // Clearing only the strike-through bit keeps the other flags.
                    holder.textView.setTextColor(Color.WHITE);
                    holder.textView.getPaint().setFlags(holder.textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Anti-aliasing is turned back on after either branch, because the hidden branch's
                // setFlags cleared it. Kind 4 ignores position, so each row's look depends only on
                // whether isCategoryHide holds for its label.
                holder.textView.getPaint().setAntiAlias(true);
                break;
            case 5:
                if (position == MySettings.get().getChannelListStyle()) {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                }
                break;
            case 6:
                // A row is marked when its label contains the stored province text, so several
                // rows can be marked at once.
                if (label.contains(MySettings.get().getProvince())) {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                }
                break;
            case 7:
                // Kind 7 checks seven labels, each tied to its own boolean flag, and a row can be
                // marked independently of the others. A label matching none of the seven gets no
                // colour here.
                if (label.equals(decode(77, 81, 1611))) {
                    if (MySettings.get().isShowTime()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(81, 85, 532))) {
                    if (MySettings.get().isShowNetSpeed()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(85, 89, 6225))) {
                    if (MySettings.get().isEyeProtectMode()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(89, 93, 4903))) {
                    if (MySettings.get().isEpg()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(93, 97, 3862))) {
                    if (MySettings.get().isChannelNumHide()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(97, 101, 2807))) {
                    if (MySettings.get().isShiJiListStyle()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(101, 106, 9626))) {
                    if (MySettings.get().isShowEpgList()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                }
                break;
            case 8:
                // Marks the row at the index of the stored menu option in
                // ChannelMenuPopup.menuLabels, so names must follow the order of menuLabels. If
                // the option is not in menuLabels, indexOf gives -1 and no row is marked.
                if (ChannelMenuPopup.menuLabels.indexOf(MySettings.get().getMenuOption()) == position) {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                }
                break;
            case 9:
                // Kind 9 checks nine labels, each tied to its own boolean flag, the same way kind
                // 7 does. A label matching none of the nine gets no colour here.
                if (label.equals(decode(41, 45, 9151))) {
                    if (MySettings.get().isQuickExitStyle()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(45, 49, 1456))) {
                    if (MySettings.get().isUseP2P()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(49, 53, 8449))) {
                    if (MySettings.get().isUseWebDiy()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(53, 57, 2909))) {
                    if (MySettings.get().isRememberPlay()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(57, 61, 8727))) {
                    if (MySettings.get().isRememberURLIndex()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(61, 65, 2973))) {
                    if (MySettings.get().isSwitchChannelInAll()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(65, 69, 9172))) {
                    if (MySettings.get().isReverseSwitchStyle()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(69, 73, 4769))) {
                    if (MySettings.get().isStartAtPowerOn()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                } else if (label.equals(decode(73, 77, 8958))) {
                    if (MySettings.get().isShowSeekBack()) {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.tooltip_horizontal_padding));
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
                    }
                }
        }

        // This runs last on purpose: when this column has focus, the optionIndex row takes the
        // highlight background and its colour overrides any selection colour set above.
        if (ChannelMenuPopup.focusArea == 0) {
            if (ChannelMenuPopup.optionIndex == position) {
                holder.a_3.setBackground(ContextCompat.getDrawable(this.context, com.px.R.id.search_src_text));
                holder.textView.setTextColor(ContextCompat.getColor(this.context, com.px.R.dimen.compat_button_inset_horizontal_material));
            } else {
                holder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            // While another column has focus, every background here is transparent and the current
            // value is shown by colour alone.
            holder.a_3.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        // The position is captured at bind time, so the row must be rebound if names change order.
        holder.a_3.setOnClickListener((view) -> {
            if (this.listener != null) {
                this.listener.onItemSelected(position);
            }

        });
    }
}
