package app.widget.seek;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;

/** The controls' seek bar listener. Seeking itself happens on key release in PlayerControls. */
public class SeekChangeListener implements OnSeekChangeListener {
    @Override
    public void onSeeking(IndicatorSeekBar seekBar, long progress) {
    }
}
