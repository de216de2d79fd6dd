// Stand-in for UMP's lazy provider of the ConsentInformation.
package G1;

public final class U_2 {
    private final c owner;
    private a0_2 value;

    U_2(c owner) {
        this.owner = owner;
    }

    // get()
    public synchronized a0_2 a_4() {
        if (value == null) value = new a0_2(owner);
        return value;
    }
}
