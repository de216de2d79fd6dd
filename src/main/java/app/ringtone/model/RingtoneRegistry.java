/*
 * Static catalogue of sound entries, built once when the class is first used. The static block
 * reads 25 labels from string resources through the context from MyApplication.getInstance() and
 * gives them the keys "0" to "24" in order. addItem keeps three collections in step: the ordered
 * list, a lookup by key, and a per-key selection value that starts at 0.
 */
package app.ringtone.model;

import android.content.Context;

import com.app.ringtone.arabicsoundringtone.MyApplication;
import com.app.ringtone.arabicsoundringtone.R;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class RingtoneRegistry
{
    // Class variables
    public  static final ArrayList <IdLabel>           items = new ArrayList <> ();

    public  static final HashMap <String, IdLabel>      itemsByKey = new HashMap <> ();

    /**
     * Every key added gets 0 here, and adding an existing key again resets it to 0.
     */
    public  static final HashMap <String, Integer> selectionByKey = new HashMap <> ();

    static
    {
        // Every label is read through this context, so it has to be usable whenever the class is
        // first touched.
        final Context context =
            MyApplication.getInstance();

        addItem(new IdLabel("0", context.getResources().getString(R.string.sound0)));
        addItem(new IdLabel("1", context.getResources().getString(R.string.sound1)));
        addItem(new IdLabel("2", context.getResources().getString(R.string.sound2)));
        addItem(new IdLabel("3", context.getResources().getString(R.string.sound3)));
        addItem(new IdLabel("4", context.getResources().getString(R.string.sound4)));

        addItem(new IdLabel("5", context.getResources().getString(R.string.sound5)));
        addItem(new IdLabel("6", context.getResources().getString(R.string.sound6)));
        addItem(new IdLabel("7", context.getResources().getString(R.string.sound7)));
        addItem(new IdLabel("8", context.getResources().getString(R.string.sound8)));
        addItem(new IdLabel("9", context.getResources().getString(R.string.sound9)));

        addItem(new IdLabel("10", context.getResources().getString(R.string.sound10)));
        addItem(new IdLabel("11", context.getResources().getString(R.string.sound11)));
        addItem(new IdLabel("12", context.getResources().getString(R.string.sound12)));
        addItem(new IdLabel("13", context.getResources().getString(R.string.sound13)));
        addItem(new IdLabel("14", context.getResources().getString(R.string.sound14)));

        addItem(new IdLabel("15", context.getResources().getString(R.string.sound15)));
        addItem(new IdLabel("16", context.getResources().getString(R.string.sound16)));
        addItem(new IdLabel("17", context.getResources().getString(R.string.sound17)));
        addItem(new IdLabel("18", context.getResources().getString(R.string.sound18)));
        addItem(new IdLabel("19", context.getResources().getString(R.string.sound19)));

        addItem(new IdLabel("20", context.getResources().getString(R.string.sound20)));
        addItem(new IdLabel("21", context.getResources().getString(R.string.sound21)));
        addItem(new IdLabel("22", context.getResources().getString(R.string.sound22)));
        addItem(new IdLabel("23", context.getResources().getString(R.string.sound23)));
        addItem(new IdLabel("24", context.getResources().getString(R.string.sound24)));
    }

    // Constructor
    public RingtoneRegistry() { /*empty*/ }

    // Methods

    public static void addItem(
        final IdLabel idLabel)
    {
        // A duplicate key appends a second list entry, but the map keeps only the newer item and
        // the selection resets to 0.
        items.add(idLabel);

        itemsByKey.put      (idLabel.key,       idLabel);
        selectionByKey.put  (idLabel.key,       0);
    }
}
