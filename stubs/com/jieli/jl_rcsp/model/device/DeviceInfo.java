// Stand-in for the JieLi RCSP library's device information (com.jieli.jl_rcsp), written from its
// callers in this app.
package com.jieli.jl_rcsp.model.device;

/**
 * What a connected band reported about itself.
 */
public class DeviceInfo {
    private final int sdkType;

    /**
     * @param sdkType the band's chip SDK; 9 needs the other picture conversion
     */
    public DeviceInfo(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getSdkType() {
        return sdkType;
    }
}
