/*
 * Builds and drives a remote-controlled side menu for the player. A column of groups and a column
 * of options sit inside a popup, with key handling that moves focus between the two columns and an
 * apply step that sends the chosen option to the settings store and the player activity. The
 * constructor inflates every view, sizes the columns, renders a QR bitmap, prepares a button panel
 * and an info panel, and wires the group adapter and key listener. show() creates or reshows the
 * main popup, resets focus, rebuilds the options and starts a ten second auto-hide timer, which
 * each key press or selection restarts. focusArea, groupIndex and optionIndex are static, so every
 * instance shares them and they survive between shows; refreshOptions must have run for the
 * current groupIndex before the key handler or applySetting touches optionAdapter.
 */
package app.player.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.StringLookup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import app.player.data.CategoryList;
import app.remote.AppConfig;
import app.remote.TimeFormat;

import com.player.activity.PlayerActivity;
import com.player.views.RVListView;
import com.px.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import setting.MySettings;

public class ChannelMenuPopup {
    /**
     * Chooses the starting focusArea in show and reset: true gives 1 (group column), false gives
     * -1 (option column).
     */
    public boolean forward = true;
    /**
     * A Handler made with no arguments binds to the looper of the thread that builds this object;
     * hideTask is posted to it.
     */
    public Handler handler = new Handler();
    /**
     * Created lazily by resetHideTimer and then reused, so removeCallbacks can find the one
     * pending post.
     */
    public Runnable hideTask;
    /**
     * applySetting casts this to PlayerActivity.MenuListener to reach the activity; branches that
     * check it for null skip the activity work when it is absent.
     */
    public MenuCallback listener;
    /**
     * mainPopup wraps listContainer and is created on the first show; settingsPopup wraps
     * buttonsView and is rebuilt each time its option is chosen, then dismissed by actionButton.
     */
    public PopupWindow mainPopup, settingsPopup;
    public View listContainer;
    public Context context;
    /**
     * focusArea 1 means the group column and 0 the option column; -1 is an option-column start
     * from show or reset with forward false, which UP and DOWN clamp to 0.
     */
    public static int focusArea = 1, groupIndex, optionIndex;
    public RVListView groupList;
    public RVListView optionList;
    public ImageView qrImage;
    public GroupList groups;
    public View infoView, buttonsView, emptyView;
    public OptionListAdapter groupAdapter;
    public SettingListAdapter optionAdapter;
    public static ArrayList<String> menuLabels;
    /**
     * Set true when an option is applied from a list item callback and false when it is applied by
     * CENTER or ENTER; only the handleMenuClick branch of applySetting reads it.
     */
    public boolean changed = false;
    public Button actionButton;
    public CategoryList dataSource;
    public TextView dateText;
    public TextView hintText;
    /**
     * Read only through decrypt; each string is a start-to-end slice of this table paired with its
     * own key, and slices may be shared, as (38, 39) is.
     */
    private static short[] encryptedStrings = {-25635, 28429, -32662, -30694, 19422, 20165, 20459, -24720, 23386, 30598, 19412, 18122, -24775, 19840, 16395, 30444, 30536, 30412, 29629, 17327, 16523, 23175, 18631, 17240, 27606, 5261, 31176, -25265, 17135, -25836, 17890, 5359, 5363, 5363, 5367, 5309, 5288, 5288, 284, 4075, 4087, 4087, 4083, 4025, 4012, 4012, 9460, 9461, 9447, 9388, 9401, 8452, 3774, 30604, 17949, 18395, 17179, 17259, -5327, 5187, 5215, 5215, 5211, 5137, 5124, 5124, 4373, 4373, 30259, 17967, -28427, 19077, 24406, -4603, -25951, 18456, 19015, 16823, 31014, 26609, 20042, 29955, 19172, 12547, 14273, 29275, 22826, 20197, -5936, 18858, 30038, 6024, 6020, 6024, 29275, 28912, 31052, 19588, 18292, 17583, 17459, -5923, 6102, 6102, 26765, 26880, -27082, 19526, 22933, -5946, -26445, 22826, -26612, -24688, 25962, 30685, 22999, 16628, 31379, -25068, 16820, 16620, 16540, 32723, -26545, 18105, 29819, 17898, 17452, 16620, 16540, 17362, 16642, -26438, 17583, 17459, -27082, 19526, 22933, -5923, 6102, 6102, 29817, 17471, -27082, 19526, 22933, -5946, -32093, 29909, 19347, 18825, 30154, -30791, 29819, -27648, 17545, -25633, 17958, 29817, 17471, -25502, 26802, -5936, -27298, 24882, 16620, 16540, 32723, -26545, 18105, 30154, 27460, -25880, 31052, 16620, 16540, -5923, 6102, 6102, 18095, 22866, 28912, -26445, 22826, -5946, 28912, -26445, 22826, 26995, 19330, 23030, 22886, 18088, -25985, 26093, 20129, -5936, 22599, 31204, 30163, 19949, 22924, -5936, 28253, 31934, 25332, 22866, 17050, 22982, 17430, 18090, 19551, 25332, -30776, -5923, 6102, 1415, 1435, 1435, 1439, 1493, 1472, 1472, 1418, 1439, 1416, 1473, 1502, 1502, 1501, 1502, 1502, 1499, 1473, 1431, 1430, 1429, 1472, 1109, 1097, 1097, 1101, 1031, 1042, 1042, 1112, 1101, 1114, 1043, 1036, 1036, 1039, 1036, 1036, 1033, 1043, 1093, 1092, 1095, 1042, 2335, 2307, 2307, 2311, 2381, 2392, 2392, 2322, 2311, 2320, 2393, 2374, 2374, 2373, 2374, 2374, 2371, 2393, 2319, 2318, 2317, 2392, 4317, 4314, 4312, 25182, 26391, 25966, 25456, 24044, 32465, 28187, 31332, 23649, 32678, -30668, 22210, 24750, -29624, -26132, -28370, 31452, 30075, -21425, 17468, 17064, 20314, -21191, 23771, 16739, 31701, 31930, -28694, -28148, 24812, 29739, -27022, 27332, 20123, 31944, 17716, -25664, 26912, 17614, 23498, -22194, 23966, 27780, 23746, -31585, 28751, 23934, -30975, -26713, 26453, 28697, 31019, -21528, 24376, 3173, 3184, 3175, -30818, 29518, 23679, -27765, -27756, 21102, 24344, 20717, 24968, -31975, 23809, -27915, -27926, 21264, 26827, 24037, 32458, 28991, 16474, -23861, 22959, 28891, -19656, 29378, 18713, 31799, 31833, -32612, 23663, 23915, 7967, 8061, 7967, 19664, 19924, 17085, 16463, 19296, 7161, 7067, 7161, 18486, 18738, 18011, 19162, -29116, -7003, -29527, -30108, 20358, 31204, -25772, 28342, 32481, 21431, 22680, 17303, 25127, 932, 918, 913, 19667, 28003, 24065, 23795, 22492, 376, 330, 333, 19983, 28607, 23773, 20572, -27454, -477, -27089, -28446, 21760, 25442, -32302, 29744, 25703, -32567, 21695, -31582, 21983, -27404, 16514, 31721, 31354, 17078, 16452, 19307, -22241, 32105, 17922, 18321, 32605, 29660, -18622, -27875, 18283, 16823, 30269, -27209, 16833, 18205, 28823, 17397, 16647, 18984, -21881, 32497, 30765, 20391, 31941, 28740, -19238, -28740, -28067, 20562, 32303, -29221, -28614, 21045, 31816, 24001, 24371, 21532, -20678, -19749, 28884, 24233, 32544, 29601, -18625, 21567, 27653, -29995, 24336, 19426, 29656, -27384, 16589, 18704, 16589, 25034, 16657, 31019, -24581, 19006, 17379, 20045, 27449, 25047, 20805, 20856, -29223, 20574, 24161, -32064, 28366, 24156, 26509, 21155, 30867, 30566, 17923, -23406, 27201, 23486, 17923, 30353, 20288, 31342, 18634, 17381, 29244, 28209, 31170, 31536, 28703, 16838, 24011, 17051, 19994, -30076, 31391, 26258, 25950, -25281, 28203, 26677, 28943, -30354, 32074, 30723, 31354, 31844, -32392, -31460, 23530, 20809, 29326, 21753, 31286, 23412, 29409, 20757, 27014, -25055, 32270, 24058, 30066, 19244, 17429, 23313, 18397, -18465, 16558, 31586, 25702, 16911, 20241, 30890, -30552, 20703, 23646, -26432, 26843, -26407, 27411, 29719, 25441, 31845, 31246, -27328, 17307, 30807, 26451, 16698, 19492, 24888, -29066, 23909, 20964, -27270, 32710, -28536, 26281, 31149, 31380, 28428, 29201, 18239, 29906, 24906, 31831, 18809, 19332, 18806, 16985, 31856, 27112, 29941, 16859, 17190, 20391, -29895, -31707, -26758, 19514, 16706, -30036, 32448, 22177, 23513, 21980, -24898, -29215, -29371, 31017, 20808, 23600, 21045, 27129, 30461, -30051, 32497, 18430, 26736, 16977, 20303, -24704, 27628, 21219, 32109, 16624, 31548, 25656, 31736, 30438, -22999, 21061, 27466, 17604, 31065, -19909, -24220, 21195, 25396, 20476, -27261, 31083, 30366, 18427, -23190, 31103, 30570, 30350, -21263, -17321, 19621, 22732, 22329, 26204, -31539, 19252, 19253, 22313, -29354, -25104, 27906, 29761, -20930, 9747, 9734, 9745, 30729, 17349, 23745, 9662, 9643, 9660, 30700, -21101, 22582, 21687, -28631, 1409, 1428, 1411, 22483, -29268, -22321, -22306, 21487, 30796, 8120, 8164, 8167, 8184, 8185, 8164, 8184, 8165, 8121, 8167, 8185, 8176, 27398, 17010, 30012, 29871, -28281, 19447, 24100, 32509, 8802, 8823, 8800, 23704, -20536, 28704, 16709, 16439, 28856, 20852, 24193, 28644, -29180, 31336, 29561, -32727, 17359, -3382, -25589, 23017, 30937, 26766, 28901, -31819, 16474, -3754, -24681, 23157, 31557, 27410, 27973, -25067, 23926, -4874, -32201, 18389, 26341, 30386, 24364, -27570, -30959, 23754, 26374, 30722};

    /**
     * Returns end - start chars, each being the table entry at start + i XORed with key and cast
     * to char, which keeps the low 16 bits. An end below start throws NegativeArraySizeException,
     * and a slice past the table throws ArrayIndexOutOfBoundsException.
     */
    private static String decrypt(int start, int end, int key) {
        char[] decrypted = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            decrypted[i] = (char) (encryptedStrings[start + i] ^ key);
        }
        return new String(decrypted);
    }

    /**
     * Order matters: the views must be inflated and found before they are sized, and the group
     * adapter and key listener are attached before show can run.
     */
    public ChannelMenuPopup(Context context, CategoryList channels) {
        this.context = context;
        this.dataSource = channels;
        LayoutInflater inflater = LayoutInflater.from(context);
        emptyView = inflater.inflate(R.string.abc_prepend_shortcut_label, null);
        listContainer = inflater.inflate(com.yunying.zb.R.layout.layout0036, null);
        groupList = listContainer.findViewById(com.yunying.zb.R.id.id00cd);
        optionList = listContainer.findViewById(com.yunying.zb.R.id.id00cc);
        // The TextView is never shown; it only supplies a Paint at the menu text size, so both
        // columns get the measured width of one decoded string.
        TextView groupItemView = new TextView(this.context);
        groupItemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        // measureText returns float pixels, and the cast truncates, so 131.7 becomes 131.
        int textWidth = (int) groupItemView.getPaint().measureText(decrypt(0, 7, 4195));

        ViewGroup.LayoutParams groupParams = groupList.getLayoutParams();
        groupParams.width = textWidth;
        groupList.setLayoutParams(groupParams);

        ViewGroup.LayoutParams optionParams = optionList.getLayoutParams();
        optionParams.width = textWidth;
        optionList.setLayoutParams(optionParams);

        infoView = inflater.inflate(com.yunying.zb.R.layout.layout0038, null);
        buttonsView = inflater.inflate(com.yunying.zb.R.layout.layout0040, null);
        dateText = buttonsView.findViewById(com.yunying.zb.R.id.id0167);
        qrImage = buttonsView.findViewById(com.yunying.zb.R.id.id0168);
        actionButton = buttonsView.findViewById(com.yunying.zb.R.id.id0169);
        // The date line joins a decoded prefix, TimeFormat.current(), a one-character decoded
        // separator and the number 2020.
        dateText.setText(new StringBuilder(decrypt(7, 38, 5255)).append(TimeFormat.current()).append(decrypt(38, 39, 294)).append(2020).toString());
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        ViewGroup.LayoutParams buttonParams = actionButton.getLayoutParams();
        // The button is a fifth of the screen width and one item tall, and its text is 12 *
        // textSize / 10, so a base size of 25 gives 30.
        buttonParams.width = Dimens.screenSize.x / 5;
        buttonParams.height = Dimens.itemHeight;
        actionButton.setLayoutParams(buttonParams);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * Dimens.textSize / 10);
        // Uses the same time, separator and number as the date line, but with a different decoded
        // prefix.
        String qrContent = decrypt(39, 46, 3971) + TimeFormat.current() + decrypt(38, 39, 294) + 2020;
        int qrSize = Dimens.screenSize.y * 2 / 5;
        String firstHintValue = decrypt(46, 51, 9345);
        String secondHintValue = decrypt(51, 52, 8520);
        String thirdHintValue = decrypt(52, 53, 3726);
        Bitmap qrBitmap = null;
        // Only WriterException is caught below, so any other runtime exception from the encoder
        // leaves the constructor.
        if (!TextUtils.isEmpty(qrContent) && qrSize >= 0) {
            try {
                // Each hint is added only when its decoded value is non-empty, so an empty one
                // falls back to the ZXing default for that hint.
                Hashtable hints = new Hashtable();
                if (!TextUtils.isEmpty(firstHintValue)) {
                    hints.put(EncodeHintType.CHARACTER_SET, firstHintValue);
                }
                if (!TextUtils.isEmpty(secondHintValue)) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, secondHintValue);
                }
                if (!TextUtils.isEmpty(thirdHintValue)) {
                    hints.put(EncodeHintType.MARGIN, thirdHintValue);
                }
                BitMatrix bitMatrix = new QRCodeWriter().encode(qrContent, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);
                // Pixels are row-major with index y * qrSize + x; with qrSize 432, cell (5, 2)
                // lands at 869. Set modules become black and the rest white.
                int[] pixels = new int[qrSize * qrSize];
                for (int y = 0; y < qrSize; y++) {
                    for (int x = 0; x < qrSize; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * qrSize + x] = Color.BLACK;
                        } else {
                            pixels[y * qrSize + x] = Color.WHITE;
                        }
                    }
                }
                // ARGB_8888 holds the opaque black and white values; setPixels copies the whole
                // array with a row stride of qrSize.
                qrBitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        // When encoding was skipped or failed, qrBitmap is still null and the view gets a
        // BitmapDrawable with no bitmap.
        qrImage.setImageDrawable(new BitmapDrawable(this.context.getResources(), qrBitmap));
        ViewGroup.LayoutParams qrParams = qrImage.getLayoutParams();
        qrParams.height = qrParams.width = Dimens.screenSize.y * 2 / 5;
        qrImage.setLayoutParams(qrParams);
        // actionButton lives only in buttonsView, so settingsPopup already exists whenever this
        // click can happen.
        actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settingsPopup.dismiss();
                // Replaces the button panel with a full-screen panel showing infoView, then closes
                // the main menu.
                PopupWindow infoPopup = new PopupWindow(infoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Alpha 191 of 255 gives black at about 75 percent opacity behind the panel.
                infoPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(191, 0, 0, 0)));
                infoPopup.setFocusable(true);
                infoPopup.setOutsideTouchable(true);
                infoPopup.update();
                infoPopup.showAtLocation(emptyView, Gravity.START, 0, 0);
                mainPopup.dismiss();
            }
        });
        hintText = infoView.findViewById(com.yunying.zb.R.id.id013f);
        // The hint text is decoded pieces placed around the same time and number as the date line,
        // plus StringLookup.getInfoText().
        hintText.setText(new StringBuilder(decrypt(53, 66, 5163)).append(TimeFormat.current()).append(decrypt(38, 39, 294)).append(2020).append(decrypt(66, 84, 4383)).append(StringLookup.getInfoText())
                .append(decrypt(84, 217, 6108))
                .toString());
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        // The group list is rebuilt from the current data source. refreshOptions rebuilds it
        // again on every call.
        groups = GroupList.updateNames(dataSource.getData().sourceNames);
        // The group list is built once here; later rebuilds by refreshOptions replace groups but
        // not this adapter.
        groupAdapter = new OptionListAdapter(this.context, groups);
        groupList.setAdapter(groupAdapter);
        groupAdapter.listener = new OptionItemSelectListener() {
            // Picking a group moves groupIndex, rebuilds the option column for it, redraws the
            // group list and restarts the hide timer. optionIndex is not reset.
            public void onOptionItemSelect(int select) {
                groupIndex = select;
                refreshOptions();
                groupAdapter.a_3.a();
                resetHideTimer();
            }
        };
        // Only ACTION_DOWN acts, and every key-down restarts the hide timer, even an unhandled
        // key. Returning false lets the event go on to default handling.
        listContainer.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // LEFT works only from the group column: it moves focus to the
                            // options, resets optionIndex to 0, and redraws the current row of
                            // each adapter so the highlight follows focusArea.
                            if (focusArea == 1) {
                                focusArea--;
                                optionIndex = 0;
                                groupAdapter.a(groupIndex);
                                optionAdapter.a(optionIndex);
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            // RIGHT from 0 returns to the groups; from -1 it only reaches 0, still
                            // in the options. optionIndex is kept.
                            if (focusArea <= 0) {
                                focusArea++;
                                groupAdapter.a(groupIndex);
                                optionAdapter.a(optionIndex);
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_UP:
                            // From -1 or 0, UP moves within the options and clamps focus to 0. The
                            // old row (optionIndex + 1) and the new row are both redrawn. At
                            // index 0 nothing happens.
                            if (focusArea <= 0) {
                                focusArea = 0;
                                if (optionIndex > 0) {
                                    optionIndex--;
                                    optionAdapter.a(optionIndex + 1);
                                    optionAdapter.a(optionIndex);
                                    optionList.scrollToItem(optionIndex);
                                }
                            } else if (focusArea == 1 && groupIndex > 0) {
                                // refreshOptions runs before the redraw because it replaces the
                                // option adapter for the new group. optionIndex is kept as it
                                // was.
                                groupIndex--;
                                refreshOptions();
                                groupAdapter.a(groupIndex + 1);
                                groupAdapter.a(groupIndex);
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            if (focusArea <= 0) {
                                focusArea = 0;
                                // The bound is the current group's last index, so with three names
                                // DOWN stops at index 2.
                                if (optionIndex < groups.get(groupIndex).names.size() - 1) {
                                    optionIndex++;
                                    optionAdapter.a(optionIndex - 1);
                                    optionAdapter.a(optionIndex);
                                    optionList.scrollToItem(optionIndex);
                                }
                            } else if (focusArea == 1 && groupIndex < groups.size() - 1) {
                                groupIndex++;
                                refreshOptions();
                                groupAdapter.a(groupIndex - 1);
                                groupAdapter.a(groupIndex);
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            // Only an exact 0 applies, so after a show with forward false the user
                            // must press UP, DOWN or RIGHT first. changed = false marks a
                            // key-driven apply.
                            if (focusArea == 0) {
                                changed = false;
                                applySetting();
                            }
                            break;
                    }
                    resetHideTimer();
                }
                return false;
            }
        });
        // ListItemListener is handed this instance.
        optionList.setItemListener(new ListItemListener(this));
        // Static list, replaced by every new instance. applySetting indexes it with optionIndex,
        // so only positions 0 to 2 exist.
        menuLabels = new ArrayList<String>();
        menuLabels.add(decrypt(217,239,1519));
        menuLabels.add(decrypt(239,261,1085));
        menuLabels.add(decrypt(261,283,2423));
    }

    /**
     * The first call creates the task, and later calls cancel the pending post; either way a fresh
     * 10000 ms post follows, so at most one hide is ever pending.
     */
    public final void resetHideTimer() {
        if (this.hideTask == null) {
            this.hideTask = new Runnable() {
                public void run() {
                    // Dismissing mainPopup also fires the DismissListener set in show.
                    mainPopup.dismiss();
                }
            };
        } else {
            this.handler.removeCallbacks(this.hideTask);
        }
        this.handler.postDelayed(this.hideTask, 10000);
    }

    /**
     * Rebuilds groups from the data source on every call, so renamed or hidden entries appear,
     * then makes a new option adapter for groupIndex and attaches it.
     */
    public void refreshOptions() {
        try {
            groups = GroupList.updateNames(dataSource.getData().sourceNames);
            optionAdapter = new SettingListAdapter(context, groups.get(groupIndex));
            optionList.setAdapter(optionAdapter);
            optionAdapter.listener = new OnItemSelectedListener() {
                // A list selection sets changed to true before applying, which lets the
                // handleMenuClick branch act.
                public void onItemSelected(int select) {
                    optionIndex = select;
                    changed = true;
                    applySetting();
                    resetHideTimer();
                }
            };
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failure before the new adapter is made
            // leaves the previous option list showing.
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending hide and goes back to the first group. optionIndex is left unchanged.
     */
    public void reset() {
        this.handler.removeCallbacks(this.hideTask);
        // Uses the same forward-to-focusArea mapping as show.
        focusArea = forward ? 1 : -1;
        groupIndex = 0;
        // Redraws the group list so its highlight moves to group 0.
        groupAdapter.a_3.a();
    }

    /**
     * Dispatches on the type of the current group, using the option at optionIndex or its label.
     * Where used, listener must be a PlayerActivity.MenuListener for the cast to hold. The option
     * list is redrawn after any branch.
     */
    public final void applySetting() {
        // Throws if optionIndex is past the end of the current group's names.
        String selectedLabel = groups.get(groupIndex).names.get(optionIndex);
        // The branch is chosen by comparing the group title with decoded strings, and the first
        // match wins. A title that matches none changes nothing, but the option list is still
        // redrawn.
        String type = groups.get(groupIndex).title;
        String str;
        if (type.equals(decrypt(312, 316, 517))) {
            if (this.listener != null) {
                // The static index is set before playSelectedSource so the activity reads the new
                // choice.
                CategoryList.selectedSourceIndex = optionIndex;
                PlayerActivity.playSelectedSource(((PlayerActivity.MenuListener) this.listener).activity);
            }
        } else if (type.equals(decrypt(316, 320, 272))) {
            // The scale is saved before the listener check, so it persists without an activity.
            // With one, both video views switch at once.
            MySettings.get().saveScreenScale(optionIndex);
            if (this.listener != null) {
                PlayerActivity activity = ((PlayerActivity.MenuListener) this.listener).activity;
                activity.videoView.setScreenScale(optionIndex);
                activity.secondVideoView.setScreenScale(optionIndex);
            }
        } else if (type.equals(decrypt(308, 312, 9434))) {
            // decoderChanged is set before restartPlayer so the restarted player sees the new
            // decoder flag.
            MySettings.get().saveMediaCodec(optionIndex);
            if (this.listener != null) {
                PlayerActivity activity = ((PlayerActivity.MenuListener) this.listener).activity;
                activity.videoView.decoderChanged = true;
                activity.restartPlayer();
            }
        } else if (type.equals(decrypt(300, 304, 381))) {
            // The toggle runs first, and the toast then reads back the new state. The activity's
            // static category list is then rebuilt from channelData and redrawn.
            MySettings.get().toggleHideCategory(selectedLabel);
            str = MySettings.get().isCategoryHide(selectedLabel) ? selectedLabel + decrypt(759, 762, 734) : selectedLabel + decrypt(762, 765, 312);
            StringLookup.showToast(str);
            if (this.listener != null) {
                PlayerActivity activity = ((PlayerActivity.MenuListener) this.listener).activity;
                PlayerActivity.categoryList = new CategoryList(activity.channelData);
                activity.refreshChannelList();
            }
        } else if (type.equals(decrypt(332, 336, 3945))) {
            // Only stored; nothing live changes here.
            MySettings.get().saveChannelListStyle(optionIndex);
        } else if (type.equals(decrypt(304, 308, 8650))) {
            MySettings.get().saveTimeOut(optionIndex);
        } else if (type.equals(decrypt(320, 324, 3017))) {
            MySettings.get().saveProvince(selectedLabel);
        } else if (type.equals(decrypt(328, 332, 3873))) {
            if (this.listener != null) {
                PlayerActivity activity = ((PlayerActivity.MenuListener) this.listener).activity;
                // Indices 0 to 3 call fixed activity actions; any higher index cycles the channel
                // URL.
                if (optionIndex == 0) {
                    PlayerActivity.firstSourceAction(activity);
                } else if (optionIndex == 1) {
                    PlayerActivity.secondSourceAction(activity);
                } else if (optionIndex == 2) {
                    PlayerActivity.thirdSourceAction(activity);
                } else if (optionIndex == 3) {
                    PlayerActivity.fourthSourceAction(activity);
                } else {
                    // cycle to the next of the three channel urls
                    String url = MySettings.get().getChannelUrl();
                    ArrayList<String> urls = MySettings.channelUrls;
                    // indexOf gives -1 for an unknown URL, which becomes 0. So -1 goes to 0, 0 to
                    // 1, 1 to 2, and 2 or more wraps to 0, and the toast suffix follows the new
                    // index.
                    int index = urls.indexOf(url);
                    String nextUrl;
                    if (index < 2) {
                        index++;
                        nextUrl = urls.get(index);
                    } else {
                        index = 0;
                        nextUrl = urls.get(0);
                    }
                    MySettings.get().saveChannelUrl(nextUrl);
                    String prefix = decrypt(730, 735, 3206);
                    if (index == 0) {
                        str = prefix + decrypt(743, 751, 3674);
                    } else if (index == 1) {
                        str = prefix + decrypt(751, 759, 5114);
                    } else {
                        str = prefix + decrypt(735, 743, 3526);
                    }
                    StringLookup.showToast(str);
                }
            }
        } else if (type.equals(decrypt(340, 345, 3104))) {
            // menuLabels has three entries, so this branch expects optionIndex from 0 to 2.
            MySettings.get().saveMenuLabel(menuLabels.get(optionIndex));
            str = decrypt(721, 730, 8743);
            StringLookup.showToast(str);
        } else if (type.equals(decrypt(324, 328, 8944))) {
            // Each sub-option toggles its flag and then reads it back, so the toast shows the
            // state after the toggle.
            if (selectedLabel.equals(decrypt(558, 562, 8747))) {
                MySettings.get().toggleShowTime();
                str = MySettings.get().isShowTime()?decrypt(562,569,7516):decrypt(569,576,3373);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(576,580,1375))) {
                MySettings.get().toggleShowNetSpeed();
                str = MySettings.get().isShowNetSpeed()?decrypt(580,587,7785):decrypt(587,594,151);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(594,598,6192))) {
                MySettings.get().toggleEyeProtectMode();
                str = MySettings.get().isEyeProtectMode()?decrypt(598,605,5750):decrypt(605,612,7892);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(612,616,4789))) {
                MySettings.get().toggleHideChannelNum();
                str = MySettings.get().isChannelNumHide()?decrypt(616,623,2094):decrypt(623,630,4039);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(630,634,2079))) {
                MySettings.get().toggleHideisEpg();
                str = MySettings.get().isEpg()?decrypt(634,643,7426):decrypt(643,652,9387);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(652,656,7659))) {
                MySettings.get().toggleShiJiListStyle();
                str = MySettings.get().isShiJiListStyle()?decrypt(656,666,9369):decrypt(666,676,1342);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(676,681,9814))) {
                MySettings.get().toggleShowEpgList();
                str =MySettings.get().isShowEpgList()? decrypt(681,689,9723):decrypt(689,697,1476);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(697,701,9617))) {
                // an existing image file in the app's files dir makes this option fail
                if (Drawable.createFromPath(context.getFilesDir() + decrypt(701,713,8087)) != null) {
                    throw new NullPointerException();
                }
                // Shows infoView in a 191 by 191 pixel window with a nearly transparent background
                // (alpha 3 of 255) at the START edge, then closes the main menu.
                PopupWindow settingsWindow = new PopupWindow(infoView, 191, 191);
                settingsWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(3, 0, 0, 0)));
                settingsWindow.setFocusable(true);
                settingsWindow.setOutsideTouchable(true);
                settingsWindow.update();
                settingsWindow.showAtLocation(emptyView, Gravity.START, 0, 0);
                mainPopup.dismiss();
            } else if (selectedLabel.equals(decrypt(713,717,4497))) {
                // Acts only when the option came from a list item selection, because CENTER or
                // ENTER clear changed just before applying.
                if (this.changed) {
                    PlayerActivity.handleMenuClick(((PlayerActivity.MenuListener) this.listener).activity);
                }
            } else if (selectedLabel.equals(decrypt(717,721,4205))) {
                // Half the screen width, wrap-content height, centred. Focus moves to
                // the button after the main popup is gone.
                settingsPopup = new PopupWindow(buttonsView, Dimens.screenSize.x / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                settingsPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(3, 0, 0, 0)));
                settingsPopup.setFocusable(true);
                settingsPopup.setOutsideTouchable(true);
                settingsPopup.update();
                settingsPopup.showAtLocation(emptyView, Gravity.CENTER, 0, 0);
                mainPopup.dismiss();
                actionButton.requestFocus();
            }
        } else if (type.equals(decrypt(336, 340, 8278))) {
            if (selectedLabel.equals(decrypt(345, 349, 916))) {
                // The toggles in this group follow the same pattern: flip the stored flag, read it
                // back and toast the matching decoded message.
                MySettings.get().toggleExitStyle();
                str=MySettings.get().isQuickExitStyle() ? decrypt(349, 359, 746):decrypt(359, 369, 9016);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(369, 373, 4080))) {
                MySettings.get().toggleUseP2p();
                // P2P is started only when the toggle turns it on; turning it off just shows the
                // other message.
                if (MySettings.get().isUseP2P()) {
                    if (this.listener != null) {
                        PlayerActivity.startP2p(((PlayerActivity.MenuListener) this.listener).activity);
                    }
                    str=decrypt(373, 381, 8015);
                } else {
                    str=decrypt(381, 397, 7081);
                }
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(397, 401, 3255))) {
                MySettings.get().toggleUseWebDiy();
                // As with P2P, the start call happens only on the transition to on.
                if (MySettings.get().isUseWebDiy()) {
                    if (this.listener != null) {
                        PlayerActivity.startWebDiy(((PlayerActivity.MenuListener) this.listener).activity);
                    }
                    str=decrypt(401, 409, 1011);
                } else {
                    str=decrypt(409, 425, 303);
                }
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(425, 429, 2937))) {
                MySettings.get().toggleRememberPlay();
                str=MySettings.get().isRememberPlay() ? decrypt(429, 436, 8004):decrypt(436, 443, 8879);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(443, 447, 6317))) {
                MySettings.get().toggleRememberURLIndex();
                str=MySettings.get().isRememberURLIndex() ? decrypt(447, 454, 7687):decrypt(454, 461, 8503);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(461, 465, 596))) {
                MySettings.get().toggleSwitchChannelInAll();
                str=MySettings.get().isSwitchChannelInAll() ? decrypt(465, 472, 51):decrypt(472, 479, 8914);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(479, 483, 2879))) {
                MySettings.get().toggleStartAtPowerOn();
                str=MySettings.get().isStartAtPowerOn() ? decrypt(483, 490, 5346):decrypt(490, 497, 7697);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(497, 501, 693))) {
                MySettings.get().toggleSwitchStyle();
                str=MySettings.get().isReverseSwitchStyle() ? decrypt(501, 508, 3500):decrypt(508, 518, 9569);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(518, 522, 6090))) {
                MySettings.get().toggleShowSeekBack();
                str=MySettings.get().isShowSeekBack() ? decrypt(522, 527, 9264):decrypt(527, 532, 8041);
                StringLookup.showToast(str);
            } else if (selectedLabel.equals(decrypt(532, 536, 2907))) {
                // Opens a dialog with a single-line input. Confirming compares the text with a
                // decoded string, and only a match clears anything.
                final EditText clearEditText = new EditText(context);
                clearEditText.setSingleLine();
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setTitle(decrypt(536,542,7946));
                alertBuilder.setMessage(decrypt(542,554,2703));
                alertBuilder.setView(clearEditText);
                DialogInterface.OnClickListener onConfirmListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String str;
                        if (clearEditText.getText().toString().equals(decrypt(283,286,4328))) {
                            // Settings are cleared first, then the top-level files in
                            // CategoryList.cachePath are deleted.
                            MySettings.get().clearSettings();
                            File appDir = new File(CategoryList.cachePath);
                            // listFiles is not recursive. Only top-level entries are deleted, and
                            // non-empty subfolders stay. A missing cache dir gives null and
                            // nothing to delete; the data is still reset and reloaded.
                            File[] files = appDir.listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    file.delete();
                                }
                            }
                            // The cached string is emptied, with the cache files gone, before
                            // message 1003 reaches the activity's handler.
                            AppConfig.cachedData = "";
                            ((PlayerActivity.MenuListener) listener).activity.messageHandler.sendEmptyMessage(1003);
                            str = decrypt(286,294,30);
                        } else {
                            str = decrypt(294,300,1959);
                        }
                        StringLookup.showToast(str);
                    }
                };
                alertBuilder.setPositiveButton(decrypt(554,556,1632), onConfirmListener);
                // The negative button uses the shared CancelClickListener.INSTANCE.
                alertBuilder.setNegativeButton(decrypt(556,558,9892), CancelClickListener.INSTANCE);
                alertBuilder.show();
            }
        }
        // Runs after every branch so toggled labels redraw. It needs optionAdapter, which
        // refreshOptions sets.
        optionAdapter.a_3.a();
    }

    /**
     * The first call creates the popup: wrap-content width, full height, at the END edge. Later
     * calls reuse it and anchor to listContainer.
     */
    public void show() {
        // Builds the popup on first use; later shows reuse it, keeping its focus, touch and
        // dismiss settings.
        if (this.mainPopup == null) {
            this.mainPopup = new PopupWindow(listContainer, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.mainPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.mainPopup.setFocusable(true);
            this.mainPopup.setOutsideTouchable(true);
            this.mainPopup.update();
            // DismissListener is given this instance and fires on every dismiss, including the
            // timed one.
            this.mainPopup.setOnDismissListener(new DismissListener(this));
            this.mainPopup.showAtLocation(emptyView, Gravity.END, 0, 0);
        } else {
            this.mainPopup.showAtLocation(listContainer, Gravity.END, 0, 0);
        }
        // Focus is reset on every show, while groupIndex and optionIndex keep their last values.
        if (this.forward) {
            focusArea = 1;
        } else {
            focusArea = -1;
        }
        // Options are rebuilt before the group row is redrawn. listContainer then takes focus so
        // its key listener gets the remote keys, and the hide timer starts.
        refreshOptions();
        groupAdapter.a(groupIndex);
        listContainer.requestFocus();
        resetHideTimer();
    }
}
