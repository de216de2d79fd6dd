// Stand-in for UMP's lazy provider of the ConsentInformation.
package com.google.android.ump;

public final class ConsentInformationProvider {
    private final UserMessagingPlatform owner;
    private ConsentInformation value;

    ConsentInformationProvider(UserMessagingPlatform owner) {
        this.owner = owner;
    }

    public synchronized ConsentInformation get() {
        if (value == null) value = new ConsentInformation(owner);
        return value;
    }
}
