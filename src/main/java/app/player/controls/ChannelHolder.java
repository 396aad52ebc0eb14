/*
 * Sizes every part of a channel row from Dimens once, when the holder is created. The two
 * animations are two fifths of itemHeight square, the icon a quarter, the number column the full
 * itemHeight wide, and the row channelHeight tall. The title width is fixed from a measured text
 * width rather than taken from the layout.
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

public class ChannelHolder extends s$z {
    public LottieAnimationView activeAnim;
    public LinearLayout channelNumber;
    public ImageView iconView;
    public LottieAnimationView indicatorAnim;
    public ScrollTextView subtitle;
    public TextView title;

    public ChannelHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.id013e);
        this.subtitle = view.findViewById(R.id.id013d);
        this.activeAnim = view.findViewById(R.id.id00a9);
        this.iconView = view.findViewById(R.id.id00a3);
        this.indicatorAnim = view.findViewById(R.id.id0170);
        this.channelNumber = view.findViewById(R.id.id00bd);
        // The title is four fifths of Dimens.textSize, the subtitle the full size.
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 4 / 5);
        this.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        ViewGroup.LayoutParams activeAnimParams = this.activeAnim.getLayoutParams();
        // For example, an itemHeight of 100 gives 40 by 40 for both animations and 25 by 25 for
        // the icon. Multiplying by 2 before dividing by 5 keeps small heights from truncating to 0
        // early.
        activeAnimParams.height = (Dimens.itemHeight * 2) / 5;
        activeAnimParams.width = (Dimens.itemHeight * 2) / 5;
        this.activeAnim.setLayoutParams(activeAnimParams);
        ViewGroup.LayoutParams indicatorParams = this.indicatorAnim.getLayoutParams();
        indicatorParams.height = (Dimens.itemHeight * 2) / 5;
        indicatorParams.width = (Dimens.itemHeight * 2) / 5;
        this.indicatorAnim.setLayoutParams(indicatorParams);
        ViewGroup.LayoutParams iconParams = this.iconView.getLayoutParams();
        iconParams.height = Dimens.itemHeight / 4;
        iconParams.width = Dimens.itemHeight / 4;
        this.iconView.setLayoutParams(iconParams);
        // Only the number column's width is changed; its height stays as the layout defines it.
        ViewGroup.LayoutParams numberParams = this.channelNumber.getLayoutParams();
        numberParams.width = Dimens.itemHeight;
        this.channelNumber.setLayoutParams(numberParams);
        // Measured after the title size is set, so the width fits this fixed five-character
        // text at that size; moving it earlier changes the width.
        int titleWidth = (int) this.title.getPaint().measureText(decode(0, 5, 0x375));
        // The measured float width is cast to int, which drops any fraction of a pixel.
        ViewGroup.LayoutParams titleParams = this.title.getLayoutParams();
        titleParams.width = titleWidth;
        this.title.setLayoutParams(titleParams);
        ViewGroup.LayoutParams rowParams = view.getLayoutParams();
        rowParams.height = Dimens.channelHeight;
        view.setLayoutParams(rowParams);
    }

    /**
     * Exactly five entries, which is the slice used by decode(0, 5, ...) above.
     */
    private static short[] xorKeys = {836, 839, 838, 833, 832};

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
