/*
 * Cookie that also carries a port list and a discard flag; a discarded cookie counts as expired at
 * any date, and clone gives the copy its own port array.
 */
package app.http.cookie;

import java.util.Date;

public final class DiscardableCookie extends Cookie
{
    // Public methods

    @Override
    public final int[] getPorts() { return this.ports; }

    @Override
    public final boolean isExpired(
        final Date       date)
    {
        return this.discard || super.isExpired(date);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException
    {
        final DiscardableCookie clone =
            (DiscardableCookie) super.clone();

        final int[] tempPorts = ports;

        // super.clone copies the ports field by reference; copying the array here stops edits to
        // one cookie's ports from showing in the other, while null stays null.
        if (tempPorts != null)
        {
            // Clone this cookie's ports
            clone.  ports =
                tempPorts.clone();
        }

        return clone;
    }

    // Constructor
    public DiscardableCookie(
        final String name,
        final String value)
    {
        super(name, value);
    }

    // Fields
    public int[] ports;

    public boolean discard;
}
