/*
 * Builds the ordered list of category groups shown by the player controls, and keeps one shared
 * copy whose first group can be refilled. The constructor makes each group as a CategoryItem with
 * a title and a list of names, read from a packed character table through decode. Groups built
 * from CategoryList.extraCategories and AppConfig.extraGroups are inserted only when those lists
 * are non-empty. updateNames creates the shared instance on first use and then replaces only the
 * names of the group at index 0 with the caller's list.
 */
package app.player.controls;

import app.common.text.util.TextBuilder;
import app.player.data.CategoryList;
import app.remote.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Being an ArrayList of groups, the list's index order is the display order, so positions after
 * the fourth group shift with the optional groups.
 */
public class GroupList extends ArrayList<CategoryItem> {

    /**
     * Shared copy, filled lazily by updateNames; the constructor itself never sets it, so each
     * direct new GroupList() is a separate list.
     */
    public static GroupList instance;

    public GroupList() {
        super();

        CategoryItem firstGroup = new CategoryItem();
        // The first group gets a title but no names here; its names come only from updateNames,
        // which clears and refills index 0.
        firstGroup.title = decode(0, 4, 5794);

        CategoryItem secondGroup = new CategoryItem();
        secondGroup.title = decode(4, 8, 8825);
        secondGroup.names.add(decode(8, 12, 7817));
        secondGroup.names.add(decode(12, 16, 1037));
        secondGroup.names.add(decode(16, 20, 4851));
        secondGroup.names.add(decode(20, 23, 2588));

        CategoryItem thirdGroup = new CategoryItem();
        thirdGroup.title = decode(23, 27, 6411);
        thirdGroup.names.add(decode(27, 29, 5946));
        thirdGroup.names.add(decode(29, 31, 6472));
        thirdGroup.names.add(decode(31, 33, 5171));
        thirdGroup.names.add(decode(33, 35, 4519));
        thirdGroup.names.add(decode(35, 37, 1428));

        CategoryItem fourthGroup = new CategoryItem();
        fourthGroup.title = decode(37, 41, 5509);
        fourthGroup.names.add(decode(41, 43, 8847));
        fourthGroup.names.add(decode(43, 46, 4381));
        fourthGroup.names.add(decode(46, 49, 6688));
        fourthGroup.names.add(decode(49, 52, 4304));
        fourthGroup.names.add(decode(52, 55, 4095));
        fourthGroup.names.add(decode(55, 58, 4879));

        CategoryItem extraCategoryGroup = new CategoryItem();
        extraCategoryGroup.title = decode(58, 62, 6050);

        // Copies the extra categories as they stand at construction time; the shared instance is
        // built once, so later changes to CategoryList.extraCategories do not reach it.
        for(int i = 0; i < CategoryList.extraCategories.size(); i++){
            extraCategoryGroup.names.add(CategoryList.extraCategories.get(i));
        }

        CategoryItem fifthGroup = new CategoryItem();
        fifthGroup.title = decode(62, 66, 3678);
        fifthGroup.names.add(decode(66, 70, 2430));
        fifthGroup.names.add(decode(70, 74, 336));
        fifthGroup.names.add(decode(74, 77, 2761));
        fifthGroup.names.add(decode(77, 80, 8984));
        fifthGroup.names.add(decode(80, 83, 5331));

        CategoryItem sixthGroup = new CategoryItem();
        sixthGroup.title = decode(83, 88, 8726);
        sixthGroup.names.add(decode(88, 93, 7315));
        sixthGroup.names.add(decode(93, 98, 9094));
        sixthGroup.names.add(decode(98, 103, 3167));

        CategoryItem seventhGroup = new CategoryItem();
        seventhGroup.title = decode(103, 107, 9841);
        seventhGroup.names.add(decode(107, 111, 7466));
        seventhGroup.names.add(decode(111, 115, 3666));
        seventhGroup.names.add(decode(115, 119, 10049));
        seventhGroup.names.add(decode(119, 124, 255));
        seventhGroup.names.add(decode(124, 128, 2772));
        seventhGroup.names.add(decode(128, 132, 4774));
        seventhGroup.names.add(decode(132, 136, 7352));
        seventhGroup.names.add(decode(136, 140, 1662));
        seventhGroup.names.add(decode(140, 144, 5372));

        CategoryItem eighthGroup = new CategoryItem();
        eighthGroup.title = decode(144, 148, 1376);
        eighthGroup.names.add(decode(148, 152, 5930));
        eighthGroup.names.add(decode(152, 156, 1144));
        eighthGroup.names.add(decode(156, 160, 51));
        eighthGroup.names.add(decode(160, 164, 1019));
        eighthGroup.names.add(decode(164, 168, 1016));
        eighthGroup.names.add(decode(168, 172, 2401));
        eighthGroup.names.add(decode(172, 176, 10100));
        eighthGroup.names.add(decode(176, 180, 1230));
        eighthGroup.names.add(decode(180, 184, 1530));

        // The fixed order is first to fourth, then the optional extra and custom groups, then
        // fifth to eighth; with both optional groups present the fifth group moves from index 4 to
        // index 6.
        add(firstGroup);
        add(secondGroup);
        add(thirdGroup);
        add(fourthGroup);
        // The extra group is built either way but added only when it has names, so an empty group
        // never appears.
        if(CategoryList.extraCategories.size() > 0) add(extraCategoryGroup);
        // The custom group takes its title from the table and its names wholesale from
        // AppConfig.extraGroups, in that list's order.
        if(AppConfig.extraGroups.size() > 0) {
            CategoryItem customGroup = new CategoryItem();
            customGroup.title = decode(184, 188, 5113);
            customGroup.names.addAll(AppConfig.extraGroups);
            add(customGroup);
        }
        add(fifthGroup);
        add(sixthGroup);
        add(seventhGroup);
        add(eighthGroup);
    }

    /**
     * Returns the shared list after rebuilding the first group's names from groupList, one name
     * per entry and in the same order; a null groupList would throw at size().
     */
    public static GroupList updateNames(List<String> groupList){
        if(instance == null){
            instance = new GroupList();
        }
        // Clearing first means names from an earlier call never linger; an empty groupList leaves
        // the first group with no names.
        instance.get(0).names.clear();
        for (int i = 0; i < groupList.size(); i++) {
            if (groupList.get(i).isEmpty()) {
                // Blank entries get a table prefix plus their 1-based position, so an empty third
                // entry becomes that prefix followed by 3.
                instance.get(0).names.add(TextBuilder.create(decode(188, 190, 2200)).append(i + 1).toString());
            } else {
                instance.get(0).names.add(groupList.get(i));
            }
        }
        return instance;
    }

    /**
     * Returns end minus start characters, each being encodedChars[start + i] XORed with key; the
     * slices used run back to back from 0 up to 190, which is the table's length, so a larger end
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String decode(int start, int end, int key) {
        char[] buffer = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            // The short widens to int with its sign, but the cast to char keeps only the low 16
            // bits, so a negative entry acts as its unsigned 16-bit pattern.
            buffer[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(buffer);
    }
    /**
     * Packed character data read only through decode; each caller's start, end and key must match
     * the slice they expect.
     */
    private static short[] encodedChars = {
        26653, -25779, -31061, 29771,
        22338, -19173, 18861, 28146,
        20449, 17094, 30903, 26547,
        22418, 24006, 28633, 19334,
        4802, 4805, 4809, 4810,
        2600, 2598, 2607, -28440,
        24842, 31922, 17924, -26539,
        -24871, 24868, -28501, 18348,
        24876, 16418, 28361, 25582,
        -31383, -26624, 28787, 30439,
        31509, 8890, 23389, 4396,
        4397, 26831, 6673, 6677,
        25586, 4322, 4320, 26882,
        4045, 4042, 30253, 4924,
        4927, 27357, -28877, -30735,
        27651, 25508, -32463, 16552,
        22190, 26704, 2359, 2350,
        2346, 2344, 30929, 27186,
        21526, 29816, 23428, 17875,
        24209, 18168, 32103, 30546,
        28979, -32125, 18149, 8787,
        8774, 8785, -22104, 23928,
        21139, 25132, 7382, 7363,
        7380, 27914, 23865, 9155,
        9174, 9153, 16982, 29408,
        3098, 3087, 3096, 16463,
        24395, -21041, 22815, 31508,
        25616, 30940, -30498, 26732,
        30568, 28931, -25011, 26721,
        22942, 30038, -20695, 21224,
        -30569, 186, 175, 184,
        -30634, 31802, 17717, 27323,
        -31690, -26775, 19497, 16721,
        32284, 27524, 30361, 17335,
        31977, 21917, 25299, 25408,
        -27370, 20326, 23221, 31340,
        21807, 23581, -28962, 31246,
        18625, -30923, -30934, 18128,
        26394, 22408, 22453, -29932,
        29594, -28833, 21420, 21160,
        -30645, 23613, -29664, 23901,
        -30648, 23614, 23266, 28008,
        -31607, -26264, 23399, 29978,
        30836, 29531, 17026, 24207,
        27339, -27990, 25022, 26528,
        23290, 25280, -31728, 20949,
        25848, 23812, -31760, 28944,
        30247, -31369
    };
}
