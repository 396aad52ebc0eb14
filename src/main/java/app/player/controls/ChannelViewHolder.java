/*
 * Looks up a channel row's views and sizes them from Dimens. Text sizes are fractions of textSize,
 * the icons and badge are fractions of channelItemHeight, and the number column is as wide as a
 * measured sample string. All sizing happens once, in the constructor, from the values Dimens
 * holds when the holder is built.
 */
package app.player.controls;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l.c.s$z;

import com.airbnb.lottie.LottieAnimationView;
import com.player.views.ScrollTextView;
import com.yunying.zb.R;

public class ChannelViewHolder extends s$z {
    private static short[] encoded = {2189, 2190, 2191, 2184, 2185};
    public TextView titleView;
    public ScrollTextView subtitleView;
    public ScrollTextView tagView;
    public LottieAnimationView loadingIcon, liveIcon;
    public ImageView badgeView;
    public LinearLayout container;

    // XOR-decodes the characters between start and end of the encoded table
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encoded[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Sizes are raw pixels. Integer division truncates:
     * textSize 30 gives title 24 and tag 20.
     */
    public ChannelViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.id013e);
        this.subtitleView = view.findViewById(R.id.id013d);
        this.tagView = view.findViewById(R.id.id014b);
        this.loadingIcon = view.findViewById(R.id.id00a9);
        this.liveIcon = view.findViewById(R.id.id0170);
        this.badgeView = view.findViewById(R.id.id00a3);
        this.container = view.findViewById(R.id.id00bd);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 4 / 5);
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        this.tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 2 / 3);
        ViewGroup.LayoutParams params = this.loadingIcon.getLayoutParams();
        // The loading and live icons are square at two fifths of the row height. For example,
        // channelItemHeight 100 gives 40 px, and 101 also gives 40 because 202 / 5 truncates.
        params.height = Dimens.channelItemHeight * 2 / 5;
        params.width = Dimens.channelItemHeight * 2 / 5;
        this.loadingIcon.setLayoutParams(params);
        params = this.liveIcon.getLayoutParams();
        params.height = Dimens.channelItemHeight * 2 / 5;
        params.width = Dimens.channelItemHeight * 2 / 5;
        this.liveIcon.setLayoutParams(params);
        params = this.badgeView.getLayoutParams();
        // The badge is square at a quarter of the row height, so 100 gives 25 px and 99 gives 24.
        params.height = Dimens.channelItemHeight / 4;
        params.width = Dimens.channelItemHeight / 4;
        this.badgeView.setLayoutParams(params);
        params = this.container.getLayoutParams();
        // The container is as wide as the row is tall.
        params.width = Dimens.channelItemHeight;
        this.container.setLayoutParams(params);
        // The root needs layout params, which inflating with a parent supplies; otherwise
        // getLayoutParams returns null here.
        params = view.getLayoutParams();
        params.height = Dimens.channelItemHeight;
        view.setLayoutParams(params);
        // The number column is as wide as the five-character decoded sample measured with the
        // title's paint. This must come after setTextSize above, so the measurement uses the new
        // size.
        int numberWidth = (int)this.titleView.getPaint().measureText(decode(0, 5, 2236));
        params = this.titleView.getLayoutParams();
        params.width = numberWidth;
        this.titleView.setLayoutParams(params);
    }
}
