// Stand-in for the JieLi RCSP library's contact entry (com.jieli.jl_rcsp), written for the
// contacts screen of this app.
package com.jieli.jl_rcsp.model.device;

/**
 * One contact kept on the band: a name and a phone number.
 */
public class DeviceContacts {
    private final String name;
    private final String number;

    public DeviceContacts(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
