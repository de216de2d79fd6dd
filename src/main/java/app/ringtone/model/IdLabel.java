/*
 * Pairs a key with a display label; toString returns only the label, so printing an item shows its
 * label.
 */
package app.ringtone.model;

public final class IdLabel {

    public final String key;

    @Override
    public final String toString() { return this.label; }

    public final String label;

    // Constructor
    public IdLabel(
        final String key, final String label)
    {
        super();

        this.key   = key;
        this.label = label;
    }
}
