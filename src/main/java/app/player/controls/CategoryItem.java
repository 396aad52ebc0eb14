package app.player.controls;

import java.util.ArrayList;

/** One group of the settings menu: its title and its options. */
public class CategoryItem {
    public String title = "";
    public ArrayList<String> names = new ArrayList<>();
}
